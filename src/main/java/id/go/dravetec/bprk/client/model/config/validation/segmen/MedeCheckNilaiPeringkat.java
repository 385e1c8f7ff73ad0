/*
 * Checks rating columns in a row against one ratio column, using five configured bands.
 * initialized copies the string parameters into fields. validate then takes each configured rating
 * column whose value and ratio are both numeric, and each configured code found in the row's
 * second cell. For each pair it builds JavaScript comparison strings from the ratio and the band
 * bounds and evaluates them in the JDK script engine. When a band's condition holds but the rating
 * differs from that band's peringkat, one ValidationError is added and the other bands and codes
 * for that column are skipped.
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

import java.util.List;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

/**
 * XStreamAlias gives the element name used for this class in XStream XML.
 */
@XStreamAlias("medeCheckNilaiPeringkat")
public class MedeCheckNilaiPeringkat extends MapParamSegmentValidation{
	/**
	 * Pipe-separated column indexes into result.rowSplited; each names a rating column to check
	 * and, through the same index, the SubmissionField an error is reported against.
	 */
	private String selectField;
	/**
	 * Pipe-separated codes; a code applies when it occurs anywhere in the row's second cell, as
	 * tested by String.contains.
	 */
	private String selectPosCode;
	/**
	 * Single column index of the ratio, shared by all rating columns of the row.
	 */
	private String selectPosCodeRasio;
	/**
	 * peringkat1 to peringkat5 are inserted verbatim into the script expression
	 * posCode==peringkatN.
	 */
	private String peringkat1;
	private String peringkat2;
	private String peringkat3;
	private String peringkat4;
	private String peringkat5;
	/**
	 * Band conditions: nilaiparameter1 and nilaiparameter5 are op|bound, nilaiparameter2 to 4 are
	 * op|bound|op|bound joined with &&; each op is a code translated by operator.
	 */
	private String nilaiparameter1;
	private String nilaiparameter2;
	private String nilaiparameter3;
	private String nilaiparameter4;
	private String nilaiparameter5;
	/**
	 * XStreamOmitField keeps this field out of XStream serialization.
	 */
	@XStreamOmitField
	private ReferenceService referenceService = null;
	
	public MedeCheckNilaiPeringkat(){
		super();
	}
	
	public MedeCheckNilaiPeringkat(String msg){
		super(msg);
	}
	
	@Override
	public MedeCheckNilaiPeringkat initialized() {
		// validate reads only these fields and splits them, so this must run before validate; on a
		// new instance they are all null.
		this.selectField= getStringParameter("selectField");
		this.selectPosCode= getStringParameter("selectPosCode");
		this.selectPosCodeRasio= getStringParameter("selectPosCodeRasio");
		this.peringkat1= getStringParameter("peringkat1");
		this.peringkat2= getStringParameter("peringkat2");
		this.peringkat3= getStringParameter("peringkat3");
		this.peringkat4= getStringParameter("peringkat4");
		this.peringkat5= getStringParameter("peringkat5");
		this.nilaiparameter1= getStringParameter("nilaiparameter1");
		this.nilaiparameter2= getStringParameter("nilaiparameter2");
		this.nilaiparameter3= getStringParameter("nilaiparameter3");
		this.nilaiparameter4= getStringParameter("nilaiparameter4");
		this.nilaiparameter5= getStringParameter("nilaiparameter5");
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData bindingredData, SubmissionFormat format, ValidationResult result) {
		List<SubmissionField> submissionFields = format.getFields();
        // getEngineByName returns null when no engine is registered under this name, so validate
        // needs a JavaScript engine in the runtime.
        ScriptEngine engine = new ScriptEngineManager().getEngineByName("JavaScript");
		String compareValue = "";
        String leftValue = "";
        // The character class makes | a literal separator; split("|") would instead split between
        // every character.
        String[] selectedFields=selectField.split("[|]");
        String[] selectedPoscodes=selectPosCode.split("[|]");
        // The codes are searched for in this cell, so code 12 also matches a cell holding A123.
        String row = result.rowSplited[1];
        String[] selectedNilaiparameter;
        String valueRasio="";
        
        for(String selectedField:selectedFields){
           // selectField entries must parse as integers within rowSplited, or
           // NumberFormatException or ArrayIndexOutOfBoundsException ends validate; whitespace is
           // removed, so " 3 " becomes "3".
           String  posCode= result.rowSplited[Integer.parseInt(selectedField)].replaceAll("\\s+", "");
            valueRasio= result.rowSplited[Integer.parseInt(selectPosCodeRasio)].replaceAll("\\s+", "");
            // row values end up in script expressions, so only plain numbers are evaluated
            if(!isNumeric(posCode) || !isNumeric(valueRasio)){
            	continue;
            }
            // Leading zeros are dropped: the script engine rejects "01.50" and reads "010" as octal 8.
            valueRasio = valueRasio.replaceFirst("^(-?)0+(?=[0-9])", "$1");
            // Every code found in the row re-runs all five bands on the stripped ratio (for
            // example -007.50 became -7.50). A break after an error leaves this loop, skipping the
            // remaining bands and codes so the next column starts.
            for(int i=0; i<selectedPoscodes.length; i++){
		   		if(row.contains(selectedPoscodes[i])){
		   			
		   			// Needs at least two parts. Example: lt|1.5 with ratio 2.0 gives 2.0<1.5,
		   			// which is false, so the rating is not checked against peringkat1.
		   			selectedNilaiparameter=nilaiparameter1.split("[|]");
		   			compareValue=valueRasio+operator(selectedNilaiparameter[0])+selectedNilaiparameter[1];
		   			try {
		   				// A ScriptException is printed and only this band is skipped; the later
		   				// bands still run.
		   				boolean result1 = (boolean) engine.eval(compareValue);
				        if(result1){
				        	boolean result2 = (boolean) engine.eval(posCode+"=="+peringkat1);
				        	if(!result2){
				        		// The error names the SubmissionField at the rating column's
				        		// index, so the field list and the row columns share indexes.
				        		result.errors.add(new ValidationError(submissionFields.get(Integer.parseInt(selectedField)), ValidationErrorCode.E50_00_OTHER,"Nilai rasio ="+valueRasio+".Jika rasio "+operator(selectedNilaiparameter[0])+" "+selectedNilaiparameter[1]+" Maka Peringkat Harus 1"));
				        		break;
				        	}
				        }
		   			} catch (ScriptException e) {
		   				e.printStackTrace();
		   			}
		   			
		   			// Needs four parts. Example: gte|1.5|lt|2.5 with ratio 2.0 gives 2.0>=1.5 &&
		   			// 2.0<2.5, true, so a rating of 3 against peringkat2 of 2 adds this error.
		   			selectedNilaiparameter=nilaiparameter2.split("[|]");
		   			compareValue=valueRasio+operator(selectedNilaiparameter[0])+selectedNilaiparameter[1]+" && "+valueRasio+operator(selectedNilaiparameter[2])+selectedNilaiparameter[3];
		   			try {
		   				boolean result0 = (boolean) engine.eval(compareValue);
		   				if(result0){
		   			        boolean result2 = (boolean) engine.eval(posCode+"=="+peringkat2);
		   			        if(!result2){
		   			        	result.errors.add(new ValidationError(submissionFields.get(Integer.parseInt(selectedField)), ValidationErrorCode.E50_00_OTHER,"Nilai rasio ="+valueRasio+".Jika rasio "+operator(selectedNilaiparameter[0])+" "+selectedNilaiparameter[1]+" & rasio "+operator(selectedNilaiparameter[2])+" "+selectedNilaiparameter[3]+" Maka Peringkat Harus 2"));
		   							break;
		   			        }
		   				}
		   			} catch (ScriptException e) {
		   				e.printStackTrace();
		   			}
		   			
		   			selectedNilaiparameter=nilaiparameter3.split("[|]");
		   			compareValue=valueRasio+operator(selectedNilaiparameter[0])+selectedNilaiparameter[1]+" && "+valueRasio+operator(selectedNilaiparameter[2])+selectedNilaiparameter[3];
		   			try {
		   				boolean result0 = (boolean) engine.eval(compareValue);
		   				if(result0){
		   			        boolean result2 = (boolean) engine.eval(posCode+"=="+peringkat3);
		   			        if(!result2){
		   			        	result.errors.add(new ValidationError(submissionFields.get(Integer.parseInt(selectedField)), ValidationErrorCode.E50_00_OTHER,"Nilai rasio ="+valueRasio+".Jika rasio "+operator(selectedNilaiparameter[0])+" "+selectedNilaiparameter[1]+" & rasio "+operator(selectedNilaiparameter[2])+" "+selectedNilaiparameter[3]+" Maka Peringkat Harus 3"));
		   							break;
		   			        }
		   				}
		   			} catch (ScriptException e) {
		   				e.printStackTrace();
		   			}
		   			
		   			selectedNilaiparameter=nilaiparameter4.split("[|]");
		   			compareValue=valueRasio+operator(selectedNilaiparameter[0])+selectedNilaiparameter[1]+" && "+valueRasio+operator(selectedNilaiparameter[2])+selectedNilaiparameter[3];
		   			try {
		   				boolean result0 = (boolean) engine.eval(compareValue);
		   				if(result0){
		   			        boolean result2 = (boolean) engine.eval(posCode+"=="+peringkat4);
		   			        if(!result2){
		   			        	result.errors.add(new ValidationError(submissionFields.get(Integer.parseInt(selectedField)), ValidationErrorCode.E50_00_OTHER,"Nilai rasio ="+valueRasio+".Jika rasio "+operator(selectedNilaiparameter[0])+" "+selectedNilaiparameter[1]+" & rasio "+operator(selectedNilaiparameter[2])+" "+selectedNilaiparameter[3]+" Maka Peringkat Harus 4"));
		   							break;
		   			        }
		   				}
		   			} catch (ScriptException e) {
		   				e.printStackTrace();
		   			}
		   			
		   			// Same two-part layout as nilaiparameter1.
		   			selectedNilaiparameter=nilaiparameter5.split("[|]");
		   			compareValue=valueRasio+operator(selectedNilaiparameter[0])+selectedNilaiparameter[1];
		   			try {
		   				boolean result0 = (boolean) engine.eval(compareValue);
		   				if(result0){
		   			        boolean result2 = (boolean) engine.eval(posCode+"=="+peringkat5);
		   			        if(!result2){
		   			        	result.errors.add(new ValidationError(submissionFields.get(Integer.parseInt(selectedField)), ValidationErrorCode.E50_00_OTHER,"Nilai rasio ="+valueRasio+".Jika rasio "+operator(selectedNilaiparameter[0])+" "+selectedNilaiparameter[1]+" Maka Peringkat Harus 5"));
		   							break;
		   			        }
		   				}
		   			} catch (ScriptException e) {
		   				e.printStackTrace();
		   			}
		   		}
            }
        }
	
	}
	
	/**
	 * Double.parseDouble decides, so plain integers, dotted decimals and exponent forms such as
	 * 1e3 all count as numeric.
	 */
	private boolean isNumeric(String value) {
		try {
			Double.parseDouble(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Translates e, ne, lt, lte, gt and gte to JavaScript operators. Any other string is returned
	 * unchanged, so a raw operator such as < also works, and a null argument makes the switch
	 * throw NullPointerException.
	 */
	private String operator(String selectedOperator) {
		switch (selectedOperator) {
	      case "e": 
	    	  selectedOperator="==";
	    	 break;
	      case "ne": 
	    	  selectedOperator="!=";
	    	 break;
	      case "lt": 
	    	  selectedOperator="<";
	    	 break;
	      case "lte": 
	    	  selectedOperator="<=";
	    	 break;
	      case "gt": 
	    	  selectedOperator=">";
	    	 break;
	      case "gte": 
	    	  selectedOperator=">=";
	    	 break;
		}
		
		return selectedOperator;
	}
	
	
	
	
}
