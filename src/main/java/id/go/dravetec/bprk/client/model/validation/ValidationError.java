package id.go.dravetec.bprk.client.model.validation;

import id.go.dravetec.bprk.client.model.config.SubmissionField;

/**
 * One failed check: the field it concerns (null for a row or file level error), its code and the
 * parameters of the code's message.
 */
public class ValidationError {

	private final SubmissionField field;
	private final ValidationErrorCode code;
	private final Object[] params;

	public ValidationError(SubmissionField field, ValidationErrorCode code, Object... params) {
		this.field = field;
		this.code = code;
		this.params = params == null ? new Object[0] : params;
	}

	public SubmissionField getField() {
		return field;
	}

	public ValidationErrorCode getCode() {
		return code;
	}

	public String getMessage() {
		return code.format(params);
	}

	@Override
	public String toString() {
		if (field == null) {
			return getMessage();
		}
		return "Kolom " + field.getNumber() + " (" + field.getName() + "): " + getMessage();
	}
}
