package id.go.dravetec.bprk.client.model.config;

/**
 * The value type of a field. getRegex() is the format the row validator checks the value against
 * with String.matches (null where the type checks no format: free text, or a reference code that
 * the reference table checks); getDesc() names the format in error messages.
 */
public enum DataType {
	NIK("[0-9]+", "angka"),
	alamat(null, "alamat"),
	alfa("[A-Za-z]+", "huruf"),
	alfaCharacterSpace("[A-Za-z .,'\\-]+", "huruf, spasi dan tanda baca nama"),
	alfaNumeric(null, "huruf dan angka"),
	alfaNumericSpace(null, "huruf, angka dan spasi"),
	all(null, "semua karakter"),
	allEnter(null, "semua karakter"),
	date("[0-9]{4}(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|3[01])", "tanggal yyyyMMdd"),
	decimal("[0-9]+(\\.[0-9]+)?", "angka desimal dengan titik"),
	email("[^@\\s]+@[^@\\s]+\\.[^@\\s]+", "alamat email"),
	number("[0-9]+", "angka"),
	// numeric admits a sign and a decimal part; the pattern given with confRegex narrows it
	numeric("-?[0-9]+(\\.[0-9]+)?", "angka"),
	numericDot("[0-9]+(\\.[0-9]+)?", "angka dengan titik desimal"),
	numericDot1Digit("[0-9]\\.[0-9]", "angka dengan satu digit desimal"),
	numericDot3Digit("[0-9]+(\\.[0-9]{1,3})?", "angka dengan paling banyak tiga digit desimal"),
	numericDotNegatif("-?[0-9]+(\\.[0-9]+)?", "angka dengan titik desimal, boleh negatif"),
	refTable(null, "kode referensi"),
	signInt("-?[0-9]+", "bilangan bulat, boleh negatif"),
	telp("[0-9+\\-() ]+", "nomor telepon"),
	unsignInt("[0-9]+", "bilangan bulat tidak negatif"),
	web(null, "alamat web"),
	year("[0-9]{4}", "tahun yyyy"),
	yearMonth("[0-9]{4}(0[1-9]|1[0-2])", "tahun dan bulan yyyyMM");

	private final String regex;
	private final String desc;

	DataType(String regex, String desc) {
		this.regex = regex;
		this.desc = desc;
	}

	public String getRegex() {
		return regex;
	}

	public String getDesc() {
		return desc;
	}
}
