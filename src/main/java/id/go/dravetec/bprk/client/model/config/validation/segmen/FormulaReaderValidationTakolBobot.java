/*
 * Checks that a category letter A to D read for a selected pos agrees with the size of an amount
 * read from other columns of the same pos. initialized() loads the configuration parameters once,
 * and validate() then runs for each row in line order. On rows whose pos column contains
 * selectPosCode, it runs compareFormula once per entry of selectField. compareFormula builds each
 * side with readFormula, which either sums pos values or substitutes them into an arithmetic
 * expression that convertValue evaluates with the JavaScript engine. The posExist flag is kept
 * across rows so the last row can report a pos that never appeared.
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
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

/**
 * <b>Validasi kategori (A-D) pada pos terpilih</b><br>
 * Kategori pada sisi kiri formula dibandingkan dengan batas nilai pada sisi kanan formula.
 */
@XStreamAlias("formulaReaderValidationTakolBobot")
public class FormulaReaderValidationTakolBobot extends MapParamSegmentValidation {
	/**
	 * Matches a plain signed decimal such as "-12.5" or "7"; readFormula keeps tokens of this
	 * shape instead of turning them into "0.00".
	 */
	private Pattern pattern = Pattern.compile("-?\\d+(\\.\\d+)?");
	/**
	 * A leading "@" in a formula switches readFormula into summing mode; otherwise tokens are
	 * substituted pos by pos.
	 */
	private String leftFormula;
	private String rightFormula;
	/**
	 * Appended after the sum in "@" mode, so a value such as "/2" turns a sum of 150 into
	 * "150.0/2".
	 */
	private String leftOtherFormula;
	private String rightOtherFormula;
	/**
	 * "|"-separated column indices paired by position with selectField: entry i is the column read
	 * for the left side of the i-th comparison.
	 */
	private String leftField;
	private String rightField;
	private String abs;
	private String leftForm;
	private String rightForm;
	
	private Boolean leftAbsStatus;
	private Boolean rightAbsStatus;
	private String operator;
	private String operatorFormula;
	/**
	 * Substring searched for in the row's second column to decide whether the row is the selected
	 * pos.
	 */
	private String selectPosCode;
	/**
	 * "|"-separated indices into the submission's field list; each starts one comparison and names
	 * the field an error is attached to.
	 */
	private String selectField;
	/**
	 * Needs two "|"-separated parts, which become the error label "first = second".
	 */
	private String msgError;
	
	/**
	 * Refreshed from the format on every validate call; the row whose lineNumber equals it is
	 * treated as the last.
	 */
	private int totalRow;
	private Double maxPrecision;
	/**
	 * Carries across rows: set when a selected row is seen, cleared on a non-matching first line,
	 * checked on the last line.
	 */
	private boolean posExist;
	/**
	 * True rounds evaluated results to whole numbers, false to two decimals.
	 */
	private Boolean roundFull;

	
	
	/**
	 * Excluded from XStream serialization, so it is not read from the configuration XML.
	 */
	@XStreamOmitField
	private ReferenceService referenceService = null;
	
	public FormulaReaderValidationTakolBobot() {
	}

	public FormulaReaderValidationTakolBobot(String rawValue) {
		super(rawValue);
	}

	/**
	 * Must run before validate, which splits selectField, leftField, rightField and msgError
	 * without null checks; missing Boolean flags default to false.
	 */
	@Override
	public FormulaReaderValidationTakolBobot initialized() {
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
		posExist=false;
		leftForm = getStringParameter("leftForm");
		rightForm = getStringParameter("rightForm");
		abs = getStringParameter("abs");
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
		
		if(abs==null){
			abs=null;
		}
		
		// Switching on a null String throws NullPointerException, so operator must be set; an
		// unknown code leaves operatorFormula null. Example: "gte" becomes ">=".
		switch (operator) {
		case "e":
			operatorFormula="==";
			break;
		
		case "ne":
			operatorFormula="!=";
			break;
		case "lt":
			operatorFormula="<";
			break;
		case "lte":
			operatorFormula="<=";
			break;
		case "gt":
			operatorFormula=">";
			break;
		case "gte":
			operatorFormula=">=";
			break;

		default:
			break;
		}

		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData object, SubmissionFormat submissionFormat, ValidationResult targetObject) {
		String[] stringTokenPosSet;
		String[] stringTokenFieldLeftSet;
		String[] stringTokenFieldRightSet;
		String rowPos;
		 // Example: selectField "3|4", leftField "5|7", rightField "9|10" gives two comparisons,
		 // field 3 with columns 5 and 9, and field 4 with columns 7 and 10.
		 stringTokenPosSet = selectField.split("[|]");
		 stringTokenFieldLeftSet = leftField.split("[|]");
		 stringTokenFieldRightSet = rightField.split("[|]");
		 
		 // contains() also matches a pos code that merely includes selectPosCode.
		 rowPos = targetObject.rowSplited[1];

		totalRow=submissionFormat.getTotalRow();
		int i=0;
		if(rowPos.contains(selectPosCode)){
			
			for(String posSet:stringTokenPosSet){
				try {
					// A ScriptException is only printed, so the remaining comparisons for this row
					// still run.
					FormulaReaderValidationTakolBobot.this.compareFormula(targetObject, submissionFormat, submissionFormat.getFields(), posSet, leftFormula, operatorFormula, rightFormula, Integer.parseInt(stringTokenFieldLeftSet[i]),Integer.parseInt(stringTokenFieldRightSet[i]));	
					
				} catch (ScriptException e) {
					e.printStackTrace();
				}
				i++;
			}
			// Recording the match lets the last-row check skip the missing-pos error.
			posExist=true;
			return;
		}else{	
			
			
			if(posExist && targetObject.lineNumber==1) posExist=false;
			
			if(posExist==false){
				
				// The missing-pos error is raised only on the final line, once per submission,
				// with no field attached.
				if(targetObject.lineNumber==totalRow){
					targetObject.errors.add(new ValidationError(null, ValidationErrorCode.E50_03_POS_MUST_EXIST, posExist, leftFormula));
				}
			}
			
		}
		
	}

	

	@SuppressWarnings("unchecked")
	private String readFormula(SubmissionFormat submissionFormat, String formulaValue,String otherFormula,int field, String form) {
		Map <Integer,String> arrayPos= new HashMap<Integer,String>();
		double totalPos=0;
		int i=0;
		String value="";
		String[] arrayLeftFormula = formulaValue.split("(?<=[-+*/()@#])|(?=[-+*/()#])");
		
		for(String temp:arrayLeftFormula){
			arrayPos.put(i,temp);
			i++;
		}
		
		// Sum mode: each pos whose key contains any token adds its column value once, via the
		// break; unparseable text is skipped. Example: P1 = 100, P2 = 50 gives 150.0.
		if(arrayPos.get(0).equals("@")){
			arrayPos.remove(0);
		
	
		for (Map.Entry<String,List<String>> entry : submissionFormat.mapPosValue.entrySet()) {
			
			for(String pos : arrayLeftFormula){
				if(entry.getKey().contains(pos)){
					if(!entry.getValue().get(field).trim().equals("")){
						try{
								totalPos+=Double.parseDouble(entry.getValue().get(field));
								break;
								
						}catch(NumberFormatException ex){
	
						}
					}
				}
			}
	       
		}
		
		
		// Double.toString always yields a decimal form such as "150.0", which is then evaluated
		// below only if otherFormula adds an operator.
		value=Double.toString(totalPos);
				
		if(otherFormula!=null){ 
			value=value.concat(otherFormula);
		}
			
		}else{
			
			// Otherwise each token that names a pos is replaced by its column value. A value
			// containing "-" is wrapped in parentheses, so 3 minus -5 becomes "3-(-5)". A pos with
			// a blank value, or another name, contributes "0.00"; operators and numbers stay, and
			// text with an operator is evaluated below.
			for (Map.Entry<Integer,String> entrySet : arrayPos.entrySet()) {
				if(submissionFormat.mapPosValue.containsKey(entrySet.getValue()) && !submissionFormat.mapPosValue.get(entrySet.getValue()).get(field).replaceAll("\\s+","").equals("")){
					if(submissionFormat.mapPosValue.get(entrySet.getValue()).get(field).contains("-")){
						entrySet.setValue("("+submissionFormat.mapPosValue.get(entrySet.getValue()).get(field)+")");
					}else{	
						entrySet.setValue(submissionFormat.mapPosValue.get(entrySet.getValue()).get(field));
					}
				}else if(submissionFormat.mapPosValue.containsKey(entrySet.getValue()) && !submissionFormat.mapPosValue.get(entrySet.getValue()).get(field).replaceAll("\\s+","").equals("")){
					if(submissionFormat.mapPosValue.get(entrySet.getValue()).get(field).contains("-")){
						entrySet.setValue("("+submissionFormat.mapPosValue.get(entrySet.getValue()).get(field)+")");
					}else{	
						entrySet.setValue(submissionFormat.mapPosValue.get(entrySet.getValue()).get(field));
					}
				}else if(submissionFormat.mapPosValue.containsKey(entrySet.getValue()) && submissionFormat.mapPosValue.get(entrySet.getValue()).get(field).replaceAll("\\s+","").equals("")){
					entrySet.setValue("0.00");
				}else if(submissionFormat.mapPosValue.containsKey(entrySet.getValue()) && submissionFormat.mapPosValue.get(entrySet.getValue()).get(field).replaceAll("\\s+","").equals("")){
					entrySet.setValue("0.00");
				}else if(!entrySet.getValue().matches("[-+*/()]") && !pattern.matcher(entrySet.getValue()).matches()){
					entrySet.setValue("0.00");
				}
				value=value.concat(entrySet.getValue());
				
			}
		
		}
		try{

			// Only non-integer text containing an operator is evaluated, so "150" and "A" pass
			// through while "150.0/2" becomes 75.0; if evaluation throws either caught exception,
			// the unevaluated text is returned.
			if(!isNumeric(value) && value.matches(".*[-+*/()].*")){
				value=convertValue(value);
			}
			
		}catch(NullPointerException|NumberFormatException ex){
			
		}
		return value;
	
	}
	
	
	/**
	 * Reads the category from column fieldLeft, the amount from column fieldRight and a second
	 * amount from fixed column 6 of the right formula, then checks the category's range.
	 */
	private void compareFormula(ValidationResult targetObject, SubmissionFormat submissionFormat , List<SubmissionField> listField, String field, String leftFormula,String operator, String rightFormula ,int fieldLeft, int fieldRight) throws ScriptException {
		ScriptEngineManager mgr = new ScriptEngineManager();
		ScriptEngine engine = mgr.getEngineByName("JavaScript");
		String[] stringToken =msgError.split("[|]");
		
		String operatorLabel="";
		
		String labelError = stringToken[0]+" = "+stringToken[1] ;

		String leftValue=null;
		String rightValue=null;
		
		leftValue=readFormula(submissionFormat,leftFormula,leftOtherFormula,fieldLeft, leftForm) ;
		rightValue=readFormula(submissionFormat,rightFormula,rightOtherFormula,fieldRight, rightForm) ;
		
		String rightValueSet=readFormula(submissionFormat,rightFormula,rightOtherFormula,6, rightForm);
		
		// nilai yang bukan angka dianggap 0; angka desimal dipotong menjadi bilangan bulat
		long rightNumber;
		try{
			rightNumber=new BigDecimal(rightValue.trim()).longValue();
		}catch(NumberFormatException ex){
			rightNumber=0L;
		}
		long rightSetNumber;
		try{
			rightSetNumber=new BigDecimal(rightValueSet.trim()).longValue();
		}catch(NumberFormatException ex){
			rightSetNumber=0L;
		}
		
		// With either side blank no range check runs.
		if(!leftValue.trim().equals("") && !rightValue.trim().equals("") && !rightValue.trim().equals("")){
						
			// A requires an amount below 50,000,000,000 and a column-6 amount below
			// 10,000,000,000; 40,000,000,000 with 12,000,000,000 in column 6 fails.
			if(leftValue.trim().equals("A")){
				
				if(rightNumber>=50000000000L || rightSetNumber>=10000000000L){
					targetObject.errors.add(new ValidationError(listField.get(Integer.parseInt(field)),
							ValidationErrorCode.E50_02_FORMULA, "", labelError));
				}
				
			}else if(leftValue.trim().equals("B")){
				
				// B requires an amount of at most 50,000,000,000 and a column-6 amount of at least
				// 10,000,000,000.
				if(rightNumber>50000000000L || rightSetNumber<10000000000L){
					targetObject.errors.add(new ValidationError(listField.get(Integer.parseInt(field)),
							ValidationErrorCode.E50_02_FORMULA, "", labelError));
				}
				
			}else if(leftValue.trim().equals("C")){
				
				// C requires 50,000,000,000 up to but excluding 80,000,000,000, ignoring column 6;
				// 60,000,000,000 passes.
				if(rightNumber<50000000000L || rightNumber>=80000000000L){
					targetObject.errors.add(new ValidationError(listField.get(Integer.parseInt(field)),
							ValidationErrorCode.E50_02_FORMULA, "", labelError));
				}
				
			}else if(leftValue.trim().equals("D")){
				// D requires at least 80,000,000,000; any other letter is not checked.
				if(rightNumber<80000000000L){
					targetObject.errors.add(new ValidationError(listField.get(Integer.parseInt(field)),
							ValidationErrorCode.E50_02_FORMULA, "", labelError));
				}
			}
		}

	}
	
	/**
	 * True only for text Long.parseLong accepts, so "-5" passes while "150.0", "" and null give
	 * false.
	 */
	public static boolean isNumeric(String str)
	{
	  try
	  {
	    Long.valueOf(Long.parseLong(str));
	  }
	  catch (NumberFormatException e)
	  {
	    return false;
	  }
	  return true;
	}
	
	/**
	 * Evaluates the expression with the JavaScript engine, turns NaN or infinity into 0 ("5/0"
	 * gives 0.0), then rounds half up: "10/3" gives 3.33, or 3.0 with roundFull.
	 */
	private String convertValue(String returnValue) {

		Double doubleValue = null;
		ScriptEngineManager mgr = new ScriptEngineManager();
		ScriptEngine engine = mgr.getEngineByName("JavaScript");

		if (!returnValue.matches(SimpleValidation.patternNumericDot.getPattern())) {

		}
		try {
			doubleValue = ((Number) engine.eval(returnValue)).doubleValue();

			if (doubleValue.isNaN() || doubleValue.isInfinite()) {
				doubleValue = 0d;
			}
			if(roundFull){
				doubleValue = BigDecimal.valueOf(doubleValue).setScale(0, RoundingMode.HALF_UP).doubleValue();
			}else{
				doubleValue = BigDecimal.valueOf(doubleValue).setScale(2, RoundingMode.HALF_UP).doubleValue();
			}
			
		} catch (ScriptException se) {
			System.out.println("FAILED_CONVERT");
			se.printStackTrace();

		} catch (NumberFormatException ne) {
			System.out.println("FAILED_CONVERT");
			ne.printStackTrace();
		}

		// After a ScriptException or NumberFormatException doubleValue is still null, so this
		// throws NullPointerException, which readFormula catches.
		return doubleValue.toString();

	}
	 
}
