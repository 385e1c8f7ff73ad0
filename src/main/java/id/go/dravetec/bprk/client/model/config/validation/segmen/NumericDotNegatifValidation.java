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
 * Checks that each selected column matches the negative-allowed numeric-dot pattern, only for rows
 * whose code in column 1 contains a configured pos code. Empty values pass.
 */
@XStreamAlias("numericDotNegatifValidation")
public class NumericDotNegatifValidation extends MapParamSegmentValidation {
	
	private String selectField;
	
	private String selectPosCode;
	
	@XStreamOmitField
	private ReferenceService referenceService = null;			//referensi untuk model

	public NumericDotNegatifValidation() {					//constructor function
		super();
	}

	public  NumericDotNegatifValidation(String paramStr) {					//constructor to add parameters
		super(paramStr);
	}
	
	@Override
	public  NumericDotNegatifValidation initialized() {				//method to input value from parameter string to selected component
		selectField = getStringParameter("selectField");
		selectPosCode = getStringParameter("selectPosCode");
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData,
			SubmissionFormat submissionFormat, ValidationResult validationResult) {	//validate method based on its parameter
		List<SubmissionField> submissionFields = submissionFormat.getFields();		//get field from submission format and store it in submissionFields variable
		// Both parameters are pipe-separated lists such as "4|6". The character class keeps split
		// from reading the pipe as regex alternation.
		String[] arraySelectField = selectField.split("[|]");
		String[] arraySelectPosCode = selectPosCode.split("[|]");
		
		// Pos codes are matched by substring, so "12" also selects row codes "120" and "312".
		String targetPosCode = validationResult.rowSplited[1];
		for (String field : arraySelectField) {
			
			String parameter1 = validationResult.rowSplited[Integer.parseInt(field)];			//get value of a field by index from the split row
			// Whitespace is stripped first, so " -1 000 " is checked as "-1000".
			parameter1 = parameter1.replaceAll("\\s+","");
			for (int i = 0;i<arraySelectPosCode.length;i++)
			{
				// Every configured code contained in the row code adds its own error, so
				// overlapping codes repeat the error.
				if (targetPosCode.contains(arraySelectPosCode[i])){													//For every field, add error to validation result
					if (!parameter1.equals("") && !parameter1.matches(SimpleValidation.patternNumericDotNegatif.getPattern())) {		//if value doesn't match its regex
						validationResult.errors.add(new ValidationError(submissionFields.get((Integer.parseInt(field))),
								ValidationErrorCode.E11_00_FORMAT, SimpleValidation.patternNumericDotNegatif.getDesc()));		//get description of a field pattern and add it to ValidationErrors
					}	
				}
			}
		}
	}
}
