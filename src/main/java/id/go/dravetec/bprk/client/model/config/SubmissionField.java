package id.go.dravetec.bprk.client.model.config;

import java.util.ArrayList;
import java.util.List;

import id.go.dravetec.bprk.client.model.config.validation.field.FieldValidation;

/**
 * One column of a form: its zero-based number (the position in the format's field list), its label
 * and its simple validation. confUnique, confRelationTo and addFieldValidations return this field,
 * so they chain on what the Metadata sf helpers return.
 */
public class SubmissionField {

	private final Integer number;
	private final String requestKey;
	private final String label;
	private final SimpleValidation simpleValidation;
	private final List<FieldValidation> fieldValidations = new ArrayList<>();
	private boolean unique;
	private UniqueType uniqueType;
	private String[] uniqueNames = new String[0];
	private String relationTo;

	public SubmissionField(Integer number, String requestKey, String label, SimpleValidation simpleValidation) {
		this.number = number;
		this.requestKey = requestKey;
		this.label = label;
		this.simpleValidation = simpleValidation;
	}

	/**
	 * Marks the field unique within its file; the names are the keys that confRelationTo on other
	 * forms point at.
	 */
	public SubmissionField confUnique(UniqueType uniqueType, String... uniqueNames) {
		this.unique = true;
		this.uniqueType = uniqueType;
		this.uniqueNames = uniqueNames == null ? new String[0] : uniqueNames;
		return this;
	}

	/**
	 * The value must be among the values registered under this unique name.
	 */
	public SubmissionField confRelationTo(String uniqueName) {
		this.relationTo = uniqueName;
		return this;
	}

	public SubmissionField addFieldValidations(FieldValidation fieldValidation) {
		fieldValidations.add(fieldValidation);
		return this;
	}

	public Integer getNumber() {
		return number;
	}

	/**
	 * The label shown in messages (the Metadata classes pass no request key).
	 */
	public String getName() {
		return label != null ? label : requestKey;
	}

	public SimpleValidation getSimpleValidation() {
		return simpleValidation;
	}

	public List<FieldValidation> getFieldValidations() {
		return fieldValidations;
	}

	public boolean isUnique() {
		return unique;
	}

	public String[] getUniqueNames() {
		return uniqueNames;
	}

	public UniqueType getUniqueType() {
		return uniqueType;
	}

	public String getRelationTo() {
		return relationTo;
	}
}
