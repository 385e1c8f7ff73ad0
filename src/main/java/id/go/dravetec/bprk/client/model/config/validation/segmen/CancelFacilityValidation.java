/*
 * Rejects a row marked "C" in the column at the last field position while its condition-code
 * column still holds the cancelled condition code. initialized must run first to read the column
 * index and the code, which stays "01" when the parameter is absent.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@XStreamAlias(value = "cancelFacilityValidation")
public class CancelFacilityValidation extends MapParamSegmentValidation {


	public CancelFacilityValidation() {
		super();
	}
	
	public CancelFacilityValidation(String parameter) {
		super(parameter);
	}
	
	private int conditionCodeField;
	private String canceledConditionCode = "01";

	@Override
	public CancelFacilityValidation initialized() {
		conditionCodeField = getIntParameter("conditionCodeField");
		canceledConditionCode = getStringParameter("canceledConditionCode", canceledConditionCode);
		return this;
	}
	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData,
			SubmissionFormat submissionFormat, ValidationResult validationResult) {

		List<SubmissionField> fields = submissionFormat.getFields();
		String[] rowSplited = validationResult.rowSplited;

		// rowSplited must hold at least fields.size() entries, since both lookups index it
		// directly.
		String condition = rowSplited[conditionCodeField];

		String lastField=rowSplited[fields.size()-1];

		// A null condition fails here instead of throwing. Example: conditionCodeField 3, column 3
		// "01" and last column "C" add an E20_35 error tied to field 3.
		if (StringUtils.isNotEmpty(condition) && condition.equals(canceledConditionCode) && 
				"C".equals(lastField)) {
			validationResult.errors.add(new ValidationError(fields.get(conditionCodeField), 
					ValidationErrorCode.E20_35_CANCELED_CONDITION,canceledConditionCode));
		}
	}
}
