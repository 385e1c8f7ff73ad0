/*
 * Builds the upload layout for each form of the LTBPRK report as a SubmissionFormat. Each getter
 * reads a form code and a form name from the same index of two parallel static arrays and creates
 * a new SubmissionFormat. Text forms then get their SubmissionFields appended in column order,
 * plus any segment validations and combined-unique rules. PDF forms are returned with an empty
 * field list. Column numbers inside the validation parameter strings match the order values passed
 * to sf, so renumbering a field means updating every string that names it.
 */
package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueCombineField;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ComparePosValidationTahunan;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareSumColumnDivideByCountFormValidationTahunan;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DateMatrixSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FieldNullConditionalValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.PercentTotalTahunanValidation;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Getters share no mutable state and each returns a fresh object, so callers may invoke them in
 * any order and as often as needed. The static tables and reportCode are read but never written.
 */
public class MetadataLTBPRK {

	/**
	 * Kolom-numbered labels describing column combinations. In the UniqueCombineField calls below,
	 * the label is only text; the column itself is passed separately as a number.
	 */
	public static final String uq_sandiKantorDanPos = "Kolom 2 'Sandi Kantor' & Kolom 3 'Sandi Pos'";
	
	public static final String uq_kasValutaAsing = "Kolom 2 'Sandi Kantor' & Kolom 3 'Jenis Valas'";
	
	public static final String uq_rincianAgunan = "Kolom 3 'Kode Register/Nomor Agunan' & Kolom 4 'No. Rekening'";
	
	public static final String uq_asetTetapInvestaris = "Kolom 2 'Sandi Kantor', Kolom 3 'Jenis Aset', Kolom 4 'Sumber Perolehan'";
	
	/**
	 * All three constants hold identical text. E0500, E0600, E0800 and E0900 therefore register
	 * their combined-unique rules under the same label, each naming column 1 (Kode Komponen) as
	 * the column.
	 */
	public static final String uq_KodeKomponen = "Kode Komponen"; 
	public static final String uq_KodeKomponen1 = "Kode Komponen"; 
	public static final String uq_KodeKomponen2 = "Kode Komponen"; 
	
	/**
	 * Set once per instance by the constructor, unlike the static tables, which all instances
	 * share.
	 */
	private String LJKCode;
	
	/**
	 * Passed as the last constructor argument of every SubmissionFormat built here. It is static
	 * and not final, so assigning it would affect every instance.
	 */
	private static String reportCode = "LTBPRK";
	
	/**
	 * Parallel to formNameLTBPRK: index i of each array describes the same form, and both hold 29
	 * entries (0 to 28). Getters use fixed literal indices, so inserting an entry shifts every
	 * later form. For example, E0701 sits at index 22, which getLTBPRK_E0701 reads. Any insertion
	 * needs both arrays and each affected getter changed together.
	 */
	private static String[] formCodeLTBPRK = {
		"A0301","A0304","A0305","A0400","A0502","A0503","A0504","A0506","A05072",
		"C0100",
		"D0000",
		"E0100","E0201","E0202","E0203","E0204","E0302","E0303","E0401","E0402","E0500","E0600","E0701","E0702","E0800","E0900",
		"E1000","E1100",
		"F0000"
	};
	
	/**
	 * Same order as the code array. For example, index 28, "DOKUMEN PENDUKUNG", pairs with F0000
	 * and is read by getLTBPRK_F0000.
	 */
	private static String[] formNameLTBPRK = {
		"RIWAYAT PENDIRIAN BPR",
		"PENJELASAN NPL",
		"PERKEMBANGAN USAHA YANG BERPENGARUH SECARA SIGNIFIKAN DAN PERUBAHAN PENTING LAIN",
		"STRATEGI DAN KEBIJAKAN MANAJEMEN",
		"BIDANG USAHA",
		"TEKNOLOGI INFORMASI",
		"PERKEMBANGAN DAN TARGET PASAR",
		"KERJA SAMA BPR DENGAN BANK ATAU LEMBAGA LAIN",
		"KEGIATAN PENGEMBANGAN",
		"LAPORAN AKUNTAN PUBLIK",
		"SURAT PERNYATAAN DIREKSI",
		"RINGKASAN HASIL PENILAIAN SENDIRI ATAS PENERAPAN TATA KELOLA",
		"PELAKSANAAN TUGAS DAN TANGGUNG JAWAB ANGGOTA DIREKSI",
		"PELAKSANAAN TUGAS DAN TANGGUNG JAWAB ANGGOTA DEWAN KOMISARIS",
		"TUGAS, TANGGUNG JAWAB, PROGRAM KERJA DAN REALISASI PROGRAM KERJA KOMITE",
		"STRUKTUR, KEANGGOTAAN, KEAHLIAN, DAN INDEPENDENSI ANGGOTA KOMITE",
		"KEPEMILIKAN SAHAM ANGGOTA DIREKSI, DEWAN KOMISARIS, DAN PEMEGANG SAHAM PADA KELOMPOK USAHA BPR",
		"KEPEMILIKAN SAHAM ANGGOTA DIREKSI DAN ANGGOTA DEWAN KOMISARIS PADA PERUSAHAAN LAIN",
		"HUBUNGAN KEUANGAN ANGGOTA DIREKSI, ANGGOTA DEWAN KOMISARIS, DAN PEMEGANG SAHAM PADA BPR",
		"HUBUNGAN KELUARGA ANGGOTA DIREKSI, ANGGOTA DEWAN KOMISARIS, DAN PEMEGANG SAHAM PADA BPR",
		"PAKET/KEBIJAKAN REMUNERASI DAN FASILITAS LAIN BAGI DIREKSI DAN DEWAN KOMISARIS YANG DITETAPKAN BERDASARKAN RUPS",
		"RASIO GAJI TERTINGGI DAN GAJI TERENDAH",
		"PELAKSANAAN RAPAT DALAM 1 (SATU) TAHUN",
		"KEHADIRAN ANGGOTA DEWAN KOMISARIS",
		"JUMLAH PENYIMPANGAN INTERNAL (INTERNAL FRAUD)",
		"PERMASALAHAN HUKUM YANG DIHADAPI",
		"TRANSAKSI YANG MENGANDUNG BENTURAN KEPENTINGAN",
		"PEMBERIAN DANA UNTUK KEGIATAN SOSIAL DAN KEGIATAN POLITIK",
		"DOKUMEN PENDUKUNG"
	};
	
	//constructor
	public MetadataLTBPRK(String ljk){
		// Stores the argument as given, with no check for null or empty.
		this.LJKCode = ljk;
	}
	

	public SubmissionFormat getLTBPRK_A0301() {

		// A text-file form with code A0301 and name index 0. The field list starts empty here;
		// fields are appended afterwards through the list returned by getFields rather than passed
		// in.
		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[0], formNameLTBPRK[0], new ArrayList<SubmissionField>(), ".txt", 1, 2, "", true, false,reportCode);

		// Each newline-terminated row names two columns by their sf order number, joined by
		// Comparation constants. Here column 3 (Tanggal akta pendirian) is paired with the date
		// columns 5, 7 and 8 using Comparation.lt. The parameter string ends with a newline after
		// the last row as well.
		sub.addSegmentValidations(new DateMatrixSegmentValidation(
				"3|" + Comparation.na + "|" + Comparation.lt + "|5\n" +
				"3|" + Comparation.na + "|" + Comparation.lt + "|7\n" +
				"3|" + Comparation.na + "|" + Comparation.lt + "|8\n"
		));
		
		// The origin and destination numbers 11 and 12 are the column orders of Opini Akuntan
		// Publik and Nama Akuntan Publik below. The listed true values are two-digit codes,
		// matching that column's size range of 1 to 2.
		sub.addSegmentValidations(new FieldNullConditionalValidation("&selectFieldOrigin=11&selectFieldDestination=12&trueValue=01|02|03|04|05"));
		
		List<SubmissionField> fields = sub.getFields();
		// Each row starts with a three-character Flag Detail that must equal the constant D01.
		// Every text form in this class repeats this field at order 0.
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		// Kode Komponen is fixed to one constant here. Because min and max are both 5, a value
		// must be exactly five digits long.
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 5, 5, DataType.numeric).confConstant("03001")));
		// sv takes the required condition, minimum length, maximum length and data type in that
		// order. Here the value may be 1 to 50 characters of any type.
		fields.add(sf(2, null, "Nomor akta pendirian", sv(RequiredCondition.M, 1, 50, DataType.all)));
		// Dates use min = max = 8, so every date column must be exactly eight characters.
		fields.add(sf(3, null, "Tanggal akta pendirian", sv(RequiredCondition.M, 8, 8, DataType.date)));
		fields.add(sf(4, null, "Nomor perubahan anggaran dasar terakhir", sv(RequiredCondition.M, 1, 50, DataType.all)));
		fields.add(sf(5, null, "Tanggal perubahan anggaran dasar terakhir", sv(RequiredCondition.M, 8, 8, DataType.date)));
		fields.add(sf(6, null, "Nomor pengesahan dari instansi yang berwenang", sv(RequiredCondition.M, 1, 50, DataType.all)));
		fields.add(sf(7, null, "Tanggal pengesahan dari instansi yang berwenang", sv(RequiredCondition.M, 8, 8, DataType.date)));
		fields.add(sf(8, null, "Tanggal mulai beroperasi", sv(RequiredCondition.M, 8, 8, DataType.date)));
		// Long free-text columns across these forms are capped at 2000 characters.
		fields.add(sf(9, null, "Bidang usaha sesuai anggaran dasar", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		fields.add(sf(10, null, "Tempat kedudukan", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		// Optional (O) rather than mandatory (M) and checked against a reference table. Its value
		// is what the FieldNullConditionalValidation above inspects for column 12.
		fields.add(sf(11, null, "Opini Akuntan Publik", sv(RequiredCondition.O, 1, 2, DataType.refTable).confReference(ReferenceMetadata.R1085OpiniAkuntanPublik)));
		fields.add(sf(12, null, "Nama Akuntan Publik", sv(RequiredCondition.O, 1, 2000, DataType.all)));
				
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_A0304() {

		// Same shape as A0301, except the sixth argument is 3 instead of 2. No segment validations
		// are attached.
		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[1], formNameLTBPRK[1], new ArrayList<SubmissionField>(), ".txt", 1, 3, "", true, false,reportCode);

		
		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		// Unlike A0301, Kode Komponen is not a constant here. Any five-character code found in the
		// R1107 reference table is accepted, so one file can carry several explanation rows.
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 5, 5, DataType.refTable).confReference(ReferenceMetadata.R1107KodePenjelasanNPL)));
		fields.add(sf(2, null, "Uraian", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_A0305() {

		// PDF forms pass 9, 9, a null string and two false flags. They get no fields, so only the
		// file itself is expected.
		return new SubmissionFormat(formCodeLTBPRK[2], formNameLTBPRK[2], new ArrayList<SubmissionField>(), ".pdf", 9, 9, null, false, false,reportCode);
	}
	
	public SubmissionFormat getLTBPRK_A0400() {

		// Same upload-only PDF layout as A0305, differing only in code and name index 3.
		return new SubmissionFormat(formCodeLTBPRK[3], formNameLTBPRK[3], new ArrayList<SubmissionField>(), ".pdf", 9, 9, null, false, false,reportCode);
	}
	
	public SubmissionFormat getLTBPRK_A0502() {

		// null in the sixth position shows that parameter is an object type rather than int; A0301
		// passes 2 there.
		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[4], formNameLTBPRK[4], new ArrayList<SubmissionField>(), ".txt", 1, null, "", true, false,reportCode);
		
		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 5, 5, DataType.numeric).confConstant("05001")));
		// Reference-table codes with min = max = 2 must be exactly two characters, as in the next
		// column too.
		fields.add(sf(2, null, "Kategori Kegiatan Usaha", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1087KategoriKegiatanUsaha)));
		fields.add(sf(3, null, "Jenis Produk", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1106JenisProduk)));
		fields.add(sf(4, null, "Nama Produk", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		fields.add(sf(5, null, "Uraian", sv(RequiredCondition.M, 1, 2000, DataType.all)));

		return sub;
	}
	
	public SubmissionFormat getLTBPRK_A0503() {

		// Upload-only PDF layout for index 5.
		return new SubmissionFormat(formCodeLTBPRK[5], formNameLTBPRK[5], new ArrayList<SubmissionField>(), ".pdf", 9, 9, null, false, false,reportCode);
	}
	
	public SubmissionFormat getLTBPRK_A0504() {

		// Upload-only PDF layout for index 6.
		return new SubmissionFormat(formCodeLTBPRK[6], formNameLTBPRK[6], new ArrayList<SubmissionField>(), ".pdf", 9, 9, null, false, false,reportCode);
	}
	
	public SubmissionFormat getLTBPRK_A0506() {

		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[7], formNameLTBPRK[7], new ArrayList<SubmissionField>(), ".txt", 1, null, "", true, false,reportCode);
		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 5, 5, DataType.numeric).confConstant("05002")));
		// A one-character reference value. Its content decides whether Sandi Bank or NPWP is
		// required, through the conditionals on the next two fields.
		fields.add(sf(2, null, "Referensi Lembaga", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1088ReferensiLembaga)));
		fields.add(sf(3, null, "Nama Bank/ Lembaga Lain", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		// Declared with condition C, so the ExistValueConditional governs it. The parameters name
		// column 2 as the field to read, with M as the true condition and N as the false one for
		// value 1.
		fields.add(sf(4, null, "Sandi Bank", sv(RequiredCondition.C, 1, 50, DataType.refTable).confReference(ReferenceMetadata.R1034SandiBank).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=2&trueValue=1"))));
		// Same conditional pattern as Sandi Bank, but keyed on value 2 of column 2. It also
		// applies the NPWP regex within a 25-character limit.
		fields.add(sf(5, null, "NPWP", sv(RequiredCondition.C, 1, 25, DataType.alfaNumeric).confRegex(SimpleValidation.patternNPWP.c()).confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=2&trueValue=2"))));
		fields.add(sf(6, null, "Jenis Kerja Sama", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		fields.add(sf(7, null, "Uraian Kerja Sama", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		fields.add(sf(8, null, "Tanggal Mulai Kerja Sama", sv(RequiredCondition.M, 8, 8, DataType.date)));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_A05072() {

		// Index 8 pairs the code A05072 with the name KEGIATAN PENGEMBANGAN.
		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[8], formNameLTBPRK[8], new ArrayList<SubmissionField>(), ".txt", 1, null, "", true, false,reportCode);

		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 5, 5, DataType.numeric).confConstant("05026")));
		fields.add(sf(2, null, "Kegiatan Pengembangan", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		fields.add(sf(3, null, "Tanggal Pelaksanaan", sv(RequiredCondition.M, 8, 8, DataType.date)));
		fields.add(sf(4, null, "Pihak Pelaksana", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1089PihakPelaksana)));
		fields.add(sf(5, null, "Kategori Peserta", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1090KategoriPeserta)));
		// A numeric count of at most 8 digits, so the largest accepted value is 99999999.
		fields.add(sf(6, null, "Jumlah Peserta", sv(RequiredCondition.M, 1, 8, DataType.numeric)));
		fields.add(sf(7, null, "Uraian Kegiatan", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_C0100() {

		// Upload-only PDF layout for index 9.
		return new SubmissionFormat(formCodeLTBPRK[9], formNameLTBPRK[9], new ArrayList<SubmissionField>(), ".pdf", 9, 9, null, false, false,reportCode);
	}
	
	public SubmissionFormat getLTBPRK_D0000() {

		// Upload-only PDF layout for index 10.
		return new SubmissionFormat(formCodeLTBPRK[10], formNameLTBPRK[10], new ArrayList<SubmissionField>(), ".pdf", 9, 9, null, false, false,reportCode);
	}
	
	public SubmissionFormat getLTBPRK_E0100() {

		// The only text form here that passes the string "1|2" together with false as the eighth
		// argument.
		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[11], formNameLTBPRK[11], new ArrayList<SubmissionField>(), ".txt", 1, 1, "1|2", false, false,reportCode);
		
		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		// Kode Komponen in the E-series forms is twelve digits. Forms that fix it use a full
		// twelve-character constant.
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.numeric).confConstant("000100000000")));
		fields.add(sf(2, null, "Alamat", sv(RequiredCondition.M, 1, 150, DataType.all)));
		// Phone numbers are limited to 15 characters and must also match the phone-number pattern.
		fields.add(sf(3, null, "Nomor Telepon", sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternPhoneNumber.c())));
		fields.add(sf(4, null, "Penjelasan Umum", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		fields.add(sf(5, null, "Peringkat Komposit Hasil Penilaian Sendiri (Self Assessment) Tata Kelola", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1091PeringkatKompositHasilPenilaianSendiri)));
		fields.add(sf(6, null, "Penjelasan Peringkat Komposit Hasil Penilaian Sendiri (Self Assessment) Tata Kelola", sv(RequiredCondition.M, 1, 2000,DataType.all)));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0201() {

		// E0201 and E0202 are the only forms passing true as the ninth constructor argument.
		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[12], formNameLTBPRK[12], new ArrayList<SubmissionField>(), ".txt", 1, null, "", true, true, reportCode);
			
		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.numeric).confConstant("011000000000")));
		// confUnique is called on the SubmissionField returned by sf, not on the SimpleValidation.
		// The uniqueness setting therefore belongs to the field (column 2, NIK).
		fields.add(sf(2, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.numeric)).confUnique(UniqueType.U));
		fields.add(sf(3, null, "Tugas dan Tanggung Jawab", sv(RequiredCondition.M, 1, 2000, DataType.all)));
	
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0202() {

		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[13], formNameLTBPRK[13], new ArrayList<SubmissionField>(), ".txt", 1, null, "", true, true, reportCode);

		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.numeric).confConstant("012010000000")));
		// Same NIK rule as E0201: numeric, up to 25 characters, marked UniqueType.U at field
		// level.
		fields.add(sf(2, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.numeric)).confUnique(UniqueType.U));
		fields.add(sf(3, null, "Tugas dan Tanggung Jawab", sv(RequiredCondition.M, 1, 2000, DataType.all)));

		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0203() {

		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[14], formNameLTBPRK[14], new ArrayList<SubmissionField>(), ".txt", 1, null, "", true, false, reportCode);
		
		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.numeric).confConstant("013301000000")));
		// Committee type comes from reference table R1092 as an exact two-character code.
		fields.add(sf(2, null, "Komite", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1092Komite)));
		fields.add(sf(3, null, "Tugas dan Tanggung Jawab", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		fields.add(sf(4, null, "Program", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		fields.add(sf(5, null, "Realisasi", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		// At most two digits, so counts above 99 are rejected by length.
		fields.add(sf(6, null, "Jumlah", sv(RequiredCondition.M, 1, 2, DataType.numeric)));

		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0204() {

		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[15], formNameLTBPRK[15], new ArrayList<SubmissionField>(), ".txt", 1, null, "", true, false, reportCode);

		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.numeric).confConstant("013201000000")));
		fields.add(sf(2, null, "Nama Anggota Komite", sv(RequiredCondition.M, 1, 50, DataType.all)));
		fields.add(sf(3, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.numeric)).confUnique(UniqueType.U));
		fields.add(sf(4, null, "Keahlian", sv(RequiredCondition.M, 1, 2000, DataType.all)));	
		// This column and the next four all draw on the same R1093 reference table. Each must be
		// an exact two-character code and all five are mandatory.
		fields.add(sf(5, null, "Komite Audit", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1093JabatanKomite)));
		fields.add(sf(6, null, "Komite Pemantau Risiko", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1093JabatanKomite)));
		fields.add(sf(7, null, "Komite Remunerasi dan Nominasi", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1093JabatanKomite)));
		fields.add(sf(8, null, "Komite Manajemen Risiko", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1093JabatanKomite)));
		fields.add(sf(9, null, "Komite Lainnya", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1093JabatanKomite)));
		// One-character value from reference table R9202YT.
		fields.add(sf(10, null, "Pihak Independen", sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R9202YT)));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0302() {

		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[16], formNameLTBPRK[16], new ArrayList<SubmissionField>(), ".txt", 1, null, "", true, false, reportCode);
		
		List<SubmissionField> fields = sub.getFields();
		// Two checks, one for percentage column 4 and one for column 5. The parameters ask for a
		// total of 100 within a precision value of 0.011. For example, 33.33 + 33.33 + 33.33 =
		// 99.99 differs by 0.01, which is inside that margin.
		sub.addSegmentValidations(new PercentTotalTahunanValidation("&selectField=4&percentTotal=100&precisionValue=0.011"));
		sub.addSegmentValidations(new PercentTotalTahunanValidation("&selectField=5&percentTotal=100&precisionValue=0.011"));
		
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.numeric).confConstant("042010000000")));
		fields.add(sf(2, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.numeric)).confUnique(UniqueType.U));
		fields.add(sf(3, null, "Nama Kelompok Usaha BPR", sv(RequiredCondition.M, 1, 50, DataType.all)));	
		// Six characters fit "100.00" exactly. The pattern name together with the numeric type
		// limits the column to number-and-dot text.
		fields.add(sf(4, null, "Persentase Kepemilikan (%)", sv(RequiredCondition.M, 1, 6, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNotZero.c())));
		fields.add(sf(5, null, "Persentase Kepemilikan (%) Tahun Sebelumnya", sv(RequiredCondition.M, 1, 6, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNotZero.c())));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0303() {

		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[17], formNameLTBPRK[17], new ArrayList<SubmissionField>(), ".txt", 1, null, "", true, false, reportCode);
	
		List<SubmissionField> fields = sub.getFields();
		// Only the single percentage column 6 is totalled for this form.
		sub.addSegmentValidations(new PercentTotalTahunanValidation("&selectField=6&percentTotal=100&precisionValue=0.011"));
		
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.numeric).confConstant("022010000000")));
		fields.add(sf(2, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.numeric)).confUnique(UniqueType.U));
		fields.add(sf(3, null, "Nama", sv(RequiredCondition.M, 1, 50, DataType.all)));	
		// Optional bank code checked against R1034, capped at six characters. Nama Bank/Perusahaan
		// Lain stays mandatory either way.
		fields.add(sf(4, null, "Sandi Bank Lain", sv(RequiredCondition.O, 1, 6, DataType.refTable).confReference(ReferenceMetadata.R1034SandiBank)));
		fields.add(sf(5, null, "Nama Bank/Perusahaan Lain", sv(RequiredCondition.M, 1, 50, DataType.all)));
		fields.add(sf(6, null, "Persentase Kepemilikan (%)", sv(RequiredCondition.M, 1, 6, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNotZero.c())));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0401() {

		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[18], formNameLTBPRK[18], new ArrayList<SubmissionField>(), ".txt", 1, null, "", true, false, reportCode);
		
		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.numeric).confConstant("031010000000")));
		fields.add(sf(2, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.numeric)).confUnique(UniqueType.U));
		// Three free-text columns, one per party group, each mandatory up to 2000 characters.
		// E0402 repeats the same three with its own component constant.
		fields.add(sf(3, null, "Hubungan Keuangan[I. Anggota Direksi]", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		fields.add(sf(4, null, "Hubungan Keuangan[II. Anggota Dewan Komisaris]", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		fields.add(sf(5, null, "Hubungan Keuangan[III. Pemegang Saham]", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0402() {

		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[19], formNameLTBPRK[19], new ArrayList<SubmissionField>(), ".txt", 1, null, "", true, false, reportCode);
		
		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.numeric).confConstant("032010000000")));
		fields.add(sf(2, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.numeric)).confUnique(UniqueType.U));
		fields.add(sf(3, null, "Hubungan Keuangan[I. Anggota Direksi]", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		fields.add(sf(4, null, "Hubungan Keuangan[II. Anggota Dewan Komisaris]", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		fields.add(sf(5, null, "Hubungan Keuangan[III. Pemegang Saham]", sv(RequiredCondition.M, 1, 2000, DataType.all)));
				
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0500() {

		// Passes 13 in the sixth position and "1|2|3|4|5" as the string argument.
		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[20], formNameLTBPRK[20], new ArrayList<SubmissionField>(), ".txt", 1, 13, "1|2|3|4|5", true, false, reportCode);
		
		List<SubmissionField> fields = sub.getFields();
		
		// Formula terms pair a component code with a column number. So 616:3 reads column 3
		// (Direksi rupiah total) of row 616, and the right side adds column 3 of rows 611 to 615.
		// Per the message text, rows of 10, 20, 30, 40 and 50 need 150 on row 616. The next two
		// checks do the same for total 625 and grand total 630.
		sub.addSegmentValidations(new ComparePosValidationTahunan("&selectField=1&selectPosCode=616&leftFormula=616:3&rightFormula=611:3+612:3+613:3+614:3+615:3&operator=e&msgError=Total Remunerasi (616)|Hasil penjumlahan keseluruhan Remunerasi"));
		sub.addSegmentValidations(new ComparePosValidationTahunan("&selectField=1&selectPosCode=625&leftFormula=625:3&rightFormula=621:3+622:3+623:3+624:3&operator=e&msgError=Total Fasilitas Lainnya (625)|Hasil penjumlahan keseluruhan Fasilitas Lainnya"));
		sub.addSegmentValidations(new ComparePosValidationTahunan("&selectField=1&selectPosCode=630&leftFormula=630:3&rightFormula=616:3+625:3&operator=e&msgError=Total Remunerasi dan Fasilitas Lainnya (630)|Hasil penjumlahan Remunerasi dan Fasilitas Lainnya"));
		// Repeats the three totals checks for column 5 (Dewan Komisaris rupiah), so each total is
		// checked once per rupiah column.
		sub.addSegmentValidations(new ComparePosValidationTahunan("&selectField=1&selectPosCode=616&leftFormula=616:5&rightFormula=611:5+612:5+613:5+614:5+615:5&operator=e&msgError=Total Remunerasi (616)|Hasil penjumlahan keseluruhan Remunerasi"));
        sub.addSegmentValidations(new ComparePosValidationTahunan("&selectField=1&selectPosCode=625&leftFormula=625:5&rightFormula=621:5+622:5+623:5+624:5&operator=e&msgError=Total Fasilitas Lainnya (625)|Hasil penjumlahan keseluruhan Fasilitas Lainnya"));
		sub.addSegmentValidations(new ComparePosValidationTahunan("&selectField=1&selectPosCode=630&leftFormula=630:5&rightFormula=616:5+625:5&operator=e&msgError=Total Remunerasi dan Fasilitas Lainnya (630)|Hasil penjumlahan Remunerasi dan Fasilitas Lainnya"));
		
		// Registers column 1 as a combined-unique column under the shared Kode Komponen label.
		sub.addUniqueCombineFields(new UniqueCombineField(uq_KodeKomponen, 1));
		
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		// Width 3 matches the three-digit codes used by the totals checks above, such as 611 to
		// 616, 625 and 630.
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 3, 3, DataType.refTable).confReference(ReferenceMetadata.R1098PaketKebijakan)));
		// The parameters read column 1 and pair N with 616, 625 and 630 and M otherwise. A row
		// with code 616 therefore falls under trueCondition N, while a detail row such as 611
		// falls under M.
		fields.add(sf(2, null, "Direksi[Jumlah Orang]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=1&trueValue=616|625|630"))));
		// Unlike the head-count columns, the rupiah amounts are mandatory on every row, including
		// total rows. They allow up to 11 digits.
		fields.add(sf(3, null, "Direksi[Jumlah Keseluruhan (Rp)]", sv(RequiredCondition.M, 1, 11, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));	
		fields.add(sf(4, null, "Dewan Komisaris[Jumlah Orang]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=1&trueValue=616|625|630"))));
		fields.add(sf(5, null, "Dewan Komisaris[Jumlah Keseluruhan (Rp)]", sv(RequiredCondition.M, 1, 11, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0600() {

		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[21], formNameLTBPRK[21], new ArrayList<SubmissionField>(), ".txt", 1, null, "", true, false, reportCode);
		
		List<SubmissionField> fields = sub.getFields();
		// Same column-1 combined-unique rule as E0500, under an identically worded constant.
		sub.addUniqueCombineFields(new UniqueCombineField(uq_KodeKomponen1, 1));
		
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		// A twelve-character code from reference table R1099 rather than a fixed constant, so
		// several ratio rows can appear.
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.refTable).confReference(ReferenceMetadata.R1099RatioGaji)));
		fields.add(sf(2, null, "Perbandingan [a/b]]", sv(RequiredCondition.M, 1, 6, DataType.numeric).confRegex(SimpleValidation.patternNumericDotNotZero.c())));	
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0701() {

		// Passes "1" as the string argument; E0702 passes "2|4|5|6".
		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[22], formNameLTBPRK[22], new ArrayList<SubmissionField>(), ".txt", 1, null, "1", true, false, reportCode);
		
		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.numeric).confConstant("081010000000")));
		fields.add(sf(2, null, "Tanggal Rapat", sv(RequiredCondition.M, 8, 8, DataType.date)));
		// Meeting counts use the not-zero numeric pattern within three characters.
		fields.add(sf(3, null, "Jumlah Peserta", sv(RequiredCondition.M, 1, 3, DataType.numeric).confRegex(SimpleValidation.patternNumericNotZero.c())));	
		fields.add(sf(4, null, "Topik/Materi Pembahasan", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0702() {

		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[23], formNameLTBPRK[23], new ArrayList<SubmissionField>(), ".txt", 1, null, "2|4|5|6", true, false, reportCode);
		sub.setReportCode(reportCode);
			
		List<SubmissionField> fields = sub.getFields();
		
		// Links column 6 to the sum of columns 4 and 5. It also names E0701, the meeting form
		// built above, as the other form involved. The message describes the percentage as
		// physical plus teleconference attendance times 100.
		sub.addSegmentValidations(new CompareSumColumnDivideByCountFormValidationTahunan("&selectField=6&leftFieldFormula=6&rightFieldFormula=4+5&formCode=E0701&operator=e&msgError=penjumlahan Kolom Tingkat Kehadiran (%)|Frekuensi Kehadiran (Fisik) + Frekuensi Kehadiran (Telekonferensi) x 100"));
		
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.numeric).confConstant("082010000000")));
		// NIK here is alfaNumeric, while the other NIK columns in this class are numeric.
		fields.add(sf(2, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric)).confUnique(UniqueType.U));
		fields.add(sf(3, null, "Nama Anggota Dewan Komisaris", sv(RequiredCondition.M, 1, 50, DataType.all)));	
		fields.add(sf(4, null, "Frekuensi Kehadiran [Fisik]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		fields.add(sf(5, null, "Frekuensi Kehadiran [Telekonferensi]", sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		// The only column declared as decimal. Six characters allow values such as "100.00" or
		// "66.67".
		fields.add(sf(6, null, "Tingkat Kehadiran (dalam %)", sv(RequiredCondition.M, 1, 6, DataType.decimal).confRegex(SimpleValidation.patternNumericDot.c())));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0800() {

		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[24], formNameLTBPRK[24], new ArrayList<SubmissionField>(), ".txt", 1, 6, "", true, false, reportCode);
		
		List<SubmissionField> fields = sub.getFields();
		// E0800 and E0900 both register column 1 under uq_KodeKomponen2.
		sub.addUniqueCombineFields(new UniqueCombineField(uq_KodeKomponen2, 1));
		
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		// Three-character codes from R1104, the same width as the 911 and 920 values in the
		// conditionals below.
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 3, 3, DataType.refTable).confReference(ReferenceMetadata.R1104JumlahPenyimpangan)));
		// Each previous-year column has condition C. The parameters read column 1 and pair N with
		// codes 911 and 920 and M otherwise, while the report-year columns beside them are always
		// M.
		fields.add(sf(2, null, "Anggota Direksi [Tahun Sebelumnya]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c()).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=1&trueValue=911|920"))));
		fields.add(sf(3, null, "Anggota Direksi [Tahun Laporan]", sv(RequiredCondition.M, 1, 3, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));	
		fields.add(sf(4, null, "Anggota Dewan Komisaris [Tahun Sebelumnya]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c()).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=1&trueValue=911|920"))));
		fields.add(sf(5, null, "Anggota Dewan Komisaris [Tahun Laporan]", sv(RequiredCondition.M, 1, 3, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
		fields.add(sf(6, null, "Pegawai Tetap [Tahun Sebelumnya]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c()).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=1&trueValue=911|920"))));
		fields.add(sf(7, null, "Pegawai Tetap [Tahun Laporan]", sv(RequiredCondition.M, 1, 3, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));	
		fields.add(sf(8, null, "Pegawai Tidak Tetap[ [Tahun Sebelumnya]", sv(RequiredCondition.C, 1, 3, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c()).confConditionalRequired(new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=1&trueValue=911|920"))));
		fields.add(sf(9, null, "Pegawai Tidak Tetap [Tahun Laporan]", sv(RequiredCondition.M, 1, 3, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E0900() {

		// One of two forms (with E1100) that pass 0 rather than 1 as the fifth constructor
		// argument.
		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[25], formNameLTBPRK[25], new ArrayList<SubmissionField>(), ".txt", 0, 4, "1|2|3", true, false, reportCode);
		
		List<SubmissionField> fields = sub.getFields();
		
		// Unlike E0500, the selectPosCode here already carries its column. Row 1003 column 2
		// (Perdata) is compared with rows 1001 plus 1002, so 4 settled and 3 pending cases give 7.
		sub.addSegmentValidations(new ComparePosValidationTahunan("&selectField=1&selectPosCode=1003:2&leftFormula=1003:2&rightFormula=1001:2+1002:2&operator=e&msgError=Total (1003) Perdata |Hasil penjumlahan Telah Selesai (1001) + Dalam Proses Penyelesaian (1002)"));
		// Same check for column 3 (Pidana).
		sub.addSegmentValidations(new ComparePosValidationTahunan("&selectField=1&selectPosCode=1003:3&leftFormula=1003:3&rightFormula=1001:3+1002:3&operator=e&msgError=Total (1003) Pidana |Hasil penjumlahan Telah Selesai (1001) + Dalam Proses Penyelesaian (1002)"));

		sub.addUniqueCombineFields(new UniqueCombineField(uq_KodeKomponen2, 1));
		
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		// Four-character codes from R1105, matching the width of 1001 to 1003 used above.
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1105PermasalahanHukumYangDihadapi)));
		// Case counts use the not-zero numeric pattern, capped at three characters.
		fields.add(sf(2, null, "Jumlah[Perdata]", sv(RequiredCondition.M, 1, 3, DataType.numeric).confRegex(SimpleValidation.patternNumericNotZero.c())));	
		fields.add(sf(3, null, "Jumlah[Pidana]", sv(RequiredCondition.M, 1, 3, DataType.numeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E1000() {

		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[26], formNameLTBPRK[26], new ArrayList<SubmissionField>(), ".txt", 1, null, "", true, false, reportCode);
	
		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		// A fixed twelve-character component constant, as in the other single-component E forms.
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.numeric).confConstant("110100000000")));
		fields.add(sf(2, null, "Pihak yang Memiliki [Nama]", sv(RequiredCondition.M, 1, 50, DataType.all)));
		fields.add(sf(3, null, "Pihak yang Memiliki [Jabatan]", sv(RequiredCondition.M, 1, 50, DataType.all)));	
		// Declared numeric with up to 25 characters, and also given the patternFreeTextSpecific
		// regex. Column 7 repeats this for the decision maker.
		fields.add(sf(4, null, "Pihak yang Memiliki [NIK]", sv(RequiredCondition.M, 1, 25, DataType.numeric).confRegex(SimpleValidation.patternFreeTextSpecific.c())));
		fields.add(sf(5, null, "Pengambil Keputusan [Nama]", sv(RequiredCondition.M, 1, 50, DataType.all)));
		fields.add(sf(6, null, "Pengambil Keputusan [Jabatan]", sv(RequiredCondition.M, 1, 50, DataType.all)));	
		fields.add(sf(7, null, "Pengambil Keputusan [NIK]", sv(RequiredCondition.M, 1, 25, DataType.numeric).confRegex(SimpleValidation.patternFreeTextSpecific.c())));
		fields.add(sf(8, null, "Jenis Transaksi", sv(RequiredCondition.M, 1, 100, DataType.all)));
		// The value is in millions of rupiah, with at most five digits, so 99999 is the largest
		// accepted.
		fields.add(sf(9, null, "Nilai Transaksi (Jutaan Rupiah)", sv(RequiredCondition.M, 1, 5, DataType.numeric).confRegex(SimpleValidation.patternNumeric.c())));
		// The only optional column in this form, capped at 200 characters.
		fields.add(sf(10, null, "Keterangan", sv(RequiredCondition.O, 1, 200, DataType.all)));
		
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_E1100() {

		SubmissionFormat sub = new SubmissionFormat(formCodeLTBPRK[27], formNameLTBPRK[27], new ArrayList<SubmissionField>(), ".txt", 0, null, "", true, false, reportCode);
		
		List<SubmissionField> fields = sub.getFields();
		fields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M, 12, 12, DataType.numeric).confConstant("120100000000")));
		fields.add(sf(2, null, "Tanggal Pelaksanaan", sv(RequiredCondition.M, 8, 8, DataType.date)));
		// Activity type comes from R1095 as an exact two-character code.
		fields.add(sf(3, null, "Jenis Kegiatan (Sosial/Politik)", sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1095JenisKegiatan)));
		fields.add(sf(4, null, "Penjelasan Kegiatan", sv(RequiredCondition.M, 1, 2000, DataType.all)));
		fields.add(sf(5, null, "Penerima Dana", sv(RequiredCondition.M, 1, 100, DataType.all)));
		// Amount of up to 11 digits, which must match the not-zero numeric pattern.
		fields.add(sf(6, null, "Jumlah(Rp)", sv(RequiredCondition.M, 1, 11, DataType.numeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
				
		return sub;
	}
	
	public SubmissionFormat getLTBPRK_F0000() {

		// Index 28 is the last entry of both arrays, so a form appended after F0000 needs index 29
		// in each.
		return new SubmissionFormat(formCodeLTBPRK[28], formNameLTBPRK[28], new ArrayList<SubmissionField>(), ".pdf", 9, 9, null, false, false,reportCode);
	}
	
	
	
	/**
	 * Shorthand used for every field above. It passes its four arguments straight to the
	 * SubmissionField constructor, and its return value allows chained calls such as confUnique.
	 */
	public static SubmissionField sf(Integer format_column_order, String format_column_group, String format_column_label, SimpleValidation simpleValidation){
		return new SubmissionField(format_column_order, format_column_group, format_column_label, simpleValidation);
	}
	
	/**
	 * Shorthand that builds the base SimpleValidation. Callers chain conf methods such as
	 * confConstant, confReference, confRegex and confConditionalRequired onto the result before
	 * handing it to sf.
	 */
	public static SimpleValidation sv(RequiredCondition mandatory, int min_size, int max_size, DataType data_type){
		return new SimpleValidation(mandatory, min_size, max_size, data_type);
	}
}
