package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueCombineField;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.field.AsetLiabilitasOther;
import id.go.dravetec.bprk.client.model.config.validation.field.OfficeCodeChecker;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareColumnValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ComparePosValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DateMatrixSegmentValidation;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

import static id.go.dravetec.bprk.client.model.config.DataType.alfaNumeric;
import static id.go.dravetec.bprk.client.model.config.DataType.date;
import static id.go.dravetec.bprk.client.model.config.DataType.numeric;
import static id.go.dravetec.bprk.client.model.config.DataType.refTable;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternLJKAddress;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternNumericNotZero;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.C;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.M;

// Builders for the LBBPRK report formats from form 06.01 through form 10.00,
// which define their fields and validations.
public class MetadataLBBPRK {

    private static String reportCode = "LBBPRK";

    public SubmissionFormat getLBBPRK0601() {
        // Index 21 picks this form's code and name from two parallel arrays, so both arrays must
        // hold this form's entry at the same position.
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[21], formNameLBBPRK[21], reportCode, new ArrayList<>(), ".txt",
                0, null);

        // Field indexes are zero-based and the message counts columns from one, so indexes 2 and 3
        // are columns 3 and 4. Rows may not repeat this pair of values.
        model.addUniqueCombineFields(new UniqueCombineField("Kolom 3 'Kode Register/Nomor Agunan' & Kolom 4 'No. Rekening'", new int[]{2, 3}));
        // Numbers in these rule strings are field indexes from the list below, so inserting or
        // renumbering a field means updating every rule that names it. This rule caps field 6 at
        // field 7: a pledged value of 80 against a nominal of 100 passes, and 120 fails.
        model.addSegmentValidations(new CompareColumnValidation("&selectField=6&leftFieldFormula=6&rightFieldFormula=7&operator=lte&msgError=Nilai yang Diagunkan|Nilai Agunan ~ Nominal"));
        // Fields 10 and 11 are each capped by field 6, the pledged value, using the same
        // less-than-or-equal comparison.
        model.addSegmentValidations(new CompareColumnValidation("&selectField=10&leftFieldFormula=10&rightFieldFormula=6&operator=lte&msgError=Nilai yang " +
                "Diperhitungkan PPAP ~ Likuid|Nilai yang Diagunkan"));
        model.addSegmentValidations(new CompareColumnValidation("&selectField=11&leftFieldFormula=11&rightFieldFormula=6&operator=lte&msgError=Nilai yang " +
                "Diperhitungkan PPAP ~ Non Likuid|Nilai yang Diagunkan"));

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null, "Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"Kode Register/Nomor Agunan",
                sv(M, 1, 30, alfaNumeric)));
        fields.add(sf(3, null,"No. Rekening",
                sv(M, 1, 25, alfaNumeric)));
        fields.add(sf(4, null,"Jenis Agunan",
                sv(M, 3, 3, refTable)
                        .confReference(ReferenceMetadata.R1001JenisAgunan)));
        fields.add(sf(5, null,"Alamat Agunan",
                sv(M, 1, 150, alfaNumeric)
                        .confRegex(patternLJKAddress.c())));
        fields.add(sf(6, null,"Nilai yang Diagunkan",
                sv(M, 1, 15, numeric)
                        .confRegex(patternNumericNotZero.c())));
        fields.add(sf(7, null,"Nilai Agunan ~ Nominal",
                sv(M, 1, 15, numeric)
                        .confRegex(patternNumericNotZero.c())));
        fields.add(sf(8, null,"Nilai Agunan ~ Penilai",
                sv(M, 1, 1, refTable)
                        .confReference(ReferenceMetadata.R1006PihakPenilai)));
        fields.add(sf(9, null,"Nilai Agunan ~ Tanggal Penilaian Terakhir",
                sv(M, 8, 8, date)));
        // This field is required only when field 4, the collateral type, holds 101, 102 or 103.
        // For any other type the false condition applies.
        fields.add(sf(10, null,"Nilai yang diperhitungkan untuk PPKA",
                sv(C, 1, 15, numeric)
                        .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=4&trueValue=101|102|103"))));
        // Same pattern keyed on field 4, but with the 2xx codes listed one by one. A code added to
        // that reference range is not covered until it is added to this list.
        fields.add(sf(11, null,"Nilai yang Diperhitungkan untuk PPAP ~ Non Likuid",
                sv(C, 1, 15, numeric)
                        .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=4&trueValue=201|202|203|204|205|206|207|208|209|210|211|212|213|214|215|299"))));

        return model;
    }

    public SubmissionFormat getLBBPRK0602() {
        // Index 45 sits outside the run used by the neighbouring forms. It must still point to
        // this form's entry in both arrays.
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[45], formNameLBBPRK[45], reportCode, new ArrayList<>(), ".txt",
                0, null);

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null,"Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"ID Pihak Lawan",
                sv(M, 1, 20, alfaNumeric)));
        fields.add(sf(3, null,"No. Identitas",
                sv(M, 1, 25, alfaNumeric)));
        // The account number depends on the value in field 12, so field 12 must keep that index
        // for this condition to read the right column.
        fields.add(sf(4, null,"No. Rekening",
                sv(C, 1, 25, alfaNumeric)
                        .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=12&trueValue=1"))));
        fields.add(sf(5, null,"Jumlah Pendanaan Sindikasi ~ Plafon",
                sv(M, 1, 15, numeric)));
        fields.add(sf(6, null,"Jumlah Pendanaan Sindikasi ~ Baki Debet",
                sv(M, 1, 15, numeric)));
        fields.add(sf(7, null,"Bagian Pendanaan ~ Plafon",
                sv(M, 1, 15, numeric)));
        fields.add(sf(8, null,"Bagian Pendanaan ~ Baki Debet",
                sv(M, 1, 15, numeric)));
        fields.add(sf(9, null,"Sandi Bank Peserta Sindikasi",
                sv(M, 1, 6, refTable)
                        .confReference(ReferenceMetadata.R1034SandiBank)));
        fields.add(sf(10, null,"Status Kepesertaan",
                sv(M, 1, 1, refTable)
                        .confReference(ReferenceMetadata.R1084StatusKepesertaan)));
        fields.add(sf(11, null,"Nomor Perjanjian Kredit Sindikasi",
                sv(M, 1, 50, alfaNumeric)));
        fields.add(sf(12, null,"Pendanaan di Bank Pelapor",
                sv(M, 1, 1, refTable)
                        .confReference(ReferenceMetadata.R9202YT)));
        fields.add(sf(13, null,"Kualitas",
                sv(M, 1, 1, refTable)
                        .confReference(ReferenceMetadata.R1019Kualitas)));
        fields.add(sf(14, null,"Nominal Tunggakan ~ Pokok",
                sv(M, 1, 15, numeric)));
        fields.add(sf(15, null,"Nominal Tunggakan ~ Bunga",
                sv(M, 1, 15, numeric)));
        fields.add(sf(16, null,"Hari Tunggakan ~ Pokok",
                sv(M, 1, 4, numeric)));
        fields.add(sf(17, null,"Hari Tunggakan ~ Bunga",
                sv(M, 1, 4, numeric)));

        return model;
    }

    public SubmissionFormat getLBBPRK0700() {
        // The extra constructor arguments here differ from forms 06.01 and 06.02 and are set per
        // form, so copying a neighbouring form's call is not enough.
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[22], formNameLBBPRK[22], reportCode, new ArrayList<>(), ".txt",
                0, null, true, false, "7");

        // This rule is configured against field 4, the takeover date, with a less-than-or-equal
        // comparison.
        model.addSegmentValidations(new DateMatrixSegmentValidation("4" + "|" + Comparation.lte));
        // Field 7 may not exceed field 5, and field 6 may not exceed field 5 either. With an
        // initial recognition value of 500, both Jumlah and the impairment total must stay at or
        // below 500.
        model.addSegmentValidations(new CompareColumnValidation("&selectField=5&leftFieldFormula=5&rightFieldFormula=7&operator=gte&msgError=Nilai " +
                "Pengakuan Awal|Jumlah"));
        model.addSegmentValidations(new CompareColumnValidation("&selectField=6&leftFieldFormula=6&rightFieldFormula=5&operator=lte&msgError=Akumulasi Kerugian Penurunan Nilai|Nilai Pengakuan Awal"));

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null,"Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"Jenis Agunan",
                sv(M, 2, 2, refTable)
                        .confReference(ReferenceMetadata.R1002JenisAgunanDiambilAlih)));
        fields.add(sf(3, null,"Alamat Agunan",
                sv(M, 1, 150, alfaNumeric)
                        .confRegex(patternLJKAddress.c())));
        fields.add(sf(4, null,"Tanggal Pengambilalihan",
                sv(M, 8, 8, date)));
        fields.add(sf(5, null,"Nilai Pengakuan Awal",
                sv(M, 1, 15, numeric)
                        .confRegex(patternNumericNotZero.c())));
        fields.add(sf(6, null,"Akumulasi Kerugian Penurunan Nilai",
                sv(M, 1, 15, numeric)));
        fields.add(sf(7, null,"Jumlah",
                sv(M, 1, 15, numeric)
                        .confRegex(patternNumericNotZero.c())));
        fields.add(sf(8, null,"Nilai Bersih yang Dapat Direalisasikan",
                sv(M, 1, 15, numeric)
                        .confRegex(patternNumericNotZero.c())));

        return model;
    }

    public SubmissionFormat getLBBPRK0800() {
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[23], formNameLBBPRK[23], reportCode, new ArrayList<>(), ".txt",
                0, null, true, false, "2|5|6|7");

        // Field 8 must equal field 5 minus field 6 minus field 7. For example, a cost of 1000,
        // depreciation of 300 and impairment of 50 require a carrying value of exactly 650.
        model.addSegmentValidations(new CompareColumnValidation("&selectField=8&leftFieldFormula=8&rightFieldFormula=5-(6)-(7)&operator=e&msgError=Nilai " +
                "Tercatat|Biaya Perolehan dikurangi Akumulasi Penyusutan/Amortisasi dikurangi Akumulasi Kerugian Penurunan Nilai"));

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null,"Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"Jenis Aset",
                sv(M, 3, 3, refTable)
                        .confReference(ReferenceMetadata.R1004JenisAsetTetapInventarisDanAsetTidakBerwujud)));
        fields.add(sf(3, null,"Sumber Perolehan",
                sv(M, 2, 2, refTable)
                        .confReference(ReferenceMetadata.R1005SumberPerolehanAsetTetapInventarisDanAsetTidakBerwujud)));
        fields.add(sf(4, null,"Status Aset",
                sv(M, 1, 1, refTable)
                        .confReference(ReferenceMetadata.R1046StatusAsetTetapInventarisDanAsetTidakBerwujud)));
        fields.add(sf(5, null,"Biaya Perolehan",
                sv(M, 1, 15, numeric)));
        fields.add(sf(6, null,"Akumulasi Penyusutan/Amortisasi",
                sv(M, 1, 15, numeric)));
        fields.add(sf(7, null,"Akumulasi Kerugian Penurunan Nilai",
                sv(M, 1, 15, numeric)));
        fields.add(sf(8, null,"Nilai Tercatat",
                sv(M, 1, 15, numeric)));
        fields.add(sf(9, null,"Metode Pengukuran",
                sv(M, 1, 1, refTable)
                        .confReference(ReferenceMetadata.R1083MetodePengukuran)));


        return model;
    }

    public SubmissionFormat getLBBPRK0900() {
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[24], formNameLBBPRK[24], reportCode, new ArrayList<>(), ".txt",
                9, null, true, true, "3");

        // This is a cross-form check. The Jumlah of pos 1299010100 must equal the figure named in
        // the message from form 05.00, counting only rows whose field 8 is 1.
        model.addSegmentValidations(new ComparePosValidation("&selectField=3&selectPosCode=1299010100&leftFormula=1299010100:3&rightFormula=0500:14&rightFieldCondition=8&rightFieldValue=1&operator=e&msgError=Pos Pendapatan Bunga yang Akan Diterima Penempatan pada Bank Lain (1299010100)|penjumlahan Kolom Pendapatan Bunga yang Akan Diterima untuk sandi Kualitas 1 Form 05.00"));
        // Same kind of check against form 06.00, counting only rows whose field 16 is 1 or 2.
        model.addSegmentValidations(new ComparePosValidation("&selectField=3&selectPosCode=1299010200&leftFormula=1299010200:3&rightFormula=0600:44&rightFieldCondition=16&rightFieldValue=1|2&operator=e&msgError=Pos Pendapatan Bunga yang Akan Diterima Kredit yang Diberikan (1299010200)|penjumlahan Kolom Pendapatan Bunga yang Akan Diterima untuk sandi Kualitas 1,2 Form 06.00"));
        // Each office may report a given pos code only once, which keeps the per-pos sums used
        // above unambiguous.
        model.addUniqueCombineFields(new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'", new int[]{1, 2}));

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null,"Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"Sandi",
                sv(M, 10, 10, refTable)
                        .confReference(ReferenceMetadata.R1042PosRincianAsetLainnya)));
        // Pos 1299990000 is also the target of form 09.01's total check, so a change to this code
        // must be made in both places.
        fields.add(sf(3, null,"Jumlah",
                sv(M, 1, 15, numeric))
                .addFieldValidations(new AsetLiabilitasOther("selectPosCode=1299990000")));

        return model;
    }

    public SubmissionFormat getLBBPRK0901() {
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[25], formNameLBBPRK[25], reportCode, new ArrayList<>(), ".txt",
                0, null, true, false, "3");

        // The summed Jumlah of this form must equal pos 1299990000 as reported in form 09.00. The
        // office-code flag is set on this rule.
        model.addSegmentValidations(new ComparePosValidation("&selectField=3&leftFormula=0901&rightFormula=1299990000&operator=e&officeCodeErrorChecker=true&msgError=penjumlahan Kolom Jumlah|Pos Lainnya (1299990000) Form 09.00"));

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null,"Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"Uraian",
                sv(M, 1, 30, alfaNumeric)
                        .confRegex(patternLJKAddress.c())));
        fields.add(sf(3, null,"Jumlah",
                sv(M, 1, 15, numeric)));

        return model;
    }

    public SubmissionFormat getLBBPRK1000() {
        SubmissionFormat model = new SubmissionFormat(formCodeLBBPRK[26], formNameLBBPRK[26], reportCode, new ArrayList<>(), ".txt",
                8, null, true, true, "3");

        // Each office may report a given pos code only once, the same rule used by form 09.00.
        model.addUniqueCombineFields(new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'", new int[]{1, 2}));

        List<SubmissionField> fields = model.getFields();
        fields.add(sf(0, null,"Flag Detail",
                sv(M, 3, 3, alfaNumeric)
                        .confConstant("D01")));
        fields.add(sf(1, null,"Sandi Kantor",
                sv(M, 3, 3, numeric))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null,"Sandi Pos",
                sv(M, 10, 10, refTable)
                        .confReference(ReferenceMetadata.R1043PosRincianLiabilitasSegera)));
        fields.add(sf(3, null,"Jumlah",
                sv(M, 1, 15, numeric)));


        return model;
    }

}
