/*
 * An unchecked exception with a message and an optional cause, so callers need not declare it.
 */
package id.go.dravetec.bprk.lib.client.exception;

public class SlikException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SlikException(String message) {
		super(message);
	}

	public SlikException(String message, Throwable cause) {
		super(message, cause);
	}
}
