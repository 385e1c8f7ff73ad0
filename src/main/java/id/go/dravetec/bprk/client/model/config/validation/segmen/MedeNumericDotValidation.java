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
 * Checks that each selected column is in numeric-dot format, only for rows whose code in column 1
 * contains one of the configured pos codes. Empty values pass.
 */
@XStreamAlias("medeNumericDotValidation")
public class MedeNumericDotValidation extends MapParamSegmentValidation {
	
	private String selectField;									//column yang akan dinilai
	
	private String selectPosCode;								//posCode untuk menentukan parent code
	
	@XStreamOmitField
	private ReferenceService referenceService = null;			//referensi untuk model

	public MedeNumericDotValidation() {					//constructor function
		super();
	}

	public  MedeNumericDotValidation(String paramStr) {					//constructor to add parameters
		super(paramStr);
	}

	@Override
	public  MedeNumericDotValidation initialized() {				//method to input value from parameter string to selected component
		selectField = getStringParameter("selectField");
		selectPosCode = getStringParameter("selectPosCode");
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData,
			SubmissionFormat submissionFormat, ValidationResult validationResult) {	//validate method based on its parameter
		List<SubmissionField> submissionFields = submissionFormat.getFields();		//get field from submission format and store it in submissionFields variable
		// Both parameters are pipe-separated lists, e.g. "3|5". The character class makes split
		// treat the pipe literally instead of as regex alternation.
		String[] arraySelectField = selectField.split("[|]");
		String[] arraySelectPosCode = selectPosCode.split("[|]");
		
		// Pos codes are matched by substring, so a configured "10" also selects a row code "110".
		String targetPosCode = validationResult.rowSplited[1];
		for (String field : arraySelectField) {
			String parameter1 = validationResult.rowSplited[Integer.parseInt(field)];			//get value of a field by index from the split row
			// All whitespace is removed before matching, so "1 000.5" is checked as "1000.5".
			parameter1 = parameter1.replaceAll("\\s+","");		
			for (int i = 0;i<arraySelectPosCode.length;i++)
			{
				// The first configured code that the row code contains selects the row; the field is
				// checked once even when several codes match.
				if (targetPosCode.contains(arraySelectPosCode[i])){													//For every field, add error to validation result
					if (!parameter1.equals("") && !parameter1.matches(SimpleValidation.patternNumericDot.getPattern())) {		//if value doesn't match its regex
						validationResult.errors.add(new ValidationError(submissionFields.get((Integer.parseInt(field))),
								ValidationErrorCode.E11_00_FORMAT, SimpleValidation.patternNumericDot.getDesc()));		//get description of a field pattern and add it to ValidationErrors
					}	
					break;
				}
			}
		}
	}
}
