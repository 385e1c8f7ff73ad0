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

/**
 * Checks selected columns against the numeric-dot 1-digit pattern, only for rows whose code in
 * column 1 contains a configured pos code. Empty values are accepted.
 */
@XStreamAlias("numericDotNegatifValidation1")
public class NumericDotNegatifValidation1 extends MapParamSegmentValidation {
	
	private String selectField;
	
	private String selectPosCode;
	
	@XStreamOmitField
	private ReferenceService referenceService = null;			//referensi untuk model

	public NumericDotNegatifValidation1() {					//constructor function
		super();
	}

	public  NumericDotNegatifValidation1(String paramStr) {					//constructor to add parameters
		super(paramStr);
	}
	
	@Override
	public  NumericDotNegatifValidation1 initialized() {				//method to input value from parameter string to selected component
		selectField = getStringParameter("selectField");
		selectPosCode = getStringParameter("selectPosCode");
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData,
			SubmissionFormat submissionFormat, ValidationResult validationResult) {	//validate method based on its parameter
		List<SubmissionField> submissionFields = submissionFormat.getFields();		//get field from submission format and store it in submissionFields variable
		// Both parameters are pipe-separated lists, e.g. "4|6". Splitting on "[|]" treats the pipe
		// literally.
		String[] arraySelectField = selectField.split("[|]");
		String[] arraySelectPosCode = selectPosCode.split("[|]");
		
		// Matching is by substring, so a configured "12" also selects a row code "120".
		String targetPosCode = validationResult.rowSplited[1];
		for (String field : arraySelectField) {
			
			String parameter1 = validationResult.rowSplited[Integer.parseInt(field)];			//get value of a field by index from the split row
			// All whitespace is removed before matching, so "1 0.5" is checked as "10.5".
			parameter1 = parameter1.replaceAll("\\s+","");
			for (int i = 0;i<arraySelectPosCode.length;i++)
			{
				// Each configured code contained in the row code adds its own error, so
				// overlapping codes repeat the error for one field.
				if (targetPosCode.contains(arraySelectPosCode[i])){													//For every field, add error to validation result
					if (!parameter1.equals("") && !parameter1.matches(SimpleValidation.patternNumericDot1Digit.getPattern())) {		//if value doesn't match its regex
						validationResult.errors.add(new ValidationError(submissionFields.get((Integer.parseInt(field))),
								ValidationErrorCode.E11_00_FORMAT, SimpleValidation.patternNumericDot1Digit.getDesc()));		//get description of a field pattern and add it to ValidationErrors
					}	
				}
			}
		}
	}
}
