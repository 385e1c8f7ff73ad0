/*
 * Holds the error codes of the checks, each with an Indonesian message pattern, and turns a code
 * plus its parameters into the text shown to the user. The constructor scans the main pattern once
 * for the highest numbered placeholder and keeps that count. ValidationError.getMessage passes the
 * error's parameters to format. format compares that count with the number of parameters to choose
 * a pattern, fills every unfilled slot with an empty string, and then tidies the spaces and empty
 * brackets those blanks leave behind.
 */
package id.go.dravetec.bprk.client.model.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validation error codes with their Indonesian message patterns. A pattern takes the error's parameters as
 * %1$s, %2$s, ...; missing parameters are shown empty, and a code may give a second pattern used when fewer
 * parameters are passed than the first one takes.
 */
public enum ValidationErrorCode {
	// E01: folder and file set
	E01_01_DATA_NOT_READY("Data belum siap, proses dihentikan"),
	E01_02_DIR_NOT_FOUND("Direktori %1$s tidak ditemukan"),
	E01_03_NOT_A_DIR("%1$s bukan direktori"),
	E01_04_DIR_EMPTY("Direktori %1$s tidak berisi file laporan"),
	E01_05_INVALID_FILE("%1$s"),
	E01_06_SEQUENCE("Nomor urut file form %1$s harus dimulai dari 1 dan berurutan"),
	// E02: header entity and sector
	E02_01_ENTITY_CODE("Sandi pelapor pada header tidak sesuai"),
	E02_02_SECTOR_CODE("Sandi sektor %1$s tidak sesuai, seharusnya %2$s"),
	// E03: header and row count
	E03_01_COL_NUMBER("Jumlah kolom header harus %1$s"),
	E03_02_FLAG_H("Flag header harus H01"),
	E03_05_FORMCODE("Kode form %1$s tidak sesuai, seharusnya %2$s"),
	E03_07_FILE_ROWCOUNT("Jumlah baris data %1$s tidak sesuai, seharusnya %2$s"),
	E03_09_PERIOD_CODE("Periode laporan %1$s tidak sesuai, seharusnya %2$s"),
	E03_10_REPORT_CODE("Kode laporan %1$s tidak sesuai, seharusnya %2$s"),
	E03_11_FORMAT_MODAL_INTI("Format modal inti %1$s tidak sesuai"),
	E03_12_VALUE_MODAL_INTI("Modal inti %1$s harus sama dengan modal inti pada file pertama %2$s"),
	E03_13_MIN_ROWCOUNT("Jumlah baris data minimal %1$s"),
	E03_14_MAX_LENGTH_MONTI("Panjang modal inti maksimal %1$s karakter"),
	E03_15_NO_SURAT("Nomor surat wajib diisi"),
	E03_16_NO_SURAT_EQUAL("Nomor surat %1$s harus sama dengan nomor surat pada file pertama %2$s"),
	E03_17_NO_SURAT_EMPTY("Nomor surat harus dikosongkan"),
	E03_18_NO_SURAT_PATTERN("Format nomor surat tidak sesuai"),
	E03_20_REPORT_FORM_GROUP("Kelompok form pada header harus %1$s"),
	E03_21_FILE_ROWCOUNT("Jumlah baris %1$s tidak sesuai, seharusnya %2$s"),
	E03_21_NO_SURAT_LENGTH("Panjang nomor surat maksimal %1$s karakter"),
	E03_22_MIN_ROWCOUNT("Jumlah baris data minimal %1$s"),
	E03_23_HEADER_NO_DATA("File hanya boleh berisi header tanpa data %1$s"),
	E03_24_HEADER_WITH_DATA("File wajib berisi data, tidak boleh hanya header %1$s"),
	E03_25_FILE_ROWCOUNT("Jumlah baris data %1$s harus sama dengan %2$s"),
	// E04: line and column structure
	E04_00_DETAIL_COLUMN_AMOUNT("Jumlah kolom %1$s tidak sesuai, seharusnya %2$s"),
	E04_01_CRLF("Akhir baris harus CRLF"),
	// E05: footer
	E05_00_FLAG_F01("Flag footer harus F01"),
	E05_01_FLAG_F02("Flag footer harus F02"),
	E05_02_MAX_LENGTH("Isi footer melebihi panjang maksimal"),
	E05_04_MUST_EMPTY("Isi footer harus dikosongkan"),
	E05_05_MANDATORY("Isi footer wajib diisi"),
	/**
	 * The second pattern is used when fewer than two parameters are given, so a bare call reads
	 * "Jumlah kolom footer tidak sesuai" instead of a sentence with blank numbers.
	 */
	E05_06_FOOTER_COLUMN_AMOUNT("Jumlah kolom footer %1$s tidak sesuai, seharusnya %2$s", "Jumlah kolom footer tidak sesuai"),
	E05_07_MORE_ENTER("Terdapat baris kosong berlebih di akhir file"),
	E05_09_MAX_LENGTH2("Isi footer melebihi panjang maksimal"),
	E05_09_MORE_ENTER("Terdapat baris kosong berlebih di akhir file"),
	E05_11_FLAG_F03("Flag footer harus F03"),
	E05_12_FLAG_F04("Flag footer harus F04"),
	E05_13_FLAG_F05("Flag footer harus F05"),
	E05_14_Bobot("Nilai bobot harus %1$s"),
	E05_15_F01_EXISTS("Footer F01 wajib ada, ditemukan %1$s"),
	E05_17_FLAG_F01_F02("Flag footer %1$s tidak sesuai, harus F01 atau F02"),
	E05_31_F02_MANDATORY_MUST_ONCE("Footer F02 wajib ada dan hanya boleh satu kali"),
	E05_32_F01_MANDATORY("Footer F01 wajib ada"),
	// E11: format
	E11_00_FORMAT("Format data tidak sesuai, %1$s"),
	/**
	 * RutinKoreksiValidation passes the field name and "1 (Ya) pada laporan Koreksi KAP". The
	 * "(Ya)" survives the cleanup because only an empty " ()" is removed.
	 */
	E11_06_EQUAL("%1$s harus berisi %2$s"),
	// E12: value range
	E12_08_MIN_VALUE("Nilai harus %1$s %2$s"),
	E12_09_MAX_VALUE("Nilai harus %1$s %2$s"),
	// E13: mandatory and must-empty
	E13_00_MANDATORY("Kolom wajib diisi%1$s"),
	E13_01_MUSTEMPTY("Kolom harus dikosongkan%1$s"),
	E13_02_LENGTH("Panjang isian %1$s karakter, seharusnya %2$s sampai %3$s karakter"),
	E13_03_CONSTANT("Isian %1$s tidak sesuai, seharusnya %2$s"),
	E13_04_REFERENCE("Sandi %1$s tidak terdapat pada tabel referensi %2$s"),
	// E14: unique
	E14_00_UNIQUE("Nilai kolom tidak boleh sama dengan baris lain"),
	E14_01_UNIQUE_COMBINE("Kombinasi %1$s tidak boleh sama dengan baris lain"),
	E14_02_UNIQUE_POS_NOT_COMBINE("Data pos %1$s tidak boleh sama dengan baris lain"),
	E14_03_RELATION("Nilai %1$s tidak terdapat pada %2$s"),
	// E20: conditional required
	E20_01_MANDATORY("Kolom wajib diisi %1$s"),
	E20_02_MUSTEMPTY("Kolom harus dikosongkan %1$s"),
	E20_35_CANCELED_CONDITION("Kode kondisi %1$s tidak dapat digunakan pada data ini"),
	// E50: segment and formula
	E50_00_OTHER("%1$s"),
	/**
	 * The second parameter comes first. DiffValSegmentValidation passes "60 = 250 - 200" and
	 * "SELISIH = msg", which yields "SELISIH = msg (60 = 250 - 200)". With fewer than two
	 * parameters this code falls back to "Perhitungan tidak sesuai".
	 */
	E50_02_FORMULA("%2$s (%1$s)", "Perhitungan tidak sesuai"),
	/**
	 * Only %2$s appears, so the placeholder count is 2. With one parameter the text becomes "Pos
	 * wajib ada", and the cleanup collapses the double space.
	 */
	E50_03_POS_MUST_EXIST("Pos %2$s wajib ada"),
	E50_05_VALUE_NOT_FOUND("Nilai %2$s tidak ditemukan %1$s"),
	/**
	 * PosConditionValidation and PercentTotalValidation build the whole sentence themselves and
	 * pass it as the one parameter.
	 */
	E50_10_FORMULA2("%1$s"),
	E50_12_POS_NOT_EXIST("Pos %2$s tidak terdapat pada kantor %1$s"),
	E50_16_COLUMNCONDITION2("%1$s"),
	E50_17_SINGLEPOSITION("Pos hanya boleh ada satu %1$s"),
	E50_18_MULTIPOSITION("Pos wajib ada %1$s"),
	E50_19_FORMULA_FORM("Perhitungan tidak sesuai dengan form %1$s"),
	E50_19_TOTAL_VALUE("Total %1$s tidak sama dengan jumlah %2$s"),
	E50_20_TOTAL_VALUE("Nilai total harus berupa angka"),
	E50_21_FORMULA("%1$s %2$s"),
	E50_22_FORMULA("Kolom harus dikosongkan karena kolom acuan tidak berisi nilai yang diizinkan"),
	E50_23_FORMULA("Kolom harus dikosongkan karena kolom acuan kosong"),
	E50_24_TOTAL_PERCENT("Total persentase %1$s tidak boleh melebihi %2$s"),
	// E60: report specific
	E60_02_MAX_LENGTH("Panjang %1$s maksimal %2$s karakter"),
	E60_03_MANDATORY("%1$s wajib diisi"),
	E60_04_MUST_EMPTY("%1$s harus dikosongkan"),
	E60_07_MAX_ROWCOUNT("Jumlah baris data maksimal %1$s"),
	E60_08_FORMAT_TOTAL_ASET("Format total aset %1$s tidak sesuai"),
	E60_09_FORMAT_KANTOR_CABANG("Format jumlah kantor cabang %1$s tidak sesuai"),
	E60_10_FORMAT_KARTU_ATM("Format kartu ATM %1$s tidak sesuai"),
	E60_11_VALUE_KATEGORI("Kategori %1$s harus sama dengan kategori pada file pertama %2$s"),
	E60_12_MAX_LENGTH_MODAL("Panjang modal maksimal %1$s karakter"),
	E60_13_MAX_LENGTH_KARTU("Panjang kartu ATM maksimal %1$s karakter"),
	E60_14_FORMATHURUF("Format data tidak sesuai, %1$s"),
	E60_15_MAX_LENGTH_TOTALASET("Panjang total aset maksimal %1$s karakter"),
	E60_17_MAX_LENGTH_KANTORCABANG("Panjang jumlah kantor cabang maksimal %1$s karakter"),
	E60_18_WAJIB_FORM("Form %1$s wajib disampaikan untuk kategori %2$s"),
	E60_19_WAJIB_FORM("Kategori harus%1$s"),
	E60_20_MIN_LENGTHBUK("Panjang %1$s minimal%2$s"),
	E60_21_FILE_ROWCOUNT("Jumlah baris %1$s tidak sesuai, seharusnya %2$s"),
	E60_22_MUSTEMPTY_KOREKSI("%1$s"),
	E60_23_MANDATORY_DATA("%1$s wajib diisi"),
	E60_24_MAX_LENGTHBUK("Panjang %1$s maksimal %2$s"),
	E60_25_CHECKKARAKTER("Nomor surat berisi karakter yang tidak diizinkan%1$s%2$s"),
	E60_26_MUST_EMPTY_NOSURAT("%1$s harus dikosongkan %2$s"),
	E60_27_FORMAT_KATEGORI("Format kategori tidak sesuai%1$s"),
	E60_28_CHECKKARAKTER2("Nomor surat berisi karakter yang tidak diizinkan%1$s%2$s"),
	E60_29_MANDATORY_MUST_ONCE("Header H01 wajib ada dan hanya boleh satu kali"),
	E60_30__F01_MANDATORY_MUST_ONCE("Footer F01 wajib ada dan hanya boleh satu kali"),
	E60_34_F02_NOT("Form ini tidak boleh memiliki footer F02"),
	E60_35_F01_ONLY("Form ini hanya boleh memiliki footer F01"),
	E60_36_F01_ONLY_F02_OPTIONAL("Form ini wajib memiliki footer F01 dan boleh memiliki footer F02"),
	E60_37_F01_OPTIONAL("Form ini hanya boleh memiliki footer F01"),
	E60_38_F01_F02_FORBIDDEN("Form ini tidak boleh memiliki footer"),
	E60_39_F02_MANDATORY("Footer F02 wajib ada"),
	E60_40_D01_MANDATORY("%1$s harus berisi %2$s"),
	E60_41_D01_ERROREMPTYMSG("%1$s"),
	E60_42_CUSTOM_MSG("%1$s"),
	E60_43_FILE_ROWCOUNT("Jumlah baris data %1$s tidak sesuai, seharusnya %2$s"),
	E60_44_FILE_ROWCOUNT("Jumlah baris data %1$s melebihi batas maksimal %2$s");

	private final String desc;
	/**
	 * Null for every code but the ones given a second pattern. It is used only when fewer
	 * parameters arrive than the main pattern numbers.
	 */
	private final String shortDesc;
	/**
	 * The highest placeholder index in desc, not a count of occurrences. "%2$s (%1$s)" gives 2,
	 * and a pattern without placeholders gives 0.
	 */
	private final int placeholders;

	ValidationErrorCode(String desc) {
		this(desc, null);
	}

	ValidationErrorCode(String desc, String shortDesc) {
		this.desc = desc;
		this.shortDesc = shortDesc;
		int count = 0;
		// Only the numbered form %n$s is counted. An index used twice still counts once, through
		// the max.
		Matcher matcher = Pattern.compile("%(\\d+)\\$s").matcher(desc);
		while (matcher.find()) {
			count = Math.max(count, Integer.parseInt(matcher.group(1)));
		}
		this.placeholders = count;
	}

	/**
	 * The raw pattern, with its placeholders unfilled.
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * The message with the given parameters. Missing or null parameters are shown empty; a parameter is never
	 * read as a pattern, so one holding '%' is shown as it is.
	 */
	public String format(Object... params) {
		int count = params == null ? 0 : params.length;
		// The second pattern wins only when it exists and parameters are short. Two parameters for
		// E50_02 keep the main pattern; one switches to the second.
		String pattern = shortDesc != null && count < placeholders ? shortDesc : desc;
		// The array is long enough for both the pattern's slots and every passed parameter. Extra
		// arguments are ignored by String.format, while missing slots get filled below.
		Object[] args = new Object[Math.max(placeholders, count)];
		for (int i = 0; i < args.length; i++) {
			// A null parameter and a slot past the passed ones both become "". This way
			// String.format never prints "null" and never throws for a missing argument.
			args[i] = i < count && params[i] != null ? params[i] : "";
		}
		// Removing " ()" drops the brackets E50_02 leaves when its first parameter is empty: "X =
		// y ()" becomes "X = y". Collapsing spaces and trimming handle blanks inside or at the
		// end, so E20_01 with no parameter reads "Kolom wajib diisi".
		return String.format(pattern, args).replace(" ()", "").replaceAll(" {2,}", " ").trim();
	}
}
