package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.math.BigDecimal;

/**
 * A field filled on a Ya answer (field selectField): a number there must be at least minValue, so a
 * count reported for a Ya answer is not 0. Empty cells (the Tidak side) and text are left to the
 * field's own checks.
 */
public class YaTidakValidation extends MapParamSegmentValidation {

	private int selectField;
	private BigDecimal minValue;

	public YaTidakValidation() {
	}

	public YaTidakValidation(String param) {
		super(param);
	}

	@Override
	public YaTidakValidation initialized() {
		selectField = SegmentValues.integer(getStringParameter("selectField"));
		minValue = new BigDecimal(getStringParameter("minValue", "1").trim());
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
		BigDecimal value = SegmentValues.cell(result, selectField);
		if (value != null && value.compareTo(minValue) < 0) {
			result.errors.add(new ValidationError(format.getFields().get(selectField), ValidationErrorCode.E12_08_MIN_VALUE,
					">=", minValue.toPlainString()));
		}
	}
}
