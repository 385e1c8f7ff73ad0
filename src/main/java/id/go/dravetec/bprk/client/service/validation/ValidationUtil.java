package id.go.dravetec.bprk.client.service.validation;

import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

/**
 * Number parsing of cell values for the handlers and segment validations.
 */
public final class ValidationUtil {

	private ValidationUtil() {
	}

	/**
	 * The value as an integer, or defaultValue when it is not one.
	 */
	public static Integer validateInteger(String value, Integer defaultValue) {
		try {
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException | NullPointerException e) {
			return defaultValue;
		}
	}

	/**
	 * The field's cell of the row as a number, or null when it is empty or not a number; with addError a
	 * non-empty cell that is not a number also adds a format error to the result.
	 */
	public static Double validateDouble(SubmissionField field, ValidationResult result, boolean addError) {
		String value = result.rowSplited[field.getNumber()];
		Double number = toDouble(value);
		if (number == null && addError && !value.trim().isEmpty()) {
			result.errors.add(new ValidationError(field, ValidationErrorCode.E11_00_FORMAT, "harus berupa angka"));
		}
		return number;
	}

	/**
	 * The value as a number, or null when it is null, empty or not a number.
	 */
	public static Double toDouble(String value) {
		try {
			return value == null || value.trim().isEmpty() ? null : Double.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
