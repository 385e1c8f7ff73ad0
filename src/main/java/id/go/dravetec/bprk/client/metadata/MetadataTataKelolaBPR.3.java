package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareColumnValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede4;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationTakolBobot;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationV1;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilaiAudit;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeGetCountCall;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the submission formats for the governance forms. Each getter takes its code and name from
 * a fixed index of formCodeTataKelola and formNameTataKelola, so those arrays must keep that
 * order.
 */
public class MetadataTataKelolaBPR {

    public SubmissionFormat getA0100() {
        String segmenFileData = "0|1|2|3";
        String segmenInfo = "selectField=" + segmenFileData;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[20], formNameTataKelola[20], new ArrayList<>(), "50000000", ".txt",
                Integer.valueOf(4), Integer.valueOf(4), segmenFileData, true, false, "TKBPRKA");

        // Row 1003 must equal rows 1001 + 1002 in both count columns (2 and 3), within 0.011, so 4
        // resolved plus 3 in process requires a total of 7.
        sf.addSegmentValidations(new FormulaReaderValidationMede("selectField=2|3&selectPosCode=1003&leftFormula=1003&rightFormula=1001+1002&leftField==2|3&rightField==2|3&rightOtherFormula=&operator=e&maxPrecision="
                        + "0.011" + "&msgError=Total|jumlah permasalahan telah selesai + jumlah permasalahan dalam proses penyelesaian"));

        List fields = sf.getFields();
        // Fields are added in index order. Each index must appear in segmenFileData and matches
        // the selectField numbers in the validations above.
        fields.add(
                sf(Integer.valueOf(0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));

        fields.add(
                sf(Integer.valueOf(1), null, "Kode Komponen", sv(RequiredCondition.M, 4, 4, DataType.numeric).confReference(
                        ReferenceMetadata.R99103RBBPRSandiPermasalahanHukumyangDihadapi)).confUnique(UniqueType.U));

        fields.add(sf(Integer.valueOf(2), null, "Jumlah [Perdata]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));

        fields.add(sf(Integer.valueOf(3), null, "Jumlah [Pidana]",
                sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        return sf;
    }

    public SubmissionFormat getA1100() {
        // The field list is followed by a 12-digit suffix after the ampersand; the other forms
        // here use the same layout with their own suffixes.
        String segmenFileData = "0|1|2|3|4|5|6|7|8|9|10&" + "110100000000";
        String segmenInfo = "selectField=" + segmenFileData;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[21], formNameTataKelola[21], new ArrayList<>(), "50000000", ".txt",
                Integer.valueOf(0), null, segmenFileData, true, false, "TKBPRKA");
        List fields = sf.getFields();
        fields.add(
                sf(Integer.valueOf(0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fields.add(sf(Integer.valueOf(1), null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(ReferenceMetadata.R99104RBBPRTransaksiyangMengandungBenturanKepentingan)));
        fields.add(sf(Integer.valueOf(2), null, "Pihak yang Memiliki | Nama", sv(RequiredCondition.M, 1, 50, DataType.allEnter)));
        fields.add(sf(Integer.valueOf(3), null, "Pihak yang Memiliki | Jabatan", sv(RequiredCondition.M, 1, 50, DataType.allEnter)));
        fields.add(sf(Integer.valueOf(4), null, "Pihak yang Memiliki | NIK", sv(RequiredCondition.M, 1, 25, DataType.NIK)));
        fields.add(sf(Integer.valueOf(5), null, "Pengambil Keputusan | Nama", sv(RequiredCondition.M, 1, 50, DataType.allEnter)));
        fields.add(sf(Integer.valueOf(6), null, "Pengambil Keputusan | Jabatan", sv(RequiredCondition.M, 1, 50, DataType.allEnter)));
        fields.add(sf(Integer.valueOf(7), null, "Pengambil Keputusan | NIK", sv(RequiredCondition.M, 1, 25, DataType.NIK)));
        fields.add(sf(Integer.valueOf(8), null, "Jenis Transaksi", sv(RequiredCondition.M, 1, 100, DataType.allEnter)));
        fields.add(sf(Integer.valueOf(9), null, "Nilai Transaksi (Jutaan Rupiah)", sv(RequiredCondition.M, 1, 5, DataType.numeric)));
        fields.add(sf(Integer.valueOf(10), null, "Keterangan", sv(RequiredCondition.O, 1, 2000, DataType.allEnter)));
        return sf;
    }

    public SubmissionFormat getA1200() {
        String segmenFileData = "0|1|2|3|4|5|6&" + "120100000000";
        String segmenInfo = "selectField=" + segmenFileData;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[22], formNameTataKelola[22], new ArrayList<>(), "50000000", ".txt",
                Integer.valueOf(0), null, segmenFileData, true, false, "TKBPRKA");

        // Jumlah (Rp), field 6, must be greater than zero; the 0 here is a fixed value, not field
        // 0.
        sf.addSegmentValidations(new CompareColumnValidation(
                "&selectField=6" + "&leftFieldFormula=6" + "&rightFieldFormula=0" + "&operator=gt&rightFixValue=true"
                        + "&msgError=Jumlah (Rp) | nol"));

        List fields = sf.getFields();
        fields.add(sf(Integer.valueOf(0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fields.add(sf(Integer.valueOf(1), null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(
                ReferenceMetadata.R99105RBBPRPemberianDanaUntukKegiatanSosialdanKegiatanPolitik)));
        fields.add(sf(Integer.valueOf(2), null, "Tanggal Pelaksanaan", sv(RequiredCondition.M, 8, 8, DataType.date)));
        fields.add(sf(Integer.valueOf(3), null, "Jenis Kegiatan (Sosial/Politik)", sv(RequiredCondition.M, 2, 2, DataType.numeric).confReference(ReferenceMetadata.R99106RBBPRJenisKegiatan)));
        fields.add(sf(Integer.valueOf(4), null, "Penjelasan Kegiatan", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)).confUnique(UniqueType.U));
        fields.add(sf(Integer.valueOf(5), null, "Penerima Dana", sv(RequiredCondition.M, 1, 100, DataType.allEnter)));
        fields.add(sf(Integer.valueOf(6), null, "Jumlah (Rp)", sv(RequiredCondition.M, 1, 11, DataType.numeric)));
        return sf;
    }


    public SubmissionFormat getB0000() {
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[23], formNameTataKelola[23], new ArrayList<>(), "50000000", ".txt", Integer.valueOf(1),
                Integer.valueOf(1), "0|1|2|3|4|5|6|7|8|9|10|11", false, false, "TKBPRKA");

        // Bobot BPR (field 7) is checked against Modal Inti (field 5) on row 130100000000. The
        // message lists the expected letter: Modal Inti below Rp 50 Miliar with Total Aset of Rp
        // 12 Miliar expects B, and Modal Inti of Rp 90 Miliar expects D.
        sf.addSegmentValidations(new FormulaReaderValidationTakolBobot(
                "selectField=7&selectPosCode=130100000000&leftFormula=130100000000&rightFormula=130100000000&leftField=7&rightField=5"
                        + "&rightOtherFormula=&operator=e&maxPrecision=" + "0.011"
                        + "&msgError=Bobot Faktor |\r\nA jika Modal Inti lebih kecil dari Rp 50 Miliar dan Total Aset lebih kecil dari Rp 10 Miliar\r\nB jika Modal Inti lebih kecil dari Rp 50 Miliar dan Total Aset lebih besar atau sama dengan Rp 10 Miliar\r\n"
                        + "C jika Modal Inti lebih besar atau sama dengan Rp 50 Miliar dan Modal Inti lebih Kecil dari Rp 80 Miliar\r\nD jika Modal Inti lebih besar atau sama dengan Rp 80 Miliar"));
        // Total Aset BPR, field 6, must be greater than zero.
        sf.addSegmentValidations(new CompareColumnValidation(
                "&selectField=6" + "&leftFieldFormula=6" + "&rightFieldFormula=0" + "&operator=gt&rightFixValue=true"
                        + "&msgError=Total Aset BPR | nol"));
        // Checks Bobot BPR, field 7, on row 130100000000 against the audit value.
        sf.addSegmentValidations(new MedeCheckNilaiAudit("selectField=7&selectPosCode=" + "130100000000"));
        // Nilai Komposit (field 9) must equal field 7 of row 1200 in form B0001, so the column and
        // row numbers of B0001 must stay in step with this rule.
        sf.addSegmentValidations(new FormulaReaderValidationV1(
                "selectField=9&selectPosCode=130100000000&leftFormula=130100000000&rightFormula=1200&leftField=9"
                        + "&rightField=7&leftForm=" + "B0000"
                        + "&rightForm=" + "B0001" + "&operator=e&msgError=Nilai Komposit | "
                        + "Merujuk pada Kolom Total Penilaian Faktor pada baris  Nilai Komposit di form B.00.01"));
        // Peringkat Komposit (field 10) must equal field 7 of row 1300 in form B0001, the same
        // cross-form link as for Nilai Komposit.
        sf.addSegmentValidations(new FormulaReaderValidationV1(
                "selectField=10&selectPosCode=130100000000&leftFormula=130100000000&rightFormula=1300&leftField=10"
                        + "&rightField=7&leftForm=" + "B0000"
                        + "&rightForm=" + "B0001" + "&operator=e&msgError=Peringkat Komposit | "
                        + "Merujuk pada Kolom Total Penilaian Faktor pada baris Peringkat Komposit di form B.00.01"));
        List fields = sf.getFields();
        fields.add(
                sf(Integer.valueOf(0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Each component code may appear only once, so the cross-form lookups on row 130100000000
        // find a single row.
        fields.add(
                sf(Integer.valueOf(1), null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(
                        ReferenceMetadata.R99184RBBPRKesimpulanUmumHasilPenilaianPenerapanTataKelolaBPR)).confUnique(UniqueType.U));
        fields.add(sf(Integer.valueOf(2), null, "Posisi Laporan", sv(RequiredCondition.M, 8, 8, DataType.date)));
        fields.add(sf(Integer.valueOf(3), null, "Alamat", sv(RequiredCondition.M, 1, 150, DataType.all)));
        fields.add(sf(Integer.valueOf(4), null, "Nomor Telepon", sv(RequiredCondition.M, 1, 15, DataType.telp)));
        fields.add(sf(Integer.valueOf(5), null, "Modal Inti BPR", sv(RequiredCondition.M, 1, 14, DataType.numeric)));
        fields.add(sf(Integer.valueOf(6), null, "Total Aset BPR", sv(RequiredCondition.M, 1, 14, DataType.numeric)));
        fields.add(sf(Integer.valueOf(7), null, "Bobot BPR", sv(RequiredCondition.M, 1, 1, DataType.alfa)));
        fields.add(sf(Integer.valueOf(8), null, "Status Audit Ekstern", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R99224SandiAuditEktern)));


        // An exact length of 3 fits one digit, a dot and one decimal, such as 2.5.
        fields.add(sf(Integer.valueOf(9), null, "Nilai Komposit", sv(RequiredCondition.M, 3, 3, DataType.numericDot1Digit)));
        fields.add(sf(Integer.valueOf(10), null, "Peringkat Komposit", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R99225Sandiperingkatkomposit)));
        fields.add(sf(Integer.valueOf(11), null, "Analisis", sv(RequiredCondition.M, 1, 2000, DataType.allEnter)));
        return sf;
    }

    public SubmissionFormat getA0820() {
        String segmenFileData = "0|1|2|3|4|5&" + "082010000000";
        String segmenInfo = "selectField=" + segmenFileData;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[18], formNameTataKelola[18], new ArrayList<>(), "50000000", ".txt",
                Integer.valueOf(0), null, segmenFileData, true, false, "TKBPRKA");

        // The number of detail rows must equal the count in form A0120, because each row here is
        // keyed by an NIK taken from that form.
        sf.addSegmentValidations(new MedeGetCountCall(
                "&selectField=1" + "&form=A0120" + "&msgError=Jumlah baris detail wajib sama dengan form A.01.20"));
        // With rightFixValue=true, 100 is compared as a value, not as a column. Field length 6
        // fits the largest allowed text, "100.00".
        sf.addSegmentValidations(new CompareColumnValidation(
                "&selectField=5"
                        + "&leftFieldFormula=5" + "&rightFieldFormula=100" + "&operator=lte&rightFixValue=true"
                        + "&msgError=Tingkat Kehadiran (dalam %) | 100.00"));
        // Tingkat Kehadiran may not exceed ((field 3 + field 4) / row count of form A.08.10) *
        // 100, as the message states; for example 9 physical plus 1 teleconference attendance
        // against 12 rows in A.08.10 allows at most 83.33.
        sf.addSegmentValidations(new FormulaReaderValidationMede4(
                "&selectField=5&selectPos=" + "082010000000"
                        + "&leftFieldFormula=5&rightFieldFormula=3&rightFieldFormula2=4"
                        + "&operator=lte&rightFixValue=true"
                        + "&msgError=Tingkat Kehadiran (%)| " + "((Kolom II + Kolom III)/Jumlah Baris pada Form A.08.10) * 100 ) "));


        List fields = sf.getFields();
        fields.add(sf(Integer.valueOf(0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        fields.add(sf(Integer.valueOf(1), null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(ReferenceMetadata.R99099RBBPRKehadiranAnggotaDewanKomisaris)));
        // The NIK must match an NIK in column II of form A.01.20, and may appear only once, giving
        // one attendance row per person.
        fields.add(sf(Integer.valueOf(2), null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.NIK)).confRelationTo("kolom II NIK form A.01.20").confUnique(UniqueType.U));
        fields.add(sf(Integer.valueOf(3), null, "Frekuensi Kehadiran [Fisik]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        fields.add(sf(Integer.valueOf(4), null, "Frekuensi Kehadiran [Telekonferensi]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        fields.add(sf(Integer.valueOf(5), null, "Tingkat Kehadiran (dalam %)", sv(RequiredCondition.M, 1, 6, DataType.numericDot)));
        return sf;
    }

    public SubmissionFormat getA0900() {
        String segmenFileData = "0|1|2|3|4|5|6|7|8|9";
        String segmenInfo = "selectField=" + segmenFileData;
        SubmissionFormat sf = new SubmissionFormat(formCodeTataKelola[19], formNameTataKelola[19], new ArrayList<>(), "50000000", ".txt",
                Integer.valueOf(6), Integer.valueOf(6), segmenFileData, true, false, "TKBPRKA");

        List fields = sf.getFields();
        fields.add(sf(Integer.valueOf(0), null, "FLAG DETAIL", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // The 3-digit codes include 911 and 920, which relax the previous-year columns below. Each
        // code is allowed once.
        fields.add(sf(Integer.valueOf(1), null, "Kode Komponen", sv(RequiredCondition.M, 3, 3, DataType.numeric).confReference(
                ReferenceMetadata.R99101RBBPRSandiJumlahPenyimpanganInternalFraud)).confUnique(UniqueType.U));
        // Field 2 follows condition N when Kode Komponen (field 1) is 911 or 920, and otherwise M.
        // The same condition string is repeated for fields 4, 6 and 8, so all four must change
        // together.
        fields.add(sf(Integer.valueOf(2), null, "Anggota Direksi [Tahun Sebelumnya]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confConditionalRequired(
                new ExistValueConditional(
                        "trueCondition=N" + "&falseCondition=M" + "&fieldNumber=1" + "&trueValue=911|920" + "&operator=e"))));
        fields.add(sf(Integer.valueOf(3), null, "Anggota Direksi [Tahun Laporan]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        fields.add(sf(Integer.valueOf(4), null, "Anggota Dewan Komisaris [Tahun Sebelumnya]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confConditionalRequired(
                new ExistValueConditional(
                        "trueCondition=N" + "&falseCondition=M" + "&fieldNumber=1" + "&trueValue=911|920" + "&operator=e"))));
        fields.add(sf(Integer.valueOf(5), null, "Anggota Dewan Komisaris [Tahun Laporan]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        fields.add(sf(Integer.valueOf(6), null, "Pegawai Tetap[Tahun Sebelumnya]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confConditionalRequired(
                new ExistValueConditional(
                        "trueCondition=N" + "&falseCondition=M" + "&fieldNumber=1" + "&trueValue=911|920" + "&operator=e"))));
        fields.add(sf(Integer.valueOf(7), null, "Pegawai Tetap [Tahun Laporan]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        fields.add(sf(Integer.valueOf(8), null, "Pegawai Tidak Tetap [Tahun Sebelumnya]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confConditionalRequired(
                new ExistValueConditional(
                        "trueCondition=N" + "&falseCondition=M" + "&fieldNumber=1" + "&trueValue=911|920" + "&operator=e"))));
        fields.add(sf(Integer.valueOf(9), null, "Pegawai Tidak Tetap[Tahun Laporan]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
        return sf;
    }
}
