package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

/**
 * A rule with two branches on the row of selectPosCode, for each selectField column: when condition
 * "formula|operator|formula" holds, actionTrue "formula|operator|formula" must hold (else msgErrorTrue
 * "left|right"), otherwise actionFalse must (else msgErrorFalse). The formulas are read over the pos
 * values of SubmissionFormat.mapPosValue as in FormulaReaderValidation (rounded to 2 decimals, or to
 * whole numbers with roundFull). For example, a shortfall never below zero: "V-(III)|lt|0.00" gives
 * "VI|e|0.00", else "VI|e|V-(III)".
 */
public class ConditionReaderValidation extends MapParamSegmentValidation {

	private String[] selectField;
	private String selectPosCode;
	private String condition;
	private String actionTrue;
	private String msgErrorTrue;
	private String actionFalse;
	private String msgErrorFalse;
	private FormulaReaderValidation reader;

	public ConditionReaderValidation() {
	}

	public ConditionReaderValidation(String param) {
		super(param);
	}

	@Override
	public ConditionReaderValidation initialized() {
		selectField = getStringParameter("selectField").split("[|]");
		selectPosCode = getStringParameter("selectPosCode");
		condition = getStringParameter("condition");
		actionTrue = getStringParameter("actionTrue");
		msgErrorTrue = getStringParameter("msgErrorTrue");
		actionFalse = getStringParameter("actionFalse");
		msgErrorFalse = getStringParameter("msgErrorFalse");
		reader = new FormulaReaderValidation("operator=e&roundFull=" + Boolean.TRUE.equals(getBooleanParameter("roundFull")));
		reader.initialized();
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
		if (!result.rowSplited[1].equals(selectPosCode)) {
			return;
		}
		for (String field : selectField) {
			int column = Integer.parseInt(field.trim());
			int index = reader.valueIndex(format, column);
			String[] when = read(condition, index);
			if (when == null) {
				continue;
			}
			boolean holds = test(when);
			String[] action = read(holds ? actionTrue : actionFalse, index);
			if (action != null && !test(action)) {
				String[] labels = (holds ? msgErrorTrue : msgErrorFalse).split("[|]");
				String code = Comparation.valueOf(action[1]).getCode();
				result.errors.add(new ValidationError(format.getFields().get(column), ValidationErrorCode.E50_02_FORMULA,
						action[0] + " " + code + " " + action[2],
						labels[0] + " " + code + " " + (labels.length > 1 ? labels[1] : "")));
			}
		}
	}

	/** left value, operator, right value; null when a side is not a number */
	private String[] read(String rule, int index) {
		String[] parts = rule.split("[|]");
		String left = reader.readFormula(parts[0].trim(), index);
		String right = reader.readFormula(parts[2].trim(), index);
		return SegmentValues.number(left) == null || SegmentValues.number(right) == null ? null
				: new String[] { left, parts[1].trim(), right };
	}

	private static boolean test(String[] values) {
		return Comparation.valueOf(values[1]).testCompareDouble(Double.parseDouble(values[0]), Double.parseDouble(values[2]));
	}
}
