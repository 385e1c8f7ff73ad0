package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditionalOtherForm;
import id.go.dravetec.bprk.client.model.config.validation.conditional.MnoValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.TotalLengthConditional;
import id.go.dravetec.bprk.client.model.config.validation.field.ColumnConditionValidation;
import id.go.dravetec.bprk.client.model.config.validation.field.OfficeCodeChecker;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareColumnValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DateMatrixSegmentValidation;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the field layout and validation rules for the LBBPRK forms. Field numbers in the rule
 * strings are zero-based positions that follow the order of fields.add calls. Inserting, removing
 * or moving a field shifts every later number and silently retargets rules.
 */
public class MetadataLBBPRK {
    /**
     * Read only when getLBBPRK0500 runs, so it must be set before that call. A null here is
     * concatenated as the text "null" into the rule.
     */
    private String LJKCode;
    private static String reportCode = "LBBPRK";

    public SubmissionFormat getLBBPRK0400() {
        SubmissionFormat form = new SubmissionFormat(formCodeLBBPRK[18], formNameLBBPRK[18], reportCode, new ArrayList<>(), ".txt", 0, null, true, false, "21|12|17");
        // Fields 5 and 4 are the maturity and start dates at positions 5 and 4.
        form.addSegmentValidations(new DateMatrixSegmentValidation("5|" + Comparation.na + "|" + Comparation.gt + "|4" + "\n" + 4 + "|" + Comparation.lte));
        // Position 7 (Nominal yang Dijaminkan) must not exceed position 6 (Nominal), as the
        // message pair shows.
        form.addSegmentValidations(new CompareColumnValidation("&selectField=7&leftFieldFormula=7&rightFieldFormula=6&operator=lte&msgError=Nominal yang Dijaminkan|Nominal"));
        // Position 12 must equal 6+9+10, that is Nominal plus the two unamortised amounts. For
        // example, with 1000, -20 and 5, position 12 must be 985.
        form.addSegmentValidations(new CompareColumnValidation("&selectField=12&leftFieldFormula=12&rightFieldFormula=6+9+10&operator=e&msgError=Biaya Perolehan Diamortisasi/Nilai Wajar|Nominal + Diskonto/Premium Belum Diamortisasi + Biaya Transaksi Belum Diamortisasi"));
        List fields = form.getFields();
        // Each idx++ hands out the next position, so the first field added is position 0.
        int idx = 0;
        // Position 0 always carries the constant D01.
        fields.add(sf(idx++, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fields.add(sf(idx++, null, "Sandi Kantor", sv(RequiredCondition.M, 3, 3, DataType.numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(idx++, null, "Klasifikasi", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1009KlasifikasiSuratBerharga)));
        fields.add(sf(idx++, null, "Suku Bunga", sv(RequiredCondition.M, 1, 5, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNegatif.c())));
        fields.add(sf(idx++, null, "Jangka Waktu ~ Tanggal Mulai", sv(RequiredCondition.M, 8, 8, DataType.date)));
        fields.add(sf(idx++, null, "Jangka Waktu ~ Tanggal Jatuh Tempo", sv(RequiredCondition.M, 8, 8, DataType.date)));
        fields.add(sf(idx++, null, "Nominal", sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
        fields.add(sf(idx++, null, "Nominal yang Dijaminkan", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        fields.add(sf(idx++, null, "Biaya Perolehan", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        fields.add(sf(idx++, null, "Diskonto/Premium Belum Diamortisasi", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        fields.add(sf(idx++, null, "Biaya Transaksi Belum Diamortisasi", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));
        // When Klasifikasi (position 2) is 1, this value must equal position 12 minus position 8.
        // When Klasifikasi is 2, it must be 0.
        fields.add(sf(idx++, null, "Laba/Rugi Belum Direalisasi", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c()))
            .addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=1&operator=e&compareFieldFormula=12-(8)&msgFormula=Biaya Perolehan Diamortisasi/Nilai Wajar - Biaya Perolehan"))
            .addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=2&operator=e&msgFormula=sama dengan 0")));
        fields.add(sf(idx++, null, "Biaya Perolehan Diamortisasi/Nilai Wajar", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        fields.add(sf(idx++, null, "Nomor Surat Berharga", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric)));
        fields.add(sf(idx++, null, "ID Pihak Lawan", sv(RequiredCondition.M, 1, 20, DataType.numeric)));
        fields.add(sf(idx++, null, "Jenis", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1061SandiJenisSuratBerharga)));
        // Rules depend on Jenis at position 15. Jenis 1 or 2 allows only Kualitas 1. Jenis 3
        // allows Kualitas 1, 3 or 5.
        fields.add(sf(idx++, null, "Kualitas", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1102Kualitas))
            .addFieldValidations(new ColumnConditionValidation("fieldCondition=15&trueConditionValue=1|2&operator=e&trueValue=1&msgFormula=hanya dapat diisi sandi 1"))
            .addFieldValidations(new ColumnConditionValidation("fieldCondition=15&trueConditionValue=3&operator=e&trueValue=1|3|5&msgFormula=hanya dapat diisi sandi 1, 3, atau 5")));
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        fields.add(sf(idx++, null, "Lembaga Pemeringkat", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1059LembagaPemeringkat)));
        fields.add(sf(idx++, null, "Peringkat Surat Berharga", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1060PeringkatSuratBerharga)));
        // Optional when Lembaga Pemeringkat (position 18) is 9, and mandatory for any other value.
        fields.add(sf(idx++, null, "Tanggal Pemeringkatan", sv(RequiredCondition.C, 8, 8, DataType.date).confConditionalRequired(new ExistValueConditional("trueCondition=O&falseCondition=M&fieldNumber=18&trueValue=9"))));
        fields.add(sf(idx++, null, "Tanggal Penerbitan", sv(RequiredCondition.M, 8, 8, DataType.date)));
        // Positions 22 to 25 share one rule that depends on field 23 of form 0000 rather than on
        // this form. Keep all four strings identical unless the split is intended.
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai Aset Baik", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai Aset Kurang Baik", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai Aset Tidak Baik", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Klasifikasi Aset Keuangan", sv(RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1062KlasifikasiAsetKeuangan).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Jenis CKPN", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1082JenisCKPN)));
        return form;
    }

    public SubmissionFormat getLBBPRK0500() {
        SubmissionFormat form = new SubmissionFormat(formCodeLBBPRK[19], formNameLBBPRK[19], reportCode, new ArrayList<>(), ".txt", 0, null, true, false, "8|10|13|14|15");
        // Same date rule as form 0400, shifted to positions 7 and 6 because this form puts the
        // dates later.
        form.addSegmentValidations(new DateMatrixSegmentValidation("7|" + Comparation.na + "|" + Comparation.gt + "|6" + "\n" + 6 + "|" + Comparation.lte));
        // Position 11 (Nominal yang Diblokir/Dijaminkan) must not exceed position 10 (Jumlah).
        form.addSegmentValidations(new CompareColumnValidation("&selectField=11&leftFieldFormula=11&rightFieldFormula=10&operator=lte&msgError=Nominal yang Diblokir/Dijaminkan|Jumlah"));
        // Sandi Bank (position 2) is compared against LJKCode with operator ne, as captured when
        // this method runs.
        form.addSegmentValidations(new CompareColumnValidation("&selectField=2&leftFieldFormula=2&rightFieldFormula="+LJKCode+"&operator=ne&msgError=Sandi Bank|Sandi LJK Pelapor"));
        List fields = form.getFields();
        int idx = 0;
        fields.add(sf(idx++, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fields.add(sf(idx++, null, "Sandi Kantor", sv(RequiredCondition.M, 3, 3, DataType.numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(idx++, null, "Sandi Bank", sv(RequiredCondition.M, 1, 6, DataType.refTable).confReference(ReferenceMetadata.R1034SandiBank)));
        fields.add(sf(idx++, null, "Lokasi Bank", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));
        // The condition reads Sandi Bank at position 2 with value 6 and lengthCheck on. The
        // accompanying message allows any Jenis other than 10.
        fields.add(sf(idx++, null, "Jenis", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1010JenisPenempatanPadaBankLain)).addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=6&operator=ne&trueValue=10&lengthCheck=true&msgFormula=selain sandi 10")));
        fields.add(sf(idx++, null, "Hubungan dengan Bank", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1011Keterkaitan)));
        fields.add(sf(idx++, null, "Jangka Waktu : Tanggal Mulai", sv(RequiredCondition.M, 8, 8, DataType.date)));
        // Driven by Jenis at position 4. Jenis 30, 35 or 40 makes it mandatory, 20 or 25 optional,
        // and 10 leaves it empty.
        fields.add(sf(idx++, null, "Jangka Waktu : Tanggal Jatuh Tempo", sv(RequiredCondition.C, 8, 8, DataType.date).confConditionalRequired(new MnoValueConditional("fieldNumber=4&mandatoryValue=30|35|40&noneValue=10&optionalValue=20|25"))));
        fields.add(sf(idx++, null, "Kualitas", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1012KualitasPenempatanPadaBankLain)));
        fields.add(sf(idx++, null, "Suku Bunga", sv(RequiredCondition.M, 1, 5, DataType.numeric).confRegex(SimpleValidation.patternNumericDot.c())));
        fields.add(sf(idx++, null, "Jumlah", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
        fields.add(sf(idx++, null, "Nominal yang Diblokir/Dijaminkan", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        // Must stay empty when position 11 is 0, and is mandatory otherwise.
        fields.add(sf(idx++, null, "Alasan Diblokir", sv(RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1047AlasanDiblokir).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=11&trueValue=0"))));
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
        // Reads Kualitas at position 8. Kualitas 3 or 5 leaves this field empty, and any other
        // value makes it mandatory.
        fields.add(sf(idx++, null, "Pendapatan Bunga yang Akan Diterima", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=8&trueValue=3|5"))));
        // Same pattern as the previous field, but empty only for Kualitas 1.
        fields.add(sf(idx++, null, "Pendapatan Bunga dalam Penyelesaian", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=8&trueValue=1"))));
        // Mandatory or empty depending on Sandi Bank (position 2) having total length 6.
        fields.add(sf(idx++, null, "Status BMPK Individu", sv(RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1048StatusBMPKIndividu).confConditionalRequired(new TotalLengthConditional("fieldNumber=2&lengthValue=6&trueCondition=M&falseCondition=N"))));
        fields.add(sf(idx++, null, "ID Pihak Lawan", sv(RequiredCondition.M, 1, 20, DataType.alfaNumeric)));
        // Positions 18 to 21 use the same cross-form rule as form 0400. Form 0400 places these
        // fields at 22 to 25, so the numbers differ between the two forms.
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai Aset Baik", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai Aset Kurang Baik", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Cadangan Kerugian Penurunan Nilai Aset Tidak Baik", sv(RequiredCondition.C, 1, 15, DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Klasifikasi Aset Keuangan", sv(RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1062KlasifikasiAsetKeuangan).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        fields.add(sf(idx++, null, "Jenis CKPN", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1082JenisCKPN)));
        return form;
    }
}
