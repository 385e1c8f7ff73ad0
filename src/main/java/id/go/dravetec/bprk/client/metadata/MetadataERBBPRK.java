/*
 * Builds the layouts of a set of annual business-plan report forms, with one getter per form and a
 * new SubmissionFormat on each call. Each getter reads its form code and title from two parallel
 * static arrays at the same index. It passes the shared valMIDelimiter, a file extension, a
 * field-selection string and a group code to the constructor, then registers segment-level checks
 * with addSegmentValidations. Last, it appends its field definitions in index order. Fields come
 * from the static helpers sf and sv, and chained conf calls refine each SimpleValidation. The
 * getters only read the arrays, so they can be called in any order.
 */
package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ModalIntiConditional;
import id.go.dravetec.bprk.client.model.config.validation.field.ColumnConditionValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeApoloMustEmpty;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeMultiPositionValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeNumericDotNegatifValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeNumericDotValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.NumericNegatifValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.NumericValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.SinglePositionValidationRBBMede;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no instance fields, so one instance serves every getter. All per-form configuration
 * lives in method bodies and the two static arrays.
 */
public class MetadataERBBPRK
{

    /**
     * Column labels joined by hyphens, in the same style as the field names the getters register.
     */
    public static final String uq_Pos_Currency = "Sandi-KODE MATA UANG-NILAI MATA UANG";
    public static final String uq_Pos_Commodity = "Sandi-JENIS KOMODITAS";

    /**
     * Passed as the fourth SubmissionFormat constructor argument of every .txt form and of
     * getR0100. It also goes into each ModalIntiConditional as modalIntiDelimiter, so one edit
     * changes both uses.
     */
    public static final String valMIDelimiter = "50000000";
    /**
     * Concatenated after valMIDelimiter into each ModalIntiConditional parameter string under the
     * textMIDelimiter key.
     */
    public static final String textMIDelimiter = "50 M";

    /**
     * Form codes, read in parallel with formNameBPRKTahunan: each getter reads position i of both,
     * so get0310 uses index 2 for 0310 and its title. Codes 0100 and 0200 occur twice. Indices 18
     * and 19, read by getR0100 and get0220, repeat them with other titles and the REBPRKS group.
     * Inserting or removing an entry shifts every later index, so the literal indices in all
     * getters would have to move together.
     */
    private static String[] formCodeBPRKTahunan = {
            "0100",
            "0200",
            "0310",
            "0320",
            "0330",
            "0400",
            "0500",
            "0610",
            "0620",
            "0630",
            "0700",
            "0810",
            "0821",
            "0822",
            "0823",
            "0900",
            "9900",
            "1000",
            "0100",
            "0200",
            "9901",
            "0000"
    };
    /**
     * Titles aligned one-to-one with formCodeBPRKTahunan. The trailing spaces in some entries are
     * part of the strings handed to the constructor.
     */
    private static String[] formNameBPRKTahunan = {
            "Ringkasan Eksekutif",
            "Strategi Bisnis dan Kebijakan  ",
            "Proyeksi Laporan Posisi Keuangan",
            "Proyeksi Laporan Laba Rugi ",
            "Proyeksi Rekening Administratif",
            "Target Rasio dan Pos Keuangan ",
            "Rencana Penghimpunan Dana",
            "Rencana Penyaluran Kredit Berdasarkan Sektor Ekonomi Terbesar dalam Penyaluran Kredit",
            "Rencana Penyaluran Kredit Berdasarkan Jenis Penggunaan",
            "Rencana Penyaluran Kredit Berdasarkan Jenis Usaha",
            "Rencana Permodalan",
            "Rencana Pengembangan dan Pengadaan Teknologi Informasi yang Bersifat Mendasar",
            "Rencana Rekrutmen SDM",
            "Rencana Pendidikan dan Pelatihan SDM",
            "Rencana Pemanfaatan Tenaga Kerja Alih Daya",
            "Rencana Pelaksanaan Kegiatan Usaha Baru",
            "Informasi Lainnya",
            "Rencana Pengembangan dan atau Perubahan Jaringan Kantor",
            "Lembar Pernyataan",
            "Laporan Pelaksanaan dan Pengawasan Rencana Bisnis",
            "Lembar Persetujuan Dewan Komisaris",
            "s"
    };

    //     0100	Ringkasan Eksekutif
    public SubmissionFormat get0100()
    {
        // Field indexes 0, 1 and 2 before the ampersand match the three fields appended below. The
        // codes after it are five of the six codes given to MedeMultiPositionValidation, all but
        // 0139.
        String fieldSelection = "0|1|2&0112|0121|0122|0141|0142";
        String selectFieldParam = "selectField=" + fieldSelection;
        // Positional arguments, in order: code and title from index 0, an empty list,
        // valMIDelimiter, .txt, 11, null, the field selection, two false flags and the RBBPRKA
        // group. The 11 equals the number of segment checks registered next: five single-position
        // and six multi-position.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[0], formNameBPRKTahunan[0],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 11, null, fieldSelection, false, false, "RBBPRKA");
        // Single-position checks target field 1 (Sandi), and each names one code through
        // singleValue, here 0111. The msgError text supplies the item title for the message. The
        // single codes 0111 and 0131 to 0134 do not overlap the multi codes.
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0111&msgError=Visi BPR "));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0131&msgError=a.Permodalan "));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0132&msgError=b.Kualitas aset "));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0133&msgError=c.Rentabilitas "));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0134&msgError=d.Likuiditas "));
        // Multi-position checks also select field 1 but use the multiValue key. There is one check
        // per code: 0112, 0121, 0122, 0141, 0142 and 0139.
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0112&msgError=Misi BPR"));
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0121&msgError=Rencana dan Langkah Strategi Jangka Pendek"));
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0122&msgError=Rencana dan Langkah Strategi Jangka Menengah"));
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0141&msgError=Target Jangka Pendek"));
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0142&msgError=Target Jangka Menengah"));
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0139&msgError=e.Lainnya"));
        // Fields go onto the list from getFields in ascending index order, matching the indexes 0,
        // 1 and 2 listed in fieldSelection.
        List<SubmissionField> lstField = sf.getFields();
        // The flag column is exactly three characters (min and max both 3) and confConstant fixes
        // it to D01, which is also three characters. Every .txt form in this class starts with
        // this same flag field.
        lstField.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Four-character Sandi from a reference table. No confUnique is chained here, unlike the
        // Sandi fields of 0310, 0320, 0330, 0400, 0620 and 0630.
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99002RBBPRLaporanRingkasanEksekutifSandi)));
        // Uraian starts as C with up to 2000 allEnter characters. Its ExistValueConditional reads
        // field 1 and is configured to give O when that field holds 0139 and M for any other code.
        // For example, Sandi 0139 with an empty Uraian resolves to O, while Sandi 0112 resolves to
        // M.
        lstField.add(sf(2, null, "Uraian",
                sv(RequiredCondition.C, 1, 2000, DataType.allEnter).confConditionalRequired(new ExistValueConditional("trueCondition=O&falseCondition=M&fieldNumber=1&trueValue=0139"))));
        return sf;
    }

    //     0200	Strategi Bisnis dan Kebijakan	
    public SubmissionFormat get0200()
    {
        // Field indexes 0 to 2 come before the ampersand. The code list after it overlaps the
        // checked codes but differs: the checks below add 0251 and 0252, and this list also names
        // 0231 and 0232.
        String fieldSelection = "0|1|2&0210|0220|0230|0231|0232|0241|0242";
        String selectFieldParam = "selectField=" + fieldSelection;
        // Index 1 of both arrays. The 7 equals the seven MedeMultiPositionValidation checks that
        // follow.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[1], formNameBPRKTahunan[1],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 7, null, fieldSelection, false, false, "RBBPRKA");
        // Each multi-position check names one Sandi in field 1, and msgError carries the item
        // title used in the message.
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0210&msgError=Analisis Posisi BPR dalam Persaingan Usaha Berdasarkan Aset dan/atau Lokasi"));
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0220&msgError=Arah Kebijakan BPR"));
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0230&msgError=Kebijakan Manajemen Risiko dan Tata Kelola BPR"));
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0241&msgError=Strategi Penghimpunan Dana"));
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0242&msgError=Strategi Penyaluran Dana"));
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0251&msgError=Strategi Penyelesaian Permasalahan Strategis BPR"));
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0252&msgError=Strategi Pemenuhan Ketentuan BPR"));
        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // References the same R99002 table as get0100, not a table of its own.
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99002RBBPRLaporanRingkasanEksekutifSandi)));
        // Same ExistValueConditional pattern as get0100 with a different trigger. Field 1 equal to
        // 0252 gives O, and any other code gives M.
        lstField.add(sf(2, null, "Uraian", sv(RequiredCondition.C, 1, 2000, DataType.allEnter).confConditionalRequired(new ExistValueConditional("trueCondition=O&falseCondition=M&fieldNumber=1&trueValue=0252"))));
        return sf;
    }

    //     0310	Proyeksi Laporan Posisi Keuangan	
    public SubmissionFormat get0310()
    {
        // Eight field indexes and no code list. Fields 2 to 7 are the six amount columns that
        // every segment check below selects.
        String fieldSelection = "0|1|2|3|4|5|6|7";
        String selectFieldParam = "selectField=" + fieldSelection;
        String maxIndexParam = "&maxIndexField=3";
        // Index 2 of both arrays. The two numeric arguments are equal (49), and the first boolean
        // is true, as in the other amount grids 0320, 0330 and 0400.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[2], formNameBPRKTahunan[2],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 49, 49, fieldSelection, true, false, "RBBPRKA");

        // NumericValidation runs on fields 2 to 7 for these codes. The next call applies
        // NumericNegatifValidation to a separate set, and no code appears in both lists, so moving
        // a code between them changes which validator covers it.
        sf.addSegmentValidations(new NumericValidation("selectField=2|3|4|5|6|7"
                + "&selectPosCode=1101010000|1101020000|1102000000|1103010000|1103020000|1104010100|1104010200|1104010300|1104010400|1104010500|1104020000|1201000000|1202010000|1202020000|1203010000|1203020000|1204000000|1299000000|031200000000"
                + "|2101000000|2102010100|2102010200|2102020100|2102020200|2103010000|2103020000|2201010000|2201020000|2201030000|2202000000|2203000000|2299000000|2000000000"
                + "|031301000000|3101010000|3101020000|3102020000|3102030000|3104010000|3104020000"));
        // Codes handled by NumericNegatifValidation. The list ends with the equity total
        // 3000000000, which the TOTAL EKUITAS formula below also checks.
        sf.addSegmentValidations(new NumericNegatifValidation("selectField=2|3|4|5|6|7"
                + "&selectPosCode=3102010000|3102990000|3103010000|3103020000|3103990000|3103980000|3105010000|3105020000|3000000000"));
        // Asset total check on Sandi 1000000000. The right formula adds asset codes and subtracts
        // those wrapped in -( ). Example: if only 1101010000=500, 1103010000=200 and 1103020000=50
        // are nonzero, the right side is 500+200-50=650. That value is compared with 1000000000
        // under operator e and maxPrecision 0.011.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=1000000000&leftFormula=1000000000"
                + "&rightFormula=1101010000+1101020000+1102000000+1103010000-(1103020000)+1104010100-(1104010200)+1104010300-(1104010400)-(1104010500)-(1104020000)+1201000000+1202010000-(1202020000)+1203010000-(1203020000)+1204000000+1299000000"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total Aset|Penjumlahan masing-masing pos Aset"));
        // Second check on the same left code. It ties 1000000000 to liabilities total 2000000000
        // plus equity total 3000000000, as well as to its own components.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=1000000000&leftFormula=1000000000"
                + "&rightFormula=2000000000+3000000000"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total Aset|Total Liabilitas + Ekuitas "));
        // Rebuilds the liabilities total from its parts. 2102010200, 2102020200, 2103020000,
        // 2201020000 and 2201030000 enter with a minus sign, and the rest are added.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=2000000000&leftFormula=2000000000"
                + "&rightFormula=2101000000+2102010100-(2102010200)+2102020100-(2102020200)+2103010000-(2103020000)+2201010000-(2201020000)-(2201030000)+2202000000+2203000000+2299000000"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=TOTAL LIABILITAS|Penjumlahan masing-masing pos TOTAL LIABILITAS"));
        // Equity total: 3101020000 is the only subtracted term. The codes from the
        // NumericNegatifValidation list enter with a plus, so their own signs carry into the sum.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=3000000000&leftFormula=3000000000"
                + "&rightFormula=3101010000-(3101020000)+3102010000+3102020000+3102030000+3102990000+3103010000+3103020000+3103990000+3103980000+3104010000+3104020000+3105010000+3105020000"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=TOTAL  EKUITAS|Penjumlahan masing-masing pos TOTAL  EKUITAS"));
        // 3105020000 is compared with 3104040400, a code that appears in get0320's lists and
        // formulas and not in this form's. The message refers to Form 03.20.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=3105020000&leftFormula=3105020000"
                + "&rightFormula=3104040400"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=b. Tahun Berjalan | Pos  Jumlah Laba (Rugi) Tahun Berjalan  Form 03.20 "));
        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Ten-character Sandi from R99005. confUnique(UniqueType.U) is chained on the
        // SubmissionField returned by sf, not on the SimpleValidation, so it must return a
        // SubmissionField for add to accept it.
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 10, 10, DataType.refTable).confReference(ReferenceMetadata.R99005RBBPRLaporanProyeksiPosisiKeuanganSandi)).confUnique(UniqueType.U));
        // Amount columns 2 to 5 are M, one to fifteen characters, with a regex taken from c() on
        // patternNumericNegatif. The same regex setup repeats through column 7.
        lstField.add(sf(2, null, "Saldo Okt (X-1)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        lstField.add(sf(3, null, "Proyeksi Des X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        lstField.add(sf(4, null, "Proyeksi Jun X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        lstField.add(sf(5, null, "Proyeksi Des X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        // Columns 6 and 7 start as C and resolve through ModalIntiConditional: M when its
        // condition holds and N when it does not. The parameter string joins both constants,
        // giving modalIntiDelimiter=50000000&textMIDelimiter=50 M.
        lstField.add(sf(6, null, "Proyeksi Des X+1", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(
                new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=" + MetadataERBBPRK.valMIDelimiter + "&textMIDelimiter=" + MetadataERBBPRK.textMIDelimiter))));
        // Same configuration as column 6, built as a separate ModalIntiConditional instance.
        lstField.add(sf(7, null, "Proyeksi Des X+2", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(
                new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=" + MetadataERBBPRK.valMIDelimiter + "&textMIDelimiter=" + MetadataERBBPRK.textMIDelimiter))));
        return sf;
    }

//     0320	Proyeksi Laporan Laba Rugi	
    public SubmissionFormat get0320()
    {
        // Same eight-field layout as get0310: the flag, Sandi, and six amount columns.
        String fieldSelection = "0|1|2|3|4|5|6|7";
        String selectFieldParam = "selectField=" + fieldSelection;
        String maxIndexParam = "&maxIndexField=3";
        // Index 3 of both arrays, with the same argument pattern as get0310 apart from the equal
        // numeric pair 87.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[3], formNameBPRKTahunan[3],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 87, 87, fieldSelection, true, false, "RBBPRKA");
        // NumericNegatifValidation covers the profit-and-loss result codes 3104040100 to
        // 3104040600, the 71xx codes, and 4100000000. 4100000000 is also the left side of the
        // operating income formula below.
        sf.addSegmentValidations(new NumericNegatifValidation("selectField=2|3|4|5|6|7" + "&selectPosCode=4100000000"
                + "|3104040100|3104040200|3104040300|3104040400|7101010000|7101990000|7101980000|7102010000|7102990000|7102980000|3104040500|3104040600"));
        // NumericValidation on fields 2 to 7 covers every income and expense component, plus the
        // totals 5100000000, 4200000000 and 5200000000 and the codes 5300000000, 4400000000 and
        // 5400000000.
        sf.addSegmentValidations(new NumericValidation("selectField=2|3|4|5|6|7" + "&selectPosCode=4101010100"
                + "|4101010201|4101010202|4101010203|4101010204|4101010301|4101010302|4101020100|4101020200|4101030100|4101030201|4101030202|4101040000|4102010000|4102020000|4102030000|4102040000|4102050000|4102990000|5100000000|5101010100|5101010200|5101010300|5101010401|5101010402|5101010403|5101010404|5101019900|5101020100|5101020200"
                + "|5102000000|5103000000|5103010000|5103020000|5103030100|5103030200|5104000000|5105000000|5106010100"
                + "|5106010200|5106019900|5106020000|5106030100|5106039900|5106040000|5106050000|5106060000|5106070000|5106080000|5106090000|5199010000|5199020000|5199990000|4200000000"
                + "|4201010000|4201020000|4202010000|4202020000|4203000000|4204000000|4205000000|4299000000|5200000000|5201010000|5201020000|5202010000|5202020000|5203000000"
                + "|5204000000|5299000000|5300000000|4400000000|5400000000"));

        // Operating income total. Interest-income codes are added, 4101030100, 4101030201,
        // 4101030202 and 4101040000 are subtracted, and then the six 4102 codes are added.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=4100000000&leftFormula=4100000000"
                + "&rightFormula=4101010100+4101010201+4101010202+4101010203+4101010204+4101010301+4101010302+4101020100+4101020200-(4101030100)-(4101030201)-(4101030202)-(4101040000)"
                + "+4102010000+4102020000+4102030000+4102040000+4102050000+4102990000"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Pendapatan Operasional|penjumlahan setiap komponennya (Total Pendapatan Bunga + Total Pendapatan Lainnya)"));
        // Operating expense total is a plain sum of 33 codes with no subtracted term.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=5100000000&leftFormula=5100000000"
                + "&rightFormula=5101010100+5101010200+5101010300+5101010401+5101010402+5101010403+5101010404+5101019900+5101020100+5101020200+5102000000+5103000000+5103010000+5103020000"
                + "+5103030100+5103030200+5104000000+5105000000+5106010100+5106010200+5106019900+5106020000+5106030100+5106039900+5106040000"
                + "+5106050000+5106060000+5106070000+5106080000+5106090000+5199010000+5199020000+5199990000"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Beban Operasional|penjumlahan setiap komponennya (Total Beban Bunga"
                + "+ Beban Kerugian Restrukturisasi Kredit + Total Beban Penyisihan Penghapusan Aset Produktif + Beban Pemasaran + Beban Penelitian dan Pengembangan + Total Beban Administrasi dan Umum"
                + " + Total Beban Lainnya)"));
        // Operating profit 3104040100 is compared with income minus expense. For example,
        // 4100000000=900 and 5100000000=700 give 200 on the right side.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=3104040100&leftFormula=3104040100"
                + "&rightFormula=4100000000-(5100000000)"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Laba Rugi Operasional|Pendapatan Operasional dan Beban Operasional"));
        // Non-operating income total is the sum of eight components, all added.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=4200000000&leftFormula=4200000000"
                + "&rightFormula=4201010000+4201020000+4202010000+4202020000+4203000000+4204000000+4205000000+4299000000"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Pendapatan Non Operasional| penjumlahan setiap komponennya ( Total "
                + "Keuntungan Penjualan + Total Pemulihan Penurunan Nilai + Pendapatan Ganti Rugi Asuransi + Bunga Antar Kantor + Selisih Kurs + Lainnya)"));
        // Non-operating expense total is the sum of seven components, all added.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=5200000000&leftFormula=5200000000"
                + "&rightFormula=5201010000+5201020000+5202010000+5202020000+5203000000+5204000000+5299000000"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Beban Non Operasional| penjumlahan setiap komponennya (Total Kerugian "
                + "Penjualan/Kehilangan + Total Kerugian Penurunan Nilai + Bunga Antar Kantor + Selisih Kurs + Lainnya)"));
        // Non-operating result 3104040200 = 4200000000 - 5200000000. With 100 and 150 the right
        // side is -50, and 3104040200 is one of the codes given NumericNegatifValidation above.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=3104040200&leftFormula=3104040200"
                + "&rightFormula=4200000000-(5200000000)"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=maka Laba (Rugi) Non Operasional|Pendapatan Non Operasional dan Beban Non "
                + "Operasional, jika tidak maka Laba (Rugi) Non Operasional bernilai negatif"));
        // Chains the two previous results: 3104040300 = 3104040100 + 3104040200, for example 200 +
        // (-50) = 150.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=3104040300&leftFormula=3104040300"
                + "&rightFormula=3104040100+3104040200"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Laba (Rugi) Tahun Berjalan Sebelum Pajak|Laba (Rugi) Operasional + Laba (Rugi)"
                + " Non Operasional"));
        // Last step of the chain. With 3104040300=150, 5300000000=30, 4400000000=5 and
        // 5400000000=10, the right side is 150-30+5-10=115. get0310 compares its 3105020000
        // against this 3104040400.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=3104040400&leftFormula=3104040400"
                + "&rightFormula=3104040300-(5300000000)+4400000000-(5400000000)"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Laba (Rugi) Tahun Berjalan|Laba (Rugi) Tahun Berjalan Sebelum Pajak - "
                + "Taksiran Pajak Penghasilan + Pendapatan Pajak Tangguhan - Beban Pajak Tangguhan"));

        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Ten-character Sandi from R99007, with the same confUnique chained on the field as in
        // get0310.
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 10, 10, DataType.refTable).confReference(ReferenceMetadata.R99007RBBPRLaporanProyeksiLabaRugiSandi)).confUnique(UniqueType.U));
        // Amount columns use patternNumericNegatif, the same regex as get0310.
        lstField.add(sf(2, null, "Saldo Okt (X-1)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        lstField.add(sf(3, null, "Proyeksi Des X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        lstField.add(sf(4, null, "Proyeksi Jun X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        lstField.add(sf(5, null, "Proyeksi Des X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        lstField.add(sf(6, null, "Proyeksi Des X+1", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(
                new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=" + MetadataERBBPRK.valMIDelimiter + "&textMIDelimiter=" + MetadataERBBPRK.textMIDelimiter))));
        // Split over two lines but configured the same way as column 6.
        lstField.add(sf(7, null, "Proyeksi Des X+2", sv(RequiredCondition.C, 1, 15, DataType.numeric)
                .confRegex(SimpleValidation.patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=" + MetadataERBBPRK.valMIDelimiter + "&textMIDelimiter=" + MetadataERBBPRK.textMIDelimiter))));
        return sf;
    }

    //     0330	Proyeksi Rekening Administratif	
    public SubmissionFormat get0330()
    {
        String fieldSelection = "0|1|2|3|4|5|6|7";
        String selectFieldParam = "selectField=" + fieldSelection;
        String maxIndexParam = "&maxIndexField=3";
        // Index 4. No segment validations are registered, so the only checks come from each
        // field's own SimpleValidation.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[4], formNameBPRKTahunan[4],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 16, 16, fieldSelection, true, false, "RBBPRKA");

        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 10, 10, DataType.refTable).confReference(ReferenceMetadata.R99009RBBPRLaporanProyeksiRekeningAdministratifSandi)).confUnique(UniqueType.U));
        // Unlike 0310 and 0320, the amounts here take their regex from patternNumeric, not
        // patternNumericNegatif.
        lstField.add(sf(2, null, "Saldo Okt (X-1)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        lstField.add(sf(3, null, "Proyeksi Des X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        lstField.add(sf(4, null, "Proyeksi Jun X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        lstField.add(sf(5, null, "Proyeksi Des X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
        // Columns 6 and 7 use the same ModalIntiConditional pattern as the other amount grids.
        lstField.add(sf(6, null, "Proyeksi Des X+1", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c()).confConditionalRequired(
                new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=" + MetadataERBBPRK.valMIDelimiter + "&textMIDelimiter=" + MetadataERBBPRK.textMIDelimiter))));
        lstField.add(sf(7, null, "Proyeksi Des X+2", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c()).confConditionalRequired(
                new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=" + MetadataERBBPRK.valMIDelimiter + "&textMIDelimiter=" + MetadataERBBPRK.textMIDelimiter))));
        return sf;
    }

    //     0400	Target Rasio dan Pos Keuangan	
    public SubmissionFormat get0400()
    {
        String fieldSelection = "0|1|2|3|4|5|6|7";
        String selectFieldParam = "selectField=" + fieldSelection;
        String maxIndexParam = "&maxIndexField=3";
        // Index 5. Four validator lists sort the seven-character codes before the ratio caps are
        // added.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[5], formNameBPRKTahunan[5],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 58, 58, fieldSelection, true, false, "RBBPRKA");
        // NumericNegatifValidation codes. Across the four lists that follow, no code appears in
        // more than one list, so each code falls under exactly one of these validator classes.
        sf.addSegmentValidations(new NumericNegatifValidation("selectField=2|3|4|5|6|7" + "&selectPosCode=0421111|0421121|0421122|0421131|0421311|0421321|0421331"));
        // Codes handled by plain NumericValidation in fields 2 to 7.
        sf.addSegmentValidations(new NumericValidation("selectField=2|3|4|5|6|7" + "&selectPosCode=0421112|0421132"
                + "|0421211|0421212|0421221|0421222|0421231|0421232|0421241|0421242|0421251|0421252"
                + "|0421312|0421322|0421332|0421411|0421412|0421421|0421422|0421431|0421432|0422110|0422120"
                + "|0422211|0422212|0422221|0422222|0422310|0422320|0422410|0422420"));
        // Codes handled by MedeNumericDotValidation. 0421220, 0421410, 0421420, 0422210 and
        // 0422220 appear here but get no 100 cap below.
        sf.addSegmentValidations(new MedeNumericDotValidation("selectField=2|3|4|5|6|7" + "&selectPosCode=0421120|0421210|0421220|0421230|0421240|0421250|0421410|0421420"
                + "|0421430|0422100|0422210|0422220|0422300|0422400"));
        // The five codes for MedeNumericDotNegatifValidation. Of these, 0421310 and 0421320 also
        // get a cap below.
        sf.addSegmentValidations(new MedeNumericDotNegatifValidation("selectField=2|3|4|5|6|7" + "&selectPosCode=0421110|0421130|0421310|0421320|0421330"));
        // Ratio cap: operator lte against the constant 100, matching the Maksimal 100% message. A
        // value such as 85.5 is within it and 120 is not.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=0421120&leftFormula=0421120"
                + "&rightFormula=100"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=lte&maxPrecision=0.011&msgError= Rasio Modal Inti terhadap keseluruhan modal (%) | Maksimal 100% "));
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=0421210&leftFormula=0421210"
                + "&rightFormula=100"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=lte&maxPrecision=0.011&msgError= Rasio Kualitas Aktiva Produktif (KAP) (%) | Maksimal 100% "));
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=0421230&leftFormula=0421230"
                + "&rightFormula=100"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=lte&maxPrecision=0.011&msgError= Rasio Non Performing Loan (NPL) Neto (%) | Maksimal 100% "));
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=0421240&leftFormula=0421240"
                + "&rightFormula=100"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=lte&maxPrecision=0.011&msgError= Rasio Non Performing Loan (NPL) Gross (%) | Maksimal 100% "));
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=0421250&leftFormula=0421250"
                + "&rightFormula=100"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=lte&maxPrecision=0.011&msgError= Rasio Kredit terhadap Total Aset Produktif (%) | Maksimal 100% "));
        // Same cap, applied to a code from the MedeNumericDotNegatifValidation list.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=0421310&leftFormula=0421310"
                + "&rightFormula=100"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=lte&maxPrecision=0.011&msgError= Rasio Return on Assets (ROA) (%) | Maksimal 100% "));
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=0421320&leftFormula=0421320"
                + "&rightFormula=100"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=lte&maxPrecision=0.011&msgError= Rasio Net Interest Margin (NIM) (%) | Maksimal 100% "));
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=0421430&leftFormula=0421430"
                + "&rightFormula=100"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=lte&maxPrecision=0.011&msgError= Rasio Aset Likuid terhadap Total Aset (%) | Maksimal 100% "));
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=0422100&leftFormula=0422100"
                + "&rightFormula=100"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=lte&maxPrecision=0.011&msgError= Rasio Kredit UMKM terhadap Total Kredit (%) | Maksimal 100% "));
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=0422300&leftFormula=0422300"
                + "&rightFormula=100"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=lte&maxPrecision=0.011&msgError= Rasio Agunan yang Diambil Alih terhadap Total Kredit (%) | Maksimal 100% "));
        // The last of eleven caps. Each is its own FormulaReaderValidationMede instance for a
        // single ratio code.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5|6|7&selectPosCode=0422400&leftFormula=0422400"
                + "&rightFormula=100"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=lte&maxPrecision=0.011&msgError= Rasio Realisasi Penyelesaian Agunan yang Diambil Alih terhadap Agunan yang Diambil Alih (%)| Maksimal 100% "));

        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Seven-character Sandi, the same width as the codes in the lists above, and unique
        // through UniqueType.U.
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 7, 7, DataType.refTable).confReference(ReferenceMetadata.R99011RBBPRLaporanTargetRasiodanPosKeuanganSandi)).confUnique(UniqueType.U));
        // All six value columns take their regex from patternNumericDotOptNegatif. That one
        // pattern applies to every row, whichever of the four segment validators covers its code.
        lstField.add(sf(2, null, "Kinerja Okt (X-1)", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        lstField.add(sf(3, null, "Proyeksi Des X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        lstField.add(sf(4, null, "Proyeksi Jun X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        lstField.add(sf(5, null, "Proyeksi Des X", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c())));
        lstField.add(sf(6, null, "Proyeksi Des X+1", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c()).confConditionalRequired(
                new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=" + MetadataERBBPRK.valMIDelimiter + "&textMIDelimiter=" + MetadataERBBPRK.textMIDelimiter))));
        lstField.add(sf(7, null, "Proyeksi Des X+2", sv(RequiredCondition.C, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericDotOptNegatif.c()).confConditionalRequired(
                new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=" + MetadataERBBPRK.valMIDelimiter + "&textMIDelimiter=" + MetadataERBBPRK.textMIDelimiter))));
        return sf;
    }

//     0500	Rencana Penghimpunan Dana	
    public SubmissionFormat get0500()
    {
        // Three fields, with no code list after the selection.
        String fieldSelection = "0|1|2";
        String selectFieldParam = "selectField=" + fieldSelection;
        // Index 6. The 2 equals the two multi-position checks below.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[6], formNameBPRKTahunan[6],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 2, null, fieldSelection, false, false, "RBBPRKA");
        // One multi-position check for each of the two codes 0510 and 0520, both on field 1.
        sf.addSegmentValidations(new MedeMultiPositionValidation("&selectField=1&multiValue=0510&msgError=Rencana Penghimpunan Dana Pihak Ketiga"));
        sf.addSegmentValidations(new MedeMultiPositionValidation("&selectField=1&multiValue=0520&msgError=Rencana Penghimpunan Dana Lainnya"));
        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99013RBBPRLaporanRencanaPenghimpunanDanaSandi)));
        // Uraian is plain M here with no conditional, unlike the narrative fields of get0100 and
        // get0200.
        lstField.add(sf(2, null, "Uraian", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return sf;
    }

    //     0610	Rencana Penyaluran Kredit Berdasarkan Sektor Ekonomi Terbesar dalam Penyaluran Kredit	
    public SubmissionFormat get0610()
    {
        // Seven field indexes 0 to 6, followed by the single code 061010000000, which has twelve
        // characters like the Sandi field.
        String fieldSelection = "0|1|2|3|4|5|6&061010000000";
        String selectFieldParam = "selectField=" + fieldSelection;
        // Index 7. This is the only form here whose two numeric arguments differ (5 and 8). Its
        // second boolean is true, as in 0620 and 0630.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[7], formNameBPRKTahunan[7],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 5, 8, fieldSelection, true, true, "RBBPRKA");

        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Twelve-character Sandi with no confUnique, unlike 0620 and 0630.
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(ReferenceMetadata.R99014RBBPRLaporanRencanaPenyaluranKreditBerdasarkanSektorEkonomiTerbesardalamPenyaluranKredit)));
        // Six-character sector code from R1037, a reference outside the R99 series used by the
        // Sandi fields.
        lstField.add(sf(2, null, "Sektor Ekonomi", sv(RequiredCondition.M, 6, 6, DataType.refTable).confReference(ReferenceMetadata.R1037SandiSektorEkonomi)));
        // The amount columns have no confRegex, and this form registers no segment checks. Only
        // length 1 to 15 and the numeric type apply.
        lstField.add(sf(3, null, "Baki Debet Okt (X-1)", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(4, null, "Proyeksi  Des X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(5, null, "Proyeksi Jun X", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(6, null, "Proyeksi Des X", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        return sf;
    }

//     0620	Rencana Penyaluran Kredit Berdasarkan Jenis Penggunaan	
    public SubmissionFormat get0620()
    {
        // Six fields: the flag, Sandi, and four amount columns 2 to 5.
        String fieldSelection = "0|1|2|3|4|5";
        String selectFieldParam = "selectField=" + fieldSelection;
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[8], formNameBPRKTahunan[8],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 4, 4, fieldSelection, true, true, "RBBPRKA");
        // Sum check on columns 2 to 5: 0620 is compared with 0621+0622+0623. For example, 40+35+25
        // gives 100.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5" + "&selectPosCode=0620&leftFormula=0620"
                + "&rightFormula=0621+0622+0623"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError= Jumlah   | penjumlahan Modal Kerja, Investasi dan Konsumsi "));
        // Compares 0620 with 1104010100, a code from get0310's lists. This links the breakdown to
        // form 03.10, as the message says.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5" + "&selectPosCode=0620&leftFormula=0620"
                + "&rightFormula=1104010100"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError= Jumlah   |  Nilai Pada  03.10 pos kredit yang diberikan    "));
        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Four-character Sandi from R99016, unique through UniqueType.U.
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99016RBBPRLaporanSandiJenisPenggunaan)).confUnique(UniqueType.U));
        lstField.add(sf(2, null, "Baki Debet Okt (X-1)", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(3, null, "Proyeksi Des X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(4, null, "Proyeksi Jun X", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(5, null, "Proyeksi Des X", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        return sf;
    }

//     0630	Rencana Penyaluran Kredit Berdasarkan Jenis Usaha	
    public SubmissionFormat get0630()
    {
        String fieldSelection = "0|1|2|3|4|5";
        String selectFieldParam = "selectField=" + fieldSelection;
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[9], formNameBPRKTahunan[9],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 4, 4, fieldSelection, true, true, "RBBPRKA");
        // Same structure as the first 0620 check: 0630 against 0631+0632+0633. No cross-form check
        // follows here.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3|4|5" + "&selectPosCode=0630&leftFormula=0630"
                + "&rightFormula=0631+0632+0633"
                + "&leftField=3&rightField=3&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError= Jumlah   | penjumlahan Usaha Mikro, Usaha Kecil dan Usaha Menengah. "));
        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Four-character unique Sandi from R99018.
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99018RBBPRLaporanSandiJenisUsaha)).confUnique(UniqueType.U));
        lstField.add(sf(2, null, "Baki Debet Okt (X-1)", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(3, null, "Proyeksi Des X-1", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(4, null, "Proyeksi Jun X", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(5, null, "Proyeksi Des X", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        return sf;
    }

//     0700	Rencana Permodalan	
    public SubmissionFormat get0700()
    {
        // Index 10. The field selection is passed inline and lists indexes 0 to 9 and the code
        // 070100000000. The numeric argument is 0 and the extra integer is null.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[10], formNameBPRKTahunan[10],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 0, null, "0|1|2|3|4|5|6|7|8|9&070100000000", true, false, "RBBPRKA");
        // MedeApoloMustEmpty is set on field 3 with selectPosCode 25. Field 3 is Nama Pemegang
        // Saham, whose required state also comes from the conditional below.
        sf.addSegmentValidations(new MedeApoloMustEmpty("selectField=3&selectPosCode=25"));
        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(ReferenceMetadata.R99019RBBPRRencanaPermodalan)));
        // Two-character capital type from R99020. Field 3's conditional reads this value.
        lstField.add(sf(2, null, "Jenis Modal", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R99020RBBPRRencanaPermodalanSandi)));
        // The holder name resolves to M when field 2 is 10 or 21 and to N for any other value. For
        // example, Jenis Modal 10 resolves to M and 11 resolves to N.
        lstField.add(sf(3, null, "Nama Pemegang Saham", sv(RequiredCondition.C, 1, 50, DataType.allEnter).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=2&trueValue=10|21"))));
        // Amount columns 4 to 9 have no regex and no sign validator, so only length and numeric
        // type apply.
        lstField.add(sf(4, null, "Kinerja Okt (X-1)", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(5, null, "Proyeksi Des X-1 ", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(6, null, "Proyeksi Jun X   ", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(7, null, "Proyeksi Des X   ", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        // Columns 8 and 9 are plain M here, not C with a ModalIntiConditional as in the 0310 to
        // 0400 grids.
        lstField.add(sf(8, null, "Proyeksi Des X+1 ", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(9, null, "Proyeksi Des X+2 ", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        return sf;
    }

//     0810	Rencana Pengembangan Teknologi Informasi yang Bersifat Mendasar	
    public SubmissionFormat get0810()
    {
        // Index 11. Five fields, the code 081010000000, and both booleans false.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[11], formNameBPRKTahunan[11],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 0, null, "0|1|2|3|4&081010000000", false, false, "RBBPRKA");
        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(ReferenceMetadata.R99021RBBPRRencanaPengembanganTeknologiInformasiyangBersifatMendasar)));
        // Two-character plan type from R99022. The address conditional keys off it.
        lstField.add(sf(2, null, "Jenis Rencana", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R99022RBBPRRencanaPengembanganTeknologiInformasiyangBersifatMendasarSandiJenisRencana)));
        lstField.add(sf(3, null, "Uraian", sv(RequiredCondition.O, 1, 2000, DataType.allEnter)));
        // The address resolves to M when field 2 is 03 or 04 and to N otherwise. The triggers keep
        // the leading zero, matching field 2's fixed two-character width.
        lstField.add(sf(4, null, "Alamat", sv(RequiredCondition.C, 1, 150, DataType.allEnter).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=2&trueValue=03|04"))));
        return sf;
    }

//     0821	Rencana Rekrutmen SDM	
    public SubmissionFormat get0821()
    {
        // Index 12. Fields 0 to 5 and the code 082101000000.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[12], formNameBPRKTahunan[12],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 0, null, "0|1|2|3|4|5&082101000000", false, false, "RBBPRKA");
        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(ReferenceMetadata.R99023RBBPRRencanaRekrutmenSDM)));
        // Three-character task area from R99024.
        lstField.add(sf(2, null, "Bidang  Tugas", sv(RequiredCondition.M, 3, 3, DataType.refTable).confReference(ReferenceMetadata.R99024RBBPRRencanaRekrutmenSDMSandiBidangTugas)));
        // Timing uses R99025, the same table referenced by get0822, get0900 and get1000.
        lstField.add(sf(3, null, "Target Waktu Pelaksanaan", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R99025RBBPRSandiTargetWaktu)));
        // The headcount is limited to four characters, and the cost column in the next field
        // allows fifteen.
        lstField.add(sf(4, null, "Jumlah Pegawai yang Direkrut", sv(RequiredCondition.M, 1, 4, DataType.numeric)));
        lstField.add(sf(5, null, "Biaya", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        return sf;
    }

//     0822	Rencana Pendidikan dan Pelatihan SDM	
    public SubmissionFormat get0822()
    {
        // Index 13. Fields 0 to 5 and the code 082201000000, the same shape as get0821.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[13], formNameBPRKTahunan[13],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 0, null, "0|1|2|3|4|5&082201000000", false, false, "RBBPRKA");
        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(ReferenceMetadata.R99026RBBPRRencanaPendidikandanPelatihanSDM)));
        lstField.add(sf(2, null, "Bidang atau Kebutuhan Pendidikan dan Pelatihan", sv(RequiredCondition.M, 3, 3, DataType.refTable).confReference(ReferenceMetadata.R99027RBBPRRencanaPendidikandanPelatihanSDMSandiBidangPendidikandanPelatihan)));
        lstField.add(sf(3, null, "Target Waktu Pelaksanaan", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R99025RBBPRSandiTargetWaktu)));
        lstField.add(sf(4, null, "Jumlah SDM yang Diikutsertakan", sv(RequiredCondition.M, 1, 4, DataType.numeric)));
        // The training budget is capped at ten characters, narrower than the fifteen used for cost
        // in get0821.
        lstField.add(sf(5, null, "Biaya dan Anggaran Pendidikan dan Pelatihan", sv(RequiredCondition.M, 1, 10, DataType.numeric)));
        return sf;
    }

//     0823	Rencana Pemanfaatan Tenaga Kerja Alih Daya	
    public SubmissionFormat get0823()
    {
        // Index 14. Seven fields and the code 082300000001, the only selection code in this class
        // that does not end in zero.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[14], formNameBPRKTahunan[14],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 0, null, "0|1|2|3|4|5|6&082300000001", false, false, "RBBPRKA");
        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(ReferenceMetadata.R99028RBBPRRencanaPemanfaatanTenagaKerjaAlihDaya)));
        lstField.add(sf(2, null, "Bidang  Tugas", sv(RequiredCondition.M, 3, 3, DataType.refTable).confReference(ReferenceMetadata.R99029RBBPRRencanaPemanfaatanTenagaKerjaAlihDayaSandiBidangTugas)));
        // Free-text reason, limited to 250 characters.
        lstField.add(sf(3, null, "Alasan Pemanfaatan Tenaga Kerja Alih Daya", sv(RequiredCondition.M, 1, 250, DataType.allEnter)));
        lstField.add(sf(4, null, "Jumlah Tenaga Kerja Alih Daya", sv(RequiredCondition.M, 1, 4, DataType.numeric)));
        lstField.add(sf(5, null, "Nama Perusahaan Penyedia Tenaga Kerja Alih Daya", sv(RequiredCondition.M, 1, 50, DataType.allEnter)));
        // Contract duration is allEnter text up to 20 characters, not a numeric field.
        lstField.add(sf(6, null, "Jangka Waktu Perjanjian dengan Perusahaan Tenaga Kerja Alih Daya", sv(RequiredCondition.M, 1, 20, DataType.allEnter)));
        return sf;
    }

//     0900	Rencana Pelaksanaan Kegiatan Usaha Baru	
    public SubmissionFormat get0900()
    {
        // Index 15. Thirteen fields, indexes 0 to 12, and the code 090100000000.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[15], formNameBPRKTahunan[15],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 0, null, "0|1|2|3|4|5|6|7|8|9|10|11|12&090100000000", false, false, "RBBPRKA");
        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(ReferenceMetadata.R99030RBBPRRencanaPelaksanaanKegiatanUsahaBaru)));
        lstField.add(sf(2, null, "Jenis Kegiatan Usaha", sv(RequiredCondition.M, 1, 100, DataType.allEnter)));
        // One-character mechanism code from R99031.
        lstField.add(sf(3, null, "Jenis Mekanisme Penyelenggaraan", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R99031RBBPRRencanaPelaksanaanKegiatanUsahaBaruSandiJenisMekanismePerizinan)));
        lstField.add(sf(4, null, "Deskripsi Umum", sv(RequiredCondition.M, 1, 250, DataType.allEnter)));
        lstField.add(sf(5, null, "Waktu Pelaksanaan", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R99025RBBPRSandiTargetWaktu)));
        lstField.add(sf(6, null, "Manfaat Bagi BPR", sv(RequiredCondition.M, 1, 250, DataType.allEnter)));
        lstField.add(sf(7, null, "Manfaat Bagi Nasabah", sv(RequiredCondition.M, 1, 250, DataType.allEnter)));
        // CAPEX and first-year OPEX are the only numeric columns. The free-text columns allow up
        // to 250 characters, except the 100-character activity type in field 2.
        lstField.add(sf(8, null, "Kebutuhan Biaya Investasi CAPEX", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(9, null, "Kebutuhan Biaya Investasi OPEX Tahun Pertama", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        lstField.add(sf(10, null, "Keterkaitan dengan Strategi Bisnis BPR", sv(RequiredCondition.M, 1, 250, DataType.allEnter)));
        lstField.add(sf(11, null, "Risiko yang Melekat **)", sv(RequiredCondition.M, 1, 250, DataType.allEnter)));
        lstField.add(sf(12, null, "Mitigasi Risiko", sv(RequiredCondition.M, 1, 250, DataType.allEnter)));
        return sf;
    }

//     9900	Informasi Lainnya	
    public SubmissionFormat get9900()
    {
        // Index 16. A .pdf form with a null delimiter and a null field selection. This getter
        // appends no fields and no checks.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[16], formNameBPRKTahunan[16],
                new ArrayList(), null, ".pdf", 0, null, null, false, false, "RBBPRKA");
        return sf;
    }

//     9901	Lembar Persetujuan Dewan Komisaris	
    public SubmissionFormat get9901()
    {
        // Uses index 20, past 17 to 19, which get1000, getR0100 and get0220 use. Otherwise
        // configured like get9900.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[20], formNameBPRKTahunan[20],
                new ArrayList(), null, ".pdf", 0, null, null, false, false, "RBBPRKA");
        return sf;
    }

//     1000	Rencana Pengembangan dan atau Perubahan Jaringan Kantor	
    public SubmissionFormat get1000()
    {

        // Index 17. Nine fields, 0 to 8, and the code 101000000000.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[17], formNameBPRKTahunan[17],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 0, null, "0|1|2|3|4|5|6|7|8&101000000000", false, false, "RBBPRKA");
        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(ReferenceMetadata.R99032RBBPRRencanaPengembangandanatauPerubahanJaringanKantor)));
        // One-character plan type. The three column checks on field 3 compare against it.
        lstField.add(sf(2, null, "Jenis Rencana", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R99033RBBPRRencanaPengembangandanatauPerubahanJaringanKantorSandiJenisRencana)));
        // The office network code is O but has three ColumnConditionValidation checks on field 2.
        // According to each msgFormula, plan type 1 requires office 2, type 3 requires 3, and type
        // 4 requires 4. Plan type 2, or any other value, triggers none of them. Each
        // addFieldValidations is chained on the SubmissionField, so it must return one.
        lstField.add(sf(3, null, "Jaringan Kantor", sv(RequiredCondition.O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R99034RBBPRRencanaPengembangandanatauPerubahanJaringanKantorSandiJaringanKantor))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=1&operator=e&trueValue=2&msgFormula=Jika Jenis Rencana 1 maka  jenis kantor harus 2 "))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=3&&operator=e&trueValue=3&msgFormula=Jika Jenis Rencana 3 maka jenis kantor harus 3"))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=4&&operator=e&trueValue=4&msgFormula=Jika Jenis Rencana 4 maka jenis kantor harus 4")));
        // Timing drawn from the shared R99025 table.
        lstField.add(sf(4, null, "Rencana Waktu Pelaksanaan", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R99025RBBPRSandiTargetWaktu)));
        lstField.add(sf(5, null, "Perkiraan Investasi/Biaya", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        // Four-character location code from R1003.
        lstField.add(sf(6, null, "Lokasi Kab/Kota", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));
        lstField.add(sf(7, null, "Alamat lengkap", sv(RequiredCondition.M, 1, 250, DataType.allEnter)));
        lstField.add(sf(8, null, "Alasan dan Pertimbangan *)", sv(RequiredCondition.M, 1, 250, DataType.allEnter)));
        return sf;
    }

    // Bagian form report pdf; REBPRKS
    //   R0100	Lembar Pernyataan	
    public SubmissionFormat getR0100()
    {
        // Index 18 gives code 0100 again, with the Lembar Pernyataan title and the REBPRKS group.
        // It passes valMIDelimiter together with .pdf and a null field selection.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[18], formNameBPRKTahunan[18],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".pdf", 0, null, null, false, false, "REBPRKS");

        return sf;
    }

    //   0200	Laporan Pelaksanaan dan Pengawasan Rencana Bisnis
    public SubmissionFormat get0220()
    {
        // Index 19, code 0200 under REBPRKS. The 15 equals the fourteen single-position checks
        // plus the one multi-position check below. The selection 0|1|2 is passed inline without a
        // code list.
        SubmissionFormat sf = new SubmissionFormat(formCodeBPRKTahunan[19], formNameBPRKTahunan[19],
                new ArrayList(), MetadataERBBPRK.valMIDelimiter, ".txt", 15, null, "0|1|2", false, false, "REBPRKS");
        // Fourteen single-position checks, each naming one Sandi in field 1, from 0101 through
        // 0502. 0102 is left out because it gets the multi-position check at the end.
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0101&msgError=Sandi 0101 - 1. Strategi bisnis dan kebijakan"));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0103&msgError=Sandi 0103 - 3. Realisasi penghimpunan dana"));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0104&msgError=Sandi 0104 - 4. Realisasi penyaluran dana"));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0105&msgError=Sandi 0105 - 5. Realisasi permodalan"));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0106&msgError=Sandi 0106 - 6. Realisasi pengembangan teknologi informasi dan SDM "));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0107&msgError=Sandi 0107 - 7. Realisasi pelaksanaan kegiatan usaha baru "));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0108&msgError=Sandi 0108 - 8. Realisasi pengembangan dan/atau perubahan jaringan kantor "));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0109&msgError=Sandi 0109 - 9. Realisasi informasi lainnya"));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0200&msgError=Sandi 0200 - B. Penjelasan mengenai penyebab dan kendala terjadinya perbedaan antara rencana bisnis dengan realisasi Rencana Bisnis"));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0301&msgError=Sandi 0301 - 1. yang telah dilakukan"));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0302&msgError=Sandi 0302 - 2. yang akan dilakukan"));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0400&msgError=Sandi 0400 - D. Hasil analisis/identifikasi serta pendapat Dewan Komisaris atas pengawasan terhadap pelaksanaan Rencana Bisnis oleh Direksi."));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0501&msgError=Sandi 0501 - 1. yang telah ditempuh"));
        sf.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0502&msgError=Sandi 0502 - 2. yang akan ditempuh"));
        // 0102 is the only code here given MedeMultiPositionValidation instead of a
        // single-position check.
        sf.addSegmentValidations(new MedeMultiPositionValidation("selectField=1&multiValue=0102&msgError=Sandi 0102 - 2. Realisasi kinerja keuangan pada laporan posisi keuangan, laba rugi, rekening administratif, serta rasio dan pos keuangan "));
        List<SubmissionField> lstField = sf.getFields();
        lstField.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Sandi comes from R99036, a different table from the R99002 used by get0100 and get0200.
        lstField.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99036RBBPRRingkasanEksekutifSandiKolom)));
        // Uraian is plain M on every row, with no conditional.
        lstField.add(sf(2, null, "Uraian", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return sf;
    }

    /**
     * Builds one SubmissionField from its index, a form id (every caller here passes null), a
     * display name and its SimpleValidation. The local variable sf in each getter does not hide
     * this method, because Java looks up sf(...) calls among methods, not variables.
     */
    public static SubmissionField sf(Integer fieldIndex, String nmFormId, String fieldName, SimpleValidation simple)
    {
        return new SubmissionField(fieldIndex, nmFormId, fieldName, simple);
    }

    /**
     * Builds a SimpleValidation from required state, min and max length, and data type; for the
     * flag, sv(M, 3, 3, alfaNumeric). Callers refine the result with chained conf calls. Each must
     * return a SimpleValidation so the chain can be passed straight into sf.
     */
    public static SimpleValidation sv(RequiredCondition required, int minLength, int maxLength, DataType type)
    {
        return new SimpleValidation(required, minLength, maxLength, type);
    }
}
