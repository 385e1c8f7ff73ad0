/*
 * Checks one row by comparing two numeric values with one of six operators. Each value is either a
 * literal number or an arithmetic formula over the row's columns. initialized copies the parsed
 * parameters into fields and must run before validate, which reads them. validate resolves both
 * sides through readFormula and convertValue unless rightFixValue is set, and divides the right
 * side by nilairata. It adds a formula error to the result when the comparison fails by more than
 * maxPrecision. Rows whose code in column 1 appears inside exceptPos are skipped.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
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


@XStreamAlias("medeApoloCompareColumnValidationTataKelola")
public class MedeApoloCompareColumnValidationTataKelola extends MapParamSegmentValidation{

	/**
	 * Index into the format's field list that picks the field an error is attached to.
	 */
	private String selectField;
	/**
	 * Formula for the left value, built from column indexes, literal numbers, + - * / and
	 * parentheses, such as 3+4. When rightFixValue is set it must be a plain number.
	 */
	private String leftFieldFormula;
    private String rightFieldFormula;
    /**
     * One of e, ne, lt, lte, gt or gte. It is mapped to comparation in initialized and also placed
     * into the logged compareValue text.
     */
    private String operator;
    /**
     * Row codes to skip, matched by a substring test against column 1, so one string can hold
     * several codes.
     */
    private String exceptPos;
    private Comparation comparation;
    /**
     * When true, formula results are rounded to whole numbers; otherwise they are rounded to three
     * decimals.
     */
    private Boolean roundFull;
    /**
     * Integer divisor applied to the right value after it is resolved. It defaults to "1", which
     * leaves the value unchanged.
     */
    private String nilairata;
    /**
     * Two parts separated by '|', with the operator code placed between them in the error text, so
     * the value needs at least one '|'.
     */
    private String msgError;
    /**
     * When true, both formulas are read as plain numbers, with no column lookup and no evaluation.
     */
    private Boolean rightFixValue;
    /**
     * Largest difference between the two values that is tolerated when the comparison fails.
     */
    private Double maxPrecision;

    @XStreamOmitField
	private ReferenceService referenceService=null;
    
    public MedeApoloCompareColumnValidationTataKelola() {}
	
    public MedeApoloCompareColumnValidationTataKelola(String params) {
        super(params);
    }

	@Override
	public MedeApoloCompareColumnValidationTataKelola initialized() {
        this.leftFieldFormula = getStringParameter("leftFieldFormula");
        this.rightFieldFormula = getStringParameter("rightFieldFormula");
        this.operator = getStringParameter("operator");
        this.selectField = getStringParameter("selectField");
        this.exceptPos = getStringParameter("exceptPos");
        this.msgError = getStringParameter("msgError");
        this.maxPrecision = getDoubleParameter("maxPrecision");
        
        // Maps the operator text, matched exactly and case-sensitively, to the Comparation used
        // both for the test and for the error code.
        switch (operator) {
        case "e":
            this.comparation = Comparation.e;
            break;
        case "ne":
            this.comparation = Comparation.ne;
            break;
        case "lt":
            this.comparation = Comparation.lt;
            break;
        case "lte":
            this.comparation = Comparation.lte;
            break;
        case "gt":
            this.comparation = Comparation.gt;
            break;
        case "gte":
            this.comparation = Comparation.gte;
            break;
        default:
        	break;
        }
        
        // Missing boolean flags default to false and a missing divisor defaults to "1", so
        // validate can unbox and parse them directly.
        this.roundFull = getBooleanParameter("roundFull");
        if (this.roundFull == null) this.roundFull = false;
        this.rightFixValue = getBooleanParameter("rightFixValue");
        if (this.rightFixValue == null) this.rightFixValue = false;
        this.nilairata = getStringParameter("nilairata");
        if (this.nilairata == null) this.nilairata = "1";
        
		return this ;
	}
	

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
		List<SubmissionField> fields = format.getFields();
		String posNama = result.rowSplited[1];

		
		// A missing exceptPos becomes an empty string. String.contains is a substring test, so a
		// row code that is part of a longer excepted code is also skipped.
		String posNotProcess = exceptPos==null?"":exceptPos;
		
		ScriptEngineManager mgr = new ScriptEngineManager();
	    ScriptEngine engine = mgr.getEngineByName("JavaScript");
	    
        Double leftFieldValueD = (double) 0;
        Double rightFieldValueD = (double) 0;
		String compareValue = "";
				
		if(posNotProcess.contains(posNama)==false){
			
			if (rightFixValue) {
				leftFieldValueD = Double.parseDouble(leftFieldFormula);
				rightFieldValueD = Double.parseDouble(rightFieldFormula);
			} else {
				leftFieldValueD = Double.parseDouble(readFormula(leftFieldFormula, result));
				rightFieldValueD = Double.parseDouble(readFormula(rightFieldFormula, result));
			}
			
			System.out.println("================MedeApoloCompareColumnValidation Awal================================");
			System.out.println("leftValue :"+leftFieldValueD);
	        System.out.println("rightValue :"+rightFieldValueD);
	        
			// For msgError "Nilai A|Nilai B" this yields "Nilai A", the comparation code, then
			// "Nilai B", each separated by one space.
			String [] tempMsgError = msgError.split("[|]");
			String err =tempMsgError[0]+" "+comparation.getCode()+" "+tempMsgError[1];
			
			System.out.println(err+"="+err);
			
			// The division runs after the values are logged and also applies to fixed values. For
			// example, a right value of 1200.0 with nilairata "12" becomes 100.0; the Double
			// dividend keeps the result fractional.
			if(nilairata!=null) {
				int intNilaiRata = Integer.parseInt(nilairata);
		        rightFieldValueD = (rightFieldValueD/intNilaiRata);
			}
			
			// compareValue is only printed; the decision below uses the two doubles directly.
			compareValue = leftFieldValueD + operator + rightFieldValueD;
			System.out.println("compareValue :"+compareValue);
	        System.out.println("Math.abs((leftValue)-(rightValue):"+(Math.abs(leftFieldValueD-rightFieldValueD)));
	        System.out.println("maxPrecision :"+maxPrecision);
	        System.out.println("comparation.testCompareDouble(leftValue, rightValue) :"+ comparation.testCompareDouble(leftFieldValueD, rightFieldValueD));
	        // Error only when the comparison fails and the difference exceeds maxPrecision
	        if (comparation.testCompareDouble(leftFieldValueD, rightFieldValueD)==false && Math.abs(leftFieldValueD-rightFieldValueD) > (maxPrecision)) {
	            // Reached only past the tolerance. With operator e, left 100.0, right 100.0005 and
	            // maxPrecision 0.001, the gap of 0.0005 is within the limit, so no error is added
	            // whatever the comparison returns.
	            SubmissionField field = fields.get(Integer.parseInt(selectField));
	            result.errors.add(new ValidationError(field, ValidationErrorCode.E50_02_FORMULA,comparation.getCode(),err));
	            System.out.println("================MedeApoloCompareColumnValidation Akhir================================");
	        }
	        
		}

	}
	
	 /**
	  * Replaces each integer token of the formula with the numeric value of that row column and
	  * joins the tokens back together. For "3+4" with column 3 = "10" and column 4 = "5", the text
	  * becomes "10.0+5.0", and convertValue turns it into "15.0".
	  */
	 private String readFormula(String formula, ValidationResult result){
						    
	    String valueFormula= "";
	    // split into operands and operators, keeping the operators as tokens
	    String regex = "(?<=[-+*/()@])|(?=[-+*/()])"; 
	    // The split after '@' has no matching split before it, so "5@6" becomes "5@" and "6". A
	    // token with a dot, such as "2.5", does not match the integer pattern below and is copied
	    // unchanged.
	    String [] formulas = formula.split(regex);
	    
	    Map<Integer,String> mapFormula = new HashMap<Integer,String>();
	    for(int i=0; i<formulas.length; i++){
	    	mapFormula.put(i,formulas[i]);
	    }
	    
	    
	    for(Map.Entry entry:mapFormula.entrySet()){
	    	// a number is a column index; an index outside the row is used as a literal
	        if (((String) entry.getValue()).matches("-?\\d+")) {
			   	Double columnValue = 0.0d;
			   	try {
			   		// A cell that is not a number, such as an empty one, leaves columnValue at 0.0
			   		// through the empty NumberFormatException handler.
			   		columnValue = Double.parseDouble(result.rowSplited[Integer.parseInt((String) entry.getValue())]);
			   	} catch (NumberFormatException e) {
		   		} catch(ArrayIndexOutOfBoundsException e) {
		   			columnValue = Double.parseDouble((String) entry.getValue());
		   		}
			   	entry.setValue(Double.toString(columnValue));
		    }
	       valueFormula = valueFormula.concat((String) entry.getValue()); 
	    }
	    // A single token skips evaluation, so the formula "7" returns column 7's value with no
	    // rounding.
	    if (formulas.length > 1) {
	    	valueFormula = convertValue(valueFormula);
	    }
	    return valueFormula;
	}
	 
	/**
	 * Evaluates the arithmetic text with the JavaScript engine and rounds the result HALF_UP, to 0
	 * decimals under roundFull and to 3 otherwise. For example, "2.0/3.0" gives "0.667", or "1.0"
	 * with roundFull. NaN or infinity, as from "5.0/0.0", and a script error each give "0.0".
	 */
	private String convertValue(String val) {
		String strRet = null;
		Double rounded = null;
        ScriptEngineManager mgr = new ScriptEngineManager();
	    ScriptEngine engine = mgr.getEngineByName("JavaScript");
	    try {
	    	Double temp = ((Number) engine.eval(val)).doubleValue();
	    	if (temp.isNaN() || temp.isInfinite()) {
	    		temp = 0.0;
	    	}
	    	if (roundFull) {
	    		BigDecimal tempDec = BigDecimal.valueOf(temp);
		    	tempDec = tempDec.setScale(0, RoundingMode.HALF_UP);
		    	rounded = tempDec.doubleValue();
	    		
	    	} else {
	    		BigDecimal tempDec = BigDecimal.valueOf(temp);
		    	tempDec = tempDec.setScale(3, RoundingMode.HALF_UP);
		    	rounded = tempDec.doubleValue();
	    	}
	    	
			
		} catch (ScriptException e) {
			System.out.println("FAILED_CONVERT");
			e.printStackTrace();
			rounded = 0.0;
		}
	    strRet = rounded.toString();
		return strRet;
	}
	
	
}
