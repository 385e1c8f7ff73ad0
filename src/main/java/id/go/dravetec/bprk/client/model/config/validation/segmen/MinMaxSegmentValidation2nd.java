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
import id.go.dravetec.bprk.client.service.validation.ValidationUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Range check on selected numeric fields, applied only when the row's code column equals one of
 * the configured pos codes exactly.
 */
@XStreamAlias("minMaxSegmentValidation2nd")
public class MinMaxSegmentValidation2nd extends MapParamSegmentValidation {

	private double minValue;							//minimum value read from the parameters
	
	private Boolean minEqual;							//contain minEqual parameter (if true, minValue is included)
	
	private double maxValue;							//maximum value read from the parameters
	
	private Boolean maxEqual;							//contain maxEqual parameter (if true, maxValue is included)
	
	private String selectField;							//contain a field that selected for validation
	
	private String selectPosCode;
	
	private int selectPosField;
	
	@XStreamOmitField
	private ReferenceService referenceService = null;	//referensi untuk model

	public MinMaxSegmentValidation2nd() {					//constructor function
		super();
	}

	public  MinMaxSegmentValidation2nd(String paramStr) {					//constructor to add parameters
		super(paramStr);
	}
	
	@Override
	public  MinMaxSegmentValidation2nd initialized() {				//method to input value from parameter string to selected component
		selectField = getStringParameter("selectField");	
		selectPosField = getIntParameter("selectPosField");
		selectPosCode = getStringParameter("selectPosCode");
		minEqual = getBooleanParameter("minEqual");
		// The min bound exists only when minEqual is set. Without it no min check runs and
		// minValue stays 0.0. The max bound below follows the same rule.
		if(minEqual != null) {							//if minEqual is set, get value of minValue
			minValue = getDoubleParameter("minValue");
		}
		maxEqual = getBooleanParameter("maxEqual");
		if(maxEqual != null) {							//if maxEqual is set, get value of maxValue
			maxValue = getDoubleParameter("maxValue");
		}
		// Column 0 can never hold the code. A value of 0 falls back to column 1.
		if (selectPosField==0) {
			selectPosField = 1;
		}
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData,
			SubmissionFormat submissionFormat, ValidationResult validationResult) {	//validate method based on its parameter
		List<SubmissionField> submissionFields = submissionFormat.getFields(); //get field from submission format and store it in submissionFields variable
		String[] arraySelectField = selectField.split("[|]");
		// List.contains is an exact match, unlike the substring match used by the numeric-dot
		// segment validations.
		List<String> arraySelectPosCode = Arrays.asList(Arrays.stream(selectPosCode.split("[|]")).toArray(String[]::new));
		String targetPosCode = validationResult.rowSplited[selectPosField];
		
		for (String field : arraySelectField) {
			// A null result skips the field, so no range error is added for it.
			Double parameter1 = ValidationUtil.validateDouble(submissionFields.get((Integer.parseInt(field))), validationResult, false);	//get value of a field by index from look up table
			if (parameter1 != null && arraySelectPosCode.contains(targetPosCode)) {
				minMaxProcess(submissionFields, validationResult, parameter1, field);
			}
		}
	}
	
	/**
	 * The min and max bounds are tested independently, so one value can get both errors.
	 */
	private void minMaxProcess(List<SubmissionField> submissionFields, ValidationResult validationResult,
			Double parameter1, String field) {
		if(minEqual != null) {
			Comparation comparationMin;
			//if minEqual is true, minimum value is included, otherwise minimum
			if(minEqual) {
				comparationMin = Comparation.gte;
			} else {
				comparationMin = Comparation.gt;
			}
			if (!comparationMin.testCompareDouble(parameter1, minValue)) {				//test the comparability of minimum value (compare value to minValue)
				// The bound in the message is truncated to long. A minValue of 0.5 is reported as
				// 0, although the comparison used 0.5.
				validationResult.errors.add(new ValidationError(submissionFields.get((Integer.parseInt(field))), ValidationErrorCode.E12_08_MIN_VALUE,  comparationMin.getCode(),  (long) minValue));
			}			
		}	
		if(maxEqual != null) {
			Comparation comparationMax;					
			//if maxEqual is true, maximum value is included, otherwise maximum
			if(maxEqual) {
				comparationMax = Comparation.lte;
			} else {
				comparationMax = Comparation.lt;
			}
			if (!comparationMax.testCompareDouble(parameter1, maxValue)) {				//test the comparability of maximum value (compare param1 to maxValue)
				validationResult.errors.add(new ValidationError(submissionFields.get((Integer.parseInt(field))), ValidationErrorCode.E12_09_MAX_VALUE, comparationMax.getCode(),  (long) maxValue));
			}
		}
	}
}
