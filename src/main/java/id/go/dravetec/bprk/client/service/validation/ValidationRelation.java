package id.go.dravetec.bprk.client.service.validation;

import id.go.dravetec.bprk.client.model.config.SubmissionField;

import java.util.HashSet;

/**
 * A field whose value must be one of the values published under the unique name relationTo.
 */
public class ValidationRelation {

	private final String relationTo;
	private final SubmissionField field;
	private final HashSet<String> relationValues;

	public ValidationRelation(String relationTo, SubmissionField field, HashSet<String> relationValues) {
		this.relationTo = relationTo;
		this.field = field;
		this.relationValues = relationValues;
	}

	public String getRelationTo() {
		return relationTo;
	}

	public SubmissionField getField() {
		return field;
	}

	/** An empty value is not checked (the field's required condition decides about it). */
	public boolean isValid(String[] rowSplited) {
		String value = rowSplited[field.getNumber()];
		return value.isEmpty() || relationValues.contains(value);
	}
}
