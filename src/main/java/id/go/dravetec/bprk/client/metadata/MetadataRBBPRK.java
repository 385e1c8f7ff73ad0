/*
 * Builds the submission layout and validation rules for each plan (RENCANA) and realisation
 * (REALISASI) form, with one public getter per entry of the two parallel code and title arrays. A
 * tabular getter creates a SubmissionFormat from its array index and attaches segment rules: row
 * totals, cross-form equalities, bounds, percentage and difference checks, and unique
 * combinations. It then appends its column definitions through the sf and sv helpers. Rules are
 * configured with option strings of key=value pairs joined by '&', whose list values are separated
 * by '|'. PDF getters return a format with an empty field list and no rules.
 */
package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueCombineField;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistPosConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ModalIntiConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ConditionReaderValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DiffValSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MinMaxSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.PercentValSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.RowPatternPercent;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no instance fields: each getter builds new format, rule and field objects on every call,
 * and the only values shared between getters are the static arrays and string constants below.
 */
public class MetadataRBBPRK {

    /** Parameter untuk flagging unique index */
    public final static String uq_pendanaanLainnya = "Kolom 2 'KODE KOMPONEN/BARIS', Kolom 3 'KODE REFERENSI JENIS PENDANAAN LAINNYA' & Kolom 4 'NAMA PIHAK/LEMBAGA PEMBERI DANA'";
    /**
     * Each uq_ label spells out, as 1-based column numbers, the field indexes handed to the
     * matching UniqueCombineField, so Kolom n means field index n-1. uq_pendanaanLainnya's Kolom
     * 2, 3 and 4 match new int[] {1,2,3} in getK0701, and this label's Kolom 2 and 3 match {1,2}
     * in getK0801. Editing an index array without its label makes the reported columns wrong.
     */
    public final static String uq_pihakTerkait = "Kolom 2 'KODE KOMPONEN/BARIS' & Kolom 3 'KODE REFERENSI JENIS PENYALURAN DANA'";
    /**
     * Used by getK0803, whose field indexes 1 and 2 are KODE KOMPONEN/BARIS and KODE REFERENSI
     * BANK.
     */
    public final static String uq_penyaluranKeBankLain = "Kolom 2 'KODE KOMPONEN/BARIS' & Kolom 3 'KODE REFERENSI BANK'";
    /**
     * Used by getK0805 with field indexes {1,2}, the component code and the economic-sector
     * reference.
     */
    public final static String uq_sektorEkonomi = "Kolom 2 'KODE KOMPONEN/BARIS' & Kolom 3 'KODE REFERENSI SEKTOR EKONOMI'";
    /**
     * Used by getK0903; Kolom 3 'NAMA' is field index 2, the conditional name column, so the
     * combination check covers the code together with the name.
     */
    public final static String uq_penambahanModal = "Kolom 2 'KODE KOMPONEN/BARIS' & Kolom 3 'NAMA'";

    /** Parameter untuk Modal Inti */
    public final static String valMIDelimiter = "50000000";
    /**
     * valMIDelimiter goes to every .txt SubmissionFormat constructor and, together with this text,
     * into each ModalIntiConditional option string as modalIntiDelimiter and textMIDelimiter. The
     * two constants always travel as a pair, so changing one without the other leaves the value
     * and its text out of step.
     */
    public final static String textMIDelimiter = "50 M";

    /**
     * Form codes indexed in step with formNameBPR; each getter reads one fixed index. Codes repeat
     * ("0901" at 16 and 17, and "0101" to "0501" again from 29 to 33 for the realisation forms),
     * so a code is not a key and lookups must go by index. Several error messages also read
     * entries 1, 4 and 30, so inserting or removing an entry shifts every later getter and those
     * message texts.
     */
    private static String[] formCodeBPR = {
        "0101",
        "0102",
        "0103",
        "0201",
        "0301",
        "0401",
        "0501",
        "0601",
        "0701",
        "0801",
        "0802",
        "0803",
        "0804",
        "0805",
        "0806",
        "0807",
        "0901",
        "0901",
        "0902",
        "0903",
        "1001",
        "1101",
        "1201",
        "1301",
        "1401",
        "1402",
        "1501",
        "1601",
        "1701",
        "0101",
        "0201",
        "0301",
        "0401",
        "0501",
    };

    /**
     * Titles paired by position with formCodeBPR: both arrays hold 34 entries and must keep the
     * same order, because each getter passes the code and the title from the same index. For
     * example, index 4 yields "0301" with PROYEKSI NERACA for getK0301 and for the cross-form
     * messages that name it.
     */
    private static String[] formNameBPR = {
        "RENCANA DAN LANGKAH-LANGKAH STRATEGIS",
        "INDIKATOR KEUANGAN UTAMA",
        "TARGET JANGKA PENDEK DAN JANGKA MENENGAH",
        "STRATEGI BISNIS DAN KEBIJAKAN",
        "PROYEKSI NERACA",
        "PROYEKSI LABA RUGI",
        "TARGET RASIO-RASIO DAN POS-POS KEUANGAN",
        "RENCANA PENGHIMPUNAN DANA PIHAK KETIGA",
        "RENCANA PENDANAAN LAINNYA",
        "RENCANA PENYALURAN DANA KEPADA PIHAK TERKAIT",
        "RENCANA PENEMPATAN PADA BANK LAIN",
        "RENCANA PENYALURAN KREDIT KEPADA BANK LAIN",
        "RENCANA PENYALURAN KREDIT KEPADA DEBITUR INTI",
        "RENCANA PENYALURAN KREDIT BERDASARKAN SEKTOR EKONOMI",
        "RENCANA PENYALURAN KREDIT BERDASARKAN JENIS PENGGUNAAN",
        "RENCANA PENYALURAN KREDIT BERDASARKAN JENIS USAHA",
        "RENCANA PEMENUHAN RASIO KEWAJIBAN PENYEDIAAN MODAL MINIMUM",
        "RENCANA PEMENUHAN RASIO KPMM DAN RASIO MODAL INTI 20XX",
        "RENCANA PEMENUHAN MODAL INTI MINIMUM",
        "RENCANA PENAMBAHAN MODAL",
        "RENCANA PENGEMBANGAN ORGANISASI",
        "RENCANA PENGEMBANGAN DAN PENGADAAN TI YANG BERSIFAT MENDASAR",
        "RENCANA PENGEMBANGAN SUMBER DAYA MANUSIA",
        "RENCANA PEMANFAATAN TENAGA KERJA ALIH DAYA",
        "RENCANA PELAKSANAAN KEGIATAN USAHA BARU YANG MEMERLUKAN PERSETUJUAN OJK",
        "RENCANA PELAKSANAAN KEGIATAN USAHA BARU YANG WAJIB DILAPORKAN KEPADA OJK",
        "RENCANA PENGEMBANGAN DAN/ATAU PERUBAHAN JARINGAN KANTOR",
        "INFORMASI LAINNYA",
        "LEMBAR PERSETUJUAN DEWAN KOMISARIS",
        "LAPORAN REALISASI RENCANA BISNIS",
        "REALISASI NERACA",
        "REALISASI LABA RUGI",
        "REALISASI RASIO KEUANGAN POKOK DAN POS-POS TERTENTU LAINNYA",
        "REALISASI INFORMASI LAINNYA",
    };

    /**
     * PDF forms use the four-argument constructor with the ".pdf" extension and an empty field
     * list, and nothing is added afterwards. getK0103, getK0201, getK1001 to getK1701, getKE0101
     * and getKE0501 follow the same pattern with their own index.
     */
    public SubmissionFormat getK0101() {
        return new SubmissionFormat(formCodeBPR[0], formNameBPR[0], new ArrayList<SubmissionField>(), ".pdf");
    }

    /**
     * Twenty columns: the flag, the component code, then six period groups of numerator,
     * denominator and percentage at indexes 2-4, 5-7, 8-10, 11-13, 14-16 and 17-19. The last two
     * groups are conditionally required.
     */
    public SubmissionFormat getK0102() {
        // Every value column from 2 to 19; only the lower-bound rule selects all of them.
        String fieldCheck = "2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19";
        // Every third column from 4, the percentage of each group. Rules limited to ratio values
        // select only these, and the constructor receives this list rather than fieldCheck.
        String fieldCheckPercentage = "4|7|10|13|16|19";
        String optionString = "selectField=" + fieldCheck;
        String optionStringPercentage = "selectField=" + fieldCheckPercentage;
        // Starts with '&' because it is always concatenated after a selectField part; here it is
        // added to the gross-versus-net rule but not to the bound rules.
        String optionString3 = "&maxIndexField=3";

        // The two equal counts (13, 13) appear in every getter whose code column is marked
        // confUnique(UniqueType.U). Repeating-row getters pass a count followed by null instead.
        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[1], formNameBPR[1], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 13, 13, fieldCheckPercentage, true, false
        );

        // Groups of three column indexes in numerator-denominator-percentage order, matching the
        // PEMBILANG, PENYEBUT and % labels below. Group 2-3-4 ties the KINERJA OKTOBER X-1
        // numerator at 2 and denominator at 3 to its percentage at 4, and likewise for the five
        // later periods.
        submissionFormat.addSegmentValidations(new PercentValSegmentValidation("fieldGroup=2-3-4|5-6-7|8-9-10|11-12-13|14-15-16|17-18-19"));
        // Lower bound 0 with minEqual=true on the listed rows across all 18 value columns. Rows
        // 01010000000000, 01020000000000, 01070000000000 and 01080000000000 are not listed, so
        // this bound does not cover them.
        submissionFormat.addSegmentValidations(new MinMaxSegmentValidation(
            optionString + "&selectPosCode=01030000000000|01040000000000|01050100000000|01050200000000|01060000000000|01090000000000|01100000000000|01110000000000|01120000000000&minValue=0&minEqual=true")
        );
        // Upper bound 100 with maxEqual=true, applied only to the six percentage columns and only
        // for the five listed rows. The numerators and denominators of those rows keep just the
        // lower bound above.
        submissionFormat.addSegmentValidations(new MinMaxSegmentValidation(
            optionStringPercentage + "&selectPosCode=01030000000000|01050100000000|01050200000000|01060000000000|01120000000000&maxValue=100&maxEqual=true")
        );
        // For row 01050200000000, the value of 01050100000000 must be gte that of 01050200000000
        // in each percentage column, and the msgError parts name the two sides, Gross and Netto.
        // For example, gross 5.20 with net 3.10 passes, while gross 2.00 with net 3.10 is
        // reported.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3 + "&selectPosCode=01050200000000&leftFormula=01050100000000&rightFormula=01050200000000&operator=gte&msgError=Gross|Netto"
        ));

        // Columns are appended to the format's field list in index order, and the idx given to sf
        // repeats that position explicitly. Inserting a column therefore means renumbering every
        // later sf call and every selectField, fieldGroup and unique index array that refers to
        // them.
        List<SubmissionField> submissionFields = submissionFormat.getFields();
        // Every tabular form starts with this three-character FLAG DETAIL column fixed to the
        // constant D01.
        submissionFields.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // confUnique is chained on the SubmissionField returned by sf, not on the
        // SimpleValidation, and its return value is what enters the list. It marks the
        // 14-character component code unique in fixed-row forms, while the code itself is checked
        // against the R101 reference table.
        submissionFields.add(sf(1, null,  "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R101PosIndikatorKeuanganUtama)).confUnique(UniqueType.U));
        // Amounts allow 1 to 15 characters under the negative-capable integer pattern, while the
        // percentage columns allow 1 to 7 characters under the dotted pattern, the same split used
        // for every group below.
        submissionFields.add(sf(2, null,  "KINERJA OKTOBER X-1 (PEMBILANG)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(3, null,  "KINERJA OKTOBER X-1 (PENYEBUT)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(4, null,  "KINERJA OKTOBER X-1 (%)", sv(RequiredCondition.M, 1, 7, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));
        submissionFields.add(sf(5, null,  "PROYEKSI DESEMBER X-1 (PEMBILANG)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(6, null,  "PROYEKSI DESEMBER X-1 (PENYEBUT)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(7, null,  "PROYEKSI DESEMBER X-1 (%)", sv(RequiredCondition.M, 1, 7, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));
        submissionFields.add(sf(8, null,  "PROYEKSI JUNI X (PEMBILANG)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(9, null,  "PROYEKSI JUNI X (PENYEBUT)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(10, null, "PROYEKSI JUNI X (%)", sv(RequiredCondition.M, 1, 7, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));
        submissionFields.add(sf(11, null, "PROYEKSI DESEMBER X (PEMBILANG)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(12, null, "PROYEKSI DESEMBER X (PENYEBUT)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(13, null, "PROYEKSI DESEMBER X (%)", sv(RequiredCondition.M, 1, 7, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));
        // Columns 14 to 19 are declared with RequiredCondition.C. The attached
        // ModalIntiConditional picks M (trueCondition) or N (falseCondition) from options that
        // carry valMIDelimiter and textMIDelimiter, and the same option string is rebuilt for each
        // of the six columns.
        submissionFields.add(sf(14, null, "PROYEKSI DESEMBER X+1 (PEMBILANG)", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));
        submissionFields.add(sf(15, null, "PROYEKSI DESEMBER X+1 (PENYEBUT)", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));
        submissionFields.add(sf(16, null, "PROYEKSI DESEMBER X+1 (%)", sv(RequiredCondition.C, 1, 7, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));
        submissionFields.add(sf(17, null, "PROYEKSI DESEMBER X+2 (PEMBILANG)", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));
        submissionFields.add(sf(18, null, "PROYEKSI DESEMBER X+2 (PENYEBUT)", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));
        submissionFields.add(sf(19, null, "PROYEKSI DESEMBER X+2 (%)", sv(RequiredCondition.C, 1, 7, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));

        return submissionFormat;
    }

    public SubmissionFormat getK0103() {
        return new SubmissionFormat(formCodeBPR[2], formNameBPR[2], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getK0201() {
        return new SubmissionFormat(formCodeBPR[3], formNameBPR[3], new ArrayList<SubmissionField>(), ".pdf");
    }

    /**
     * Eight columns: the flag, the component code and six amount columns from KINERJA OKTOBER X-1
     * to PROYEKSI DESEMBER X+2, with the last two conditionally required. Its 02-prefixed row
     * codes are referenced by cross-form rules in getK0401, getK0601, getK0701, getK0802,
     * getK0806, getK0901A, getK0901B, getK0902 and getK0903.
     */
    public SubmissionFormat getK0301() {
        String fieldCheck = "2|3|4|5|6|7";
        String optionString = "selectField=" + fieldCheck;
        String optionString3 = "&maxIndexField=3";

        // 44 fixed rows, each component code unique; here the eighth argument is the full
        // value-column list rather than a percentage subset.
        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[4], formNameBPR[4], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 44, 44, fieldCheck, true, false
        );

        // Total assets 02011200000000 must equal the sum of the asset rows, where each code
        // written inside -(...) subtracts an allowance, depreciation or amortisation sub-row. For
        // example, 02010600000000 = 1000 with 02010601000000 = 50 contributes 950 to the total.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=02011200000000&leftFormula=02011200000000&rightFormula=02010100000000+02010200000000+02010300000000+02010400000000+02010500000000-(02010501000000)+02010600000000-(02010601000000)+02010700000000+02010800000000-(02010801000000)+02010900000000-(02010901000000)+02011000000000+02011100000000&operator=e&msgError=Total Aset|Penjumlahan masing-masing pos Aset (khusus untuk penyisihan, penyusutan dan amortisasi, bersifat pengurang)"
        ));
        // Attached to the liabilities-and-equity total row: total assets 02011200000000 must equal
        // 02020300000000. A sheet with assets 5000 and liabilities plus equity 4990 is reported on
        // that row.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=02020300000000&leftFormula=02011200000000&rightFormula=02020300000000&operator=e&msgError=Total Aset|Total Kewajiban dan Ekuitas"
        ));
        // The liabilities-and-equity total must equal the sum of its rows, with unpaid capital,
        // disagio and loss rows subtracted inside -(...). For example, capital 02020201010000 =
        // 100 with unpaid 02020201020000 = 40 adds 60.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=02020300000000&leftFormula=02020300000000&rightFormula=02020101000000+02020102000000+02020103000000+02020104010000+02020104020000+02020105000000+02020106000000+02020107000000+02020108000000+02020109000000+02020110000000+02020111000000+02020112000000+02020201010000-(02020201020000)+02020201030000-(02020201040000)+02020201050000+02020202000000+02020203000000+02020204000000+02020205010000+02020205020000+02020205030101-(02020205030102)+02020205030201-(02020205030202)&operator=e&msgError=Total Kewajiban dan Ekuitas|Penjumlahan masing-masing pos Kewajiban dan Ekuitas (khusus untuk modal belum disetor, disagio dan rugi, bersifat pengurang)"
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf(1, null,  "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R102PosProyeksiNeraca)).confUnique(UniqueType.U));
        // Balance-sheet amounts use patternNumeric, not a negative variant; rows that reduce a
        // total are entered as amounts and subtracted inside the formulas above.
        submissionFields.add(sf(2, null,  "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(3, null,  "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(4, null,  "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(5, null,  "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        // The two later projections are conditional through ModalIntiConditional, with the same
        // options as in getK0102.
        submissionFields.add(sf(6, null,  "PROYEKSI DESEMBER X+1", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));
        submissionFields.add(sf(7, null,  "PROYEKSI DESEMBER X+2", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));

        return submissionFormat;
    }

    /**
     * Income-statement form with the same eight-column shape as getK0301 but 43 rows and
     * negative-capable amounts. Its formulas chain the row totals and end with a check against the
     * balance-sheet profit rows.
     */
    public SubmissionFormat getK0401() {
        String fieldCheck = "2|3|4|5|6|7";
        String optionString = "selectField=" + fieldCheck;
        String optionString3 = "&maxIndexField=3";

        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[5], formNameBPR[5], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 43, 43, fieldCheck, true, false
        );

        // Lower bound 0 on the income and expense rows. The derived result rows 03030000000000,
        // 03060000000000, 03070000000000 and 03090000000000 are left out of the list, so negative
        // results there are not caught by this bound.
        submissionFormat.addSegmentValidations(new MinMaxSegmentValidation(
            optionString + "&selectPosCode=03010000000000|03010101010000|03010101020100|03010101020200|03010101020300|03010101020400|03010101030100|03010101030200|03010102010000|03010102020000|03010103010000|03010103020100|03010103020200|03010200000000|03020000000000|03020101010000|03020101020000|03020101030000|03020101040100|03020101040200|03020101040300|03020101050000|03020101060000|03020102010000|03020102020000|03020103000000|03020200000000|03020300000000|03020400000000|03020500000000|03020601010000|03020601020000|03020601030000|03020602000000|03020603000000|03020700000000|03040000000000|03050000000000|03080000000000&minValue=0&minEqual=true"
        ));
        // Operating income A equals its components minus the three transaction-cost rows
        // 03010103010000, 03010103020100 and 03010103020200. For example, 03010101010000 = 400,
        // 03010200000000 = 100 and 03010103010000 = 20, with the other rows at zero, give A = 480.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=03010000000000&leftFormula=03010000000000&rightFormula=03010101010000+03010101020100+03010101020200+03010101020300+03010101020400+03010101030100+03010101030200+03010102010000+03010102020000-(03010103010000)-(03010103020100)-(03010103020200)+03010200000000&operator=e&msgError=Pendapatan Operasional (A)|Penjumlahan masing-masing pos Pendapatan Operasional (khusus biaya transaksi bersifat pengurang)"
        ));
        // Operating expense B is a plain sum of 21 expense rows with no subtracted terms.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=03020000000000&leftFormula=03020000000000&rightFormula=03020101010000+03020101020000+03020101030000+03020101040100+03020101040200+03020101040300+03020101050000+03020101060000+03020102010000+03020102020000+03020103000000+03020200000000+03020300000000+03020400000000+03020500000000+03020601010000+03020601020000+03020601030000+03020602000000+03020603000000+03020700000000&operator=e&msgError=Beban Operasional (B)|Penjumlahan masing-masing pos Beban Operasional"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=03030000000000&leftFormula=03030000000000&rightFormula=03010000000000-(03020000000000)&operator=e&msgError=Laba-Rugi Operasional (C)|Total Pendapatan Operasional (A) DIKURANGI total Beban Operasional (B)"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=03060000000000&leftFormula=03060000000000&rightFormula=03040000000000-(03050000000000)&operator=e&msgError=Laba-Rugi Non Operasional (F)|Pendapatan Non Operasional (D) DIKURANGI Beban Non Operasional (E)"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=03070000000000&leftFormula=03070000000000&rightFormula=03030000000000+(03060000000000)&operator=e&msgError=Laba-Rugi Tahun Berjalan (G)|Laba-Rugi Operasional (C) DITAMBAH Laba-Rugi Non Operasional (F)"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=03090000000000&leftFormula=03090000000000&rightFormula=03070000000000-(03080000000000)&operator=e&msgError=Jumlah Laba-Rugi (I)|Laba-Rugi Tahun Berjalan (G) DIKURANGI Taksiran Pajak Penghasilan (H)"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=03090000000000&leftFormula=03090000000000&rightFormula=02020205030201-(02020205030202)&operator=e&msgError=Jumlah Laba-Rugi (I)|Laba Tahun Berjalan DIKURANGI Rugi Tahun Berjalan pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf((0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf((1), null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R103PosProyeksiLabaRugi)).confUnique(UniqueType.U));
        submissionFields.add(sf((2), null, "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((3), null, "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((4), null, "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((5), null, "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((6), null, "PROYEKSI DESEMBER X+1", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));
        submissionFields.add(sf((7), null, "PROYEKSI DESEMBER X+2", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));

        return submissionFormat;
    }

    /**
     * Target-ratio form with the getK0102 column shape over 04-prefixed rows. Besides its own
     * bound and percentage rules, it requires each ratio row to match an indicator row of
     * getK0102.
     */
    public SubmissionFormat getK0501() {
        String fieldCheck = "2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19";
        String fieldCheckPercentage = "4|7|10|13|16|19";
        String optionString = "selectField=" + fieldCheck;
        String optionStringPercentage = "selectField=" + fieldCheckPercentage;
        String optionString3 = "&maxIndexField=3";

        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[6], formNameBPR[6], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 16, 16, fieldCheckPercentage, true, false
        );

        submissionFormat.addSegmentValidations(new PercentValSegmentValidation("fieldGroup=2-3-4|5-6-7|8-9-10|11-12-13|14-15-16|17-18-19"));
        submissionFormat.addSegmentValidations(new MinMaxSegmentValidation(
            optionString + "&selectPosCode=04010300000000|04010400000000|04010501000000|04010502000000|04010600000000|04010900000000|04011000000000|04011100000000|04020100000000|04020201000000|04020202000000|04020300000000&minValue=0&minEqual=true")
        );
        submissionFormat.addSegmentValidations(new MinMaxSegmentValidation(
            optionStringPercentage + "&selectPosCode=04010300000000|04010501000000|04010502000000|04010600000000|04020100000000&maxValue=100&maxEqual=true")
        );
        // Gross NPL 04010501000000 must be gte net NPL 04010502000000 in the percentage columns,
        // the same rule getK0102 applies to its 01 rows.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04010501000000&leftFormula=04010501000000&rightFormula=04010502000000&operator=gte&msgError=Gross|Netto")
        );
        // From here on, each rule ties a 04 ratio row to a 01 row of form 0102 over the percentage
        // columns only, for example KPMM 04010100000000 to 01010000000000. The message names that
        // form through index 1 of both arrays, so a target of 15.5 here against 15.0 there is
        // reported.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04010100000000&leftFormula=04010100000000&rightFormula=01010000000000&operator=e&msgError=Rasio KPMM|Rasio KPMM pada "+formNameBPR[1]+" ("+formCodeBPR[1]+")")
        );
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04010200000000&leftFormula=04010200000000&rightFormula=01020000000000&operator=e&msgError=Rasio Modal Inti|Rasio Modal Inti pada "+formNameBPR[1]+" ("+formCodeBPR[1]+")")
        );
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04010300000000&leftFormula=04010300000000&rightFormula=01030000000000&operator=e&msgError=Rasio Aset Produktif Yang Diklasifikasikan terhadap Aset Produktif|Rasio Aset Produktif Yang Diklasifikasikan terhadap Aset Produktif pada "+formNameBPR[1]+" ("+formCodeBPR[1]+")")
        );
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04010400000000&leftFormula=04010400000000&rightFormula=01040000000000&operator=e&msgError=Rasio PPAP terhadap PPAP yang Wajib Dibentuk|Rasio PPAP terhadap PPAP yang Wajib Dibentuk pada "+formNameBPR[1]+" ("+formCodeBPR[1]+")")
        );
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04010501000000&leftFormula=04010501000000&rightFormula=01050100000000&operator=e&msgError=Rasio NPL Gross|Rasio NPL Gross pada "+formNameBPR[1]+" ("+formCodeBPR[1]+")")
        );
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04010502000000&leftFormula=04010502000000&rightFormula=01050200000000&operator=e&msgError=Rasio NPL Netto|Rasio NPL Netto pada "+formNameBPR[1]+" ("+formCodeBPR[1]+")")
        );
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04010600000000&leftFormula=04010600000000&rightFormula=01060000000000&operator=e&msgError=Rasio Kredit terhadap Total Aset Produktif|Rasio Kredit terhadap Total Aset Produktif pada "+formNameBPR[1]+" ("+formCodeBPR[1]+")")
        );
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04010700000000&leftFormula=04010700000000&rightFormula=01070000000000&operator=e&msgError=Rasio Return On Assets|Rasio Return On Assets pada "+formNameBPR[1]+" ("+formCodeBPR[1]+")")
        );
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04010800000000&leftFormula=04010800000000&rightFormula=01080000000000&operator=e&msgError=Rasio Net Interest Margin|Rasio Net Interest Margin pada "+formNameBPR[1]+" ("+formCodeBPR[1]+")")
        );
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04010900000000&leftFormula=04010900000000&rightFormula=01090000000000&operator=e&msgError=Rasio Biaya Operasional terhadap Pendapatan Operasional|Rasio Biaya Operasional terhadap Pendapatan Operasional pada "+formNameBPR[1]+" ("+formCodeBPR[1]+")")
        );
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04011000000000&leftFormula=04011000000000&rightFormula=01100000000000&operator=e&msgError=Cash Ratio|Cash Ratio pada "+formNameBPR[1]+" ("+formCodeBPR[1]+")")
        );
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04011100000000&leftFormula=04011100000000&rightFormula=01110000000000&operator=e&msgError=Loan to Deposit Ratio|Loan to Deposit Ratio pada "+formNameBPR[1]+" ("+formCodeBPR[1]+")")
        );
        // The last pairing is not a plain prefix swap: 04020100000000 pairs with 01120000000000.
        // Rows 04020201000000, 04020202000000 and 04020300000000 get only the lower bound.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + optionString3+ "&selectPosCode=04020100000000&leftFormula=04020100000000&rightFormula=01120000000000&operator=e&msgError=Rasio Kredit UMKM terhadap Total Kredit|Rasio Kredit UMKM terhadap Total Kredit pada "+formNameBPR[1]+" ("+formCodeBPR[1]+")")
        );

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf((0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf((1), null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R104PosTargetRasioDanPos)).confUnique(UniqueType.U));
        submissionFields.add(sf((2), null, "KINERJA OKTOBER X-1 (PEMBILANG)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((3), null, "KINERJA OKTOBER X-1 (PENYEBUT)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((4), null, "KINERJA OKTOBER X-1 (%)", sv(RequiredCondition.M, 1, 7, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));
        submissionFields.add(sf((5), null, "PROYEKSI DESEMBER X-1 (PEMBILANG)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((6), null, "PROYEKSI DESEMBER X-1 (PENYEBUT)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((7), null, "PROYEKSI DESEMBER X-1 (%)", sv(RequiredCondition.M, 1, 7, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));
        submissionFields.add(sf((8), null, "PROYEKSI JUNI X (PEMBILANG)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((9), null, "PROYEKSI JUNI X (PENYEBUT)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((10), null, "PROYEKSI JUNI X (%)", sv(RequiredCondition.M, 1, 7, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));
        submissionFields.add(sf((11), null, "PROYEKSI DESEMBER X (PEMBILANG)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((12), null, "PROYEKSI DESEMBER X (PENYEBUT)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((13), null, "PROYEKSI DESEMBER X (%)", sv(RequiredCondition.M, 1, 7, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));
        submissionFields.add(sf((14), null, "PROYEKSI DESEMBER X+1 (PEMBILANG)", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));
        submissionFields.add(sf((15), null, "PROYEKSI DESEMBER X+1 (PENYEBUT)", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));
        submissionFields.add(sf((16), null, "PROYEKSI DESEMBER X+1 (%)", sv(RequiredCondition.C, 1, 7, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));
        submissionFields.add(sf((17), null, "PROYEKSI DESEMBER X+2 (PEMBILANG)", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));
        submissionFields.add(sf((18), null, "PROYEKSI DESEMBER X+2 (PENYEBUT)", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));
        submissionFields.add(sf((19), null, "PROYEKSI DESEMBER X+2 (%)", sv(RequiredCondition.C, 1, 7, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter="+valMIDelimiter+"&textMIDelimiter="+textMIDelimiter))));

        return submissionFormat;
    }

    /**
     * Deposit form: 17 unique rows and four amount columns, with totals, cross-checks to the
     * balance sheet and two percentage rows.
     */
    public SubmissionFormat getK0601() {
        String fieldCheck = "2|3|4|5";
        String optionString = "selectField=" + fieldCheck;

        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[7], formNameBPR[7], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 17, 17, fieldCheck, true, true
        );

        // Marks the two percentage rows that the last two formulas compute as ratios times 100.
        // The amount columns use the optional-decimal pattern, so these values can carry a
        // fraction.
        submissionFormat.addSegmentValidations(new RowPatternPercent(
            optionString + "&selectPosCode=05050000000000|05060000000000")
        );
        // Savings total = related-party savings + non-related savings; for example, 300 + 900 =
        // 1200.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=05010300000000&leftFormula=05010300000000&rightFormula=05010100000000+05010200000000&operator=e&msgError=Total Tabungan|Penjumlahan Tabungan Pihak Terkait dan Tabungan Pihak Tidak Terkait"
        ));
        // The same savings total must also equal balance-sheet row 02020104010000, and the deposit
        // total below must match 02020104020000, so both forms have to be filled consistently.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=05010300000000&leftFormula=05010300000000&rightFormula=02020104010000&operator=e&msgError=Total Tabungan|Pos Tabungan pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=05020300000000&leftFormula=05020300000000&rightFormula=05020101000000+05020102000000+05020103000000+05020104000000+05020201000000+05020202000000+05020203000000+05020204000000&operator=e&msgError=Total Deposito|Penjumlahan seluruh komponen Deposito Pihak Terkait dan Deposito Pihak Tidak Terkait"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=05020300000000&leftFormula=05020300000000&rightFormula=02020104020000&operator=e&msgError=Total Deposito|Pos Deposito pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        // Funds total = savings total + deposit total, both already checked above.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=05030000000000&leftFormula=05030000000000&rightFormula=05010300000000+05020300000000&operator=e&msgError=Total Penghimpunan|Total Tabungan DITAMBAH total Deposito"
        ));
        // These lte rules stop core savers' funds from exceeding total savings and core
        // depositors' funds from exceeding total deposits.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=05040100000000&leftFormula=05040100000000&rightFormula=05010300000000&operator=lte&msgError=Dana Penabung Inti|Total Tabungan"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=05040200000000&leftFormula=05040200000000&rightFormula=05020300000000&operator=lte&msgError=Dana Deposan Inti|Total Deposito"
        ));
        // Percentage row = core savers' funds / total savings x 100; with 300 and 1200, the row
        // must hold 25. The deposit percentage below uses the deposit pair the same way.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=05050000000000&leftFormula=05050000000000&rightFormula=(05040100000000/05010300000000)*100&operator=e&msgError=% Dana Penabung Inti terhadap Tabungan|Dana Penabung Inti / Total Tabungan x 100%"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=05060000000000&leftFormula=05060000000000&rightFormula=(05040200000000/05020300000000)*100&operator=e&msgError=% Dana Penabung Inti terhadap Deposito|Dana Deposan Inti / Total Deposito x 100%"
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf(1, null,  "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R105PosPenghimpunanDPK)).confUnique(UniqueType.U));
        submissionFields.add(sf(2, null,  "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOpt.c())));
        submissionFields.add(sf(3, null,  "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOpt.c())));
        submissionFields.add(sf(4, null,  "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOpt.c())));
        submissionFields.add(sf(5, null,  "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOpt.c())));

        return submissionFormat;
    }

    /**
     * Repeating detail form: many rows may share component code 06010000000000, each naming a
     * funding reference and a provider. A total row must equal their sum and also the
     * balance-sheet borrowing rows.
     */
    public SubmissionFormat getK0701() {
        final String optionField = "4|5|6|7";
        final String optionString = "selectField=" + optionField;
        // The detail row code is reused in four places: the constructor's eighth argument, the @
        // reference in the total formula, the UniqueCombineField condition array and both
        // ExistPosConditional options. A change must reach all of them.
        final String codeAll = "06010000000000";
        final String[] condCodeAll = {codeAll};

        // Count 1 with null in place of the second count, as in every repeating form here. Such
        // forms omit confUnique on the code column and use the combination check below.
        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[8], formNameBPR[8], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 1, null, optionField+"&"+codeAll, true, true
        );
        
        // The rightFormula uses the @ form of the detail code, which single-row formulas do not
        // use, so total row 06020000000000 is compared with the detail rows as a group, per its
        // message. For example, detail rows of 200 and 300 require a total of 500.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=06020000000000&leftFormula=06020000000000&rightFormula=@06010000000000&operator=e&msgError=Jumlah|Total Jenis Pendanaan Lainnya"
        ));
        // The same total must also equal balance-sheet rows 02020106000000 plus 02020109000000,
        // which the message describes as borrowings received and subordinated loans.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=06020000000000&leftFormula=06020000000000&rightFormula=02020106000000+02020109000000&operator=e&msgError=Jumlah|Pos Pinjaman Diterima dan Pinjaman Subordinasi pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        // Combination check on field indexes 1, 2 and 3 (code, funding reference and provider
        // name), given condCodeAll with the detail code; its label is uq_pendanaanLainnya.
        submissionFormat.addUniqueCombineFields(new UniqueCombineField(
            uq_pendanaanLainnya,
            condCodeAll, "1", new int[] {1,2,3}
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf((0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // No confUnique here, because the detail code repeats across rows; distinctness rests on
        // the combination check above.
        submissionFields.add(sf((1), null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R106PosPendanaanLainnya)));
        // The reference and provider-name columns are declared C and resolved to M or N by
        // ExistPosConditional, using the detail code as refPosCode; both columns get the same
        // options.
        submissionFields.add(sf((2), null, "KODE REFERENSI JENIS PENDANAAN LAINNYA", sv(RequiredCondition.C, 7, 7, DataType.refTable).confReference(ReferenceMetadata.R201RefPendanaanLainnya).confConditionalRequired(new ExistPosConditional("trueCondition=M&falseCondition=N&refPosCode="+codeAll))));
        submissionFields.add(sf((3), null, "NAMA PIHAK/LEMBAGA PEMBERI DANA", sv(RequiredCondition.C, 1, 150, DataType.all).confRegex(SimpleValidation.patternWorkPlace.c()).confConditionalRequired(new ExistPosConditional("trueCondition=M&falseCondition=N&refPosCode="+codeAll))));
        submissionFields.add(sf((4), null, "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((5), null, "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((6), null, "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((7), null, "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));

        return submissionFormat;
    }

    /**
     * Related-party funding form: repeating 07010000000000 rows with a reference and a debtor
     * count, plus a total row, a capital row and a percentage row.
     */
    public SubmissionFormat getK0801() {
        final String optionField = "4|5|6|7";
        final String optionString = "selectField=" + optionField;
        final String codeAll = "07010000000000";
        final String[] condCodeAll = {codeAll};

        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[9], formNameBPR[9], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 3, null, optionField+"&"+codeAll, true, true
        );

        submissionFormat.addSegmentValidations(new RowPatternPercent(
            optionString + "&selectPosCode=07040000000000")
        );
        
        // Lower bound 0 on the detail and total rows, even though the value columns accept
        // negatives for other rows.
        submissionFormat.addSegmentValidations(new MinMaxSegmentValidation(
            optionString + "&selectPosCode=07010000000000|07020000000000&minValue=0&minEqual=true"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=07020000000000&leftFormula=07020000000000&rightFormula=@07010000000000&operator=e&msgError=Total Penyaluran Dana Pihak Terkait|Penjumlahan setiap data Jenis Penyaluran Dana"
        ));
        // Percentage row = total related-party funding / capital row 07030000000000 x 100; for
        // example, 20 over 200 requires 10. RowPatternPercent above marks the same row.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=07040000000000&leftFormula=07040000000000&rightFormula=(07020000000000/07030000000000)*100&operator=e&msgError=% Penyaluran Dana Pihak Terkait terhadap Modal|Total Penyaluran Dana Pihak Terkait / Modal x 100%"
        ));

        submissionFormat.addUniqueCombineFields(new UniqueCombineField(
            uq_pihakTerkait,
            condCodeAll, "1", new int[] {1,2}
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf((0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf((1), null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R107PosKreditPihakTerkait)));
        submissionFields.add(sf((2), null, "KODE REFERENSI JENIS PENYALURAN DANA", sv(RequiredCondition.C, 7, 7, DataType.refTable).confReference(ReferenceMetadata.R202RefKreditPihakTerkait).confConditionalRequired(new ExistPosConditional("trueCondition=M&falseCondition=N&refPosCode="+codeAll))));
        // The debtor count, up to 10 digits, uses the same ExistPosConditional options as the
        // reference column.
        submissionFields.add(sf((3), null, "JUMLAH DEBITUR", sv(RequiredCondition.C, 1, 10, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c()).confConditionalRequired(new ExistPosConditional("trueCondition=M&falseCondition=N&refPosCode="+codeAll))));
        // The value columns sit at indexes 4 to 7 because the reference and the debtor count
        // occupy 2 and 3, which is why optionField starts at 4.
        submissionFields.add(sf((4), null, "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        submissionFields.add(sf((5), null, "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        submissionFields.add(sf((6), null, "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        submissionFields.add(sf((7), null, "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));

        return submissionFormat;
    }

    /**
     * Five fixed rows of placements at other banks, with four amount columns.
     */
    public SubmissionFormat getK0802() {
        String fieldCheck = "2|3|4|5";
        String optionString = "selectField=" + fieldCheck;

        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[10], formNameBPR[10], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 5, 5, fieldCheck, true, true
        );

        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=08050000000000&leftFormula=08050000000000&rightFormula=08010000000000+08020000000000+08030000000000+08040000000000&operator=e&msgError=Jumlah|Penjumlahan Giro, Tabungan, Deposito dan Sertifikat Deposito"
        ));
        // Checked against 02010500000000, the placement row that getK0301 adds before subtracting
        // 02010501000000, so this total is compared with the figure before that deduction.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=08050000000000&leftFormula=08050000000000&rightFormula=02010500000000&operator=e&msgError=Jumlah|Pos Penempatan Pada Bank Lain pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf(1, null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R108PosPenempatanBankLain)).confUnique(UniqueType.U));
        submissionFields.add(sf(2, null, "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(3, null, "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(4, null, "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(5, null, "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        
        return submissionFormat;
    }

    /**
     * Loans to other banks: repeating 09010000000000 rows keyed by a bank reference, with no row
     * formulas. Only field formats, references and the combination check apply.
     */
    public SubmissionFormat getK0803() {
        final String optionField = "3|4|5|6";
        final String codeAll = "09010000000000";
        final String[] condCodeAll = {codeAll};

        // The first count is 0 here, against 1 or 3 in the other repeating forms.
        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[11], formNameBPR[11], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 0, null, optionField+"&"+codeAll, true, true
        );
        
        submissionFormat.addUniqueCombineFields(new UniqueCombineField(
            uq_penyaluranKeBankLain,
            condCodeAll, "1", new int[] {1,2}
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf((0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf((1), null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R109PosKreditBankLain)));
        // The bank reference is mandatory on every row and 3 to 6 characters long, unlike the
        // conditional references of the other repeating forms.
        submissionFields.add(sf((2), null, "KODE REFERENSI BANK", sv(RequiredCondition.M, 3, 6, DataType.refTable).confReference(ReferenceMetadata.R2Entity)));
        submissionFields.add(sf((3), null, "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((4), null, "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((5), null, "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((6), null, "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));

        return submissionFormat;
    }

    /**
     * Core-debtor loans: four fixed rows with a debtor count at index 2, ahead of four amounts.
     */
    public SubmissionFormat getK0804() {
        String fieldCheck = "2|3|4|5|6";
        String optionString = "selectField=" + fieldCheck;

        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[12], formNameBPR[12], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 4, 4, fieldCheck, true, true
        );

        // Because fieldCheck includes index 2, the total row must match the sum of the three loan
        // rows in the debtor-count column as well as in the amounts. For example, 10, 5 and 3
        // debtors require 18.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=10040000000000&leftFormula=10040000000000&rightFormula=10010000000000+10020000000000+10030000000000&operator=e&msgError=Total|Penjumlahan Kredit modal Kerja, Kredit Investasi, dan Kredit Konsumsi"
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf(1, null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R110PosKreditDebiturInti)).confUnique(UniqueType.U));
        submissionFields.add(sf(2, null, "JUMLAH DEBITUR", sv(RequiredCondition.M, 1, 10, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(3, null, "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(4, null, "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(5, null, "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(6, null, "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));

        return submissionFormat;
    }

    /**
     * Sector loans: repeating 11010000000000 rows, one per economic-sector reference, and a total
     * row 11020000000000.
     */
    public SubmissionFormat getK0805() {
        final String optionField = "3|4|5|6";
        final String optionString = "selectField=" + optionField;
        final String codeAll = "11010000000000";
        final String[] condCodeAll = {codeAll};

        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[13], formNameBPR[13], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 1, null, optionField+"&"+codeAll, true, true
        );
        
        // The total row must equal all sector detail rows together, through the @ reference.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=11020000000000&leftFormula=11020000000000&rightFormula=@11010000000000&operator=e&msgError=Jumlah|Penjumlahan seluruh Sektor Ekonomi"
        ));
        
        submissionFormat.addUniqueCombineFields(new UniqueCombineField(
            uq_sektorEkonomi,
            condCodeAll, "1", new int[] {1,2}
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf((0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf((1), null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R111PosKreditSektorEkonomi)));
        // Unlike the other repeating forms, trueCondition=N and falseCondition=M here, and
        // refPosCode is the total row code 11020000000000 rather than the detail code, so the M/N
        // outcome is keyed to the total row.
        submissionFields.add(sf((2), null, "KODE REFERENSI SEKTOR EKONOMI", sv(RequiredCondition.C, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R203RefSektorEkonomi).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=11020000000000"))));
        submissionFields.add(sf((3), null, "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((4), null, "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((5), null, "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((6), null, "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));

        return submissionFormat;
    }

    /**
     * Loans by usage: four fixed rows whose total is checked internally and against the balance
     * sheet.
     */
    public SubmissionFormat getK0806() {
        String fieldCheck = "2|3|4|5";
        String optionString = "selectField=" + fieldCheck;

        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[14], formNameBPR[14], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 4, 4, fieldCheck, true, true
        );

        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=12040000000000&leftFormula=12040000000000&rightFormula=12010000000000+12020000000000+12030000000000&operator=e&msgError=Total Kredit|Penjumlahan Modal Kerja, Investasi, dan Konsumsi"
        ));
        // Total credit must equal 02010600000000, the loan row that getK0301 counts before
        // subtracting 02010601000000. For example, loans of 1000 here require 1000 there, not 950.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=12040000000000&leftFormula=12040000000000&rightFormula=02010600000000&operator=e&msgError=Total Kredit|Pos Kredit yang Diberikan (gross/sebelum dikurangi PPAP) pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf(1, null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R112PosKreditJenisPenggunaan)).confUnique(UniqueType.U));
        submissionFields.add(sf(2, null, "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(3, null, "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(4, null, "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(5, null, "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));

        return submissionFormat;
    }

    /**
     * Loans by business type: three fixed rows. No segment rules are added, so only column
     * formats, the reference and the unique code apply.
     */
    public SubmissionFormat getK0807() {
        String fieldCheck = "2|3|4|5";

        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[15], formNameBPR[15], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 3, 3, fieldCheck, true, true
        );

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf(1, null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R113PosKreditJenisUsaha)).confUnique(UniqueType.U));
        submissionFields.add(sf(2, null, "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(3, null, "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(4, null, "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf(5, null, "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));

        return submissionFormat;
    }

    /**
     * Capital-adequacy form: 25 fixed rows and five amount columns ending at PROYEKSI DESEMBER
     * X+1, with component rows tied to the balance sheet and derived rows computed from them.
     * getK0901B reuses several 14-prefixed codes with other meanings, per the two getters'
     * messages, so codes must be read per form.
     */
    public SubmissionFormat getK0901A() {
        String fieldCheck = "2|3|4|5|6";
        String optionString = "selectField=" + fieldCheck;
        String optionString3 = "&maxIndexField=3";

        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[16], formNameBPR[16], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 25, 25, fieldCheck, true, true
        );

        // Marks the KPMM ratio row 14010700000000, which is computed as a percentage at the end.
        submissionFormat.addSegmentValidations(new RowPatternPercent(
            optionString + "&selectPosCode=14010700000000")
        );
        
        // Lower bound 0 on the component rows and on the ATMR, minimum-capital and shortfall rows.
        // The subtotal, core-capital total, total-capital and ratio rows are not listed.
        submissionFormat.addSegmentValidations(new MinMaxSegmentValidation(
            optionString + "&selectPosCode=14010101000000|14010102000000|14010103000000|14010104000000|14010105000000|14010106000000|14010107000000|14010108000000|14010109000000|14010110000000|14010111000000|14010112000000|14010113000000|14010114000000|14010201000000|14010202000000|14010203000000|14010204000000|14010205000000|14010400000000|14010500000000|14010600000000&minValue=0&minEqual=true"
        ));

        // Each core-capital component row must equal its balance-sheet counterpart from getK0301.
        // The first one is paid-in capital = authorised capital 02020201010000 minus unpaid
        // 02020201020000, for example 100 - 40 = 60.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010101000000&leftFormula=14010101000000&rightFormula=02020201010000-(02020201020000)&operator=e&msgError=Modal Disetor|Modal Dasar DIKURANGI Modal yang Belum Disetor pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010102000000&leftFormula=14010102000000&rightFormula=02020201030000&operator=e&msgError=Agio|Agio pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010103000000&leftFormula=14010103000000&rightFormula=02020201040000&operator=e&msgError=Disagio|Disagio pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010104000000&leftFormula=14010104000000&rightFormula=02020201050000&operator=e&msgError=Modal Sumbangan|Modal Sumbangan pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010105000000&leftFormula=14010105000000&rightFormula=02020202000000&operator=e&msgError=Dana Setoran Modal|Dana Setoran Modal-Ekuitas pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010106000000&leftFormula=14010106000000&rightFormula=02020205010000&operator=e&msgError=Cadangan Umum|Cadangan Umum pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010107000000&leftFormula=14010107000000&rightFormula=02020205020000&operator=e&msgError=Cadangan Tujuan|Cadangan Tujuan pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        // The retained-earnings row must be 0.00 in every selected column. Like the rules below
        // that combine rows within this form, it carries no maxIndexField option, while the
        // balance-sheet comparisons do.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=14010108000000&leftFormula=14010108000000&rightFormula=0.00&operator=e&msgError=Laba Ditahan|0"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010109000000&leftFormula=14010109000000&rightFormula=02020205030101&operator=e&msgError=Laba Tahun-tahun Lalu|Saldo Laba Pos Laba Tahun-tahun yang lalu pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010110000000&leftFormula=14010110000000&rightFormula=02020205030102&operator=e&msgError=Rugi Tahun-tahun Lalu|Saldo Laba Pos Rugi Tahun-tahun yang Lalu pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010112000000&leftFormula=14010112000000&rightFormula=02020205030202&operator=e&msgError=Rugi Tahun Berjalan|Saldo Laba Pos Rugi Tahun Berjalan pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        // Sub Total I.13 adds the components and subtracts I.3 disagio, I.10 prior-year loss and
        // I.12 current-year loss. For example, paid-in 60, agio 10, disagio 5 and general reserve
        // 15 give 80.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=14010113000000&leftFormula=14010113000000&rightFormula=14010101000000+14010102000000-(14010103000000)+14010104000000+14010105000000+14010106000000+14010107000000+14010108000000+14010109000000-(14010110000000)+14010111000000-(14010112000000)&operator=e&msgError=Sub Total (I.13)|Penjumlahan seluruh komponen Modal Inti dari I.1 s.d. I.12 (kec I.3, I.10, dan I.12 sebagai pengurang)"
        ));
        // Core capital I.15 = I.13 - goodwill I.14; 80 - 5 gives 75.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=14010115000000&leftFormula=14010115000000&rightFormula=14010113000000-(14010114000000)&operator=e&msgError=Jumlah Modal Inti (I.15)|Sub Total (I.13) DIKURANGI Goodwill (I.14)"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010201000000&leftFormula=14010201000000&rightFormula=02020204000000&operator=e&msgError=Cadangan Revaluasi Aktiva Tetap|Surplus Revaluasi Aset Tetap pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010203000000&leftFormula=14010203000000&rightFormula=02020110000000&operator=e&msgError=Modal Pinjaman (II.3)|Modal Pinjaman pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        // General allowance II.2 may not exceed 1.25% of ATMR row 14010400000000, with
        // roundFull=true. An ATMR of 1,000,000 caps it at 12,500.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=14010202000000&leftFormula=14010202000000&rightFormula=1.25/100*14010400000000&operator=lte&msgError=Jumlah Penyisihan Penghapusan Aktiva Produktif Umum (II.2)|1.25% x ATMR (IV)&roundFull=true"
        ));
        // ConditionReaderValidation picks one of two equalities. If balance-sheet subordinated
        // loans 02020109000000 are lt half of core capital I.15, II.4 must equal those loans;
        // otherwise it must equal half of I.15. With I.15 = 1000, loans of 300 give II.4 = 300 and
        // loans of 700 give 500.
        submissionFormat.addSegmentValidations(new ConditionReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010204000000&condition=02020109000000|lt|50/100*14010115000000&actionTrue=14010204000000|e|02020109000000&msgErrorTrue=Pinjaman Subordinasi (II.4)|Pinjaman Subordinasi pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")&actionFalse=14010204000000|e|50/100*14010115000000&msgErrorFalse=Pinjaman Subordinasi (II.4)|50% x Jumlah Modal Inti (I.15)&roundFull=true"
        ));
        // Supplementary capital II.5 is capped at core capital. If II.1 to II.4 sum to less than
        // I.15, II.5 must equal that sum; otherwise it must equal I.15. With I.15 = 75, components
        // of 40 give 40 and components of 90 give 75.
        submissionFormat.addSegmentValidations(new ConditionReaderValidation(
            optionString + "&selectPosCode=14010205000000&condition=14010201000000+14010202000000+14010203000000+14010204000000|lt|14010115000000&actionTrue=14010205000000|e|14010201000000+14010202000000+14010203000000+14010204000000&msgErrorTrue=Jumlah Modal Pelengkap (II.5)|Penjumlahan seluruh komponen Modal Pelengkap&actionFalse=14010205000000|e|14010115000000&msgErrorFalse=Jumlah Modal Pelengkap (II.5)|Jumlah Modal Inti (I.15)"
        ));
        // Total capital III = I.15 + II.5; for example, 75 + 40 = 115.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=14010300000000&leftFormula=14010300000000&rightFormula=14010115000000+14010205000000&operator=e&msgError=Jumlah Modal Inti dan Modal Pelengkap (III)|Jumlah Modal Inti (I.15) DITAMBAH Jumlah Modal Pelengkap (II.5)"
        ));
        // Minimum capital V = ATMR x 8 / 100, with roundFull=true; an ATMR of 1,000,000 gives
        // 80,000.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=14010500000000&leftFormula=14010500000000&rightFormula=14010400000000*8/100&operator=e&msgError=Modal Minimum (V)|ATMR (IV) x 8%&roundFull=true"
        ));
        // Shortfall VI: when V - III is lt 0.00, the row must be 0.00; otherwise it must equal V -
        // III. V 80 with III 100 gives -20, so the row is 0; V 120 with III 100 gives 20.
        submissionFormat.addSegmentValidations(new ConditionReaderValidation(
            optionString + "&selectPosCode=14010600000000&condition=14010500000000-(14010300000000)|lt|0.00&actionTrue=14010600000000|e|0.00&msgErrorTrue=Jumlah Kekurangan Modal (VI)|0 (karena kelebihan modal)&actionFalse=14010600000000|e|14010500000000-(14010300000000)&msgErrorFalse=Jumlah Kekurangan Modal (VI)|Modal Minimum (V) DIKURANGI Jumlah Modal Inti dan Modal Pelengkap (III)"
        ));
        // KPMM ratio VII = III / ATMR x 100; 115 over 1000 requires 11.5.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=14010700000000&leftFormula=14010700000000&rightFormula=(14010300000000/14010400000000)*100&operator=e&msgError=Rasio KPMM (VII)|Jumlah Modal Inti dan Modal Pelengkap (III) / ATMR (IV) x 100%"
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf((0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf((1), null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R114PosKPMMdanMonti)).confUnique(UniqueType.U));
        // Signed optional-decimal amounts, so the ratio row can carry a fraction.
        submissionFields.add(sf((2), null, "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        submissionFields.add(sf((3), null, "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        submissionFields.add(sf((4), null, "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        submissionFields.add(sf((5), null, "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        // PROYEKSI DESEMBER X+1 is mandatory here rather than governed by ModalIntiConditional as
        // in the plan forms.
        submissionFields.add(sf((6), null, "PROYEKSI DESEMBER X+1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));

        return submissionFormat;
    }

    /**
     * Second capital-adequacy layout: 29 fixed rows and six amount columns up to PROYEKSI DESEMBER
     * X+2, with main core-capital components, a 12% and an 8% shortfall row, and two ratio rows.
     */
    public SubmissionFormat getK0901B() {
        String fieldCheck = "2|3|4|5|6|7";
        String optionString = "selectField=" + fieldCheck;
        String optionString3 = "&maxIndexField=3";

        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[17], formNameBPR[17], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 29, 29, fieldCheck, true, true
        );

        // Marks the KPMM ratio row V and the core-capital ratio row VI, both computed as
        // percentages below.
        submissionFormat.addSegmentValidations(new RowPatternPercent(
            optionString + "&selectPosCode=14010500000000|14010600000000")
        );
        
        submissionFormat.addSegmentValidations(new MinMaxSegmentValidation(
            optionString + "&selectPosCode=14010101010000|14010101020100|14010101020200|14010101020300|14010101020400|14010101020500|14010101020600|14010101020700|14010101020800|14010101020900|14010101021000|14010101021100|14010101021200|14010101021300|14010102000000|14010202000000|14010203000000|14010401000000|14010402000000|14010403000000|14010501000000|14010601000000&minValue=0&minEqual=true"
        ));

        // As in getK0901A, each main core-capital component must match its getK0301 row, here
        // under 14010101.. codes; paid-in capital again equals 02020201010000 minus
        // 02020201020000.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010101010000&leftFormula=14010101010000&rightFormula=02020201010000-(02020201020000)&operator=e&msgError=Modal Disetor|Modal Dasar DIKURANGI Modal yang Belum Disetor pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010101020100&leftFormula=14010101020100&rightFormula=02020201030000&operator=e&msgError=Agio|Agio pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010101020200&leftFormula=14010101020200&rightFormula=02020202000000&operator=e&msgError=Dana Setoran Modal|Dana Setoran Modal-Ekuitas pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010101020300&leftFormula=14010101020300&rightFormula=02020201050000&operator=e&msgError=Modal Sumbangan|Modal Sumbangan pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010101020400&leftFormula=14010101020400&rightFormula=02020205010000&operator=e&msgError=Cadangan Umum|Cadangan Umum pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010101020500&leftFormula=14010101020500&rightFormula=02020205020000&operator=e&msgError=Cadangan Tujuan|Cadangan Tujuan pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010101020600&leftFormula=14010101020600&rightFormula=02020205030101&operator=e&msgError=Laba Tahun-tahun Lalu|Saldo Laba Pos Laba Tahun-tahun yang lalu pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010101021000&leftFormula=14010101021000&rightFormula=02020201040000&operator=e&msgError=Disagio|Disagio pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010101021200&leftFormula=14010101021200&rightFormula=02020205030102&operator=e&msgError=Rugi Tahun-tahun Lalu|Saldo Laba Pos Rugi Tahun-tahun yang Lalu pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010101021300&leftFormula=14010101021300&rightFormula=02020205030202&operator=e&msgError=Rugi Tahun Berjalan|Saldo Laba Pos Rugi Tahun Berjalan pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        // Sub Total I.1 adds components I.1 to I.7 and subtracts I.8 to I.13; for example, 60 + 10
        // + 15 - 5 = 80.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=14010101030000&leftFormula=14010101030000&rightFormula=14010101010000+14010101020100+14010101020200+14010101020300+14010101020400+14010101020500+14010101020600+14010101020700-(14010101020800)-(14010101020900)-(14010101021000)-(14010101021100)-(14010101021200)-(14010101021300)&operator=e&msgError=Sub Total Modal Inti Utama (I.1)|penjumlahan seluruh komponen Modal Inti Utama, kecuali I.8 s.d. I.13 sebagai pengurang"
        ));
        // Core capital I.3 = main subtotal I.1 + additional core capital 14010102000000.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=14010103000000&leftFormula=14010103000000&rightFormula=14010101030000+14010102000000&operator=e&msgError=Jumlah Modal Inti (I.3)|Sub Total Modal Inti utama (I.1) ditambah Modal inti Tambahan (I.2)"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=14010202000000&leftFormula=14010202000000&rightFormula=02020204000000&operator=e&msgError=Surplus Revaluasi Aset Tetap|Surplus Revaluasi Aset Tetap pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));
        // Supplementary capital II.4 is capped at core capital I.3, in the same way getK0901A caps
        // II.5 at I.15.
        submissionFormat.addSegmentValidations(new ConditionReaderValidation(
            optionString + "&selectPosCode=14010204000000&condition=14010201000000+14010202000000+14010203000000|lt|14010103000000&actionTrue=14010204000000|e|14010201000000+14010202000000+14010203000000&msgErrorTrue=Jumlah Modal Pelengkap (II.4)|Penjumlahan seluruh komponen Modal Pelengkap&actionFalse=14010204000000|e|14010103000000&msgErrorFalse=Jumlah Modal Pelengkap (II.4)|Jumlah Modal Inti (I.3)"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=14010300000000&leftFormula=14010300000000&rightFormula=14010103000000+14010204000000&operator=e&msgError=Jumlah Modal Inti dan Modal Pelengkap (III)|Jumlah Modal Inti (I.3) ditambah Jumlah Modal Pelengkap (II.4)"
        ));
        // This lte rule keeps risk-weighted assets IV.3 at or below IV.1 minus IV.2; with 1000 and
        // 50, IV.3 can be at most 950.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=14010403000000&leftFormula=14010403000000&rightFormula=14010401000000-(14010402000000)&operator=lte&msgError=Aset Tertimbang Menurut Risiko (IV.3)|Jumlah ATMR Sebelum Perhitungan Selisih Lebih PPAP Umum (IV.1) dikurangi Selisih Lebih PPAP Umum (IV.2)"
        ));
        // KPMM ratio V = III / IV.3 x 100; 114 over 950 requires 12.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=14010500000000&leftFormula=14010500000000&rightFormula=(14010300000000/14010403000000)*100&operator=e&msgError=Rasio Kewajiban Penyediaan Modal Minimum (V)|Jumlah Modal Inti dan Modal Pelengkap (III) / Aset Tertimbang Menurut Risiko (IV.3) x 100%"
        ));
        // If 12% of IV.3 is gte III, the shortfall row must equal that 12% minus III; otherwise it
        // must be 0.00, with roundFull=true. IV.3 = 1000 with III = 100 gives 120 - 100 = 20,
        // while III = 150 gives 0.
        submissionFormat.addSegmentValidations(new ConditionReaderValidation(
            optionString + "&selectPosCode=14010501000000&condition=(14010403000000*12/100)|gte|14010300000000&actionTrue=14010501000000|e|(14010403000000*12/100)-(14010300000000)&msgErrorTrue=Jumlah Kekurangan Modal Untuk Mencapai Rasio KPMM Sebesar 12% dari ATMR|ATMR x 12% dikurangi Jumlah Modal Inti dan Modal Pelengkap (III)&actionFalse=14010501000000|e|0.00&msgErrorFalse=Jumlah Kekurangan Modal Untuk Mencapai Rasio KPMM Sebesar 12% dari ATMR|0&roundFull=true"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=14010600000000&leftFormula=14010600000000&rightFormula=(14010103000000/14010403000000)*100&operator=e&msgError=Rasio Modal Inti (VI)|Jumlah Modal Inti (I.3) / Aset Tertimbang Menurut Risiko (IV.3) x 100%"
        ));
        // The 8% shortfall compares 8% of IV.3 with core capital I.3 (14010103000000) and
        // subtracts I.3 when the condition holds. IV.3 = 1000 with I.3 = 70 gives 80 - 70 = 10.
        submissionFormat.addSegmentValidations(new ConditionReaderValidation(
            optionString + "&selectPosCode=14010601000000&condition=(14010403000000*8/100)|gte|14010103000000&actionTrue=14010601000000|e|(14010403000000*8/100)-(14010103000000)&msgErrorTrue=Jumlah Kekurangan Modal Untuk Mencapai Rasio KPMM Sebesar 8% dari ATMR|ATMR x 8% dikurangi Jumlah Modal Inti dan Modal Pelengkap (III)&actionFalse=14010601000000|e|0.00&msgErrorFalse=Jumlah Kekurangan Modal Untuk Mencapai Rasio KPMM Sebesar 8% dari ATMR|0&roundFull=true"
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf((0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf((1), null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R120PosKPMMdanMonti20XX)).confUnique(UniqueType.U));
        submissionFields.add(sf((2), null, "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        submissionFields.add(sf((3), null, "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        submissionFields.add(sf((4), null, "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        submissionFields.add(sf((5), null, "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        submissionFields.add(sf((6), null, "PROYEKSI DESEMBER X+1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        submissionFields.add(sf((7), null, "PROYEKSI DESEMBER X+2", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));

        return submissionFormat;
    }

    /**
     * Minimum core capital form: two fixed rows and eight amount columns up to PROYEKSI DESEMBER
     * X+4.
     */
    public SubmissionFormat getK0902() {
        final String fieldCheck = "2|3|4|5|6|7|8|9";
        final String optionString = "selectField=" + fieldCheck;
        final String optionString3 = "&maxIndexField=3";

        // The only getter using the longer constructor: after the usual ten arguments it passes
        // nine more, interpreted by SubmissionFormat.
        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[18], formNameBPR[18], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 2, 2, fieldCheck, true, true, 2018, 2019, null, 5999999, 2020, 2024, 3000000, 5999999, true
        );
        
        // Lower bound 0 on row 15010000000000 across all eight amount columns.
        submissionFormat.addSegmentValidations(new MinMaxSegmentValidation(
            optionString + "&selectPosCode=15010000000000&minValue=0&minEqual=true"
        ));

        // Uses its own selectField of 2 to 7 instead of fieldCheck, so the X+3 and X+4 columns at
        // 8 and 9 are left out of the paid-in capital comparison with getK0301, whose amount
        // columns end at index 7.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            "selectField=2|3|4|5|6|7" + optionString3 + "&selectPosCode=15010000000000&leftFormula=15010000000000&rightFormula=02020201010000-(02020201020000)&operator=e&msgError=Modal Disetor|Modal Dasar DIKURANGI Modal yang Belum Disetor pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")"
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf(1, null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R115PosPemenuhanMonti)).confUnique(UniqueType.U));
        submissionFields.add(sf(2, null, "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(3, null, "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(4, null, "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(5, null, "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(6, null, "PROYEKSI DESEMBER X+1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(7, null, "PROYEKSI DESEMBER X+2", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(8, null, "PROYEKSI DESEMBER X+3", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf(9, null, "PROYEKSI DESEMBER X+4", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));

        return submissionFormat;
    }

    /**
     * Capital addition form: repeating rows under two detail codes, each with a name, plus total
     * rows tied to the balance sheet.
     */
    public SubmissionFormat getK0903() {
        final String fieldCheck = "3|4|5|6|7|8";
        final String optionString = "selectField=" + fieldCheck;
        // The pipe-joined string and condCodeAll below list the same two detail codes. The string
        // feeds the constructor and the name condition, and the array feeds the combination check,
        // so both must change together.
        final String conditionCode = "16010101010000|16010203000000";
        final String[] condCodeAll = {"16010101010000", "16010203000000"};
        final String optionString3 = "&maxIndexField=3";

        // Both flags are false here, as in the realisation forms, while the other tabular plan
        // forms pass true as the first flag.
        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[19], formNameBPR[19], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 3, null, fieldCheck+"&"+conditionCode, false, false
        );

        // Paid-in capital total 16010101020000 must equal all shareholder rows under
        // 16010101010000 taken together, through the @ reference.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=16010101020000&leftFormula=16010101020000&rightFormula=@16010101010000&operator=e&msgError=Total Modal Disetor|Penjumlahan Modal Disetor dari masing-masing Pemegang Saham"
        ));
        // The loan-capital and fixed-asset revaluation rows must match their getK0301 rows. These
        // two rules add relationForm=true, which no other rule in this class sets.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=16010201000000&leftFormula=16010201000000&rightFormula=02020110000000&operator=e&msgError=Modal Pinjaman|Pos Modal Pinjaman pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")&relationForm=true"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + optionString3 + "&selectPosCode=16010202000000&leftFormula=16010202000000&rightFormula=02020204000000&operator=e&msgError=Surplus Revaluasi Aset Tetap|Surplus Revaluasi Aset Tetap pada "+formNameBPR[4]+" ("+formCodeBPR[4]+")&relationForm=true"
        ));
        // Combination of the component code and NAMA (indexes 1 and 2), given both detail codes.
        submissionFormat.addUniqueCombineFields(new UniqueCombineField(
            uq_penambahanModal,
            condCodeAll, "1", new int[] {1,2}
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf((0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf((1), null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R116PosPenambahanModal)));
        // NAMA is declared C and becomes M or N through ExistPosConditional, with both detail
        // codes in refPosCode.
        submissionFields.add(sf((2), null, "NAMA", sv(RequiredCondition.C, 1, 150, DataType.all).confRegex(SimpleValidation.patternWorkPlace.c()).confConditionalRequired(new ExistPosConditional("trueCondition=M&falseCondition=N&refPosCode="+conditionCode))));
        submissionFields.add(sf((3), null, "KINERJA OKTOBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((4), null, "PROYEKSI DESEMBER X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((5), null, "PROYEKSI JUNI X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((6), null, "PROYEKSI DESEMBER X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((7), null, "PROYEKSI DESEMBER X+1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((8), null, "PROYEKSI DESEMBER X+2", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));

        return submissionFormat;
    }

    public SubmissionFormat getK1001() {
        return new SubmissionFormat(formCodeBPR[20], formNameBPR[20], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getK1101() {
        return new SubmissionFormat(formCodeBPR[21], formNameBPR[21], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getK1201() {
        return new SubmissionFormat(formCodeBPR[22], formNameBPR[22], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getK1301() {
        return new SubmissionFormat(formCodeBPR[23], formNameBPR[23], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getK1401() {
        return new SubmissionFormat(formCodeBPR[24], formNameBPR[24], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getK1402() {
        return new SubmissionFormat(formCodeBPR[25], formNameBPR[25], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getK1501() {
        return new SubmissionFormat(formCodeBPR[26], formNameBPR[26], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getK1601() {
        return new SubmissionFormat(formCodeBPR[27], formNameBPR[27], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getK1701() {
        return new SubmissionFormat(formCodeBPR[28], formNameBPR[28], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getKE0101() {
        return new SubmissionFormat(formCodeBPR[29], formNameBPR[29], new ArrayList<SubmissionField>(), ".pdf");
    }

    /**
     * Balance-sheet realisation: 44 fixed rows with plan, realised amount, realised percentage,
     * difference and difference percentage, using 17-prefixed codes that mirror getK0301's 02
     * codes.
     */
    public SubmissionFormat getKE0201() {
        // Only the plan and realised amounts enter the total formulas; the percentage and
        // difference columns are tied in by the two group rules instead.
        final String fieldCheck = "2|3";
        final String optionString = "selectField=" + fieldCheck;

        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[30], formNameBPR[30], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 44, 44, fieldCheck, false, false
        );

        // Read in the numerator-denominator-percentage order of getK0102, group 3-2-4 relates
        // REALISASI NOMINAL over RENCANA to REALISASI %, and group 5-2-6 relates SELISIH NOMINAL
        // over RENCANA to SELISIH %. A plan of 200 and a realisation of 150 form the pair 150 over
        // 200 for column 4.
        submissionFormat.addSegmentValidations(new PercentValSegmentValidation(
            "fieldGroup=3-2-4|5-2-6")
        );
        // Per its message, SELISIH NOMINAL at 5 is REALISASI NOMINAL at 3 minus RENCANA at 2: 150
        // - 200 = -50. That is why that column takes a negative-capable pattern while the two
        // source columns do not.
        submissionFormat.addSegmentValidations(new DiffValSegmentValidation(
            "fieldGroup=3-2-5&msgError=REALISASI NOMINAL dikurangi RENCANA")
        );
        // The same three balance rules as getK0301, with 17 in place of 02 in every code and no
        // maxIndexField option.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=17011200000000&leftFormula=17011200000000&rightFormula=17010100000000+17010200000000+17010300000000+17010400000000+17010500000000-(17010501000000)+17010600000000-(17010601000000)+17010700000000+17010800000000-(17010801000000)+17010900000000-(17010901000000)+17011000000000+17011100000000&operator=e&msgError=Total Aset|Penjumlahan masing-masing pos Aset (khusus untuk penyisihan, penyusutan dan amortisasi, bersifat pengurang)"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=17011200000000&leftFormula=17011200000000&rightFormula=17020300000000&operator=e&msgError=Total Aset|Total Kewajiban dan Ekuitas"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=17020300000000&leftFormula=17020300000000&rightFormula=17020101000000+17020102000000+17020103000000+17020104010000+17020104020000+17020105000000+17020106000000+17020107000000+17020108000000+17020109000000+17020110000000+17020111000000+17020112000000+17020201010000-(17020201020000)+17020201030000-(17020201040000)+17020201050000+17020202000000+17020203000000+17020204000000+17020205010000+17020205020000+17020205030101-(17020205030102)+17020205030201-(17020205030202)&operator=e&msgError=Total Kewajiban dan Ekuitas|Penjumlahan masing-masing pos Kewajiban dan Ekuitas (khusus untuk modal belum disetor, disagio dan rugi, bersifat pengurang)"
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf((0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf((1), null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R117PosRealisasiNeraca)).confUnique(UniqueType.U));
        // Plan and realised amounts use patternNumeric, and REALISASI % uses the dotted pattern
        // without a sign; only the two difference columns accept negatives.
        submissionFields.add(sf((2), null, "RENCANA", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((3), null, "REALISASI NOMINAL", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        submissionFields.add(sf((4), null, "REALISASI %", sv(RequiredCondition.M, 1, 12, DataType.numeric).confRegex(SimpleValidation.patternNumericDot.c())));
        submissionFields.add(sf((5), null, "SELISIH NOMINAL", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((6), null, "SELISIH %", sv(RequiredCondition.M, 1, 12, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));

        return submissionFormat;
    }

    /**
     * Income-statement realisation: 43 fixed rows mirroring getK0401 with 18-prefixed codes, and
     * the same plan, realised and difference columns as getKE0201.
     */
    public SubmissionFormat getKE0301() {
        final String fieldCheck = "2|3";
        final String optionString = "selectField=" + fieldCheck;

        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[31], formNameBPR[31], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 43, 43, fieldCheck, false, false
        );

        submissionFormat.addSegmentValidations(new PercentValSegmentValidation(
            "fieldGroup=3-2-4|5-2-6")
        );
        submissionFormat.addSegmentValidations(new DiffValSegmentValidation(
            "fieldGroup=3-2-5&msgError=REALISASI NOMINAL dikurangi RENCANA")
        );
        // Lower bound 0 on the rows matching getK0401's list, with 18 in place of 03.
        submissionFormat.addSegmentValidations(new MinMaxSegmentValidation(
            optionString + "&selectPosCode=18010000000000|18010101010000|18010101020100|18010101020200|18010101020300|18010101020400|18010101030100|18010101030200|18010102010000|18010102020000|18010103010000|18010103020100|18010103020200|18010200000000|18020000000000|18020101010000|18020101020000|18020101030000|18020101040100|18020101040200|18020101040300|18020101050000|18020101060000|18020102010000|18020102020000|18020103000000|18020200000000|18020300000000|18020400000000|18020500000000|18020601010000|18020601020000|18020601030000|18020602000000|18020603000000|18020700000000|18040000000000|18050000000000|18080000000000|&minValue=0&minEqual=true"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=18010000000000&leftFormula=18010000000000&rightFormula=18010101010000+18010101020100+18010101020200+18010101020300+18010101020400+18010101030100+18010101030200+18010102010000+18010102020000-(18010103010000)-(18010103020100)-(18010103020200)+18010200000000&operator=e&msgError=Pendapatan Operasional (A)|Penjumlahan masing-masing pos Pendapatan Operasional (khusus biaya transaksi bersifat pengurang)"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=18020000000000&leftFormula=18020000000000&rightFormula=18020101010000+18020101020000+18020101030000+18020101040100+18020101040200+18020101040300+18020101050000+18020101060000+18020102010000+18020102020000+18020103000000+18020200000000+18020300000000+18020400000000+18020500000000+18020601010000+18020601020000+18020601030000+18020602000000+18020603000000+18020700000000&operator=e&msgError=Beban Operasional (B)|Penjumlahan masing-masing pos Beban Operasional"
        ));
        // The same result chain as getK0401: C = A - B, F = D - E, G = C + F and I = G - H,
        // computed over plan and realised amounts.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=18030000000000&leftFormula=18030000000000&rightFormula=18010000000000-(18020000000000)&operator=e&msgError=Laba-Rugi Operasional (C)|Total Pendapatan Operasional (A) DIKURANGI total Beban Operasional (B)"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=18060000000000&leftFormula=18060000000000&rightFormula=18040000000000-(18050000000000)&operator=e&msgError=Laba-Rugi Non Operasional (F)|Pendapatan Non Operasional (D) DIKURANGI Beban Non Operasional (E)"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=18070000000000&leftFormula=18070000000000&rightFormula=18030000000000+(18060000000000)&operator=e&msgError=Laba-Rugi Tahun Berjalan (G)|Laba-Rugi Operasional (C) DITAMBAH Laba-Rugi Non operasional (F)"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=18090000000000&leftFormula=18090000000000&rightFormula=18070000000000-(18080000000000)&operator=e&msgError=Jumlah Laba-Rugi (I)|Laba-Rugi Tahun Berjalan (G) DIKURANGI Taksiran Pajak Penghasilan (H)"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionString + "&selectPosCode=18090000000000&leftFormula=18090000000000&rightFormula=17020205030201-(17020205030202)&operator=e&msgError=Jumlah Laba-Rugi (I)|Laba Tahun Berjalan DIKURANGI Rugi Tahun Berjalan pada "+formNameBPR[30]+" ("+formCodeBPR[30]+")"
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf((0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf((1), null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R118PosRealisasiLabaRugi)).confUnique(UniqueType.U));
        // Every amount column here accepts negatives, unlike getKE0201, where only the difference
        // columns do.
        submissionFields.add(sf((2), null, "RENCANA", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((3), null, "REALISASI NOMINAL", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((4), null, "REALISASI %", sv(RequiredCondition.M, 1, 12, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));
        submissionFields.add(sf((5), null, "SELISIH NOMINAL", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((6), null, "SELISIH %", sv(RequiredCondition.M, 1, 12, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));

        return submissionFormat;
    }

    /**
     * Ratio realisation: 16 fixed rows with target and realised numerator, denominator and
     * percentage, plus a deviation column.
     */
    public SubmissionFormat getKE0401() {
        final String fieldCheck = "2|3|4|5|6|7";
        final String fieldCheckPercentage = "4|7";
        final String optionString = "selectField=" + fieldCheck;
        final String optionStringPercentage = "selectField=" + fieldCheckPercentage;

        // Only the two percentage columns, 4 and 7, are passed as the eighth argument.
        SubmissionFormat submissionFormat = new SubmissionFormat(
            formCodeBPR[32], formNameBPR[32], new ArrayList<SubmissionField>(),
            valMIDelimiter, ".txt", 16, 16, fieldCheckPercentage, false, false
        );

        // Groups 2-3-4 and 5-6-7 tie the target and realised numerators and denominators to their
        // percentages, in the order used by getK0102.
        submissionFormat.addSegmentValidations(new PercentValSegmentValidation(
            "fieldGroup=2-3-4|5-6-7")
        );
        // Per its message, DEVIASI at index 8 is REALISASI (%) at 7 minus TARGET (%) at 4; a
        // target of 12.5 and a realisation of 10.0 give -2.5.
        submissionFormat.addSegmentValidations(new DiffValSegmentValidation(
            "fieldGroup=7-4-8&msgError=REALISASI (%) dikurangi TARGET (%)")
        );
        submissionFormat.addSegmentValidations(new MinMaxSegmentValidation(
            optionString + "&selectPosCode=19010300000000|19010400000000|19010501000000|19010502000000|19010600000000|19010900000000|19011000000000|19011100000000|19020100000000|19020201000000|19020202000000|19020300000000&minValue=0&minEqual=true"
        ));
        submissionFormat.addSegmentValidations(new MinMaxSegmentValidation(
            optionStringPercentage + "&selectPosCode=19010300000000|19010501000000|19010502000000|19010600000000|19020100000000&maxValue=100&maxEqual=true"
        ));
        // The gross NPL row must be gte the net NPL row in the two percentage columns, as in the
        // plan forms.
        submissionFormat.addSegmentValidations(new FormulaReaderValidation(
            optionStringPercentage + "&selectPosCode=19010501000000&leftFormula=19010501000000&rightFormula=19010502000000&operator=gte&msgError=Gross|Netto"
        ));

        List<SubmissionField> submissionFields = submissionFormat.getFields();
        submissionFields.add(sf((0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf((1), null, "KODE KOMPONEN/BARIS", sv(RequiredCondition.M, 14, 14, DataType.refTable).confReference(ReferenceMetadata.R119PosRealisasiRasioDanPos)).confUnique(UniqueType.U));
        submissionFields.add(sf((2), null, "TARGET (PEMBILANG)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((3), null, "TARGET (PENYEBUT)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((4), null, "TARGET (%)", sv(RequiredCondition.M, 1, 12, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));
        submissionFields.add(sf((5), null, "REALISASI (PEMBILANG)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((6), null, "REALISASI (PENYEBUT)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        submissionFields.add(sf((7), null, "REALISASI (%)", sv(RequiredCondition.M, 1, 12, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));
        submissionFields.add(sf((8), null, "DEVIASI (%)", sv(RequiredCondition.M, 1, 12, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));

        return submissionFormat;
    }

    public SubmissionFormat getKE0501() {
        return new SubmissionFormat(formCodeBPR[33], formNameBPR[33], new ArrayList<SubmissionField>(), ".pdf");
    }

    /**
     * Builds a SubmissionField. Every call in this class passes null for codeField and an idx
     * equal to the column's position in the list.
     */
    public static SubmissionField sf(Integer idx, String codeField, String nameField, SimpleValidation simpleValidation) {
        return new SubmissionField(idx, codeField, nameField, simpleValidation);
    }

    /**
     * Builds a SimpleValidation from the required condition, the length range and the data type;
     * callers chain conf* calls on the result to add regex, reference, constant or conditional
     * rules. For example, 14, 14 demands an exact 14-character code.
     */
    public static SimpleValidation sv(RequiredCondition rq, int minLength, int maxLength, DataType dataType) {
        return new SimpleValidation(rq, minLength, maxLength, dataType);
    }

}
