package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DateMatrixSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.SinglePositionValidation;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

// Builds the submission formats for the LBBPRK report, with their segment validations and field definitions.
public class MetadataLBBPRK {
  /**
   * Shared by both formats, so each format is tied to the same report code.
   */
  private static String reportCode = "LBBPRK";

  public SubmissionFormat getLBBPRK0002() {
    // Index 2 of the code and name arrays pairs with the 0002 suffix; getLBBPRK0003 uses index 3.
    SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[2], formNameLBBPRK[2],
        reportCode, new ArrayList(), ".txt", 0, null);

    // Field numbers here and in the query strings below are the first argument of sf, so
    // renumbering or reordering fields must update every reference.
    submissionFormat.addSegmentValidations(new DateMatrixSegmentValidation(5+"|"+ Comparation.na+"|"+ Comparation.lte+"|"+6));//2 tanggal dapat sama tapi ga boleh terbalik
    // Both checks read field 4 (Jabatan); the msgError text is the label shown when the check
    // fails.
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=4&singleValue=110&msgError=Direktur Utama"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=4&singleValue=210&msgError=Komisaris Utama"));

    // Fields 17 to 19 are the committee memberships, each checked for the value 01 under the label
    // Ketua.
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=17&singleValue=01&msgError=Ketua"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=18&singleValue=01&msgError=Ketua"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=19&singleValue=01&msgError=Ketua"));

    List fields = submissionFormat.getFields();

    // Every detail row must start with the literal D01, exactly 3 characters.
    fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric)
        .confConstant("D01")));

    fields.add(sf(1, null, "Nama", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric)
        .confRegex(SimpleValidation.patternNamePerson.c())));

    fields.add(sf(2, null, "Alamat", sv(RequiredCondition.M, 1, 150, DataType.alfaNumeric)
        .confRegex(SimpleValidation.patternLJKAddress.c())));

    // confUnique is applied to the field built by sf rather than to the validation from sv, unlike
    // the other conf calls.
    fields.add(sf(3, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric))
        .confUnique(UniqueType.U));

    // Exactly 3 characters, matched against the R1029 reference table; the values in fields 17 to
    // 25 conditions and in the position checks above come from this field.
    fields.add(sf(4, null, "Jabatan", sv(RequiredCondition.M, 3, 3, DataType.refTable)
        .confReference(ReferenceMetadata.R1029JabatanPengurus)));

    // Dates are fixed at 8 characters; fields 5 and 6 are also compared by the date matrix check
    // above.
    fields.add(sf(5, null, "Tanggal Mulai Menjabat", sv(RequiredCondition.M, 8, 8, DataType.date)));
    fields.add(sf(6, null, "Tanggal Selesai Menjabat", sv(RequiredCondition.M, 8, 8, DataType.date)));

    fields.add(sf(7, null, "Surat Persetujuan Otoritas ~ No. SK", sv(RequiredCondition.M, 1, 20,
        DataType.alfaNumeric).confRegex(SimpleValidation.patternSKNumber.c())));
    fields.add(sf(8, null, "Surat Persetujuan Otoritas ~ Tanggal SK", sv(RequiredCondition.M, 8, 8,
        DataType.date)));

    fields.add(sf(9, null, "Memiliki Sertifikat Kompetensi Kerja yang Berlaku", sv
        (RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R9202YT)));
    // Mandatory when field 9 holds 1, otherwise must be empty (N); a row with field 9 other than 1
    // and a date filled in is rejected.
    fields.add(sf(10, null, "Tanggal Berakhir Masa Berlakunya Sertifikat Kompetensi Kerja", sv(
        RequiredCondition.C, 8, 8, DataType.date).confConditionalRequired(new ExistValueConditional("trueCondition=M" +
        "&falseCondition=N&fieldNumber=9&trueValue=1"))));

    fields.add(sf(11, null, "Pendidikan Formal ~ Pendidikan Terakhir", sv(RequiredCondition.M, 2,
        2, DataType.refTable).confReference(ReferenceMetadata.R1030PendidikanFormal)));
    fields.add(sf(12, null, "Pendidikan Formal ~ Tanggal Kelulusan", sv(RequiredCondition.M, 8,
        8, DataType.date)));
    fields.add(sf(13, null, "Pendidikan Formal ~ Nama Lembaga", sv(RequiredCondition.M, 1, 50,
        DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())));

    fields.add(sf(14, null, "Pendidikan Non Formal ~ Jenis Pelatihan Terakhir", sv(RequiredCondition.M,
        1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())));
    fields.add(sf(15, null, "Pendidikan Non Formal ~ Tanggal Pelatihan", sv(RequiredCondition.M,
        8, 8, DataType.date)));
    fields.add(sf(16, null, "Pendidikan Non Formal ~ Lembaga Penyelenggara", sv(RequiredCondition.M,
        1, 50,DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())));

    // Fields 17 to 19 and 22 become mandatory only when field 4 is 210 or 220, and must be empty
    // for any other Jabatan.
    fields.add(sf(17, null, "Keanggotaan Komite ~ Komite Audit", sv(
        RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)
        .confConditionalRequired(new ExistValueConditional("trueCondition=M" +
        "&falseCondition=N&fieldNumber=4&trueValue=210|220"))));
    fields.add(sf(18, null, "Keanggotaan Komite ~ Komite Pemantau Risiko", sv(
        RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)
        .confConditionalRequired(new ExistValueConditional("trueCondition=M" +
            "&falseCondition=N&fieldNumber=4&trueValue=210|220"))));
    fields.add(sf(19, null, "Keanggotaan Komite ~ Komite Remunerasi dan Nominasi", sv(
        RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)
        .confConditionalRequired(new ExistValueConditional("trueCondition=M" +
            "&falseCondition=N&fieldNumber=4&trueValue=210|220"))));
    // Fields 20, 21 and 25 use the other group, 110 or 120 in field 4; the pipe in trueValue
    // separates accepted values.
    fields.add(sf(20, null, "Keanggotaan Komite ~ Komite Manajemen Risiko", sv(
        RequiredCondition.C, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)
        .confConditionalRequired(new ExistValueConditional("trueCondition=M" +
            "&falseCondition=N&fieldNumber=4&trueValue=110|120"))));

    fields.add(sf(21, null, "Membawahkan Fungsi Kepatuhan (Ya/Tidak)", sv(
        RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R9202YT)
        .confConditionalRequired(new ExistValueConditional("trueCondition=M" +
            "&falseCondition=N&fieldNumber=4&trueValue=110|120"))));
    fields.add(sf(22, null, "Komisaris Independen (Ya/Tidak)", sv(
        RequiredCondition.C, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R9202YT)
        .confConditionalRequired(new ExistValueConditional("trueCondition=M" +
            "&falseCondition=N&fieldNumber=4&trueValue=210|220"))));

    fields.add(sf(23, null, "Keterangan Terkait Kepengurusan", sv(
        RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1051KetKepengurusan)));
    // Mandatory only when field 23 is 3; free text of any character type up to 100 characters.
    fields.add(sf(24, null, "Alasan Perubahan Jabatan", sv(
        RequiredCondition.C, 1, 100, DataType.all).confConditionalRequired(new ExistValueConditional("trueCondition=M" +
        "&falseCondition=N&fieldNumber=23&trueValue=3"))));
    fields.add(sf(25, null, "Keterangan Jabatan", sv(
        RequiredCondition.C, 1, 50, DataType.all).confConditionalRequired(new ExistValueConditional("trueCondition=M" +
        "&falseCondition=N&fieldNumber=4&trueValue=110|120"))));

    return submissionFormat;
  }

  public SubmissionFormat getLBBPRK0003() {
    SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[3], formNameLBBPRK[3],
        reportCode, new ArrayList(), ".txt", 0, null);

    // Fields 4 to 7 each carry a check for 01 with the Kepala Satuan Kerja label.
    submissionFormat.addSegmentValidations(new SinglePositionValidation(
        "&selectField=4&singleValue=01&msgError=Kepala Satuan Kerja"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=5&singleValue=01&msgError=Kepala Satuan Kerja"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=6&singleValue=01&msgError=Kepala Satuan Kerja"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=7&singleValue=01&msgError=Kepala Satuan Kerja"));

    //jabatan wajib ketua ada di salah satu field
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=12&singleValue=01&msgError=Ketua"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=13&singleValue=01&msgError=Ketua"));
    submissionFormat.addSegmentValidations(new SinglePositionValidation("&selectField=14&singleValue=01&msgError=Ketua"));

    List fields = submissionFormat.getFields();

    fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric)
        .confConstant("D01")));

    fields.add(sf(1, null, "Nama Pejabat Eksekutif", sv(RequiredCondition.M, 1, 50,
        DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())));

    fields.add(sf(2, null, "Alamat", sv(RequiredCondition.M, 1, 150, DataType.alfaNumeric)
        .confRegex(SimpleValidation.patternLJKAddress.c())));

    // Same uniqueness setting on NIK as in getLBBPRK0002, again applied to the field from sf.
    fields.add(sf(3, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric))
        .confUnique(UniqueType.U));

    // Fields 4 to 8 are all mandatory 2-character codes from the same R1033 table, so each row
    // fills every unit column.
    fields.add(sf(4, null, "Jabatan ~ Kepatuhan", sv(RequiredCondition.M, 2, 2,
        DataType.refTable).confReference(ReferenceMetadata.R1033JabatanOrgan)));
    fields.add(sf(5, null, "Jabatan ~ Manajemen Risiko", sv(RequiredCondition.M, 2, 2,
        DataType.refTable).confReference(ReferenceMetadata.R1033JabatanOrgan)));
    fields.add(sf(6, null, "Jabatan ~ Audit Intern", sv(RequiredCondition.M, 2, 2,
        DataType.refTable).confReference(ReferenceMetadata.R1033JabatanOrgan)));
    fields.add(sf(7, null, "Jabatan ~ APU dan PPT", sv(RequiredCondition.M, 2, 2,
        DataType.refTable).confReference(ReferenceMetadata.R1033JabatanOrgan)));
    fields.add(sf(8, null, "Jabatan ~ Lainnya", sv(RequiredCondition.M, 2, 2,
        DataType.refTable).confReference(ReferenceMetadata.R1033JabatanOrgan)));

    fields.add(sf(9, null, "Tanggal Mulai Menjabat", sv(RequiredCondition.M, 8, 8, DataType.date)));

    fields.add(sf(10, null, "Surat Pengangkatan ~ No.", sv(RequiredCondition.M, 1, 30,
        DataType.alfaNumeric).confRegex(SimpleValidation.patternSKNumber.c())));
    fields.add(sf(11, null, "Surat Pengangkatan ~ Tanggal", sv(RequiredCondition.M, 8, 8,
        DataType.date)));

    // Unlike in getLBBPRK0002, these committee fields are always mandatory with no dependency on
    // Jabatan.
    fields.add(sf(12, null, "Keanggotaan Komite ~ Komite Audit", sv(
        RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
    fields.add(sf(13, null, "Keanggotaan Komite ~ Komite Pemantau Risiko", sv(
        RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
    fields.add(sf(14, null, "Keanggotaan Komite ~ Komite Remunerasi dan Nominasi", sv(
        RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
    fields.add(sf(15, null, "Keanggotaan Komite ~ Komite Manajemen Risiko", sv(
        RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1031KeanggotaanKomite)));

    fields.add(sf(16, null, "Keterangan Terkait Pejabat Eksekutif", sv(
        RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1052KetOrganPelaksana)));

    return submissionFormat;
  }

}
