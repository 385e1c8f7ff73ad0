package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueCombineField;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CombinePosValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareAndOrPosValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ComparePosValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ComparePosValidationBigDecimal;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MinMaxSegmentValidation2nd;
import id.go.dravetec.bprk.client.model.config.validation.segmen.PosConditionValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

public class MetadataLBBPRK {

	private static String reportCode	= "LBBPRK";

	/**
	 * Lembar Detail Laporan Keuangan (Laporan Posisi Keuangan)
	 * @return format
	 */
	public SubmissionFormat getLBBPRK0100() {		
		// Form code and name come from index 14 of the shared arrays. The field list starts empty
		// and is filled at the end of this method, so the validations above it refer to field
		// indexes that are defined only there.
		SubmissionFormat format = new SubmissionFormat(formCodeLBBPRK[14], formNameLBBPRK[14], reportCode, new ArrayList<>(), ".txt", 54, null, true, true, "1|2|3");
		// In these formulas "pos:3" is the value in field index 3 (Jumlah) of the row whose Sandi
		// Pos is that code. Fixed assets must be at least their accumulated depreciation, so 500
		// against 200 passes and 500 against 600 fails.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1202010000&leftFormula=1202010000:3&rightFormula=1202020000:3&operator=gte&msgError=Pos Aset Tetap dan Inventaris (1202010000)|"
						+ "Pos Akumulasi Penyusutan dan Penurunan Nilai ~ Aset Tetap dan Inventaris (1202020000)"));
		
		// Terms written as -(code:3) are deducted from the total. With 1202010000 = 500 and
		// 1202020000 = 200, that pair adds 300 to Total Aset. The same formula is repeated with
		// joinOfficeOnly=true further down, so an edit here must also be made there.
		format.addSegmentValidations(
				new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=1000000000&leftFormula=1000000000:3&rightFormula="
						+"1101010000:3+1101020000:3"
							+"+1102000000:3-(1102010000:3)"
							+"+1103010000:3-(1103020000:3)"
							+"+1104010100:3-(1104010200:3)+1104010300:3-(1104010400:3)-(1104010500:3)-(1104020000:3)"
							+"+1105000000:3-(1105010000:3)"
							+"+1201000000:3+1205000000:3"
							+"+1202010000:3-(1202020000:3)"
							+"+1203010000:3-(1203020000:3)"
							+"+1204000000:3+1206000000:3-(1206010000:3)+1299000000:3"
						+"&operator=e&msgError=Pos Total Aset (1000000000)|penjumlahan seluruh komponen Aset (kecuali yg bertanda -/- bersifat pengurang)"));
		
		// The liability total is checked twice as well, once without joinOfficeOnly and once with
		// it. Both copies of the formula must stay identical.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2000000000&leftFormula=2000000000:3&rightFormula="
						+ "2101000000:3" 
						+ "+2102010100:3-(2102010200:3)+2102020100:3-(2102020200:3)" 
						+ "+2103010000:3-(2103020000:3)"
						+ "+2201010000:3-(2201020000:3)-(2201030000:3)+2202000000:3"
						+ "+2203000000:3"
						+ "+2299000000:3"
					+ "&operator=e&msgError=Pos Jumlah Liabilitas (2000000000)|penjumlahan seluruh komponen Lialibilitas (kecuali yg bertanda -/- bersifat pengurang)"));
		
		// This is the only place the equity pos 3105020000 is tied to 3104040400. Pos 3105020000
		// also feeds the equity total below, so a mismatch here also shifts that total.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=3105020000&leftFormula=3105020000:3&rightFormula="
						+ "3104040400:3&operator=e&msgError=Pos Laba (Rugi) Tahun Berjalan (3105020000)|Pos Jumlah Laba (Rugi) Tahun Berjalan (3104040400) Form 02.00"));
		
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=3000000000&leftFormula=3000000000:3&rightFormula="
						+ "3101010000:3-(3101020000:3)" 
						+ "+3102010000:3+3102020000:3+3102030000:3+3102990000:3" 
						+ "+3103010000:3+3103020000:3+3103990000:3+3103980000:3" 
						+ "+3104010000:3+3104020000:3" 
						+ "+3105010000:3+3105020000:3"
							+ "&operator=e&msgError=Pos Total Ekuitas (3000000000)|penjumlahan seluruh komponen Ekuitas (kecuali yg bertanda -/- bersifat pengurang)"));
		
		// This balance check runs here without joinOfficeOnly and again on the next validation
		// with joinOfficeOnly=true. Total Aset must equal liabilities plus equity exactly
		// (operator e).
		format.addSegmentValidations(
				new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=1000000000&leftFormula=1000000000:3&rightFormula="
						+ "2000000000:3+3000000000:3&operator=e&msgError=Pos Total Aset (1000000000)|Pos Total Liabilitas (2000000000) + Pos Total Ekuitas (3000000000)"));
		
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1000000000&leftFormula=1000000000:3&rightFormula=2000000000:3+3000000000:3&joinOfficeOnly=true&operator=e&msgError=Pos Total Aset (1000000000)|Pos Total Liabilitas (2000000000) + Pos Total Ekuitas (3000000000)"));
	
		// This copy of the asset total check runs with joinOfficeOnly=true. It must list the same
		// components as the first asset total check.
		format.addSegmentValidations(
				new ComparePosValidationBigDecimal("&selectField=3&selectPosCode=1000000000&leftFormula=1000000000:3&rightFormula="
						+ "1101010000:3+1101020000:3"
							+ "+1102000000:3-(1102010000:3)"
							+ "+1103010000:3-(1103020000:3)"
							+ "+1104010100:3-(1104010200:3)+1104010300:3-(1104010400:3)-(1104010500:3)-(1104020000:3)"
							+ "+1105000000:3-(1105010000:3)"
							+ "+1201000000:3+1205000000:3"
							+ "+1202010000:3-(1202020000:3)"
							+ "+1203010000:3-(1203020000:3)"
							+ "+1204000000:3"
							+ "+1206000000:3-(1206010000:3)+1299000000:3&joinOfficeOnly=true&operator=e&msgError=Pos Total Aset (1000000000)|penjumlahan seluruh komponen Aset (kecuali yg bertanda -/- bersifat pengurang)"));
		
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2000000000&leftFormula=2000000000:3&rightFormula="
						+ "2101000000:3" 
						+ "+2102010100:3-(2102010200:3)+2102020100:3-(2102020200:3)" 
						+ "+2103010000:3-(2103020000:3)"
						+ "+2201010000:3-(2201020000:3)-(2201030000:3)+2202000000:3"
						+ "+2203000000:3"
						+ "+2299000000:3"
						+ "&joinOfficeOnly=true&operator=e&msgError=Pos Jumlah Liabilitas (2000000000)|penjumlahan seluruh komponen Lialibilitas (kecuali yg bertanda -/- bersifat pengurang)"));
		
		// Here the right side names a four-digit form code and a column instead of a pos code. The
		// message describes it as the sum of that column over the other form.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2201010000&leftFormula=2201010000:3&rightFormula=0007:14&joinOfficeOnly=true&operator=e&msgError=Pos Pinjaman yang Diterima (2201010000)|penjumlahan Kolom Baki Debet Form 00.07"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2201020000&leftFormula=2201020000:3&rightFormula=0007:15&joinOfficeOnly=true&operator=e&msgError=Pos Biaya Transaksi Belum Diamortisasi ~ Pinjaman yang Diterima (2201020000)|penjumlahan Kolom Biaya Transaksi Belum Diamortisasi Form 00.07"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2201030000&leftFormula=2201030000:3&rightFormula=0007:16&joinOfficeOnly=true&operator=e&msgError=Pos Diskonto Belum Diamortisasi ~ Pinjaman yang Diterima (2201030000)|penjumlahan Kolom Diskonto Belum Diamortisasi Form 00.07"));

		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1101020000&leftFormula=1101020000:3&rightFormula=0300:5&operator=e&msgError=Pos Kas dalam Valuta Asing (1101020000)|penjumlahan Kolom Nilai Rupiah Form 03.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1102000000&leftFormula=1102000000:3&rightFormula=0400:12&operator=e&msgError=Pos Surat Berharga (1102000000)|penjumlahan Kolom Biaya Perolehan Diamortisasi/Nilai Wajar Form 04.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1103010000&leftFormula=1103010000:3&rightFormula=0500:10&operator=e&msgError=Pos Penempatan pada Bank Lain (1103010000)|penjumlahan Kolom Jumlah Form 05.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1103020000&leftFormula=1103020000:3&rightFormula=0500:13&operator=e&msgError=Pos Penyisihan Penghapusan Aset Produktif ~ Penempatan pada Bank Lain (1103020000)|penjumlahan Kolom PPAP yang telah Dibentuk Form 05.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1104010100&leftFormula=1104010100:3&rightFormula=0600:36&operator=e&msgError=Pos Kredit yang Diberikan (Baki Debet) (1104010100)|penjumlahan Kolom Baki Debet Form 06.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1104010200&leftFormula=1104010200:3&rightFormula=0600:37&operator=e&msgError=Pos Provisi yang belum diamortisasi ~ Kredit yang Diberikan (Baki Debet) (1104010200)|penjumlahan Kolom Provisi Belum Diamortisasi Form 06.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1104010300&leftFormula=1104010300:3&rightFormula=0600:38&operator=e&msgError=Pos Biaya Transaksi yang belum diamortisasi (1104010300)|penjumlahan Kolom Biaya Transaksi Belum Diamortisasi Form 06.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1104010400&leftFormula=1104010400:3&rightFormula=0600:39&operator=e&msgError=Pos Pendapatan Bunga yang Ditangguhkan dalam rangka restrukturisasi ~ Biaya Transaksi yang belum diamortisasi (1104010400)|penjumlahan Kolom Pendapatan Bunga Ditangguhkan Dalam Rangka Restrukturisasi Form 06.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1104010500&leftFormula=1104010500:3&rightFormula=0600:40&operator=e&msgError=Pos Cadangan Kerugian Restrukturisasi ~ Biaya Transaksi yang belum diamortisasi (1104010500)|penjumlahan Kolom Cadangan Kerugian Restrukturisasi Form 06.00"));
		// The right side adds two columns of the same form, so the pos must equal the sum of both
		// column totals.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1104020000&leftFormula=1104020000:3&rightFormula=0600:42+0600:43&operator=e&msgError=Pos Penyisihan Penghapusan Aset Produktif ~ Biaya Transaksi yang belum diamortisasi (1104020000)|penjumlahan Kolom PPAP Yang Telah Dibentuk + penjumlahan Kolom Kelebihan PPAP Dalam Rangka Retsrukturisasi Form 06.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1201000000&leftFormula=1201000000:3&rightFormula=0700:7&operator=e&msgError=Pos Agunan yang diambil alih (1201000000)|penjumlahan Kolom Jumlah Form 07.00"));
		// The parent pos must equal the sum of its listed sub-pos rows in this form. Adding a new
		// sub-pos code means adding it here.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1299000000&leftFormula=1299000000:3&rightFormula="
						+ "1299010100:3+1299010200:3+1299020000:3+1299030000:3+1299040000:3+1299050000:3+1299060000:3+1299070000:3+1299990000:3"
						+ "&operator=e&msgError=Pos Aset Lainnya (1299000000)|penjumlahan Kolom Jumlah Form 09.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2101000000&leftFormula=2101000000:3&rightFormula="
						+ "2101010000:3+2101020000:3+2101030000:3+2101040000:3+2101050000:3+2101060000:3+2101070000:3+2101990000:3"
						+ "&operator=e&msgError=Pos Liabilitas Segera (2101000000)|penjumlahan Kolom Jumlah Form 10.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2102010100&leftFormula=2102010100:3&rightFormula=1100:11&operator=e&msgError=Pos Tabungan (2102010100)|penjumlahan Kolom Nominal Form 11.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2102010200&leftFormula=2102010200:3&rightFormula=1100:14&operator=e&msgError=Pos Biaya Transaksi Belum Diamortisasi ~ Tabungan (2102010200)|penjumlahan Kolom Biaya Transaksi Belum Diamortisasi Form 11.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2102020100&leftFormula=2102020100:3&rightFormula=1200:10&operator=e&msgError=Pos Deposito (2102020100)|penjumlahan Kolom Nominal Form 12.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2102020200&leftFormula=2102020200:3&rightFormula=1200:13&operator=e&msgError=Pos Biaya Transaksi Belum Diamortisasi ~ Deposito (2102020200)|penjumlahan Kolom Biaya Transaksi Belum Diamortisasi Form 12.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2103010000&leftFormula=2103010000:3&rightFormula=1300:12&operator=e&msgError=Pos Simpanan dari Bank Lain (2103010000)|penjumlahan Kolom Nominal Form 13.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2103020000&leftFormula=2103020000:3&rightFormula=1300:15&operator=e&msgError=Pos Biaya Transaksi Belum Diamortisasi ~ Simpanan dari Bank Lain (2103020000)|penjumlahan Kolom Biaya Transaksi Belum Diamortisasi Form 13.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=2299000000&leftFormula=2299000000:3&rightFormula="
						+ "2299010100:3+2299010201:3+2299010202:3+2299010301:3+2299010302:3+2299010401:3+2299010402:3+2299010501:3+2299010502:3+2299019900:3+2299020000:3+2299030000:3+2299040000:3+2299050000:3+2299060000:3+2299070000:3+2299990000:3"
						+ "&operator=e&msgError=Pos Liabilitas Lainnya (2299000000)|penjumlahan Kolom Jumlah Form 14.00"));
		
		// rightFieldCondition/rightFieldValue restrict the summed rows of form 0800 to those whose
		// field 2 matches one of the listed codes. The 1xx list here and the 2xx list for
		// intangibles must stay disjoint, otherwise one row is counted toward both pos.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1202010000&leftFormula=1202010000:3&rightFormula=0800:5&rightFieldCondition=2&rightFieldValue=101|102|103|104|199&operator=e"
						+ "&msgError=Pos Aset Tetap dan Inventaris (1202010000)|penjumlahan Kolom Biaya Perolehan untuk Sandi Jenis Aset 1xx Form 08.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1202020000&leftFormula=1202020000:3&rightFormula=0800:6+0800:7&rightFieldCondition=2&rightFieldValue=101|102|103|104|199&operator=e"
						+ "&msgError=Pos Akumulasi Penyusutan dan Penurunan Nilai ~ Aset Tetap dan Inventaris (1202020000)|penjumlahan Kolom Akumulasi Penyusutan/Amortisasi + penjumlahan Kolom Akumulasi Kerugian Penurunan Nilai untuk Sandi Jenis Aset 1xx Form 08.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1203010000&leftFormula=1203010000:3&rightFormula=0800:5&rightFieldCondition=2&rightFieldValue=201|299&operator=e"
						+ "&msgError=Pos Aset Tidak Berwujud (1203010000)|penjumlahan Kolom Biaya Perolehan untuk Sandi Jenis Aset 2xx Form 08.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1203020000&leftFormula=1203020000:3&rightFormula=0800:6+0800:7&rightFieldCondition=2&rightFieldValue=201|299&operator=e"
						+ "&msgError=Pos Akumulasi Amortisasi dan Penurunan Nilai ~ Aset Tidak Berwujud (1203020000)|penjumlahan Kolom Akumulasi Penyusutan/Amortisasi + penjumlahan Kolom Akumulasi Kerugian Penurunan Nilai untuk Sandi Jenis Aset 2xx Form 08.00"));
		
		// The left side is a difference of two pos, and only rows whose field 3 is 01 are summed.
		// The same left side is compared again with form 0001 column 6 below, so both totals have
		// to agree for a file to pass.
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=3101010000&leftFormula=3101010000:3-(3101020000:3)&rightFormula=0006:4&rightFieldCondition=3&rightFieldValue=01&operator=e&joinOfficeOnly=true"
						+ "&msgError=Pos Modal Dasar (3101010000) - Pos Modal yang Belum Disetor (3101020000)|penjumlahan Kolom Jumlah untuk Sandi Jenis Modal 01 Form 00.60"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=3102020000&leftFormula=3102020000:3&rightFormula=0006:4&rightFieldCondition=3&rightFieldValue=02&operator=e&joinOfficeOnly=true"
						+ "&msgError=Pos Modal Sumbangan (3102020000)|penjumlahan Kolom Jumlah untuk Sandi Jenis Modal 02 Form 00.60"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=3102030000&leftFormula=3102030000:3&rightFormula=0006:4&rightFieldCondition=3&rightFieldValue=03&operator=e&joinOfficeOnly=true"
						+ "&msgError=Pos Dana Setoran Modal ~ Ekuitas (3102030000)|penjumlahan Kolom Jumlah untuk Sandi Jenis Modal 03 Form 00.60"));
		
		// For the listed capital pos, a row whose Sandi Kantor (field 1) is neither 000 nor 001
		// must carry 0. For example, office 002 with 3102020000 = 10 fails.
		format.addSegmentValidations(
				new PosConditionValidation("&selectField=3&selectPosCode=3101020000|3102010000|3102020000|3102030000|3104010000|3104020000&fieldCondition=1"
						+ "&fieldConditionValue=000|001&fieldConditionOperator=ne&trueValue=0&operator=e"
						+ "&msgError=0 untuk Sandi Kantor selain 000 dan 001"));
		
		// Each side has the form pos:field|operator|value, and operator=OR passes when either side
		// holds. Inter-office assets 150 with inter-office liabilities 0 passes, while 150 with 40
		// fails.
		format.addSegmentValidations(
				new CompareAndOrPosValidation("selectField=3&selectPosCode=1204000000&leftFormula=1204000000:3|e|0&rightFormula=2203000000:3|e|0&operator=OR&joinOfficeOnly=true"
						+ "&msgError=Pos Aset Antar Kantor dan Liabilitas Antar Kantor harus set off (minimal salah satu pos bernilai 0)"));
		
		// The listed pos must be zero or positive (minEqual=true admits 0), with the pos code read
		// from field 2. Pos not in this list may be negative, which the field 3 pattern allows.
		format.addSegmentValidations(
				new MinMaxSegmentValidation2nd("selectField=3&selectPosField=2&selectPosCode="
						+ "1101010000|1101020000|1102000000|1103010000|1103020000|1104010100|1104010200|1104010300|1104010400|1104010500|1104020000|1201000000"
							+ "|1202010000|1202020000|1203010000|1203020000|1204000000|1299000000|1000000000" 
							+ "|2101000000|2102010100|2102010200|2102020100|2102020200|2103010000|2103020000|2201010000|2201020000|2201030000|2202000000|2203000000|2299000000|2000000000" 
							+ "|3101010000|3101020000|3102020000|3102030000|3104010000|3104020000" 
						+ "&minValue=0&minEqual=true"));
		
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1102010000&leftFormula=1102010000:3&rightFormula=0400:17&operator=e&msgError=Pos Cadangan Kerugian Penurunan Nilai (1102010000)|penjumlahan Kolom Cadangan Kerugian Penurunan Nilai Form 04.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1105000000&leftFormula=1105000000:3&rightFormula=1600:10&operator=e&msgError=Pos Penyertaan Modal (1105000000)|penjumlahan Kolom Jumlah Bulan Laporan Form 16.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1105010000&leftFormula=1105010000:3&rightFormula=1600:11&operator=e&msgError=Pos Cadangan Kerugian Penurunan Nilai (1105010000)|penjumlahan Kolom Cadangan Kerugian Penurunan Nilai Form 16.00"));
		
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1205000000&leftFormula=1205000000:3&rightFormula=1700:9&operator=e&msgError=Pos Properti Terbengkalai (1205000000)|penjumlahan Kolom Jumlah Form 17.00"));
		
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1206000000&leftFormula=1206000000:3&rightFormula=1800:8&operator=e&msgError=Pos Aset Keuangan Lainnya (1206000000)|penjumlahan Kolom Nominal Form 18.00"));
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=1206010000&leftFormula=1206010000:3&rightFormula=1800:10&operator=e&msgError=Pos Cadangan Kerugian Penurunan Nilai (1206010000)|penjumlahan Kolom Cadangan Kerugian Penurunan Nilai Form 18.00"));
		
		// paid-in capital checked against form 0001
		format.addSegmentValidations(
				new ComparePosValidation("&selectField=3&selectPosCode=3101010000&leftFormula=3101010000:3-(3101020000:3)&rightFormula=0001:6&joinOfficeOnly=true&operator=e"
						+ "&msgError=Pos Modal Dasar (3101010000) - Pos Modal yang Belum Disetor (3101020000)|Total Jumlah Nominal pada Form 0001"));
		
		// The four listed pos, the inter-office pair and the asset and liability totals, are
		// excluded from this validation.
		format.addSegmentValidations(
				new CombinePosValidation("&exceptPos=1204000000|2203000000|1000000000|2000000000"));
		
		// Field indexes 1 and 2 form the unique key, so an office may report each pos only once. A
		// second row for office 001 and pos 1101010000 is rejected even if its amount differs.
		format.addUniqueCombineFields(new UniqueCombineField("Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'", new int [] { 1, 2 }));
		
		// Fields are added in index order 0 to 3. The indexes given here are the ones used by
		// selectField=3, fieldCondition=1, selectPosField=2 and the unique key {1, 2}, so
		// renumbering a field breaks those references.
		List fields = format.getFields();
		
		// Every detail row must start with exactly the constant D01.
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M,  3,  3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Sandi Kantor", sv(RequiredCondition.M,  3,  3, DataType.numeric)));
		// The pos code is exactly 10 characters and must exist in reference table R1039.
		fields.add(sf(2, null, "Sandi Pos", sv(RequiredCondition.M, 10, 10, DataType.refTable).confReference(ReferenceMetadata.R1039PosLaporanPosisiKeuangan)));
		// The amount is 1 to 15 characters, and the negative-numeric pattern admits a leading
		// minus. Non-negativity for specific pos is enforced only by the min check above.
		fields.add(sf(3, null, "Jumlah", sv(RequiredCondition.M,  1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNegatif.c())));

		return format;
	}

}
