/*
 * Defines the layouts and checks for 21 risk-profile report forms. One is a supporting-document
 * upload that accepts .pdf; the other twenty are .txt forms whose rows are keyed by a
 * four-character Sandi taken from a reference table. Each getter builds a new SubmissionFormat
 * from the same index of two parallel static arrays, adds segment-level checks, then appends
 * fields in position order through sf and sv. The checks tie the forms together: each analysis
 * form (0100 to 0600) compares its ratings with its two worksheet forms, form 0000 compares each
 * risk row with its analysis form, and form 0700 compares its first row with form 0000.
 */
package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ColumnCondition;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistPosConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.BobotValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede2;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede3;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeApoloCompareColumnValidationTataKelola;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilai1sampai5;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilaiPeringkat;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilaiPeringkat2;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilaiSkala;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeNumericDotValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.SinglePositionValidationRBBMede;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no fields, and every getter reads only the static arrays and constants, so any
 * instance gives the same result. Each call returns a fresh SubmissionFormat with its own field
 * list and its own validation objects.
 */
public class MetadataProfilRisikoBPR {

    /**
     * Three column names joined by hyphens into one public constant; the names and their order
     * make up the whole value.
     */
    public final static String uq_Pos_Currency = "KODE KOMPONEN-KODE MATA UANG-NILAI MATA UANG";
    /**
     * Two column names, joined the same way as uq_Pos_Currency.
     */
    public final static String uq_Pos_Commodity = "KODE KOMPONEN-JENIS KOMODITAS";

    /**
     * Every SubmissionFormat in this class receives this value as its fourth constructor argument,
     * so a change here reaches all 21 forms at once.
     */
    public static final String valMIDelimiter = "50000000";
    public static final String textMIDelimiter = "50 M";

    /**
     * Form codes in the order the getters index them: each getXXXX reads the entry whose text is
     * XXXX. For example, get0401 uses index 12, which holds 0401. Inserting or removing an entry
     * shifts every later index and pairs the later getters with the wrong code and name.
     */
    private static String[] formCodeProfilRIsiko = new String[]{
            "0000", "0001", "0100", "0101", "0102", "0200", "0201", "0202", "0300", "0301", "0302",
            "0400", "0401", "0402", "0500", "0501", "0502", "0600", "0601", "0602", "0700",
    };

    /**
     * Display names parallel to formCodeProfilRIsiko, 21 entries each. The name at index i belongs
     * to the code at index i, so both arrays must be edited together.
     */
    private static String[] formNameProfilRIsiko = new String[]{
            "Form Laporan Profil Risiko", "Dokumen Pendukung",
            "Form Analisis Risiko Kredit  ", "Form Kertas Kerja Risiko Inheren Kredit",
            "Form Kertas Kerja KPMR Kredit", "Form Analisis Risiko Operasional",
            "Form Kertas Kerja Risiko Inheren Operasional", "Form Kertas Kerja KPMR Operasional",
            "Form Analisis Risiko Kepatuhan", "Form Kertas Kerja Risiko Inheren Kepatuhan",
            "Form Kertas Kerja KPMR Kepatuhan", "Form Analisis Risiko Likuiditas",
            "Form Kertas Kerja Risiko Inheren Likuiditas ", "Form Kertas Kerja KPMR Likuiditas",
            "Form Analisis Risiko Reputasi", "Form Kertas Kerja Risiko Inheren Reputasi",
            "Form Kertas Kerja KPMR Reputasi", "Form Analisis Risiko Stratejik",
            "Form Kertas Kerja Risiko Inheren Stratejik", "Form Kertas Kerja KPMR Stratejik",
            "Form Laporan Penilaian Tingkat Kesehatan"
    };

    /**
     * Supporting-document form 0001: empty field list, extension .pdf, 0 and null where the text
     * forms pass two counts, and null select values. No segment or field checks are attached.
     */
    public SubmissionFormat get0001() {
        return new SubmissionFormat(formCodeProfilRIsiko[1], formNameProfilRIsiko[1],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".pdf", 0, null, null, false, false, "PRBPRKS");
    }

    /**
     * Summary form. Row 0000 carries the rating named Peringkat Risiko, and rows 0001 to 0006
     * carry one risk each. Each risk row is checked against the analysis form with the same digit,
     * so 0001 is checked against 0100 and 0006 against 0600.
     */
    public SubmissionFormat get0000() {
        // Positions 0 to 7, one for each field appended below; the same string is handed to the
        // constructor as the select values.
        String selectValues = "0|1|2|3|4|5|6|7";
        String selectParam = "selectField=" + selectValues;
        // Index 0 of both arrays supplies code 0000 and its name. Only this form and 0700 pass
        // true for the first flag.
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[0], formNameProfilRIsiko[0],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 8, 8, selectValues, true, false, "PRBPRKS");
        // Seven single-position checks on field 1, one for each Sandi value 0001 to 0006 and 0000.
        // Each message names the risk or rating that value stands for.
        submissionFormat.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0001&msgError=Risiko Kredit"));
        submissionFormat.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0002&msgError=Risiko Operasional"));
        submissionFormat.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0003&msgError=Risiko Kepatuhan"));
        submissionFormat.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0004&msgError=Risiko Likuiditas"));
        submissionFormat.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0005&msgError=Risiko Reputasi"));
        submissionFormat.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0006&msgError=Risiko Stratejik"));
        submissionFormat.addSegmentValidations(new SinglePositionValidationRBBMede("selectField=1&singleValue=0000&msgError=Peringkat Risiko"));
        // Risiko Kredit
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=2&selectPosCode=0001&leftFormula=0001&rightFormula=1200&leftField=2&rightField=2&leftForm=0000&rightForm=0100&operator=e&msgError=Risiko Kredit - Tingkat Risiko Inheren |Tingkat Risiko Inheren Form 0100"));
        // Field 3, the KPMR rating, is paired with field 2 of row 1300 in form 0100; the part of
        // msgError after the bar names form 0100's side.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=3&selectPosCode=0001&leftFormula=0001&rightFormula=1300&leftField=3&rightField=2&leftForm=0000&rightForm=0100&operator=e&msgError=Risiko Kredit - Tingkat Kualitas Penerapan Manajemen Risiko |Tingkat KPMR Form 0100"));
        // Field 4 is paired with row 1100 of form 0100, a row that form 0100's own checks do not
        // recompute, since those cover only 1200 and 1300.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=4&selectPosCode=0001&leftFormula=0001&rightFormula=1100&leftField=4&rightField=2&leftForm=0000&rightForm=0100&operator=e&msgError=Risiko Kredit - Tingkat Risiko  |Tingkat Risiko Form 0100"));
        // Risiko Operasional
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=2&selectPosCode=0002&leftFormula=0002&rightFormula=2200&leftField=2&rightField=2&leftForm=0000&rightForm=0200&operator=e&msgError=Risiko Operasional - Tingkat Risiko Inheren |Tingkat Risiko Inheren Form 0200"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=3&selectPosCode=0002&leftFormula=0002&rightFormula=2300&leftField=3&rightField=2&leftForm=0000&rightForm=0200&operator=e&msgError=Risiko Operasional - Tingkat Kualitas Penerapan Manajemen Risiko |Tingkat KPMR Form 0200"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=4&selectPosCode=0002&leftFormula=0002&rightFormula=2100&leftField=4&rightField=2&leftForm=0000&rightForm=0200&operator=e&msgError=Risiko Operasional - Tingkat Risiko  |Tingkat Risiko Form 0200"));
        // Risiko Kepatuhan
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=2&selectPosCode=0003&leftFormula=0003&rightFormula=3200&leftField=2&rightField=2&leftForm=0000&rightForm=0300&operator=e&msgError=Risiko Kepatuhan - Tingkat Risiko Inheren |Tingkat Risiko Inheren Form 0300 "));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=3&selectPosCode=0003&leftFormula=0003&rightFormula=3300&leftField=3&rightField=2&leftForm=0000&rightForm=0300&operator=e&msgError=Risiko Kepatuhan - Tingkat Kualitas Penerapan Manajemen Risiko |Tingkat KPMR Form 0300"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=4&selectPosCode=0003&leftFormula=0003&rightFormula=3100&leftField=4&rightField=2&leftForm=0000&rightForm=0300&operator=e&msgError=Risiko Kepatuhan - Tingkat Risiko  |Tingkat Risiko Form 0300"));
        // Risiko Likuiditas
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=2&selectPosCode=0004&leftFormula=0004&rightFormula=4200&leftField=2&rightField=2&leftForm=0000&rightForm=0400&operator=e&msgError=Risiko Likuiditas - Tingkat Risiko Inheren |Tingkat Risiko Inheren Form 0400"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=3&selectPosCode=0004&leftFormula=0004&rightFormula=4300&leftField=3&rightField=2&leftForm=0000&rightForm=0400&operator=e&msgError=Risiko Likuiditas - Tingkat Kualitas Penerapan Manajemen Risiko |Tingkat KPMR Form 0400"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=4&selectPosCode=0004&leftFormula=0004&rightFormula=4100&leftField=4&rightField=2&leftForm=0000&rightForm=0400&operator=e&msgError=Risiko Likuiditas - Tingkat Risiko  |Tingkat Risiko Form 0400"));
        // Risiko Reputasi
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=2&selectPosCode=0005&leftFormula=0005&rightFormula=5200&leftField=2&rightField=2&leftForm=0000&rightForm=0500&operator=e&msgError=Risiko Reputasi - Tingkat Risiko Inheren |Tingkat Risiko Inheren Form 0500"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=3&selectPosCode=0005&leftFormula=0005&rightFormula=5300&leftField=3&rightField=2&leftForm=0000&rightForm=0500&operator=e&msgError=Risiko Reputasi - Tingkat Kualitas Penerapan Manajemen Risiko |Tingkat KPMR Form 0500"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=4&selectPosCode=0005&leftFormula=0005&rightFormula=5100&leftField=4&rightField=2&leftForm=0000&rightForm=0500&operator=e&msgError=Risiko Reputasi - Tingkat Risiko |Tingkat Risiko Form 0500"));
        // Risiko Stratejik
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=2&selectPosCode=0006&leftFormula=0006&rightFormula=6200&leftField=2&rightField=2&leftForm=0000&rightForm=0600&operator=e&msgError=Risiko Stratejik - Tingkat Risiko Inheren |Tingkat Risiko Inheren Form 0600"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=3&selectPosCode=0006&leftFormula=0006&rightFormula=6300&leftField=3&rightField=2&leftForm=0000&rightForm=0600&operator=e&msgError=Risiko Stratejik - Tingkat Kualitas Penerapan Manajemen Risiko|Tingkat KPMR Form 0600"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede3("selectField=4&selectPosCode=0006&leftFormula=0006&rightFormula=6100&leftField=4&rightField=2&leftForm=0000&rightForm=0600&operator=e&msgError=Risiko Stratejik - Tingkat Risiko |Tingkat Risiko Form 0600"));
        // check skala peringkat
        submissionFormat.addSegmentValidations(new MedeCheckNilaiSkala("selectField=4&selectPosCode=0000"));
        // Field 4 of each risk row 0001 to 0006 goes through MedeCheckNilai1sampai5. The position
        // codes are joined with bars, as in every list parameter in this class.
        submissionFormat.addSegmentValidations(new MedeCheckNilai1sampai5("selectField=4&selectPosCode=0001|0002|0003|0004|0005|0006"));
        // Fields are appended, in position order 0 to 7, to the list that getFields returns,
        // matching selectValues above.
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        // Field 0 is exactly three characters and fixed to the constant D01, the same first column
        // every text form here uses.
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Field 1, the Sandi, is four characters from its reference table and is marked
        // UniqueType.U. The conditional rules below read this field as fieldNumber 1.
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99129RBBPRSFormLaporanProfilRisikoSandi)).confUnique(UniqueType.U));
        // Field 2 takes requirement N when Sandi is 0000 and M otherwise. Row 0000 leaves it out,
        // while row 0001 must supply it, and that value is then compared with form 0100 row 1200.
        // ColumnCondition allows a single digit from 0 to 5.
        submissionFieldList.add(sf(2, null, "Penilaian Posisi Laporan Tingkat Risiko Inheren", sv(RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=1&trueValue=0000")))
                .addFieldValidations(new ColumnCondition("trueValue=0|1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        // Same rule as field 2, for the KPMR rating: N on row 0000 and M on rows 0001 to 0006.
        submissionFieldList.add(sf(3, null, "Penilaian Posisi Laporan Tingkat Kualitas Penerapan Manajemen Risiko", sv(RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=1&trueValue=0000")))
                .addFieldValidations(new ColumnCondition("trueValue=0|1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        // Field 4 is mandatory on every row, including 0000, because it is the one rating carried
        // by both the summary row and the risk rows. Form 0700 reads row 0000's value from this
        // field.
        submissionFieldList.add(sf(4, null, "Penilaian Posisi Laporan Tingkat Risiko", sv(RequiredCondition.M, 1, 1, DataType.numeric)));
        // Prior-period counterpart of field 2. It is N on row 0000 but O, not M, on the risk rows,
        // so the previous rating may be left out.
        submissionFieldList.add(sf(5, null, "Penilaian Posisi Sebelumnya Tingkat Risiko Inheren", sv(RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=O&fieldNumber=1&trueValue=0000")))
                .addFieldValidations(new ColumnCondition("trueValue=0|1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        // Prior-period counterpart of field 3, with the same N/O rule as field 5.
        submissionFieldList.add(sf(6, null, "Penilaian Posisi Sebelumnya Tingkat Kualitas Penerapan Manajemen Risiko", sv(RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=O&fieldNumber=1&trueValue=0000")))
                .addFieldValidations(new ColumnCondition("trueValue=0|1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        // Prior-period overall rating. It is optional on every row but still limited to 0 to 5
        // when present. Form 0700 compares its own field 7 on row 7100 with this field of row
        // 0000.
        submissionFieldList.add(sf(7, null, "Penilaian Posisi Sebelumnya Tingkat Risiko", sv(RequiredCondition.O, 1, 1, DataType.numeric))
                .addFieldValidations(new ColumnCondition("trueValue=0|1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));

        return submissionFormat;
    }

    /**
     * Credit analysis form. Field 2 of rows 1200 and 1300 must agree, within 0.01, with row 1292
     * of worksheet 0101 and row 1350 of worksheet 0102.
     */
    public SubmissionFormat get0100() {
        // Four positions, 0 to 3, one for each field appended below.
        String selectValues = "0|1|2|3";
        String selectParam = "selectField=" + selectValues;
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[2], formNameProfilRIsiko[2],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 3, 3, selectValues, false, false, "PRBPRKS");
        // Row 1200, field 2, is compared with operator e to row 1292 of form 0101, with
        // maxPrecision 0.01. The right field is 3 because form 0101 puts Rasio at field 2 and
        // Nilai at field 3. Form 0400 does the same for 0401, while the other analysis forms use
        // field 2.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=2&selectPosCode=1200&leftFormula=1200&rightFormula=1292&leftField=2&rightField=3&leftForm=0100&rightForm=0101&operator=e&maxPrecision=0.01&msgError=Tingkat Risiko Inheren |Tingkat Risiko Inheren Kredit pada Form 0101"));
        // Row 1300 is compared with field 2 of row 1350 in the KPMR worksheet 0102, where Nilai
        // sits at field 2.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=2&selectPosCode=1300&leftFormula=1300&rightFormula=1350&leftField=2&rightField=2&leftForm=0100&rightForm=0102&operator=e&maxPrecision=0.01&msgError=Tingkat KPMR |Tingkat KPMR Form 0102"));
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Sandi comes from the credit analysis reference table and is marked UniqueType.U.
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99039RBBPRAnalisisRisikoKreditSandi)).confUnique(UniqueType.U));
        // Nilai Parameter accepts only 1 to 5. Unlike form 0000, it leaves out 0 and is mandatory
        // on every row, so rows 1200 and 1300 always have a value to compare.
        submissionFieldList.add(sf(2, null, "Nilai Parameter", sv(RequiredCondition.M, 1, 1, DataType.numeric))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        // Free-text analysis of 1 to 2000 characters, typed as allEnter.
        submissionFieldList.add(sf(3, null, "Analisis", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return submissionFormat;
    }

    /**
     * Credit inherent-risk worksheet, with a Rasio column before Nilai. Row 1292's Nilai is the
     * value form 0100 row 1200 is checked against.
     */
    public SubmissionFormat get0101() {
        // Five positions, 0 to 4, because this worksheet has the extra Rasio field.
        String selectValues = "0|1|2|3|4";
        String selectParam = "selectField=" + selectValues;
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[3], formNameProfilRIsiko[3],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 13, 13, selectValues, false, false, "PRBPRKS");
        // MedeNumericDotValidation runs on field 2 only for the seven listed rows. It comes on top
        // of the numericDot type that field 2 already has.
        submissionFormat.addSegmentValidations(new MedeNumericDotValidation("selectField=2&selectPosCode=1211|1212|1213|1214|1221|1222|1223"));
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99041RBBPRKertasKerjaRisikoInherenKreditSandi)).confUnique(UniqueType.U));
        // Rasio may be 0 to 8 numericDot characters. It takes N on rows 1210, 1220, 1230, 1240,
        // 1299 and 1292 and M on every other row, so row 1211, for example, must carry a ratio.
        submissionFieldList.add(sf(2, null, "Rasio", sv(RequiredCondition.C, 0, 8, DataType.numericDot).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=1&trueValue=1210|1220|1230|1240|1299|1292"))));
        // Nilai is O on row 1299 and M elsewhere, and 1 to 5 when given. Row 1292 falls under M,
        // which keeps a value there for form 0100's cross-check.
        submissionFieldList.add(sf(3, null, "Nilai", sv(RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=O&falseCondition=M&fieldNumber=1&trueValue=1299")))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        // Keterangan is mandatory text on every row, 1 to 2000 characters.
        submissionFieldList.add(sf(4, null, "Keterangan", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));

        return submissionFormat;
    }

    /**
     * Credit KPMR worksheet: one rating and one note per row, with no segment checks. Form 0100
     * reads field 2 of row 1350.
     */
    public SubmissionFormat get0102() {
        String selectValues = "0|1|2|3";
        String selectParam = "selectField=" + selectValues;
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[4], formNameProfilRIsiko[4],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 18, 18, selectValues, false, false, "PRBPRKS");
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99043RBBPRKertasKerjaKPMRKreditSandi)).confUnique(UniqueType.U));
        // Nilai is mandatory on every row and must be 1 to 5, so row 1350 always gives form 0100 a
        // value.
        submissionFieldList.add(sf(2, null, "Nilai", sv(RequiredCondition.M, 1, 1, DataType.numeric))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));

        return submissionFormat;
    }

    /**
     * Operational analysis form, shaped like 0100. Rows 2200 and 2300 are checked against
     * worksheets 0201 and 0202.
     */
    public SubmissionFormat get0200() {
        String selectValues = "0|1|2|3";
        String selectParam = "selectField=" + selectValues;
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[5], formNameProfilRIsiko[5],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 3, 3, selectValues, false, false, "PRBPRKS");
        // Row 2200 is compared with row 2292 of form 0201 within 0.01. Nilai is field 2 there
        // because that worksheet has no Rasio column.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=2&selectPosCode=2200&leftFormula=2200&rightFormula=2292&leftField=2&rightField=2&leftForm=0200&rightForm=0201&operator=e&maxPrecision=0.01&msgError=Tingkat Risiko Inheren |Tingkat Risiko Inheren Operasional Form 0201"));
        // Row 2300 is compared with field 2 of row 2350 in form 0202.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=2&selectPosCode=2300&leftFormula=2300&rightFormula=2350&leftField=2&rightField=2&leftForm=0200&rightForm=0202&operator=e&maxPrecision=0.01&msgError=Tingkat KPMR |Tingkat KPMR Form 0202"));
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99045RBBPRAnalisisRisikoOperasionalSandi)).confUnique(UniqueType.U));
        submissionFieldList.add(sf(2, null, "Nilai Parameter", sv(RequiredCondition.M, 1, 1, DataType.numeric))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Analisis", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));

        return submissionFormat;
    }

    /**
     * Operational inherent-risk worksheet without a Rasio column, so its Nilai sits at field 2 and
     * selectValues stops at 3.
     */
    public SubmissionFormat get0201() {
        String selectValues = "0|1|2|3";
        String selectParam = "selectField=" + selectValues;
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[6], formNameProfilRIsiko[6],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 13, 13, selectValues, false, false, "PRBPRKS");

        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99047RBBPRKertasKerjaRisikoInherenOperasionalSandi)).confUnique(UniqueType.U));
        // Nilai is O on row 2299 and M elsewhere, so row 2292 always carries the value form 0200
        // compares.
        submissionFieldList.add(sf(2, null, "Nilai", sv(RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=O&falseCondition=M&fieldNumber=1&trueValue=2299")))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));

        return submissionFormat;
    }

    /**
     * Operational KPMR worksheet. Unlike the other KPMR worksheets, its Nilai is conditional
     * rather than always mandatory.
     */
    public SubmissionFormat get0202() {
        String selectValues = "0|1|2|3";
        String selectParam = "selectField=" + selectValues;
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[7], formNameProfilRIsiko[7],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 20, 20, selectValues, false, false, "PRBPRKS");
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99049RBBPRFormKertasKerjaKPMROperasionalSandi)).confUnique(UniqueType.U));
        // Nilai uses the same rule as form 0201, keyed on Sandi 2299: O on that row, M on the
        // rest, and 1 to 5 when present.
        submissionFieldList.add(sf(2, null, "Nilai", sv(RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=O&falseCondition=M&fieldNumber=1&trueValue=2299")))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return submissionFormat;
    }

    /**
     * Compliance analysis form. Rows 3200 and 3300 are checked against worksheets 0301 and 0302 as
     * in 0100, and its text column is labelled Keterangan rather than Analisis.
     */
    public SubmissionFormat get0300() {
        String selectValues = "0|1|2|3";
        String selectParam = "selectField=" + selectValues;
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[8], formNameProfilRIsiko[8],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 3, 3, selectValues, false, false, "PRBPRKS");
        // Row 3200 is compared with field 2 of row 3292 in form 0301, within 0.01.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=2&selectPosCode=3200&leftFormula=3200&rightFormula=3292&leftField=2&rightField=2&leftForm=0300&rightForm=0301&operator=e&maxPrecision=0.01&msgError=Tingkat Risiko Inheren |Tingkat Risiko Inheren Kepatuhan Form 0301"));
        // Row 3300 is compared with field 2 of row 3350 in form 0302.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=2&selectPosCode=3300&leftFormula=3300&rightFormula=3350&leftField=2&rightField=2&leftForm=0300&rightForm=0302&operator=e&maxPrecision=0.01&msgError=Tingkat KPMR |Tingkat KPMR Form 0302"));
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99051RBBPRAnalisisRisikoKepatuhanSandi)).confUnique(UniqueType.U));
        submissionFieldList.add(sf(2, null, "Nilai Parameter", sv(RequiredCondition.M, 1, 1, DataType.numeric))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return submissionFormat;
    }

    /**
     * Compliance inherent-risk worksheet with no Rasio column, so Nilai is at field 2.
     */
    public SubmissionFormat get0301() {
        String selectValues = "0|1|2|3";
        String selectParam = "selectField=" + selectValues;
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[9], formNameProfilRIsiko[9],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 9, 9, selectValues, false, false, "PRBPRKS");
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99053RBBPRKertasKerjaRisikoInherenKepatuhanSandi)).confUnique(UniqueType.U));
        // Nilai is O on row 3299 and M elsewhere, so row 3292 always holds the rating form 0300
        // checks.
        submissionFieldList.add(sf(2, null, "Nilai", sv(RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=O&falseCondition=M&fieldNumber=1&trueValue=3299")))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Analisis", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return submissionFormat;
    }

    /**
     * Compliance KPMR worksheet. Nilai is mandatory and 1 to 5 on every row, and form 0300 reads
     * it at row 3350.
     */
    public SubmissionFormat get0302() {
        String selectValues = "0|1|2|3";
        String selectParam = "selectField=" + selectValues;
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[10], formNameProfilRIsiko[10],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 19, 19, selectValues, false, false, "PRBPRKS");
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99055RBBPRKertasKerjaRisikoKPMRKKepatuhanSandi)).confUnique(UniqueType.U));
        submissionFieldList.add(sf(2, null, "Nilai", sv(RequiredCondition.M, 1, 1, DataType.numeric))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return submissionFormat;
    }

    /**
     * Liquidity analysis form. Rows 4200 and 4300 are checked against worksheets 0401 and 0402.
     */
    public SubmissionFormat get0400() {
        String selectValues = "0|1|2|3";
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[11], formNameProfilRIsiko[11],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 3, 3, selectValues, false, false, "PRBPRKS");
        // The right field is 3 here, as in form 0100, because worksheet 0401 places Rasio before
        // Nilai. Row 4292's Nilai must match row 4200's field 2 within 0.01.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=2&selectPosCode=4200&leftFormula=4200&rightFormula=4292&leftField=2&rightField=3&leftForm=0400&rightForm=0401&operator=e&maxPrecision=0.01&msgError=Tingkat Risiko Inheren |Tingkat Risiko Inheren Likuiditas 0401"));
        // Row 4300 is compared with field 2 of row 4350 in form 0402.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=2&selectPosCode=4300&leftFormula=4300&rightFormula=4350&leftField=2&rightField=2&leftForm=0400&rightForm=0402&operator=e&maxPrecision=0.01&msgError=Tingkat KPMR |Tingkat KPMR Form 0402"));
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99057RBBPRFormAnalisisRisikoLikuiditasSandi)).confUnique(UniqueType.U));
        submissionFieldList.add(sf(2, null, "Nilai Parameter", sv(RequiredCondition.M, 1, 1, DataType.numeric))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Analisis", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return submissionFormat;
    }

    /**
     * Liquidity inherent-risk worksheet with a Rasio column, hence five positions, 0 to 4.
     */
    public SubmissionFormat get0401() {
        String selectValues = "0|1|2|3|4";
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[12], formNameProfilRIsiko[12],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 11, 11, selectValues, false, false, "PRBPRKS");
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99059RBBPRFormKertasKerjaRisikoInherenLikuiditasSandi)).confUnique(UniqueType.U));
        // Rasio takes N on the listed Sandi values, among them 4200, 4292 and 4299, and M on the
        // others. It may be 0 to 8 numericDot characters.
        submissionFieldList.add(sf(2, null, "Rasio", sv(RequiredCondition.C, 0, 8, DataType.numericDot).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=1&trueValue=4210|4220|4221|4222|4200|4299|4292|4299"))));
        // Nilai is O on row 4299, M elsewhere, and 1 to 5 when present, so row 4292 always has the
        // value form 0400 compares.
        submissionFieldList.add(sf(3, null, "Nilai", sv(RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=O&falseCondition=M&fieldNumber=1&trueValue=4299")))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        // Keterangan is C here rather than M as in the other worksheets. Its ExistValueConditional
        // reads field 4 and supplies customErrorMsg=Mandatory as its message.
        submissionFieldList.add(sf(4, null, "Keterangan", sv(RequiredCondition.C, 1, 2000, DataType.allEnter).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=4&trueValue=null&customErrorMsg=Mandatory"))));
        return submissionFormat;
    }

    /**
     * Liquidity KPMR worksheet; form 0400 reads Nilai from its row 4350.
     */
    public SubmissionFormat get0402() {
        String selectValues = "0|1|2|3";
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[13], formNameProfilRIsiko[13],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 18, 18, selectValues, false, false, "PRBPRKS");
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99061RBBPRFormKertasKerjaKPMRLikuiditasSandi)).confUnique(UniqueType.U));
        // Nilai is mandatory and 1 to 5 on every row.
        submissionFieldList.add(sf(2, null, "Nilai", sv(RequiredCondition.M, 1, 1, DataType.numeric))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return submissionFormat;
    }

    /**
     * Reputation analysis form, checked against worksheets 0501 and 0502 at rows 5292 and 5350.
     */
    public SubmissionFormat get0500() {
        String selectValues = "0|1|2|3";
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[14], formNameProfilRIsiko[14],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 3, 3, selectValues, false, false, "PRBPRKS");
        // Row 5200 is compared with field 2 of row 5292 in form 0501, within 0.01.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=2&selectPosCode=5200&leftFormula=5200&rightFormula=5292&leftField=2&rightField=2&leftForm=0500&rightForm=0501&operator=e&maxPrecision=0.01&msgError=Tingkat Risiko Inheren |Tingkat Risiko Inheren Reputasi Form 0501"));
        // Row 5300 is compared with field 2 of row 5350 in form 0502.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=2&selectPosCode=5300&leftFormula=5300&rightFormula=5350&leftField=2&rightField=2&leftForm=0500&rightForm=0502&operator=e&maxPrecision=0.01&msgError=Tingkat KPMR |Tingkat KPMR Form 0502"));
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99063RBBPRFormAnalisisRisikoReputasiSandi)).confUnique(UniqueType.U));
        submissionFieldList.add(sf(2, null, "Nilai Parameter", sv(RequiredCondition.M, 1, 1, DataType.numeric))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Analisis", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return submissionFormat;
    }

    /**
     * Reputation inherent-risk worksheet with no Rasio column.
     */
    public SubmissionFormat get0501() {
        String selectValues = "0|1|2|3";
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[15], formNameProfilRIsiko[15],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 11, 11, selectValues, false, false, "PRBPRKS");
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99065RBBPRFormKertasKerjaRisikoInherenReputasiSandi)).confUnique(UniqueType.U));
        // Nilai is O only on row 5299 and M on every other row, including 5292.
        submissionFieldList.add(sf(2, null, "Nilai", sv(RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=O&falseCondition=M&fieldNumber=1&trueValue=5299")))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return submissionFormat;
    }

    /**
     * Reputation KPMR worksheet, with mandatory Nilai of 1 to 5 on every row.
     */
    public SubmissionFormat get0502() {
        String selectValues = "0|1|2|3";
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[16], formNameProfilRIsiko[16],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 18, 18, selectValues, false, false, "PRBPRKS");
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99067RBBPRFormKertasKerjaKPMRReputasiSandi)).confUnique(UniqueType.U));
        submissionFieldList.add(sf(2, null, "Nilai", sv(RequiredCondition.M, 1, 1, DataType.numeric))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return submissionFormat;
    }

    /**
     * Strategic analysis form, checked against worksheets 0601 and 0602 at rows 6292 and 6350.
     */
    public SubmissionFormat get0600() {
        String selectValues = "0|1|2|3";
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[17], formNameProfilRIsiko[17],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 3, 3, selectValues, false, false, "PRBPRKS");
        // Row 6200 is compared with field 2 of row 6292 in form 0601, within 0.01.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=2&selectPosCode=6200&leftFormula=6200&rightFormula=6292&leftField=2&rightField=2&leftForm=0600&rightForm=0601&operator=e&maxPrecision=0.01&msgError=Tingkat Risiko Inheren |Tingkat Risiko Inheren Reputasi Form 0601"));
        // Row 6300 is compared with field 2 of row 6350 in form 0602.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=2&selectPosCode=6300&leftFormula=6300&rightFormula=6350&leftField=2&rightField=2&leftForm=0600&rightForm=0602&operator=e&maxPrecision=0.01&msgError=Tingkat KPMR |Tingkat KPMR Form 0602"));
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99069RBBPRFormAnalisisRisikoStratejikSandi)).confUnique(UniqueType.U));
        submissionFieldList.add(sf(2, null, "Nilai Parameter", sv(RequiredCondition.M, 1, 1, DataType.numeric))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Analisis", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return submissionFormat;
    }

    /**
     * Strategic inherent-risk worksheet with no Rasio column.
     */
    public SubmissionFormat get0601() {
        String selectValues = "0|1|2|3";
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[18], formNameProfilRIsiko[18],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 9, 9, selectValues, false, false, "PRBPRKS");
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99071RBBPRFormKertasKerjaRisikoInherenStratejikSandi)).confUnique(UniqueType.U));
        // Nilai is O only on row 6299 and M elsewhere, so row 6292 always has a rating.
        submissionFieldList.add(sf(2, null, "Nilai", sv(RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=O&falseCondition=M&fieldNumber=1&trueValue=6299")))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return submissionFormat;
    }

    /**
     * Strategic KPMR worksheet, with mandatory Nilai of 1 to 5 on every row.
     */
    public SubmissionFormat get0602() {
        String selectValues = "0|1|2|3";
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[19], formNameProfilRIsiko[19],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 18, 18, selectValues, false, false, "PRBPRKS");
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99073RBBPRFormKertasKerjaKPMRStratejikSandi)).confUnique(UniqueType.U));
        submissionFieldList.add(sf(2, null, "Nilai", sv(RequiredCondition.M, 1, 1, DataType.numeric))
                .addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return submissionFormat;
    }

    /**
     * Health-rating form. Rows 7100 to 7400 each carry a weighted rating, 7500 holds their sum,
     * 7600 holds a rating banded from that sum, and rows 7310, 7311, 7312, 7410 and 7411 hold
     * ratios whose rating follows fixed bands. Fields 2 to 5 hold the current period and fields 6
     * to 9 the previous one, each checked by a matching pair of rules.
     */
    public SubmissionFormat get0700() {
        // Ten positions, 0 to 9: flag and Sandi, plus four columns for each period.
        String selectValues = "0|1|2|3|4|5|6|7|8|9";
        // The only form that passes true for both flags.
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeProfilRIsiko[20], formNameProfilRIsiko[20],
                new ArrayList<>(), MetadataProfilRisikoBPR.valMIDelimiter,
                ".txt", 16, 16, selectValues, true, true, "PRBPRKS");
        // Row 7100's current Peringkat, field 3, must equal field 4 of row 0000 in form 0000, the
        // Peringkat Risiko row.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=3&selectPosCode=7100&leftFormula=7100&rightFormula=0000&leftField=3&rightField=4&leftForm=0700&rightForm=0000&operator=e&maxPrecision=0.01&msgError=Penilaian Posisi Laporan ~ Peringkat |Peringkat Risiko Form 0000"));
        // The previous-period Peringkat, field 7, is matched in the same way to field 7 of row
        // 0000 in form 0000.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=7&selectPosCode=7100&leftFormula=7100&rightFormula=0000&leftField=7&rightField=7&leftForm=0700&rightForm=0000&operator=e&maxPrecision=0.01&msgError=Penilaian Posisi Sebelumnya ~ Peringkat |Peringkat Risiko Form 0000"));
        // BobotValidation fixes the weights in fields 4 and 8 for rows 7100, 7200, 7300 and 7400,
        // read in order: 7100 gets 25.00, 7200 gets 30.00, 7300 gets 15.00 and 7400 gets 30.00.
        // The four sum to 100.00.
        submissionFormat.addSegmentValidations(new BobotValidation("selectField=4|8&selectPosCode=7100|7200|7300|7400&bobot=25.00|30.00|15.00|30.00|"));
        // Nilai Faktor must equal Peringkat × Bobot / 100, within 0.011. For example, Peringkat 2
        // with Bobot 30 gives 0.60. The largest possible value is 5 × 30 / 100 = 1.50, which fits
        // the 4-character limit on field 5. The ratio rows, 7500 and 7600 are excluded because
        // they carry no weight.
        submissionFormat.addSegmentValidations(new MedeApoloCompareColumnValidationTataKelola(
                "&selectField=5&leftFieldFormula=5&rightFieldFormula=(3)*(4)/100&operator=e&exceptPos=7310|7311|7312|7410|7411|7500|7600&maxPrecision=0.011&msgError=Penilaian Posisi Laporan - Nilai Faktor | hasil perkalian Peringkat x Bobot (%)"));
        // Row 7500's Nilai Faktor must equal the sum of field 5 over rows 7100 to 7400, within
        // 0.01. With ratings 2, 3, 1 and 2, the factors are 0.50, 0.90, 0.15 and 0.60, so row 7500
        // must hold 2.15.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=5&selectPosCode=7500&leftFormula=7500&rightFormula=7100+7200+7300+7400&leftField=5&rightField=5&leftForm=0700&rightForm=0700&operator=e&maxPrecision=0.01&msgError=Nilai Komposit | Profil Risiko + Tata Kelola + Rentabilitas + Permodalan"));
        // Previous-period twin of the product check: field 9 must equal field 7 times field 8
        // divided by 100, with the same excluded rows and the same 0.011 tolerance.
        submissionFormat.addSegmentValidations(new MedeApoloCompareColumnValidationTataKelola(
                "&selectField=9&leftFieldFormula=9&rightFieldFormula=(7)*(8)/100&operator=e&exceptPos=7310|7311|7312|7410|7411|7500|7600&maxPrecision=0.011&msgError=Penilaian Posisi Sebelumnya - Nilai Faktor | hasil perkalian Peringkat x Bobot (%)"));
        // Previous-period composite: field 9 of row 7500 is the sum of field 9 over rows 7100 to
        // 7400.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede2("selectField=9&selectPosCode=7500&leftFormula=7500&rightFormula=7100+7200+7300+7400&leftField=9&rightField=9&leftForm=0700&rightForm=0700&operator=e&maxPrecision=0.01&msgError=Nilai Komposit | Profil Risiko + Tata Kelola + Rentabilitas + Permodalan"));
        // Row 7600's fields 5 and 9 go through MedeCheckNilai1sampai5. That row is excluded from
        // the product checks and holds a rating in the factor columns.
        submissionFormat.addSegmentValidations(new MedeCheckNilai1sampai5("selectField=5|9&selectPosCode=7600"));
        // Fields 5 and 9 are typed DataType.all below, so this check on rows 7100 to 7500 adds the
        // numeric-dot rule that the field type does not impose.
        submissionFormat.addSegmentValidations(new MedeNumericDotValidation("selectField=5|9&selectPosCode=7500|7400|7100|7200|7300"));
        // Row 7310's current Peringkat, field 3, must fit its Rasio in field 2. A ratio of 2.00 or
        // more gives 1, 1.50 up to 2.00 gives 2, 1.00 up to 1.50 gives 3, 0.50 up to 1.00 gives 4,
        // and below 0.50 gives 5. A ratio of 1.20 therefore needs 3, and exactly 1.50 needs 2.
        submissionFormat.addSegmentValidations(new MedeCheckNilaiPeringkat("selectField=3&selectPosCode=7310&selectPosCodeRasio=2&peringkat1=1&peringkat2=2&peringkat3=3&peringkat4=4&peringkat5=5" +
                "&nilaiparameter1=gte|2.00&nilaiparameter2=gte|1.50|lt|2.00&nilaiparameter3=gte|1.00|lt|1.50&nilaiparameter4=gte|0.50|lt|1.00&nilaiparameter5=lt|0.50"));
        // Row 7311 runs the other way, with a lower ratio giving a better rating. Up to 85.00
        // gives 1, the bands ending at 90.00, 95.00 and 100.00 give 2 to 4, and above 100.00 gives
        // 5. Upper bounds are inclusive, so 90.00 is still 2 and 92.00 needs 3.
        submissionFormat.addSegmentValidations(new MedeCheckNilaiPeringkat("selectField=3&selectPosCode=7311&selectPosCodeRasio=2&peringkat1=1&peringkat2=2&peringkat3=3&peringkat4=4&peringkat5=5" +
                "&nilaiparameter1=lte|85.00&nilaiparameter2=gt|85.00|lte|90.00&nilaiparameter3=gt|90.00|lte|95.00&nilaiparameter4=gt|95.00|lte|100.00&nilaiparameter5=gt|100.00"));
        // Row 7312 uses steps of 2.00: 10.00 or more gives 1, 8.00 to under 10.00 gives 2, and so
        // on down to below 4.00, which gives 5. A ratio of 7.00 needs 3.
        submissionFormat.addSegmentValidations(new MedeCheckNilaiPeringkat("selectField=3&selectPosCode=7312&selectPosCodeRasio=2&peringkat1=1&peringkat2=2&peringkat3=3&peringkat4=4&peringkat5=5" +
                "&nilaiparameter1=gte|10.00&nilaiparameter2=gte|8.00|lt|10.00&nilaiparameter3=gte|6.00|lt|8.00&nilaiparameter4=gte|4.00|lt|6.00&nilaiparameter5=lt|4.00"));
        // Row 7410: 15.00 or more gives 1, 13.00 to under 15.00 gives 2, 12.00 to under 13.00
        // gives 3, 8.00 to under 12.00 gives 4, and below 8.00 gives 5. A ratio of 12.50 needs 3.
        submissionFormat.addSegmentValidations(new MedeCheckNilaiPeringkat("selectField=3&selectPosCode=7410&selectPosCodeRasio=2&peringkat1=1&peringkat2=2&peringkat3=3&peringkat4=4&peringkat5=5" +
                "&nilaiparameter1=gte|15.00&nilaiparameter2=gte|13.00|lt|15.00&nilaiparameter3=gte|12.00|lt|13.00&nilaiparameter4=gte|8.00|lt|12.00&nilaiparameter5=lt|8.00"));

        // Row 7600's field 5 is checked against the composite in row 7500's field 5. A composite
        // equal to 0 gives 0, up to 1.50 gives 1, above 1.50 to 2.60 gives 2, to 3.40 gives 3, to
        // 4.20 gives 4, and to 5.00 gives 5, with upper bounds inclusive. The 2.15 composite above
        // therefore gives 2.
        submissionFormat.addSegmentValidations(new MedeCheckNilaiPeringkat2("selectField=5&selectPosCode=7600&selectPosCodeLeft=7500&selectPosCodeRasio=5&peringkat0=0&peringkat1=1&peringkat2=2&peringkat3=3&peringkat4=4&peringkat5=5" +
                "&nilaiparameter0=e|0&nilaiparameter1=1|lte|1.50&nilaiparameter2=gt|1.50|lte|2.60&nilaiparameter3=gt|2.60|lte|3.40&nilaiparameter4=gt|3.40|lte|4.20&nilaiparameter5=gt|4.20|lte|5.00"));
        // Same bands for the previous period, read from field 9 of rows 7500 and 7600.
        submissionFormat.addSegmentValidations(new MedeCheckNilaiPeringkat2("selectField=9&selectPosCode=7600&selectPosCodeLeft=7500&selectPosCodeRasio=9&peringkat0=0&peringkat1=1&peringkat2=2&peringkat3=3&peringkat4=4&peringkat5=5" +
                "&nilaiparameter0=e|0&nilaiparameter1=1|lte|1.50&nilaiparameter2=gt|1.50|lte|2.60&nilaiparameter3=gt|2.60|lte|3.40&nilaiparameter4=gt|3.40|lte|4.20&nilaiparameter5=gt|4.20|lte|5.00"));

        // The ratio bands above are repeated for the previous period, comparing Peringkat in field
        // 7 with Rasio in field 6. This line covers row 7310, and the next lines cover 7311, 7312
        // and 7410.
        submissionFormat.addSegmentValidations(new MedeCheckNilaiPeringkat("selectField=7&selectPosCode=7310&selectPosCodeRasio=6&peringkat1=1&peringkat2=2&peringkat3=3&peringkat4=4&peringkat5=5" +
                "&nilaiparameter1=gte|2.00&nilaiparameter2=gte|1.50|lt|2.00&nilaiparameter3=gte|1.00|lt|1.50&nilaiparameter4=gte|0.50|lt|1.00&nilaiparameter5=lt|0.50"));
        submissionFormat.addSegmentValidations(new MedeCheckNilaiPeringkat("selectField=7&selectPosCode=7311&selectPosCodeRasio=6&peringkat1=1&peringkat2=2&peringkat3=3&peringkat4=4&peringkat5=5" +
                "&nilaiparameter1=lte|85.00&nilaiparameter2=gt|85.00|lte|90.00&nilaiparameter3=gt|90.00|lte|95.00&nilaiparameter4=gt|95.00|lte|100.00&nilaiparameter5=gt|100.00"));
        submissionFormat.addSegmentValidations(new MedeCheckNilaiPeringkat("selectField=7&selectPosCode=7312&selectPosCodeRasio=6&peringkat1=1&peringkat2=2&peringkat3=3&peringkat4=4&peringkat5=5" +
                "&nilaiparameter1=gte|10.00&nilaiparameter2=gte|8.00|lt|10.00&nilaiparameter3=gte|6.00|lt|8.00&nilaiparameter4=gte|4.00|lt|6.00&nilaiparameter5=lt|4.00"));
        submissionFormat.addSegmentValidations(new MedeCheckNilaiPeringkat("selectField=7&selectPosCode=7410&selectPosCodeRasio=6&peringkat1=1&peringkat2=2&peringkat3=3&peringkat4=4&peringkat5=5" +
                "&nilaiparameter1=gte|15.00&nilaiparameter2=gte|13.00|lt|15.00&nilaiparameter3=gte|12.00|lt|13.00&nilaiparameter4=gte|8.00|lt|12.00&nilaiparameter5=lt|8.00"));

        // Row 7411, current period: 200.00 or more gives 1, 180.00 to under 200.00 gives 2, 150.00
        // to under 180.00 gives 3, 120.00 to under 150.00 gives 4, and below 120.00 gives 5. A
        // ratio of 165.00 needs 3.
        submissionFormat.addSegmentValidations(new MedeCheckNilaiPeringkat("selectField=3&selectPosCode=7411&selectPosCodeRasio=2&peringkat1=1&peringkat2=2&peringkat3=3&peringkat4=4&peringkat5=5" +
                "&nilaiparameter1=gte|200.00&nilaiparameter2=gte|180.00|lt|200.00&nilaiparameter3=gte|150.00|lt|180.00&nilaiparameter4=gte|120.00|lt|150.00&nilaiparameter5=lt|120.00"));
        // Row 7411 for the previous period: field 7 against field 6, with the same bands.
        submissionFormat.addSegmentValidations(new MedeCheckNilaiPeringkat("selectField=7&selectPosCode=7411&selectPosCodeRasio=6&peringkat1=1&peringkat2=2&peringkat3=3&peringkat4=4&peringkat5=5" +
                "&nilaiparameter1=gte|200.00&nilaiparameter2=gte|180.00|lt|200.00&nilaiparameter3=gte|150.00|lt|180.00&nilaiparameter4=gte|120.00|lt|150.00&nilaiparameter5=lt|120.00"));

        // Fields go in position order 0 to 9, matching selectValues.
        List<SubmissionField> submissionFieldList = submissionFormat.getFields();
        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Sandi here comes from the health-rating reference table and is marked UniqueType.U, as
        // in the other forms.
        submissionFieldList.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99226formlaporantingkatkesehatan)).confUnique(UniqueType.U));
        // PENILAIAN POSISI LAPORAN
        submissionFieldList.add(sf(2, null, "Penilaian Posisi Laporan - Rasio", sv(RequiredCondition.C, 1, 8, DataType.numericDotNegatif).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=7100|7200|7300|7400|7500|7600"))));
        // The current Peringkat is N on 7500 and 7600 and M on every other row, and only 1 to 5 is
        // accepted. Rows 7100 to 7400 feed the products, and the ratio rows feed the band checks.
        submissionFieldList.add(sf(3, null, "Penilaian Posisi Laporan - Peringkat", sv(RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=7500|7600"))
        ).addFieldValidations(new ColumnCondition("trueValue=1|2|3|4|5&msgFormula=diisi dengan nilai 1, 2, 3 , 4 atau 5")));
        // The current Bobot is up to five numeric-dot characters and is also matched against
        // patternNumericDot. It is M only on rows 7100 to 7400, the rows BobotValidation fixes,
        // and 30.00 uses exactly the five characters allowed.
        submissionFieldList.add(sf(4, null, "Penilaian Posisi Laporan - Bobot (%)", sv(RequiredCondition.C, 1, 5, DataType.numericDot).confRegex(SimpleValidation.patternNumericDot.c()).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=7310|7311|7312|7410|7411|7500|7600"))));
        // Nilai Faktor is N on the five ratio rows and M on rows 7100 to 7600, the same set the
        // product and sum checks cover. Its DataType.all type leaves the number format to the
        // segment checks.
        submissionFieldList.add(sf(5, null, "Penilaian Posisi Laporan - Nilai Faktor", sv(RequiredCondition.C, 1, 4, DataType.all).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=7310|7311|7312|7410|7411"))));
        // PENILAIAN POSISI SEBELUMNYA
        submissionFieldList.add(sf(6, null, "Penilaian Posisi Sebelumnya - Rasio", sv(RequiredCondition.C, 1, 8, DataType.numericDotNegatif).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=O&refPosCode=7100|7200|7300|7400|7500|7600"))));
        // The previous Peringkat follows field 3, with O in place of M, and also accepts 0, which
        // the current column does not.
        submissionFieldList.add(sf(7, null, "Penilaian Posisi Sebelumnya - Peringkat", sv(RequiredCondition.C, 1, 1, DataType.numeric).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=O&refPosCode=7500|7600"))
        ).addFieldValidations(new ColumnCondition("trueValue=0|1|2|3|4|5&msgFormula=diisi dengan nilai 0,1, 2, 3 , 4 atau 5")));
        // The previous Bobot has the same length and pattern as field 4 and is optional on rows
        // 7100 to 7400.
        submissionFieldList.add(sf(8, null, "Penilaian Posisi Sebelumnya - Bobot (%)", sv(RequiredCondition.C, 1, 5, DataType.numericDot).confRegex(SimpleValidation.patternNumericDot.c()).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=O&refPosCode=7310|7311|7312|7410|7411|7500|7600"))));
        // The previous Nilai Faktor is N on the ratio rows and optional on rows 7100 to 7600.
        submissionFieldList.add(sf(9, null, "Penilaian Posisi Sebelumnya - Nilai Faktor", sv(RequiredCondition.C, 1, 4, DataType.all).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=O&refPosCode=7310|7311|7312|7410|7411"))));
        return submissionFormat;
    }


    /**
     * Builds one field from its position, code, label and base validation. Every call in this
     * class passes null for the code, and the result is often chained with confUnique or
     * addFieldValidations before it is added.
     */
    public static SubmissionField sf(Integer pos, String code, String name, SimpleValidation defSimpleValidation) {
        return new SubmissionField(pos, code, name, defSimpleValidation);
    }

    /**
     * Builds the base validation from a requirement, a minimum and maximum length, and a data
     * type. Calls such as sv(M, 3, 3, alfaNumeric) for D01 and sv(M, 1, 2000, allEnter) for free
     * text show that the bounds are character counts.
     */
    public static SimpleValidation sv(RequiredCondition defReq, int min, int max, DataType type) {
        return new SimpleValidation(defReq, min, max, type);
    }
}
