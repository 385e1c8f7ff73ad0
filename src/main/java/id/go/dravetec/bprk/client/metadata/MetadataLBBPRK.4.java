package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.config.validation.field.ColumnConditionValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareColumnValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DateMatrixSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeNumericDotNegatifValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeNumericDotValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MinMaxSegmentValidation;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Each getter builds a new SubmissionFormat on every call, so a caller that changes one returned
 * format does not affect later calls. Validation rules refer to fields by the index passed as the
 * first argument when each field is added. Renumbering a field means updating every rule string
 * that names it.
 */
public class MetadataLBBPRK {

	/**
	 * One report code is shared by all forms built here. Each form is told apart by its index into
	 * formCodeLBBPRK and formNameLBBPRK.
	 */
	private static String reportCode = "LBBPRK";

	public SubmissionFormat getLBBPRK0007() {
		// "14|15|16|17" lists the same fields that the compare rules below use, so keep it in step
		// if any of them moves.
		SubmissionFormat submissionFormat = new SubmissionFormat(
				formCodeLBBPRK[7],
				formNameLBBPRK[7],
				reportCode,
				new ArrayList<>(),
				".txt",
				0, null, false, false, "14|15|16|17");
		// The rule text built here is "8|na|gt|7", then a newline, then "7|lte". Fields 8 and 7
		// are the due date and start date added below.
		submissionFormat.addSegmentValidations(new DateMatrixSegmentValidation("8|" + Comparation.na + "|" + Comparation.gt + "|"
																						+ 7 + "\n" + 7 + "|" + Comparation.lte));
		// Field 14 must not exceed field 11. The msgError text pairs the left and right field
		// names with a "|".
		submissionFormat.addSegmentValidations(new CompareColumnValidation("&selectField=14&leftFieldFormula=14&rightFieldFormula=11&operator=lte&msgError=Baki Debet|Plafon"));
		// Fields 15 and 16 are each bounded by field 14 rather than by field 11.
		submissionFormat.addSegmentValidations(new CompareColumnValidation("&selectField=15&leftFieldFormula=15&rightFieldFormula=14&operator=lte&msgError=Biaya Transaksi Belum Diamortisasi|Baki Debet"));
		submissionFormat.addSegmentValidations(new CompareColumnValidation("&selectField=16&leftFieldFormula=16&rightFieldFormula=14&operator=lte&msgError=Diskonto Belum Diamortisasi|Baki Debet"));
		// Field 17 must equal 14 - 16 - 15. For example, Baki Debet 1000, diskonto 50 and biaya 20
		// give a required Baki Debet Neto of 930. The parentheses keep each subtracted field a
		// single operand in the formula text.
		submissionFormat.addSegmentValidations(new CompareColumnValidation("&selectField=17&leftFieldFormula=17&rightFieldFormula=14-(16)-(15)&operator=e&msgError=Baki Debet Neto|Baki Debet - Diskonto Belum Diamortisasi - Biaya Transaksi Belum Diamortisasi"));
		List submissionFields = submissionFormat.getFields();
		submissionFields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		submissionFields.add(sf(1, null, "Nomor CIF", sv(RequiredCondition.M, 1, 20, DataType.alfaNumeric)));
		// The condition looks at field 0, which its constant rule fixes to D01.
		submissionFields.add(sf(2, null, "Gol. Kreditur", sv(RequiredCondition.M, 3, 3, DataType.refTable).confReference(ReferenceMetadata.R1036SandiPihakLawan))
								.addFieldValidations(new ColumnConditionValidation("fieldCondition=0&trueConditionValue=D01&operator=ne&trueValue=880|890|000&msgFormula=selain sandi 880 / 890 / 000")));
		// Sandi Bank is mandatory only when field 2 is one of 600|601|700|701|901, and marked N
		// otherwise. The three checks below split those same codes: 700, 701 and 901 need 3
		// characters, 600 needs 6 characters with 60, and 601 needs 6 characters with 62. A code
		// added to the conditional list needs a matching check here.
		submissionFields.add(sf(3, null, "Sandi Bank", sv(RequiredCondition.C, 1, 6, DataType.refTable).confReference(ReferenceMetadata.R1034SandiBank).confConditionalRequired(
							new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=2&trueValue=600|601|700|701|901")))
								.addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=700|701|901&operator=e&lengthTrueValue=3&msgFormula=diisi dengan Sandi Bank Umum"))
								.addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=600&operator=e&lengthTrueValue=6&subTrueValue=60&msgFormula=diisi dengan Sandi BPR"))
								.addFieldValidations(new ColumnConditionValidation("fieldCondition=2&trueConditionValue=601&operator=e&lengthTrueValue=6&subTrueValue=62&msgFormula=diisi dengan Sandi BPRS"))
				 		);		
		submissionFields.add(sf(4, null, "Lokasi Kreditur", sv(RequiredCondition.M, 4, 4, DataType.refTable)
											.confReference(ReferenceMetadata.R1003NamaProvinsiKabupatenKota)));
		submissionFields.add(sf(5, null, "Jenis", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1024JenisPinjamanYangDiterima)));
		submissionFields.add(sf(6, null, "Hubungan dengan Bank", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1011Keterkaitan)));
		submissionFields.add(sf(7, null, "Jangka Waktu ~ Tanggal Mulai", sv(RequiredCondition.M, 8, 8, DataType.date)));
		submissionFields.add(sf(8, null, "Jangka Waktu ~ Tanggal Jatuh Tempo", sv(RequiredCondition.M, 8, 8, DataType.date)));
		// Rate is text of 1 to 5 characters, checked only by the numeric-dot pattern.
		submissionFields.add(sf(9, null, "Suku Bunga ~ Persentase", sv(RequiredCondition.M, 1, 5, DataType.alfaNumeric)
											.confRegex(SimpleValidation.patternNumericDot.c())));
		submissionFields.add(sf(10, null, "Suku Bunga ~ Cara Perhitungan", sv(RequiredCondition.M, 2, 2, DataType.refTable)
													.confReference(ReferenceMetadata.R1021CaraPerhitunganSukuBunga)));
		// Plafon and Baki Debet carry the not-zero pattern. Fields 13 and 15 to 17 do not.
		submissionFields.add(sf(11, null, "Plafon", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
		submissionFields.add(sf(12, null, "Jenis Agunan yang Dijaminkan", sv(RequiredCondition.M, 3, 3, DataType.refTable)
													.confReference(ReferenceMetadata.R1001JenisAgunan)));
		submissionFields.add(sf(13, null, "Nominal Agunan yang Dijaminkan", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
		submissionFields.add(sf(14, null, "Baki Debet", sv(RequiredCondition.M, 1, 15, DataType.numeric).confRegex(SimpleValidation.patternNumericNotZero.c())));
		submissionFields.add(sf(15, null, "Biaya Transaksi Belum Diamortisasi", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
		submissionFields.add(sf(16, null, "Diskonto Belum Diamortisasi", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
		submissionFields.add(sf(17, null, "Baki Debet Neto", sv(RequiredCondition.M, 1, 15, DataType.numeric)));
		return submissionFormat;
	}

	public SubmissionFormat getLBBPRK0008() {
		SubmissionFormat submissionFormat = new SubmissionFormat(
				formCodeLBBPRK[8],
				formNameLBBPRK[8],
				reportCode,
				new ArrayList<>(),
				".txt",
				9, 9);
		// minValue=0 with minEqual=true admits 0 itself.
		submissionFormat.addSegmentValidations(new MinMaxSegmentValidation("selectField=2&selectPosCode=0202|0203|0402|0501|0502&minValue=0&minEqual=true"));
		submissionFormat.addSegmentValidations(new MedeNumericDotValidation("selectField=2&selectPosCode=0204"));
		// Field 2 is typed all, so any numeric format on it comes only from these per-code rules
		// keyed on the Sandi Pos in field 1. A code listed in none of them gets no numeric check
		// from this form. Codes 0202, 0203, 0402, 0501 and 0502 appear both here and in the
		// minimum-value rule.
		submissionFormat.addSegmentValidations(new MedeNumericDotNegatifValidation("selectField=2&selectPosCode=0101|0202|0203|0401|0402|0403|0501|0502"));
		List submissionFields = submissionFormat.getFields();
		submissionFields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		// Sandi Pos is marked unique, and the per-code rules above select rows by this value.
		submissionFields.add(sf(1, null, "Sandi Pos", sv(RequiredCondition.M, 4, 4, DataType.refTable)
											.confReference(ReferenceMetadata.R1045PosRincianRasioKeuanganTriwulanan))
									.confUnique(UniqueType.U));
		submissionFields.add(sf(2, null, "Nilai Rasio (%)", sv(RequiredCondition.M, 1, 7, DataType.all)));
		return submissionFormat;
	}

	public SubmissionFormat getLBBPRK0009() {
		SubmissionFormat submissionFormat = new SubmissionFormat(
				formCodeLBBPRK[9],
				formNameLBBPRK[9],
				reportCode,
				new ArrayList<>(),
				".txt",
				0,
				null);
		submissionFormat.addSegmentValidations(new DateMatrixSegmentValidation("11|" + Comparation.na + "|" + Comparation.gt + "|"
																						+ 4));
		List submissionFields = submissionFormat.getFields();
		submissionFields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		submissionFields.add(sf(1, null, "Nama", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric)
														.confRegex(SimpleValidation.patternNamePerson.c())));
		submissionFields.add(sf(2, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric))
									.confUnique(UniqueType.U));
		submissionFields.add(sf(3, null, "Jabatan", sv(RequiredCondition.M, 3, 3, DataType.refTable)
				.confReference(ReferenceMetadata.R1029JabatanPengurus)));
		submissionFields.add(sf(4, null, "Tanggal Mulai Menjabat", sv(RequiredCondition.M, 8, 8, DataType.date)));
		// Fields 5 to 8 and 10 become mandatory only when Jabatan (field 3) is 210 or 220. Field 9
		// instead keys on 110 or 120.
		submissionFields.add(sf(5, null, "Keanggotaan Komite ~ Komite Audit", sv(RequiredCondition.C, 2, 2, DataType.refTable)
																					.confReference(ReferenceMetadata.R1031KeanggotaanKomite)
																					.confConditionalRequired(
																							new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=210|220"))));
		submissionFields.add(sf(6, null, "Keanggotaan Komite ~ Komite Pemantau Risiko", sv(RequiredCondition.C, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=210|220"))));
		submissionFields.add(sf(7, null, "Keanggotaan Komite ~ Komite Remunerasi dan Nominasi", sv(RequiredCondition.C, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=210|220"))));
		submissionFields.add(sf(8, null, "Keanggotaan Komite ~ Komite Manajemen Risiko", sv(RequiredCondition.C, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=210|220"))));
		submissionFields.add(sf(9, null, "Membawahkan Fungsi Kepatuhan (Ya/Tidak)", sv(RequiredCondition.C, 1, 1, DataType.refTable)
				.confReference(ReferenceMetadata.R9202YT)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=110|120"))));
		submissionFields.add(sf(10, null, "Komisaris Independen (Ya/Tidak)", sv(RequiredCondition.C, 1, 1, DataType.refTable)
				.confReference(ReferenceMetadata.R9202YT)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=3&trueValue=210|220"))));
		submissionFields.add(sf(11, null, "Keterangan Penyebab Berhenti Menjabat", sv(RequiredCondition.M, 1, 1, DataType.refTable)
								.confReference(ReferenceMetadata.R1054KetPenyebabBerhenti)));
		submissionFields.add(sf(12, null, "Tanggal Berhenti Menjabat", sv(RequiredCondition.M, 8, 8, DataType.date)));
		// Required only when field 11 is 1 or 2. Any other value leaves it as N.
		submissionFields.add(sf(13, null, "Alasan Mengundurkan Diri/Pemberhentian", sv(RequiredCondition.C, 1, 50, DataType.all)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=11&trueValue=1|2"))
				));
		return submissionFormat;
	}

	/**
	 * This form has no segment rules. Its committee fields 11 to 14 are always mandatory, unlike
	 * the conditional ones in form 9.
	 */
	public SubmissionFormat getLBBPRK0010() {
		SubmissionFormat submissionFormat = new SubmissionFormat(
				formCodeLBBPRK[10],
				formNameLBBPRK[10],
				reportCode,
				new ArrayList<>(),
				".txt",
				0,
				null);
		List submissionFields = submissionFormat.getFields();
		submissionFields.add(sf(0, null, "Flag Detail", sv(RequiredCondition.M, 3, 3, DataType.alfaNumeric).confConstant("D01")));
		submissionFields.add(sf(1, null, "Nama", sv(RequiredCondition.M, 1, 50, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternNamePerson.c())));
		submissionFields.add(sf(2, null, "NIK", sv(RequiredCondition.M, 1, 25, DataType.alfaNumeric))
				.confUnique(UniqueType.U));
		submissionFields.add(sf(3, null, "Jabatan ~ Kepatuhan", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1033JabatanOrgan)));
		submissionFields.add(sf(4, null, "Jabatan ~ Manajemen Risiko", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1033JabatanOrgan)));
		submissionFields.add(sf(5, null, "Jabatan ~ Audit Intern", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1033JabatanOrgan)));
		submissionFields.add(sf(6, null, "Jabatan ~ APU dan PPT", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1033JabatanOrgan)));
		submissionFields.add(sf(7, null, "Jabatan ~ Lainnya", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1033JabatanOrgan)));
		submissionFields.add(sf(8, null, "Tanggal Mulai Menjabat", sv(RequiredCondition.M, 8, 8, DataType.date)));
		submissionFields.add(sf(9, null, "Surat Pengangkatan ~ No.", sv(RequiredCondition.M, 1, 30, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternSKNumber.c())));
		submissionFields.add(sf(10, null, "Surat Pengangkatan ~ Tanggal", sv(RequiredCondition.M, 8, 8, DataType.date)));
		submissionFields.add(sf(11, null, "Keanggotaan Komite ~ Komite Audit", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
		submissionFields.add(sf(12, null, "Keanggotaan Komite ~ Komite Pemantau Risiko", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
		submissionFields.add(sf(13, null, "Keanggotaan Komite ~ Komite Remunerasi dan Nominasi", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
		submissionFields.add(sf(14, null, "Keanggotaan Komite ~ Komite Manajemen Risiko", sv(RequiredCondition.M, 2, 2, DataType.refTable)
				.confReference(ReferenceMetadata.R1031KeanggotaanKomite)));
		submissionFields.add(sf(15, null, "Keterangan Penyebab Berhenti Menjabat", sv(RequiredCondition.M, 1, 1, DataType.refTable)
				.confReference(ReferenceMetadata.R1054KetPenyebabBerhenti)));
		// Fields 16 to 18 all key on field 15 being 1 or 2. Changing that code list means changing
		// all three.
		submissionFields.add(sf(16, null, "Alasan Mengundurkan Diri/Pemberhentian", sv(RequiredCondition.C, 1, 50, DataType.all)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=15&trueValue=1|2"))
				));
		submissionFields.add(sf(17, null, "Surat Pemberhentian ~ No.", sv(RequiredCondition.C, 1, 30, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternSKNumber.c())
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=15&trueValue=1|2"))
				));
		submissionFields.add(sf(18, null, "Surat Pemberhentian ~ Tanggal", sv(RequiredCondition.C, 8, 8, DataType.date)
				.confConditionalRequired(
						new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=15&trueValue=1|2"))
				));
		return submissionFormat;
	}

}
