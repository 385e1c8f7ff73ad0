package id.go.dravetec.bprk.client.service.validation;

import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.UniqueType;

import java.util.HashSet;
import java.util.Set;

/**
 * The values seen in a unique field. A named unique starts from the values already published under its
 * name. Type U checks a value against all of them; type D only against the values of its own segment,
 * which are kept apart (tmpValues) until they are published with the rest.
 */
public class ValidationUnique {

	private final UniqueType uniqueType;
	private final String uniqueName;
	private final SubmissionField submissionField;
	private final HashSet<String> values;
	private final Set<String> tmpValues = new HashSet<>();
	private boolean onlyPut;

	public ValidationUnique(UniqueType uniqueType, String uniqueName, SubmissionField submissionField,
			HashSet<String> relation) {
		this.uniqueType = uniqueType;
		this.uniqueName = uniqueName;
		this.submissionField = submissionField;
		this.values = relation == null ? new HashSet<>() : relation;
	}

	/**
	 * Records the row's value of the field; false when it was already there.
	 */
	public boolean cekUniqueAndPut(String[] rowSplited) {
		String value = rowSplited[submissionField.getNumber()];
		if (uniqueType == UniqueType.D) {
			return tmpValues.add(value);
		}
		return values.add(value);
	}

	public boolean isOnlyPut() {
		return onlyPut;
	}

	public void setOnlyPut(boolean onlyPut) {
		this.onlyPut = onlyPut;
	}

	public SubmissionField getSubmissionField() {
		return submissionField;
	}

	public String getUniqueName() {
		return uniqueName;
	}

	public UniqueType getUniqueType() {
		return uniqueType;
	}

	public HashSet<String> getValues() {
		return values;
	}

	public Set<String> getTmpValues() {
		return tmpValues;
	}
}
