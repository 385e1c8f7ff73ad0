/*
 * Checks one formula condition for the row held in result, using settings that initialized() reads
 * from the parameter map and must set before validate() runs. When the row's position code
 * contains selectPosCode, compareFormula builds the left expression from cells in the shared
 * SubmissionFormat.mapPosValue and evaluates it with the JavaScript script engine. It then tests
 * the value against KondisiTrue with the configured operator and records E50_02_FORMULA when the
 * test is false. Other rows only update posExist, which persists between validate calls and leads
 * to E50_03_POS_MUST_EXIST on the last row when no row has matched.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

@XStreamAlias(value = "conditionReaderValidation")
public class ConditionReaderValidation4 extends MapParamSegmentValidation {
	/**
	 * Read from the parameter map by initialized(); leftField, rightField and selectField hold
	 * "|"-separated lists whose entries validate pairs by position.
	 */
	private String leftFormula, rightFormula, leftOtherFormula, rightOtherFormula, leftField, rightField, rightFormulaKondisi, 
			       KondisiTrue, leftFieldDua, KondisiTrueDua, rightFormuladua, KondisiFalse;
	private Boolean leftAbsStatus, rightAbsStatus;
	private String operator;
	private String operatorFormula;
	private String selectPosCode;
	private String selectField;
	private String msgError;
	/**
	 * Refreshed from sFormat on each validate call; the missing-position error can only fire on
	 * the row whose lineNumber equals it.
	 */
	private int totalRow;
	private Double maxPrecision;
	/**
	 * Persists across validate calls: set when a row's position code matches, then read by later
	 * rows to decide whether E50_03_POS_MUST_EXIST is due.
	 */
	private boolean posExist;
	private Boolean roundFull, StatusRound;

	@XStreamOmitField
	private ReferenceService referenceService = null;

	public ConditionReaderValidation4() {
		super();
	}

	public ConditionReaderValidation4(String parameter) {
		super(parameter);
	}

	@Override
	public ConditionReaderValidation4 initialized() {

		this.leftFormula = getStringParameter("leftFormula");
		this.rightFormula = getStringParameter("rightFormula");
		this.leftOtherFormula = getStringParameter("leftOtherFormula");
		this.rightOtherFormula = getStringParameter("rightOtherFormula");
		this.leftFieldDua = getStringParameter("leftFieldDua");
		this.rightFormulaKondisi = getStringParameter("rightFormulaKondisi");
		this.KondisiFalse = getStringParameter("KondisiFalse");
		this.KondisiTrue = getStringParameter("KondisiTrue");
		this.KondisiTrueDua = getStringParameter("KondisiTrueDua");
		this.rightFormuladua = getStringParameter("rightFormuladua");
		this.leftField = getStringParameter("leftField");
		this.rightField = getStringParameter("rightField");
		this.operator = getStringParameter("operator");
		this.selectPosCode = getStringParameter("selectPosCode");
		this.selectField = getStringParameter("selectField");
		this.maxPrecision = getDoubleParameter("maxPrecision");
		this.msgError = getStringParameter("msgError");
		this.leftAbsStatus = getBooleanParameter("leftAbsStatus");
		this.rightAbsStatus = getBooleanParameter("rightAbsStatus");
		posExist = false;
		this.StatusRound = getBooleanParameter("StatusRound");
		// Absent Boolean parameters become false so that later code can unbox them without a
		// NullPointerException.
		if (this.StatusRound == null) {
			this.StatusRound = false;
		}

		this.roundFull = getBooleanParameter("roundFull");
		if (this.roundFull == null) {
			this.roundFull = false;
		}
	
		if (this.leftAbsStatus == null) {
			this.leftAbsStatus = false;
		}

		if (this.rightAbsStatus == null) {
			this.rightAbsStatus = false;
		}

		// Turns the operator code into the JavaScript comparison placed between the two sides,
		// e.g. "gte" becomes ">="; any other code leaves operatorFormula unchanged.
		switch (operator) {
		case "e":
			operatorFormula = "==";
			break;
		case "ne":
			operatorFormula = "!=";
			break;
		case "lt":
			operatorFormula = "<";
			break;
		case "lte":
			operatorFormula = "<=";
			break;
		case "gt":
			operatorFormula = ">";
			break;
		case "gte":
			operatorFormula = ">=";
			break;
		}

		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData sData, SubmissionFormat sFormat,
			ValidationResult result) {

		// The three lists line up by index: with selectField "3|4", leftField "5|6" and rightField
		// "7|8", key 3 compares column 5 with column 7, and key 4 compares column 6 with column 8.
		String selectFieldKey[] = selectField.split("[|]");
		String selectLeftField[] = leftField.split("[|]");
		String selectRightField[] = rightField.split("[|]");
		String posActual = result.rowSplited[1];

		totalRow = sFormat.getTotalRow();
		int number = 0;
		
		// A substring test, so selectPosCode "A1" also matches a position "A10".
		if (posActual.contains(selectPosCode)) {

			for (String key : selectFieldKey) {

				try {

					compareFormula(result, sFormat, sFormat.getFields(), key, leftFormula, operatorFormula, rightFormula,
							Integer.parseInt(selectLeftField[number]), Integer.parseInt(selectRightField[number]));

				} catch (ScriptException e) {
					e.printStackTrace();
				}
				number++;
			}
			posExist = true;
		} else {
			// A non-matching first row clears a match left by earlier validate calls.
			if (posExist && result.lineNumber == 1) {
				posExist = false;
			}

			// If no row has matched by the row numbered totalRow, the position is reported
			// missing.
			if (!posExist && result.lineNumber == totalRow) {

				result.errors.add(new ValidationError(null, ValidationErrorCode.E50_03_POS_MUST_EXIST,
						posExist, leftFormula));
			}
		}

	}

	/**
	 * Builds an expression string from column indexSelection of the rows in mapPosValue, then
	 * evaluates and rounds it through convertValue when rounded is true. The split keeps each
	 * operator as a separate token. A row is looked up first as sFormat's code, "-" and the token,
	 * and then as the bare token. For example, with code "F1", "F1-A" holding "10" and "B" holding
	 * "-3", the formula "A+B" becomes "10+(-3)" and rounds to "7.0".
	 */
	private String readFormula(SubmissionFormat sFormat, String formula, String otherFormula, int indexSelection, boolean rounded) {
		String delimiter = "(?<=[-+*/()@#])|(?=[-+*/()#])";
		Map<Integer, String> itemsMap = new HashMap<>();
		double sum = 0.0;
		String formulaParsed = "";
		String[] tokens = formula.split(delimiter);
		for (int x = 0; x < tokens.length; x++)
			itemsMap.put(x, tokens[x]);
		String firstItemValue = itemsMap.get(0);
		if (firstItemValue.equals("@")) {
			itemsMap.remove(0);
			// A leading "@" sums column indexSelection over every mapPosValue key that contains
			// any token, once, skipping blank and non-numeric values. The sum, e.g. "42.0", is
			// followed by otherFormula when that is set.
			for (Map.Entry<String, List<String>> entry : SubmissionFormat.mapPosValue.entrySet()) {
				for (String column : tokens) {
					if (entry.getKey().contains(column) && !entry.getValue().get(indexSelection).trim().equals("")) {
						try {
							sum = sum + Double.parseDouble(entry.getValue().get(indexSelection));
							break;
						} catch (NumberFormatException e) {
							continue;
						}
					}
				}
			}
			formulaParsed = Double.toString(sum);
			if (otherFormula != null)
				formulaParsed = formulaParsed.concat(otherFormula);
		} else {
			// A token that names a row becomes its cell, passed through numericOperand, or "0.00"
			// when the cell is blank; tokens that name no row, such as operators and literal
			// numbers, are kept as written.
			for (Map.Entry<Integer, String> entry : itemsMap.entrySet()) {
				// masukkan nilai dari field ke dalam map
				if (SubmissionFormat.mapPosValue.containsKey(sFormat.getCode() + "-" + entry.getValue())
						&& !SubmissionFormat.mapPosValue.get(sFormat.getCode() + "-" + entry.getValue())
								.get(indexSelection).replaceAll("\\s+", "").equals("")) {
					entry.setValue(numericOperand(SubmissionFormat.mapPosValue
							.get(sFormat.getCode() + "-" + entry.getValue()).get(indexSelection)));

				} else if (SubmissionFormat.mapPosValue.containsKey(entry.getValue())
						&& !SubmissionFormat.mapPosValue.get(entry.getValue()).get(indexSelection).replaceAll("\\s+", "")
								.equals("")) {
					entry.setValue(numericOperand(SubmissionFormat.mapPosValue.get(entry.getValue()).get(indexSelection)));
				} else if (SubmissionFormat.mapPosValue.containsKey(sFormat.getCode() + "-" + entry.getValue())
						&& SubmissionFormat.mapPosValue.get(sFormat.getCode() + "-" + entry.getValue())
								.get(indexSelection).replaceAll("\\s+", "").equals("")) {
					entry.setValue("0.00");
				} else if (SubmissionFormat.mapPosValue.containsKey(entry.getValue()) && SubmissionFormat.mapPosValue
						.get(entry.getValue()).get(indexSelection).replaceAll("\\s+", "").equals("")) {
					entry.setValue("0.00");
				}
				formulaParsed = formulaParsed.concat(entry.getValue());
			}

		}
		// A NullPointerException during conversion leaves formulaParsed as the unevaluated text.
		try {

			StringBuilder bfNumber = new StringBuilder(formulaParsed);
			if (rounded) {
				formulaParsed = convertValue(bfNumber.toString());
			} else {
				formulaParsed = bfNumber.toString();
			}

		} catch (NullPointerException nll) {

		}
		return formulaParsed;

	}

	/**
	 * Tests one condition for the field at index key. The left formula is read from column number
	 * and rounded, and the right formula, read from column indexForColumn, only has to be
	 * non-blank. msgError needs at least two "|"-separated parts, which frame the operator in the
	 * message.
	 */
	private void compareFormula(ValidationResult result, SubmissionFormat sFormat, List<SubmissionField> existingFields,
			String key, String formulaLeft, String operatorFormula, String formulaRight, int number, int indexForColumn)
			throws ScriptException {
		ScriptEngineManager mgr = new ScriptEngineManager();
		ScriptEngine engine = mgr.getEngineByName("JavaScript");
		String messageSplit[] = msgError.split("[|]");
		String message = messageSplit[0] + " " + operatorFormula + " " + messageSplit[1];
		String operator = operatorFormula;
		String strL = readFormula(sFormat, formulaLeft, leftOtherFormula, number, true);
		if (leftFieldDua != null)
			readFormula(sFormat, rightFormuladua, leftOtherFormula, Integer.parseInt(leftFieldDua), true);
		String strR = readFormula(sFormat, formulaRight, rightOtherFormula, indexForColumn, false);
		readFormula(sFormat, formulaLeft, rightOtherFormula, indexForColumn, false);

		// A blank side skips the test without recording an error.
		if (!(strL.trim().equals("") || strR.trim().equals(""))) {
			try {

				String KondisiReal = "";

				// With rightFormulaKondisi "A" and statusAudit 2, KondisiTrueDua is used as
				// written; otherwise KondisiTrue is evaluated and rounded first, so strL "12.5",
				// ">=" and KondisiTrue "10" give "12.5>=10.0", which is true.
				if (rightFormulaKondisi.contentEquals("A")) {

					if (SubmissionFormat.statusAudit == 2) {
						KondisiReal = strL + operator + KondisiTrueDua;
					} else if (SubmissionFormat.statusAudit == 1) {
						KondisiReal = strL + operator + convertValue(KondisiTrue);
					} else {
						KondisiReal = strL + operator + convertValue(KondisiTrue);
					}
				} else {
					KondisiReal = strL + operator + convertValue(KondisiTrue);
				}

				boolean evaluate = (boolean) engine.eval(KondisiReal);

				// Under every operator, a false result adds E50_02_FORMULA for the field at index
				// key, along with the evaluated condition and the message.
				if (!evaluate && operator.equals("==")) {
					result.errors.add(new ValidationError(existingFields.get(Integer.parseInt(key)),
							ValidationErrorCode.E50_02_FORMULA, KondisiReal, message));
				} else if (!evaluate && !operator.equals("==")) {
					result.errors.add(new ValidationError(existingFields.get(Integer.parseInt(key)),
							ValidationErrorCode.E50_02_FORMULA, KondisiReal, message));
				}
			} catch (ScriptException | NumberFormatException e) {
				System.out.println("FAILED_COMPARE");
				e.printStackTrace();
			}
		}
	}





	/**
	 * A parseable number is kept, and negatives are wrapped in parentheses, so "5-" followed by
	 * "-3" becomes "5-(-3)" and not "5--3"; anything Double.parseDouble rejects becomes "0.00".
	 */
	private static String numericOperand(String value) {
		try {
			Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return "0.00";
		}
		return value.contains("-") ? "(" + value + ")" : value;
	}

	/**
	 * Evaluates expr as JavaScript and returns the number rounded to three decimals, half up, as a
	 * Double string: "2.3456" gives "2.346", and a NaN or infinite result gives "0.0". If a
	 * ScriptException occurs, expr is returned unchanged.
	 */
	private String convertValue(String expr) {

		Double result = null;
		ScriptEngineManager mgr = new ScriptEngineManager();
		ScriptEngine engine = mgr.getEngineByName("JavaScript");

		try {

			Number number = (Number) engine.eval(expr);
			result = number.doubleValue();

			if (result.isNaN() || result.isInfinite()) {
				result = 0.0;
			}

			if (StatusRound) {
				result = BigDecimal.valueOf(result).setScale(3, RoundingMode.HALF_UP).doubleValue();
			} else if (roundFull) {
				result = BigDecimal.valueOf(result).setScale(3, RoundingMode.HALF_UP).doubleValue();
			} else {
				result = BigDecimal.valueOf(result).setScale(3, RoundingMode.HALF_UP).doubleValue();
			}

		} catch (ScriptException e2) {
			System.out.println("FAILED_CONVERT");
			e2.printStackTrace();
		}

		return result != null ? result.toString() : expr;
	}

}
