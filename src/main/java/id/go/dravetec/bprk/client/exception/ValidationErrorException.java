package id.go.dravetec.bprk.client.exception;

/**
 * Unchecked failure of a validation run (an I/O or unexpected error while validating a file).
 */
public class ValidationErrorException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ValidationErrorException(String message, Throwable cause) {
		super(message, cause);
	}
}
