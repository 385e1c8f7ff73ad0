package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistPosConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareColumnValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeGetCount;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeGetCountCall;

import java.util.ArrayList;
import java.util.List;

import static id.go.dravetec.bprk.client.model.config.DataType.NIK;
import static id.go.dravetec.bprk.client.model.config.DataType.alfaNumeric;
import static id.go.dravetec.bprk.client.model.config.DataType.allEnter;
import static id.go.dravetec.bprk.client.model.config.DataType.date;
import static id.go.dravetec.bprk.client.model.config.DataType.numeric;
import static id.go.dravetec.bprk.client.model.config.DataType.numericDot;
import static id.go.dravetec.bprk.client.model.config.DataType.refTable;
import static id.go.dravetec.bprk.client.model.config.UniqueType.U;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.C;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.M;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.O;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1034SandiBank;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R99087RBBPRHubunganKeuanganAnggotaDireksipadaBPR;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R99088RBBPRHubunganKeluargaAnggotaDireksipadaBPR;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R99089RBBPRKepemilikanSahamAnggotaDewanKomisarispadaBPR;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R99090RBBPRKepemilikanSahamAnggotaDewanKomisarispadaPerusahaanLain;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R99091RBBPRHubunganKeuanganAnggotaDewanKomisarispadaBPR;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R99092RBBPRHubunganKeluargaAnggotaDewanKomisarispadaBPR;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R99094RBBPRJenisRemunerasi;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R99096RBBPRJenisFasilitasLain;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R99097RBBPRRasioGajiTertinggidanGajiTerendah;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R99098RBBPRPelaksanaanRapatdalamsatutahun;

/**
 * Builds one SubmissionFormat per governance form of type "TKBPRKA". Each getter constructs a new
 * SubmissionFormat on every call. It takes the form code and name from formCodeTataKelola and
 * formNameTataKelola at a fixed index, 8 to 17, so the index in each getter must stay paired with
 * its form.
 */
public class MetadataTataKelolaBPR {

    /**
     * The indexes 0 to 5 before "&" in strKeyConfiguration name the same positions as the first
     * argument of the six sf calls below. Keep both in step when adding or moving a field.
     */
    public SubmissionFormat getA0310() {
        // SUBMISION FORMAT
        String strKeyConfiguration = "0|1|2|3|4|5&031010000000";
        String urlParam = "selectField="+strKeyConfiguration;
        SubmissionFormat sformat = new SubmissionFormat(
                formCodeTataKelola[8],
                formNameTataKelola[8],
                new ArrayList() /*segmentValidation*/,
                "50000000" /*maxCharLength*/,
                ".txt"/*fileType*/,
                0 /*startDynamicField*/,
                null/*endDynamicField*/,
                strKeyConfiguration/*keyConfigurationSequence*/,
                true/*isChangeHeaderCheck*/,
                false/*columnBasedFormat*/,
                "TKBPRKA");
        // SEGMENT VALIDATION
        sformat.addSegmentValidations(
                new MedeGetCountCall("&selectField=1&form=A0110&msgError=Jumlah baris detail wajib sama dengan form A.01.10 ( yang dihitung adalah baris D01 dan FO1,pastikan jumlah sama) "));
        // FIELD
        List lsf = sformat.getFields();
        // Every detail row starts with the constant "D01", exactly 3 characters long. The same
        // rule repeats in every form of this class.
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        lsf.add(sf(1,null,"Kode Komponen", sv(M,12,12,refTable).confReference(R99087RBBPRHubunganKeuanganAnggotaDireksipadaBPR)));
        // The count check above ties the number of detail rows to form A0110. This NIK must also
        // relate to column II NIK of A.01.10 and is marked with confUnique.
        lsf.add(sf(2,null,"NIK", sv(M,1,25,NIK)).confRelationTo("kolom II NIK form A.01.10").confUnique(U));
        // Each relationship text may hold 1 to 2000 characters of type allEnter.
        lsf.add(sf(3,null,"Hubungan Keuangan [Anggota Direksi Lain]", sv(M,1,2000,allEnter)));
        lsf.add(sf(4,null,"Hubungan Keuangan [Anggota Dewan Komisaris]", sv(M,1,2000,allEnter)));
        lsf.add(sf(5,null,"Hubungan Keuangan [Pemegang Saham]", sv(M,1,2000,allEnter)));
        return sformat;
    }

    public SubmissionFormat getA0320() {
        // SUBMISION FORMAT
        String strKeyConfiguration = "0|1|2|3|4|5&032010000000";
        String urlParam = "selectField="+strKeyConfiguration;
        SubmissionFormat sformat = new SubmissionFormat(
                formCodeTataKelola[9],
                formNameTataKelola[9],
                new ArrayList() /*segmentValidation*/,
                "50000000" /*maxCharLength*/,
                ".txt"/*fileType*/,
                0 /*startDynamicField*/,
                null/*endDynamicField*/,
                strKeyConfiguration/*keyConfigurationSequence*/,
                true/*isChangeHeaderCheck*/,
                false/*columnBasedFormat*/,
                "TKBPRKA");
        // SEGMENT VALIDATION
        sformat.addSegmentValidations(
                new MedeGetCountCall("&selectField=1&form=A0110&msgError=Jumlah baris detail wajib sama dengan form A.01.10 ( yang dihitung adalah baris D01 dan FO1,pastikan jumlah sama)"));
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        lsf.add(sf(1,null,"Kode Komponen", sv(M,12,12,refTable).confReference(R99088RBBPRHubunganKeluargaAnggotaDireksipadaBPR)));
        lsf.add(sf(2,null,"NIK", sv(M,1,25,NIK)).confRelationTo("kolom II NIK form A.01.10").confUnique(U));
        lsf.add(sf(3,null,"Hubungan Keluarga [Anggota Direksi Lain]", sv(M,1,2000,allEnter)));
        lsf.add(sf(4,null,"Hubungan Keluarga [Anggota Dewan Komisaris]", sv(M,1,2000,allEnter)));
        lsf.add(sf(5,null,"Hubungan Keluarga [Pemegang Saham]", sv(M,1,2000,allEnter)));
        return sformat;
    }

    public SubmissionFormat getA0410() {
        // SUBMISION FORMAT
        String strKeyConfiguration = "0|1|2|3|4&041010000000";
        String urlParam = "selectField="+strKeyConfiguration;
        SubmissionFormat sformat = new SubmissionFormat(
                formCodeTataKelola[10],
                formNameTataKelola[10],
                new ArrayList() /*segmentValidation*/,
                "50000000" /*maxCharLength*/,
                ".txt"/*fileType*/,
                0 /*startDynamicField*/,
                null/*endDynamicField*/,
                strKeyConfiguration/*keyConfigurationSequence*/,
                true/*isChangeHeaderCheck*/,
                false/*columnBasedFormat*/,
                "TKBPRKA");
        // SEGMENT VALIDATION
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=3&leftFieldFormula=3&rightFieldFormula=0&operator=gt&rightFixValue=true&msgError=Nominal| nol"));
        // The check before this keeps the nominal in field 3 above 0. This one and the next keep
        // the percentage in field 4 above 0 and at most 100.
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=4&leftFieldFormula=4&rightFieldFormula=100&operator=lte&rightFixValue=true&msgError=Persentase Kepemilikan (%) | 100.00"));
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=4&leftFieldFormula=4&rightFieldFormula=0&operator=gt&rightFixValue=true&msgError=Persentase Kepemilikan (%) | nol"));
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        lsf.add(sf(1,null,"Kode Komponen", sv(M,12,12,refTable).confReference(R99089RBBPRKepemilikanSahamAnggotaDewanKomisarispadaBPR)));
        // From this form on, NIK relates to column II NIK of form A.01.20 instead of A.01.10.
        lsf.add(sf(2,null,"NIK", sv(M,1,25,NIK)).confRelationTo("kolom II NIK form A.01.20").confUnique(U));
        // The nominal allows 1 to 15 digits, and the first check above requires it to be above 0.
        lsf.add(sf(3,null,"Nominal (Rp)", sv(M,1,15,numeric)));
        // The upper length of 6 fits the largest value the checks above allow: "100.00" is exactly
        // 6 characters.
        lsf.add(sf(4,null,"Persentase Kepemilikan (%)", sv(M,1,6,numericDot)));
        return sformat;
    }

    public SubmissionFormat getA0420() {
        // SUBMISION FORMAT
        String strKeyConfiguration = "0|1|2|3|4|5&042010000000";
        String urlParam = "selectField="+strKeyConfiguration;
        SubmissionFormat sformat = new SubmissionFormat(
                formCodeTataKelola[11],
                formNameTataKelola[11],
                new ArrayList() /*segmentValidation*/,
                "50000000" /*maxCharLength*/,
                ".txt"/*fileType*/,
                0 /*startDynamicField*/,
                null/*endDynamicField*/,
                strKeyConfiguration/*keyConfigurationSequence*/,
                true/*isChangeHeaderCheck*/,
                false/*columnBasedFormat*/,
                "TKBPRKA");
        // SEGMENT VALIDATION
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=5&leftFieldFormula=5&rightFieldFormula=0&operator=gt&rightFixValue=true&msgError=Persentase Kepemilikan (%) | nol"));
        // Field 5 must lie above 0 and at most 100. With numericDot length 6, the largest accepted
        // text is "100.00".
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=5&leftFieldFormula=5&rightFieldFormula=100&operator=lte&rightFixValue=true&msgError=Persentase Kepemilikan (%) | 100.00"));
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        lsf.add(sf(1,null,"Kode Komponen", sv(M,12,12,refTable).confReference(R99090RBBPRKepemilikanSahamAnggotaDewanKomisarispadaPerusahaanLain)));
        // No confUnique is set on NIK here, unlike A0410, A0510 and A0520, so repeated NIKs are
        // not checked through that setting.
        lsf.add(sf(2,null,"NIK", sv(M,1,25,NIK)).confRelationTo("kolom II NIK form A.01.20"));
        // This is the only field in this class built with O rather than M or C. It holds 1 to 6
        // numeric characters and is checked against R1034SandiBank.
        lsf.add(sf(3,null,"Sandi Bank Lain", sv(O,1,6,numeric).confReference(R1034SandiBank)));
        lsf.add(sf(4,null,"Nama Perusahaan Lain", sv(M,1,50,allEnter)));
        lsf.add(sf(5,null,"Persentase Kepemilikan (%)", sv(M,1,6,numericDot)));
        return sformat;
    }

    public SubmissionFormat getA0510() {
        // SUBMISION FORMAT
        String strKeyConfiguration = "0|1|2|3|4|5&051010000000";
        String urlParam = "selectField="+strKeyConfiguration;
        SubmissionFormat sformat = new SubmissionFormat(
                formCodeTataKelola[12],
                formNameTataKelola[12],
                new ArrayList() /*segmentValidation*/,
                "50000000" /*maxCharLength*/,
                ".txt"/*fileType*/,
                0 /*startDynamicField*/,
                null/*endDynamicField*/,
                strKeyConfiguration/*keyConfigurationSequence*/,
                true/*isChangeHeaderCheck*/,
                false/*columnBasedFormat*/,
                "TKBPRKA");
        // SEGMENT VALIDATION
        sformat.addSegmentValidations(
                new MedeGetCountCall("&selectField=1&form=A0120&msgError=Jumlah baris detail wajib sama dengan form A.01.20"));
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        lsf.add(sf(1,null,"Kode Komponen", sv(M,12,12,refTable).confReference(R99091RBBPRHubunganKeuanganAnggotaDewanKomisarispadaBPR)));
        // The row count of this form is compared with form A0120 by the check above, matching the
        // A.01.20 relation set on NIK.
        lsf.add(sf(2,null,"NIK", sv(M,1,25,NIK)).confRelationTo("kolom II NIK form A.01.20").confUnique(U));
        lsf.add(sf(3,null,"Hubungan Keuangan [II. Anggota Dewan Komisaris Lain]", sv(M,1,2000,allEnter)));
        lsf.add(sf(4,null,"Hubungan Keuangan [III. Anggota Direksi]", sv(M,1,2000,allEnter)));
        lsf.add(sf(5,null,"Hubungan Keuangan [IV. Pemegang Saham]", sv(M,1,2000,allEnter)));
        return sformat;
    }

    public SubmissionFormat getA0520() {
        // SUBMISION FORMAT
        String strKeyConfiguration = "0|1|2|3|4|5&052010000000";
        String urlParam = "selectField="+strKeyConfiguration;
        SubmissionFormat sformat = new SubmissionFormat(
                formCodeTataKelola[13],
                formNameTataKelola[13],
                new ArrayList() /*segmentValidation*/,
                "50000000" /*maxCharLength*/,
                ".txt"/*fileType*/,
                0 /*startDynamicField*/,
                null/*endDynamicField*/,
                strKeyConfiguration/*keyConfigurationSequence*/,
                true/*isChangeHeaderCheck*/,
                false/*columnBasedFormat*/,
                "TKBPRKA");
        // SEGMENT VALIDATION
        sformat.addSegmentValidations(
                new MedeGetCountCall("&selectField=1&form=A0120&msgError=Jumlah baris detail wajib sama dengan form A.01.20"));
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        lsf.add(sf(1,null,"Kode Komponen", sv(M,12,12,refTable).confReference(R99092RBBPRHubunganKeluargaAnggotaDewanKomisarispadaBPR)));
        lsf.add(sf(2,null,"NIK", sv(M,1,25,NIK)).confRelationTo("kolom II NIK form A.01.20").confUnique(U));
        lsf.add(sf(3,null,"Hubungan Keluarga [Anggota Dewan Komisaris Lain]", sv(M,1,2000,allEnter)));
        lsf.add(sf(4,null,"Hubungan Keluarga [Anggota Direksi]", sv(M,1,2000,allEnter)));
        lsf.add(sf(5,null,"Hubungan Keluarga [Pemegang Saham]", sv(M,1,2000,allEnter)));
        return sformat;
    }

    public SubmissionFormat getA0610() {
        // SUBMISION FORMAT
        String strKeyConfiguration = "0|1|2|3|4|5|6";
        String urlParam = "selectField="+strKeyConfiguration;
        // Unlike the other forms, startDynamicField and endDynamicField are both set, here to 7,
        // and the key sequence has no "&" part.
        SubmissionFormat sformat = new SubmissionFormat(
                formCodeTataKelola[14],
                formNameTataKelola[14],
                new ArrayList() /*segmentValidation*/,
                "50000000" /*maxCharLength*/,
                ".txt"/*fileType*/,
                7 /*startDynamicField*/,
                7/*endDynamicField*/,
                strKeyConfiguration/*keyConfigurationSequence*/,
                true/*isChangeHeaderCheck*/,
                false/*columnBasedFormat*/,
                "TKBPRKA");
        // SEGMENT VALIDATION
        sformat.addSegmentValidations(
                new FormulaReaderValidationMede("selectField=3&selectPosCode=616&leftFormula=616&rightFormula=611+612+613+614+615&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total [Direksi](Jumlah Keseluruhan (Rp)) |Total dari Jumlah Keseluruhan untuk semua jenis remunerasi"));
        // With the check before it, row 616 must equal rows 611 to 615 added together: first in
        // field 3 (Direksi) and here in field 5 (Dewan Komisaris), within a maxPrecision of 0.011.
        // For example, 611 to 615 holding 100, 200, 300, 400 and 500 require 1500 on row 616.
        sformat.addSegmentValidations(
                new FormulaReaderValidationMede("selectField=5&selectPosCode=616&leftFormula=616&rightFormula=611+612+613+614+615&leftField=5&rightField=5&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total [Dewan Komisaris](Jumlah Keseluruhan (Rp)) |Total dari Jumlah Keseluruhan untuk semua jenis remunerasi"));
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        // These component codes are 3-digit numerics, unlike the 12-character refTable codes of
        // the other forms. They are the position codes 611 to 616 that the sum rules and
        // refPosCode=616 refer to.
        lsf.add(sf(1,null,"Kode Komponen", sv(M,3,3,numeric).confReference(R99094RBBPRJenisRemunerasi)).confUnique(U));
        // The person count is limited to one digit, so it runs 0 to 9. Whether it is required is
        // decided by an ExistPosConditional keyed to row 616, not by a fixed setting.
        lsf.add(sf(2,null,"Direksi[Jumlah Orang]", sv(C,1,1,numeric).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=616"))));
        // Totals allow 1 to 11 digits, the same as field 5.
        lsf.add(sf(3,null,"Direksi[Jumlah Keseluruhan (Rp)]", sv(M,1,11,numeric)));
        lsf.add(sf(4,null,"Dewan Komisaris [Jumlah Orang]", sv(C,1,1,numeric).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=616"))));
        lsf.add(sf(5,null,"Dewan Komisaris [Jumlah Keseluruhan (Rp)]", sv(M,1,11,numeric)));
        return sformat;
    }

    public SubmissionFormat getA0620() {
        // SUBMISION FORMAT
        String strKeyConfiguration = "0|1|2|3";
        String urlParam = "selectField="+strKeyConfiguration;
        // This form has no segment validations, so only the per-field rules below apply.
        SubmissionFormat sformat = new SubmissionFormat(
                formCodeTataKelola[15],
                formNameTataKelola[15],
                new ArrayList() /*segmentValidation*/,
                "50000000" /*maxCharLength*/,
                ".txt"/*fileType*/,
                5 /*startDynamicField*/,
                5/*endDynamicField*/,
                strKeyConfiguration/*keyConfigurationSequence*/,
                true/*isChangeHeaderCheck*/,
                false/*columnBasedFormat*/,
                "TKBPRKA");
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        // Component codes are 3-digit numerics checked against R99096RBBPRJenisFasilitasLain and
        // marked with confUnique.
        lsf.add(sf(1,null,"Kode Komponen", sv(M,3,3,numeric).confReference(R99096RBBPRJenisFasilitasLain)).confUnique(U));
        lsf.add(sf(2,null,"Uraian Fasilitas Disertai dengan Jumlah Fasilitas (Unit)[Direksi]", sv(M,1,2000,allEnter)));
        lsf.add(sf(3,null,"Uraian Fasilitas Disertai dengan Jumlah Fasilitas (Unit)[Dewan Komisaris]", sv(M,1,2000,allEnter)));
        return sformat;
    }

    public SubmissionFormat getA0700() {
        // SUBMISION FORMAT
        String strKeyConfiguration = "0|1|2|3";
        String urlParam = "selectField="+strKeyConfiguration;
        SubmissionFormat sformat = new SubmissionFormat(
                formCodeTataKelola[16],
                formNameTataKelola[16],
                new ArrayList() /*segmentValidation*/,
                "50000000" /*maxCharLength*/,
                ".txt"/*fileType*/,
                6 /*startDynamicField*/,
                6/*endDynamicField*/,
                strKeyConfiguration/*keyConfigurationSequence*/,
                true/*isChangeHeaderCheck*/,
                false/*columnBasedFormat*/,
                "TKBPRKA");
        // SEGMENT VALIDATION
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=2&leftFieldFormula=2&rightFieldFormula=0&operator=gt&rightFixValue=true&msgError=Perbandingan [a/b] | nol"));
        // Field 2 must lie above 0 and at most 100, in at most 6 characters such as "100.00".
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=2&leftFieldFormula=2&rightFieldFormula=100&operator=lte&rightFixValue=true&msgError=Perbandingan [a/b] | 100.00"));
        // Field 3 must equal the fixed value 1. Its length is exactly one digit, so the only
        // accepted content is "1".
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=3&leftFieldFormula=3&rightFieldFormula=1&operator=e&rightFixValue=true&msgError=Perbandingan 1 | 1"));
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        lsf.add(sf(1,null,"Kode Komponen", sv(M,12,12,refTable).confReference(R99097RBBPRRasioGajiTertinggidanGajiTerendah)).confUnique(U));
        lsf.add(sf(2,null,"Perbandingan [a/b]", sv(M,1,6,numericDot)));
        // One digit only, and the check above pins it to 1.
        lsf.add(sf(3,null,"Perbandingan 1", sv(M,1,1,numeric)));
        return sformat;
    }

    public SubmissionFormat getA0810() {
        // SUBMISION FORMAT
        String strKeyConfiguration = "0|1|2|3|4&081010000000";
        String urlParam = "selectField="+strKeyConfiguration;
        SubmissionFormat sformat = new SubmissionFormat(
                formCodeTataKelola[17],
                formNameTataKelola[17],
                new ArrayList() /*segmentValidation*/,
                "50000000" /*maxCharLength*/,
                ".txt"/*fileType*/,
                0 /*startDynamicField*/,
                null/*endDynamicField*/,
                strKeyConfiguration/*keyConfigurationSequence*/,
                true/*isChangeHeaderCheck*/,
                false/*columnBasedFormat*/,
                "TKBPRKA");
        // SEGMENT VALIDATION
        sformat.addSegmentValidations(
                new MedeGetCount("&selectField=1&form=A0810"));
        // Participants must be above 0. With at most 3 digits, the count runs 1 to 999.
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=3&leftFieldFormula=3&rightFieldFormula=0&operator=gt&rightFixValue=true&msgError=Jumlah Peserta | nol"));
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        // Kode Komponen has no confUnique here, unlike in A0610, A0620 and A0700.
        lsf.add(sf(1,null,"Kode Komponen", sv(M,12,12,refTable).confReference(R99098RBBPRPelaksanaanRapatdalamsatutahun)));
        // The meeting date must be exactly 8 characters of the date type.
        lsf.add(sf(2,null,"Tanggal Rapat", sv(M,8,8,date)));
        // At most 3 digits, matching the 1 to 999 range that the check above allows.
        lsf.add(sf(3,null,"Jumlah Peserta", sv(M,1,3,numeric)));
        lsf.add(sf(4,null,"Topik/Materi Pembahasan", sv(M,1,2000,allEnter)));
        return sformat;
    }
}
