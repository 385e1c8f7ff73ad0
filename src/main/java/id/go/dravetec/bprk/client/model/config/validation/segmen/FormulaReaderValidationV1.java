/*
 * Checks a configured comparison between two arithmetic formulas over pos values, for each
 * submission row whose pos code contains the configured one. initialized() turns the parameters
 * into fields and maps the operator code to a JavaScript comparison operator. validate() pairs
 * each selected field with a left and a right column index and calls compareFormula(), which
 * builds both sides with readFormula(). readFormula() replaces pos codes with values from the
 * shared static SubmissionFormat.mapPosValue, and convertValue() evaluates the result with a
 * JavaScript ScriptEngine before the two sides are compared. The posExist flag carries state
 * between rows: if no matching row has been seen when the last row is validated, a pos-must-exist
 * error is added.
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
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

@XStreamAlias("FormulaReaderValidationV1")
public class FormulaReaderValidationV1 extends MapParamSegmentValidation {
	/**
	 * Matches a numeric literal with an optional minus sign and decimal part, such as "-12.50";
	 * readFormula keeps tokens that match it and turns other non-operator tokens into "0.00".
	 */
	private Pattern pattern = Pattern.compile("-?\\d+(\\.\\d+)?");
	private String leftFormula;
	private String rightFormula;
	private String leftOtherFormula;
	private String rightOtherFormula;
	private String leftField;
	private String rightField;
	private String abs;
	private String leftForm;
	private String rightForm;
	private Boolean leftAbsStatus;
	private Boolean rightAbsStatus;
	private String operator;
	private String operatorFormula;
	private String selectPosCode;
	private String selectField;
	private String msgError;
	/**
	 * Copied from the format on every validate() call and compared with the row's line number to
	 * detect the last row.
	 */
	private int totalRow;
	private Double maxPrecision;
	/**
	 * Kept across validate() calls on the same instance: true once a row with the selected pos
	 * code has been seen.
	 */
	private boolean posExist;
	/**
	 * When true, results are rounded to whole numbers; otherwise to two decimals.
	 */
	private Boolean roundFull;

	@XStreamOmitField
	private ReferenceService referenceService = null;

	public FormulaReaderValidationV1() {
		super();
	}

	public FormulaReaderValidationV1(String params) {
		super(params);
	}

	@Override
	public FormulaReaderValidationV1 initialized() {
		// Must run before validate(), which splits selectField, leftField and rightField and
		// relies on operatorFormula and msgError set here.
		leftFormula = getStringParameter("leftFormula");
		rightFormula = getStringParameter("rightFormula");
		leftOtherFormula = getStringParameter("leftOtherFormula");
		rightOtherFormula = getStringParameter("rightOtherFormula");
		leftField = getStringParameter("leftField");
		rightField = getStringParameter("rightField");
		operator = getStringParameter("operator");
		selectPosCode = getStringParameter("selectPosCode");
		selectField = getStringParameter("selectField");
		maxPrecision = getDoubleParameter("maxPrecision");
		msgError = getStringParameter("msgError");
		leftAbsStatus = getBooleanParameter("leftAbsStatus");
		rightAbsStatus = getBooleanParameter("rightAbsStatus");
		posExist = false;
		leftForm = getStringParameter("leftForm");
		rightForm = getStringParameter("rightForm");
		abs = getStringParameter("abs");
		roundFull = getBooleanParameter("roundFull");

		// Absent boolean parameters default to false, so the later unboxing in compareFormula()
		// and convertValue() always has a value.
		if (roundFull == null) {
			roundFull = false;
		}

		if (leftAbsStatus == null) {
			leftAbsStatus = false;
		}

		if (rightAbsStatus == null) {
			rightAbsStatus = false;
		}

		if (abs == null) {
			abs = null;
		}

		// Maps the operator code to the JavaScript operator placed between both sides, e.g. "lte"
		// becomes "<=" and "e" becomes "==".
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
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat formatData,
			ValidationResult result) {
		// The three pipe-separated lists are read in parallel: with selectField "3|4", leftField
		// "5|6" and rightField "7|8", the first comparison reports on field 3 and reads column 5
		// on the left and column 7 on the right, so leftField and rightField need at least as many
		// entries as selectField.
		String[] splitedSelectField = selectField.split("[|]");
		String[] splitedLeftField = leftField.split("[|]");
		String[] splitedRightField = rightField.split("[|]");
		// The second column of the split row holds the pos code; because contains() is used, any
		// pos code that contains selectPosCode matches.
		String posCode = result.rowSplited[1];
		totalRow = formatData.getTotalRow();
		int i = 0;
		if (posCode.contains(selectPosCode)) {
			for (String sConditionField : splitedSelectField) {
				try {
					compareFormula(result, formatData, formatData.getFields(), sConditionField, leftFormula,
							operatorFormula, rightFormula, Integer.parseInt(splitedLeftField[i]),
							Integer.parseInt(splitedRightField[i]));
				} catch (ScriptException e) {
					// A script failure for one field is printed and the remaining fields are still
					// compared.
					e.printStackTrace();
				}
				i++;
			}
			posExist = true;
		} else {
			if (posExist && result.lineNumber == 1) {
				posExist = false;
			}

			// Checked only on the last row, and only when that row itself does not match, since a
			// matching row takes the other branch.
			if (!posExist && result.lineNumber == totalRow) {
				result.errors.add(new ValidationError(null, ValidationErrorCode.E50_03_POS_MUST_EXIST, posExist,
						leftFormula));
			}
		}
	}

	/**
	 * Builds one side of the comparison as a number string from the given column: an "@" formula
	 * sums matching pos values and appends otherFormula, any other formula has its pos tokens
	 * replaced by values, and the expression is then evaluated and rounded by convertValue().
	 */
	private String readFormula(final SubmissionFormat formatData, final String formula, final String otherFormula,
			int indexLeft, String form) {
		Map<Integer, String> mapValues = new HashMap<Integer, String>();
		double result = 0;
		String stringValue = "";
		// Splits after each of - + * / ( ) @ # and before each of those except "@", so "@A+B"
		// gives "@", "A", "+", "B" and "A*(B)" gives "A", "*", "(", "B", ")".
		String[] formulas = formula.split("(?<=[-+*/()@#])|(?=[-+*/()#])");
		for (int i = 0; i < formulas.length; i++) {
			mapValues.put(i, formulas[i]);
		}

		// a leading "@" sums the values of every pos whose key contains one of the formula tokens
		if (mapValues.get(0).equals("@")) {
			// In the "@" case every token, operators included, is tried as a substring of each pos
			// key; blank values are skipped, a key adds its value at most once because of the
			// break, and a value that does not parse is skipped.
			mapValues.remove(0);
			for (Map.Entry<String, List<String>> entry : SubmissionFormat.mapPosValue.entrySet()) {
				for (String string : formulas) {
					if (entry.getKey().contains(string) && !entry.getValue().get(indexLeft).trim().equals("")) {
						try {
							result += Double.parseDouble(entry.getValue().get(indexLeft));

						} catch (NumberFormatException e) {
						}
						break;
					}
				}
			}
			// For example, a sum of 12.5 with otherFormula "/2" yields "12.5/2", which
			// convertValue() later evaluates to 6.25.
			stringValue = Double.toString(result);
			if (otherFormula != null) {
				stringValue = stringValue.concat(otherFormula);
			}
		} else {
			// Set when a pos value is present but does not parse as a number.
			boolean invalidValue = false;

			for (Map.Entry<Integer, String> entry : mapValues.entrySet()) {
				// A token that names a pos with a non-blank value becomes that value as a number.
				// Operators, brackets and numeric literals are kept. Every other token, including a
				// pos with a blank value, becomes "0.00".
				if (SubmissionFormat.mapPosValue.containsKey(entry.getValue())
						&& !SubmissionFormat.mapPosValue.get(entry.getValue()).get(indexLeft).replaceAll("\\s+", "")
								.equals("")) {
					String token = numericToken(SubmissionFormat.mapPosValue.get(entry.getValue()).get(indexLeft));
					if (token == null) {
						invalidValue = true;
					} else {
						entry.setValue(token);
					}
				}
				else if (SubmissionFormat.mapPosValue.containsKey(entry.getValue())
						&& !SubmissionFormat.mapPosValue.get(entry.getValue()).get(indexLeft).replaceAll("\\s+", "")
								.equals("")) {
					String token = numericToken(SubmissionFormat.mapPosValue.get(entry.getValue()).get(indexLeft));
					if (token == null) {
						invalidValue = true;
					} else {
						entry.setValue(token);
					}
				} else if (SubmissionFormat.mapPosValue.containsKey(entry.getValue())
						&& SubmissionFormat.mapPosValue.get(entry.getValue()).get(indexLeft).replaceAll("\\s+", "")
								.equals("")) {
					entry.setValue("0.00");
				}
				// jika tidak sesuai pada kondisi diatas, maka akan di isi 0
				else if (SubmissionFormat.mapPosValue.containsKey(entry.getValue())
						&& SubmissionFormat.mapPosValue.get(entry.getValue()).get(indexLeft).replaceAll("\\s+", "")
								.equals("")) {
					entry.setValue("0.00");
				} else if (!entry.getValue().matches("[-+*/()]") && !pattern.matcher(entry.getValue()).matches()) {
					entry.setValue("0.00");
				}

				// Each token, replaced or kept, is appended to rebuild the expression, e.g. "A-B"
				// with pos A valued 10 and pos B valued -5 becomes "10.0-(-5.0)".
				StringBuilder sb = new StringBuilder(stringValue);
				stringValue = sb.append(entry.getValue()).toString();
			}

			// an expression with a value that is not a number counts as zero
			if (invalidValue) {
				stringValue = "0";
			}
		}

		// If evaluation throws a null-pointer or number-format exception, the unevaluated string
		// is returned unchanged.
		try {
			StringBuilder sb = new StringBuilder(stringValue);
			stringValue = convertValue(sb.toString());

		} catch (NullPointerException e) {
		} catch (NumberFormatException e) {
		}

		return stringValue;
	}

	/**
	 * Normalises a pos value through Double, returning null when it is not a number; a result
	 * containing "-" is bracketed so it can follow an operator, e.g. "-5" gives "(-5.0)".
	 */
	private String numericToken(String value) {
		try {
			String text = Double.toString(Double.parseDouble(value.trim()));
			return text.contains("-") ? "(" + text + ")" : text;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Compares the two sides for one selected field and adds any errors to result; sAbsLeft is the
	 * index of the field the errors are reported on.
	 */
	private void compareFormula(ValidationResult result, SubmissionFormat formatData, List<SubmissionField> fields,
			String sAbsLeft, String leftFormula, String operatorFormula, String rightFormula, int indexLeft,
			int indexRight) throws ScriptException {
		ScriptEngineManager manager = new ScriptEngineManager();
		ScriptEngine engine = manager.getEngineByName("JavaScript");
		// msgError must hold two pipe-separated labels; "Total|Sum" with "==" gives the message
		// "Total = Sum".
		String[] msgSplited = msgError.split("[|]");
		String errorMessage = "";
		String operator = "";
		String sErrorMessage = "";
		Double leftFieldValueDouble = 0D;
		Double rightFieldValueDouble = 0D;
		if (operatorFormula.equals("==")) {
			operator = "=";
		} else {
			operator = operatorFormula;
		}
		errorMessage = msgSplited[0] + " " + operator + " " + msgSplited[1];

		String scriptLeftField = leftFormula;
		String scriptRightField = rightFormula;

		String leftFieldValueType = readFormula(formatData, scriptLeftField, leftOtherFormula, indexLeft, leftForm);
		String rightFieldValueType = readFormula(formatData, scriptRightField, rightOtherFormula, indexRight,
				rightForm);

		// An empty side means no value could be built, so no comparison is made.
		if (leftFieldValueType.trim().equals("") || rightFieldValueType.trim().equals("")) {
			return;
		}

		try {
			// Without the abs parameter, both sides are parsed as doubles, made absolute where the
			// matching status is true, and joined into an expression such as "100.0<=250.5"; a
			// false result adds E50_02_FORMULA with that expression.
			if (abs == null) {
				if (leftAbsStatus) {
					leftFieldValueDouble = Math.abs(Double.parseDouble(leftFieldValueType));
				} else {
					leftFieldValueDouble = Double.parseDouble(leftFieldValueType);
				}

				if (rightAbsStatus) {
					rightFieldValueDouble = Math.abs(Double.parseDouble(rightFieldValueType));
				} else {
					rightFieldValueDouble = Double.parseDouble(rightFieldValueType);
				}

				String scriptFormula = leftFieldValueDouble + operatorFormula + rightFieldValueDouble;

				boolean compared = (boolean) engine.eval(scriptFormula);
				if (!compared && operatorFormula.equals("==")) {
					result.errors.add(new ValidationError(fields.get(Integer.parseInt(sAbsLeft)),
							ValidationErrorCode.E50_02_FORMULA, scriptFormula, errorMessage));
				} else if (!compared && !operatorFormula.equals("==")) {
					result.errors.add(new ValidationError(fields.get(Integer.parseInt(sAbsLeft)),
							ValidationErrorCode.E50_02_FORMULA, scriptFormula, errorMessage));
				}
			} else {
				// With the abs parameter set, the side strings are joined unchanged; a side equal
				// to the text "null" is reported as a missing value, naming the first label for
				// the left side and the second for the right.
				if (!leftFieldValueType.equals("null") && !rightFieldValueType.equals("null")) {
					try {
						String scriptFormula = leftFieldValueType + operatorFormula + rightFieldValueType;

						boolean compared = (boolean) engine.eval(scriptFormula);
						if (!compared) {
							result.errors.add(new ValidationError(fields.get(Integer.parseInt(sAbsLeft)),
									ValidationErrorCode.E50_02_FORMULA, scriptFormula, errorMessage));
						}
					} catch (ScriptException e) {
						e.printStackTrace();
					}
				} else if (leftFieldValueType.equals("null")) {
					result.errors.add(new ValidationError(fields.get(Integer.parseInt(sAbsLeft)),
							ValidationErrorCode.E50_05_VALUE_NOT_FOUND, sErrorMessage, msgSplited[0]));
				} else {
					result.errors.add(new ValidationError(fields.get(Integer.parseInt(sAbsLeft)),
							ValidationErrorCode.E50_05_VALUE_NOT_FOUND, sErrorMessage, msgSplited[1]));
				}
			}
		} catch (ScriptException | NumberFormatException e) {
			// A parse or script failure is printed and adds no error.
			System.out.println("FAILED_COMPARE");
			e.printStackTrace();
		}
	}

	/**
	 * Evaluates an arithmetic expression with a JavaScript engine and returns it rounded half-up
	 * to two decimals, or to a whole number when roundFull is true; 2.345 gives "2.35", or "2.0"
	 * with roundFull.
	 */
	private String convertValue(String stringValue) {
		Double valDouble = null;
		Double result = null;
		ScriptEngineManager manager = new ScriptEngineManager();
		ScriptEngine engine = manager.getEngineByName("JavaScript");

		// an expression that cannot be evaluated counts as zero
		try {
			// The first evaluation only tests the expression: one that throws is replaced by "0",
			// so the second evaluation yields 0.
			valDouble = ((Number) engine.eval(stringValue)).doubleValue();
		} catch (ScriptException | NumberFormatException e_not_error) {
			stringValue = "0";
		}

		try {
			valDouble = ((Number) engine.eval(stringValue)).doubleValue();

			// Division by zero gives Infinity or NaN in JavaScript, e.g. "1/0"; both count as 0.
			if (valDouble.isNaN() || valDouble.isInfinite()) {
				valDouble = 0D;
			}
			if (roundFull) {
				result = BigDecimal.valueOf(valDouble).setScale(0, RoundingMode.HALF_UP).doubleValue();
			} else {
				result = BigDecimal.valueOf(valDouble).setScale(2, RoundingMode.HALF_UP).doubleValue();
			}
		} catch (ScriptException | NumberFormatException e) {
			System.out.println("FAILED_CONVERT");
			e.printStackTrace();
		}

		return result.toString();
	}

}
