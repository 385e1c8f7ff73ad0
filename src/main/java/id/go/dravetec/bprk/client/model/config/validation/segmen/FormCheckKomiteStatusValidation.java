/*
 * Collects the committee code of each qualifying row into the static list
 * SubmissionFormat.StatusKomite, which FormCheckKomiteStatusValidation2 later checks against.
 * initialized clears that list, so it marks the start of a collection pass and the list then holds
 * codes only from rows validated afterwards. validate adds no errors; it only records codes.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;

import java.util.List;

/**
 * Mengumpulkan sandi komite yang berstatus 1 ke dalam SubmissionFormat.StatusKomite.
 */
@XStreamAlias("formCheckKomiteStatusValidation")
public class FormCheckKomiteStatusValidation extends MapParamSegmentValidation {
	private String selectField;
	private String selectStatus;
	private String selectKomite;
	private String selectPosCode;
	List<String> KomiteStatus;
	int count,jml,jml2;
	private String status;
	
	
	// referenceservice
	@XStreamOmitField
	private ReferenceService referenceService = null;

	public FormCheckKomiteStatusValidation(String params) {		
		super(params);		
	}
	
	public FormCheckKomiteStatusValidation() {
		
	}
	

	@Override
	public FormCheckKomiteStatusValidation initialized() {
		this.selectField =getStringParameter("selectField");
		this.selectStatus =getStringParameter("selectStatus");
		this.selectKomite =getStringParameter("selectKomite");
		this.selectPosCode =getStringParameter("selectPosCode");
		SubmissionFormat.StatusKomite.clear();
		this.count = 0;
		this.jml = 0;
		this.jml2 = 0;
		this.status = "";
		return this;		
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat submissionFormat, ValidationResult result) {
		
		submissionFormat.getFields();
		//Check berdasarkan sandi Komite
		
		String[] nb = this.selectField.split("[|]");
		String[] poscode = this.selectPosCode.split("[|]");

		// Column 1 is always read as the position code, whatever the parameters say.
		String posGabungan5 = result.rowSplited[1];
		
		
		// The body repeats once per selectField entry, but a status-1 committee is added only
		// once per row.
		for (String fld : nb) {
			String komite = result.rowSplited[Integer.parseInt(this.selectKomite)].replaceAll("\\s+", "");			
			String status = result.rowSplited[Integer.parseInt(this.selectStatus)].replaceAll("\\s+", "");	
					for (int j=0;j<poscode.length;j++) {
						
							// A row qualifies when the column-1 text contains any configured
							// position code as a substring and the whitespace-stripped status is
							// exactly "1"; e.g. "12345" with codes "123|999" and status " 1"
							// qualifies.
							if (posGabungan5.contains(poscode[j]) && status.contentEquals("1")) {
								// Because this is a List, two qualifying rows with the same
								// committee add the code twice.
								SubmissionFormat.StatusKomite.add( komite );	
								return;
							}						
					}
			}
	}

}
