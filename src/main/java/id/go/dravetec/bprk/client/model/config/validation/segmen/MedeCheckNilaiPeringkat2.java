/*
 * Checks a composite rating against a composite value taken from the row, using six configured
 * bands numbered 0 to 5. initialized copies the string parameters into fields. validate first
 * parses the composite value into the rasio field when the row's second cell contains the first
 * selectPosCodeLeft code, and returns at once if that cell does not match
 * SimpleValidation.patternNumericDot. Then, for each configured field and each configured code
 * found in the row, it builds JavaScript comparisons from rasio and the band bounds. A
 * ValidationError is added when a band holds but the value does not equal that band's peringkat.
 * Each step is also traced to standard output.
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

import java.util.List;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

/**
 * XStreamAlias gives the element name used for this class in XStream XML.
 */
@XStreamAlias("MedeCheckNilaiPeringkat2")
public class MedeCheckNilaiPeringkat2 extends MapParamSegmentValidation{
	/**
	 * Pipe-separated indexes of the SubmissionFields that errors are reported against; the
	 * compared value itself is always read from selectPosCodeRasio.
	 */
	private String selectField;
	/**
	 * Pipe-separated codes; a code applies when String.contains finds it in the row's second cell.
	 */
	private String selectPosCode;
	/**
	 * Column index of the composite value; both rasio and posCode are read from this one cell.
	 */
	private String selectPosCodeRasio;
	/**
	 * Pipe-separated codes, of which only the first is used, to decide whether rasio is parsed.
	 */
	private String selectPosCodeLeft;
	/**
	 * Expected ratings for bands 0 to 5, inserted verbatim into the script expression
	 * posCode==peringkatN.
	 */
	private String peringkat0;
	private String peringkat1;
	private String peringkat2;
	private String peringkat3;
	private String peringkat4;
	private String peringkat5;
	/**
	 * A field rather than a local, so it carries over between validate calls on the same instance.
	 * It is set only when the row holds the first selectPosCodeLeft code; otherwise the previous
	 * value (0.0 on a new instance) is compared.
	 */
	private double rasio;
	/**
	 * Band layouts: nilaiparameter0 and 5 are op|bound; nilaiparameter1 is bound|op|bound, with a
	 * fixed >= applied to the first bound; nilaiparameter2 to 4 are op|bound|op|bound.
	 */
	private String nilaiparameter0;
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
	
	public MedeCheckNilaiPeringkat2(){
		super();
	}
	
	public MedeCheckNilaiPeringkat2(String msg){
		super(msg);
	}

	@Override
	public MedeCheckNilaiPeringkat2 initialized() {
		// validate reads only these fields and splits them, so this must run before validate.
		this.selectField= getStringParameter("selectField");
		this.selectPosCode= getStringParameter("selectPosCode");
		this.selectPosCodeLeft= getStringParameter("selectPosCodeLeft");
		this.selectPosCodeRasio= getStringParameter("selectPosCodeRasio");
		this.peringkat0= getStringParameter("peringkat0");
		this.peringkat1= getStringParameter("peringkat1");
		this.peringkat2= getStringParameter("peringkat2");
		this.peringkat3= getStringParameter("peringkat3");
		this.peringkat4= getStringParameter("peringkat4");
		this.peringkat5= getStringParameter("peringkat5");
		this.nilaiparameter0= getStringParameter("nilaiparameter0");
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
        String[] selectedFields=selectField.split("[|]");
        String[] selectedPoscodes=selectPosCode.split("[|]");
        // The codes are searched for in this cell by substring, so code 12 also matches A123.
        String row = result.rowSplited[1];
        //value Composite
        String selectedPosCodeLeft[]=selectPosCodeLeft.split("[|]");
        // The match is tested on the raw cell before whitespace is removed, so the pattern alone
        // decides whether padded cells pass. A mismatch returns before any field is checked, and
        // no error is added.
        if(row.contains(selectedPosCodeLeft[0])&&row.contains(selectedPosCodeLeft[0])){
        	if(result.rowSplited[Integer.parseInt(selectPosCodeRasio)].matches(SimpleValidation.patternNumericDot.getPattern()))
        	rasio = Double.parseDouble(result.rowSplited[Integer.parseInt(selectPosCodeRasio)].replaceAll("\\s+", ""));
        	else
        		return;
        }
        
        String[] selectedNilaiparameter;
        
        // selectedField only picks the SubmissionField an error names; every pass reads the same
        // cell.
        for(String selectedField:selectedFields){
           // Same cell as rasio, with whitespace removed: a cell holding 3 gives posCode "3" and
           // rasio 3.0.
           String  posCode= result.rowSplited[Integer.parseInt(selectPosCodeRasio)].replaceAll("\\s+", "");
           // the row value ends up in script expressions, so only plain numbers are evaluated
           if(!isNumeric(posCode)){
        	   continue;
           }
          
            // All six bands run for each matched code. A break after an error leaves this loop,
            // skipping the remaining bands and codes for this field.
            for(int i=0; i<selectedPoscodes.length; i++){
		   		if(row.contains(selectedPoscodes[i])){
		   			
		   			//print
		   			System.out.println("=======================================MedeCheckNilaiPeringkat "+row+" =========================================================");
					// Trace output for each matched code; it has no effect on which errors are
					// added.
					System.out.println(peringkat0+"-"+peringkat1+"-"+peringkat2+"-"+peringkat3+"-"+peringkat4+"-"+peringkat5);
					System.out.println(nilaiparameter0+"-"+nilaiparameter1+"-"+nilaiparameter2+"-"+nilaiparameter3+"-"+nilaiparameter4+"-"+nilaiparameter5);
					System.out.println("leftvalue :"+posCode);
					System.out.println("rasio :"+rasio);
					//nilaiparameter0
		   			selectedNilaiparameter=nilaiparameter0.split("[|]");
		   			System.out.println("selectNilaiparameter0[0] :"+selectedNilaiparameter[0]);
		   			System.out.println("selectNilaiparameter0[1] :"+selectedNilaiparameter[1]);
		   			System.out.println("selectNilaiparameter0[0] :"+operator(selectedNilaiparameter[0]));
		   			// rasio is a double, so concatenation uses Double.toString. Example: rasio 2.0
		   			// with lt|1.5 gives 2.0<1.5, which is false. Very small or large values print
		   			// in exponent form such as 1.0E-4, which the engine also reads as a number.
		   			compareValue=rasio+operator(selectedNilaiparameter[0])+selectedNilaiparameter[1];
		   			boolean result1;
					try {
						// A ScriptException is printed and only this band is skipped; the later
						// bands still run.
						result1 = (boolean) engine.eval(compareValue);
						System.out.println("compareValue :"+compareValue);
						System.out.println("result :"+result1);
						if(result1){
				        	// posCode and rasio come from the same cell, so this compares that
				        	// cell's number with peringkat0: a cell of 2 against peringkat0 of 0
				        	// is false and adds the error.
				        	boolean result2 = (boolean) engine.eval(posCode+"=="+peringkat0);
				        	System.out.println("compareValue2 :"+posCode+"=="+peringkat0);
							System.out.println("result2 :"+result2);
				        	if(!result2){
				        		// The error names the SubmissionField at the selectedField index
				        		// and uses E60_42_CUSTOM_MSG.
				        		result.errors.add(new ValidationError(submissionFields.get(Integer.parseInt(selectedField)), ValidationErrorCode.E60_42_CUSTOM_MSG,"Nilai Komposit = "+rasio+". Jika Nilai Komposit "+operator(selectedNilaiparameter[0])+" "+selectedNilaiparameter[1]+" Maka Peringkat Komposit harus 0"));
				        		break;
				        	}
				        }
					} catch (ScriptException e) {
						e.printStackTrace();
					}
					//nilaiparameter1
					selectedNilaiparameter=nilaiparameter1.split("[|]");
					System.out.println("selectNilaiparameter1[0] :"+selectedNilaiparameter[0]);
		   			System.out.println("selectNilaiparameter1[1] :"+selectedNilaiparameter[1]);
		   			System.out.println("selectNilaiparameter1[0] :"+operator(selectedNilaiparameter[0]));
		   			System.out.println("selectNilaiparameter1[2] :"+selectedNilaiparameter[2]);
		   			// Needs three parts. Example: 1.5|lt|2.5 with rasio 2.0 gives 2.0>=1.5 &&
		   			// 2.0<2.5, true, so posCode must equal peringkat1.
		   			compareValue=rasio+">="+selectedNilaiparameter[0]+" && "+rasio+operator(selectedNilaiparameter[1])+selectedNilaiparameter[2];
		   			try {
		   				boolean result0 = (boolean) engine.eval(compareValue);
		   				System.out.println("compareValue :"+compareValue);
						System.out.println("result :"+result0);
		   				if(result0){
		   			        boolean result2 = (boolean) engine.eval(posCode+"=="+peringkat1);
		   			        System.out.println("compareValue2 :"+posCode+"=="+peringkat1);
							System.out.println("result2 :"+result2);
		   			        if(!result2){
		   			        	result.errors.add(new ValidationError(submissionFields.get(Integer.parseInt(selectedField)), ValidationErrorCode.E60_42_CUSTOM_MSG,"Nilai Komposit = "+rasio+" Jika Nilai Komposit = "+selectedNilaiparameter[0]+" &  nilai komposit "+operator(selectedNilaiparameter[1])+" "+selectedNilaiparameter[2]+" Maka Peringkat Komposit harus 1"));
		   							break;
		   			        }
		   				}
		   			} catch (ScriptException e) {
		   				e.printStackTrace();
		   			}
		   			//nilaiparameter2
		   			selectedNilaiparameter=nilaiparameter2.split("[|]");
		   			System.out.println("selectNilaiparameter2[0] :"+selectedNilaiparameter[0]);
		   			System.out.println("selectNilaiparameter2[1] :"+selectedNilaiparameter[1]);
		   			System.out.println("selectNilaiparameter2[0] :"+operator(selectedNilaiparameter[0]));
		   			System.out.println("selectNilaiparameter2[2] :"+selectedNilaiparameter[2]);
		   			System.out.println("selectNilaiparameter2[3] :"+selectedNilaiparameter[3]);
		   			System.out.println("selectNilaiparameter2[2] :"+operator(selectedNilaiparameter[2]));
		   			// Needs four parts. Example: gt|2.5|lte|3.5 with rasio 3.0 gives 3.0>2.5 &&
		   			// 3.0<=3.5, true, so posCode must equal peringkat2.
		   			compareValue=rasio+operator(selectedNilaiparameter[0])+selectedNilaiparameter[1]+" && "+rasio+operator(selectedNilaiparameter[2])+selectedNilaiparameter[3];
		   			try {
		   				boolean result0 = (boolean) engine.eval(compareValue);
		   				System.out.println("compareValue :"+compareValue);
						System.out.println("result :"+result0);
		   				if(result0){
		   			        boolean result2 = (boolean) engine.eval(posCode+"=="+peringkat2);
		   			        System.out.println("compareValue2 :"+posCode+"=="+peringkat2);
							System.out.println("result2 :"+result2);
		   			        if(!result2){
		   			        	result.errors.add(new ValidationError(submissionFields.get(Integer.parseInt(selectedField)), ValidationErrorCode.E60_42_CUSTOM_MSG,"Nilai Komposit = "+rasio+" Jika Nilai Komposit "+operator(selectedNilaiparameter[0])+" "+selectedNilaiparameter[1]+" &  nilai komposit "+operator(selectedNilaiparameter[2])+" "+selectedNilaiparameter[3]+" Maka Peringkat Komposit Harus 2"));
		   							break;
		   			        }
		   				}
		   			} catch (ScriptException e) {
		   				e.printStackTrace();
		   			}
		   			//nilaiparameter3
		   			selectedNilaiparameter=nilaiparameter3.split("[|]");
		   			System.out.println("selectNilaiparameter3[0] :"+selectedNilaiparameter[0]);
		   			System.out.println("selectNilaiparameter3[1] :"+selectedNilaiparameter[1]);
		   			System.out.println("selectNilaiparameter3[0] :"+operator(selectedNilaiparameter[0]));
		   			System.out.println("selectNilaiparameter3[2] :"+selectedNilaiparameter[2]);
		   			System.out.println("selectNilaiparameter3[3] :"+selectedNilaiparameter[3]);
		   			System.out.println("selectNilaiparameter3[2] :"+operator(selectedNilaiparameter[2]));
		   			// Same four-part layout as nilaiparameter2, checked against peringkat3.
		   			compareValue=rasio+operator(selectedNilaiparameter[0])+selectedNilaiparameter[1]+" && "+rasio+operator(selectedNilaiparameter[2])+selectedNilaiparameter[3];
		   			try {
		   				boolean result0 = (boolean) engine.eval(compareValue);
		   				System.out.println("compareValue :"+compareValue);
						System.out.println("result :"+result0);
		   				if(result0){
		   			        boolean result2 = (boolean) engine.eval(posCode+"=="+peringkat3);
		   			        System.out.println("compareValue2 :"+posCode+"=="+peringkat3);
							System.out.println("result2 :"+result2);
		   			        if(!result2){
		   			        	result.errors.add(new ValidationError(submissionFields.get(Integer.parseInt(selectedField)), ValidationErrorCode.E60_42_CUSTOM_MSG,"Nilai Komposit = "+rasio+" Jika Nilai Komposit "+operator(selectedNilaiparameter[0])+" "+selectedNilaiparameter[1]+" &  nilai komposit "+operator(selectedNilaiparameter[2])+" "+selectedNilaiparameter[3]+" Maka Peringkat Komposit Harus 3"));
		   							break;
		   			        }
		   				}
		   			} catch (ScriptException e) {
		   				e.printStackTrace();
		   			}
		   			//nilaiparameter4
		   			selectedNilaiparameter=nilaiparameter4.split("[|]");
		   			System.out.println("selectNilaiparameter4[0] :"+selectedNilaiparameter[0]);
		   			System.out.println("selectNilaiparameter4[1] :"+selectedNilaiparameter[1]);
		   			System.out.println("selectNilaiparameter4[0] :"+operator(selectedNilaiparameter[0]));
		   			System.out.println("selectNilaiparameter4[2] :"+selectedNilaiparameter[2]);
		   			System.out.println("selectNilaiparameter4[3] :"+selectedNilaiparameter[3]);
		   			System.out.println("selectNilaiparameter4[2] :"+operator(selectedNilaiparameter[2]));
		   			// Same four-part layout again, checked against peringkat4.
		   			compareValue=rasio+operator(selectedNilaiparameter[0])+selectedNilaiparameter[1]+" && "+rasio+operator(selectedNilaiparameter[2])+selectedNilaiparameter[3];
		   			try {
		   				boolean result0 = (boolean) engine.eval(compareValue);
		   				System.out.println("compareValue :"+compareValue);
						System.out.println("result :"+result0);
		   				if(result0){
		   			        boolean result2 = (boolean) engine.eval(posCode+"=="+peringkat4);
		   			        System.out.println("compareValue2 :"+posCode+"=="+peringkat4);
							System.out.println("result2 :"+result2);
		   			        if(!result2){
		   			        	result.errors.add(new ValidationError(submissionFields.get(Integer.parseInt(selectedField)), ValidationErrorCode.E60_42_CUSTOM_MSG,"Nilai Komposit = "+rasio+" Jika Nilai Komposit "+operator(selectedNilaiparameter[0])+" "+selectedNilaiparameter[1]+" &  nilai komposit "+operator(selectedNilaiparameter[2])+" "+selectedNilaiparameter[3]+" Maka Peringkat Komposit Harus 4"));
		   							break;
		   			        }
		   				}
		   			} catch (ScriptException e) {
		   				e.printStackTrace();
		   			}
		   			//nilaiparameter5
		   			selectedNilaiparameter=nilaiparameter5.split("[|]");
		   			System.out.println("selectNilaiparameter5[0] :"+selectedNilaiparameter[0]);
		   			System.out.println("selectNilaiparameter5[1] :"+selectedNilaiparameter[1]);
		   			System.out.println("selectNilaiparameter5[0] :"+operator(selectedNilaiparameter[0]));
		   			// Same two-part layout as nilaiparameter0, checked against peringkat5.
		   			compareValue=rasio+operator(selectedNilaiparameter[0])+selectedNilaiparameter[1];
		   			try {
		   				boolean result0 = (boolean) engine.eval(compareValue);
		   				System.out.println("compareValue :"+compareValue);
						System.out.println("result :"+result0);
		   				if(result0){
		   			        boolean result2 = (boolean) engine.eval(posCode+"=="+peringkat5);
		   			        System.out.println("compareValue2 :"+posCode+"=="+peringkat5);
							System.out.println("result2 :"+result2);
		   			        if(!result2){
		   			        	result.errors.add(new ValidationError(submissionFields.get(Integer.parseInt(selectedField)), ValidationErrorCode.E60_42_CUSTOM_MSG,"Nilai Komposit = "+rasio+" Jika Nilai Komposit "+operator(selectedNilaiparameter[0])+" "+selectedNilaiparameter[1]+" Maka Peringkat Komposit Harus 5"));
		   							break;
		   			        }
		   				}
		   			} catch (ScriptException e) {
		   				e.printStackTrace();
		   			}
		   			//print
					System.out.println("======================================================================================================");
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
