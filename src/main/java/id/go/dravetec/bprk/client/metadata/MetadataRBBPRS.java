/*
 * Builds the validation metadata for each form in a plan and realization report set. Every public
 * getter returns a new SubmissionFormat holding the form's code, name and file extension. For .txt
 * forms it also holds field rules and cross-row checks. A getter takes the code and name from the
 * two parallel static arrays by index, adds segment validations written as key=value strings over
 * 14-digit row codes, and sometimes adds a unique-combination rule. It then appends fields built
 * with sf and sv. Many checks name row codes owned by another getter, so the forms depend on one
 * another, and the getters only read the shared arrays and constants.
 */
package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueCombineField;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistPosConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ModalIntiConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ConditionReaderValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DiffValSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MinMaxSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.PercentValSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.RowPatternPercent;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;

import java.util.ArrayList;
import java.util.List;

import static id.go.dravetec.bprk.client.model.config.DataType.alfaNumeric;
import static id.go.dravetec.bprk.client.model.config.DataType.all;
import static id.go.dravetec.bprk.client.model.config.DataType.numeric;
import static id.go.dravetec.bprk.client.model.config.DataType.refTable;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternNumeric;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternNumericDot;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternNumericDotNegatif;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternNumericDotOpt;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternNumericDotOptNegatif;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternNumericNegatif;
import static id.go.dravetec.bprk.client.model.config.SimpleValidation.patternWorkPlace;
import static id.go.dravetec.bprk.client.model.config.UniqueType.U;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.C;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.M;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R203RefSektorEkonomi;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R2Entity;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R301RefPendanaanLainnya;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R302RefPembiayaanPihakTerkait;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R501PosIndikatorKeuanganUtama;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R502PosProyeksiNeraca;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R503PosProyeksiLabaRugi;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R504PosTargetRasioDanPos;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R505PosPenghimpunanDPK;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R506PosPendanaanLainnya;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R507PosKreditPihakTerkait;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R508PosPenempatanBankLain;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R509PosKreditBankLain;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R510PosKreditDebiturInti;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R511PosKreditSektorEkonomi;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R512PosKreditJenisPenggunaan;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R513PosKreditJenisUsaha;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R514PosKreditJenisAkad;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R515PosKPMMdanMonti;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R516PosPemenuhanMonti;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R517PosPenambahanModal;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R518PosRealisasiNeraca;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R519PosRealisasiLabaRugi;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R520PosRealisasiRasioDanPos;
import static id.go.dravetec.bprk.client.model.reference.ReferenceMetadata.R521PosKPMMdanMonti20XX;

/**
 * The class has no constructor and no instance fields, so getters can be called on any instance in
 * any order. Each call constructs new format, list and validation objects, so two calls never hand
 * back the same instance.
 */
public class MetadataRBBPRS {

    /**
     * Labels for the unique-combination rules. A column number in these texts is one more than the
     * zero-based field sequence. Here Kolom 2 is sequence 1 (KODE KOMPONEN/BARIS) and Kolom 4 is
     * sequence 3, which matches the {1, 2, 3} array that getS0701 passes with this label.
     */
    public static final String uq_pendanaanLainnya = "Kolom 2 'KODE KOMPONEN/BARIS', Kolom 3 'KODE REFERENSI JENIS PENDANAAN LAINNYA' & Kolom 4 'NAMA PIHAK/LEMBAGA PEMBERI DANA'";
    /**
     * Used by getS0801 with sequences {1, 2}. Kolom 3 is the reference field at sequence 2, which
     * that form checks against R302RefPembiayaanPihakTerkait.
     */
    public static final String uq_pihakTerkait = "Kolom 2 'KODE KOMPONEN/BARIS' & Kolom 3 'KODE REFERENSI JENIS PENYALURAN DANA'";
    /**
     * Used by getS0803. Kolom 3 is the bank code at sequence 2, which is checked against R2Entity
     * and is not conditional in that form.
     */
    public static final String uq_penyaluranKeBankLain = "Kolom 2 'KODE KOMPONEN/BARIS' & Kolom 3 'KODE REFERENSI BANK'";
    /**
     * Used by getS0805 with sequences {1, 2}. The sector reference it names is the field whose
     * conditional requirement is keyed on the total row instead of the repeatable row.
     */
    public static final String uq_sektorEkonomi = "Kolom 2 'KODE KOMPONEN/BARIS' & Kolom 3 'KODE REFERENSI SEKTOR EKONOMI'";
    /**
     * Used by getS0903. Here Kolom 3 is the free-text NAMA field, not a reference code, so the
     * combination rule compares row codes together with names.
     */
    public static final String uq_penambahanModal = "Kolom 2 'KODE KOMPONEN/BARIS' & Kolom 3 'NAMA'";

    /**
     * Passed as the fourth argument of every .txt format constructor. The same digits appear
     * literally as modalIntiDelimiter inside each ModalIntiConditional string. Changing this
     * constant alone therefore leaves those conditionals on the old value.
     */
    public static final String valMIDelimiter = "50000000";
    /**
     * Text paired with valMIDelimiter. The literal textMIDelimiter=50 M inside the
     * ModalIntiConditional strings repeats it, so both must be edited together.
     */
    public static final String textMIDelimiter = "50 M";

    /**
     * Form codes, read only by position: entry i belongs with formNameBPRS[i]. Codes repeat
     * ('0901' at 17 and 18, and '0101' to '0501' again at 29 to 33), so a code alone does not
     * identify a form. Inserting or removing an entry shifts every later index used by the getters
     * and by the error messages that quote entries 1, 4 and 30.
     */
    private static String[] formCodeBPRS = {
            "0101",
            "0102",
            "0103",
            "0201",
            "0301",
            "0401",
            "0501",
            "0601",
            "0701",
            "0801",
            "0802",
            "0803",
            "0804",
            "0805",
            "0806",
            "0807",
            "0808",
            "0901",
            "0901",
            "0902",
            "0903",
            "1001",
            "1101",
            "1201",
            "1301",
            "1401",
            "1501",
            "1601",
            "1701",
            "0101",
            "0201",
            "0301",
            "0401",
            "0501"};

    /**
     * Names parallel to formCodeBPRS, 34 entries each. Error messages splice a name and code
     * together. For example, formNameBPRS[4] + " (" + formCodeBPRS[4] + ")" renders as 'PROYEKSI
     * NERACA (0301)' in every check against balance-sheet rows.
     */
    private static String[] formNameBPRS = {
            "RENCANA DAN LANGKAH-LANGKAH STRATEGIS",
            "INDIKATOR KEUANGAN UTAMA",
            "TARGET JANGKA PENDEK DAN JANGKA MENENGAH",
            "STRATEGI BISNIS DAN KEBIJAKAN",
            "PROYEKSI NERACA",
            "PROYEKSI LABA RUGI",
            "TARGET RASIO-RASIO DAN POS-POS KEUANGAN",
            "RENCANA PENGHIMPUNAN DANA PIHAK KETIGA",
            "RENCANA PENDANAAN LAINNYA",
            "RENCANA PENYALURAN DANA KEPADA PIHAK TERKAIT",
            "RENCANA PENEMPATAN PADA BANK LAIN",
            "RENCANA PENYALURAN PEMBIAYAAN KEPADA BANK LAIN",
            "RENCANA PENYALURAN PEMBIAYAAN KEPADA DEBITUR INTI",
            "RENCANA PENYALURAN PEMBIAYAAN BERDASARKAN SEKTOR EKONOMI",
            "RENCANA PENYALURAN PEMBIAYAAN BERDASARKAN JENIS PENGGUNAAN",
            "RENCANA PENYALURAN PEMBIAYAAN BERDASARKAN JENIS USAHA",
            "RENCANA PENYALURAN PEMBIAYAAN BERDASARKAN JENIS AKAD",
            "RENCANA PEMENUHAN RASIO KEWAJIBAN PENYEDIAAN MODAL MINIMUM",
            "RENCANA PEMENUHAN RASIO KPMM DAN RASIO MODAL INTI 20XX",
            "RENCANA PEMENUHAN MODAL INTI MINIMUM",
            "RENCANA PENAMBAHAN MODAL",
            "RENCANA PENGEMBANGAN ORGANISASI",
            "RENCANA PENGEMBANGAN DAN PENGADAAN TI YANG BERSIFAT MENDASAR",
            "RENCANA PENGEMBANGAN SUMBER DAYA MANUSIA",
            "RENCANA PEMANFAATAN TENAGA KERJA ALIH DAYA",
            "RENCANA PENERBITAN PRODUK DAN PELAKSANAAN AKTIVITAS BARU",
            "RENCANA PENGEMBANGAN DAN/ATAU PERUBAHAN JARINGAN KANTOR",
            "INFORMASI LAINNYA",
            "LEMBAR PERSETUJUAN DEWAN KOMISARIS",
            "LAPORAN REALISASI RENCANA BISNIS",
            "REALISASI NERACA",
            "REALISASI LABA RUGI",
            "REALISASI RASIO-RASIO DAN POS-POS KEUANGAN",
            "REALISASI INFORMASI LAINNYA"};

    /**
     * Document-only form built with the short constructor and the .pdf extension. Its field list
     * stays empty, and no segment or unique rules are added.
     */
    public SubmissionFormat getS0101() {
        return new SubmissionFormat(formCodeBPRS[0], formNameBPRS[0], new ArrayList<SubmissionField>(), ".pdf");
    }

    /**
     * Builds the 18-value ratio form with six periods. Each period is a PEMBILANG, PENYEBUT and %
     * triple in fields 2 to 19, and the PercentValSegmentValidation field groups list those
     * triples in the same order. The last two periods (fields 14 to 19) use ModalIntiConditional
     * rather than a fixed requirement. getS0501 compares its own % columns with these 01-prefixed
     * rows, so the two layouts must stay aligned.
     */
    public SubmissionFormat getS0102() {
        // Every value field, from the first numerator to the last %. It is used only for the
        // lower-bound range check.
        String allField = "2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19";
        // The % member of each triple, every third field starting at 4. It is passed to the
        // constructor and drives the upper bound and the Gross/Netto comparison.
        String percentField = "4|7|10|13|16|19";
        String selectField = "selectField=" + allField;
        String selectPercentField = "selectField=" + percentField;
        // Appended as text to the Gross/Netto check only. The number is not used anywhere else in
        // this method.
        String maxIndexField = "&maxIndexField="+3;
        // After code and name come the valMIDelimiter, the extension, two counts (15 and 15), the
        // percent-field list and two flags. Only this form, getS0501 and getSE0401 put the percent
        // list rather than allField in that eighth position.
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[1], formNameBPRS[1],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 15, 15,
                percentField, true, false);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new PercentValSegmentValidation("fieldGroup=2-3-4|5-6-7|8-9-10|11-12-13|14-15-16|17-18-19"));
        // Sets minValue=0 with minEqual=true on all value fields, but only for the listed rows.
        // Rows such as 01010000000000, 01080000000000 and 01090000000000 are not listed, so this
        // check puts no floor on them, and the field regexes accept a sign.
        o.addSegmentValidations(new MinMaxSegmentValidation(selectField + "&selectPosCode=01040000000000|01050100000000|01050200000000|01060000000000|01070000000000|01100000000000|01110000000000|01120000000000|01130000000000|01140000000000&minValue=0&minEqual=true"));
        // Upper bound of 100 applies to the % fields of five rows, a subset of those given the
        // floor. A row such as 01060000000000 therefore has a floor of 0 and no ceiling.
        o.addSegmentValidations(new MinMaxSegmentValidation(selectPercentField + "&selectPosCode=01040000000000|01050100000000|01050200000000|01070000000000|01140000000000&maxValue=100&maxEqual=true"));
        // Compares row 01050100000000 with row 01050200000000 using gte, on the % fields only. The
        // msgError halves Gross|Netto name the left and right sides in that order, the same
        // left|right split every msgError in this file follows.
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField +maxIndexField+ "&selectPosCode=01050100000000&leftFormula=01050100000000&rightFormula=01050200000000&operator=gte&msgError=Gross|Netto"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        // Sequence 0 of every data line must be the three-character constant D01. Every .txt
        // format in this file opens with this same field.
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        // Row key of exactly 14 characters, checked against R501PosIndikatorKeuanganUtama, with
        // confUnique(U) applied. Every row code written in the validation strings above is also 14
        // digits long.
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R501PosIndikatorKeuanganUtama)
        ).confUnique(U));
        // Amounts are whole numbers of 1 to 15 characters. Every amount in this form uses the
        // Negatif pattern.
        f.add(sf(2, null, "KINERJA OKTOBER X-1 (PEMBILANG)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(3, null, "KINERJA OKTOBER X-1 (PENYEBUT)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        // % fields are limited to 7 characters and use the dot variant of the pattern. They sit
        // between 15-character whole-number amounts.
        f.add(sf(4, null, "KINERJA OKTOBER X-1 (%)",
                sv(M, 1, 7, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X-1 (PEMBILANG)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(6, null, "PROYEKSI DESEMBER X-1 (PENYEBUT)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(7, null, "PROYEKSI DESEMBER X-1 (%)",
                sv(M, 1, 7, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        f.add(sf(8, null, "PROYEKSI JUNI X (PEMBILANG)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(9, null, "PROYEKSI JUNI X (PENYEBUT)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(10, null, "PROYEKSI JUNI X (%)",
                sv(M, 1, 7, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        f.add(sf(11, null, "PROYEKSI DESEMBER X (PEMBILANG)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(12, null, "PROYEKSI DESEMBER X (PENYEBUT)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(13, null, "PROYEKSI DESEMBER X (%)",
                sv(M, 1, 7, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        // From here on the requirement is C, refined by a ModalIntiConditional whose trueCondition
        // and falseCondition choose between M and N. The same string is repeated on all six X+1
        // and X+2 fields, so changing the threshold means editing each copy.
        f.add(sf(14, null, "PROYEKSI DESEMBER X+1 (PEMBILANG)",
                sv(C, 1, 15, numeric).confRegex(patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        f.add(sf(15, null, "PROYEKSI DESEMBER X+1 (PENYEBUT)",
                sv(C, 1, 15, numeric).confRegex(patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        f.add(sf(16, null, "PROYEKSI DESEMBER X+1 (%)",
                sv(C, 1, 7, numeric).confRegex(patternNumericDotNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        f.add(sf(17, null, "PROYEKSI DESEMBER X+2 (PEMBILANG)",
                sv(C, 1, 15, numeric).confRegex(patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        f.add(sf(18, null, "PROYEKSI DESEMBER X+2 (PENYEBUT)",
                sv(C, 1, 15, numeric).confRegex(patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        f.add(sf(19, null, "PROYEKSI DESEMBER X+2 (%)",
                sv(C, 1, 7, numeric).confRegex(patternNumericDotNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        return o;
    }

    /**
     * Another .pdf-only form, built at index 2, with no field rules.
     */
    public SubmissionFormat getS0103() {
        return new SubmissionFormat(formCodeBPRS[2], formNameBPRS[2], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getS0201() {
        return new SubmissionFormat(formCodeBPRS[3], formNameBPRS[3], new ArrayList<SubmissionField>(), ".pdf");
    }

    /**
     * Builds the projected balance sheet, with 02-prefixed rows and six value columns. Totals are
     * checked three ways: assets against their components, assets against liabilities, and
     * liabilities against their components. getS0401, getS0601, getS0701, getS0802, getS0806,
     * getS0808, getS0901A, getS0901B, getS0902 and getS0903 all compare their rows with codes from
     * this form.
     */
    public SubmissionFormat getS0301() {
        String allField = "2|3|4|5|6|7";
        String selectField = "selectField=" + allField;
        String maxIndexField = "&maxIndexField="+3;
        // The counts 54 and 54 match getSE0201, which repeats these identities with row prefix 18
        // in place of 02.
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[4], formNameBPRS[4],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 54, 54,
                allField, true, false);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=02011700000000&leftFormula=02011700000000&rightFormula=02010100000000+02010200000000+02010300000000+02010401000000-(02010402000000)+02010403000000+02010404000000-(02010405000000)+02010501000000+02010502000000+02010601000000-(02010602000000)+02010701000000-(02010702000000)+02010800000000-(02010901000000)-(02010902000000)+02011000000000-(02011100000000)+02011200000000+02011300000000+02011400000000+02011501000000-(02011502000000)+02011503000000-(02011504000000)+02011600000000&operator=e&msgError=Total Aktiva|Penjumlahan masing-masing pos Aktiva (khusus untuk pendapatan margin ditangguhkan, Termin Istishna, penyisihan, penyusutan dan amortisasi, bersifat pengurang)"));
        // Together with the two component identities around it, this ties the asset components and
        // the liability components to one figure in every selected column.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=02011700000000&leftFormula=02011700000000&rightFormula=02021700000000&operator=e&msgError=Total Aktiva|Total Pasiva"));
        // Liabilities and equity identity with four subtracted rows: 02021102000000,
        // 02021202000000, 02021601020000 and 02021602020000. getS0901A and getS0901B also compare
        // their capital rows against each of these four one by one.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=02021700000000&leftFormula=02021700000000&rightFormula=02020100000000+02020200000000+02020301000000+02020302000000+02020400000000+02020500000000+02020600000000+02020700000000+02020800000000+02020900000000+02021000000000+02021101000000-(02021102000000)+02021201000000-(02021202000000)+02021203000000+02021204000000+02021300000000+02021401000000+02021402000000+02021500000000+02021601010000-(02021601020000)+02021602010000-(02021602020000)&operator=e&msgError=Total Pasiva|Penjumlahan masing-masing pos Pasiva (khusus untuk modal belum disetor, disagio dan rugi, bersifat pengurang)"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        // Row key checked against R502PosProyeksiNeraca, with confUnique(U), as in every form
        // whose rows are fixed.
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R502PosProyeksiNeraca)
        ).confUnique(U));
        // Balance amounts use plain patternNumeric, not the Negatif variant used by getS0401. Rows
        // that reduce a total are therefore entered as positive values and subtracted by the
        // -(code) terms in the identities above.
        f.add(sf(2, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(3, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(4, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        // X+1 and X+2 follow the same ModalIntiConditional string as getS0102. getS0401 repeats it
        // for its own X+1 and X+2 columns.
        f.add(sf(6, null, "PROYEKSI DESEMBER X+1",
                sv(C, 1, 15, numeric).confRegex(patternNumeric.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        f.add(sf(7, null, "PROYEKSI DESEMBER X+2",
                sv(C, 1, 15, numeric).confRegex(patternNumeric.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        return o;
    }

    /**
     * Builds the projected income statement, with 03-prefixed rows. Component sums build A and B,
     * and C = A - B. Mirrored condition checks then set each profit and loss pair (E/F, I/J, K/L,
     * N1/N2) so that one row holds an amount and the other holds 0.00. The final check ties net
     * profit minus net loss to current-year profit minus loss on the getS0301 balance sheet.
     */
    public SubmissionFormat getS0401() {
        String allField = "2|3|4|5|6|7";
        String selectField = "selectField=" + allField;
        String maxIndexField = "&maxIndexField="+3;
        // The counts 59 and 59 match getSE0301, the realization counterpart with row prefix 19.
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[5], formNameBPRS[5],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 59, 59,
                allField, true, false);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new MinMaxSegmentValidation(selectField + "&selectPosCode=03010000000000|03010100000000|03010101010000|03010101020000|03010101030000|03010101040000|03010101050000|03010101060000|03010101070000|03010101080000|03010102000000|03010103010000|03010103020100|03010103020200|03010103030000|03010200000000|03020000000000|03020101010000|03020101020000|03020101030000|03020102010000|03020102020000|03020102030000|03020201010000|03020201020000|03020201030000|03020202010000|03020202020000|03020202030000|03040000000000|03040101000000|03040102000000|03040201000000|03040202000000|03040301000000|03040302000000|03040303000000|03040400000000|03040500000000|03040600000000|03040700000000|03040800000000|03040900000000|03041000000000|03041100000000|03041200000000|03050000000000|03060000000000|03070000000000|03080000000000|03090000000000|03100000000000|03110000000000|03120000000000|03130000000000|03140000000000|03140100000000|03140200000000&minValue=0&minEqual=true"));
        // Operating income from fund distribution must equal the sum of 13 component rows, with no
        // subtracted terms.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=03010100000000&leftFormula=03010100000000&rightFormula=03010101010000+03010101020000+03010101030000+03010101040000+03010101050000+03010101060000+03010101070000+03010101080000+03010102000000+03010103010000+03010103020100+03010103020200+03010103030000&operator=e&msgError=Pendapatan Operasional dari Penyaluran Dana|Penjumlahan masing-masing pos Pendapatan Operasional dari Penyaluran Dana"));
        // A must equal 03010100000000 plus 03010200000000, the distribution income row plus the
        // other operating income row.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=03010000000000&leftFormula=03010000000000&rightFormula=03010100000000+03010200000000&operator=e&msgError=Pendapatan Operasional (A)|Penjumlahan pos Pendapatan Operasional dari Penyaluran Dana DITAMBAH Pendapatan Operasional Lainnya"));
        // B sums twelve rows. Like the other checks in this form, it carries maxIndexField, while
        // the realization counterpart in getSE0301 does not.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=03020000000000&leftFormula=03020000000000&rightFormula=03020101010000+03020101020000+03020101030000+03020102010000+03020102020000+03020102030000+03020201010000+03020201020000+03020201030000+03020202010000+03020202020000+03020202030000&operator=e&msgError=Bagi Hasil Kepada Pemilik Dana (B)|Penjumlahan masing-masing pos Bagi Hasil Kepada Pemilik Dana"));
        // C = A - B. For example, A of 900 and B of 300 require C to be 600. If B is larger, the
        // same formula gives a negative C, which the Negatif field pattern accepts.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=03030000000000&leftFormula=03030000000000&rightFormula=03010000000000-(03020000000000)&operator=e&msgError=Pendapatan Operasional Setelah Distribusi Bagi Hasil Kepada Pemilik Dana (C)|Pendapatan Operasional (A) DIKURANGI Bagi Hasil Kepada Pemilik Dana (B)"));
        // Derives E. The condition compares C with D using gt. The true action requires E = C - D
        // and the false action requires E = 0.00, so C of 600 and D of 400 give 200 on the true
        // side. The next check uses lt on the same operands for F.
        o.addSegmentValidations(new ConditionReaderValidation(selectField + maxIndexField + "&selectPosCode=03050000000000&condition=03030000000000|gt|03040000000000&actionTrue=03050000000000|e|03030000000000-(03040000000000)&msgErrorTrue=Laba Operasional (E)|Pendapatan Operasional Setelah Distribusi Bagi Hasil Kepada Pemilik Dana (C) DIKURANGI Beban Operasional (D)&actionFalse=03050000000000|e|0.00&msgErrorFalse=Laba Operasional (E)|0"));
        o.addSegmentValidations(new ConditionReaderValidation(selectField + maxIndexField + "&selectPosCode=03060000000000&condition=03030000000000|lt|03040000000000&actionTrue=03060000000000|e|03040000000000-(03030000000000)&msgErrorTrue=Rugi Operasional (F)|Beban Operasional (D) DIKURANGI Pendapatan Operasional Setelah Distribusi Bagi Hasil Kepada Pemilik Dana (C)&actionFalse=03060000000000|e|0.00&msgErrorFalse=Rugi Operasional (F)|0"));
        o.addSegmentValidations(new ConditionReaderValidation(selectField + maxIndexField + "&selectPosCode=03090000000000&condition=03070000000000|gt|03080000000000&actionTrue=03090000000000|e|03070000000000-(03080000000000)&msgErrorTrue=Laba Non Operasional (I)|Pendapatan Non Operasional (G) DIKURANGI Beban Non Operasional (H)&actionFalse=03090000000000|e|0.00&msgErrorFalse=Laba Non Operasional (I)|0"));
        o.addSegmentValidations(new ConditionReaderValidation(selectField + maxIndexField + "&selectPosCode=03100000000000&condition=03070000000000|lt|03080000000000&actionTrue=03100000000000|e|03080000000000-(03070000000000)&msgErrorTrue=Rugi Non Operasional (J)|Beban Non Operasional (H) DIKURANGI Pendapatan Non Operasional (G)&actionFalse=03100000000000|e|0.00&msgErrorFalse=Rugi Non Operasional (J)|0"));
        o.addSegmentValidations(new ConditionReaderValidation(selectField + maxIndexField + "&selectPosCode=03110000000000&condition=03050000000000+03090000000000|gt|03060000000000+03100000000000&actionTrue=03110000000000|e|(03050000000000+03090000000000)-(03060000000000+03100000000000)&msgErrorTrue=Laba Tahun Berjalan (K)|(Laba Operasional (E) + Laba Non Operasional (I)) - (Rugi Operasional (F) + Rugi Non Operasional (J))&actionFalse=03110000000000|e|0.00&msgErrorFalse=Laba Tahun Berjalan (K)|0"));
        // L uses lt on the same two sums, and its true action reverses the subtraction. L is the
        // loss-side mirror of K.
        o.addSegmentValidations(new ConditionReaderValidation(selectField + maxIndexField + "&selectPosCode=03120000000000&condition=03050000000000+03090000000000|lt|03060000000000+03100000000000&actionTrue=03120000000000|e|(03060000000000+03100000000000)-(03050000000000+03090000000000)&msgErrorTrue=Rugi Tahun Berjalan (L)|(Rugi Operasional (F) + Rugi Non Operasional (J)) - (Laba Operasional (E) + Laba Non Operasional (I))&actionFalse=03120000000000|e|0.00&msgErrorFalse=Rugi Tahun Berjalan (L)|0"));
        // N1 tests K with gt against 0.00, then subtracts zakat M and tax N. For example, K of
        // 220, M of 5 and N of 40 give 220 - 5 - 40 = 175. Otherwise N1 must be 0.00.
        o.addSegmentValidations(new ConditionReaderValidation(selectField + maxIndexField + "&selectPosCode=03140100000000&condition=03110000000000|gt|0.00&actionTrue=03140100000000|e|03110000000000-(03130000000000)-(03140000000000)&msgErrorTrue=Jumlah Laba (N1)|Laba Tahun Berjalan (K) - Zakat (M) - Taksiran Pajak Penghasilan (N)&actionFalse=03140100000000|e|0.00&msgErrorFalse=Jumlah Laba (N1)|0"));
        // N2 is keyed on K being e to 0.00. Its true action copies L and its false action expects
        // 0.00.
        o.addSegmentValidations(new ConditionReaderValidation(selectField + maxIndexField + "&selectPosCode=03140200000000&condition=03110000000000|e|0.00&actionTrue=03140200000000|e|03120000000000&msgErrorTrue=Jumlah Rugi (N2)|Rugi Tahun Berjalan (L)&actionFalse=03140200000000|e|0.00&msgErrorFalse=Jumlah Rugi (N2)|0"));
        // Cross-form tie. The left side is N1 - N2 from this form and the right side is
        // 02021602010000 - 02021602020000 from getS0301. For example, N1 of 175 and N2 of 0
        // require the balance-sheet difference to be 175. The message closes with 'PROYEKSI NERACA
        // (0301)'.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=03140100000000&leftFormula=03140100000000-(03140200000000)&rightFormula=02021602010000-(02021602020000)&operator=e&msgError=Jumlah Laba DIKURANGI Jumlah Rugi|Laba Tahun Berjalan DIKURANGI Rugi Tahun Berjalan pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R503PosProyeksiLabaRugi)
        ).confUnique(U));
        // Income-statement amounts accept a sign through the Negatif pattern. Only the rows listed
        // in the floor check are held at 0 or above.
        f.add(sf(2, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(3, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(4, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(6, null, "PROYEKSI DESEMBER X+1",
                sv(C, 1, 15, numeric).confRegex(patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        f.add(sf(7, null, "PROYEKSI DESEMBER X+2",
                sv(C, 1, 15, numeric).confRegex(patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        return o;
    }

    /**
     * Builds the target ratio form with the same 18-field triple layout as getS0102, but with
     * 04-prefixed rows. Besides its own range checks and Gross/Netto check, it requires each
     * listed ratio row to equal the matching getS0102 row on the % fields.
     */
    public SubmissionFormat getS0501() {
        String allField = "2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19";
        String percentField = "4|7|10|13|16|19";
        String selectField = "selectField=" + allField;
        String selectPercentField = "selectField=" + percentField;
        String maxIndexField = "&maxIndexField="+3;
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[6], formNameBPRS[6],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 18, 18,
                percentField, true, false);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new PercentValSegmentValidation("fieldGroup=2-3-4|5-6-7|8-9-10|11-12-13|14-15-16|17-18-19"));
        // Floor of 0 on all value fields for thirteen rows, including 04020201000000,
        // 04020202000000 and 04020300000000, which have no counterpart check against getS0102
        // below.
        o.addSegmentValidations(new MinMaxSegmentValidation(selectField + "&selectPosCode=04010400000000|04010501000000|04010502000000|04010600000000|04010700000000|04011000000000|04011100000000|04011200000000|04011300000000|04020100000000|04020201000000|04020202000000|04020300000000&minValue=0&minEqual=true"));
        // Ceiling of 100 on the % fields for five rows. Their getS0102 counterparts carry the same
        // ceiling there (01040000000000, 01050100000000, 01050200000000, 01070000000000,
        // 01140000000000).
        o.addSegmentValidations(new MinMaxSegmentValidation(selectPercentField + "&selectPosCode=04010400000000|04010501000000|04010502000000|04010700000000|04020100000000&maxValue=100&maxEqual=true"));
        // Compares the gross row with the netto row using gte, on the % fields, as getS0102 does
        // for its 01-prefixed pair.
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04010501000000&leftFormula=04010501000000&rightFormula=04010502000000&operator=gte&msgError=Gross|Netto"));

        // Each of these checks matches one row with its getS0102 counterpart by dropping the 0401
        // prefix, so 04010100000000 pairs with 01010000000000. Only fields 4, 7, 10, 13, 16 and 19
        // are compared, so the numerator and denominator columns are not tied between the two
        // forms.
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04010100000000&leftFormula=04010100000000&rightFormula=01010000000000&operator=e&msgError=Rasio KPMM|Rasio KPMM pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04010200000000&leftFormula=04010200000000&rightFormula=01020000000000&operator=e&msgError=Rasio Proyeksi Kecukupan Modal|Rasio Proyeksi Kecukupan Modal pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04010300000000&leftFormula=04010300000000&rightFormula=01030000000000&operator=e&msgError=Rasio Modal Inti|Rasio Modal Inti pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04010400000000&leftFormula=04010400000000&rightFormula=01040000000000&operator=e&msgError=Rasio Kualitas Aset Produktif|Rasio Kualitas Aset Produktif pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04010501000000&leftFormula=04010501000000&rightFormula=01050100000000&operator=e&msgError=Rasio NPF Gross|Rasio NPF Gross pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04010502000000&leftFormula=04010502000000&rightFormula=01050200000000&operator=e&msgError=Rasio NPF Netto|Rasio NPF Netto pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        // The REO row follows the same mapping (04010600000000 to 01060000000000). In both forms
        // it has a floor of 0 but no ceiling of 100.
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04010600000000&leftFormula=04010600000000&rightFormula=01060000000000&operator=e&msgError=REO|REO pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04010700000000&leftFormula=04010700000000&rightFormula=01070000000000&operator=e&msgError=Rasio Aset yang Menghasilkan Pendapatan|Rasio Aset yang Menghasilkan Pendapatan pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04010800000000&leftFormula=04010800000000&rightFormula=01080000000000&operator=e&msgError=Rasio Net Margin Operasional Utama|Rasio Net Margin Operasional Utama pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04010900000000&leftFormula=04010900000000&rightFormula=01090000000000&operator=e&msgError=ROA|ROA pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04011000000000&leftFormula=04011000000000&rightFormula=01100000000000&operator=e&msgError=Cash Ratio (CR)|Cash Ratio (CR) pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04011100000000&leftFormula=04011100000000&rightFormula=01110000000000&operator=e&msgError=Rasio Short Term Mismatch (STM)|Rasio Short Term Mismatch (STM) pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04011200000000&leftFormula=04011200000000&rightFormula=01120000000000&operator=e&msgError=Rasio Net Imbalan (NI)|Rasio Net Imbalan (NI) pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04011300000000&leftFormula=04011300000000&rightFormula=01130000000000&operator=e&msgError=Financing to Deposit Ratio (FDR)|Financing to Deposit Ratio (FDR) pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));
        // The only pair outside the prefix-drop mapping: 04020100000000 is matched to
        // 01140000000000. Renumbering either reference table requires updating this pair by hand.
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + maxIndexField + "&selectPosCode=04020100000000&leftFormula=04020100000000&rightFormula=01140000000000&operator=e&msgError=Rasio Pembiayaan UMKM terhadap Total Pembiayaan|Rasio Pembiayaan UMKM terhadap Total Pembiayaan pada " + formNameBPRS[1] + " (" + formCodeBPRS[1] + ")"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        // Row key checked against R504PosTargetRasioDanPos. The other fields repeat the getS0102
        // types, lengths and conditionals one for one.
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R504PosTargetRasioDanPos)
        ).confUnique(U));
        f.add(sf(2, null, "KINERJA OKTOBER X-1 (PEMBILANG)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(3, null, "KINERJA OKTOBER X-1 (PENYEBUT)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(4, null, "KINERJA OKTOBER X-1 (%)",
                sv(M, 1, 7, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X-1 (PEMBILANG)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(6, null, "PROYEKSI DESEMBER X-1 (PENYEBUT)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(7, null, "PROYEKSI DESEMBER X-1 (%)",
                sv(M, 1, 7, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        f.add(sf(8, null, "PROYEKSI JUNI X (PEMBILANG)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(9, null, "PROYEKSI JUNI X (PENYEBUT)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(10, null, "PROYEKSI JUNI X (%)",
                sv(M, 1, 7, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        f.add(sf(11, null, "PROYEKSI DESEMBER X (PEMBILANG)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(12, null, "PROYEKSI DESEMBER X (PENYEBUT)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(13, null, "PROYEKSI DESEMBER X (%)",
                sv(M, 1, 7, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        f.add(sf(14, null, "PROYEKSI DESEMBER X+1 (PEMBILANG)",
                sv(C, 1, 15, numeric).confRegex(patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        f.add(sf(15, null, "PROYEKSI DESEMBER X+1 (PENYEBUT)",
                sv(C, 1, 15, numeric).confRegex(patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        f.add(sf(16, null, "PROYEKSI DESEMBER X+1 (%)",
                sv(C, 1, 7, numeric).confRegex(patternNumericDotNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        f.add(sf(17, null, "PROYEKSI DESEMBER X+2 (PEMBILANG)",
                sv(C, 1, 15, numeric).confRegex(patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        f.add(sf(18, null, "PROYEKSI DESEMBER X+2 (PENYEBUT)",
                sv(C, 1, 15, numeric).confRegex(patternNumericNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        f.add(sf(19, null, "PROYEKSI DESEMBER X+2 (%)",
                sv(C, 1, 7, numeric).confRegex(patternNumericDotNegatif.c()).confConditionalRequired(new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M"))
        ));
        return o;
    }

    /**
     * Builds the third-party funds form with 05-prefixed rows. Each deposit product total must
     * equal both the sum of its related and unrelated parts and the matching getS0301
     * balance-sheet row. A grand total sums the three product totals, and two percentage rows are
     * computed from core-depositor rows.
     */
    public SubmissionFormat getS0601() {
        String allField = "2|3|4|5";
        String selectField = "selectField=" + allField;
        // The counts are 20 and 20. Both trailing flags are true here, unlike the four .txt forms
        // built before it.
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[7], formNameBPRS[7],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 20, 20,
                allField, true, true);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new RowPatternPercent(selectField + "&selectPosCode=05060000000000|05070000000000"));
        // The wadiah savings total must equal its related row plus its unrelated row. The
        // following check also ties it to 02020200000000 on the balance sheet.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=05010300000000&leftFormula=05010300000000&rightFormula=05010100000000+05010200000000&operator=e&msgError=Total Tabungan Wadiah|Penjumlahan Tabungan Wadiah Pihak Terkait dan Tabungan Wadiah Pihak Tidak Terkait"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=05010300000000&leftFormula=05010300000000&rightFormula=02020200000000&operator=e&msgError=Total Tabungan Wadiah|Pos Tabungan Wadiah pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=05020300000000&leftFormula=05020300000000&rightFormula=05020100000000+05020200000000&operator=e&msgError=Total Tabungan Mudharabah|Penjumlahan Tabungan Mudharabah Pihak Terkait dan Tabungan Mudharabah Pihak Tidak Terkait"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=05020300000000&leftFormula=05020300000000&rightFormula=02020301000000&operator=e&msgError=Total Tabungan Mudharabah|Pos Tabungan Mudharabah pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        // The mudharabah deposits total sums eight rows: four under 050301 and four under 050302.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=05030300000000&leftFormula=05030300000000&rightFormula=05030101000000+05030102000000+05030103000000+05030104000000+05030201000000+05030202000000+05030203000000+05030204000000&operator=e&msgError=Total Deposito Mudharabah|Penjumlahan seluruh komponen Deposito Mudharabah Pihak Terkait dan Deposito Mudharabah Pihak Tidak Terkait"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=05030300000000&leftFormula=05030300000000&rightFormula=02020302000000&operator=e&msgError=Total Deposito Mudharabah|Pos Deposito Mudharabah pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        // The grand total sums the three product totals, not the individual components, so it
        // depends on the total checks above for consistency.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=05040000000000&leftFormula=05040000000000&rightFormula=05010300000000+05020300000000+05030300000000&operator=e&msgError=Total Penghimpunan|Penjumlahan Total Tabungan Wadiah, Total Tabungan Mudharabah dan Total Deposito"));
        // Percentage row. For example, core saver funds of 50 with savings totals of 100 and 150
        // give (50 / (100 + 150)) * 100 = 20.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=05060000000000&leftFormula=05060000000000&rightFormula=(05050100000000/(05010300000000+05020300000000))*100&operator=e&msgError=% Dana Penabung terhadap Tabungan|Dana Penabung Inti / (Total Tabungan Wadiah + Total Tabungan Mudharabah) x 100%"));
        // Core depositor funds divided by the deposit total, times 100. For example, 40 against
        // 160 gives 25.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=05070000000000&leftFormula=05070000000000&rightFormula=(05050200000000/05030300000000)*100&operator=e&msgError=% Dana Deposan Inti terhadap Deposito|Dana Deposan Inti / Total Deposito Mudharabah x 100%"));
        // Core saver funds are compared using lte with the same savings sum that serves as the
        // denominator two checks above. The next check does the same for core depositor funds
        // against the deposit total.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=05050100000000&leftFormula=05050100000000&rightFormula=05010300000000+05020300000000&operator=lte&msgError=Dana Penabung Inti|Total Tabungan"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=05050200000000&leftFormula=05050200000000&rightFormula=05030300000000&operator=lte&msgError=Dana Deposan Inti|Total Deposito"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R505PosPenghimpunanDPK)
        ).confUnique(U));
        // Amount columns use patternNumericDotOpt. The same columns also carry the two percentage
        // rows computed with *100, so a regex change here affects both kinds of row.
        f.add(sf(2, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOpt.c())
        ));
        f.add(sf(3, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOpt.c())
        ));
        f.add(sf(4, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOpt.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOpt.c())
        ));
        return o;
    }

    /**
     * Builds the other-funding form with a variable row count. Any number of 06010000000000 rows,
     * each identified by a reference code and a lender name, feed total row 06020000000000. That
     * total must equal both their sum and two getS0301 balance-sheet rows.
     */
    public SubmissionFormat getS0701() {
        String allField = "4|5|6|7";
        String selectField = "selectField=" + allField;
        // The repeatable row code is held as a string for the constructor and the conditionals,
        // and as an array for UniqueCombineField. Both must list the same codes.
        String allRefPosCode = "06010000000000";
        String[] allRefPosCodeArray = {"06010000000000"};
        // Counts are 1 and null. In this file the second count is null exactly in the formats that
        // add a UniqueCombineField. The eighth argument appends the repeatable code after '&'.
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[8], formNameBPRS[8],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 1, null,
                allField + "&" + allRefPosCode, true, true);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=06020000000000&leftFormula=06020000000000&rightFormula=@06010000000000&operator=e&msgError=Jumlah|Penjumlahan seluruh Jenis Pendanaan Lainnya"));
        // The same total must also match 02020700000000 + 02020800000000 on the balance sheet.
        // With detail rows of 30 and 70, those two balance-sheet rows must also add up to 100.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=06020000000000&leftFormula=06020000000000&rightFormula=02020700000000+02020800000000&operator=e&msgError=Jumlah|Pos Pembiayaan/Pinjaman yang Diterima dan Pembiayaan/Investasi  Subordinasi pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));

        // UNIQUE VALIDATION
        o.addUniqueCombineFields(new UniqueCombineField(uq_pendanaanLainnya, allRefPosCodeArray, "1", new int[]{1, 2, 3}));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        // No confUnique here, so repeated 06010000000000 rows are not excluded by a per-field
        // flag. The UniqueCombineField added above lists sequences 1, 2 and 3 for that code
        // instead.
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R506PosPendanaanLainnya)
        ));
        // Requirement C refined by an ExistPosConditional keyed on allRefPosCode, choosing between
        // M and N. The lender-name field reuses the identical string, so both columns switch
        // together.
        f.add(sf(2, null, "KODE REFERENSI JENIS PENDANAAN LAINNYA",
                sv(C, 7, 7, refTable).confReference(R301RefPendanaanLainnya).confConditionalRequired(new ExistPosConditional("trueCondition=M&falseCondition=N&refPosCode=" + allRefPosCode))
        ));
        // The lender name is 1 to 150 characters of any type, filtered by patternWorkPlace. It is
        // the third column of the unique combination.
        f.add(sf(3, null, "NAMA PIHAK/LEMBAGA PEMBERI DANA",
                sv(C, 1, 150, all).confRegex(patternWorkPlace.c()).confConditionalRequired(new ExistPosConditional("trueCondition=M&falseCondition=N&refPosCode=" + allRefPosCode))
        ));
        // The four value columns are plain whole numbers under patternNumeric. They are the only
        // columns named by selectField for the sum checks.
        f.add(sf(4, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(6, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(7, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        return o;
    }

    /**
     * Builds the related-party distribution form. Repeatable 07010000000000 rows carry a reference
     * code and a debtor count. Their sum must equal total row 07020000000000, and a percentage row
     * relates that total to a modal row.
     */
    public SubmissionFormat getS0801() {
        String allField = "4|5|6|7";
        String selectField = "selectField=" + allField;
        String allRefPosCode = "07010000000000";
        String[] allRefPosCodeArray = {"07010000000000"};
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[9], formNameBPRS[9],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 3, null,
                allField + "&" + allRefPosCode, true, true);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new RowPatternPercent(selectField + "&selectPosCode=07040000000000"));
        // Floor of 0 applies to the repeatable rows and the total only. The modal row
        // 07030000000000 and the percentage row 07040000000000 get no floor from this check.
        o.addSegmentValidations(new MinMaxSegmentValidation(selectField + "&selectPosCode=07010000000000|07020000000000&minValue=0&minEqual=true"));
        // Sums every 07010000000000 row through the @ prefix. For example, three rows of 10, 15
        // and 5 require a total of 30.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=07020000000000&leftFormula=07020000000000&rightFormula=@07010000000000&operator=e&msgError=Total Penyaluran Dana Pihak Terkait|Penjumlahan seluruh Jenis Penyaluran Dana"));
        // For example, a total of 30 against a modal row of 200 gives (30 / 200) * 100 = 15. The
        // value columns accept decimals and signs through patternNumericDotOptNegatif, since this
        // row shares them.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=07040000000000&leftFormula=07040000000000&rightFormula=(07020000000000/07030000000000)*100&operator=e&msgError=% Penyaluran Dana Pihak Terkait terhadap Modal|Total Penyaluran Dana Pihak Terkait / Modal x 100%"));

        // UNIQUE VALIDATION
        o.addUniqueCombineFields(new UniqueCombineField(uq_pihakTerkait, allRefPosCodeArray, "1", new int[]{1, 2}));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        // No confUnique, because 07010000000000 may repeat. The combination of sequences 1 and 2
        // is listed in the UniqueCombineField instead.
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R507PosKreditPihakTerkait)
        ));
        f.add(sf(2, null, "KODE REFERENSI JENIS PENYALURAN DANA",
                sv(C, 7, 7, refTable).confReference(R302RefPembiayaanPihakTerkait).confConditionalRequired(new ExistPosConditional("trueCondition=M&falseCondition=N&refPosCode=" + allRefPosCode))
        ));
        // The debtor count is up to 10 digits. It shares the exact ExistPosConditional string of
        // the reference code, so both columns are required or not together.
        f.add(sf(3, null, "JUMLAH DEBITUR",
                sv(C, 1, 10, numeric).confRegex(patternNumeric.c()).confConditionalRequired(new ExistPosConditional("trueCondition=M&falseCondition=N&refPosCode=" + allRefPosCode))
        ));
        f.add(sf(4, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        f.add(sf(6, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        f.add(sf(7, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        return o;
    }

    /**
     * Builds the placements form with five fixed rows. The total row must equal the sum of four
     * rows and also the placements row 02010300000000 of getS0301.
     */
    public SubmissionFormat getS0802() {
        String allField = "2|3|4|5";
        String selectField = "selectField=" + allField;
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[10], formNameBPRS[10],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 5, 5,
                allField, true, true);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=08050000000000&leftFormula=08050000000000&rightFormula=08010000000000+08020000000000+08030000000000+08040000000000&operator=e&msgError=Jumlah|Penjumlahan Giro, Tabungan, Deposito dan Sertifikat Deposito Syariah"));
        // Cross-form check without maxIndexField, unlike the balance-sheet ties in getS0301 and
        // getS0401. The right side is a single balance-sheet row.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=08050000000000&leftFormula=08050000000000&rightFormula=02010300000000&operator=e&msgError=Jumlah|Pos Penempatan Pada Bank Lain pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R508PosPenempatanBankLain)
        ).confUnique(U));
        f.add(sf(2, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(3, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(4, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        return o;
    }

    /**
     * Builds the bank financing form with repeatable 09010000000000 rows keyed by bank code. No
     * segment validation is added, so only the field rules and the unique combination on sequences
     * 1 and 2 apply.
     */
    public SubmissionFormat getS0803() {
        String allField = "3|4|5|6";
        String allRefPosCode = "09010000000000";
        String[] allRefPosCodeArray = {"09010000000000"};
        // The counts are 0 and null. allField is never wrapped in a selectField string here,
        // because no segment check uses it.
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[11], formNameBPRS[11],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 0, null,
                allField + "&" + allRefPosCode, true, true);

        // UNIQUE VALIDATION
        o.addUniqueCombineFields(new UniqueCombineField(uq_penyaluranKeBankLain, allRefPosCodeArray, "1", new int[]{1, 2}));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));

        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R509PosKreditBankLain)
        ));
        // The bank code has requirement M on every row, is 3 to 6 characters and is checked
        // against R2Entity. It has no ExistPosConditional, unlike the reference fields of the
        // other repeatable-row forms.
        f.add(sf(2, null, "KODE REFERENSI BANK",
                sv(M, 3, 6, refTable).confReference(R2Entity)
        ));
        f.add(sf(3, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(4, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(5, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(6, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        return o;
    }

    /**
     * Builds the core-debtor financing form with four fixed rows. The total row must equal the sum
     * of the three usage rows in every selected column.
     */
    public SubmissionFormat getS0804() {
        String allField = "2|3|4|5|6";
        String selectField = "selectField=" + allField;
        // allField starts at 2, the debtor count, so the sum check also covers debtor counts. For
        // example, 10, 5 and 3 debtors require 18 on 10040000000000.
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[12], formNameBPRS[12],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 4, 4,
                allField, true, true);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=10040000000000&leftFormula=10040000000000&rightFormula=10010000000000+10020000000000+10030000000000&operator=e&msgError=Total|Penjumlahan Pembiayaan modal Kerja, Pembiayaan Investasi, dan Pembiayaan Konsumsi"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R510PosKreditDebiturInti)
        ).confUnique(U));
        // The debtor count is required on every row, unlike in getS0801, where it depends on a
        // conditional.
        f.add(sf(2, null, "JUMLAH DEBITUR",
                sv(M, 1, 10, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(3, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(4, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(5, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(6, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        return o;
    }

    /**
     * Builds the economic-sector form. Any number of 11010000000000 rows carry a sector reference,
     * and total row 11020000000000 must equal their @ sum.
     */
    public SubmissionFormat getS0805() {
        String allField = "3|4|5|6";
        String selectField = "selectField=" + allField;
        String allRefPosCode = "11010000000000";
        String[] allRefPosCodeArray = {"11010000000000"};
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[13], formNameBPRS[13],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 1, null,
                allField + "&" + allRefPosCode, true, true);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=11020000000000&leftFormula=11020000000000&rightFormula=@11010000000000&operator=e&msgError=Jumlah|Penjumlahan seluruh Sektor Ekonomi"));

        // UNIQUE VALIDATION
        o.addUniqueCombineFields(new UniqueCombineField(uq_sektorEkonomi, allRefPosCodeArray, "1", new int[]{1, 2}));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R511PosKreditSektorEkonomi)
        ));
        // The conditional is keyed on the total row 11020000000000 with trueCondition=N and
        // falseCondition=M, the reverse order of the other repeatable forms. The length also runs
        // from 4 to 7 rather than a fixed 7.
        f.add(sf(2, null, "KODE REFERENSI SEKTOR EKONOMI",
                sv(C, 4, 7, refTable).confReference(R203RefSektorEkonomi).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=11020000000000"))
        ));
        f.add(sf(3, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(4, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(5, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(6, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        return o;
    }

    /**
     * Builds the financing-by-usage form. The total of three rows must also equal the net
     * financing expression from the balance sheet.
     */
    public SubmissionFormat getS0806() {
        String allField = "2|3|4|5";
        String selectField = "selectField=" + allField;
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[14], formNameBPRS[14],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 4, 4,
                allField, true, true);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=12040000000000&leftFormula=12040000000000&rightFormula=12010000000000+12020000000000+12030000000000&operator=e&msgError=Jumlah|Penjumlahan Modal Kerja, Investasi, dan Konsumsi"));
        // The same right-hand expression appears for 14040000000000 in getS0808 and as a subset of
        // the total-assets identity in getS0301, so balance-sheet financing changes must be
        // applied in all three. For example, 02010401000000 of 500 less 02010402000000 of 50
        // contributes 450.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=12040000000000&leftFormula=12040000000000&rightFormula=02010401000000-(02010402000000)+02010403000000+02010404000000-(02010405000000)+02010501000000+02010502000000+02010601000000-(02010602000000)+02010701000000-(02010702000000)+02010800000000&operator=e&msgError=Total Pembiayaan|Penjumlahan pos-pos Piutang, Pembiayaan, Pembiayaan Ijarah, Piutang Transaksi Multijasa, dan Qardh pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R512PosKreditJenisPenggunaan)
        ).confUnique(U));
        f.add(sf(2, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(3, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(4, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        return o;
    }

    /**
     * Builds the business-type form with three fixed rows and field rules only. selectField is not
     * built because no segment check is added.
     */
    public SubmissionFormat getS0807() {
        String allField = "2|3|4|5";
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[15], formNameBPRS[15],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 3, 3,
                allField, true, true);

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R513PosKreditJenisUsaha)
        ).confUnique(U));
        f.add(sf(2, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(3, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(4, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        return o;
    }

    /**
     * Builds the financing-by-contract form. Each contract row is tied to its own getS0301
     * balance-sheet row or net pair, and a total is tied to the full net financing expression.
     */
    public SubmissionFormat getS0808() {
        String allField = "2|3|4|5";
        String selectField = "selectField=" + allField;
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[16], formNameBPRS[16],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 11, 11,
                allField, true, true);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=14010100000000&leftFormula=14010100000000&rightFormula=02010401000000-(02010402000000)&operator=e&msgError=Murabahah|Pos Piutang Murabahah DIKURANGI Pendapatan Margin Murabahah yang Ditangguhkan pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=14010200000000&leftFormula=14010200000000&rightFormula=02010403000000&operator=e&msgError=Salam|Pos Piutang Salam pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=14010300000000&leftFormula=14010300000000&rightFormula=02010404000000-(02010405000000)&operator=e&msgError=Istishna|Pos Piutang Istishna DIKURANGI Pendapatan Margin Istishna yang Ditangguhkan pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=14010400000000&leftFormula=14010400000000&rightFormula=02010800000000&operator=e&msgError=Qardh|Pos Qardh pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=14020100000000&leftFormula=14020100000000&rightFormula=02010501000000&operator=e&msgError=Mudharabah|Pos Pembiayaan Mudharabah pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=14020200000000&leftFormula=14020200000000&rightFormula=02010502000000&operator=e&msgError=Musyarakah|Pos Pembiayaan Musyarakah pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        // Row 14020300000000 must equal the literal 0.00 in every selected column. Its message
        // compares it with 0.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=14020300000000&leftFormula=14020300000000&rightFormula=0.00&operator=e&msgError=Lainnya|0"));
        // The left side sums two rows while selectPosCode names only 14030100000000. Together the
        // pair must equal the Ijarah asset less its accumulated depreciation, so 300 and 100 need
        // a net figure of 400.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=14030100000000&leftFormula=14030100000000+14030200000000&rightFormula=02010601000000-(02010602000000)&operator=e&msgError=Ijarah + IMBT|Pos Aktiva Ijarah DIKURANGI Akumulasi Penyusutan/Amortisasi Aktiva Ijarah pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=14030300000000&leftFormula=14030300000000&rightFormula=02010701000000-(02010702000000)&operator=e&msgError=Multijasa|Pos Transaksi Multijasa DIKURANGI Pendapatan Transaksi Multijasa yang Ditangguhkan pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        // This expression must stay identical to the one in getS0806. Both forms then report the
        // same total financing.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=14040000000000&leftFormula=14040000000000&rightFormula=02010401000000-(02010402000000)+02010403000000+02010404000000-(02010405000000)+02010501000000+02010502000000+02010601000000-(02010602000000)+02010701000000-(02010702000000)+02010800000000&operator=e&msgError=Total Pembiayaan Berdasarkan Jenis Akad|Penjumlahan pos-pos Piutang, Pembiayaan, Pembiayaan Ijarah, Piutang Transaksi Multijasa, dan Qardh pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R514PosKreditJenisAkad)
        ).confUnique(U));
        f.add(sf(2, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(3, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(4, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        return o;
    }

    /**
     * Builds the capital adequacy form with 15-prefixed rows and value fields up to X+1. Capital
     * components are tied to getS0301, then the code builds subtotals, core capital and capped
     * supplementary capital. Minimum capital, the surplus or shortfall and the ratio are all
     * derived from the Aset Tertimbang Menurut Risiko row.
     */
    public SubmissionFormat getS0901A() {
        String allField = "2|3|4|5|6";
        String selectField = "selectField=" + allField;
        String maxIndexField = "&maxIndexField="+3;
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[17], formNameBPRS[17],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 25, 25,
                allField, true, true);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new RowPatternPercent(selectField + "&selectPosCode=15010700000000"));
        // The floor omits 15010113000000, 15010115000000, 15010300000000, 15010600000000 and
        // 15010700000000. According to its message, 15010600000000 holds a shortfall as a negative
        // number.
        o.addSegmentValidations(new MinMaxSegmentValidation(selectField + "&selectPosCode=15010101000000|15010102000000|15010103000000|15010104000000|15010105000000|15010106000000|15010107000000|15010108000000|15010109000000|15010110000000|15010111000000|15010112000000|15010113000000|15010114000000|15010201000000|15010202000000|15010203000000|15010204000000|15010205000000|15010400000000|15010500000000&minValue=0&minEqual=true"));
        // Paid-in capital must equal authorised capital minus the unpaid row. For example, 1,000 -
        // 400 = 600. The balance-sheet ties in this block carry maxIndexField, while the internal
        // arithmetic checks below do not.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010101000000&leftFormula=15010101000000&rightFormula=02021101000000-(02021102000000)&operator=e&msgError=Modal Disetor|Modal Dasar DIKURANGI modal yang Belum Disetor pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010102000000&leftFormula=15010102000000&rightFormula=02021201000000&operator=e&msgError=Agio Saham|Agio pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010103000000&leftFormula=15010103000000&rightFormula=02021202000000&operator=e&msgError=Disagio Saham|Disagio pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010104000000&leftFormula=15010104000000&rightFormula=02021204000000&operator=e&msgError=Dana Setoran Modal|Dana Setoran Modal - Ekuitas pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010105000000&leftFormula=15010105000000&rightFormula=02021203000000&operator=e&msgError=Modal Sumbangan|modal Sumbangan pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010106000000&leftFormula=15010106000000&rightFormula=02021401000000&operator=e&msgError=Cadangan Umum|Cadangan Umum pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010107000000&leftFormula=15010107000000&rightFormula=02021402000000&operator=e&msgError=Cadangan Tujuan|Cadangan Tujuan pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010108000000&leftFormula=15010108000000&rightFormula=02021500000000&operator=e&msgError=Laba Ditahan Setelah Diperhitungkan Pajak|Laba Ditahan pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010109000000&leftFormula=15010109000000&rightFormula=02021601010000&operator=e&msgError=Laba Tahun Lalu Setelah Diperhitungkan Pajak|Laba/Rugi Pos Laba Tahun-tahun Lalu pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010110000000&leftFormula=15010110000000&rightFormula=02021601020000&operator=e&msgError=Rugi Tahun Lalu|Laba/Rugi Pos Rugi Tahun-tahun Lalu pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010112000000&leftFormula=15010112000000&rightFormula=02021602020000&operator=e&msgError=Rugi Tahun Berjalan|Laba/Rugi Pos Rugi Tahun Berjalan pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        // The subtotal adds the component rows and subtracts I.3, I.10 and I.12. For example, 600
        // + 50 - 20 with the other terms at zero gives 630.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=15010113000000&leftFormula=15010113000000&rightFormula=15010101000000+15010102000000-(15010103000000)+15010104000000+15010105000000+15010106000000+15010107000000+15010108000000+15010109000000-(15010110000000)+15010111000000-(15010112000000)&operator=e&msgError=Sub Total (I.13)|Penjumlahan seluruh komponen Modal Inti dari I.1 s.d. I.12 (khusus I.3, I.10, dan I.12 bersifat pengurang)"));
        // Core capital equals the subtotal minus goodwill. For example, 630 - 30 = 600.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=15010115000000&leftFormula=15010115000000&rightFormula=15010113000000-(15010114000000)&operator=e&msgError=Jumlah Modal Inti (I.15)|Sub Total (I.13) DIKURANGI Goodwill (I.14)"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010201000000&leftFormula=15010201000000&rightFormula=02021300000000&operator=e&msgError=Selisih Penilaian Kembali Aktiva Tetap|Selisih Penilaian Kembali Aktiva Tetap pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010203000000&leftFormula=15010203000000&rightFormula=02021000000000&operator=e&msgError=Modal Pinjaman|Modal Pinjaman pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        // The general reserve from PPAP is compared using lte with 1.25% of row IV. For example,
        // an IV of 2,000,000 gives 25,000. roundFull=true is passed with it.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=15010202000000&leftFormula=15010202000000&rightFormula=1.25/100*15010400000000&operator=lte&msgError=Jumlah Cadangan Umum dari PPAP (II.2)|1.25% x ATMR (IV)&roundFull=true"));
        // III is core capital plus supplementary capital. Both inputs are derived rows checked
        // elsewhere in this method.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=15010300000000&leftFormula=15010300000000&rightFormula=15010115000000+15010205000000&operator=e&msgError=Jumlah Modal Inti dan Modal Pelengkap (III)|Jumlah Modal Inti (I.15) DITAMBAH Jumlah Modal Pelengkap (II.5)"));
        // Minimum capital is IV times 8/100. For example, 2,000,000 gives 160,000, with
        // roundFull=true.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=15010500000000&leftFormula=15010500000000&rightFormula=15010400000000*8/100&operator=e&msgError=Modal Minimum (V)|Aset Tertimbang Menurut Risiko (IV) x 8%&roundFull=true"));
        // VI = III - V. For example, III of 300,000 and V of 160,000 give 140,000. The message
        // says a shortfall is written as a negative number, which the DotOptNegatif pattern
        // allows.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=15010600000000&leftFormula=15010600000000&rightFormula=15010300000000-(15010500000000)&operator=e&msgError=Jumlah Kelebihan atau Kekurangan Modal (VI)|Jumlah Modal inti dan Modal Pelengkap (III) DIKURANGI Modal Minimum (V). Jumlah Kekurangan Modal ditulis dengan angka negatif, sedangkan Jumlah Kelebihan Modal ditulis dengan angka positif"));
        // Ratio row. For example, III of 300,000 over IV of 2,000,000 times 100 gives 15.
        // RowPatternPercent covers this row.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=15010700000000&leftFormula=15010700000000&rightFormula=(15010300000000/15010400000000)*100&operator=e&msgError=Rasio KPMM (VII)|Jumlah Modal Inti dan Modal Pelengkap (III) / Aset Tertimbang Menurut Risiko (IV) x 100%"));
        // Subordinated funding is capped by comparing balance-sheet row 02020800000000 against
        // 50/100 of core capital. For example, core capital of 1,000 makes that expression 500.
        // The true action copies the balance-sheet row and the false action expects the 500
        // figure.
        o.addSegmentValidations(new ConditionReaderValidation(selectField + maxIndexField + "&selectPosCode=15010204000000&condition=02020800000000|lt|50/100*15010115000000&actionTrue=15010204000000|e|02020800000000&msgErrorTrue=Investasi/Pembiayaan Subordinasi (II.4)|Investasi/Pembiayaan Subordinasi pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")&actionFalse=15010204000000|e|50/100*15010115000000&msgErrorFalse=Investasi/Pembiayaan Subordinasi (II.4)|50% x Jumlah Modal Inti (I.15)&roundFull=true"));
        // Supplementary capital is the sum of II.1 to II.4 or core capital, depending on the lt
        // comparison between them. For example, components of 800 against core capital of 600 make
        // the false action expect 600.
        o.addSegmentValidations(new ConditionReaderValidation(selectField + "&selectPosCode=15010205000000&condition=15010201000000+15010202000000+15010203000000+15010204000000|lt|15010115000000&actionTrue=15010205000000|e|15010201000000+15010202000000+15010203000000+15010204000000&msgErrorTrue=Jumlah Modal Pelengkap (II.5)|Penjumlahan seluruh komponen Modal Pelengkap&actionFalse=15010205000000|e|15010115000000&msgErrorFalse=Jumlah Modal Pelengkap (II.5)|Jumlah Modal Inti (I.15)"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R515PosKPMMdanMonti)
        ).confUnique(U));
        f.add(sf(2, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        f.add(sf(3, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        f.add(sf(4, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        // Value fields stop at X+1 and all have requirement M. getS0901B extends the layout to
        // X+2.
        f.add(sf(6, null, "PROYEKSI DESEMBER X+1",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        return o;
    }

    /**
     * Builds a second capital adequacy layout under the same form code '0901' and the same 15
     * prefix, but with a different reference table and row structure. It derives core capital,
     * supplementary capital, two ratios and two shortfall amounts from the net Aset Tertimbang
     * Menurut Risiko row 15010403000000.
     */
    public SubmissionFormat getS0901B() {
        String allField = "2|3|4|5|6|7";
        String selectField = "selectField=" + allField;
        String maxIndexField = "&maxIndexField="+3;
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[18], formNameBPRS[18],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 29, 29,
                allField, true, true);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new RowPatternPercent(selectField + "&selectPosCode=15010500000000|15010600000000"));
        // Floor of 0 on the listed rows, including both ratio rows and both shortfall rows.
        o.addSegmentValidations(new MinMaxSegmentValidation(selectField + "&selectPosCode=15010101010000|15010101020100|15010101020200|15010101020300|15010101020400|15010101020500|15010101020600|15010101020700|15010101020800|15010101020900|15010101021000|15010101021100|15010101021200|15010101021300|15010102000000|15010201000000|15010202000000|15010203000000|15010204000000|15010401000000|15010402000000|15010403000000|15010500000000|15010501000000|15010601000000|&minValue=0&minEqual=true"));
        // Each component below is matched to one getS0301 equity row. Disagio, prior-year loss and
        // current-year loss use rows that the balance-sheet identity subtracts.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010101010000&leftFormula=15010101010000&rightFormula=02021101000000-(02021102000000)&operator=e&msgError=Modal Disetor|Modal Dasar DIKURANGI modal yang Belum Disetor pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010101020100&leftFormula=15010101020100&rightFormula=02021201000000&operator=e&msgError=Agio|Agio pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010101021000&leftFormula=15010101021000&rightFormula=02021202000000&operator=e&msgError=Disagio|Disagio pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010101020200&leftFormula=15010101020200&rightFormula=02021204000000&operator=e&msgError=Dana Setoran Modal|Dana Setoran Modal pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010101020300&leftFormula=15010101020300&rightFormula=02021203000000&operator=e&msgError=Modal Sumbangan|Modal Sumbangan pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010101020400&leftFormula=15010101020400&rightFormula=02021401000000&operator=e&msgError=Cadangan Umum|Cadangan Umum pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010101020500&leftFormula=15010101020500&rightFormula=02021402000000&operator=e&msgError=Cadangan Tujuan|Cadangan Tujuan pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010101020600&leftFormula=15010101020600&rightFormula=02021601010000&operator=e&msgError=Laba Tahun-Tahun Lalu|Laba/Rugi Pos Laba Tahun-tahun Lalu pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010101021200&leftFormula=15010101021200&rightFormula=02021601020000&operator=e&msgError=Rugi Tahun Lalu|Laba/Rugi Pos Rugi Tahun-tahun Lalu pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010101021300&leftFormula=15010101021300&rightFormula=02021602020000&operator=e&msgError=Rugi Tahun Berjalan|Laba/Rugi Pos Rugi Tahun Berjalan pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        // Sub Total Modal Inti Utama adds rows 0101 to 0107 and subtracts 0108 to 0113. For
        // example, 600 + 50 + 30 - 20 - 10 gives 650 when the other terms are zero.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=15010101030000&leftFormula=15010101030000&rightFormula=15010101010000+15010101020100+15010101020200+15010101020300+15010101020400+15010101020500+15010101020600+15010101020700-(15010101020800)-(15010101020900)-(15010101021000)-(15010101021100)-(15010101021200)-(15010101021300)&operator=e&msgError=Sub Total Modal Inti Utama (I.1)|penjumlahan seluruh komponen Modal Inti Utama, kecuali I.8 s.d. I.13 sebagai pengurang"));
        // Core capital is the subtotal plus additional core capital (15010102000000). It is the
        // basis for both the supplementary cap and the core ratio below.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=15010103000000&leftFormula=15010103000000&rightFormula=15010101030000+15010102000000&operator=e&msgError=Jumlah Modal Inti (I.3)|Sub Total Modal Inti Utama (I.1) ditambah Modal inti Tambahan (I.2)"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=15010202000000&leftFormula=15010202000000&rightFormula=02021300000000&operator=e&msgError=Surplus Revaluasi Aset Tetap|Selisih Penilaian Kembali Aktiva Tetap pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));
        // Supplementary capital is the sum of three components or core capital, depending on the
        // lt comparison. It has three components here, where getS0901A has four.
        o.addSegmentValidations(new ConditionReaderValidation(selectField + "&selectPosCode=15010204000000&condition=15010201000000+15010202000000+15010203000000|lt|15010103000000&actionTrue=15010204000000|e|15010201000000+15010202000000+15010203000000&msgErrorTrue=Jumlah Modal Pelengkap (II.4)|Penjumlahan seluruh komponen Modal Pelengkap&actionFalse=15010204000000|e|15010103000000&msgErrorFalse=Jumlah Modal Pelengkap (II.4)|Jumlah Modal Inti (I.3)"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=15010300000000&leftFormula=15010300000000&rightFormula=15010103000000+15010204000000&operator=e&msgError=Jumlah Modal (III)|Jumlah Modal Inti (I.3) ditambah Jumlah Modal Pelengkap (II.4)"));
        // Net ATMR is the gross row minus the surplus PPAP row. For example, 2,050,000 - 50,000 =
        // 2,000,000, and that value divides both ratios.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=15010403000000&leftFormula=15010403000000&rightFormula=15010401000000-(15010402000000)&operator=e&msgError=ATMR (IV.3)|Jumlah ATMR Sebelum Perhitungan Selisih Lebih PPAP Umum (IV.1) dikurangi Selisih Lebih PPAP Umum (IV.2)"));
        // Capital ratio. For example, Jumlah Modal of 240,000 over 2,000,000 times 100 gives 12.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=15010500000000&leftFormula=15010500000000&rightFormula=(15010300000000/15010403000000)*100&operator=e&msgError=Rasio Kewajiban Penyediaan Modal Minimum (V)|Jumlah Modal (III) / ATMR (IV.3) x 100%"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=15010600000000&leftFormula=15010600000000&rightFormula=(15010103000000/15010403000000)*100&operator=e&msgError=Rasio Modal Inti (VI)|Jumlah Modal Inti (I.3) / ATMR (IV.3) x 100%"));
        // Shortfall to 12%. For example, ATMR of 2,000,000 gives 240,000, and capital of 200,000
        // leaves 40,000 in the true action. The false action expects 0.00.
        o.addSegmentValidations(new ConditionReaderValidation(selectField + "&selectPosCode=15010501000000&condition=(15010403000000*12/100)|gte|15010300000000&actionTrue=15010501000000|e|(15010403000000*12/100)-(15010300000000)&msgErrorTrue=Jumlah Kekurangan Modal Untuk Mencapai Rasio KPMM Sebesar 12% dari ATMR|ATMR x 12% dikurangi Jumlah Modal Inti dan Modal Pelengkap (III)&actionFalse=15010501000000|e|0.00&msgErrorFalse=Jumlah Kekurangan Modal Untuk Mencapai Rasio KPMM Sebesar 12% dari ATMR|0&roundFull=true"));
        // Shortfall to 8% for core capital. For example, ATMR of 2,000,000 gives 160,000, and core
        // capital of 150,000 leaves 10,000.
        o.addSegmentValidations(new ConditionReaderValidation(selectField + "&selectPosCode=15010601000000&condition=(15010403000000*8/100)|gte|15010103000000&actionTrue=15010601000000|e|(15010403000000*8/100)-(15010103000000)&msgErrorTrue=Jumlah Kekurangan Modal Untuk Mencapai Rasio Modal Inti Sebesar 8% dari ATMR|ATMR x 8% dikurangi Jumlah Modal inti (I.3)&actionFalse=15010601000000|e|0.00&msgErrorFalse=Jumlah Kekurangan Modal Untuk Mencapai Rasio Modal Inti Sebesar 8% dari ATMR|0&roundFull=true"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R521PosKPMMdanMonti20XX)
        ).confUnique(U));
        f.add(sf(2, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        f.add(sf(3, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        f.add(sf(4, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        f.add(sf(6, null, "PROYEKSI DESEMBER X+1",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        f.add(sf(7, null, "PROYEKSI DESEMBER X+2",
                sv(M, 1, 15, numeric).confRegex(patternNumericDotOptNegatif.c())
        ));
        return o;
    }

    /**
     * Builds the minimum core capital form with a single fixed row and value fields up to X+4.
     * That row must stay at or above 0 and match paid-in capital on the balance sheet.
     */
    public SubmissionFormat getS0902() {
        String allField = "2|3|4|5|6|7|8|9";
        String selectField = "selectField=" + allField;
        String maxIndexField = "&maxIndexField="+3;
        // The only format in this file built with the longer constructor. The nine extra values
        // after the two flags are passed through unchanged.
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[19], formNameBPRS[19],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 2, 2,
                allField, true, true,
                2018, 2020, null, 5999999,
                2021, 2025, 3000000, 5999999, true);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new MinMaxSegmentValidation(selectField + "&selectPosCode=16010000000000&minValue=0&minEqual=true"));
        // Uses the literal field list 2 to 7 rather than allField, because getS0301 has value
        // fields 2 to 7 only. X+3 and X+4 (fields 8 and 9) have no balance-sheet column to
        // compare.
        o.addSegmentValidations(new FormulaReaderValidation("selectField=2|3|4|5|6|7" + maxIndexField + "&selectPosCode=16010000000000&leftFormula=16010000000000&rightFormula=02021101000000-(02021102000000)&operator=e&msgError=Modal Disetor|Modal Dasar DIKURANGI Modal yang Belum Disetor pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R516PosPemenuhanMonti)
        ).confUnique(U));
        f.add(sf(2, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(3, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(4, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(5, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(6, null, "PROYEKSI DESEMBER X+1",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(7, null, "PROYEKSI DESEMBER X+2",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(8, null, "PROYEKSI DESEMBER X+3",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(9, null, "PROYEKSI DESEMBER X+4",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        return o;
    }

    /**
     * Builds the capital addition form with two repeatable row codes. Per-shareholder paid-in rows
     * are summed into a total, two rows are tied to getS0301, and a name is required on rows of
     * either repeatable code.
     */
    public SubmissionFormat getS0903() {
        String allField = "3|4|5|6|7|8";
        String selectField = "selectField=" + allField;
        String allRefPosCode = "17010101010000|17010203000000";
        String[] allRefPosCodeArray = {"17010101010000", "17010203000000"};
        String maxIndexField = "&maxIndexField="+3;
        // Both flags are false, as in the realization forms. The two repeatable codes are joined
        // with | in the string and listed separately in the array.
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[20], formNameBPRS[20],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 3, null,
                allField + "&" + allRefPosCode, false, false);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=17010101020000&leftFormula=17010101020000&rightFormula=@17010101010000&operator=e&msgError=Total Modal Disetor|Penjumlahan Modal Disetor dari masing-masing Pemegang Saham"));
        // relationForm=true is appended to these two balance-sheet ties only and passed as is.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=17010201000000&leftFormula=17010201000000&rightFormula=02021000000000&operator=e&msgError=Modal  Pinjaman|pos Modal Pinjaman pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")&relationForm=true"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + maxIndexField + "&selectPosCode=17010202000000&leftFormula=17010202000000&rightFormula=02021300000000&operator=e&msgError=Surplus Revaluasi Aset Tetap|Selisih Penilaian Kembali Aktiva Tetap pada " + formNameBPRS[4] + " (" + formCodeBPRS[4] + ")&relationForm=true"));

        // UNIQUE VALIDATION
        o.addUniqueCombineFields(new UniqueCombineField(uq_penambahanModal, allRefPosCodeArray, "1", new int[]{1, 2}));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        // No confUnique, since both repeatable codes may appear many times. Uniqueness is
        // described instead by the combination of sequences 1 and 2.
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R517PosPenambahanModal)
        ));
        // The name uses an ExistPosConditional over both repeatable codes joined with |. It is the
        // only conditional field in this form.
        f.add(sf(2, null, "NAMA",
                sv(C, 1, 150, all).confRegex(patternWorkPlace.c()).confConditionalRequired(new ExistPosConditional("trueCondition=M&falseCondition=N&refPosCode=" + allRefPosCode))
        ));
        f.add(sf(3, null, "KINERJA OKTOBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(4, null, "PROYEKSI DESEMBER X-1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(5, null, "PROYEKSI JUNI X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(6, null, "PROYEKSI DESEMBER X",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        // X+1 and X+2 have requirement M here rather than a ModalIntiConditional.
        f.add(sf(7, null, "PROYEKSI DESEMBER X+1",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(8, null, "PROYEKSI DESEMBER X+2",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        return o;
    }

    /**
     * .pdf-only form built from index 21. The remaining getters up to getS1701 follow the same
     * pattern for indices 22 to 28.
     */
    public SubmissionFormat getS1001() {
        return new SubmissionFormat(formCodeBPRS[21], formNameBPRS[21], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getS1101() {
        return new SubmissionFormat(formCodeBPRS[22], formNameBPRS[22], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getS1201() {
        return new SubmissionFormat(formCodeBPRS[23], formNameBPRS[23], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getS1301() {
        return new SubmissionFormat(formCodeBPRS[24], formNameBPRS[24], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getS1401() {
        return new SubmissionFormat(formCodeBPRS[25], formNameBPRS[25], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getS1501() {
        return new SubmissionFormat(formCodeBPRS[26], formNameBPRS[26], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getS1601() {
        return new SubmissionFormat(formCodeBPRS[27], formNameBPRS[27], new ArrayList<SubmissionField>(), ".pdf");
    }

    public SubmissionFormat getS1701() {
        return new SubmissionFormat(formCodeBPRS[28], formNameBPRS[28], new ArrayList<SubmissionField>(), ".pdf");
    }

    /**
     * Index 29 reuses code '0101', the same code as getS0101, under a different name. Only the
     * method and the index tell them apart.
     */
    public SubmissionFormat getSE0101() {
        return new SubmissionFormat(formCodeBPRS[29], formNameBPRS[29], new ArrayList<SubmissionField>(), ".pdf");
    }

    /**
     * Builds the realized balance sheet. It applies the getS0301 identities with 18 in place of
     * 02, over plan and realization columns, and adds percentage and difference columns checked by
     * field groups.
     */
    public SubmissionFormat getSE0201() {
        String allField = "2|3";
        String selectField = "selectField=" + allField;
        // Only RENCANA and REALISASI NOMINAL (fields 2 and 3) are selected for the formula checks.
        // The percentage and difference columns are covered by field-group checks instead.
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[30], formNameBPRS[30],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 54, 54,
                allField, false, false);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new PercentValSegmentValidation("fieldGroup=" + 3 + "-" + 2 + "-" + 4 + "|" + 5 + "-" + 2 + "-" + 6));
        // The field groups before this follow the PEMBILANG-PENYEBUT-% order: 3-2-4 and 5-2-6 each
        // use RENCANA as the divisor. Here 3-2-5 states REALISASI NOMINAL minus RENCANA, so
        // realization of 150 against a plan of 200 requires a SELISIH NOMINAL of -50, hence its
        // Negatif pattern.
        o.addSegmentValidations(new DiffValSegmentValidation("fieldGroup=" + 3 + "-" + 2 + "-" + 5 + "&msgError=REALISASI NOMINAL dikurangi RENCANA"));
        // Same total-assets identity as getS0301 with 18 as the prefix. It has no maxIndexField,
        // so edits to one copy must be mirrored by hand in the other.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=18011700000000&leftFormula=18011700000000&rightFormula=18010100000000+18010200000000+18010300000000+18010401000000-(18010402000000)+18010403000000+18010404000000-(18010405000000)+18010501000000+18010502000000+18010601000000-(18010602000000)+18010701000000-(18010702000000)+18010800000000-(18010901000000)-(18010902000000)+18011000000000-(18011100000000)+18011200000000+18011300000000+18011400000000+18011501000000-(18011502000000)+18011503000000-(18011504000000)+18011600000000&operator=e&msgError=Total Aktiva|Penjumlahan masing-masing pos Aktiva (khusus untuk pendapatan margin ditangguhkan, Termin Istishna, penyisihan, penyusutan dan amortisasi, bersifat pengurang)"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=18011700000000&leftFormula=18011700000000&rightFormula=18021700000000&operator=e&msgError=Total Aktiva|Total Pasiva"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=18021700000000&leftFormula=18021700000000&rightFormula=18020100000000+18020200000000+18020301000000+18020302000000+18020400000000+18020500000000+18020600000000+18020700000000+18020800000000+18020900000000+18021000000000+18021101000000-(18021102000000)+18021201000000-(18021202000000)+18021203000000+18021204000000+18021300000000+18021401000000+18021402000000+18021500000000+18021601010000-(18021601020000)+18021602010000-(18021602020000)&operator=e&msgError=Total Pasiva|Penjumlahan masing-masing pos Pasiva (khusus untuk modal belum disetor, disagio dan rugi, bersifat pengurang)"));
        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R518PosRealisasiNeraca)
        ).confUnique(U));
        f.add(sf(2, null, "RENCANA",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        f.add(sf(3, null, "REALISASI NOMINAL",
                sv(M, 1, 15, numeric).confRegex(patternNumeric.c())
        ));
        // REALISASI % allows 12 characters with a dot pattern and no sign. SELISIH % below uses
        // the signed variant.
        f.add(sf(4, null, "REALISASI %",
                sv(M, 1, 12, numeric).confRegex(patternNumericDot.c())
        ));
        f.add(sf(5, null, "SELISIH NOMINAL",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(6, null, "SELISIH %",
                sv(M, 1, 12, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        return o;
    }

    /**
     * Builds the realized income statement. It mirrors the getS0401 chain with 19 as the prefix
     * and without maxIndexField, and ties net profit minus net loss to getSE0201.
     */
    public SubmissionFormat getSE0301() {
        String allField = "2|3";
        String selectField = "selectField=" + allField;
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[31], formNameBPRS[31],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 59, 59,
                allField, false, false);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new PercentValSegmentValidation("fieldGroup=" + 3 + "-" + 2 + "-" + 4 + "|" + 5 + "-" + 2 + "-" + 6));
        o.addSegmentValidations(new DiffValSegmentValidation("fieldGroup=" + 3 + "-" + 2 + "-" + 5 + "&msgError=REALISASI NOMINAL dikurangi RENCANA"));
        // Floor list mirroring the plan form. 19030000000000 is again left out, so the C row may
        // go negative.
        o.addSegmentValidations(new MinMaxSegmentValidation(selectField + "&selectPosCode=19010000000000|19010100000000|19010101010000|19010101020000|19010101030000|19010101040000|19010101050000|19010101060000|19010101070000|19010101080000|19010102000000|19010103010000|19010103020100|19010103020200|19010103030000|19020000000000|19020101010000|19020101020000|19020101030000|19020102010000|19020102020000|19020102030000|19020201010000|19020201020000|19020201030000|19020202010000|19020202020000|19020202030000|19040000000000|19040101000000|19040102000000|19040201000000|19040202000000|19040301000000|19040302000000|19040303000000|19040400000000|19040500000000|19040600000000|19040700000000|19040800000000|19040900000000|19041000000000|19041100000000|19041200000000|19050000000000|19060000000000|19070000000000|19080000000000|19090000000000|19100000000000|19110000000000|19120000000000|19130000000000|19140000000000|19140100000000|19140200000000&minValue=0&minEqual=true"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=19010000000000&leftFormula=19010000000000&rightFormula=19010100000000+19010200000000&operator=e&msgError=Pendapatan Operasional (A)|Penjumlahan pos Pendapatan Operasional dari Penyaluran Dana + Pendapatan Operasional Lainnya"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=19010100000000&leftFormula=19010100000000&rightFormula=19010101010000+19010101020000+19010101030000+19010101040000+19010101050000+19010101060000+19010101070000+19010101080000+19010102000000+19010103010000+19010103020100+19010103020200+19010103030000&operator=e&msgError=Pendapatan Operasional dari Penyaluran Dana|Penjumlahan masing-masing pos Pendapatan Operasional dari Penyaluran Dana"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=19020000000000&leftFormula=19020000000000&rightFormula=19020101010000+19020101020000+19020101030000+19020102010000+19020102020000+19020102030000+19020201010000+19020201020000+19020201030000+19020202010000+19020202020000+19020202030000&operator=e&msgError=Bagi Hasil Kepada Pemilik Dana (B)|Penjumlahan masing-masing pos Bagi Hasil Kepada Pemilik Dana"));
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=19030000000000&leftFormula=19030000000000&rightFormula=19010000000000-(19020000000000)&operator=e&msgError=Pendapatan Operasional Setelah Distribusi Bagi Hasil Kepada Pemilik Dana (C)|Pendapatan Operasional (A) dikurangi Bagi Hasil Kepada Pemilik Dana (B)"));
        // The right side uses 18-prefixed rows from getSE0201, and the message closes with
        // 'REALISASI NERACA (0201)' through index 30. For example, N1 of 175 and N2 of 0 require
        // 175 there.
        o.addSegmentValidations(new FormulaReaderValidation(selectField + "&selectPosCode=19140100000000&leftFormula=19140100000000-(19140200000000)&rightFormula=18021602010000-(18021602020000)&operator=e&msgError=Jumlah Laba dikurangi Jumlah Rugi|Laba Tahun Berjalan dikurangi Rugi Tahun Berjalan pada " + formNameBPRS[30] + " (" + formCodeBPRS[30] + ")"));
        // Profit and loss pairs follow the same gt/lt mirrors as the plan form. For example, C of
        // 600 and D of 400 make E's true expression 200.
        o.addSegmentValidations(new ConditionReaderValidation(selectField + "&selectPosCode=19050000000000&condition=19030000000000|gt|19040000000000&actionTrue=19050000000000|e|19030000000000-(19040000000000)&msgErrorTrue=Laba Operasional (E)|Pendapatan Operasional Setelah Distribusi Bagi Hasil Kepada Pemilik Dana (C) - Beban Operasional (D)&actionFalse=19050000000000|e|0.00&msgErrorFalse=Laba Operasional (E)|0"));
        o.addSegmentValidations(new ConditionReaderValidation(selectField + "&selectPosCode=19060000000000&condition=19030000000000|lt|19040000000000&actionTrue=19060000000000|e|19040000000000-(19030000000000)&msgErrorTrue=Rugi Operasional (F)|Beban Operasional (D) - Pendapatan Operasional Setelah Distribusi Bagi Hasil Kepada Pemilik Dana (C)&actionFalse=19060000000000|e|0.00&msgErrorFalse=Rugi Operasional (F)|0"));
        o.addSegmentValidations(new ConditionReaderValidation(selectField + "&selectPosCode=19090000000000&condition=19070000000000|gt|19080000000000&actionTrue=19090000000000|e|19070000000000-(19080000000000)&msgErrorTrue=Laba Non Operasional (I)|Pendapatan Non Operasional (G) - Beban Non Operasional (H)&actionFalse=19090000000000|e|0.00&msgErrorFalse=Laba Non Operasional (I)|0"));
        o.addSegmentValidations(new ConditionReaderValidation(selectField + "&selectPosCode=19100000000000&condition=19070000000000|lt|19080000000000&actionTrue=19100000000000|e|19080000000000-(19070000000000)&msgErrorTrue=Rugi Non Operasional (J)| Beban Non Operasional (H) - Pendapatan Non Operasional (G)&actionFalse=19100000000000|e|0.00&msgErrorFalse=Rugi Non Operasional (J)|0"));
        o.addSegmentValidations(new ConditionReaderValidation(selectField + "&selectPosCode=19110000000000&condition=19050000000000+19090000000000|gt|19060000000000+19100000000000&actionTrue=19110000000000|e|(19050000000000+19090000000000)-(19060000000000+19100000000000)&msgErrorTrue=Laba Tahun Berjalan (K)|(Laba Operasional (E) + Laba Non Operasional (I)) - (Rugi Operasional (F) + Rugi Non Operasional (J))&actionFalse=19110000000000|e|0.00&msgErrorFalse=Laba Tahun Berjalan (K)|0"));
        o.addSegmentValidations(new ConditionReaderValidation(selectField + "&selectPosCode=19120000000000&condition=19050000000000+19090000000000|lt|19060000000000+19100000000000&actionTrue=19120000000000|e|(19060000000000+19100000000000)-(19050000000000+19090000000000)&msgErrorTrue=Rugi Tahun Berjalan (L)|(Rugi Operasional (F) + Rugi Non Operasional (J)) - (Laba Operasional (E) + Laba Non Operasional (I))&actionFalse=19120000000000|e|0.00&msgErrorFalse=Rugi Tahun Berjalan (L)|0"));
        // N1 subtracts zakat and tax from K. For example, 220 - 5 - 40 gives 175.
        o.addSegmentValidations(new ConditionReaderValidation(selectField + "&selectPosCode=19140100000000&condition=19110000000000|gt|0.00&actionTrue=19140100000000|e|19110000000000-(19130000000000)-(19140000000000)&msgErrorTrue=Jumlah Laba (N1)|Laba Tahun Berjalan (K) - Zakat (M) - Taksiran Pajak Penghasilan (N)&actionFalse=19140100000000|e|0.00&msgErrorFalse=Jumlah Laba (N1)|0"));
        o.addSegmentValidations(new ConditionReaderValidation(selectField + "&selectPosCode=19140200000000&condition=19110000000000|e|0.00&actionTrue=19140200000000|e|19120000000000&msgErrorTrue=Jumlah Rugi (N2)|Rugi Tahun Berjalan (L)&actionFalse=19140200000000|e|0.00&msgErrorFalse=Jumlah Rugi (N2)|0"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R519PosRealisasiLabaRugi)
        ).confUnique(U));
        // All amount and percentage columns accept a sign here, unlike the unsigned RENCANA and
        // REALISASI columns of getSE0201.
        f.add(sf(2, null, "RENCANA",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(3, null, "REALISASI NOMINAL",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(4, null, "REALISASI %",
                sv(M, 1, 12, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        f.add(sf(5, null, "SELISIH NOMINAL",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(6, null, "SELISIH %",
                sv(M, 1, 12, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        return o;
    }

    /**
     * Builds the realized ratio form with 20-prefixed rows: target and realization triples plus a
     * deviation column. Its range and Gross/Netto rules mirror those of getS0501.
     */
    public SubmissionFormat getSE0401() {
        String allField = "2|3|4|5|6|7";
        String percentField = "4|7";
        String selectField = "selectField=" + allField;
        String selectPercentField = "selectField=" + percentField;
        SubmissionFormat o = new SubmissionFormat(formCodeBPRS[32], formNameBPRS[32],
                new ArrayList<SubmissionField>(), valMIDelimiter, ".txt", 18, 18,
                percentField, false, false);

        // SEGMENT VALIDATION
        o.addSegmentValidations(new PercentValSegmentValidation("fieldGroup=2-3-4|5-6-7"));
        // Deviation is field 7 minus field 4, as the message states. For example, a realization of
        // 12.5 against a target of 15 requires -2.5 in DEVIASI (%).
        o.addSegmentValidations(new DiffValSegmentValidation("fieldGroup=7-4-8&msgError=REALISASI (%) dikurangi TARGET (%)"));
        // Floor of 0 applies to all six value fields of the listed rows, but not to DEVIASI (%),
        // which allField excludes.
        o.addSegmentValidations(new MinMaxSegmentValidation(selectField + "&selectPosCode=20010400000000|20010501000000|20010502000000|20010600000000|20010700000000|20011000000000|20011100000000|20011200000000|20011300000000|20020100000000|20020201000000|20020202000000|20020300000000&minValue=0&minEqual=true"));
        // Ceiling of 100 applies to fields 4 and 7 for five rows, matching the getS0501 ceiling
        // rows.
        o.addSegmentValidations(new MinMaxSegmentValidation(selectPercentField + "&selectPosCode=20010400000000|20010501000000|20010502000000|20010700000000|20020100000000&maxValue=100&maxEqual=true"));
        // Gross is compared with netto using gte on fields 4 and 7, without maxIndexField.
        o.addSegmentValidations(new FormulaReaderValidation(selectPercentField + "&selectPosCode=20010501000000&leftFormula=20010501000000&rightFormula=20010502000000&operator=gte&msgError=Gross|Netto"));

        // FIELD
        List<SubmissionField> f = o.getFields();
        f.add(sf(0, null, "FLAG DETAIL",
                sv(M, 3, 3, alfaNumeric).confConstant("D01")
        ));
        f.add(sf(1, null, "KODE KOMPONEN/BARIS",
                sv(M, 14, 14, refTable).confReference(R520PosRealisasiRasioDanPos)
        ).confUnique(U));
        f.add(sf(2, null, "TARGET (PEMBILANG)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(3, null, "TARGET (PENYEBUT)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(4, null, "TARGET (%)",
                sv(M, 1, 12, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        f.add(sf(5, null, "REALISASI (PEMBILANG)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(6, null, "REALISASI (PENYEBUT)",
                sv(M, 1, 15, numeric).confRegex(patternNumericNegatif.c())
        ));
        f.add(sf(7, null, "REALISASI (%)",
                sv(M, 1, 12, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        // Field 8 is the only column outside allField and percentField. It is checked only by the
        // difference group above.
        f.add(sf(8, null, "DEVIASI (%)",
                sv(M, 1, 12, numeric).confRegex(patternNumericDotNegatif.c())
        ));
        return o;
    }

    public SubmissionFormat getSE0501() {
        return new SubmissionFormat(formCodeBPRS[33], formNameBPRS[33], new ArrayList<SubmissionField>(), ".pdf");
    }

    /*
     * Returner
     */
    public static SubmissionField sf(Integer sequence, String name, String header, SimpleValidation simpleValidation) {
        // Forwards to the four-argument SubmissionField constructor. Every call in this file
        // passes null as name and a zero-based sequence, which the validation strings and
        // UniqueCombineField arrays refer to by number.
        return new SubmissionField(sequence, name, header, simpleValidation);
    }

    /**
     * Creates the base SimpleValidation. The conf* calls chained after it in the getters add
     * constants, references, regexes and conditionals, and the chain's result is what sf receives.
     */
    public static SimpleValidation sv(RequiredCondition requiredCondition, int minLength, int maxLength, DataType dataType) {
        return new SimpleValidation(requiredCondition, minLength, maxLength, dataType);
    }

}
