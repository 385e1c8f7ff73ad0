/*
 * Collects, for each row, the numeric values of the fields listed in selectField and stores them
 * in the static SubmissionFormat.mapPosValue map under the row's second column, so later code can
 * look them up by that key. initialized() must run before validate(), as it loads the selectField
 * and multiPos parameters from the configuration.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;
import id.go.dravetec.bprk.client.service.validation.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("saveMapPosValue")
public class SaveMapPosValue extends MapParamSegmentValidation {
	private String selectField;
	private String multiPos;
	
	@XStreamOmitField
	private ReferenceService referenceService = null;
	
	public SaveMapPosValue() {
		super();
	}
	
	public SaveMapPosValue(String level) {
		super(level);
	}
	
	@Override
	public SaveMapPosValue initialized() {
		selectField = getStringParameter("selectField");
		multiPos = getStringParameter("multiPos");
		
		return this;
	}
	
	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat submissionFormat, ValidationResult validationResult) {
		List<SubmissionField> listField = submissionFormat.getFields();		
		// selectField holds field indices separated by pipes; the brackets make | a literal
		// character rather than regex alternation, so "3|5" yields fields 3 and 5.
		String selected[] = selectField.split("[|]");
		String value;
		List<String> listValueToPut = new ArrayList<String>();
		String indexFuncMap = validationResult.rowSplited[1];
		
		for (String temp : selected) {
			SubmissionField submissionField = listField.get(Integer.parseInt(temp));
			// Each entry is the string form of what validateDouble returns for the field, kept in
			// selectField order.
			value = String.valueOf(ValidationUtil.validateDouble(submissionField, validationResult, false));
			listValueToPut.add(value);
		}
		// positions that may repeat get the line number appended to keep their keys unique
		if(multiPos != null) {
			if(indexFuncMap.contains(multiPos)) {
				indexFuncMap += "-"+validationResult.lineNumber;
			}
		}
		// put replaces any list already stored under the same key.
		SubmissionFormat.mapPosValue.put(indexFuncMap, listValueToPut);
	}
	
}
