package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeComparePosValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

public class MetadataLBBPRK {

    /**
     * This code is shared by every form this class builds.
     */
    private static String reportCode = "LBBPRK";

    public SubmissionFormat getLBBPRK0018() {
        SubmissionFormat sfl1 = new SubmissionFormat(formCodeLBBPRK[37], formNameLBBPRK[37], reportCode, new ArrayList(), ".txt", 41, 41, false, false, "1|2|3");
        // Each term reads posCode:field:N. The field number must match selectField and the index
        // of that column in the field list below, so field 2 is "Saldo 31 Des Tahun T". The text
        // before "|" in msgError names the left side. The labels after it follow the rightFormula
        // terms in order, so keep both in step when editing.
        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=10000000&leftFormula=10000000:2:27&form=0018&rightFormula=14010000:2:1+14020000:2:2+14030000:2:3+14040000:2:4+14050000:2:5+14060000:2:6+14070000:2:7+14080000:2:8+14090000:2:9+14100000:2:10+14110000:2:11+14120000:2:12+14130000:2:13+14140000:2:14+14150000:2:15+14160000:2:16+14170000:2:17+14180000:2:18+14190000:2:19+14200000:2:20+14210000:2:21+14220000:2:22+14230000:2:23+14240000:2:24+14250000:2:25+14260000:2:26&operator=e&msgError=Arus Kas neto dari aktivitas operasi 31 Des Tahun T"
                + "|a. Penerimaan pendapatan bunga"
                + " + b. Penerimaan pendapatan provisi dan jasa transaksi"
                + " + c. Penerimaan beban klaim asuransi"
                + " + d. Penerimaan atas aset keuangan yang telah dihapusbukukan"
                + " + e. Pendapatan operasional lainnya"
                + " + f. Pembayaran beban bunga"
                + " + g. Beban gaji dan tunjangan"
                + " + h. Beban umum dan administrasi"
                + " + i. Beban operasional lainnya"
                + " + j. Pendapatan non operasional lainnya"
                + " + k. Beban non operasional lainnya"
                + " + l. Pembayaran pajak penghasilan"
                + " + m. Penyesuaian lainnya atas pendapatan dan beban"
                + " + n. Penempatan pada bank lain"
                + " + o. Kredit yang diberikan"
                + " + p. Agunan yang diambil alih"
                + " + q. Aset lain-lain"
                + " + r. Penyesuaian lainnya atas aset operasional"
                + " + s. Liabilitas segera"
                + " + t. Tabungan"
                + " + u. Deposito"
                + " + v. Simpanan dari bank lain"
                + " + w. Pinjaman yang diterima"
                + " + x. Liabilitas imbalan kerja"
                + " + y.Liabilitas lain-lain"
                + " + z. Penyesuaian lainnya atas liabilitas operasional"));

        // The investing subtotal 20000000 is checked against its five component codes for the year
        // T column.
        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=20000000&leftFormula=20000000:2:33&rightFormula=21010000:2:28+21020000:2:29+21030000:2:30+21040000:2:31+21990000:2:32&form=0018&operator=e&msgError=Arus Kas neto dari aktivitas Investasi 31 Des Tahun T "
                + "|a. Pembelian/penjualan aset tetap dan inventaris"
                + " + b. Pembelian/penjualan aset tidak berwujud"
                + " + c. Pembelian/penjualan Surat Berharga"
                + " + d. Pembelian/penjualan Penyertaan Modal"
                + " + e. Penyesuaian lainnya"));

        // The financing subtotal 30000000 is checked against its four component codes for the year
        // T column.
        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=30000000&leftFormula=30000000:2:38&rightFormula=31010000:2:34+31020000:2:35+31030000:2:36+31990000:2:37&form=0018&operator=e&msgError=Arus Kas neto dari aktivitas Pendanaan 31 Des Tahun T "
                + "|a. Penerimaan/pembayaran pinjaman yang diterima sebagai modal pelengkap"
                + " + a. Penerimaan/pembayaran pinjaman yang diterima sebagai modal inti tambahan"
                + " + b. Pembayaran dividen"
                + " + c. Penyesuaian lainnya"));

        // This total is rebuilt from the three subtotals checked above, and the check at 67 builds
        // on this one in turn. For example, operating 100, investing -30 and financing 10 give 80
        // here; with 50000000 at 200, 60000000 must then come to 280.
        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=40000000&leftFormula=40000000:2:39&rightFormula=10000000:2:27+20000000:2:33+30000000:2:38&form=0018&operator=e&msgError=Peningkatan (Penurunan) Arus Kas 31 Des Tahun T "
                + "|a. Arus Kas neto dari aktivitas operasi"
                + " + a. Arus Kas neto dari aktivitas Investasi"
                + " + b. Arus Kas neto dari aktivitas Pendanaan "));

        // The closing balance 60000000 must match the opening balance 50000000 plus the change
        // checked at 62.
        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=2&selectPosCode=60000000&leftFormula=60000000:2:41&rightFormula=50000000:2:40+40000000:2:39&form=0018&operator=e&msgError=Kas dan setara Kas akhir periode 31 Des Tahun T "
                + "|a. Peningkatan (Penurunan) Arus Kas"
                + " + a. Kas dan setara Kas awal periode "));

        // The same five checks are repeated for field 3, "Saldo 31 Des Tahun T-1". Any change to a
        // formula above must also be made here with :3: in place of :2:.
        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=10000000&leftFormula=10000000:3:27&form=0018&rightFormula=14010000:3:1+14020000:3:2+14030000:3:3+14040000:3:4+14050000:3:5+14060000:3:6+14070000:3:7+14080000:3:8+14090000:3:9+14100000:3:10+14110000:3:11+14120000:3:12+14130000:3:13+14140000:3:14+14150000:3:15+14160000:3:16+14170000:3:17+14180000:3:18+14190000:3:19+14200000:3:20+14210000:3:21+14220000:3:22+14230000:3:23+14240000:3:24+14250000:3:25+14260000:3:26&operator=e&msgError=Arus Kas neto dari aktivitas operasi 31 Des Tahun T-1"
                + "|a. Penerimaan pendapatan bunga"
                + " + b. Penerimaan pendapatan provisi dan jasa transaksi"
                + " + c. Penerimaan beban klaim asuransi"
                + " + d. Penerimaan atas aset keuangan yang telah dihapusbukukan"
                + " + e. Pendapatan operasional lainnya"
                + " + f. Pembayaran beban bunga"
                + " + g. Beban gaji dan tunjangan"
                + " + h. Beban umum dan administrasi"
                + " + i. Beban operasional lainnya"
                + " + j. Pendapatan non operasional lainnya"
                + " + k. Beban non operasional lainnya"
                + " + l. Pembayaran pajak penghasilan"
                + " + m. Penyesuaian lainnya atas pendapatan dan beban"
                + " + n. Penempatan pada bank lain"
                + " + o. Kredit yang diberikan"
                + " + p. Agunan yang diambil alih"
                + " + q. Aset lain-lain"
                + " + r. Penyesuaian lainnya atas aset operasional"
                + " + s. Liabilitas segera"
                + " + t. Tabungan"
                + " + u. Deposito"
                + " + v. Simpanan dari bank lain"
                + " + w. Pinjaman yang diterima"
                + " + x. Liabilitas imbalan kerja"
                + " + y.Liabilitas lain-lain"
                + " + z. Penyesuaian lainnya atas liabilitas operasional"));

        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=20000000&leftFormula=20000000:3:33&rightFormula=21010000:3:28+21020000:3:29+21030000:3:30+21040000:3:31+21990000:3:32&form=0018&operator=e&msgError=Arus Kas neto dari aktivitas Investasi 31 Des Tahun T-1 "
                + "|a. Pembelian/penjualan aset tetap dan inventaris"
                + " + b. Pembelian/penjualan aset tidak berwujud"
                + " + c. Pembelian/penjualan Surat Berharga"
                + " + d. Pembelian/penjualan Penyertaan Modal"
                + " + e. Penyesuaian lainnya"));

        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=30000000&leftFormula=30000000:3:38&rightFormula=31010000:3:34+31020000:3:35+31030000:3:36+31990000:3:37&form=0018&operator=e&msgError=Arus Kas neto dari aktivitas Pendanaan 31 Des Tahun T-1 "
                + "|a. Penerimaan/pembayaran pinjaman yang diterima sebagai modal pelengkap"
                + " + a. Penerimaan/pembayaran pinjaman yang diterima sebagai modal inti tambahan"
                + " + b. Pembayaran dividen"
                + " + c. Penyesuaian lainnya"));

        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=40000000&leftFormula=40000000:3:39&rightFormula=10000000:3:27+20000000:3:33+30000000:3:38&form=0018&operator=e&msgError=Peningkatan (Penurunan) Arus Kas 31 Des Tahun T-1 "
                + "|a. Arus Kas neto dari aktivitas operasi"
                + " + a. Arus Kas neto dari aktivitas Investasi"
                + " + b. Arus Kas neto dari aktivitas Pendanaan "));

        sfl1.addSegmentValidations(new MedeComparePosValidation("&selectField=3&selectPosCode=60000000&leftFormula=60000000:3:41&rightFormula=50000000:3:40+40000000:3:39&form=0018&operator=e&msgError=Kas dan setara Kas akhir periode 31 Des Tahun T-1 "
                + "|a. Peningkatan (Penurunan) Arus Kas"
                + " + a. Kas dan setara Kas awal periode "));

        List f1 = sfl1.getFields();
        // Every row must carry the constant "D01" in its first column.
        f1.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
        // Sandi holds the position code that selectPosCode and every formula term look up. It is
        // taken from the cash-flow reference table and marked unique.
        f1.add(sf(1, null, "Sandi", sv(RequiredCondition.M, 8, 8, DataType.refTable).confReference(ReferenceMetadata.R1081PerubahanArusKas)).confUnique(UniqueType.U));
        // Both balance columns take 1 to 15 characters and use the negative-capable numeric
        // pattern, because inflow and outflow lines are summed together in the formulas above.
        f1.add(sf(2, null, "Saldo 31 Des Tahun T", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.regex())));
        f1.add(sf(3, null, "Saldo 31 Des Tahun T-1", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.regex())));
        return sfl1;
    }

    /**
     * This is an attachment-only form. It gets no field list and no segment validations, unlike
     * 0018.
     */
    public SubmissionFormat getLBBPRK0019() {
        SubmissionFormat sfl4 = new SubmissionFormat(formCodeLBBPRK[38], formNameLBBPRK[38], reportCode, new ArrayList(), ".pdf", 1, 1);
        return sfl4;
    }

    public SubmissionFormat getLBBPRK0020() {
        SubmissionFormat sfl5 = new SubmissionFormat(formCodeLBBPRK[39], formNameLBBPRK[39], reportCode, new ArrayList(), ".pdf", 1, 1);
        return sfl5;
    }

    /**
     * This form takes its code and name from index 44, not the next index in sequence after 0020.
     * Check the arrays before renumbering.
     */
    public SubmissionFormat getLBBPRK0021() {
        SubmissionFormat sfl10 = new SubmissionFormat(formCodeLBBPRK[44], formNameLBBPRK[44], reportCode, new ArrayList(), ".pdf", 1, 1);
        return sfl10;
    }
}
