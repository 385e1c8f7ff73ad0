package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.math.BigDecimal;

/**
 * On the row of selectPosCode, two conditions "pos:column|operator|value" on the office's pos values
 * (SubmissionFormat.mapPosValueLBBPRK), joined by operator OR or AND. For example inter-office assets
 * 150 with inter-office liabilities 0 pass "1204000000:3|e|0" OR "2203000000:3|e|0", 150 with 40 fail.
 * As in ComparePosValidation, joinOfficeOnly=true checks only the combined office "000", otherwise
 * only the other offices. The error, msgError, goes on field selectField.
 */
public class CompareAndOrPosValidation extends MapParamSegmentValidation {

	private int selectField;
	private String selectPosCode;
	private String leftFormula;
	private String rightFormula;
	private boolean and;
	private boolean joinOfficeOnly;
	private String msgError;

	public CompareAndOrPosValidation() {
	}

	public CompareAndOrPosValidation(String param) {
		super(param);
	}

	@Override
	public CompareAndOrPosValidation initialized() {
		selectField = SegmentValues.integer(getStringParameter("selectField"));
		selectPosCode = getStringParameter("selectPosCode");
		leftFormula = getStringParameter("leftFormula");
		rightFormula = getStringParameter("rightFormula");
		and = "AND".equalsIgnoreCase(getStringParameter("operator"));
		joinOfficeOnly = Boolean.TRUE.equals(getBooleanParameter("joinOfficeOnly"));
		msgError = getStringParameter("msgError");
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
		String office = format.getHaveOfficeCode() ? result.rowSplited[1] : "000";
		String pos = result.rowSplited[format.getHavePosCode() ? 2 : 1];
		if (!pos.equals(selectPosCode) || office.equals("000") != joinOfficeOnly) {
			return;
		}
		boolean left = holds(leftFormula, office);
		boolean right = holds(rightFormula, office);
		if (and ? !(left && right) : !(left || right)) {
			result.errors.add(new ValidationError(format.getFields().get(selectField), ValidationErrorCode.E50_10_FORMULA2,
					msgError + " Sandi Kantor " + office));
		}
	}

	/** "pos:column|operator|value" for the office */
	static boolean holds(String condition, String office) {
		String[] parts = condition.split("[|]");
		String[] posColumn = parts[0].split(":");
		BigDecimal value = SegmentValues.sumSaved(office, posColumn[0].trim(), Integer.parseInt(posColumn[1].trim()));
		return Comparation.valueOf(parts[1].trim()).testCompareDouble(value.compareTo(new BigDecimal(parts[2].trim())), 0);
	}
}
