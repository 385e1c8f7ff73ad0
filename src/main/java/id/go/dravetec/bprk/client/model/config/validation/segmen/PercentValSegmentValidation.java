package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A percentage column against the amounts it is computed from, on every row, within precisionValue
 * (default 0.01, the last decimal of a percentage):
 * <ul>
 * <li>fieldGroup "num-den-pct" (several joined by '|'): pct = num / den x 100, e.g. a plan of 200 and
 * a realisation of 250 give 125; a zero denominator gives 0.</li>
 * <li>percentField and nominalField: the row's share of the form's total nominal, pct = nominal /
 * total x 100, the total taken from the rows the form saves (fieldSavePos) in
 * SubmissionFormat.mapPosValueLBBPRK.</li>
 * </ul>
 * A group with a cell that is not a number is left to the field checks.
 */
public class PercentValSegmentValidation extends MapParamSegmentValidation {

	private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

	private int[][] groups;
	private Integer percentField;
	private Integer nominalField;
	private BigDecimal precision;

	public PercentValSegmentValidation() {
	}

	public PercentValSegmentValidation(String param) {
		super(param);
	}

	@Override
	public PercentValSegmentValidation initialized() {
		String fieldGroup = getStringParameter("fieldGroup");
		groups = fieldGroup == null ? new int[0][] : SegmentValues.groups(fieldGroup);
		percentField = SegmentValues.integer(getStringParameter("percentField"));
		nominalField = SegmentValues.integer(getStringParameter("nominalField"));
		precision = new BigDecimal(getStringParameter("precisionValue", "0.01").trim());
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
		for (int[] group : groups) {
			check(format, result, SegmentValues.cell(result, group[0]), SegmentValues.cell(result, group[1]), group[2],
					format.getFieldName(group[0]) + " / " + format.getFieldName(group[1]) + " x 100");
		}
		if (percentField != null && nominalField != null) {
			check(format, result, SegmentValues.cell(result, nominalField),
					SegmentValues.sumSaved("000", format.getCode(), nominalField), percentField,
					format.getFieldName(nominalField) + " / total " + format.getFieldName(nominalField) + " x 100");
		}
	}

	private void check(SubmissionFormat format, ValidationResult result, BigDecimal numerator, BigDecimal denominator,
			int percentColumn, String formula) {
		BigDecimal percent = SegmentValues.cell(result, percentColumn);
		if (numerator == null || denominator == null || percent == null) {
			return;
		}
		BigDecimal expected = denominator.signum() == 0 ? BigDecimal.ZERO
				: numerator.multiply(HUNDRED).divide(denominator, 2, RoundingMode.HALF_UP);
		if (percent.subtract(expected).abs().compareTo(precision) > 0) {
			result.errors.add(new ValidationError(format.getFields().get(percentColumn), ValidationErrorCode.E50_02_FORMULA,
					percent.toPlainString() + " = " + expected.toPlainString(),
					format.getFieldName(percentColumn) + " = " + formula));
		}
	}
}
