/*
 * Gathers the string labels used as signature keys. They are grouped as submission identity,
 * member and encryption details, total size and validation status, version fields, reporting
 * period and time, per-file lists, and checksum and name fields.
 */
package id.go.dravetec.bprk.lib.client.model.constant;

public class SignatureConstant {
	/**
	 * These are compile-time constant Strings, so their values are inlined into calling classes,
	 * and changing a label needs those callers recompiled.
	 */
	public static final String sigKey_submissionID = "Submission ID";
	public static final String sigKey_submissionFTP = "Submission FTP";
	public static final String sigKey_jenisPelaporan = "Jenis Pelaporan";
	
	public static final String sigKey_userID = "User ID";
	public static final String sigKey_memberType = "Jenis LJK";
	public static final String sigKey_memberCode = "Kode LJK";
	public static final String sigKey_aesKey = "Enkripsi";
	
	public static final String sigKey_totalFileSize = "Ukuran Keseluruhan File";
	public static final String sigKey_validationStatus = "Status Validasi";
	
	public static final String sigKey_applicationVersion = "Versi Aplikasi";
	public static final String sigKey_referenceDataVersion = "Versi Data Referensi";
	public static final String sigKey_metadataVersion = "Versi Metadata";
	public static final String sigKey_setupVersion = "Versi Setup";
	public static final String sigKey_branchVersion = "Tanggal Update Cabang";
	
	public static final String sigKey_dataYearMonth = "Tahun dan Bulan Pelaporan";
	public static final String sigKey_submissionTime = "Tanggal dan Waktu Pelaporan";
	
	public static final String sigKey_fileList = "Daftar File";
	public static final String sigKey_fileSizeList = "Besar tiap file laporan";
	public static final String sigKey_fileChecksumList = "Daftar File Checksum";
	
	/**
	 * Only the last two keys are camel-case identifiers; every other label is spaced text.
	 */
	public static final String sigKey_checksum = "Checksum";
	public static final String sigKey_memberTypeName = "memberTypeName";
	public static final String sigKey_memberName = "memberName";
	
}
