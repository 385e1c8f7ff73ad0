package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.math.BigDecimal;

/**
 * fieldGroup "a-b-c" (several joined by '|'): on every row, field c must equal field a minus field b,
 * e.g. SELISIH = REALISASI - RENCANA: 250 - 200 gives 50 and 180 - 200 gives -20. msgError names the
 * difference. A group with a cell that is not a number is left to the field checks.
 */
public class DiffValSegmentValidation extends MapParamSegmentValidation {

	private int[][] groups;
	private String msgError;

	public DiffValSegmentValidation() {
	}

	public DiffValSegmentValidation(String param) {
		super(param);
	}

	@Override
	public DiffValSegmentValidation initialized() {
		groups = SegmentValues.groups(getStringParameter("fieldGroup"));
		msgError = getStringParameter("msgError", "");
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
		for (int[] group : groups) {
			BigDecimal a = SegmentValues.cell(result, group[0]);
			BigDecimal b = SegmentValues.cell(result, group[1]);
			BigDecimal c = SegmentValues.cell(result, group[2]);
			if (a == null || b == null || c == null) {
				continue;
			}
			if (c.compareTo(a.subtract(b)) != 0) {
				result.errors.add(new ValidationError(format.getFields().get(group[2]), ValidationErrorCode.E50_02_FORMULA,
						c.toPlainString() + " = " + a.toPlainString() + " - " + b.toPlainString(),
						format.getFieldName(group[2]) + " = " + msgError));
			}
		}
	}
}
