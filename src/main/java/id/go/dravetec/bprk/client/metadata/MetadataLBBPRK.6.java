package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareSummaryPosValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeComparePosValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

// Builds the submission format metadata for the LBBPRK report.
public class MetadataLBBPRK {

    private static String reportCode = "LBBPRK";

    // Format for form 0017 with its segment validations and fields.
       public SubmissionFormat getLBBPRK0017() {
        // Index 36 picks this form's code and name from formCodeLBBPRK and formNameLBBPRK. The
        // last argument lists 1 to 11, the same numbers given below to Sandi through Jumlah.
        SubmissionFormat format = new SubmissionFormat(formCodeLBBPRK[36], formNameLBBPRK[36], reportCode, new ArrayList<>(),
            ".txt", Integer.valueOf(17), Integer.valueOf(17), false, false, "1|2|3|4|5|6|7|8|9|10|11");
        List fields = format.getFields();
        // For each column, the balance at 31 Dec T-1 must equal the balance at 31 Dec T-2 plus the movements.
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=2&selectPosCode=20000000&leftFormula=20000000:2:9&rightFormula=10000000:2:1+10100000:2:2+10200000:2:3+10300000:2:4+10400000:2:5+10500000:2:6+10600000:2:7+19900000:2:8&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T-1 | Saldo per 31 Des Tahun T-2 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        // Each check here differs from its neighbours only in the column number. That number
        // appears in selectField and as the middle part of every term, so a copied line must
        // change all of them or it checks the wrong column. For column 2: if row 10000000 holds
        // 1000 and the seven movement rows hold 50, -20, 0, 0, 0, 120 and 0, then row 20000000
        // must hold 1150.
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
        // Column 11 gets no row check in either group. It is tied to the other columns only by the
        // summary check after the second group.
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=10&selectPosCode=20000000&leftFormula=20000000:10:9&rightFormula=10000000:10:1+10100000:10:2+10200000:10:3+10300000:10:4+10400000:10:5+10500000:10:6+10600000:10:7+19900000:10:8&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T-1 | Saldo per 31 Des Tahun T-2 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        // For each column, the balance at 31 Dec T must equal the balance at 31 Dec T-1 plus the movements.
        format.addSegmentValidations(
        new MedeComparePosValidation("&selectField=2&selectPosCode=30000000&leftFormula=30000000:2:17&rightFormula=20000000:2:9+20100000:2:10+20200000:2:11+20300000:2:12+20400000:2:13+20500000:2:14+20600000:2:15+29900000:2:16&form=0017&operator=e&msgError=Saldo per 31 Des Tahun T | Saldo per 31 Des Tahun T-1 + Dividen + Pembentukan Cadangan + DSM Ekuitas + Laba/Rugi yang Belum Direalisasi + Revaluasi Aset Tetap + Laba/Rugi Periode Berjalan + Pos Penambah/Pengurang Lainnya")
        );
        // Row 20000000 is the left side in the first group and the first right-hand term here.
        // Both places give it 9 as the third part, so renumbering that row means editing both
        // groups. The movement rows here take 10 to 16 and the T row takes 17, following the first
        // group's 1 to 9.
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

        // Every detail row must start with the constant D01, exactly three characters long.
        fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Sandi holds the 8-character row codes the formulas look up, such as 10000000, 20000000
        // and 30000000. It is marked UniqueType.U, so each code is meant to appear once per file
        // and the formulas can find a single row for it.
        fields.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 8, 8, DataType.refTable).confReference(ReferenceMetadata.R1080StatusPerubahanEkuitas)).confUnique(UniqueType.U));
        // The field index is also the column number used in the checks: Modal Disetor at index 2
        // is selectField=2. Inserting or reordering fields would shift every formula onto a
        // different column. Each amount takes 1 to 15 characters.
        fields.add(sf(2, null, "Modal Disetor", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(3, null, "Tambahan Modal", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(4, null, "Modal Sumbangan", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(5, null, "DSM Ekuitas", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(6, null, "Laba/Rugi yang Belum Direalisasi", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(7, null, "Surplus Revaluasi Aset Tetap", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(8, null, "Cadangan Tujuan", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(9, null, "Cadangan Umum", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(10, null, "Saldo Laba yang Belum Ditentukan", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        // Jumlah at index 11 is the selectSummaryField and must equal the sum of columns 2 to 10.
        // For a row with 100 in column 2, 30 in column 10 and zeros elsewhere, it must hold 130.
        fields.add(sf(11, null, "Jumlah", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        return format;
    }

}
