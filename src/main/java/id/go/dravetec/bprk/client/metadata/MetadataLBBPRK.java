/*
 * Describes, as Java calls rather than data files, the layout and checking rules of each form in
 * the LBBPRK report. Each getLBBPRK method creates a new SubmissionFormat from the code and name
 * stored at one index of two parallel arrays. It then adds format-level rules written as
 * ampersand-separated key=value strings and appends fields built with the sf and sv helpers. The
 * field numbers given to sf are the numbers those rule strings cite, both inside a form and across
 * forms, as in "0007:14" for column 14 of form 0007. The only per-instance state is the reporting
 * institution's code, which three forms splice into their rules, and no getter relies on another
 * having been called first.
 */
package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ColumnCondition;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueByJenisConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.field.ColumnConditionValidation;
import id.go.dravetec.bprk.client.model.config.validation.field.UniqueChecker;
import id.go.dravetec.bprk.client.model.config.validation.segmen.PercentTotalValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.PercentValSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.RutinKoreksiValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.YaTidakValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DateMatrixSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.SinglePositionValidation;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueMultiConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareColumnValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeNumericDotNegatifValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeNumericDotValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MinMaxSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistOrNotValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistPosConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueMultiConditionalV2;
import id.go.dravetec.bprk.client.model.config.validation.field.OfficeCodeChecker;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeComparePosValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareSummaryPosValidation;
import id.go.dravetec.bprk.client.model.config.UniqueCombineField;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CombinePosValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareAndOrPosValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ComparePosValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ComparePosValidationBigDecimal;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MinMaxSegmentValidation2nd;
import id.go.dravetec.bprk.client.model.config.validation.segmen.PosConditionValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.JoinOfficePosCondition;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditionalOtherForm;
import id.go.dravetec.bprk.client.model.config.validation.conditional.MnoValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.TotalLengthConditional;
import id.go.dravetec.bprk.client.model.config.validation.field.MinMaxFieldValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ExistConditionalWithPeriod;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.validation.field.AsetLiabilitasOther;
import static id.go.dravetec.bprk.client.model.config.DataType.alfaNumeric;
import static id.go.dravetec.bprk.client.model.config.DataType.date;
import static id.go.dravetec.bprk.client.model.config.DataType.numeric;
import static id.go.dravetec.bprk.client.model.config.DataType.refTable;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternLJKAddress;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternNumericNotZero;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.C;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.M;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternNumericDot;
import static id.go.dravetec.bprk.client.model.config.UniqueType.U;
import static id.go.dravetec.bprk.client.model.constant.Comparation.gt;
import static id.go.dravetec.bprk.client.model.constant.Comparation.lte;
import static id.go.dravetec.bprk.client.model.constant.Comparation.na;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1003NamaProvinsiKabupatenKota;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1007JenisSimpananDariBankLain;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1008JenisTabungan;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1011Keterkaitan;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1034SandiBank;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1036SandiPihakLawan;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1044PosRincianLiabilitasLainnya;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1047AlasanDiblokir;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1068JenisPEP;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1069RisikoNasabah;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1070StatusData;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one getter per form. They are instance methods because forms 0500, 0600 and 1300 read the
 * institution code kept by the instance; the code and name tables, the report code and the sf and
 * sv helpers are static and shared by all instances. Every getter builds its SubmissionFormat,
 * rule objects and field objects afresh on each call.
 */
public class MetadataLBBPRK {

    /**
     * Same wording as the literal label given to UniqueCombineField in forms 0100, 0101, 0200,
     * 0900, 1000 and 1400, each of which pairs field indexes 1 and 2. The label counts columns
     * from 1, so "Kolom 2" is index 1. Those builders spell the text out instead of reading this
     * constant, so editing the wording here does not change their labels.
     */
    public static final String uq_sandiKantorDanPos = "Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'";
    public static final String uq_sandiPos = "Kolom 3 'Sandi Pos'";
    /**
     * Same wording as the literal in form 0300's UniqueCombineField, which covers field indexes 1
     * and 2, the office code and the currency code.
     */
    public static final String uq_kasValutaAsing = "Kolom 2 'Sandi Kantor' & Kolom 3 'Jenis Valas'";
    /**
     * Same wording as form 0601's UniqueCombineField literal, which covers field indexes 2 and 3,
     * the collateral register number and the account number; "Kolom 3" in the text is index 2 in
     * the code.
     */
    public static final String uq_rincianAgunan = "Kolom 3 'Kode Register/Nomor Agunan' & Kolom 4 'No. Rekening'";
    public static final String uq_asetTetapInvestaris = "Kolom 2 'Sandi Kantor', Kolom 3 'Jenis Aset', Kolom 4 'Sumber Perolehan'";
    /**
     * Same text as the label form 0004 passes to confUnique for its office code (field 1) and the
     * text form 0011 passes to confRelationTo for its parent office code (field 3), so both calls
     * carry identical wording.
     */
    public static final String uq_sandiKantor = "Sandi Kantor Form 00.04";

    /**
     * Code of the reporting institution, fixed at construction. Forms 0500, 0600 and 1300
     * concatenate it as the right-hand side of a CompareColumnValidation with operator ne, so a
     * row's bank code must differ from it. Because plain string concatenation is used, a null code
     * becomes the four letters "null" inside those rule strings.
     */
    private String LJKCode;

    /**
     * Stores the code as given, with no check here; the value is read only later, when
     * getLBBPRK0500, getLBBPRK0600 or getLBBPRK1300 builds its rules.
     */
    public MetadataLBBPRK(String ljkCode) {
        this.LJKCode = ljkCode;
    }

    /**
     * Report code passed as the third constructor argument of every format built here; it is
     * static and not final, so an assignment to it would change it for every instance at once.
     */
    private static String reportCode = "LBBPRK";

    /**
     * Form codes are looked up by position, not by value, and the order is not numeric: indexes 0
     * to 32 run from 0000 to 1500, then 0014 to 0020, 1600 to 1900, 0021 and 0602 follow. So
     * getLBBPRK0016 reads index 35 and getLBBPRK0602 reads index 45. Reordering or inserting an
     * entry changes which code every later getter attaches unless the literal indexes in the
     * getters are moved with it.
     */
    private static String[] formCodeLBBPRK = {"0000", "0001", "0002", "0003", "0004",
            "0005", "0006", "0007", "0008", "0009", "0010", "0011", "0012", "0013", "0100",
            "0101", "0200", "0300", "0400", "0500", "0600", "0601", "0700", "0800", "0900",
            "0901", "1000", "1100", "1200", "1300", "1400", "1401", "1500", "0014", "0015",
            "0016", "0017", "0018", "0019", "0020", "1600", "1700", "1800", "1900", "0021",
            "0602"};

    /**
     * Names parallel to the code table: index i here names the form whose code sits at index i, so
     * both arrays must keep the same length (46 entries) and the same order. A getter reading
     * index 35, for example, pairs code 0016 with "DAFTAR ID PIHAK LAWAN".
     */
    private static String[] formNameLBBPRK = {"INFORMASI POKOK BPR", "DATA KEPEMILIKAN BPR",
            "DATA ANGGOTA DIREKSI DAN DEWAN KOMISARIS BPR",
            "DATA PEJABAT EKSEKUTIF BPR", "DATA KANTOR BPR", "DATA PIHAK TERKAIT LAINNYA",
            "DATA MODAL DISETOR, MODAL SUMBANGAN DAN DANA SETORAN MODAL - EKUITAS",
            "DAFTAR PINJAMAN YANG DITERIMA", "RASIO KEUANGAN TRIWULANAN",
            "DATA ANGGOTA DIREKSI DAN ANGGOTA DEWAN KOMISARIS BPR YANG BERHENTI MENJABAT",
            "DATA PEJABAT EKSEKUTIF BPR YANG BERHENTI MENJABAT",
            "DATA KANTOR SELAIN KANTOR PUSAT DAN KANTOR CABANG DAN TERMINAL PERBANKAN ELEKTRONIK",
            "DATA PENUTUPAN KANTOR DAN TERMINAL PERBANKAN ELEKTRONIK", "DOKUMEN PENDUKUNG",
            "LAPORAN POSISI KEUANGAN", "REKENING ADMINISTRATIF", "LAPORAN LABA RUGI DAN PENGHASILAN KOMPREHENSIF LAINNYA",
            "DAFTAR KAS DALAM VALUTA ASING", "DAFTAR SURAT BERHARGA", "DAFTAR PENEMPATAN PADA BANK LAIN",
            "DAFTAR KREDIT YANG DIBERIKAN", "DAFTAR AGUNAN", "DAFTAR AGUNAN YANG DIAMBIL ALIH",
            "DAFTAR ASET TETAP, INVENTARIS DAN ASET TIDAK BERWUJUD", "RINCIAN ASET LAINNYA",
            "RINCIAN ASET LAINNYA LAIN-LAIN", "RINCIAN LIABILITAS SEGERA", "DAFTAR TABUNGAN",
            "DAFTAR DEPOSITO", "DAFTAR REKENING SIMPANAN DARI BANK LAIN", "RINCIAN LIABILITAS LAINNYA",
            "RINCIAN LIABILITAS LAINNYA LAIN-LAIN", "DAFTAR ASET PRODUKTIF YANG DIHAPUSBUKU",
            "DATA JENIS NASABAH DAN PRODUK SIMPANAN DI BPR", "RINCIAN TRANSAKSI TERKAIT PENILAIAN RISIKO TPPU DAN TPPT",
            "DAFTAR ID PIHAK LAWAN", "LAPORAN PERUBAHAN EKUITAS", "LAPORAN ARUS KAS",
            "DOKUMEN PENDUKUNG STRUKTUR ORGANISASI (.PDF)", "DOKUMEN PENDUKUNG STRUKTUR KELOMPOK USAHA (.PDF)",
            "DAFTAR PENYERTAAN MODAL", "DAFTAR PROPERTI TERBENGKALAI", "DAFTAR ASET KEUANGAN LAINNYA",
            "DAFTAR DAFTAR PERBEDAAN KUALITAS ASET PRODUKTIF", "LAPORAN DOKUMEN PENILAIAN RISIKO TPPU, TPPT, DAN/ATAU PPSPM (.PDF)",
            "DAFTAR KREDIT SINDIKASI"};

    /**
     * Builds form 0000, the general information record, as 45 fields numbered 0 to 44. Many fields
     * become required only when another field of the same record holds a given value. Field 23 of
     * this form is also read by forms 0400, 0500, 0600, 1600 and 1800 to decide whether their
     * impairment columns are needed, and field 24 is checked against form 0300.
     */
    public SubmissionFormat getLBBPRK0000() {
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[0], formNameLBBPRK[0], reportCode, new ArrayList<>(), ".txt", 1, 1, false, false, "23");
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();

        // Registered at format level through addSegmentValidations rather than on a field; the
        // string selects field 30 and sets minValue=1.
        submissionFormat.addSegmentValidations(new YaTidakValidation(
                "&selectField=30&minValue=1"));

        // Format-level rule selecting field 16, the audited yes/no column that also decides
        // whether fields 17 to 21 are required.
        submissionFormat.addSegmentValidations(new RutinKoreksiValidation(
                "&selectField=16"));

        // Field 0 of every form here that has fields is a three-character constant D01. Several
        // ColumnConditionValidation rules elsewhere trigger on
        // "fieldCondition=0&trueConditionValue=D01"; since this constant pins field 0 to D01, such
        // a rule applies to every row that passes this check.
        submissionFieldList.add(sf(0, null, "Flag Detail",
                sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant(
                        "D01"
                )));

        submissionFieldList.add(sf(1, null, "Nama BPR",
                sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())));

        submissionFieldList.add(sf(2, null, "Alamat BPR",
                sv(RequiredCondition.M, 1, 150, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())));

        // Reference field of exactly four characters checked against
        // R1003NamaProvinsiKabupatenKota; the same table and length are used for the location
        // fields of forms 0004, 0007, 0011, 0012, 0016, 0500, 0600, 1100, 1200 and 1300.
        submissionFieldList.add(sf(3, null, "Kabupaten/Kota BPR",
                sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));

        submissionFieldList.add(sf(4, null, "Wilayah Kerja OJK",
                sv(RequiredCondition.M, 3, 3, DataType.refTable).confReference(ReferenceMetadata.R1050WilayahKerja)));

        submissionFieldList.add(sf(5, null, "No. Telepon",
                sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternPhoneNumber.c())));

        submissionFieldList.add(sf(6, null, "E-mail",
                sv(RequiredCondition.M, 1, 50, DataType.email)));

        submissionFieldList.add(sf(7, null, "Situs Web BPR",
                sv(RequiredCondition.O, 1, 50, DataType.web)));

        submissionFieldList.add(sf(8, null, "NPWP",
                sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric).confRegex(SimpleValidation.patternNPWP.c())));

        submissionFieldList.add(sf(9, null, "Penanggung Jawab Laporan ~ Nama",
                sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())));

        submissionFieldList.add(sf(10, null,
                "Penanggung Jawab Laporan ~ Bagian/Divisi", sv(
                        RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())
        ));

        submissionFieldList.add(sf(11, null,
                "Penanggung Jawab Laporan ~ No. Telepon", sv(
                        RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternPhoneNumber.c())
        ));

        submissionFieldList.add(sf(12, null,
                "Penanggung Jawab Laporan ~ E-mail",
                sv(RequiredCondition.M, 1, 50, DataType.email)));


        // Amount fields here are numeric, up to 15 characters, with no regex attached, so unlike
        // fields that use patternNumericNotZero they carry no pattern that refuses 0.
        submissionFieldList.add(sf(13, null,
                "Dividen yang Dibayar ~ Nominal", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        submissionFieldList.add(sf(14, null,
                "Dividen yang Dibayar ~ Tahun RUPS/RAT", sv(RequiredCondition.M, 4, 4, DataType.year)));
        submissionFieldList.add(sf(15, null,
                "Bonus Tahunan dan Tantiem", sv(RequiredCondition.M, 1, 15, DataType.numeric)));

        // Yes/no switch from R9202YT that drives fields 17 to 21: each carries
        // ExistValueConditional with fieldNumber=16 and trueValue=1, giving M when this field
        // holds 1 and N otherwise. Moving this field to another index would mean editing all five
        // condition strings and the RutinKoreksiValidation selector as well.
        submissionFieldList.add(sf(16, null,
                "Informasi Audit Laporan Keuangan Tahunan ~ Diaudit oleh KAP",
                sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R9202YT)
        ));

        // Declared C so that the attached ExistValueConditional sets the requirement: with field
        // 16 equal to 1 the firm name is M, with any other value it is N.
        submissionFieldList.add(sf(17, null,
                "Informasi Audit Laporan Keuangan Tahunan ~ Nama KAP yang mengaudit", sv(
                        RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternKAP.c())
                        .confConditionalRequired(new ExistValueConditional(
                                "trueCondition=M&falseCondition=N&fieldNumber=16&trueValue=1"
                        ))
        ));

        submissionFieldList.add(sf(18, null,
                "Informasi Audit Laporan Keuangan Tahunan ~ Nama AP yang mengaudit", sv(
                        RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())
                        .confConditionalRequired(new ExistValueConditional(
                                "trueCondition=M&falseCondition=N&fieldNumber=16&trueValue=1"
                        ))
        ));

        // A single numeric character, so the count held here is at most 9; it follows the same
        // field-16 switch as its neighbours.
        submissionFieldList.add(sf(19, null,
                "Informasi Audit Laporan Keuangan Tahunan ~ Pemeriksaan ke ... Dari KAP yang sama", sv(
                        RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistValueConditional(
                        "trueCondition=M&falseCondition=N&fieldNumber=16&trueValue=1"
                ))
        ));


        submissionFieldList.add(sf(20, null,
                "Informasi Audit Laporan Keuangan Tahunan ~ Nomor STTD AP", sv(
                        RequiredCondition.C, 1, 50, DataType.all).confRegex(SimpleValidation.patternLJKName.c())
                        .confConditionalRequired(new ExistValueConditional(
                                "trueCondition=M&falseCondition=N&fieldNumber=16&trueValue=1"
                        ))
        ));

        submissionFieldList.add(sf(21, null,
                "Informasi Audit Laporan Keuangan Tahunan ~ Nomor STTD KAP", sv(
                        RequiredCondition.C, 1, 50, DataType.all).confRegex(SimpleValidation.patternLJKName.c())
                        .confConditionalRequired(new ExistValueConditional(
                                "trueCondition=M&falseCondition=N&fieldNumber=16&trueValue=1"
                        ))
        ));

        submissionFieldList.add(sf(22, null,
                "Nilai Nominal per Lembar Saham", sv(
                        RequiredCondition.O, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternNumericNotZero.c())
        ));

        // Column read from other forms: ExistValueConditionalOtherForm with formCode=0000,
        // fieldNumber=23 and trueConditionValue=1 makes the three impairment columns in forms
        // 0400, 0500, 0600, 1600 and 1800 (and the asset classification in most of them) M when
        // this field holds 1 and N otherwise. Moving it to another index changes what those forms
        // read.
        submissionFieldList.add(sf(23, null,
                "Status Penawaran Umum Efek",
                sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R9202YT)
        ));

        // Two field rules look at form 0300: when its field 0 holds D01 this answer must be 1, and
        // when it holds null the answer must be 2. Field 0 of form 0300 is always the D01
        // constant, so the two cases line up with form 0300 carrying rows or carrying none.
        submissionFieldList.add(sf(24, null,
                "Memiliki Izin PVA",
                sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R9202YT))
                .addFieldValidations(
                        new ColumnConditionValidation(
                                "formCode=0300&fieldCondition=0&trueConditionValue=D01&operator=e&trueValue=1&msgFormula=diisi sandi 1"
                        )).addFieldValidations(
                        new ColumnConditionValidation(
                                "formCode=0300&fieldCondition=0&trueConditionValue=null&operator=e&trueValue=2&msgFormula=diisi sandi 2"
                        ))
        );

        // Permit date, eight characters, required only when field 24 holds 1; fields 25 and 26 use
        // the same condition string, so an answer of 2 in field 24 makes both N.
        submissionFieldList.add(sf(25, null,
                "Tanggal Izin PVA", sv(RequiredCondition.C, 8, 8, DataType.date).confConditionalRequired(new ExistValueConditional(
                        "trueCondition=M&falseCondition=N&fieldNumber=24&trueValue=1"
                ))));

        submissionFieldList.add(sf(26, null,
                "Jumlah PVA", sv(RequiredCondition.C, 1, 3, DataType.numeric).confConditionalRequired(new ExistValueConditional(
                        "trueCondition=M&falseCondition=N&fieldNumber=24&trueValue=1"
                ))));


        // Numeric flag restricted by a ColumnCondition to the values 1 or 2; the msgFormula text
        // is what a failing row reports.
        submissionFieldList.add(sf(27, null,
                "Memiliki/Tidak Memiliki Layanan", sv(RequiredCondition.M, 1, 1, DataType.numeric)).addFieldValidations(
                new ColumnCondition(
                        "trueValue=1|2&msgFormula=diisi dengan nilai 1 dan 2"
                )));

        // Status code from R1063StatusPenyelenggaraan, declared numeric rather than refTable;
        // fields 29 and 30 become M only when this holds 2, and N for any other status.
        submissionFieldList.add(sf(28, null,
                "Penyelenggara Teknologi Informasi ~ Status Penyelenggaraan",
                sv(RequiredCondition.M, 1, 1, DataType.numeric)
                        .confReference(ReferenceMetadata.R1063StatusPenyelenggaraan)
        ));

        submissionFieldList.add(sf(29, null,
                "Penyelenggara Teknologi Informasi ~ NPWP Penyelenggara Jasa Teknologi Informasi (PJTI)", sv(
                        RequiredCondition.C, 1, 25, DataType.alfaNumeric).confRegex(SimpleValidation.patternNPWP.c())
                        .confConditionalRequired(new ExistValueConditional(
                                "trueCondition=M&falseCondition=N&fieldNumber=28&trueValue=2"
                        ))
        ));

        submissionFieldList.add(sf(30, null,
                "Penyelenggara Teknologi Informasi ~ Nama Pihak PJTI", sv(
                        RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())
                        .confConditionalRequired(new ExistValueConditional(
                                "trueCondition=M&falseCondition=N&fieldNumber=28&trueValue=2"
                        ))
        ));

        submissionFieldList.add(sf(31, null,
                "Penyelenggara Laku Pandai", sv(RequiredCondition.M, 1, 1,
                        DataType.refTable).confReference(ReferenceMetadata.R9202YT)));

        // Agent count up to five characters, required only when field 31 holds 1.
        submissionFieldList.add(sf(32, null,
                "Jumlah Agen Laku Pandai", sv(RequiredCondition.C, 1, 5, DataType.number).confConditionalRequired(
                        new ExistValueConditional(
                                "trueCondition=M&falseCondition=N&fieldNumber=31&trueValue=1"
                        ))));

        // Fields 33 and 34 are unconditionally mandatory, so a record must always carry the deed
        // number and date for this section.
        submissionFieldList.add(sf(33, null,
                "Informasi RUPS Perubahan Kepemilikan ~ Nomor Akta RUPS Perubahan Kepemilikan",
                sv(RequiredCondition.M, 1, 50, DataType.all).confRegex(SimpleValidation.patternLJKName.c())
        ));

        submissionFieldList.add(sf(34, null,
                "Informasi RUPS Perubahan Kepemilikan ~ Tanggal RUPS Perubahan Kepemilikan",
                sv(RequiredCondition.M, 8, 8, DataType.date)
        ));


        // Fields 35 to 44 are ten optional name slots with identical rules; O lets each stay
        // empty, and only the label text differs between them.
        submissionFieldList.add(sf(35, null,
                "Nama Ultimate Shareholder 1", sv(
                        RequiredCondition.O, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())
        ));

        submissionFieldList.add(sf(36, null,
                "Nama Ultimate Shareholder 2", sv(
                        RequiredCondition.O, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())
        ));

        submissionFieldList.add(sf(37, null,
                "Nama Ultimate Shareholder 3", sv(
                        RequiredCondition.O, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())
        ));
        submissionFieldList.add(sf(38, null,
                "Nama Ultimate Shareholder 4", sv(
                        RequiredCondition.O, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())
        ));
        submissionFieldList.add(sf(39, null,
                "Nama Ultimate Shareholder 5", sv(
                        RequiredCondition.O, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())
        ));
        submissionFieldList.add(sf(40, null,
                "Nama Ultimate Shareholder 6", sv(
                        RequiredCondition.O, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())
        ));
        submissionFieldList.add(sf(41, null,
                "Nama Ultimate Shareholder 7", sv(
                        RequiredCondition.O, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())
        ));
        submissionFieldList.add(sf(42, null,
                "Nama Ultimate Shareholder 8", sv(
                        RequiredCondition.O, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())
        ));
        submissionFieldList.add(sf(43, null,
                "Nama Ultimate Shareholder 9", sv(
                        RequiredCondition.O, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())
        ));
        submissionFieldList.add(sf(44, null,
                "Nama Ultimate Shareholder 10", sv(
                        RequiredCondition.O, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())
        ));

        return submissionFormat;
    }

    /**
     * Builds form 0001, the ownership list. Two format-level rules tie field 6 (amount) and field
     * 7 (percentage) together across rows, and form 0100 also sums field 6 as "0001:6" against
     * paid-in capital, so both positions are fixed by references outside this method.
     */
    public SubmissionFormat getLBBPRK0001() {
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[1], formNameLBBPRK[1], reportCode, new ArrayList<>(),
                ".txt", 1, null, false, false, "6|7");
        // Asks for field 7 across all rows to total percentTotal=100, with precisionValue=0.011 as
        // the allowed gap: three rows of 33.33 sum to 99.99, a gap of 0.01, while three rows of
        // 33.3 sum to 99.9, a gap of 0.1.
        submissionFormat.addSegmentValidations(new PercentTotalValidation(
                "&selectField=7&percentTotal=100&precisionValue=0.011"));
        // Relates each row's percentage (field 7) to its amount (field 6) with
        // precisionValue=1.00; both fields are mandatory, so rows that pass the field checks
        // always supply both values.
        submissionFormat.addSegmentValidations(new PercentValSegmentValidation(
                "&percentField=7&nominalField=6&precisionValue=1.00"
        ));
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();

        submissionFieldList.add(sf(0, null, "Flag Detail",
                sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Nama",
                sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())));
        // Address requirement depends on the percentage: ExistValueByJenisConditional compares
        // field 7 with trueValue=2 under operator gte, giving M at 2 or more and O below. A holder
        // at 1.5 may leave the address empty, one at 2 may not; customErrorMsg supplies the "2%"
        // text for the message.
        submissionFieldList.add(sf(2, null, "Alamat",
                sv(RequiredCondition.C, 1, 150, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())
                        .confConditionalRequired(new ExistValueByJenisConditional(
                                "trueCondition=M&falseCondition=O&fieldNumber=7&trueValue=2&operator=gte&customErrorMsg=2%"
                        ))));
        submissionFieldList.add(sf(3, null, "Jenis",
                sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1027JenisPemilik)));
        // Identity number follows the same 2-or-more rule as the address, and UniqueChecker is
        // attached as a field validation, so the same number may not appear on two rows.
        submissionFieldList.add(sf(4, null, "No. Identitas",
                sv(RequiredCondition.C, 1, 25, DataType.alfaNumeric).confConditionalRequired(new ExistValueByJenisConditional(
                        "trueCondition=M&falseCondition=O&fieldNumber=7&trueValue=2&operator=gte&customErrorMsg=2%"
                )))
                .addFieldValidations(new UniqueChecker())
        );
        submissionFieldList.add(sf(5, null, "Status Pemegang Saham",
                sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1049PSP)));
        // Amount kept as alfaNumeric with patternNumericNotZero, so 0 is refused by the pattern;
        // form 0100 compares the total of this column with share capital less unpaid capital under
        // joinOfficeOnly=true.
        submissionFieldList.add(sf(6, null, "Jumlah Nominal",
                sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
        // Up to six characters with patternNumericDotNotZero, enough for 100.00; the conditions on
        // fields 2 and 4 read this number.
        submissionFieldList.add(sf(7, null, "Persentase Kepemilikan",
                sv(RequiredCondition.M, 1, 6, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNotZero.c())));
        submissionFieldList.add(sf(8, null, "Status Perubahan",
                sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1057StatusPerubahan)));
        return submissionFormat;
    }

  // Builds the submission formats for the LBBPRK report, with their segment validations and field definitions.
  public SubmissionFormat getLBBPRK0002() {
    // Builds form 0002. Format-level rules limit top positions per code (110 and 210 in field 4,
    // 01 in fields 17 to 19) and check the date order of fields 5 and 6. Fields 17 to 22 and 25
    // are conditional on the position code held in field 4.
    SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[2], formNameLBBPRK[2],
        reportCode, new ArrayList(), ".txt", 0, null);

    // One date entry in the four-part shape field|na|operator|field, built by concatenating the
    // Comparation constants into the string; here field 5 is compared with field 6 under lte.
    submissionFormat.addSegmentValidations(new DateMatrixSegmentValidation(5+"|"+ Comparation.na+"|"+ Comparation.lte+"|"+6));//2 tanggal dapat sama tapi ga boleh terbalik
    // Each SinglePositionValidation names one field and one code; selectField=4 appears twice,
    // once for 110 and once for 210, and msgError carries the title used in the message.
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=4&singleValue=110&msgError=Direktur Utama"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=4&singleValue=210&msgError=Komisaris Utama"));

    // The three committee columns 17, 18 and 19 each get a rule for code 01 with the message
    // "Ketua"; field 20, the fourth committee column, has no such rule in this form.
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=17&singleValue=01&msgError=Ketua"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=18&singleValue=01&msgError=Ketua"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=19&singleValue=01&msgError=Ketua"));

    List fields = submissionFormat.getFields();

    fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric)
        .confConstant("D01")));

    fields.add(sf(1, null, "Nama", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric)
        .confRegex(SimpleValidation.patternNamePerson.c())));

    fields.add(sf(2, null, "Alamat", sv(RequiredCondition.M, 1, 150, DataType.alfaNumeric)
        .confRegex(SimpleValidation.patternLJKAddress.c())));

    // Uniqueness is set on the SubmissionField returned by sf rather than on the SimpleValidation,
    // which is why sv's closing parenthesis comes before confUnique.
    fields.add(sf(3, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric))
        .confUnique(UniqueType.U));

    fields.add(sf(4, null, "Jabatan", sv(RequiredCondition.M, 3, 3, DataType.refTable)
        .confReference(ReferenceMetadata.R1029JabatanPengurus)));

    fields.add(sf(5, null, "Tanggal Mulai Menjabat", sv(RequiredCondition.M, 8, 8, DataType.date)));
    fields.add(sf(6, null, "Tanggal Selesai Menjabat", sv(RequiredCondition.M, 8, 8, DataType.date)));

    fields.add(sf(7, null, "Surat Persetujuan Otoritas ~ No. SK", sv(RequiredCondition.M, 1, 20,
        DataType.alfaNumeric).confRegex(SimpleValidation.patternSKNumber.c())));
    fields.add(sf(8, null, "Surat Persetujuan Otoritas ~ Tanggal SK", sv(RequiredCondition.M, 8, 8,
        DataType.date)));

    fields.add(sf(9, null, "Memiliki Sertifikat Kompetensi Kerja yang Berlaku", sv
        (RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R9202YT)));
    // Certificate expiry date, required when field 9 holds 1 and N otherwise; the condition string
    // is split by concatenation but forms one query.
    fields.add(sf(10, null, "Tanggal Berakhir Masa Berlakunya Sertifikat Kompetensi Kerja", sv(
        RequiredCondition.C, 8, 8, DataType.date).confConditionalRequired(new ExistValueConditional("trueCondition=M" +
        "&falseCondition=N&fieldNumber=9&trueValue=1"))));

    fields.add(sf(11, null, "Pendidikan Formal ~ Pendidikan Terakhir", sv(RequiredCondition.M, 2,
        2, DataType.refTable).confReference(ReferenceMetadata.R1030PendidikanFormal)));
    fields.add(sf(12, null, "Pendidikan Formal ~ Tanggal Kelulusan", sv(RequiredCondition.M, 8,
        8, DataType.date)));
    fields.add(sf(13, null, "Pendidikan Formal ~ Nama Lembaga", sv(RequiredCondition.M, 1, 50,
        DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())));

    fields.add(sf(14, null, "Pendidikan Non Formal ~ Jenis Pelatihan Terakhir", sv(RequiredCondition.M,
        1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())));
    fields.add(sf(15, null, "Pendidikan Non Formal ~ Tanggal Pelatihan", sv(RequiredCondition.M,
        8, 8, DataType.date)));
    fields.add(sf(16, null, "Pendidikan Non Formal ~ Lembaga Penyelenggara", sv(RequiredCondition.M,
        1, 50,DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())));

    // Fields 17, 18, 19 and 22 switch on field 4 being 210 or 220, while fields 20, 21 and 25
    // switch on 110 or 120. Field 4 holds one code per row, so the two groups never both become
    // mandatory on the same row.
    fields.add(sf(17, null, "Keanggotaan Komite ~ Komite Audit", sv(
        RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)
        .confConditionalRequired(new ExistValueConditional("trueCondition=M" +
        "&falseCondition=N&fieldNumber=4&trueValue=210|220"))));
    fields.add(sf(18, null, "Keanggotaan Komite ~ Komite Pemantau Risiko", sv(
        RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)
        .confConditionalRequired(new ExistValueConditional("trueCondition=M" +
            "&falseCondition=N&fieldNumber=4&trueValue=210|220"))));
    fields.add(sf(19, null, "Keanggotaan Komite ~ Komite Remunerasi dan Nominasi", sv(
        RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)
        .confConditionalRequired(new ExistValueConditional("trueCondition=M" +
            "&falseCondition=N&fieldNumber=4&trueValue=210|220"))));
    fields.add(sf(20, null, "Keanggotaan Komite ~ Komite Manajemen Risiko", sv(
        RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)
        .confConditionalRequired(new ExistValueConditional("trueCondition=M" +
            "&falseCondition=N&fieldNumber=4&trueValue=110|120"))));

    fields.add(sf(21, null, "Membawahkan Fungsi Kepatuhan (Ya/Tidak)", sv(
        RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R9202YT)
        .confConditionalRequired(new ExistValueConditional("trueCondition=M" +
            "&falseCondition=N&fieldNumber=4&trueValue=110|120"))));
    fields.add(sf(22, null, "Komisaris Independen (Ya/Tidak)", sv(
        RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R9202YT)
        .confConditionalRequired(new ExistValueConditional("trueCondition=M" +
            "&falseCondition=N&fieldNumber=4&trueValue=210|220"))));

    fields.add(sf(23, null, "Keterangan Terkait Kepengurusan", sv(
        RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1051KetKepengurusan)));
    // Reason text, up to 100 characters of DataType.all, required only when field 23 holds 3.
    fields.add(sf(24, null, "Alasan Perubahan Jabatan", sv(
        RequiredCondition.C, 1, 100, DataType.all).confConditionalRequired(new ExistValueConditional("trueCondition=M" +
        "&falseCondition=N&fieldNumber=23&trueValue=3"))));
    fields.add(sf(25, null, "Keterangan Jabatan", sv(
        RequiredCondition.C, 1, 50, DataType.all).confConditionalRequired(new ExistValueConditional("trueCondition=M" +
        "&falseCondition=N&fieldNumber=4&trueValue=110|120"))));

    return submissionFormat;
  }

  /**
   * Builds form 0003. Unlike form 0002, all four committee columns (fields 12 to 15) are plain
   * mandatory fields here, and the single-holder rules cover the unit columns 4 to 7 and the
   * committee columns 12 to 14.
   */
  public SubmissionFormat getLBBPRK0003() {
    SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[3], formNameLBBPRK[3],
        reportCode, new ArrayList(), ".txt", 0, null);

    // Fields 4 to 7 each get their own rule for code 01; field 8, the "Lainnya" column, is left
    // without one.
    submissionFormat.addSegmentValidations(new SinglePositionValidation(
        "&selectField=4&singleValue=01&msgError=Kepala Satuan Kerja"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=5&singleValue=01&msgError=Kepala Satuan Kerja"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=6&singleValue=01&msgError=Kepala Satuan Kerja"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=7&singleValue=01&msgError=Kepala Satuan Kerja"));

    //jabatan wajib ketua ada di salah satu field
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=12&singleValue=01&msgError=Ketua"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=13&singleValue=01&msgError=Ketua"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=14&singleValue=01&msgError=Ketua"));

    List fields = submissionFormat.getFields();

    fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric)
        .confConstant("D01")));

    fields.add(sf(1, null, "Nama Pejabat Eksekutif", sv(RequiredCondition.M, 1, 50,
        DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())));

    fields.add(sf(2, null, "Alamat", sv(RequiredCondition.M, 1, 150, DataType.alfaNumeric)
        .confRegex(SimpleValidation.patternLJKAddress.c())));

    // NIK is unique within the form through confUnique on the field.
    fields.add(sf(3, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric))
        .confUnique(UniqueType.U));

    fields.add(sf(4, null, "Jabatan ~ Kepatuhan", sv(RequiredCondition.M, 2, 2,
        DataType.refTable).confReference(ReferenceMetadata.R1033JabatanOrgan)));
    fields.add(sf(5, null, "Jabatan ~ Manajemen Risiko", sv(RequiredCondition.M, 2, 2,
        DataType.refTable).confReference(ReferenceMetadata.R1033JabatanOrgan)));
    fields.add(sf(6, null, "Jabatan ~ Audit Intern", sv(RequiredCondition.M, 2, 2,
        DataType.refTable).confReference(ReferenceMetadata.R1033JabatanOrgan)));
    fields.add(sf(7, null, "Jabatan ~ APU dan PPT", sv(RequiredCondition.M, 2, 2,
        DataType.refTable).confReference(ReferenceMetadata.R1033JabatanOrgan)));
    fields.add(sf(8, null, "Jabatan ~ Lainnya", sv(RequiredCondition.M, 2, 2,
        DataType.refTable).confReference(ReferenceMetadata.R1033JabatanOrgan)));

    fields.add(sf(9, null, "Tanggal Mulai Menjabat", sv(RequiredCondition.M, 8, 8, DataType.date)));

    fields.add(sf(10, null, "Surat Pengangkatan ~ No.", sv(RequiredCondition.M, 1, 30,
        DataType.alfaNumeric).confRegex(SimpleValidation.patternSKNumber.c())));
    fields.add(sf(11, null, "Surat Pengangkatan ~ Tanggal", sv(RequiredCondition.M, 8, 8,
        DataType.date)));

    // Committee columns are M here with no condition, while in form 0002 the same columns are C
    // and tied to the position code.
    fields.add(sf(12, null, "Keanggotaan Komite ~ Komite Audit", sv(
        RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
    fields.add(sf(13, null, "Keanggotaan Komite ~ Komite Pemantau Risiko", sv(
        RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
    fields.add(sf(14, null, "Keanggotaan Komite ~ Komite Remunerasi dan Nominasi", sv(
        RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
    fields.add(sf(15, null, "Keanggotaan Komite ~ Komite Manajemen Risiko", sv(
        RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)));

    fields.add(sf(16, null, "Keterangan Terkait Pejabat Eksekutif", sv(
        RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1052KetOrganPelaksana)));

    return submissionFormat;
  }

	/**
	 * Builds form 0004, office data. Field 1 is unique under the label "Sandi Kantor Form 00.04"
	 * and field 3, the coordinates, is unique too. Field 29 is required only for office 001, and
	 * field 30 uses ExistValueMultiConditional, where '#' separates per-condition field numbers,
	 * values and operators (1 e 001, 29 gt 0) and 0|AND|1 joins them: office 001 with 3 partners
	 * must name them, one with 0 need not.
	 */
	public SubmissionFormat getLBBPRK0004 () {
		// The numbers written before each add call mirror the numbers passed to sf; the three
		// segment rules cite those numbers, so a renumbered field needs the formulas changed with
		// it.
		SubmissionFormat f = new SubmissionFormat(formCodeLBBPRK[4], formNameLBBPRK[4],
			reportCode, new ArrayList(), ".txt", 1, null);

		// set segment validations
		f.addSegmentValidations(
				new CompareColumnValidation("&selectField=43&leftFieldFormula=42+43&rightFieldFormula=10+11+12+13+14+15+16+17+18+19+20+21&operator=e&rightFixValue=false&msgError=Total Seluruh Jumlah Karyawan Tetap dan Tidak Tetap Berdasarkan Pendidikan|Total jenis kelamin"));
		// Together with the education check added before it, these rules share selectField=43 and
		// the left side 42+43 (men plus women), compared with operator e against another
		// breakdown: education columns 10 to 21, division columns 36 to 41, and age bands 44 to
		// 48. With 5 men and 7 women, each breakdown must add up to 12.
		f.addSegmentValidations(
				new CompareColumnValidation("&selectField=43&leftFieldFormula=42+43&rightFieldFormula=36+37+38+39+40+41&operator=e&rightFixValue=false&msgError=Total Seluruh Jumlah Karyawan Tetap dan Tidak Tetap Berdasarkan Divisi|Total jenis kelamin"));
		// Age bands 44 to 48 complete the set; msgError holds the left and right descriptions
		// separated by '|', as in the other two rules.
		f.addSegmentValidations(
				new CompareColumnValidation("&selectField=43&leftFieldFormula=42+43&rightFieldFormula=44+45+46+47+48&operator=e&rightFixValue=false&msgError=Total Seluruh Jumlah Karyawan Tetap dan Tidak Tetap Berdasarkan Usia|Total jenis kelamin"));
		// set segment validations

		// set fields
		List fields = f.getFields();
		/*0*/fields.add(sf(0, null, "Flag Detail",
			sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		/*1*/fields.add(sf(1, null, "Sandi Kantor",
			sv(RequiredCondition.M, 3, 3, DataType.numeric)).confUnique(UniqueType.U, "Sandi Kantor Form 00.04"));
		/*2*/fields.add(sf(2, null, "Nama Kantor",
			sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())));
		/*3*/fields.add(sf(3, null, "Koordinat Kantor",
			sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternCoordinate.c()))
				.confUnique(UniqueType.U));
		/*4*/fields.add(sf(4, null, "Alamat Kantor ~ Nama Jalan dan No.",
			sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())));
		/*5*/fields.add(sf(5, null, "Alamat Kantor ~ Desa/Kelurahan dan Kecamatan",
			sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternKecamatan.c())));
		/*6*/fields.add(sf(6, null, "Alamat Kantor ~ Kab./Kota",
			sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));
		/*7*/fields.add(sf(7, null, "Alamat Kantor ~ Kode Pos",
			sv(RequiredCondition.M, 5, 5, DataType.numeric)));
		/*8*/fields.add(sf(8, null, "Nama Pimpinan",
			sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())));
		/*9*/fields.add(sf(9, null, "No. Telp",
			sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternPhoneNumber.c())));
		/*10*/fields.add(sf(10, null, "Jumlah Karyawan Pegawai Tetap ~ S3",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*11*/fields.add(sf(11, null, "Jumlah Karyawan Pegawai Tetap ~ S2",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*12*/fields.add(sf(12, null, "Jumlah Karyawan Pegawai Tetap ~ S1",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*13*/fields.add(sf(13, null, "Jumlah Karyawan Pegawai Tetap ~ D3",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*14*/fields.add(sf(14, null, "Jumlah Karyawan Pegawai Tetap ~ SLTA",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*15*/fields.add(sf(15, null, "Jumlah Karyawan Pegawai Tetap ~ Lainnya",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*16*/fields.add(sf(16, null, "Jumlah Karyawan Pegawai Tidak Tetap ~ S3",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*17*/fields.add(sf(17, null, "Jumlah Karyawan Pegawai Tidak Tetap ~ S2",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*18*/fields.add(sf(18, null, "Jumlah Karyawan Pegawai Tidak Tetap ~ S1",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*19*/fields.add(sf(19, null, "Jumlah Karyawan Pegawai Tidak Tetap ~ D3",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*20*/fields.add(sf(20, null, "Jumlah Karyawan Pegawai Tidak Tetap ~ SLTA",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*21*/fields.add(sf(21, null, "Jumlah Karyawan Pegawai Tidak Tetap ~ Lainnya",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*22*/fields.add(sf(22, null, "Jumlah Kantor Kas",
			sv(RequiredCondition.M, 1, 2, DataType.numeric)));
		/*23*/fields.add(sf(23, null, "Status Kepemilikan Gedung",
			sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1032StatusKepemilikanGedung)));
		/*24*/fields.add(sf(24, null, "Jumlah Kas Mobil/Kas Terapung",
			sv(RequiredCondition.M, 1, 2, DataType.numeric)));
		/*25*/fields.add(sf(25, null, "Jumlah EDC ~ EDC Milik Sendiri",
			sv(RequiredCondition.M, 1, 4, DataType.numeric)));
		/*26*/fields.add(sf(26, null, "Jumlah EDC ~ EDC milik BU",
			sv(RequiredCondition.M, 1, 4, DataType.numeric)));
		/*27*/fields.add(sf(27, null, "Jumlah EDC ~ EDC Milik BPR Lain",
			sv(RequiredCondition.M, 1, 4, DataType.numeric)));
		/*28*/fields.add(sf(28, null, "ATM ~ Jumlah Dikelola Sendiri",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*29*/fields.add(sf(29, null, "ATM ~ Jumlah Pihak yang Bekerja sama dengan BPR",
			sv(RequiredCondition.C, 1, 3, DataType.numeric)
				.confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&trueValue=001"))));
		/*30*/fields.add(sf(30, null, "ATM ~ Nama Pihak yang Bekerja Sama dengan BPR",
			sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternCompanyName.c())
				.confConditionalRequired(new ExistValueMultiConditional("trueCondition=M&falseCondition=N&fieldNumber=1#29&trueValue=001#0&operator=e#gt&conditionalOperator=0|AND|1&customErrorMsg=karena kolom SANDI KANTOR adalah Kantor Pusat (001) dan kolom ATM ~ Jumlah Pihak yang Bekerja sama dengan BPR bernilai > 0"))));
		/*31*/fields.add(sf(31, null, "Perubahan Selama Bulan Posisi Laporan ~ Keterangan Data Kantor",
			sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1053KetDataKantor)));
		/*32*/fields.add(sf(32, null, "Perubahan Selama Bulan Posisi Laporan ~ No. Persetujuan OJK",
			sv(RequiredCondition.C, 1, 30, DataType.alfaNumeric).confRegex(SimpleValidation.patternSKNumber.c())
				.confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=31&trueValue=1|2|3"))));
		/*33*/fields.add(sf(33, null, "Perubahan Selama Bulan Posisi Laporan ~ Tanggal Persetujuan OJK",
			sv(RequiredCondition.C, 8, 8, DataType.date)
				.confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=31&trueValue=1|2|3"))));
		/*34*/fields.add(sf(34, null, "Perubahan Selama Bulan Posisi Laporan ~ Alamat Sebelumnya",
			sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())
				.confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=31&trueValue=3"))));
		/*35*/fields.add(sf(35, null, "Perubahan Selama Bulan Posisi Laporan ~ Tanggal Pelaksanaan",
			sv(RequiredCondition.C, 8, 8, DataType.date)
				.confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=31&trueValue=1|2|3"))));
		/*36*/fields.add(sf(36, null, "Jumlah Pegawai ~ Pegawai Tetap ~ Pemasaran",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*37*/fields.add(sf(37, null, "Jumlah Pegawai ~ Pegawai Tetap ~ Pelayanan",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*38*/fields.add(sf(38, null, "Jumlah Pegawai ~ Pegawai Tetap ~ Lainnya",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*39*/fields.add(sf(39, null, "Jumlah Pegawai ~ Pegawai Tidak Tetap ~ Pemasaran",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*40*/fields.add(sf(40, null, "Jumlah Pegawai ~ Pegawai Tidak Tetap ~ Pelayanan",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*41*/fields.add(sf(41, null, "Jumlah Pegawai ~ Pegawai Tidak Tetap ~ Lainnya",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*42*/fields.add(sf(42, null, "Jumlah Pegawai ~ Berdasarkan Jenis Kelamin ~ Laki-laki",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*43*/fields.add(sf(43, null, "Jumlah Pegawai ~ Berdasarkan Jenis Kelamin ~ Perempuan",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*44*/fields.add(sf(44, null, "Jumlah Pegawai ~ Berdasarkan Usia ~ <=25",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*45*/fields.add(sf(45, null, "Jumlah Pegawai ~ Berdasarkan Usia ~ >25-35",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*46*/fields.add(sf(46, null, "Jumlah Pegawai ~ Berdasarkan Usia ~ >35-45",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*47*/fields.add(sf(47, null, "Jumlah Pegawai ~ Berdasarkan Usia ~ >45-55",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*48*/fields.add(sf(48, null, "Jumlah Pegawai ~ Berdasarkan Usia ~ >55",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*49*/fields.add(sf(49, null, "Jumlah SKK",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		// set fields

		return f;
	}

	/**
	 * Builds form 0005, related parties, with six fields and no format-level rules; only field 2,
	 * the identity number, is unique.
	 */
	public SubmissionFormat getLBBPRK0005 () {
		SubmissionFormat f = new SubmissionFormat(formCodeLBBPRK[5], formNameLBBPRK[5],
			reportCode, new ArrayList(), ".txt", 0, null);

		// set fields
		List fields = f.getFields();
		/*0*/fields.add(sf(0, null, "Flag Detail",
			sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		/*1*/fields.add(sf(1, null, "Nama Pihak Terkait",
			sv(RequiredCondition.M, 1, 100, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())));
		/*2*/fields.add(sf(2, null, "No. Identitas",
			sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric)).confUnique(UniqueType.U));
		/*3*/fields.add(sf(3, null, "Alamat Pihak Terkait",
			sv(RequiredCondition.M, 1, 150, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())));
		/*4*/fields.add(sf(4, null, "Jenis Pihak Terkait",
			sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1026JenisPihakTerkait)));
		/*5*/fields.add(sf(5, null, "Hubungan Pihak Terkait",
			sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1028HubunganPihakTerkait)));
		// set fields

		return f;
	}

	/**
	 * Builds form 0006. Its one format-level rule is a date entry in the two-part field|operator
	 * shape on field 2. Field 1 carries a ColumnConditionValidation: when field 3, the capital
	 * type, holds 03, field 1 must be 01. Form 0100 sums field 4 here, filtered by field 3 values
	 * 01, 02 and 03.
	 */
	public SubmissionFormat getLBBPRK0006 () {
		SubmissionFormat f = new SubmissionFormat(formCodeLBBPRK[6], formNameLBBPRK[6],
			reportCode, new ArrayList(), ".txt", 0, null, false, false,"3|4");

		// set segment validations
		f.addSegmentValidations(new DateMatrixSegmentValidation("2|" + Comparation.lte));
		// set segment validations

		// set fields
		List fields = f.getFields();
		/*0*/fields.add(sf(0, null, "Flag Detail",
			sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		/*1*/fields.add(sf(1, null, "Jenis",
			sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1022JenisSetoranModal))
				.addFieldValidations(new ColumnConditionValidation("fieldCondition=3&trueConditionValue=03&operator=e&trueValue=01&msgFormula=diisi sandi 01")));
		/*2*/fields.add(sf(2, null, "Tanggal Persetujuan Otoritas",
			sv(RequiredCondition.M, 8, 8, DataType.date)));
		/*3*/fields.add(sf(3, null, "Jenis Modal",
			sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1023JenisModal)));
		/*4*/fields.add(sf(4, null, "Jumlah",
			sv(RequiredCondition.M, 1, 15, DataType.numeric)));
		// set fields

		return f;
	}

	/**
	 * Builds form 0007, loans received. Its amount columns 14, 15 and 16 are summed by form 0100
	 * as "0007:14", "0007:15" and "0007:16", so their positions are fixed by those references as
	 * well as by this method.
	 */
	public SubmissionFormat getLBBPRK0007() {
		SubmissionFormat submissionFormat = new SubmissionFormat(
				formCodeLBBPRK[7],
				formNameLBBPRK[7],
				reportCode,
				new ArrayList<>(),
				".txt",
				0, null, false, false, "14|15|16|17");
		// Two entries separated by a newline: "8|na|gt|7" compares maturity (field 8) with start
		// (field 7) under gt, and "7|lte" applies lte to field 7 alone. Because gt is strict, a
		// loan starting and maturing on the same day fails the first entry.
		submissionFormat.addSegmentValidations(new DateMatrixSegmentValidation("8|" + Comparation.na + "|" + Comparation.gt + "|"
																						+ 7 + "\n" + 7 + "|" + Comparation.lte));
		// Outstanding balance (field 14) must not exceed the limit (field 11); lte lets equal
		// values pass.
		submissionFormat.addSegmentValidations(new CompareColumnValidation("&selectField=14&leftFieldFormula=14&rightFieldFormula=11&operator=lte&msgError=Baki Debet|Plafon"));
		// Transaction cost (field 15) and discount (field 16) are each bounded by the balance in
		// field 14 separately.
		submissionFormat.addSegmentValidations(new CompareColumnValidation("&selectField=15&leftFieldFormula=15&rightFieldFormula=14&operator=lte&msgError=Biaya Transaksi Belum Diamortisasi|Baki Debet"));
		submissionFormat.addSegmentValidations(new CompareColumnValidation("&selectField=16&leftFieldFormula=16&rightFieldFormula=14&operator=lte&msgError=Diskonto Belum Diamortisasi|Baki Debet"));
		// Net balance rule: field 17 = 14 - 16 - 15, with each subtracted term in parentheses as
		// this formula syntax writes it. A balance of 1,000 with discount 20 and transaction cost
		// 30 requires a net of 950.
		submissionFormat.addSegmentValidations(new CompareColumnValidation("&selectField=17&leftFieldFormula=17&rightFieldFormula=14-(16)-(15)&operator=e&msgError=Baki Debet Neto|Baki Debet - Diskonto Belum Diamortisasi - Biaya Transaksi Belum Diamortisasi"));
		List submissionFields = submissionFormat.getFields();
		// Fields are added with literal numbers 0 to 17 in order, so each number matches the
		// field's position in the list.
		submissionFields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		submissionFields.add(sf(1, null, "Nomor CIF", sv(RequiredCondition.M, 1, 20, DataType.alfaNumeric)));
		// Creditor group may not be 880, 890 or 000; the trigger is field 0 equal to D01, which
		// the constant in field 0 guarantees, so the ne check runs on every row.
		submissionFields.add(sf(2, null, "Gol. Kreditur", sv(RequiredCondition.M, 3, 3, DataType.refTable).confReference(ReferenceMetadata.R1036SandiPihakLawan))
								.addFieldValidations(new ColumnConditionValidation("fieldCondition=0&trueConditionValue=D01&operator=ne&trueValue=880|890|000&msgFormula=selain sandi 880 / 890 / 000")));
		// Bank code is required when field 2 is 600, 601, 700, 701 or 901 and N otherwise. Three
		// more rules fix its shape by group: three characters for 700, 701 and 901; six characters
		// for 600 with subTrueValue 60; six for 601 with subTrueValue 62. The messages name the
		// expected kind of code.
		submissionFields.add(sf(3, null, "Sandi Bank", sv(RequiredCondition.C, 1, 6, DataType.refTable).confReference(ReferenceMetadata.R1034SandiBank).confConditionalRequired(
							new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=2&trueValue=600|601|700|701|901")))
								.addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=700|701|901&operator=e&lengthTrueValue=3&msgFormula=diisi dengan Sandi Bank Umum"))
								.addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=600&operator=e&lengthTrueValue=6&subTrueValue=60&msgFormula=diisi dengan Sandi BPR"))
								.addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=601&operator=e&lengthTrueValue=6&subTrueValue=62&msgFormula=diisi dengan Sandi BPRS"))
				 		);		
		submissionFields.add(sf(4, null, "Lokasi Kreditur", sv(RequiredCondition.M, 4, 4, DataType.refTable)
											.confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));
		submissionFields.add(sf(5, null, "Jenis", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1024JenisPinjamanYangDiterima)));
		submissionFields.add(sf(6, null, "Hubungan dengan Bank", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1011Keterkaitan)));
		submissionFields.add(sf(7, null, "Jangka Waktu ~ Tanggal Mulai", sv(RequiredCondition.M, 8, 8, DataType.date)));
		submissionFields.add(sf(8, null, "Jangka Waktu ~ Tanggal Jatuh Tempo", sv(RequiredCondition.M, 8, 8, DataType.date)));
		// Interest rate up to five characters, checked by patternNumericDot rather than by a
		// numeric type.
		submissionFields.add(sf(9, null, "Suku Bunga ~ Persentase", sv(RequiredCondition.M, 1, 5, DataType.alfaNumeric)
											.confRegex(SimpleValidation.patternNumericDot.c())));
		submissionFields.add(sf(10, null, "Suku Bunga ~ Cara Perhitungan", sv(RequiredCondition.M, 2, 2, DataType.refTable)
													.confReference(ReferenceMetadata.R1021CaraPerhitunganSukuBunga)));
		// Limit (field 11) and balance (field 14) use patternNumericNotZero, so a zero limit or
		// balance is refused, while fields 13 and 15 to 17 carry no pattern.
		submissionFields.add(sf(11, null, "Plafon", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
		submissionFields.add(sf(12, null, "Jenis Agunan yang Dijaminkan", sv(RequiredCondition.M, 3, 3, DataType.refTable)
													.confReference(ReferenceMetadata.R1001JenisAgunan)));
		submissionFields.add(sf(13, null, "Nominal Agunan yang Dijaminkan", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
		submissionFields.add(sf(14, null, "Baki Debet", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
		submissionFields.add(sf(15, null, "Biaya Transaksi Belum Diamortisasi", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
		submissionFields.add(sf(16, null, "Diskonto Belum Diamortisasi", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
		submissionFields.add(sf(17, null, "Baki Debet Neto", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
		return submissionFormat;
	}

	/**
	 * Builds form 0008, quarterly ratios keyed by a four-character pos code in field 1. The pos
	 * codes named by its three segment rules are nine distinct codes, and 9 is also the pair of
	 * integers passed to the constructor. Field 2 is typed all, so the number shape of each ratio
	 * comes from those per-code rules.
	 */
	public SubmissionFormat getLBBPRK0008() {
		SubmissionFormat submissionFormat = new SubmissionFormat(
				formCodeLBBPRK[8],
				formNameLBBPRK[8],
				reportCode,
				new ArrayList<>(),
				".txt",
				9, 9);
		// For codes 0202, 0203, 0402, 0501 and 0502 the value has minValue=0 with minEqual=true: 0
		// passes and -0.5 does not.
		submissionFormat.addSegmentValidations(new MinMaxSegmentValidation("selectField=2&selectPosCode=0202|0203|0402|0501|0502&minValue=0&minEqual=true"));
		// Code 0204 alone goes through MedeNumericDotValidation; it is not in the list of the
		// negative-capable rule below.
		submissionFormat.addSegmentValidations(new MedeNumericDotValidation("selectField=2&selectPosCode=0204"));
		// Eight codes get the negative-capable number check; 0202, 0203, 0402, 0501 and 0502 also
		// appear in the minimum rule above, so those codes are checked by both rules.
		submissionFormat.addSegmentValidations(new MedeNumericDotNegatifValidation("selectField=2&selectPosCode=0101|0202|0203|0401|0402|0403|0501|0502"));
		List submissionFields = submissionFormat.getFields();
		submissionFields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		// Pos code is unique across rows, so each ratio appears at most once.
		submissionFields.add(sf(1, null, "Sandi Pos", sv(RequiredCondition.M, 4, 4, DataType.refTable)
											.confReference(ReferenceMetadata.R1045PosRincianRasioKeuanganTriwulanan))
									.confUnique(UniqueType.U));
		submissionFields.add(sf(2, null, "Nilai Rasio (%)", sv(RequiredCondition.M, 1, 7, DataType.all)));
		return submissionFormat;
	}

	/**
	 * Builds form 0009, board members who left office: one date rule, plus committee and role
	 * fields conditional on the position code in field 3, close to form 0002 but with fields
	 * numbered differently.
	 */
	public SubmissionFormat getLBBPRK0009() {
		SubmissionFormat submissionFormat = new SubmissionFormat(
				formCodeLBBPRK[9],
				formNameLBBPRK[9],
				reportCode,
				new ArrayList<>(),
				".txt",
				0,
				null);
		// Field 12 (date of leaving) against field 4 (start date) under gt, so leaving on the
		// start day fails.
		submissionFormat.addSegmentValidations(new DateMatrixSegmentValidation("12|" + Comparation.na + "|" + Comparation.gt + "|"
																						+ 4));
		List submissionFields = submissionFormat.getFields();
		submissionFields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		submissionFields.add(sf(1, null, "Nama", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric)
														.confRegex(SimpleValidation.patternNamePerson.c())));
		// NIK is unique within the form through confUnique.
		submissionFields.add(sf(2, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric))
									.confUnique(UniqueType.U));
		submissionFields.add(sf(3, null, "Jabatan", sv(RequiredCondition.M, 3, 3, DataType.refTable)
				.confReference(ReferenceMetadata.R1029JabatanPengurus)));
		submissionFields.add(sf(4, null, "Tanggal Mulai Menjabat", sv(RequiredCondition.M, 8, 8, DataType.date)));
		// Fields 5 to 8 and 10 switch on field 3 being 210 or 220, and field 9 on 110 or 120. Here
		// all four committee columns follow the 210|220 switch, while form 0002 ties the fourth
		// one to 110|120.
		submissionFields.add(sf(5, null, "Keanggotaan Komite ~ Komite Audit", sv(RequiredCondition.C, 2, 2, DataType.refTable)
																					.confReference(ReferenceMetadata.R1031KeanggotaanKomite)
																					.confConditionalRequired(
																							new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=210|220"))));
		submissionFields.add(sf(6, null, "Keanggotaan Komite ~ Komite Pemantau Risiko", sv(RequiredCondition.C, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=210|220"))));
		submissionFields.add(sf(7, null, "Keanggotaan Komite ~ Komite Remunerasi dan Nominasi", sv(RequiredCondition.C, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=210|220"))));
		submissionFields.add(sf(8, null, "Keanggotaan Komite ~ Komite Manajemen Risiko", sv(RequiredCondition.C, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=210|220"))));
		submissionFields.add(sf(9, null, "Membawahkan Fungsi Kepatuhan (Ya/Tidak)", sv(RequiredCondition.C, 1, 1, DataType.refTable)
				.confReference(ReferenceMetadata.R9202YT)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=110|120"))));
		submissionFields.add(sf(10, null, "Komisaris Independen (Ya/Tidak)", sv(RequiredCondition.C, 1, 1, DataType.refTable)
				.confReference(ReferenceMetadata.R9202YT)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=210|220"))));
		// Reason code from R1054KetPenyebabBerhenti; its values 1 and 2 make field 13 required.
		submissionFields.add(sf(11, null, "Keterangan Penyebab Berhenti Menjabat", sv(RequiredCondition.M, 1, 1, DataType.refTable)
								.confReference(ReferenceMetadata.R1054KetPenyebabBerhenti)));
		submissionFields.add(sf(12, null, "Tanggal Berhenti Menjabat", sv(RequiredCondition.M, 8, 8, DataType.date)));
		// Free-text reason, up to 50 characters of DataType.all, M when field 11 holds 1 or 2 and
		// N otherwise.
		submissionFields.add(sf(13, null, "Alasan Mengundurkan Diri/Pemberhentian", sv(RequiredCondition.C, 1, 50, DataType.all)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=11&trueValue=1|2"))
				));
		return submissionFormat;
	}

	/**
	 * Builds form 0010, executives who left office, with no format-level rules. Fields 16 to 18
	 * all become M when field 15 holds 1 or 2 and N otherwise, through identical condition
	 * strings.
	 */
	public SubmissionFormat getLBBPRK0010() {
		SubmissionFormat submissionFormat = new SubmissionFormat(
				formCodeLBBPRK[10],
				formNameLBBPRK[10],
				reportCode,
				new ArrayList<>(),
				".txt",
				0,
				null);
		List submissionFields = submissionFormat.getFields();
		submissionFields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		submissionFields.add(sf(1, null, "Nama", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternNamePerson.c())));
		// NIK unique within the form.
		submissionFields.add(sf(2, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric))
				.confUnique(UniqueType.U));
		submissionFields.add(sf(3, null, "Jabatan ~ Kepatuhan", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1033JabatanOrgan)));
		submissionFields.add(sf(4, null, "Jabatan ~ Manajemen Risiko", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1033JabatanOrgan)));
		submissionFields.add(sf(5, null, "Jabatan ~ Audit Intern", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1033JabatanOrgan)));
		submissionFields.add(sf(6, null, "Jabatan ~ APU dan PPT", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1033JabatanOrgan)));
		submissionFields.add(sf(7, null, "Jabatan ~ Lainnya", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1033JabatanOrgan)));
		submissionFields.add(sf(8, null, "Tanggal Mulai Menjabat", sv(RequiredCondition.M, 8, 8, DataType.date)));
		submissionFields.add(sf(9, null, "Surat Pengangkatan ~ No.", sv(RequiredCondition.M, 1, 30, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternSKNumber.c())));
		submissionFields.add(sf(10, null, "Surat Pengangkatan ~ Tanggal", sv(RequiredCondition.M, 8, 8, DataType.date)));
		// Committee columns 11 to 14 are plain mandatory, matching form 0003 rather than the
		// conditional columns of form 0009.
		submissionFields.add(sf(11, null, "Keanggotaan Komite ~ Komite Audit", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
		submissionFields.add(sf(12, null, "Keanggotaan Komite ~ Komite Pemantau Risiko", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
		submissionFields.add(sf(13, null, "Keanggotaan Komite ~ Komite Remunerasi dan Nominasi", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
		submissionFields.add(sf(14, null, "Keanggotaan Komite ~ Komite Manajemen Risiko", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
		submissionFields.add(sf(15, null, "Keterangan Penyebab Berhenti Menjabat", sv(RequiredCondition.M, 1, 1, DataType.refTable)
				.confReference(ReferenceMetadata.R1054KetPenyebabBerhenti)));
		submissionFields.add(sf(16, null, "Alasan Mengundurkan Diri/Pemberhentian", sv(RequiredCondition.C, 1, 50, DataType.all)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=15&trueValue=1|2"))
				));
		submissionFields.add(sf(17, null, "Surat Pemberhentian ~ No.", sv(RequiredCondition.C, 1, 30, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternSKNumber.c())
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=15&trueValue=1|2"))
				));
		submissionFields.add(sf(18, null, "Surat Pemberhentian ~ Tanggal", sv(RequiredCondition.C, 8, 8, DataType.date)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=15&trueValue=1|2"))
				));
		return submissionFormat;
	}

    // Submission formats and their field definitions for the LBBPRK report forms.
    public SubmissionFormat getLBBPRK0011() {
        // Builds form 0011, offices and terminals other than head and branch offices. flgDetail
        // holds D01 once and feeds both the field 0 constant and the trigger of the Jenis rule, so
        // inside this method the two cannot drift apart.
        SubmissionFormat sf0011 = new SubmissionFormat(formCodeLBBPRK[11], formNameLBBPRK[11], reportCode, new ArrayList<>(),
                ".txt", 0, null);

        List fields = sf0011.getFields();

        String flgDetail = "D01";

        fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant(flgDetail)));
        // Jenis may not be 01: the trigger is field 0 equal to flgDetail, which always holds, so
        // every row is held to a code other than 01, as the message states.
        fields.add(sf(1, null, "Jenis", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1077JenisKantor))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=0&trueConditionValue=" + flgDetail + "&operator=ne&trueValue=01&msgFormula=selain sandi 01 (Kantor Cabang)")));
        // Office code is required for the Jenis values listed in trueValue (02, 07 and 08, written
        // here with doubled separators) and N otherwise; UniqueChecker is attached as a field
        // validation instead of confUnique.
        fields.add(sf(2, null, "Kode Kantor",
                sv(RequiredCondition.C, 1, 3, DataType.alfaNumeric).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&" +
                        "trueValue=02||07||08"))).addFieldValidations(new UniqueChecker()));
        // Parent office code, three digits, linked through confRelationTo to the label form 0004
        // gives its unique office code.
        fields.add(sf(3, null, "Sandi Kantor Induk", sv(RequiredCondition.M, 3, 3, DataType.numeric)).confRelationTo("Sandi Kantor Form 00.04"));
        // Required only when field 1 is 02 and field 10 is 2 together: the '#' lists give field 1
        // e 02 and field 10 e 2, and 0|AND|1 demands both. A row with Jenis 02 and field 10 of 1
        // leaves this field N.
        fields.add(sf(4, null, "Sandi Kantor Sebelumnya", sv(RequiredCondition.C, 3, 3, DataType.numeric)
                .confConditionalRequired(new ExistValueMultiConditional("trueCondition=M&falseCondition=N&fieldNumber=1#10&" +
                        "trueValue=02#2&operator=e#e&conditionalOperator=0|AND|1&customErrorMsg=karena kolom JENIS bernilai 02 dan " +
                        "kolom Keterangan Data Kantor Kas dan Kegiatan Pelayanan Kas bernilai 2"))));
        // Name, leader and phone (fields 5, 8 and 9) follow the same Jenis 02, 07 or 08 switch as
        // the office code in field 2.
        fields.add(sf(5, null, "Nama Kantor", sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&trueValue=02||07||08"))));
        fields.add(sf(6, null, "Koordinat", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternCoordinate.c())));
        fields.add(sf(7, null, "Alamat", sv(RequiredCondition.M, 1, 100, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())));
        fields.add(sf(8, null, "Nama Pimpinan", sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&trueValue=02||07||08"))));
        fields.add(sf(9, null, "No. Telepon", sv(RequiredCondition.C, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternPhoneNumber.c())
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&trueValue=02||07||08"))));
        fields.add(sf(10, null, "Keterangan Data Kantor dan TPE", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1056KetDataKKDanKPK)));
        // Execution date is M when field 10 holds 1, 2, 3, 5, 6 or 7 and N for any other value.
        fields.add(sf(11, null, "Tanggal Pelaksanaan", sv(RequiredCondition.C, 8, 8, DataType.date)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=10&trueValue=1|2|3|5|6|7"))));
        // Controlling office code, up to 50 characters checked by patternSandiKantor, M for Jenis
        // 07 or 08, and unique through UniqueChecker.
        fields.add(sf(12, null, "Sandi Kantor Kendali", sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternSandiKantor.c())
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&trueValue=07|08")))
                .addFieldValidations(new UniqueChecker()));
        // ExistValueMultiConditionalV2 takes six conditions indexed 0 to 5 and the grouped
        // expression (0 AND 1) OR (2 AND 3) OR (4 AND 5). The pairs join field 1 with field 10:
        // Jenis 07 with 1 or 3, Jenis 08 with 1, 6 or 7, Jenis 02 with 2 or 5, '|' listing
        // alternatives inside a '#' slot. Jenis 08 with field 10 of 6 requires the date; Jenis 07
        // with 6 leaves it N.
        fields.add(sf(13, null, "Tanggal Persetujuan", sv(RequiredCondition.C, 8, 8, DataType.date).confRegex(SimpleValidation.patternDate.c())
                .confConditionalRequired(new ExistValueMultiConditionalV2("trueCondition=M&falseCondition=N&fieldNumber=1#10#1#10#1#10&trueValue=07#1|3#08#1|6|7#02#2|5&operator=e#e#e#e#e#e&conditionalOperator=(0|AND|1)OR(2|AND|3)OR(4|AND|5)&conditionCount=2"))));
        fields.add(sf(14, null, "Lokasi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));

        return sf0011;
    }

    /**
     * Builds form 0012, closures of offices and terminals. Fields 2 and 4 are required for Jenis
     * 01, 02, 07 or 08, and field 3 reverses the usual true and false conditions.
     */
    public SubmissionFormat getLBBPRK0012() {
        SubmissionFormat sf0012 = new SubmissionFormat(formCodeLBBPRK[12], formNameLBBPRK[12], reportCode, new ArrayList<>(),
                ".txt", 0, null);

        List fields = sf0012.getFields();

        String flgDetail = "D01";

        fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant(flgDetail)));
        fields.add(sf(1, null, "Jenis", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1055JenisKantorDanKPK)));
        // Office code is required for Jenis 01, 02, 07 or 08 and unique through UniqueChecker.
        fields.add(sf(2, null, "Sandi Kantor/Kode Kantor Kas",
                sv(RequiredCondition.C, 1, 3, DataType.alfaNumeric).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&" +
                        "trueValue=01|02|07|08"))).addFieldValidations(new UniqueChecker()));
        // trueCondition=N with falseCondition=M: Jenis 01 makes the parent office code N, every
        // other Jenis makes it M. OfficeCodeChecker is attached as well.
        fields.add(sf(3, null, "Sandi Kantor Induk", sv(RequiredCondition.C, 3, 3, DataType.numeric)
                .confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=1&trueValue=01")))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(4, null, "Nama Kantor", sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&trueValue=01|02|07|08"))));
        fields.add(sf(5, null, "Koordinat", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternCoordinate.c())));
        fields.add(sf(6, null, "Alamat", sv(RequiredCondition.M, 1, 100, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())));
        fields.add(sf(7, null, "Tanggal Pelaksanaan", sv(RequiredCondition.M, 8, 8, DataType.date)));
        fields.add(sf(8, null, "Lokasi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));

        return sf0012;
    }

    /**
     * Builds form 0016, the counterparty list, from index 35 of the tables (code 0016). Field 11,
     * the counterparty group, decides much of the rest: fields 2, 3, 4, 7 and 15 switch between M
     * and O on 874 or 875, and field 9 switches between M and N on 600, 601, 700, 701 or 901.
     */
    public SubmissionFormat getLBBPRK0016() {
        SubmissionFormat sf0019 = new SubmissionFormat(formCodeLBBPRK[35], formNameLBBPRK[35], reportCode, new ArrayList<>(),
                ".txt", 1, null, false, false, "1|2|3");

        List fields = sf0019.getFields();

        String flgDetail = "D01";

        fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant(flgDetail)));
        // Counterparty ID, up to 20 characters, unique within the form through confUnique.
        fields.add(sf(1, null, "ID Pihak Lawan", sv(RequiredCondition.M, 1, 20, DataType.alfaNumeric)).confUnique(UniqueType.U));
        // Identity type follows the field 11 switch with falseCondition=O, so for groups other
        // than 874 and 875 it may be filled or left empty.
        fields.add(sf(2, null, "Jenis Identitas", sv(RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R46IdentityTypeLBBPRK)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=O&fieldNumber=11&trueValue=874|875"))));
        fields.add(sf(3, null, "Nomor Identitas", sv(RequiredCondition.C, 1, 25, DataType.alfaNumeric)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=O&fieldNumber=11&trueValue=874|875"))));
        fields.add(sf(4, null, "Jenis Kelamin", sv(RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1078JenisKelamin)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=O&fieldNumber=11&trueValue=874|875"))));
        fields.add(sf(5, null, "Nama Lengkap/Nama Badan Usaha", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric)
                .confRegex(SimpleValidation.patternLJKName.c())));
        fields.add(sf(6, null, "NPWP", sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric).confRegex(SimpleValidation.patternNPWP.c())));
        fields.add(sf(7, null, "Kewarganegaraan", sv(RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1058SandiNegara)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=O&fieldNumber=11&trueValue=874|875"))));
        fields.add(sf(8, null, "Negara", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1058SandiNegara)));
        // Business activity type is M for groups 600, 601, 700, 701 and 901 and N for the rest.
        fields.add(sf(9, null, "Jenis Kegiatan Usaha", sv(RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1079JenisKegiatanUsaha)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=11&trueValue=600|601|700|701|901"))));
        fields.add(sf(10, null, "Hubungan dengan Bank", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1011Keterkaitan)));
        fields.add(sf(11, null, "Golongan Pihak Lawan", sv(RequiredCondition.M, 3, 3, DataType.refTable).confReference(ReferenceMetadata.R1036SandiPihakLawan)));
        fields.add(sf(12, null, "Lembaga Pemeringkat", sv(RequiredCondition.O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1059LembagaPemeringkat)));
        fields.add(sf(13, null, "Peringkat Pihak Lawan", sv(RequiredCondition.O, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1060PeringkatSuratBerharga)));
        // Rating date is O when field 12, the rating agency, holds 9 and M otherwise, the reverse
        // of the usual true and false order.
        fields.add(sf(14, null, "Tanggal Pemeringkatan", sv(RequiredCondition.C, 8, 8, DataType.date)
                .confConditionalRequired(new ExistValueConditional("trueCondition=O&falseCondition=M&fieldNumber=12&trueValue=9"))));
        fields.add(sf(15, null, "Tanggal Lahir", sv(RequiredCondition.C, 8, 8, DataType.date)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=O&fieldNumber=11&trueValue=874|875"))));
        fields.add(sf(16, null, "Lokasi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));
        fields.add(sf(17, null, "ID Grup", sv(RequiredCondition.O, 1, 20, DataType.alfaNumeric)));
        // Group name uses ExistOrNotValueConditional with field 17, the group ID, as its source
        // and this field, 18, as fieldNumberDest, with M and N as the two outcomes; the name regex
        // is attached after the condition.
        fields.add(sf(18, null, "Nama Grup", sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric)
                .confConditionalRequired(new ExistOrNotValueConditional("trueCondition=M&falseCondition=N&fieldNumber=17&fieldNumberDest=18"))
                .confRegex(SimpleValidation.patternLJKName.c())));
        fields.add(sf(19, null, "No. Telp/No. HP", sv(RequiredCondition.M, 1, 20, DataType.alfaNumeric).confRegex(SimpleValidation.patternPhoneNumber.c())));
        fields.add(sf(20, null, "Alamat", sv(RequiredCondition.M, 1, 150, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())));

        return sf0019;
    }

    /**
     * Builds form 0013 as a ".pdf" document format; no fields or rules are added, so the
     * constructor arguments are its whole description.
     */
    public SubmissionFormat getLBBPRK0013() {
        SubmissionFormat sf0013 = new SubmissionFormat(formCodeLBBPRK[13], formNameLBBPRK[13], reportCode, new ArrayList<>(),
                ".pdf", 1, 1);

        return sf0013;
    }

    /**
     * Builds form 0015 from index 34. Rows are keyed by a unique four-character code in field 1,
     * and ten MedeComparePosValidation rules, five totals for each of fields 2 and 3, tie parent
     * codes to their parts: 5000 = 5100 + 5200, 5100 = 5110 + 5120, 5110 = 5111 + 5112, 5200 =
     * 5210 + 5220 and 5210 = 5211 + 5212.
     */
    public SubmissionFormat getLBBPRK0015() {
        SubmissionFormat sf0015 = new SubmissionFormat(formCodeLBBPRK[34], formNameLBBPRK[34], reportCode, new ArrayList<>(),
                ".txt", 11, 11, false, false, "1|2|3");

        // Each term has the shape code:field:number. The third parts run from 1 to 11 across the
        // codes used, and 11 is also the pair of integers passed to the constructor. For field 2,
        // 5110 at 70 and 5120 at 30 require 5100 to be 100.
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=5100&leftFormula=5100:2:1&rightFormula=5110:2:2+5120:2:5" +
                "&operator=e&form=0015&msgError=Transaksi melalui Jaringan Distribusi Tatap Muka | 1.1 Melibatkan Perpindahan Dana + 1.2 Tidak melibatkan Perpindahan Dana"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=5100&leftFormula=5100:3:1&rightFormula=5110:3:2+5120:3:5" +
                "&operator=e&form=0015&msgError=Transaksi melalui Jaringan Distribusi Tatap Muka | 1.1 Melibatkan Perpindahan Dana + 1.2 Tidak melibatkan Perpindahan Dana"));
        // One level down: 5110 must equal 5111 plus 5112, once for field 2 and once for field 3.
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=5110&leftFormula=5110:2:2&rightFormula=5111:2:3+5112:2:4&operator=e" +
                "&form=0015&msgError=1.1 Melibatkan Perpindahan Dana\t | a. Dana Masuk + b. Dana Keluar"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=5110&leftFormula=5110:3:2&rightFormula=5111:3:3+5112:3:4&operator=e" +
                "&form=0015&msgError=1.1 Melibatkan Perpindahan Dana | a. Dana Masuk + b. Dana Keluar"));
        // Same split for the second branch: 5200 must equal 5210 plus 5220, numbered 6, 7 and 10.
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=5200&leftFormula=5200:2:6&rightFormula=5210:2:7+5220:2:10&operator=e" +
                "&form=0015&msgError=Transaksi melalui Jaringan Distribusi Nontatap Muka | 2.1 Melibatkan Perpindahan Dana + 2.2 Tidak melibatkan Perpindahan Dana"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=5200&leftFormula=5200:3:6&rightFormula=5210:3:7+5220:3:10&operator=e" +
                "&form=0015&msgError=Transaksi melalui Jaringan Distribusi Nontatap Muka | 2.1 Melibatkan Perpindahan Dana + 2.2 Tidak melibatkan Perpindahan Dana"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=5210&leftFormula=5210:2:7&rightFormula=5211:2:8+5212:2:9&operator=e" +
                "&form=0015&msgError=2.1 Melibatkan Perpindahan Dana | a. Dana Masuk + b. Dana Keluar"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=5210&leftFormula=5210:3:7&rightFormula=5211:3:8+5212:3:9&operator=e" +
                "&form=0015&msgError=2.1 Melibatkan Perpindahan Dana | a. Dana Masuk + b. Dana Keluar"));
        // Top of the chain: 5000 must equal 5100 plus 5200 in each of fields 2 and 3; 5000 carries
        // the third part 11.
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=5000&leftFormula=5000:2:11&rightFormula=5100:2:1+5200:2:6&operator=e" +
                "&form=0015&msgError=Total Transaksi | Transaksi melalui Jaringan Distribusi Tatap Muka + Transaksi melalui Jaringan Distribusi Nontatap Muka"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=5000&leftFormula=5000:3:11&rightFormula=5100:3:1+5200:3:6&operator=e" +
                "&form=0015&msgError=Total Transaksi | Transaksi melalui Jaringan Distribusi Tatap Muka + Transaksi melalui Jaringan Distribusi Nontatap Muka"));

        List fields = sf0015.getFields();

        String flgDetail = "D01";

        fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant(flgDetail)));
        // Code from the R99228 reference table, exactly four characters and unique, so each
        // code:field term above matches one row.
        fields.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99228RINCIANTRANSAKSITERKAITPENILAIANRISIKOTPPUDANTPPT))
                .confUnique(UniqueType.U));
        // Amount is N for refPosCode 3100, 3200, 3300 or 3000 and M otherwise
        // (ExistPosConditional). A field rule also ties it to field 3: when field 3 holds 0, this
        // amount must be 0.
        fields.add(sf(2, null, "Nominal", sv(RequiredCondition.C, 1, 15, DataType.numeric)
                .confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=3100|3200|3300|3000"))).addFieldValidations(new
                        ColumnConditionValidation("fieldCondition=3&trueConditionValue=0&operator=e&trueValue=0&msgFormula=sama dengan 0")));
        // Transaction count up to seven digits, mandatory, with a rule whose trigger and subject
        // are both field 3 (fieldCondition=3, operator lte, trueValue=0).
        fields.add(sf(3, null, "Jumlah Transaksi", sv(RequiredCondition.M, 1, 7, DataType.numeric)).addFieldValidations(new
                ColumnConditionValidation("fieldCondition=3&trueConditionValue=0&operator=lte&trueValue=0&msgFormula=sama dengan 0")));

        return sf0015;
    }

    // Builds the submission format metadata for the LBBPRK report.
    // Format for form 0017 with its segment validations and fields.
       public SubmissionFormat getLBBPRK0017() {
        // Builds form 0017, the statement of changes in equity. Only this builder wraps its
        // integers in Integer.valueOf; the value 17 matches the highest third part used in its
        // formulas.
        SubmissionFormat format = new SubmissionFormat(formCodeLBBPRK[36], formNameLBBPRK[36], reportCode, new ArrayList<>(),
            ".txt", Integer.valueOf(17), Integer.valueOf(17), false, false, "1|2|3|4|5|6|7|8|9|10|11");
        List fields = format.getFields();
        // For each column, the balance at 31 Dec T-1 must equal the balance at 31 Dec T-2 plus the movements.
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=2&selectPosCode=20000000&leftFormula=20000000:2:9&rightFormula=10000000:2:1+10100000:2:2+10200000:2:3+10300000:2:4+10400000:2:5+10500000:2:6+10600000:2:7+19900000:2:8&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T-1 | Saldo per 31 Des Tahun T-2 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        // The third parts number the codes: the eight movements towards the T-1 balance carry 1 to
        // 8 and 20000000 carries 9. For field 3, an opening of 100, dividends of -10, reserves of
        // 5, profit of 30 and zero elsewhere require 125 on code 20000000.
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=3&selectPosCode=20000000&leftFormula=20000000:3:9&rightFormula=10000000:3:1+10100000:3:2+10200000:3:3+10300000:3:4+10400000:3:5+10500000:3:6+10600000:3:7+19900000:3:8&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T-1 | Saldo per 31 Des Tahun T-2 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=4&selectPosCode=20000000&leftFormula=20000000:4:9&rightFormula=10000000:4:1+10100000:4:2+10200000:4:3+10300000:4:4+10400000:4:5+10500000:4:6+10600000:4:7+19900000:4:8&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T-1 | Saldo per 31 Des Tahun T-2 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=5&selectPosCode=20000000&leftFormula=20000000:5:9&rightFormula=10000000:5:1+10100000:5:2+10200000:5:3+10300000:5:4+10400000:5:5+10500000:5:6+10600000:5:7+19900000:5:8&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T-1 | Saldo per 31 Des Tahun T-2 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=6&selectPosCode=20000000&leftFormula=20000000:6:9&rightFormula=10000000:6:1+10100000:6:2+10200000:6:3+10300000:6:4+10400000:6:5+10500000:6:6+10600000:6:7+19900000:6:8&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T-1 | Saldo per 31 Des Tahun T-2 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=7&selectPosCode=20000000&leftFormula=20000000:7:9&rightFormula=10000000:7:1+10100000:7:2+10200000:7:3+10300000:7:4+10400000:7:5+10500000:7:6+10600000:7:7+19900000:7:8&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T-1 | Saldo per 31 Des Tahun T-2 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=8&selectPosCode=20000000&leftFormula=20000000:8:9&rightFormula=10000000:8:1+10100000:8:2+10200000:8:3+10300000:8:4+10400000:8:5+10500000:8:6+10600000:8:7+19900000:8:8&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T-1 | Saldo per 31 Des Tahun T-2 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=9&selectPosCode=20000000&leftFormula=20000000:9:9&rightFormula=10000000:9:1+10100000:9:2+10200000:9:3+10300000:9:4+10400000:9:5+10500000:9:6+10600000:9:7+19900000:9:8&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T-1 | Saldo per 31 Des Tahun T-2 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=10&selectPosCode=20000000&leftFormula=20000000:10:9&rightFormula=10000000:10:1+10100000:10:2+10200000:10:3+10300000:10:4+10400000:10:5+10500000:10:6+10600000:10:7+19900000:10:8&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T-1 | Saldo per 31 Des Tahun T-2 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        // For each column, the balance at 31 Dec T must equal the balance at 31 Dec T-1 plus the movements.
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=2&selectPosCode=30000000&leftFormula=30000000:2:17&rightFormula=20000000:2:9+20100000:2:10+20200000:2:11+20300000:2:12+20400000:2:13+20500000:2:14+20600000:2:15+29900000:2:16&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T | Saldo per 31 Des Tahun T-1 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        // In the year-T rules 20000000 is the first summand, so the same T-1 value is checked in
        // both groups; codes 20100000 to 29900000 carry 10 to 16, and 30000000 carries 17.
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=3&selectPosCode=30000000&leftFormula=30000000:3:17&rightFormula=20000000:3:9+20100000:3:10+20200000:3:11+20300000:3:12+20400000:3:13+20500000:3:14+20600000:3:15+29900000:3:16&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T | Saldo per 31 Des Tahun T-1 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=4&selectPosCode=30000000&leftFormula=30000000:4:17&rightFormula=20000000:4:9+20100000:4:10+20200000:4:11+20300000:4:12+20400000:4:13+20500000:4:14+20600000:4:15+29900000:4:16&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T | Saldo per 31 Des Tahun T-1 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=5&selectPosCode=30000000&leftFormula=30000000:5:17&rightFormula=20000000:5:9+20100000:5:10+20200000:5:11+20300000:5:12+20400000:5:13+20500000:5:14+20600000:5:15+29900000:5:16&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T | Saldo per 31 Des Tahun T-1 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=6&selectPosCode=30000000&leftFormula=30000000:6:17&rightFormula=20000000:6:9+20100000:6:10+20200000:6:11+20300000:6:12+20400000:6:13+20500000:6:14+20600000:6:15+29900000:6:16&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T | Saldo per 31 Des Tahun T-1 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=7&selectPosCode=30000000&leftFormula=30000000:7:17&rightFormula=20000000:7:9+20100000:7:10+20200000:7:11+20300000:7:12+20400000:7:13+20500000:7:14+20600000:7:15+29900000:7:16&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T | Saldo per 31 Des Tahun T-1 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=8&selectPosCode=30000000&leftFormula=30000000:8:17&rightFormula=20000000:8:9+20100000:8:10+20200000:8:11+20300000:8:12+20400000:8:13+20500000:8:14+20600000:8:15+29900000:8:16&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T | Saldo per 31 Des Tahun T-1 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=9&selectPosCode=30000000&leftFormula=30000000:9:17&rightFormula=20000000:9:9+20100000:9:10+20200000:9:11+20300000:9:12+20400000:9:13+20500000:9:14+20600000:9:15+29900000:9:16&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T | Saldo per 31 Des Tahun T-1 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=10&selectPosCode=30000000&leftFormula=30000000:10:17&rightFormula=20000000:10:9+20100000:10:10+20200000:10:11+20300000:10:12+20400000:10:13+20500000:10:14+20600000:10:15+29900000:10:16&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T | Saldo per 31 Des Tahun T-1 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        // Columns 2 to 10 must add up to the total in column 11.
        format.addSegmentValidations(
        new CompareSummaryPosValidation("&selectField=2|3|4|5|6|7|8|9|10&selectSummaryField=11&form=0017&operator=e")
        );

        fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Eight-character code from R1080StatusPerubahanEkuitas, unique, so each code used in the
        // formulas matches one row.
        fields.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 8, 8, DataType.refTable).confReference(ReferenceMetadata.R1080StatusPerubahanEkuitas)).confUnique(UniqueType.U));
        // Columns 2 to 11 all use patternNumericNegatif, and the formulas only add, so reductions
        // such as dividends have to be entered as negative values to lower a balance.
        fields.add(sf(2, null, "Modal Disetor", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(3, null, "Tambahan Modal", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(4, null, "Modal Sumbangan", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(5, null, "DSM Ekuitas", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(6, null, "Laba/Rugi yang Belum Direalisasi", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(7, null, "Surplus Revaluasi Aset Tetap", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(8, null, "Cadangan Tujuan", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(9, null, "Cadangan Umum", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(10, null, "Saldo Laba yang Belum Ditentukan", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(11, null, "Jumlah", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        return format;
    }

    /**
     * Builds form 0018, the cash flow statement, with two amount columns: field 2 for year T and
     * field 3 for T-1. The same five rules are added for each column, and the third parts of the
     * terms run from 1 to 41, matching the 41 given twice to the constructor.
     */
    public SubmissionFormat getLBBPRK0018() {
        SubmissionFormat sfl1 = new SubmissionFormat(formCodeLBBPRK[37], formNameLBBPRK[37], reportCode, new ArrayList(), ".txt", 41, 41, false, false, "1|2|3");
        // Operating total 10000000 must equal the 26 items 14010000 to 14260000, numbered 1 to 26;
        // the message lists them a to z joined by '+', after one '|' between the left label and
        // the right.
        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=10000000&leftFormula=10000000:2:27&form=0018&rightFormula=14010000:2:1+14020000:2:2+14030000:2:3+14040000:2:4+14050000:2:5+14060000:2:6+14070000:2:7+14080000:2:8+14090000:2:9+14100000:2:10+14110000:2:11+14120000:2:12+14130000:2:13+14140000:2:14+14150000:2:15+14160000:2:16+14170000:2:17+14180000:2:18+14190000:2:19+14200000:2:20+14210000:2:21+14220000:2:22+14230000:2:23+14240000:2:24+14250000:2:25+14260000:2:26&operator=e&msgError=Arus Kas neto dari aktivitas operasi 31 Des Tahun T"
                + "|a. Penerimaan pendapatan bunga"
                + " + b. Penerimaan pendapatan provisi dan jasa transaksi"
                + " + c. Penerimaan beban klaim asuransi"
                + " + d. Penerimaan atas aset keuangan yang telah dihapusbukukan"
                + " + e. Pendapatan operasional lainnya"
                + " + f. Pembayaran beban bunga"
                + " + g. Beban gaji dan tunjangan"
                + " + h. Beban umum dan administrasi"
                + " + i. Beban operasional lainnya"
                + " + j. Pendapatan non operasional lainnya"
                + " + k. Beban non operasional lainnya"
                + " + l. Pembayaran pajak penghasilan"
                + " + m. Penyesuaian lainnya atas pendapatan dan beban"
                + " + n. Penempatan pada bank lain"
                + " + o. Kredit yang diberikan"
                + " + p. Agunan yang diambil alih"
                + " + q. Aset lain-lain"
                + " + r. Penyesuaian lainnya atas aset operasional"
                + " + s. Liabilitas segera"
                + " + t. Tabungan"
                + " + u. Deposito"
                + " + v. Simpanan dari bank lain"
                + " + w. Pinjaman yang diterima"
                + " + x. Liabilitas imbalan kerja"
                + " + y.Liabilitas lain-lain"
                + " + z. Penyesuaian lainnya atas liabilitas operasional"));

        // Investing total 20000000 must equal 21010000 to 21040000 plus 21990000, numbered 28 to
        // 32.
        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=20000000&leftFormula=20000000:2:33&rightFormula=21010000:2:28+21020000:2:29+21030000:2:30+21040000:2:31+21990000:2:32&form=0018&operator=e&msgError=Arus Kas neto dari aktivitas Investasi 31 Des Tahun T "
                + "|a. Pembelian/penjualan aset tetap dan inventaris"
                + " + b. Pembelian/penjualan aset tidak berwujud"
                + " + c. Pembelian/penjualan Surat Berharga"
                + " + d. Pembelian/penjualan Penyertaan Modal"
                + " + e. Penyesuaian lainnya"));

        // Financing total 30000000 must equal 31010000 to 31030000 plus 31990000, numbered 34 to
        // 37.
        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=30000000&leftFormula=30000000:2:38&rightFormula=31010000:2:34+31020000:2:35+31030000:2:36+31990000:2:37&form=0018&operator=e&msgError=Arus Kas neto dari aktivitas Pendanaan 31 Des Tahun T "
                + "|a. Penerimaan/pembayaran pinjaman yang diterima sebagai modal pelengkap"
                + " + a. Penerimaan/pembayaran pinjaman yang diterima sebagai modal inti tambahan"
                + " + b. Pembayaran dividen"
                + " + c. Penyesuaian lainnya"));

        // Net change 40000000 = 10000000 + 20000000 + 30000000, using the totals checked above;
        // 500 from operations, -200 from investing and -100 from financing give 200.
        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=40000000&leftFormula=40000000:2:39&rightFormula=10000000:2:27+20000000:2:33+30000000:2:38&form=0018&operator=e&msgError=Peningkatan (Penurunan) Arus Kas 31 Des Tahun T "
                + "|a. Arus Kas neto dari aktivitas operasi"
                + " + a. Arus Kas neto dari aktivitas Investasi"
                + " + b. Arus Kas neto dari aktivitas Pendanaan "));

        // Closing cash 60000000 = opening cash 50000000 + net change 40000000; an opening of 1,000
        // with the 200 above requires 1,200.
        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=60000000&leftFormula=60000000:2:41&rightFormula=50000000:2:40+40000000:2:39&form=0018&operator=e&msgError=Kas dan setara Kas akhir periode 31 Des Tahun T "
                + "|a. Peningkatan (Penurunan) Arus Kas"
                + " + a. Kas dan setara Kas awal periode "));

        // The T-1 column repeats the five rules with field 3 in every term; the two copies differ
        // only in the field number and the year in the message.
        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=10000000&leftFormula=10000000:3:27&form=0018&rightFormula=14010000:3:1+14020000:3:2+14030000:3:3+14040000:3:4+14050000:3:5+14060000:3:6+14070000:3:7+14080000:3:8+14090000:3:9+14100000:3:10+14110000:3:11+14120000:3:12+14130000:3:13+14140000:3:14+14150000:3:15+14160000:3:16+14170000:3:17+14180000:3:18+14190000:3:19+14200000:3:20+14210000:3:21+14220000:3:22+14230000:3:23+14240000:3:24+14250000:3:25+14260000:3:26&operator=e&msgError=Arus Kas neto dari aktivitas operasi 31 Des Tahun T-1"
                + "|a. Penerimaan pendapatan bunga"
                + " + b. Penerimaan pendapatan provisi dan jasa transaksi"
                + " + c. Penerimaan beban klaim asuransi"
                + " + d. Penerimaan atas aset keuangan yang telah dihapusbukukan"
                + " + e. Pendapatan operasional lainnya"
                + " + f. Pembayaran beban bunga"
                + " + g. Beban gaji dan tunjangan"
                + " + h. Beban umum dan administrasi"
                + " + i. Beban operasional lainnya"
                + " + j. Pendapatan non operasional lainnya"
                + " + k. Beban non operasional lainnya"
                + " + l. Pembayaran pajak penghasilan"
                + " + m. Penyesuaian lainnya atas pendapatan dan beban"
                + " + n. Penempatan pada bank lain"
                + " + o. Kredit yang diberikan"
                + " + p. Agunan yang diambil alih"
                + " + q. Aset lain-lain"
                + " + r. Penyesuaian lainnya atas aset operasional"
                + " + s. Liabilitas segera"
                + " + t. Tabungan"
                + " + u. Deposito"
                + " + v. Simpanan dari bank lain"
                + " + w. Pinjaman yang diterima"
                + " + x. Liabilitas imbalan kerja"
                + " + y.Liabilitas lain-lain"
                + " + z. Penyesuaian lainnya atas liabilitas operasional"));

        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=20000000&leftFormula=20000000:3:33&rightFormula=21010000:3:28+21020000:3:29+21030000:3:30+21040000:3:31+21990000:3:32&form=0018&operator=e&msgError=Arus Kas neto dari aktivitas Investasi 31 Des Tahun T-1 "
                + "|a. Pembelian/penjualan aset tetap dan inventaris"
                + " + b. Pembelian/penjualan aset tidak berwujud"
                + " + c. Pembelian/penjualan Surat Berharga"
                + " + d. Pembelian/penjualan Penyertaan Modal"
                + " + e. Penyesuaian lainnya"));

        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=30000000&leftFormula=30000000:3:38&rightFormula=31010000:3:34+31020000:3:35+31030000:3:36+31990000:3:37&form=0018&operator=e&msgError=Arus Kas neto dari aktivitas Pendanaan 31 Des Tahun T-1 "
                + "|a. Penerimaan/pembayaran pinjaman yang diterima sebagai modal pelengkap"
                + " + a. Penerimaan/pembayaran pinjaman yang diterima sebagai modal inti tambahan"
                + " + b. Pembayaran dividen"
                + " + c. Penyesuaian lainnya"));

        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=40000000&leftFormula=40000000:3:39&rightFormula=10000000:3:27+20000000:3:33+30000000:3:38&form=0018&operator=e&msgError=Peningkatan (Penurunan) Arus Kas 31 Des Tahun T-1 "
                + "|a. Arus Kas neto dari aktivitas operasi"
                + " + a. Arus Kas neto dari aktivitas Investasi"
                + " + b. Arus Kas neto dari aktivitas Pendanaan "));

        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=60000000&leftFormula=60000000:3:41&rightFormula=50000000:3:40+40000000:3:39&form=0018&operator=e&msgError=Kas dan setara Kas akhir periode 31 Des Tahun T-1 "
                + "|a. Peningkatan (Penurunan) Arus Kas"
                + " + a. Kas dan setara Kas awal periode "));

        List f1 = sfl1.getFields();
        f1.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Eight-character code from R1081PerubahanArusKas, unique, so each formula term matches
        // one row.
        f1.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 8, 8, DataType.refTable).confReference(ReferenceMetadata.R1081PerubahanArusKas)).confUnique(UniqueType.U));
        // Both amount columns accept negatives, which the formulas need because every term is
        // added, including outflows.
        f1.add(sf(2, null, "Saldo 31 Des Tahun T", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.regex())));
        f1.add(sf(3, null, "Saldo 31 Des Tahun T-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.regex())));
        return sfl1;
    }

    public SubmissionFormat getLBBPRK0019() {
        // Builds form 0019 from index 38 as a ".pdf" document with no fields or rules.
        SubmissionFormat sfl4 = new SubmissionFormat(formCodeLBBPRK[38], formNameLBBPRK[38], reportCode, new ArrayList(), ".pdf", 1, 1);
        return sfl4;
    }

    public SubmissionFormat getLBBPRK0020() {
        // Builds form 0020 from index 39 as a ".pdf" document with no fields or rules.
        SubmissionFormat sfl5 = new SubmissionFormat(formCodeLBBPRK[39], formNameLBBPRK[39], reportCode, new ArrayList(), ".pdf", 1, 1);
        return sfl5;
    }

    public SubmissionFormat getLBBPRK0021() {
        // Builds form 0021 from index 44 as a ".pdf" document with no fields or rules.
        SubmissionFormat sfl10 = new SubmissionFormat(formCodeLBBPRK[44], formNameLBBPRK[44], reportCode, new ArrayList(), ".pdf", 1, 1);
        return sfl10;
    }

	/**
	 * Lembar Detail Laporan Keuangan (Laporan Posisi Keuangan)
	 * @return format
	 */
	public SubmissionFormat getLBBPRK0100() {		
		// Builds form 0100, the balance sheet: field 1 office, field 2 ten-digit pos code, field 3
		// amount, and almost every rule works on field 3 through pos:field terms. Several totals
		// are checked twice, once without and once with joinOfficeOnly=true, and sums of detail
		// forms use form:field terms such as 0600:36.
		SubmissionFormat format = new SubmissionFormat(formCodeLBBPRK[14], formNameLBBPRK[14], reportCode, new ArrayList<>(), ".txt", 54, null, true, true, "1|2|3");
		// Fixed assets 1202010000 must be at least their accumulated depreciation 1202020000; gte
		// lets equal values pass.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1202010000&leftFormula=1202010000:3&rightFormula=1202020000:3&operator=gte&msgError=Pos Aset Tetap dan Inventaris (1202010000)|"
						+ "Pos Akumulasi Penyusutan dan Penurunan Nilai ~ Aset Tetap dan Inventaris (1202020000)"));
		
		// Total assets via ComparePosValidationBigDecimal, with contra items subtracted in
		// parentheses. If only 1202010000 = 500 and 1202020000 = 200 were non-zero, 1000000000
		// would have to be 300.
		format.addSegmentValidations(
				new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=1000000000&leftFormula=1000000000:3&rightFormula="
						+"1101010000:3+1101020000:3"
							+"+1102000000:3-(1102010000:3)"
							+"+1103010000:3-(1103020000:3)"
							+"+1104010100:3-(1104010200:3)+1104010300:3-(1104010400:3)-(1104010500:3)-(1104020000:3)"
							+"+1105000000:3-(1105010000:3)"
							+"+1201000000:3+1205000000:3"
							+"+1202010000:3-(1202020000:3)"
							+"+1203010000:3-(1203020000:3)"
							+"+1204000000:3+1206000000:3-(1206010000:3)+1299000000:3"
						+"&operator=e&msgError=Pos Total Aset (1000000000)|penjumlahan seluruh komponen Aset (kecuali yg bertanda -/- bersifat pengurang)"));
		
		// Total liabilities 2000000000 built the same way; 2201010000 less 2201020000 and
		// 2201030000 corresponds to form 0007's balance, transaction cost and discount, each
		// matched to form 0007 further down.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2000000000&leftFormula=2000000000:3&rightFormula="
						+ "2101000000:3" 
						+ "+2102010100:3-(2102010200:3)+2102020100:3-(2102020200:3)" 
						+ "+2103010000:3-(2103020000:3)"
						+ "+2201010000:3-(2201020000:3)-(2201030000:3)+2202000000:3"
						+ "+2203000000:3"
						+ "+2299000000:3"
					+ "&operator=e&msgError=Pos Jumlah Liabilitas (2000000000)|penjumlahan seluruh komponen Lialibilitas (kecuali yg bertanda -/- bersifat pengurang)"));
		
		// Current-year profit 3105020000 must equal the amount on pos 3104040400, the code form
		// 0200 computes and the message names.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=3105020000&leftFormula=3105020000:3&rightFormula="
						+ "3104040400:3&operator=e&msgError=Pos Laba (Rugi) Tahun Berjalan (3105020000)|Pos Jumlah Laba (Rugi) Tahun Berjalan (3104040400) Form 02.00"));
		
		// Total equity: paid capital 3101010000 less 3101020000, then the additional capital,
		// reserve, comprehensive income and two profit codes, all added.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=3000000000&leftFormula=3000000000:3&rightFormula="
						+ "3101010000:3-(3101020000:3)" 
						+ "+3102010000:3+3102020000:3+3102030000:3+3102990000:3" 
						+ "+3103010000:3+3103020000:3+3103990000:3+3103980000:3" 
						+ "+3104010000:3+3104020000:3" 
						+ "+3105010000:3+3105020000:3"
							+ "&operator=e&msgError=Pos Total Ekuitas (3000000000)|penjumlahan seluruh komponen Ekuitas (kecuali yg bertanda -/- bersifat pengurang)"));
		
		// Assets = liabilities + equity: liabilities of 2,000 and equity of 500 require total
		// assets of 2,500.
		format.addSegmentValidations(
				new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=1000000000&leftFormula=1000000000:3&rightFormula="
						+ "2000000000:3+3000000000:3&operator=e&msgError=Pos Total Aset (1000000000)|Pos Total Liabilitas (2000000000) + Pos Total Ekuitas (3000000000)"));
		
		// Same balance check with joinOfficeOnly=true and the non-BigDecimal class; the
		// total-assets and total-liabilities sums that follow are likewise repeated with
		// joinOfficeOnly=true.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1000000000&leftFormula=1000000000:3&rightFormula=2000000000:3+3000000000:3&joinOfficeOnly=true&operator=e&msgError=Pos Total Aset (1000000000)|Pos Total Liabilitas (2000000000) + Pos Total Ekuitas (3000000000)"));
	
		format.addSegmentValidations(
				new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=1000000000&leftFormula=1000000000:3&rightFormula="
						+ "1101010000:3+1101020000:3"
							+ "+1102000000:3-(1102010000:3)"
							+ "+1103010000:3-(1103020000:3)"
							+ "+1104010100:3-(1104010200:3)+1104010300:3-(1104010400:3)-(1104010500:3)-(1104020000:3)"
							+ "+1105000000:3-(1105010000:3)"
							+ "+1201000000:3+1205000000:3"
							+ "+1202010000:3-(1202020000:3)"
							+ "+1203010000:3-(1203020000:3)"
							+ "+1204000000:3"
							+ "+1206000000:3-(1206010000:3)+1299000000:3&joinOfficeOnly=true&operator=e&msgError=Pos Total Aset (1000000000)|penjumlahan seluruh komponen Aset (kecuali yg bertanda -/- bersifat pengurang)"));
		
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2000000000&leftFormula=2000000000:3&rightFormula="
						+ "2101000000:3" 
						+ "+2102010100:3-(2102010200:3)+2102020100:3-(2102020200:3)" 
						+ "+2103010000:3-(2103020000:3)"
						+ "+2201010000:3-(2201020000:3)-(2201030000:3)+2202000000:3"
						+ "+2203000000:3"
						+ "+2299000000:3"
						+ "&joinOfficeOnly=true&operator=e&msgError=Pos Jumlah Liabilitas (2000000000)|penjumlahan seluruh komponen Lialibilitas (kecuali yg bertanda -/- bersifat pengurang)"));
		
		// Compares each borrowing pos with the column total of form 0007 (fields 14, 15 and 16:
		// balance, transaction cost, discount), only under joinOfficeOnly=true.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2201010000&leftFormula=2201010000:3&rightFormula=0007:14&joinOfficeOnly=true&operator=e&msgError=Pos Pinjaman yang Diterima (2201010000)|penjumlahan Kolom Baki Debet Form 00.07"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2201020000&leftFormula=2201020000:3&rightFormula=0007:15&joinOfficeOnly=true&operator=e&msgError=Pos Biaya Transaksi Belum Diamortisasi ~ Pinjaman yang Diterima (2201020000)|penjumlahan Kolom Biaya Transaksi Belum Diamortisasi Form 00.07"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2201030000&leftFormula=2201030000:3&rightFormula=0007:16&joinOfficeOnly=true&operator=e&msgError=Pos Diskonto Belum Diamortisasi ~ Pinjaman yang Diterima (2201030000)|penjumlahan Kolom Diskonto Belum Diamortisasi Form 00.07"));

		// From here single pos codes are matched to column totals of detail forms without
		// joinOfficeOnly; 0300:5 is the rupiah value column of form 0300.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1101020000&leftFormula=1101020000:3&rightFormula=0300:5&operator=e&msgError=Pos Kas dalam Valuta Asing (1101020000)|penjumlahan Kolom Nilai Rupiah Form 03.00"));
		// 0400:12 is the amortised cost or fair value column of form 0400, whose index comes from
		// its idx++ sequence.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1102000000&leftFormula=1102000000:3&rightFormula=0400:12&operator=e&msgError=Pos Surat Berharga (1102000000)|penjumlahan Kolom Biaya Perolehan Diamortisasi/Nilai Wajar Form 04.00"));
		// 0500:10 is the Jumlah column of form 0500 and 0500:13 its impairment column.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1103010000&leftFormula=1103010000:3&rightFormula=0500:10&operator=e&msgError=Pos Penempatan pada Bank Lain (1103010000)|penjumlahan Kolom Jumlah Form 05.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1103020000&leftFormula=1103020000:3&rightFormula=0500:13&operator=e&msgError=Pos Penyisihan Penghapusan Aset Produktif ~ Penempatan pada Bank Lain (1103020000)|penjumlahan Kolom PPAP yang telah Dibentuk Form 05.00"));
		// Five rules map 1104010100 to 1104010500 onto form 0600 columns 36 to 40 in order:
		// balance, unamortised fees, transaction cost, deferred interest and restructuring
		// reserve.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1104010100&leftFormula=1104010100:3&rightFormula=0600:36&operator=e&msgError=Pos Kredit yang Diberikan (Baki Debet) (1104010100)|penjumlahan Kolom Baki Debet Form 06.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1104010200&leftFormula=1104010200:3&rightFormula=0600:37&operator=e&msgError=Pos Provisi yang belum diamortisasi ~ Kredit yang Diberikan (Baki Debet) (1104010200)|penjumlahan Kolom Provisi Belum Diamortisasi Form 06.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1104010300&leftFormula=1104010300:3&rightFormula=0600:38&operator=e&msgError=Pos Biaya Transaksi yang belum diamortisasi (1104010300)|penjumlahan Kolom Biaya Transaksi Belum Diamortisasi Form 06.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1104010400&leftFormula=1104010400:3&rightFormula=0600:39&operator=e&msgError=Pos Pendapatan Bunga yang Ditangguhkan dalam rangka restrukturisasi ~ Biaya Transaksi yang belum diamortisasi (1104010400)|penjumlahan Kolom Pendapatan Bunga Ditangguhkan Dalam Rangka Restrukturisasi Form 06.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1104010500&leftFormula=1104010500:3&rightFormula=0600:40&operator=e&msgError=Pos Cadangan Kerugian Restrukturisasi ~ Biaya Transaksi yang belum diamortisasi (1104010500)|penjumlahan Kolom Cadangan Kerugian Restrukturisasi Form 06.00"));
		// Allowance pos 1104020000 is compared with the sum of two form 0600 columns, 42 and 43,
		// so renumbering either column there changes this check.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1104020000&leftFormula=1104020000:3&rightFormula=0600:42+0600:43&operator=e&msgError=Pos Penyisihan Penghapusan Aset Produktif ~ Biaya Transaksi yang belum diamortisasi (1104020000)|penjumlahan Kolom PPAP Yang Telah Dibentuk + penjumlahan Kolom Kelebihan PPAP Dalam Rangka Retsrukturisasi Form 06.00"));
		// 0700:7 is the Jumlah column of form 0700.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1201000000&leftFormula=1201000000:3&rightFormula=0700:7&operator=e&msgError=Pos Agunan yang diambil alih (1201000000)|penjumlahan Kolom Jumlah Form 07.00"));
		// 1299000000 must equal the sum of nine 1299 sub-codes; the terms carry no form prefix,
		// the same pos:field shape as the other terms of this form.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1299000000&leftFormula=1299000000:3&rightFormula="
						+ "1299010100:3+1299010200:3+1299020000:3+1299030000:3+1299040000:3+1299050000:3+1299060000:3+1299070000:3+1299990000:3"
						+ "&operator=e&msgError=Pos Aset Lainnya (1299000000)|penjumlahan Kolom Jumlah Form 09.00"));
		// 2101000000 must equal the sum of eight 2101 sub-codes, in the same pos:field shape.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2101000000&leftFormula=2101000000:3&rightFormula="
						+ "2101010000:3+2101020000:3+2101030000:3+2101040000:3+2101050000:3+2101060000:3+2101070000:3+2101990000:3"
						+ "&operator=e&msgError=Pos Liabilitas Segera (2101000000)|penjumlahan Kolom Jumlah Form 10.00"));
		// Savings, deposits and interbank funds use the Nominal and transaction-cost columns of
		// forms 1100 (11, 14), 1200 (10, 13) and 1300 (12, 15).
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2102010100&leftFormula=2102010100:3&rightFormula=1100:11&operator=e&msgError=Pos Tabungan (2102010100)|penjumlahan Kolom Nominal Form 11.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2102010200&leftFormula=2102010200:3&rightFormula=1100:14&operator=e&msgError=Pos Biaya Transaksi Belum Diamortisasi ~ Tabungan (2102010200)|penjumlahan Kolom Biaya Transaksi Belum Diamortisasi Form 11.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2102020100&leftFormula=2102020100:3&rightFormula=1200:10&operator=e&msgError=Pos Deposito (2102020100)|penjumlahan Kolom Nominal Form 12.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2102020200&leftFormula=2102020200:3&rightFormula=1200:13&operator=e&msgError=Pos Biaya Transaksi Belum Diamortisasi ~ Deposito (2102020200)|penjumlahan Kolom Biaya Transaksi Belum Diamortisasi Form 12.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2103010000&leftFormula=2103010000:3&rightFormula=1300:12&operator=e&msgError=Pos Simpanan dari Bank Lain (2103010000)|penjumlahan Kolom Nominal Form 13.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2103020000&leftFormula=2103020000:3&rightFormula=1300:15&operator=e&msgError=Pos Biaya Transaksi Belum Diamortisasi ~ Simpanan dari Bank Lain (2103020000)|penjumlahan Kolom Biaya Transaksi Belum Diamortisasi Form 13.00"));
		// 2299000000 must equal the sum of seventeen 2299 sub-codes.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2299000000&leftFormula=2299000000:3&rightFormula="
						+ "2299010100:3+2299010201:3+2299010202:3+2299010301:3+2299010302:3+2299010401:3+2299010402:3+2299010501:3+2299010502:3+2299019900:3+2299020000:3+2299030000:3+2299040000:3+2299050000:3+2299060000:3+2299070000:3+2299990000:3"
						+ "&operator=e&msgError=Pos Liabilitas Lainnya (2299000000)|penjumlahan Kolom Jumlah Form 14.00"));
		
		// rightFieldCondition=2 with rightFieldValue limits the sum to form 0800 rows whose field
		// 2 is 101, 102, 103, 104 or 199. Rows of type 101 at 300 and type 201 at 50 give 300
		// here; the 50 belongs to 1203010000.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1202010000&leftFormula=1202010000:3&rightFormula=0800:5&rightFieldCondition=2&rightFieldValue=101|102|103|104|199&operator=e"
						+ "&msgError=Pos Aset Tetap dan Inventaris (1202010000)|penjumlahan Kolom Biaya Perolehan untuk Sandi Jenis Aset 1xx Form 08.00"));
		// Accumulated depreciation adds two form 0800 columns, 6 and 7, under the same asset-type
		// filter.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1202020000&leftFormula=1202020000:3&rightFormula=0800:6+0800:7&rightFieldCondition=2&rightFieldValue=101|102|103|104|199&operator=e"
						+ "&msgError=Pos Akumulasi Penyusutan dan Penurunan Nilai ~ Aset Tetap dan Inventaris (1202020000)|penjumlahan Kolom Akumulasi Penyusutan/Amortisasi + penjumlahan Kolom Akumulasi Kerugian Penurunan Nilai untuk Sandi Jenis Aset 1xx Form 08.00"));
		// The 201 and 299 asset types of form 0800 feed the intangible-asset pos codes instead.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1203010000&leftFormula=1203010000:3&rightFormula=0800:5&rightFieldCondition=2&rightFieldValue=201|299&operator=e"
						+ "&msgError=Pos Aset Tidak Berwujud (1203010000)|penjumlahan Kolom Biaya Perolehan untuk Sandi Jenis Aset 2xx Form 08.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1203020000&leftFormula=1203020000:3&rightFormula=0800:6+0800:7&rightFieldCondition=2&rightFieldValue=201|299&operator=e"
						+ "&msgError=Pos Akumulasi Amortisasi dan Penurunan Nilai ~ Aset Tidak Berwujud (1203020000)|penjumlahan Kolom Akumulasi Penyusutan/Amortisasi + penjumlahan Kolom Akumulasi Kerugian Penurunan Nilai untuk Sandi Jenis Aset 2xx Form 08.00"));
		
		// Capital checks against form 0006 column 4, filtered on field 3 holding 01, 02 or 03, all
		// under joinOfficeOnly=true; the left side of the first is itself the difference
		// 3101010000 less 3101020000.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=3101010000&leftFormula=3101010000:3-(3101020000:3)&rightFormula=0006:4&rightFieldCondition=3&rightFieldValue=01&operator=e&joinOfficeOnly=true"
						+ "&msgError=Pos Modal Dasar (3101010000) - Pos Modal yang Belum Disetor (3101020000)|penjumlahan Kolom Jumlah untuk Sandi Jenis Modal 01 Form 00.60"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=3102020000&leftFormula=3102020000:3&rightFormula=0006:4&rightFieldCondition=3&rightFieldValue=02&operator=e&joinOfficeOnly=true"
						+ "&msgError=Pos Modal Sumbangan (3102020000)|penjumlahan Kolom Jumlah untuk Sandi Jenis Modal 02 Form 00.60"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=3102030000&leftFormula=3102030000:3&rightFormula=0006:4&rightFieldCondition=3&rightFieldValue=03&operator=e&joinOfficeOnly=true"
						+ "&msgError=Pos Dana Setoran Modal ~ Ekuitas (3102030000)|penjumlahan Kolom Jumlah untuk Sandi Jenis Modal 03 Form 00.60"));
		
		// For the six listed equity codes, rows whose field 1 is neither 000 nor 001
		// (fieldConditionOperator=ne) must show 0; office 005 reporting 3102010000 at 10 fails.
		format.addSegmentValidations(
				new PosConditionValidation("&selectField=3&selectPosCode=3101020000|3102010000|3102020000|3102030000|3104010000|3104020000&fieldCondition=1"
						+ "&fieldConditionValue=000|001&fieldConditionOperator=ne&trueValue=0&operator=e"
						+ "&msgError=0 untuk Sandi Kantor selain 000 dan 001"));
		
		// Inter-office asset 1204000000 and liability 2203000000: each side is written pos|e|0,
		// and operator=OR passes when at least one is zero, so 40 and 0 pass while 40 and 15 fail.
		format.addSegmentValidations(
				new CompareAndOrPosValidation("selectField=3&selectPosCode=1204000000&leftFormula=1204000000:3|e|0&rightFormula=2203000000:3|e|0&operator=OR&joinOfficeOnly=true"
						+ "&msgError=Pos Aset Antar Kantor dan Liabilitas Antar Kantor harus set off (minimal salah satu pos bernilai 0)"));
		
		// Codes listed here must be 0 or more, minEqual=true letting 0 pass, with selectPosField=2
		// naming the field that carries the code. Codes left out, such as 3105020000, are not
		// bounded below by this rule, and field 3's negative pattern lets them drop below zero.
		format.addSegmentValidations(
				new MinMaxSegmentValidation2nd("selectField=3&selectPosField=2&selectPosCode="
						+ "1101010000|1101020000|1102000000|1103010000|1103020000|1104010100|1104010200|1104010300|1104010400|1104010500|1104020000|1201000000"
							+ "|1202010000|1202020000|1203010000|1203020000|1204000000|1299000000|1000000000" 
							+ "|2101000000|2102010100|2102010200|2102020100|2102020200|2103010000|2103020000|2201010000|2201020000|2201030000|2202000000|2203000000|2299000000|2000000000" 
							+ "|3101010000|3101020000|3102020000|3102030000|3104010000|3104020000" 
						+ "&minValue=0&minEqual=true"));
		
		// Securities impairment pos 1102010000 matched with form 0400 column 17.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1102010000&leftFormula=1102010000:3&rightFormula=0400:17&operator=e&msgError=Pos Cadangan Kerugian Penurunan Nilai (1102010000)|penjumlahan Kolom Cadangan Kerugian Penurunan Nilai Form 04.00"));
		// Equity participation and its impairment matched with form 1600 columns 10 and 11.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1105000000&leftFormula=1105000000:3&rightFormula=1600:10&operator=e&msgError=Pos Penyertaan Modal (1105000000)|penjumlahan Kolom Jumlah Bulan Laporan Form 16.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1105010000&leftFormula=1105010000:3&rightFormula=1600:11&operator=e&msgError=Pos Cadangan Kerugian Penurunan Nilai (1105010000)|penjumlahan Kolom Cadangan Kerugian Penurunan Nilai Form 16.00"));
		
		// Abandoned property pos 1205000000 matched with form 1700 column 9.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1205000000&leftFormula=1205000000:3&rightFormula=1700:9&operator=e&msgError=Pos Properti Terbengkalai (1205000000)|penjumlahan Kolom Jumlah Form 17.00"));
		
		// Other financial assets and their impairment matched with form 1800 columns 8 and 10.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1206000000&leftFormula=1206000000:3&rightFormula=1800:8&operator=e&msgError=Pos Aset Keuangan Lainnya (1206000000)|penjumlahan Kolom Nominal Form 18.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1206010000&leftFormula=1206010000:3&rightFormula=1800:10&operator=e&msgError=Pos Cadangan Kerugian Penurunan Nilai (1206010000)|penjumlahan Kolom Cadangan Kerugian Penurunan Nilai Form 18.00"));
		
		// paid-in capital checked against form 0001
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=3101010000&leftFormula=3101010000:3-(3101020000:3)&rightFormula=0001:6&joinOfficeOnly=true&operator=e"
						+ "&msgError=Pos Modal Dasar (3101010000) - Pos Modal yang Belum Disetor (3101020000)|Total Jumlah Nominal pada Form 0001"));
		
		// CombinePosValidation with four codes in exceptPos, the inter-office pair and the two
		// totals; form 0101 creates the same class with no argument.
		format.addSegmentValidations(
				new CombinePosValidation("&exceptPos=1204000000|2203000000|1000000000|2000000000"));
		
		// Field indexes 1 and 2, office and pos code, must be unique together: one office reports
		// a pos code once, while different offices may report the same code.
		format.addUniqueCombineFields(new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'", new int [] { 1, 2 }));
		
		List fields = format.getFields();
		
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M,  3,  3, DataType.alfaNumeric).confConstant("D01")));
		// Office code here has no OfficeCodeChecker, while the office columns of forms 0300 onward
		// do.
		fields.add(sf(1, null, "Sandi Kantor", sv(RequiredCondition.M,  3,  3, DataType.numeric)));
		// Ten-character code from R1039PosLaporanPosisiKeuangan; every pos term above refers to
		// these codes.
		fields.add(sf(2, null, "Sandi Pos", sv(RequiredCondition.M, 10, 10, DataType.refTable).confReference(ReferenceMetadata.R1039PosLaporanPosisiKeuangan)));
		// Amount uses patternNumericNegatif, so negative balances are accepted unless a rule above
		// bounds the code.
		fields.add(sf(3, null, "Jumlah", sv(RequiredCondition.M,  1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));

		return format;
	}

    /**
     * Builds form 0101, administrative accounts, with the same office, pos and amount layout as
     * form 0100. Its six rules tie interest-in-settlement and written-off pos codes to detail
     * forms 0600, 0500 and 1500.
     */
    public SubmissionFormat getLBBPRK0101() {

        SubmissionFormat f1 = new SubmissionFormat(
                formCodeLBBPRK[15],
                formNameLBBPRK[15],
                reportCode,
                new ArrayList<>(),
                ".txt",
                15,
                null,
                true, true, "3");
        // 0600:45 is the interest-in-settlement column of form 0600.
        f1.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=6201010100&leftFormula=6201010100:3&rightFormula=0600:45&operator=e&msgError=" + "Pos Pendapatan Bunga dalam Penyelesaian Bunga Kredit yang Diberikan (6201010100)|penjumlahan Kolom Pendapatan Bunga dalam Penyelesaian pada Form 06.00"));

        // 0500:15 is the interest-in-settlement column of form 0500.
        f1.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=6201010200&leftFormula=6201010200:3&rightFormula=0500:15&operator=e&msgError=" + "Pos Pendapatan Bunga dalam Penyelesaian Bunga Penempatan pada Bank Lain (6201010200)|penjumlahan Kolom Pendapatan Bunga dalam Penyelesaian pada Form 05.00"));
        // 1500:10 summed only over rows whose field 4 is 10; the next rule takes field 4 = 20.
        // Rows of type 10 at 400 and type 20 at 100 give 400 here and 100 on 6201020200.
        f1.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=6201020100&leftFormula=6201020100:3&rightFormula=1500:10&"
                        + "rightFieldCondition=4&rightFieldValue=10&"
                        + "operator=e&msgError=" + "Pos Aset Produktif yang Dihapusbuku Kredit yang Diberikan (6201020100)|penjumlahan Kolom Saldo Pokok per Posisi Laporan untuk Sandi Jenis Aset yang Dihapusbuku 10 Form 15.00"));
        f1.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=6201020200&leftFormula=6201020200:3&rightFormula=1500:10&"
                        + "rightFieldCondition=4&rightFieldValue=20&"
                        + "operator=e&msgError=" + "Pos Aset Produktif yang Dihapusbuku Penempatan pada Bank lain (6201020200)|penjumlahan Kolom Saldo Pokok per Posisi Laporan untuk Sandi Jenis Aset yang Dihapusbuku 20 Form 15.00"));
        // 1500:14, the interest arrears column, split on field 4 the same way into 10 and 20.
        f1.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=6201020300&leftFormula=6201020300:3&rightFormula=1500:14&"
                        + "rightFieldCondition=4&rightFieldValue=10&"
                        + "operator=e&msgError=" + "Pos Aset Produktif yang dihapusbuku Pendapatan Bunga Atas Kredit yang Dihapusbuku (6201020300)|penjumlahan Kolom Tunggakan Bunga per Posisi Laporan untuk Sandi Jenis Aset yang Dihapusbuku 10 Form 15.00"));
        f1.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=6201020400&leftFormula=6201020400:3&rightFormula=1500:14&"
                        + "rightFieldCondition=4&rightFieldValue=20&"
                        + "operator=e&msgError=" + "Pos Aset Produktif yang dihapusbuku Pendapatan Bunga Atas Penempatan Dana pada Bank Lain yang Dihapusbuku (6201020400)|penjumlahan Kolom Tunggakan Bunga per Posisi Laporan untuk Sandi Jenis Aset yang Dihapusbuku 20 Form 15.00"));

        // CombinePosValidation without an except list.
        f1.addSegmentValidations(
                new CombinePosValidation());

        // Office and pos code unique together, as in form 0100.
        f1.addUniqueCombineFields(
                new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'", new int[]{1, 2}));

        List fs = f1.getFields();

        fs.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fs.add(sf(1, null, "Sandi Kantor", sv(RequiredCondition.M, 3, 3, DataType.numeric)));
        fs.add(sf(2, null, "Sandi Pos", sv(RequiredCondition.M, 10, 10, DataType.refTable).confReference(ReferenceMetadata.R1040PosRekeningAdministratif)));
        // Amount has no regex, unlike forms 0100 and 0200 where patternNumericNegatif is attached.
        fs.add(sf(3, null, "Jumlah", sv(RequiredCondition.M, 1, 15, DataType.numeric)));

        return f1;

    }

    /**
     * Builds form 0200, the profit and loss statement. Its sums climb in order: income and expense
     * totals, operating and non-operating results, profit before tax, and profit for the year on
     * 3104040400, which form 0100 compares with its own 3105020000.
     */
    public SubmissionFormat getLBBPRK0200() {

        SubmissionFormat f2 = new SubmissionFormat(
                formCodeLBBPRK[16],
                formNameLBBPRK[16],
                reportCode,
                new ArrayList<>(),
                ".txt",
                95,
                null,
                true, true, "3");
        // Profit for the year: 3104040300 - 5300000000 + 4400000000 - 5400000000; 1,000 before
        // tax, 250 tax, 10 deferred tax income and 20 deferred tax expense give 740.
        f2.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=3104040400&leftFormula=3104040400:3&rightFormula=3104040300:3-(5300000000:3)+4400000000:3-(5400000000:3)&operator=e&msgError=" + "Jumlah Laba (Rugi) Tahun Berjalan (3104040400)|Laba (Rugi) Tahun Berjalan Sebelum Pajak (3104040300) - Taksiran Pajak Penghasilan (5300000000) + Pendapatan Pajak Tangguhan (4400000000) - Beban Pajak Tangguhan (5400000000)"));
        // Operating income 4100000000 via BigDecimal: most parts added, four 4101030xxx and
        // 4101040000 items subtracted in parentheses.
        f2.addSegmentValidations(
                new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=4100000000&leftFormula=4100000000:3&rightFormula=4101010100:3+4101010201:3+4101010202:3+4101010203:3+4101010204:3+4101010301:3+4101010302:3+4101020100:3+4101020200:3-(4101030100:3)-(4101030201:3)-(4101030202:3)-(4101040000:3)+4102010000:3+4102020000:3+4102030000:3+4102040000:3+4102050000:3+4102060000:3+4102070000:3+4201020000:3+4203000000:3+4202020000:3+4102990000:3&operator=e&msgError=" + "Pos Pendapatan Operasional (4100000000)|penjumlahan setiap komponennya (Total Pendapatan Bunga + Total Pendapatan Lainnya)"));
        // Operating expense 5100000000 as a plain sum of forty codes, every term added.
        f2.addSegmentValidations(
                new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=5100000000&leftFormula=5100000000:3&rightFormula=5101010100:3+5101010200:3+5101010300:3+5101010401:3+5101010402:3+5101010403:3+5101010404:3+5101019900:3+5101020100:3+5101020200:3+5102000000:3+5103010000:3+5103020000:3+5103030100:3+5103030200:3+5103040000:3+5103050000:3+5104000000:3+5105000000:3+5106010100:3+5106010200:3+5106019900:3+5106020000:3+5106030100:3+5106039900:3+5106040000:3+5106050000:3+5106060000:3+5106070000:3+5106080000:3+5106100000:3+5106110100:3+5106110200:3+5106090000:3+5199010000:3+5199020000:3+5199030000:3+5201020000:3+5202020000:3+5199990000:3&operator=e&msgError=" + "Pos Beban Operasional (5100000000)|penjumlahan setiap komponennya (Total Beban Bunga + Beban Kerugian Restrukturisasi Kredit + Total Beban Cadangan Kerugian Nilai + Beban Pemasaran + Beban Penelitian dan Pengembangan + Total Beban Administrasi dan Umum + Total Beban Lainnya)"));
        // Operating result 3104040100 = 4100000000 - 5100000000; income 900 and expense 700 give
        // 200.
        f2.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=3104040100&leftFormula=3104040100:3&rightFormula=4100000000:3-(5100000000:3)&operator=e&msgError=" + "Pos Laba (Rugi) Operasional (3104040100)|Pos Pendapatan Operasional (4100000000) - Pos Beban Operasional (5100000000)"));
        f2.addSegmentValidations(
                new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=4200000000&leftFormula=4200000000:3&rightFormula=4201010000:3+4202010000:3+4202030000:3+4204000000:3+4205000000:3+4299000000:3&operator=e&msgError=" + "Pos Pendapatan Non Operasional (4200000000)|penjumlahan setiap komponennya (Total Keuntungan Penjualan + Total Pemulihan Penurunan Nilai + Bunga Antar Kantor + Selisih Kurs + Lainnya)"));
        // Non-operating expense 5200000000 as the sum of six codes.
        f2.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=5200000000&leftFormula=5200000000:3&rightFormula=5201010000:3+5202010000:3+5202030000:3+5203000000:3+5204000000:3+5299000000:3&operator=e&msgError=" + "Pos Beban Non Operasional (5200000000)|penjumlahan setiap komponennya (Total Kerugian Penjualan/Kehilangan + Total Kerugian Penurunan Nilai + Bunga Antar Kantor + Selisih Kurs + Lainnya)"));
        f2.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=3104040200&leftFormula=3104040200:3&rightFormula=4200000000:3-(5200000000:3)&operator=e&msgError=" + "Pos Laba (Rugi) Non Operasional (3104040200)|Pos Pendapatan Non Operasional (4200000000) - Pos Beban Non Operasional (5200000000)"));
        // Profit before tax 3104040300 = 3104040100 + 3104040200, the last link before the tax
        // step at the top of the method.
        f2.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=3104040300&leftFormula=3104040300:3&rightFormula=3104040100:3+3104040200:3&operator=e&msgError=" + "Pos Laba (Rugi) Tahun Berjalan Sebelum Pajak (3104040300)|Pos Laba (Rugi) Operasional (3104040100) + Pos Laba (Rugi) Non Operasional (3104040200)"));

        // Same sums, checked on the joined office data only
        f2.addSegmentValidations(
                new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=4200000000&leftFormula=4200000000:3&rightFormula=4201010000:3+4202010000:3+4202030000:3+4204000000:3+4205000000:3+4299000000:3&joinOfficeOnly=true&operator=e&msgError=" + "Pos Pendapatan Non Operasional (4200000000)|penjumlahan setiap komponennya (Total Keuntungan Penjualan + Total Pemulihan Penurunan Nilai + Bunga Antar Kantor + Selisih Kurs + Lainnya)"));
        f2.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=5200000000&leftFormula=5200000000:3&rightFormula=5201010000:3+5202010000:3+5202030000:3+5203000000:3+5204000000:3+5299000000:3&joinOfficeOnly=true&operator=e&msgError=" + "Pos Beban Non Operasional (5200000000)|penjumlahan setiap komponennya (Total Kerugian Penjualan/Kehilangan + Total Kerugian Penurunan Nilai + Bunga Antar Kantor + Selisih Kurs + Lainnya)"));

        // With inter-office interest income @4204000000 above expense @5203000000, the income pos
        // must equal the difference; otherwise it must be 0.00. Income 120 and expense 80 require
        // 40 here, and the mirrored rule below requires 0.00 on the expense pos.
        f2.addSegmentValidations(
                new JoinOfficePosCondition("selectField=3&selectPosCode=4204000000&leftFormula=4204000000:3&operator=e&"
                        + "conditionFormula=@4204000000:3&conditionOperator=gt&conditionValue=@5203000000:3&"
                        + "rightFormulaTrue=@4204000000:3-(@5203000000:3)&rightFormulaFalse=0.00&"
                        + "msgTrue=Pendapatan Non Operasional~Bunga Antar Kantor (Gabungan)|Pendapatan Non Operasional~Bunga Antar Kantor - Beban Non Operasional~Bunga Antar Kantor seluruh kantor&"
                        + "msgFalse=Pendapatan Non Operasional~Bunga Antar Kantor (Gabungan)|0"));
        // Mirror of the previous rule: expense 5203000000 keeps the difference only when it
        // exceeds the income, so at most one of the pair ends with a non-zero value.
        f2.addSegmentValidations(
                new JoinOfficePosCondition("selectField=3&selectPosCode=5203000000&leftFormula=5203000000:3&operator=e&"
                        + "conditionFormula=@5203000000:3&conditionOperator=gt&conditionValue=@4204000000:3&"
                        + "rightFormulaTrue=@5203000000:3-(@4204000000:3)&rightFormulaFalse=0.00&"
                        + "msgTrue=Beban Non Operasional~Bunga Antar Kantor (Gabungan)|Beban Non Operasional~Bunga Antar Kantor - Pendapatan Non Operasional~Bunga Antar Kantor seluruh kantor&"
                        + "msgFalse=Beban Non Operasional~Bunga Antar Kantor (Gabungan)|0"));

        // Codes listed here must be 0 or more (minEqual=true); 3104040xxx results are not in the
        // list and may be negative.
        f2.addSegmentValidations(
                new MinMaxSegmentValidation2nd("selectField=3&selectPosField=2&selectPosCode="
                        + "4101010100|4101010201|4101010202|4101010203|4101010204|4101010301|4101010302|4101020100|4101020200|4101030100|4101030201|4101030202|4101040000|4102010000|4102020000|4102030000|4102040000|4102050000|4102990000|"
                        + "5100000000|5101010100|5101010200|5101010300|5101010401|5101010402|5101010403|5101010404|5101019900|5101020100|5101020200|5102000000|5103010000|5103020000|5103030100|5103030200|5104000000|5105000000|5106010100|5106010200|"
                        + "5106019900|5106020000|5106030100|5106039900|5106040000|5106050000|5106060000|5106070000|5106080000|5106090000|5199010000|5199020000|5199990000|"
                        + "4200000000|4201010000|4201020000|4202010000|4202020000|4203000000|4204000000|4205000000|4299000000|"
                        + "5200000000|5201010000|5201020000|5202010000|5202020000|5203000000|5204000000|5299000000|"
                        + "5300000000|4400000000|5400000000&minValue=0&minEqual=true"));

        // Four non-operating codes are kept out of CombinePosValidation through exceptPos, the
        // same four that the joined-office rules above handle.
        f2.addSegmentValidations(
                new CombinePosValidation("&exceptPos=4200000000|4204000000|5200000000|5203000000"));

        f2.addUniqueCombineFields(
                new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'", new int[]{1, 2}));

        List fs = f2.getFields();

        fs.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fs.add(sf(1, null, "Sandi Kantor", sv(RequiredCondition.M, 3, 3, DataType.numeric)));
        fs.add(sf(2, null, "Sandi Pos", sv(RequiredCondition.M, 10, 10, DataType.refTable).confReference(ReferenceMetadata.R1041PosLabaRugi)));
        // Amount accepts negatives through patternNumericNegatif.
        fs.add(sf(3, null, "Jumlah", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));

        return f2;

    }

    /**
     * Builds form 0300, foreign cash. Its field 0 is what form 0000's field 24 rules examine, and
     * its column 5 is what form 0100 compares with pos 1101020000.
     */
    public SubmissionFormat getLBBPRK0300() {

        SubmissionFormat f3 = new SubmissionFormat(
                formCodeLBBPRK[17],
                formNameLBBPRK[17],
                reportCode,
                new ArrayList<>(),
                ".txt",
                0,
                null,
                true, false, "0|5");

        // Rupiah value must equal nominal times rate with roundFull=true; 100.5 units at a rate of
        // 15,000 give 1,507,500.
        f3.addSegmentValidations(
                new CompareColumnValidation("&selectField=5&leftFieldFormula=5&rightFieldFormula=3*4&operator=e&roundFull=true&msgError=Nilai Rupiah|Nominal x Kurs Tengah (Rp)"));

        // Office and currency unique together, so each currency appears once per office.
        f3.addUniqueCombineFields(
                new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Jenis Valas'", new int[]{1, 2}));

        List fs = f3.getFields();

        fs.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // OfficeCodeChecker is attached to the office code from this form onward.
        fs.add(sf(1, null, "Sandi Kantor", sv(RequiredCondition.M, 3, 3, DataType.numeric)).addFieldValidations(new OfficeCodeChecker()));
        fs.add(sf(2, null, "Jenis Valas", sv(RequiredCondition.M, 3, 3, DataType.refTable).confReference(ReferenceMetadata.R1035SandiMataUang)));
        // Nominal and rate allow decimals through patternNumericDotNotZero, while field 5 uses
        // patternNumericNotZero.
        fs.add(sf(3, null, "Nominal", sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternNumericDotNotZero.c())));
        fs.add(sf(4, null, "Kurs Tengah (Rp)", sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternNumericDotNotZero.c())));
        fs.add(sf(5, null, "Nilai Rupiah", sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternNumericNotZero.c())));

        return f3;

    }

    /**
     * Builds form 0400, securities. Fields are numbered with idx++ rather than literals, so each
     * index is the field's place in the add sequence; inserting one shifts every later index and
     * changes the numbers cited by this method (2, 8, 12, 15, 18) and by form 0100 (0400:12,
     * 0400:17).
     */
    public SubmissionFormat getLBBPRK0400() {
        SubmissionFormat form = new SubmissionFormat(formCodeLBBPRK[18], formNameLBBPRK[18], reportCode, new ArrayList<>(), ".txt", 0, null, true, false, "21|12|17");
        // Maturity (field 5) must fall after the start (field 4) under gt, and field 4 alone is
        // checked with lte.
        form.addSegmentValidations(new DateMatrixSegmentValidation("5|" + Comparation.na + "|" + Comparation.gt + "|4" + "\n" + 4 + "|" + Comparation.lte));
        // Pledged nominal (field 7) may not exceed the nominal in field 6.
        form.addSegmentValidations(new CompareColumnValidation("&selectField=7&leftFieldFormula=7&rightFieldFormula=6&operator=lte&msgError=Nominal yang Dijaminkan|Nominal"));
        // Field 12 = 6 + 9 + 10; fields 9 and 10 accept negatives, so a nominal of 1,000 with
        // premium -20 and cost 5 requires 985.
        form.addSegmentValidations(new CompareColumnValidation("&selectField=12&leftFieldFormula=12&rightFieldFormula=6+9+10&operator=e&msgError=Biaya Perolehan Diamortisasi/Nilai Wajar|Nominal + Diskonto/Premium Belum Diamortisasi + Biaya Transaksi Belum Diamortisasi"));
        List fields = form.getFields();
        // idx starts at 0 so the first add is the flag field, and each later add takes the next
        // number.
        int idx = 0;
        fields.add(sf(idx++, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fields.add(sf(idx++, null, "Sandi Kantor", sv(RequiredCondition.M, 3, 3, DataType.numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(idx++, null, "Klasifikasi", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1009KlasifikasiSuratBerharga)));
        fields.add(sf(idx++, null, "Suku Bunga", sv(RequiredCondition.M, 1, 5, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));
        fields.add(sf(idx++, null, "Jangka Waktu ~ Tanggal Mulai", sv(RequiredCondition.M, 8, 8, DataType.date)));
        fields.add(sf(idx++, null, "Jangka Waktu ~ Tanggal Jatuh Tempo", sv(RequiredCondition.M, 8, 8, DataType.date)));
        fields.add(sf(idx++, null, "Nominal", sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
        fields.add(sf(idx++, null, "Nominal yang Dijaminkan", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        fields.add(sf(idx++, null, "Biaya Perolehan", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        fields.add(sf(idx++, null, "Diskonto/Premium Belum Diamortisasi", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(idx++, null, "Biaya Transaksi Belum Diamortisasi", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        // For classification 1 (field 2) this must equal field 12 minus field 8, so 985 against a
        // cost of 950 requires 35; for classification 2 it must be 0.
        fields.add(sf(idx++, null, "Laba/Rugi Belum Direalisasi", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()))
            .addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=1&operator=e&compareFieldFormula=12-(8)&msgFormula=Biaya Perolehan Diamortisasi/Nilai Wajar - Biaya Perolehan"))
            .addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=2&operator=e&msgFormula=sama dengan 0")));
        fields.add(sf(idx++, null, "Biaya Perolehan Diamortisasi/Nilai Wajar", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        fields.add(sf(idx++, null, "Nomor Surat Berharga", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric)));
        fields.add(sf(idx++, null, "ID Pihak Lawan", sv(RequiredCondition.M, 1, 20, DataType.numeric)));
        fields.add(sf(idx++, null, "Jenis", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1061SandiJenisSuratBerharga)));
        // Quality depends on type in field 15: types 1 or 2 allow only code 1, type 3 allows 1, 3
        // or 5.
        fields.add(sf(idx++, null, "Kualitas", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1102Kualitas))
            .addFieldValidations(new ColumnConditionValidation("fieldCondition=15&trueConditionValue=1|2&operator=e&trueValue=1&msgFormula=hanya dapat diisi sandi 1"))
            .addFieldValidations(new ColumnConditionValidation("fieldCondition=15&trueConditionValue=3&operator=e&trueValue=1|3|5&msgFormula=hanya dapat diisi sandi 1, 3, atau 5")));
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        fields.add(sf(idx++, null, "Lembaga Pemeringkat", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1059LembagaPemeringkat)));
        fields.add(sf(idx++, null, "Peringkat Surat Berharga", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1060PeringkatSuratBerharga)));
        // Rating date is O when field 18, the rating agency, holds 9 and M otherwise.
        fields.add(sf(idx++, null, "Tanggal Pemeringkatan", sv(RequiredCondition.C, 8, 8, DataType.date).confConditionalRequired(new ExistValueConditional("trueCondition=O&falseCondition=M&fieldNumber=18&trueValue=9"))));
        fields.add(sf(idx++, null, "Tanggal Penerbitan", sv(RequiredCondition.M, 8, 8, DataType.date)));
        // Fields 22 to 25 all read field 23 of form 0000 and are M only when it holds 1.
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai Aset Baik", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai Aset Kurang Baik", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai Aset Tidak Baik", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Klasifikasi Aset Keuangan", sv(RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1062KlasifikasiAsetKeuangan).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Jenis CKPN", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1082JenisCKPN)));
        return form;
    }

    /**
     * Builds form 0500, placements with other banks, again numbered with idx++. Indexes cited
     * elsewhere are 10 and 13 (form 0100), 15 (form 0101), and 14 filtered by 8 (form 0900), so
     * adding a field in the middle moves all of them.
     */
    public SubmissionFormat getLBBPRK0500() {
        SubmissionFormat form = new SubmissionFormat(formCodeLBBPRK[19], formNameLBBPRK[19], reportCode, new ArrayList<>(), ".txt", 0, null, true, false, "8|10|13|14|15");
        // Maturity (field 7) after start (field 6) under gt, and field 6 alone under lte.
        form.addSegmentValidations(new DateMatrixSegmentValidation("7|" + Comparation.na + "|" + Comparation.gt + "|6" + "\n" + 6 + "|" + Comparation.lte));
        // Blocked amount (field 11) may not exceed the Jumlah in field 10.
        form.addSegmentValidations(new CompareColumnValidation("&selectField=11&leftFieldFormula=11&rightFieldFormula=10&operator=lte&msgError=Nominal yang Diblokir/Dijaminkan|Jumlah"));
        // Bank code in field 2 may not equal the reporter's own code held in LJKCode.
        form.addSegmentValidations(new CompareColumnValidation("&selectField=2&leftFieldFormula=2&rightFieldFormula="+LJKCode+"&operator=ne&msgError=Sandi Bank|Sandi LJK Pelapor"));
        List fields = form.getFields();
        int idx = 0;
        fields.add(sf(idx++, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fields.add(sf(idx++, null, "Sandi Kantor", sv(RequiredCondition.M, 3, 3, DataType.numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(idx++, null, "Sandi Bank", sv(RequiredCondition.M, 1, 6, DataType.refTable).confReference(ReferenceMetadata.R1034SandiBank)));
        fields.add(sf(idx++, null, "Lokasi Bank", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));
        // Type rule keyed on field 2 with trueConditionValue=6 and lengthCheck=true, operator ne
        // against 10; the message asks for a code other than 10.
        fields.add(sf(idx++, null, "Jenis", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1010JenisPenempatanPadaBankLain)).addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=6&operator=ne&trueValue=10&lengthCheck=true&msgFormula=selain sandi 10")));
        fields.add(sf(idx++, null, "Hubungan dengan Bank", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1011Keterkaitan)));
        fields.add(sf(idx++, null, "Jangka Waktu : Tanggal Mulai", sv(RequiredCondition.M, 8, 8, DataType.date)));
        // MnoValueConditional on field 4: types 30, 35 and 40 make the maturity M, type 10 makes
        // it N, types 20 and 25 make it O.
        fields.add(sf(idx++, null, "Jangka Waktu : Tanggal Jatuh Tempo", sv(RequiredCondition.C, 8, 8, DataType.date).confConditionalRequired(new MnoValueConditional("fieldNumber=4&mandatoryValue=30|35|40&noneValue=10&optionalValue=20|25"))));
        fields.add(sf(idx++, null, "Kualitas", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1012KualitasPenempatanPadaBankLain)));
        fields.add(sf(idx++, null, "Suku Bunga", sv(RequiredCondition.M, 1, 5, DataType.numeric).confRegex(SimpleValidation.patternNumericDot.c())));
        fields.add(sf(idx++, null, "Jumlah", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
        fields.add(sf(idx++, null, "Nominal yang Diblokir/Dijaminkan", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        // Blocking reason is N when field 11 holds 0 and M otherwise; 500 blocked requires a
        // reason.
        fields.add(sf(idx++, null, "Alasan Diblokir", sv(RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1047AlasanDiblokir).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=11&trueValue=0"))));
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        // Accrued interest is N for quality 3 or 5, and the next field, interest in settlement, is
        // N only for quality 1.
        fields.add(sf(idx++, null, "Pendapatan Bunga yang Akan Diterima", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=8&trueValue=3|5"))));
        fields.add(sf(idx++, null, "Pendapatan Bunga dalam Penyelesaian", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=8&trueValue=1"))));
        // TotalLengthConditional makes this M when field 2 is six characters long and N otherwise.
        fields.add(sf(idx++, null, "Status BMPK Individu", sv(RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1048StatusBMPKIndividu).confConditionalRequired(new TotalLengthConditional("fieldNumber=2&lengthValue=6&trueCondition=M&falseCondition=N"))));
        fields.add(sf(idx++, null, "ID Pihak Lawan", sv(RequiredCondition.M, 1, 20, DataType.alfaNumeric)));
        // Fields 18 to 21 follow form 0000 field 23, like the matching columns of forms 0400 and
        // 0600.
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai Aset Baik", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai Aset Kurang Baik", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai Aset Tidak Baik", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Klasifikasi Aset Keuangan", sv(RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1062KlasifikasiAsetKeuangan).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Jenis CKPN", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1082JenisCKPN)));
        return form;
    }

    /**
     * Builds form 0600, loans, with literal field numbers 0 to 57. Form 0100 sums columns 36 to
     * 40, 42 and 43, form 0101 column 45, and form 0900 column 44 filtered by field 16, so those
     * positions are fixed from outside as well.
     */
    public SubmissionFormat getLBBPRK0600(){

        SubmissionFormat lbRKLB05001 = new SubmissionFormat(formCodeLBBPRK[20],formNameLBBPRK[20],reportCode, new ArrayList<>(),".txt",0,null,true, false,"16|36|37|38|39|40|42|43|44|45");
        // Five newline-separated entries: maturity 14 after start 13, 13 under lte, first
        // instalment 15 on or after 13 and on or before 14, and default date 17 on or after 13.
        lbRKLB05001.addSegmentValidations(new DateMatrixSegmentValidation("14|"+ Comparation.na+"|"+Comparation.gt+"|13"+
                "\n13|"+Comparation.lte+
                "\n15|"+Comparation.na+"|"+Comparation.gte+"|13"+
                "\n15|"+Comparation.na+"|"+Comparation.lte+"|14"+
                "\n17|"+Comparation.na+"|"+Comparation.gte+"|13"));
        // Bank code in field 23 may not equal the reporter's own LJKCode.
        lbRKLB05001.addSegmentValidations(new CompareColumnValidation("&selectField=23&leftFieldFormula=23&rightFieldFormula="+LJKCode+"&operator=ne&msgError=Sandi Bank|Sandi LJK Pelapor"));
        // Fields 33, 20, 35 and 36 are each held to at most the original limit in field 34.
        lbRKLB05001.addSegmentValidations(new CompareColumnValidation("&selectField=33&leftFieldFormula=33&rightFieldFormula=34&operator=lte&msgError=Kelonggaran tarik|Plafon ~ Awal"));
        lbRKLB05001.addSegmentValidations(new CompareColumnValidation("&selectField=20&leftFieldFormula=20&rightFieldFormula=34&operator=lte&msgError=Nominal Tunggakan Pokok|Plafon ~ Awal"));
        lbRKLB05001.addSegmentValidations(new CompareColumnValidation("&selectField=35&leftFieldFormula=35&rightFieldFormula=34&operator=lte&msgError=Plafon ~ Efektif|Plafon ~ Awal"));
        lbRKLB05001.addSegmentValidations(new CompareColumnValidation("&selectField=36&leftFieldFormula=36&rightFieldFormula=34&operator=lte&msgError=Baki Debet|Plafon ~ Awal"));
        // Net balance 41 = 36 - 37 + 38 - 39 - 40; 1,000 balance, 10 fees, 5 cost and no
        // restructuring items give 995.
        lbRKLB05001.addSegmentValidations(new CompareColumnValidation("&selectField=41&leftFieldFormula=41&rightFieldFormula=36-(37)+38-(39)-(40)&operator=e&msgError=Baki Debet Neto|Baki Debet - Provisi Belum Diamortisasi + Biaya Transkasi Belum Diamortisasi - Pendapatan Bunga Ditangguhkan Dalam Rangka Restrukturisasi - Cadangan Kerugian Restrukturisasi"));
        // ExistConditionalWithPeriod takes a selected field, a start and end period, one or two
        // field conditions and requirement settings for IN and OUT. Here field 44 gets OC with
        // field 45 named in OptionalConditionField for quality 1 or 2 and status 20, 21 or 22.
        lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=44&startPeriod=20200430&endPeriode=20220331&fieldCondition1st=16&conditionValue1st=1|2&fieldCondition2nd=7&conditionValue2nd=20|21|22&requiredConditionIN=OC&OptionalConditionField=45"));
        // For quality 1 or 2 with status 10, field 44 is M under the IN setting.
        lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=44&startPeriod=20200430&endPeriode=20220331&fieldCondition1st=16&conditionValue1st=1|2&fieldCondition2nd=7&conditionValue2nd=10&requiredConditionIN=M"));
        lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=44&startPeriod=20200430&endPeriode=20220331&fieldCondition1st=16&conditionValue1st=1|2&requiredConditionOUT=M"));
        // Quality 3, 4 or 5 makes field 44 N under both the IN and OUT settings.
        lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=44&startPeriod=20200430&endPeriode=20220331&fieldCondition1st=16&conditionValue1st=3|4|5&requiredConditionIN=N&requiredConditionOUT=N"));
        // Field 45 uses its own, different end period; for quality 1 or 2 it is N, and the rules
        // below make it M for quality 3, 4 or 5.
        lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=45&startPeriod=20200430&endPeriode=20240331&fieldCondition1st=16&conditionValue1st=1|2&fieldCondition2nd=7&conditionValue2nd=10&requiredConditionIN=N"));
        lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=45&startPeriod=20200430&endPeriode=20240331&fieldCondition1st=16&conditionValue1st=1|2&requiredConditionOUT=N"));
                lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=45&startPeriod=20200430&endPeriode=20240331&fieldCondition1st=16&conditionValue1st=3|4|5&requiredConditionIN=M&requiredConditionOUT=M"));
        List submissionFields = lbRKLB05001.getFields();
        submissionFields.add(sf(0,null,"Flag Detail",sv(RequiredCondition.M,3,3,DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf(1,null,"Sandi Kantor",sv(RequiredCondition.M,3,3,DataType.numeric)).addFieldValidations(new OfficeCodeChecker()));
        submissionFields.add(sf(2,null,"ID Pihak Lawan",sv(RequiredCondition.M,1,20,DataType.alfaNumeric)));
        submissionFields.add(sf(3,null,"No. Identitas",sv(RequiredCondition.M,1,25,DataType.alfaNumeric)));
        // Loan group code is N when field 9 holds 11 or 12 and O otherwise.
        submissionFields.add(sf(4,null,"Kode Kelompok Kredit",sv(RequiredCondition.C,1,15,DataType.alfaNumeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=O&fieldNumber=9&trueValue=11|12"))));
        // Account number unique within the form.
        submissionFields.add(sf(5,null,"No. Rekening",sv(RequiredCondition.M,1,25,DataType.alfaNumeric)).confUnique(UniqueType.U));
        submissionFields.add(sf(6,null,"Jenis",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1013JenisKredit)));
        submissionFields.add(sf(7,null,"Status Restrukturisasi",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1014StatusRestrukturisasi)));
        submissionFields.add(sf(8,null,"Jenis Penggunaan",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1015JenisPenggunaan)));
        submissionFields.add(sf(9,null,"Hubungan dengan Bank",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1016KeterkaitanKredit)));
        submissionFields.add(sf(10,null,"Sumber Dana Pelunasan",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1017SumberDanaPelunasan)));
        submissionFields.add(sf(11,null,"Periode Pembayaran ~ Pokok",sv(RequiredCondition.M,1,1,DataType.refTable).confReference(ReferenceMetadata.R1018PeriodePembayaran)));
        submissionFields.add(sf(12,null,"Periode Pembayaran ~ Bunga",sv(RequiredCondition.M,1,1,DataType.refTable).confReference(ReferenceMetadata.R1018PeriodePembayaran)));
        submissionFields.add(sf(13,null,"Jangka Waktu ~ Tanggal Mulai",sv(RequiredCondition.M,8,8,DataType.date)));
        submissionFields.add(sf(14,null,"Jangka Waktu ~ Tanggal Jatuh Tempo",sv(RequiredCondition.M,8,8,DataType.date)));
        // First instalment date is N when field 11, the principal payment period, holds 7 or 8,
        // and M otherwise.
        submissionFields.add(sf(15,null,"Angsuran Pokok Pertama",sv(RequiredCondition.C,8,8,DataType.date).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=11&trueValue=7|8"))));
        submissionFields.add(sf(16,null,"Kualitas",sv(RequiredCondition.M,1,1,DataType.refTable).confReference(ReferenceMetadata.R1019Kualitas)));
        // Default start date is M only for quality 5.
        submissionFields.add(sf(17,null,"Tanggal Mulai Macet",sv(RequiredCondition.C,8,8,DataType.date).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=16&trueValue=5"))));
        submissionFields.add(sf(18,null,"Jumlah Hari ~ Pokok",sv(RequiredCondition.M,1,4,DataType.numeric)));
        submissionFields.add(sf(19,null,"Jumlah Hari ~ Bunga",sv(RequiredCondition.M,1,4,DataType.numeric)));
        submissionFields.add(sf(20,null,"Nominal Tunggakan ~ Pokok",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(21,null,"Nominal Tunggakan ~ Bunga",sv(RequiredCondition.M,1,15,DataType.numeric)));
        // Debtor group may not be 001, 880, 890 or 000; the trigger is field 0 = D01, so every row
        // is checked.
        submissionFields.add(sf(22,null,"Jenis Debitur",sv(RequiredCondition.M,3,3,DataType.refTable).confReference(ReferenceMetadata.R1036SandiPihakLawan)).addFieldValidations(new ColumnConditionValidation("fieldCondition=0&trueConditionValue=D01&operator=ne&trueValue=001|880|890|000&msgFormula=selain sandi 001 / 880 / 890 / 000")));
        // Bank code is M for debtor groups 600, 601, 700 and 901; group 600 needs six characters
        // starting with 60.
        submissionFields.add(sf(23,null,"Sandi Bank",sv(RequiredCondition.C,1,6,DataType.refTable).confReference(ReferenceMetadata.R1034SandiBank).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=22&trueValue=600|601|700|901"))).addFieldValidations(new ColumnConditionValidation("fieldCondition=22&trueConditionValue=600&operator=e&lengthTrueValue=6&subTrueValue=60&msgFormula=diisi dengan Sandi BPR")));
        // Sector depends on field 8, the use type: 10 or 20 excludes the listed codes, 31 or 32
        // limits it to the first seven, 35 to four and 39 to fourteen.
        submissionFields.add(sf(24,null,"Sektor Ekonomi",sv(RequiredCondition.M,1,6,DataType.refTable).confReference(ReferenceMetadata.R1037SandiSektorEkonomi)).addFieldValidations(new ColumnConditionValidation("fieldCondition=8&trueConditionValue=10|20&operator=ne&trueValue=001110|001120|001130|001210|001220|001230|001300|002100|002200|002300|002900|003100|003200|003300|003900|004120|004130|004140|004150|004160|004170|004180|004190|004900|009000&msgFormula=diisi selain sandi 001110 s/d 009000"))
                                                                                                             .addFieldValidations(new ColumnConditionValidation("fieldCondition=8&trueConditionValue=31|32&operator=e&trueValue=001110|001120|001130|001210|001220|001230|001300&msgFormula=diisi sandi 001110 s/d 001300"))
                                                                                                             .addFieldValidations(new ColumnConditionValidation("fieldCondition=8&trueConditionValue=35&operator=e&trueValue=002100|002200|002300|002900&msgFormula=diisi sandi 002100 s/d 002900"))
                                                                                                             .addFieldValidations(new ColumnConditionValidation("fieldCondition=8&trueConditionValue=39&operator=e&trueValue=003100|003200|003300|003900|004120|004130|004140|004150|004160|004170|004180|004190|004900|009000&msgFormula=diisi sandi 003100 s/d 009000")));
        submissionFields.add(sf(25,null,"Kategori Usaha",sv(RequiredCondition.M,1,1,DataType.refTable).confReference(ReferenceMetadata.R1020KategoriUsaha)));
        submissionFields.add(sf(26,null,"Lokasi Penggunaan",sv(RequiredCondition.M,4,4,DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));
        submissionFields.add(sf(27,null,"Suku Bunga ~ Persentase",sv(RequiredCondition.M,1,6,DataType.alfaNumeric).confRegex(SimpleValidation.patternNumericDot.c())));
        submissionFields.add(sf(28,null,"Suku Bunga ~ Cara Perhitungan",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1021CaraPerhitunganSukuBunga)));
        // Guarantor group must be 880 when the debtor group is 874, and may never be 001.
        submissionFields.add(sf(29,null,"Penjamin ~ Golongan Penjamin",sv(RequiredCondition.M,3,3,DataType.refTable).confReference(ReferenceMetadata.R1036SandiPihakLawan)).addFieldValidations(new ColumnConditionValidation("fieldCondition=22&trueConditionValue=874&operator=e&trueValue=880&msgFormula=diisi sandi 880")).addFieldValidations(new ColumnConditionValidation("fieldCondition=0&trueConditionValue=D01&operator=ne&trueValue=001&msgFormula=diisi selain sandi 001")));
        // Guaranteed share is N when field 29 holds 000, M otherwise, not zero, at most 100 with
        // 100 itself allowed.
        submissionFields.add(sf(30,null,"Penjamin ~ Bagian yang Dijamin",sv(RequiredCondition.C,1,6,DataType.numeric).confRegex(SimpleValidation.patternNumericDotNotZero.c()).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=29&trueValue=000"))).addFieldValidations(new MinMaxFieldValidation("maxValue=100&maxEqual=true")));
        submissionFields.add(sf(31,null,"Nilai Agunan yang Diperhitungkan untuk PPAP ~ Likuid",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(32,null,"Nilai Agunan yang Diperhitungkan untuk PPAP ~ Non Likuid",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(33,null,"Kelonggaran tarik",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(34,null,"Plafon ~ Awal",sv(RequiredCondition.M,1,15,DataType.numeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
        submissionFields.add(sf(35,null,"Plafon ~ Efektif",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(36,null,"Baki Debet",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(37,null,"Provisi Belum Diamortisasi",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(38,null,"Biaya Transkasi Belum Diamortisasi",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(39,null,"Pendapatan Bunga Ditangguhkan Dalam Rangka Restrukturisasi",sv(RequiredCondition.M,1,15,DataType.numeric)));
        // Restructuring reserve, like field 43, is N when field 7 holds 10 and M otherwise.
        submissionFields.add(sf(40,null,"Cadangan Kerugian Restrukturisasi",sv(RequiredCondition.C,1,15,DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=7&trueValue=10"))));
        submissionFields.add(sf(41,null,"Baki Debet Neto",sv(RequiredCondition.M,1,15,DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif)));
        submissionFields.add(sf(42,null,"CKPN ~ Yang Telah Dibentuk",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(43,null,"CKPN ~ Kelebihan CKPN Dalam Rangka Restrukturisasi",sv(RequiredCondition.C,1,15,DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=7&trueValue=10"))));
        submissionFields.add(sf(44,null,"Pendapatan Bunga Yang Akan Diterima",sv(RequiredCondition.O,1,15,DataType.numeric)));
        submissionFields.add(sf(45,null,"Pendapatan Bunga Dalam Penyelesaian",sv(RequiredCondition.O,1,15,DataType.numeric)));
        submissionFields.add(sf(46,null,"Status BMPK",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1038StatusBMPK)));
        submissionFields.add(sf(47,null,"Sifat Kredit",sv(RequiredCondition.M,1,1,DataType.refTable).confReference(ReferenceMetadata.R1064SifatPiutang)));
        submissionFields.add(sf(48,null,"Kredit Program Pemerintah",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1065JenisKreditProgram)));
        submissionFields.add(sf(49,null,"Sektor Kredit Usaha Rakyat",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1066SektorKreditUsahaRakyat)));
        submissionFields.add(sf(50,null,"Tanggal Akad Awal",sv(RequiredCondition.M,8,8,DataType.date)));
        submissionFields.add(sf(51,null,"Tanggal Akad Akhir",sv(RequiredCondition.M,8,8,DataType.date)));
        // LPBBTI code is M only when field 6, the loan type, holds 05.
        submissionFields.add(sf(52,null,"Sandi LPBBTI",sv(RequiredCondition.C,1,15,DataType.refTable).confReference(ReferenceMetadata.R1067SandiFintechP2PL).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=6&trueValue=05"))));
        // Fields 53 to 56 follow form 0000 field 23.
        submissionFields.add(sf(53,null,"Cadangan Kerugian Penurunan Nilai Aset Baik",sv(RequiredCondition.C,1,15,DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        submissionFields.add(sf(54,null,"Cadangan Kerugian Penurunan Nilai Aset Kurang Baik",sv(RequiredCondition.C,1,15,DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        submissionFields.add(sf(55,null,"Cadangan Kerugian Penurunan Nilai Aset Tidak Baik",sv(RequiredCondition.C,1,15,DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        submissionFields.add(sf(56,null,"Klasifikasi Aset Keuangan",sv(RequiredCondition.C,1,1,DataType.refTable).confReference(ReferenceMetadata.R1062KlasifikasiAsetKeuangan).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        submissionFields.add(sf(57,null,"Jenis CKPN",sv(RequiredCondition.M,1,1,DataType.refTable).confReference(ReferenceMetadata.R1082JenisCKPN)));
        return lbRKLB05001;
    }

    // Builders for the LBBPRK report formats from form 06.01 through form 10.00,
    // which define their fields and validations.
    public SubmissionFormat getLBBPRK0601() {
        // Builds form 0601, collateral, using the statically imported short names M, C, numeric,
        // refTable and the patterns in place of the qualified constants used by earlier builders.
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[21], formNameLBBPRK[21], reportCode, new ArrayList<>(), ".txt",
                0, null);

        // Register number and account number, field indexes 2 and 3, unique together, so one
        // collateral may back several accounts.
        model.addUniqueCombineFields(new UniqueCombineField("Kolom 3 'Kode Register/Nomor Agunan' & Kolom 4 'No. Rekening'", new int[]{2, 3}));
        // Pledged value (6) may not exceed the assessed nominal (7), and fields 10 and 11 may not
        // exceed field 6; 800 pledged on an asset valued at 1,000 caps both at 800.
        model.addSegmentValidations(new CompareColumnValidation("&selectField=6&leftFieldFormula=6&rightFieldFormula=7&operator=lte&msgError=Nilai yang Diagunkan|Nilai Agunan ~ Nominal"));
        model.addSegmentValidations(new CompareColumnValidation("&selectField=10&leftFieldFormula=10&rightFieldFormula=6&operator=lte&msgError=Nilai yang " +
                "Diperhitungkan PPAP ~ Likuid|Nilai yang Diagunkan"));
        model.addSegmentValidations(new CompareColumnValidation("&selectField=11&leftFieldFormula=11&rightFieldFormula=6&operator=lte&msgError=Nilai yang " +
                "Diperhitungkan PPAP ~ Non Likuid|Nilai yang Diagunkan"));

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null, "Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"Kode Register/Nomor Agunan",
                sv(M, 1, 30, alfaNumeric)));
        fields.add(sf(3, null,"No. Rekening",
                sv(M, 1, 25, alfaNumeric)));
        fields.add(sf(4, null,"Jenis Agunan",
                sv(M, 3, 3, refTable)
                        .confReference(ReferenceMetadata.R1001JenisAgunan)));
        fields.add(sf(5, null,"Alamat Agunan",
                sv(M, 1, 150, alfaNumeric)
                        .confRegex(patternLJKAddress.c())));
        fields.add(sf(6, null,"Nilai yang Diagunkan",
                sv(M, 1, 15, numeric)
                        .confRegex(patternNumericNotZero.c())));
        fields.add(sf(7, null,"Nilai Agunan ~ Nominal",
                sv(M, 1, 15, numeric)
                        .confRegex(patternNumericNotZero.c())));
        fields.add(sf(8, null,"Nilai Agunan ~ Penilai",
                sv(M, 1, 1, refTable)
                        .confReference(ReferenceMetadata.R1006PihakPenilai)));
        fields.add(sf(9, null,"Nilai Agunan ~ Tanggal Penilaian Terakhir",
                sv(M, 8, 8, date)));
        // Field 10 is M for collateral types 101, 102 or 103, and field 11 below for the 2xx types
        // listed.
        fields.add(sf(10, null,"Nilai yang diperhitungkan untuk PPKA",
                sv(C, 1, 15, numeric)
                        .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=4&trueValue=101|102|103"))));
        fields.add(sf(11, null,"Nilai yang Diperhitungkan untuk PPAP ~ Non Likuid",
                sv(C, 1, 15, numeric)
                        .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=4&trueValue=201|202|203|204|205|206|207|208|209|210|211|212|213|214|215|299"))));

        return model;
    }

    /**
     * Builds form 0602, syndicated loans, from index 45, with no format-level rules.
     */
    public SubmissionFormat getLBBPRK0602() {
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[45], formNameLBBPRK[45], reportCode, new ArrayList<>(), ".txt",
                0, null);

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null,"Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"ID Pihak Lawan",
                sv(M, 1, 20, alfaNumeric)));
        fields.add(sf(3, null,"No. Identitas",
                sv(M, 1, 25, alfaNumeric)));
        // Account number is M when field 12 holds 1 and N otherwise.
        fields.add(sf(4, null,"No. Rekening",
                sv(C, 1, 25, alfaNumeric)
                        .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=12&trueValue=1"))));
        fields.add(sf(5, null,"Jumlah Pendanaan Sindikasi ~ Plafon",
                sv(M, 1, 15, numeric)));
        fields.add(sf(6, null,"Jumlah Pendanaan Sindikasi ~ Baki Debet",
                sv(M, 1, 15, numeric)));
        fields.add(sf(7, null,"Bagian Pendanaan ~ Plafon",
                sv(M, 1, 15, numeric)));
        fields.add(sf(8, null,"Bagian Pendanaan ~ Baki Debet",
                sv(M, 1, 15, numeric)));
        fields.add(sf(9, null,"Sandi Bank Peserta Sindikasi",
                sv(M, 1, 6, refTable)
                        .confReference(ReferenceMetadata.R1034SandiBank)));
        fields.add(sf(10, null,"Status Kepesertaan",
                sv(M, 1, 1, refTable)
                        .confReference(ReferenceMetadata.R1084StatusKepesertaan)));
        fields.add(sf(11, null,"Nomor Perjanjian Kredit Sindikasi",
                sv(M, 1, 50, alfaNumeric)));
        fields.add(sf(12, null,"Pendanaan di Bank Pelapor",
                sv(M, 1, 1, refTable)
                        .confReference(ReferenceMetadata.R9202YT)));
        fields.add(sf(13, null,"Kualitas",
                sv(M, 1, 1, refTable)
                        .confReference(ReferenceMetadata.R1019Kualitas)));
        fields.add(sf(14, null,"Nominal Tunggakan ~ Pokok",
                sv(M, 1, 15, numeric)));
        fields.add(sf(15, null,"Nominal Tunggakan ~ Bunga",
                sv(M, 1, 15, numeric)));
        fields.add(sf(16, null,"Hari Tunggakan ~ Pokok",
                sv(M, 1, 4, numeric)));
        fields.add(sf(17, null,"Hari Tunggakan ~ Bunga",
                sv(M, 1, 4, numeric)));

        return model;
    }

    /**
     * Builds form 0700, repossessed collateral, whose column 7 form 0100 compares with pos
     * 1201000000.
     */
    public SubmissionFormat getLBBPRK0700() {
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[22], formNameLBBPRK[22], reportCode, new ArrayList<>(), ".txt",
                0, null, true, false, "7");

        // Takeover date (field 4) checked with lte alone.
        model.addSegmentValidations(new DateMatrixSegmentValidation("4" + "|" + Comparation.lte));
        // Initial value (5) must be at least Jumlah (7), and impairment (6) at most field 5.
        model.addSegmentValidations(new CompareColumnValidation("&selectField=5&leftFieldFormula=5&rightFieldFormula=7&operator=gte&msgError=Nilai " +
                "Pengakuan Awal|Jumlah"));
        model.addSegmentValidations(new CompareColumnValidation("&selectField=6&leftFieldFormula=6&rightFieldFormula=5&operator=lte&msgError=Akumulasi Kerugian Penurunan Nilai|Nilai Pengakuan Awal"));

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null,"Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"Jenis Agunan",
                sv(M, 2, 2, refTable)
                        .confReference(ReferenceMetadata.R1002JenisAgunanDiambilAlih)));
        fields.add(sf(3, null,"Alamat Agunan",
                sv(M, 1, 150, alfaNumeric)
                        .confRegex(patternLJKAddress.c())));
        fields.add(sf(4, null,"Tanggal Pengambilalihan",
                sv(M, 8, 8, date)));
        fields.add(sf(5, null,"Nilai Pengakuan Awal",
                sv(M, 1, 15, numeric)
                        .confRegex(patternNumericNotZero.c())));
        fields.add(sf(6, null,"Akumulasi Kerugian Penurunan Nilai",
                sv(M, 1, 15, numeric)));
        fields.add(sf(7, null,"Jumlah",
                sv(M, 1, 15, numeric)
                        .confRegex(patternNumericNotZero.c())));
        fields.add(sf(8, null,"Nilai Bersih yang Dapat Direalisasikan",
                sv(M, 1, 15, numeric)
                        .confRegex(patternNumericNotZero.c())));

        return model;
    }

    /**
     * Builds form 0800, fixed and intangible assets; form 0100 sums columns 5, 6 and 7 split by
     * the asset type in field 2.
     */
    public SubmissionFormat getLBBPRK0800() {
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[23], formNameLBBPRK[23], reportCode, new ArrayList<>(), ".txt",
                0, null, true, false, "2|5|6|7");

        // Carrying value 8 = 5 - 6 - 7; cost 1,000, depreciation 300 and impairment 50 give 650.
        model.addSegmentValidations(new CompareColumnValidation("&selectField=8&leftFieldFormula=8&rightFieldFormula=5-(6)-(7)&operator=e&msgError=Nilai " +
                "Tercatat|Biaya Perolehan dikurangi Akumulasi Penyusutan/Amortisasi dikurangi Akumulasi Kerugian Penurunan Nilai"));

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null,"Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"Jenis Aset",
                sv(M, 3, 3, refTable)
                        .confReference(ReferenceMetadata.R1004JenisAsetTetapInventarisDanAsetTidakBerwujud)));
        fields.add(sf(3, null,"Sumber Perolehan",
                sv(M, 2, 2, refTable)
                        .confReference(ReferenceMetadata.R1005SumberPerolehanAsetTetapInventarisDanAsetTidakBerwujud)));
        fields.add(sf(4, null,"Status Aset",
                sv(M, 1, 1, refTable)
                        .confReference(ReferenceMetadata.R1046StatusAsetTetapInventarisDanAsetTidakBerwujud)));
        fields.add(sf(5, null,"Biaya Perolehan",
                sv(M, 1, 15, numeric)));
        fields.add(sf(6, null,"Akumulasi Penyusutan/Amortisasi",
                sv(M, 1, 15, numeric)));
        fields.add(sf(7, null,"Akumulasi Kerugian Penurunan Nilai",
                sv(M, 1, 15, numeric)));
        fields.add(sf(8, null,"Nilai Tercatat",
                sv(M, 1, 15, numeric)));
        fields.add(sf(9, null,"Metode Pengukuran",
                sv(M, 1, 1, refTable)
                        .confReference(ReferenceMetadata.R1083MetodePengukuran)));


        return model;
    }

    /**
     * Builds form 0900, other asset details, with office, pos code and amount, office and code
     * unique together.
     */
    public SubmissionFormat getLBBPRK0900() {
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[24], formNameLBBPRK[24], reportCode, new ArrayList<>(), ".txt",
                9, null, true, true, "3");

        // Pos 1299010100 must equal form 0500 column 14 over rows whose field 8, quality, is 1.
        model.addSegmentValidations(new ComparePosValidation("&selectField=3&selectPosCode=1299010100&leftFormula=1299010100:3&rightFormula=0500:14&rightFieldCondition=8&rightFieldValue=1&operator=e&msgError=Pos Pendapatan Bunga yang Akan Diterima Penempatan pada Bank Lain (1299010100)|penjumlahan Kolom Pendapatan Bunga yang Akan Diterima untuk sandi Kualitas 1 Form 05.00"));
        // Pos 1299010200 must equal form 0600 column 44 over rows with quality 1 or 2 in field 16.
        model.addSegmentValidations(new ComparePosValidation("&selectField=3&selectPosCode=1299010200&leftFormula=1299010200:3&rightFormula=0600:44&rightFieldCondition=16&rightFieldValue=1|2&operator=e&msgError=Pos Pendapatan Bunga yang Akan Diterima Kredit yang Diberikan (1299010200)|penjumlahan Kolom Pendapatan Bunga yang Akan Diterima untuk sandi Kualitas 1,2 Form 06.00"));
        model.addUniqueCombineFields(new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'", new int[]{1, 2}));

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null,"Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"Sandi",
                sv(M, 10, 10, refTable)
                        .confReference(ReferenceMetadata.R1042PosRincianAsetLainnya)));
        // AsetLiabilitasOther on the amount names pos 1299990000, the code that form 0901 totals
        // against.
        fields.add(sf(3, null,"Jumlah",
                sv(M, 1, 15, numeric))
                .addFieldValidations(new AsetLiabilitasOther("selectPosCode=1299990000")));

        return model;
    }

    /**
     * Builds form 0901, the free-text breakdown behind pos 1299990000.
     */
    public SubmissionFormat getLBBPRK0901() {
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[25], formNameLBBPRK[25], reportCode, new ArrayList<>(), ".txt",
                0, null, true, false, "3");

        // The sum of Jumlah in this form is compared with pos 1299990000 of form 0900, with
        // officeCodeErrorChecker=true.
        model.addSegmentValidations(new ComparePosValidation("&selectField=3&leftFormula=0901&rightFormula=1299990000&operator=e&officeCodeErrorChecker=true&msgError=penjumlahan Kolom Jumlah|Pos Lainnya (1299990000) Form 09.00"));

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null,"Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"Uraian",
                sv(M, 1, 30, alfaNumeric)
                        .confRegex(patternLJKAddress.c())));
        fields.add(sf(3, null,"Jumlah",
                sv(M, 1, 15, numeric)));

        return model;
    }

    /**
     * Builds form 1000 with no format-level rules; only the office and pos pair is unique.
     */
    public SubmissionFormat getLBBPRK1000() {
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[26], formNameLBBPRK[26], reportCode, new ArrayList<>(), ".txt",
                8, null, true, true, "3");

        model.addUniqueCombineFields(new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'", new int[]{1, 2}));

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null,"Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"Sandi Pos",
                sv(M, 10, 10, refTable)
                        .confReference(ReferenceMetadata.R1043PosRincianLiabilitasSegera)));
        fields.add(sf(3, null,"Jumlah",
                sv(M, 1, 15, numeric)));


        return model;
    }

    /**
     * Builds form 1100, savings; form 0100 sums columns 11 and 14.
     */
    public SubmissionFormat getLBBPRK1100() {

        SubmissionFormat q = new SubmissionFormat(formCodeLBBPRK[27],
                formNameLBBPRK[27], reportCode, new ArrayList<>(), ".txt", 0, null, true, false, "11|14");

        // Maturity 9 after start 8 under gt, and 8 under lte.
        q.addSegmentValidations(new DateMatrixSegmentValidation("9|" + na + "|" + gt + "|" + 8 + "\n" + 8 + "|" + lte));
        q.addSegmentValidations(new CompareColumnValidation("&selectField=14&leftFieldFormula=14&rightFieldFormula=11&operator=lte&msgError=Biaya Transaksi Belum Diamortisasi|Nominal"));
        q.addSegmentValidations(new CompareColumnValidation("&selectField=12&leftFieldFormula=12&rightFieldFormula=11&operator=lte&msgError=Nominal yang Diblokir/Dijaminkan|Nominal"));
        // Jumlah 15 = 11 - 14; 2,000 nominal and 20 cost give 1,980.
        q.addSegmentValidations(new CompareColumnValidation("&selectField=15&leftFieldFormula=15&rightFieldFormula=11-(14)&operator=e&msgError=Jumlah|Nominal - Biaya Transaksi Belum Diamortisasi"));

        List fields = q.getFields();

        fields.add(sf(0, null, "Flag Detail", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        fields.add(sf(1, null, "Sandi Kantor", sv(M, 3, 3, numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null, "Nomor CIF", sv(M, 1, 20, alfaNumeric)));
        fields.add(sf(3, null, "Nomor Rekening", sv(M, 1, 25, alfaNumeric)).confUnique(U));
        fields.add(sf(4, null, "Jenis", sv(M, 2, 2, refTable).confReference(R1008JenisTabungan)));
        fields.add(sf(5, null, "Hubungan dengan Bank", sv(M, 2, 2, refTable).confReference(R1011Keterkaitan)));
        // Customer group may not be any of nine codes; the D01 trigger applies on every row.
        fields.add(sf(6, null, "Golongan Nasabah",
                sv(M, 3, 3, refTable).confReference(R1036SandiPihakLawan))
                .addFieldValidations(new ColumnConditionValidation(
                        "fieldCondition=0&trueConditionValue=D01&operator=ne&trueValue=001|880|890|000|600|601|700|701|901&msgFormula=selain sandi 001 / 880 / 890 / 000 / 600 / 601 / 700 / 701 / 901")));
        fields.add(sf(7, null, "Lokasi Nasabah", sv(M, 4, 4, refTable).confReference(R1003NamaProvinsiKabupatenKota)));
        fields.add(sf(8, null, "Jangka Waktu ~ Tanggal Mulai", sv(M, 8, 8, date)));
        // Maturity is M for savings type 20 and N otherwise.
        fields.add(sf(9, null, "Jangka Waktu ~ Tanggal Jatuh Tempo",
                sv(C, 8, 8, date).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=4&trueValue=20"))));
        fields.add(sf(10, null, "Suku Bunga",
                sv(M, 1, 5, numeric).confRegex(patternNumericDot.c())));
        fields.add(sf(11, null, "Nominal",
                sv(M, 1, 15, numeric).confRegex(patternNumericNotZero.c())));
        fields.add(sf(12, null, "Nominal yang Diblokir/Dijaminkan",
                sv(M, 1, 15, numeric)));
        // Blocking reason is N when field 12 holds 0.
        fields.add(sf(13, null, "Alasan Diblokir", sv(C, 2, 2, refTable).confReference(R1047AlasanDiblokir).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=12&trueValue=0"))));
        fields.add(sf(14, null, "Biaya Transaksi Belum Diamortisasi", sv(M, 1, 15, numeric)));
        fields.add(sf(15, null, "Jumlah",
                sv(M, 1, 15, numeric).confRegex(patternNumericNotZero.c())));
        fields.add(sf(16, null, "Nomor Identitas", sv(M, 1, 25, alfaNumeric)));
        fields.add(sf(17, null, "Jenis PEP", sv(M, 1, 1, refTable).confReference(R1068JenisPEP)));
        fields.add(sf(18, null, "Risiko Nasabah", sv(M, 1, 1, refTable).confReference(R1069RisikoNasabah)));
        fields.add(sf(19, null, "Status Data", sv(M, 1, 1, refTable).confReference(R1070StatusData)));

        return q;
    }

    /**
     * Builds form 1200, deposits; form 0100 sums columns 10 and 13.
     */
    public SubmissionFormat getLBBPRK1200() {
        SubmissionFormat q = new SubmissionFormat(formCodeLBBPRK[28],
                formNameLBBPRK[28], reportCode, new ArrayList<>(), ".txt", 0, null, true, false, "10|13");

        q.addSegmentValidations(new DateMatrixSegmentValidation("8|" + na + "|" + gt + "|" + 7 + "\n" + 7 + "|" + lte));
        q.addSegmentValidations(new CompareColumnValidation("&selectField=13&leftFieldFormula=13&rightFieldFormula=10&operator=lte&msgError=Biaya Transaksi Belum Diamortisasi|Nominal"));
        q.addSegmentValidations(new CompareColumnValidation("&selectField=11&leftFieldFormula=11&rightFieldFormula=10&operator=lte&msgError=Nominal yang Diblokir/Dijaminkan|Nominal"));
        q.addSegmentValidations(new CompareColumnValidation("&selectField=14&leftFieldFormula=14&rightFieldFormula=10-(13)&operator=e&msgError=Jumlah|Nominal - Biaya Transaksi Belum Diamortisasi"));

        List fields = q.getFields();

        fields.add(sf(0, null, "Flag Detail", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        fields.add(sf(1, null, "Sandi Kantor", sv(M, 3, 3, numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null, "Nomor CIF", sv(M, 1, 20, alfaNumeric)));
        fields.add(sf(3, null, "Nomor Rekening", sv(M, 1, 25, alfaNumeric)).confUnique(U));
        fields.add(sf(4, null, "Hubungan dengan Bank", sv(M, 2, 2, refTable).confReference(R1011Keterkaitan)));
        fields.add(sf(5, null, "Golongan Nasabah", sv(M, 3, 3, refTable).confReference(R1036SandiPihakLawan))
                .addFieldValidations(new ColumnConditionValidation(
                        "fieldCondition=0&trueConditionValue=D01&operator=ne&trueValue=001|880|890|000|600|601|700|701|901&msgFormula=selain sandi 001 / 880 / 890 / 000 / 600 / 601 / 700 / 701 / 901")));
        fields.add(sf(6, null, "Lokasi Nasabah", sv(M, 4, 4, refTable).confReference(R1003NamaProvinsiKabupatenKota)));
        fields.add(sf(7, null, "Jangka Waktu ~ Tanggal Mulai", sv(M, 8, 8, date)));
        fields.add(sf(8, null, "Jangka Waktu ~ Tanggal Jatuh Tempo", sv(M, 8, 8, date)));
        // Rate must exceed 0 when field 12 holds 02 or 99, and equal 0.00 when it holds 01.
        fields.add(sf(9, null, "Suku Bunga",
                sv(M, 1, 5, numeric).confRegex(patternNumericDot.c()))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=12&trueConditionValue=02|99&operator=gt&trueValue=0&msgFormula=lebih besar dari 0"))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=12&trueConditionValue=01&operator=e&trueValue=0.00&msgFormula=sama dengan 0.00")));
        fields.add(sf(10, null, "Nominal",
                sv(M, 1, 15, numeric).confRegex(patternNumericNotZero.c())));
        fields.add(sf(11, null, "Nominal yang Diblokir/Dijaminkan",
                sv(M, 1, 15, numeric)));
        // Blocking reason is N when field 11 holds 0 and M otherwise.
        fields.add(sf(12, null, "Alasan Diblokir", sv(C, 2, 2, refTable).confReference(R1047AlasanDiblokir).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=11&trueValue=0"))));
        fields.add(sf(13, null, "Biaya Transaksi Belum Diamortisasi", sv(M, 1, 15, numeric)));
        fields.add(sf(14, null, "Jumlah",
                sv(M, 1, 15, numeric).confRegex(patternNumericNotZero.c())));
        fields.add(sf(15, null, "Nomor Identitas", sv(M, 1, 25, alfaNumeric)));
        fields.add(sf(16, null, "Jenis PEP", sv(M, 1, 1, refTable).confReference(R1068JenisPEP)));
        fields.add(sf(17, null, "Risiko Nasabah", sv(M, 1, 1, refTable).confReference(R1069RisikoNasabah)));
        fields.add(sf(18, null, "Status Data", sv(M, 1, 1, refTable).confReference(R1070StatusData)));

        return q;
    }

    /**
     * Builds form 1300, funds from other banks; form 0100 sums columns 12 and 15.
     */
    public SubmissionFormat getLBBPRK1300() {
        SubmissionFormat q = new SubmissionFormat(formCodeLBBPRK[29],
                formNameLBBPRK[29], reportCode, new ArrayList<>(), ".txt", 0, null, true, false, "12|15");

        // Bank code in field 5 may not equal the reporter's own LJKCode.
        q.addSegmentValidations(new CompareColumnValidation("&selectField=5&leftFieldFormula=5&rightFieldFormula=" +
                LJKCode + "&operator=ne&msgError=Sandi Bank|Sandi LJK Pelapor"));
        q.addSegmentValidations(new DateMatrixSegmentValidation("10|" + na + "|" + gt + "|" + 9 + "\n" + 9 + "|" + lte));
        q.addSegmentValidations(new CompareColumnValidation("&selectField=16&leftFieldFormula=16&rightFieldFormula=12-(15)&operator=e&msgError=Jumlah|Nominal dikurangi Biaya Transaksi Belum Diamortisasi"));
        q.addSegmentValidations(new CompareColumnValidation("&selectField=13&leftFieldFormula=13&rightFieldFormula=12&operator=lte&msgError=Nominal yang Diblokir/Dijaminkan|Nominal"));

        List fields = q.getFields();

        fields.add(sf(0, null, "Flag Detail", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        fields.add(sf(1, null, "Sandi Kantor", sv(M, 3, 3, numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null, "ID Pihak Lawan", sv(M, 1, 20, alfaNumeric)));
        fields.add(sf(3, null, "Nomor Rekening", sv(M, 1, 25, alfaNumeric)).confUnique(U));
        // Bank group must be 600, 601, 700, 701 or 901 on every row.
        fields.add(sf(4, null, "Jenis Bank", sv(M, 3, 3, refTable).confReference(R1036SandiPihakLawan))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=0&trueConditionValue=D01&operator=e&trueValue=600|601|700|701|901&msgFormula=diisi sandi 600 / 601 / 700 / 701 / 901")));
        // Code length follows field 4: three characters for 700, 701 and 901; six starting 60 for
        // 600; six starting 62 for 601.
        fields.add(sf(5, null, "Sandi Bank", sv(M, 1, 6, refTable).confReference(R1034SandiBank))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=4&trueConditionValue=700|701|901&operator=e&lengthTrueValue=3&msgFormula=diisi dengan Sandi Bank Umum"))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=4&trueConditionValue=600&operator=e&lengthTrueValue=6&subTrueValue=60&msgFormula=diisi dengan Sandi BPR"))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=4&trueConditionValue=601&operator=e&lengthTrueValue=6&subTrueValue=62&msgFormula=diisi dengan Sandi BPRS")));
        fields.add(sf(6, null, "Lokasi Bank", sv(M, 4, 4, refTable).confReference(R1003NamaProvinsiKabupatenKota)));
        fields.add(sf(7, null, "Jenis", sv(M, 2, 2, refTable).confReference(R1007JenisSimpananDariBankLain)));
        fields.add(sf(8, null, "Hubungan dengan Bank", sv(M, 2, 2, refTable).confReference(R1011Keterkaitan)));
        fields.add(sf(9, null, "Jangka Waktu ~ Tanggal Mulai", sv(M, 8, 8, date)));
        // Maturity is M for type 02 and O otherwise.
        fields.add(sf(10, null, "Jangka Waktu ~ Tanggal Jatuh Tempo",
                sv(C, 8, 8, date).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=O&fieldNumber=7&trueValue=02"))));
        fields.add(sf(11, null, "Suku Bunga",
                sv(M, 1, 5, numeric).confRegex(patternNumericDot.c())));
        fields.add(sf(12, null, "Nominal",
                sv(M, 1, 15, numeric).confRegex(patternNumericNotZero.c())));
        fields.add(sf(13, null, "Nominal yang Diblokir/Dijaminkan",
                sv(M, 1, 15, numeric)));
        // Blocking reason is free text up to 50 characters, N when field 13 holds 0.
        fields.add(sf(14, null, "Alasan Diblokir", sv(C, 1, 50, alfaNumeric).confRegex(patternLJKAddress.c()).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=13&trueValue=0"))));
        fields.add(sf(15, null, "Biaya Transaksi Belum Diamortisasi", sv(M, 1, 15, numeric)));
        fields.add(sf(16, null, "Jumlah",
                sv(M, 1, 15, numeric).confRegex(patternNumericNotZero.c())));

        return q;
    }

    /**
     * Builds form 1400, other liability details, office and pos code unique together.
     */
    public SubmissionFormat getLBBPRK1400() {
        SubmissionFormat q = new SubmissionFormat(formCodeLBBPRK[30],
                formNameLBBPRK[30], reportCode, new ArrayList<>(), ".txt", 17, null, true, true, "3");
        q.addUniqueCombineFields(new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'", new int[]{1, 2}));

        List fields = q.getFields();

        fields.add(sf(0, null, "Flag Detail", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        fields.add(sf(1, null, "Sandi Kantor", sv(M, 3, 3, numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null, "Sandi Pos", sv(M, 10, 10, refTable).confReference(R1044PosRincianLiabilitasLainnya)));
        // AsetLiabilitasOther names pos 2299990000, which form 1401 totals against.
        fields.add(sf(3, null, "Jumlah", sv(M, 1, 15, numeric)).addFieldValidations(new AsetLiabilitasOther("selectPosCode=2299990000")));

        return q;
    }

    /**
     * Builds form 1401, the free-text breakdown behind pos 2299990000.
     */
    public SubmissionFormat getLBBPRK1401() {
        SubmissionFormat q = new SubmissionFormat(formCodeLBBPRK[31],
                formNameLBBPRK[31], reportCode, new ArrayList<>(), ".txt", 0, null, true, false, "3");

        // Sum of Jumlah here is compared with pos 2299990000 of form 1400.
        q.addSegmentValidations(new ComparePosValidation("&selectField=3&leftFormula=1401&rightFormula=2299990000" +
                "&operator=e&officeCodeErrorChecker=true&msgError=penjumlahan Kolom Jumlah|Pos Lainnya (2299990000) Form 14"));

        List fields = q.getFields();

        fields.add(sf(0, null, "Flag Detail", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        fields.add(sf(1, null, "Sandi Kantor", sv(M, 3, 3, numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null, "Uraian", sv(M, 1, 30, alfaNumeric).confRegex(patternLJKAddress.c())));
        fields.add(sf(3, null, "Jumlah", sv(M, 1, 15, numeric)));

        return q;
    }

    /**
     * Berisi metadata LBBPRK.
     */
    public SubmissionFormat getLBBPRK1500() {

        // Builds form 1500, written-off assets; form 0101 sums columns 10 and 14 split by field 4
        // values 10 and 20.
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[32], formNameLBBPRK[32], reportCode, new ArrayList(), ".txt", 0, null, true, false, "4|10|14");
        //segment validation: date in field 7, compared with lte
        submissionFormat.addSegmentValidations(new DateMatrixSegmentValidation(
                "7" +
                "|" +
                Comparation.lte));
        //segment validation: Saldo Pokok ~ Akumulasi Tertagih <= Saldo Pokok ~ Saat Hapus Buku
        submissionFormat.addSegmentValidations(new CompareColumnValidation(
                "&selectField=" +
                "9&leftFieldFormula=" +
                "9&rightFieldFormula=" +
                "8&operator=" +
                "lte&msgError=" +
                "Saldo Pokok ~ Akumulasi Tertagih|Saldo Pokok ~ Saat Hapus Buku"
        ));
        //segment validation: Saldo Pokok ~ Per Posisi Laporan = Saldo Pokok ~ Saat Hapus Buku - Saldo Pokok ~ Akumulasi Tertagih
        submissionFormat.addSegmentValidations(new CompareColumnValidation(
                "&selectField=" +
                "10&leftFieldFormula=" +
                "10&rightFieldFormula=" +
                "8-(9)&operator=" +
                "e&msgError=" +
                "Saldo Pokok ~ Per Posisi Laporan|Saldo Pokok ~ Saat Hapus Buku - Saldo Pokok ~ Akumulasi Tertagih"
        ));
        //segment validation: Tunggakan Bunga ~ Per Posisi Laporan = Tunggakan Bunga ~ Saat Hapus Buku - Tunggakan Bunga ~ Akumulasi Tertagih + Tunggakan Bunga ~ Akumulasi Tambahan Bunga Berjalan
        submissionFormat.addSegmentValidations(new CompareColumnValidation(
                "&selectField=" +
                "14&leftFieldFormula=" +
                "14&rightFieldFormula=" +
                "11-(12)+13&operator=" +
                "e&msgError=" +
                "Tunggakan Bunga ~ Per Posisi Laporan|Tunggakan Bunga ~ Saat Hapus Buku" +
                " - " +
                "Tunggakan Bunga ~ Akumulasi Tertagih" +
                " + " +
                "Tunggakan Bunga ~ Akumulasi Tambahan Bunga Berjalan"
        ));
        //segment validation: Tunggakan Bunga ~ Akumulasi Tertagih <= Tunggakan Bunga ~ Saat Hapus Buku + Tunggakan Bunga ~ Akumulasi Tambahan Bunga Berjalan
        submissionFormat.addSegmentValidations(new CompareColumnValidation(
                "&selectField=" +
                "12&leftFieldFormula=" +
                "12&rightFieldFormula=" +
                "11+13&operator=" +
                "lte&msgError=" +
                "Tunggakan Bunga ~ Akumulasi Tertagih|Tunggakan Bunga ~ Saat Hapus Buku" +
                " + " +
                "Tunggakan Bunga ~ Akumulasi Tambahan Bunga Berjalan"
        ));
        List<SubmissionField> fields = submissionFormat.getFields();
        

fields.add(sf(
                0,
                null,
               "Flag Detail",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.alfaNumeric).confConstant("D01")
        ));

fields.add(sf(
                1,
                null,
               "Sandi Kantor",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.numeric)
        ).addFieldValidations(
                new OfficeCodeChecker()
        ));

fields.add(sf(
                2,
                null,
               "ID Pihak Lawan",
                sv(
                        RequiredCondition.M,
                        1,
                       20,
                       DataType.alfaNumeric)
        ));

// Account number unique within the form.
fields.add(sf(
                3,
                null,
               "Nomor Rekening",
                sv(
                        RequiredCondition.M,
                        1,
                       25,
                       DataType.alfaNumeric)
        ).confUnique(UniqueType.U
        ));

// Asset type from R1025JenisAsetYangDihapusbuku; its values 10 and 20 drive the debtor-group rules
// and form 0101's split.
fields.add(sf(
                4,
                null,
               "Jenis Aset",
                sv(
                        RequiredCondition.M,
                       2,
                       2,
                       DataType.refTable).confReference(ReferenceMetadata.R1025JenisAsetYangDihapusbuku)
        ));

// For asset type 10 the debtor group may not be 001, 880, 890 or 000; for type 20 it must be 600,
// 601, 700, 701 or 901, so type 20 with group 880 fails.
fields.add(sf(
                5,
                null,
               "Jenis Debitur",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.refTable).confReference(ReferenceMetadata.R1036SandiPihakLawan)
        ).addFieldValidations(
                new ColumnConditionValidation(
                        "fieldCondition=" +
                                "4&trueConditionValue=" +
                                "10&operator=" +
                                "ne&trueValue=" +
                                "001|880|890|000&msgFormula=" +
                                "selain sandi 001 / 880 / 890 / 000"
                )
        ).addFieldValidations(
                new ColumnConditionValidation(
                        "fieldCondition=" +
                                "4&trueConditionValue=" +
                                "20&operator=" +
                                "e&trueValue=" +
                                "600|601|700|701|901&msgFormula=" +
                                "diisi sandi 600 / 601 / 700 / 701/ 901"
                )
        ));

fields.add(sf(
                6,
                null,
               "Hubungan dengan Bank",
                sv(
                        RequiredCondition.M,
                        2,
                       2,
                       DataType.refTable).confReference(ReferenceMetadata.R1016KeterkaitanKredit)
        ));

fields.add(sf(
                7,
                null,
               "Tanggal Hapus Buku",
                sv(
                        RequiredCondition.M,
                       8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                8,
                null,
               "Saldo Pokok ~ Saat Hapus Buku",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                9,
                null,
               "Saldo Pokok ~ Akumulasi Tertagih",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                10,
                null,
               "Saldo Pokok ~ Per Posisi Laporan",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                11,
                null,
               "Tunggakan Bunga ~ Saat Hapus Buku",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                12,
                null,
               "Tunggakan Bunga ~ Akumulasi Tertagih",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                13,
                null,
               "Tunggakan Bunga ~ Akumulasi Tambahan Bunga Berjalan",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                14,
                null,
               "Tunggakan Bunga ~ Per Posisi Laporan",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                15,
                null,
               "Agunan ~ Jenis",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.refTable).confReference(ReferenceMetadata.R1001JenisAgunan)
        ));

fields.add(sf(
                16,
                null,
               "Agunan ~ Alamat",
                sv(
                        RequiredCondition.M,
                        1,
                       150,
                       DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())
        ));

fields.add(sf(
                17,
                null,
               "Agunan ~ Nilai",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

        return submissionFormat;

    } 
    
/**
 * Builds form 1600, equity participations; form 0100 compares columns 10 and 11 with pos
 * 1105000000 and 1105010000.
 */
public SubmissionFormat getLBBPRK1600() {

        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[40], formNameLBBPRK[40], reportCode, new ArrayList(), ".txt", 0, null, true, false, "8|10|11");

        List<SubmissionField> fields = submissionFormat.getFields();
        

fields.add(sf(
                0,
                null,
               "Flag Detail",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.alfaNumeric).confConstant("D01")
        ));

fields.add(sf(
                1,
                null,
               "Sandi Kantor",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.numeric)
        ).addFieldValidations(
                new OfficeCodeChecker()
        ));

fields.add(sf(
                2,
                null,
               "Nomor Register",
                sv(
                        RequiredCondition.M,
                        1,
                       20,
                       DataType.alfaNumeric)
        ));

fields.add(sf(
                3,
                null,
               "ID Pihak Lawan",
                sv(
                        RequiredCondition.M,
                        1,
                       20,
                       DataType.alfaNumeric)
        ));

fields.add(sf(
                4,
                null,
               "Metode Penyertaan",
                sv(
                        RequiredCondition.M,
                       1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1071MetodePenyertaan)
        ));

// Quality must be 1 when field 4, the participation method, holds 2.
fields.add(sf(
                5,
                null,
               "Kualitas",
                sv(
                        RequiredCondition.M,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1072KualitasPenyertaanModal)
        ).addFieldValidations(
                new ColumnConditionValidation(
                        "formCode=1600&fieldCondition=" +
                                "4&trueConditionValue=" +
                                "2&operator=" +
                                "e&trueValue=" +
                                "1&msgFormula=" +
                                "hanya dapat diisi sandi 1 jika metode penyertaan 2"
                )
        ));

fields.add(sf(
                6,
                null,
               "Tujuan Penyertaan",
                sv(
                        RequiredCondition.M,
                       1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1073TujuanPenyertaan)
        ));

fields.add(sf(
                7,
                null,
               "Tanggal Mulai",
                sv(
                        RequiredCondition.M,
                       8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                8,
                null,
               "Persentase Penyertaan",
                sv(
                        RequiredCondition.M,
                       1,
                       6,
                       DataType.numeric).confRegex(SimpleValidation.patternNumericDot.c())
        ));

fields.add(sf(
                9,
                null,
               "Nominal",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                10,
                null,
               "Jumlah Bulan Laporan",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                11,
                null,
               "Cadangan Kerugian Penurunan Nilai",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

// Fields 12 to 14 follow form 0000 field 23; this form has no classification field.
fields.add(sf(
                12,
                null,
               "Cadangan Kerugian Penurunan Nilai Aset Baik",
                sv(
                        RequiredCondition.C,
                        1,
                       15,
                       DataType.numeric).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

fields.add(sf(
                13,
                null,
               "Cadangan Kerugian Penurunan Nilai Aset Kurang Baik",
                sv(
                        RequiredCondition.C,
                        1,
                       15,
                       DataType.numeric).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

fields.add(sf(
                14,
                null,
               "Cadangan Kerugian Penurunan Nilai Aset Tidak Baik",
                sv(
                        RequiredCondition.C,
                        1,
                       15,
                       DataType.numeric).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

fields.add(sf(
                15,
                null,
               "Jenis CKPN",
                sv(
                        RequiredCondition.M,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1082JenisCKPN)
        ));

        return submissionFormat;

    }

    public SubmissionFormat getLBBPRK1700() {

        // Builds form 1700, abandoned property; form 0100 compares column 9 with pos 1205000000.
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[41], formNameLBBPRK[41], reportCode, new ArrayList(), ".txt", 0, null, true, false, "2|9");
        //segment validation: Jumlah = Biaya Perolehan atau Nilai Wajar - Akumulasi Penyusutan / Amortisasi
        submissionFormat.addSegmentValidations(new CompareColumnValidation(
                "&selectField=" +
                "9&leftFieldFormula=" +
                "9&rightFieldFormula=" +
                "7-(8)&operator=" +
                "e&msgError=" +
                "Jumlah|Jumlah ~ Biaya Perolehan atau Nilai Wajar - Akumulasi Penyusutan / Amortisasi"
        ));
        List<SubmissionField> fields = submissionFormat.getFields();
        

fields.add(sf(
                0,
                null,
               "Flag Detail",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.alfaNumeric).confConstant("D01")
        ));

fields.add(sf(
                1,
                null,
               "Sandi Kantor",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.numeric)
        ).addFieldValidations(
                new OfficeCodeChecker()
        ));

// Register number unique within the form.
fields.add(sf(
                2,
                null,
               "Nomor Register",
                sv(
                        RequiredCondition.M,
                        1,
                       20,
                       DataType.alfaNumeric)
        ).confUnique(UniqueType.U));

fields.add(sf(
                3,
                null,
               "Jenis Properti Terbengkalai",
                sv(
                        RequiredCondition.M,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1074JenisPropertiTerbengkalai)
        ));

// Address typed all with no regex, unlike address fields that use patternLJKAddress.
fields.add(sf(
                4,
                null,
               "Alamat Properti Terbengkalai",
                sv(
                        RequiredCondition.M,
                       1,
                       150,
                       DataType.all)
        ));

fields.add(sf(
                5,
                null,
               "Koordinat",
                sv(
                        RequiredCondition.M,
                        1,
                       50,
                       DataType.alfaNumeric).confRegex(SimpleValidation.patternCoordinate.c())
        ));

fields.add(sf(
                6,
                null,
               "Tanggal Penetapan Properti Terbengkalai",
                sv(
                        RequiredCondition.M,
                       8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                7,
                null,
               "Biaya Perolehan atau Nilai Wajar",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                8,
                null,
               "Akumulasi Penyusutan / Amortisasi",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                9,
                null,
               "Jumlah",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                10,
                null,
               "Metode Pengukuran",
                sv(
                        RequiredCondition.M,
                       1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1083MetodePengukuran)
        ));

        return submissionFormat;

    }
    
    public SubmissionFormat getLBBPRK1800() {

        // Builds form 1800, other financial assets, with no format-level rules; form 0100 reads
        // columns 8 and 10.
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[42], formNameLBBPRK[42], reportCode, new ArrayList(), ".txt", 0, null, true, false, "8|10|12");

        List<SubmissionField> fields = submissionFormat.getFields();
        

fields.add(sf(
                0,
                null,
               "Flag Detail",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.alfaNumeric).confConstant("D01")
        ));

fields.add(sf(
                1,
                null,
               "Sandi Kantor",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.numeric)
        ).addFieldValidations(
                new OfficeCodeChecker()
        ));

fields.add(sf(
                2,
                null,
               "Nomor Rekening",
                sv(
                        RequiredCondition.M,
                       1,
                       25,
                       DataType.alfaNumeric)
        ));

fields.add(sf(
                3,
                null,
               "ID Pihak Lawan",
                sv(
                        RequiredCondition.M,
                       1,
                       20,
                       DataType.alfaNumeric)
        ));

fields.add(sf(
                4,
                null,
               "Jenis",
                sv(
                        RequiredCondition.M,
                        2,
                       2,
                       DataType.refTable).confReference(ReferenceMetadata.R1096JenisAsetKeuanganLainnya)
        ));

fields.add(sf(
                5,
                null,
               "Tanggal Mulai",
                sv(
                        RequiredCondition.M,
                        8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                6,
                null,
               "Tanggal Jatuh Tempo",
                sv(
                        RequiredCondition.M,
                        8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                7,
                null,
               "Suku Bunga",
                sv(
                        RequiredCondition.M,
                        1,
                       6,
                       DataType.numeric).confRegex(SimpleValidation.patternNumericDot.c())
        ));

fields.add(sf(
                8,
                null,
               "Nominal",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                9,
                null,
               "Nilai Agunan yang dapat diperhitungkan",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                10,
                null,
               "Cadangan Kerugian Penurunan Nilai ",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

// Fields 11 to 14 follow form 0000 field 23.
fields.add(sf(
                11,
                null,
               "Cadangan Kerugian Penurunan Nilai Aset Baik",
                sv(
                        RequiredCondition.C,
                        1,
                       15,
                       DataType.numeric).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

fields.add(sf(
                12,
                null,
               "Cadangan Kerugian Penurunan Nilai Aset Kurang Baik",
                sv(
                        RequiredCondition.C,
                        1,
                       15,
                       DataType.numeric).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

fields.add(sf(
                13,
                null,
               "Cadangan Kerugian Penurunan Nilai Aset Tidak Baik",
                sv(
                        RequiredCondition.C,
                        1,
                       15,
                       DataType.numeric).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

fields.add(sf(
                14,
                null,
               "Klasifikasi Aset Keuangan",
                sv(
                        RequiredCondition.C,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1062KlasifikasiAsetKeuangan
                ).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

fields.add(sf(
                15,
                null,
               "Jenis CKPN",
                sv(
                        RequiredCondition.M,
                       1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1082JenisCKPN)
        ));

        return submissionFormat;

    }
    
public SubmissionFormat getLBBPRK1900() {

        // Builds form 1900, asset quality differences, with no format-level rules.
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[43], formNameLBBPRK[43], reportCode, new ArrayList(), ".txt", 0, null, true, false, "8");

        List<SubmissionField> fields = submissionFormat.getFields();
        

fields.add(sf(
                0,
                null,
               "Flag Detail",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.alfaNumeric).confConstant("D01")
        ));

fields.add(sf(
                1,
                null,
               "Sandi Kantor",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.numeric)
        ).addFieldValidations(
                new OfficeCodeChecker()
        ));

fields.add(sf(
                2,
                null,
               "ID Pihak Lawan",
                sv(
                        RequiredCondition.M,
                       1,
                       20,
                       DataType.alfaNumeric)
        ));

fields.add(sf(
                3,
                null,
               "Pada BPR Bersangkutan ~ Jenis Aset Produktif",
                sv(
                        RequiredCondition.M,
                       1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1075JenisAsetProduktif)
        ));

fields.add(sf(
                4,
                null,
               "Pada BPR Bersangkutan ~ Nomor Rekening",
                sv(
                        RequiredCondition.M,
                        1,
                       25,
                       DataType.alfaNumeric)
        ));

fields.add(sf(
                5,
                null,
               "Pada BPR Bersangkutan ~ Jenis Penggunaan",
                sv(
                        RequiredCondition.O,
                        2,
                       2,
                       DataType.refTable).confReference(ReferenceMetadata.R1076JenisPenggunaan)
        ));

fields.add(sf(
                6,
                null,
               "Pada BPR Bersangkutan ~ Plafon",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                7,
                null,
               "Pada BPR Bersangkutan ~ Baki Debet",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                8,
                null,
               "Pada BPR Bersangkutan ~ Tanggal Mulai",
                sv(
                        RequiredCondition.M,
                       8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                9,
                null,
               "Pada BPR Bersangkutan ~ Tanggal Jatuh Tempo",
                sv(
                        RequiredCondition.M,
                       8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                10,
                null,
               "Pada BPR Bersangkutan ~ Kualitas",
                sv(
                        RequiredCondition.M,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1019Kualitas)
        ));

fields.add(sf(
                11,
                null,
               "Pada BPR Lain ~ Jenis Aset Produktif",
                sv(
                        RequiredCondition.M,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1075JenisAsetProduktif)
        ));

// Other bank code from R1034SandiBank, one to six characters.
fields.add(sf(
                12,
                null,
               "Pada BPR Lain ~ Sandi BPR Lain",
                sv(
                        RequiredCondition.M,
                       1,
                       6,
                       DataType.refTable).confReference(ReferenceMetadata.R1034SandiBank)
        ));

fields.add(sf(
                13,
                null,
               "Pada BPR Lain ~ Jenis Penggunaan",
                sv(
                        RequiredCondition.O,
                        2,
                       2,
                       DataType.refTable).confReference(ReferenceMetadata.R1076JenisPenggunaan)
        ));

fields.add(sf(
                14,
                null,
               "Pada BPR Lain ~ Plafon",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                15,
                null,
               "Pada BPR Lain ~ Baki Debet",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                16,
                null,
               "Pada BPR Lain ~ Tanggal Mulai",
                sv(
                        RequiredCondition.M,
                        8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                17,
                null,
               "Pada BPR Lain ~ Tanggal Jatuh Tempo",
                sv(
                        RequiredCondition.M,
                        8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                18,
                null,
               "Pada BPR Lain ~ Kualitas",
                sv(
                        RequiredCondition.M,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1019Kualitas)
        ));

// Remarks allow up to 1,000 characters checked by patternLJKName.
fields.add(sf(
                19,
                null,
               "Keterangan",
                sv(
                        RequiredCondition.M,
                        1,
                       1000,
                       DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())
        ));

        return submissionFormat;

    }


    /**
     * Creates a field; every call here passes null for nameDisplayed, and the Integer parameter
     * takes the int literals and idx++ values by autoboxing.
     */
    public static SubmissionField sf(Integer fieldNumber, String nameDisplayed, String label, SimpleValidation simpleValidation){
        return new SubmissionField(fieldNumber, nameDisplayed, label, simpleValidation);
    }
    
    /**
     * Creates a field rule from requirement, length bounds and type; the conf methods chained on
     * its result add regex, reference, constant or conditional settings.
     */
    public static SimpleValidation sv(RequiredCondition required, int min, int max, DataType dataType){
        return new SimpleValidation(required, min, max, dataType);
    }

}
