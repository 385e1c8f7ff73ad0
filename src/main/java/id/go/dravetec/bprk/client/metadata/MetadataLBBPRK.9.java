package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueCombineField;
import id.go.dravetec.bprk.client.model.config.validation.field.OfficeCodeChecker;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CombinePosValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareColumnValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ComparePosValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ComparePosValidationBigDecimal;
import id.go.dravetec.bprk.client.model.config.validation.segmen.JoinOfficePosCondition;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MinMaxSegmentValidation2nd;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the submission formats of report LBBPRK. In formulas, "pos:3" is field index 3 (Jumlah)
 * of that pos, "-(x)" subtracts, and each msgError holds two parts split by '|'.
 */
public class MetadataLBBPRK {

    private static String reportCode = "LBBPRK";

    public SubmissionFormat getLBBPRK0101() {

        // Code and name come from the same index 15, so the two arrays must stay aligned.
        SubmissionFormat f1 = new SubmissionFormat(
                formCodeLBBPRK[15],
                formNameLBBPRK[15],
                reportCode,
                new ArrayList<>(),
                ".txt",
                15,
                null,
                true, true, "3");
        // Pos 6201010100 must equal the column 45 total of form 06.00.
        f1.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=6201010100&leftFormula=6201010100:3&rightFormula=0600:45&operator=e&msgError=" + "Pos Pendapatan Bunga dalam Penyelesaian Bunga Kredit yang Diberikan (6201010100)|penjumlahan Kolom Pendapatan Bunga dalam Penyelesaian pada Form 06.00"));

        f1.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=6201010200&leftFormula=6201010200:3&rightFormula=0500:15&operator=e&msgError=" + "Pos Pendapatan Bunga dalam Penyelesaian Bunga Penempatan pada Bank Lain (6201010200)|penjumlahan Kolom Pendapatan Bunga dalam Penyelesaian pada Form 05.00"));
        // Sums only form 15.00 rows whose field 4 is 10; the 6201020200 rule below uses 20, and
        // 6201020300/6201020400 repeat the split on column 14.
        f1.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=6201020100&leftFormula=6201020100:3&rightFormula=1500:10&"
                        + "rightFieldCondition=4&rightFieldValue=10&"
                        + "operator=e&msgError=" + "Pos Aset Produktif yang Dihapusbuku Kredit yang Diberikan (6201020100)|penjumlahan Kolom Saldo Pokok per Posisi Laporan untuk Sandi Jenis Aset yang Dihapusbuku 10 Form 15.00"));
        f1.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=6201020200&leftFormula=6201020200:3&rightFormula=1500:10&"
                        + "rightFieldCondition=4&rightFieldValue=20&"
                        + "operator=e&msgError=" + "Pos Aset Produktif yang Dihapusbuku Penempatan pada Bank lain (6201020200)|penjumlahan Kolom Saldo Pokok per Posisi Laporan untuk Sandi Jenis Aset yang Dihapusbuku 20 Form 15.00"));
        f1.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=6201020300&leftFormula=6201020300:3&rightFormula=1500:14&"
                        + "rightFieldCondition=4&rightFieldValue=10&"
                        + "operator=e&msgError=" + "Pos Aset Produktif yang dihapusbuku Pendapatan Bunga Atas Kredit yang Dihapusbuku (6201020300)|penjumlahan Kolom Tunggakan Bunga per Posisi Laporan untuk Sandi Jenis Aset yang Dihapusbuku 10 Form 15.00"));
        f1.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=6201020400&leftFormula=6201020400:3&rightFormula=1500:14&"
                        + "rightFieldCondition=4&rightFieldValue=20&"
                        + "operator=e&msgError=" + "Pos Aset Produktif yang dihapusbuku Pendapatan Bunga Atas Penempatan Dana pada Bank Lain yang Dihapusbuku (6201020400)|penjumlahan Kolom Tunggakan Bunga per Posisi Laporan untuk Sandi Jenis Aset yang Dihapusbuku 20 Form 15.00"));

        // Applied with no exceptions, unlike the form 02.00 instance.
        f1.addSegmentValidations(
                new CombinePosValidation());

        // Indexes 1 and 2 are Sandi Kantor and Sandi Pos, so each office may report a pos once.
        f1.addUniqueCombineFields(
                new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'", new int[]{1, 2}));

        List fs = f1.getFields();

        // Field indexes are referenced as ":3" and selectField=3 in the formulas above;
        // renumbering fields breaks every rule.
        fs.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fs.add(sf(1, null, "Sandi Kantor", sv(RequiredCondition.M, 3, 3, DataType.numeric)));
        fs.add(sf(2, null, "Sandi Pos", sv(RequiredCondition.M, 10, 10, DataType.refTable).confReference(ReferenceMetadata.R1040PosRekeningAdministratif)));
        fs.add(sf(3, null, "Jumlah", sv(RequiredCondition.M, 1, 15, DataType.numeric)));

        return f1;

    }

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
        // Net profit chain, for example 1,000 before tax - 200 tax + 50 deferred income - 30
        // deferred expense gives 820.
        f2.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=3104040400&leftFormula=3104040400:3&rightFormula=3104040300:3-(5300000000:3)+4400000000:3-(5400000000:3)&operator=e&msgError=" + "Jumlah Laba (Rugi) Tahun Berjalan (3104040400)|Laba (Rugi) Tahun Berjalan Sebelum Pajak (3104040300) - Taksiran Pajak Penghasilan (5300000000) + Pendapatan Pajak Tangguhan (4400000000) - Beban Pajak Tangguhan (5400000000)"));
        // Codes 4201020000, 4202020000 and 4203000000 count here and are left out of the
        // 4200000000 sum, so each code lands in one total only.
        f2.addSegmentValidations(
                new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=4100000000&leftFormula=4100000000:3&rightFormula=4101010100:3+4101010201:3+4101010202:3+4101010203:3+4101010204:3+4101010301:3+4101010302:3+4101020100:3+4101020200:3-(4101030100:3)-(4101030201:3)-(4101030202:3)-(4101040000:3)+4102010000:3+4102020000:3+4102030000:3+4102040000:3+4102050000:3+4102060000:3+4102070000:3+4201020000:3+4203000000:3+4202020000:3+4102990000:3&operator=e&msgError=" + "Pos Pendapatan Operasional (4100000000)|penjumlahan setiap komponennya (Total Pendapatan Bunga + Total Pendapatan Lainnya)"));
        // Likewise 5201020000 and 5202020000 count here and not in the 5200000000 sum.
        f2.addSegmentValidations(
                new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=5100000000&leftFormula=5100000000:3&rightFormula=5101010100:3+5101010200:3+5101010300:3+5101010401:3+5101010402:3+5101010403:3+5101010404:3+5101019900:3+5101020100:3+5101020200:3+5102000000:3+5103010000:3+5103020000:3+5103030100:3+5103030200:3+5103040000:3+5103050000:3+5104000000:3+5105000000:3+5106010100:3+5106010200:3+5106019900:3+5106020000:3+5106030100:3+5106039900:3+5106040000:3+5106050000:3+5106060000:3+5106070000:3+5106080000:3+5106100000:3+5106110100:3+5106110200:3+5106090000:3+5199010000:3+5199020000:3+5199030000:3+5201020000:3+5202020000:3+5199990000:3&operator=e&msgError=" + "Pos Beban Operasional (5100000000)|penjumlahan setiap komponennya (Total Beban Bunga + Beban Kerugian Restrukturisasi Kredit + Total Beban Cadangan Kerugian Nilai + Beban Pemasaran + Beban Penelitian dan Pengembangan + Total Beban Administrasi dan Umum + Total Beban Lainnya)"));
        // 3104040100, 3104040200 and 3104040300 chain: operating 300 plus non-operating -50 must
        // give 250 before tax.
        f2.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=3104040100&leftFormula=3104040100:3&rightFormula=4100000000:3-(5100000000:3)&operator=e&msgError=" + "Pos Laba (Rugi) Operasional (3104040100)|Pos Pendapatan Operasional (4100000000) - Pos Beban Operasional (5100000000)"));
        f2.addSegmentValidations(
                new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=4200000000&leftFormula=4200000000:3&rightFormula=4201010000:3+4202010000:3+4202030000:3+4204000000:3+4205000000:3+4299000000:3&operator=e&msgError=" + "Pos Pendapatan Non Operasional (4200000000)|penjumlahan setiap komponennya (Total Keuntungan Penjualan + Total Pemulihan Penurunan Nilai + Bunga Antar Kantor + Selisih Kurs + Lainnya)"));
        f2.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=5200000000&leftFormula=5200000000:3&rightFormula=5201010000:3+5202010000:3+5202030000:3+5203000000:3+5204000000:3+5299000000:3&operator=e&msgError=" + "Pos Beban Non Operasional (5200000000)|penjumlahan setiap komponennya (Total Kerugian Penjualan/Kehilangan + Total Kerugian Penurunan Nilai + Bunga Antar Kantor + Selisih Kurs + Lainnya)"));
        f2.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=3104040200&leftFormula=3104040200:3&rightFormula=4200000000:3-(5200000000:3)&operator=e&msgError=" + "Pos Laba (Rugi) Non Operasional (3104040200)|Pos Pendapatan Non Operasional (4200000000) - Pos Beban Non Operasional (5200000000)"));
        f2.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=3104040300&leftFormula=3104040300:3&rightFormula=3104040100:3+3104040200:3&operator=e&msgError=" + "Pos Laba (Rugi) Tahun Berjalan Sebelum Pajak (3104040300)|Pos Laba (Rugi) Operasional (3104040100) + Pos Laba (Rugi) Non Operasional (3104040200)"));

        // Same sums, checked on the joined office data only
        f2.addSegmentValidations(
                new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=4200000000&leftFormula=4200000000:3&rightFormula=4201010000:3+4202010000:3+4202030000:3+4204000000:3+4205000000:3+4299000000:3&joinOfficeOnly=true&operator=e&msgError=" + "Pos Pendapatan Non Operasional (4200000000)|penjumlahan setiap komponennya (Total Keuntungan Penjualan + Total Pemulihan Penurunan Nilai + Bunga Antar Kantor + Selisih Kurs + Lainnya)"));
        // Repeats the 5200000000 sum with joinOfficeOnly=true, as the rule above it does for
        // 4200000000.
        f2.addSegmentValidations(
                new ComparePosValidation("&selectField=3&selectPosCode=5200000000&leftFormula=5200000000:3&rightFormula=5201010000:3+5202010000:3+5202030000:3+5203000000:3+5204000000:3+5299000000:3&joinOfficeOnly=true&operator=e&msgError=" + "Pos Beban Non Operasional (5200000000)|penjumlahan setiap komponennya (Total Kerugian Penjualan/Kehilangan + Total Kerugian Penurunan Nilai + Bunga Antar Kantor + Selisih Kurs + Lainnya)"));

        // Interoffice interest is netted on joined data: with income 500 and expense 200, income
        // must be 300. When income is not strictly greater, including equal, it must be 0.00.
        f2.addSegmentValidations(
                new JoinOfficePosCondition("selectField=3&selectPosCode=4204000000&leftFormula=4204000000:3&operator=e&"
                        + "conditionFormula=@4204000000:3&conditionOperator=gt&conditionValue=@5203000000:3&"
                        + "rightFormulaTrue=@4204000000:3-(@5203000000:3)&rightFormulaFalse=0.00&"
                        + "msgTrue=Pendapatan Non Operasional~Bunga Antar Kantor (Gabungan)|Pendapatan Non Operasional~Bunga Antar Kantor - Beban Non Operasional~Bunga Antar Kantor seluruh kantor&"
                        + "msgFalse=Pendapatan Non Operasional~Bunga Antar Kantor (Gabungan)|0"));
        // Mirror of the rule above: with expense 500 and income 200, expense must be 300,
        // otherwise 0.00. At most one of the two can be nonzero.
        f2.addSegmentValidations(
                new JoinOfficePosCondition("selectField=3&selectPosCode=5203000000&leftFormula=5203000000:3&operator=e&"
                        + "conditionFormula=@5203000000:3&conditionOperator=gt&conditionValue=@4204000000:3&"
                        + "rightFormulaTrue=@5203000000:3-(@4204000000:3)&rightFormulaFalse=0.00&"
                        + "msgTrue=Beban Non Operasional~Bunga Antar Kantor (Gabungan)|Beban Non Operasional~Bunga Antar Kantor - Pendapatan Non Operasional~Bunga Antar Kantor seluruh kantor&"
                        + "msgFalse=Beban Non Operasional~Bunga Antar Kantor (Gabungan)|0"));

        // Listed pos must be zero or more. Jumlah accepts negatives, so pos left off this list,
        // such as the 3104040x00 profit lines, may be negative.
        f2.addSegmentValidations(
                new MinMaxSegmentValidation2nd("selectField=3&selectPosField=2&selectPosCode="
                        + "4101010100|4101010201|4101010202|4101010203|4101010204|4101010301|4101010302|4101020100|4101020200|4101030100|4101030201|4101030202|4101040000|4102010000|4102020000|4102030000|4102040000|4102050000|4102990000|"
                        + "5100000000|5101010100|5101010200|5101010300|5101010401|5101010402|5101010403|5101010404|5101019900|5101020100|5101020200|5102000000|5103010000|5103020000|5103030100|5103030200|5104000000|5105000000|5106010100|5106010200|"
                        + "5106019900|5106020000|5106030100|5106039900|5106040000|5106050000|5106060000|5106070000|5106080000|5106090000|5199010000|5199020000|5199990000|"
                        + "4200000000|4201010000|4201020000|4202010000|4202020000|4203000000|4204000000|4205000000|4299000000|"
                        + "5200000000|5201010000|5201020000|5202010000|5202020000|5203000000|5204000000|5299000000|"
                        + "5300000000|4400000000|5400000000&minValue=0&minEqual=true"));

        // These four pos are left out here. 4204000000 and 5203000000 are checked by the netting
        // rules and the two totals by the joinOfficeOnly sums.
        f2.addSegmentValidations(
                new CombinePosValidation("&exceptPos=4200000000|4204000000|5200000000|5203000000"));

        f2.addUniqueCombineFields(
                new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'", new int[]{1, 2}));

        List fs = f2.getFields();

        fs.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fs.add(sf(1, null, "Sandi Kantor", sv(RequiredCondition.M, 3, 3, DataType.numeric)));
        fs.add(sf(2, null, "Sandi Pos", sv(RequiredCondition.M, 10, 10, DataType.refTable).confReference(ReferenceMetadata.R1041PosLabaRugi)));
        // Negative pattern needed because profit and loss lines can be below zero.
        fs.add(sf(3, null, "Jumlah", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));

        return f2;

    }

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

        // Nilai Rupiah must equal Nominal times Kurs Tengah, with roundFull=true. For example,
        // 100.5 x 15000 = 1507500. Indexes 3, 4 and 5 match the fields below.
        f3.addSegmentValidations(
                new CompareColumnValidation("&selectField=5&leftFieldFormula=5&rightFieldFormula=3*4&operator=e&roundFull=true&msgError=Nilai Rupiah|Nominal x Kurs Tengah (Rp)"));

        // One row per office and currency.
        f3.addUniqueCombineFields(
                new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Jenis Valas'", new int[]{1, 2}));

        List fs = f3.getFields();

        fs.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fs.add(sf(1, null, "Sandi Kantor", sv(RequiredCondition.M, 3, 3, DataType.numeric)).addFieldValidations(new OfficeCodeChecker()));
        fs.add(sf(2, null, "Jenis Valas", sv(RequiredCondition.M, 3, 3, DataType.refTable).confReference(ReferenceMetadata.R1035SandiMataUang)));
        // Nominal and Kurs use the dot-allowing pattern, while Nilai Rupiah uses a different
        // non-zero pattern.
        fs.add(sf(3, null, "Nominal", sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternNumericDotNotZero.c())));
        fs.add(sf(4, null, "Kurs Tengah (Rp)", sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternNumericDotNotZero.c())));
        fs.add(sf(5, null, "Nilai Rupiah", sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternNumericNotZero.c())));

        return f3;

    }

}
