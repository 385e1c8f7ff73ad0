/*
 * Checks that a row's total column equals the sum of the columns listed in the pipe-separated
 * selectField parameter. initialized() copies parameters from the superclass into fields and must
 * run before validate(), which needs selectField and joinOfficeOnly. validate() reads the already
 * split row from the result and adds any mismatch or parse failure to result.errors instead of
 * throwing.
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

import java.math.BigInteger;
import java.util.List;

/**
 * XStream maps this XML element name to the class when the validation config is read.
 */
@XStreamAlias("medeComparePosValidation")
public class CompareSummaryPosValidation extends MapParamSegmentValidation {

	private String selectField;
	private String selectPosCode;
	private String selectSummaryField;
	private String operator;
	private String form;
	private Comparation comparation;
	private Boolean roundFull;
	private Boolean officeCodeErrorChecker;
	private Boolean joinOfficeOnly;
	private String msgError;
	
	/**
	 * Kept out of XStream output and input, so it stays null after deserialization.
	 */
	@XStreamOmitField
	private ReferenceService referenceService = null;

    public CompareSummaryPosValidation() {
    }
    
    public CompareSummaryPosValidation(String parameter) {
        super(parameter);
    }
    
    @Override
    public CompareSummaryPosValidation initialized() {
    	operator = this.getStringParameter("operator");
    	selectField = this.getStringParameter("selectField");
        selectField = this.getStringParameter("selectField");
        selectSummaryField = this.getStringParameter("selectSummaryField");
        selectPosCode = this.getStringParameter("selectPosCode");
        msgError = this.getStringParameter("msgError");
        form = this.getStringParameter("form");
    	// Maps the operator code to a Comparation; any other string leaves comparation as it was.
    	switch(operator){
    	case "e":	
    		comparation=Comparation.e;
    		break;
    	case "ne":	
    		comparation=Comparation.ne;
    		break;
    	case "lt":	
    		comparation=Comparation.lt;
    		break;
    	case "lte":	
    		comparation=Comparation.lte;
    		break;
    	case "gt":	
    		comparation=Comparation.gt;
    		break;
    	case "gte":	
    		comparation=Comparation.gte;
    		break;
    	}
    	
    	// Absent boolean parameters default to false, so later unboxing cannot meet null.
    	roundFull = this.getBooleanParameter("roundFull");
    	if (roundFull == null) {
    		roundFull = false;
    	}
    	
    	officeCodeErrorChecker = this.getBooleanParameter("officeCodeErrorChecker");
    	if (officeCodeErrorChecker == null) {
    		officeCodeErrorChecker = false;
    	}
    	
    	joinOfficeOnly = this.getBooleanParameter("joinOfficeOnly");
    	
    	if(joinOfficeOnly == null) {
    		joinOfficeOnly = false;
    	}
		return this;
    }
    
    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
    	List<SubmissionField> fields = format.getFields();
    	// The regex "[|]" matches a literal pipe, since a bare "|" would split on empty matches;
    	// for example "3|4|5" gives column indexes 3, 4 and 5.
    	String[] fieldIndexes = selectField.split("[|]");
        String officeCode;
        try {
			// Column 1 holds the office code and column 11 the total; format field 11 is the field
			// reported in both errors.
			officeCode = result.rowSplited[1];
			String totalText = result.rowSplited[11];
			// BigInteger keeps large amounts exact, with no overflow while summing.
			BigInteger total = new BigInteger(totalText);
			BigInteger sum = BigInteger.ZERO;
			// only non-head offices are checked unless restricted to the joined office
			if (!officeCode.equals("000") && !joinOfficeOnly){
				for (String indexText : fieldIndexes) {
					int index = Integer.parseInt(indexText);
					
					String valueText = result.rowSplited[index];
					sum = sum.add(new BigInteger(valueText));
				}
				// With a total of 100 and columns 40 and 60, the sum is 100 and nothing is added;
				// with 40 and 50 the sum is 90, and E50_19 records both 100 and 90.
				if (!total.subtract(sum).equals(BigInteger.ZERO)) {
					result.errors.add(new ValidationError(fields.get(11),ValidationErrorCode.E50_19_TOTAL_VALUE,total,sum));
				}
			}
		} catch (NumberFormatException e) {
			result.errors.add(new ValidationError(fields.get(11),ValidationErrorCode.E50_20_TOTAL_VALUE));
		}
    }   
}
