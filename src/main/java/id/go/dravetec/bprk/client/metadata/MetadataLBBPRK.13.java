package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueCombineField;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.field.AsetLiabilitasOther;
import id.go.dravetec.bprk.client.model.config.validation.field.ColumnConditionValidation;
import id.go.dravetec.bprk.client.model.config.validation.field.OfficeCodeChecker;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareColumnValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ComparePosValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DateMatrixSegmentValidation;

import java.util.ArrayList;
import java.util.List;

import static id.go.dravetec.bprk.client.model.config.DataType.alfaNumeric;
import static id.go.dravetec.bprk.client.model.config.DataType.date;
import static id.go.dravetec.bprk.client.model.config.DataType.numeric;
import static id.go.dravetec.bprk.client.model.config.DataType.refTable;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternLJKAddress;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternNumericDot;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternNumericNotZero;
import static id.go.dravetec.bprk.client.model.config.UniqueType.U;
import static id.go.dravetec.bprk.client.model.constant.Comparation.gt;
import static id.go.dravetec.bprk.client.model.constant.Comparation.lte;
import static id.go.dravetec.bprk.client.model.constant.Comparation.na;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.C;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.M;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1003NamaProvinsiKabupatenKota;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1007JenisSimpananDariBankLain;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1008JenisTabungan;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1011Keterkaitan;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1034SandiBank;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1036SandiPihakLawan;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1044PosRincianLiabilitasLainnya;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1047AlasanDiblokir;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1068JenisPEP;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1069RisikoNasabah;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R1070StatusData;

public class MetadataLBBPRK {
    private String LJKCode;

    private static String reportCode = "LBBPRK";

    public SubmissionFormat getLBBPRK1100() {

        // The trailing "11|14" names the Nominal and Biaya columns. The 1200 and 1300 forms list
        // their own positions for the same two fields, so it must follow any renumbering.
        SubmissionFormat q = new SubmissionFormat(formCodeLBBPRK[27],
                formNameLBBPRK[27], reportCode, new ArrayList<>(), ".txt", 0, null, true, false, "11|14");

        // Formulas and messages refer to columns by number: 8 is Tanggal Mulai, 9 is Tanggal Jatuh
        // Tempo, 11 is Nominal, 14 is Biaya. Inserting or reordering a field below means
        // renumbering every reference here and in the last constructor argument.
        q.addSegmentValidations(new DateMatrixSegmentValidation("9|" + na + "|" + gt + "|" + 8 + "\n" + 8 + "|" + lte));
        q.addSegmentValidations(new CompareColumnValidation("&selectField=14&leftFieldFormula=14&rightFieldFormula=11&operator=lte&msgError=Biaya Transaksi Belum Diamortisasi|Nominal"));
        q.addSegmentValidations(new CompareColumnValidation("&selectField=12&leftFieldFormula=12&rightFieldFormula=11&operator=lte&msgError=Nominal yang Diblokir/Dijaminkan|Nominal"));
        // Jumlah (15) must equal Nominal (11) minus Biaya Transaksi Belum Diamortisasi (14). For
        // example, Nominal 1000 and Biaya 50 require Jumlah 950.
        q.addSegmentValidations(new CompareColumnValidation("&selectField=15&leftFieldFormula=15&rightFieldFormula=11-(14)&operator=e&msgError=Jumlah|Nominal - Biaya Transaksi Belum Diamortisasi"));

        List fields = q.getFields();

        fields.add(sf(0, null, "Flag Detail", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        fields.add(sf(1, null, "Sandi Kantor", sv(M, 3, 3, numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null, "Nomor CIF", sv(M, 1, 20, alfaNumeric)));
        fields.add(sf(3, null, "Nomor Rekening", sv(M, 1, 25, alfaNumeric)).confUnique(U));
        fields.add(sf(4, null, "Jenis", sv(M, 2, 2, refTable).confReference(R1008JenisTabungan)));
        fields.add(sf(5, null, "Hubungan dengan Bank", sv(M, 2, 2, refTable).confReference(R1011Keterkaitan)));
        // Field 0 is the constant D01, so this condition holds on every row. Golongan Nasabah must
        // never be one of the listed codes.
        fields.add(sf(6, null, "Golongan Nasabah",
                sv(M, 3, 3, refTable).confReference(R1036SandiPihakLawan))
                .addFieldValidations(new ColumnConditionValidation(
                        "fieldCondition=0&trueConditionValue=D01&operator=ne&trueValue=001|880|890|000|600|601|700|701|901&msgFormula=selain sandi 001 / 880 / 890 / 000 / 600 / 601 / 700 / 701 / 901")));
        fields.add(sf(7, null, "Lokasi Nasabah", sv(M, 4, 4, refTable).confReference(R1003NamaProvinsiKabupatenKota)));
        fields.add(sf(8, null, "Jangka Waktu ~ Tanggal Mulai", sv(M, 8, 8, date)));
        // Whether this date is required depends on field 4 (Jenis) being 20.
        fields.add(sf(9, null, "Jangka Waktu ~ Tanggal Jatuh Tempo",
                sv(C, 8, 8, date).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=4&trueValue=20"))));
        fields.add(sf(10, null, "Suku Bunga",
                sv(M, 1, 5, numeric).confRegex(patternNumericDot.c())));
        fields.add(sf(11, null, "Nominal",
                sv(M, 1, 15, numeric).confRegex(patternNumericNotZero.c())));
        fields.add(sf(12, null, "Nominal yang Diblokir/Dijaminkan",
                sv(M, 1, 15, numeric)));
        // Whether a reason is required depends on field 12, Nominal yang Diblokir. The value 0
        // selects the N state, and anything else selects M.
        fields.add(sf(13, null, "Alasan Diblokir", sv(C, 2, 2, refTable).confReference(R1047AlasanDiblokir).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=12&trueValue=0"))));
        fields.add(sf(14, null, "Biaya Transaksi Belum Diamortisasi", sv(M, 1, 15, numeric)));
        fields.add(sf(15, null, "Jumlah",
                sv(M, 1, 15, numeric).confRegex(patternNumericNotZero.c())));
        fields.add(sf(16, null, "Nomor Identitas", sv(M, 1, 25, alfaNumeric)));
        fields.add(sf(17, null, "Jenis PEP", sv(M, 1, 1, refTable).confReference(R1068JenisPEP)));
        fields.add(sf(18, null, "Risiko Nasabah", sv(M, 1, 1, refTable).confReference(R1069RisikoNasabah)));
        fields.add(sf(19, null, "Status Data", sv(M, 1, 1, refTable).confReference(R1070StatusData)));

        return q;
    }

    public SubmissionFormat getLBBPRK1200() {
        // "10|13" are Nominal and Biaya here, one less than in form 1100 because Jenis is absent.
        SubmissionFormat q = new SubmissionFormat(formCodeLBBPRK[28],
                formNameLBBPRK[28], reportCode, new ArrayList<>(), ".txt", 0, null, true, false, "10|13");

        // Uses columns 8 (Jatuh Tempo) and 7 (Mulai), the same matrix as form 1100 shifted by one.
        q.addSegmentValidations(new DateMatrixSegmentValidation("8|" + na + "|" + gt + "|" + 7 + "\n" + 7 + "|" + lte));
        q.addSegmentValidations(new CompareColumnValidation("&selectField=13&leftFieldFormula=13&rightFieldFormula=10&operator=lte&msgError=Biaya Transaksi Belum Diamortisasi|Nominal"));
        q.addSegmentValidations(new CompareColumnValidation("&selectField=11&leftFieldFormula=11&rightFieldFormula=10&operator=lte&msgError=Nominal yang Diblokir/Dijaminkan|Nominal"));
        // Same rule as form 1100, shifted one column left because this form has no Jenis field.
        // Jumlah (14) must equal Nominal (10) minus Biaya (13).
        q.addSegmentValidations(new CompareColumnValidation("&selectField=14&leftFieldFormula=14&rightFieldFormula=10-(13)&operator=e&msgError=Jumlah|Nominal - Biaya Transaksi Belum Diamortisasi"));

        List fields = q.getFields();

        fields.add(sf(0, null, "Flag Detail", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        fields.add(sf(1, null, "Sandi Kantor", sv(M, 3, 3, numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null, "Nomor CIF", sv(M, 1, 20, alfaNumeric)));
        fields.add(sf(3, null, "Nomor Rekening", sv(M, 1, 25, alfaNumeric)).confUnique(U));
        fields.add(sf(4, null, "Hubungan dengan Bank", sv(M, 2, 2, refTable).confReference(R1011Keterkaitan)));
        fields.add(sf(5, null, "Golongan Nasabah", sv(M, 3, 3, refTable).confReference(R1036SandiPihakLawan))
                .addFieldValidations(new ColumnConditionValidation(
                        "fieldCondition=0&trueConditionValue=D01&operator=ne&trueValue=001|880|890|000|600|601|700|701|901&msgFormula=selain sandi 001 / 880 / 890 / 000 / 600 / 601 / 700 / 701 / 901")));
        fields.add(sf(6, null, "Lokasi Nasabah", sv(M, 4, 4, refTable).confReference(R1003NamaProvinsiKabupatenKota)));
        fields.add(sf(7, null, "Jangka Waktu ~ Tanggal Mulai", sv(M, 8, 8, date)));
        // Unlike form 1100, the maturity date is mandatory here with no condition.
        fields.add(sf(8, null, "Jangka Waktu ~ Tanggal Jatuh Tempo", sv(M, 8, 8, date)));
        // These rules depend on field 12, Alasan Diblokir. Codes 02 or 99 require a rate above 0,
        // and code 01 requires exactly 0.00.
        fields.add(sf(9, null, "Suku Bunga",
                sv(M, 1, 5, numeric).confRegex(patternNumericDot.c()))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=12&trueConditionValue=02|99&operator=gt&trueValue=0&msgFormula=lebih besar dari 0"))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=12&trueConditionValue=01&operator=e&trueValue=0.00&msgFormula=sama dengan 0.00")));
        fields.add(sf(10, null, "Nominal",
                sv(M, 1, 15, numeric).confRegex(patternNumericNotZero.c())));
        fields.add(sf(11, null, "Nominal yang Diblokir/Dijaminkan",
                sv(M, 1, 15, numeric)));
        // Keyed to field 11, which is Nominal yang Diblokir in this layout.
        fields.add(sf(12, null, "Alasan Diblokir", sv(C, 2, 2, refTable).confReference(R1047AlasanDiblokir).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=11&trueValue=0"))));
        fields.add(sf(13, null, "Biaya Transaksi Belum Diamortisasi", sv(M, 1, 15, numeric)));
        fields.add(sf(14, null, "Jumlah",
                sv(M, 1, 15, numeric).confRegex(patternNumericNotZero.c())));
        fields.add(sf(15, null, "Nomor Identitas", sv(M, 1, 25, alfaNumeric)));
        fields.add(sf(16, null, "Jenis PEP", sv(M, 1, 1, refTable).confReference(R1068JenisPEP)));
        fields.add(sf(17, null, "Risiko Nasabah", sv(M, 1, 1, refTable).confReference(R1069RisikoNasabah)));
        fields.add(sf(18, null, "Status Data", sv(M, 1, 1, refTable).confReference(R1070StatusData)));

        return q;
    }

    public SubmissionFormat getLBBPRK1300() {
        SubmissionFormat q = new SubmissionFormat(formCodeLBBPRK[29],
                formNameLBBPRK[29], reportCode, new ArrayList<>(), ".txt", 0, null, true, false, "12|15");

        // LJKCode is concatenated when the format is built, so it must be set before this getter
        // is called. A later change to it does not reach an already built format.
        q.addSegmentValidations(new CompareColumnValidation("&selectField=5&leftFieldFormula=5&rightFieldFormula=" +
                LJKCode + "&operator=ne&msgError=Sandi Bank|Sandi LJK Pelapor"));
        q.addSegmentValidations(new DateMatrixSegmentValidation("10|" + na + "|" + gt + "|" + 9 + "\n" + 9 + "|" + lte));
        // Jumlah (16) must equal Nominal (12) minus Biaya (15). For example, 5000 and 200 require
        // 4800.
        q.addSegmentValidations(new CompareColumnValidation("&selectField=16&leftFieldFormula=16&rightFieldFormula=12-(15)&operator=e&msgError=Jumlah|Nominal dikurangi Biaya Transaksi Belum Diamortisasi"));
        q.addSegmentValidations(new CompareColumnValidation("&selectField=13&leftFieldFormula=13&rightFieldFormula=12&operator=lte&msgError=Nominal yang Diblokir/Dijaminkan|Nominal"));

        List fields = q.getFields();

        fields.add(sf(0, null, "Flag Detail", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        fields.add(sf(1, null, "Sandi Kantor", sv(M, 3, 3, numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null, "ID Pihak Lawan", sv(M, 1, 20, alfaNumeric)));
        fields.add(sf(3, null, "Nomor Rekening", sv(M, 1, 25, alfaNumeric)).confUnique(U));
        // The condition on field 0 always holds because that field is the constant D01. Jenis Bank
        // is therefore limited to these five codes.
        fields.add(sf(4, null, "Jenis Bank", sv(M, 3, 3, refTable).confReference(R1036SandiPihakLawan))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=0&trueConditionValue=D01&operator=e&trueValue=600|601|700|701|901&msgFormula=diisi sandi 600 / 601 / 700 / 701 / 901")));
        // The allowed Sandi Bank shape follows Jenis Bank (field 4). Codes 700, 701 and 901 need a
        // length of 3, while 600 and 601 need a length of 6, each with its own subTrueValue. The 1
        // to 6 width admits both lengths.
        fields.add(sf(5, null, "Sandi Bank", sv(M, 1, 6, refTable).confReference(R1034SandiBank))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=4&trueConditionValue=700|701|901&operator=e&lengthTrueValue=3&msgFormula=diisi dengan Sandi Bank Umum"))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=4&trueConditionValue=600&operator=e&lengthTrueValue=6&subTrueValue=60&msgFormula=diisi dengan Sandi BPR"))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=4&trueConditionValue=601&operator=e&lengthTrueValue=6&subTrueValue=62&msgFormula=diisi dengan Sandi BPRS")));
        fields.add(sf(6, null, "Lokasi Bank", sv(M, 4, 4, refTable).confReference(R1003NamaProvinsiKabupatenKota)));
        fields.add(sf(7, null, "Jenis", sv(M, 2, 2, refTable).confReference(R1007JenisSimpananDariBankLain)));
        fields.add(sf(8, null, "Hubungan dengan Bank", sv(M, 2, 2, refTable).confReference(R1011Keterkaitan)));
        fields.add(sf(9, null, "Jangka Waktu ~ Tanggal Mulai", sv(M, 8, 8, date)));
        // Required state follows Jenis (field 7) being 02. The false state is O here, not N as in
        // form 1100.
        fields.add(sf(10, null, "Jangka Waktu ~ Tanggal Jatuh Tempo",
                sv(C, 8, 8, date).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=O&fieldNumber=7&trueValue=02"))));
        fields.add(sf(11, null, "Suku Bunga",
                sv(M, 1, 5, numeric).confRegex(patternNumericDot.c())));
        fields.add(sf(12, null, "Nominal",
                sv(M, 1, 15, numeric).confRegex(patternNumericNotZero.c())));
        fields.add(sf(13, null, "Nominal yang Diblokir/Dijaminkan",
                sv(M, 1, 15, numeric)));
        // In this form the reason is free text checked by a pattern, not a reference code. It is
        // still keyed to Nominal yang Diblokir (field 13) being 0.
        fields.add(sf(14, null, "Alasan Diblokir", sv(C, 1, 50, alfaNumeric).confRegex(patternLJKAddress.c()).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=13&trueValue=0"))));
        fields.add(sf(15, null, "Biaya Transaksi Belum Diamortisasi", sv(M, 1, 15, numeric)));
        fields.add(sf(16, null, "Jumlah",
                sv(M, 1, 15, numeric).confRegex(patternNumericNotZero.c())));

        return q;
    }

    public SubmissionFormat getLBBPRK1400() {
        // This is the only form here whose constructor passes 17 and a second true.
        SubmissionFormat q = new SubmissionFormat(formCodeLBBPRK[30],
                formNameLBBPRK[30], reportCode, new ArrayList<>(), ".txt", 17, null, true, true, "3");
        // The pair of Sandi Kantor (1) and Sandi Pos (2) must not repeat within a file. The same
        // Pos may appear once for each office.
        q.addUniqueCombineFields(new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'", new int[]{1, 2}));

        List fields = q.getFields();

        fields.add(sf(0, null, "Flag Detail", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        fields.add(sf(1, null, "Sandi Kantor", sv(M, 3, 3, numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null, "Sandi Pos", sv(M, 10, 10, refTable).confReference(R1044PosRincianLiabilitasLainnya)));
        // The value for Pos 2299990000 is tied to that Pos through AsetLiabilitasOther. Form 1401
        // is compared against the same Pos.
        fields.add(sf(3, null, "Jumlah", sv(M, 1, 15, numeric)).addFieldValidations(new AsetLiabilitasOther("selectPosCode=2299990000")));

        return q;
    }

    public SubmissionFormat getLBBPRK1401() {
        SubmissionFormat q = new SubmissionFormat(formCodeLBBPRK[31],
                formNameLBBPRK[31], reportCode, new ArrayList<>(), ".txt", 0, null, true, false, "3");

        // The Jumlah column (3) of this form is compared for equality with Pos 2299990000 of form
        // 14, as the error message states.
        q.addSegmentValidations(new ComparePosValidation("&selectField=3&leftFormula=1401&rightFormula=2299990000" +
                "&operator=e&officeCodeErrorChecker=true&msgError=penjumlahan Kolom Jumlah|Pos Lainnya (2299990000) Form 14"));

        List fields = q.getFields();

        fields.add(sf(0, null, "Flag Detail", sv(M, 3, 3, alfaNumeric).confConstant("D01")));
        fields.add(sf(1, null, "Sandi Kantor", sv(M, 3, 3, numeric)).addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(2, null, "Uraian", sv(M, 1, 30, alfaNumeric).confRegex(patternLJKAddress.c())));
        fields.add(sf(3, null, "Jumlah", sv(M, 1, 15, numeric)));

        return q;
    }
}
