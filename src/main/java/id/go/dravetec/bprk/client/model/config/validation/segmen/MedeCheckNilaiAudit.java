/*
 * Checks the selected grade columns against the audit status in column 8, on rows whose code in
 * column 1 contains one of the configured codes. For grades B, C and D the status must be exactly
 * "1". Grade A and any other value pass unchecked. Each matching code also writes the parsed
 * status into the static SubmissionFormat.statusAudit, which is shared through that class rather
 * than held per instance.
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

@XStreamAlias("medeCheckNilaiAudit")
public class MedeCheckNilaiAudit extends MapParamSegmentValidation{

	/**
	 * Indexes of the grade columns, separated by '|'. Errors are reported on field 8, not on these
	 * columns.
	 */
	private String selectField;
	private String selectPosCode;
	
	@XStreamOmitField
	private ReferenceService referenceService=null;
	
	public MedeCheckNilaiAudit() {}
	
    public MedeCheckNilaiAudit(String params) {
        super(params);
    }

	@Override
	public MedeCheckNilaiAudit initialized() {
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
		// The status is used as is, without whitespace removal, so " 1" does not equal "1".
		String status = result.rowSplited[8];

		for (String field : arrSelectField) {
			String value2 = result.rowSplited[Integer.parseInt(field)].replaceAll("\\s+", "");
			for (int i = 0; i < arrSelectPosCode.length; i++) {
				if(row.contains(arrSelectPosCode[i])){
					// Runs for every matching code before the grade check. A status that is not an
					// integer makes Integer.parseInt throw here. Each write overwrites the static
					// field, so the last matching row processed sets it.
					SubmissionFormat.statusAudit = Integer.parseInt(status);
					switch(value2){
						case "A":
							break;
						case "B":
                            // contentEquals compares the exact text, so any status other than "1",
                            // such as "0" or "2", adds the error. Grade "C" with status "2" is
                            // reported; grade "A" with status "2" is not.
                            if (status.contentEquals("1")) {
                                break;
                            }
							result.errors.add(new ValidationError(fields.get(8), ValidationErrorCode.E11_00_FORMAT, "BPR dengan bobot B,C,D, status audit hanya dapat diisi dengan 1 (diaudit)"));
							break;
						case "C":
                            if (status.contentEquals("1")) {
                                break;
                            }
                            result.errors.add(new ValidationError(fields.get(8), ValidationErrorCode.E11_00_FORMAT, "BPR dengan bobot B,C,D, status audit hanya dapat diisi dengan 1 (diaudit)"));
							break;
						case "D":
                            if (status.contentEquals("1")) {
                                break;
                            }
                            result.errors.add(new ValidationError(fields.get(8), ValidationErrorCode.E11_00_FORMAT, "BPR dengan bobot B,C,D, status audit hanya dapat diisi dengan 1 (diaudit)"));
							break;
								
					}  
					
				}
			}
		}
		
		
	}

}
