/*
 * Builds the validation metadata for every form of the BPR governance report. Each getter takes
 * one slot of the parallel code and name arrays and builds a fresh SubmissionFormat from it. It
 * attaches segment rules written as query-style parameter strings, then appends column definitions
 * through the static helpers sf and sv. The forms depend on each other. A0110 and A0120 supply the
 * NIK labels and row counts that the ownership, relationship and attendance forms check against.
 * B0000 supplies the bank weight and core capital that the B factor forms read. B0001 recombines
 * the D rows of B0100 to B1100 into weighted factor scores, and its composite flows back to B0000.
 */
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
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistPosConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeGetCountCall;
import static id.go.dravetec.bprk.client.model.config.DataType.date;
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
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede4;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationTakolBobot;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationV1;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilaiAudit;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ConditionReaderValidation2;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ConditionReaderValidation3;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ConditionReaderValidation4;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ConditionReaderValidation5Peringkat;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidation2;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede2;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeApoloCompareColumnValidationTataKelola;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilaiTotalPenilaianFaktor;
import id.go.dravetec.bprk.client.model.config.validation.segmen.NumericDotNegatifValidation1;
import id.go.dravetec.bprk.client.model.config.validation.segmen.NumericDotNegatifValidation3;
import id.go.dravetec.bprk.client.model.config.validation.segmen.NumericValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationTakolModalIntiSkalaPenerapanDiisiAngka2;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilaiSkala;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeNumericDotValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0300;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;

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
     * Label shared between forms. getA0110 attaches it to its NIK column through confUnique, and
     * getA0210 and getA0220 point back to it with confRelationTo. getA0310 and getA0320 pass the
     * identical text as a literal instead of this constant. If the wording changes, those two
     * literals must change too, or their NIK columns stop naming the same label.
     */
    public static final String uq_NIK = "kolom II NIK form A.01.10";
    /**
     * Counterpart of uq_NIK for the commissioner list. getA0120 marks its NIK column with this
     * text. getA0410, getA0420, getA0510, getA0520 and getA0820 repeat the same text as a literal
     * in confRelationTo, so every copy has to stay character-for-character equal to this constant.
     */
    public static final String uq_NIK_komi = "kolom II NIK form A.01.20";
    /**
     * Used twice: as the unique label on the Komite column in getA0131, and as the relation target
     * of the Komite column in getA0133. The text ends with a space. Only the constant is passed in
     * both places, so the two uses match as long as neither call site switches to a retyped
     * literal.
     */
    public static final String uq_komite = "Komite,Sandi yang dicantumkan harus ada di form A.01.31 ";

    /**
     * Fourth constructor argument for getA0000 through getA0220. getA0310 and every later getter
     * pass the literal "50000000" in that slot instead. Editing this constant therefore changes
     * only the first group of forms; the rest keep the old literal.
     */
    public static final String valMIDelimiter = "50000000";
    public static final String textMIDelimiter = "50 M";

    /**
     * Thirty-eight form codes, read by position: index 0 is A0000, index 23 is B0000, index 24 is
     * B0001, and indexes 36 and 37 are the two C forms. Every getter picks its slot with a
     * hard-coded index. Inserting or removing an entry anywhere shifts the code handed to every
     * later getter, so new codes belong at the end or need each index below rechecked.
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

    /**
     * Parallel to formCodeTataKelola, with the same thirty-eight entries in the same order. The
     * getters pass formCodeTataKelola[i] and formNameTataKelola[i] together, so the two arrays
     * must keep equal length and matching positions. A name added to one array without a code in
     * the other pairs every later form with the wrong title.
     */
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
     * Header-style first form. It is built with 1 and 1 in the two integer slots and false for
     * both boolean flags, unlike the per-member A forms that follow. It declares five columns but
     * no segment validations, so each row is checked only field by field.
     */
    public SubmissionFormat getA0000() {
        // Key sequence naming field indexes 0 to 3. Index 4, the free-text explanation, is not
        // part of it. Unlike most A forms, no twelve-digit code follows an ampersand here.
        String selectParam = "0|1|2|3";
        String selectField = "selectField=" + selectParam;
        // The local variable sf does not hide the static factory sf(...). Java keeps method and
        // variable names in separate namespaces, so the sf(0, ...) calls below still reach the
        // helper at the end of the class, while sf.getFields() uses the local.
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[0], formNameTataKelola[0], new ArrayList<>(),
                valMIDelimiter, ".txt", 1, 1, selectParam, false, false, "TKBPRKA");

        // Fields are appended in index order 0, 1, 2 and so on. The integer passed to sf matches
        // the insertion position, which keeps the list order and the declared index in agreement.
        List<SubmissionField> listField = sf.getFields();
        // Every detail row in every text form starts with this column: exactly three characters
        // (min and max both 3), fixed by confConstant to "D01".
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        // Twelve characters exactly, checked against the general-explanation reference table. It
        // also carries the unique marker, so each component code can appear only once in this
        // file.
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99074RBBPRPenjelasanUmum)).confUnique(U));
        // Address text of 1 to 150 characters, using allEnter as its data type. This is the same
        // type the long free-text columns use.
        listField.add(sf(2, null, "Alamat", sv(M, 1, 150, allEnter)));
        // Phone number limited to 15 characters and typed as telp. B0000 declares its own phone
        // column with the same bounds.
        listField.add(sf(3, null, "Nomor Telepon", sv(M, 1, 15, telp)));
        // The only column in this form declared with O instead of M. It still has to fit within
        // 2000 characters when present.
        listField.add(sf(4, null, "Penjelasan Umum", sv(O, 1, 2000, allEnter)));
        return sf;
    }

    /**
     * Per-director list. Its NIK column carries the uq_NIK label that the director ownership and
     * relationship forms relate to. getA0310 and getA0320 compare their row counts against form
     * A0110, which is this form. It is one of only two forms built with true in both boolean
     * slots.
     */
    public SubmissionFormat getA0110() {
        // All six field indexes 0 to 5, then an ampersand and a twelve-digit code. Each per-member
        // A form has its own code after the ampersand, and later forms follow the same shape.
        String selectParam = "0|1|2|3|4|5&011000000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[1], formNameTataKelola[1], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, true, "TKBPRKA");
        // The form code is read from formCodeTataKelola[1] rather than typed, so this parameter
        // follows the array slot. selectField=1 points at the Kode Komponen column.
        sf.addSegmentValidations(new MedeGetCount("&selectField=1&form="+formCodeTataKelola[1]));

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        // Component code of exactly twelve characters, checked against the directors' duties
        // reference table. Unlike A0000, it has no unique marker, because one component code
        // repeats for every director listed.
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99075RBBPRPelaksanaanTugasdanTanggungJawabAnggotaDireksi)));
        // Name limited to 50 characters of the alfaCharacterSpace type, so digits and the wider
        // allEnter character set used elsewhere are not covered by this type.
        listField.add(sf(2, null, "Nama", sv(M, 1, 50, alfaCharacterSpace)));
        // NIK of 1 to 25 characters, typed NIK. The uq_NIK label makes this column the target that
        // other forms name in confRelationTo. Two rows with the same NIK fall under the unique
        // marker.
        listField.add(sf(3, null, "NIK", sv(M, 1, 25, NIK)).confUnique(U, uq_NIK));
        // Exactly four numeric characters, validated against the directors' position reference
        // table. The reference carries the meaning; the length only fixes the format.
        listField.add(sf(4, null, "Jabatan", sv(M, 4, 4, numeric).confReference(ReferenceMetadata.R99076RBBPRJabatan)));
        // Free text of up to 2000 characters. This is the usual bound for narrative columns across
        // these forms.
        listField.add(sf(5, null, "Tugas dan Tanggung Jawab", sv(M, 1, 2000, allEnter)));
        return sf;
    }

    /**
     * Commissioner counterpart of getA0110, with the same six-column layout. Its NIK column is
     * labelled uq_NIK_komi, which the commissioner ownership, relationship and attendance forms
     * relate to. Like A0110, it is built with true for both boolean slots.
     */
    public SubmissionFormat getA0120() {
        String selectParam = "0|1|2|3|4|5&012010000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[2], formNameTataKelola[2], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, true, "TKBPRKA");
        // Same count hook as in getA0110, but it names formCodeTataKelola[2] so it stays tied to
        // this form's slot. getA0510, getA0520 and getA0820 compare their row counts against form
        // A0120.
        sf.addSegmentValidations(new MedeGetCount("&selectField=1&form="+formCodeTataKelola[2]));

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99077RBBPRPelaksanaanTugasdanTanggungJawabAnggotaDewanKomisaris)));
        listField.add(sf(2, null, "Nama", sv(M, 1, 50, alfaCharacterSpace)));
        // The uq_NIK_komi label is what getA0410, getA0420, getA0510, getA0520 and getA0820
        // reference through their literal "kolom II NIK form A.01.20".
        listField.add(sf(3, null, "NIK", sv(M, 1, 25, NIK)).confUnique(U, uq_NIK_komi));
        // Position code of exactly four digits, checked against the commissioner position
        // reference table rather than the directors' table used in getA0110.
        listField.add(sf(4, null, "JABATAN", sv(M, 4, 4, numeric).confReference(ReferenceMetadata.R99078RBBPRJabatanKomisaris)));
        listField.add(sf(5, null, "Tugas dan Tanggung Jawab", sv(M, 1, 2000, allEnter)));
        return sf;
    }

    /**
     * Committee duties. Each committee code may appear once, and the second segment rule ties the
     * Komite and Status columns together. The duties text is required or not depending on the
     * status value, through ExistValueConditional on field 3.
     */
    public SubmissionFormat getA0131() {
        // Five field indexes 0 to 4, then the ampersand code. The same code reappears as
        // selectPosCode in the committee-status rule below, so the two must be edited together.
        String selectParam = "0|1|2|3|4&013101000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[3], formNameTataKelola[3], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, false, "TKBPRKA");
        // Parameters point at field 3, the Status column, with singleValue=2. Which status values
        // this permits is decided inside FormPositionValidation.
        sf.addSegmentValidations(new FormPositionValidation("selectField=3&singleValue=2"));
        // selectPosCode repeats the key code from the selectParam line. selectField and
        // selectKomite both point at field 2, the committee column, and selectStatus at field 3.
        sf.addSegmentValidations(new FormCheckKomiteStatusValidation("selectPosCode=013101000000&selectField=2&selectStatus=3&selectKomite=2"));

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99079RBBPRTugasdanTanggungJawabKomite)));
        // Two-digit committee code from the committee reference table. The uq_komite unique label
        // is the target that getA0133 relates its own committee column to.
        listField.add(sf(2, null, "Komite", sv(M, 2, 2, numeric).confReference(ReferenceMetadata.R99080RBBPRKomite))
                .confUnique(U, uq_komite));
        // Single-digit status from the committee status table. Field 4's conditional rule reads
        // this column by index 3, so moving this field changes which column that rule inspects.
        listField.add(sf(3, null, "Status", sv(M, 1, 1, numeric).confReference(ReferenceMetadata.R99081RBBPRStatusKomite)));
        // Declared with C. The ExistValueConditional string names fieldNumber=3 and trueValue=1,
        // switching to M when the status column holds 1 and to N otherwise.
        listField.add(sf(4, null, "Tugas dan Tanggung Jawab", sv(C, 1, 2000, allEnter)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=1"))));
        return sf;
    }

    /**
     * Committee membership. Each member row names three committee codes from the same
     * committee-audit reference table and a single-digit independence flag. The NIK column is
     * unique within this form but has no label, so no other form relates to it.
     */
    public SubmissionFormat getA0132() {
        // Nine field indexes 0 to 8, followed by this form's own code after the ampersand.
        String selectParam = "0|1|2|3|4|5|6|7|8&013201000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[4], formNameTataKelola[4], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, false, "TKBPRKA");

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99082RBBPRStrukturKeanggotaanKeahliandanIndependensiAnggotaKomite)));
        listField.add(sf(2, null, "Nama", sv(M, 1, 50, alfaCharacterSpace)));
        listField.add(sf(3, null, "NIK", sv(M, 1, 25, NIK)).confUnique(U));
        listField.add(sf(4, null, "Keahlian", sv(M, 1, 2000, allEnter)));
        // Two numeric characters checked against R99083RBBPRKomiteAudit. The next two committee
        // columns reuse the same reference table, so all three share one code list.
        listField.add(sf(5, null, "Komite Audit", sv(M, 2, 2, numeric).confReference(ReferenceMetadata.R99083RBBPRKomiteAudit)));
        listField.add(sf(6, null, "Komite Pemantau Risiko", sv(M, 2, 2, numeric).confReference(ReferenceMetadata.R99083RBBPRKomiteAudit)));
        listField.add(sf(7, null, "Komite Remunerasi dan Nominasi", sv(M, 2, 2, numeric).confReference(ReferenceMetadata.R99083RBBPRKomiteAudit)));
        // One digit checked against R9202YT, a reference different from the committee tables
        // above.
        listField.add(sf(8, null, "Pihak Independen", sv(M, 1, 1, numeric).confReference(ReferenceMetadata.R9202YT)));
        return sf;
    }

    /**
     * Committee work programmes. The Komite column is unique here and also relates back to the
     * uq_komite label from getA0131, so a committee listed here is checked against that form. The
     * committee-status rule names the same code as the key sequence.
     */
    public SubmissionFormat getA0133() {
        String selectParam = "0|1|2|3|4|5&013301000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[5], formNameTataKelola[5], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, false, "TKBPRKA");
        // selectPosCode repeats the code after the ampersand in selectParam. selectField=2 is the
        // committee column.
        sf.addSegmentValidations(new FormCheckKomiteStatusValidation2("selectPosCode=013301000000&selectField=2"));

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99084RBBPRProgramKerjadanRealisasiProgramKerjaKomite)));
        // confUnique(U) is attached without a label, while confRelationTo names uq_komite. This
        // form consumes the committee label but publishes none of its own.
        listField.add(sf(2, null, "Komite", sv(M, 2, 2, numeric).confReference(ReferenceMetadata.R99080RBBPRKomite))
                .confUnique(U).confRelationTo(uq_komite));
        listField.add(sf(3, null, "Program", sv(M, 1, 2000, allEnter)));
        listField.add(sf(4, null, "Realisasi", sv(M, 1, 2000, allEnter)));
        // Count of at most two numeric characters, so values run from 0 to 99 digits-wise.
        listField.add(sf(5, null, "Jumlah", sv(M, 1, 2, numeric)));
        return sf;
    }

    /**
     * Director shareholdings in the BPR. Three CompareColumnValidation rules each pair one column
     * with a fixed right-hand value (rightFixValue=true): nominal above zero, and percentage above
     * zero and at most 100. The NIK column relates to uq_NIK, so each row names a director from
     * getA0110.
     */
    public SubmissionFormat getA0210() {
        String selectParam = "0|1|2|3|4&021010000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[6], formNameTataKelola[6], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, false, "TKBPRKA");
        // Pairs column 3 with the fixed 0 under operator gt. The text before the pipe in msgError
        // names the column, and the text after it names the bound.
        sf.addSegmentValidations(new CompareColumnValidation("&selectField=3&leftFieldFormula=3&rightFieldFormula=0&operator=gt&rightFixValue=true" +
                "&msgError=Nominal (Rp) | nol"));
        // Column 4 against the fixed 100 under lte. With the range set by the next rule, a
        // percentage must lie in (0, 100]; for example 100.00 passes and 100.01 does not.
        sf.addSegmentValidations(new CompareColumnValidation("&selectField=4&leftFieldFormula=4&rightFieldFormula=100&operator=lte&rightFixValue=true" +
                "&msgError=Persentase Kepemilikan (%) | 100.00"));
        sf.addSegmentValidations(new CompareColumnValidation("&selectField=4&leftFieldFormula=4&rightFieldFormula=0&operator=gt&rightFixValue=true" +
                "&msgError=Persentase Kepemilikan (%) | nol"));

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99085RBBPRKepemilikanSahamAnggotaDireksipadaBPR)));
        // Relates to uq_NIK, and confUnique(U) lets a director appear once in this form. Contrast
        // getA0220, where the same NIK may repeat across several other companies.
        listField.add(sf(2, null, "NIK", sv(M, 1, 25, NIK)).confRelationTo(uq_NIK).confUnique(U));
        // Up to 15 numeric characters. This allows nominal values up to 999,999,999,999,999 before
        // the length check rejects them.
        listField.add(sf(3, null, "Nominal (Rp)", sv(M, 1, 15, numeric)));
        // Up to six characters of numericDot, which exactly fits a value such as "100.00", the
        // upper bound the compare rule allows.
        listField.add(sf(4, null, "Persentase Kepemilikan (%)", sv(M, 1, 6, numericDot)));
        return sf;
    }

    /**
     * Director shareholdings in other companies. Only the percentage bounds are checked here;
     * there is no nominal column. The NIK relates to uq_NIK without a unique marker, so one
     * director may hold shares in several companies, one row each.
     */
    public SubmissionFormat getA0220() {
        String selectParam = "0|1|2|3|4|5&022010000000";
        String selectField = "selectField=" + selectParam;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[7], formNameTataKelola[7], new ArrayList<>(),
                valMIDelimiter, ".txt", 0, null, selectParam, true, false, "TKBPRKA");
        // Column 5 is the percentage here, because the extra bank-code and company-name columns
        // push it one place right compared with getA0210.
        sf.addSegmentValidations(new CompareColumnValidation("&selectField=5&leftFieldFormula=5&rightFieldFormula=100&operator=lte&rightFixValue=true" +
                "&msgError=Persentase Kepemilikan (%) | 100.00"));
        sf.addSegmentValidations(new CompareColumnValidation("&selectField=5&leftFieldFormula=5&rightFieldFormula=0&operator=gt&rightFixValue=true" +
                "&msgError=Persentase Kepemilikan (%) | nol"));

        List<SubmissionField> listField = sf.getFields();
        listField.add(sf(0, null, "FLAG DETAIL", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        listField.add(sf(1, null, "Kode Komponen", sv(M, 12, 12, refTable).confReference(ReferenceMetadata.R99086RBBPRKepemilikanSahamAnggotaDireksipadaPerusahaanLain)));
        // Relation only, no confUnique, so several rows may share one NIK.
        listField.add(sf(2, null, "NIK", sv(M, 1, 25, NIK)).confRelationTo(uq_NIK));
        // Declared with O. When present, it is at most six numeric characters and must exist in
        // R1034SandiBank. Rows for non-bank companies can leave it out.
        listField.add(sf(3, null, "Sandi Bank Lain", sv(O, 1, 6, numeric).confReference(ReferenceMetadata.R1034SandiBank)));
        listField.add(sf(4, null, "Nama Perusahaan Lain", sv(M, 1, 50, allEnter)));
        listField.add(sf(5, null, "Persentase Kepemilikan (%)", sv(M, 1, 6, numericDot)));
        return sf;
    }

    /**
     * Director financial relationships. The segment rule makes this form carry the same number of
     * detail rows as form A0110, so each director listed there needs one row here. The NIK column
     * relates to the A0110 label and is unique.
     */
    public SubmissionFormat getA0310() {
        // SUBMISION FORMAT
        String strKeyConfiguration = "0|1|2|3|4|5&031010000000";
        // Built as "selectField=" plus the key sequence, mirroring the selectField strings of the
        // earlier getters.
        String urlParam = "selectField="+strKeyConfiguration;
        // Same eleven constructor slots as the earlier getters, but the fourth argument is the
        // literal "50000000" rather than valMIDelimiter, so edits to that constant do not reach
        // this form.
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
        // The count rule above names form=A0110 and selectField=1. Its message counts D01 rows,
        // which is why this FLAG DETAIL constant matters for the count comparison.
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        lsf.add(sf(1,null,"Kode Komponen", sv(M,12,12,refTable).confReference(R99087RBBPRHubunganKeuanganAnggotaDireksipadaBPR)));
        // The literal must stay identical to uq_NIK for this relation to point at the A0110 label.
        // Unique within the form, so each director appears once.
        lsf.add(sf(2,null,"NIK", sv(M,1,25,NIK)).confRelationTo("kolom II NIK form A.01.10").confUnique(U));
        // The three relationship columns are each required free text of up to 2000 characters:
        // other directors, commissioners and shareholders.
        lsf.add(sf(3,null,"Hubungan Keuangan [Anggota Direksi Lain]", sv(M,1,2000,allEnter)));
        lsf.add(sf(4,null,"Hubungan Keuangan [Anggota Dewan Komisaris]", sv(M,1,2000,allEnter)));
        lsf.add(sf(5,null,"Hubungan Keuangan [Pemegang Saham]", sv(M,1,2000,allEnter)));
        return sformat;
    }

    /**
     * Director family relationships, built exactly like getA0310. It has the same row-count
     * comparison against form A0110 and the same NIK relation. Only the reference table and the
     * column titles differ.
     */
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
        // Same literal as in getA0310. It must match uq_NIK character for character.
        lsf.add(sf(2,null,"NIK", sv(M,1,25,NIK)).confRelationTo("kolom II NIK form A.01.10").confUnique(U));
        lsf.add(sf(3,null,"Hubungan Keluarga [Anggota Direksi Lain]", sv(M,1,2000,allEnter)));
        lsf.add(sf(4,null,"Hubungan Keluarga [Anggota Dewan Komisaris]", sv(M,1,2000,allEnter)));
        lsf.add(sf(5,null,"Hubungan Keluarga [Pemegang Saham]", sv(M,1,2000,allEnter)));
        return sformat;
    }

    /**
     * Commissioner shareholdings in the BPR, the commissioner counterpart of getA0210. It has the
     * same three bounds (nominal above zero, percentage in (0, 100]), with the NIK related to the
     * A0120 label and unique.
     */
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
        // Percentage column 4 must not exceed the fixed 100. Together with the next rule, this
        // gives the same (0, 100] range as getA0210.
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=4&leftFieldFormula=4&rightFieldFormula=100&operator=lte&rightFixValue=true&msgError=Persentase Kepemilikan (%) | 100.00"));
        // Rejects 0 and below. A row showing 0.00 percent is rejected even when the nominal is
        // positive.
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=4&leftFieldFormula=4&rightFieldFormula=0&operator=gt&rightFixValue=true&msgError=Persentase Kepemilikan (%) | nol"));
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        lsf.add(sf(1,null,"Kode Komponen", sv(M,12,12,refTable).confReference(R99089RBBPRKepemilikanSahamAnggotaDewanKomisarispadaBPR)));
        // Literal copy of uq_NIK_komi, so each row must name a commissioner from getA0120. Unique
        // within this form.
        lsf.add(sf(2,null,"NIK", sv(M,1,25,NIK)).confRelationTo("kolom II NIK form A.01.20").confUnique(U));
        lsf.add(sf(3,null,"Nominal (Rp)", sv(M,1,15,numeric)));
        lsf.add(sf(4,null,"Persentase Kepemilikan (%)", sv(M,1,6,numericDot)));
        return sformat;
    }

    /**
     * Commissioner shareholdings in other companies, mirroring getA0220. There is no unique marker
     * on NIK, so a commissioner may list several companies.
     */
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
        // The two percentage bounds are added in the reverse order from getA0220. Each is a
        // separate rule on column 5.
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=5&leftFieldFormula=5&rightFieldFormula=100&operator=lte&rightFixValue=true&msgError=Persentase Kepemilikan (%) | 100.00"));
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        lsf.add(sf(1,null,"Kode Komponen", sv(M,12,12,refTable).confReference(R99090RBBPRKepemilikanSahamAnggotaDewanKomisarispadaPerusahaanLain)));
        // Relation to the A0120 label only; repeated NIKs are allowed.
        lsf.add(sf(2,null,"NIK", sv(M,1,25,NIK)).confRelationTo("kolom II NIK form A.01.20"));
        // Optional bank code from R1034SandiBank, up to six digits, as in getA0220.
        lsf.add(sf(3,null,"Sandi Bank Lain", sv(O,1,6,numeric).confReference(R1034SandiBank)));
        lsf.add(sf(4,null,"Nama Perusahaan Lain", sv(M,1,50,allEnter)));
        lsf.add(sf(5,null,"Persentase Kepemilikan (%)", sv(M,1,6,numericDot)));
        return sformat;
    }

    /**
     * Commissioner financial relationships. The row count must equal that of form A0120, as the
     * message in the segment rule states. Unlike getA0310, it uses the shorter message without the
     * D01 note.
     */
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
        // Literal copy of uq_NIK_komi, unique per form, so exactly one row per commissioner
        // satisfies both this and the row-count rule.
        lsf.add(sf(2,null,"NIK", sv(M,1,25,NIK)).confRelationTo("kolom II NIK form A.01.20").confUnique(U));
        lsf.add(sf(3,null,"Hubungan Keuangan [II. Anggota Dewan Komisaris Lain]", sv(M,1,2000,allEnter)));
        lsf.add(sf(4,null,"Hubungan Keuangan [III. Anggota Direksi]", sv(M,1,2000,allEnter)));
        lsf.add(sf(5,null,"Hubungan Keuangan [IV. Pemegang Saham]", sv(M,1,2000,allEnter)));
        return sformat;
    }

    /**
     * Commissioner family relationships, built like getA0510, with the same A0120 row-count rule
     * and the same NIK relation.
     */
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
        // Must stay equal to uq_NIK_komi, like every other A0120 reference.
        lsf.add(sf(2,null,"NIK", sv(M,1,25,NIK)).confRelationTo("kolom II NIK form A.01.20").confUnique(U));
        lsf.add(sf(3,null,"Hubungan Keluarga [Anggota Dewan Komisaris Lain]", sv(M,1,2000,allEnter)));
        lsf.add(sf(4,null,"Hubungan Keluarga [Anggota Direksi]", sv(M,1,2000,allEnter)));
        lsf.add(sf(5,null,"Hubungan Keluarga [Pemegang Saham]", sv(M,1,2000,allEnter)));
        return sformat;
    }

    /**
     * Remuneration by type. Row 616 is checked against rows 611 to 615 in both amount columns,
     * with maxPrecision 0.011. For example, direksi amounts 10, 20, 30, 0 and 5 in rows 611 to 615
     * require 65 in row 616, column 3. The person-count columns switch through ExistPosConditional
     * keyed on row 616.
     */
    public SubmissionFormat getA0610() {
        // SUBMISION FORMAT
        String strKeyConfiguration = "0|1|2|3|4|5|6";
        String urlParam = "selectField="+strKeyConfiguration;
        // 7 and 7 in the two integer slots, where the single-row forms use 1 and the list forms
        // use 0 and null.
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
        // Same sum check as the unnumbered rule above it, moved to column 5 for the board of
        // commissioners. Each amount column has its own rule, so a total can be right in one
        // column and wrong in the other.
        sformat.addSegmentValidations(
                new FormulaReaderValidationMede("selectField=5&selectPosCode=616&leftFormula=616&rightFormula=611+612+613+614+615&leftField=5&rightField=5&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total [Dewan Komisaris](Jumlah Keseluruhan (Rp)) |Total dari Jumlah Keseluruhan untuk semua jenis remunerasi"));
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        // Exactly three numeric digits from the remuneration-type table, unique. Rows 611 to 616
        // named by the formulas are codes of this shape.
        lsf.add(sf(1,null,"Kode Komponen", sv(M,3,3,numeric).confReference(R99094RBBPRJenisRemunerasi)).confUnique(U));
        // The refPosCode=616 condition chooses N or M for this count. The total row 616 is treated
        // differently from the component rows 611 to 615.
        lsf.add(sf(2,null,"Direksi[Jumlah Orang]", sv(C,1,1,numeric).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=616"))));
        // Declared M on every row, including 616, because the sum rule needs the amount there. At
        // most 11 numeric characters.
        lsf.add(sf(3,null,"Direksi[Jumlah Keseluruhan (Rp)]", sv(M,1,11,numeric)));
        // Same row-616 switch as the direksi count, applied to the commissioners.
        lsf.add(sf(4,null,"Dewan Komisaris [Jumlah Orang]", sv(C,1,1,numeric).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=616"))));
        lsf.add(sf(5,null,"Dewan Komisaris [Jumlah Keseluruhan (Rp)]", sv(M,1,11,numeric)));
        return sformat;
    }

    /**
     * Other facilities. Each of the two free-text columns is required. No segment rules are
     * attached, so only per-field checks and the unique code apply.
     */
    public SubmissionFormat getA0620() {
        // SUBMISION FORMAT
        String strKeyConfiguration = "0|1|2|3";
        String urlParam = "selectField="+strKeyConfiguration;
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
        // Exactly three digits, unique, taken from the other-facilities reference table.
        lsf.add(sf(1,null,"Kode Komponen", sv(M,3,3,numeric).confReference(R99096RBBPRJenisFasilitasLain)).confUnique(U));
        lsf.add(sf(2,null,"Uraian Fasilitas Disertai dengan Jumlah Fasilitas (Unit)[Direksi]", sv(M,1,2000,allEnter)));
        lsf.add(sf(3,null,"Uraian Fasilitas Disertai dengan Jumlah Fasilitas (Unit)[Dewan Komisaris]", sv(M,1,2000,allEnter)));
        return sformat;
    }

    /**
     * Salary ratio. The ratio column must lie in (0, 100], and the second column must be exactly
     * 1, so the form expresses a ratio of the form a:1.
     */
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
        // Upper bound of 100 for the a/b value. Six characters of numericDot is enough for
        // "100.00".
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=2&leftFieldFormula=2&rightFieldFormula=100&operator=lte&rightFixValue=true&msgError=Perbandingan [a/b] | 100.00"));
        // Operator e against the fixed 1. Column 3 holds one digit, so 1 is the only digit that
        // passes.
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=3&leftFieldFormula=3&rightFieldFormula=1&operator=e&rightFixValue=true&msgError=Perbandingan 1 | 1"));
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        // Unique component code, so only one ratio row per code is allowed.
        lsf.add(sf(1,null,"Kode Komponen", sv(M,12,12,refTable).confReference(R99097RBBPRRasioGajiTertinggidanGajiTerendah)).confUnique(U));
        lsf.add(sf(2,null,"Perbandingan [a/b]", sv(M,1,6,numericDot)));
        lsf.add(sf(3,null,"Perbandingan 1", sv(M,1,1,numeric)));
        return sformat;
    }

    /**
     * Meeting log. Every meeting is a row with a date, a participant count above zero and a topic.
     * The row count is taken with selectField=1, and getA0820's attendance percentage is described
     * as a share of this form's row count.
     */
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
        // Rejects a meeting with 0 participants. The count column allows up to three digits (999).
        sformat.addSegmentValidations(
                new CompareColumnValidation("&selectField=3&leftFieldFormula=3&rightFieldFormula=0&operator=gt&rightFixValue=true&msgError=Jumlah Peserta | nol"));
        // FIELD
        List lsf = sformat.getFields();
        lsf.add(sf(0,null,"FLAG DETAIL", sv(M,3,3,alfaNumeric).confConstant("D01")));
        lsf.add(sf(1,null,"Kode Komponen", sv(M,12,12,refTable).confReference(R99098RBBPRPelaksanaanRapatdalamsatutahun)));
        // Exactly eight characters with the date type. getA1200 declares its date the same way.
        lsf.add(sf(2,null,"Tanggal Rapat", sv(M,8,8,date)));
        lsf.add(sf(3,null,"Jumlah Peserta", sv(M,1,3,numeric)));
        lsf.add(sf(4,null,"Topik/Materi Pembahasan", sv(M,1,2000,allEnter)));
        return sformat;
    }

    /**
     * Counts by problem code with two numeric columns. The rule adds rows 1001 and 1002 into row
     * 1003 in both columns. For example, 2 and 3 in the first column give 5 in row 1003, checked
     * within maxPrecision 0.011. The code and name come from slot 20 of the arrays.
     */
    public SubmissionFormat getA0100() {
        // Four indexes 0 to 3 with no ampersand code, the same style as the other fixed-row forms.
        String segmenFileData = "0|1|2|3";
        String segmenInfo = "selectField=" + segmenFileData;
        // Integer.valueOf(4) for both integer slots. Fixed-row forms put a number here, while
        // free-length lists pass 0 and null.
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[20], formNameTataKelola[20], new ArrayList<>(), "50000000", ".txt",
                Integer.valueOf(4), Integer.valueOf(4), segmenFileData, true, false, "TKBPRKA");

        // selectField=2|3 lists both count columns in one rule. The leftField and rightField
        // values start with "==", unlike the plain "=" form used in most other formulas.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3&selectPosCode=1003&leftFormula=1003&rightFormula=1001+1002&leftField==2|3&rightField==2|3&rightOtherFormula=&operator=e&maxPrecision="
                        + "0.011" + "&msgError=Total|jumlah permasalahan telah selesai + jumlah permasalahan dalam proses penyelesaian"));

        List fields = sf.getFields();
        fields.add(
                sf(Integer.valueOf(0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));

        // Exactly four digits from the legal-problems table, unique, so rows 1001, 1002 and 1003
        // can each appear only once.
        fields.add(
                sf(Integer.valueOf(1), null, "Kode Komponen", sv(RequiredCondition.M, 4, 4, DataType.numeric).confReference(
                        ReferenceMetadata.R99103RBBPRSandiPermasalahanHukumyangDihadapi)).confUnique(UniqueType.U));

        // Up to three digits per count. Row 1003 has the same limit, so the two parts together
        // must not need more than 999.
        fields.add(sf(Integer.valueOf(2), null, "Jumlah [Perdata]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));

        fields.add(sf(Integer.valueOf(3), null, "Jumlah [Pidana]",
                sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        return sf;
    }

    /**
     * Conflict-of-interest transactions. It has no segment rules; each row gives the owner's and
     * the decision maker's name, position and NIK, plus the transaction type, value and optional
     * remarks. Neither NIK column relates to the A0110 or A0120 labels.
     */
    public SubmissionFormat getA1100() {
        // Eleven indexes 0 to 10, followed by this form's code.
        String segmenFileData = "0|1|2|3|4|5|6|7|8|9|10&" + "110100000000";
        String segmenInfo = "selectField=" + segmenFileData;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[21], formNameTataKelola[21], new ArrayList<>(), "50000000", ".txt",
                Integer.valueOf(0), null, segmenFileData, true, false, "TKBPRKA");
        List fields = sf.getFields();
        fields.add(
                sf(Integer.valueOf(0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fields.add(sf(Integer.valueOf(1), null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(ReferenceMetadata.R99104RBBPRTransaksiyangMengandungBenturanKepentingan)));
        fields.add(sf(Integer.valueOf(2), null, "Pihak yang Memiliki | Nama", sv(RequiredCondition.M, 1, 50, DataType.allEnter)));
        fields.add(sf(Integer.valueOf(3), null, "Pihak yang Memiliki | Jabatan", sv(RequiredCondition.M, 1, 50, DataType.allEnter)));
        // NIK checked only by type and length. There is no confRelationTo here, unlike the
        // director and commissioner forms.
        fields.add(sf(Integer.valueOf(4), null, "Pihak yang Memiliki | NIK", sv(RequiredCondition.M, 1, 25, DataType.NIK)));
        fields.add(sf(Integer.valueOf(5), null, "Pengambil Keputusan | Nama", sv(RequiredCondition.M, 1, 50, DataType.allEnter)));
        fields.add(sf(Integer.valueOf(6), null, "Pengambil Keputusan | Jabatan", sv(RequiredCondition.M, 1, 50, DataType.allEnter)));
        fields.add(sf(Integer.valueOf(7), null, "Pengambil Keputusan | NIK", sv(RequiredCondition.M, 1, 25, DataType.NIK)));
        fields.add(sf(Integer.valueOf(8), null, "Jenis Transaksi", sv(RequiredCondition.M, 1, 100, DataType.allEnter)));
        // At most five numeric characters, which caps the value column at 99,999 in the unit its
        // title names.
        fields.add(sf(Integer.valueOf(9), null, "Nilai Transaksi (Jutaan Rupiah)", sv(RequiredCondition.M, 1, 5, DataType.numeric)));
        // Optional remarks, the only non-M column in this form.
        fields.add(sf(Integer.valueOf(10), null, "Keterangan", sv(RequiredCondition.O, 1, 2000, DataType.allEnter)));
        return sf;
    }

    /**
     * Social and political fund disbursements. The amount must be above zero, and the explanation
     * text is the unique column instead of the component code, so two activities cannot share the
     * same description.
     */
    public SubmissionFormat getA1200() {
        // Seven indexes 0 to 6 plus this form's code.
        String segmenFileData = "0|1|2|3|4|5|6&" + "120100000000";
        String segmenInfo = "selectField=" + segmenFileData;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[22], formNameTataKelola[22], new ArrayList<>(), "50000000", ".txt",
                Integer.valueOf(0), null, segmenFileData, true, false, "TKBPRKA");

        // Column 6 against the fixed 0 under gt. Zero-amount rows are rejected.
        sf.addSegmentValidations(new CompareColumnValidation(
                "&selectField=6" + "&leftFieldFormula=6" + "&rightFieldFormula=0" + "&operator=gt&rightFixValue=true"
                        + "&msgError=Jumlah (Rp) | nol"));

        List fields = sf.getFields();
        fields.add(sf(Integer.valueOf(0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fields.add(sf(Integer.valueOf(1), null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(
                ReferenceMetadata.R99105RBBPRPemberianDanaUntukKegiatanSosialdanKegiatanPolitik)));
        fields.add(sf(Integer.valueOf(2), null, "Tanggal Pelaksanaan", sv(RequiredCondition.M, 8, 8, DataType.date)));
        // Two numeric characters from the activity-type table, which separates social from
        // political entries.
        fields.add(sf(Integer.valueOf(3), null, "Jenis Kegiatan (Sosial/Politik)", sv(RequiredCondition.M, 2, 2, DataType.numeric).confReference(ReferenceMetadata.R99106RBBPRJenisKegiatan)));
        // confUnique sits on this 2000-character text, so the uniqueness comparison is made on the
        // whole explanation string.
        fields.add(sf(Integer.valueOf(4), null, "Penjelasan Kegiatan", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)).confUnique(UniqueType.U));
        fields.add(sf(Integer.valueOf(5), null, "Penerima Dana", sv(RequiredCondition.M, 1, 100, DataType.allEnter)));
        // Up to 11 numeric characters, the same size as the remuneration amounts in getA0610.
        fields.add(sf(Integer.valueOf(6), null, "Jumlah (Rp)", sv(RequiredCondition.M, 1, 11, DataType.numeric)));
        return sf;
    }


    /**
     * Summary and bank profile, and the hub the B forms read. Field 5 (core capital) and field 7
     * (bank weight A to D) on row 130100000000 are read by B0200, B0300, B0600, B0700 and B0001.
     * Fields 9 and 10 must equal B0001's composite rows 1200 and 1300.
     */
    public SubmissionFormat getB0000() {
        // The key sequence lists all twelve field indexes, and both booleans are false, as in the
        // other B forms.
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[23], formNameTataKelola[23], new ArrayList<>(), "50000000", ".txt", Integer.valueOf(1),
                Integer.valueOf(1), "0|1|2|3|4|5|6|7|8|9|10|11", false, false, "TKBPRKA");

        // Ties field 7 to field 5 on row 130100000000. The message lists the A to D thresholds,
        // which use both core capital and total assets. B0001's weights for rows 0200, 0300 and
        // 1100 branch on the letter this rule accepts.
        sf.addSegmentValidations(new FormulaReaderValidationTakolBobot(
                "selectField=7&selectPosCode=130100000000&leftFormula=130100000000&rightFormula=130100000000&leftField=7&rightField=5"
                        + "&rightOtherFormula=&operator=e&maxPrecision=" + "0.011"
                        + "&msgError=Bobot Faktor |\r\nA jika Modal Inti lebih kecil dari Rp 50 Miliar dan Total Aset lebih kecil dari Rp 10 Miliar\r\nB jika Modal Inti lebih kecil dari Rp 50 Miliar dan Total Aset lebih besar atau sama dengan Rp 10 Miliar\r\n"
                        + "C jika Modal Inti lebih besar atau sama dengan Rp 50 Miliar dan Modal Inti lebih Kecil dari Rp 80 Miliar\r\nD jika Modal Inti lebih besar atau sama dengan Rp 80 Miliar"));
        // Total assets in column 6 must be above zero. The weight thresholds in the message depend
        // on it.
        sf.addSegmentValidations(new CompareColumnValidation(
                "&selectField=6" + "&leftFieldFormula=6" + "&rightFieldFormula=0" + "&operator=gt&rightFixValue=true"
                        + "&msgError=Total Aset BPR | nol"));
        // Reads field 7 of row 130100000000. Every cross-form reference below uses this same
        // position code.
        sf.addSegmentValidations(new MedeCheckNilaiAudit("selectField=7&selectPosCode=" + "130100000000"));
        // leftForm B0000 and rightForm B0001. Field 9 here is compared with field 7 of B0001 row
        // 1200. For example, a composite of 3.2 in B0001 requires "3.2" here.
        sf.addSegmentValidations(new FormulaReaderValidationV1(
                "selectField=9&selectPosCode=130100000000&leftFormula=130100000000&rightFormula=1200&leftField=9"
                        + "&rightField=7&leftForm=" + "B0000"
                        + "&rightForm=" + "B0001" + "&operator=e&msgError=Nilai Komposit | "
                        + "Merujuk pada Kolom Total Penilaian Faktor pada baris  Nilai Komposit di form B.00.01"));
        // The same cross-form link for field 10, compared with field 7 of B0001 row 1300.
        sf.addSegmentValidations(new FormulaReaderValidationV1(
                "selectField=10&selectPosCode=130100000000&leftFormula=130100000000&rightFormula=1300&leftField=10"
                        + "&rightField=7&leftForm=" + "B0000"
                        + "&rightForm=" + "B0001" + "&operator=e&msgError=Peringkat Komposit | "
                        + "Merujuk pada Kolom Total Penilaian Faktor pada baris Peringkat Komposit di form B.00.01"));
        List fields = sf.getFields();
        fields.add(
                sf(Integer.valueOf(0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Twelve-character unique code. Its reference table supplies the row 130100000000 that all
        // the cross-form rules name.
        fields.add(
                sf(Integer.valueOf(1), null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(
                        ReferenceMetadata.R99184RBBPRKesimpulanUmumHasilPenilaianPenerapanTataKelolaBPR)).confUnique(UniqueType.U));
        fields.add(sf(Integer.valueOf(2), null, "Posisi Laporan", sv(RequiredCondition.M, 8, 8, DataType.date)));
        fields.add(sf(Integer.valueOf(3), null, "Alamat", sv(RequiredCondition.M, 1, 150, DataType.all)));
        fields.add(sf(Integer.valueOf(4), null, "Nomor Telepon", sv(RequiredCondition.M, 1, 15, DataType.telp)));
        // Up to 14 numeric characters. The rules in getB0200 and getB0600 read this column as
        // rightField=5.
        fields.add(sf(Integer.valueOf(5), null, "Modal Inti BPR", sv(RequiredCondition.M, 1, 14, DataType.numeric)));
        fields.add(sf(Integer.valueOf(6), null, "Total Aset BPR", sv(RequiredCondition.M, 1, 14, DataType.numeric)));
        // One character of the alfa type. getB0300 and getB0700 read it as rightField=7, and B0001
        // compares it with D or A.
        fields.add(sf(Integer.valueOf(7), null, "Bobot BPR", sv(RequiredCondition.M, 1, 1, DataType.alfa)));
        // One-character code from R99224SandiAuditEktern. The messages in getB0700 refer to codes
        // 1 and 2 of this column.
        fields.add(sf(Integer.valueOf(8), null, "Status Audit Ekstern", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R99224SandiAuditEktern)));


        // Exactly three characters of numericDot1Digit, for example "3.2", matching the
        // one-decimal rounding described for B0001 row 1200.
        fields.add(sf(Integer.valueOf(9), null, "Nilai Komposit", sv(RequiredCondition.M, 3, 3, DataType.numericDot1Digit)));
        // One character from the composite-rating table, checked against B0001 row 1300.
        fields.add(sf(Integer.valueOf(10), null, "Peringkat Komposit", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R99225Sandiperingkatkomposit)));
        fields.add(sf(Integer.valueOf(11), null, "Analisis", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return sf;
    }

    /**
     * Commissioner attendance. It has one row per commissioner (row count equal to form A0120) and
     * a percentage no greater than 100. The Mede4 rule checks the percentage against the formula
     * in its message. For example, 5 physical plus 1 teleconference attendance with 8 rows in
     * A0810 gives ((5+1)/8)*100 = 75.00.
     */
    public SubmissionFormat getA0820() {
        // Six indexes 0 to 5, followed by this form's code, which is repeated as selectPos in the
        // Mede4 rule.
        String segmenFileData = "0|1|2|3|4|5&" + "082010000000";
        String segmenInfo = "selectField=" + segmenFileData;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[18], formNameTataKelola[18], new ArrayList<>(), "50000000", ".txt",
                Integer.valueOf(0), null, segmenFileData, true, false, "TKBPRKA");

        // Compares this form's rows with form A0120 by the Kode Komponen column.
        sf.addSegmentValidations(new MedeGetCountCall(
                "&selectField=1" + "&form=A0120" + "&msgError=Jumlah baris detail wajib sama dengan form A.01.20"));
        // Upper bound only. There is no lower-bound rule, so 0.00 is accepted for a commissioner
        // who attended nothing.
        sf.addSegmentValidations(new CompareColumnValidation(
                "&selectField=5"
                        + "&leftFieldFormula=5" + "&rightFieldFormula=100" + "&operator=lte&rightFixValue=true"
                        + "&msgError=Tingkat Kehadiran (dalam %) | 100.00"));
        // rightFieldFormula=3 and rightFieldFormula2=4 name the two attendance columns, the ones
        // the message calls Kolom II and Kolom III.
        sf.addSegmentValidations(new FormulaReaderValidationMede4(
                "&selectField=5&selectPos=" + "082010000000"
                        + "&leftFieldFormula=5&rightFieldFormula=3&rightFieldFormula2=4"
                        + "&operator=lte&rightFixValue=true"
                        + "&msgError=Tingkat Kehadiran (%)| " + "((Kolom II + Kolom III)/Jumlah Baris pada Form A.08.10) * 100 ) "));


        List fields = sf.getFields();
        fields.add(sf(Integer.valueOf(0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fields.add(sf(Integer.valueOf(1), null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(ReferenceMetadata.R99099RBBPRKehadiranAnggotaDewanKomisaris)));
        // Literal copy of uq_NIK_komi, unique, so each commissioner appears once, which matches
        // the A0120 row-count rule.
        fields.add(sf(Integer.valueOf(2), null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.NIK)).confRelationTo("kolom II NIK form A.01.20").confUnique(UniqueType.U));
        fields.add(sf(Integer.valueOf(3), null, "Frekuensi Kehadiran [Fisik]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        fields.add(sf(Integer.valueOf(4), null, "Frekuensi Kehadiran [Telekonferensi]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        // Six characters of numericDot, enough for "100.00".
        fields.add(sf(Integer.valueOf(5), null, "Tingkat Kehadiran (dalam %)", sv(RequiredCondition.M, 1, 6, DataType.numericDot)));
        return sf;
    }

    /**
     * Internal fraud counts for the prior and reporting year. Each prior-year column is
     * conditional on the component code, through ExistValueConditional on field 1 with trueValue
     * 911|920. The reporting-year columns are always M.
     */
    public SubmissionFormat getA0900() {
        // Ten indexes 0 to 9 and no ampersand code, with 6 and 6 passed to the constructor.
        String segmenFileData = "0|1|2|3|4|5|6|7|8|9";
        String segmenInfo = "selectField=" + segmenFileData;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[19], formNameTataKelola[19], new ArrayList<>(), "50000000", ".txt",
                Integer.valueOf(6), Integer.valueOf(6), segmenFileData, true, false, "TKBPRKA");

        List fields = sf.getFields();
        fields.add(sf(Integer.valueOf(0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Exactly three digits, unique. 911 and 920, used by the conditional columns, are codes of
        // this column.
        fields.add(sf(Integer.valueOf(1), null, "Kode Komponen", sv(RequiredCondition.M, 3, 3, DataType.numeric).confReference(
                ReferenceMetadata.R99101RBBPRSandiJumlahPenyimpanganInternalFraud)).confUnique(UniqueType.U));
        // The rule reads fieldNumber=1 and uses N when the code is 911 or 920, M otherwise. The
        // same string repeats on fields 4, 6 and 8, so a change to the code list must be made in
        // all four places.
        fields.add(sf(Integer.valueOf(2), null, "Anggota Direksi [Tahun Sebelumnya]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confConditionalRequired(
                new ExistValueConditional(
                        "trueCondition=N" + "&falseCondition=M" + "&fieldNumber=1" + "&trueValue=911|920" + "&operator=e"))));
        // Reporting-year counts are always M, up to three digits.
        fields.add(sf(Integer.valueOf(3), null, "Anggota Direksi [Tahun Laporan]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        // Same 911|920 switch as field 2.
        fields.add(sf(Integer.valueOf(4), null, "Anggota Dewan Komisaris [Tahun Sebelumnya]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confConditionalRequired(
                new ExistValueConditional(
                        "trueCondition=N" + "&falseCondition=M" + "&fieldNumber=1" + "&trueValue=911|920" + "&operator=e"))));
        fields.add(sf(Integer.valueOf(5), null, "Anggota Dewan Komisaris [Tahun Laporan]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        // Same conditional rule, applied to permanent staff.
        fields.add(sf(Integer.valueOf(6), null, "Pegawai Tetap[Tahun Sebelumnya]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confConditionalRequired(
                new ExistValueConditional(
                        "trueCondition=N" + "&falseCondition=M" + "&fieldNumber=1" + "&trueValue=911|920" + "&operator=e"))));
        fields.add(sf(Integer.valueOf(7), null, "Pegawai Tetap [Tahun Laporan]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        // Same conditional rule, applied to non-permanent staff.
        fields.add(sf(Integer.valueOf(8), null, "Pegawai Tidak Tetap [Tahun Sebelumnya]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confConditionalRequired(
                new ExistValueConditional(
                        "trueCondition=N" + "&falseCondition=M" + "&fieldNumber=1" + "&trueValue=911|920" + "&operator=e"))));
        fields.add(sf(Integer.valueOf(9), null, "Pegawai Tidak Tetap[Tahun Laporan]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        return sf;
    }

	/**
	 * Self-assessment summary. Rows 0100 to 1100 are factors 1 to 11, row 1200 is the composite
	 * value and row 1300 the rating. For each factor, S, P and H must equal the D rows of its B
	 * form; column 6 must equal S+P+H; and column 7 must equal weight times column 6. For example,
	 * weight 0.20 with S 1.75, P 1.2 and H 0.2 gives 3.15 and 0.63.
	 */
	public SubmissionFormat getB0001() {
		// 13 and 13 match the thirteen row codes named below (0100 to 1100 plus 1200 and 1300).
		SubmissionFormat format = new SubmissionFormat(formCodeTataKelola[24], formNameTataKelola[24], new ArrayList(),
				"50000000",".txt",13,13, "0|1|2|3|4|5|6|7|8", false,false,"TKBPRKA");

		// Factor rows 0100 to 1100 use one validator class for column 7, row 1200 the next and row
		// 1300 a third. Column 7 is declared with the all type, so these rules carry its format
		// checks.
		format.addSegmentValidations(new NumericDotNegatifValidation3("selectField=7&selectPosCode=0100|0200|0300|0400|0500|0600|0700|0800|0900|1000|1100"));
		format.addSegmentValidations(new NumericDotNegatifValidation1("selectField=7&selectPosCode=1200"));
		format.addSegmentValidations(new NumericValidation("selectField=7&selectPosCode=1300"));
		// Column 6 must equal column 3 + 4 + 5. For example, 1.75 + 1.2 + 0.2 = 3.15.
		format.addSegmentValidations(new CompareColumnValidation("&selectField=" + 6 +
		"&leftFieldFormula="+ 6 +"&rightFieldFormula="+ 3 +"+"+ 4 +"+"+ 5 +"&operator=e&msgError=Penjumlahan S+P+H | penjumlahan Struktur (S), Proses (P), Hasil (H)"));
		// exceptPos skips rows 1200 and 1300, which have no weight or S+P+H. On the other rows,
		// column 7 must equal column 2 times column 6 within maxPrecision 0.011, so 0.20 × 3.15 =
		// 0.63.
		format.addSegmentValidations(new MedeApoloCompareColumnValidationTataKelola("&selectField=" + 7 +
				"&leftFieldFormula="+ 7 +"&rightFieldFormula=("+ 2 +")*("+ 6 +")&operator=e&exceptPos=1200|1300&maxPrecision=0.011&msgError=Total Penilaian Faktor | hasil perkalian Bobot faktor dengan Penjumlahan S+P+H "));

		// Fixes factor 1's weight at 0.200. With the other fixed weights (0.10 for 0400, 0500,
		// 0600 and 0800, and 0.075 for 0900 and 1000), the fixed part totals 0.75.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 2 + "&selectPosCode=0100"
		+"&leftFormula=0100&rightFormula=0.200&roundFull=true&leftField="+ 2 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor | diisi sebesar 20%"));


		//        FORM TATA KELOLA - FAKTOR 1
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0100"
		+"&leftFormula=0100&rightFormula=S010D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 1: Pelaksanaan tugas dan tanggung jawab Direksi | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S010D pada form B.01.00"));
		// Process score of factor 1, column 4, must equal the value in row P010D of B0100. The
		// pattern S010D, P010D and H010D into columns 3, 4 and 5 repeats for every factor below.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0100"
		+"&leftFormula=0100&rightFormula=P010D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 1: Pelaksanaan tugas dan tanggung jawab Direksi | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P010D pada form B.01.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0100"
		+"&leftFormula=0100&rightFormula=H010D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 1: Pelaksanaan tugas dan tanggung jawab Direksi | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H010D pada form B.01.00"));

		//        FORM TATA KELOLA - FAKTOR 2
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0200"
		+"&leftFormula=0200&rightFormula=S020D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 2: Pelaksanaan tugas dan tanggung jawab Dewan Komisaris | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S020D pada form B.02.00")); 
		// Factor 2's process score must equal row P020D of B0200. Factor 2's weight is not fixed
		// here; the ConditionReaderValidation2 rule further down sets it from the bank weight.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0200"
		+"&leftFormula=0200&rightFormula=P020D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 2: Pelaksanaan tugas dan tanggung jawab Dewan Komisaris | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P020D pada form B.02.00")); 
		// Factor 2's result score must equal H020D. In B0200 that row is the single H0201 value
		// times 0.10.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0200"
		+"&leftFormula=0200&rightFormula=H020D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 2: Pelaksanaan tugas dan tanggung jawab Dewan Komisaris | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H020D pada form B.02.00")); 


		//        FORM TATA KELOLA - FAKTOR 3
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0300"
		+"&leftFormula=0300&rightFormula=S030D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 3: Kelengkapan dan pelaksanaan tugas atau fungsi Komite "
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S030D pada form B.03.00"));
		// Factor 3's process score must equal P030D of B0300. For a bank whose B0000 weight is not
		// D, B0300 requires zeros, so this becomes 0.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0300"
		+"&leftFormula=0300&rightFormula=P030D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 3: Kelengkapan dan pelaksanaan tugas atau fungsi Komite "
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P030D pada pada form B.03.00")); 
		// Factor 3's result score must equal H030D from B0300.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0300"
		+"&leftFormula=0300&rightFormula=H030D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 3: Kelengkapan dan pelaksanaan tugas atau fungsi Komite "
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H030D pada form B.03.00")); 


		//        FORM TATA KELOLA - FAKTOR 4
		format.addSegmentValidations(new FormulaReaderValidationMede("selectField=" + 2 + "&selectPosCode=0400"
		+"&leftFormula=0400&rightFormula=0.100&leftField==2&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor| Wajib diisi sebesar 10%"));
		// From here, factor 4's three scores are linked to rows S040D, P040D and H040D of B0400.
		// Its weight is fixed at 0.100 by the rule just above, which uses
		// FormulaReaderValidationMede rather than the Mede2 variant used for factor 1.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0400"
		+"&leftFormula=0400&rightFormula=S040D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 4: Penanganan benturan kepentingan | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S040D form B.04.00"));
		// Factor 4's process score must equal P040D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0400"
		+"&leftFormula=0400&rightFormula=P040D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 4: Penanganan benturan kepentingan | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P040D pada form B.04.00"));
		// Factor 4's result score must equal H040D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0400"
		+"&leftFormula=0400&rightFormula=H040D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 4: Penanganan benturan kepentingan | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H040D pada form B.04.00"));


		//        FORM TATA KELOLA - FAKTOR 5
		format.addSegmentValidations(new FormulaReaderValidationMede("selectField=" + 2 + "&selectPosCode=0500"
		+"&leftFormula=0500&rightFormula=0.100&leftField==2&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor| Wajib diisi sebesar 10%"));
		// Factor 5, with weight fixed at 0.100 above. Its structure score must equal S050D of
		// B0500.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0500"
		+"&leftFormula=0500&rightFormula=S050D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 5: Penerapan fungsi kepatuhan BPR "
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S050D pada form B.05.00"));
		// Factor 5's process score must equal P050D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0500"
		+"&leftFormula=0500&rightFormula=P050D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 5: Penerapan fungsi kepatuhan BPR "
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P050D pada form B.05.00"));
		// Factor 5's result score must equal H050D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0500"
		+"&leftFormula=0500&rightFormula=H050D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 5: Penerapan fungsi kepatuhan BPR "
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H050D pada form B.05.00"));


		//        FORM TATA KELOLA - FAKTOR 6
		format.addSegmentValidations(new FormulaReaderValidationMede("selectField=" + 2 + "&selectPosCode=0600"
		+"&leftFormula=0600&rightFormula=0.100&leftField==2&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor| Wajib diisi sebesar 10%"));
		// Factor 6, with weight fixed at 0.100 above. Its scores are linked to the D rows of
		// B0600.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0600"
		+"&leftFormula=0600&rightFormula=S060D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 6: Penerapan fungsi audit intern "
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S060D form B.06.00"));
		// Factor 6's process score must equal P060D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0600"
		+"&leftFormula=0600&rightFormula=P060D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 6: Penerapan fungsi audit intern "
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P060D pada form B.06.00"));
		// Factor 6's result score must equal H060D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0600"
		+"&leftFormula=0600&rightFormula=H060D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 6: Penerapan fungsi audit intern "
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H060D pada form B.06.00"));


		//        FORM TATA KELOLA - FAKTOR 7
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0700"
		+"&leftFormula=0700&rightFormula=S070D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 7: Penerapan fungsi audit ekstern"
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S070D pada form B.07.00"));
		// Factor 7's process score must equal P070D of B0700. When B0700 holds only zeros, S+P+H
		// for row 0700 is 0, and the conditional weight rules for 0700 and 1100 below turn on that
		// zero.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0700"
		+"&leftFormula=0700&rightFormula=P070D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 7: Penerapan fungsi audit ekstern"
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P070D pada form B.07.00"));
		// Factor 7's result score must equal H070D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0700"
		+"&leftFormula=0700&rightFormula=H070D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 7: Penerapan fungsi audit ekstern"
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H070D pada  form B.07.00"));


		//        FORM TATA KELOLA - FAKTOR 8
		format.addSegmentValidations(new FormulaReaderValidationMede("selectField=" + 2 + "&selectPosCode=0800"
		+"&leftFormula=0800&rightFormula=0.100&leftField==2&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor | Wajib sebesar 10%"));
		// Factor 8, with weight 0.100. Its structure score must equal S080D of B0800.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0800"
		+"&leftFormula=0800&rightFormula=S080D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 8: Penerapan manajemen risiko termasuk sistem pengendalian intern*) "
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S080D pada form B.08.00"));
		// Factor 8's process score must equal P080D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0800"
		+"&leftFormula=0800&rightFormula=P080D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 8: Penerapan manajemen risiko termasuk sistem pengendalian intern*) "
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P080D pada form B.08.00"));
		// Factor 8's result score must equal H080D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0800"
		+"&leftFormula=0800&rightFormula=H080D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 8: Penerapan manajemen risiko termasuk sistem pengendalian intern*) "
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H080D pada form B.08.00"));


		//        FORM TATA KELOLA - FAKTOR 9
		format.addSegmentValidations(new FormulaReaderValidationMede("selectField=" + 2 + "&selectPosCode=0900"
		+"&leftFormula=0900&rightFormula=0.075&leftField==2&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor| Wajib diisi sebesar 7.5%"));
		// Factor 9, with weight 0.075. Its structure score must equal S090D of B0900.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0900"
		+"&leftFormula=0900&rightFormula=S090D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 9: Batas maksimum pemberian kredit "
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S090D form B.09.00"));
		// Factor 9's process score must equal P090D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0900"
		+"&leftFormula=0900&rightFormula=P090D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 9: Batas maksimum pemberian kredit "
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P090D pada form B.09.00"));
		// Factor 9's result score must equal H090D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0900"
		+"&leftFormula=0900&rightFormula=H090D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 9: Batas maksimum pemberian kredit "
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H090D pada form B.09.00"));


		//        FORM TATA KELOLA - FAKTOR 10
		format.addSegmentValidations(new FormulaReaderValidationMede("selectField=" + 2 + "&selectPosCode=1000"
		+"&leftFormula="+ 1000 +"&rightFormula=0.075&leftField==2&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor| Wajib diisi sebesar 7.5%"));
		// Factor 10, with weight 0.075. The row code is inserted as the int 1000, which prints as
		// "1000" and matches the string row codes used elsewhere.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=1000"
		+"&leftFormula="+ 1000 +"&rightFormula=S100D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 10: Rencana bisnis BPR"
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S100D form B.10.00"));
		// Factor 10's process score must equal P100D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=1000"
		+"&leftFormula="+ 1000 +"&rightFormula=P100D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 10: Rencana bisnis BPR"
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P100D pada  form B.10.00"));
		// Factor 10's result score must equal H100D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=1000"
		+"&leftFormula="+ 1000 +"&rightFormula=H100D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 10: Rencana bisnis BPR"
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H100D pada  form B.10.00"));


		//        FORM TATA KELOLA - FAKTOR 11
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=1100"
		+"&leftFormula="+ 1100 +"&rightFormula=S110D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 11: Transparansi kondisi keuangan dan non keuangan, serta pelaporan internal"
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S110D form B.11.00"));
		// Factor 11's process score must equal P110D. Its weight is set by the
		// ConditionReaderValidation4 rule further down, not by a fixed value.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=1100"
		+"&leftFormula="+ 1100 +"&rightFormula=P110D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 11: Transparansi kondisi keuangan dan non keuangan, serta pelaporan internal"
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P110D pada  form B.11.00"));
		// Factor 11's result score must equal H110D.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=1100"
		+"&leftFormula="+ 1100 +"&rightFormula=H110D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 11: Transparansi kondisi keuangan dan non keuangan, serta pelaporan internal"
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H110D pada form B.11.00"));


		// Row 1200, column 7, is the sum of column 7 over the eleven factor rows, with
		// StatusRound=true and maxPrecision 0.01. The message asks for one decimal. For example,
		// eleven weighted scores summing to 3.15 are reported as 3.2, which B0000 field 9 must
		// then repeat.
		format.addSegmentValidations(new FormulaReaderValidation2("selectField=" + 7 + "&selectPosCode=1200"
		+"&leftFormula="+ 1200 +"&rightFormula=0100+0200+0300+0400+0500+0600+0700+0800+0900+1000+1100&operator=e&maxPrecision=0.01&msgError=Nilai Komposit | hasil penjumlahan M4 sd M14 dan dibulatkan 1 desimal dibelakang koma.&leftField="+7+"&StatusRound=true&rightField="+7));												
		// Reads B0000 row 130100000000 field 7. A weight of D gives 0.125; any other letter gives
		// 0.15. The branches balance: under D, 0.75 + 0.125 + 0.025 + 0.025 + 0.075 = 1.00.
		format.addSegmentValidations(new ConditionReaderValidation2("selectField=" + 2 + "&selectPosCode=0200"
		+"&leftFormula=0200&rightFormula=130100000000&rightFormulaKondisi=D&KondisiTrue=0.125&KondisiFalse=0.15&operator=e&maxPrecision=0.01&leftField="+2+"&StatusRound=true&rightField=" + 7
		+"&roundFull=true&msgError=Faktor 2: Pelaksanaan tugas dan tanggung jawab Dewan Komisaris | Merujuk pada Kolom Bobot BPR pada B0000, "
		+"Apabila Bobot faktor untuk bobot BPR D maka bobot faktor 12.5%;  lainnya bobot faktor 15%"));												
		// Same B0000 lookup for factor 3: 0.025 under D, and 0 otherwise. For a non-D bank, the
		// 0.15 of factor 2 takes up the 0.125 + 0.025 that D splits across factors 2 and 3.
		format.addSegmentValidations(new ConditionReaderValidation2("selectField=" + 2 + "&selectPosCode=0300"
		+"&leftFormula=0300&rightFormula=130100000000&rightFormulaKondisi=D&KondisiTrue=0.025&KondisiFalse=0&operator=e&maxPrecision=0.01&leftField="+2+"&StatusRound=true&rightField=" + 7
		+"&roundFull=true&msgError=Faktor 3: Kelengkapan dan pelaksanaan tugas atau fungsi Komite | Merujuk pada Kolom Bobot BPR pada B0000, "
		+"Apabila Bobot faktor untuk bobot BPR D maka bobot faktor 2.5%;  lainnya bobot faktor nol"));										
		// This rule reads row 0700's own column 6, the S+P+H sum. By the message, a sum above zero
		// gives 0.025 and a sum of zero gives 0. That zero sum occurs when B0700 has been filled
		// with zeros.
		format.addSegmentValidations(new ConditionReaderValidation3("selectField=" + 2 + "&selectPosCode=0700"
		+"&leftFormula=0700&rightFormula=0700&rightFormulaField="+ 6 +"&rightFormulaKondisi=D&KondisiTrue=0.025&KondisiFalse=0&operator=e&maxPrecision=0.01&leftField="+2+"&StatusRound=true&rightField=" + 6
		+"&roundFull=true&msgError=Faktor 7: Penerapan fungsi audit ekstern | Bobot faktor jika Penjumlahan S+P+H lebih dari 0 "
		+" bobot 2.5%;  jika Penjumlahan S+P+H sama dengan 0  bobot faktor 0%"));												
		// Combines B0000's weight, through rightField=8 and condition A, with row 0700's column 6.
		// Weight A with a zero audit score gives 0.10; otherwise 0.075. For a non-D bank: 0.75 +
		// 0.15 + 0 + 0.025 + 0.075 = 1.00. For weight A with a zero audit score: 0.75 + 0.15 + 0 +
		// 0 + 0.10 = 1.00.
		format.addSegmentValidations(new ConditionReaderValidation4("selectField=" + 2 + "&selectPosCode=1100"
		+"&leftFormula="+ 1100 +"&rightFormula=130100000000&rightFormuladua=0700&rightFormulaField="+ 6 +"&rightFormulaKondisi=A&KondisiTrue=0.075&KondisiTrueDua=0.10&KondisiFalse=0&operator=e&maxPrecision=0.01&leftField="+2
		+"&leftFieldDua="+6 + "&StatusRound=true&rightField="+ 8 +"&roundFull=true&msgError=Faktor 11: Transparansi kondisi keuangan dan non keuangan, serta pelaporan "
		+"internal | Merujuk pada Kolom Bobot BPR pada B0000, Apabila  Bobot faktor untuk bobot BPR A dan (Total Penilaian Faktor) pada "
		+"Faktor 7: Penerapan fungsi audit ekstern  sama dengan 0 maka  bobot faktor 10%,lainnya bobot faktor 7.5%"));												
		// Row 1300 column 7 is checked against row 1200 and the column-6 values. Per the message,
		// if any factor's S+P+H equals 5, the rating may only be 1, 2 or 3.
		format.addSegmentValidations(new ConditionReaderValidation5Peringkat("selectField=" + 7 + "&selectPosCode=1300"
		+"&leftFormula="+ 1300 +"&rightFormula="+ 1200 +"&rightFormulaField="+ 6 +"&rightFormulaKondisi=D&KondisiTrue=0.025&KondisiFalse=0&operator=e&maxPrecision=0.01&leftField="+7
		+"&StatusRound=true&rightField="+ 7 +"&roundFull=true&msgError= Peringkat Komposit | peringkat komposit harus sesuai dengan nilai komposit "
		+"sebagaimana diatur dalam  ketentuan tata kelola BPR\r\n , apabila hasil penjumlahan S+P+H salah satu faktor bernilai 5 maka peringkat komposit "
		+ "paling tinggi 3; (hanya bisa 1, 2, 3)"));

		// A further check on row 1300, column 7, run after the conditional-weight rules.
		format.addSegmentValidations(new MedeCheckNilaiTotalPenilaianFaktor("selectField=" + 7 + "&selectPosCode=1300"));



		List fields = format.getFields();
		fields.add(sf(0,null,"FLAG DETAIL",sv(RequiredCondition.M,3,3,DataType.alfaNumeric).confConstant("D01")));
		// Exactly four characters, unique, so each of the thirteen row codes appears once.
		fields.add(sf(1,null,"Kode Komponen",sv(RequiredCondition.M,4,4,DataType.refTable).confReference(ReferenceMetadata.R99197RBBPRHasilPenilaianSendiriPenerapanTataKelolaBPR)).confUnique(UniqueType.U));
		// The refPosCode 1200|1300 switch uses N on the composite rows and M on the factor rows.
		// Columns 3 to 6 and 8 use the same switch.
		fields.add(sf(2,null,"Bobot faktor",sv(RequiredCondition.C,1,5,DataType.numericDot3Digit).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=1200|1300"))));
		// Factor structure score of up to four characters, for example "1.75". It is compared with
		// the matching S0xxD row of the factor form.
		fields.add(sf(3,null,"Struktur (S)",sv(RequiredCondition.C,1,4,DataType.numericDot).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=1200|1300"))));
		fields.add(sf(4,null,"Proses (P)",sv(RequiredCondition.C,1,4,DataType.numericDot).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=1200|1300"))));
		fields.add(sf(5,null,"Hasil (H)",sv(RequiredCondition.C,1,4,DataType.numericDot).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=1200|1300"))));
		// Holds S+P+H, checked by the column-sum rule. Rows 0700 and 1100 also read it in their
		// weight conditions.
		fields.add(sf(6,null,"Penjumlahan S+P+H",sv(RequiredCondition.C,1,4,DataType.numericDot).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=1200|1300"))));
		// Always M, because rows 1200 and 1300 hold the composite value and rating in this same
		// column.
		fields.add(sf(7,null,"Total Penilaian Faktor",sv(RequiredCondition.M,1,5,DataType.all)));
		// Conclusion text is skipped on the composite rows through the same 1200|1300 switch.
		fields.add(sf(8,null,"Kesimpulan",sv(RequiredCondition.C,1,2000,DataType.allEnter).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=1200|1300"))));

		return format;
	}

	/**
	 * Factor 1 worksheet (directors). Scored rows S0101 to S0106, P0101 to P0108 and H0101 to
	 * H0105 roll up into A (sum), B (average), C (weight) and D (B times C) rows. For example, S
	 * scores 3, 4, 3, 4, 3, 4 give S010A = 21, S010B = 3.5 and S010D = 3.5 × 0.50 = 1.75. B0001
	 * copies S010D, P010D and H010D.
	 */
	public SubmissionFormat getB0100(){
		// 31 and 31 equal the number of component codes named below: 19 scored rows plus 12
		// summary rows.
		SubmissionFormat result = new SubmissionFormat(formCodeTataKelola[25], formNameTataKelola[25], new ArrayList(),"50000000", ".txt",31,31,"0|1|2|3", false, false,"TKBPRKA");
		
		// Integer check over the A totals and all scored rows. The B, C and D rows, which hold
		// decimals, are handled by MedeNumericDotValidation instead.
		result.addSegmentValidations(new  NumericValidation("selectField=2&selectPosCode=H010A|P010A|S010A|S0101|S0102|S0103|S0104|S0105|S0106|P0101|P0102|P0103|P0104|P0105|P0106|P0107|P0108|H0101|H0102|H0103|H0104|H0105"));
		// Applies only to the scored rows, not to the A totals. The scale rule is implemented in
		// MedeCheckNilaiSkala.
		result.addSegmentValidations(new  MedeCheckNilaiSkala("selectField=2&selectPosCode=S0101|S0102|S0103|S0104|S0105|S0106|P0101|P0102|P0103|P0104|P0105|P0106|P0107|P0108|H0101|H0102|H0103|H0104|H0105"));
		// The nine B, C and D rows go through the decimal validator, since averages and products
		// are not whole numbers. For example, 3.5 and 1.75.
		result.addSegmentValidations(new  MedeNumericDotValidation("selectField=2&selectPosCode=S010B|S010C|S010D|P010B|P010C|P010D|H010B|H010C|H010D"));
		// S010A equals the sum of the six structure scores.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S010A&leftFormula=S010A&rightFormula=S0106+S0101+S0102+S0103+S0104+S0105&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S010A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen S0101 s.d. S0106"));
		// S010B equals S010A / 6, with roundFull=true. For example, 21 / 6 = 3.5.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S010B&leftFormula=S010B&rightFormula=S010A/6&roundFull=true&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S010B |kolom skala penerapan Kode Komponen S010A/6"));
		// The structure weight is fixed at 0.50. With 0.40 for P and 0.10 for H, the three weights
		// total 1.00.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S010C&leftFormula=S010C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S010C | Wajib diisi 0.50"));
		// S010D equals S010B × S010C, with roundFull=true. There is a space before the & in the
		// maxPrecision value, so that parameter reads "0.011 " rather than "0.011".
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S010D&leftFormula=S010D&rightFormula=S010B*S010C&roundFull=true&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011 &msgError=Nilai struktur Pada Kode Komponen S010D | kolom skala penerapan Kode Komponen S010B dikali kolom skala penerapan Kode Komponen S010C"));
		// P010A is the sum of the eight process scores. For example, eight scores of 3 give 24.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P010A&leftFormula=P010A&rightFormula=P0101+P0102+P0103+P0104+P0105+P0106+P0107+P0108&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P010A |Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0101 s.d. P0108"));
		// P010B = P010A / 8. For example, 24 / 8 = 3.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P010B&leftFormula=P010B&rightFormula=P010A/8&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P010B | kolom skala penerapan Kode Komponen P010A/8"));
		// The process weight is fixed at 0.40.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P010C&leftFormula=P010C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P010C | Wajib diisi 0.40"));
		// P010D = P010B × P010C. For example, 3 × 0.40 = 1.2, which becomes column 4 of B0001 row
		// 0100.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P010D&leftFormula=P010D&rightFormula=P010B*P010C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P010D | kolom skala penerapan Kode Komponen P010B dikali kolom skala penerapan Kode Komponen P010C"));
		// H010A is the sum of the five result scores. For example, five scores of 2 give 10.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H010A&leftFormula=H010A&rightFormula=H0101+H0102+H0103+H0104+H0105&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H010A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen H0101 s.d. H0105"));
		// H010B = H010A / 5. For example, 10 / 5 = 2.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H010B&leftFormula=H010B&rightFormula=H010A/5&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H010B | kolom skala penerapan Kode Komponen H010A/5"));
		// The result weight is fixed at 0.10.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H010C&leftFormula=H010C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H010C | Wajib diisi 0.10"));
		// H010D = H010B × H010C. For example, 2 × 0.10 = 0.2. Then S + P + H = 1.75 + 1.2 + 0.2 =
		// 3.15.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H010D&leftFormula=H010D&rightFormula=H010B*H010C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H010D | kolom skala penerapan Kode Komponen H010B dikali kolom skala penerapan Kode Komponen H010C"));
		
		
		List fields = result.getFields();
		
		fields.add(sf( 0, null, "FLAG DETAIL", sv(  RequiredCondition.M,  3,  3,  DataType.alfaNumeric ).confConstant("D01")));
		
		// Exactly five characters, unique, so each component row appears once.
		fields.add(sf( 1, null, "Kode Komponen", 
						sv( RequiredCondition.M,  5,  5,  DataType.refTable )
							.confReference(ReferenceMetadata.R99199SandiFaktor1PelaksanaanTugasdanTanggungJawabDireksi)
							)
					.confUnique(UniqueType.U));
		
		// Declared with the all type and up to four characters, so it can hold both whole scores
		// and decimals like "1.75". The format is enforced by the segment rules above, which
		// choose a validator per row code.
		fields.add(sf( 2, null, "Skala Penerapan*)", 
				sv(
						RequiredCondition.M,  1,  4,  DataType.all )
						)
			);
		// Keterangan is not required on the total, average, weight and value rows
		fields.add(sf( 3, null, "Keterangan",
					sv(RequiredCondition.C,  1,  2000,  DataType.alamat ).confConditionalRequired(new  ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S010A|S010B|S010C|S010D|P010A|P010B|P010C|P010D|H010A|H010B|H010C|H010D"))
					));
		
		
		return result;
	}
	
	/**
	 * Factor 2 worksheet (commissioners). It has 9 structure, 8 process and 1 result row. With one
	 * result score, H020A and H020B simply repeat H0201. For example, H0201 = 4 gives H020D = 4 ×
	 * 0.10 = 0.4. S0205 has an extra rule tied to B0000's core capital.
	 */
	public SubmissionFormat getB0200(){
		// 30 and 30 equal 18 scored rows plus 12 summary rows.
		SubmissionFormat result = new SubmissionFormat(formCodeTataKelola[26], formNameTataKelola[26], new ArrayList(),"50000000", ".txt",30,30,"0|1|2|3", false, false,"TKBPRKA");
		
		// Integer check over the three A totals and the eighteen scored rows.
		result.addSegmentValidations(new  NumericValidation("selectField=2&selectPosCode=S020A|P020A|H020A|S0201|S0202|S0203|S0204|S0205|S0206|S0207|S0208|S0209|P0201|P0202|P0203|P0204|P0205|P0206|P0207|P0208|H0201"));
		// Scale check on the scored rows only.
		result.addSegmentValidations(new  MedeCheckNilaiSkala("selectField=2&selectPosCode=S0201|S0202|S0203|S0204|S0205|S0206|S0207|S0208|S0209|P0201|P0202|P0203|P0204|P0205|P0206|P0207|P0208|H0201"));
		// Decimal check on the B, C and D rows.
		result.addSegmentValidations(new  MedeNumericDotValidation("selectField=2&selectPosCode=S020B|S020C|S020D|P020B|P020C|P020D|H020B|H020C|H020D"));
		// S020A is the sum of the nine structure scores.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S020A&leftFormula=S020A&rightFormula=S0201+S0202+S0203+S0204+S0205+S0206+S0207+S0208+S0209&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S020A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen S0201 s.d S0209"));
		// S020B = S020A / 9. For example, a sum of 30 gives about 3.33, compared within
		// maxPrecision 0.011.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S020B&leftFormula=S020B&rightFormula=S020A/9&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S020B | Kolom skala penerapan Kode Komponen S020A/9"));
		// The structure weight is fixed at 0.50.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S020C&leftFormula=S020C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S020C | Wajib diisi 0.50"));
		// S020D = S020B × S020C. B0001 row 0200, column 3, must equal it.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S020D&leftFormula=S020D&rightFormula=S020B*S020C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S020D | Kolom skala penerapan Kode Komponen S020B * kolom skala penerapan Kode Komponen S020C"));
		// P020A is the sum of the eight process scores.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P020A&leftFormula=P020A&rightFormula=P0201+P0202+P0203+P0204+P0205+P0206+P0207+P0208&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P020A |Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0201 s.d P0208"));
		// P020B = P020A / 8.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P020B&leftFormula=P020B&rightFormula=P020A/8&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P020B | Kolom skala penerapan Kode Komponen P020A/8"));
		// The process weight is fixed at 0.40.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P020C&leftFormula=P020C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P020C | Wajib diisi 0.40"));
		// P020D = P020B × P020C.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P020D&leftFormula=P020D&rightFormula=P020B*P020C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P020D | Kolom skala penerapan Kode Komponen P020B * kolom skala penerapan Kode Komponen P020C"));
		// With a single result row, the total equals H0201 directly.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H020A&leftFormula=H020A&rightFormula=H0201&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H020A | value Kode Komponen H0201"));
		// The average equals the total, which is the same as dividing by one.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H020B&leftFormula=H020B&rightFormula=H020A&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H020B | value Kode Komponen H020A"));
		// The result weight is fixed at 0.10.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H020C&leftFormula=H020C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H020C | Wajib diisi 0.10"));
		// H020D = H020B × H020C.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H020D&leftFormula=H020D&rightFormula=H020B*H020C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H020D |  Kolom skala penerapan Kode Komponen H020B * kolom skala penerapan Kode Komponen H020C"));
		// Reads B0000 row 130100000000, field 5 (core capital). By the message, below 50 billion,
		// S0205 may only be 2.
		result.addSegmentValidations(new  FormulaReaderValidationTakolModalIntiSkalaPenerapanDiisiAngka2("selectField=2&selectPosCode=S0205&leftFormula=S0205&rightFormula=130100000000&leftField=2&rightField=5&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen S0205 | dalam hal form B.00.00 kolom Modal Inti BPR < 50 Miliar, maka Skala Penerapan Pada Kode Komponen S0205 hanya dapat diisi 2."));
		
		
		List fields = result.getFields();
		
		fields.add(sf( 0, null, "FLAG DETAIL", sv(  RequiredCondition.M,  3,  3,  DataType.alfaNumeric ).confConstant("D01")));
		
		// Five characters, unique, from the factor 2 reference table.
		fields.add(sf( 1, null, "Kode Komponen", 
						sv( RequiredCondition.M,  5,  5,  DataType.refTable )
							.confReference(ReferenceMetadata.R99201SandiFaktor2PelaksanaanTugasdanTanggungJawabDewanKomisaris)
							)
					.confUnique(UniqueType.U));
		
		// Same all-type score column as in B0100. Its format comes from the per-row segment rules.
		fields.add(sf( 2, null, "Skala Penerapan*)", 
				sv(
						RequiredCondition.M,  1,  4,  DataType.all )
						)
			);
		// Keterangan is not required on the total, average, weight and value rows
		fields.add(sf( 3, null, "Keterangan",
					sv(RequiredCondition.C,  1,  2000,  DataType.alamat ).confConditionalRequired(new  ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S020A|S020B|S020C|S020D|P020A|P020B|P020C|P020D|H020A|H020B|H020C|H020D"))
					));
		
		
		return result;
	}

    /**
     * Factor 3 worksheet. It has one structure, three process and one result row. There is no
     * MedeCheckNilaiSkala; each scored row instead goes through a rule that reads B0000's weight.
     * Per the message, weight D allows 1 to 5 and weights A, B and C require 0, which leads B0001
     * to a factor 3 weight of 0.
     */
    public SubmissionFormat getB0300(){
        // 17 and 17 equal 5 scored rows plus 12 summary rows.
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeTataKelola[27],formNameTataKelola[27], new ArrayList<>(), "50000000", ".txt", 17, 17, "0|1|2|3", false, false, "TKBPRKA");

        submissionFormat.addSegmentValidations(new NumericValidation(
                "selectField=2&selectPosCode=S0301|P0301|P0302|P0303|H0301|S030A|P030A|H030A"
        ));
        submissionFormat.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2&selectPosCode=S030B|S030C|S030D|P030B|P030C|P030D|H030B|H030C|H030D"
        ));
        // With one structure score, S030A equals S0301.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S030A&leftFormula=S030A&rightFormula=S0301&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S030A | value Kode Komponen S0301"
        ));
        // The average is also taken straight from S0301, not from S030A. The two hold the same
        // value because the rule above makes them equal.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S030B&leftFormula=S030B&rightFormula=S0301&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S030B | value Kode Komponen S0301"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S030C&leftFormula=S030C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S030C | Wajib diisi 0.50"
        ));
        // S030D = S030B × 0.50. For a non-D bank, 0 × 0.50 = 0.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S030D&leftFormula=S030D&rightFormula=S030B*S030C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S030D | Kolom skala penerapan Kode Komponen S030B * kolom skala penerapan Kode Komponen S030C"
        ));
        // P030A is the sum of the three process scores.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P030A&leftFormula=P030A&rightFormula=P0301+P0302+P0303&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P030A |Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0301 s.d P0303"
        ));
        // P030B = P030A / 3. For example, 3 + 4 + 5 = 12, which gives 4.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P030B&leftFormula=P030B&rightFormula=P030A/3&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P030B | Kolom skala penerapan Kode Komponen P030A/3"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P030C&leftFormula=P030C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P030C | Wajib diisi 0.40"
        ));
        // P030D = P030B × P030C. For example, 4 × 0.40 = 1.6.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P030D&leftFormula=P030D&rightFormula=P030B*P030C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P030D | Kolom skala penerapan Kode Komponen P030B * kolom skala penerapan Kode Komponen P030C"
        ));
        // The single result score, H0301, is the total.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H030A&leftFormula=H030A&rightFormula=H0301&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H030A | value Kode Komponen H0301"
        ));
        // The average is also taken from H0301.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H030B&leftFormula=H030B&rightFormula=H0301&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H030B | value Kode Komponen H0301"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H030C&leftFormula=H030C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H030C | Wajib diisi 0.10"
        ));
        // H030D = H030B × 0.10.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H030D&leftFormula=H030D&rightFormula=H030B*H030C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H030D | Kolom skala penerapan Kode Komponen H030B * kolom skala penerapan Kode Komponen H030C"
        ));
        // Compares S0301 with B0000 field 7. The message holds the D versus A, B or C rule.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0300(
                "selectField=2&selectPosCode=S0301&leftFormula=S0301&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen S0301 | Kolom skala penerapan untuk bobot  (kolom Bobot BPR form B.00.00) D hanya dapat diisi dengan angka 1, 2, 3, 4, dan 5; Untuk Bobot A, B, C diisi dengan nol"
        ));
        // The same weight-dependent rule for P0301.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0300(
                "selectField=2&selectPosCode=P0301&leftFormula=P0301&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen P0301 | Kolom skala penerapan untuk bobot  (kolom Bobot BPR form B.00.00) D hanya dapat diisi dengan angka 1, 2, 3, 4, dan 5; Untuk Bobot A, B, C diisi dengan nol"
        ));
        // The same weight-dependent rule for P0302.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0300(
                "selectField=2&selectPosCode=P0302&leftFormula=P0302&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen P0302 | Kolom skala penerapan untuk bobot  (kolom Bobot BPR form B.00.00) D hanya dapat diisi dengan angka 1, 2, 3, 4, dan 5; Untuk Bobot A, B, C diisi dengan nol"
        ));
        // The same weight-dependent rule for P0303.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0300(
                "selectField=2&selectPosCode=P0303&leftFormula=P0303&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen P0303 | Kolom skala penerapan untuk bobot  (kolom Bobot BPR form B.00.00) D hanya dapat diisi dengan angka 1, 2, 3, 4, dan 5; Untuk Bobot A, B, C diisi dengan nol"
        ));
        // The same weight-dependent rule for H0301. Together with the four rules above, this
        // covers all five scored rows of the form.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0300(
                "selectField=2&selectPosCode=H0301&leftFormula=H0301&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen H0301 | Kolom skala penerapan untuk bobot  (kolom Bobot BPR form B.00.00) D hanya dapat diisi dengan angka 1, 2, 3, 4, dan 5; Untuk Bobot A, B, C diisi dengan nol"
        ));
        
        List submissionFieldList = submissionFormat.getFields();

        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Allows 5 or 6 characters, while the other factor forms fix their code at exactly five.
        submissionFieldList.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 5, 6, DataType.refTable).confReference(ReferenceMetadata.R99203SandiFaktor3PelaksanaanTugasdanTanggungJawabDewanPengawasSyariah)).confUnique(UniqueType.U));
        submissionFieldList.add(sf(2, null, "Skala Penerapan*)", sv(RequiredCondition.M, 1, 4, DataType.all)));
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.C, 1, 2000, DataType.alamat)
                .confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S030A|S030B|S030C|S030D|P030A|P030B|P030C|P030D|H030A|H030B|H030C|H030D"))));

        return submissionFormat;
    }
    
    /**
     * Factor 4 worksheet, with one scored row each for S, P and H. Each A total copies its single
     * score, and each D row is that score times 0.50, 0.40 or 0.10. For example, scores 4, 3 and 5
     * give 2.0, 1.2 and 0.5.
     */
    public SubmissionFormat getB0400(){
        // 15 and 15 equal 3 scored rows plus 12 summary rows.
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeTataKelola[28],formNameTataKelola[28], new ArrayList(), "50000000", ".txt", 15, 15, "0|1|2|3", false, false, "TKBPRKA");

        // Scale check on the three scored rows, added before the integer check in this form.
        submissionFormat.addSegmentValidations(new MedeCheckNilaiSkala(
                "selectField=2&selectPosCode=S0401|H0401|P0401"
        ));
        submissionFormat.addSegmentValidations(new NumericValidation(
                "selectField=2&selectPosCode=H040A|P040A|S040A|S0401|P0401|H0401"
        ));
        submissionFormat.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2&selectPosCode=S040B|S040C|S040D|P040B|P040C|P040D|H040B|H040C|H040D"
        ));
        // S040A equals S0401.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S040A&leftFormula=S040A&rightFormula=S0401&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S040A | value Kode Komponen S0401"
        ));
        // S040B equals S040A, which holds the same value as S0401.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S040B&leftFormula=S040B&rightFormula=S040A&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S040B | value Kode Komponen S0401"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S040C&leftFormula=S040C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S040C | Wajib diisi 0.50"
        ));
        // S040D = S040B × S040C.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S040D&leftFormula=S040D&rightFormula=S040B*S040C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S040D |  Kolom skala penerapan Kode Komponen S040B * kolom skala penerapan Kode Komponen S040C"
        ));
        // P040A equals P0401.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P040A&leftFormula=P040A&rightFormula=P0401&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P040A | value Kode Komponen P0401"
        ));
        // P040B is taken from P0401 directly.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P040B&leftFormula=P040B&rightFormula=P0401&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P040B | value Kode Komponen P0401"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P040C&leftFormula=P040C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P040C | Wajib diisi 0.40"
        ));
        // P040D = P040B × 0.40.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P040D&leftFormula=P040D&rightFormula=P040B*P040C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P040D | Kolom skala penerapan Kode Komponen P040B * kolom skala penerapan Kode Komponen P040C"
        ));
        // H040A equals H0401.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H040A&leftFormula=H040A&rightFormula=H0401&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H040A | value Kode Komponen H0401"
        ));
        // H040B equals H040A.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H040B&leftFormula=H040B&rightFormula=H040A&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H040B | value Kode Komponen H0401"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H040C&leftFormula=H040C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H040C | Wajib diisi 0.10"
        ));
        // H040D = H040B × 0.10.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H040D&leftFormula=H040D&rightFormula=H040B*H040C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H040D | Kolom skala penerapan Kode Komponen H040B * kolom skala penerapan Kode Komponen H040C"
        ));
        
        List submissionFieldList = submissionFormat.getFields();

        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Five characters, unique, from the factor 4 reference table.
        submissionFieldList.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 5, 5, DataType.refTable).confReference(ReferenceMetadata.R99205SandiFaktor4KelengkapandanPelaksanaanTugasatauFungsiKomite)).confUnique(UniqueType.U));
        submissionFieldList.add(sf(2, null, "Skala Penerapan*)", sv(RequiredCondition.M, 1, 4, DataType.all)));
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.C, 1, 2000, DataType.alamat)
                .confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S040A|S040B|S040C|S040D|P040A|P040B|P040C|P040D|H040A|H040B|H040C|H040D"))));

        return submissionFormat;
    }

    /**
     * Submission formats for the tata kelola forms. Each getter builds a new SubmissionFormat on every
     * call, so changes made to a returned form do not carry over to the next call.
     */
    //id=29
    public SubmissionFormat getB0500() {
        // Factor 5 worksheet, with five structure, five process and three result rows, averaged by
        // 5, 5 and 3. For example, structure scores summing to 20 give S050B = 4 and S050D = 2.0.
        String rowCode = "0|1|2|3";
        // 25 and 25 equal 13 scored rows plus 12 summary rows.
        SubmissionFormat form = new SubmissionFormat(formCodeTataKelola[29], formNameTataKelola[29], new ArrayList<>(), "50000000", ".txt", 25, 25, rowCode, false, false, "TKBPRKA");

        // Integer check over the A totals and the thirteen scored rows.
        form.addSegmentValidations(new NumericValidation(
                "selectField=2" +
                "&selectPosCode=H050A|P050A|S050A|S0501|S0502|S0503|S0504|S0505|P0501|P0502|P0503|P0504|P0505|H0501|H0502|H0503"
        ));
        // Scale check on the scored rows.
        form.addSegmentValidations(new MedeCheckNilaiSkala(
                "selectField=2" +
                "&selectPosCode=S0501|S0502|S0503|S0504|S0505|P0501|P0502|P0503|P0504|P0505|H0501|H0502|H0503"
        ));
        // Decimal check on the nine B, C and D rows.
        form.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2" +
                "&selectPosCode=S050B|S050C|S050D|P050B|P050C|P050D|H050B|H050C|H050D"

        ));

        // S050A is the sum of the five structure scores. This rule uses the "==1" and "==2" field
        // forms, unlike the matching rule in B0600.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=S050A" +
                "&leftFormula=S050A" +
                "&rightFormula=S0501+S0502+S0503+S0504+S0505" +
                "&leftField==1" +
                "&rightField==2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Total nilai skala penerapan Pada Kode Komponen S050A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen S0501 s.d S0505"

        ));

        // S050B = S050A / 5.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=S050B" +
                "&leftFormula=S050B" +
                "&rightFormula=S050A/5" +
                "&leftField=1" +
                "&rightField=2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Rata-rata Pada Kode Komponen S050B | Kolom skala penerapan Kode Komponen S050A/5"

        ));

        // The structure weight is 0.50.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=S050C" +
                "&leftFormula=S050C" +
                "&rightFormula=0.50" +
                "&leftField==1" +
                "&rightField==2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Bobot Pada Kode Komponen S050C | Wajib diisi 0.50"

        ));

        // S050D = S050B × S050C.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=S050D" +
                "&leftFormula=S050D" +
                "&rightFormula=S050B*S050C" +
                "&leftField==1" +
                "&rightField==2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Nilai struktur Pada Kode Komponen S050D | Kolom skala penerapan Kode Komponen S050B * kolom skala penerapan Kode Komponen S050C"

        ));

        // P050A is the sum of the five process scores.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=P050A" +
                "&leftFormula=P050A" +
                "&rightFormula=P0501+P0502+P0503+P0504+P0505" +
                "&leftField=1" +
                "&rightField=2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Total nilai skala penerapan Pada Kode Komponen P050A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0501 s.d P0505"

        ));

        // P050B = P050A / 5.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=P050B" +
                "&leftFormula=P050B" +
                "&rightFormula=P050A/5" +
                "&leftField=1" +
                "&rightField=2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Rata-rata Pada Kode Komponen P050B | Kolom skala penerapan Kode Komponen P050A/5"

        ));

        // The process weight is 0.40.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=P050C" +
                "&leftFormula=P050C" +
                "&rightFormula=0.40" +
                "&leftField==1" +
                "&rightField==2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Bobot Pada Kode Komponen P050C | Wajib diisi 0.40"

        ));

        // P050D = P050B × P050C.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=P050D" +
                "&leftFormula=P050D" +
                "&rightFormula=P050B*P050C" +
                "&leftField==1" +
                "&rightField==2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Nilai Proses Pada Kode Komponen P050D | Kolom skala penerapan Kode Komponen P050B * kolom skala penerapan Kode Komponen P050C"

        ));

        // H050A is the sum of the three result scores.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=H050A" +
                "&leftFormula=H050A" +
                "&rightFormula=H0501+H0502+H0503" +
                "&leftField=1" +
                "&rightField=2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Total nilai skala penerapan Pada Kode Komponen H050A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen H0501 s.d H0503"

        ));

        // H050B = H050A / 3. For example, a sum of 12 gives 4.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=H050B" +
                "&leftFormula=H050B" +
                "&rightFormula=H050A/3" +
                "&leftField=1" +
                "&rightField=2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Rata-rata Pada Kode Komponen H050B | Kolom skala penerapan Kode Komponen H050A/3"

        ));

        // The result weight is 0.10.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=H050C" +
                "&leftFormula=H050C" +
                "&rightFormula=0.10" +
                "&leftField==1" +
                "&rightField==2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Bobot Pada Kode Komponen H050C | Wajib diisi 0.10"

        ));

        // H050D = H050B × H050C.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=H050D" +
                "&leftFormula=H050D" +
                "&rightFormula=H050B*H050C" +
                "&leftField==1" +
                "&rightField==2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Nilai Hasil Pada Kode Komponen H050D | Kolom skala penerapan Kode Komponen H050B * kolom skala penerapan Kode Komponen H050C"

        ));


        List fields = form.getFields();
        // The index counter starts at 0, and each idx++ gives the next column, so the four fields
        // get indexes 0 to 3 in insertion order.
        int idx = 0;

        /////////////////////////  DETAIL  /////////////////////////

        fields.add(sf(idx++, null,  "FLAG DETAIL",                     sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Five characters, unique, from the factor 5 reference table.
        fields.add(sf(idx++, null,  "Kode Komponen",
                sv(RequiredCondition.M,5,5, DataType.refTable).confReference(ReferenceMetadata.R99207SandiFaktor5PelaksanaanPrinsipSyariahdalamkegiatanBPRS)
        ).confUnique(UniqueType.U));
        fields.add(sf(idx++, null,  "Skala Penerapan*)",               sv(RequiredCondition.M, 1, 4, DataType.all)));
        // The Keterangan switch lists the twelve summary rows of this factor.
        fields.add(sf(idx++, null,  "Keterangan",
                sv(RequiredCondition.C, 1, 2000, DataType.alamat)
                        .confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S050A|S050B|S050C|S050D|P050A|P050B|P050C|P050D|H050A|H050B|H050C|H050D"))
        ));

        return form;
    }

    //id=30
    public SubmissionFormat getB0600() {

        //set rowCode per form
        String rowCode = "0|1|2|3";
        // Prefix reused by the two StringBuilder rules at the end of this method. Each appends its
        // own parameters after it.
        String segmentCode = "selectField=2";
        // Factor 6 worksheet, with five structure, four process and four result rows. The 25 and
        // 25 equal 13 scored plus 12 summary rows. P0602 and H0603 also carry the core-capital
        // rule from B0000 field 5.
        SubmissionFormat form = new SubmissionFormat(
                formCodeTataKelola[30],    formNameTataKelola[30],    new ArrayList<>(),
                "50000000",
                ".txt", 25, 25, rowCode, false, false, "TKBPRKA");

        // Integer check over the A totals and the scored rows.
        form.addSegmentValidations(new NumericValidation(
                "selectField=2" +
                "&selectPosCode=S060A|P060A|H060A|S0601|S0602|S0603|S0604|S0605|P0601|P0602|P0603|P0604|H0601|H0602|H0603|H0604"
        ));

        // Scale check on the thirteen scored rows.
        form.addSegmentValidations(new MedeCheckNilaiSkala(
                "selectField=2" +
                "&selectPosCode=S0601|S0602|S0603|S0604|S0605|P0601|P0602|P0603|P0604|H0601|H0602|H0603|H0604"
        ));
        // Decimal check on the B, C and D rows.
        form.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2" +
                "&selectPosCode=S060B|S060C|S060D|P060B|P060C|P060D|H060B|H060C|H060D"

        ));


        // S060A is the sum of the five structure scores.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=S060A" +
                "&leftFormula=S060A" +
                "&rightFormula=S0601+S0602+S0603+S0604+S0605" +
                "&leftField=1" +
                "&rightField=2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Total nilai skala penerapan Pada Kode Komponen S060A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen S0601 s.d S0605"

        ));

        // S060B = S060A / 5.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=S060B" +
                "&leftFormula=S060B" +
                "&rightFormula=S060A/5" +
                "&leftField=1" +
                "&rightField=2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Rata-rata Pada Kode Komponen S060B | Kolom skala penerapan Kode Komponen S060A/5"

        ));

        // The structure weight is 0.50.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=S060C" +
                "&leftFormula=S060C" +
                "&rightFormula=0.50" +
                "&leftField==1" +
                "&rightField==2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Bobot Pada Kode Komponen S060C | Wajib diisi 0.50"

        ));

        // S060D = S060B × S060C.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=S060D" +
                "&leftFormula=S060D" +
                "&rightFormula=S060B*S060C" +
                "&leftField==1" +
                "&rightField==2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Nilai struktur Pada Kode Komponen S060D |  Kolom skala penerapan Kode Komponen S060B * kolom skala penerapan Kode Komponen S060C"

        ));

        // P060A is the sum of the four process scores.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=P060A" +
                "&leftFormula=P060A" +
                "&rightFormula=P0601+P0602+P0603+P0604" +
                "&leftField=1" +
                "&rightField=2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Total nilai skala penerapan Pada Kode Komponen P060A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0601 s.d P0604"

        ));

        // P060B = P060A / 4. For example, a sum of 14 gives 3.5.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=P060B" +
                "&leftFormula=P060B" +
                "&rightFormula=P060A/4" +
                "&leftField=1" +
                "&rightField=2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Rata-rata Pada Kode Komponen P060B | Kolom skala penerapan Kode Komponen P060A/4"

        ));

        // The process weight is 0.40.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=P060C" +
                "&leftFormula=P060C" +
                "&rightFormula=0.40" +
                "&leftField==1" +
                "&rightField==2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Bobot Pada Kode Komponen P060C | Wajib diisi 0.40"

        ));

        // P060D = P060B × P060C.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=P060D" +
                "&leftFormula=P060D" +
                "&rightFormula=P060B*P060C" +
                "&leftField==1" +
                "&rightField==2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Nilai Proses Pada Kode Komponen P060D | Kolom skala penerapan Kode Komponen P060B * kolom skala penerapan Kode Komponen P060C"

        ));

        // H060A is the sum of the four result scores.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=H060A" +
                "&leftFormula=H060A" +
                "&rightFormula=H0601+H0602+H0603+H0604" +
                "&leftField=1" +
                "&rightField=2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Total nilai skala penerapan Pada Kode Komponen H060A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen H0601 s.d H0604"

        ));

        // H060B = H060A / 4.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=H060B" +
                "&leftFormula=H060B" +
                "&rightFormula=H060A/4" +
                "&leftField=1" +
                "&rightField=2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Rata-rata  Pada Kode Komponen H060B | Kolom skala penerapan Kode Komponen H060A/4"

        ));

        // The result weight is 0.10.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=H060C" +
                "&leftFormula=H060C" +
                "&rightFormula=0.10" +
                "&leftField==1" +
                "&rightField==2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Bobot Pada Kode Komponen H060C | Wajib diisi 0.10"

        ));

        // H060D = H060B × H060C.
        form.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2" +
                "&selectPosCode=H060D" +
                "&leftFormula=H060D" +
                "&rightFormula=H060B*H060C" +
                "&leftField==1" +
                "&rightField==2" +
                "&rightOtherFormula=" +
                "&operator=e" +
                "&maxPrecision=0.011" +
                "&msgError=Nilai Hasil Pada Kode Komponen H060D | Kolom skala penerapan Kode Komponen H060B * kolom skala penerapan Kode Komponen H060C"

        ));

        //form rule pada Skala Penerapan hanya bisa diisi 2 , saat modal inti < 50M
        //SELECT Field 2 Formula 1  ( Skala Penerapan )
        //SELECT Field 5  Formula 2  ( Modal inti )
        //POST CODE P0602 & H0603
        form.addSegmentValidations(new FormulaReaderValidationTakolModalIntiSkalaPenerapanDiisiAngka2(
                new StringBuilder(segmentCode)
                        .append("&selectPosCode=")
                        .append("P0602")
                        .append("&leftFormula=")
                        .append("P0602")
                        .append("&rightFormula=")
                        .append("130100000000")
                        .append("&leftField=")//left select field kolom skala penerapan
                        .append("2")
                        .append("&rightField=")
                        .append("5")
                        .append("&rightOtherFormula=")
                        .append("")
                        .append("&operator=")
                        .append("e")
                        .append("&maxPrecision=")
                        .append("0.011")
                        .append("&msgError=")
                        .append("Skala Penerapan " +
                        "Pada Kode Komponen P0602 | dalam hal form B.00.00 kolom Modal Inti BPR < 50 Miliar, maka untuk Kode Komponen P0602 " +
                        "Pada Skala Penerapan hanya dapat diisi 2.")
                        .toString()
        ));

        // Second copy of the core-capital rule, for H0603. The builder produces the same string
        // shape as the P0602 rule above, with only the row code and the message changed.
        form.addSegmentValidations(new FormulaReaderValidationTakolModalIntiSkalaPenerapanDiisiAngka2(
                new StringBuilder(segmentCode)
                        .append("&selectPosCode=")
                        .append("H0603")
                        .append("&leftFormula=")
                        .append("H0603")
                        .append("&rightFormula=")
                        .append("130100000000")
                        .append("&leftField=")//left select field kolom skala penerapan
                        .append("2")
                        .append("&rightField=")
                        .append("5")
                        .append("&rightOtherFormula=")
                        .append("")
                        .append("&operator=")
                        .append("e")
                        .append("&maxPrecision=")
                        .append("0.011")
                        .append("&msgError=")
                        .append("Skala Penerapan " +
                        "Pada Kode Komponen H0603 | dalam hal form B.00.00 kolom Modal Inti BPR < 50 Miliar, maka untuk Kode Komponen H0603 " +
                        "Pada Skala Penerapan hanya dapat diisi 2.")
                        .toString()
        ));

        // Fields are appended through the list getFields returns. idx below keeps the indexes in
        // insertion order.
        List fields = form.getFields();
        int idx = 0;

        /////////////////////////  DETAIL  /////////////////////////

        fields.add(sf(idx++, null,  "FLAG DETAIL",                     sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Five characters, unique, from the factor 6 reference table.
        fields.add(sf(idx++, null,  "Kode Komponen",
                sv(RequiredCondition.M,5,5,DataType.refTable).confReference(ReferenceMetadata.R99209SandiFaktor6PenangananBenturanKepentingan)
        ).confUnique(UniqueType.U));
        fields.add(sf(idx++, null,  "Skala Penerapan*)",               sv(RequiredCondition.M, 1, 4, DataType.all)));
        // Optional text is switched off on the twelve summary rows.
        fields.add(sf(idx++, null,  "Keterangan",
                sv(RequiredCondition.C, 1, 2000, DataType.alamat)
                        .confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S060A|S060B|S060C|S060D|P060A|P060B|P060C|P060D|H060A|H060B|H060C|H060D"))
        ));

        return form;
    }

    /**
     * Factor 7 worksheet (external audit), with one structure, two process and two result rows.
     * Each scored row goes through a rule reading B0000 field 7, whose message also names the
     * audit status field. A bank with weight A and status 2 must enter 0, which makes B0001's
     * S+P+H for row 0700 equal 0.
     */
    public SubmissionFormat getB0700(){
        // 17 and 17 equal 5 scored rows plus 12 summary rows.
        SubmissionFormat b0700 = new SubmissionFormat(formCodeTataKelola[31],
                formNameTataKelola[31], new ArrayList<>(),
                "50000000", ".txt",
                17, 17,
                "0|1|2|3", false, false, "TKBPRKA");
        // segment validations
        b0700.addSegmentValidations(new NumericValidation("selectField=2&selectPosCode=H070A|P070A|S070A|S0701|P0701|P0702|H0701|H0702"));
        // Decimal check on the B, C and D rows. No MedeCheckNilaiSkala appears here, because 0 has
        // to stay possible.
        b0700.addSegmentValidations(new MedeNumericDotValidation("selectField=2&selectPosCode=S070B|S070C|S070D|P070B|P070C|P070D|H070B|H070C|H070D"));
        // S070A equals S0701.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S070A&leftFormula=S070A&rightFormula=S0701&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S070A | value Kode Komponen S0701"));
        // S070B equals S070A.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S070B&leftFormula=S070B&rightFormula=S070A&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S070B | value Kode Komponen S0701"));
        // The structure weight is 0.50.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S070C&leftFormula=S070C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S070C | Wajib diisi 0.50"));
        // S070D = S070B × S070C.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S070D&leftFormula=S070D&rightFormula=S070B*S070C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S070D | Kolom skala penerapan Kode Komponen S070B * kolom skala penerapan Kode Komponen S070C"));
        // P070A = P0701 + P0702.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P070A&leftFormula=P070A&rightFormula=P0701+P0702&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P070A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0701 s.d P0702"));
        // P070B = P070A / 2. For example, 3 + 4 = 7, which gives 3.5.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P070B&leftFormula=P070B&rightFormula=P070A/2&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P070B | Kolom skala penerapan Kode Komponen P070A/2"));
        // The process weight is 0.40.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P070C&leftFormula=P070C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P070C | Wajib diisi 0.40"));
        // P070D = P070B × P070C.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P070D&leftFormula=P070D&rightFormula=P070B*P070C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P070D |  Kolom skala penerapan Kode Komponen P070B * kolom skala penerapan sandi P070C"));
        // H070A = H0701 + H0702.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H070A&leftFormula=H070A&rightFormula=H0701+H0702&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H070A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen H0701 s.d H0702"));
        // H070B = H070A / 2.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H070B&leftFormula=H070B&rightFormula=H070A/2&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H070B | Kolom skala penerapan Kode Komponen H070A/2"));
        // The result weight is 0.10.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H070C&leftFormula=H070C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H070C | Wajib diisi 0.10"));
        // H070D = H070B × H070C.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H070D&leftFormula=H070D&rightFormula=H070B*H070C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H070D | Kolom skala penerapan Kode Komponen H070B * kolom skala penerapan Kode Komponen H070C"));
        // Compares S0701 with B0000 field 7. The message lists three cases: B, C or D allow 1 to
        // 5; A with audit status 1 allows 1 to 5; A with status 2 requires 0.
        b0700.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700("selectField=2&selectPosCode=S0701&leftFormula=S0701&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen S0701 | Kolom skala penerapan hanya dapat diisi dengan angka 0, 1, 2, 3, 4, dan 5;\r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  B, C, D,  maka kolom skala penerapan hanya dapat  diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 1 maka kolom skala penerapan hanya dapat diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 2 maka kolom skala penerapan wajib diisi 0."));
        // The same weight and audit-status rule for P0701.
        b0700.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700("selectField=2&selectPosCode=P0701&leftFormula=P0701&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen P0701| Kolom skala penerapan hanya dapat diisi dengan angka 0, 1, 2, 3, 4, dan 5;\r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  B, C, D,  maka kolom skala penerapan hanya dapat  diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 1 maka kolom skala penerapan hanya dapat diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 2 maka kolom skala penerapan wajib diisi 0."));
        // The same rule for P0702.
        b0700.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700("selectField=2&selectPosCode=P0702&leftFormula=P0702&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen P0702 | Kolom skala penerapan hanya dapat diisi dengan angka 0, 1, 2, 3, 4, dan 5;\r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  B, C, D,  maka kolom skala penerapan hanya dapat  diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 1 maka kolom skala penerapan hanya dapat diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 2 maka kolom skala penerapan wajib diisi 0."));
        // The same rule for H0701.
        b0700.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700("selectField=2&selectPosCode=H0701&leftFormula=H0701&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen H0701 | Kolom skala penerapan hanya dapat diisi dengan angka 0, 1, 2, 3, 4, dan 5;\r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  B, C, D,  maka kolom skala penerapan hanya dapat  diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 1 maka kolom skala penerapan hanya dapat diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 2 maka kolom skala penerapan wajib diisi 0."));
        // The same rule for H0702. With the four rules above, this covers all five scored rows.
        b0700.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700("selectField=2&selectPosCode=H0702&leftFormula=H0702&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen H0702 | Kolom skala penerapan hanya dapat diisi dengan angka 0, 1, 2, 3, 4, dan 5;\r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  B, C, D,  maka kolom skala penerapan hanya dapat  diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 1 maka kolom skala penerapan hanya dapat diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 2 maka kolom skala penerapan wajib diisi 0."));
        // fields
        List header = b0700.getFields();
        // Fields are added with explicit indexes 0 to 3 into a list named header, even though
        // these are detail columns.
        header.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3,
                DataType.alfaNumeric).confConstant("D01")));
        // Five characters, unique, from the external audit reference table.
        header.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 5, 5,
                DataType.refTable).confReference(ReferenceMetadata.R99392RBBPRPenerapanFungsiAuditEkstern))
                .confUnique(UniqueType.U));
        header.add(sf(2, null, "Skala Penerapan*)", sv(RequiredCondition.M, 1, 4,
                DataType.all)));
        header.add(sf(3, null, "Keterangan", sv(RequiredCondition.C, 1, 2000,
                DataType.alamat).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S070A|S070B|S070C|S070D|P070A|P070B|P070C|P070D|H070A|H070B|H070C|H070D"))));
        return b0700;
    }

    /**
     * Factor 8 worksheet (risk management), with three structure, seven process and two result
     * rows, averaged by 3, 7 and 2. For example, process scores summing to 21 give P080B = 3 and
     * P080D = 1.2.
     */
    public SubmissionFormat getB0800(){
        // 24 and 24 equal 12 scored rows plus 12 summary rows.
        SubmissionFormat b0800 = new SubmissionFormat(formCodeTataKelola[32],
                formNameTataKelola[32], new ArrayList<>(),
                "50000000", ".txt",
                24, 24,
                "0|1|2|3", false, false, "TKBPRKA");
        // segment validations
        b0800.addSegmentValidations(new NumericValidation("selectField=2&selectPosCode=H080A|P080A|S080A|S0801|S0802|S0803|P0801|P0802|P0803|P0804|P0805|P0806|P0807|H0801|H0802"));
        // Scale check on the twelve scored rows.
        b0800.addSegmentValidations(new MedeCheckNilaiSkala("selectField=2&selectPosCode=S0801|S0802|S0803|P0801|P0802|P0803|P0804|P0805|P0806|P0807|H0801|H0802"));
        // Decimal check on the B, C and D rows.
        b0800.addSegmentValidations(new MedeNumericDotValidation("selectField=2&selectPosCode=S080B|S080C|S080D|P080B|P080C|P080D|H080B|H080C|H080D"));
        // S080A is the sum of the three structure scores.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S080A&leftFormula=S080A&rightFormula=S0801+S0802+S0803&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S080A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen S0801 s.d S0803"));
        // S080B = S080A / 3.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S080B&leftFormula=S080B&rightFormula=S080A/3&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S080B | Kolom skala penerapan Kode Komponen S080A/3"));
        // The structure weight is 0.50.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S080C&leftFormula=S080C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S080C | Wajib diisi 0.50"));
        // S080D = S080B × S080C.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S080D&leftFormula=S080D&rightFormula=S080B*S080C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S080D | Kolom skala penerapan Kode Komponen S080B * kolom skala penerapan Kode Komponen S080C"));
        // P080A is the sum of the seven process scores.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P080A&leftFormula=P080A&rightFormula=P0801+P0802+P0803+P0804+P0805+P0806+P0807&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P080A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0801 s.d P0807"));
        // P080B = P080A / 7. For example, a sum of 20 gives about 2.857, compared within
        // maxPrecision 0.011.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P080B&leftFormula=P080B&rightFormula=P080A/7&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P080B | Kolom skala penerapan Kode Komponen P080A/7"));
        // The process weight is 0.40.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P080C&leftFormula=P080C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P080C | Wajib diisi 0.40"));
        // P080D = P080B × P080C.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P080D&leftFormula=P080D&rightFormula=P080B*P080C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P080D | Kolom skala penerapan Kode Komponen P080B * kolom skala penerapan Kode Komponen P080C"));
        // H080A = H0801 + H0802.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H080A&leftFormula=H080A&rightFormula=H0801+H0802&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H080A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen H801 s.d H802"));
        // H080B = H080A / 2.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H080B&leftFormula=H080B&rightFormula=H080A/2&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H080B | kolom skala penerapan Kode Komponen S080A/2"));
        // The result weight is 0.10.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H080C&leftFormula=H080C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H080C | Wajib diisi 0.10"));
        // H080D = H080B × H080C.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H080D&leftFormula=H080D&rightFormula=H080B*H080C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen H080D | Kolom skala penerapan Kode Komponen H080B * kolom skala penerapan Kode Komponen H080C"));
        // fields
        List header = b0800.getFields();
        header.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3,
                DataType.alfaNumeric).confConstant("D01")));
        // Five characters, unique, from the factor 8 reference table.
        header.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 5, 5,
                DataType.refTable).confReference(ReferenceMetadata.R99217SandiFaktor8PenerapanManajemenRisikoTermasukSistemPengendalianIntern))
                .confUnique(UniqueType.U));
        header.add(sf(2, null, "Skala Penerapan*)", sv(RequiredCondition.M, 1, 4,
                DataType.all)));
        header.add(sf(3, null, "Keterangan", sv(RequiredCondition.C, 1, 2000,
                DataType.alamat).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S080A|S080B|S080C|S080D|P080A|P080B|P080C|P080D|H080A|H080B|H080C|H080D"))));
        return b0800;
    }

    /**
     * Factor 9 worksheet, with one structure, two process and two result rows. Its S, P and H D
     * rows feed B0001 row 0900, whose weight is fixed at 0.075. For example, a weighted S+P+H of
     * 3.0 contributes 0.225 to the composite.
     */
    public SubmissionFormat getB0900() {
        // 17 and 17 equal 5 scored rows plus 12 summary rows.
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeTataKelola[33], formNameTataKelola[33],
                new ArrayList<SubmissionField>(), "50000000", ".txt", 17, 17, "0|1|2|3", false, false, "TKBPRKA");
        /*-- VALIDASI FORMAT --*/
        submissionFormat.addSegmentValidations(new NumericValidation(
                "selectField=2&selectPosCode=H090A|P090A|S090A|S0901|P0901|P0902|H0901|H0902"));
        // Scale check on the five scored rows.
        submissionFormat.addSegmentValidations(
                new MedeCheckNilaiSkala("selectField=2&selectPosCode=S0901|P0901|P0902|H0901|H0902"));
        // Decimal check on the B, C and D rows.
        submissionFormat.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2&selectPosCode=S090B|S090C|S090D|P090B|P090C|P090D|H090B|H090C|H090D"));
        // S090A equals S0901.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S090A&leftFormula=S090A&rightFormula=S0901&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S090A | value Kode Komponen S0901"));
        // Dividing by 1 leaves S090A unchanged, so S090B repeats the single structure score.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S090B&leftFormula=S090B&rightFormula=S090A/1&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S090B | value Kode Komponen S0901"));
        // The structure weight is 0.50.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S090C&leftFormula=S090C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S090C | Wajib diisi 0.50"));
        // S090D = S090B × S090C.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S090D&leftFormula=S090D&rightFormula=S090B*S090C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S090D | Kolom skala penerapan Kode Komponen S090B * kolom skala penerapan Kode Komponen S090C"));
        // P090A = P0901 + P0902.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P090A&leftFormula=P090A&rightFormula=P0901+P0902&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P090A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0901 s.d P0902"));
        // P090B = P090A / 2.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P090B&leftFormula=P090B&rightFormula=P090A/2&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P090B | Kolom skala penerapan Kode Komponen P090A/2"));
        // The process weight is 0.40.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P090C&leftFormula=P090C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P090C | Wajib diisi 0.40"));
        // P090D = P090B × P090C.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P090D&leftFormula=P090D&rightFormula=P090B*P090C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Kode Komponen P090D |  Kolom skala penerapan Kode Komponen P090B * kolom skala penerapan Kode Komponen P090C"));
        // H090A = H0901 + H0902.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H090A&leftFormula=H090A&rightFormula=H0901+H0902&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H090A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen H0901 s.d H0902"));
        // H090B = H090A / 2. This rule passes rightField=1 where the other averages pass 2.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H090B&leftFormula=H090B&rightFormula=H090A/2&leftField=1&rightField=1&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H090B | Kolom skala penerapan Kode Komponen H090A/2"));
        // The result weight is 0.10.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H090C&leftFormula=H090C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H090C | Wajib diisi 0.10"));
        // H090D = H090B × H090C.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H090D&leftFormula=H090D&rightFormula=H090B*H090C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H090D |  Kolom skala penerapan Kode Komponen H090B * kolom skala penerapan Kode Komponen H090C"));
        /*-- VALIDASI FIELD --*/
        List<SubmissionField> l = submissionFormat.getFields();

        l.add(sf(0, null, "FLAG DETAIL",
                sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Five characters, unique, from the factor 9 reference table.
        l.add(sf(1, null, "Kode Komponen",
                sv(RequiredCondition.M, 5, 5, DataType.refTable)
                        .confReference(ReferenceMetadata.R99219SandiFaktor9BatasMaksimumPenyaluranDana))
                                .confUnique(UniqueType.U));
        l.add(sf(2, null, "Skala Penerapan*)", sv(RequiredCondition.M, 1, 4, DataType.all)));
        l.add(sf(3, null, "Keterangan",
                sv(RequiredCondition.C, 1, 2000, DataType.alamat)
                        .confConditionalRequired(new ExistPosConditional(
                                "trueCondition=N&falseCondition=M&refPosCode=S090A|S090B|S090C|S090D|P090A|P090B|P090C|P090D|H090A|H090B|H090C|H090D"))));
        return submissionFormat;
    }

    /**
     * Factor 10 worksheet, with three structure, two process and one result row. Most of its
     * formulas use the "==" field form. Its D rows feed B0001 row 1000, whose weight is fixed at
     * 0.075.
     */
    public SubmissionFormat getB1000() {
        // 18 and 18 equal 6 scored rows plus 12 summary rows.
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeTataKelola[34], formNameTataKelola[34],
                new ArrayList<SubmissionField>(), "50000000", ".txt", 18, 18, "0|1|2|3", false, false, "TKBPRKA");
        /*-- VALIDASI FORMAT --*/
        submissionFormat.addSegmentValidations(new NumericValidation(
                "selectField=2&selectPosCode=H100A|S100A|S1001|S1002|S1003|P1001|P1002|P100A|H1001"));
        // Scale check on the six scored rows.
        submissionFormat.addSegmentValidations(
                new MedeCheckNilaiSkala("selectField=2&selectPosCode=S1001|S1002|S1003|P1001|P1002|H1001"));
        // Decimal check on the B, C and D rows.
        submissionFormat.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2&selectPosCode=S100B|S100C|S100D|P100B|P100C|P100D|H100B|H100C|H100D"));
        // S100A = S1001 + S1002 + S1003.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S100A&leftFormula=S100A&rightFormula=S1001+S1002+S1003&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S100A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen S1001 s.d S1003"));
        // S100B = S100A / 3. For example, 4 + 4 + 3 = 11, which gives about 3.67.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S100B&leftFormula=S100B&rightFormula=S100A/3&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S100B | Kolom skala penerapan Kode Komponen S100A/3"));
        // The structure weight is 0.50.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S100C&leftFormula=S100C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S100C | Wajib diisi 0.50"));
        // S100D = S100B × S100C.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S100D&leftFormula=S100D&rightFormula=S100B*S100C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S100D |  Kolom skala penerapan Kode Komponen S100B * kolom skala penerapan Kode Komponen S100C"));
        // P100A = P1001 + P1002.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P100A&leftFormula=P100A&rightFormula=P1001+P1002&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P100A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P1001 s.d P1002"));
        // P100B = P100A / 2.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P100B&leftFormula=P100B&rightFormula=P100A/2&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P100B | Kolom skala penerapan Kode Komponen P100A/2"));
        // The process weight is 0.40.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P100C&leftFormula=P100C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P100C | Wajib diisi 0.40"));
        // P100D = P100B × P100C.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P100D&leftFormula=P100D&rightFormula=P100B*P100C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P100D |  Kolom skala penerapan Kode Komponen P100B * kolom skala penerapan Kode Komponen P100C"));
        // The single result score, H1001, is the total.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H100A&leftFormula=H100A&rightFormula=H1001&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H100A | value Kode Komponen H1001"));
        // Dividing by 1 keeps H100B equal to H100A.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H100B&leftFormula=H100B&rightFormula=H100A/1&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H100B | value Kode Komponen H1001"));
        // The result weight is 0.10.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H100C&leftFormula=H100C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H100C | Wajib diisi 0.10"));
        // H100D = H100B × H100C.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H100D&leftFormula=H100D&rightFormula=H100B*H100C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H100D |  Kolom skala penerapan Kode Komponen H100B * kolom skala penerapan Kode Komponen H100C"));
        /*-- VALIDASI FIELD --*/
        List<SubmissionField> l = submissionFormat.getFields();

        l.add(sf(0, null, "FLAG DETAIL",
                sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Five characters, unique, from the factor 10 reference table.
        l.add(sf(1, null, "Kode Komponen",
                sv(RequiredCondition.M, 5, 5, DataType.refTable)
                        .confReference(ReferenceMetadata.R99221SandiFaktor10RencanaBisnisBPRS)).confUnique(UniqueType.U));
        l.add(sf(2, null, "Skala Penerapan*)", sv(RequiredCondition.M, 1, 4, DataType.all)));
        l.add(sf(3, null, "Keterangan",
                sv(RequiredCondition.C, 1, 2000, DataType.alamat)
                        .confConditionalRequired(new ExistPosConditional(
                                "trueCondition=N&falseCondition=M&refPosCode=S100A|S100B|S100C|S100D|P100A|P100B|P100C|P100D|H100A|H100B|H100C|H100D"))));
        return submissionFormat;
    }

    /**
     * Factor 11 worksheet (transparency), with one structure, four process and two result rows.
     * Its D rows feed B0001 row 1100. That row's weight is 0.075 or 0.10, depending on B0000's
     * weight and on factor 7's S+P+H.
     */
    public SubmissionFormat getB1100() {
        // 19 and 19 equal 7 scored rows plus 12 summary rows.
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeTataKelola[35], formNameTataKelola[35],
                new ArrayList<SubmissionField>(), "50000000", ".txt", 19, 19, "0|1|2|3", false, false, "TKBPRKA");
        /*-- VALIDASI FORMAT --*/
        submissionFormat.addSegmentValidations(new NumericValidation(
                "selectField=2&selectPosCode=S1101|S110A|P1101|P1102|P1103|P1104|P110A|H1101|H1102|H110A"));
        // Scale check on the seven scored rows.
        submissionFormat.addSegmentValidations(
                new MedeCheckNilaiSkala("selectField=2&selectPosCode=S1101|P1101|P1102|P1103|P1104|H1101|H1102"));
        // Decimal check on the B, C and D rows.
        submissionFormat.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2&selectPosCode=S110B|S110C|S110D|P110B|P110C|P110D|H110B|H110C|H110D"));
        // S110A equals S1101.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S110A&leftFormula=S110A&rightFormula=S1101&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan  Pada Kode Komponen S110A | value Kode Komponen S1101"));
        // S110B is taken straight from S1101.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S110B&leftFormula=S110B&rightFormula=S1101&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S110B | value Kode Komponen S1101"));
        // The structure weight is 0.50.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S110C&leftFormula=S110C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S110C  | Wajib diisi 0.50"));
        // S110D = S110B × S110C.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S110D&leftFormula=S110D&rightFormula=S110B*S110C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S110D | Kolom skala penerapan Kode Komponen S110B * kolom skala penerapan Kode Komponen S110C"));
        // P110A is the sum of the four process scores.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P110A&leftFormula=P110A&rightFormula=P1101+P1102+P1103+P1104&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P110A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P1101 s.d P1104"));
        // P110B = P110A / 4.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P110B&leftFormula=P110B&rightFormula=P110A/4&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P110B | Kolom skala penerapan Kode Komponen P110A/4"));
        // The process weight is 0.40.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P110C&leftFormula=P110C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P110C | Wajib diisi 0.40"));
        // P110D = P110B × P110C.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P110D&leftFormula=P110D&rightFormula=P110B*P110C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P110D | Kolom skala penerapan Kode Komponen P110B * kolom skala penerapan Kode Komponen P110C"));
        // H110A = H1101 + H1102.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H110A&leftFormula=H110A&rightFormula=H1101+H1102&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H110A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen H1101 s.d H1102"));
        // H110B = H110A / 2.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H110B&leftFormula=H110B&rightFormula=H110A/2&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H110B | Kolom skala penerapan Kode Komponen H110A/2"));
        // The result weight is 0.10.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H110C&leftFormula=H110C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H110C | Wajib diisi 0.10"));
        // H110D = H110B × H110C.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H110D&leftFormula=H110D&rightFormula=H110B*H110C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H110D |  Kolom skala penerapan Kode Komponen H110B * kolom skala penerapan Kode Komponen H110C"));
        /*-- VALIDASI FIELD --*/
        List<SubmissionField> l = submissionFormat.getFields();

        l.add(sf(0, null, "FLAG DETAIL",
                sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Five characters, unique, from the factor 11 reference table.
        l.add(sf(1, null, "Kode Komponen",
                sv(RequiredCondition.M, 5, 5, DataType.refTable)
                        .confReference(ReferenceMetadata.R99223SandiFaktor11TransparansiKondisiKeuangandanNonKeuangan))
                                .confUnique(UniqueType.U));
        l.add(sf(2, null, "Skala Penerapan*)", sv(RequiredCondition.M, 1, 4, DataType.all)));
        l.add(sf(3, null, "Keterangan",
                sv(RequiredCondition.C, 1, 2000, DataType.alamat)
                        .confConditionalRequired(new ExistPosConditional(
                                "trueCondition=N&falseCondition=M&refPosCode=S110A|S110B|S110C|S110D|P110A|P110B|P110C|P110D|H110A|H110B|H110C|H110D"))));
        return submissionFormat;
    }

    /**
     * Attachment form taken from slot 36. It uses the .pdf file type, has no fields, no segment
     * rules and a null key sequence, so none of the column checks used by the text forms apply.
     */
    public SubmissionFormat getC0000() {
        // The trailing numbers count the constructor arguments from 0 to 10. Slot 7, the key
        // sequence in the text forms, is null here.
        SubmissionFormat submissionFormat = new SubmissionFormat(
                formCodeTataKelola[36], // 0
                formNameTataKelola[36], // 1
                new ArrayList<SubmissionField>(), // 2
                "50000000", // 3
                ".pdf", // 4
                0, // 5
                null, // 6
                null, // 7
                false, // 8
                false, // 9
                "TKBPRKA");// 10

        return submissionFormat;
    }

    /**
     * Second attachment form, from slot 37, built the same way as getC0000 with only the code and
     * name differing.
     */
    public SubmissionFormat getC0001() {
        SubmissionFormat submissionFormat = new SubmissionFormat(
                formCodeTataKelola[37], // 0
                formNameTataKelola[37], // 1
                new ArrayList<SubmissionField>(), // 2
                "50000000", // 3
                ".pdf", // 4
                0, // 5
                null, // 6
                null, // 7
                false, // 8
                false, // 9
                "TKBPRKA");// 10

        return submissionFormat;
    }

    /* helper factory */

    public static SubmissionField sf(Integer index, String code, String fieldName, SimpleValidation sv) {
        // The index is boxed as Integer, so callers may pass either an int literal or
        // Integer.valueOf, as the getters do.
        return new SubmissionField(index, code, fieldName, sv);
    }

    /**
     * Shared factory for column rules. minLength and maxLength give the allowed character count;
     * equal values, like 3 and 3 for FLAG DETAIL, fix the length exactly.
     */
    public static SimpleValidation sv(RequiredCondition rm, int minLength, int maxLength, DataType dataType) {
        return new SimpleValidation(rm, minLength, maxLength, dataType);
    }

}
