package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditionalOtherForm;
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
 * Berisi metadata LBBPRK.
 */
public class MetadataLBBPRK {

    /**
     * Every form built in this class takes this value as its report code. It is static and not
     * final, so reassigning it changes the code for every form built afterwards.
     */
    private static String reportCode = "LBBPRK";
    /**
     * Builds form 1500 with fields 0 to 17, one date check and four amount checks at segment
     * level. Each call creates a new SubmissionFormat with its own field list.
     */
    public SubmissionFormat getLBBPRK1500() {

        // The string "4|10|14" holds numbers that match this form's fields Jenis Aset, Saldo Pokok
        // ~ Per Posisi Laporan and Tunggakan Bunga ~ Per Posisi Laporan. Keep it in step if fields
        // are renumbered. The segment checks that follow refer to fields by the same zero-based
        // numbers, where Flag Detail is 0 and Agunan ~ Nilai is 17.
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[32], formNameLBBPRK[32], reportCode, new ArrayList(), ".txt", 0, null, true, false, "4|10|14");
        //segment validation: date in field 7, compared with lte
        submissionFormat.addSegmentValidations(new DateMatrixSegmentValidation(
                "7" +
                "|" +
                Comparation.lte));
        //segment validation: Saldo Pokok ~ Akumulasi Tertagih <= Saldo Pokok ~ Saat Hapus Buku
        submissionFormat.addSegmentValidations(new CompareColumnValidation(
                "&selectField=" +
                "9&leftFieldFormula=" +
                "9&rightFieldFormula=" +
                "8&operator=" +
                "lte&msgError=" +
                "Saldo Pokok ~ Akumulasi Tertagih|Saldo Pokok ~ Saat Hapus Buku"
        ));
        //segment validation: Saldo Pokok ~ Per Posisi Laporan = Saldo Pokok ~ Saat Hapus Buku - Saldo Pokok ~ Akumulasi Tertagih
        submissionFormat.addSegmentValidations(new CompareColumnValidation(
                "&selectField=" +
                "10&leftFieldFormula=" +
                "10&rightFieldFormula=" +
                "8-(9)&operator=" +
                "e&msgError=" +
                "Saldo Pokok ~ Per Posisi Laporan|Saldo Pokok ~ Saat Hapus Buku - Saldo Pokok ~ Akumulasi Tertagih"
        ));
        //segment validation: Tunggakan Bunga ~ Per Posisi Laporan = Tunggakan Bunga ~ Saat Hapus Buku - Tunggakan Bunga ~ Akumulasi Tertagih + Tunggakan Bunga ~ Akumulasi Tambahan Bunga Berjalan
        submissionFormat.addSegmentValidations(new CompareColumnValidation(
                "&selectField=" +
                "14&leftFieldFormula=" +
                "14&rightFieldFormula=" +
                "11-(12)+13&operator=" +
                "e&msgError=" +
                "Tunggakan Bunga ~ Per Posisi Laporan|Tunggakan Bunga ~ Saat Hapus Buku" +
                " - " +
                "Tunggakan Bunga ~ Akumulasi Tertagih" +
                " + " +
                "Tunggakan Bunga ~ Akumulasi Tambahan Bunga Berjalan"
        ));
        //segment validation: Tunggakan Bunga ~ Akumulasi Tertagih <= Tunggakan Bunga ~ Saat Hapus Buku + Tunggakan Bunga ~ Akumulasi Tambahan Bunga Berjalan
        submissionFormat.addSegmentValidations(new CompareColumnValidation(
                "&selectField=" +
                "12&leftFieldFormula=" +
                "12&rightFieldFormula=" +
                "11+13&operator=" +
                "lte&msgError=" +
                "Tunggakan Bunga ~ Akumulasi Tertagih|Tunggakan Bunga ~ Saat Hapus Buku" +
                " + " +
                "Tunggakan Bunga ~ Akumulasi Tambahan Bunga Berjalan"
        ));
        // Fields are appended in ascending field-number order starting from 0. The segment checks
        // above address fields by these numbers, so inserting a field in the middle shifts every
        // later reference.
        List<SubmissionField> fields = submissionFormat.getFields();
        

// The constant "D01" is exactly three characters, matching the fixed 3..3 bounds. The constant and
// the bounds must stay consistent.
fields.add(sf(
                0,
                null,
               "Flag Detail",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.alfaNumeric).confConstant("D01")
        ));

// This field is fixed at three numeric characters, and OfficeCodeChecker runs in addition to that
// format check.
fields.add(sf(
                1,
                null,
               "Sandi Kantor",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.numeric)
        ).addFieldValidations(
                new OfficeCodeChecker()
        ));

fields.add(sf(
                2,
                null,
               "ID Pihak Lawan",
                sv(
                        RequiredCondition.M,
                        1,
                       20,
                       DataType.alfaNumeric)
        ));

// This field is marked UniqueType.U, unlike Nomor Rekening in form 1800, which has no uniqueness
// setting.
fields.add(sf(
                3,
                null,
               "Nomor Rekening",
                sv(
                        RequiredCondition.M,
                        1,
                       25,
                       DataType.alfaNumeric)
        ).confUnique(UniqueType.U
        ));

fields.add(sf(
                4,
                null,
               "Jenis Aset",
                sv(
                        RequiredCondition.M,
                       2,
                       2,
                       DataType.refTable).confReference(ReferenceMetadata.R1025JenisAsetYangDihapusbuku)
        ));

// Two rules tie this field to field 4. When Jenis Aset is 10, the message says the code must be
// other than 001, 880, 890 or 000. When it is 20, the code must be one of 600, 601, 700, 701 or
// 901. Any other Jenis Aset leaves only the reference-table check. The condition values are two
// characters long to match the fixed width of field 4.
fields.add(sf(
                5,
                null,
               "Jenis Debitur",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.refTable).confReference(ReferenceMetadata.R1036SandiPihakLawan)
        ).addFieldValidations(
                new ColumnConditionValidation(
                        "fieldCondition=" +
                                "4&trueConditionValue=" +
                                "10&operator=" +
                                "ne&trueValue=" +
                                "001|880|890|000&msgFormula=" +
                                "selain sandi 001 / 880 / 890 / 000"
                )
        ).addFieldValidations(
                new ColumnConditionValidation(
                        "fieldCondition=" +
                                "4&trueConditionValue=" +
                                "20&operator=" +
                                "e&trueValue=" +
                                "600|601|700|701|901&msgFormula=" +
                                "diisi sandi 600 / 601 / 700 / 701/ 901"
                )
        ));

fields.add(sf(
                6,
                null,
               "Hubungan dengan Bank",
                sv(
                        RequiredCondition.M,
                        2,
                       2,
                       DataType.refTable).confReference(ReferenceMetadata.R1016KeterkaitanKredit)
        ));

// Date fields use 8 as both min and max, so the value must be exactly eight characters. This field
// is also the one the date segment check above compares with lte.
fields.add(sf(
                7,
                null,
               "Tanggal Hapus Buku",
                sv(
                        RequiredCondition.M,
                       8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                8,
                null,
               "Saldo Pokok ~ Saat Hapus Buku",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

// A segment check caps this field at field 8. A value above the write-off balance fails even when
// field 10 is consistent with it.
fields.add(sf(
                9,
                null,
               "Saldo Pokok ~ Akumulasi Tertagih",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

// A segment check makes this field equal field 8 minus field 9. With 1000000 at write-off and
// 250000 collected, it must be 750000. Field 9 is also capped at field 8, so a row that passes
// both checks never reports a negative value here.
fields.add(sf(
                10,
                null,
               "Saldo Pokok ~ Per Posisi Laporan",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                11,
                null,
               "Tunggakan Bunga ~ Saat Hapus Buku",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

// A segment check caps this field at field 11 plus field 13. Collected interest may therefore
// exceed the write-off arrears as long as the accrued interest covers the excess. With 500000 and
// 30000, the cap is 530000.
fields.add(sf(
                12,
                null,
               "Tunggakan Bunga ~ Akumulasi Tertagih",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                13,
                null,
               "Tunggakan Bunga ~ Akumulasi Tambahan Bunga Berjalan",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

// A segment check makes this field equal field 11 minus field 12 plus field 13. With 500000 at
// write-off, 200000 collected and 30000 accrued, it must be 330000.
fields.add(sf(
                14,
                null,
               "Tunggakan Bunga ~ Per Posisi Laporan",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                15,
                null,
               "Agunan ~ Jenis",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.refTable).confReference(ReferenceMetadata.R1001JenisAgunan)
        ));

// This field accepts 1 to 150 characters and must also match patternLJKAddress.
fields.add(sf(
                16,
                null,
               "Agunan ~ Alamat",
                sv(
                        RequiredCondition.M,
                        1,
                       150,
                       DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())
        ));

fields.add(sf(
                17,
                null,
               "Agunan ~ Nilai",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

        return submissionFormat;

    } 
    
/**
 * Builds form 1600 with fields 0 to 15 and no segment checks. Amounts here are validated only
 * field by field, plus the conditional rules on fields 5 and 12 to 14. The numbers in "8|10|11"
 * match Persentase Penyertaan, Jumlah Bulan Laporan and Cadangan Kerugian Penurunan Nilai.
 */
public SubmissionFormat getLBBPRK1600() {

        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[40], formNameLBBPRK[40], reportCode, new ArrayList(), ".txt", 0, null, true, false, "8|10|11");

        List<SubmissionField> fields = submissionFormat.getFields();
        

fields.add(sf(
                0,
                null,
               "Flag Detail",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.alfaNumeric).confConstant("D01")
        ));

fields.add(sf(
                1,
                null,
               "Sandi Kantor",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.numeric)
        ).addFieldValidations(
                new OfficeCodeChecker()
        ));

fields.add(sf(
                2,
                null,
               "Nomor Register",
                sv(
                        RequiredCondition.M,
                        1,
                       20,
                       DataType.alfaNumeric)
        ));

fields.add(sf(
                3,
                null,
               "ID Pihak Lawan",
                sv(
                        RequiredCondition.M,
                        1,
                       20,
                       DataType.alfaNumeric)
        ));

fields.add(sf(
                4,
                null,
               "Metode Penyertaan",
                sv(
                        RequiredCondition.M,
                       1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1071MetodePenyertaan)
        ));

// This rule reads field 4 of form 1600. Its message says code 1 is allowed here only when Metode
// Penyertaan is 2. Unlike the rules in form 1500, this rule names its form code explicitly.
fields.add(sf(
                5,
                null,
               "Kualitas",
                sv(
                        RequiredCondition.M,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1072KualitasPenyertaanModal)
        ).addFieldValidations(
                new ColumnConditionValidation(
                        "formCode=1600&fieldCondition=" +
                                "4&trueConditionValue=" +
                                "2&operator=" +
                                "e&trueValue=" +
                                "1&msgFormula=" +
                                "hanya dapat diisi sandi 1 jika metode penyertaan 2"
                )
        ));

fields.add(sf(
                6,
                null,
               "Tujuan Penyertaan",
                sv(
                        RequiredCondition.M,
                       1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1073TujuanPenyertaan)
        ));

fields.add(sf(
                7,
                null,
               "Tanggal Mulai",
                sv(
                        RequiredCondition.M,
                       8,
                       8,
                       DataType.date)
        ));

// This field is capped at six characters, and the patternNumericDot regex applies on top of the
// numeric type.
fields.add(sf(
                8,
                null,
               "Persentase Penyertaan",
                sv(
                        RequiredCondition.M,
                       1,
                       6,
                       DataType.numeric).confRegex(SimpleValidation.patternNumericDot.c())
        ));

fields.add(sf(
                9,
                null,
               "Nominal",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                10,
                null,
               "Jumlah Bulan Laporan",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                11,
                null,
               "Cadangan Kerugian Penurunan Nilai",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

// This field is declared C, so its requirement comes from the attached rule: M when field 23 of
// form 0000 equals 1, N otherwise. Fields 12 to 14 carry the identical rule string, so a change
// must be made in all three.
fields.add(sf(
                12,
                null,
               "Cadangan Kerugian Penurunan Nilai Aset Baik",
                sv(
                        RequiredCondition.C,
                        1,
                       15,
                       DataType.numeric).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

fields.add(sf(
                13,
                null,
               "Cadangan Kerugian Penurunan Nilai Aset Kurang Baik",
                sv(
                        RequiredCondition.C,
                        1,
                       15,
                       DataType.numeric).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

fields.add(sf(
                14,
                null,
               "Cadangan Kerugian Penurunan Nilai Aset Tidak Baik",
                sv(
                        RequiredCondition.C,
                        1,
                       15,
                       DataType.numeric).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

fields.add(sf(
                15,
                null,
               "Jenis CKPN",
                sv(
                        RequiredCondition.M,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1082JenisCKPN)
        ));

        return submissionFormat;

    }

    /**
     * Builds form 1700 with fields 0 to 10 and one segment check tying Jumlah to its two
     * components.
     */
    public SubmissionFormat getLBBPRK1700() {

        // The single segment check makes Jumlah (field 9) equal field 7 minus field 8. With a cost
        // of 800000 and accumulated depreciation of 120000, Jumlah must be 680000. The numbers in
        // "2|9" match Nomor Register and Jumlah.
        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[41], formNameLBBPRK[41], reportCode, new ArrayList(), ".txt", 0, null, true, false, "2|9");
        //segment validation: Jumlah = Biaya Perolehan atau Nilai Wajar - Akumulasi Penyusutan / Amortisasi
        submissionFormat.addSegmentValidations(new CompareColumnValidation(
                "&selectField=" +
                "9&leftFieldFormula=" +
                "9&rightFieldFormula=" +
                "7-(8)&operator=" +
                "e&msgError=" +
                "Jumlah|Jumlah ~ Biaya Perolehan atau Nilai Wajar - Akumulasi Penyusutan / Amortisasi"
        ));
        List<SubmissionField> fields = submissionFormat.getFields();
        

fields.add(sf(
                0,
                null,
               "Flag Detail",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.alfaNumeric).confConstant("D01")
        ));

fields.add(sf(
                1,
                null,
               "Sandi Kantor",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.numeric)
        ).addFieldValidations(
                new OfficeCodeChecker()
        ));

// This field is marked UniqueType.U. In this file, only this field and Nomor Rekening of form 1500
// carry a uniqueness setting.
fields.add(sf(
                2,
                null,
               "Nomor Register",
                sv(
                        RequiredCondition.M,
                        1,
                       20,
                       DataType.alfaNumeric)
        ).confUnique(UniqueType.U));

fields.add(sf(
                3,
                null,
               "Jenis Properti Terbengkalai",
                sv(
                        RequiredCondition.M,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1074JenisPropertiTerbengkalai)
        ));

fields.add(sf(
                4,
                null,
               "Alamat Properti Terbengkalai",
                sv(
                        RequiredCondition.M,
                       1,
                       150,
                       DataType.all)
        ));

// This field accepts up to 50 characters and must also match patternCoordinate.
fields.add(sf(
                5,
                null,
               "Koordinat",
                sv(
                        RequiredCondition.M,
                        1,
                       50,
                       DataType.alfaNumeric).confRegex(SimpleValidation.patternCoordinate.c())
        ));

fields.add(sf(
                6,
                null,
               "Tanggal Penetapan Properti Terbengkalai",
                sv(
                        RequiredCondition.M,
                       8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                7,
                null,
               "Biaya Perolehan atau Nilai Wajar",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                8,
                null,
               "Akumulasi Penyusutan / Amortisasi",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

// This field must equal field 7 minus field 8, as enforced by the segment check above the field
// list.
fields.add(sf(
                9,
                null,
               "Jumlah",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                10,
                null,
               "Metode Pengukuran",
                sv(
                        RequiredCondition.M,
                       1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1083MetodePengukuran)
        ));

        return submissionFormat;

    }
    
    /**
     * Builds form 1800 with fields 0 to 15 and no segment checks. Fields 11 to 14 become required
     * only through the form 0000 rule. The numbers in "8|10|12" match Nominal and two of the
     * Cadangan Kerugian Penurunan Nilai fields.
     */
    public SubmissionFormat getLBBPRK1800() {

        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[42], formNameLBBPRK[42], reportCode, new ArrayList(), ".txt", 0, null, true, false, "8|10|12");

        List<SubmissionField> fields = submissionFormat.getFields();
        

fields.add(sf(
                0,
                null,
               "Flag Detail",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.alfaNumeric).confConstant("D01")
        ));

fields.add(sf(
                1,
                null,
               "Sandi Kantor",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.numeric)
        ).addFieldValidations(
                new OfficeCodeChecker()
        ));

fields.add(sf(
                2,
                null,
               "Nomor Rekening",
                sv(
                        RequiredCondition.M,
                       1,
                       25,
                       DataType.alfaNumeric)
        ));

fields.add(sf(
                3,
                null,
               "ID Pihak Lawan",
                sv(
                        RequiredCondition.M,
                       1,
                       20,
                       DataType.alfaNumeric)
        ));

fields.add(sf(
                4,
                null,
               "Jenis",
                sv(
                        RequiredCondition.M,
                        2,
                       2,
                       DataType.refTable).confReference(ReferenceMetadata.R1096JenisAsetKeuanganLainnya)
        ));

fields.add(sf(
                5,
                null,
               "Tanggal Mulai",
                sv(
                        RequiredCondition.M,
                        8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                6,
                null,
               "Tanggal Jatuh Tempo",
                sv(
                        RequiredCondition.M,
                        8,
                       8,
                       DataType.date)
        ));

// This field is capped at six characters, and the patternNumericDot regex applies on top of the
// numeric type, as for Persentase Penyertaan in form 1600.
fields.add(sf(
                7,
                null,
               "Suku Bunga",
                sv(
                        RequiredCondition.M,
                        1,
                       6,
                       DataType.numeric).confRegex(SimpleValidation.patternNumericDot.c())
        ));

fields.add(sf(
                8,
                null,
               "Nominal",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                9,
                null,
               "Nilai Agunan yang dapat diperhitungkan",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                10,
                null,
               "Cadangan Kerugian Penurunan Nilai ",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

// This field is declared C and becomes M when field 23 of form 0000 equals 1, N otherwise. Fields
// 11 to 14 repeat the same rule string and must be kept identical.
fields.add(sf(
                11,
                null,
               "Cadangan Kerugian Penurunan Nilai Aset Baik",
                sv(
                        RequiredCondition.C,
                        1,
                       15,
                       DataType.numeric).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

fields.add(sf(
                12,
                null,
               "Cadangan Kerugian Penurunan Nilai Aset Kurang Baik",
                sv(
                        RequiredCondition.C,
                        1,
                       15,
                       DataType.numeric).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

fields.add(sf(
                13,
                null,
               "Cadangan Kerugian Penurunan Nilai Aset Tidak Baik",
                sv(
                        RequiredCondition.C,
                        1,
                       15,
                       DataType.numeric).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

// This field carries the same form 0000, field 23 rule as fields 11 to 13, so it is required under
// the same condition. Its value must also come from R1062KlasifikasiAsetKeuangan.
fields.add(sf(
                14,
                null,
               "Klasifikasi Aset Keuangan",
                sv(
                        RequiredCondition.C,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1062KlasifikasiAsetKeuangan
                ).confConditionalRequired(
                        new ExistValueConditionalOtherForm("formCode=0000&trueCondition=M&falseCondition=N&fieldNumber=23&trueConditionValue=1&operator=e")
                )
        ));

fields.add(sf(
                15,
                null,
               "Jenis CKPN",
                sv(
                        RequiredCondition.M,
                       1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1082JenisCKPN)
        ));

        return submissionFormat;

    }
    
/**
 * Builds form 1900 with fields 0 to 19 in two mirrored groups. Fields 3 to 10 describe this BPR
 * and fields 11 to 18 describe another BPR, followed by a free-text Keterangan. Changes to one
 * group usually belong in the other as well.
 */
public SubmissionFormat getLBBPRK1900() {

        SubmissionFormat submissionFormat = new SubmissionFormat(formCodeLBBPRK[43], formNameLBBPRK[43], reportCode, new ArrayList(), ".txt", 0, null, true, false, "8");

        List<SubmissionField> fields = submissionFormat.getFields();
        

fields.add(sf(
                0,
                null,
               "Flag Detail",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.alfaNumeric).confConstant("D01")
        ));

fields.add(sf(
                1,
                null,
               "Sandi Kantor",
                sv(
                        RequiredCondition.M,
                        3,
                       3,
                       DataType.numeric)
        ).addFieldValidations(
                new OfficeCodeChecker()
        ));

fields.add(sf(
                2,
                null,
               "ID Pihak Lawan",
                sv(
                        RequiredCondition.M,
                       1,
                       20,
                       DataType.alfaNumeric)
        ));

fields.add(sf(
                3,
                null,
               "Pada BPR Bersangkutan ~ Jenis Aset Produktif",
                sv(
                        RequiredCondition.M,
                       1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1075JenisAsetProduktif)
        ));

fields.add(sf(
                4,
                null,
               "Pada BPR Bersangkutan ~ Nomor Rekening",
                sv(
                        RequiredCondition.M,
                        1,
                       25,
                       DataType.alfaNumeric)
        ));

// This field is declared O. In this file, only this field and field 13 use that setting.
fields.add(sf(
                5,
                null,
               "Pada BPR Bersangkutan ~ Jenis Penggunaan",
                sv(
                        RequiredCondition.O,
                        2,
                       2,
                       DataType.refTable).confReference(ReferenceMetadata.R1076JenisPenggunaan)
        ));

fields.add(sf(
                6,
                null,
               "Pada BPR Bersangkutan ~ Plafon",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                7,
                null,
               "Pada BPR Bersangkutan ~ Baki Debet",
                sv(
                        RequiredCondition.M,
                       1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                8,
                null,
               "Pada BPR Bersangkutan ~ Tanggal Mulai",
                sv(
                        RequiredCondition.M,
                       8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                9,
                null,
               "Pada BPR Bersangkutan ~ Tanggal Jatuh Tempo",
                sv(
                        RequiredCondition.M,
                       8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                10,
                null,
               "Pada BPR Bersangkutan ~ Kualitas",
                sv(
                        RequiredCondition.M,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1019Kualitas)
        ));

fields.add(sf(
                11,
                null,
               "Pada BPR Lain ~ Jenis Aset Produktif",
                sv(
                        RequiredCondition.M,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1075JenisAsetProduktif)
        ));

// Unlike the other reference fields, this width ranges from 1 to 6, so R1034SandiBank codes of
// differing lengths fit.
fields.add(sf(
                12,
                null,
               "Pada BPR Lain ~ Sandi BPR Lain",
                sv(
                        RequiredCondition.M,
                       1,
                       6,
                       DataType.refTable).confReference(ReferenceMetadata.R1034SandiBank)
        ));

fields.add(sf(
                13,
                null,
               "Pada BPR Lain ~ Jenis Penggunaan",
                sv(
                        RequiredCondition.O,
                        2,
                       2,
                       DataType.refTable).confReference(ReferenceMetadata.R1076JenisPenggunaan)
        ));

fields.add(sf(
                14,
                null,
               "Pada BPR Lain ~ Plafon",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                15,
                null,
               "Pada BPR Lain ~ Baki Debet",
                sv(
                        RequiredCondition.M,
                        1,
                       15,
                       DataType.numeric)
        ));

fields.add(sf(
                16,
                null,
               "Pada BPR Lain ~ Tanggal Mulai",
                sv(
                        RequiredCondition.M,
                        8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                17,
                null,
               "Pada BPR Lain ~ Tanggal Jatuh Tempo",
                sv(
                        RequiredCondition.M,
                        8,
                       8,
                       DataType.date)
        ));

fields.add(sf(
                18,
                null,
               "Pada BPR Lain ~ Kualitas",
                sv(
                        RequiredCondition.M,
                        1,
                       1,
                       DataType.refTable).confReference(ReferenceMetadata.R1019Kualitas)
        ));

// This field allows up to 1000 characters, the longest limit in this file, and the patternLJKName
// regex restricts its content.
fields.add(sf(
                19,
                null,
               "Keterangan",
                sv(
                        RequiredCondition.M,
                        1,
                       1000,
                       DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())
        ));

        return submissionFormat;

    }


    /**
     * This wraps the SubmissionField constructor. Every call in this file passes null for
     * nameDisplayed, so the label is the only text given for each field.
     */
    public static SubmissionField sf(Integer fieldNumber, String nameDisplayed, String label, SimpleValidation simpleValidation){
        return new SubmissionField(fieldNumber, nameDisplayed, label, simpleValidation);
    }
    
    /**
     * This wraps the SimpleValidation constructor. Min and max are set equal for fixed-width
     * fields, such as dates (8) and Flag Detail (3).
     */
    public static SimpleValidation sv(RequiredCondition required, int min, int max, DataType dataType){
        return new SimpleValidation(required, min, max, dataType);
    }
}
