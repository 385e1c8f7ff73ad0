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

@XStreamAlias(value = "bobotValidation")
public class BobotValidation extends MapParamSegmentValidation {

	
	@XStreamOmitField
	private ReferenceService referenceService = null;

	public BobotValidation() {
		super();
	}

	public BobotValidation(String parameter) {
		super(parameter);
	}
	
	private String selectPosCode;
	private String selectField;
	private String bobot;
	private int totalRow;
	private boolean posExist;

	@Override
	public BobotValidation initialized() {
		selectPosCode = getStringParameter("selectPosCode");
		selectField = getStringParameter("selectField");
		bobot = getStringParameter("bobot");
		posExist=false;
		return this;
	}
	
	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData,SubmissionFormat submissionFormat, ValidationResult validationResult) {	
		// parameters are pipe-separated lists
		String[] selectField2 = selectField.split("[|]");
		// Column 1 holds the position code; the match below is a substring test, so a configured
		// code "1" also matches "10".
		String posCode=validationResult.rowSplited[1];
		totalRow=submissionFormat.getTotalRow();
		int count=0;
		// count follows the loop over posCode2, so bobot2[count] is the weight paired with the
		// same position; bobot needs at least as many entries as selectPosCode. Example:
		// selectPosCode "A|B", bobot "100|50", selectField "5": a row with position "B" matches at
		// count 1, so column 5 must equal "50".
		String[] posCode2 = selectPosCode.split("[|]");
		String[] bobot2 = bobot.split("[|]");
		
		if(validationResult.lineNumber==1){
			posExist=false;
		}
		for (String select : posCode2) {
			if(posCode.contains(select)){
				for (String split : selectField2) {
					bobotValidation(validationResult,submissionFormat.getFields(),split,bobot2[count]);	
				}
				posExist=true;
			}
		count++;
		if(count%posCode2.length==0){
			count=0;
		}
		}
		// Reported only on the last row, when no row matched.
		if(!posExist && validationResult.lineNumber==totalRow){
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_03_POS_MUST_EXIST,posExist,selectPosCode));		
		}

	}
	
	private void bobotValidation(ValidationResult validationResult,List<SubmissionField> fields, String selectField,String bob) {	
			// Each selectField entry is a column index; a non-numeric entry throws
			// NumberFormatException.
			if (!validationResult.rowSplited[Integer.parseInt(selectField)].equals(bob)) {
				validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)),ValidationErrorCode.E05_14_Bobot,bob));
			}
	}
}
