/*
 * Builds one SubmissionFormat per reporting segment (debtors, management, the facility segments
 * F01 to F06, collateral, guarantors, financial reports, summary, savings and an empty Z01). Each
 * getter makes a new form from a code and a title, adds segment-level validators, then appends the
 * field definitions to the list returned by getFields(). Validators are configured by text strings
 * of key=value pairs joined with "&". The numbers in those strings are field numbers of the same
 * segment, so they only stay correct while the field order below stays as it is. Segments are
 * linked to each other only through the shared uq_ key strings, registered with confUnique and
 * looked up with confRelationTo.
 */
package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.AllExistConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ComparisonConditional;
import id.go.dravetec.bprk.client.model.config.validation.conditional.RefLabelConditional;
import id.go.dravetec.bprk.client.model.config.validation.field.AmountBaseConditionFieldValidation;
import id.go.dravetec.bprk.client.model.config.validation.field.CollectibilityFieldValidation;
import id.go.dravetec.bprk.client.model.config.validation.field.DateFieldRelativeValidation;
import id.go.dravetec.bprk.client.model.config.validation.field.MinMaxFieldValidation;
import id.go.dravetec.bprk.client.model.config.validation.field.NewRenewalFieldValidation;
import id.go.dravetec.bprk.client.model.config.validation.field.OriCurrencyFieldValidation;
import id.go.dravetec.bprk.client.model.config.validation.field.RestructureFreqFieldValidation;
import id.go.dravetec.bprk.client.model.config.validation.field.YearMonthFieldRelativeValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.A01PostSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.A01SegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CancelFacilityValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CollectRestrucValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ContractDateValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DateMatrixSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DebtorCreateCollector;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DebtorCreateFacilityCheck;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DebtorCreateFacilityPostCheck;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DebtorCreateFinRptCheck;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DebtorCreateMgnCheck;
import id.go.dravetec.bprk.client.model.config.validation.segmen.DebtorCreateMgnPostCheck;
import id.go.dravetec.bprk.client.model.config.validation.segmen.EmptyPostSegmentVal;
import id.go.dravetec.bprk.client.model.config.validation.segmen.EstablismentDateValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.F02PostSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.F02SegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.K01SegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.M01PostSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.M01SegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.OverdueValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.P01PostSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.P01SegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.RefAccnumCifSegfactype;
import id.go.dravetec.bprk.client.model.config.validation.segmen.RefForSummaryRaw;
import id.go.dravetec.bprk.client.model.config.validation.segmen.S01PostSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.S01SegmentValidationRaw;
import id.go.dravetec.bprk.client.model.config.validation.segmen.SetFinishPostSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.T01PostSegmentValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.T01SegmentValidation;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import static id.go.dravetec.bprk.client.model.constant.Comparation.gte;
import static id.go.dravetec.bprk.client.model.constant.Comparation.lt;
import static id.go.dravetec.bprk.client.model.constant.Comparation.lte;
import static id.go.dravetec.bprk.client.model.constant.Comparation.na;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.C;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.M;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.O;

import java.util.ArrayList;
import java.util.List;

/**
 * Each getter casts the result of form.getFields() to List<SubmissionField>. That cast is
 * unchecked, and this annotation silences the warning for the whole class rather than at each
 * cast.
 */
@SuppressWarnings("unchecked")
public class MetadataSLIK {
	/**
	 * These strings are the keys that join segments together. confUnique registers a field's
	 * values under a key, and confRelationTo in another segment names the same key. A relation
	 * works only if both sides use exactly the same text, so renaming a constant here changes both
	 * sides at once, while writing a literal elsewhere would not.
	 */
	public static final String uq_accountNumber = "NO. REKENING";
	public static final String uq_cif = "CIF";
	/**
	 * D02 registers its CIF under both uq_cif and this key, and D01 registers under uq_cif only.
	 * M01 and K01 relate to this key, so their CIF values can only match debtors that came from
	 * D02.
	 */
	public static final String uq_cifD02 = "D02.CIF";
	public static final String uq_accountNumber_cif = "NO. REKENING-CIF";
	public static final String uq_accountNumber_seq = "NO. REKENING-SEQUENCE";
	public static final String uq_regNumber_account_cif = "NO. REGISTRASI-NO. REKENING-CIF";
	public static final String uq_idNum_account_cif = "NO. IDENTITAS-NO. REKENING-CIF";
	public static final String uq_idNum_cif = "NO. IDENTITAS-CIF";

	/**
	 * Individual debtor segment D01 with 40 fields, numbered 0 to 39. Field numbers start at 0 and
	 * run in the same order as the add calls, and the numbers in the validator strings depend on
	 * that.
	 */
	public static SubmissionFormat getD01() {
		SubmissionFormat form = new SubmissionFormat("D01", "DEBITUR INDIVIDU", new ArrayList<>());
		// Set only on D01 and D02 in this class. SubmissionFormat receives the flag here, and no
		// other form in this class sets it.
		form.setSkipValidationIfNotChange(true);
		// cifField=1 names field 1 (NOMOR CIF DEBITUR) below. debtorStorageNumber=1 is the value
		// that the facility segments later list in debtorStorageNumbers=1|2 and that F06 maps to
		// D01 in its segmentCodeMap. D02 uses 2, so the two debtor kinds stay apart by this
		// number.
		form.addSegmentValidations(new DebtorCreateCollector("debtorStorageNumber=1&cifField=1"));
		// Takes an empty configuration string. The same class is added to D02 with an empty string
		// too.
		form.addSegmentValidations(new EmptyPostSegmentVal(""));
		// Fields are appended through this list, and each sf call passes its own field number. The
		// two must stay in step: the n-th add call passes n, and the strings above refer to those
		// numbers.
		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();
		// Every segment except Z01 opens with this field 0, of length exactly 1 and with
		// confConstant("D"). sv gives the type and length limits, and the chained conf* calls add
		// the rules on top of them.
		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));
		// The CIF is registered under uq_cif, which is the key the facility, collateral,
		// guarantor, summary and savings segments look up through confRelationTo.
		fields.add(sf(1, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric))
				.confUnique(UniqueType.U, uq_cif));
		fields.add(sf(2, null, "JENIS IDENTITAS", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R45IdentityType)));
		// confUnique is called here without a key string, unlike field 1. The identity number is
		// therefore not registered under any of the shared uq_ keys that other segments refer to.
		fields.add(sf(3, null, "NIK ATAU PASSPORT", sv(M, 1, 25, DataType.alfaNumeric))
				.confUnique(UniqueType.U));
		fields.add(sf(4, null, "NAMA SESUAI IDENTITAS", sv(M, 1, 150, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternName.c())));
		fields.add(sf(5, null, "NAMA LENGKAP", sv(O, 1, 150, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternName.c())));
		// Reference-table fields follow one pattern: sv fixes the exact code length (here 2 to 2),
		// confRegex limits the characters, and confReference names the table the code must come
		// from.
		fields.add(sf(6, null, "KODE GELAR", sv(M, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R4AcademicDegree)));
		fields.add(sf(7, null, "JENIS KELAMIN", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R3901GenderType)));
		fields.add(sf(8, null, "TEMPAT LAHIR KTP", sv(M, 1, 50, DataType.alfaNumericSpace)
				.confRegex(SimpleValidation.patternBirthPlace.c())));
		// The same DateFieldRelativeValidation string is used on field 32 (the spouse's birth
		// date). D02 field 7 uses a different string, so the two birth dates share one rule and
		// the founding deed date has its own.
		fields.add(sf(9, null, "TANGGAL LAHIR", sv(M, 8, 8, DataType.date))
				.addFieldValidations(new DateFieldRelativeValidation("maxDateDifferent=0|-1|0")));
		fields.add(sf(10, null, "NPWP", sv(O, 1, 25, DataType.numeric)));
		fields.add(sf(11, null, "ALAMAT",
				sv(M, 1, 300, DataType.alfaNumeric).confRegex(SimpleValidation.patternAddress.c())));
		fields.add(sf(12, null, "KELURAHAN",
				sv(M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternSubDistrict.c())));
		fields.add(sf(13, null, "KECAMATAN",
				sv(M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternDistrict.c())));
		fields.add(sf(14, null, "KODE KAB/KOTA", sv(M, 4, 4, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R5City)));
		fields.add(sf(15, null, "KODE POS", sv(M, 5, 5, DataType.numeric)));
		fields.add(sf(16, null, "TELEPON", sv(M, 1, 15, DataType.numeric)));
		fields.add(sf(17, null, "NOMOR TELEPON SELULER", sv(O, 1, 15, DataType.numeric)));
		fields.add(sf(18, null, "ALAMAT EMAIL", sv(O, 1, 150, DataType.email)));
		fields.add(sf(19, null, "KODE NEGARA DOMISILI", sv(M, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfaNumeric.c())
				.confReference(ReferenceMetadata.R6Country)));
		fields.add(sf(20, null, "KODE PEKERJAAN", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R7Occupation)));
		fields.add(sf(21, null, "TEMPAT BEKERJA",
				sv(M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternWorkPlace.c())));
		fields.add(sf(22, null, "KODE BIDANG USAHA", sv(M, 6, 6, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R11EconomicSector)));
		fields.add(sf(23, null, "ALAMAT TEMPAT BEKERJA",
				sv(O, 1, 300, DataType.alfaNumeric).confRegex(SimpleValidation.patternAddress.c())));
		// An unsignInt amount of up to 12 characters, while the facility amounts elsewhere allow
		// 15.
		fields.add(sf(24, null, "PENGHASILAN KOTOR PER TAHUN", sv(O, 1, 12, DataType.unsignInt)));
		fields.add(sf(25, null, "KODE SUMBER PENGHASILAN", sv(O, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R34SourceOfIncome)));
		fields.add(sf(26, null, "JUMLAH TANGGUNGAN", sv(O, 1, 2, DataType.numeric)));
		// Fields 27 to 29 are mandatory four-digit or one-digit codes taken from the debtor
		// reference tables. Field 28 uses R9001DebtorClassI, while D02 uses R9002DebtorClassC for
		// the same title.
		fields.add(sf(27, null, "KODE HUBUNGAN DENGAN LJK", sv(M, 4, 4, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R8DebtorRelType)));
		fields.add(sf(28, null, "KODE GOLONGAN DEBITUR", sv(M, 4, 4, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R9001DebtorClassI)));
		fields.add(sf(29, null, "STATUS PERKAWINAN DEBITUR", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R44MaritalStatus)));
		fields.add(sf(30, null, "NOMOR IDENTITAS PASANGAN", sv(O, 1, 25, DataType.alfaNumeric)));
		fields.add(
				sf(31, null, "NAMA PASANGAN", sv(O, 1, 150, DataType.alfaNumeric)
						.confRegex(SimpleValidation.patternName.c())));
		// The spouse fields (30 to 33) are all passed O, and none has a conditional rule tying it
		// to marital status in field 29.
		fields.add(sf(32, null, "TANGGAL LAHIR PASANGAN", sv(O, 8, 8, DataType.date))
				.addFieldValidations(new DateFieldRelativeValidation("maxDateDifferent=0|-1|0")));
		fields.add(sf(33, null, "PERJANJIAN PISAH HARTA", sv(O, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9201Yn)));
		fields.add(sf(34, null, "MELANGGAR BMPK/BMPD/BMPP", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9201Yn)));
		fields.add(sf(35, null, "MELAMPAUI BMPK/BMPD/BMPP", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9201Yn)));
		fields.add(
				sf(36, null, "NAMA GADIS IBU KANDUNG", sv(M, 1, 150, DataType.alfaNumeric)
						.confRegex(SimpleValidation.patternName.c())));
		fields.add(sf(37, null, "KODE KANTOR CABANG", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R3Branch)));
		// D01 and D02 check this field against R9101OperationCUN. Most other segments use
		// R9102OperationCU, and A01 and P01 use R9104OperationCUDN, so the set of allowed
		// operation codes depends on the segment.
		fields.add(sf(38, null, "OPERASI DATA", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9101OperationCUN)));
		fields.add(sf(39, null, "NAMA BAPAK KANDUNG",
				sv(M, 1, 150, DataType.alfaNumeric).confRegex(SimpleValidation.patternName.c())));
		return form;
	}

	/**
	 * Corporate debtor segment D02 with 31 fields, numbered 0 to 30. It uses the same collector
	 * and empty post validator as D01, with storage number 2.
	 */
	public static SubmissionFormat getD02() {
		SubmissionFormat form = new SubmissionFormat("D02", "DEBITUR BADAN USAHA", new ArrayList<>());
		form.setSkipValidationIfNotChange(true);
		form.addSegmentValidations(new DebtorCreateCollector("debtorStorageNumber=2&cifField=1"));
		form.addSegmentValidations(new EmptyPostSegmentVal(""));
		// The matrix text has rows separated by "\n" and tokens separated by "|". Comparation
		// constants are placed between the numbers by string concatenation, so their string form
		// ends up in the text. Each row starts with a date field number: here 7 (founding deed
		// date) and 9 (last amendment deed date). Any other number inside a row must also be a
		// date field of this segment.
		form.addSegmentValidations(new DateMatrixSegmentValidation(
				"7|" + lte + "|" + lte + "|" + 9 + "\n" +
						9 + "|" + lte));
		// Pairs each deed number with its date: 6 with 7 for the founding deed, and 8 with 9 for
		// the last amendment. Moving any of these fields means editing this string and the matrix
		// above.
		form.addSegmentValidations(new EstablismentDateValidation(
				"estCertNoField=6&estCertDateField=7&latestAddCertNoField=8&latestAddCertDateField=9"));
		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();
		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));
		// The same CIF value is registered under two keys. That is what lets M01 and K01, which
		// relate to uq_cifD02, find corporate debtors, while facility segments still find them
		// through uq_cif.
		fields.add(sf(1, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric))
				.confUnique(UniqueType.U, uq_cif, uq_cifD02));
		fields.add(sf(2, null, "NO IDENTITAS BADAN USAHA", sv(M, 1, 25, DataType.alfaNumeric))
				.confUnique(UniqueType.U));
		// DataType.all is combined with a company-name regex here, while D01 uses alfaNumeric for
		// names. The regex is then what limits the characters.
		fields.add(sf(3, null, "NAMA BADAN USAHA", sv(M, 1, 150, DataType.all)
				.confRegex(SimpleValidation.patternCompanyName.c())));
		fields.add(sf(4, null, "KODE JENIS BADAN USAHA", sv(M, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R10CompanyType)));
		fields.add(sf(5, null, "TEMPAT PENDIRIAN",
				sv(M, 1, 50, DataType.all).confRegex(SimpleValidation.patternCompanyPlace.c())));
		fields.add(sf(6, null, "NOMOR AKTE PENDIRIAN", sv(M, 1, 30, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternDeedIncoporation.c())));
		// Only the founding deed date gets a DateFieldRelativeValidation. The amendment date in
		// field 9 is tied to field 7 only through the matrix and EstablismentDateValidation.
		fields.add(sf(7, null, "TANGGAL AKTE PENDIRIAN", sv(M, 8, 8, DataType.date))
				.addFieldValidations(new DateFieldRelativeValidation("maxDateDifferent=0|0|0")));
		fields.add(sf(8, null, "NOMOR AKTE PERUBAHAN TERAKHIR", sv(M, 1, 30, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternDeedIncoporation.c())));
		fields.add(sf(9, null, "TGL AKTE PERUBAHAN TERAKHIR", sv(M, 8, 8, DataType.date)));
		fields.add(sf(10, null, "TELEPON", sv(M, 1, 15, DataType.numeric)));
		fields.add(sf(11, null, "NOMOR TELEPON SELULER", sv(O, 1, 15, DataType.numeric)));
		fields.add(sf(12, null, "ALAMAT EMAIL", sv(O, 3, 150, DataType.email)));
		fields.add(sf(13, null, "ALAMAT", sv(M, 1, 300, DataType.all).confRegex(SimpleValidation.patternAddress.c())));
		fields.add(sf(14, null, "KELURAHAN",
				sv(M, 1, 50, DataType.alfaNumericSpace).confRegex(SimpleValidation.patternSubDistrict.c())));
		fields.add(sf(15, null, "KECAMATAN",
				sv(M, 1, 50, DataType.alfaNumericSpace).confRegex(SimpleValidation.patternDistrict.c())));
		fields.add(sf(16, null, "KODE SANDI KAB/KOTA", sv(M, 4, 4, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R5City)));
		fields.add(sf(17, null, "KODE POS", sv(M, 5, 5, DataType.numeric)));
		fields.add(sf(18, null, "KODE NEGARA DOMISILI", sv(M, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfaNumeric.c())
				.confReference(ReferenceMetadata.R6Country)));
		fields.add(sf(19, null, "KODE BIDANG USAHA", sv(M, 6, 6, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R11EconomicSector)));
		fields.add(sf(20, null, "KODE HUBUNGAN DENGAN LJK", sv(M, 4, 4, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R8DebtorRelType)));
		fields.add(sf(21, null, "MELANGGAR BMPK/BMPD/BMPP", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9201Yn)));
		fields.add(sf(22, null, "MELAMPAUI BMPK/BMPD/BMPP", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9201Yn)));
		fields.add(sf(23, null, "GO PUBLIC", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9201Yn)));
		fields.add(sf(24, null, "KODE GOLONGAN DEBITUR", sv(M, 4, 4, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R9002DebtorClassC)));
		fields.add(sf(25, null, "PERINGKAT/RATING DEBITUR", sv(O, 1, 6, DataType.all)
				.confRegex(SimpleValidation.patternRating.c())));
		// Fields 26 and 27 are passed C with an AllExistConditional on field 25 (the rating). The
		// conditional gives M when field 25 has a value and O otherwise, so filling in a rating
		// turns the agency and the rating date into M fields.
		fields.add(sf(26, null, "LEMBAGA PEMERINGKAT/RATING", sv(C, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R12RatingAgency)
				.confConditionalRequired(new AllExistConditional("trueCondition=M&falseCondition=O&fieldNumbers=25"))));
		fields.add(sf(27, null, "TANGGAL PEMERINGKATAN", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new AllExistConditional("trueCondition=M&falseCondition=O&fieldNumbers=25"))));
		// This is the only D02 field with a minimum length of 0. Every other D02 field passes at
		// least 1.
		fields.add(sf(28, null, "NAMA GROUP DEBITUR", sv(O, 0, 150, DataType.alfaNumericSpace)
				.confRegex(SimpleValidation.patternGroupDebitur.c())));
		fields.add(sf(29, null, "KODE KANTOR CABANG", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R3Branch)));
		fields.add(sf(30, null, "OPERASI DATA", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9101OperationCUN)));
		return form;
	}

	/**
	 * Segment M01 (management and owners) with 15 fields, 0 to 14. It has no field-level date
	 * checks. Its rules are all in the two segment validators and the two debtor checks.
	 */
	public static SubmissionFormat getM01() {
		SubmissionFormat form = new SubmissionFormat("M01", "PENGURUS/PEMILIK", new ArrayList<>());
		// The key values point into this segment: 1 is the identity number, 2 the CIF, 10 the
		// position code, 11 the ownership share and 12 the owner status. compareFields lists 3 to
		// 9 and 13, which leaves out the flag, the key fields, those three codes and the operation
		// field 14.
		form.addSegmentValidations(new M01SegmentValidation(
				"identityNumberField=1&cifField=2&jobPositionCodeField=10&shareOwnershipField=11&shareholderStatusCodeField=12&compareFields=3|4|5|6|7|8|9|13"));
		// The post validator repeats fields 1 and 11 from the segment validator and passes
		// setFinish=true. If fields move, both strings must change together.
		form.addSegmentValidations(new M01PostSegmentValidation(
				"setFinish=true&identityNumberField=1&shareOwnershipField=11"));
		// Uses only storage number 2, the number D02's collector was given. D01 debtors are not
		// listed here, which matches field 2 relating only to uq_cifD02.
		form.addSegmentValidations(new DebtorCreateMgnCheck("debtorStorageNumbers=2&cifField=2"));
		// In segmentCodeMap, 2 is mapped to D02, the same pairing that the F06 map uses for its
		// second entry.
		form.addSegmentValidations(new DebtorCreateMgnPostCheck("setFinish=true&segmentCodeMap=2>D02#1"));
		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();
		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));
		fields.add(sf(1, null, "NOMOR IDENTITAS", sv(M, 1, 25, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAlfaNumeric.c())));
		// M01 registers nothing itself. Its CIF must exist under uq_cifD02, the key only D02
		// fills.
		fields.add(
				sf(2, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric)).confRelationTo(uq_cifD02));
		fields.add(sf(3, null, "JENIS IDENTITAS", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R45IdentityType)));
		fields.add(sf(4, null, "NAMA PENGURUS/PEMILIK", sv(M, 1, 150, DataType.alfaNumericSpace)
				.confRegex(SimpleValidation.patternManagementName.c())));
		fields.add(sf(5, null, "JENIS KELAMIN", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R3902OffclsSharehldrType)));
		fields.add(sf(6, null, "ALAMAT", sv(M, 1, 300, DataType.alfaNumeric).confRegex(SimpleValidation.patternAddress.c())));
		fields.add(sf(7, null, "KELURAHAN",
				sv(M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternSubDistrict.c())));
		fields.add(sf(8, null, "KECAMATAN",
				sv(M, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternDistrict.c())));
		fields.add(sf(9, null, "KODE SANDI KAB/KOTA", sv(M, 4, 4, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R5City)));
		fields.add(sf(10, null, "KODE JABATAN", sv(M, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R13JobPosition)));
		// A decimal of 1 to 5 characters. MinMaxFieldValidation sets minValue=0 with
		// minEqual=true, while NILAI PROYEK, PLAFON AWAL and PROSENTASE PARIPASU use
		// minEqual=false.
		fields.add(sf(11, null, "PANGSA KEPEMILIKAN", sv(M, 1, 5, DataType.decimal))
				.addFieldValidations(new MinMaxFieldValidation("minValue=0&minEqual=true")));
		fields.add(sf(12, null, "STATUS PENGURUS/PEMILIK", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R43OwnerStatus)));
		fields.add(sf(13, null, "KODE KANTOR CABANG", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R3Branch)));
		fields.add(sf(14, null, "OPERASI DATA", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9102OperationCU)));
		return form;
	}

	/**
	 * Credit facility segment F01 with 48 fields, 0 to 47. F02 repeats this layout with one extra
	 * field at position 3.
	 */
	public static SubmissionFormat getF01() {
		SubmissionFormat form = new SubmissionFormat("F01", "KREDIT", new ArrayList<>());
		// One RefLabelConditional is registered at form level. It reads field 4 (KODE JENIS
		// KREDIT, whose table is R15CreditType, matching referenceNumber=15), takes label 0 named
		// "kategori" and compares it with Y. It is the only form-level conditional in F01.
		form.addConditionalRequireds(
				new RefLabelConditional(
						"trueCondition=M&falseCondition=O&refFieldNumber=4&referenceNumber=15&referenceLabelNumber=0&referenceLabelName=kategori&comparation=e&comparationValues=Y"));

		// Several keys point at the same field: newFlagField and newOrExtensionField are both 10.
		// The keys cover the contract fields 6 to 9, the credit dates 11 and 12, and the
		// restructuring fields 39 to 41. F04 and F05 pass only the four contract keys.
		form.addSegmentValidations(
				new ContractDateValidation("initialContractNoField=6&initialContractDateField=7&lastContractNoField=8&lastContractDateField=9&newFlagField=10&creditStartDateField=11"
						+ "&startDateField=12&newOrExtensionField=10&restructureFreqField=39&restructureStartDateField=40&restructureEndDateField=41"));
		// Points at field 43 for the condition code, 35 and 36 for principal and interest arrears,
		// and 37 for the days in arrears. F03 and F06 configure the same class with their own
		// field numbers.
		form.addSegmentValidations(
				new OverdueValidation("conditionCodeField=43&pricipalAmountField=35&interestAmountField=36&daysField=37"));
		// Ties collectibility (32), restructuring frequency (39) and the non-performing date (33)
		// to the credit start and start dates (11 and 12).
		form.addSegmentValidations(
				new CollectRestrucValidation("collectibilityTypeCodeField=32&restructureFreqField=39&nonPerformingDateField=33&creditStartDateField=11&startDateField=12"));
		// The matrix rows start with date fields 7, 9, 11, 12, 13, 33, 44, 40 and 41. For example,
		// the row for 9 (last contract date) names 13 (maturity date). The row for 13 uses na and
		// then names 41, and the rows for 33 and 44 hold only a single comparison token. Fields 7
		// and 9 here become 8 and 10 in F02.
		form.addSegmentValidations(new DateMatrixSegmentValidation(
				"7|" + lte + "|" + lte + "|" + 9 + "|" + lte + "|" + 11 + "|" + lte + "|" + 12 + "|" + lt + "|" + 13 + "|" + lte + "|" + 40 + "|" + lte + "|" + 41 + "\n" +
						9 + "|" + lte + "|" + lt + "|" + 13 + "\n" +
						11 + "|" + lte + "|" + lte + "|" + 12 + "|" + lt + "|" + 13 + "|" + lte + "|" + 40 + "|" + lte + "|" + 41 + "\n" +
						12 + "|" + lte + "|" + lt + "|" + 13 + "|" + na + "|" + 33 + "\n" +
						13 + "|" + na + "|" + gte + "|" + 41 + "\n" +
						33 + "|" + lte + "\n" +
						44 + "|" + lte + "\n" +
						40 + "|" + lte + "|" + lte + "|" + 41 + "\n" +
						41 + "|" + lte));
		// facilityTypeValue is the literal F01 and is not read from the form, so it must be edited
		// by hand if the segment code changes. The other keys name the CIF (2), account (1), start
		// date (12), condition code (43) and condition date (44).
		form.addSegmentValidations(
				new RefForSummaryRaw("cifField=2&accountNumberField=1&facilityTypeValue=F01&startDateField=12&conditionCodeField=43&conditionDateField=44"));
		// Lists both debtor storage numbers, 1 for D01 and 2 for D02, so a facility can belong to
		// an individual or a corporate debtor.
		form.addSegmentValidations(new DebtorCreateFacilityCheck("debtorStorageNumbers=1|2&cifField=2"));
		form.addSegmentValidations(new CancelFacilityValidation("conditionCodeField=43"));

		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();
		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));
		// The account number is registered under uq_accountNumber. A01, P01 and S01 look that key
		// up, so collateral, guarantors and summaries can only point at accounts declared by a
		// facility segment.
		fields.add(sf(1, null, "NOMOR REKENING", sv(M, 1, 25, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAccountNumber.c()))
						.confUnique(UniqueType.U, uq_accountNumber));
		fields.add(
				sf(2, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric)).confRelationTo(uq_cif));
		fields.add(sf(3, null, "KODE SIFAT KREDIT", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R14CreditNature)));
		fields.add(sf(4, null, "KODE JENIS KREDIT", sv(M, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R15CreditType)));
		fields.add(sf(5, null, "KODE SKIM/AKAD PEMBIAYAAN", sv(M, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R16FinancingScheme)));
		// Fields 6 to 9 each pass 0 to confRefConditionalRequired. The form has exactly one
		// form-level conditional, the RefLabelConditional on field 4 added at the start of this
		// method.
		fields.add(sf(6, null, "NOMOR AKAD AWAL", sv(C, 1, 50, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAkadNumber.c()).confRefConditionalRequired(0)));
		fields.add(sf(7, null, "TANGGAL AKAD AWAL", sv(C, 8, 8, DataType.date).confRefConditionalRequired(0)));
		fields.add(sf(8, null, "NOMOR AKAD AKHIR", sv(C, 1, 50, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAkadNumber.c()).confRefConditionalRequired(0)));

		fields.add(sf(9, null, "TANGGAL AKAD AKHIR", sv(C, 8, 8, DataType.date).confRefConditionalRequired(0)));
		// NewRenewalFieldValidation reads the start date (12) and the credit start date (11), the
		// same two dates ContractDateValidation is given.
		fields.add(sf(10, null, "BARU / PERPANJANGAN", sv(M, 1, 2, DataType.numeric))
				.addFieldValidations(new NewRenewalFieldValidation("startDateField=12&creditBeginingDateField=11")));
		fields.add(sf(11, null, "TANGGAL AWAL KREDIT", sv(M, 8, 8, DataType.date)));
		fields.add(sf(12, null, "TANGGAL MULAI", sv(M, 8, 8, DataType.date)));
		// Uses the same field, reference and label as the form-level conditional, but compares
		// with T and has the outcomes swapped: N when it matches and M otherwise.
		fields.add(sf(13, null, "TANGGAL JATUH TEMPO", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(
						new RefLabelConditional("trueCondition=N&falseCondition=M&refFieldNumber=4&referenceNumber=15&referenceLabelNumber=0&referenceLabelName=kategori&comparation=e&comparationValues=T"))));
		fields.add(sf(14, null, "KODE KATEGORI DEBITUR", sv(M, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R17DebtorCategory)));
		fields.add(sf(15, null, "KODE JENIS PENGGUNAAN", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R18CreditUsage)));
		fields.add(sf(16, null, "KODE ORIENTASI PENGGUNAAN", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R19CreditOrientation)));
		fields.add(sf(17, null, "KODE SEKTOR EKONOMI", sv(M, 6, 6, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R11EconomicSector)));
		fields.add(sf(18, null, "KODE KAB/KOTA", sv(M, 4, 4, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R5City)));
		// Field 15 (KODE JENIS PENGGUNAAN) compared with 3 gives N, and any other value gives M.
		// The value is checked by MinMaxFieldValidation with minEqual=false.
		fields.add(sf(19, null, "NILAI PROYEK", sv(C, 1, 15, DataType.numeric)
				.confConditionalRequired(new ComparisonConditional("trueCondition=N&falseCondition=M&refFieldNumber=15&comparation=e&comparationValue=3")))
						.addFieldValidations(new MinMaxFieldValidation("minValue=0&minEqual=false")));
		fields.add(sf(20, null, "KODE VALUTA", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfa.c()).confReference(ReferenceMetadata.R20Currency)));
		fields.add(sf(21, null, "PERSENTASE SUKU BUNGA/IMBALAN", sv(M, 1, 6, DataType.decimal)));
		fields.add(sf(22, null, "JENIS SUKU BUNGA/IMBALAN", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R41InterestType)));
		fields.add(sf(23, null, "KREDIT PROGRAM PEMERINTAH", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R40GovernmentCreditProgram)));
		// TAKEOVER DARI is M when field 3 (KODE SIFAT KREDIT) matches 2 and N otherwise. Its code
		// must come from R2Entity.
		fields.add(sf(24, null, "TAKEOVER DARI", sv(C, 1, 6, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R2Entity)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=3&comparation=e&comparationValue=2"))));
		// Two reference tables are passed, R2Entity and R9DebtorClass. F02 and F06 pass the same
		// pair for their SUMBER DANA field.
		fields.add(sf(25, null, "SUMBER DANA", sv(M, 1, 6, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R2Entity, ReferenceMetadata.R9DebtorClass)));
		fields.add(sf(26, null, "PLAFON AWAL", sv(M, 1, 15, DataType.unsignInt))
				.addFieldValidations(new MinMaxFieldValidation("minValue=0&minEqual=false")));
		fields.add(sf(27, null, "PLAFON", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(28, null, "PENCAIRAN BULAN BERJALAN", sv(M, 1, 15, DataType.unsignInt)));
		// Fields 29 and 30 are each tied to the condition code in field 43 through
		// AmountBaseConditionFieldValidation.
		fields.add(sf(29, null, "DENDA", sv(M, 1, 15, DataType.unsignInt))
				.addFieldValidations(new AmountBaseConditionFieldValidation("conditionCodeField=43")));
		fields.add(sf(30, null, "BAKI DEBET", sv(M, 1, 15, DataType.unsignInt))
				.addFieldValidations(new AmountBaseConditionFieldValidation("conditionCodeField=43")));
		// This field is N when field 20 (KODE VALUTA) matches IDR and M otherwise.
		// OriCurrencyFieldValidation compares it with field 30 (BAKI DEBET), so moving field 30
		// means changing refValueField as well.
		fields.add(sf(31, null, "NILAI DALAM MATA UANG ASAL", sv(C, 1, 15, DataType.unsignInt)
				.confConditionalRequired(new ComparisonConditional("trueCondition=N&falseCondition=M&refFieldNumber=20&comparation=e&comparationValue=IDR")))
						.addFieldValidations(new OriCurrencyFieldValidation("refValueField=30")));
		// Collectibility is checked against the condition code in field 43, the same field the
		// amount rules use.
		fields.add(sf(32, null, "KODE KOLEKTIBILITAS", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R21CollectibilityType))
						.addFieldValidations(new CollectibilityFieldValidation("conditionCodeField=43")));
		// Fields 33 and 34 are M when collectibility (field 32) matches 5 and N otherwise, so they
		// depend on the collectibility code.
		fields.add(sf(33, null, "TANGGAL MACET", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=32&comparation=e&comparationValue=5"))));
		fields.add(sf(34, null, "KODE SEBAB MACET", sv(C, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=32&comparation=e&comparationValue=5"))
				.confReference(ReferenceMetadata.R22NonPerformingReason)));
		fields.add(sf(35, null, "TUNGGAKAN POKOK", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(36, null, "TUNGGAKAN BUNGA", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(37, null, "JUMLAH HARI TUNGGAKAN", sv(M, 1, 5, DataType.numeric)));
		fields.add(sf(38, null, "FREKUENSI TUNGGAKAN", sv(M, 1, 3, DataType.numeric)));
		// RestructureFreqFieldValidation reads field 3 (KODE SIFAT KREDIT), the field that also
		// drives TAKEOVER DARI.
		fields.add(sf(39, null, "FREKUENSI RESTRUKTURISASI",
				sv(M, 1, 3, DataType.numeric)).addFieldValidations(new RestructureFreqFieldValidation("creditNatureField=3")));
		// Fields 40 to 42 use comparation gt against 0 on the frequency in field 39: M when it is
		// greater than 0 and N otherwise. With a frequency of 0 all three are N.
		fields.add(sf(40, null, "TANGGAL RESTRUKTURISASI AWAL", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=39&comparation=gt&comparationValue=0"))));
		fields.add(sf(41, null, "TANGGAL RESTRUKTURISASI AKHIR", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=39&comparation=gt&comparationValue=0"))));
		fields.add(
				sf(42, null, "KODE CARA RESTRUKTURISASI", sv(C, 2, 2, DataType.refTable)
						.confRegex(SimpleValidation.patternNumeric.c())
								.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=39&comparation=gt&comparationValue=0"))
								.confReference(ReferenceMetadata.R23RestructureMethod)));
		fields.add(sf(43, null, "KODE KONDISI", sv(M, 2, 2, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R24Condition)));
		// The condition date is N only when field 43 matches 00 and M for any other condition
		// code. F02 to F06 follow the same pattern.
		fields.add(sf(44, null, "TANGGAL KONDISI", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=N&falseCondition=M&refFieldNumber=43&comparation=e&comparationValue=00"))));
		// The minimum length is 0 here, while the KETERANGAN fields of F02 to F06, A01 and P01
		// pass 1.
		fields.add(sf(45, null, "KETERANGAN", sv(O, 0, 300, DataType.all).confRegex(SimpleValidation.patternDescription.c())));
		fields.add(sf(46, null, "KODE KANTOR CABANG", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R3Branch)));
		fields.add(
				sf(47, null, "OPERASI DATA", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
						.confReference(ReferenceMetadata.R9102OperationCU)));
		return form;
	}

	/**
	 * Joint credit segment F02 with 49 fields, 0 to 48. Field 3 (SEQUENCE DEBITUR) is inserted, so
	 * every F01 field from 3 onward sits one number higher: the condition code moves from 43 to 44
	 * and the matrix starts at 8 instead of 7. Every number in the configuration strings below is
	 * shifted to match.
	 */
	public static SubmissionFormat getF02() {
		SubmissionFormat form = new SubmissionFormat("F02", "KREDIT JOIN", new ArrayList<>());
		// Points at field 5 because KODE JENIS KREDIT moved from 4 to 5. The label, the reference
		// table and the compared value are the same as in F01.
		form.addConditionalRequireds(
				new RefLabelConditional(
						"trueCondition=M&falseCondition=O&refFieldNumber=5&referenceNumber=15&referenceLabelNumber=0&referenceLabelName=kategori&comparation=e&comparationValues=Y"));

		form.addSegmentValidations(
				new ContractDateValidation(
						"initialContractNoField=7&initialContractDateField=8&lastContractNoField=9&lastContractDateField=10&newFlagField=11&creditStartDateField=12&startDateField=13&newOrExtensionField=11&restructureFreqField=40&restructureStartDateField=41&restructureEndDateField=42"));
		form.addSegmentValidations(
				new OverdueValidation("conditionCodeField=44&pricipalAmountField=36&interestAmountField=37&daysField=38"));
		form.addSegmentValidations(
				new CollectRestrucValidation("collectibilityTypeCodeField=33&restructureFreqField=40&nonPerformingDateField=34&creditStartDateField=12&startDateField=13"));
		form.addSegmentValidations(new DateMatrixSegmentValidation(
				"8|" + lte + "|" + lte + "|" + 10 + "|" + lte + "|" + 12 + "|" + lte + "|" + 13 + "|" + lt + "|" + 14 + "|" + lte + "|" + 41 + "|" + lte + "|" + 42 + "\n" +
						10 + "|" + lte + "|" + lt + "|" + 14 + "\n" +
						12 + "|" + lte + "|" + lte + "|" + 13 + "|" + lt + "|" + 14 + "|" + lte + "|" + 41 + "|" + lte + "|" + 42 + "\n" +
						13 + "|" + lte + "|" + lt + "|" + 14 + "\n" +
						14 + "|" + na + "|" + gte + "|" + 42 + "\n" +
						34 + "|" + lte + "\n" +
						45 + "|" + lte + "\n" +
						41 + "|" + lte + "|" + lte + "|" + 42 + "\n" +
						42 + "|" + lte));
		form.addSegmentValidations(
				new RefForSummaryRaw("cifField=2&accountNumberField=1&facilityTypeValue=F02&startDateField=13&conditionCodeField=44&conditionDateField=45"));
		form.addSegmentValidations(new DebtorCreateFacilityCheck("debtorStorageNumbers=1|2&cifField=2"));
		form.addSegmentValidations(new CancelFacilityValidation("conditionCodeField=44"));
		// compareFields is written as the range 4-47, not as a "|" list like the other segments
		// use. The range starts after the sequence field and stops before OPERASI DATA (48).
		form.addSegmentValidations(new F02SegmentValidation("accountNumberField=1&cifField=2&debtorSequenceField=3&conditionCodeField=44&compareFields=4-47"));
		// The post validator gets exitConditionCodes 01 and 14 and sets setFinish=true. Its
		// account key is spelled acccountNumberField, and that text is what the validator
		// receives.
		form.addSegmentValidations(new F02PostSegmentValidation("setFinish=true&acccountNumberField=1&exitConditionCodes=01|14"));

		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();
		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));
		// Registers with UniqueType.D, while the other facility segments use U, under the same
		// uq_accountNumber key. Several F02 rows can share one account, as field 3 suggests.
		fields.add(sf(1, null, "NOMOR REKENING", sv(M, 1, 25, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAccountNumber.c()))
						.confUnique(UniqueType.D, uq_accountNumber));
		fields.add(
				sf(2, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric)).confRelationTo(uq_cif));
		// A numeric value of up to 2 characters that F02SegmentValidation reads as
		// debtorSequenceField.
		fields.add(sf(3, null, "SEQUENCE DEBITUR", sv(M, 1, 2, DataType.numeric)));
		fields.add(sf(4, null, "KODE SIFAT KREDIT", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R14CreditNature)));
		fields.add(sf(5, null, "KODE JENIS KREDIT", sv(M, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R15CreditType)));
		fields.add(sf(6, null, "KODE SKIM/AKAD PEMBIAYAAN", sv(M, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R16FinancingScheme)));
		fields.add(sf(7, null, "NOMOR AKAD AWAL", sv(C, 1, 50, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAkadNumber.c()).confRefConditionalRequired(0)));
		fields.add(sf(8, null, "TANGGAL AKAD AWAL", sv(C, 8, 8, DataType.date).confRefConditionalRequired(0)));
		fields.add(sf(9, null, "NOMOR AKAD AKHIR",
				sv(C, 1, 50, DataType.alfaNumeric).confRegex(SimpleValidation.patternAkadNumber.c())
						.confRefConditionalRequired(0)));
		fields.add(sf(10, null, "TANGGAL AKAD AKHIR", sv(C, 8, 8, DataType.date).confRefConditionalRequired(0)));
		fields.add(sf(11, null, "BARU / PERPANJANGAN", sv(M, 1, 2, DataType.numeric))
				.addFieldValidations(new NewRenewalFieldValidation("startDateField=13&creditBeginingDateField=12")));
		fields.add(sf(12, null, "TANGGAL AWAL KREDIT", sv(M, 8, 8, DataType.date)));
		fields.add(sf(13, null, "TANGGAL MULAI", sv(M, 8, 8, DataType.date)));
		fields.add(sf(14, null, "TANGGAL JATUH TEMPO", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(
						new RefLabelConditional("trueCondition=N&falseCondition=M&refFieldNumber=5&referenceNumber=15&referenceLabelNumber=0&referenceLabelName=kategori&comparation=e&comparationValues=T"))));
		fields.add(sf(15, null, "KODE KATEGORI DEBITUR", sv(M, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R17DebtorCategory)));
		fields.add(sf(16, null, "KODE JENIS PENGGUNAAN", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R18CreditUsage)));
		fields.add(sf(17, null, "KODE ORIENTASI PENGGUNAAN", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R19CreditOrientation)));
		fields.add(sf(18, null, "KODE SEKTOR EKONOMI", sv(M, 6, 6, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R11EconomicSector)));
		fields.add(sf(19, null, "KODE KAB/KOTA PROYEK", sv(M, 4, 4, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R5City)));
		fields.add(sf(20, null, "NILAI PROYEK", sv(C, 1, 15, DataType.numeric)
				.confConditionalRequired(new ComparisonConditional("trueCondition=N&falseCondition=M&refFieldNumber=16&comparation=e&comparationValue=3")))
						.addFieldValidations(new MinMaxFieldValidation("minValue=0&minEqual=false")));
		fields.add(sf(21, null, "KODE VALUTA", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfa.c()).confReference(ReferenceMetadata.R20Currency)));
		fields.add(sf(22, null, "PERSENTASE SUKU BUNGA", sv(M, 1, 6, DataType.decimal)));
		fields.add(sf(23, null, "JENIS SUKU BUNGA", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R41InterestType)));
		fields.add(sf(24, null, "KREDIT PROGRAM PEMERINTAH", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R40GovernmentCreditProgram)));
		fields.add(sf(25, null, "TAKEOVER DARI", sv(C, 1, 6, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R2Entity)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=4&comparation=e&comparationValue=2"))));
		fields.add(sf(26, null, "SUMBER DANA", sv(M, 1, 6, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R2Entity, ReferenceMetadata.R9DebtorClass)));
		fields.add(sf(27, null, "PLAFON AWAL", sv(M, 1, 15, DataType.unsignInt))
				.addFieldValidations(new MinMaxFieldValidation("minValue=0&minEqual=false")));
		fields.add(sf(28, null, "PLAFON", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(29, null, "REALISASI BULAN BERJALAN", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(30, null, "DENDA", sv(M, 1, 15, DataType.unsignInt))
				.addFieldValidations(new AmountBaseConditionFieldValidation("conditionCodeField=44")));
		fields.add(sf(31, null, "BAKI DEBET", sv(M, 1, 15, DataType.unsignInt))
				.addFieldValidations(new AmountBaseConditionFieldValidation("conditionCodeField=44")));
		fields.add(sf(32, null, "NILAI DALAM MATA UANG ASAL", sv(C, 1, 15, DataType.unsignInt)
				.confConditionalRequired(new ComparisonConditional("trueCondition=N&falseCondition=M&refFieldNumber=21&comparation=e&comparationValue=IDR")))
						.addFieldValidations(new OriCurrencyFieldValidation("refValueField=31")));
		fields.add(sf(33, null, "KODE KOLEKTIBILITAS", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R21CollectibilityType))
						.addFieldValidations(new CollectibilityFieldValidation("conditionCodeField=44")));
		fields.add(sf(34, null, "TANGGAL MACET", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=33&comparation=e&comparationValue=5"))));
		fields.add(sf(35, null, "KODE SEBAB MACET", sv(C, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R22NonPerformingReason)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=33&comparation=e&comparationValue=5"))));
		fields.add(sf(36, null, "TUNGGAKAN POKOK", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(37, null, "TUNGGAKAN BUNGA", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(38, null, "JUMLAH HARI TUNGGAKAN", sv(M, 1, 5, DataType.numeric)));
		fields.add(sf(39, null, "FREKUENSI TUNGGAKAN", sv(M, 1, 3, DataType.numeric)));
		fields.add(sf(40, null, "FREKUENSI RESTRUKTURISASI",
				sv(M, 1, 3, DataType.numeric)).addFieldValidations(new RestructureFreqFieldValidation("creditNatureField=4")));
		fields.add(sf(41, null, "TANGGAL RESTRUKTURISASI AWAL", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=40&comparation=gt&comparationValue=0"))));
		fields.add(sf(42, null, "TANGGAL RESTRUKTURISASI AKHIR", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=40&comparation=gt&comparationValue=0"))));
		fields.add(sf(43, null, "KODE CARA RESTRUKTURISASI", sv(C, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R23RestructureMethod)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=40&comparation=gt&comparationValue=0"))));
		fields.add(sf(44, null, "KODE KONDISI", sv(M, 2, 2, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R24Condition)));
		fields.add(sf(45, null, "TANGGAL KONDISI", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=N&falseCondition=M&refFieldNumber=44&comparation=e&comparationValue=00"))));
		fields.add(sf(46, null, "KETERANGAN", sv(O, 1, 300, DataType.all).confRegex(SimpleValidation.patternDescription.c())));
		fields.add(sf(47, null, "KODE KANTOR CABANG", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R3Branch)));
		fields.add(sf(48, null, "OPERASI DATA", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9102OperationCU)));

		return form;
	}

	/**
	 * Securities segment F03 with 27 fields, 0 to 26. It has no contract-date, restructuring or
	 * facility post-check validators.
	 */
	public static SubmissionFormat getF03() {
		SubmissionFormat form = new SubmissionFormat("F03", "SURAT BERHARGA", new ArrayList<>());

		// Principal arrears points at field 17 (TUNGGAKAN) and days at 18. interestAmountField is
		// 0, the number of the FLAG DETAIL field.
		form.addSegmentValidations(
				new OverdueValidation("conditionCodeField=22&pricipalAmountField=17&interestAmountField=0&daysField=18"));
		// The rows start with 8 (issue date), 9 (purchase date), 10 (maturity), 20 (non-performing
		// date) and 23 (condition date). Unlike the other matrices, this text ends with "\n".
		form.addSegmentValidations(new DateMatrixSegmentValidation(
				"8|" + lte + "|" + lte + "|" + 9 + "|" + lt + "|" + 10 + "|" + lte + "|" + 23 + "\n" +
						9 + "|" + lte + "|" + lt + "|" + 10 + "|" + lte + "|" + 23 + "\n" +
						10 + "|" + na + "\n" +
						20 + "|" + lte + "|" + lt + "|" + 23 + "\n" +
						23 + "|" + lte + "\n"));
		form.addSegmentValidations(
				new RefForSummaryRaw("cifField=2&accountNumberField=1&facilityTypeValue=F03&startDateField=8&conditionCodeField=22&conditionDateField=23"));
		form.addSegmentValidations(new DebtorCreateFacilityCheck("debtorStorageNumbers=1|2&cifField=2"));
		form.addSegmentValidations(new CancelFacilityValidation("conditionCodeField=22"));

		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();
		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));
		// The securities number is registered under uq_accountNumber like an account number, so
		// A01, P01 and S01 can refer to it the same way.
		fields.add(sf(1, null, "NOMOR SURAT BERHARGA", sv(M, 1, 25, DataType.alfaNumeric))
				.confUnique(UniqueType.U, uq_accountNumber));
		fields.add(
				sf(2, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric)).confRelationTo(uq_cif));
		fields.add(sf(3, null, "KODE JENIS SURAT BERHARGA", sv(M, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R25SecurityType)));
		fields.add(sf(4, null, "SOVEREIGN RATE", sv(O, 1, 6, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAlfaNumColonPlusMin.c())));
		fields.add(sf(5, null, "LISTING", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9201Yn)));
		fields.add(sf(6, null, "PERINGKAT SURAT BERHARGA", sv(O, 1, 6, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAlfaNumColonPlusMin.c())));
		fields.add(sf(7, null, "KODE TUJUAN KEPEMILIKAN", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R26SecurityOwnPurpose)));
		fields.add(sf(8, null, "TANGGAL PENERBITAN", sv(M, 8, 8, DataType.date)));
		fields.add(sf(9, null, "TANGGAL PEMBELIAN", sv(M, 8, 8, DataType.date)));
		fields.add(sf(10, null, "TANGGAL JATUH TEMPO", sv(M, 8, 8, DataType.date)));
		fields.add(sf(11, null, "KODE VALUTA", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfa.c()).confReference(ReferenceMetadata.R20Currency)));
		fields.add(sf(12, null, "NOMINAL", sv(M, 1, 15, DataType.unsignInt))
				.addFieldValidations(new AmountBaseConditionFieldValidation("conditionCodeField=22")));
		// Field 11 (KODE VALUTA) decides whether this field is N or M, and
		// OriCurrencyFieldValidation compares it with field 12 (NOMINAL).
		fields.add(sf(13, null, "NILAI DALAM MATA UANG ASAL", sv(C, 1, 15, DataType.unsignInt)
				.confConditionalRequired(new ComparisonConditional("trueCondition=N&falseCondition=M&refFieldNumber=11&comparation=e&comparationValue=IDR")))
						.addFieldValidations(new OriCurrencyFieldValidation("refValueField=12")));
		fields.add(sf(14, null, "NILAI PASAR", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(15, null, "NILAI PEROLEHAN", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(16, null, "PERSENTASE SUKU BUNGA/IMBALAN", sv(M, 1, 6, DataType.decimal)));
		fields.add(sf(17, null, "TUNGGAKAN", sv(M, 1, 15, DataType.unsignInt))
				.addFieldValidations(new AmountBaseConditionFieldValidation("conditionCodeField=22")));
		fields.add(sf(18, null, "JUMLAH HARI TUNGGAKAN", sv(M, 1, 5, DataType.numeric)));
		fields.add(sf(19, null, "KODE KOLEKTIBILITAS", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R21CollectibilityType))
						.addFieldValidations(new CollectibilityFieldValidation("conditionCodeField=22")));
		// Fields 20 and 21 depend on collectibility in field 19 matching 5, the same rule as in
		// F01.
		fields.add(sf(20, null, "TANGGAL MACET", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=19&comparation=e&comparationValue=5"))));
		fields.add(sf(21, null, "KODE SEBAB MACET", sv(C, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R22NonPerformingReason)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=19&comparation=e&comparationValue=5"))));
		fields.add(sf(22, null, "KODE KONDISI", sv(M, 2, 2, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R24Condition)));
		fields.add(sf(23, null, "TANGGAL KONDISI", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=N&falseCondition=M&refFieldNumber=22&comparation=e&comparationValue=00"))));
		fields.add(sf(24, null, "KETERANGAN", sv(O, 1, 300, DataType.all).confRegex(SimpleValidation.patternDescription.c())));
		fields.add(sf(25, null, "KODE KANTOR CABANG", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R3Branch)));
		fields.add(
				sf(26, null, "OPERASI DATA", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
						.confReference(ReferenceMetadata.R9102OperationCU)));

		return form;
	}

	/**
	 * Irrevocable LC segment F04 with 23 fields, 0 to 22. F05 repeats this layout and its
	 * validator strings field for field, changing only the titles, the reference tables of fields
	 * 3 and 4, and the regex and title of field 11.
	 */
	public static SubmissionFormat getF04() {
		SubmissionFormat form = new SubmissionFormat("F04", "IRREVOCABLE LC", new ArrayList<>());

		// Only the four contract keys are given. This segment has no new/renewal flag and no
		// restructuring fields to point at.
		form.addSegmentValidations(
				new ContractDateValidation(
						"initialContractNoField=7&initialContractDateField=8&lastContractNoField=9&lastContractDateField=10"));
		// The rows start with 8 and 10 (contract dates), 5 (issue date), 6 (maturity), 17 (default
		// date) and 19 (condition date). The row for 5 names both 6 and 17.
		form.addSegmentValidations(new DateMatrixSegmentValidation(
				"8|" + lte + "|" + lte + "|" + 10 + "|" + lte + "|" + 5 + "|" + lt + "|" + 6 + "|" + lt + "|" + 17 + "\n" +
						10 + "|" + lte + "|" + lt + "|" + 6 + "\n" +
						5 + "|" + lte + "|" + lt + "|" + 6 + "|" + lt + "|" + 17 + "\n" +
						6 + "|" + na + "\n" +
						17 + "|" + lte + "\n" +
						19 + "|" + lte));
		// The start date is field 5 and the condition fields are 18 and 19. facilityTypeValue is
		// the literal F04.
		form.addSegmentValidations(
				new RefForSummaryRaw("cifField=2&accountNumberField=1&facilityTypeValue=F04&startDateField=5&conditionCodeField=18&conditionDateField=19"));
		form.addSegmentValidations(new DebtorCreateFacilityCheck("debtorStorageNumbers=1|2&cifField=2"));
		form.addSegmentValidations(new CancelFacilityValidation("conditionCodeField=18"));

		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();
		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));

		fields.add(sf(1, null, "NOMOR REKENING", sv(M, 1, 25, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAccountNumber.c()))
						.confUnique(UniqueType.U, uq_accountNumber));
		fields.add(
				sf(2, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric)).confRelationTo(uq_cif));
		fields.add(sf(3, null, "KODE JENIS LC", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R27LcType)));
		fields.add(sf(4, null, "KODE TUJUAN LC", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R28LcPurpose)));
		fields.add(sf(5, null, "TANGGAL KELUAR", sv(M, 8, 8, DataType.date)));
		fields.add(sf(6, null, "TANGGAL JATUH TEMPO", sv(M, 8, 8, DataType.date)));
		// Here the contract fields 7 to 10 are passed M with no conditional, while in F01 and F02
		// they are passed C and tied to the form-level conditional.
		fields.add(sf(7, null, "NOMOR AKAD AWAL", sv(M, 1, 50, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAkadNumber.c())));
		fields.add(sf(8, null, "TANGGAL AKAD AWAL", sv(M, 8, 8, DataType.date)));
		fields.add(sf(9, null, "NOMOR AKAD AKHIR", sv(M, 1, 50, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAkadNumber.c())));
		fields.add(sf(10, null, "TANGGAL AKAD AKHIR", sv(M, 8, 8, DataType.date)));
		fields.add(sf(11, null, "BANK COUNTERPARTY", sv(O, 1, 50, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternBankName.c())));
		fields.add(sf(12, null, "KODE VALUTA", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfa.c()).confReference(ReferenceMetadata.R20Currency)));
		fields.add(sf(13, null, "PLAFON", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(14, null, "NOMINAL (IDR)", sv(M, 1, 15, DataType.unsignInt))
				.addFieldValidations(new AmountBaseConditionFieldValidation("conditionCodeField=18")));
		fields.add(sf(15, null, "SETORAN JAMINAN", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(16, null, "KODE KOLEKTIBILITAS", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R21CollectibilityType))
						.addFieldValidations(new CollectibilityFieldValidation("conditionCodeField=18")));
		// An O date with no conditional rule. It still appears in the matrix as 17.
		fields.add(sf(17, null, "TANGGAL WAN PRESTASI", sv(O, 8, 8, DataType.date)));
		fields.add(sf(18, null, "KODE KONDISI",
				sv(M, 2, 2, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R24Condition)));
		fields.add(sf(19, null, "TANGGAL KONDISI", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=N&falseCondition=M&refFieldNumber=18&comparation=e&comparationValue=00"))));
		fields.add(sf(20, null, "KETERANGAN", sv(O, 1, 300, DataType.all).confRegex(SimpleValidation.patternDescription.c())));
		fields.add(
				sf(21, null, "KODE KANTOR CABANG", sv(M, 3, 3, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
						.confReference(ReferenceMetadata.R3Branch)));
		fields.add(
				sf(22, null, "OPERASI DATA", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
						.confReference(ReferenceMetadata.R9102OperationCU)));

		return form;
	}

	/**
	 * Bank guarantee segment F05. Its field numbers and validator strings match F04's, so a
	 * numbering change in one should be checked against the other.
	 */
	public static SubmissionFormat getF05() {
		SubmissionFormat form = new SubmissionFormat("F05", "BANK GARANSI", new ArrayList<>());

		form.addSegmentValidations(
				new ContractDateValidation(
						"initialContractNoField=7&initialContractDateField=8&lastContractNoField=9&lastContractDateField=10"));
		form.addSegmentValidations(new DateMatrixSegmentValidation(
				"8|" + lte + "|" + lte + "|" + 10 + "|" + lte + "|" + 5 + "|" + lt + "|" + 6 + "|" + lt + "|" + 17 + "\n" +
						10 + "|" + lte + "|" + lt + "|" + 6 + "\n" +
						5 + "|" + lte + "|" + lt + "|" + 6 + "|" + lt + "|" + 17 + "\n" +
						6 + "|" + na + "\n" +
						17 + "|" + lte + "\n" +
						19 + "|" + lte));
		// The same keys as F04, except that facilityTypeValue is F05.
		form.addSegmentValidations(
				new RefForSummaryRaw("cifField=2&accountNumberField=1&facilityTypeValue=F05&startDateField=5&conditionCodeField=18&conditionDateField=19"));
		form.addSegmentValidations(new DebtorCreateFacilityCheck("debtorStorageNumbers=1|2&cifField=2"));
		form.addSegmentValidations(new CancelFacilityValidation("conditionCodeField=18"));

		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();
		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));
		fields.add(sf(1, null, "NOMOR REKENING", sv(M, 1, 25, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAccountNumber.c()))
						.confUnique(UniqueType.U, uq_accountNumber));
		fields.add(
				sf(2, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric)).confRelationTo(uq_cif));
		fields.add(sf(3, null, "KODE JENIS GARANSI", sv(M, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R29BankGuaranteeType)));
		fields.add(sf(4, null, "KODE TUJUAN GARANSI", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R30BankGuaranteePurpose)));
		fields.add(sf(5, null, "TANGGAL PENERBITAN", sv(M, 8, 8, DataType.date)));
		fields.add(sf(6, null, "TANGGAL JATUH TEMPO", sv(M, 8, 8, DataType.date)));
		fields.add(sf(7, null, "NOMOR AKAD AWAL", sv(M, 1, 50, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAkadNumber.c())));
		fields.add(sf(8, null, "TANGGAL AKAD AWAL", sv(M, 8, 8, DataType.date)));
		fields.add(sf(9, null, "NOMOR AKAD AKHIR", sv(M, 1, 50, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAkadNumber.c())));
		fields.add(sf(10, null, "TANGGAL AKAD AKHIR", sv(M, 8, 8, DataType.date)));
		fields.add(sf(11, null, "NAMA YANG DIJAMIN", sv(M, 1, 150, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternNameGuaranteed.c())));
		fields.add(sf(12, null, "KODE VALUTA", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfa.c()).confReference(ReferenceMetadata.R20Currency)));
		fields.add(sf(13, null, "PLAFON", sv(M, 1, 15, DataType.unsignInt)));
		// The title has two spaces before "(IDR)", unlike F04's, and it is passed to sf as
		// written.
		fields.add(sf(14, null, "NOMINAL  (IDR)", sv(M, 1, 15, DataType.unsignInt))
				.addFieldValidations(new AmountBaseConditionFieldValidation("conditionCodeField=18")));
		fields.add(sf(15, null, "SETORAN JAMINAN", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(16, null, "KODE KOLEKTIBILITAS", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R21CollectibilityType))
						.addFieldValidations(new CollectibilityFieldValidation("conditionCodeField=18")));
		fields.add(sf(17, null, "TANGGAL WAN PRESTASI", sv(O, 8, 8, DataType.date)));
		fields.add(sf(18, null, "KODE KONDISI",
				sv(M, 2, 2, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R24Condition)));
		fields.add(sf(19, null, "TANGGAL KONDISI", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=N&falseCondition=M&refFieldNumber=18&comparation=e&comparationValue=00"))));
		fields.add(sf(20, null, "KETERANGAN", sv(O, 1, 300, DataType.all).confRegex(SimpleValidation.patternDescription.c())));
		fields.add(
				sf(21, null, "KODE KANTOR CABANG", sv(M, 3, 3, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
						.confReference(ReferenceMetadata.R3Branch)));
		fields.add(
				sf(22, null, "OPERASI DATA", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
						.confReference(ReferenceMetadata.R9102OperationCU)));

		return form;
	}

	/**
	 * Other-facility segment F06 with 21 fields, 0 to 20. It is the only facility segment that
	 * adds DebtorCreateFacilityPostCheck and SetFinishPostSegmentValidation.
	 */
	public static SubmissionFormat getF06() {
		SubmissionFormat form = new SubmissionFormat("F06", "FASILITAS/KEWAJIBAN LAINNYA", new ArrayList<>());

		// Principal arrears is field 14 and days is field 15. As in F03, interestAmountField is 0.
		form.addSegmentValidations(new OverdueValidation("conditionCodeField=16&pricipalAmountField=14&interestAmountField=0&daysField=15"));
		// Four rows, starting at 5 (start date), 6 (maturity), 12 (non-performing date) and 17
		// (condition date).
		form.addSegmentValidations(
				new DateMatrixSegmentValidation("5|" + lte + "|" + lt + "|" + 6 + "\n" + 6 + "|" + na + "\n" + 12 + "|" + lte + "\n" + 17 + "|" + lte));
		form.addSegmentValidations(
				new RefForSummaryRaw("cifField=2&accountNumberField=1&facilityTypeValue=F06&startDateField=5&conditionCodeField=16&conditionDateField=17"));
		form.addSegmentValidations(new DebtorCreateFacilityCheck("debtorStorageNumbers=1|2&cifField=2"));
		// The map pairs 1 with D01 and 2 with D02, the storage numbers those segments' collectors
		// use. The last part of each entry differs: true for D01 and false for D02. setFinish is
		// false here, and the next validator passes setFinish=true.
		form.addSegmentValidations(new DebtorCreateFacilityPostCheck(
				"setFinish=false&segmentCodeMap=1>D01#1#true|2>D02#1#false"));
		form.addSegmentValidations(new SetFinishPostSegmentValidation("setFinish=true"));
		form.addSegmentValidations(new CancelFacilityValidation("conditionCodeField=16"));

		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();
		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));
		fields.add(sf(1, null, "NOMOR REKENING", sv(M, 1, 25, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAccountNumber.c()))
						.confUnique(UniqueType.U, uq_accountNumber));
		fields.add(
				sf(2, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric)).confRelationTo(uq_cif));
		fields.add(sf(3, null, "KODE JENIS FASILITAS LAINNYA", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R31OtherFacilityType)));
		fields.add(sf(4, null, "SUMBER DANA", sv(M, 1, 6, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R2Entity, ReferenceMetadata.R9DebtorClass)));
		fields.add(sf(5, null, "TANGGAL MULAI", sv(M, 8, 8, DataType.date)));
		fields.add(sf(6, null, "TANGGAL JATUH TEMPO", sv(M, 8, 8, DataType.date)));
		fields.add(sf(7, null, "PERSENTASE SUKU BUNGA", sv(M, 1, 6, DataType.decimal)));
		fields.add(sf(8, null, "KODE VALUTA", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfa.c()).confReference(ReferenceMetadata.R20Currency)));
		fields.add(sf(9, null, "NOMINAL (IDR)", sv(M, 1, 15, DataType.unsignInt))
				.addFieldValidations(new AmountBaseConditionFieldValidation("conditionCodeField=16")));
		// Field 8 (KODE VALUTA) decides whether this field is N or M, and
		// OriCurrencyFieldValidation compares it with field 9 (NOMINAL).
		fields.add(sf(10, null, "NILAI DALAM MATA UANG ASAL", sv(C, 1, 15, DataType.unsignInt)
				.confConditionalRequired(new ComparisonConditional("trueCondition=N&falseCondition=M&refFieldNumber=8&comparation=e&comparationValue=IDR")))
						.addFieldValidations(new OriCurrencyFieldValidation("refValueField=9")));
		fields.add(sf(11, null, "KODE KOLEKTIBILITAS", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R21CollectibilityType))
						.addFieldValidations(new CollectibilityFieldValidation("conditionCodeField=16")));
		fields.add(sf(12, null, "TANGGAL MACET", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=11&comparation=e&comparationValue=5"))));
		fields.add(sf(13, null, "KODE SEBAB MACET", sv(C, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R22NonPerformingReason)
				.confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=11&comparation=e&comparationValue=5"))));
		fields.add(sf(14, null, "TUNGGAKAN", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(15, null, "JUMLAH HARI TUNGGAKAN", sv(M, 1, 5, DataType.numeric)));
		fields.add(sf(16, null, "KODE KONDISI", sv(M, 2, 2, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R24Condition)));
		fields.add(sf(17, null, "TANGGAL KONDISI", sv(C, 8, 8, DataType.date)
				.confConditionalRequired(new ComparisonConditional("trueCondition=N&falseCondition=M&refFieldNumber=16&comparation=e&comparationValue=00"))));
		fields.add(sf(18, null, "KETERANGAN", sv(O, 1, 300, DataType.all).confRegex(SimpleValidation.patternDescription.c())));
		fields.add(sf(19, null, "KODE KANTOR CABANG", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c()).confReference(ReferenceMetadata.R3Branch)));
		fields.add(
				sf(20, null, "OPERASI DATA", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
						.confReference(ReferenceMetadata.R9102OperationCU)));

		return form;
	}

	/**
	 * Collateral segment A01 with 28 fields, 0 to 27. It registers no key of its own and refers to
	 * both uq_accountNumber and uq_cif.
	 */
	public static SubmissionFormat getA01() {
		SubmissionFormat form = new SubmissionFormat("A01", "AGUNAN", new ArrayList<>());
		// Points at the CIF (3), the account (2) and the facility segment type (4). P01 uses the
		// same string, because its first fields have the same positions.
		form.addSegmentValidations(new RefAccnumCifSegfactype("cifField=3&accountNumberField=2&facilityTypeField=4"));
		// compareFields and compareCreditJoinFields differ only in that the second also lists 9,
		// 10, 22 and 23 (the binding fields, the paripasu share and the joint-credit flag).
		// sharedCollStatFlagField and joinedCreditStatusFlagField point at 21 and 23.
		form.addSegmentValidations(new A01SegmentValidation(
				"collateralRegNoField=1&accountNumberField=2&cifField=3&sharedCollStatFlagField=21&joinedCreditStatusFlagField=23&compareFields=5|6|7|8|11|12|13|14|15|16|17|18|19|20|21|24|25|26"
						+ "&compareCreditJoinFields=5|6|7|8|9|10|11|12|13|14|15|16|17|18|19|20|21|22|23|24|25|26"));
		// The post validator repeats the paripasu flag (21) and the account field (2), so moving
		// those fields means editing both A01 strings.
		form.addSegmentValidations(new A01PostSegmentValidation("setFinish=true&sharedCollStatFlagField=21&accountNoField=2"));

		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();
		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));
		fields.add(sf(1, null, "KODE REGISTER AGUNAN", sv(M, 1, 30, DataType.alfaNumeric)));
		// No confUnique here. Collateral rows must name an account already registered by a
		// facility segment.
		fields.add(sf(2, null, "NOMOR REKENING", sv(M, 1, 25, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAccountNumber.c()))
						.confRelationTo(uq_accountNumber));
		fields.add(sf(3, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric)).confRelationTo(uq_cif));
		fields.add(sf(4, null, "KODE JENIS SEGMEN FASILITAS", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfaNumeric.c())
				.confReference(ReferenceMetadata.R38SegmenFacilityType)));
		fields.add(sf(5, null, "STATUS AGUNAN", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R42CollateralStatus)));
		fields.add(sf(6, null, "KODE JENIS AGUNAN", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R32CollateralType)));
		fields.add(sf(7, null, "PERINGKAT AGUNAN", sv(O, 1, 6, DataType.all).confRegex(SimpleValidation.patternCollateralRating.c())));
		// The agency code is M when field 7 (PERINGKAT AGUNAN) has a value and O otherwise. Its
		// regex differs from the one D02 uses for its agency field.
		fields.add(sf(8, null, "KODE LEMBAGA PEMERINGKAT", sv(C, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternRatingAgency2.c())
				.confReference(ReferenceMetadata.R12RatingAgency)
				.confConditionalRequired(new AllExistConditional("trueCondition=M&falseCondition=O&fieldNumbers=7"))));
		// Fields 9, 10, 15, 16 and 17 all use the same conditional: M when field 5 (STATUS AGUNAN)
		// matches 1 and N otherwise.
		fields.add(sf(9, null, "KODE JENIS PENGIKATAN", sv(C, 2, 2, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R33ContractType).confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=5&comparation=e&comparationValue=1"))));
		fields.add(sf(10, null, "TANGGAL PENGIKATAN", sv(C, 8, 8, DataType.date).confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=5&comparation=e&comparationValue=1"))));
		fields.add(sf(11, null, "NAMA PEMILIK AGUNAN", sv(M, 1, 150, DataType.alfaNumericSpace).confRegex(SimpleValidation.patternNameCollateral.c())));
		fields.add(sf(12, null, "BUKTI KEPEMILIKAN", sv(M, 1, 150, DataType.alfaNumericSpace)
				.confRegex(SimpleValidation.patternProofOwnership.c())));
		fields.add(sf(13, null, "ALAMAT AGUNAN", sv(M, 1, 300, DataType.all).confRegex(SimpleValidation.patternAddress.c())));
		fields.add(sf(14, null, "KODE KAB/KOTA", sv(M, 4, 4, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R5City)));
		fields.add(sf(15, null, "NILAI AGUNAN (NJOP)", sv(C, 1, 15, DataType.unsignInt).confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=5&comparation=e&comparationValue=1"))));
		fields.add(sf(16, null, "NILAI AGUNAN MENURUT LJK", sv(C, 1, 15, DataType.unsignInt).confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=5&comparation=e&comparationValue=1"))));
		fields.add(sf(17, null, "TANGGAL PENILAIAN LJK", sv(C, 8, 8, DataType.date).confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=5&comparation=e&comparationValue=1"))));
		fields.add(sf(18, null, "NILAI AGUNAN PENILAI INDEPENDEN", sv(O, 1, 15, DataType.numeric)));
		// Fields 19 and 20 depend on field 18: M when the independent appraisal value is present
		// and N otherwise.
		fields.add(sf(19, null, "NAMA PENILAI INDEPENDEN", sv(C, 1, 150, DataType.alfaNumericSpace)
				.confRegex(SimpleValidation.patternNameCollateral.c())
				.confConditionalRequired(new AllExistConditional("trueCondition=M&falseCondition=N&fieldNumbers=18"))));
		fields.add(sf(20, null, "TGL PENILAIAN PENILAI INDEPENDEN", sv(C, 8, 8, DataType.date).confConditionalRequired(new AllExistConditional("trueCondition=M&falseCondition=N&fieldNumbers=18"))));
		// This reference-table field has no confRegex, unlike the other one-character Y/N fields
		// of A01.
		fields.add(sf(21, null, "STATUS PARIPASU", sv(M, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R9201Yn)));
		// The share is M when the paripasu status in field 21 matches Y and N otherwise.
		// MinMaxFieldValidation sets minValue=0 with minEqual=false.
		fields.add(sf(22, null, "PROSENTASE PARIPASU", sv(C, 1, 6, DataType.decimal).confConditionalRequired(new ComparisonConditional("trueCondition=M&falseCondition=N&refFieldNumber=21&comparation=e&comparationValue=Y")))
				.addFieldValidations(new MinMaxFieldValidation("minValue=0&minEqual=false")));
		fields.add(sf(23, null, "STATUS KREDIT JOIN ACCOUNT", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c()).confReference(ReferenceMetadata.R9201Yn)));
		fields.add(sf(24, null, "DIASURANSIKAN", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c()).confReference(ReferenceMetadata.R9201Yn)));
		fields.add(sf(25, null, "KETERANGAN", sv(O, 1, 300, DataType.all).confRegex(SimpleValidation.patternDescription.c())));
		fields.add(sf(26, null, "KODE KANTOR CABANG", sv(M, 3, 3, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R3Branch)));
		fields.add(sf(27, null, "OPERASI DATA", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9104OperationCUDN)));
		return form;
	}

	/**
	 * Guarantor segment P01 with 14 fields, 0 to 13. Its first four fields have the same positions
	 * as in A01, so both share the same RefAccnumCifSegfactype string.
	 */
	public static SubmissionFormat getP01() {
		SubmissionFormat form = new SubmissionFormat("P01", "PENJAMIN", new ArrayList<>());
		form.addSegmentValidations(new RefAccnumCifSegfactype("cifField=3&accountNumberField=2&facilityTypeField=4"));
		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();
		// segmentCodeField=4 is read together with joinedCreditSegmentCode=F02, and
		// compareCreditJoinFields adds field 10 (PROSENTASE DIJAMIN) to the normal compare list.
		form.addSegmentValidations(new P01SegmentValidation(
				"identityNumberField=1&accountNumberField=2&cifField=3&compareFields=5|6|7|8|9|11|12&segmentCodeField=4&joinedCreditSegmentCode=F02&compareCreditJoinFields=5|6|7|8|9|10|11|12"));
		form.addSegmentValidations(new P01PostSegmentValidation("setFinish=true&accountNoField=2"));

		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));
		fields.add(sf(1, null, "NO IDENTITAS PENJAMIN", sv(M, 1, 25, DataType.alfaNumeric)));
		fields.add(sf(2, null, "NOMOR REKENING", sv(M, 1, 25, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAccountNumber.c()))
						.confRelationTo(uq_accountNumber));
		fields.add(sf(3, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric)).confRelationTo(uq_cif));
		fields.add(sf(4, null, "KODE JENIS SEGMEN FASILITAS", sv(M, 3, 3, DataType.refTable)
				.confRegex(SimpleValidation.patternAlfaNumeric.c())
				.confReference(ReferenceMetadata.R38SegmenFacilityType)));
		fields.add(sf(5, null, "KODE JENIS IDENTITAS PENJAMIN", sv(M, 1, 1, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R45IdentityType)));
		fields.add(sf(6, null, "NAMA PENJAMIN SESUAI IDENTITAS", sv(M, 1, 150, DataType.alfaNumericSpace)
				.confRegex(SimpleValidation.patternNameCollateral.c())));
		fields.add(sf(7, null, "NAMA LENGKAP PENJAMIN", sv(O, 1, 150, DataType.alfaNumericSpace)
				.confRegex(SimpleValidation.patternNameCollateral.c())));
		fields.add(sf(8, null, "KODE GOLONGAN PENJAMIN", sv(M, 4, 4, DataType.refTable)
				.confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R9DebtorClass)));
		fields.add(sf(9, null, "ALAMAT PENJAMIN", sv(M, 1, 300, DataType.all)
				.confRegex(SimpleValidation.patternGuarantorAddress.c())));
		fields.add(sf(10, null, "PROSENTASE DIJAMIN", sv(O, 1, 6, DataType.decimal)));
		fields.add(sf(11, null, "KETERANGAN", sv(O, 1, 300, DataType.all).confRegex(SimpleValidation.patternDescription.c())));
		fields.add(sf(12, null, "KODE KANTOR CABANG", sv(M, 3, 3, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R3Branch)));
		fields.add(sf(13, null, "OPERASI DATA", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9104OperationCUDN)));
		return form;
	}

	/**
	 * Debtor financial report segment K01 with 32 fields, 0 to 31. It is linked only to D02
	 * debtors, through storage number 2 and uq_cifD02.
	 */
	public static SubmissionFormat getK01() {
		SubmissionFormat form = new SubmissionFormat("K01", "LAPORAN KEUANGAN DEBITUR", new ArrayList<>());

		// Takes an empty configuration string.
		form.addSegmentValidations(new K01SegmentValidation(""));
		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();
		form.addSegmentValidations(new DebtorCreateFinRptCheck("debtorStorageNumbers=2&cifField=1"));

		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));
		// The CIF is both given confUnique without a key and related to uq_cifD02, so it must name
		// a D02 debtor.
		fields.add(sf(1, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric)).confUnique(UniqueType.U).confRelationTo(uq_cifD02));
		// Only K01 uses yearMonth, with a fixed length of 6.
		fields.add(sf(2, null, "POSISI LAPORAN KEUANGAN TAHUNAN", sv(M, 6, 6, DataType.yearMonth))
				.addFieldValidations(new YearMonthFieldRelativeValidation("maxDifferent=0|0")));
		fields.add(sf(3, null, "ASET", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(4, null, "ASET LANCAR", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(5, null, "KAS DAN SETARA KAS (AL)", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(6, null, "PIUTANG USAHA (AL)", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(7, null, "INVESTASI (AL)", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(8, null, "ASET LANCAR LAINNYA (AL)", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(9, null, "ASET TIDAK LANCAR", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(10, null, "PIUTANG USAHA (ATL)", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(11, null, "INVESTASI (ATL)", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(12, null, "ASET TIDAK LANCAR LAINNYA (ATL)", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(13, null, "LIABILITAS", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(14, null, "LIABILITAS JANGKA PENDEK", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(15, null, "PINJAMAN JANGKA PENDEK", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(16, null, "UTANG USAHA JANGKA PENDEK", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(17, null, "LIABILITAS JANGKA PENDEK LAINNYA", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(18, null, "LIABILITAS JANGKA PANJANG", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(19, null, "PINJAMAN JANGKA PANJANG", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(20, null, "UTANG USAHA JANGKA PANJANG", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(21, null, "LIABILITAS JANGKA PANJANG LAINNYA", sv(M, 1, 15, DataType.unsignInt)));
		// EKUITAS and the three LABA/RUGI fields (22, 25, 28 and 29) are signInt. Every other
		// amount in K01 is unsignInt.
		fields.add(sf(22, null, "EKUITAS", sv(M, 1, 15, DataType.signInt)));
		fields.add(sf(23, null, "PENDAPATAN USAHA", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(24, null, "BEBAN POKOK PENDAPATAN", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(25, null, "LABA/RUGI BRUTO", sv(M, 1, 15, DataType.signInt)));
		fields.add(sf(26, null, "PENDAPATAN LAIN-LAIN", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(27, null, "BEBAN LAIN-LAIN", sv(M, 1, 15, DataType.unsignInt)));
		fields.add(sf(28, null, "LABA/RUGI SEBELUM PAJAK", sv(M, 1, 15, DataType.signInt)));
		fields.add(sf(29, null, "LABA/RUGI TAHUN BERJALAN", sv(M, 1, 15, DataType.signInt)));
		fields.add(sf(30, null, "KODE KANTOR CABANG", sv(M, 3, 3, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R3Branch)));
		fields.add(sf(31, null, "OPERASI DATA", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternAlfa.c())
				.confReference(ReferenceMetadata.R9102OperationCU)));
		return form;
	}

	/**
	 * Summary segment S01 with 28 fields, 0 to 27. Unlike the other segments, it ends without KODE
	 * KANTOR CABANG or OPERASI DATA.
	 */
	public static SubmissionFormat getS01() {
		SubmissionFormat form = new SubmissionFormat("S01", "DATA AWAL SUMMARY FASILITAS", new ArrayList<>());
		// noOverdueDayFacilityTypes lists F04 and F05, the two facility segments built here
		// without a JUMLAH HARI TUNGGAKAN field. summaryStartField=4 points at the first
		// collectibility code.
		form.addSegmentValidations(new S01SegmentValidationRaw(
				"cifField=2&accountNumberField=1&facilityTypeField=3&summaryStartField=4&noOverdueDayFacilityTypes=F04|F05"));
		// The post validator gets param1=2 and sets setFinish=true.
		form.addSegmentValidations(new S01PostSegmentValidation("setFinish=true&param1=2"));
		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();
		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));
		fields.add(sf(1, null, "NOMOR REKENING", sv(M, 1, 25, DataType.alfaNumeric)
				.confRegex(SimpleValidation.patternAccountNumber.c())).confRelationTo(uq_accountNumber));
		fields.add(sf(2, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric)).confRelationTo(uq_cif));
		fields.add(sf(3, null, "KODE JENIS SEGMEN FASILITAS", sv(M, 3, 3, DataType.refTable).confRegex(SimpleValidation.patternAlfaNumeric.c())
				.confReference(ReferenceMetadata.R38SegmenFacilityType)));
		// Twelve pairs follow, a collectibility code and a day count for each of 1 to 12, at
		// fields 4 and 5 up to 26 and 27. All are passed O, and the codes have no confRegex.
		fields.add(sf(4, null, "KODE KOLEKTIBILITAS 1", sv(O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R21CollectibilityType)));
		fields.add(sf(5, null, "JUMLAH HARI TUNGGAKAN 1", sv(O, 1, 5, DataType.numeric)));
		fields.add(sf(6, null, "KODE KOLEKTIBILITAS 2", sv(O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R21CollectibilityType)));
		fields.add(sf(7, null, "JUMLAH HARI TUNGGAKAN 2", sv(O, 1, 5, DataType.numeric)));
		fields.add(sf(8, null, "KODE KOLEKTIBILITAS 3", sv(O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R21CollectibilityType)));
		fields.add(sf(9, null, "JUMLAH HARI TUNGGAKAN 3", sv(O, 1, 5, DataType.numeric)));
		fields.add(sf(10, null, "KODE KOLEKTIBILITAS 4", sv(O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R21CollectibilityType)));
		fields.add(sf(11, null, "JUMLAH HARI TUNGGAKAN 4", sv(O, 1, 5, DataType.numeric)));
		fields.add(sf(12, null, "KODE KOLEKTIBILITAS 5", sv(O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R21CollectibilityType)));
		fields.add(sf(13, null, "JUMLAH HARI TUNGGAKAN 5", sv(O, 1, 5, DataType.numeric)));
		fields.add(sf(14, null, "KODE KOLEKTIBILITAS 6", sv(O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R21CollectibilityType)));
		fields.add(sf(15, null, "JUMLAH HARI TUNGGAKAN 6", sv(O, 1, 5, DataType.numeric)));
		fields.add(sf(16, null, "KODE KOLEKTIBILITAS 7", sv(O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R21CollectibilityType)));
		fields.add(sf(17, null, "JUMLAH HARI TUNGGAKAN 7", sv(O, 1, 5, DataType.numeric)));
		fields.add(sf(18, null, "KODE KOLEKTIBILITAS 8", sv(O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R21CollectibilityType)));
		fields.add(sf(19, null, "JUMLAH HARI TUNGGAKAN 8", sv(O, 1, 5, DataType.numeric)));
		fields.add(sf(20, null, "KODE KOLEKTIBILITAS 9", sv(O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R21CollectibilityType)));
		fields.add(sf(21, null, "JUMLAH HARI TUNGGAKAN 9", sv(O, 1, 5, DataType.numeric)));
		fields.add(sf(22, null, "KODE KOLEKTIBILITAS 10", sv(O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R21CollectibilityType)));
		fields.add(sf(23, null, "JUMLAH HARI TUNGGAKAN 10", sv(O, 1, 5, DataType.numeric)));
		fields.add(sf(24, null, "KODE KOLEKTIBILITAS 11", sv(O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R21CollectibilityType)));
		fields.add(sf(25, null, "JUMLAH HARI TUNGGAKAN 11", sv(O, 1, 5, DataType.numeric)));
		fields.add(sf(26, null, "KODE KOLEKTIBILITAS 12", sv(O, 1, 1, DataType.refTable).confReference(ReferenceMetadata.R21CollectibilityType)));
		fields.add(sf(27, null, "JUMLAH HARI TUNGGAKAN 12", sv(O, 1, 5, DataType.numeric)));
		return form;
	}

	/**
	 * Savings segment T01 with 5 fields, 0 to 4. The identity number is given confUnique and the
	 * CIF must exist under uq_cif.
	 */
	public static SubmissionFormat getT01() {
		SubmissionFormat form = new SubmissionFormat("T01", "TABUNGAN", new ArrayList<>());
		List<SubmissionField> fields = (List<SubmissionField>) form.getFields();

		// Names field 1 as the identity number and field 2 as the CIF.
		form.addSegmentValidations(new T01SegmentValidation("identityNumberField=1&cifField=2"));
		form.addSegmentValidations(new T01PostSegmentValidation("setFinish=true"));

		fields.add(sf(0, null, "FLAG DETAIL", sv(M, 1, 1, DataType.alfaNumeric).confConstant("D")));
		fields.add(sf(1, null, "NOMOR IDENTITAS", sv(M, 1, 25, DataType.alfaNumeric).confRegex(SimpleValidation.patternAlfaNumeric.c()))
				.confUnique(UniqueType.U));
		fields.add(sf(2, null, "NOMOR CIF DEBITUR", sv(M, 1, 20, DataType.alfaNumeric)).confRelationTo(uq_cif));
		fields.add(sf(3, null, "JENIS TABUNGAN", sv(M, 1, 1, DataType.refTable).confRegex(SimpleValidation.patternNumeric.c())
				.confReference(ReferenceMetadata.R88JenisTabungan)));
		// This account number has no regex, confUnique or confRelationTo, unlike the NOMOR
		// REKENING fields of the facility segments.
		fields.add(sf(4, null, "NOMOR REKENING", sv(M, 1, 25, DataType.alfaNumeric)));

		return form;
	}

	/**
	 * Returns a form with code Z01 and an empty field list. No validators or fields are added.
	 */
	public static SubmissionFormat getZ01() {
		SubmissionFormat form = new SubmissionFormat("Z01", "KETERANGAN", new ArrayList<>());
		return form;
	}

	/**
	 * Passes its arguments straight to the SubmissionField constructor. Every call in this class
	 * gives null as requestKey.
	 */
	public static SubmissionField sf(Integer fieldNumber, String requestKey, String title,
			SimpleValidation simpleValidation) {
		return new SubmissionField(fieldNumber, requestKey, title, simpleValidation);
	}

	/**
	 * Passes its arguments straight to the SimpleValidation constructor. Callers pass the same
	 * value for minLength and maxLength for fixed-length codes, dates (8) and year-months (6).
	 */
	public static SimpleValidation sv(RequiredCondition requiredCondition, int minLength,
			int maxLength, DataType type) {
		return new SimpleValidation(requiredCondition, minLength, maxLength, type);
	}
}
