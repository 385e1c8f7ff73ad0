/*
 * Flags rows whose selected column equals singleValue once such a row has already been seen, so
 * only one row per submission may carry that value. The count lives in the instance and carries
 * across validate() calls, which must come in line order; it is cleared on the last row so the
 * next submission starts from zero. initialized() must run first to load the parameters and zero
 * the counter.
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

@XStreamAlias("singlePositionValidation")
public class SinglePositionValidation extends MapParamSegmentValidation {
	
	private String selectField;
	private String singleValue;
	private String msgError;
	int count;
	
	@XStreamOmitField
	private ReferenceService referenceService = null;
	
	public SinglePositionValidation() {
		super();
	}
	
	public SinglePositionValidation(String level) {
		super(level);
	}
	
	@Override
	public SinglePositionValidation initialized() {
		selectField = getStringParameter("selectField");
		singleValue = getStringParameter("singleValue");
		msgError = getStringParameter("msgError");
		count = 0;
		
		return this;
	}
	
	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat submissionFormat, ValidationResult validationResult) {
		List<SubmissionField> listField = submissionFormat.getFields();
		int countRow = submissionFormat.getTotalRow();
		// With getTotalRow() of 10, the reset below happens when lineNumber is 9.
		int lastIndex = countRow-1;

		String conditionValue = validationResult.rowSplited[Integer.parseInt(selectField)];
		
		if(conditionValue.equals(singleValue)) {
			count++;
			
			// The first match passes; each later match adds its own error, so three matching rows
			// give two errors.
			if(count > 1) {
				validationResult.errors.add(new ValidationError(listField.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_17_SINGLEPOSITION, msgError));
			}
		}
		
		if(validationResult.lineNumber == lastIndex) {
			count = 0;
		}

	}

}
