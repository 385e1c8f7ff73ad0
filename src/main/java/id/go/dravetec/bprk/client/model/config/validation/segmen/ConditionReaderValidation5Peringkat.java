/*
 * Checks one formula condition per row, gated by a score in column 6 and compared against a rating
 * band. initialized() fills the settings from the parameter map before validate() runs. validate()
 * reads the score: a non-numeric value ends the call, and a whole part of 5 or more increments
 * total, after which this instance skips compareFormula on every later row. For rows whose
 * position code contains selectPosCode, compareFormula turns the right formula's score into a
 * rating from 1 to 5 and tests the rounded left value against it. posExist and total both persist
 * between validate calls.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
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
public class ConditionReaderValidation5Peringkat extends MapParamSegmentValidation {
	/**
	 * Read from the parameter map by initialized(); leftField, rightField and selectField are
	 * "|"-separated lists that validate pairs by position.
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
	/**
	 * Counts rows whose column 6 reached 5 or more; nothing here lowers it, so once it is above
	 * zero every later comparison on this instance is skipped.
	 */
	private int total =0;
	private Double maxPrecision;
	/**
	 * Persists across validate calls: set when a row's position code matches, then read by later
	 * rows to decide whether E50_03_POS_MUST_EXIST is due.
	 */
	private boolean posExist;
	private Boolean roundFull, StatusRound;
	/**
	 * Holds only the literals "tidak" or "lebih", which is why validate can test it with ==:
	 * string literals are interned, so equal literals are the same object.
	 */
	private String status = "tidak";

	@XStreamOmitField
	private ReferenceService referenceService = null;

	public ConditionReaderValidation5Peringkat() {
		super();
	}

	public ConditionReaderValidation5Peringkat(String parameter) {
		super(parameter);
	}

	@Override
	public ConditionReaderValidation5Peringkat initialized() {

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

		// Turns the operator code into the JavaScript comparison, e.g. "e" becomes "=="; any other
		// code leaves operatorFormula unchanged.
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

		sFormat.getFields();
		String selectFieldKey[] = selectField.split("[|]");
		String selectLeftField[] = leftField.split("[|]");
		String selectRightField[] = rightField.split("[|]");
		String posActual = result.rowSplited[1];

		totalRow = sFormat.getTotalRow();
		int number = 0;
		// Column 6 is read with all whitespace removed, and a blank cell counts as "0".
		String rowfield6 = result.rowSplited[6].replaceAll("\\s+", "");
		if (rowfield6.isEmpty()) {
			rowfield6 = "0";
		}
		double rowfield6d = 0;
		
		int hasil = 0;
		
		System.out.println(rowfield6.matches(SimpleValidation.patternNumericDot.getPattern()));
		// A value outside patternNumericDot ends the call with no comparison and no position
		// tracking, so such a row can neither satisfy nor raise the missing-position check.
		if(!rowfield6.matches(SimpleValidation.patternNumericDot.getPattern())){
			rowfield6d = 0;
			hasil = (int) 0.0;
			System.out.println("Masuk IF");
			
		} else {
			System.out.println("Masuk IF No");
			System.out.println(rowfield6);
			rowfield6d = Double.parseDouble(rowfield6);
			// The cast truncates: "4.9" gives 4 and status "tidak", while "5.0" gives 5 and status
			// "lebih".
			hasil = (int) rowfield6d;
			
			if(hasil >= 5) {
				System.out.println("Total Penilaian Faktor = "+rowfield6);
				status = "lebih";
				total++;
			} else {
				status = "tidak";
			}
			
			// once any row has reached 5, the comparison stays skipped
			if (total>0) {
				status = "lebih";
			}
			
			
			// A substring test, so selectPosCode "A1" also matches a position "A10"; posExist is
			// still set here when the comparisons are skipped.
			if (posActual.contains(selectPosCode)) {
			
				// Keys line up with leftField and rightField by index: key 3 at position 0, with
				// leftField "5|6" and rightField "7|8", compares column 5 with column 7.
				for (String key : selectFieldKey) {

					try {
						if (status == "tidak") {
							compareFormula(result, sFormat, sFormat.getFields(), key, leftFormula, operatorFormula, rightFormula,
									Integer.parseInt(selectLeftField[number]), Integer.parseInt(selectRightField[number]));
						}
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

	}

	/**
	 * Builds an expression from column indexSelection of the rows in mapPosValue, trying sFormat's
	 * code plus "-" plus the token before the bare token, and then evaluates and rounds it when
	 * rounded is true. With code "F1", "F1-A" holding "10" and "B" holding "-3", the formula "A+B"
	 * becomes "10+(-3)" and rounds to "7.0".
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
			// A leading "@" sums column indexSelection over every key containing any token, once,
			// skipping blank and non-numeric values.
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
			// Tokens that name a row become the cell from numericOperand, or "0.00" when the cell
			// is blank; operators and tokens that name no row stay as written.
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
		// A NullPointerException during conversion, which convertValue raises here when the script
		// fails, leaves formulaParsed as the unevaluated text.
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
	 * Tests the rounded left value for the field at index key against the rating derived from the
	 * right formula, read from column indexForColumn. msgError needs at least two "|"-separated
	 * parts, which frame the operator in the message.
	 */
	private void compareFormula(ValidationResult result, SubmissionFormat sFormat, List<SubmissionField> existingFields,
			String key, String formulaLeft, String operatorFormula, String formulaRight, int number, int indexForColumn)
			throws ScriptException {
		ScriptEngineManager mgr = new ScriptEngineManager();
		ScriptEngine engine = mgr.getEngineByName("JavaScript");
		String messageSplit[] = msgError.split("[|]");
		// operator as shown in the error message
		String operator = operatorFormula;
		// Only the message shows "=" for equality; the evaluated condition still uses
		// operatorFormula.
		if(operator.equals("=="))
			operator = "=";
		String message = messageSplit[0] + " " + operator + " " + messageSplit[1];
		String KondisiReal = "";
		String strL = readFormula(sFormat, formulaLeft, leftOtherFormula, number, true);
		String strR = readFormula(sFormat, formulaRight, rightOtherFormula, indexForColumn, false);
		
		System.out.println("-----------------------------------ConditionReaderValidation5Peringkat--------------------------------------------------------------------------");
		System.out.println("ConditionReaderValidation5Peringkat leftFormula:"+formulaLeft+"==="+strL);
		System.out.println("ConditionReaderValidation5Peringkat rightFormula:"+formulaRight+"==="+strR);
		
		// A blank side skips the test without recording an error.
		if (!(strL.trim().equals("") || strR.trim().equals(""))) {
			try {
				System.out.println("ConditionReaderValidation5Peringkat rightValue== "+strR);
				// The right side is evaluated without rounding, so a score such as 2.7 keeps its
				// fraction for the band test.
				Double strRdouble = ((Number) engine.eval(strR)).doubleValue();
				// Bands are 0.8 wide: 2.7 falls in [2.6, 3.4) and becomes 3. Scores under 1 or
				// above 5 match no band and compare as 0.
				int strRSetelahBulat = 0;
				System.out.println("ConditionReaderValidation5Peringkat rightResult setelah pembualatan== "+strRdouble);
				// map the right-hand score onto a rating from 1 to 5
				if(strRdouble >= 1 && strRdouble < 1.8) {
					strRSetelahBulat = 1;
				} else if(strRdouble >= 1.8 && strRdouble < 2.6) {
					strRSetelahBulat = 2;
				} else if(strRdouble >= 2.6 && strRdouble < 3.4) {
					strRSetelahBulat = 3;
				}else if(strRdouble >= 3.4 && strRdouble < 4.2) {
					strRSetelahBulat = 4;
				}else if(strRdouble >= 4.2 && strRdouble <= 5) {
					strRSetelahBulat =5;
				}
				
				
				System.out.println("masuk IF=="+KondisiReal+"=="+strL+" "+operatorFormula+" "+strRdouble);
				System.out.println("leftValue=="+strL);
				System.out.println("rightResult=="+strRSetelahBulat);
				// The rating is appended as an integer: strL "3.0" with "==" and a right score of
				// 2.7 gives "3.0==3", which is true, while strL "4.0" gives "4.0==3", which is
				// false.
				KondisiReal = strL + operatorFormula + strRSetelahBulat;
			
				
				boolean evaluate = (boolean) engine.eval(KondisiReal);

				// A false result is recorded only when the operator is "=="; with any other
				// operator it adds nothing.
				if (!evaluate && operatorFormula.equals("==")) {
					result.errors.add(new ValidationError(existingFields.get(Integer.parseInt(key)),
							ValidationErrorCode.E50_02_FORMULA, KondisiReal, message));
					System.out.println("masuk IF=="+KondisiReal+"=="+strL+" "+operatorFormula+" "+strRdouble);
				} 
			} catch (ScriptException | NumberFormatException e) {
				System.out.println("FAILED_COMPARE");
				e.printStackTrace();
			}
		}
	}





	/**
	 * A parseable number is kept, and negatives are wrapped in parentheses so two minus signs
	 * never meet; anything Double.parseDouble rejects becomes "0.00".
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
	 * Evaluates expr as JavaScript, turns NaN or infinity into 0.0 and rounds to three decimals,
	 * half up, so "2.3456" gives "2.346".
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

		return result.toString();
	}

}
