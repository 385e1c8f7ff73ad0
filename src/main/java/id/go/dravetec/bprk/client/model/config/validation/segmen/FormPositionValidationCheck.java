/*
 * Turns the flags held in the static SubmissionFormat.DataForm and DataFormDua into E50_00_OTHER
 * errors on the field at index selectField. Its result therefore depends on FormPositionValidation
 * having set those values for the current submission. Nothing is counted or reset here. Each row
 * passed to validate is checked again, so every row that sees a flag gets its own error.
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

@XStreamAlias("formPositionValidationCheck")
public class FormPositionValidationCheck extends MapParamSegmentValidation {
	private String selectField;
	private String singleValue;

	int count, jml, jml2;
	private String status;

	@XStreamOmitField
	private ReferenceService referenceService = null;
	
	public FormPositionValidationCheck() {
		super();
	}

	public FormPositionValidationCheck(String nameValidation) {
		super(nameValidation);
	}

	@Override
	public FormPositionValidationCheck initialized() {
		// Only selectField is read from the parameters, and it must parse as an index into
		// getFields().
		selectField = getStringParameter("selectField");
		count = 0;
		jml = 0;
		jml2 = 0;
		status = "";
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat submissionFormat,
			ValidationResult validationResult) {
		List<SubmissionField> fields = submissionFormat.getFields();
		int lastLine = submissionFormat.getTotalRow() - 2;

		System.out.println("FormPositionValidationCheck submissionFormat.DataForm==="+SubmissionFormat.DataForm);
		System.out.println("FormPositionValidationCheck validationResult.lineNumber=="+validationResult.lineNumber);
				
		// The == test compares references, so it matches only when DataForm holds the interned
		// "Kosong" literal, as FormPositionValidation assigns it. An empty DataForm also triggers
		// the error.
		if(SubmissionFormat.DataForm == "Kosong" || SubmissionFormat.DataForm.isEmpty()){
			validationResult.errors.add(
					new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_00_OTHER,
							"Jika kolom status pada form A.01.31 seluruhnya berisi sandi 2 (Tidak Memiliki) atau form A.01.31 kosong , maka form ini wajib kosong"));
		}
		
		// DataFormDua is "Kosong" after FormPositionValidation saw a format with exactly two total
		// rows. Every row validated while it holds that value gets this error.
		if(SubmissionFormat.DataFormDua == "Kosong"){
			validationResult.errors.add(
					new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_00_OTHER,
							"Jika kolom komite pada form A.01.31 kosong maka form ini wajib kosong"));
		}
		
		// This branch needs DataForm to be the lowercase "ada" instance, and it then reports only
		// on the row whose lineNumber is 0.
		if(SubmissionFormat.DataForm == "ada"){
			System.out.println("validationResult.lineNumber=="+validationResult.lineNumber);
			if(validationResult.lineNumber == 0){
				validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)),
						ValidationErrorCode.E50_00_OTHER,
						"Jika kolom komite pada form A.01.31 diisi 1  maka form ini wajib diisi"));

			}
		}
	}
}
