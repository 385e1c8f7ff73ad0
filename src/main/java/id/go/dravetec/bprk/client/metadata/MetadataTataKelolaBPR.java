package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareColumnValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormCheckKomiteStatusValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormCheckKomiteStatusValidation2;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormPositionValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeGetCount;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

import static id.go.dravetec.bprk.client.model.config.DataType.NIK;
import static id.go.dravetec.bprk.client.model.config.DataType.alfaCharacterSpace;
import static id.go.dravetec.bprk.client.model.config.DataType.alfaNumeric;
import static id.go.dravetec.bprk.client.model.config.DataType.allEnter;
import static id.go.dravetec.bprk.client.model.config.DataType.numeric;
import static id.go.dravetec.bprk.client.model.config.DataType.numericDot;
import static id.go.dravetec.bprk.client.model.config.DataType.refTable;
import static id.go.dravetec.bprk.client.model.config.DataType.telp;
import static id.go.dravetec.bprk.client.model.config.UniqueType.U;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.C;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.M;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.O;

/**
 * Submission format metadata for the BPR governance (tata kelola) report forms.
 */
public class MetadataTataKelolaBPR {

    /**
     * This is a shared key as well as message text. A0110 registers its NIK column under it with
     * confUnique, and A0210 and A0220 point at it with confRelationTo.
     */
    public static final String uq_NIK = "kolom II NIK form A.01.10";
    /**
     * Key under which A0120 registers its NIK column. No other form in this class relates to it.
     */
    public static final String uq_NIK_komi = "kolom II NIK form A.01.20";
    /**
     * This key links the Komite column of A0131 (confUnique) with that of A0133 (confRelationTo).
     * Its text names form A.01.31 as the place the codes must appear.
     */
    public static final String uq_komite = "Komite,Sandi yang dicantumkan harus ada di form A.01.31 ";

    /**
     * Passed as the fourth argument of every SubmissionFormat built here, so changing it affects
     * all forms at once.
     */
    public static final String valMIDelimiter = "50000000";
    public static final String textMIDelimiter = "50 M";

    /**
     * Parallel to formNameTataKelola: entry i here is the code of the form named at entry i there,
     * and each getter reads both by a fixed index (getA0220 uses 7). An insert or reorder has to
     * be made in both arrays and in every getter, or a form gets the wrong code or name. Both
     * arrays hold 38 entries.
     */
    private static String[] formCodeTataKelola = {
            "A0000",
            "A0110", "A0120",
            "A0131", "A0132", "A0133",
            "A0210", "A0220",
            "A0310", "A0320",
            "A0410", "A0420",
            "A0510", "A0520",
            "A0610", "A0620",
            "A0700", "A0810", "A0820",
            "A0900", "A1000", "A1100", "A1200",
            "B0000", "B0001",
            "B0100", "B0200", "B0300", "B0400", "B0500",
            "B0600", "B0700", "B0800", "B0900", "B1000", "B1100",
            "C0000", "C0001"
    };

    private static String[] formNameTataKelola = {
            "Penjelasan Umum",

            "Pelaksanaan Tugas dan Tanggung Jawab Anggota Direksi",
            "Pelaksanaan Tugas dan Tanggung Jawab Anggota Dewan Komisaris",

            "Tugas dan Tanggung Jawab Komite",
            "Struktur, Keanggotaan, Keahlian, dan Independensi Anggota Komite",
            "Program Kerja dan Realisasi Program Kerja Komite",

            "Kepemilikan Saham Anggota Direksi pada BPR",
            "Kepemilikan Saham Anggota Direksi pada Perusahaan Lain",

            "Hubungan Keuangan Anggota Direksi pada BPR",
            "Hubungan Keluarga Anggota Direksi pada BPR",

            "Kepemilikan Saham Anggota Dewan Komisaris pada BPR",
            "Kepemilikan Saham Anggota Dewan Komisaris pada Perusahaan Lain",
            "Hubungan Keuangan Anggota Dewan Komisaris pada BPR",
            "Hubungan Keluarga Anggota Dewan Komisaris pada BPR",

            "Paket/Kebijakan Remunerasi bagi Direksi dan Dewan Komisaris yang Ditetapkan Berdasarkan RUPS ",
            "Uraian Fasilitas Lain bagi Direksi dan Dewan Komisaris yang Ditetapkan Berdasarkan RUPS",
            "Rasio Gaji Tertinggi dan Gaji Terendah",

            "Pelaksanaan Rapat dalam 1 (satu) tahun",
            "Kehadiran Anggota Dewan Komisaris",
            "Jumlah Penyimpangan Internal (Internal Fraud)",
            "Permasalahan Hukum yang Dihadapi",
            "Transaksi yang Mengandung Benturan Kepentingan",
            "Pemberian Dana Untuk Kegiatan Sosial dan Kegiatan Politik",

            "Kesimpulan Umum Hasil Penilaian Penerapan Tata Kelola BPR",
            "Hasil Penilaian Sendiri Penerapan Tata Kelola",

            "Pelaksanaan Tugas dan Tanggung Jawab Direksi",
            "Pelaksanaan Tugas dan Tanggung Jawab Dewan Komisaris",
            "Kelengkapan dan Pelaksanaan Tugas atau Fungsi Komite",
            "Penanganan Benturan Kepentingan",
            "Penerapan Fungsi Kepatuhan",
            "Penerapan Fungsi Audit Intern",
            "Penerapan Fungsi Audit Ekstern",
            "Penerapan Manajemen Risiko Termasuk Sistem Pengendalian Intern",
            "Batas Maksimum Pemberian Kredit",
            "Rencana Bisnis BPR",
            "Transparansi Kondisi Keuangan dan Non Keuangan",
            "Lembar Persetujuan dan Penandatanganan Laporan Penerapan Tata Kelola ",
            "Kesimpulan Umum Hasil Penilaian Penerapan Tata Kelola BPR (yang telah ditandatangani)"

    };

    /**
     * General-explanation form. Unlike the other getters, it passes 1, 1 and false, false to the
     * constructor.
     */
    public SubmissionFormat getA0000() {
        String selectParam = "0|1|2|3";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[0], formNameTataKelola[0], new ArrayList<>(),
                valMIDelimiter, ".txt", 1, 1, selectParam, false, false, "TKBPRKA");

        List<SubmissionField> listField = sf.getFields();
        // Every form starts a record with the constant "D01" in field 0. The first argument of
        // sf() is the field index that the query strings in the validations and conditionals refer
        // to.
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        // Unique without a key, so each component code may appear only once and no other form
        // relates to it.
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99074RBBPRPenjelasanUmum)).confUnique(U));
        listField.add(sf(2, null, "Alamat", sv(M, 1, 150, allEnter)));
        listField.add(sf(3, null, "Nomor Telepon", sv(M, 1, 15, telp)));
        listField.add(sf(4, null, "Penjelasan Umum", sv(O, 1, 2000, allEnter)));
        return sf;
    }

    public SubmissionFormat getA0110() {
        // The part before '&' lists field indices 0 to 5, matching the sf() fields below. The
        // other getters follow the same pattern with their own indices and code.
        String selectParam = "0|1|2|3|4|5&011000000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[1], formNameTataKelola[1], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, true, "TKBPRKA");
        // MedeGetCount points at field 1 (Kode Komponen) and names this form by its code. getA0120
        // repeats the pattern with index 2.
        sf.addSegmentValidations(new MedeGetCount("&selectField=1&form="+formCodeTataKelola[1]));

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99075RBBPRPelaksanaanTugasdanTanggungJawabAnggotaDireksi)));
        listField.add(sf(2, null, "Nama", sv(M, 1, 50, alfaCharacterSpace)));
        // NIK is unique within A0110 and published under uq_NIK, so A0210 and A0220 can relate to
        // it.
        listField.add(sf(3, null, "NIK", sv(M, 1, 25, NIK)).confUnique(U, uq_NIK));
        listField.add(sf(4, null, "Jabatan", sv(M, 4, 4, numeric).confReference(ReferenceMetadata.R99076RBBPRJabatan)));
        listField.add(sf(5, null, "Tugas dan Tanggung Jawab", sv(M, 1, 2000, allEnter)));
        return sf;
    }

    public SubmissionFormat getA0120() {
        String selectParam = "0|1|2|3|4|5&012010000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[2], formNameTataKelola[2], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, true, "TKBPRKA");
        sf.addSegmentValidations(new MedeGetCount("&selectField=1&form="+formCodeTataKelola[2]));

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99077RBBPRPelaksanaanTugasdanTanggungJawabAnggotaDewanKomisaris)));
        listField.add(sf(2, null, "Nama", sv(M, 1, 50, alfaCharacterSpace)));
        listField.add(sf(3, null, "NIK", sv(M, 1, 25, NIK)).confUnique(U, uq_NIK_komi));
        listField.add(sf(4, null, "JABATAN", sv(M, 4, 4, numeric).confReference(ReferenceMetadata.R99078RBBPRJabatanKomisaris)));
        listField.add(sf(5, null, "Tugas dan Tanggung Jawab", sv(M, 1, 2000, allEnter)));
        return sf;
    }

    public SubmissionFormat getA0131() {
        String selectParam = "0|1|2|3|4&013101000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[3], formNameTataKelola[3], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, false, "TKBPRKA");
        // FormPositionValidation reads field 3, the Status column.
        sf.addSegmentValidations(new FormPositionValidation("selectField=3&singleValue=2"));
        // selectPosCode repeats the code after '&' in selectParam, and selectField=2 and
        // selectStatus=3 name the Komite and Status columns by index. These literals are not
        // derived from the fields, so renumbering a field means editing them by hand.
        sf.addSegmentValidations(new FormCheckKomiteStatusValidation("selectPosCode=013101000000&selectField=2&selectStatus=3&selectKomite=2"));

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99079RBBPRTugasdanTanggungJawabKomite)));
        listField.add(sf(2, null, "Komite", sv(M, 2, 2, numeric).confReference(ReferenceMetadata.R99080RBBPRKomite))
                .confUnique(U, uq_komite));
        listField.add(sf(3, null, "Status", sv(M, 1, 1, numeric).confReference(ReferenceMetadata.R99081RBBPRStatusKomite)));
        // Required condition C resolves through field 3. Going by the parameters, Status 1 makes
        // this text M and any other Status makes it N.
        listField.add(sf(4, null, "Tugas dan Tanggung Jawab", sv(C, 1, 2000, allEnter)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=1"))));
        return sf;
    }

    public SubmissionFormat getA0132() {
        String selectParam = "0|1|2|3|4|5|6|7|8&013201000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[4], formNameTataKelola[4], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, false, "TKBPRKA");

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99082RBBPRStrukturKeanggotaanKeahliandanIndependensiAnggotaKomite)));
        listField.add(sf(2, null, "Nama", sv(M, 1, 50, alfaCharacterSpace)));
        // Unique without a key, so no other form in this class relates to these NIKs.
        listField.add(sf(3, null, "NIK", sv(M, 1, 25, NIK)).confUnique(U));
        listField.add(sf(4, null, "Keahlian", sv(M, 1, 2000, allEnter)));
        listField.add(sf(5, null, "Komite Audit", sv(M, 2, 2, numeric).confReference(ReferenceMetadata.R99083RBBPRKomiteAudit)));
        listField.add(sf(6, null, "Komite Pemantau Risiko", sv(M, 2, 2, numeric).confReference(ReferenceMetadata.R99083RBBPRKomiteAudit)));
        listField.add(sf(7, null, "Komite Remunerasi dan Nominasi", sv(M, 2, 2, numeric).confReference(ReferenceMetadata.R99083RBBPRKomiteAudit)));
        listField.add(sf(8, null, "Pihak Independen", sv(M, 1, 1, numeric).confReference(ReferenceMetadata.R9202YT)));
        return sf;
    }

    public SubmissionFormat getA0133() {
        String selectParam = "0|1|2|3|4|5&013301000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[5], formNameTataKelola[5], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, false, "TKBPRKA");
        // Only selectPosCode and the Komite column (field 2) are passed. selectPosCode matches the
        // code after '&' in selectParam.
        sf.addSegmentValidations(new FormCheckKomiteStatusValidation2("selectPosCode=013301000000&selectField=2"));

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99084RBBPRProgramKerjadanRealisasiProgramKerjaKomite)));
        // Unique within A0133 and related to uq_komite, tying each Komite code here to those
        // declared in A0131.
        listField.add(sf(2, null, "Komite", sv(M, 2, 2, numeric).confReference(ReferenceMetadata.R99080RBBPRKomite))
                .confUnique(U).confRelationTo(uq_komite));
        listField.add(sf(3, null, "Program", sv(M, 1, 2000, allEnter)));
        listField.add(sf(4, null, "Realisasi", sv(M, 1, 2000, allEnter)));
        // Jumlah takes one or two digits, so values run from 0 to 99.
        listField.add(sf(5, null, "Jumlah", sv(M, 1, 2, numeric)));
        return sf;
    }

    public SubmissionFormat getA0210() {
        String selectParam = "0|1|2|3|4&021010000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[6], formNameTataKelola[6], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, false, "TKBPRKA");
        // The right side is the fixed value 0, so Nominal (field 3) must be greater than zero. The
        // text after "|" in msgError names the bound.
        sf.addSegmentValidations(new CompareColumnValidation("&selectField=3&leftFieldFormula=3&rightFieldFormula=0&operator=gt&rightFixValue=true" +
                "&msgError=Nominal (Rp) | nol"));
        // Together with the next check, this keeps the percentage in (0, 100]. For example, 0
        // fails, 100 and 100.00 pass, and 100.01 fails. The numericDot field holds at most 6
        // characters, exactly enough for "100.00".
        sf.addSegmentValidations(new CompareColumnValidation("&selectField=4&leftFieldFormula=4&rightFieldFormula=100&operator=lte&rightFixValue=true" +
                "&msgError=Persentase Kepemilikan (%) | 100.00"));
        sf.addSegmentValidations(new CompareColumnValidation("&selectField=4&leftFieldFormula=4&rightFieldFormula=0&operator=gt&rightFixValue=true" +
                "&msgError=Persentase Kepemilikan (%) | nol"));

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99085RBBPRKepemilikanSahamAnggotaDireksipadaBPR)));
        // The NIK is unique here as well as related, so each NIK linked through uq_NIK appears at
        // most once in A0210.
        listField.add(sf(2, null, "NIK", sv(M, 1, 25, NIK)).confRelationTo(uq_NIK).confUnique(U));
        listField.add(sf(3, null, "Nominal (Rp)", sv(M, 1, 15, numeric)));
        listField.add(sf(4, null, "Persentase Kepemilikan (%)", sv(M, 1, 6, numericDot)));
        return sf;
    }

    public SubmissionFormat getA0220() {
        String selectParam = "0|1|2|3|4|5&022010000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[7], formNameTataKelola[7], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, false, "TKBPRKA");
        // This applies the same (0, 100] range as A0210, here to field 5. This form has no check
        // on a nominal amount.
        sf.addSegmentValidations(new CompareColumnValidation("&selectField=5&leftFieldFormula=5&rightFieldFormula=100&operator=lte&rightFixValue=true" +
                "&msgError=Persentase Kepemilikan (%) | 100.00"));
        sf.addSegmentValidations(new CompareColumnValidation("&selectField=5&leftFieldFormula=5&rightFieldFormula=0&operator=gt&rightFixValue=true" +
                "&msgError=Persentase Kepemilikan (%) | nol"));

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99086RBBPRKepemilikanSahamAnggotaDireksipadaPerusahaanLain)));
        // The NIK is related but not unique, so one NIK may repeat across rows for several
        // companies.
        listField.add(sf(2, null, "NIK", sv(M, 1, 25, NIK)).confRelationTo(uq_NIK));
        // Optional, up to six digits, and configured against the R1034SandiBank reference.
        listField.add(sf(3, null, "Sandi Bank Lain", sv(O, 1, 6, numeric).confReference(ReferenceMetadata.R1034SandiBank)));
        listField.add(sf(4, null, "Nama Perusahaan Lain", sv(M, 1, 50, allEnter)));
        listField.add(sf(5, null, "Persentase Kepemilikan (%)", sv(M, 1, 6, numericDot)));
        return sf;
    }

}
