package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistOrNotValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistPosConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueMultiConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueMultiConditionalV2;
import id.go.dravetec.bprk.client.model.config.validation.field.ColumnConditionValidation;
import id.go.dravetec.bprk.client.model.config.validation.field.OfficeCodeChecker;
import id.go.dravetec.bprk.client.model.config.validation.field.UniqueChecker;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeComparePosValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

// Submission formats and their field definitions for the LBBPRK report forms.
public class MetadataLBBPRK {
    private static String reportCode = "LBBPRK";

    public SubmissionFormat getLBBPRK0011() {
        SubmissionFormat sf0011 = new SubmissionFormat(formCodeLBBPRK[11], formNameLBBPRK[11], reportCode, new ArrayList<>(),
                ".txt", 0, null);

        List fields = sf0011.getFields();

        String flgDetail = "D01";

        fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant(flgDetail)));
        // Field 0 is fixed to D01, so this check applies on every row and rejects Jenis 01
        // anywhere in this form.
        fields.add(sf(1, null, "Jenis", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1077JenisKantor))
                .addFieldValidations(new ColumnConditionValidation("fieldCondition=0&trueConditionValue=" + flgDetail + "&operator=ne&trueValue=01&msgFormula=selain sandi 01 (Kantor Cabang)")));
        // fieldNumber in these condition strings is the field index given to sf here, so
        // reordering or renumbering fields retargets every condition. Field 1 is Jenis: Kode
        // Kantor is required for Jenis 02, 07 or 08 and checked for uniqueness.
        fields.add(sf(2, null, "Kode Kantor",
                sv(RequiredCondition.C, 1, 3, DataType.alfaNumeric).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&" +
                        "trueValue=02||07||08"))).addFieldValidations(new UniqueChecker()));
        // Tied by relation to Sandi Kantor in Form 00.04.
        fields.add(sf(3, null, "Sandi Kantor Induk", sv(RequiredCondition.M, 3, 3, DataType.numeric)).confRelationTo("Sandi Kantor Form 00.04"));
        // Required only when both hold: Jenis (field 1) is 02 and field 10 is 2. Any other
        // combination leaves it not required.
        fields.add(sf(4, null, "Sandi Kantor Sebelumnya", sv(RequiredCondition.C, 3, 3, DataType.numeric)
                .confConditionalRequired(new ExistValueMultiConditional("trueCondition=M&falseCondition=N&fieldNumber=1#10&" +
                        "trueValue=02#2&operator=e#e&conditionalOperator=0|AND|1&customErrorMsg=karena kolom JENIS bernilai 02 dan " +
                        "kolom Keterangan Data Kantor Kas dan Kegiatan Pelayanan Kas bernilai 2"))));
        fields.add(sf(5, null, "Nama Kantor", sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&trueValue=02||07||08"))));
        fields.add(sf(6, null, "Koordinat", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternCoordinate.c())));
        fields.add(sf(7, null, "Alamat", sv(RequiredCondition.M, 1, 100, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())));
        fields.add(sf(8, null, "Nama Pimpinan", sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&trueValue=02||07||08"))));
        fields.add(sf(9, null, "No. Telepon", sv(RequiredCondition.C, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternPhoneNumber.c())
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&trueValue=02||07||08"))));
        fields.add(sf(10, null, "Keterangan Data Kantor dan TPE", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1056KetDataKKDanKPK)));
        // Required when field 10 is 1, 2, 3, 5, 6 or 7, and not required for any other value,
        // including 4.
        fields.add(sf(11, null, "Tanggal Pelaksanaan", sv(RequiredCondition.C, 8, 8, DataType.date)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=10&trueValue=1|2|3|5|6|7"))));
        // Required only for Jenis 07 or 08, and checked for uniqueness like Kode Kantor.
        fields.add(sf(12, null, "Sandi Kantor Kendali", sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternSandiKantor.c())
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&trueValue=07|08")))
                .addFieldValidations(new UniqueChecker()));
        fields.add(sf(13, null, "Tanggal Persetujuan", sv(RequiredCondition.C, 8, 8, DataType.date).confRegex(SimpleValidation.patternDate.c())
                .confConditionalRequired(new ExistValueMultiConditionalV2("trueCondition=M&falseCondition=N&fieldNumber=1#10#1#10#1#10&trueValue=07#1|3#08#1|6|7#02#2|5&operator=e#e#e#e#e#e&conditionalOperator=(0|AND|1)OR(2|AND|3)OR(4|AND|5)&conditionCount=2"))));
        fields.add(sf(14, null, "Lokasi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));

        return sf0011;
    }

    public SubmissionFormat getLBBPRK0012() {
        SubmissionFormat sf0012 = new SubmissionFormat(formCodeLBBPRK[12], formNameLBBPRK[12], reportCode, new ArrayList<>(),
                ".txt", 0, null);

        List fields = sf0012.getFields();

        String flgDetail = "D01";

        fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant(flgDetail)));
        fields.add(sf(1, null, "Jenis", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1055JenisKantorDanKPK)));
        // Unlike form 0011, Jenis here uses reference table R1055, and this code is also required
        // for Jenis 01.
        fields.add(sf(2, null, "Sandi Kantor/Kode Kantor Kas",
                sv(RequiredCondition.C, 1, 3, DataType.alfaNumeric).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&" +
                        "trueValue=01|02|07|08"))).addFieldValidations(new UniqueChecker()));
        // The conditions are inverted here: Jenis 01 makes the parent office code not required,
        // and every other Jenis makes it mandatory.
        fields.add(sf(3, null, "Sandi Kantor Induk", sv(RequiredCondition.C, 3, 3, DataType.numeric)
                .confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=1&trueValue=01")))
                .addFieldValidations(new OfficeCodeChecker()));
        fields.add(sf(4, null, "Nama Kantor", sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&trueValue=01|02|07|08"))));
        fields.add(sf(5, null, "Koordinat", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternCoordinate.c())));
        fields.add(sf(6, null, "Alamat", sv(RequiredCondition.M, 1, 100, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())));
        fields.add(sf(7, null, "Tanggal Pelaksanaan", sv(RequiredCondition.M, 8, 8, DataType.date)));
        fields.add(sf(8, null, "Lokasi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));

        return sf0012;
    }

    public SubmissionFormat getLBBPRK0016() {
        // This method reads entry 35 of formCodeLBBPRK and formNameLBBPRK, not entry 16, so that
        // index decides which form code and name these fields are filed under.
        SubmissionFormat sf0019 = new SubmissionFormat(formCodeLBBPRK[35], formNameLBBPRK[35], reportCode, new ArrayList<>(),
                ".txt", 1, null, false, false, "1|2|3");

        List fields = sf0019.getFields();

        String flgDetail = "D01";

        fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant(flgDetail)));
        fields.add(sf(1, null, "ID Pihak Lawan", sv(RequiredCondition.M, 1, 20, DataType.alfaNumeric)).confUnique(UniqueType.U));
        // Identity fields 2, 3, 4, 7 and 15 all share one rule: mandatory when Golongan Pihak
        // Lawan (field 11) is 874 or 875, optional otherwise.
        fields.add(sf(2, null, "Jenis Identitas", sv(RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R46IdentityTypeLBBPRK)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=O&fieldNumber=11&trueValue=874|875"))));
        fields.add(sf(3, null, "Nomor Identitas", sv(RequiredCondition.C, 1, 25, DataType.alfaNumeric)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=O&fieldNumber=11&trueValue=874|875"))));
        fields.add(sf(4, null, "Jenis Kelamin", sv(RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1078JenisKelamin)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=O&fieldNumber=11&trueValue=874|875"))));
        fields.add(sf(5, null, "Nama Lengkap/Nama Badan Usaha", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric)
                .confRegex(SimpleValidation.patternLJKName.c())));
        fields.add(sf(6, null, "NPWP", sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric).confRegex(SimpleValidation.patternNPWP.c())));
        fields.add(sf(7, null, "Kewarganegaraan", sv(RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1058SandiNegara)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=O&fieldNumber=11&trueValue=874|875"))));
        fields.add(sf(8, null, "Negara", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1058SandiNegara)));
        // Mandatory only for Golongan Pihak Lawan 600, 601, 700, 701 or 901, and not required for
        // any other value.
        fields.add(sf(9, null, "Jenis Kegiatan Usaha", sv(RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1079JenisKegiatanUsaha)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=11&trueValue=600|601|700|701|901"))));
        fields.add(sf(10, null, "Hubungan dengan Bank", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1011Keterkaitan)));
        fields.add(sf(11, null, "Golongan Pihak Lawan", sv(RequiredCondition.M, 3, 3, DataType.refTable).confReference(ReferenceMetadata.R1036SandiPihakLawan)));
        fields.add(sf(12, null, "Lembaga Pemeringkat", sv(RequiredCondition.O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1059LembagaPemeringkat)));
        fields.add(sf(13, null, "Peringkat Pihak Lawan", sv(RequiredCondition.O, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1060PeringkatSuratBerharga)));
        // Optional when Lembaga Pemeringkat (field 12) is 9, and mandatory for any other value.
        fields.add(sf(14, null, "Tanggal Pemeringkatan", sv(RequiredCondition.C, 8, 8, DataType.date)
                .confConditionalRequired(new ExistValueConditional("trueCondition=O&falseCondition=M&fieldNumber=12&trueValue=9"))));
        fields.add(sf(15, null, "Tanggal Lahir", sv(RequiredCondition.C, 8, 8, DataType.date)
                .confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=O&fieldNumber=11&trueValue=874|875"))));
        fields.add(sf(16, null, "Lokasi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));
        fields.add(sf(17, null, "ID Grup", sv(RequiredCondition.O, 1, 20, DataType.alfaNumeric)));
        // Whether Nama Grup is required depends on whether ID Grup (field 17) holds a value.
        fields.add(sf(18, null, "Nama Grup", sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric)
                .confConditionalRequired(new ExistOrNotValueConditional("trueCondition=M&falseCondition=N&fieldNumber=17&fieldNumberDest=18"))
                .confRegex(SimpleValidation.patternLJKName.c())));
        fields.add(sf(19, null, "No. Telp/No. HP", sv(RequiredCondition.M, 1, 20, DataType.alfaNumeric).confRegex(SimpleValidation.patternPhoneNumber.c())));
        fields.add(sf(20, null, "Alamat", sv(RequiredCondition.M, 1, 150, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())));

        return sf0019;
    }

    public SubmissionFormat getLBBPRK0013() {
        // This form takes a PDF and defines no fields, so its field list stays empty.
        SubmissionFormat sf0013 = new SubmissionFormat(formCodeLBBPRK[13], formNameLBBPRK[13], reportCode, new ArrayList<>(),
                ".pdf", 1, 1);

        return sf0013;
    }

    public SubmissionFormat getLBBPRK0015() {
        // Form 0015 likewise takes entry 34 from the code and name arrays, not entry 15.
        SubmissionFormat sf0015 = new SubmissionFormat(formCodeLBBPRK[34], formNameLBBPRK[34], reportCode, new ArrayList<>(),
                ".txt", 11, 11, false, false, "1|2|3");

        // Each pair of rules checks one total row against its sub-rows, once for field 2 (Nominal)
        // and once for field 3 (Jumlah Transaksi). The hierarchy is 5000 = 5100 + 5200, 5100 =
        // 5110 + 5120, 5110 = 5111 + 5112, 5200 = 5210 + 5220 and 5210 = 5211 + 5212. For example,
        // a 5110 nominal of 300 and a 5120 nominal of 200 require 5100 to report 500.
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=5100&leftFormula=5100:2:1&rightFormula=5110:2:2+5120:2:5" +
                "&operator=e&form=0015&msgError=Transaksi melalui Jaringan Distribusi Tatap Muka | 1.1 Melibatkan Perpindahan Dana + 1.2 Tidak melibatkan Perpindahan Dana"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=5100&leftFormula=5100:3:1&rightFormula=5110:3:2+5120:3:5" +
                "&operator=e&form=0015&msgError=Transaksi melalui Jaringan Distribusi Tatap Muka | 1.1 Melibatkan Perpindahan Dana + 1.2 Tidak melibatkan Perpindahan Dana"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=5110&leftFormula=5110:2:2&rightFormula=5111:2:3+5112:2:4&operator=e" +
                "&form=0015&msgError=1.1 Melibatkan Perpindahan Dana\t | a. Dana Masuk + b. Dana Keluar"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=5110&leftFormula=5110:3:2&rightFormula=5111:3:3+5112:3:4&operator=e" +
                "&form=0015&msgError=1.1 Melibatkan Perpindahan Dana | a. Dana Masuk + b. Dana Keluar"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=5200&leftFormula=5200:2:6&rightFormula=5210:2:7+5220:2:10&operator=e" +
                "&form=0015&msgError=Transaksi melalui Jaringan Distribusi Nontatap Muka | 2.1 Melibatkan Perpindahan Dana + 2.2 Tidak melibatkan Perpindahan Dana"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=5200&leftFormula=5200:3:6&rightFormula=5210:3:7+5220:3:10&operator=e" +
                "&form=0015&msgError=Transaksi melalui Jaringan Distribusi Nontatap Muka | 2.1 Melibatkan Perpindahan Dana + 2.2 Tidak melibatkan Perpindahan Dana"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=5210&leftFormula=5210:2:7&rightFormula=5211:2:8+5212:2:9&operator=e" +
                "&form=0015&msgError=2.1 Melibatkan Perpindahan Dana | a. Dana Masuk + b. Dana Keluar"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=5210&leftFormula=5210:3:7&rightFormula=5211:3:8+5212:3:9&operator=e" +
                "&form=0015&msgError=2.1 Melibatkan Perpindahan Dana | a. Dana Masuk + b. Dana Keluar"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=5000&leftFormula=5000:2:11&rightFormula=5100:2:1+5200:2:6&operator=e" +
                "&form=0015&msgError=Total Transaksi | Transaksi melalui Jaringan Distribusi Tatap Muka + Transaksi melalui Jaringan Distribusi Nontatap Muka"));
        sf0015.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=5000&leftFormula=5000:3:11&rightFormula=5100:3:1+5200:3:6&operator=e" +
                "&form=0015&msgError=Total Transaksi | Transaksi melalui Jaringan Distribusi Tatap Muka + Transaksi melalui Jaringan Distribusi Nontatap Muka"));

        List fields = sf0015.getFields();

        String flgDetail = "D01";

        fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant(flgDetail)));
        // Sandi carries the pos codes that the segment rules above select by value.
        fields.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R99228RINCIANTRANSAKSITERKAITPENILAIANRISIKOTPPUDANTPPT))
                .confUnique(UniqueType.U));
        // Not required on rows whose Sandi is 3100, 3200, 3300 or 3000, and required on all
        // others. When Jumlah Transaksi (field 3) is 0, Nominal must also be 0.
        fields.add(sf(2, null, "Nominal", sv(RequiredCondition.C, 1, 15, DataType.numeric)
                .confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=3100|3200|3300|3000"))).addFieldValidations(new
                        ColumnConditionValidation("fieldCondition=3&trueConditionValue=0&operator=e&trueValue=0&msgFormula=sama dengan 0")));
        fields.add(sf(3, null, "Jumlah Transaksi", sv(RequiredCondition.M, 1, 7, DataType.numeric)).addFieldValidations(new
                ColumnConditionValidation("fieldCondition=3&trueConditionValue=0&operator=lte&trueValue=0&msgFormula=sama dengan 0")));

        return sf0015;
    }
}
