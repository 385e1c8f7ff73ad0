package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistPosConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilaiSkala;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeNumericDotValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.NumericValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

public class MetadataTataKelolaBPR {

    /**
     * Form B0900 checks each scale group S, P and H as a chain: A is the total of the component
     * rows, B is A divided by the number of components, C is a fixed weight, and D is B times C.
     * For example, P0901=3 and P0902=4 give P090A=7, P090B=3.5, P090C=0.40 and P090D=1.40.
     */
    public SubmissionFormat getB0900() {
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeTataKelola[33], formNameTataKelola[33],
                new ArrayList<SubmissionField>(), "50000000", ".txt", 17, 17, "0|1|2|3", false, false, "TKBPRKA");
        /*-- VALIDASI FORMAT --*/
        submissionFormat.addSegmentValidations(new NumericValidation(
                "selectField=2&selectPosCode=H090A|P090A|S090A|S0901|P0901|P0902|H0901|H0902"));
        // The scale check is applied only to individual component rows. The A totals are left out
        // because a sum of several scale values can go past a single scale value.
        submissionFormat.addSegmentValidations(
                new MedeCheckNilaiSkala("selectField=2&selectPosCode=S0901|P0901|P0902|H0901|H0902"));
        // The B, C and D rows hold averages and weights such as 3.5 or 0.40, so they get the
        // dot-aware check instead of the integer check above.
        submissionFormat.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2&selectPosCode=S090B|S090C|S090D|P090B|P090C|P090D|H090B|H090C|H090D"));
        // S has a single component, S0901, so S090A must equal it and S090B is S090A/1.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S090A&leftFormula=S090A&rightFormula=S0901&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S090A | value Kode Komponen S0901"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S090B&leftFormula=S090B&rightFormula=S090A/1&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S090B | value Kode Komponen S0901"));
        // The three group weights are 0.50, 0.40 and 0.10, which sum to 1.00. The same split is
        // used in B1000 and B1100, so changing one weight means changing it in every form.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S090C&leftFormula=S090C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S090C | Wajib diisi 0.50"));
        // D rows are checked against B and C, and B against A, so a changed component value has to
        // flow through A, B and D together for the file to pass.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S090D&leftFormula=S090D&rightFormula=S090B*S090C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S090D | Kolom skala penerapan Kode Komponen S090B * kolom skala penerapan Kode Komponen S090C"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P090A&leftFormula=P090A&rightFormula=P0901+P0902&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P090A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0901 s.d P0902"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P090B&leftFormula=P090B&rightFormula=P090A/2&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P090B | Kolom skala penerapan Kode Komponen P090A/2"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P090C&leftFormula=P090C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P090C | Wajib diisi 0.40"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P090D&leftFormula=P090D&rightFormula=P090B*P090C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Kode Komponen P090D |  Kolom skala penerapan Kode Komponen P090B * kolom skala penerapan Kode Komponen P090C"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H090A&leftFormula=H090A&rightFormula=H0901+H0902&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H090A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen H0901 s.d H0902"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H090B&leftFormula=H090B&rightFormula=H090A/2&leftField=1&rightField=1&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H090B | Kolom skala penerapan Kode Komponen H090A/2"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H090C&leftFormula=H090C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H090C | Wajib diisi 0.10"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H090D&leftFormula=H090D&rightFormula=H090B*H090C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H090D |  Kolom skala penerapan Kode Komponen H090B * kolom skala penerapan Kode Komponen H090C"));
        /*-- VALIDASI FIELD --*/
        List<SubmissionField> l = submissionFormat.getFields();

        // Every detail line must start with the three-character constant "D01".
        l.add(sf(0, null, "FLAG DETAIL",
                sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // The code column comes from the reference table and is also marked unique. The formula
        // and conditional rules above select rows by this code.
        l.add(sf(1, null, "Kode Komponen",
                sv(RequiredCondition.M, 5, 5, DataType.refTable)
                        .confReference(ReferenceMetadata.R99219SandiFaktor9BatasMaksimumPenyaluranDana))
                                .confUnique(UniqueType.U));
        // This column is typed as all, with a length of 1 to 4, because it carries both integers
        // and decimals. The per-code numeric and dot rules above do the real type checking, and a
        // value like "1.40" just fits the four characters.
        l.add(sf(2, null, "Skala Penerapan*)", sv(RequiredCondition.M, 1, 4, DataType.all)));
        // The refPosCode list is exactly the twelve derived rows A to D of every group. The
        // component rows fall under falseCondition, so a new derived code must be added both here
        // and to the formula rules.
        l.add(sf(3, null, "Keterangan",
                sv(RequiredCondition.C, 1, 2000, DataType.alamat)
                        .confConditionalRequired(new ExistPosConditional(
                                "trueCondition=N&falseCondition=M&refPosCode=S090A|S090B|S090C|S090D|P090A|P090B|P090C|P090D|H090A|H090B|H090C|H090D"))));
        return submissionFormat;
    }

    /**
     * Form B1000 follows the same A/B/C/D chain as B0900, but S has three components, P has two
     * and H has one. For example, S1001=2, S1002=3 and S1003=4 give S100A=9, S100B=3, S100C=0.50
     * and S100D=1.50.
     */
    public SubmissionFormat getB1000() {
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeTataKelola[34], formNameTataKelola[34],
                new ArrayList<SubmissionField>(), "50000000", ".txt", 18, 18, "0|1|2|3", false, false, "TKBPRKA");
        /*-- VALIDASI FORMAT --*/
        submissionFormat.addSegmentValidations(new NumericValidation(
                "selectField=2&selectPosCode=H100A|S100A|S1001|S1002|S1003|P1001|P1002|P100A|H1001"));
        submissionFormat.addSegmentValidations(
                new MedeCheckNilaiSkala("selectField=2&selectPosCode=S1001|S1002|S1003|P1001|P1002|H1001"));
        submissionFormat.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2&selectPosCode=S100B|S100C|S100D|P100B|P100C|P100D|H100B|H100C|H100D"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S100A&leftFormula=S100A&rightFormula=S1001+S1002+S1003&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S100A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen S1001 s.d S1003"));
        // Averages can repeat forever, as in S100A=10 giving 3.333..., and a four-character entry
        // can only hold 3.33. That is about 0.003 off, which is under the 0.011 maxPrecision
        // passed with each rule.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S100B&leftFormula=S100B&rightFormula=S100A/3&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S100B | Kolom skala penerapan Kode Komponen S100A/3"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S100C&leftFormula=S100C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S100C | Wajib diisi 0.50"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S100D&leftFormula=S100D&rightFormula=S100B*S100C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S100D |  Kolom skala penerapan Kode Komponen S100B * kolom skala penerapan Kode Komponen S100C"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P100A&leftFormula=P100A&rightFormula=P1001+P1002&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P100A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P1001 s.d P1002"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P100B&leftFormula=P100B&rightFormula=P100A/2&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P100B | Kolom skala penerapan Kode Komponen P100A/2"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P100C&leftFormula=P100C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P100C | Wajib diisi 0.40"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P100D&leftFormula=P100D&rightFormula=P100B*P100C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P100D |  Kolom skala penerapan Kode Komponen P100B * kolom skala penerapan Kode Komponen P100C"));
        // H has only H1001, so H100A equals it and H100B is H100A/1.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H100A&leftFormula=H100A&rightFormula=H1001&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H100A | value Kode Komponen H1001"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H100B&leftFormula=H100B&rightFormula=H100A/1&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H100B | value Kode Komponen H1001"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H100C&leftFormula=H100C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H100C | Wajib diisi 0.10"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H100D&leftFormula=H100D&rightFormula=H100B*H100C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H100D |  Kolom skala penerapan Kode Komponen H100B * kolom skala penerapan Kode Komponen H100C"));
        /*-- VALIDASI FIELD --*/
        List<SubmissionField> l = submissionFormat.getFields();

        l.add(sf(0, null, "FLAG DETAIL",
                sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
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
     * Form B1100 uses one S component, four P components and two H components. For example,
     * P1101..P1104 = 1, 2, 2, 3 give P110A=8, P110B=2, P110C=0.40 and P110D=0.80.
     */
    public SubmissionFormat getB1100() {
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeTataKelola[35], formNameTataKelola[35],
                new ArrayList<SubmissionField>(), "50000000", ".txt", 19, 19, "0|1|2|3", false, false, "TKBPRKA");
        /*-- VALIDASI FORMAT --*/
        submissionFormat.addSegmentValidations(new NumericValidation(
                "selectField=2&selectPosCode=S1101|S110A|P1101|P1102|P1103|P1104|P110A|H1101|H1102|H110A"));
        // As in the other forms, only the component rows are scale-checked, and the A, B, C and D
        // rows are not.
        submissionFormat.addSegmentValidations(
                new MedeCheckNilaiSkala("selectField=2&selectPosCode=S1101|P1101|P1102|P1103|P1104|H1101|H1102"));
        // The B, C and D rows take decimal entries such as H110D = 2.5 * 0.10 = 0.25.
        submissionFormat.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2&selectPosCode=S110B|S110C|S110D|P110B|P110C|P110D|H110B|H110C|H110D"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S110A&leftFormula=S110A&rightFormula=S1101&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan  Pada Kode Komponen S110A | value Kode Komponen S1101"));
        // This is compared with S1101 directly rather than with S110A/1. The result is the same,
        // because S110A is already required to equal S1101.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S110B&leftFormula=S110B&rightFormula=S1101&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S110B | value Kode Komponen S1101"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S110C&leftFormula=S110C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S110C  | Wajib diisi 0.50"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S110D&leftFormula=S110D&rightFormula=S110B*S110C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S110D | Kolom skala penerapan Kode Komponen S110B * kolom skala penerapan Kode Komponen S110C"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P110A&leftFormula=P110A&rightFormula=P1101+P1102+P1103+P1104&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P110A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P1101 s.d P1104"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P110B&leftFormula=P110B&rightFormula=P110A/4&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P110B | Kolom skala penerapan Kode Komponen P110A/4"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P110C&leftFormula=P110C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P110C | Wajib diisi 0.40"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P110D&leftFormula=P110D&rightFormula=P110B*P110C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P110D | Kolom skala penerapan Kode Komponen P110B * kolom skala penerapan Kode Komponen P110C"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H110A&leftFormula=H110A&rightFormula=H1101+H1102&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H110A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen H1101 s.d H1102"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H110B&leftFormula=H110B&rightFormula=H110A/2&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H110B | Kolom skala penerapan Kode Komponen H110A/2"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H110C&leftFormula=H110C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H110C | Wajib diisi 0.10"));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H110D&leftFormula=H110D&rightFormula=H110B*H110C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H110D |  Kolom skala penerapan Kode Komponen H110B * kolom skala penerapan Kode Komponen H110C"));
        /*-- VALIDASI FIELD --*/
        List<SubmissionField> l = submissionFormat.getFields();

        l.add(sf(0, null, "FLAG DETAIL",
                sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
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
     * This is a PDF attachment form, so it has an empty field list and no segment validations.
     * Argument 5 is 0 and arguments 6 and 7 are null where the text forms pass two numbers and the
     * "0|1|2|3" field index list.
     */
    public SubmissionFormat getC0000() {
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
     * This is a second PDF attachment form with the same empty shape as C0000. Only the array
     * index into the form code and name tables differs.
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
        // Each field is built as position index, code, display name and its validation. The text
        // forms use indexes 0 to 3, matching the "0|1|2|3" list given to SubmissionFormat.
        return new SubmissionField(index, code, fieldName, sv);
    }

    /**
     * This builds the basic per-field rule of required condition, minimum and maximum length and
     * data type. Callers chain conf* calls on the result to add a constant, a reference table or a
     * conditional requirement.
     */
    public static SimpleValidation sv(RequiredCondition rm, int minLength, int maxLength, DataType dataType) {
        return new SimpleValidation(rm, minLength, maxLength, dataType);
    }

}
