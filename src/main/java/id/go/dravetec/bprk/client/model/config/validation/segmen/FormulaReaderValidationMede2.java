/*
 * Checks a configured comparison on rows whose pos code column contains a configured code. For
 * each selected column, the left side is read from one column and the right side from another,
 * using three "|"-separated lists read in step. initialized must run first to copy parameters into
 * fields and map the operator code to a JavaScript operator. validate, called once per row, hands
 * each matching row's columns to compareFormula. compareFormula builds both sides with readFormula
 * over the static SubmissionFormat.mapPosValue, reduces them with convertValue and evaluates the
 * comparison with the JavaScript engine. The abs parameter chooses between a numeric check, with
 * optional absolute values and a tolerance, and a check of the raw results that also reports
 * "null" sides.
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

@XStreamAlias("formulaReaderValidationMede2")
public class FormulaReaderValidationMede2 extends MapParamSegmentValidation {

	private Pattern pattern = Pattern.compile("-?\\d+(\\.\\d+)?");

	private String leftFormula;

	private String rightFormula;

	/**
	 * Text appended after an "@" sum before evaluation: a sum of 150.0 with "*2" gives "150.0*2",
	 * which evaluates to 300.0.
	 */
	private String leftOtherFormula;

	private String rightOtherFormula;

	/**
	 * Column indexes separated by "|", read in step with selectField: the i-th left column feeds
	 * the left side for the i-th selected column.
	 */
	private String leftField;

	/**
	 * Column indexes for the right side, paired by position with selectField in the same way.
	 */
	private String rightField;
	
	/**
	 * Null selects the numeric comparison in compareFormula; any value selects comparison of the
	 * raw side results, without absolute values or tolerance.
	 */
	private String abs;

	private String leftForm;
	
	private String rightForm;
	
	private Boolean leftAbsStatus;

	private Boolean rightAbsStatus;

	private String operator;

	private String operatorFormula;

	/**
	 * Looked for as a substring in the row's second split column; a row containing it triggers the
	 * comparison.
	 */
	private String selectPosCode;

	private String selectField;

	private String msgError;

	@XStreamOmitField
	 private ReferenceService referenceService = null;
	
    /**
     * Line number at which the missing-pos error is raised: the format's total row count as it
     * stands.
     */
    private int totalRow;
    
    /**
     * Tolerance for a failed "==" in the numeric comparison; it is unboxed there, so it must be
     * set when abs is absent and the operator is "e".
     */
    private Double maxPrecision;

    private boolean posExist;
    
    /**
     * When true, convertValue keeps three decimals instead of two.
     */
    private Boolean roundFull;

	public FormulaReaderValidationMede2(){
		
	}
	
	public FormulaReaderValidationMede2(String id) {
		super(id);
	}

	/**
	 * A missing operator makes the switch throw NullPointerException, and an unrecognised code
	 * leaves operatorFormula unchanged.
	 */
	@Override
	public FormulaReaderValidationMede2 initialized() {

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
		leftForm=getStringParameter("leftForm");
		rightForm=getStringParameter("rightForm");
		abs=getStringParameter("abs");
		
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
		
		if (abs == null) {
			
			abs = null;
			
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

		// The three lists are walked together, so leftField and rightField need at least as many
		// parts as selectField, and each part must be an int.
		String[] splittedSelectField = selectField.split("[|]");
		
		String[] splittedSelectLeftField = leftField.split("[|]");
		
		String[] splittedSelectRightField = rightField.split("[|]");
		
		String lineSelect = validationResult.rowSplited[1];
		
		
		totalRow=format.getTotalRow();
		
		int i=0;
		
		if (lineSelect.contains(selectPosCode)) {
			for (String selectFieldMultiIndex : splittedSelectField) {
                
				try {
					
					compareFormula(validationResult, format,format.getFields(), selectFieldMultiIndex,
	                        leftFormula, operatorFormula, rightFormula,Integer.parseInt(splittedSelectLeftField[i]),Integer.parseInt(splittedSelectRightField[i]));
				} catch (ScriptException e) {
					// A ScriptException for one column is printed, and the loop goes on with the
					// next column.
					e.printStackTrace();
				}
                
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
	 * Builds one side for the given column. The split also makes "#" its own token. Tokens that
	 * are pos codes become that pos's value at columnIndex: negative numbers in parentheses so a
	 * subtraction never yields "--", non-numeric values "0" and blank values "0.00". Other tokens
	 * stay as written, and the joined text is evaluated by convertValue.
	 */
	private String readFormula(SubmissionFormat format, String formula,String otherFormula, int columnIndex, String form) {

		Map<Integer, String> hasil = new HashMap<>();

		double resultPosValue = 0.00;
		String posCodeFinal = "";

		String[] splittedFormulas = formula.split("(?<=[-+*/()@#])|(?=[-+*/()#])");
		
		

		for (int i = 0; i < splittedFormulas.length; i++) {

			hasil.put(i, splittedFormulas[i]);
		}

		// "@" prefix: sum the non-blank column values of every pos whose code contains one of the formula parts
		if (hasil.get(0).equals("@")) {

			hasil.remove(0);

			for (Map.Entry<String, ? extends List<String>> entry : SubmissionFormat.mapPosValue.entrySet()) {
				
				  // Each pos key is tested against every token, including "@" and operators, and
				  // is added once if it contains any of them. Example: "@12+13" with pos "1213" worth 5
				  // gives 5. Blank and non-numeric values are skipped.
				  for (String entree : splittedFormulas) {
				  if(entry.getKey().contains(entree) && !(entry.getValue().get(columnIndex).trim().equals(""))) {
				  
				  try {
				  
				  resultPosValue = resultPosValue +
				  Double.parseDouble(entry.getValue().get(columnIndex));
				  break;
				  
				  
				  }catch(NumberFormatException e) {
				  
				  
				  }
				  
				  } }
				 
			}

			posCodeFinal = Double.toString(resultPosValue);

			if (otherFormula != null) {

				posCodeFinal = posCodeFinal.concat(otherFormula);

			}

		} else {

			for (Map.Entry<Integer, String> pos : hasil.entrySet()) {

				if (SubmissionFormat.mapPosValue.containsKey(pos.getValue())
						&& !SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex).replaceAll("\\s+", "").equals("")) {

					if (SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex).contains("-")
							&& FormulaReaderValidationMede.isNumeric(SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex))) {

						pos.setValue("(" + SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex) + ")");

					} else if (FormulaReaderValidationMede.isNumeric(SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex))) {
						pos.setValue(SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex));
					} else {
						pos.setValue("0");
					}

				}
				
				else if (SubmissionFormat.mapPosValue.containsKey(pos.getValue())
						&& !SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex).replaceAll("\\s+", "").equals("")) {

					if (SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex).contains("-")
							&& FormulaReaderValidationMede.isNumeric(SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex))) {

						pos.setValue("(" + SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex) + ")");

					} else if (FormulaReaderValidationMede.isNumeric(SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex))) {
						pos.setValue(SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex));
					} else {
						pos.setValue("0");
					}

				}

				else if (SubmissionFormat.mapPosValue.containsKey(pos.getValue())
						&& SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex).replaceAll("\\s+", "").equals("")) {

					pos.setValue("0.00");
					
				}else if (SubmissionFormat.mapPosValue.containsKey(pos.getValue())
						&& SubmissionFormat.mapPosValue.get(pos.getValue()).get(columnIndex).replaceAll("\\s+", "").equals("")) {

					pos.setValue("0.00");
					
				}

				
				
				// Example: "100+200" with pos 100 worth 1500 and pos 200 worth -300 becomes
				// "1500+(-300)", which convertValue turns into "1200.0".
				posCodeFinal = posCodeFinal.concat(pos.getValue());
			}

		}

		try {

			StringBuilder sb = new StringBuilder(posCodeFinal);
			
			// If evaluation fails, the NullPointerException from convertValue is caught here and
			// the unevaluated expression is returned. It then fails to parse in compareFormula,
			// which records a validation error when abs is not set.
			posCodeFinal = convertValue(sb.toString());
			
			
		} catch (NullPointerException x) {
			
		}catch(NumberFormatException e) {
			
		}

		return posCodeFinal;

	}

	/**
	 * Reads the left side from column leftField and the right side from column rightField, checks
	 * them with operatorFormula and records any error against the field at selectFieldMulti. When
	 * either side is blank after trimming, nothing is checked.
	 */
	private void compareFormula(ValidationResult validationResult, SubmissionFormat format, List<SubmissionField> fields, String selectFieldMulti, String leftFormula2, String operatorFormula, String rightFormula2,int leftField, int rightField) throws ScriptException {

		ScriptEngineManager factory = new ScriptEngineManager();
		ScriptEngine engine = factory.getEngineByName("JavaScript");
		
		String[] errorMessageSplit = msgError.split("[|]");

		String operatorMessage = "";

		String posCodefinalLeft = "";
		String posCodeFinalRight = "";
		
		String calculateFormula="";
		
		// msgError must hold two "|"-separated labels; this runs outside any try, so fewer parts
		// throw ArrayIndexOutOfBoundsException out of compareFormula.
		if (operatorFormula.equals("==")) {
			operatorMessage = errorMessageSplit[0] + " " + "=" + " " + errorMessageSplit[1];
		} else {
			operatorMessage = errorMessageSplit[0] + " " + operatorFormula + " " + errorMessageSplit[1];
		}

		posCodefinalLeft = readFormula(format, leftFormula2, leftOtherFormula,leftField, leftForm);
		
		posCodeFinalRight = readFormula(format, rightFormula2, rightOtherFormula, rightField, rightForm);
		
		
		if (!posCodefinalLeft.trim().equals("") && !posCodeFinalRight.trim().equals("")) {

			try {
				
				
				if (abs==null) {
					
					Double valueLeftInt = 0.00;
					Double valueRightInt = 0.00;
					
					
					// Example: left "-120.0" with leftAbsStatus becomes 120.0; right "120.004"
					// gives "120.0==120.004", which is false, but with maxPrecision 0.01 the gap
					// of 0.004 adds no error.
					if (leftAbsStatus) {
						valueLeftInt = Math.abs(Double.parseDouble(posCodefinalLeft));
						
					}else {
						valueLeftInt = Double.parseDouble(posCodefinalLeft);
						
					}
					
					
					if (rightAbsStatus) {
						valueRightInt = Math.abs(Double.parseDouble(posCodeFinalRight));
					}else {
						valueRightInt = Double.parseDouble(posCodeFinalRight);
					}
					
					
					// Double's toString builds the text, e.g. -5.0 and 3.0 with "<" give
					// "-5.0<3.0".
					calculateFormula = valueLeftInt + operatorFormula + valueRightInt;
					
					
					Boolean resultPosCode = ((Boolean) engine.eval(calculateFormula));
					
					if (!resultPosCode && operatorFormula.equals("==")) {
						
						
						
						if (Math.abs(valueLeftInt-valueRightInt)>maxPrecision) {
							validationResult.errors.add(
									new ValidationError(fields.get(Integer.parseInt(selectFieldMulti)), ValidationErrorCode.E50_02_FORMULA, calculateFormula, operatorMessage));
						}
							
						
					}else if (!resultPosCode && !operatorFormula.equals("==")) {
						
						
							
							validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectFieldMulti)),
									ValidationErrorCode.E50_02_FORMULA, calculateFormula,  operatorMessage));
						
						
					}
					
				}else {
					
					// Raw side results are compared as text; a side equal to "null" instead gets
					// E50_05_VALUE_NOT_FOUND, naming its label from msgError.
					if (!posCodefinalLeft.equals("null") && !posCodeFinalRight.equals("null")) {

						try {
							
							String operator=operatorFormula;
							
							calculateFormula = posCodefinalLeft + operator + posCodeFinalRight;
							
							Boolean resultPosCode = ((Boolean) engine.eval(calculateFormula));
							
							// No tolerance on this path: any false result, even for "==", adds
							// E50_02_FORMULA.
							if (!resultPosCode) {									
									
									validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectFieldMulti)),
											ValidationErrorCode.E50_02_FORMULA, calculateFormula,  operatorMessage));
									
								
								
							}

						} catch (ScriptException e) {
							// An evaluation failure on this path is only printed; no error is
							// added.
							e.printStackTrace();
						}

					}else {
						

						if (posCodefinalLeft.equals("null")) {

							validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectFieldMulti)),
									ValidationErrorCode.E50_05_VALUE_NOT_FOUND, "", errorMessageSplit[0]));
							
						} else {

							validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectFieldMulti)),
									ValidationErrorCode.E50_05_VALUE_NOT_FOUND, "",  errorMessageSplit[1]));
							
						}
						
						
						
					}
					
				}
				
				

			} catch (ScriptException | NumberFormatException e) {
				// Reached when a side does not parse as a number or the numeric evaluation fails;
				// the raw side texts are reported as the formula.
				System.out.println("FAILED_COMPARE");
				e.printStackTrace();
				validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectFieldMulti)),
						ValidationErrorCode.E50_02_FORMULA, posCodefinalLeft + operatorFormula + posCodeFinalRight, operatorMessage));
			}

		}

	}


	
	/**
	 * Runs the text through the JavaScript engine, turns a NaN or infinite result into 0.0 and
	 * rounds half up to two decimals, or three when roundFull is set. Example: "10/3" gives
	 * "3.33", or "3.333" with roundFull.
	 */
	private String convertValue(String posCode) {
		
		Double posCodefinal = null;

		// create a JavaScript engine
		ScriptEngineManager mgr = new ScriptEngineManager();
		ScriptEngine engine = mgr.getEngineByName("JavaScript");
		
		try {
			
			// evaluate JavaScript code from String
			Number constResult = (Number) engine.eval(posCode);

			Double parseDecimal = constResult.doubleValue();

			if (parseDecimal.isNaN() || parseDecimal.isInfinite()) {
				
				parseDecimal = 0.0;
				
			}
			if(!this.roundFull){
				posCodefinal = BigDecimal.valueOf(parseDecimal.doubleValue()).setScale(2, RoundingMode.HALF_UP).doubleValue();
			}
			else {
				posCodefinal = BigDecimal.valueOf(parseDecimal.doubleValue()).setScale(3, RoundingMode.HALF_UP).doubleValue();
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
