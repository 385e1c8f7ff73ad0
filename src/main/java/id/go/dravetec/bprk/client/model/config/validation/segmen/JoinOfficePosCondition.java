/*
 * Checks a conditional comparison on the row whose pos code is "000" and whose third column equals
 * selectPosCode. initialized() reads the parameters and maps the two operator codes to Comparation
 * values, so it must run before validate(). validate() evaluates five formulas with readFormula().
 * readFormula() replaces account tokens with values from the shared static
 * SubmissionFormat.mapPosValueLBBPRK, summing over the offices in
 * SubmissionFormat.listRincianKantor after "@", and convertValue() evaluates and rounds the text
 * with JavaScript. Depending on whether the condition holds, leftFormula is compared with
 * rightFormulaTrue or rightFormulaFalse, and a failed comparison adds E50_10_FORMULA2 on the
 * selected field.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

@XStreamAlias("joinOfficePosCondition")
public class JoinOfficePosCondition extends MapParamSegmentValidation {
	private String selectField;
	private String selectPosCode;
	private String leftFormula;
	private String operator;
	private String conditionFormula;
	private String conditionOperator;
	private String conditionValue;
	private String rightFormulaTrue;
	private String rightFormulaFalse;
	/**
	 * True rounds evaluated formulas to whole numbers; false rounds them to two decimals.
	 */
	private Boolean roundFull;
	private Comparation comparation;
	private Comparation conditionComparation;

	/**
	 * Each holds two pipe-separated labels, joined around the operator's code in the error
	 * message.
	 */
	private String msgTrue;
	private String msgFalse;

	@XStreamOmitField
	private ReferenceService referenceService = null;

	public JoinOfficePosCondition() {
		super();
	}

	public JoinOfficePosCondition(String params) {
		super(params);
	}

	@Override
	public JoinOfficePosCondition initialized() {
		selectField = getStringParameter("selectField");
		selectPosCode = getStringParameter("selectPosCode");
		leftFormula = getStringParameter("leftFormula");
		operator = getStringParameter("operator");
		conditionFormula = getStringParameter("conditionFormula");
		conditionOperator = getStringParameter("conditionOperator");
		conditionValue = getStringParameter("conditionValue");
		rightFormulaTrue = getStringParameter("rightFormulaTrue");
		rightFormulaFalse = getStringParameter("rightFormulaFalse");
		msgTrue = getStringParameter("msgTrue");
		msgFalse = getStringParameter("msgFalse");
		roundFull = getBooleanParameter("roundFull");

		if (roundFull == null) {
			roundFull = false;
		}

		// Both operator codes use the same mapping, e.g. "gte" becomes Comparation.gte.
		switch (operator) {
		case "e":
			comparation = Comparation.e;
			break;
		case "ne":
			comparation = Comparation.ne;
			break;
		case "lt":
			comparation = Comparation.lt;
			break;
		case "lte":
			comparation = Comparation.lte;
			break;
		case "gt":
			comparation = Comparation.gt;
			break;
		case "gte":
			comparation = Comparation.gte;
			break;
		}

		switch (conditionOperator) {
		case "e":
			conditionComparation = Comparation.e;
			break;
		case "ne":
			conditionComparation = Comparation.ne;
			break;
		case "lt":
			conditionComparation = Comparation.lt;
			break;
		case "lte":
			conditionComparation = Comparation.lte;
			break;
		case "gt":
			conditionComparation = Comparation.gt;
			break;
		case "gte":
			conditionComparation = Comparation.gte;
			break;
		}

		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat formatData,
			ValidationResult result) {
		List<SubmissionField> fields = formatData.getFields();
		// The second column is the pos code and the third is the office code.
		String posCode = result.rowSplited[1];
		String officeCode = result.rowSplited[2];
		Double left = 0D;
		Double conditionLeft = 0D;
		Double conditionRight = 0D;
		Double rightLevel1 = 0D;
		Double rightLevel2 = 0D;
		String msgByResultFalse = "";
		String msgByResultTrue = "";

		if (posCode.equals("000") && officeCode.equals(selectPosCode)) {
			// readFormula() returns "0.0" when an expression cannot be evaluated, so these parses
			// always get a number.
			conditionLeft = Double.parseDouble(readFormula(result, fields, conditionFormula));
			conditionRight = Double.parseDouble(readFormula(result, fields, conditionValue));
			left = Double.parseDouble(readFormula(result, fields, leftFormula));
			rightLevel1 = Double.parseDouble(readFormula(result, fields, rightFormulaTrue));
			rightLevel2 = Double.parseDouble(readFormula(result, fields, rightFormulaFalse));

			// Only one of the two checks can apply because the same condition is tested both
			// times: with conditionOperator "gt" and a condition of 5 against 0, the condition
			// holds, so left is checked against rightFormulaTrue and a failure reports the msgTrue
			// labels.
			if (conditionComparation.testCompareDouble(conditionLeft, conditionRight)
					&& !comparation.testCompareDouble(left, rightLevel1)) {
				msgByResultTrue = msgTrue.split("[|]")[0] + " " + comparation.getCode() + " "
						+ msgTrue.split("[|]")[1];
				result.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)),
						ValidationErrorCode.E50_10_FORMULA2, msgByResultTrue));
			}

			// When the condition fails, left is checked against rightFormulaFalse instead, and a
			// failure reports the msgFalse labels.
			if (!conditionComparation.testCompareDouble(conditionLeft, conditionRight)
					&& !comparation.testCompareDouble(left, rightLevel2)) {
				msgByResultFalse = msgFalse.split("[|]")[0] + " " + comparation.getCode() + " "
						+ msgFalse.split("[|]")[1];
				result.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)),
						ValidationErrorCode.E50_10_FORMULA2, msgByResultFalse));
			}

		}
	}

	/**
	 * Replaces each "account:index" token of the formula with its value and evaluates the result.
	 * A token preceded by "@" is summed over all detail offices, otherwise office "000" is used.
	 */
	private String readFormula(final ValidationResult result ,final List<SubmissionField> fields, final String formula) {
		String stringValue = "";
		Map<Integer, String> mapValues = new HashMap<Integer, String>();
		// Splits around - + * / ( ) and after "@", so "@1234567890:2+5" gives "@", "1234567890:2",
		// "+", "5".
		String[] formulas = formula.split("(?<=[-+*/()@])|(?=[-+*/()])");
		Boolean sumNext = false;
		for (int i = 0; i < formulas.length; i++) {
			mapValues.put(i, formulas[i]);
		}

		for (Map.Entry<Integer, String> entry : mapValues.entrySet()) {
			String regAkun = entry.getValue().split("[:]")[0];
			Double sum = 0D;
			// A token is an account when the part before ":" matches the numeric pattern and has
			// 10 characters; the part after ":" is the column index read from the stored value
			// list.
			if (regAkun.matches(SimpleValidation.patternNumeric.getPattern()) && regAkun.length() == 10) {
				Integer index = Integer.parseInt(entry.getValue().split("[:]")[1]);
				if (sumNext) {
					List<Double> sumValuePosInRincian = new ArrayList<>();
					
					// After "@", the column value is summed across each listed office under the
					// key "office-account"; an office without that key adds E50_12_POS_NOT_EXIST
					// on field 1 and contributes nothing, and a non-numeric value counts as 0.0.
					for (String sOfficeCode : SubmissionFormat.listRincianKantor) {
						String dataValuePosInRincian = sOfficeCode + "-" +regAkun;
						if (!SubmissionFormat.mapPosValueLBBPRK.containsKey(dataValuePosInRincian)) {
							result.errors.add(new ValidationError(fields.get(1), ValidationErrorCode.E50_12_POS_NOT_EXIST, sOfficeCode, regAkun));
						}else {
							String stringDataValuePosInRincian = SubmissionFormat.mapPosValueLBBPRK.get(dataValuePosInRincian)
									.get(index);
							stringDataValuePosInRincian = stringDataValuePosInRincian.matches(SimpleValidation.patternNumeric.getPattern()) ? stringDataValuePosInRincian : "0.0";
							sumValuePosInRincian.add(Double.parseDouble(stringDataValuePosInRincian));	
						}
						
					}
					sum = Double.parseDouble(String.valueOf(sumValuePosInRincian.stream().mapToDouble(Double::doubleValue).sum())) ;
					entry.setValue(String.valueOf(sum));
					sumNext = false;
				} else {
					// Without "@", the value comes from office "000" under the key "000-account",
					// and a non-numeric value is read as "0.0".
					String dataValuePos = "000" + "-" + regAkun;
					String stringDataValuePos = SubmissionFormat.mapPosValueLBBPRK.get(dataValuePos).get(index);
					stringDataValuePos = stringDataValuePos.matches(SimpleValidation.patternNumeric.getPattern()) ? String.valueOf(Double.parseDouble(stringDataValuePos)) : "0.0";
					entry.setValue(stringDataValuePos);
					sumNext = false;
				}
			}
			
			// The "@" token sets sumNext and is left out of the expression by the check below; the
			// next account token uses the flag and clears it.
			if (entry.getValue().equals("@")) {
                sumNext =true;
            }
			if (!sumNext) {
				StringBuilder sb = new StringBuilder(stringValue);
				stringValue = sb.append(entry.getValue()).toString();
			}
		}
		// An expression the engine cannot evaluate gives null, which is reported against the
		// selected field and replaced by "0.0".
		stringValue = convertValue(stringValue);
		if (stringValue == null) {
			result.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)),
					ValidationErrorCode.E50_10_FORMULA2, formula));
			stringValue = "0.0";
		}

		return stringValue;
	}

	/**
	 * Evaluates the expression with a JavaScript engine, turns NaN or Infinity into 0, and rounds
	 * half-up to two decimals, or to a whole number when roundFull is true; "10/4" gives "2.5". A
	 * script error gives null.
	 */
	private String convertValue(String stringValue) {
		Double valDouble = null;
		Double result = null;
		ScriptEngineManager manager = new ScriptEngineManager();
		ScriptEngine engine = manager.getEngineByName("JavaScript");

		try {
			valDouble = ((Number) engine.eval(stringValue)).doubleValue();

			if (valDouble.isNaN() || valDouble.isInfinite()) {
				valDouble = 0D;
			}
			if (roundFull) {
				result = BigDecimal.valueOf(valDouble).setScale(0, RoundingMode.HALF_UP).doubleValue();
			} else {
				result = BigDecimal.valueOf(valDouble).setScale(2, RoundingMode.HALF_UP).doubleValue();
			}
		} catch (ScriptException e) {
			System.out.println("FAILED_CONVERT");
			e.printStackTrace();
		}

		return result == null ? null : result.toString();
	}

}
