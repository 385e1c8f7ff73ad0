/*
 * Checks that exactly one row of a submission has singleValue in the selected column, judging only
 * when the last row arrives. Each validate() call counts the row as a match or not in instance
 * fields that persist across calls, so rows must be fed in order and initialized() must run first
 * to load parameters and zero the counters. Any error is added to the last row's result and names
 * the selected field.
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

@XStreamAlias("singlePositionValidationRBBMede")
public class SinglePositionValidationRBBMede extends MapParamSegmentValidation {
	
	private String selectField;
	private String singleValue;
	private String msgError;
	int count;
	/**
	 * Matching rows seen since the last reset.
	 */
	int jml;
	int jml2;
	private String status;
	
	@XStreamOmitField
	private ReferenceService referenceService = null;
	
	public SinglePositionValidationRBBMede() {
		super();
	}
	
	public SinglePositionValidationRBBMede(String level) {
		super(level);
	}
	
	@Override
	public SinglePositionValidationRBBMede initialized() {
		selectField = getStringParameter("selectField");
		singleValue = getStringParameter("singleValue");
		msgError = getStringParameter("msgError");
		count = 0;
		jml = 0;
		jml2 = 0;
		status = "";
		
		return this;
	}
	
	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat submissionFormat, ValidationResult validationResult) {
		List<SubmissionField> listField = submissionFormat.getFields();
		int countRow = submissionFormat.getTotalRow();
		int lastIndex = countRow-1;

		// selectField is a single column index into the row, e.g. "2" reads the third column.
		String conditionValue = validationResult.rowSplited[Integer.parseInt(selectField)];
		
		if(conditionValue.equals(singleValue)) {
			jml++;
			status = "ada";
		} else {
			jml2 = jml2+1;
			status = "1";
		}
		
		// lastIndex is getTotalRow() minus one; with 10 rows the verdict comes on lineNumber 9.
		if(validationResult.lineNumber == lastIndex) {
			count = 0;
			
			if(jml == 0) {
				validationResult.errors.add(new ValidationError(listField.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_18_MULTIPOSITION, msgError));
			}
			
			// Unlike SinglePositionValidation, three matches give a single error here, not two.
			if(jml > 1) {
				validationResult.errors.add(new ValidationError(listField.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_17_SINGLEPOSITION, msgError));
			}
			// Cleared so the next submission counts from zero.
			jml = 0;
			jml2 = 0;
		}
	}

}
