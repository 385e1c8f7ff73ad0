/*
 * Checks each row's committee code against the codes in SubmissionFormat.StatusKomite, so it
 * depends on FormCheckKomiteStatusValidation having filled that shared list beforehand. validate
 * flags a row whose position matches a configured code but whose committee is absent, and counts
 * such position matches in the instance field jml across rows. At one row near the end it compares
 * that count with the list size, reports a mismatch and resets the count.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;

import java.util.List;

/**
 * Memeriksa bahwa sandi komite yang dicantumkan terdapat dalam SubmissionFormat.StatusKomite.
 */
@XStreamAlias("formCheckKomiteStatusValidation2")
public class FormCheckKomiteStatusValidation2 extends MapParamSegmentValidation {

	private String selectField;
	private String selectStatus;
	private String selectKomite;
	private String selectPosCode;
	private int totalRow;
	List<String> KomiteStatus = SubmissionFormat.StatusKomite;
	int count,jml,jml2;
	private boolean posExist;
	private String status;
	
	
	// referenceservice
	@XStreamOmitField
	private ReferenceService referenceService = null;

	public FormCheckKomiteStatusValidation2(String params) {		
		super(params);		
	}
	
	public FormCheckKomiteStatusValidation2() {
		
	}
	

	@Override
	public FormCheckKomiteStatusValidation2 initialized() {
		this.selectField =getStringParameter("selectField");
		this.selectStatus =getStringParameter("selectStatus");
		this.selectKomite =getStringParameter("selectKomite");
		this.selectPosCode =getStringParameter("selectPosCode");
		this.posExist = false;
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

		String posGabungan5 = result.rowSplited[1];	//sandi jabatan
		
		
		totalRow = submissionFormat.getTotalRow();
		
		
		for (String fld : nb) {
					
			// The whole selectField text is parsed as one index, so it must be a single column
			// number; the split above then yields one entry and the loop body runs once.
			String komite = result.rowSplited[Integer.parseInt(this.selectField)].replaceAll("\\s+", "");
					for (int j=0;j<poscode.length;j++) {
						
							if (posGabungan5.contains(poscode[j])) {
								Boolean keberadaan = SubmissionFormat.StatusKomite.contains( komite );
								System.out.println("FormCheckKomiteStatusValidation2 1 == "+komite+"("+SubmissionFormat.StatusKomite.toString()+")");	
								
								if (!keberadaan) {							
									result.errors.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG, "Untuk Komite ,Sandi yang dicantumkan harus berstatus 1 pada form A.01.31"));
								}
							
								// jml grows once per matching position code, so a row whose column
								// 1 contains two configured codes counts twice.
								jml++;
							}						
					}
			}
		
		System.out.println("FormCheckKomiteStatusValidation2 2== "+result.lineNumber+"("+totalRow+")");	
		// The final comparison runs only when lineNumber equals getTotalRow() minus 2; e.g. three
		// collected committees but two counted rows gives 2 against 3 and an error.
		if (result.lineNumber==totalRow-2) {
		if (jml!=SubmissionFormat.StatusKomite.size()) {
			
			result.errors.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG, "Untuk Komite ,Sandi yang dicantumkan harus berstatus 1 pada form A.01.31"));
		}
		
			System.out.println("FormCheckKomiteStatusValidation2 3== "+jml+"("+SubmissionFormat.StatusKomite.size()+")");
			// Resetting here, as well as in initialized, lets the count start afresh for the next
			// pass through the rows.
			jml = 0;
		}
		
	}

}
