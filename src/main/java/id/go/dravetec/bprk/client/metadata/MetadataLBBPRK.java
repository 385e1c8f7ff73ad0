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

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the SubmissionFormat for each LBBPRK form. Each getter reads its code and name from the
 * two arrays below by the same index, then adds fields in column order starting at 0.
 */
public class MetadataLBBPRK {

    public static final String uq_sandiKantorDanPos = "Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'";
    public static final String uq_sandiPos = "Kolom 3 'Sandi Pos'";
    public static final String uq_kasValutaAsing = "Kolom 2 'Sandi Kantor' & Kolom 3 'Jenis Valas'";
    public static final String uq_rincianAgunan = "Kolom 3 'Kode Register/Nomor Agunan' & Kolom 4 'No. Rekening'";
    public static final String uq_asetTetapInvestaris = "Kolom 2 'Sandi Kantor', Kolom 3 'Jenis Aset', Kolom 4 'Sumber Perolehan'";
    public static final String uq_sandiKantor = "Sandi Kantor Form 00.04";

    private String LJKCode;

    /**
     * Keeps the LJK code per instance. The form codes and names are static and shared by all
     * instances.
     */
    public MetadataLBBPRK(String ljkCode) {
        this.LJKCode = ljkCode;
    }

    /**
     * Report code passed into every SubmissionFormat this class builds.
     */
    private static String reportCode = "LBBPRK";

    /**
     * Parallel to formNameLBBPRK: the code at index i belongs to the name at index i. Add or move
     * an entry here only together with its name there. The order is not numeric: "0014" to "0021"
     * come after "1500", and "0602" is last. For example, index 14 is "0100" with "LAPORAN POSISI
     * KEUANGAN", and index 33 is "0014" with "DATA JENIS NASABAH DAN PRODUK SIMPANAN DI BPR".
     */
    private static String[] formCodeLBBPRK = {"0000", "0001", "0002", "0003", "0004",
            "0005", "0006", "0007", "0008", "0009", "0010", "0011", "0012", "0013", "0100",
            "0101", "0200", "0300", "0400", "0500", "0600", "0601", "0700", "0800", "0900",
            "0901", "1000", "1100", "1200", "1300", "1400", "1401", "1500", "0014", "0015",
            "0016", "0017", "0018", "0019", "0020", "1600", "1700", "1800", "1900", "0021",
            "0602"};

    /**
     * Holds 46 names, one per code in formCodeLBBPRK. If the lengths differ, reading an index past
     * the shorter array throws ArrayIndexOutOfBoundsException.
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
     * Form "0000", INFORMASI POKOK BPR: 45 fields numbered 0 to 44.
     */
    public SubmissionFormat getLBBPRK0000() {
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[0], formNameLBBPRK[0], reportCode, new ArrayList<>(), ".txt", 1, 1, false, false, "23");
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();

        // The segment checks pick fields by the numbers passed to sf below (30 here, 16 in the
        // next check). Renumbering a field means updating these strings and every fieldNumber in
        // the conditional rules that names it.
        submissionFormat.addSegmentValidations(new YaTidakValidation(
                "&selectField=30&minValue=1"));

        submissionFormat.addSegmentValidations(new RutinKoreksiValidation(
                "&selectField=16"));

        // Every detail row starts with the constant D01, exactly three characters. The same
        // constant opens form 0001.
        submissionFieldList.add(sf(0, null, "Flag Detail",
                sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant(
                        "D01"
                )));

        submissionFieldList.add(sf(1, null, "Nama BPR",
                sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())));

        submissionFieldList.add(sf(2, null, "Alamat BPR",
                sv(RequiredCondition.M, 1, 150, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())));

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


        submissionFieldList.add(sf(13, null,
                "Dividen yang Dibayar ~ Nominal", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        submissionFieldList.add(sf(14, null,
                "Dividen yang Dibayar ~ Tahun RUPS/RAT", sv(RequiredCondition.M, 4, 4, DataType.year)));
        submissionFieldList.add(sf(15, null,
                "Bonus Tahunan dan Tantiem", sv(RequiredCondition.M, 1, 15, DataType.numeric)));

        submissionFieldList.add(sf(16, null,
                "Informasi Audit Laporan Keuangan Tahunan ~ Diaudit oleh KAP",
                sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R9202YT)
        ));

        // Fields 17 to 21 become mandatory (M) only when field 16 holds 1, and take N otherwise.
        // All five repeat the same rule string, so changing the trigger means editing each of
        // them.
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

        submissionFieldList.add(sf(23, null,
                "Status Penawaran Umum Efek",
                sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R9202YT)
        ));

        // Cross-checked against column 0 of form 0300 (DAFTAR KAS DALAM VALUTA ASING). If that
        // column holds D01, this field must be 1; if it is null, this field must be 2. Fields 25
        // and 26 are mandatory only when this field is 1.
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

        submissionFieldList.add(sf(25, null,
                "Tanggal Izin PVA", sv(RequiredCondition.C, 8, 8, DataType.date).confConditionalRequired(new ExistValueConditional(
                        "trueCondition=M&falseCondition=N&fieldNumber=24&trueValue=1"
                ))));

        submissionFieldList.add(sf(26, null,
                "Jumlah PVA", sv(RequiredCondition.C, 1, 3, DataType.numeric).confConditionalRequired(new ExistValueConditional(
                        "trueCondition=M&falseCondition=N&fieldNumber=24&trueValue=1"
                ))));


        // The ColumnCondition limits the value to 1 or 2. The length and numeric type alone would
        // allow any single digit.
        submissionFieldList.add(sf(27, null,
                "Memiliki/Tidak Memiliki Layanan", sv(RequiredCondition.M, 1, 1, DataType.numeric)).addFieldValidations(
                new ColumnCondition(
                        "trueValue=1|2&msgFormula=diisi dengan nilai 1 dan 2"
                )));

        submissionFieldList.add(sf(28, null,
                "Penyelenggara Teknologi Informasi ~ Status Penyelenggaraan",
                sv(RequiredCondition.M, 1, 1, DataType.numeric)
                        .confReference(ReferenceMetadata.R1063StatusPenyelenggaraan)
        ));

        // Fields 29 and 30 are mandatory only when field 28 holds 2, and take N for any other
        // status.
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

        // Mandatory only when field 31 holds 1, otherwise N.
        submissionFieldList.add(sf(32, null,
                "Jumlah Agen Laku Pandai", sv(RequiredCondition.C, 1, 5, DataType.number).confConditionalRequired(
                        new ExistValueConditional(
                                "trueCondition=M&falseCondition=N&fieldNumber=31&trueValue=1"
                        ))));

        submissionFieldList.add(sf(33, null,
                "Informasi RUPS Perubahan Kepemilikan ~ Nomor Akta RUPS Perubahan Kepemilikan",
                sv(RequiredCondition.M, 1, 50, DataType.all).confRegex(SimpleValidation.patternLJKName.c())
        ));

        submissionFieldList.add(sf(34, null,
                "Informasi RUPS Perubahan Kepemilikan ~ Tanggal RUPS Perubahan Kepemilikan",
                sv(RequiredCondition.M, 8, 8, DataType.date)
        ));


        // Fields 35 to 44 are ten optional shareholder names with one rule each. Adding an
        // eleventh takes number 45.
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
     * Form "0001", DATA KEPEMILIKAN BPR: 9 fields numbered 0 to 8.
     */
    public SubmissionFormat getLBBPRK0001() {
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[1], formNameLBBPRK[1], reportCode, new ArrayList<>(),
                ".txt", 1, null, false, false, "6|7");
        // selectField=7 and percentField=7 both point at Persentase Kepemilikan, and
        // nominalField=6 points at Jumlah Nominal. Moving either field breaks both checks. The
        // total is set to 100 with precision 0.011, and the percent-to-nominal comparison uses
        // precision 1.00.
        submissionFormat.addSegmentValidations(new PercentTotalValidation(
                "&selectField=7&percentTotal=100&precisionValue=0.011"));
        submissionFormat.addSegmentValidations(new PercentValSegmentValidation(
                "&percentField=7&nominalField=6&precisionValue=1.00"
        ));
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();

        submissionFieldList.add(sf(0, null, "Flag Detail",
                sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Nama",
                sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())));
        // Switches on field 7 with operator gte. Alamat is mandatory when Persentase Kepemilikan
        // is 2 or more and optional below that. For example, 2 or 5.5 make it mandatory, while
        // 1.99 leaves it optional. The "2%" in customErrorMsg is message text, so update it too if
        // the threshold changes.
        submissionFieldList.add(sf(2, null, "Alamat",
                sv(RequiredCondition.C, 1, 150, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())
                        .confConditionalRequired(new ExistValueByJenisConditional(
                                "trueCondition=M&falseCondition=O&fieldNumber=7&trueValue=2&operator=gte&customErrorMsg=2%"
                        ))));
        submissionFieldList.add(sf(3, null, "Jenis",
                sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1027JenisPemilik)));
        // Uses the same rule string as field 2, so both must change together. A UniqueChecker is
        // attached in addition to the conditional requirement.
        submissionFieldList.add(sf(4, null, "No. Identitas",
                sv(RequiredCondition.C, 1, 25, DataType.alfaNumeric).confConditionalRequired(new ExistValueByJenisConditional(
                        "trueCondition=M&falseCondition=O&fieldNumber=7&trueValue=2&operator=gte&customErrorMsg=2%"
                )))
                .addFieldValidations(new UniqueChecker())
        );
        submissionFieldList.add(sf(5, null, "Status Pemegang Saham",
                sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1049PSP)));
        submissionFieldList.add(sf(6, null, "Jumlah Nominal",
                sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
        submissionFieldList.add(sf(7, null, "Persentase Kepemilikan",
                sv(RequiredCondition.M, 1, 6, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNotZero.c())));
        submissionFieldList.add(sf(8, null, "Status Perubahan",
                sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1057StatusPerubahan)));
        return submissionFormat;
    }

}
