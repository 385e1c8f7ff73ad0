/*
 * Validates the delimited text files of one submission segment, one file after another, and writes
 * each line's errors to an error file for that file. For each file it first scans every line to
 * count rows and store chosen numeric columns in a static map on SubmissionFormat. It then rereads
 * the file to check the H01 header against the file name and the header rules, checks each
 * following line for its flag, column count, uniqueness and footer position, and hands D01 lines
 * to RowValidatorDefault. Static lists on SubmissionFormat hold the core-capital and category
 * values already seen, and each later header is compared with their first entry. Callers construct
 * the handler, make sure referenceService is set, call initialized() and then startValidation();
 * post validations of type P run once, after the last file.
 */
package id.go.dravetec.bprk.client.service.validation.VH_PROFILRISIKOBPR;

import com.google.common.collect.Lists;

import id.go.dravetec.bprk.client.exception.ValidationErrorException;
import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.bind.ProgressSegment;
import id.go.dravetec.bprk.client.model.bind.ProgressSegmentFile;
import id.go.dravetec.bprk.client.model.config.ConfigLocalDate;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueCombineField;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.segmen.SegmentValidation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;
import id.go.dravetec.bprk.client.service.readdir.ReadDirectoryProfilRisikoBPR;
import id.go.dravetec.bprk.client.service.validation.RowValidatorDefault;
import id.go.dravetec.bprk.client.service.validation.ValidationCombineUnique;
import id.go.dravetec.bprk.client.service.validation.ValidationRelation;
import id.go.dravetec.bprk.client.service.validation.ValidationRelationModel;
import id.go.dravetec.bprk.client.service.validation.ValidationUnique;
import id.go.dravetec.bprk.client.service.validation.ValidationUtil;
import id.go.dravetec.bprk.client.util.AlertUtil;
import id.go.dravetec.bprk.lib.client.TaskExecutorUtil;
import id.go.dravetec.bprk.lib.client.exception.SlikException;
import id.go.dravetec.bprk.lib.client.model.Tupple3;
import id.go.dravetec.bprk.lib.client.util.CrLfType;
import id.go.dravetec.bprk.lib.client.util.CustomBufferedReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ThreadPoolExecutor;

import javafx.application.Platform;
import javafx.scene.control.Alert;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the state of the file being read in instance fields (counters, readers, current segment
 * file), so one instance handles its segment files strictly one at a time. Subclasses supply
 * referenceService and the abstract hooks.
 */
public abstract class ValidationHandlerBaseProfilRisikoBPR {

	private Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Shared run model: it supplies the stop request flag, the error directory, the progress
	 * interval and the process log, and it receives the recalculated error totals.
	 */
	private ProgressPreparationAndSending progressModel;
	private ProgressPreparationAndSending.SubmissionData submissionData;

	private ProgressSegment progressSegment;
	private SubmissionFormat submissionFormat;
	/**
	 * The constructor stores null here whatever executor it is given, so validateSinggleFile takes
	 * the loop that validates lines on the calling thread.
	 */
	private ThreadPoolExecutor executor;
	private ValidationRelationModel validationRelationModel;
	/**
	 * Segment validations of type P; they run against all segments once the last file of this
	 * segment has been read.
	 */
	private List<SegmentValidation> postSegmentValidations;
	private RowValidatorDefault rowValidator;

	/**
	 * Files of this segment, in the order startValidation reads them.
	 */
	private List<ProgressSegmentFile> progressSegmentFiles;

	private List<SubmissionField> fields;
	/**
	 * Expected column count of a detail line, equal to the number of configured fields.
	 * preValidateRow compares every line with it, and the pre-pass saves positions only for lines
	 * that match it.
	 */
	private int columnAmount;

	/**
	 * Stays null when the format has no combined unique fields; preValidateRow checks for null
	 * before using it.
	 */
	private List<ValidationCombineUnique> validationCombineUniques;
	private List<ValidationUnique> validationUniques;
	private List<ValidationRelation> validationRelations;

	/**
	 * Numbers of the fields marked unique, handed to the row validator.
	 */
	private Set<Integer> keysColumn;
	/******** Referensi ****************/
	protected ReferenceService referenceService;
	/********* End Reference ***********/

	List<String> modalInti = SubmissionFormat.modalInti;

	/**
	 * Refers to the static list on SubmissionFormat, so categories appended by validatePreHeader
	 * persist across files and handler instances; entry 0 is the value every later header must
	 * match.
	 */
	List<String> kategori = SubmissionFormat.kategori;
	List<String> kategoriA = SubmissionFormat.kategoriA;
	List<String> kategoriB = SubmissionFormat.kategoriB;
	List<String> kategoriC = SubmissionFormat.kategoriC;

	private String KcbaStatus;

	/**
	 * Every segment of the run keyed by format code, handed to the post validations so they can
	 * look at other segments.
	 */
	private Map<String, ProgressSegment> progressSegmentMap;

	private boolean isPostValidation = false;

	/**
	 * The constructor sets this to false; cachePosition forwards lines to the segment file only
	 * when it is true.
	 */
	private boolean cacheRowPosition = false;

	/**
	 * FlagFooter marks that the closing footer of the current file has been checked, so a repeated
	 * footer flag gets E50_17; initErrorFile clears it for each file.
	 */
	private boolean flagIndividuExist, flagKonsolidasiExist, FlagFooter;

	/**
	 * Bytes read since the last progress update; updateProgressProcessedBytes reports this count
	 * and then sets it back to zero.
	 */
	private volatile long addProcessedBytes = 0;
	private ProgressSegmentFile progressSegmentFile;
	private String errorFileNamePath;
	/**
	 * Line count from the pre-pass of the current file, header included; validatePostFooter uses
	 * sumRow - 1 as the index of the last line.
	 */
	private int sumRow;
	/**
	 * Index of the next line in the main pass; the header is index 0 and the first detail line is
	 * 1.
	 */
	private int rowCounter;
	private int rowCounterD01F01;
	/**
	 * Progress is pushed when a line index is a multiple of this; the constructor replaces the
	 * default of 10000 with the value from the run model.
	 */
	private int updateEveryRowNumber = 10000;
	/**
	 * Index of the last pre-pass line after the header that has exactly columnAmount columns. It
	 * stays 0 when no such line exists, and the category rules in validatePreHeader treat 0 as a
	 * form with no detail lines.
	 */
	private int rowbaris;
	/**
	 * Category letter from header column 10; validatePostHeader uses it after all lines are read
	 * to decide whether the row count is checked.
	 */
	private String kategoti = "";

	/**
	 * Header column 6 as a number, or 0 when that column is not numeric.
	 */
	private Long modalint;

	/**
	 * Form codes in groups of three; validatePreHeader uses them by index and validatePostHeader
	 * through the list views below.
	 */
	private String[] formKredit = { "0100", "0101", "0102" };
	private String[] Operasional = { "0200", "0201", "0202" };
	private String[] Kepatuhan = { "0300", "0301", "0302" };
	private String[] Likuiditas = { "0400", "0401", "0402" };
	private String[] Reputasi = { "0500", "0501", "0502" };
	private String[] Stratejik = { "0600", "0601", "0602" };

	/**
	 * Fixed-size list views of the arrays, used only for contains checks.
	 */
	List<String> listformKredit = Arrays.asList(formKredit);
	List<String> listOperasional = Arrays.asList(Operasional);
	List<String> listKepatuhan = Arrays.asList(Kepatuhan);
	List<String> listLikuiditas = Arrays.asList(Likuiditas);
	List<String> listReputasi = Arrays.asList(Reputasi);
	List<String> listStratejik = Arrays.asList(Stratejik);

	/**
	 * All three streams open the same file: inputStreamDummy feeds the pre-pass reader,
	 * inputStream feeds the main reader, and inputStream2 is opened and closed without a reader.
	 */
	private InputStream inputStream, inputStream2, inputStreamDummy;
	private CustomBufferedReader bufferedReader, bufferedDummy;

	/**
	 * Copies what it needs from the run model and sorts the format's segment validations; readers
	 * and validators are built later, in initialized().
	 */
	public ValidationHandlerBaseProfilRisikoBPR(ProgressPreparationAndSending progressModel,
			ProgressSegment progressSegment, ThreadPoolExecutor executor) {
		this.progressModel = progressModel;
		this.submissionData = progressModel.getSubmissionData();
		this.progressSegment = progressSegment;
		this.submissionFormat = progressSegment.getSubmissionFormat();
		this.executor = null;
		this.validationRelationModel = progressModel.getSubmissionData().getValidationRelationModel();
		this.updateEveryRowNumber = progressModel.getUpdateEveryRowNumber();

		// A TreeMap keeps the segments ordered by format code; a later segment with the same code
		// replaces an earlier one.
		this.progressSegmentMap = new TreeMap<>();
		for (ProgressSegment progressSegment1 : progressModel.getSegments()) {
			progressSegmentMap.put(progressSegment1.getSubmissionFormat().getCode(), progressSegment1);
		}
		// pisahkan post dan tidak
		postSegmentValidations = new ArrayList<>();
		// Type R validations are dropped here and type P validations are kept for after the last
		// file; any other type throws SlikException, so a bad configuration fails before any file
		// is read.
		for (SegmentValidation segmentValidation : submissionFormat.getSegmentValidations()) {
			switch (segmentValidation.getSegmentValidationType()) {
			case R:
				break;
			case P:
				postSegmentValidations.add(segmentValidation);
				break;
			default:
				throw new SlikException(
						"Unsuported SegmentValidationType " + segmentValidation.getSegmentValidationType());
			}
		}
		// Decides how each file ends: with post validations they run after the last file, and
		// without them the header and footer error section is written for every file.
		isPostValidation = postSegmentValidations.size() > 0;
		if (isPostValidation) {
		}
		cacheRowPosition = false;
	}

	/**
	 * Must be called after construction, with referenceService already set, and before
	 * startValidation, since it builds the uniqueness checks, the relation checks and the row
	 * validator that receives that service.
	 */
	public void initialized() {
		this.progressSegmentFiles = progressSegment.getSegmentFiles();
		this.fields = submissionFormat.getFields();
		this.columnAmount = submissionFormat.getFields().size();

		validationUniques = new ArrayList<>();
		validationRelations = new ArrayList<>();
		keysColumn = new HashSet<>();

		if (submissionFormat.getUniqueCombineFields() != null) {
			validationCombineUniques = new ArrayList<>(); // UNIK JOIN
			for (UniqueCombineField field : submissionFormat.getUniqueCombineFields()) {
				validationCombineUniques.add(new ValidationCombineUnique(field));
				for (int col : field.getColumns()) {
				}
			}
		}

		// A unique field with no unique names gets one check. With names it gets one check per
		// name, each tied to the relation set of that name; all but the first are marked onlyPut,
		// so they record values but never report a duplicate. Example: names X and Y give a
		// reporting check for X and a record-only check for Y.
		for (SubmissionField field : fields) {
			if (field.isUnique()) {
				keysColumn.add(field.getNumber());
				String[] uniqueNames = field.getUniqueNames();
				if (uniqueNames == null || uniqueNames.length == 0) {
					validationUniques
							.add(new ValidationUnique(field.getUniqueType(), null, field, null));
				} else {
					int i = 0;
					for (String uniqueName : uniqueNames) {
						HashSet<String> relation = validationRelationModel.getRelation(uniqueName);
						ValidationUnique unique = new ValidationUnique(field.getUniqueType(), uniqueName, field,
								relation);
						if (i != 0) {
							unique.setOnlyPut(true);
						}
						validationUniques.add(unique);
						i++;
					}
				}
			}
			// A relation target must already be present in the relation model, and cacheRelation
			// is where this class adds sets to it; when it is absent the error is logged and
			// SlikException stops initialisation.
			if (StringUtils.isNotEmpty(field.getRelationTo())) {
				HashSet<String> relation = validationRelationModel.getRelation(field.getRelationTo());
				if (relation == null) {
					String errmsg = String.format("Validasi relasi untuk %1$s tidak ditemukan", field.getRelationTo());
					logger.error(errmsg);
					throw new SlikException(errmsg);
				}
				ValidationRelation relation1 = new ValidationRelation(field.getRelationTo(), field, relation);
				validationRelations.add(relation1);
			}
		}

		// The row validator gets the unique key columns, the format, the relation checks and the
		// reference service; initilized() prepares it before any line is validated.
		rowValidator = RowValidatorDefault.builder().keysColumn(keysColumn).submissionFormat(submissionFormat)
				.validationRelations(validationRelations).referenceService(this.referenceService).build();
		rowValidator.initilized();
	}

	/**
	 * Validates each segment file with a 1-based index and passes true as the last-file flag only
	 * when the index equals the list size; with three files, only the third gets true. A stop
	 * request is checked before each file.
	 */
	public void startValidation() {
		int idx1 = 0;
		for (ProgressSegmentFile psf : progressSegmentFiles) {
			if (progressModel.isRequestStop()) {
				break;
			}
			idx1++;
			progressSegmentFile = psf;
			validateSinggleFile(idx1, idx1 == progressSegmentFiles.size());
		}
		// The cleanUp calls run even when a stop request ended the loop early; a run stopped
		// before its last file never passes true as the last-file flag, so its post validations do
		// not run.
		rowValidator.cleanUp();
		for (SegmentValidation segmentValidation : postSegmentValidations) {
			segmentValidation.cleanUp();
		}
	}

	/**
	 * Stores chosen numeric columns of one detail line in the static SubmissionFormat.mapPosValue,
	 * keyed by column 1. fieldSavePos has the form 'columns&forms': the columns before '&' are
	 * split on '|' and each one is parsed as a double, giving 0.0 when the text is not a number or
	 * the index lies past the end of the line.
	 */
	private void saveMapPosValue(ValidationResult validationResult) {

		if (submissionFormat.getFieldSavePos() != null) {
			String[] savePoses = submissionFormat.getFieldSavePos().split("[&]");
			String[] savePoses0 = savePoses[0].split("[|]");
			List<String> values = new ArrayList<>();
			// Column 1 of the line is the key; callers pass only lines that have columnAmount
			// columns.
			String keyValue = validationResult.rowSplited[1];
			String mapKey = keyValue;

			for (String savePos : savePoses0) {
				Double value = 0.0;
				try {
					value = Double.parseDouble(validationResult.rowSplited[Integer.parseInt(savePos)]);
				} catch (Exception e) {
					value = 0.0;
				}
				values.add(String.valueOf(value));
			}
			// If a forms part exists and the key contains any of its entries, the line number is
			// appended so repeated codes do not overwrite one another. Example: with '3|4&01', a
			// line numbered 5 whose column 1 is 'A01', column 3 '12' and column 4 'x' stores
			// ['12.0', '0.0'] under 'A01-5'; without '&01' the key is plain 'A01' and a later
			// 'A01' line replaces it.
			if (savePoses.length == 2) {
				String[] forms = savePoses[1].split("[|]");
				for (String form : forms) {
					if (keyValue.contains(form)) {
						mapKey = keyValue + "-" + validationResult.lineNumber;
					}
				}
			}
			SubmissionFormat.mapPosValue.put(mapKey, values);
		}
	}

	/**
	 * Validates one segment file in two passes over the same file. A pre-pass counts lines and
	 * saves positions, then the main pass checks the header, each following line and finally the
	 * row count. idx is the file's 1-based position, and isLstFile marks the last file of the
	 * segment.
	 */
	private void validateSinggleFile(int idx, boolean isLstFile) { 
		
		// The file name, without its extension, is split on hyphens. Part 1 is compared with form
		// codes below. Fewer than two parts throws here, outside the try, so no error file is
		// opened.
		String[] formType = stripExtension(progressSegmentFile.getFileIntegrity().getFile().getName()).split("[-]");
		// Form code from the file name, later handed to validatePostHeader to choose the row count
		// rule.
		String report_code = formType[1];
		
		ValidationResult validationResult;
		try {
			// Resets the per-file counters and opens the error file before any reader is opened,
			// so even a missing data file leaves an error file behind.
			initErrorFile();
			// A non-empty message means the file does not exist: the whole run is asked to stop
			// and, under JavaFX, an alert is shown. The return leaves through the finally block,
			// which closes the error file, and it skips the post validation step after the try.
			String err = openReader();
			if (!StringUtils.isEmpty(err)) {
				progressModel.setRequestStop(true, false);
				if (progressModel.getSubmissionData().isRunInJavaFx()) {
					AlertUtil.showAlertSafe(Alert.AlertType.ERROR, "Kesalahan", "Kesalahan", err);
				}
				return;
			}
						
			// Only files whose name ends in .txt are read; any other file goes straight to the
			// totals with no lines counted.
			if (progressSegmentFile.getFileIntegrity().getFileName().endsWith(".txt")) {
				String rowBaris = null;
				Tupple3 tupple3;
		
				// Pre-pass over the whole file through the second reader. Each line takes its
				// index from sumRow before the increment, so the header is 0. Lines after the
				// header with exactly columnAmount columns update rowbaris and have their
				// positions saved. Example: a header, ten detail lines and a two-column footer
				// give sumRow 12 and rowbaris 10.
				while ((tupple3 = bufferedDummy.readLineWithStartPosition()) != null) {
					// This local rowCounter hides the field, so the field stays at 0 for the main
					// pass.
					int rowCounter = sumRow++;
					validationResult = new ValidationResult(idx, rowCounter, tupple3);
					if (rowCounter > 0 && validationResult.rowSplited.length == columnAmount) {
						rowbaris = rowCounter;
						saveMapPosValue(validationResult);
					}
				}
				// The format's total row count includes the header and any footer lines.
				submissionFormat.setTotalRow(sumRow);
				// The main pass starts again from the top: the header becomes index 0 and the
				// field rowCounter moves to 1.
				validationResult = new ValidationResult(idx, rowCounter++, bufferedReader.readLineWithStartPosition());
				validatePreHeader(validationResult);
				// A header with any error is written sorted and marks the file as skipped. The
				// remaining lines are still read so byte progress keeps moving, but none of them
				// is validated, and the row count check after the loop is left out.
				boolean skip = false;
				if (validationResult.isError()) {
					progressSegmentFile.writeErrorSort(validationResult);
					skip = true;
				}
				// Kept so the row count check after the loop can add its errors to the header
				// line.
				ValidationResult headerResult = validationResult;
				Tupple3 tupple3b = null;
				if (executor == null) {
					// Runs until the reader returns null or a stop is requested; a stop is checked
					// only after a line has been handled.
					do {
						if ((tupple3b = bufferedReader.readLineWithStartPosition()) == null) {
							break;
						}
						rowBaris = (String) tupple3b.getB();
						int rowCounter1 = rowCounter++;
						validationResult = new ValidationResult(idx, rowCounter1, tupple3b);
						cachePosition(validationResult);
						// Byte progress counts the text of the line plus the length of the line
						// ending that was found.
						addProcessedBytes += rowBaris.length() + CrLfType.getLength((CrLfType) tupple3b.getC());
						// Example: with the value 10000, progress is pushed after line indexes
						// 10000, 20000 and so on, and once more when the file is finished.
						if (rowCounter1 % updateEveryRowNumber == 0) {
							updateProgressProcessedBytes(false);
						}
						if (skip) {
							continue;
						}
						// Column count and uniqueness checks run before the flag checks, so a
						// value is recorded for uniqueness even on a line that is later stopped
						// for its flag.
						preValidateRow(validationResult);
						if (flagIndividuExist) {
							validateDetailFlag(submissionFormat, validationResult, rowCounter1);
						}
						if (flagKonsolidasiExist) {
							validateDetailFlag(submissionFormat, validationResult, rowCounter1);
						}
						// For these form codes every line after the header must carry the flag
						// D01; any other flag, footer flags included, gets E11_06 and stops
						// validation of the line.
						if ((formType[1].equals("0602") || formType[1].equals("0601") || formType[1].equals("0600")
								|| formType[1].equals("0502") || formType[1].equals("0501") || formType[1].equals("0500")
								|| formType[1].equals("0402") || formType[1].equals("0401") || formType[1].equals("0400")
								|| formType[1].equals("0302") || formType[1].equals("0302") || formType[1].equals("0301")
								|| formType[1].equals("0300") || formType[1].equals("0202") || formType[1].equals("0201")
								|| formType[1].equals("0200") || formType[1].equals("0101") || formType[1].equals("0100")
								|| formType[1].equals("0102")) && !validationResult.rowSplited[0].equals("D01")) {
							validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E11_06_EQUAL,
									"FLAG DETAIL", "D01"));
							validationResult.stopValidation = true;
						}
						// For all forms, a flag that is not D01 and has no letter F in it gets the
						// same error; 'X01' fails here, while 'F01' and 'F02' go on to the footer
						// checks.
						if (!validationResult.rowSplited[0].contains("F")
								&& !validationResult.rowSplited[0].equals("D01")) {
							validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E11_06_EQUAL,
									"FLAG DETAIL", "D01"));
							validationResult.stopValidation = true;
						}
						// Footer lines of form 0000: F01 goes to validatePostFooter, while any
						// other flag containing F gets E05_00. Other form codes pass through this
						// block unchanged.
						if (validationResult.rowSplited[0].contains("F")) {
							if (validationResult.rowSplited[0].equals("F01")) {
								if (formType[1].equals("0000")) {
									validatePostFooter(validationResult, rowCounter1, formType[1]);
									
								}
							} else {
								if (formType[1].equals("0000")) {
									validationResult.errors.add(
											new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
									validationResult.stopValidation = true;
									
								}
							}
						}
						// Form 0700 has five footer lines at fixed indexes 12 to 16, flagged F01
						// to F05 in that order. A wrong flag at one of these indexes writes the
						// error and leaves the loop, so no further line is read in this pass.
						// Example: a line at index 13 flagged F01 gets E05_01 and ends the pass.
						if (formType[1].equals("0700"))   {		
							
							if (rowCounter1 == 12 && !validationResult.rowSplited[0].equals("F01")) {
								validationResult.errors
										.add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
								validationResult.stopValidation = true;
								progressSegmentFile.writeError(validationResult);
								break;
							} else if (rowCounter1 == 13 && !validationResult.rowSplited[0].equals("F02")) {
								validationResult.errors
										.add(new ValidationError(null, ValidationErrorCode.E05_01_FLAG_F02));
								validationResult.stopValidation = true;
								progressSegmentFile.writeError(validationResult);
								break;
							} else if (rowCounter1 == 14 && !validationResult.rowSplited[0].equals("F03")) {
								validationResult.errors
										.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG,
												"Error di Kolom 1 'Flag Footer', harus berisi 'F03'"));
								validationResult.stopValidation = true;
								progressSegmentFile.writeError(validationResult);
								break;
							} else if (rowCounter1 == 15 && !validationResult.rowSplited[0].equals("F04")) {
								validationResult.errors
										.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG,
												"Error di Kolom 1 'Flag Footer', harus berisi 'F04'"));
								validationResult.stopValidation = true;
								progressSegmentFile.writeError(validationResult);
								break;
							} else if (rowCounter1 == 16 && !validationResult.rowSplited[0].equals("F05")) {
								validationResult.errors
										.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG,
												"Error di Kolom 1 'Flag Footer', harus berisi 'F05'"));
								validationResult.stopValidation = true;
								progressSegmentFile.writeError(validationResult);
								break;
							}
							// Each footer flag present goes to its own check, which requires the
							// flag to sit at its fixed index while FlagFooter is still unset; F05
							// at index 16 sets FlagFooter. Example: F03 at index 10 gets E50_17.
							if (validationResult.rowSplited[0].contains("F")) {
								if (validationResult.rowSplited[0].equals("F01")) {			
										validatePostFooterF010700(validationResult,rowCounter1, formType[1]);
								} else {
									if (rowCounter1 == 12) {
										validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
										if (validationResult.rowSplited[0].length() > 3) {
											validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG, "Error di Kolom 1 'Flag Footer', panjang harus 3 karakter "));
										}
										validationResult.stopValidation = true;								
									}
								}
								
								if (validationResult.rowSplited[0].equals("F02")) {
									validatePostFooterF020700(validationResult, rowCounter1, formType[1]);
								} else {
									if (rowCounter1 == 13) {
										validationResult.errors
												.add(new ValidationError(null, ValidationErrorCode.E05_01_FLAG_F02));
										if (validationResult.rowSplited[0].length() > 3) {
											validationResult.errors
													.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG,
															"Error di Kolom 1 'Flag Footer', panjang harus 3 karakter "));
										}
										validationResult.stopValidation = true;
									}
								}
								if (validationResult.rowSplited[0].equals("F03")) {
									validatePostFooterF030700(validationResult, rowCounter1, formType[1]);
								} else {
									if (rowCounter1 == 14) {
										validationResult.errors
												.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG,
														"Error di Kolom 1 'Flag Footer', harus berisi 'F03'"));
										if (validationResult.rowSplited[0].length() > 3) {
											validationResult.errors
													.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG,
															"Error di Kolom 1 'Flag Footer', panjang harus 3 karakter "));
										}
										validationResult.stopValidation = true;
									}
								}
								if (validationResult.rowSplited[0].equals("F04")) {
									validatePostFooterF040700(validationResult, rowCounter1, formType[1]);
								} else {
									if (rowCounter1 == 15) {
										validationResult.errors
												.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG,
														"Error di Kolom 1 'Flag Footer', harus berisi 'F04'"));
										if (validationResult.rowSplited[0].length() > 3) {
											validationResult.errors
													.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG,
															"Error di Kolom 1 'Flag Footer', panjang harus 3 karakter "));
										}
										validationResult.stopValidation = true;
									}
								}
								if (validationResult.rowSplited[0].equals("F05")) {
									validatePostFooterF050700(validationResult, rowCounter1, formType[1]);
								} else {
									if (rowCounter1 == 16) {
										validationResult.errors
												.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG,
														"Error di Kolom 1 'Flag Footer', harus berisi 'F05'"));
										if (validationResult.rowSplited[0].length() > 3) {
											validationResult.errors
													.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG,
															"Error di Kolom 1 'Flag Footer', panjang harus 3 karakter "));
										}
										validationResult.stopValidation = true;
									}
								}
							}		
						}
						// A stopped line is written with its errors, and the field-level checks
						// are skipped.
						if (validationResult.stopValidation) {
							progressSegmentFile.writeError(validationResult);
							continue;
						}
						
						// Only lines flagged D01 reach the field-level row validator; header and
						// footer lines stop at the checks above.
						if (!validationResult.rowSplited[0].equals("H01") && !validationResult.rowSplited[0].equals("F01")
								&& validationResult.rowSplited[0].equals("D01")) {
							rowValidator.validateRow(submissionData, validationResult);
						}
						// Errors from any step on this line are appended in reading order.
						if (validationResult.isError()) {
							progressSegmentFile.writeError(validationResult);
						}
					} while (!progressModel.isRequestStop());
				} else {
					while ((tupple3b = bufferedReader.readLineWithStartPosition()) != null) {
						rowBaris = (String) tupple3b.getB();
						int rowCounter1 = rowCounter++;
						final ValidationResult rowResult = new ValidationResult(idx, rowCounter1, tupple3b);
						cachePosition(rowResult);
						addProcessedBytes += rowBaris.length() + 1;

						if (rowCounter1 % 10000 == 0) {
							updateProgressProcessedBytes(false);
						}
						if (!skip) {
							preValidateRow(rowResult);
							if (flagIndividuExist) {
								validateDetailFlag(submissionFormat, rowResult, rowCounter1);
							}
							if (flagKonsolidasiExist) {
								validateDetailFlag(submissionFormat, rowResult, rowCounter1);
							}
							if (rowResult.stopValidation) {
								progressSegmentFile.writeError(rowResult);
							} else {
								executor.execute(new Runnable() {
									@Override
									public void run() {
										try {
											rowValidator.validateRow(submissionData, rowResult);
										} catch (Throwable ex) {
											progressModel.setSlikException(new SlikException(
													String.format("Error saat validasi formatCode %1$s file %2$s lineNumber %3$s data %4$s",
															submissionFormat.getCode(), progressSegmentFile.getFileIntegrity().getFile().getName(),
															rowResult.lineNumber, rowResult.row),
													ex));
										}
										if (rowResult.isError()) {
											try {
												progressSegmentFile.writeErrorSort(rowResult);
											} catch (IOException ex) {
												logger.error("", ex);
											}
										}
									}
								});
							}
						}
						if (progressModel.isRequestStop()) {
							break;
						}
					}
					if (TaskExecutorUtil.waitAllTaskFinish(executor) > 0) {
						progressModel.writeProcessLog("Ada proses yang belum selesai", false);
					}
				}
				// Counts the lines after the header: rowCounter ends one past the last line index,
				// so a 12-line file gives 11. This local hides the field sumRow, which keeps the
				// pre-pass count.
				int sumRow = rowCounter - 1;
				progressSegmentFile.setTotalRow(sumRow);
				// validasi post header
				if (!skip) {
					// The header is checked again now that the row count is known, and the form
					// code from the file name chooses the rule. The header had no errors to get
					// here, so any error now comes from the row count and is written unsorted.
					validatePostHeader(headerResult, progressSegment.getSubmissionFormat().getMaxRow(), isLstFile,
							report_code);
					if (headerResult.isError()) {
						progressSegmentFile.writeError(headerResult);
					}
				}
			}
			int sumRow = rowCounter - 1;
			// Error totals are synchronised before the file and run totals are recalculated; then
			// the unique values of this file are published to the relation model.
			progressSegmentFile.synchTotalError();
			progressSegmentFile.setTotal(sumRow);
			progressModel.recalcTotalErrorString();
			cacheRelation();

			// A final progress update with the finished flag set reports the bytes not yet sent.
			updateProgressProcessedBytes(true);
			progressModel.writeProcessLogFile(progressSegment.getSubmissionFormat().getCode(), progressSegmentFile);
		} catch (Exception ex) {
			logger.error("", ex);
			throw new ValidationErrorException("Kesalahan saat validasi : " + ex.getMessage(), ex);
		} finally {
			progressSegmentFile.closeErrorFile();
			closeInputStream();
		}
		// After the try, the last file of a segment with post validations runs each of them over
		// all segments, and any IOException becomes ValidationErrorException. Without post
		// validations, every file gets its header and footer error section.
		if (isPostValidation) {
			if (isLstFile) {
				try {
					for (SegmentValidation segmentValidation : postSegmentValidations) {
						segmentValidation.validatePost(progressSegmentMap, submissionData, submissionFormat,
								progressSegmentFile);
					}
				} catch (IOException ex) {
					logger.error("", ex);
					throw new ValidationErrorException("Kesalahan saat validasi : " + ex.getMessage(), ex);
				}
			}
		} else {
			progressSegmentFile.writeErrorHeaderAndFooter();
		}
	}

	private void cachePosition(ValidationResult validationResult) {
		if (cacheRowPosition)
			progressSegmentFile.cachePosition(validationResult);
	}

	/**
	 * Publishes the values collected by each named unique check under its name in the relation
	 * model, which initialized() reads for relation checks. Type D checks first merge their
	 * temporary values into the main set. Checks with no name are not published.
	 */
	private void cacheRelation() {
		for (ValidationUnique validationUnique : validationUniques) {
			if (StringUtils.isNotEmpty(validationUnique.getUniqueName())) {
				HashSet<String> uniques = validationUnique.getValues();
				if (validationUnique.getUniqueType() == UniqueType.D) {
					uniques.addAll(validationUnique.getTmpValues());
				}
				validationRelationModel.put(validationUnique.getUniqueName(), uniques);
			}
		}
	}

	/**
	 * The byte count is copied before it is zeroed, because under JavaFX the update runs later on
	 * the FX application thread and would otherwise read the reset value. Outside JavaFX the
	 * update runs on the calling thread.
	 */
	private void updateProgressProcessedBytes(boolean isFinished) {
		final Long tmp = new Long(addProcessedBytes);
		progressSegmentFile.synchTotalError();
		progressModel.recalcTotalErrorString();
		if (progressModel.getSubmissionData().isRunInJavaFx()) {
			Platform.runLater(new Runnable() {
				@Override
				public void run() {
					progressSegmentFile.addProcessedSize(tmp, isFinished, isPostValidation);
				}
			});
		} else {
			progressSegmentFile.addProcessedSize(tmp, isFinished, isPostValidation);
		}
		addProcessedBytes = 0;
	}

	/**
	 * Builds the error file path from the run's error directory and the data file name, adding
	 * '.err' under JavaFX or '.valerr' otherwise; 'X-0100.txt' becomes '<dir>/X-0100.txt.err'. It
	 * creates the directory, clears the per-file counters and the footer flag, opens the error
	 * file and reserves its header section, so it must run before any line is read.
	 */
	private void initErrorFile() throws IOException {
		addProcessedBytes = 0;
		errorFileNamePath = progressModel.getValidationErrorDir().getAbsolutePath() + "/"
				+ progressSegmentFile.getFileIntegrity().getFile().getName()
				+ (progressModel.getSubmissionData().isRunInJavaFx() ? ".err" : ".valerr");
		File tmpFle = new File(errorFileNamePath);
		progressSegmentFile.setErrorFile(tmpFle);
		tmpFle.getParentFile().mkdirs();
		rowCounter = 0;
		sumRow = 0;
		rowbaris = 0;
		FlagFooter = false;
		progressSegmentFile.openErrorFile(false);
		progressSegmentFile.writeReserveErrorHeader();
	}

	/**
	 * Checks the header at index 0. A flag other than H01 or a column count other than 13 stops
	 * the checks at once; empty columns are all reported before returning; only a fully filled
	 * header is compared with the file name, checked for formats and ranges, and run through the
	 * category and form rules.
	 */
	private void validatePreHeader(ValidationResult validationResult) throws IOException {
		String[] row = validationResult.rowSplited;
		// CRLF CEK
		if (CrLfType.cr == validationResult.crLfType || CrLfType.lf == validationResult.crLfType) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
		}
		if (!"H01".equals(row[0])) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_02_FLAG_H));
			validationResult.stopValidation = true;
			return;
		}
		// Exactly 13 columns are required, so the indexes 0 to 12 used below are present.
		if (row.length != 13) {
			validationResult.errors
					.add(new ValidationError(null, ValidationErrorCode.E03_01_COL_NUMBER, 13));
			validationResult.stopValidation = true;
			return;
		}
		// File name parts split on hyphens: part 0 is the report code, part 4 the period as
		// yyyymmdd and part 5 the entity code. Example: part 4 '20231231' gives tglLaporan
		// '2023-12-31'. A name with fewer parts, or a part 4 shorter than eight characters,
		// throws, and the caller wraps the exception.
		String[] fileNameSplited = stripExtension(progressSegmentFile.getFileIntegrity().getFile().getName()).split("[-]");
		String kodeLembaga = "010201";
		String tglLaporan = fileNameSplited[4].subSequence(0, 4) + "-" + fileNameSplited[4].subSequence(4, 6) + "-"
				+ fileNameSplited[4].subSequence(6, 8);
		// jumlah kolom header yang kosong
		int emptyCount = 0;
		if (row[0].isEmpty()) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_02_FLAG_H));
			validationResult.stopValidation = true;
			emptyCount++;
		}
		// Columns 1 to 10 are each checked for emptiness, and all empty ones are reported before
		// returning, so an empty column never also yields a mismatch error below. Columns 11 and
		// 12 may be empty here; the report type rules below decide them.
		if (row[1].isEmpty()) {
			validationResult.errors
					.add(new ValidationError(null, ValidationErrorCode.E02_02_SECTOR_CODE, row[1], kodeLembaga));
			emptyCount++;
		}
		if (row[2].isEmpty()) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E02_01_ENTITY_CODE));
			emptyCount++;
		}
		if (row[3].isEmpty()) {
			validationResult.errors
					.add(new ValidationError(null, ValidationErrorCode.E03_09_PERIOD_CODE, row[3], tglLaporan));
			emptyCount++;
		}
		if (row[4].isEmpty()) {
			validationResult.errors.add(
					new ValidationError(null, ValidationErrorCode.E03_10_REPORT_CODE, row[4], fileNameSplited[0]));
			emptyCount++;
		}
		if (row[5].isEmpty()) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_05_FORMCODE, row[5],
					progressSegment.getSubmissionFormat().getCode()));
			emptyCount++;
		}

		if (row[6].isEmpty()) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_11_FORMAT_MODAL_INTI, row[6]));
			emptyCount++;
		}
		if (row[7].isEmpty()) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_08_FORMAT_TOTAL_ASET, row[7]));
			emptyCount++;
		}
		if (row[8].isEmpty()) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_09_FORMAT_KANTOR_CABANG, row[8]));
			emptyCount++;
		}
		if (row[9].isEmpty()) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_10_FORMAT_KARTU_ATM, row[9]));
			emptyCount++;
		}
		if (row[10].isEmpty()) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_27_FORMAT_KATEGORI, ""));
			emptyCount++;
		}

		if (emptyCount > 0)
			return;
	
		// With every column filled, the header must match the fixed sector code, the entity code
		// and period from the file name, the report code from the file name and this segment's
		// format code.
		if (!kodeLembaga.equals(row[1])) {
			validationResult.errors.add(
					new ValidationError(null, ValidationErrorCode.E02_02_SECTOR_CODE, row[1], kodeLembaga));
		}
		if (!fileNameSplited[5].equals(row[2])) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E02_01_ENTITY_CODE));
		}	
		if (!tglLaporan.equals(row[3])) {
			validationResult.errors.add(
					new ValidationError(null, ValidationErrorCode.E03_09_PERIOD_CODE, row[3], tglLaporan));
		}
		if (!fileNameSplited[0].equals(row[4])) {
			validationResult.errors.add(
					new ValidationError(null, ValidationErrorCode.E03_10_REPORT_CODE, row[4], fileNameSplited[0]));
		}
		if (!progressSegment.getSubmissionFormat().getCode().equals(row[5])) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_05_FORMCODE, row[5],
					progressSegment.getSubmissionFormat().getCode()));
		}
		
		// Core capital must be at most 15 characters and parseable as a long. A valid value is
		// appended to the static modalInti list and must equal its first entry, so each header
		// must carry the same value as the first one recorded. Example: first '1000', now '2000'
		// gives E03_12 with both values.
		if (row[6].length() > 15) {
			validationResult.errors.add(
					new ValidationError(null, ValidationErrorCode.E60_12_MAX_LENGTH_MODAL, 15));
		} else if (!isNumeric(row[6])) {
			validationResult.errors
					.add(new ValidationError(null, ValidationErrorCode.E03_11_FORMAT_MODAL_INTI, row[6]));
		} else {
			modalInti.add(row[6]);
			if (!row[6].equals(modalInti.get(0))) {
				validationResult.errors
						.add(new ValidationError(null, ValidationErrorCode.E03_12_VALUE_MODAL_INTI, row[6], modalInti.get(0)));
			}
		}
		
		// isNumeric accepts whatever Long.parseLong accepts, so a leading sign passes while
		// decimals, spaces and values beyond the long range do not; the 15-character limit is
		// checked only for numeric text.
		if (!isNumeric(row[7])) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_08_FORMAT_TOTAL_ASET, row[7]));
		} else if (row[7].length() > 15) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_15_MAX_LENGTH_TOTALASET, 15));
			
		} 
		
		// The short-circuit keeps Long.parseLong from running on text that is not numeric; a
		// negative count gets the format error.
		if (!isNumeric(row[8]) || Long.parseLong(row[8]) < 0) {
			validationResult.errors
					.add(new ValidationError(null, ValidationErrorCode.E60_09_FORMAT_KANTOR_CABANG, row[8]));
		} else if (row[8].length() > 3) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_17_MAX_LENGTH_KANTORCABANG, 3));
				 
		} 
		
		// A numeric value of one character must be 1 or 2; '3' gets the format error with an empty
		// value.
		if (!isNumeric(row[9])) {
			validationResult.errors
					.add(new ValidationError(null, ValidationErrorCode.E60_10_FORMAT_KARTU_ATM, row[9]));
		} else if (row[9].length() > 1) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_13_MAX_LENGTH_KARTU, 1));
			
		} else {
			switch (row[9]) {
			case "1":
			case "2":
				break;
			default:
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_10_FORMAT_KARTU_ATM, ""));
			}
		} 
		
		// The category must match the alpha pattern and be a single character; only then is it
		// appended to the static kategori list and limited to A, B or C.
		if (!row[10].matches(SimpleValidation.patternAlfa.getPattern())) {
			validationResult.errors
					.add(new ValidationError(null, ValidationErrorCode.E60_14_FORMATHURUF, SimpleValidation.patternAlfa.getDesc()));
		} else if (row[10].length() > 1) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_14_MAX_LENGTH_MONTI, 1));
		} else {
			kategori.add(row[10]);
			switch (row[10]) {
			case "A":
			case "B":
			case "C":
				break;
			default:
				validationResult.errors
						.add(new ValidationError(null, ValidationErrorCode.E11_00_FORMAT, "Kategori Hanya Huruf (A s.d C)"));
			}
		}

		// Every header must carry the category of the first one recorded. The check runs even when
		// the value above was rejected, so once the list has an entry an invalid category is also
		// reported as a mismatch.
		if (!kategori.isEmpty() && !row[10].equals(kategori.get(0))) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_11_VALUE_KATEGORI, row[10], kategori.get(0)));
		}		
		
		// Report type comes from the static jenislaporan of ReadDirectoryProfilRisikoBPR. For type
		// RT, column 11 must be blank on PRBPRKS reports. For any other type it is mandatory, must
		// match the SK number pattern and must be 13 to 25 characters after trimming: 12
		// characters gives the minimum error and 26 the maximum.
		if (ReadDirectoryProfilRisikoBPR.jenislaporan.TypeReportCode_LAPORAn.equals("RT")) {
		    if (row[11].trim().length() > 0) {
		        switch (fileNameSplited[0]) {
		            case "PRBPRKS":
		                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_22_MUSTEMPTY_KOREKSI, "Rutin tidak boleh mengisi No Surat pada header"));
		                break; 
		        }
		    }
		} else {
		    if (row[11].isEmpty()) {
		        validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_23_MANDATORY_DATA, "No Surat Penyesuaian Profil Risiko"));
		    } else {
		        if (!row[11].matches(SimpleValidation.patternSKNumber.getPattern())) {
		            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_25_CHECKKARAKTER, "", ""));
		        }
		        if (row[11].trim().length() > 25) {
		            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_24_MAX_LENGTHBUK, "Nomor Surat", "25 Karakter"));
		        }
		        if (row[11].trim().length() < 13) {
		            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_20_MIN_LENGTHBUK, "Nomor Surat", " 13 Karakter"));
		        }
		    }
		}
		// For type RT, column 12 must also be blank on PRBPRKS reports.
		if (ReadDirectoryProfilRisikoBPR.jenislaporan.TypeReportCode_LAPORAn.equals("RT") && row[12].trim().length() >= 1 ) {
			switch (fileNameSplited[0]) {
        	case "PRBPRKS":
            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG, "Rutin tidak boleh mengisi Jenis Koreksi pada header"));
            break;
			}
		}
		
		// For types KB and KP, column 12 of a PRBPRKS report must equal the code held by
		// jenislaporan.
		if (ReadDirectoryProfilRisikoBPR.jenislaporan.TypeReportCode_LAPORAn.equals("KB")) {
			if (!row[12].contentEquals(ReadDirectoryProfilRisikoBPR.jenislaporan.KodeTypeReportCode_LAPORAn)) {
				switch (fileNameSplited[0]) {
            	case "PRBPRKS":
	                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG, "1 karena Koreksi Semesteran"));
	                break;
				}	
			} 
		}
		
		if (ReadDirectoryProfilRisikoBPR.jenislaporan.TypeReportCode_LAPORAn.equals("KP")) {
			if (!row[12].contentEquals(ReadDirectoryProfilRisikoBPR.jenislaporan.KodeTypeReportCode_LAPORAn)) {
				switch (fileNameSplited[0]) {
            	case "PRBPRKS":
	                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_42_CUSTOM_MSG, "2 karena Pengkinian Data"));
	                break;
				}
			}			
		}
		
		// The category is stored whatever errors came before, for the row count rule in
		// validatePostHeader.
		kategoti = row[10];
		// The period column, expected as yyyy-mm-dd, is split on hyphens after any text from its
		// last dot is dropped.
		String[] separatedNumbers = stripExtension(row[3]).split("[-]");
		if(row[3].length() == 0) {
            validationResult.stopValidation = false;
            return;
        } 
		
        if(isNumeric(row[6])){
            modalint = Long.parseLong(row[6]);
        } else {
            modalint = Long.parseLong("0");
        }
		
		// The category rules need a period of three parts whose digits join to at most 9 digits;
		// '2023-06-30' gives '20230630' and passes, while any other shape returns without running
		// them.
		if (separatedNumbers.length < 3
				|| !(separatedNumbers[0] + separatedNumbers[1] + separatedNumbers[2]).matches("[0-9]{1,9}")) {
			return;
		}
		String tanggalStr = separatedNumbers[0] + "" + separatedNumbers[1] + "" +separatedNumbers[2];
		String form = row[5];
		Long modalbatas = Long.parseLong("50000000000");
		System.out.println("modalint=="+modalint);
		System.out.println("modalbatas=="+modalbatas);
		System.out.println("kategoti:"+kategoti);
		
		
		// Periods up to 20230630 use the first table and periods from 20231231 use the second; a
		// period in between, such as 20230930, gets neither. In each table, a form from a group
		// listed for the header's category, with rowbaris 0 (no full-width detail line in the
		// pre-pass), gets E60_18 naming the form and the category.
		if (Integer.parseInt(tanggalStr) <= 20230630) {
			
	        // First table: category A checks all six groups, B checks the formKredit, Operasional,
	        // Kepatuhan and Likuiditas groups, and C checks formKredit, Operasional and Kepatuhan;
	        // any other category gets E60_19. Example: category B, form 0401 and rowbaris 0 give
	        // E60_18 for 0401, while rowbaris 10 adds nothing.
	        switch (kategoti) {
            case "A":
            	if (formKredit[0].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[0], kategoti));
	                validationResult.stopValidation = false;
	            } else if (formKredit[1].equals(form) && rowbaris == 0) {
	            	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[1], kategoti));
	                validationResult.stopValidation = false;
	            } else if (formKredit[2].equals(form) && rowbaris == 0) {
	            	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[2], kategoti));
	                validationResult.stopValidation = false;
	            }

	            if (Operasional[0].equals(form) && rowbaris == 0) {
	            	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[0], kategoti));
	            	validationResult.stopValidation = false;
	            } else if (Operasional[1].equals(form) && rowbaris == 0) {
	            	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[1], kategoti));
	            	validationResult.stopValidation = false;
	            } else if (Operasional[2].equals(form) && rowbaris == 0) {
	            	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[2], kategoti));
	            	validationResult.stopValidation = false;
	            }

	            if (Kepatuhan[0].equals(form) && rowbaris == 0) {
	                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[0], kategoti));
	                validationResult.stopValidation = true;
	            } else if (Kepatuhan[1].equals(form) && rowbaris == 0) {
	                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[1], kategoti));
	                validationResult.stopValidation = false;
	            } else if (Kepatuhan[2].equals(form) && rowbaris == 0) {
	                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[2], kategoti));
	                validationResult.stopValidation = false;
	            }
            
                if (Likuiditas[0].equals(form) && rowbaris == 0) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Likuiditas[0], kategoti));
                    validationResult.stopValidation = false;
                } else if (Likuiditas[1].equals(form) && rowbaris == 0) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Likuiditas[1], kategoti));
                    validationResult.stopValidation = false;
                } else if (Likuiditas[2].equals(form) && rowbaris == 0) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Likuiditas[2], kategoti));
                    validationResult.stopValidation = true;
                }
         
                if (Reputasi[0].equals(form) && rowbaris == 0) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Reputasi[0], kategoti));
                    validationResult.stopValidation = true;
                } else if (Reputasi[1].equals(form) && rowbaris == 0) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Reputasi[1], kategoti));
                    validationResult.stopValidation = true;
                } else if (Reputasi[2].equals(form) && rowbaris == 0) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Reputasi[2], kategoti));
                    validationResult.stopValidation = true;
                }          
       
                if (Stratejik[0].equals(form) && rowbaris == 0) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Stratejik[0], kategoti));
                    validationResult.stopValidation = true;
                } else if (Stratejik[1].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Stratejik[1], kategoti));
                	validationResult.stopValidation = true;
                } else if (Stratejik[2].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Stratejik[2], kategoti));
                	validationResult.stopValidation = true;
                }
                break;
            
            
            case "B":
                if (formKredit[0].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[0], kategoti));
                	validationResult.stopValidation = true;
                } else if (formKredit[1].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[1], kategoti));
                	validationResult.stopValidation = true;
                } else if (formKredit[2].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[2], kategoti));
                	validationResult.stopValidation = true;
                }

                if (Operasional[0].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[0], kategoti));
                	validationResult.stopValidation = true;
                } else if (Operasional[1].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[1], kategoti));
                	validationResult.stopValidation = true;
                } else if (Operasional[2].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[2], kategoti));
                	validationResult.stopValidation = true;
                }

                if (Kepatuhan[0].equals(form) && rowbaris == 0) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[0], kategoti));
                    validationResult.stopValidation = true;
                } else if (Kepatuhan[1].equals(form) && rowbaris == 0) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[1], kategoti));
                    validationResult.stopValidation = true;
                } else if (Kepatuhan[2].equals(form) && rowbaris == 0) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[2], kategoti));
                    validationResult.stopValidation = true;
                }
                
				System.out.println("Likuiditas[0] :"+Likuiditas[0]);
				System.out.println("rowbaris :"+rowbaris);

                if (Likuiditas[0].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Likuiditas[0], kategoti));
                	validationResult.stopValidation = true;
                } else if (Likuiditas[1].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Likuiditas[1], kategoti));
                	validationResult.stopValidation = true;
                } else if (Likuiditas[2].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Likuiditas[2], kategoti));
                	validationResult.stopValidation = true;
                }
                
                break;
                
            case "C":
            	if (formKredit[0].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[0], kategoti));
            		validationResult.stopValidation = true;
            	} else if (formKredit[1].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[1], kategoti));
            		validationResult.stopValidation = true;
            	} else if (formKredit[2].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[2], kategoti));
            		validationResult.stopValidation = true;
            	}

            	if (Operasional[0].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[0], kategoti));
            		validationResult.stopValidation = true;
            	} else if (Operasional[1].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[1], kategoti));
            		validationResult.stopValidation = true;
            	} else if (Operasional[2].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[2], kategoti));
            		validationResult.stopValidation = true;
            	}

            	if (Kepatuhan[0].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[0], kategoti));
                	validationResult.stopValidation = true;
                } else if (Kepatuhan[1].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[1], kategoti));
                	validationResult.stopValidation = true;
                } else if (Kepatuhan[2].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[2], kategoti));
                	validationResult.stopValidation = true;
                }
                
            	break;
            	
            default:
           
            	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_19_WAJIB_FORM," A , B atau C karena periode <= Semester I Th. 2023"));
            	validationResult.stopValidation = true;
            	break;
                
	        }
	    } else if ( Integer.parseInt(tanggalStr) >= 20231231) {
			
	        // Second table: category A checks all six groups and B the same four as before. There
	        // is no case for C, so C, like any other letter, gets E60_19 here.
	        switch (kategoti) {
            case "A":
            	if (formKredit[0].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[0], kategoti));
	                validationResult.stopValidation = false;
            	} else if (formKredit[1].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[1], kategoti));
	                validationResult.stopValidation = false;
            	} else if (formKredit[2].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[2], kategoti));
	                validationResult.stopValidation = false;
            	}
	            
            	if (Operasional[0].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[0], kategoti));
	                validationResult.stopValidation = false;
            	} else if (Operasional[1].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[1], kategoti));
	                validationResult.stopValidation = false;
            	} else if (Operasional[2].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[2], kategoti));
	                validationResult.stopValidation = false;
            	}
	            
            	if (Kepatuhan[0].equals(form) && rowbaris == 0) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[0], kategoti));
                validationResult.stopValidation = true;
              } else if (Kepatuhan[1].equals(form) && rowbaris == 0) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[1], kategoti));
                validationResult.stopValidation = false;
              } else if (Kepatuhan[2].equals(form) && rowbaris == 0) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[2], kategoti));
                validationResult.stopValidation = false;
               }
	            
            	if (Likuiditas[0].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Likuiditas[0], kategoti));
	                validationResult.stopValidation = false;
            	} else if (Likuiditas[1].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Likuiditas[1], kategoti));
	                validationResult.stopValidation = false;
            	} else if (Likuiditas[2].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Likuiditas[2], kategoti));
	                validationResult.stopValidation = true;
            	}
	            
            	if (Reputasi[0].equals(form) && rowbaris == 0) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Reputasi[0], kategoti));
                validationResult.stopValidation = true;
                } else if (Reputasi[1].equals(form) && rowbaris == 0) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Reputasi[1], kategoti));
                validationResult.stopValidation = true;
                } else if (Reputasi[2].equals(form) && rowbaris == 0) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Reputasi[2], kategoti));
                validationResult.stopValidation = true;
                } 
	            
            	if (Stratejik[0].equals(form) && rowbaris == 0) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Stratejik[0], kategoti));
                validationResult.stopValidation = true;
                } else if (Stratejik[1].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Stratejik[1], kategoti));
                	validationResult.stopValidation = true;
                } else if (Stratejik[2].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Stratejik[2], kategoti));
                	validationResult.stopValidation = true;
                }
            	
                break;
            
            case "B":
            	if (formKredit[0].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[0], kategoti));
            		validationResult.stopValidation = true;
            	} else if (formKredit[1].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[1], kategoti));
            		validationResult.stopValidation = true;
            	} else if (formKredit[2].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, formKredit[2], kategoti));
            		validationResult.stopValidation = true;
            	}

            	if (Operasional[0].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[0], kategoti));
            		validationResult.stopValidation = true;
            	} else if (Operasional[1].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[1], kategoti));
            		validationResult.stopValidation = true;
            	} else if (Operasional[2].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Operasional[2], kategoti));
            		validationResult.stopValidation = true;
            	}

            	if (Kepatuhan[0].equals(form) && rowbaris == 0) {
            		validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[0], kategoti));
            		validationResult.stopValidation = true;
                } else if (Kepatuhan[1].equals(form) && rowbaris == 0) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[1], kategoti));
                    validationResult.stopValidation = true;
                } else if (Kepatuhan[2].equals(form) && rowbaris == 0) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Kepatuhan[2], kategoti));
                    validationResult.stopValidation = true;
                }
			
				System.out.println("Likuiditas[0] :"+Likuiditas[0]);
				System.out.println("rowbaris :"+rowbaris);

                if (Likuiditas[0].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Likuiditas[0], kategoti));
                	validationResult.stopValidation = true;
                } else if (Likuiditas[1].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Likuiditas[1], kategoti));
                	validationResult.stopValidation = true;
                } else if (Likuiditas[2].equals(form) && rowbaris == 0) {
                	validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_18_WAJIB_FORM, Likuiditas[2], kategoti));
                	validationResult.stopValidation = true;
                }
                
                break;
                
            default:
           
            	validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_19_WAJIB_FORM," A atau B karena periode >= Semester II Th. 2023"));
            	validationResult.stopValidation = true;
            	break;
            
	      
        }
	    }
		String[] tanggal = (new String[0]);
		String[] file = (new String[0]);
	}
		


	private List<Integer> digits(String intInput) {
		List<Integer> digitList = new ArrayList<Integer>();
		String str = intInput.replaceAll("\\s+", "");
		int n = 0;
		if (!str.equals(""))
			n = ValidationUtil.validateInteger(intInput, null);
		while (n > 0) {
			digitList.add(n % 10);
			n /= 10;
		}
		if (str.length() != digitList.size()) {
			for (int i = digitList.size(); i < str.length(); i++)
				digitList.add(0);
		}
		return Lists.reverse(digitList);
	}

	private void validateDetailFlag(SubmissionFormat submissionFormat, ValidationResult validationResult,
			Integer rowNumber) throws IOException {

	}

	/**
	 * Row count check once all lines are read. It compares the total set from rowCounter - 1 with
	 * maxRow, but only when the format has a maxRow and a non-zero minRow. Forms 0000 and 0700 are
	 * always checked, each with its own error code. For other forms the header category decides: A
	 * checks every form, B only the formKredit, Operasional, Kepatuhan and Likuiditas groups, and
	 * C only the first three groups; category B with form 0500 skips the check.
	 */
	private void validatePostHeader(ValidationResult validationResult, Integer maxRow, boolean isLstFile, String formCode) throws IOException {
		if (formCode.contentEquals("0000")) {
			if (submissionFormat.getMaxRow() != null && submissionFormat.getMinRow() != 0) {
				if (progressSegmentFile.getTotalRow() != maxRow.intValue()) {
					validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E03_07_FILE_ROWCOUNT,
							progressSegmentFile.getTotalRow(), maxRow));
				}
			}
		} else if (formCode.contentEquals("0700")) {
			if (submissionFormat.getMaxRow() != null && submissionFormat.getMinRow() != 0) {
				if (progressSegmentFile.getTotalRow() != maxRow.intValue()) {
					validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_43_FILE_ROWCOUNT, progressSegmentFile.getTotalRow(), maxRow));
				}
			}
		} else if (kategoti.equals("A")) {
			if (submissionFormat.getMaxRow() != null && submissionFormat.getMinRow() != 0) {
				if (progressSegmentFile.getTotalRow() != maxRow.intValue()) {
					validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E03_07_FILE_ROWCOUNT, progressSegmentFile.getTotalRow(), maxRow));
				}
			}
		} else if(kategoti.equals("B")) {
			if (listformKredit.contains(formCode) || listOperasional.contains(formCode) || listKepatuhan.contains(formCode) || listLikuiditas.contains(formCode)) {
				if (submissionFormat.getMaxRow() != null && submissionFormat.getMinRow() != 0) {
					if (progressSegmentFile.getTotalRow() != maxRow.intValue()) {
						validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E03_07_FILE_ROWCOUNT,progressSegmentFile.getTotalRow(), maxRow));
					}
				}
			}	
		} else if(kategoti.equals("C")) {
			if (listformKredit.contains(formCode) || listOperasional.contains(formCode) || listKepatuhan.contains(formCode)) {
				if (submissionFormat.getMaxRow() != null && submissionFormat.getMinRow() != 0) {
					if (progressSegmentFile.getTotalRow() != maxRow.intValue()) {
						validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E03_07_FILE_ROWCOUNT,progressSegmentFile.getTotalRow(), maxRow));
					}
				}
			}		
		}
	}

	/**
	 * Returns an error message when the file is missing, with no stream opened. Otherwise it opens
	 * three streams on the file and the two line readers used by the main pass and the pre-pass,
	 * and returns null. The readers decode with the platform default charset, since no charset is
	 * given.
	 */
	private String openReader() throws IOException {
		if (!progressSegmentFile.getFileIntegrity().getFile().exists()) {
			return "File " + progressSegmentFile.getFileIntegrity().getFile().getName() + " tidak ditemukan!";
		}
		inputStream = new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());

		inputStream2 = new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
		inputStreamDummy = new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
		bufferedReader = new CustomBufferedReader(new InputStreamReader(inputStream));
		bufferedDummy = new CustomBufferedReader(new InputStreamReader(inputStreamDummy));
		return null;
	}

	/**
	 * IOUtils.closeQuietly ignores null and swallows close errors, so this works from finally even
	 * when openReader returned before opening anything.
	 */
	private void closeInputStream() {
		IOUtils.closeQuietly(bufferedReader);
		IOUtils.closeQuietly(inputStream);
		IOUtils.closeQuietly(bufferedDummy);
		IOUtils.closeQuietly(inputStreamDummy);
		IOUtils.closeQuietly(inputStream2);
	}

	/**
	 * Structural checks on a line after the header: its column count, its line ending and the
	 * uniqueness of single and combined fields. A line with the wrong column count is flagged only
	 * when it is a D01 line, so footer lines with fewer columns pass here and are judged by the
	 * footer checks.
	 */
	private void preValidateRow(ValidationResult validationResult) {
		int sumD01 = 0;
		if (validationResult.rowSplited.length != columnAmount) {
			// kalau baris detail tidak sama kolomnya dengan header, header juga termasuk

			if (validationResult.rowSplited[0].equals("D01")) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT,
						validationResult.rowSplited.length, columnAmount));
				validationResult.stopValidation = true;
			}
			
		} else {
			// A line ending of CR or LF alone is reported without stopping the line.
			if (CrLfType.cr == validationResult.crLfType || CrLfType.lf == validationResult.crLfType) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
			}
		
			// Several unique checks can share one field, so each field's validity is computed once
			// per line and reused. Only a valid value is checked for uniqueness, and a duplicate
			// is reported unless the check is record-only.
			Map<Integer, Boolean> validFields = new HashMap<>();
			for (ValidationUnique validationUnique : validationUniques) {
				Integer key = validationUnique.getSubmissionField().getNumber();
				Boolean valid = validFields.get(key);
				if (valid == null) {
					valid = rowValidator.validateField(validationUnique.getSubmissionField(), validationResult);
					validFields.put(key, valid);
				}
				if (valid) {
					if (!validationUnique.cekUniqueAndPut(validationResult.rowSplited) &&
							!validationUnique.isOnlyPut()) {
						validationResult.errors.add(new ValidationError(validationUnique.getSubmissionField(),
								ValidationErrorCode.E14_00_UNIQUE));
					}
				}
			}

			// Each combined check lists codes in pos. When column 1 of the line equals one of
			// them, the configured columns are validated and their combination must be unique
			// (E14_01). When the scan reaches the last code without a match, only the column named
			// by getColumnForPosNotUCF is validated and it must be unique (E14_02). Example: pos
			// {A, B} with column 1 'C' takes the second path.
			if (validationCombineUniques != null) {
				for (ValidationCombineUnique validationCombineUnique : validationCombineUniques) {
					int length = validationCombineUnique.getCombineField().getPos().length;
					int idx = 0;
					boolean isCu = false;
					String[] cekPosse = validationCombineUnique.getCombineField().getPos();
					for (String pos : cekPosse) {
						if (pos.equals(validationResult.rowSplited[1])) {
							isCu = true;
							if (rowValidator.validateFields(validFields, validationCombineUnique.getCombineField().getColumns(),
									validationResult)) {
								if (!validationCombineUnique.cekUniqueAndPut(validationResult.rowSplited)) {
									validationResult.errors.add(new ValidationError(null,
											ValidationErrorCode.E14_01_UNIQUE_COMBINE,
											validationCombineUnique.getCombineField().getName()));
								}
							}
						}
						idx++;
						if (!isCu) {
							// idx equals length only once, on the last code, so the fallback check
							// runs at most once per line and only when no code matched before it.
							if (length == idx) {
								Integer columnNumber = Integer
										.parseInt(validationCombineUnique.getCombineField().getColumnForPosNotUCF());
								if (rowValidator.validateFields(validFields, columnNumber, validationResult)) {
									if (!validationCombineUnique.cekUniqueAndPut(validationResult.rowSplited)) {
										validationResult.errors.add(new ValidationError(null,
												ValidationErrorCode.E14_02_UNIQUE_POS_NOT_COMBINE,
												validationResult.rowSplited[1]));
									}
								}
							}
						}
					}
				}
			}
		}
  
	}

	/**
	 * Removes everything from the last dot onward: 'a.b.txt' becomes 'a.b', a name without a dot
	 * is returned unchanged and null stays null.
	 */
	private static String stripExtension(String str) {
		if (str == null)
			return null;
		int pos = str.lastIndexOf(".");
		if (pos == -1)
			return str;
		return str.substring(0, pos);
	}

	// FUNCTION UNTUK VALIDASI INTEGER

	public static boolean isNumeric(String str) {
		// True only for text Long.parseLong accepts: '+5' and '-5' pass, while '', '1.5', ' 5' and
		// '9223372036854775808' fail.
		if (str == null || str.equals("")) {
			return false;
		}
		try {
			Long n = Long.parseLong(str);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}
	
	/**
	 * Checks the F01 footer of form 0000. It must be the last line of the file (index sumRow - 1
	 * from the pre-pass) and the first footer seen, so a 12-line file needs it at index 11. The
	 * check sets FlagFooter and requires two columns. An F01 at any other index, or a second F01,
	 * gets E50_17.
	 */
	private void validatePostFooter(ValidationResult validationResult, Integer rowNumber, String formCode) throws IOException {
		String[] row = validationResult.rowSplited;
		// For form 0700 this only prints a trace line and returns; that form's footers go through
		// the F0n methods below.
		if (formCode.equals("0700")) {
		    System.out.println("Masuk Footer 1 : " + rowNumber + "  " + sumRow);
		    return;
		}else {		
			if (rowNumber.equals(sumRow-1) && FlagFooter == false) {	
				FlagFooter = true;
				if (validationResult.rowSplited.length != 2) {
					validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT, validationResult.rowSplited.length, 2));
					validationResult.stopValidation = true;
				}
				if (!"F01".equals(row[0])) {
					validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
					validationResult.stopValidation = true;
				}			
				// getF01 on the format decides whether the reason text in column 1 is mandatory or
				// must stay empty; the length test guards the access to column 1.
				if (submissionFormat.getF01()) {
					
					if (validationResult.rowSplited.length >= 2) {
						if (row[1].isEmpty()) {
							validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_03_MANDATORY, "Alasan/Pertimbangan"));
						}
					}
				} 
				else {
					if (validationResult.rowSplited.length >= 2) {
						if (!row[1].isEmpty()) {
							validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_04_MUST_EMPTY, "Alasan/Pertimbangan"));
						}
					}
				}
				// The 3000-character limit applies only to a two-column F01 line.
				if (validationResult.rowSplited.length == 2 && "F01".equals(row[0])) {
					if (row[1].length() > 3000) {
						validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_02_MAX_LENGTH, "Alasan/Pertimbangan", "3000"));	
						validationResult.stopValidation = true;
					} 		
				} 	 
			} else {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_17_SINGLEPOSITION, ""));
				validationResult.stopValidation = true;	
			}
		}	
	}

	private void validatePostFooter2(ValidationResult validationResult, Integer rowNumber, String formCode) throws IOException {
		String[] row = validationResult.rowSplited;
		if (formCode.equals("0000")) {
				validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_35_F01_ONLY));
				return;
		}else {
			if (rowNumber.equals(sumRow-1)) {
				if (validationResult.rowSplited.length != 2) {
					validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT, validationResult.rowSplited.length, 2));
					validationResult.stopValidation = true;
				}
				if (!"F02".equals(row[0])) {
					validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_01_FLAG_F02));
				}
				if (row[1].length() > 2000) {
					validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_02_MAX_LENGTH, "Alasan/Pertimbangan", "2000"));
				}	
				if (submissionFormat.getF02()) {				
					if (row[1].isEmpty()) {
						validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_03_MANDATORY, "Alasan/Pertimbangan"));
					}
				} 
				else if(!row[1].isEmpty()) {
						validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_04_MUST_EMPTY, "Alasan/Pertimbangan"));			
				}  
			} 
		}	
	}

	/**
	 * Checks the F01 footer of form 0700 at index 12. Column 1 is mandatory or must be empty, as
	 * getF01 decides, and may hold at most 10000 characters; any other index gives E50_17.
	 */
	private void validatePostFooterF010700(ValidationResult validationResult, Integer rowNumber, String formCode) throws IOException {
		String[] row = validationResult.rowSplited;		
		// FlagFooter is set only by F05 and by validatePostFooter, so for form 0700 the first four
		// footers are placed by their index alone.
		if (rowNumber.equals(12) && FlagFooter == false) {
			if (validationResult.rowSplited.length != 2) {
				validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT, validationResult.rowSplited.length , 2));
				validationResult.stopValidation = true;
			}		
			if (!"F01".equals(row[0])) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
				validationResult.stopValidation = true;
			}
			if (submissionFormat.getF01()) {				
				if (validationResult.rowSplited.length >=2 ) {
					if (row[1].isEmpty()) {
						validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_03_MANDATORY, "Analisis Kesimpulan Tingkat Kesehatan"));
					}
				}
			}else {
				if (validationResult.rowSplited.length >= 2) {
					if (!row[1].isEmpty()) {
						validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_04_MUST_EMPTY, "Analisis Kesimpulan Tingkat Kesehatan"));
					}		
				}
			}				
			if (validationResult.rowSplited.length == 2 && "F01".equals(row[0])) {	
				if (row[1].length() > 10000) {
					validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_02_MAX_LENGTH, "Analisis Kesimpulan Tingkat Kesehatan", "10000"));	
					validationResult.stopValidation = true;
				} 		
			} 	 
		} else {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_17_SINGLEPOSITION, ""));
			validationResult.stopValidation = true;	
		}	
	}
		
	/**
	 * Same checks for F02 at index 13, with getF02 deciding whether column 1 is mandatory.
	 */
	private void validatePostFooterF020700(ValidationResult validationResult, Integer rowNumber, String formCode) throws IOException {
		String[] row = validationResult.rowSplited;	
		if (rowNumber.equals(13) && FlagFooter == false) {
			if (validationResult.rowSplited.length != 2) {
				validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT, validationResult.rowSplited.length , 2));
				validationResult.stopValidation = true;
			}		
			if (!"F02".equals(row[0])) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_01_FLAG_F02));
				validationResult.stopValidation = true;
			}
			if (submissionFormat.getF02()) {				
				if (validationResult.rowSplited.length >=2 ) {
					if (row[1].isEmpty()) {
						validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_03_MANDATORY, "Analisis Profil Risiko"));
					}
				}									
			} else {												
				if (validationResult.rowSplited.length >= 2) {
					if (!row[1].isEmpty()) {
						validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_04_MUST_EMPTY, "Analisis Profil Risiko"));
					}		
				}
			}							
			if (validationResult.rowSplited.length == 2 && "F02".equals(row[0])) {	
				if (row[1].length() > 10000) {
					validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_02_MAX_LENGTH, "Analisis Profil Risiko)", "10000"));	
					validationResult.stopValidation = true;
				} 		
			} 	 
		} else {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_17_SINGLEPOSITION, ""));
			validationResult.stopValidation = true;	
		}		
	}

	/**
	 * F03 at index 14: column 1 is always mandatory and may hold at most 10000 characters.
	 */
	private void validatePostFooterF030700(ValidationResult validationResult, Integer rowNumber, String formCode) throws IOException {	
		String[] row = validationResult.rowSplited;	
		if (rowNumber.equals(14) && FlagFooter == false) {
			if (validationResult.rowSplited.length != 2) {
				validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT, validationResult.rowSplited.length , 2));
				validationResult.stopValidation = true;
			}		
			if (!"F03".equals(row[0])) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_11_FLAG_F03));
				validationResult.stopValidation = true;
			}
								
			if (validationResult.rowSplited.length >= 2) {
				if (row[1].isEmpty()) {
					validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_03_MANDATORY, "Analisis Tata Kelola"));
				}
			}
										
			if (validationResult.rowSplited.length == 2 && "F03".equals(row[0])) {	
				if (row[1].length() > 10000) {
					validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_02_MAX_LENGTH, "Analisis Tata Kelola)", "10000"));	
					validationResult.stopValidation = true;
				} 		
			} 	 
		} else {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_17_SINGLEPOSITION, ""));
			validationResult.stopValidation = true;	
		}		
	}
	
	/**
	 * F04 at index 15, with the same rules as F03.
	 */
	private void validatePostFooterF040700(ValidationResult validationResult, Integer rowNumber, String formCode) throws IOException {	
		String[] row = validationResult.rowSplited;	
		if (rowNumber.equals(15) && FlagFooter == false) {
			if (validationResult.rowSplited.length != 2) {
				validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT, validationResult.rowSplited.length , 2));
				validationResult.stopValidation = true;
			}
							
			if (!"F04".equals(row[0])) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_12_FLAG_F04));
				validationResult.stopValidation = true;
			}
									
			if (validationResult.rowSplited.length >= 2) {
				if (row[1].isEmpty()) {
					validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_03_MANDATORY, "Analisis Rentabilitas"));
				}
			}
									
			if (validationResult.rowSplited.length == 2 && "F04".equals(row[0])) {	
				if (row[1].length() > 10000) {
					validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_02_MAX_LENGTH, "Analisis Rentabilitas)", "10000"));	
					validationResult.stopValidation = true;
				} 		
			} 	 
		} else {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_17_SINGLEPOSITION, ""));
			validationResult.stopValidation = true;	
		}		
	}
	
	/**
	 * F05 at index 16, the last footer of form 0700. It sets FlagFooter, after which every footer
	 * check in this class rejects a further footer line with E50_17; it then applies the same
	 * rules as F03.
	 */
	private void validatePostFooterF050700(ValidationResult validationResult, Integer rowNumber, String formCode) throws IOException {	
		String[] row = validationResult.rowSplited;	
		if (rowNumber.equals(16) && FlagFooter == false) {	
			FlagFooter = true;
			if (validationResult.rowSplited.length != 2) {
				validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT, validationResult.rowSplited.length , 2));
				validationResult.stopValidation = true;	
			}
							
			if (!"F05".equals(row[0])) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_13_FLAG_F05));
				validationResult.stopValidation = true;
			}
									
			if (validationResult.rowSplited.length >= 2) {
				if (row[1].isEmpty()) {
					validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_03_MANDATORY, "Analisis Permodalan"));
				}
			}			
			if (validationResult.rowSplited.length == 2 && "F05".equals(row[0])) {	
				if (row[1].length() > 10000) {
					validationResult.errors.add(new ValidationError(null,ValidationErrorCode.E60_02_MAX_LENGTH, "Analisis Permodalan)", "10000"));	
					validationResult.stopValidation = true;	
				} 		
			} 	 
		} else {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_17_SINGLEPOSITION, ""));
			validationResult.stopValidation = true;	
		}		
	}

	protected abstract LocalDate getConfig(ConfigLocalDate configLocalDate);

	protected abstract List<ValidationError> validateEntityTypeAndEntityCode(String entityType, String entityCode);

	protected abstract void validateReference(SubmissionField submissionField, String value, List<Integer> digitList,
			List<ValidationError> result);

	/**
	 * Path of the error file for the file most recently started, set by initErrorFile; null before
	 * the first file.
	 */
	public String getErrorFileNamePath() {
		return errorFileNamePath;
	}

	/**
	 * Line count from the pre-pass, header included. It is reset for each file, so it covers only
	 * the file being read.
	 */
	public int getSumRow() {
		return sumRow;
	}
}
