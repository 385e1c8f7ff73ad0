package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistPosConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0300;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilaiSkala;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeNumericDotValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.NumericValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the submission formats for the governance forms B0300 and B0400. Each form has four
 * fields per row, and most checks apply to field 2 (Skala Penerapan) of the row whose Kode
 * Komponen matches selectPosCode.
 */
public class MetadataTataKelolaBPR {
    
    /**
     * Format B0300 has three aspects: S (structure, S0301), P (process, P0301 to P0303) and H
     * (outcome, H0301). Each aspect has summary rows: A is the total, B the average, C the fixed
     * weight and D equals B times C.
     */
    public SubmissionFormat getB0300(){
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeTataKelola[27],formNameTataKelola[27], new ArrayList<>(), "50000000", ".txt", 17, 17, "0|1|2|3", false, false, "TKBPRKA");

        // Raw component scores and the A totals are checked as plain numbers. The B, C and D rows,
        // which carry decimals, are checked by MedeNumericDotValidation in the next call instead.
        submissionFormat.addSegmentValidations(new NumericValidation(
                "selectField=2&selectPosCode=S0301|P0301|P0302|P0303|H0301|S030A|P030A|H030A"
        ));
        submissionFormat.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2&selectPosCode=S030B|S030C|S030D|P030B|P030C|P030D|H030B|H030C|H030D"
        ));
        // Structure has a single component, so its total S030A and its average S030B must both
        // equal S0301.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S030A&leftFormula=S030A&rightFormula=S0301&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S030A | value Kode Komponen S0301"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S030B&leftFormula=S030B&rightFormula=S0301&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S030B | value Kode Komponen S0301"
        ));
        // The C weights are 0.50 for S, 0.40 for P and 0.10 for H, which sum to 1.00. If one
        // weight changes, the other two must still add up with it.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S030C&leftFormula=S030C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S030C | Wajib diisi 0.50"
        ));
        // For example, with S030B = 4 the row S030D must hold 4 * 0.50 = 2.00.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S030D&leftFormula=S030D&rightFormula=S030B*S030C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S030D | Kolom skala penerapan Kode Komponen S030B * kolom skala penerapan Kode Komponen S030C"
        ));
        // Example: component scores 4, 3 and 5 give P030A = 12. Then P030B = 12/3 = 4 and P030D =
        // 4 * 0.40 = 1.60. Every formula check uses the same maxPrecision of 0.011.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P030A&leftFormula=P030A&rightFormula=P0301+P0302+P0303&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P030A |Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0301 s.d P0303"
        ));
        // The divisor 3 matches the three process components P0301 to P0303. If a process
        // component is added or removed, change both the divisor and the sum in P030A.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P030B&leftFormula=P030B&rightFormula=P030A/3&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P030B | Kolom skala penerapan Kode Komponen P030A/3"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P030C&leftFormula=P030C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P030C | Wajib diisi 0.40"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P030D&leftFormula=P030D&rightFormula=P030B*P030C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P030D | Kolom skala penerapan Kode Komponen P030B * kolom skala penerapan Kode Komponen P030C"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H030A&leftFormula=H030A&rightFormula=H0301&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H030A | value Kode Komponen H0301"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H030B&leftFormula=H030B&rightFormula=H0301&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H030B | value Kode Komponen H0301"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H030C&leftFormula=H030C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H030C | Wajib diisi 0.10"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H030D&leftFormula=H030D&rightFormula=H030B*H030C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H030D | Kolom skala penerapan Kode Komponen H030B * kolom skala penerapan Kode Komponen H030C"
        ));
        // Each raw component score also gets a Bobot BPR check. Per the message, Bobot D allows
        // only 1 to 5, and Bobot A, B and C must be zero. Every raw code listed in the
        // NumericValidation call above needs one of these entries.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0300(
                "selectField=2&selectPosCode=S0301&leftFormula=S0301&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen S0301 | Kolom skala penerapan untuk bobot  (kolom Bobot BPR form B.00.00) D hanya dapat diisi dengan angka 1, 2, 3, 4, dan 5; Untuk Bobot A, B, C diisi dengan nol"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0300(
                "selectField=2&selectPosCode=P0301&leftFormula=P0301&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen P0301 | Kolom skala penerapan untuk bobot  (kolom Bobot BPR form B.00.00) D hanya dapat diisi dengan angka 1, 2, 3, 4, dan 5; Untuk Bobot A, B, C diisi dengan nol"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0300(
                "selectField=2&selectPosCode=P0302&leftFormula=P0302&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen P0302 | Kolom skala penerapan untuk bobot  (kolom Bobot BPR form B.00.00) D hanya dapat diisi dengan angka 1, 2, 3, 4, dan 5; Untuk Bobot A, B, C diisi dengan nol"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0300(
                "selectField=2&selectPosCode=P0303&leftFormula=P0303&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen P0303 | Kolom skala penerapan untuk bobot  (kolom Bobot BPR form B.00.00) D hanya dapat diisi dengan angka 1, 2, 3, 4, dan 5; Untuk Bobot A, B, C diisi dengan nol"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0300(
                "selectField=2&selectPosCode=H0301&leftFormula=H0301&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen H0301 | Kolom skala penerapan untuk bobot  (kolom Bobot BPR form B.00.00) D hanya dapat diisi dengan angka 1, 2, 3, 4, dan 5; Untuk Bobot A, B, C diisi dengan nol"
        ));
        
        // Fields are added by position, and positions 0 to 3 must stay in the same order as
        // "0|1|2|3" in the constructor.
        List submissionFieldList = submissionFormat.getFields();

        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Kode Komponen is unique, so a code named in a formula matches at most one row of the
        // file.
        submissionFieldList.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 5, 6, DataType.refTable).confReference(ReferenceMetadata.R99203SandiFaktor3PelaksanaanTugasdanTanggungJawabDewanPengawasSyariah)).confUnique(UniqueType.U));
        submissionFieldList.add(sf(2, null, "Skala Penerapan*)", sv(RequiredCondition.M, 1, 4, DataType.all)));
        // Keterangan takes the N condition on the twelve summary rows and the M condition on every
        // other row. Keep this list in line with the summary codes used in the formula checks.
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.C, 1, 2000, DataType.alamat)
                .confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S030A|S030B|S030C|S030D|P030A|P030B|P030C|P030D|H030A|H030B|H030C|H030D"))));

        return submissionFormat;
    }
    
    /**
     * Format B0400 has the same S, P and H layout as B0300, but each aspect has exactly one
     * component (S0401, P0401 and H0401).
     */
    public SubmissionFormat getB0400(){
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeTataKelola[28],formNameTataKelola[28], new ArrayList(), "50000000", ".txt", 15, 15, "0|1|2|3", false, false, "TKBPRKA");

        // Here the raw scores are checked by MedeCheckNilaiSkala rather than by the per-code Bobot
        // BPR checks used in B0300.
        submissionFormat.addSegmentValidations(new MedeCheckNilaiSkala(
                "selectField=2&selectPosCode=S0401|H0401|P0401"
        ));
        submissionFormat.addSegmentValidations(new NumericValidation(
                "selectField=2&selectPosCode=H040A|P040A|S040A|S0401|P0401|H0401"
        ));
        submissionFormat.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2&selectPosCode=S040B|S040C|S040D|P040B|P040C|P040D|H040B|H040C|H040D"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S040A&leftFormula=S040A&rightFormula=S0401&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S040A | value Kode Komponen S0401"
        ));
        // With a single component, the average equals the total. S040B is compared with S040A,
        // which itself must equal S0401.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S040B&leftFormula=S040B&rightFormula=S040A&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S040B | value Kode Komponen S0401"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S040C&leftFormula=S040C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S040C | Wajib diisi 0.50"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=S040D&leftFormula=S040D&rightFormula=S040B*S040C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S040D |  Kolom skala penerapan Kode Komponen S040B * kolom skala penerapan Kode Komponen S040C"
        ));
        // Process has only one component here, so P040A and P040B are both compared directly with
        // P0401, with no division.
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P040A&leftFormula=P040A&rightFormula=P0401&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P040A | value Kode Komponen P0401"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P040B&leftFormula=P040B&rightFormula=P0401&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P040B | value Kode Komponen P0401"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P040C&leftFormula=P040C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P040C | Wajib diisi 0.40"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=P040D&leftFormula=P040D&rightFormula=P040B*P040C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P040D | Kolom skala penerapan Kode Komponen P040B * kolom skala penerapan Kode Komponen P040C"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H040A&leftFormula=H040A&rightFormula=H0401&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H040A | value Kode Komponen H0401"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H040B&leftFormula=H040B&rightFormula=H040A&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H040B | value Kode Komponen H0401"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H040C&leftFormula=H040C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H040C | Wajib diisi 0.10"
        ));
        submissionFormat.addSegmentValidations(new FormulaReaderValidationMede(
                "selectField=2&selectPosCode=H040D&leftFormula=H040D&rightFormula=H040B*H040C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H040D | Kolom skala penerapan Kode Komponen H040B * kolom skala penerapan Kode Komponen H040C"
        ));
        
        List submissionFieldList = submissionFormat.getFields();

        submissionFieldList.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Unlike B0300, which allows 5 to 6 characters, this Kode Komponen must be exactly 5
        // characters long.
        submissionFieldList.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 5, 5, DataType.refTable).confReference(ReferenceMetadata.R99205SandiFaktor4KelengkapandanPelaksanaanTugasatauFungsiKomite)).confUnique(UniqueType.U));
        submissionFieldList.add(sf(2, null, "Skala Penerapan*)", sv(RequiredCondition.M, 1, 4, DataType.all)));
        // The rows exempted from the M condition are the B0400 summary codes. This list must
        // change together with the formula checks above.
        submissionFieldList.add(sf(3, null, "Keterangan", sv(RequiredCondition.C, 1, 2000, DataType.alamat)
                .confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S040A|S040B|S040C|S040D|P040A|P040B|P040C|P040D|H040A|H040B|H040C|H040D"))));

        return submissionFormat;
    }
    
}
