package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

/**
 * The audit flag (field selectField, "Diaudit oleh KAP", 1 = Ya, 2 = Tidak) against the kind of the
 * report (SubmissionFormat.getReportFormGroupCode(): 1 rutin, 2 koreksi inisiatif BPR, 3 koreksi
 * pengawas, 4 koreksi KAP): a Koreksi KAP report follows the public accountant's audit, so it must
 * state 1. The other kinds take either answer.
 */
public class RutinKoreksiValidation extends MapParamSegmentValidation {

	/** the report group of a correction after the KAP audit */
	private static final int KOREKSI_KAP = 4;

	private int selectField;

	public RutinKoreksiValidation() {
	}

	public RutinKoreksiValidation(String param) {
		super(param);
	}

	@Override
	public RutinKoreksiValidation initialized() {
		selectField = SegmentValues.integer(getStringParameter("selectField"));
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
		if (format.getReportFormGroupCode() == KOREKSI_KAP && !result.rowSplited[selectField].trim().equals("1")) {
			result.errors.add(new ValidationError(format.getFields().get(selectField), ValidationErrorCode.E11_06_EQUAL,
					format.getFieldName(selectField), "1 (Ya) pada laporan Koreksi KAP"));
		}
	}
}
