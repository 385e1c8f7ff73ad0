package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistPosConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilaiSkala;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeNumericDotValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.NumericValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Each getter builds a new SubmissionFormat on every call, so one caller's changes to fields or
 * validations do not reach another. Every form follows one pattern for each of S, P and H: scored
 * items are summed into A, A is averaged into B, C is a fixed weight, and D = B * C.
 */
public class MetadataTataKelolaBPR {

    public SubmissionFormat getB0700(){
        // 17 equals the number of component codes this form validates: S070A–D with S0701, P070A–D
        // with P0701–P0702, and H070A–D with H0701–H0702. If a code is added or removed, this
        // number must change with it.
        SubmissionFormat b0700 = new SubmissionFormat(formCodeTataKelola[31],
                formNameTataKelola[31], new ArrayList<>(),
                "50000000", ".txt",
                17, 17,
                "0|1|2|3", false, false, "TKBPRKA");
        // segment validations
        b0700.addSegmentValidations(new NumericValidation("selectField=2&selectPosCode=H070A|P070A|S070A|S0701|P0701|P0702|H0701|H0702"));
        b0700.addSegmentValidations(new MedeNumericDotValidation("selectField=2&selectPosCode=S070B|S070C|S070D|P070B|P070C|P070D|H070B|H070C|H070D"));
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S070A&leftFormula=S070A&rightFormula=S0701&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S070A | value Kode Komponen S0701"));
        // S070A is checked against S0701 alone, so S070B is compared directly with S070A as an
        // average over one item. A score of 4 gives S070A = 4, S070B = 4 and S070D = 4 * 0.50 =
        // 2.00.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S070B&leftFormula=S070B&rightFormula=S070A&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S070B | value Kode Komponen S0701"));
        // The three fixed weights are 0.50 for S, 0.40 for P and 0.10 for H, and they add up to
        // 1.00. Changing one without the others changes that total.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S070C&leftFormula=S070C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S070C | Wajib diisi 0.50"));
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S070D&leftFormula=S070D&rightFormula=S070B*S070C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S070D | Kolom skala penerapan Kode Komponen S070B * kolom skala penerapan Kode Komponen S070C"));
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P070A&leftFormula=P070A&rightFormula=P0701+P0702&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P070A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0701 s.d P0702"));
        // P070B must equal P070A/2 because P070A sums the two items P0701 and P0702. Scores of 3
        // and 4 give a total of 7, an average of 3.5 and P070D = 3.5 * 0.40 = 1.40. If an item is
        // added to the sum on the line above, this divisor must change with it.
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P070B&leftFormula=P070B&rightFormula=P070A/2&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P070B | Kolom skala penerapan Kode Komponen P070A/2"));
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P070C&leftFormula=P070C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P070C | Wajib diisi 0.40"));
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P070D&leftFormula=P070D&rightFormula=P070B*P070C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P070D |  Kolom skala penerapan Kode Komponen P070B * kolom skala penerapan sandi P070C"));
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H070A&leftFormula=H070A&rightFormula=H0701+H0702&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H070A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen H0701 s.d H0702"));
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H070B&leftFormula=H070B&rightFormula=H070A/2&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H070B | Kolom skala penerapan Kode Komponen H070A/2"));
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H070C&leftFormula=H070C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H070C | Wajib diisi 0.10"));
        b0700.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H070D&leftFormula=H070D&rightFormula=H070B*H070C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H070D | Kolom skala penerapan Kode Komponen H070B * kolom skala penerapan Kode Komponen H070C"));
        // Each scored item has its own validation with the same right formula, fields 2 and 7, and
        // message in all five. The message allows a scale of 0 to 5. It narrows this to 1–5 or to
        // exactly 0 depending on the Bobot BPR and Status Audit Ekstern columns of form B.00.00.
        b0700.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700("selectField=2&selectPosCode=S0701&leftFormula=S0701&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen S0701 | Kolom skala penerapan hanya dapat diisi dengan angka 0, 1, 2, 3, 4, dan 5;\r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  B, C, D,  maka kolom skala penerapan hanya dapat  diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 1 maka kolom skala penerapan hanya dapat diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 2 maka kolom skala penerapan wajib diisi 0."));
        b0700.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700("selectField=2&selectPosCode=P0701&leftFormula=P0701&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen P0701| Kolom skala penerapan hanya dapat diisi dengan angka 0, 1, 2, 3, 4, dan 5;\r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  B, C, D,  maka kolom skala penerapan hanya dapat  diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 1 maka kolom skala penerapan hanya dapat diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 2 maka kolom skala penerapan wajib diisi 0."));
        b0700.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700("selectField=2&selectPosCode=P0702&leftFormula=P0702&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen P0702 | Kolom skala penerapan hanya dapat diisi dengan angka 0, 1, 2, 3, 4, dan 5;\r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  B, C, D,  maka kolom skala penerapan hanya dapat  diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 1 maka kolom skala penerapan hanya dapat diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 2 maka kolom skala penerapan wajib diisi 0."));
        b0700.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700("selectField=2&selectPosCode=H0701&leftFormula=H0701&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen H0701 | Kolom skala penerapan hanya dapat diisi dengan angka 0, 1, 2, 3, 4, dan 5;\r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  B, C, D,  maka kolom skala penerapan hanya dapat  diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 1 maka kolom skala penerapan hanya dapat diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 2 maka kolom skala penerapan wajib diisi 0."));
        b0700.addSegmentValidations(new FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700("selectField=2&selectPosCode=H0702&leftFormula=H0702&rightFormula=130100000000&leftField=2&rightField=7&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen H0702 | Kolom skala penerapan hanya dapat diisi dengan angka 0, 1, 2, 3, 4, dan 5;\r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  B, C, D,  maka kolom skala penerapan hanya dapat  diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 1 maka kolom skala penerapan hanya dapat diisi angka 1, 2, 3, 4, dan 5; \r\n" +
                " Jika form B.00.00 kolom Bobot BPR diisi  A dan form B.00.00 kolom Status Audit Ekstern diisi sandi 2 maka kolom skala penerapan wajib diisi 0."));
        // fields
        List header = b0700.getFields();
        // Every detail row must carry the constant D01 in its first field.
        header.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3,
                DataType.alfaNumeric).confConstant("D01")));
        // Component codes must come from the reference table and are marked unique, so each code
        // can appear in at most one row.
        header.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 5, 5,
                DataType.refTable).confReference(ReferenceMetadata.R99392RBBPRPenerapanFungsiAuditEkstern))
                .confUnique(UniqueType.U));
        header.add(sf(2, null, "Skala Penerapan*)", sv(RequiredCondition.M, 1, 4,
                DataType.all)));
        // The derived A to D codes listed here take trueCondition N, and every other code takes
        // falseCondition M. A new derived code must be added to this list, or it will be treated
        // like a scored item.
        header.add(sf(3, null, "Keterangan", sv(RequiredCondition.C, 1, 2000,
                DataType.alamat).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S070A|S070B|S070C|S070D|P070A|P070B|P070C|P070D|H070A|H070B|H070C|H070D"))));
        return b0700;
    }

    public SubmissionFormat getB0800(){
        // 24 counts the codes the same way: S080A–D with S0801–S0803, P080A–D with P0801–P0807,
        // and H080A–D with H0801–H0802.
        SubmissionFormat b0800 = new SubmissionFormat(formCodeTataKelola[32],
                formNameTataKelola[32], new ArrayList<>(),
                "50000000", ".txt",
                24, 24,
                "0|1|2|3", false, false, "TKBPRKA");
        // segment validations
        b0800.addSegmentValidations(new NumericValidation("selectField=2&selectPosCode=H080A|P080A|S080A|S0801|S0802|S0803|P0801|P0802|P0803|P0804|P0805|P0806|P0807|H0801|H0802"));
        // Only the scored item codes are listed here. The derived A to D codes are left out.
        b0800.addSegmentValidations(new MedeCheckNilaiSkala("selectField=2&selectPosCode=S0801|S0802|S0803|P0801|P0802|P0803|P0804|P0805|P0806|P0807|H0801|H0802"));
        b0800.addSegmentValidations(new MedeNumericDotValidation("selectField=2&selectPosCode=S080B|S080C|S080D|P080B|P080C|P080D|H080B|H080C|H080D"));
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S080A&leftFormula=S080A&rightFormula=S0801+S0802+S0803&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S080A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen S0801 s.d S0803"));
        // S080B = S080A/3 over the three items S0801 to S0803. Scores of 3, 4 and 5 give S080A =
        // 12, S080B = 4 and S080D = 4 * 0.50 = 2.00.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S080B&leftFormula=S080B&rightFormula=S080A/3&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S080B | Kolom skala penerapan Kode Komponen S080A/3"));
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S080C&leftFormula=S080C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S080C | Wajib diisi 0.50"));
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=S080D&leftFormula=S080D&rightFormula=S080B*S080C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S080D | Kolom skala penerapan Kode Komponen S080B * kolom skala penerapan Kode Komponen S080C"));
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P080A&leftFormula=P080A&rightFormula=P0801+P0802+P0803+P0804+P0805+P0806+P0807&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P080A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0801 s.d P0807"));
        // The divisor 7 matches the seven items P0801 to P0807 summed into P080A. An average such
        // as 25/7 = 3.5714… has no exact short form. A reported 3.57 is off by about 0.0014, which
        // is under the 0.011 passed as maxPrecision.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P080B&leftFormula=P080B&rightFormula=P080A/7&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P080B | Kolom skala penerapan Kode Komponen P080A/7"));
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P080C&leftFormula=P080C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P080C | Wajib diisi 0.40"));
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=P080D&leftFormula=P080D&rightFormula=P080B*P080C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P080D | Kolom skala penerapan Kode Komponen P080B * kolom skala penerapan Kode Komponen P080C"));
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H080A&leftFormula=H080A&rightFormula=H0801+H0802&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H080A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen H801 s.d H802"));
        // H080B divides by 2 for the items H0801 and H0802. Scores of 2 and 5 give H080A = 7,
        // H080B = 3.5 and H080D = 3.5 * 0.10 = 0.35.
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H080B&leftFormula=H080B&rightFormula=H080A/2&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H080B | kolom skala penerapan Kode Komponen S080A/2"));
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H080C&leftFormula=H080C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H080C | Wajib diisi 0.10"));
        b0800.addSegmentValidations(new FormulaReaderValidationMede("selectField=2&selectPosCode=H080D&leftFormula=H080D&rightFormula=H080B*H080C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen H080D | Kolom skala penerapan Kode Komponen H080B * kolom skala penerapan Kode Komponen H080C"));
        // fields
        List header = b0800.getFields();
        header.add(sf(0, null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3,
                DataType.alfaNumeric).confConstant("D01")));
        header.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 5, 5,
                DataType.refTable).confReference(ReferenceMetadata.R99217SandiFaktor8PenerapanManajemenRisikoTermasukSistemPengendalianIntern))
                .confUnique(UniqueType.U));
        header.add(sf(2, null, "Skala Penerapan*)", sv(RequiredCondition.M, 1, 4,
                DataType.all)));
        // This is the same rule for the 08 codes. The list must stay in step with the derived
        // codes validated above.
        header.add(sf(3, null, "Keterangan", sv(RequiredCondition.C, 1, 2000,
                DataType.alamat).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S080A|S080B|S080C|S080D|P080A|P080B|P080C|P080D|H080A|H080B|H080C|H080D"))));
        return b0800;
    }

}
