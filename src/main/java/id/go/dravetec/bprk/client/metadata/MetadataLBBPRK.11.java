package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditionalOtherForm;
import id.go.dravetec.bprk.client.model.config.validation.field.ColumnConditionValidation;
import id.go.dravetec.bprk.client.model.config.validation.field.MinMaxFieldValidation;
import id.go.dravetec.bprk.client.model.config.validation.field.OfficeCodeChecker;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareColumnValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DateMatrixSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ExistConditionalWithPeriod;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the submission layout and validation rules for the LBBPRK report. Field numbers inside
 * rule strings refer to the first argument of sf.
 */
public class MetadataLBBPRK {

    private static String reportCode = "LBBPRK";
    private String LJKCode;

    public SubmissionFormat getLBBPRK0600(){

        // The same index, 20, picks both the form code and the form name, so the two arrays must
        // stay aligned.
        SubmissionFormat lbRKLB05001 = new SubmissionFormat(formCodeLBBPRK[20],formNameLBBPRK[20],reportCode, new ArrayList<>(),".txt",0,null,true, false,"16|36|37|38|39|40|42|43|44|45");
        // Date rules are separated by newlines and refer to fields 13, 14, 15 and 17. Maturity
        // must be after start, first principal instalment must fall between them, and default
        // start must not be before start.
        lbRKLB05001.addSegmentValidations(new DateMatrixSegmentValidation("14|"+ Comparation.na+"|"+Comparation.gt+"|13"+
                "\n13|"+Comparation.lte+
                "\n15|"+Comparation.na+"|"+Comparation.gte+"|13"+
                "\n15|"+Comparation.na+"|"+Comparation.lte+"|14"+
                "\n17|"+Comparation.na+"|"+Comparation.gte+"|13"));
        // LJKCode is joined into the rule text when this method runs, so it must be set before the
        // call. Sandi Bank must differ from it.
        lbRKLB05001.addSegmentValidations(new CompareColumnValidation("&selectField=23&leftFieldFormula=23&rightFieldFormula="+LJKCode+"&operator=ne&msgError=Sandi Bank|Sandi LJK Pelapor"));
        // Fields 33, 20, 35 and 36 are each capped by Plafon Awal (field 34), which line 87 keeps
        // non-zero.
        lbRKLB05001.addSegmentValidations(new CompareColumnValidation("&selectField=33&leftFieldFormula=33&rightFieldFormula=34&operator=lte&msgError=Kelonggaran tarik|Plafon ~ Awal"));
        lbRKLB05001.addSegmentValidations(new CompareColumnValidation("&selectField=20&leftFieldFormula=20&rightFieldFormula=34&operator=lte&msgError=Nominal Tunggakan Pokok|Plafon ~ Awal"));
        lbRKLB05001.addSegmentValidations(new CompareColumnValidation("&selectField=35&leftFieldFormula=35&rightFieldFormula=34&operator=lte&msgError=Plafon ~ Efektif|Plafon ~ Awal"));
        lbRKLB05001.addSegmentValidations(new CompareColumnValidation("&selectField=36&leftFieldFormula=36&rightFieldFormula=34&operator=lte&msgError=Baki Debet|Plafon ~ Awal"));
        // Net balance must equal 36 - 37 + 38 - 39 - 40. For example, 1000 - 50 + 20 - 30 - 40 =
        // 900. Field 40 can be left out (see line 93).
        lbRKLB05001.addSegmentValidations(new CompareColumnValidation("&selectField=41&leftFieldFormula=41&rightFieldFormula=36-(37)+38-(39)-(40)&operator=e&msgError=Baki Debet Neto|Baki Debet - Provisi Belum Diamortisasi + Biaya Transkasi Belum Diamortisasi - Pendapatan Bunga Ditangguhkan Dalam Rangka Restrukturisasi - Cadangan Kerugian Restrukturisasi"));
        // The four field 44 rules share one period and branch on quality (field 16) and
        // restructuring status (field 7). Change their period bounds together.
        lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=44&startPeriod=20200430&endPeriode=20220331&fieldCondition1st=16&conditionValue1st=1|2&fieldCondition2nd=7&conditionValue2nd=20|21|22&requiredConditionIN=OC&OptionalConditionField=45"));
        lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=44&startPeriod=20200430&endPeriode=20220331&fieldCondition1st=16&conditionValue1st=1|2&fieldCondition2nd=7&conditionValue2nd=10&requiredConditionIN=M"));
        lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=44&startPeriod=20200430&endPeriode=20220331&fieldCondition1st=16&conditionValue1st=1|2&requiredConditionOUT=M"));
        lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=44&startPeriod=20200430&endPeriode=20220331&fieldCondition1st=16&conditionValue1st=3|4|5&requiredConditionIN=N&requiredConditionOUT=N"));
        // Field 45 uses a longer period than field 44. Its three rules must keep identical bounds
        // with each other.
        lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=45&startPeriod=20200430&endPeriode=20240331&fieldCondition1st=16&conditionValue1st=1|2&fieldCondition2nd=7&conditionValue2nd=10&requiredConditionIN=N"));
        lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=45&startPeriod=20200430&endPeriode=20240331&fieldCondition1st=16&conditionValue1st=1|2&requiredConditionOUT=N"));
                lbRKLB05001.addSegmentValidations(new ExistConditionalWithPeriod("selectField=45&startPeriod=20200430&endPeriode=20240331&fieldCondition1st=16&conditionValue1st=3|4|5&requiredConditionIN=M&requiredConditionOUT=M"));
        // Each field's position in this list must match its sf index, because rules elsewhere
        // address fields by that number.
        List submissionFields = lbRKLB05001.getFields();
        // Field 0 is fixed to D01. The rules on fields 22 and 29 key on this value.
        submissionFields.add(sf(0,null,"Flag Detail",sv(RequiredCondition.M,3,3,DataType.alfaNumeric).confConstant("D01")));
        submissionFields.add(sf(1,null,"Sandi Kantor",sv(RequiredCondition.M,3,3,DataType.numeric)).addFieldValidations(new OfficeCodeChecker()));
        submissionFields.add(sf(2,null,"ID Pihak Lawan",sv(RequiredCondition.M,1,20,DataType.alfaNumeric)));
        submissionFields.add(sf(3,null,"No. Identitas",sv(RequiredCondition.M,1,25,DataType.alfaNumeric)));
        // Not filled when field 9 is 11 or 12. Optional otherwise.
        submissionFields.add(sf(4,null,"Kode Kelompok Kredit",sv(RequiredCondition.C,1,15,DataType.alfaNumeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=O&fieldNumber=9&trueValue=11|12"))));
        // The account number must be unique within the submission.
        submissionFields.add(sf(5,null,"No. Rekening",sv(RequiredCondition.M,1,25,DataType.alfaNumeric)).confUnique(UniqueType.U));
        submissionFields.add(sf(6,null,"Jenis",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1013JenisKredit)));
        submissionFields.add(sf(7,null,"Status Restrukturisasi",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1014StatusRestrukturisasi)));
        submissionFields.add(sf(8,null,"Jenis Penggunaan",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1015JenisPenggunaan)));
        submissionFields.add(sf(9,null,"Hubungan dengan Bank",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1016KeterkaitanKredit)));
        submissionFields.add(sf(10,null,"Sumber Dana Pelunasan",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1017SumberDanaPelunasan)));
        submissionFields.add(sf(11,null,"Periode Pembayaran ~ Pokok",sv(RequiredCondition.M,1,1,DataType.refTable).confReference(ReferenceMetadata.R1018PeriodePembayaran)));
        submissionFields.add(sf(12,null,"Periode Pembayaran ~ Bunga",sv(RequiredCondition.M,1,1,DataType.refTable).confReference(ReferenceMetadata.R1018PeriodePembayaran)));
        submissionFields.add(sf(13,null,"Jangka Waktu ~ Tanggal Mulai",sv(RequiredCondition.M,8,8,DataType.date)));
        submissionFields.add(sf(14,null,"Jangka Waktu ~ Tanggal Jatuh Tempo",sv(RequiredCondition.M,8,8,DataType.date)));
        // Not filled when field 11 is 7 or 8. Mandatory otherwise.
        submissionFields.add(sf(15,null,"Angsuran Pokok Pertama",sv(RequiredCondition.C,8,8,DataType.date).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=11&trueValue=7|8"))));
        submissionFields.add(sf(16,null,"Kualitas",sv(RequiredCondition.M,1,1,DataType.refTable).confReference(ReferenceMetadata.R1019Kualitas)));
        // Mandatory only when quality (field 16) is 5. Must be empty otherwise.
        submissionFields.add(sf(17,null,"Tanggal Mulai Macet",sv(RequiredCondition.C,8,8,DataType.date).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=16&trueValue=5"))));
        submissionFields.add(sf(18,null,"Jumlah Hari ~ Pokok",sv(RequiredCondition.M,1,4,DataType.numeric)));
        submissionFields.add(sf(19,null,"Jumlah Hari ~ Bunga",sv(RequiredCondition.M,1,4,DataType.numeric)));
        submissionFields.add(sf(20,null,"Nominal Tunggakan ~ Pokok",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(21,null,"Nominal Tunggakan ~ Bunga",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(22,null,"Jenis Debitur",sv(RequiredCondition.M,3,3,DataType.refTable).confReference(ReferenceMetadata.R1036SandiPihakLawan)).addFieldValidations(new ColumnConditionValidation("fieldCondition=0&trueConditionValue=D01&operator=ne&trueValue=001|880|890|000&msgFormula=selain sandi 001 / 880 / 890 / 000")));
        // Mandatory only for debtor types 600, 601, 700 and 901 in field 22. Type 600 gets an
        // extra length and prefix check.
        submissionFields.add(sf(23,null,"Sandi Bank",sv(RequiredCondition.C,1,6,DataType.refTable).confReference(ReferenceMetadata.R1034SandiBank).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=22&trueValue=600|601|700|901"))).addFieldValidations(new ColumnConditionValidation("fieldCondition=22&trueConditionValue=600&operator=e&lengthTrueValue=6&subTrueValue=60&msgFormula=diisi dengan Sandi BPR")));
        // Field 8 splits the sector codes. Values 10 and 20 exclude the full list. Values 31/32,
        // 35 and 39 each allow one subset, and together those three subsets equal that list, so
        // edit all four rules together.
        submissionFields.add(sf(24,null,"Sektor Ekonomi",sv(RequiredCondition.M,1,6,DataType.refTable).confReference(ReferenceMetadata.R1037SandiSektorEkonomi)).addFieldValidations(new ColumnConditionValidation("fieldCondition=8&trueConditionValue=10|20&operator=ne&trueValue=001110|001120|001130|001210|001220|001230|001300|002100|002200|002300|002900|003100|003200|003300|003900|004120|004130|004140|004150|004160|004170|004180|004190|004900|009000&msgFormula=diisi selain sandi 001110 s/d 009000"))
                                                                                                             .addFieldValidations(new ColumnConditionValidation("fieldCondition=8&trueConditionValue=31|32&operator=e&trueValue=001110|001120|001130|001210|001220|001230|001300&msgFormula=diisi sandi 001110 s/d 001300"))
                                                                                                             .addFieldValidations(new ColumnConditionValidation("fieldCondition=8&trueConditionValue=35&operator=e&trueValue=002100|002200|002300|002900&msgFormula=diisi sandi 002100 s/d 002900"))
                                                                                                             .addFieldValidations(new ColumnConditionValidation("fieldCondition=8&trueConditionValue=39&operator=e&trueValue=003100|003200|003300|003900|004120|004130|004140|004150|004160|004170|004180|004190|004900|009000&msgFormula=diisi sandi 003100 s/d 009000")));
        submissionFields.add(sf(25,null,"Kategori Usaha",sv(RequiredCondition.M,1,1,DataType.refTable).confReference(ReferenceMetadata.R1020KategoriUsaha)));
        submissionFields.add(sf(26,null,"Lokasi Penggunaan",sv(RequiredCondition.M,4,4,DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));
        // The rate is held as alphanumeric, so only the numeric-dot pattern limits its content to
        // 6 characters.
        submissionFields.add(sf(27,null,"Suku Bunga ~ Persentase",sv(RequiredCondition.M,1,6,DataType.alfaNumeric).confRegex(SimpleValidation.patternNumericDot.c())));
        submissionFields.add(sf(28,null,"Suku Bunga ~ Cara Perhitungan",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1021CaraPerhitunganSukuBunga)));
        // Debtor type 874 in field 22 forces guarantor group 880.
        submissionFields.add(sf(29,null,"Penjamin ~ Golongan Penjamin",sv(RequiredCondition.M,3,3,DataType.refTable).confReference(ReferenceMetadata.R1036SandiPihakLawan)).addFieldValidations(new ColumnConditionValidation("fieldCondition=22&trueConditionValue=874&operator=e&trueValue=880&msgFormula=diisi sandi 880")).addFieldValidations(new ColumnConditionValidation("fieldCondition=0&trueConditionValue=D01&operator=ne&trueValue=001&msgFormula=diisi selain sandi 001")));
        // Not filled when field 29 is 000. Otherwise it must be non-zero and at most 100, with 100
        // allowed.
        submissionFields.add(sf(30,null,"Penjamin ~ Bagian yang Dijamin",sv(RequiredCondition.C,1,6,DataType.numeric).confRegex(SimpleValidation.patternNumericDotNotZero.c()).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=29&trueValue=000"))).addFieldValidations(new MinMaxFieldValidation("maxValue=100&maxEqual=true")));
        submissionFields.add(sf(31,null,"Nilai Agunan yang Diperhitungkan untuk PPAP ~ Likuid",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(32,null,"Nilai Agunan yang Diperhitungkan untuk PPAP ~ Non Likuid",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(33,null,"Kelonggaran tarik",sv(RequiredCondition.M,1,15,DataType.numeric)));
        // Must be non-zero because it is the upper bound in the comparisons at lines 37 to 40.
        submissionFields.add(sf(34,null,"Plafon ~ Awal",sv(RequiredCondition.M,1,15,DataType.numeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
        submissionFields.add(sf(35,null,"Plafon ~ Efektif",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(36,null,"Baki Debet",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(37,null,"Provisi Belum Diamortisasi",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(38,null,"Biaya Transkasi Belum Diamortisasi",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(39,null,"Pendapatan Bunga Ditangguhkan Dalam Rangka Restrukturisasi",sv(RequiredCondition.M,1,15,DataType.numeric)));
        // Not filled when restructuring status (field 7) is 10. Mandatory otherwise. Field 43
        // follows the same rule.
        submissionFields.add(sf(40,null,"Cadangan Kerugian Restrukturisasi",sv(RequiredCondition.C,1,15,DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=7&trueValue=10"))));
        // Negative values are allowed here, unlike the other amounts.
        submissionFields.add(sf(41,null,"Baki Debet Neto",sv(RequiredCondition.M,1,15,DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif)));
        submissionFields.add(sf(42,null,"CKPN ~ Yang Telah Dibentuk",sv(RequiredCondition.M,1,15,DataType.numeric)));
        submissionFields.add(sf(43,null,"CKPN ~ Kelebihan CKPN Dalam Rangka Restrukturisasi",sv(RequiredCondition.C,1,15,DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=7&trueValue=10"))));
        // Marked optional, but the period rules at lines 42 to 48 decide whether fields 44 and 45
        // must or must not be filled.
        submissionFields.add(sf(44,null,"Pendapatan Bunga Yang Akan Diterima",sv(RequiredCondition.O,1,15,DataType.numeric)));
        submissionFields.add(sf(45,null,"Pendapatan Bunga Dalam Penyelesaian",sv(RequiredCondition.O,1,15,DataType.numeric)));
        submissionFields.add(sf(46,null,"Status BMPK",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1038StatusBMPK)));
        submissionFields.add(sf(47,null,"Sifat Kredit",sv(RequiredCondition.M,1,1,DataType.refTable).confReference(ReferenceMetadata.R1064SifatPiutang)));
        submissionFields.add(sf(48,null,"Kredit Program Pemerintah",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1065JenisKreditProgram)));
        submissionFields.add(sf(49,null,"Sektor Kredit Usaha Rakyat",sv(RequiredCondition.M,2,2,DataType.refTable).confReference(ReferenceMetadata.R1066SektorKreditUsahaRakyat)));
        submissionFields.add(sf(50,null,"Tanggal Akad Awal",sv(RequiredCondition.M,8,8,DataType.date)));
        submissionFields.add(sf(51,null,"Tanggal Akad Akhir",sv(RequiredCondition.M,8,8,DataType.date)));
        // Mandatory only when Jenis (field 6) is 05.
        submissionFields.add(sf(52,null,"Sandi LPBBTI",sv(RequiredCondition.C,1,15,DataType.refTable).confReference(ReferenceMetadata.R1067SandiFintechP2PL).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=6&trueValue=05"))));
        // Fields 53 to 56 depend on field 23 of form 0000 equalling 1. Keep their four conditions
        // identical.
        submissionFields.add(sf(53,null,"Cadangan Kerugian Penurunan Nilai Aset Baik",sv(RequiredCondition.C,1,15,DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        submissionFields.add(sf(54,null,"Cadangan Kerugian Penurunan Nilai Aset Kurang Baik",sv(RequiredCondition.C,1,15,DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        submissionFields.add(sf(55,null,"Cadangan Kerugian Penurunan Nilai Aset Tidak Baik",sv(RequiredCondition.C,1,15,DataType.numeric).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        submissionFields.add(sf(56,null,"Klasifikasi Aset Keuangan",sv(RequiredCondition.C,1,1,DataType.refTable).confReference(ReferenceMetadata.R1062KlasifikasiAsetKeuangan).confConditionalRequired(new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e"))));
        submissionFields.add(sf(57,null,"Jenis CKPN",sv(RequiredCondition.M,1,1,DataType.refTable).confReference(ReferenceMetadata.R1082JenisCKPN)));
        return lbRKLB05001;
    }

}
