/*
 * Restricts selected columns to a single digit from 0 to 5 on rows whose code in column 1 contains
 * one of the configured codes. initialized reads the column list and code list, both separated by
 * '|'. validate strips whitespace from each selected cell and adds a format error to its field for
 * any other value.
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

@XStreamAlias("medeCheckNilai1sampai5")
public class MedeCheckNilai1sampai5 extends MapParamSegmentValidation{

	private String selectField;
	private String selectPosCode;
	
	@XStreamOmitField
	private ReferenceService referenceService=null;
	
	public MedeCheckNilai1sampai5() {}
	
    public MedeCheckNilai1sampai5(String params) {
        super(params);
    }

	@Override
	public MedeCheckNilai1sampai5 initialized() {
        this.selectField = getStringParameter("selectField");
        this.selectPosCode = getStringParameter("selectPosCode");
		return this ;
	}
	
	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
		List<SubmissionField> fields = format.getFields();
		String[] arrSelectField = this.selectField.split("[|]");
		String[] arrSelectPosCode = this.selectPosCode.split("[|]");
		String row = result.rowSplited[1];
		
		for (String field : arrSelectField) {
			String value2 = result.rowSplited[Integer.parseInt(field)].replaceAll("\\s+", "");
			// Codes are tried without stopping, so a cell matched by two codes is reported twice.
			for (int i = 0; i < arrSelectPosCode.length; i++) {
				if(row.contains(arrSelectPosCode[i])){
					
					switch(value2){
						// Matching is on exact text. " 3 " passes after whitespace removal, but
						// "03", "3.0" and an empty cell are each reported.
						case "0": case "1": case "2": case "3": case "4": case "5":
							break;
						default:
							result.errors.add(new ValidationError(fields.get(Integer.parseInt(field)), ValidationErrorCode.E11_00_FORMAT,
									"format data yang diperbolehkan adalah  angka 0,1, 2, 3, 4, dan 5."));
						}  
				}
			}
		}
	}
	
	
}
