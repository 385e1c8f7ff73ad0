package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * On the office forms (column 1 Sandi Kantor, column 2 Sandi Pos), the combined office "000" of a pos
 * must hold the sum of every other office's row of that pos, in each saved value column (fieldSavePos
 * past the two code columns): with offices 001 = 100 and 002 = 50, "000" must be 150. The pos of
 * exceptPos ('|' list) are left out: the inter-office pair and the totals, which do not add up across
 * offices. The offices' values come from SubmissionFormat.mapPosValueLBBPRK.
 */
public class CombinePosValidation extends MapParamSegmentValidation {

	private List<String> exceptPos;

	public CombinePosValidation() {
	}

	public CombinePosValidation(String param) {
		super(param);
	}

	@Override
	public CombinePosValidation initialized() {
		String except = getStringParameter("exceptPos");
		exceptPos = except == null ? List.of() : Arrays.asList(except.split("[|]"));
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
		if (!format.getHaveOfficeCode() || !format.getHavePosCode() || format.getFieldSavePos() == null
				|| !result.rowSplited[1].equals("000") || exceptPos.contains(result.rowSplited[2])) {
			return;
		}
		String pos = result.rowSplited[2];
		for (String saved : format.getFieldSavePos().split("&")[0].split("[|]")) {
			int column = Integer.parseInt(saved.trim());
			BigDecimal combined = column > 2 ? SegmentValues.cell(result, column) : null;
			if (combined == null) {
				continue;
			}
			BigDecimal offices = SegmentValues.sumSaved(null, pos, column);
			if (combined.compareTo(offices) != 0) {
				result.errors.add(new ValidationError(format.getFields().get(column), ValidationErrorCode.E50_19_TOTAL_VALUE,
						format.getFieldName(column) + " Sandi Kantor 000 pos " + pos + " (" + combined.toPlainString() + ")",
						"seluruh kantor lainnya (" + offices.toPlainString() + ")"));
			}
		}
	}
}
