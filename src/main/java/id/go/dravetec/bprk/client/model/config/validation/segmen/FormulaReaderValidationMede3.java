/*
 * Checks rows whose pos code contains a configured code: a left arithmetic formula over pos values
 * must compare to a right formula under a configured operator, and a missing pos is reported at
 * the last row. initialized() copies the parameters into fields and turns the operator code into a
 * JavaScript comparison, so it must run before validate(). validate() calls compareFormula once
 * per selected field. compareFormula builds each side with readFormula and evaluates the
 * comparison with a JavaScript ScriptEngine, while convertValue evaluates and rounds each side's
 * arithmetic. posExist carries over between validate calls, so rows must be validated in line
 * order.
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

@XStreamAlias("formulaReaderValidationMede3")
public class FormulaReaderValidationMede3 extends MapParamSegmentValidation {
	
	public FormulaReaderValidationMede3() {
	}

	public FormulaReaderValidationMede3(String fieldId) {
		super(fieldId);
	}
	/**
	 * Matches a plain decimal literal such as "-12.5"; readFormula keeps tokens that match it and
	 * replaces other non-operator tokens that are not pos codes with "0.00".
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
	private int totalRow;
	private Double maxPrecision;
	private boolean posExist;
	private Boolean roundFull;
	
	@XStreamOmitField
	private ReferenceService referenceService = null;

	@Override
	public FormulaReaderValidationMede3 initialized() {
		leftFormula = getStringParameter("leftFormula");
		rightFormula = getStringParameter("rightFormula");
		leftOtherFormula = getStringParameter("leftOtherFormula");
		rightOtherFormula = getStringParameter("rightOtherFormula");
		leftField = getStringParameter("leftField");
		rightField = getStringParameter("rightField");
		operator = getStringParameter("operator");
		selectPosCode = getStringParameter("selectPosCode");
		selectField =  getStringParameter("selectField");
		maxPrecision = getDoubleParameter("maxPrecision");
		msgError = getStringParameter("msgError");
		leftAbsStatus = getBooleanParameter("leftAbsStatus");
		rightAbsStatus = getBooleanParameter("rightAbsStatus");
		posExist = false;
		leftForm = getStringParameter("leftForm");
		rightForm = getStringParameter("rightForm");
		abs = getStringParameter("abs");
		roundFull = getBooleanParameter("roundFull");
		// Missing boolean flags default to false, so results are rounded to two decimals and
		// neither side is made absolute unless configured.
		if (roundFull == null) {roundFull = false; }
		if (leftAbsStatus == null) {leftAbsStatus = false; }
		if (rightAbsStatus == null) {rightAbsStatus = false; }
		if (abs == null) {abs = null; }
		
		// The operator code becomes a JavaScript comparison that compareFormula puts between the
		// two values, e.g. "gte" gives "80.0>=50.0"; a code outside these six leaves
		// operatorFormula unset.
		switch (operator) {
			case "e":  operatorFormula = "=="; break;
			case "ne": operatorFormula = "!="; break;
			case "lt": operatorFormula = "<" ; break;
			case "lte":operatorFormula = "<="; break;
			case "gt": operatorFormula = ">" ; break;
			case "gte":operatorFormula = ">="; break;
		}
		return this;
	}
	

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat submissionFormat, ValidationResult validationResult) {
		
		String[] splitSelectField = null;
		String[] splitLeftField = null;
		String[] splitRightField = null;
		
		// selectField, leftField and rightField are parallel "|"-separated lists: the i-th
		// selected field index is checked with the i-th left and right column indexes, so
		// leftField and rightField need at least as many entries as selectField.
		splitSelectField = selectField.split("[|]");
		splitLeftField = leftField.split("[|]");
		splitRightField = rightField.split("[|]");
		// Column 1 of the split row holds the pos code; a substring match against selectPosCode
		// decides whether this row is checked.
		String posCode = validationResult.rowSplited[1];
		totalRow = submissionFormat.getTotalRow();
		int i = 0;
		
		if (posCode.contains(selectPosCode)) {
			for (String temp : splitSelectField) {
				try {
					compareFormula(validationResult, submissionFormat, submissionFormat.getFields(), temp, leftFormula, operatorFormula, rightFormula, Integer.parseInt(splitLeftField[i]), Integer.parseInt(splitRightField[i]));
				} catch (ScriptException e) {
					// A failed comparison is only printed, so the remaining selected fields are
					// still checked.
					e.printStackTrace();
				}
				i++;
			}
			posExist = true;
		} else {
			if (posExist && validationResult.lineNumber == 1) { posExist = false; }
			// On the last row, if no matching row has set posExist, one E50_03_POS_MUST_EXIST
			// error is added; a matching last row takes the other branch and adds none.
			if (!posExist && validationResult.lineNumber == totalRow) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_03_POS_MUST_EXIST, posExist, leftFormula));
			}
		}
	}
	
	
	/**
	 * Turns one formula into a number string for column i; rightFormula here is the suffix
	 * (leftOtherFormula or rightOtherFormula) appended only in sum mode, and an empty result tells
	 * compareFormula to skip the field.
	 */
	private String readFormula(SubmissionFormat submissionFormat, String formula, String rightFormula, int i, String form) {
		
		Map<Integer, String> splitMapFormula = new HashMap<Integer, String>();
		double hasil = 0.0;
		String hasilString ="";
		
		// Splits after each operator, parenthesis, "@" or "#", and before each operator,
		// parenthesis or "#", so "A+(B-C)" gives A, +, (, B, -, C, ) and "@A" gives @, A.
		String[] splitFormula = formula.split("(?<=[-+*/()@#])|(?=[-+*/()#])");
		for (int j = 0; j < splitFormula.length; j++) {
			splitMapFormula.put(j, splitFormula[j]);
		}
		// A leading "@" switches to summing. Each pos whose code contains any token adds its value
		// once. Blank or non-numeric values are skipped.
		if (splitMapFormula.get(0).equals("@")) {
			splitMapFormula.remove(0);
			for (Map.Entry<String, List<String>> pos : submissionFormat.mapPosValue.entrySet()) {
				for (String s : splitFormula) {
					// Example: with pos values A=100 and B=50, formula "@A+B" sums 150.0, provided
					// no pos code contains "@" or "+".
					if (pos.getKey().contains(s) && !pos.getValue().get(i).trim().equals("")) {
						try {
							hasil += Double.parseDouble(pos.getValue().get(i));
							break;
						}catch(NumberFormatException nfe){}
					}
				}
			}
			// The sum becomes text such as "150.0", and a configured suffix such as "*2" is
			// appended, so evaluation gives 300.0.
			hasilString = Double.toString(hasil);
			if (rightFormula != null) {
				hasilString = hasilString.concat(rightFormula);
			}
		} else {
			try {
			// Tokens are replaced in place and joined back in key order, which HashMap yields for
			// these small Integer keys; any other order would scramble the expression.
			for (Map.Entry<Integer, String> pos : splitMapFormula.entrySet()) {
				if (submissionFormat.mapPosValue.containsKey(pos.getValue()) && !submissionFormat.mapPosValue.get(pos.getValue()).get(i).replaceAll("\\s+", "").equals("")) {
					String numeric = numericLiteral(submissionFormat.mapPosValue.get(pos.getValue()).get(i));
					// Negative values are put in parentheses so that "A-B" with A=10 and B=-5
					// becomes "10-(-5)" rather than "10--5", which does not parse as a
					// subtraction.
					if (numeric.contains("-")) {
						pos.setValue("(" + numeric + ")");
					} else {
						pos.setValue(numeric);
					}
					
				}
				else if (submissionFormat.mapPosValue.containsKey(pos.getValue()) && !submissionFormat.mapPosValue.get(pos.getValue()).get(i).replaceAll("\\s+", "").equals("")) {
					String numeric = numericLiteral(submissionFormat.mapPosValue.get(pos.getValue()).get(i));
					if (numeric.contains("-")) {
						pos.setValue("(" + numeric + ")");
					} else {
						pos.setValue(numeric);
					}
					
				}
				else if (submissionFormat.mapPosValue.containsKey(pos.getValue()) &&
						submissionFormat.mapPosValue.get(pos.getValue()).get(i).replaceAll("\\s+", "").equals("")) {
					// A pos that is present but blank at index i counts as zero.
					pos.setValue("0.00");
				}
				else if (submissionFormat.mapPosValue.containsKey(pos.getValue()) && 
						submissionFormat.mapPosValue.get(pos.getValue()).get(i).replaceAll("\\s+", "").equals("")) {
					pos.setValue("0.00");
				}
				else if (!pos.getValue().matches("[-+*/()]") && !pattern.matcher(pos.getValue()).matches()) {
					pos.setValue("0.00");
				}
				hasilString = hasilString.concat(pos.getValue());
			}
			} catch (NumberFormatException nfe) {
				// numericLiteral throws on a non-numeric pos value; the empty result makes
				// compareFormula skip this field.
				return "";
			}
		}
		// When convertValue fails with a null result, the NullPointerException is swallowed here
		// and the unevaluated expression text is returned.
		try
		{
			StringBuilder sb = new StringBuilder(hasilString);
			hasilString = convertValue(sb.toString());
		}
		catch (NullPointerException | NumberFormatException npnfe) {}
		
		return hasilString;

	}

	
	/**
	 * Checks one selected field. selectField must be an integer index into fields, leftI and
	 * rightI pick the column in each pos value list, and msgError must hold two "|"-separated
	 * labels, printed as "label0 op label1".
	 */
	private void compareFormula(ValidationResult validationResult, SubmissionFormat submissionFormat, List<SubmissionField> fields, String selectField, String leftFormula, String operatorFormula, String rightFormula, int leftI, int rightI) throws ScriptException {
		
		ScriptEngine javascriptExpressionEngine = new ScriptEngineManager().getEngineByName("JavaScript");
		String hasilCompare, leftFormulaPrint;
		String[] splitMsgError = msgError.split("[|]");
		String msgFailure = "";
		String msgErrorPrint = splitMsgError[0] + " " + operatorFormula + " " + splitMsgError[1];
		Double leftValue = 0.0;
		Double rightValue = 0.0;
		leftFormulaPrint = readFormula(submissionFormat, leftFormula, leftOtherFormula, leftI, leftForm);
		hasilCompare = readFormula(submissionFormat, rightFormula, rightOtherFormula, rightI, rightForm);
		
		// If either side came back empty, nothing is reported for this field.
		if (!leftFormulaPrint.trim().equals("") && !hasilCompare.trim().equals(""))
		{
			try {
					// Without the abs parameter, both sides are parsed as doubles, optionally made
					// absolute, and compared; e.g. left -80.0 with leftAbsStatus, right 50.0 and
					// "gte" evaluates "80.0>=50.0" to true.
					if (abs == null) {
						Double leftInput = null;
						Double rightInput = null;
						
						if (leftAbsStatus) {
							leftInput = Math.abs(Double.parseDouble(leftFormulaPrint));
						} else {
							leftInput = Double.parseDouble(leftFormulaPrint);
						}
						
						if (rightAbsStatus) {
							rightInput = Math.abs(Double.parseDouble(hasilCompare));
						} else {
							rightInput = Double.parseDouble(hasilCompare);
						}
	
						String formula = leftInput + operatorFormula + rightInput;
						boolean signCompareBool = (boolean) javascriptExpressionEngine.eval(formula);
						// A left value of 0 skips reporting, because a parsed selectField equals
						// itself for any ordinary number, which leaves only the nonzero test.
						if (Double.parseDouble(selectField) != Double.parseDouble(selectField) || leftInput != 0) {
							if (!signCompareBool && operatorFormula.equals("==")) {
								validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_02_FORMULA, formula, msgErrorPrint));
							}
							else if (!signCompareBool && !operatorFormula.equals("==")) {
								validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_02_FORMULA, formula, msgErrorPrint));
							}
						}
					} else {
						// With abs set, the raw strings are compared directly, and a side whose
						// text is "null" is reported as E50_05_VALUE_NOT_FOUND with that side's
						// label.
						if (leftFormulaPrint.equals("null") || hasilCompare.equals("null")) {
							if(leftFormulaPrint.equals("null"))
								validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_05_VALUE_NOT_FOUND, msgFailure, splitMsgError[0]));
							else
								validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_05_VALUE_NOT_FOUND, msgFailure, splitMsgError[1]));
						} else {
							try {
								String formula = leftFormulaPrint + operatorFormula + hasilCompare;
								if (!(boolean) javascriptExpressionEngine.eval(formula)) {
									validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_02_FORMULA, formula, msgErrorPrint));
								}
							} catch (ScriptException e) {
								e.printStackTrace();
							}
						}
					} 
			} catch (ScriptException | NumberFormatException npnfe) {
				// A side that is not a number, or an expression the engine rejects, is only
				// printed and adds no error.
				System.out.println("FAILED_COMPARE");
				npnfe.printStackTrace();
			}
		}
	}

	/**
	 * Writes a pos value without exponent notation, e.g. "1E+3" becomes "1000", so the expression
	 * gets a plain literal; non-numeric text throws NumberFormatException.
	 */
	private String numericLiteral(String value) {
		return new BigDecimal(value.trim()).toPlainString();
	}

	/**
	 * Evaluates the arithmetic text with a new JavaScript engine and rounds HALF_UP, to a whole
	 * number when roundFull is set and otherwise to two decimals, e.g. "2/3" gives 0.67.
	 */
	private String convertValue(String formula) {
		Double result = null;
		Object hasil = null;
		ScriptEngine javascriptExpressionEngine = new ScriptEngineManager().getEngineByName("JavaScript");
		try {
			hasil = javascriptExpressionEngine.eval(formula);
			result = ((Number)hasil).doubleValue();
			// Division by zero yields Infinity, or NaN for 0/0, and either is treated as 0.0.
			if (result.isNaN() || result.isInfinite()) {
				result = 0.0;
			}
			if (roundFull) {
				result = BigDecimal.valueOf(result).setScale(0, RoundingMode.HALF_UP).doubleValue();
			} else {
				result = BigDecimal.valueOf(result).setScale(2, RoundingMode.HALF_UP).doubleValue();
			}
		} catch (ScriptException | NumberFormatException npnfe) {
			System.out.println("FAILED_CONVERT");
			npnfe.printStackTrace();
		}
		
		// After a ScriptException, result is still null here, so toString throws a
		// NullPointerException, which readFormula catches.
		return result.toString();
	}
}
