/*
 * Enforces a composite-rank rule on rows whose position code matches a configured fragment. When
 * the factor total in column 6 reaches 5, the composite rank in column 7 must be 3, 4 or 5.
 * initialized loads the pipe-separated field and position-code parameters. validate checks one
 * split row per call and adds an E11_00_FORMAT error against each configured field when the rule
 * fails. The status field carries the result of the factor test over to the rank test.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;

import java.util.List;

/**
 *
 * peringkat komposit harus sesuai dengan nilai komposit sebagaimana diatur dalam
 * ketentuan tata kelola BPR, apabila hasil penjumlahan S+P+H salah satu faktor bernilai 5 maka peringkat komposit paling tinggi 3; (hanya bisa 3, 4, 5)
 */
@XStreamAlias("edeCheckNilaiTotalPenilaianFaktor")
public class MedeCheckNilaiTotalPenilaianFaktor extends MapParamSegmentValidation {

    /**
     * Pipe-separated field indexes. They only choose which field an error is reported against,
     * because the values are always read from columns 6 and 7.
     */
    private String selectField;
    private String selectPosCode;
    /**
     * Becomes "lebih" when a factor total of 5 or more is seen. The rank check runs only in that
     * state.
     */
    private String status = "tidak";

    @XStreamOmitField
    private ReferenceService referenceService = null;

    public MedeCheckNilaiTotalPenilaianFaktor() {
        super();
    }

    public MedeCheckNilaiTotalPenilaianFaktor(String strParam) {
        super(strParam);
    }

    @Override
    public MedeCheckNilaiTotalPenilaianFaktor initialized() {
        selectField = getStringParameter("selectField");
        selectPosCode = getStringParameter("selectPosCode");
        return this;
    }

    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat submissionFormat, ValidationResult validationResult) {
        List<SubmissionField> fields = submissionFormat.getFields();
        SubmissionField filed = null;
        String[] selectedFields = selectField.split("[|]");
        String[] selectedPosCode = selectPosCode.split("[|]");
        String getPosCode = validationResult.rowSplited[1];
        for (String field : selectedFields) {

            // The same two columns are read for every configured field, so each field entry
            // repeats the whole check.
            String getPenilaianFaktor = validationResult.rowSplited[6].replaceAll("\\s+", "");
            String getPeringkatKomposit = validationResult.rowSplited[7].replaceAll("\\s+", "");
            double totalPenilaianFaktor = 0.0;
            int peringkatKomposit = 0;

            // An empty factor total counts as 0, which is below 5 and so does not set the status.
            if (getPenilaianFaktor.isEmpty()) {
                getPenilaianFaktor = "0";
            }

            for (int y = 0; y < selectedPosCode.length; y++) {
                if (getPenilaianFaktor.matches(SimpleValidation.patternNumericDot.getPattern())) {
                    // The value is truncated before the comparison: "5.5" gives 5 and sets the
                    // status, while "4.99" gives 4 and does not. A value that fails the
                    // numeric-dot pattern skips both tests.
                    if ((int) Double.parseDouble(getPenilaianFaktor) >= 5) {
                        status = "lebih";
                        System.out.println("Total Penilaian Faktor 1= " + getPeringkatKomposit);
                    } else {
                        System.out.println("Total Penilaian Faktor 2= " + getPeringkatKomposit);
                    }

                    // Position codes match by substring, so a fragment matches any row code that
                    // contains it.
                    if (getPosCode.contains(selectedPosCode[y])) {
                        if (status == "lebih") {
                            System.out.println("Total Penilaian Faktor = " + getPeringkatKomposit);
                            // The rank must be an integer: an empty or non-numeric rank adds the
                            // same error. Only 3, 4 and 5 are accepted.
                            switch (getPeringkatKomposit.matches("[+-]?\\d{1,9}") ? Integer.parseInt(getPeringkatKomposit) : 0) {
                                case 3:
                                    break;
                                case 4:
                                    break;
                                case 5:
                                    break;
                                default:
                                    // Example: a factor total of "5" and a rank of "2" on a
                                    // matching row produce this error, while a rank of "3" passes.
                                    validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(field)), ValidationErrorCode.E11_00_FORMAT,
                                            "peringkat komposit harus sesuai dengan nilai komposit sebagaimana diatur dalam "
                                            + " ketentuan tata kelola BPR, apabila hasil penjumlahan S+P+H salah satu faktor bernilai 5"
                                            + " maka peringkat komposit paling tinggi 3; (hanya bisa 3, 4, 5)"));
                                    break;
                            }
                        }

                    }
                }
            }

        }
    }
}
