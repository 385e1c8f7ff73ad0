/*
 * Exercises RowValidatorDefault on the five-field format built in setUp, with a reference table
 * file in a temporary folder and a CIF relation set held by the shared SubmissionData. Row checks
 * go through validateRow and yield error codes in order. The uniqueness tests pass validateFields
 * results into ValidationUnique, and call ValidationCombineUnique directly with rows split into
 * cells.
 */
package id.go.dravetec.bprk.client.service.validation;

import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.C;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.M;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.O;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending.SubmissionData;
import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueCombineField;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistOrNotValueConditional;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;
import id.go.dravetec.bprk.lib.client.model.Tupple3;
import id.go.dravetec.bprk.lib.client.util.CrLfType;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RowValidatorDefaultTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final SubmissionData data = new SubmissionData(false);
	private SubmissionFormat format;
	private RowValidatorDefault validator;

	/**
	 * FLAG constant D01; KODE from reference table R1001 and unique; NILAI numeric up to 5; KET mandatory
	 * when NILAI is filled, else must be empty (a format-level rule); REL must be a published CIF.
	 */
	@Before
	public void setUp() throws Exception {
		// ReferenceService reads codes from the first column of this file, so A1 and A2 are the
		// valid KODE values.
		Files.write(new File(folder.getRoot(), ReferenceMetadata.R1001JenisAgunan.name() + ".txt").toPath(),
				Arrays.asList("A1|Agunan satu", "A2|Agunan dua"));
		List<SubmissionField> fields = new ArrayList<>();
		fields.add(new SubmissionField(0, null, "FLAG", new SimpleValidation(M, 3, 3, DataType.all).confConstant("D01")));
		fields.add(new SubmissionField(1, null, "KODE", new SimpleValidation(M, 1, 5, DataType.refTable)
				.confReference(ReferenceMetadata.R1001JenisAgunan)).confUnique(UniqueType.U));
		fields.add(new SubmissionField(2, null, "NILAI", new SimpleValidation(O, 1, 5, DataType.numeric)));
		fields.add(new SubmissionField(3, null, "KET", new SimpleValidation(C, 1, 10, DataType.all).confRefConditionalRequired(0)));
		fields.add(new SubmissionField(4, null, "REL", new SimpleValidation(O, 1, 5, DataType.all)).confRelationTo("CIF"));
		format = new SubmissionFormat("0001", "Test", fields);
		format.addConditionalRequireds(new ExistOrNotValueConditional("trueCondition=M&falseCondition=N&fieldNumber=2&fieldNumberDest=3"));
		// The published CIF values; REL is checked against this set through the relation built
		// below.
		data.getValidationRelationModel().put("CIF", new HashSet<>(Arrays.asList("C1", "C2")));

		List<ValidationRelation> relations = new ArrayList<>();
		relations.add(new ValidationRelation("CIF", fields.get(4), data.getValidationRelationModel().getRelation("CIF")));
		validator = RowValidatorDefault.builder().keysColumn(Collections.singleton(1)).submissionFormat(format)
				.validationRelations(relations).referenceService(new ReferenceService(folder.getRoot())).build();
		// Called once after build, before any row is validated.
		validator.initilized();
	}

	private ValidationResult result(String row) {
		// Every row is checked as row 1 at position 0 with a CRLF line end.
		return new ValidationResult(1, 1, new Tupple3<>(0L, row, CrLfType.crLf));
	}

	private List<ValidationErrorCode> validate(String row) {
		ValidationResult result = result(row);
		validator.validateRow(data, result);
		// Only the codes are compared, in the order the validator added them.
		return result.errors.stream().map(ValidationError::getCode).collect(Collectors.toList());
	}

	@Test
	public void fieldChecks() {
		assertEquals(Collections.emptyList(), validate("D01|A1|100|ada|C1"));
		// With every field empty only KODE is reported: NILAI is optional, and an empty NILAI
		// requires KET to be empty.
		assertEquals(Arrays.asList(E13_00_MANDATORY), validate("D01||||"));
		// KET has 18 characters against a maximum of 10.
		assertEquals(Arrays.asList(E13_02_LENGTH), validate("D01|A1|100|keterangan panjang|"));
		// "1x" is not numeric; KET "ada" is allowed because NILAI is filled.
		assertEquals(Arrays.asList(E11_00_FORMAT), validate("D01|A1|1x|ada|"));
		assertEquals(Arrays.asList(E13_03_CONSTANT), validate("D02|A1|||"));
		// B9 is not in the table file.
		assertEquals(Arrays.asList(E13_04_REFERENCE), validate("D01|B9|||"));
		// C9 is not in the CIF set.
		assertEquals(Arrays.asList(E14_03_RELATION), validate("D01|A1|||C9"));
		// a row of another column count is the handler's to report
		assertEquals(Collections.emptyList(), validate("D01|B9"));
	}

	@Test
	public void conditionalRequired() {
		ValidationResult result = result("D01|A1|100||");
		validator.validateRow(data, result);
		// NILAI is filled and KET is empty; the message names NILAI, the field that made KET
		// required.
		assertEquals(E20_01_MANDATORY, result.errors.get(0).getCode());
		assertTrue(result.errors.get(0).getMessage().contains("NILAI"));
		// KET is filled while NILAI is empty.
		assertEquals(Arrays.asList(E20_02_MUSTEMPTY), validate("D01|A1||ada|"));
	}

	/** As the handlers' preValidateRow: a valid value is put, and a second one is a duplicate. */
	@Test
	public void uniqueDuplicate() {
		ValidationUnique unique = new ValidationUnique(UniqueType.U, null, format.getFields().get(1), null);
		int duplicates = 0;
		for (String row : new String[] { "D01|A1|||", "D01|A2|||", "D01|A1|||", "D01|B9|||", "D01|B9|||" }) {
			ValidationResult result = result(row);
			// Because && short-circuits, a row that fails the field checks is never put. The two
			// B9 rows fail the reference check, so they are neither counted nor stored, and only
			// the second A1 is a duplicate.
			if (validator.validateFields(new HashMap<>(), 1, result) && !unique.cekUniqueAndPut(result.rowSplited)) {
				duplicates++;
			}
		}
		assertEquals(1, duplicates);
		assertFalse(unique.getValues().contains("B9"));
	}

	/** Rows of a combine's pos are keyed by its columns, the other rows by columnForPosNotUCF alone. */
	@Test
	public void combineUniqueByPos() {
		ValidationCombineUnique combine = new ValidationCombineUnique(
				new UniqueCombineField("KODE dan NILAI", new String[] { "A1" }, "2", new int[] { 1, 2 }));
		// Rows of pos A1 are keyed by columns 1 and 2, so A1|1 and A1|2 differ and a second A1|2
		// repeats.
		assertTrue(combine.cekUniqueAndPut("D01|A1|1||".split("\\|", -1)));
		assertTrue(combine.cekUniqueAndPut("D01|A1|2||".split("\\|", -1)));
		assertFalse(combine.cekUniqueAndPut("D01|A1|2||".split("\\|", -1)));
		// Rows of other pos codes are keyed by column 2 alone, so B9|7 repeats A2|7 even though
		// KODE differs.
		assertTrue(combine.cekUniqueAndPut("D01|A2|7||".split("\\|", -1)));
		assertFalse(combine.cekUniqueAndPut("D01|B9|7||".split("\\|", -1)));
	}
}
