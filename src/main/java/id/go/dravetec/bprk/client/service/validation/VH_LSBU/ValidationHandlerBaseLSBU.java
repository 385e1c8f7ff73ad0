/*
 * Validates every data file of one submission segment line by line and records the errors found
 * per file. The constructor picks out the segment's post-validations, initialized then builds the
 * unique and relation checkers and the row validator, and startValidation walks the files in
 * order. For each text file it opens an error file, counts the lines, checks the first line as a
 * header, and runs each later line through the column, unique and combined-unique checks before
 * handing it to the row validator. After each file the collected unique values are published to
 * the shared relation model, and after the last file any post-validations run.
 */
package id.go.dravetec.bprk.client.service.validation.VH_LSBU;

import com.google.common.collect.Lists;

import id.go.dravetec.bprk.client.exception.ValidationErrorException;
import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.bind.ProgressSegment;
import id.go.dravetec.bprk.client.model.bind.ProgressSegmentFile;
import id.go.dravetec.bprk.client.model.config.ConfigLocalDate;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueCombineField;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.segmen.SegmentValidation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;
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

public abstract class ValidationHandlerBaseLSBU {

	/**
	 * Created from getClass(), so log lines carry the concrete subclass name rather than this base
	 * class.
	 */
	private Logger logger = LoggerFactory.getLogger(getClass());

	private ProgressPreparationAndSending progressModel;

	/**
	 * Cached from progressModel and passed to every rowValidator.validateRow call and to each
	 * post-validation.
	 */
	private ProgressPreparationAndSending.SubmissionData submissionData;

	private ProgressSegment progressSegment;

	private SubmissionFormat submissionFormat;

	private ThreadPoolExecutor executor;

	private ValidationRelationModel validationRelationModel;

	private List<SegmentValidation> postSegmentValidations;

	private RowValidatorDefault rowValidator;

	private List<ProgressSegmentFile> progressSegmentFiles;

	private List<SubmissionField> fields;

	private int columnAmount;

	private List<ValidationCombineUnique> validationCombineUniques;

	private List<ValidationUnique> validationUniques;

	private List<ValidationRelation> validationRelations;

	private Set<Integer> keysColumn;

	protected ReferenceService referenceService;

	private String KcbaStatus;

	/**
	 * Maps each segment's format code to its ProgressSegment. The whole map is handed to every
	 * post-validation so it can look at segments other than this one.
	 */
	private Map<String, ProgressSegment> progressSegmentMap;

	private boolean isPostValidation = false;

	private boolean cacheRowPosition = false;

	private boolean flagIndividuExist;
	private boolean flagKonsolidasiExist;

	/**
	 * Characters read since the last progress flush. updateProgressProcessedBytes resets it to
	 * zero after each flush, so it never holds a running total.
	 */
	private volatile long addProcessedBytes = 0;
	private ProgressSegmentFile progressSegmentFile;
	private String errorFileNamePath;
	/**
	 * Line count from the counting reader. It is never reset in this class, so after several files
	 * it holds the sum over all of them.
	 */
	private int sumRow;
	/**
	 * Reset to 0 per file by initErrorFile. The header line takes number 0 and detail lines start
	 * at 1.
	 */
	private int rowCounter;
	private int rowCounterD01F01;
	/**
	 * The default is replaced in the constructor by the model's value. It is used as a modulus, so
	 * it must be positive or the row loop throws ArithmeticException.
	 */
	private int updateEveryRowNumber = 10000;

	private InputStream inputStream;
	private InputStream inputStream2;
	private InputStream inputStreamDummy;
	/**
	 * Two readers over the same file: bufferedDummy is read to the end only to count lines, and
	 * bufferedReader then reads the lines again for validation.
	 */
	private CustomBufferedReader bufferedReader;
	private CustomBufferedReader bufferedDummy;

	/**
	 * Takes all its settings from the model and the segment. A segment validation of type R is
	 * ignored, type P is kept for after the last file, and any other type throws SlikException, so
	 * the constructor fails for such a format.
	 */
	public ValidationHandlerBaseLSBU(ProgressPreparationAndSending progressModel, ProgressSegment progressSegment,
			ThreadPoolExecutor executor) {
		this.progressModel = progressModel;
		this.submissionData = progressModel.getSubmissionData();
		this.progressSegment = progressSegment;
		this.submissionFormat = progressSegment.getSubmissionFormat();

		// validasi baris selalu dijalankan serial
		this.executor = null;

		this.validationRelationModel = progressModel.getSubmissionData().getValidationRelationModel();

		this.updateEveryRowNumber = progressModel.getUpdateEveryRowNumber();

		progressSegmentMap = new TreeMap<String, ProgressSegment>();
		for (ProgressSegment ps : progressModel.getSegments()) {
			progressSegmentMap.put(ps.getSubmissionFormat().getCode(), ps);
		}

		postSegmentValidations = new ArrayList<>();
		for (SegmentValidation postSegmentValidation : submissionFormat.getSegmentValidations()) {
			switch (postSegmentValidation.getSegmentValidationType()) {
			case R:
				// do nothing
				break;
			case P:
				postSegmentValidations.add(postSegmentValidation);
				break;
			default:
				throw new SlikException(
						"Unsuported SegmentValidationType " + postSegmentValidation.getSegmentValidationType());
			}
		}

		// True when at least one P validation exists. This decides at the end of each file between
		// running post-validations and writing the error header and footer.
		isPostValidation = postSegmentValidations.size() > 0;

		if (isPostValidation) {
		}
		cacheRowPosition = false;
	}

	/**
	 * Must run before startValidation, because it fills progressSegmentFiles, fields and
	 * rowValidator, which startValidation and the row checks read. referenceService is read here,
	 * so its value at this point is what the row validator is built with.
	 */
	public void initialized() {
		progressSegmentFiles = progressSegment.getSegmentFiles();
		fields = submissionFormat.getFields();

		columnAmount = submissionFormat.getFields().size();

		validationUniques = new ArrayList<>();
		validationRelations = new ArrayList<>();
		keysColumn = new HashSet<>();
		// Without combined-unique fields validationCombineUniques stays null, which preValidateRow
		// checks for before looping.
		if (submissionFormat.getUniqueCombineFields() != null) {

			validationCombineUniques = new ArrayList<>();
			for (UniqueCombineField uniqueCombineField : submissionFormat.getUniqueCombineFields()) {
				validationCombineUniques.add(new ValidationCombineUnique(uniqueCombineField));

				for (int i : uniqueCombineField.getColumns()) {
				}
			}
		}

		for (SubmissionField field : fields) {

			if (field.isUnique()) {
				keysColumn.add(field.getNumber());

				int index = 0;
				String[] uniqueNames = field.getUniqueNames();
				// With several unique names on one field, only the first ValidationUnique reports
				// duplicates and the rest only record values. For names {"a","b"}, "a" raises the
				// unique error and "b" just collects the values that cacheRelation later publishes
				// under "b".
				if (uniqueNames != null && uniqueNames.length != 0) {
					for (String uniqueName : uniqueNames) {

						HashSet<String> refValue = validationRelationModel.getRelation(uniqueName);

						ValidationUnique validationUnique = new ValidationUnique(field.getUniqueType(), uniqueName,
								field, refValue);
						if (index != 0) {
							validationUnique.setOnlyPut(true);
						}
						validationUniques.add(validationUnique);

						index++;
					}
				} else {
					// A unique with no name is still checked per row, but cacheRelation skips it
					// because its name is empty.
					validationUniques.add(new ValidationUnique(field.getUniqueType(), null, field, null));
				}
			}
			if (StringUtils.isNotEmpty(field.getRelationTo())) {
				// The referenced value set comes from validationRelationModel, which cacheRelation
				// fills after each file. A relation whose set is absent stops initialization with
				// SlikException.
				HashSet<String> refValue = validationRelationModel.getRelation(field.getRelationTo());

				if (refValue == null) {

					String errMsg = String.format("Validasi relasi untuk %1$s tidak ditemukan", field.getRelationTo());
					logger.error(errMsg);
					throw new SlikException(errMsg);
				}

				ValidationRelation validationRelation = new ValidationRelation(field.getRelationTo(), field, refValue);
				validationRelations.add(validationRelation);
			}
		}

		rowValidator = RowValidatorDefault.builder().keysColumn(keysColumn).submissionFormat(submissionFormat)
				.validationRelations(validationRelations).referenceService(referenceService).build();
		rowValidator.initilized();

	}

	/**
	 * Validates the files in list order and checks for a stop request before each one. Cleanup of
	 * the row validator and of the post-validations runs once, after the loop, whether or not it
	 * was stopped.
	 */
	public void startValidation() {
		int fileIndex = 0;
		for (final ProgressSegmentFile progressSegmentFile : progressSegmentFiles) {

			if (progressModel.isRequestStop()) {
				break;
			}
			fileIndex++;

			this.progressSegmentFile = progressSegmentFile;

			// fileIndex is 1-based, so the file is the last one when its index equals the list
			// size. Only the last file triggers the post-validations.
			validateSinggleFile(fileIndex, fileIndex == progressSegmentFiles.size());

		}
		rowValidator.cleanUp();

		for (SegmentValidation postSegmentValidation : postSegmentValidations) {
			postSegmentValidation.cleanUp();
		}
	}

	private void validateSinggleFile(int fileIndex, boolean isLastFile) {
		// The file name without extension is split on '-', and part 4 is read here outside the
		// try. A name with fewer than five parts throws ArrayIndexOutOfBoundsException that the
		// catch below does not wrap.
		String[] nameSplit = stripExtension(progressSegmentFile.getFileIntegrity().getFile().getName()).split("[-]");
		String remark = nameSplit[4];
		try {
			// The error file is opened before the data file is checked for existence, so the
			// finally block always has an error file to close.
			initErrorFile();

			String fileExistMsg = openReader();
			// A missing file requests a stop for the whole run, shows an alert only under JavaFX,
			// and returns. The finally block still closes streams, and the post-validation step
			// after the try is skipped.
			if (!StringUtils.isEmpty(fileExistMsg)) {
				progressModel.setRequestStop(true, false);
				if (progressModel.getSubmissionData().isRunInJavaFx()) {
					AlertUtil.showAlertSafe(Alert.AlertType.ERROR, "Kesalahan", "Kesalahan", fileExistMsg);
				}
				return;
			}

			String line = null;
			Tupple3 tupple3;
			boolean stopValidateFile = false;

			// Only files whose name ends in ".txt" are read. For any other file no rows are
			// validated, but totals, relation caching and the progress flush below still run.
			if (progressSegmentFile.getFileIntegrity().getFileName().endsWith(".txt")) {
				// The first pass counts every line, header included, before validation starts, so
				// the format knows the total line count in advance.
				while ((tupple3 = bufferedDummy.readLineWithStartPosition()) != null) {
					sumRow++;
				}
				submissionFormat.setTotalRow(sumRow);

				// The first line is treated as the header and gets row number 0.
				tupple3 = bufferedReader.readLineWithStartPosition();
				ValidationResult validationResult = new ValidationResult(fileIndex, rowCounter++, tupple3);
				validatePreHeader(validationResult);

				// A header error marks the whole file. The remaining lines are still read and
				// counted for progress, but none of them is validated.
				if (validationResult.isError()) {
					progressSegmentFile.writeErrorSort(validationResult);
					stopValidateFile = true;
				}

				Map<String, Boolean[]> valueRefs = null;
				if (executor == null) {
					while ((tupple3 = bufferedReader.readLineWithStartPosition()) != null) {
						line = (String) tupple3.getB();
						int rowNumber = rowCounter++;
						ValidationResult validationResult2 = new ValidationResult(fileIndex, rowNumber, tupple3);
						cachePosition(validationResult2);

						// for progress purpose
						addProcessedBytes = addProcessedBytes + line.length()
								+ CrLfType.getLength((CrLfType) tupple3.getC());
						// Row numbers here start at 1, so with a cadence of 10000 the flushes
						// happen at rows 10000, 20000 and so on. The rest is flushed when the file
						// ends.
						if (rowNumber % updateEveryRowNumber == 0) {
							updateProgressProcessedBytes(false);
						}

						if (!stopValidateFile) {
							preValidateRow(validationResult2);

							if (flagIndividuExist) {
								validateDetailFlag(submissionFormat, validationResult2, rowNumber);
							}
							if (flagKonsolidasiExist) {
								validateDetailFlag(submissionFormat, validationResult2, rowNumber);
							}

							// A row that already failed the column count is written as is and
							// skips the row validator, whose checks assume the full column set.
							if (validationResult2.stopValidation) {
								progressSegmentFile.writeError(validationResult2);
							} else {
								rowValidator.validateRow(submissionData, validationResult2);

								if (validationResult2.isError()) {

									progressSegmentFile.writeError(validationResult2);
								}
							}
						}

						// The stop request is checked after the current row is finished, so that
						// row's errors are always written.
						if (progressModel.isRequestStop()) {
							break;
						}
					}
				} else {
					// Taken only when executor is non-null. The row validator runs as a task,
					// thrown errors are stored on the model as SlikException, and errors are
					// written through writeErrorSort. This branch uses a fixed cadence of 10000
					// and counts one terminator character per line.
					while ((tupple3 = bufferedReader.readLineWithStartPosition()) != null) {
						line = (String) tupple3.getB();
						int rowNumber = rowCounter++;
						ValidationResult validationResult2 = new ValidationResult(fileIndex, rowNumber, tupple3);
						cachePosition(validationResult2);

						// for progress purpose
						addProcessedBytes += line.length() + 1;
						if (rowNumber % 10000 == 0) {
							updateProgressProcessedBytes(false);
						}

						if (!stopValidateFile) {
							preValidateRow(validationResult2);

							if (flagIndividuExist) {
								validateDetailFlag(submissionFormat, validationResult2, rowNumber);
							}
							if (flagKonsolidasiExist) {
								validateDetailFlag(submissionFormat, validationResult2, rowNumber);
							}
							if (validationResult2.stopValidation) {
								progressSegmentFile.writeError(validationResult2);
							} else {
								executor.execute(new Runnable() {
									@Override
									public void run() {

										try {
											rowValidator.validateRow(submissionData, validationResult2);
										} catch (Throwable e) {
											progressModel.setSlikException(new SlikException(
													String.format("Error saat validasi formatCode %1$s file %2$s lineNumber %3$s data %4$s",
															submissionFormat.getCode(), progressSegmentFile
																	.getFileIntegrity().getFile().getName(),
															validationResult2.lineNumber, validationResult2.row),
													e));
										}
										if (validationResult2.isError()) {
											try {
												progressSegmentFile.writeErrorSort(validationResult2);
											} catch (IOException e) {
												logger.error("", e);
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

					// Waits until the submitted tasks are done and logs a process message if any
					// did not finish.
					if (TaskExecutorUtil.waitAllTaskFinish(executor) > 0) {
						progressModel.writeProcessLog("Ada proses yang belum selesai", false);
					}

				}

				// The header has row 0, so the detail count is rowCounter - 1. For a header plus 3
				// detail lines rowCounter ends at 4 and the total is 3.
				int totalRow = rowCounter - 1;
				progressSegmentFile.setTotalRow(totalRow);

				if (!stopValidateFile) {
					validatePostHeader(validationResult, progressSegment.getSubmissionFormat().getMinRow(), isLastFile);
					if (validationResult.isError()) {
						progressSegmentFile.writeError(validationResult);
					}
				}
			}

			int totalRows = rowCounter - 1;
			// Totals are synchronized before the model recalculates its overall error summary.
			progressSegmentFile.synchTotalError();
			progressSegmentFile.setTotal(totalRows);
			progressModel.recalcTotalErrorString();

			// Runs after every file, so relation checks of segments validated later see this
			// segment's unique values.
			cacheRelation();

			updateProgressProcessedBytes(true);

			progressModel.writeProcessLogFile(progressSegment.getSubmissionFormat().getCode(), progressSegmentFile);

		} catch (Exception e) {
			// Any failure inside the try is logged and rethrown as ValidationErrorException with
			// the original as its cause, after the finally block closes the error file and
			// streams.
			logger.error("", e);

			throw new ValidationErrorException("Kesalahan saat validasi : " + e.getMessage(), e);
		} finally {
			progressSegmentFile.closeErrorFile();

			closeInputStream();
		}
		// Post-validations run only after the last file and replace the per-file header and footer
		// writing. Files before the last one get neither step.
		if (isPostValidation) {
			if (isLastFile) {
				try {
					for (SegmentValidation postSegmentValidation : postSegmentValidations) {
						postSegmentValidation.validatePost(progressSegmentMap, submissionData, submissionFormat,
								progressSegmentFile);
					}
				} catch (IOException e) {
					logger.error("", e);
					throw new ValidationErrorException("Kesalahan saat validasi : " + e.getMessage(), e);
				}
			}
		} else {
			progressSegmentFile.writeErrorHeaderAndFooter();
		}

	}

	/**
	 * Forwards the row position to the segment file only when cacheRowPosition is true.
	 */
	private void cachePosition(ValidationResult validationResult) {
		if (cacheRowPosition) {
			progressSegmentFile.cachePosition(validationResult);
		}

	}

	/**
	 * Publishes each named unique's collected values to the relation model under its unique name.
	 * For type D the temporary values are merged into the main set first.
	 */
	private void cacheRelation() {
		for (ValidationUnique validationUnique : validationUniques) {

			if (StringUtils.isNotEmpty(validationUnique.getUniqueName())) {
				HashSet<String> data = validationUnique.getValues();
				if (validationUnique.getUniqueType() == UniqueType.D) {
					data.addAll(validationUnique.getTmpValues());
				}

				validationRelationModel.put(validationUnique.getUniqueName(), data);
			}
		}
	}

	/**
	 * Sends the characters counted since the last call to the segment file, and refreshes error
	 * totals first so the progress update shows current counts.
	 */
	private void updateProgressProcessedBytes(final boolean finish) {

		// The value is copied before the field is reset at the end of this method. The runLater
		// task may run after that reset, so it must not read the field.
		final Long processedBytes = new Long(addProcessedBytes);

		progressSegmentFile.synchTotalError();
		progressModel.recalcTotalErrorString();

		if (progressModel.getSubmissionData().isRunInJavaFx()) {

			Platform.runLater(new Runnable() {

				@Override
				public void run() {
					progressSegmentFile.addProcessedSize(processedBytes, finish, isPostValidation);
				}
			});
		} else {
			progressSegmentFile.addProcessedSize(processedBytes, finish, isPostValidation);
		}

		addProcessedBytes = 0;

	}

	/**
	 * Builds the error file path from the data file name: "x.txt" gives "x.txt.err" under JavaFX
	 * and "x.txt.valerr" otherwise, inside the model's error directory, whose missing parent
	 * folders are created.
	 */
	private void initErrorFile() throws IOException {
		addProcessedBytes = 0;
		errorFileNamePath = progressModel.getValidationErrorDir().getAbsolutePath() + "/"
				+ progressSegmentFile.getFileIntegrity().getFile().getName()
				+ (progressModel.getSubmissionData().isRunInJavaFx() ? ".err" : ".valerr");
		File errorFile = new File(errorFileNamePath);
		progressSegmentFile.setErrorFile(errorFile);
		errorFile.getParentFile().mkdirs();

		rowCounter = 0;

		progressSegmentFile.openErrorFile(false);
		progressSegmentFile.writeReserveErrorHeader();
	}

	/**
	 * Checks the header line against the file name and the segment's format. A column count other
	 * than six sets stopValidation, so none of the field checks run.
	 */
	private void validatePreHeader(ValidationResult validationResult) throws IOException {
		String[] columns = validationResult.rowSplited;

		// A header ending in a bare CR or bare LF is reported, while the check still goes on.
		if (CrLfType.cr == validationResult.crLfType || CrLfType.lf == validationResult.crLfType) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
		}
		if (columns.length != 6) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_01_COL_NUMBER, 6));
			validationResult.stopValidation = true;
		} else {
			if (!"H01".equals(columns[0])) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_02_FLAG_H));
			}

			String[] getNameFormatFile = stripExtension(progressSegmentFile.getFileIntegrity().getFile().getName())
					.split("[-]");

			String sectorCode = "010201";
			// Part 4 of the file name must have at least 8 characters, which are regrouped as
			// 4-2-2: "12345678" becomes "1234-56-78" and must equal column 3.
			String peregeuan = getNameFormatFile[4].subSequence(0, 4) + "-"
					+ getNameFormatFile[4].subSequence(4, 6) + "-"
					+ getNameFormatFile[4].subSequence(6, 8);

			if (!sectorCode.equals(columns[1])) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E02_02_SECTOR_CODE, columns[1],
						sectorCode));
			}

			// The length check comes first, so a name with only five parts reports the entity-code
			// error instead of throwing.
			if (getNameFormatFile.length < 6 || !getNameFormatFile[5].equals(columns[2])) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E02_01_ENTITY_CODE));
			}

			if (!peregeuan.equals(columns[3])) {
				validationResult.errors
						.add(new ValidationError(null, ValidationErrorCode.E03_09_PERIOD_CODE, columns[3], peregeuan));
			}

			if (!getNameFormatFile[0].equals(columns[4])) {
				validationResult.errors.add(
						new ValidationError(null, ValidationErrorCode.E03_10_REPORT_CODE, columns[4], getNameFormatFile[0]));
			}

			if (!progressSegment.getSubmissionFormat().getCode().equals(columns[5])) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_05_FORMCODE, columns[5],
						progressSegment.getSubmissionFormat().getCode()));
			}

			String[] fileInSegment1 = new String[] {};
			String[] fileInSegment2 = new String[] {};
		}
	}

	/**
	 * Turns a number string into its digits, left-padded with zeros to the length of the string
	 * without whitespace. For "007" the parsed value is 7, giving [7], then padding to [7,0,0],
	 * and reversal gives [0,0,7]. A value of zero or less yields only zeros.
	 */
	private List<Integer> digits(String originalValue) {
		List<Integer> digits = new ArrayList<>();

		String tmpValue = originalValue.replaceAll("\\s+", "");
		int n = 0;

		if (!tmpValue.equals("")) {
			n = ValidationUtil.validateInteger(originalValue, null);
		}

		while (n > 0) {
			digits.add(n % 10);
			n /= 10;
		}

		// isi 0 sebanyak sisanya
		if (tmpValue.length() != digits.size()) {
			int start = digits.size();
			for (int i = start; i < tmpValue.length(); i++) {
				digits.add(0);
			}
		}

		// reverse
		return Lists.reverse(digits);

	}

	private void validateDetailFlag(SubmissionFormat submissionFormat, ValidationResult validationResult,
			Integer rowCounter2) throws IOException {
	}

	private void validatePostHeader(ValidationResult validationResult, Integer minimum, boolean errorValidate)
			throws IOException {
	}

	/**
	 * Returns an error message when the file does not exist and null after opening the readers.
	 * The caller treats any non-empty result as a missing file.
	 */
	private String openReader() throws IOException {
		if (!progressSegmentFile.getFileIntegrity().getFile().exists()) {
			return "File " + progressSegmentFile.getFileIntegrity().getFile().getName() + " tidak ditemukan!";
		}
		inputStream = new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
		inputStream2 = new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
		inputStreamDummy = new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
		// InputStreamReader without a charset decodes with the platform default charset.
		bufferedReader = new CustomBufferedReader(new InputStreamReader(inputStream));
		bufferedDummy = new CustomBufferedReader(new InputStreamReader(inputStreamDummy));

		return null;
	}

	/**
	 * closeQuietly skips null and swallows close errors, so this is safe to call from the finally
	 * block even when openReader returned early.
	 */
	private void closeInputStream() {
		IOUtils.closeQuietly(bufferedReader);

		IOUtils.closeQuietly(inputStream);
		IOUtils.closeQuietly(bufferedDummy);
		IOUtils.closeQuietly(inputStreamDummy);
		IOUtils.closeQuietly(inputStream2);
	}

	/**
	 * Runs the checks that need the whole row before the row validator. A wrong column count sets
	 * stopValidation and skips the unique checks, because they index columns by position.
	 */
	private void preValidateRow(ValidationResult validationResult) {
		if (validationResult.rowSplited.length != columnAmount) {
			validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT,
					validationResult.rowSplited.length, columnAmount));

			validationResult.stopValidation = true;
		} else {
			if (CrLfType.cr == validationResult.crLfType || CrLfType.lf == validationResult.crLfType) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
			}

			// Caches per field number whether the field passed its own validation, so a field
			// holding several unique names is validated once per row.
			Map<Integer, Boolean> isValidMap = new HashMap<>();
			Boolean isValidUnique;
			for (ValidationUnique validationUnique : validationUniques) {
				Integer number = validationUnique.getSubmissionField().getNumber();

				isValidUnique = isValidMap.get(number);

				if (isValidUnique == null) {
					isValidUnique = rowValidator.validateField(validationUnique.getSubmissionField(), validationResult);
					isValidMap.put(number, isValidUnique);
				}
				// Only values that passed field validation are recorded or compared, so invalid
				// values never enter the unique sets.
				if (isValidUnique) {
					if (!validationUnique.cekUniqueAndPut(validationResult.rowSplited)) {
						// A duplicate is reported only by a ValidationUnique that is not only-put,
						// so each field raises the error once even when it feeds several names.
						if (!validationUnique.isOnlyPut()) {
							validationResult.errors.add(new ValidationError(validationUnique.getSubmissionField(),
									ValidationErrorCode.E14_00_UNIQUE));
						}
					}
				}
			}

			boolean combineUniqueExist = false;
			if (validationCombineUniques != null) {
				for (ValidationCombineUnique validationCombineUnique : validationCombineUniques) {
					combineUniqueExist = false;
					int amountPos = validationCombineUnique.getCombineField().getPos().length;
					int index = 0;
					for (String pos : validationCombineUnique.getCombineField().getPos()) {
						// Column 1 of the row is compared with each configured position. On a
						// match the configured columns are validated and the combined value must
						// be unique.
						if (pos.equals(validationResult.rowSplited[1])) {
							combineUniqueExist = true;

							isValidUnique = rowValidator.validateFields(isValidMap,
									validationCombineUnique.getCombineField().getColumns(), validationResult);

							if (isValidUnique) {
								if (!validationCombineUnique.cekUniqueAndPut(validationResult.rowSplited)) {
									validationResult.errors
											.add(new ValidationError(null,
													ValidationErrorCode.E14_01_UNIQUE_COMBINE,
													validationCombineUnique.getCombineField().getName()));
								}
							}
						}

						index++;

						// When no position matched by the end of the list, a fallback column is
						// checked instead. With positions {"X","Y"} and column 1 equal to "Z", the
						// fallback runs after index reaches 2.
						if (!combineUniqueExist && amountPos == index) {
							// The fallback column number comes from text, so a non-numeric value
							// throws NumberFormatException.
							int columnNumber = Integer.parseInt(
									validationCombineUnique.getCombineField().getColumnForPosNotUCF());

							isValidUnique = rowValidator.validateFields(isValidMap, columnNumber,
									validationResult);
							if (isValidUnique) {
								if (!validationCombineUnique.cekUniqueAndPut(validationResult.rowSplited)) {
									validationResult.errors
											.add(new ValidationError(null,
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

	/**
	 * Removes only the last extension and returns null for null: "a-b.c.txt" becomes "a-b.c".
	 */
	private static String stripExtension(final String str) {
		if (str == null)
			return null;

		// Get position of last '.'.
		int pos = str.lastIndexOf(".");

		// If there wasn't any '.' just return the string as is.
		if (pos == -1)
			return str;

		// Otherwise return the string, up to the dot.
		return str.substring(0, pos);
	}

	private void validatePostFooter(ValidationResult validationResult, Integer rowCounter2) throws IOException {
		String[] columns = validationResult.rowSplited;

		if (rowCounter2.equals(sumRow - 1)) {
			if (validationResult.rowSplited.length != 2) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT,
						validationResult.rowSplited.length, 2));
				validationResult.stopValidation = true;
			}
			if (!"F01".equals(columns[0])) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
				validationResult.stopValidation = true;
			}
			if (validationResult.rowSplited.length == 2 && "F01".equals(columns[0])) {
				if (columns[1].length() > 4000) {
					validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_02_MAX_LENGTH));
					validationResult.stopValidation = true;
				}
			}
		}

	}

	/**
	 * Hooks each concrete subclass supplies: a configured date, the entity type and code check,
	 * and the reference check of a field value given with its digits.
	 */
	protected abstract LocalDate getConfig(ConfigLocalDate validationExcluded);

	protected abstract List<ValidationError> validateEntityTypeAndEntityCode(String ioctType, String ioctCode);

	protected abstract void validateReference(SubmissionField field, String value, List<Integer> valueInDigits,
			List<ValidationError> errors);

	/**
	 * Path of the error file for the file handled most recently, since initErrorFile overwrites it
	 * for each file.
	 */
	public String getErrorFileNamePath() {
		return errorFileNamePath;
	}

	/**
	 * Line count from the counting pass, added up over every file handled so far.
	 */
	public int getSumRow() {
		return sumRow;
	}
}
