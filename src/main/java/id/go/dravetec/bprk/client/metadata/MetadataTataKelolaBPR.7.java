package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistPosConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationTakolModalIntiSkalaPenerapanDiisiAngka2;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilaiSkala;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeNumericDotValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.NumericValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Submission formats for the tata kelola forms. Each getter builds a new SubmissionFormat on every
 * call, so changes made to a returned form do not carry over to the next call.
 */
public class MetadataTataKelolaBPR {

    //id=29
    public SubmissionFormat getB0500() {
        // Builds form id 29: four detail columns plus a chain of checks on the Skala Penerapan
        // column for the groups S, P and H. Index 29 into formCodeTataKelola and
        // formNameTataKelola must match the id comment above.
        String rowCode = "0|1|2|3";
        SubmissionFormat form = new SubmissionFormat(formCodeTataKelola[29], formNameTataKelola[29], new ArrayList<>(), "50000000", ".txt", 25, 25, rowCode, false, false, "TKBPRKA");

        // selectField=2 is the Skala Penerapan column, the third field added below at idx 2.
        // Reordering the fields would move every rule in this method onto a different column.
        form.addSegmentValidations(new NumericValidation(
                "selectField=2" +
                "&selectPosCode=H050A|P050A|S050A|S0501|S0502|S0503|S0504|S0505|P0501|P0502|P0503|P0504|P0505|H0501|H0502|H0503"
        ));
        // Only item rows are checked as scale values. The A totals are sums of several scores, so
        // they are kept out of this list.
        form.addSegmentValidations(new MedeCheckNilaiSkala(
                "selectField=2" +
                "&selectPosCode=S0501|S0502|S0503|S0504|S0505|P0501|P0502|P0503|P0504|P0505|H0501|H0502|H0503"
        ));
        // The B, C and D rows hold decimals (averages, weights and products), so they get this
        // dot-aware check and are left out of NumericValidation and MedeCheckNilaiSkala.
        form.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2" +
                "&selectPosCode=S050B|S050C|S050D|P050B|P050C|P050D|H050B|H050C|H050D"

        ));

        // Worked chain for one group: items 2, 3, 2, 1, 2 give S050A = 10, S050B = 10/5 = 2.00,
        // S050C = 0.50 and S050D = 2.00 × 0.50 = 1.00. A maxPrecision of 0.011 is just over one
        // hundredth, which leaves room for a value rounded to two decimals, such as 2.33 entered
        // for 7/3.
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

        // The divisor is the number of item codes summed into S050A, which is five here. Adding a
        // sixth item means changing that sum, this /5, both item lists above and the codes
        // accepted for Kode Komponen, all together.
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

        // The weights 0.50, 0.40 and 0.10 add up to 1.00, so S050D + P050D + H050D is a weighted
        // mean of the three group averages. Example: averages 2.00, 3.00 and 1.00 give 1.00 + 1.20
        // + 0.10 = 2.30.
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

        // This form has only three H items, so the average divides by 3 rather than 5.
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


        // Columns take positions 0 to 3 in the order they are added. Keep that order so that
        // selectField=2 still points at Skala Penerapan.
        List fields = form.getFields();
        int idx = 0;

        /////////////////////////  DETAIL  /////////////////////////

        fields.add(sf(idx++, null,  "FLAG DETAIL",                     sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Unique, so each code appears on one row only; the formulas name a code and expect a
        // single value for it. The five-character length fits codes such as S0501.
        fields.add(sf(idx++, null,  "Kode Komponen",
                sv(RequiredCondition.M,5,5, DataType.refTable).confReference(ReferenceMetadata.R99207SandiFaktor5PelaksanaanPrinsipSyariahdalamkegiatanBPRS)
        ).confUnique(UniqueType.U));
        // Up to four characters, enough for 0.50, 2.33 or a two-digit total. DataType.all leaves
        // the numeric checks to the segment validations above.
        fields.add(sf(idx++, null,  "Skala Penerapan*)",               sv(RequiredCondition.M, 1, 4, DataType.all)));
        // ExistPosConditional switches Keterangan to N for the summary codes listed (A to D of
        // each group) and to M for every other row, which are the item rows.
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
        // This is a shared prefix used only by the two modal-inti rules further down. The other
        // rules repeat "selectField=2" literally, so changing this value alone moves just those
        // two rules onto another column.
        String segmentCode = "selectField=2";
        // Same layout as getB0500, but with index 30, its own reference table and item counts of
        // 5, 4 and 4. P0602 and H0603 also get the modal-inti limit.
        SubmissionFormat form = new SubmissionFormat(
                formCodeTataKelola[30],    formNameTataKelola[30],    new ArrayList<>(),
                "50000000",
                ".txt", 25, 25, rowCode, false, false, "TKBPRKA");

        form.addSegmentValidations(new NumericValidation(
                "selectField=2" +
                "&selectPosCode=S060A|P060A|H060A|S0601|S0602|S0603|S0604|S0605|P0601|P0602|P0603|P0604|H0601|H0602|H0603|H0604"
        ));

        form.addSegmentValidations(new MedeCheckNilaiSkala(
                "selectField=2" +
                "&selectPosCode=S0601|S0602|S0603|S0604|S0605|P0601|P0602|P0603|P0604|H0601|H0602|H0603|H0604"
        ));
        form.addSegmentValidations(new MedeNumericDotValidation(
                "selectField=2" +
                "&selectPosCode=S060B|S060C|S060D|P060B|P060C|P060D|H060B|H060C|H060D"

        ));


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

        // The P group of this form has four items, P0601 to P0604, so it divides by 4 while S060B
        // still divides by 5.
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

        // H060A sums four items, so the divisor is 4.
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

        // Same modal-inti rule as for P0602. selectPosCode carries a single code here, so each
        // restricted code needs its own instance.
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

        // The field order must match getB0500, because selectField=2 again means Skala Penerapan
        // at idx 2.
        List fields = form.getFields();
        int idx = 0;

        /////////////////////////  DETAIL  /////////////////////////

        fields.add(sf(idx++, null,  "FLAG DETAIL",                     sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Uses a different reference table from getB0500. Unique, so the formulas find exactly one
        // row per code.
        fields.add(sf(idx++, null,  "Kode Komponen",
                sv(RequiredCondition.M,5,5,DataType.refTable).confReference(ReferenceMetadata.R99209SandiFaktor6PenangananBenturanKepentingan)
        ).confUnique(UniqueType.U));
        fields.add(sf(idx++, null,  "Skala Penerapan*)",               sv(RequiredCondition.M, 1, 4, DataType.all)));
        fields.add(sf(idx++, null,  "Keterangan",
                sv(RequiredCondition.C, 1, 2000, DataType.alamat)
                        .confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S060A|S060B|S060C|S060D|P060A|P060B|P060C|P060D|H060A|H060B|H060C|H060D"))
        ));

        return form;
    }
}
