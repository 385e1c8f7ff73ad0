package id.go.dravetec.bprk.client.model.config.validation.field;

import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

/**
 * A check of one field's cell, run by the row validator on every validated row (also when the cell is empty).
 */
public interface FieldValidation {

	FieldValidation initialized();

	void validate(SubmissionFormat format, SubmissionField field, ValidationResult result);
}
