/*
 * Counts, row by row, whether the column at index selectField equals singleValue, and at the last
 * data row writes a verdict into the static SubmissionFormat.DataForm. It also sets the static
 * SubmissionFormat.DataFormDua to "Kosong" when the format's total row count is exactly 2.
 * FormPositionValidationCheck reads both static values, so its outcome depends on this class
 * having run over the rows first.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;

@XStreamAlias("formPositionValidation")
public class FormPositionValidation extends MapParamSegmentValidation {
	private String selectField;
	private String singleValue;

	/**
	 * The match and miss counters persist across validate calls on one instance. initialized()
	 * zeroes them, and they are zeroed again after the last row.
	 */
	int count, jml, jml2;
	private String status;

	@XStreamOmitField
	private ReferenceService referenceService = null;
	
	public FormPositionValidation() {
		super();
	}

	public FormPositionValidation(String nameValidation) {
		super(nameValidation);
	}

	@Override
	public FormPositionValidation initialized() {
		selectField = getStringParameter("selectField");
		singleValue = getStringParameter("singleValue");
		count = 0;
		jml = 0;
		jml2 = 0;
		status = "";
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat submissionFormat,
			ValidationResult validationResult) {
		submissionFormat.getFields();
		// With getTotalRow() of 12, lastLine is 10, and the verdict below is written when
		// lineNumber reaches it.
		int lastLine = submissionFormat.getTotalRow() - 2;

		// The comparison that follows needs selectField to parse as an index inside rowSplited, or
		// parseInt or the array access throws.
		System.out.println("masuk FormPositionValidation");
		// cek apakah ada value sesuai singleValue
		
		if (validationResult.rowSplited[Integer.parseInt(selectField)].equals(singleValue)) {
			// Bila ada
			jml++;
			status = "ada";
		} else {
			// Bila tidak
			jml2++;
			status = null;
		}
		
		if(lastLine == 0){
			SubmissionFormat.DataFormDua = "Kosong";
		}

		if (validationResult.lineNumber == lastLine) {
			
			count = 0;
			
			// At lastLine 10: jml 0 gives "Ada", jml equal to lineNumber (10) gives "Kosong", and
			// jml 4 gives "Ada".
			if (jml == 0) {
				SubmissionFormat.DataForm = "Ada";
			} else if (jml == validationResult.lineNumber) {
				SubmissionFormat.DataForm = "Kosong";
			}else{
				SubmissionFormat.DataForm = "Ada";
			}

			jml = 0;
			jml2 = 0;

		}
	}
}
