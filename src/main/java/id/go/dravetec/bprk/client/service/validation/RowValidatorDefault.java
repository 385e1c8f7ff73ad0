package id.go.dravetec.bprk.client.service.validation;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ConditionalRequired;
import id.go.dravetec.bprk.client.model.config.validation.conditional.RefConditional;
import id.go.dravetec.bprk.client.model.config.validation.field.FieldValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.SegmentValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;
import id.go.dravetec.bprk.lib.client.model.Tupple2;
import id.go.dravetec.bprk.lib.client.model.constant.SegmentValidationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Validates the data rows of one format: per field its required condition (M, O, N, or C decided by its
 * conditional), length, data type, regex, constant and reference tables, its field validations and
 * relations, then, when no cell failed its own checks, the format's row (R) segment validations. Column
 * count, line endings and uniques are checked by the handler before.
 */
public class RowValidatorDefault {

	private final SubmissionFormat submissionFormat;
	private final List<ValidationRelation> validationRelations;
	private final ReferenceService referenceService;

	private final Map<Integer, SubmissionField> fieldsByNumber = new HashMap<>();
	private final Map<Integer, ConditionalRequired> conditionals = new HashMap<>();
	private final Map<Integer, Pattern> typePatterns = new HashMap<>();
	private final Map<Integer, Pattern> regexPatterns = new HashMap<>();
	private final List<SegmentValidation> rowSegmentValidations = new ArrayList<>();

	private RowValidatorDefault(Builder builder) {
		this.submissionFormat = builder.submissionFormat;
		this.validationRelations = builder.validationRelations;
		this.referenceService = builder.referenceService;
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Initialises the format's conditionals, field validations and segment validations (the handler
	 * runs the P ones but does not initialise them) and prepares the patterns.
	 */
	public void initilized() {
		for (ConditionalRequired conditional : submissionFormat.getConditionalRequireds()) {
			conditional.initialized();
		}
		for (SubmissionField field : submissionFormat.getFields()) {
			Integer number = field.getNumber();
			fieldsByNumber.put(number, field);
			SimpleValidation sv = field.getSimpleValidation();
			if (sv != null) {
				ConditionalRequired conditional = sv.getConditionalRequired();
				if (conditional == null && sv.getRefConditionalRequired() != null) {
					conditional = new RefConditional("refNumber=" + sv.getRefConditionalRequired());
				}
				if (conditional != null) {
					conditionals.put(number, conditional.initialized());
				}
				if (sv.getDataType() != null && sv.getDataType().getRegex() != null) {
					typePatterns.put(number, Pattern.compile(sv.getDataType().getRegex()));
				}
				if (sv.getRegex() != null) {
					regexPatterns.put(number, Pattern.compile(sv.getRegex()));
				}
			}
			for (FieldValidation fieldValidation : field.getFieldValidations()) {
				fieldValidation.initialized();
			}
		}
		for (SegmentValidation segmentValidation : submissionFormat.getSegmentValidations()) {
			segmentValidation.initialized();
			if (segmentValidation.getSegmentValidationType() == SegmentValidationType.R) {
				rowSegmentValidations.add(segmentValidation);
			}
		}
	}

	/**
	 * Adds the row's errors to the result. A row stopped by the handler, or whose column count does not
	 * match the format, is left alone.
	 */
	public void validateRow(ProgressPreparationAndSending.SubmissionData submissionData, ValidationResult result) {
		List<SubmissionField> fields = submissionFormat.getFields();
		if (result.stopValidation || result.rowSplited.length != fields.size()) {
			return;
		}
		evaluateConditionals(result);
		boolean cellFailed = false;
		for (SubmissionField field : fields) {
			List<ValidationError> fieldErrors = checkField(field, result);
			cellFailed |= !fieldErrors.isEmpty();
			result.errors.addAll(fieldErrors);
			// An empty cell is left to the required check: a field rule checks a value that is present.
			if (result.rowSplited[field.getNumber()].isEmpty()) {
				continue;
			}
			for (FieldValidation fieldValidation : field.getFieldValidations()) {
				fieldValidation.validate(submissionFormat, field, result);
			}
		}
		for (ValidationRelation relation : validationRelations) {
			if (!relation.isValid(result.rowSplited)) {
				result.errors.add(new ValidationError(relation.getField(), ValidationErrorCode.E14_03_RELATION,
						result.rowSplited[relation.getField().getNumber()], relation.getRelationTo()));
			}
		}
		// The row rules read the cells as valid values: a row with a cell that failed its own checks
		// keeps only those errors.
		if (cellFailed) {
			return;
		}
		for (SegmentValidation segmentValidation : rowSegmentValidations) {
			segmentValidation.validate(submissionData, submissionFormat, result);
		}
	}

	/**
	 * Whether the field's cell holds a value that passes the field's simple checks (no error is added:
	 * validateRow reports them). An empty cell takes no part in unique checks, so it gives false.
	 */
	public boolean validateField(SubmissionField field, ValidationResult result) {
		return !result.rowSplited[field.getNumber()].isEmpty() && checkField(field, result).isEmpty();
	}

	/**
	 * Whether every listed column is valid (validateField), reusing and filling the row's cache.
	 */
	public boolean validateFields(Map<Integer, Boolean> validFields, int[] columns, ValidationResult result) {
		boolean valid = true;
		for (int column : columns) {
			valid &= validateFields(validFields, column, result);
		}
		return valid;
	}

	public boolean validateFields(Map<Integer, Boolean> validFields, int column, ValidationResult result) {
		Boolean valid = validFields.get(column);
		if (valid == null) {
			valid = validateField(fieldsByNumber.get(column), result);
			validFields.put(column, valid);
		}
		return valid;
	}

	public void cleanUp() {
		for (SegmentValidation segmentValidation : rowSegmentValidations) {
			segmentValidation.cleanUp();
		}
	}

	/**
	 * The format's conditional-required results of the row, in the order of addConditionalRequireds,
	 * evaluated once per row before any field needs them.
	 */
	private void evaluateConditionals(ValidationResult result) {
		List<ConditionalRequired> formatConditionals = submissionFormat.getConditionalRequireds();
		if (result.refRequiredConditions.size() < formatConditionals.size()) {
			result.refRequiredConditions.clear();
			for (ConditionalRequired conditional : formatConditionals) {
				result.refRequiredConditions.add(conditional.analizeRequiredCondition(submissionFormat, result));
			}
		}
	}

	private List<ValidationError> checkField(SubmissionField field, ValidationResult result) {
		List<ValidationError> errors = new ArrayList<>();
		SimpleValidation sv = field.getSimpleValidation();
		if (sv == null) {
			return errors;
		}
		Integer number = field.getNumber();
		String value = result.rowSplited[number];
		RequiredCondition condition = sv.getRequiredCondition();
		String reason = null;
		if (condition == RequiredCondition.C) {
			condition = RequiredCondition.O;
			ConditionalRequired conditional = conditionals.get(number);
			if (conditional != null) {
				evaluateConditionals(result);
				Tupple2<RequiredCondition, String> decided = conditional.analizeRequiredCondition(submissionFormat, result);
				if (decided != null && decided.getA() != null) {
					condition = decided.getA();
					reason = decided.getB() == null ? "" : decided.getB();
				}
			}
		}
		if (value.isEmpty()) {
			if (condition == RequiredCondition.M) {
				errors.add(reason == null ? new ValidationError(field, ValidationErrorCode.E13_00_MANDATORY, "")
						: new ValidationError(field, ValidationErrorCode.E20_01_MANDATORY, reason));
			}
			return errors;
		}
		if (condition == RequiredCondition.N) {
			errors.add(reason == null ? new ValidationError(field, ValidationErrorCode.E13_01_MUSTEMPTY, "")
					: new ValidationError(field, ValidationErrorCode.E20_02_MUSTEMPTY, reason));
			return errors;
		}
		if (value.length() < sv.getMinLength() || value.length() > sv.getMaxLength()) {
			errors.add(new ValidationError(field, ValidationErrorCode.E13_02_LENGTH, value.length(), sv.getMinLength(),
					sv.getMaxLength()));
		}
		Pattern typePattern = typePatterns.get(number);
		if (typePattern != null && !typePattern.matcher(value).matches()) {
			errors.add(new ValidationError(field, ValidationErrorCode.E11_00_FORMAT, sv.getDataType().getDesc()));
		}
		Pattern regexPattern = regexPatterns.get(number);
		if (regexPattern != null && !regexPattern.matcher(value).matches()) {
			errors.add(new ValidationError(field, ValidationErrorCode.E11_00_FORMAT,
					sv.getRegexDesc() == null ? sv.getRegex() : sv.getRegexDesc()));
		}
		if (sv.getConstant() != null && !sv.getConstant().equals(value)) {
			errors.add(new ValidationError(field, ValidationErrorCode.E13_03_CONSTANT, value, sv.getConstant()));
		}
		ReferenceMetadata[] references = sv.getReferences();
		if (references.length > 0 && Arrays.stream(references).noneMatch(table -> referenceService.isValid(table, value))) {
			errors.add(new ValidationError(field, ValidationErrorCode.E13_04_REFERENCE, value,
					Arrays.stream(references).map(ReferenceMetadata::name).collect(Collectors.joining(", "))));
		}
		return errors;
	}

	public static class Builder {
		private SubmissionFormat submissionFormat;
		private List<ValidationRelation> validationRelations = new ArrayList<>();
		private ReferenceService referenceService;

		/** The format's unique fields: the handler checks the uniques itself, so the row validator keeps none. */
		public Builder keysColumn(Set<Integer> keysColumn) {
			return this;
		}

		public Builder submissionFormat(SubmissionFormat submissionFormat) {
			this.submissionFormat = submissionFormat;
			return this;
		}

		public Builder validationRelations(List<ValidationRelation> validationRelations) {
			this.validationRelations = validationRelations;
			return this;
		}

		public Builder referenceService(ReferenceService referenceService) {
			this.referenceService = referenceService;
			return this;
		}

		public RowValidatorDefault build() {
			return new RowValidatorDefault(this);
		}
	}
}
