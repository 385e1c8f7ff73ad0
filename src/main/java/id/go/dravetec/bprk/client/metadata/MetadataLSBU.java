/*
 * Builds the field layouts for three report forms, each as a SubmissionFormat whose code and name
 * come from the same position in two parallel arrays. Every layout starts with a constant D01 flag
 * and a ten-character component code checked against a reference table. Province and regency codes
 * follow, then numeric count and amount columns. The sf and sv helpers only forward their
 * arguments to the SubmissionField and SimpleValidation constructors. get01 also attaches two
 * column checks that tie its total columns to the sum of three others.
 */
package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeApoloCompareColumnValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

public class MetadataLSBU {
	public static final String uq_Pos_Currency = "KODE KOMPONEN-KODE MATA UANG";
	public static final String uq_Pos_Commodity = "KODE KOMPONEN-JENIS KOMODITAS";

	/**
	 * Read by index together with formNameLSBU, so both arrays must keep the same order: index 0
	 * for get01, 1 for get02, 2 for get03.
	 */
	private static String[] formCodeLSBU = new String[] { "01A", "02A", "03A" };
	private static String[] formNameLSBU = new String[] { "Laporan Perkembangan SimPel/SimPel iB ",
			"BANK GOES TO SCHOOL", "Laporan Tabungan Segmen Pelajar" };

	public SubmissionFormat get01() {
		// Unlike get02 and get03, this passes 1 rather than 0 as the fifth argument, and it is the
		// only form here with segment validations.
		SubmissionFormat sub = new SubmissionFormat(formCodeLSBU[0], formNameLSBU[0], new ArrayList<SubmissionField>(), ".txt", 1, null,
				"2|3|4|5|6|7|8|9&0101010000", false, "", true,"SPL");

		// The numbers in the query string are idx values from the sf calls below. Field 12 is
		// compared with the sum of fields 6, 8 and 10, the three account-count columns, so
		// renumbering those fields changes what is checked.
		sub.addSegmentValidations(new MedeApoloCompareColumnValidation(
					  "&selectField=12&leftFieldFormula=12&rightFieldFormula=(((6)+(8)+(10)))&operator=e&roundFull=true&msgError=Nilai Total Jumlah Rekening | Jumlah rekening kolom Reguler Jumlah Rekening + PIP Jumlah Rekening +  BSP Jumlah Rekening" 
						));
		// Same check for the amount columns: field 13 against fields 7, 9 and 11.
		sub.addSegmentValidations(new MedeApoloCompareColumnValidation(
						"&selectField=13&leftFieldFormula=13&rightFieldFormula=(((7)+(9)+(11)))&operator=e&roundFull=true&msgError=Nilai Total Nominal | Nominan kolom Reguler Nominal + PIP Nominal +  BSP Nominal" 
		));

		// Fields are appended to the list returned by getFields; nothing else attaches them to sub
		// before it is returned.
		List<SubmissionField> fields = sub.getFields();

		// field's
		fields.add(sf(0, null, "FLAG DETAIL",
				sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));

		// Both bounds are 10 here, the same pattern as the 3 and 3 given to the D01 flag, whose
		// constant is three characters long.
		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M,
				10, 10, DataType.refTable).confReference(ReferenceMetadata.R98021SIMPLELaporanPerkembanganSimPelSimPeliB)));

		fields.add(sf(2, null, "Provinsi",
				sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R5536Provinsi)));

		fields.add(sf(3, null, "Kabupaten/Kota",
				sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));
		
		
		// Unlike the fixed 4 and 4 of the region codes, this reference field allows a range of 1
		// to 2.
		fields.add(sf(4, null, "Sekolah Tingkatan",
				sv(RequiredCondition.M, 1, 2, DataType.refTable).confReference(ReferenceMetadata.R5535Tingkatan)));

		
		// From here to the end of the form, every field is numeric with bounds 1 and 16.
		fields.add(sf(5, null, "Sekolah Jumlah Sekolah",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(6, null, "Reguler Jumlah Rekening",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(7, null, "Reguler Jumlah Nominal",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(8, null, "PIP Jumlah Rekening",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(9, null, "PIP Nominal",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(10, null, "BSA Jumlah Rekening",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(11, null, "BSA Nominal",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));		
		
		// Totals sit at idx 12 and 13, the positions named by the two column checks above.
		fields.add(sf(12, null, "Total Jumlah Rekening",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(13, null, "Total Nominal",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));		
		

		// The dormant pair is not covered by either column check.
		fields.add(sf(14, null, "Dormant Account Rekening",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(15, null, "Dormant Account Nominal",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));

		return sub;
	}

	public SubmissionFormat get02() {
		// Same leading fields as get01 but with no segment validations; its numeric columns run
		// from idx 5 to 12.
		SubmissionFormat sub = new SubmissionFormat(formCodeLSBU[1], formNameLSBU[1], new ArrayList<SubmissionField>(), ".txt", 0, null,
				"2|3|4|5|6|7|8|9|10|11&0201010000", false, "", true,"SPL");

		List<SubmissionField> fields = sub.getFields();

		fields.add(sf(0, null, "FLAG DETAIL",
				sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));

		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M,
				10, 10, DataType.refTable).confReference(ReferenceMetadata.R98022SIMPLELaporanBankGoesToSchool)));

		
		fields.add(sf(2, null, "Provinsi",
				sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R5536Provinsi)));

		fields.add(sf(3, null, "Kabupaten/Kota",
				sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));

		fields.add(sf(4, null, "Sekolah Tingkatan",
				sv(RequiredCondition.M, 1, 2, DataType.refTable).confReference(ReferenceMetadata.R5535Tingkatan)));


		fields.add(sf(5, null, "Sekolah Jumlah Sekolah",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		
		
		fields.add(sf(6, null,  "Frekuensi",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));

		fields.add(sf(7, null, "Transaksi Nasabah Eksisting Tarik Rekening",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(8, null, "Transaksi Nasabah Eksisting Tarik Nominal",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));

		fields.add(sf(9, null, "Transaksi Nasabah Eksisting Setor Rekening",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(10, null, "Transaksi Nasabah Eksisting Setor Nominal",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));		
		
		fields.add(sf(11, null, "Pembukaan Rekening Nasabah Baru Rekening",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(12, null, "Pembukaan Rekening Nasabah Baru Nominal",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));

		return sub;
	}

	public SubmissionFormat get03() {
		// Shortest layout here: after the four leading fields come only four numeric columns at
		// idx 4 to 7, with no school-level field.
		SubmissionFormat sub = new SubmissionFormat(formCodeLSBU[2], formNameLSBU[2], new ArrayList<SubmissionField>(), ".txt", 0, null,
				"2|3|4|5&0301010000", false, "", true,"SPL");

		List<SubmissionField> fields = sub.getFields();

		// field's
		fields.add(sf(0, null, "FLAG DETAIL",
				sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));

		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M,
				10, 10, DataType.refTable).confReference(ReferenceMetadata.R98023SIMPLELaporanTabunganSegmenPelajar)));


		fields.add(sf(2, null, "Provinsi",
				sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R5536Provinsi)));

		fields.add(sf(3, null, "Kabupaten/Kota",
				sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));

		fields.add(sf(4, null, "Rekening",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(5, null, "Nominal",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(6, null, "Dormant Account Rekening",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));
		fields.add(sf(7, null, "Dormant Account Nominal",
				sv(RequiredCondition.M, 1, 16, DataType.numeric)));

		return sub;
	}

	/**
	 * Builds one field definition; every call in this class passes null as groupField.
	 */
	public static SubmissionField sf(Integer idx, String groupField, String fieldName,
			SimpleValidation simpleValidation) {
		return new SubmissionField(idx, groupField, fieldName, simpleValidation);
	}

	/**
	 * The two ints are passed through unchanged; callers use equal values for the fixed-width
	 * fields and a lower bound of 1 otherwise.
	 */
	public static SimpleValidation sv(RequiredCondition reqCond, int min, int max, DataType dataType) {
		return new SimpleValidation(reqCond, min, max, dataType);
	}

}
