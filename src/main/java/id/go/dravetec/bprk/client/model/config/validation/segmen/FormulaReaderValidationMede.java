/*
 * Checks a configured arithmetic comparison between pos values on rows whose pos code column
 * contains a configured code, and reports when no such row appears before the last line.
 * initialized must run first: it copies parameters into fields and maps the operator code to a
 * JavaScript comparison operator. validate runs once per row. For each selected column it calls
 * compareFormula, which builds both sides with readFormula. readFormula replaces pos codes with
 * values from the static SubmissionFormat.mapPosValue and evaluates the result through
 * convertValue, and compareFormula then evaluates the comparison with the JavaScript script
 * engine. posExist is carried between validate calls, so the missing-pos check depends on rows
 * arriving in line order.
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

@XStreamAlias("formulaReaderValidationMede")
public class FormulaReaderValidationMede extends MapParamSegmentValidation {

	/**
	 * Expression of pos codes, literal numbers, the operators + - * / and parentheses; a leading
	 * "@" turns it into a sum over matching pos codes instead.
	 */
	private String leftFormula;

	private String rightFormula;

	private String leftOtherFormula;

	private String rightOtherFormula;

	private String leftField;

	private String rightField;

	private Boolean leftAbsStatus;

	private Boolean rightAbsStatus;

	/**
	 * Short code e, ne, lt, lte, gt or gte, which initialized maps to operatorFormula.
	 */
	private String operator;

	private String operatorFormula;

	/**
	 * Looked for as a substring in the row's second split column; a row containing it triggers the
	 * comparison.
	 */
	private String selectPosCode;

	/**
	 * Column indexes separated by "|", e.g. "3|4" runs the comparison once for column 3 and once
	 * for column 4; each index also picks the field the error is reported against.
	 */
	private String selectField;

	/**
	 * Two labels separated by "|", joined around the operator to form the message of a failed
	 * comparison.
	 */
	private String msgError;

	@XStreamOmitField
	 private ReferenceService referenceService = null;
	
    /**
     * Line number at which the missing-pos error is raised, recomputed on each validate call as
     * the format's total row count minus one.
     */
    private int totalRow;
    
    /**
     * Largest absolute difference still accepted when an "==" check fails; null counts as zero.
     */
    private Double maxPrecision;

    private boolean posExist;
    
    /**
     * When true, convertValue rounds to whole numbers instead of two decimals.
     */
    private Boolean roundFull;

	public FormulaReaderValidationMede(){
		
	}
	
	public FormulaReaderValidationMede(String id) {
		super(id);
	}

	/**
	 * A missing operator makes the switch throw NullPointerException, and an unrecognised code
	 * leaves operatorFormula unchanged.
	 */
	@Override
	public FormulaReaderValidationMede initialized() {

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
		
		leftAbsStatus=getBooleanParameter("leftAbsStatus");
		rightAbsStatus=getBooleanParameter("rightAbsStatus");
		
		posExist=false;
		
		roundFull=getBooleanParameter("roundFull");
		if(roundFull==null){
			roundFull=false;
		}
		
		if(leftAbsStatus==null){
			leftAbsStatus=false;
		}
		
		if(rightAbsStatus==null){
			rightAbsStatus=false;
		}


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
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat format, ValidationResult validationResult) {

		// Each part must parse as an int, or Integer.parseInt throws NumberFormatException out of
		// validate.
		String[] splittedSelectField = selectField.split("[|]");
		String lineSelect = validationResult.rowSplited[1];
		double factor = Double.parseDouble(format.getValMIDelimiter());
		
		totalRow=format.getTotalRow().intValue()-1;
		
		// Substring match, so a selectPosCode of "12" also matches a row holding "123".
		if (lineSelect.contains(selectPosCode)) {

			int i = 0;
			Integer end = splittedSelectField.length - 1;
			for (int fieldIndex = 0; fieldIndex <= end; fieldIndex++) {
				String selectFieldMultiIndex = splittedSelectField[fieldIndex];
                int fieldId = Integer.parseInt(selectFieldMultiIndex);
                
                compareFormula(validationResult, format.getFields(), selectFieldMultiIndex,
                        valueIndex(format, fieldId),leftFormula, operatorFormula, rightFormula);
                
				i++;
			}
		posExist=true;
		} else {
			
			if (posExist==true && validationResult.lineNumber==1) {
				posExist=false;
			}
			
			if (posExist==false && validationResult.lineNumber==totalRow) {
				validationResult.errors.add(new ValidationError(null,
                        ValidationErrorCode.E50_03_POS_MUST_EXIST, posExist, leftFormula));
			}
			
		}

	}

	/**
	 * The index in a SubmissionFormat.mapPosValue list that holds the given column; the lists here keep
	 * every column at its own index.
	 */
	int valueIndex(SubmissionFormat format, int column) {
		return column;
	}

	/**
	 * Turns one side of the comparison into a number string for one column. The split makes each
	 * operator and parenthesis its own token, so "100-200" gives "100", "-", "200". Tokens that
	 * are pos codes become that pos's value at columnIndex, other tokens stay as written, and the
	 * joined text is evaluated by convertValue.
	 */
	String readFormula(String formula, Integer columnIndex) {

		Map<Integer, String> hasil = new HashMap<>();

		double resultPosValue = 0.00;
		String posCodeFinal = "";

		String[] splittedFormulas = formula.split("(?<=[-+*/()@])|(?=[-+*/()])");

		for (int i = 0; i < splittedFormulas.length; i++) {

			hasil.put(i, splittedFormulas[i]);
		}

		// "@" prefix: sum the column value of every pos whose code contains the given code
		if (hasil.get(0).equals("@")) {

			hasil.remove(0);

			for (Map.Entry<String, ? extends List<String>> entry : SubmissionFormat.mapPosValue.entrySet()) {

				// Keys match by substring and only the first code after "@" is used, so "@12" also
				// sums pos "123". A blank value counts as zero, and a non-numeric value throws
				// NumberFormatException to the caller.
				if (entry.getKey().contains(splittedFormulas[1])
						&& !entry.getValue().get(columnIndex).replaceAll("\\s+", "").equals("")) {
					resultPosValue = resultPosValue
							+ Double.parseDouble(entry.getValue().get(columnIndex));
				}

			}

			posCodeFinal = Double.toString(resultPosValue);

		} else {

			for (Map.Entry<Integer, String> pos : hasil.entrySet()) {

				// A negative value is wrapped in parentheses: with pos 100 worth 1500 and pos 200
				// worth -300, "100-200" becomes "1500-(-300)", giving 1800.0, instead of
				// "1500--300", which JavaScript rejects. A non-numeric value becomes "0".
				if (SubmissionFormat.mapPosValue.containsKey(pos.getValue())
						&& !SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex).replaceAll("\\s+", "").equals("")) {

					if (SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex).contains("-")
							&& isNumeric(SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex))) {

						pos.setValue("(" + SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex) + ")");

					} else
						 if(isNumeric(SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex))){
							pos.setValue(SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex));
					}else {
						pos.setValue("0");
					}

				}
				
				else if (SubmissionFormat.mapPosValue.containsKey(pos.getValue())
						&& !SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex).replaceAll("\\s+", "").equals("")) {

					if (SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex).contains("-")
							&& isNumeric(SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex))) {

						pos.setValue("(" + SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex) + ")");

					} else if (isNumeric(SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex))) {
						pos.setValue(SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex));
					} else {
						pos.setValue("0");
					}

				}

				else if (SubmissionFormat.mapPosValue.containsKey(pos.getValue())
						&& SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex).replaceAll("\\s+", "").equals("")) {

					// A blank value counts as zero.
					pos.setValue("0.00");
					
				}else if (SubmissionFormat.mapPosValue.containsKey(pos.getValue())
						&& SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex).replaceAll("\\s+", "").equals("")) {

					pos.setValue("0.00");
					
				}

				
				
				// Operators, literal numbers and unknown codes reach this point unchanged and are
				// copied as they are.
				posCodeFinal = posCodeFinal.concat(pos.getValue());
			}

		}

		// A NullPointerException from convertValue is caught and the unevaluated expression text
		// is returned; compareFormula then evaluates that text inside the comparison, and a
		// failure there becomes a formula error.
		try {

			
			if(posCodeFinal.equals("null") && posCodeFinal.isEmpty() && posCodeFinal == "") {
				
				posCodeFinal="0";
				
			}else {
				posCodeFinal = convertValue(posCodeFinal);
			}
			
			
		} catch (NullPointerException x) {
			
		}catch(NumberFormatException e) {
			
		}

		return posCodeFinal;

	}

	/**
	 * Evaluates "left operator right" for one selected column and adds E50_02_FORMULA against the
	 * field at that index when the check fails or throws. Example: left "100.0", right "100.02",
	 * "==" and maxPrecision 0.05: the engine returns false, but the gap of 0.02 is within 0.05, so
	 * no error is added.
	 */
	private void compareFormula(ValidationResult validationResult, List<SubmissionField> fields, String selectFieldMulti, Integer columnIndex, String leftFormula, String operatorFormula, String rightFormula) {

		ScriptEngineManager factory = new ScriptEngineManager();
		ScriptEngine engine = factory.getEngineByName("JavaScript");
		
		// msgError is read as "leftLabel|rightLabel". With fewer than two parts, the exception is
		// caught below and a formula error is recorded for this column.
		String[] errorMessageSplit = msgError.split("[|]");

		String operatorMessage = "";

		String posCodefinalLeft = "";
		String posCodeFinalRight = "";

		posCodefinalLeft = readFormula(leftFormula, columnIndex);
		posCodeFinalRight = readFormula(rightFormula, columnIndex);
		
		String evalString = posCodefinalLeft + operatorFormula + posCodeFinalRight;

		// A side equal to the text "null" skips the check without adding any error.
		if (!posCodefinalLeft.equals("null") && !posCodeFinalRight.equals("null")) {

			try {
				
			
				String operator=operatorFormula;
				
				
					
						// Labels "Total|Sum" with "==" give the message "Total = Sum"; other
						// operators appear as written, e.g. "Total <= Sum".
						if (operatorFormula.equals("==")) {
							operatorMessage = errorMessageSplit[0] + " " + "=" + " " + errorMessageSplit[1];
						} else {
							operatorMessage = errorMessageSplit[0] + " " + operatorFormula + " " + errorMessageSplit[1];
						}

					

					
					// A result that is not a Boolean throws ClassCastException, which the catch
					// below turns into a formula error.
					Boolean resultPosCode = ((Boolean) engine.eval(evalString));
					
					if (!resultPosCode && operator.equals("==")) {
						
						// A side that is still an expression text rather than a number throws
						// NumberFormatException here and is reported through the catch.
						double pos1= Double.parseDouble(posCodefinalLeft);
						double pos2= Double.parseDouble(posCodeFinalRight);
						
						if (Math.abs(pos1-pos2)>(maxPrecision == null ? 0 : maxPrecision)) {
							validationResult.errors.add(
									new ValidationError(fields.get(Integer.parseInt(selectFieldMulti)), ValidationErrorCode.E50_02_FORMULA, evalString, operatorMessage));
						}
							
						
					}else if (!resultPosCode && !operator.equals("==")) {
						
						
							
							validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectFieldMulti)),
									ValidationErrorCode.E50_02_FORMULA, evalString,  operatorMessage));
						
						
					}

				

			} catch (Exception e) {
				// Any failure, from the message labels, evaluation or parsing, adds the same
				// formula error for this column.
				System.out.println("FAILED_COMPARE");
				e.printStackTrace();
				validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectFieldMulti)),
						ValidationErrorCode.E50_02_FORMULA, evalString, operatorMessage));
			}

		}

	}

	
	/**
	 * True when Double.parseDouble accepts the text, which includes forms such as " 12 ", "1e3"
	 * and "NaN"; false for null.
	 */
	public static boolean isNumeric(String stringValue) {
	    if(stringValue == null)
	        return false;
	    try{
	        Double.parseDouble(stringValue);
	    } catch(NumberFormatException nfe) {
	       return false;
	    }
	    return true;

	}
	
	
	/**
	 * Evaluates an arithmetic text with the JavaScript engine and returns the result rounded half
	 * up, as a Double string. Empty text counts as "0", and a NaN or infinite result, e.g. from
	 * "5/0", becomes 0.0. Example: "10/3" gives "3.33", or "3.0" when roundFull is set.
	 */
	private String convertValue(String posCode) {
		
		Double posCodefinal = null;

		// create a JavaScript engine
		ScriptEngineManager mgr = new ScriptEngineManager();
		ScriptEngine engine = mgr.getEngineByName("JavaScript");
		
		try {
			
			if (posCode.isEmpty() ) {
				posCode = "0";
			}
			
			// evaluate JavaScript code from String
			Number constResult = (Number) engine.eval(posCode);

			Double parseDecimal = constResult.doubleValue();

			if (parseDecimal.isNaN() || parseDecimal.isInfinite()) {
				
				parseDecimal = 0.0;
				
			}
			// BigDecimal.valueOf goes through the double's decimal string, so 2.675 rounds up to
			// 2.68.
			if(!this.roundFull){
				posCodefinal = BigDecimal.valueOf(parseDecimal.doubleValue()).setScale(2, RoundingMode.HALF_UP).doubleValue();
			}
			else {
				posCodefinal = BigDecimal.valueOf(parseDecimal.doubleValue()).setScale(0, RoundingMode.HALF_UP).doubleValue();
			}
			

		} catch (ScriptException | NumberFormatException e) {
			System.out.println("FAILED_CONVERT");
			e.printStackTrace();
		}

		// When evaluation threw, posCodefinal is still null, so this line throws the
		// NullPointerException that readFormula catches.
		return posCodefinal.toString();
		
	}

}
