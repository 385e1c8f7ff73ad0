package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueMultiConditional;
import id.go.dravetec.bprk.client.model.config.validation.field.ColumnConditionValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareColumnValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DateMatrixSegmentValidation;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the submission format metadata for the forms of the LBBPRK report, one method per form;
 * each call returns a freshly built format.
 */
public class MetadataLBBPRK {

	/**
	 * Passed to every format built here, so all forms are filed under the same report code.
	 */
	private static String reportCode = "LBBPRK";

	/**
	 * Form 00.04, one detail row per office. Segment and conditional rules refer to columns by
	 * their position in the field list, so inserting, removing or reordering a field silently
	 * retargets them. Column 1 and column 3 are marked unique, so two rows may not share an office
	 * code or a coordinate. Column 29 becomes mandatory only when column 1 is 001. Column 30 needs
	 * both column 1 equal to 001 and column 29 greater than 0. Columns 32, 33 and 35 become
	 * mandatory when column 31 is 1, 2 or 3, and column 34 only when it is 3.
	 */
	public SubmissionFormat getLBBPRK0004 () {
		// The left side 42+43 is the male plus female headcount. Each rule below requires another
		// breakdown to add up to that same total. For example, 5 men and 3 women give 8, so the
		// twelve education columns 10 to 21 must also sum to 8.
		SubmissionFormat f = new SubmissionFormat(formCodeLBBPRK[4], formNameLBBPRK[4],
			reportCode, new ArrayList(), ".txt", 1, null);

		// set segment validations
		f.addSegmentValidations(
				new CompareColumnValidation("&selectField=43&leftFieldFormula=42+43&rightFieldFormula=10+11+12+13+14+15+16+17+18+19+20+21&operator=e&rightFixValue=false&msgError=Total Seluruh Jumlah Karyawan Tetap dan Tidak Tetap Berdasarkan Pendidikan|Total jenis kelamin"));
		// The division breakdown covers permanent staff in 36 to 38 and non-permanent staff in 39
		// to 41. Together these six columns must equal the gender total.
		f.addSegmentValidations(
				new CompareColumnValidation("&selectField=43&leftFieldFormula=42+43&rightFieldFormula=36+37+38+39+40+41&operator=e&rightFixValue=false&msgError=Total Seluruh Jumlah Karyawan Tetap dan Tidak Tetap Berdasarkan Divisi|Total jenis kelamin"));
		// The five age bands in 44 to 48 must also equal the gender total. If a band is added,
		// both this formula and the field list need the new column.
		f.addSegmentValidations(
				new CompareColumnValidation("&selectField=43&leftFieldFormula=42+43&rightFieldFormula=44+45+46+47+48&operator=e&rightFixValue=false&msgError=Total Seluruh Jumlah Karyawan Tetap dan Tidak Tetap Berdasarkan Usia|Total jenis kelamin"));
		// set segment validations

		// set fields
		List fields = f.getFields();
		/*0*/fields.add(sf(0, null, "Flag Detail",
			sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		/*1*/fields.add(sf(1, null, "Sandi Kantor",
			sv(RequiredCondition.M, 3, 3, DataType.numeric)).confUnique(UniqueType.U, "Sandi Kantor Form 00.04"));
		/*2*/fields.add(sf(2, null, "Nama Kantor",
			sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKName.c())));
		/*3*/fields.add(sf(3, null, "Koordinat Kantor",
			sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternCoordinate.c()))
				.confUnique(UniqueType.U));
		/*4*/fields.add(sf(4, null, "Alamat Kantor ~ Nama Jalan dan No.",
			sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())));
		/*5*/fields.add(sf(5, null, "Alamat Kantor ~ Desa/Kelurahan dan Kecamatan",
			sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternKecamatan.c())));
		/*6*/fields.add(sf(6, null, "Alamat Kantor ~ Kab./Kota",
			sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));
		/*7*/fields.add(sf(7, null, "Alamat Kantor ~ Kode Pos",
			sv(RequiredCondition.M, 5, 5, DataType.numeric)));
		/*8*/fields.add(sf(8, null, "Nama Pimpinan",
			sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())));
		/*9*/fields.add(sf(9, null, "No. Telp",
			sv(RequiredCondition.M, 1, 15, DataType.alfaNumeric).confRegex(SimpleValidation.patternPhoneNumber.c())));
		/*10*/fields.add(sf(10, null, "Jumlah Karyawan Pegawai Tetap ~ S3",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*11*/fields.add(sf(11, null, "Jumlah Karyawan Pegawai Tetap ~ S2",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*12*/fields.add(sf(12, null, "Jumlah Karyawan Pegawai Tetap ~ S1",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*13*/fields.add(sf(13, null, "Jumlah Karyawan Pegawai Tetap ~ D3",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*14*/fields.add(sf(14, null, "Jumlah Karyawan Pegawai Tetap ~ SLTA",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*15*/fields.add(sf(15, null, "Jumlah Karyawan Pegawai Tetap ~ Lainnya",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*16*/fields.add(sf(16, null, "Jumlah Karyawan Pegawai Tidak Tetap ~ S3",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*17*/fields.add(sf(17, null, "Jumlah Karyawan Pegawai Tidak Tetap ~ S2",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*18*/fields.add(sf(18, null, "Jumlah Karyawan Pegawai Tidak Tetap ~ S1",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*19*/fields.add(sf(19, null, "Jumlah Karyawan Pegawai Tidak Tetap ~ D3",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*20*/fields.add(sf(20, null, "Jumlah Karyawan Pegawai Tidak Tetap ~ SLTA",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*21*/fields.add(sf(21, null, "Jumlah Karyawan Pegawai Tidak Tetap ~ Lainnya",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*22*/fields.add(sf(22, null, "Jumlah Kantor Kas",
			sv(RequiredCondition.M, 1, 2, DataType.numeric)));
		/*23*/fields.add(sf(23, null, "Status Kepemilikan Gedung",
			sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1032StatusKepemilikanGedung)));
		/*24*/fields.add(sf(24, null, "Jumlah Kas Mobil/Kas Terapung",
			sv(RequiredCondition.M, 1, 2, DataType.numeric)));
		/*25*/fields.add(sf(25, null, "Jumlah EDC ~ EDC Milik Sendiri",
			sv(RequiredCondition.M, 1, 4, DataType.numeric)));
		/*26*/fields.add(sf(26, null, "Jumlah EDC ~ EDC milik BU",
			sv(RequiredCondition.M, 1, 4, DataType.numeric)));
		/*27*/fields.add(sf(27, null, "Jumlah EDC ~ EDC Milik BPR Lain",
			sv(RequiredCondition.M, 1, 4, DataType.numeric)));
		/*28*/fields.add(sf(28, null, "ATM ~ Jumlah Dikelola Sendiri",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*29*/fields.add(sf(29, null, "ATM ~ Jumlah Pihak yang Bekerja sama dengan BPR",
			sv(RequiredCondition.C, 1, 3, DataType.numeric)
				.confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&trueValue=001"))));
		/*30*/fields.add(sf(30, null, "ATM ~ Nama Pihak yang Bekerja Sama dengan BPR",
			sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternCompanyName.c())
				.confConditionalRequired(new ExistValueMultiConditional("trueCondition=M&falseCondition=N&fieldNumber=1#29&trueValue=001#0&operator=e#gt&conditionalOperator=0|AND|1&customErrorMsg=karena kolom SANDI KANTOR adalah Kantor Pusat (001) dan kolom ATM ~ Jumlah Pihak yang Bekerja sama dengan BPR bernilai > 0"))));
		/*31*/fields.add(sf(31, null, "Perubahan Selama Bulan Posisi Laporan ~ Keterangan Data Kantor",
			sv(RequiredCondition.M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R1053KetDataKantor)));
		/*32*/fields.add(sf(32, null, "Perubahan Selama Bulan Posisi Laporan ~ No. Persetujuan OJK",
			sv(RequiredCondition.C, 1, 30, DataType.alfaNumeric).confRegex(SimpleValidation.patternSKNumber.c())
				.confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=31&trueValue=1|2|3"))));
		/*33*/fields.add(sf(33, null, "Perubahan Selama Bulan Posisi Laporan ~ Tanggal Persetujuan OJK",
			sv(RequiredCondition.C, 8, 8, DataType.date)
				.confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=31&trueValue=1|2|3"))));
		/*34*/fields.add(sf(34, null, "Perubahan Selama Bulan Posisi Laporan ~ Alamat Sebelumnya",
			sv(RequiredCondition.C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())
				.confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=31&trueValue=3"))));
		/*35*/fields.add(sf(35, null, "Perubahan Selama Bulan Posisi Laporan ~ Tanggal Pelaksanaan",
			sv(RequiredCondition.C, 8, 8, DataType.date)
				.confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=31&trueValue=1|2|3"))));
		/*36*/fields.add(sf(36, null, "Jumlah Pegawai ~ Pegawai Tetap ~ Pemasaran",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*37*/fields.add(sf(37, null, "Jumlah Pegawai ~ Pegawai Tetap ~ Pelayanan",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*38*/fields.add(sf(38, null, "Jumlah Pegawai ~ Pegawai Tetap ~ Lainnya",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*39*/fields.add(sf(39, null, "Jumlah Pegawai ~ Pegawai Tidak Tetap ~ Pemasaran",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*40*/fields.add(sf(40, null, "Jumlah Pegawai ~ Pegawai Tidak Tetap ~ Pelayanan",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*41*/fields.add(sf(41, null, "Jumlah Pegawai ~ Pegawai Tidak Tetap ~ Lainnya",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*42*/fields.add(sf(42, null, "Jumlah Pegawai ~ Berdasarkan Jenis Kelamin ~ Laki-laki",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*43*/fields.add(sf(43, null, "Jumlah Pegawai ~ Berdasarkan Jenis Kelamin ~ Perempuan",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*44*/fields.add(sf(44, null, "Jumlah Pegawai ~ Berdasarkan Usia ~ <=25",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*45*/fields.add(sf(45, null, "Jumlah Pegawai ~ Berdasarkan Usia ~ >25-35",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*46*/fields.add(sf(46, null, "Jumlah Pegawai ~ Berdasarkan Usia ~ >35-45",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*47*/fields.add(sf(47, null, "Jumlah Pegawai ~ Berdasarkan Usia ~ >45-55",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*48*/fields.add(sf(48, null, "Jumlah Pegawai ~ Berdasarkan Usia ~ >55",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		/*49*/fields.add(sf(49, null, "Jumlah SKK",
			sv(RequiredCondition.M, 1, 3, DataType.numeric)));
		// set fields

		return f;
	}

	/**
	 * Form 00.05 lists related parties. Column 2, the identity number, is unique, so the same
	 * party cannot appear twice. This form has no segment validations.
	 */
	public SubmissionFormat getLBBPRK0005 () {
		// Only the integer argument differs from form 00.04, where it is 1 rather than 0.
		SubmissionFormat f = new SubmissionFormat(formCodeLBBPRK[5], formNameLBBPRK[5],
			reportCode, new ArrayList(), ".txt", 0, null);

		// set fields
		List fields = f.getFields();
		/*0*/fields.add(sf(0, null, "Flag Detail",
			sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		/*1*/fields.add(sf(1, null, "Nama Pihak Terkait",
			sv(RequiredCondition.M, 1, 100, DataType.alfaNumeric).confRegex(SimpleValidation.patternNamePerson.c())));
		/*2*/fields.add(sf(2, null, "No. Identitas",
			sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric)).confUnique(UniqueType.U));
		/*3*/fields.add(sf(3, null, "Alamat Pihak Terkait",
			sv(RequiredCondition.M, 1, 150, DataType.alfaNumeric).confRegex(SimpleValidation.patternLJKAddress.c())));
		/*4*/fields.add(sf(4, null, "Jenis Pihak Terkait",
			sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1026JenisPihakTerkait)));
		/*5*/fields.add(sf(5, null, "Hubungan Pihak Terkait",
			sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1028HubunganPihakTerkait)));
		// set fields

		return f;
	}

	/**
	 * Form 00.06. The date matrix rule is keyed to column 2, the authority approval date, with a
	 * less-than-or-equal comparison, so that column must stay at position 2. The rule on column 1
	 * reads column 3 for the value 03 and expects 01 in column 1. Its message asks for code 01.
	 */
	public SubmissionFormat getLBBPRK0006 () {
		// This uses the longer constructor, which adds two false flags and the value "3|4".
		// Columns 3 and 4 are the capital type and the amount.
		SubmissionFormat f = new SubmissionFormat(formCodeLBBPRK[6], formNameLBBPRK[6],
			reportCode, new ArrayList(), ".txt", 0, null, false, false,"3|4");

		// set segment validations
		f.addSegmentValidations(new DateMatrixSegmentValidation("2|" + Comparation.lte));
		// set segment validations

		// set fields
		List fields = f.getFields();
		/*0*/fields.add(sf(0, null, "Flag Detail",
			sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		/*1*/fields.add(sf(1, null, "Jenis",
			sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1022JenisSetoranModal))
				.addFieldValidations(new ColumnConditionValidation("fieldCondition=3&trueConditionValue=03&operator=e&trueValue=01&msgFormula=diisi sandi 01")));
		/*2*/fields.add(sf(2, null, "Tanggal Persetujuan Otoritas",
			sv(RequiredCondition.M, 8, 8, DataType.date)));
		/*3*/fields.add(sf(3, null, "Jenis Modal",
			sv(RequiredCondition.M, 2, 2, DataType.refTable).confReference(ReferenceMetadata.R1023JenisModal)));
		/*4*/fields.add(sf(4, null, "Jumlah",
			sv(RequiredCondition.M, 1, 15, DataType.numeric)));
		// set fields

		return f;
	}

}
