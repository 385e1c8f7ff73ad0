/*
 * Builds the layouts of two report forms, 01A with 14 fields and 01B with 16, each a
 * SubmissionFormat whose code and name are taken by index from two parallel arrays. Both start
 * with a constant D01 flag, a ten-character component code, and province and regency codes checked
 * against reference tables. They then alternate a numeric account-count column with a numericDot
 * amount column. Neither form carries segment validations, and sf and sv only forward to the field
 * and validation constructors.
 */
package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

public class MetadataSMD {
	/**
	 * Index 0 belongs to getSMDQ01A and index 1 to getSMDQ01B, so reordering either array swaps
	 * the code or name of a form.
	 */
	private static String[] formCodeSMDQ = new String[] { "01A", "01B" };
	private static String[] formNameSMDQ = new String[] { "Laporan SiMUDA Eksisting", "Laporan SiMUDA Lainnya" };

	public SubmissionFormat getSMDQ01A() {
		// Compared with the LSBU forms built with "SPL", this passes an empty seventh argument and
		// false as the tenth.
		SubmissionFormat sub = new SubmissionFormat(formCodeSMDQ[0], formNameSMDQ[0], new ArrayList<SubmissionField>(), ".txt", 0, null,
				"", false, "", false, "SMD");
		List<SubmissionField> fields = sub.getFields();

		// field's
		fields.add(sf(0, null, "Flag Detail",
				sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));

		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M,
				10, 10, DataType.refTable).confReference(ReferenceMetadata.R98031SiMUDALaporanSiMudaEksisting)));

		fields.add(sf(2, null, "Wilayah - Provinsi",
				sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R5536Provinsi)));

		fields.add(sf(3, null, "Wilayah - Kabupaten/Kota",
				sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));

		// Numeric columns here allow up to 32, twice the 16 used by the LSBU forms. Even idx
		// values hold account counts typed numeric, and odd ones hold amounts typed numericDot.
		fields.add(sf(4, null, "Rekening Induk - Jumlah Rekening",
				sv(RequiredCondition.M, 1, 32, DataType.numeric)));
		fields.add(sf(5, null, "Rekening Induk - Nominal",
				sv(RequiredCondition.M, 1, 32, DataType.numericDot)));
		fields.add(sf(6, null, "Investasiku - Jumlah Rekening",
				sv(RequiredCondition.M, 1, 32, DataType.numeric)));
		fields.add(sf(7, null, "Investasiku - Nominal",
				sv(RequiredCondition.M, 1, 32, DataType.numericDot)));
		fields.add(sf(8, null, "Rumahku - Jumlah Rekening",
				sv(RequiredCondition.M, 1, 32, DataType.numeric)));
		fields.add(sf(9, null, "Rumahku - Nominal",
				sv(RequiredCondition.M, 1, 32, DataType.numericDot)));
		fields.add(sf(10, null, "Emasku - Jumlah Rekening",
				sv(RequiredCondition.M, 1, 32, DataType.numeric)));
		fields.add(sf(11, null, "Emasku - Nominal",
				sv(RequiredCondition.M, 1, 32, DataType.numericDot)));
		// Dormant accounts end this form at idx 12 and 13.
		fields.add(sf(12, null, "Rekening Dormant - Jumlah Rekening",
				sv(RequiredCondition.M, 1, 32, DataType.numeric)));
		fields.add(sf(13, null, "Rekening Dormant - Nominal",
				sv(RequiredCondition.M, 1, 32, DataType.numericDot)));

		return sub;
	}

	public SubmissionFormat getSMDQ01B() {
		// Same header as getSMDQ01A; among the first four fields only the component reference
		// table differs.
		SubmissionFormat sub = new SubmissionFormat(formCodeSMDQ[1], formNameSMDQ[1], new ArrayList<SubmissionField>(), ".txt", 0, null,
				"", false, "", false, "SMD");
		List<SubmissionField> fields = sub.getFields();

		fields.add(sf(0, null, "Flag Detail",
				sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));

		fields.add(sf(1, null, "Kode Komponen", sv(RequiredCondition.M,
				10, 10, DataType.refTable).confReference(ReferenceMetadata.R98032SiMUDALaporanSiMudaLainnya)));

		fields.add(sf(2, null, "Wilayah - Provinsi",
				sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R5536Provinsi)));

		fields.add(sf(3, null, "Wilayah - Kabupaten/Kota",
				sv(RequiredCondition.M, 4, 4, DataType.refTable).confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));

		fields.add(sf(4, null, "Rekening Induk - Jumlah Rekening",
				sv(RequiredCondition.M, 1, 32, DataType.numeric)));
		fields.add(sf(5, null, "Rekening Induk - Nominal",
				sv(RequiredCondition.M, 1, 32, DataType.numericDot)));
		fields.add(sf(6, null, "Investasi - Jumlah Rekening",
				sv(RequiredCondition.M, 1, 32, DataType.numeric)));
		fields.add(sf(7, null, "Investasi - Nominal",
				sv(RequiredCondition.M, 1, 32, DataType.numericDot)));
		fields.add(sf(8, null, "Rumah - Jumlah Rekening",
				sv(RequiredCondition.M, 1, 32, DataType.numeric)));
		fields.add(sf(9, null, "Rumah - Nominal",
				sv(RequiredCondition.M, 1, 32, DataType.numericDot)));
		fields.add(sf(10, null, "Emas - Jumlah Rekening",
				sv(RequiredCondition.M, 1, 32, DataType.numeric)));
		fields.add(sf(11, null, "Emas - Nominal",
				sv(RequiredCondition.M, 1, 32, DataType.numericDot)));
		// The extra Lainnya pair sits at idx 12 and 13, which pushes the dormant pair to 14 and
		// 15, two places later than in getSMDQ01A.
		fields.add(sf(12, null, "Lainnya - Jumlah Rekening",
				sv(RequiredCondition.M, 1, 32, DataType.numeric)));
		fields.add(sf(13, null, "Lainnya - Nominal",
				sv(RequiredCondition.M, 1, 32, DataType.numericDot)));
		fields.add(sf(14, null, "Rekening Dormant - Jumlah Rekening",
				sv(RequiredCondition.M, 1, 32, DataType.numeric)));
		fields.add(sf(15, null, "Rekening Dormant - Nominal",
				sv(RequiredCondition.M, 1, 32, DataType.numericDot)));

		return sub;
	}

	/**
	 * Same helper as in MetadataLSBU; groupField is null in every call here.
	 */
	public static SubmissionField sf(Integer idx, String groupField, String fieldName,
			SimpleValidation simpleValidation) {
		return new SubmissionField(idx, groupField, fieldName, simpleValidation);
	}

	/**
	 * Arguments go straight to the SimpleValidation constructor. Callers here use 3 and 3, 10 and
	 * 10, and 4 and 4 for the fixed-width leading fields, and 1 and 32 for every numeric one.
	 */
	public static SimpleValidation sv(RequiredCondition reqCond, int min, int max, DataType dataType) {
		return new SimpleValidation(reqCond, min, max, dataType);
	}
}
