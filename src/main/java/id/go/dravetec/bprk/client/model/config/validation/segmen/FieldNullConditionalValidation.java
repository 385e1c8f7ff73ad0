/*
 * Enforces that a destination column may be filled only when an origin column holds one of a set
 * of pipe-separated values. initialized reads the column indexes, the allowed values and an
 * operator name, mapping the operator to a Comparation constant. validate then inspects one split
 * row and appends an E50_22 or E50_23 error to the shared ValidationResult.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.util.List;

@XStreamAlias("fieldNullConditionalValidation")
public class FieldNullConditionalValidation extends MapParamSegmentValidation {
	
	private String selectFieldOrigin;
	private String selectFieldDestination;
	private boolean isNull;
	private String operator;
	private Comparation comparation;
	private String trueValue; //seperator | 
	
	public FieldNullConditionalValidation() {
		
	}	
	
	public FieldNullConditionalValidation(String params) {			
		super(params);		
	}

	@Override
	public FieldNullConditionalValidation initialized() {
		
		this.trueValue = getStringParameter("trueValue");
		this.selectFieldOrigin = getStringParameter("selectFieldOrigin");
		this.selectFieldDestination = getStringParameter("selectFieldDestination");
		this.trueValue = getStringParameter("trueValue");
		
		//memporting paramter dan mengeset parameter operator
		this.operator = getStringParameter("operator");
		// A missing operator defaults to "e"; a name outside the six cases leaves comparation
		// unchanged.
		if ( this.operator==null ) {
			this.operator = "e";
		}
		
		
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
				
		return this;		
		
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat submissionFormat, ValidationResult result) {
			
		//Kolom tujuan hanya boleh diisi jika kolom asal bernilai salah satu dari trueValue
		
		List<SubmissionField> Fields = submissionFormat.getFields();
		
		// countTrue ends above zero only when the origin cell exactly equals one of the allowed
		// values.
		int countTrue = 0;
		int countFalse = 0;
	    // Any exception inside, such as a non-numeric index, an index past the row's end or a null
	    // trueValue, is caught and ignored, so the row gets no error.
	    try {
	    	
			SubmissionField baris = Fields.get(Integer.parseInt(this.selectFieldDestination));
	    	
			//conten Field
			String contentFieldOrigin = result.rowSplited[Integer.parseInt(this.selectFieldOrigin)];
	    	String contentFieldDestination = result.rowSplited[Integer.parseInt(this.selectFieldDestination)];
			
			//parsing
			String[] cekchar = this.trueValue.split("[|]");
			
			for (String chr : cekchar) {
				
					// An empty origin cell skips every comparison, so countTrue stays 0 and the
					// empty-origin branch below decides.
					if(!contentFieldOrigin.isEmpty()) {
												
						if (chr.equals(contentFieldOrigin)) {
							 countTrue++;
						}
						else {
							 countFalse++;
						}
						
					}					
					
			}	
			 
		    // With trueValue "Y|T": origin "N" and destination "5" gives E50_22, origin "" and
		    // destination "5" gives E50_23, and origin "Y" gives no error; an empty destination
		    // never gives an error.
		    if (countTrue<=0) {	    	
		    	if(!contentFieldOrigin.isEmpty()&&!contentFieldDestination.isEmpty()) {
			    	
		    		result.errors.add(new ValidationError(baris,ValidationErrorCode.E50_22_FORMULA));
		    		
				}
		    	else if (contentFieldOrigin.isEmpty()&&!contentFieldDestination.isEmpty() ) {
		    		
		    		result.errors.add(new ValidationError(baris,ValidationErrorCode.E50_23_FORMULA));
						    			    			    		
		    	}
		    		    	
			}
		    
		      
		} 
	    
	    catch (Exception e) {
	    	
	    }
			
	}		
		
		
    
};
