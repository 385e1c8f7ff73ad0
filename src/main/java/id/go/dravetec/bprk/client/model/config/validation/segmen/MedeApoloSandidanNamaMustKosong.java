/*
 * Requires exactly one of two row columns, selectPosNama and selectPosSandi, to be filled, with no
 * row-code filter. initialized reads the column indexes. validate tests the pair once per index in
 * selectField and attaches any error to that field. Both cells empty and both filled produce the
 * same error code and message.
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

@XStreamAlias("medeApoloSandidanNamaMustKosong")
public class MedeApoloSandidanNamaMustKosong extends MapParamSegmentValidation {
    /**
     * Field indexes, separated by '|', that receive the error; their own cells are not read.
     */
    private String selectField;

    /**
     * Column index of one cell of the tested pair, read with whitespace removed.
     */
    private String selectPosNama;
    /**
     * Column index of the other cell of the pair.
     */
    private String selectPosSandi;
    private String msgError;
    private String field;

    @XStreamOmitField
    private ReferenceService referenceService=null;

    public MedeApoloSandidanNamaMustKosong() {

    }

    public MedeApoloSandidanNamaMustKosong(String params) {
        super(params);
    }

    @Override
    public MedeApoloSandidanNamaMustKosong initialized() {
        this.selectField = getStringParameter("selectField");

        this.selectPosNama = getStringParameter("selectPosNama");
        this.selectPosSandi = getStringParameter("selectPosSandi");
        this.msgError = getStringParameter("msgError");
        
        return this;
    }

    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
        List<SubmissionField> fields = format.getFields();

        String[] arrSelectField = this.selectField.split("[|]");

        String value3 = this.selectPosNama;
        String value4 = this.selectPosSandi;
        String row = result.rowSplited[1];

        for (String value2 : arrSelectField) {

            // The pair does not depend on the loop variable, so every listed field gets the same
            // outcome. With two indexes in selectField, an empty pair yields two errors.
            String value3s = result.rowSplited[Integer.parseInt(value3)].replaceAll("\\s+", "");
            String value4s = result.rowSplited[Integer.parseInt(value4)].replaceAll("\\s+", "");

            // Both cells are empty after whitespace removal; "" and " " both count as empty.
            if (value3s.trim().equals("") && value3s.length() < 1 && value4s.trim().equals("") && value4s.length() < 1) {

                result.errors.add(new ValidationError(fields.get(Integer.parseInt(value2)), ValidationErrorCode.E60_41_D01_ERROREMPTYMSG,"Kolom “Nama Perusahaan Lain” wajib diisi apabila Kolom “Sandi Bank Lain”"
    					+ " kosong” dan wajib dikosongkan apabila “Sandi Bank Lain” diisi."));
            }

            // Both cells are filled. This and the check above cannot both hold, so each field gets
            // at most one error per row. One filled and one empty, such as "ABC" and "", passes.
            if (!value3s.trim().equals("") && !value4s.trim().equals("")) {

                result.errors.add(new ValidationError(fields.get(Integer.parseInt(value2)), ValidationErrorCode.E60_41_D01_ERROREMPTYMSG,"Kolom “Nama Perusahaan Lain” wajib diisi apabila Kolom “Sandi Bank Lain”"
    					+ " kosong” dan wajib dikosongkan apabila “Sandi Bank Lain” diisi."));
            }

        }

    }

}
