package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.math.BigDecimal;

/**
 * The percentages of column selectField over all rows of the form must add up to percentTotal (100)
 * within precisionValue: shares of 60 and 40 pass, 60 and 30 do not. The rows are those the form
 * saves (fieldSavePos) in SubmissionFormat.mapPosValueLBBPRK before validation; the total is checked
 * once per file, on its first validated row. PercentTotalTahunanValidation, with the same keys, only
 * rejects a single row above 100.
 */
public class PercentTotalValidation extends MapParamSegmentValidation {

	private int selectField;
	private BigDecimal percentTotal;
	private BigDecimal precisionValue;
	private int previousLine;

	public PercentTotalValidation() {
	}

	public PercentTotalValidation(String param) {
		super(param);
	}

	@Override
	public PercentTotalValidation initialized() {
		selectField = SegmentValues.integer(getStringParameter("selectField"));
		percentTotal = new BigDecimal(getStringParameter("percentTotal", "100").trim());
		precisionValue = new BigDecimal(getStringParameter("precisionValue", "0").trim());
		previousLine = Integer.MAX_VALUE;
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
		// line numbers grow within a file, so a line not above the previous one starts the next file
		boolean firstRow = result.lineNumber <= previousLine;
		previousLine = result.lineNumber;
		if (!firstRow) {
			return;
		}
		BigDecimal total = SegmentValues.sumSaved("000", format.getCode(), selectField);
		if (total.subtract(percentTotal).abs().compareTo(precisionValue) > 0) {
			result.errors.add(new ValidationError(format.getFields().get(selectField), ValidationErrorCode.E50_10_FORMULA2,
					"Total " + format.getFieldName(selectField) + " seluruh baris " + total.toPlainString() + " harus "
							+ percentTotal.toPlainString()));
		}
	}
}
