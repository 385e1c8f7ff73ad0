/*
 * Validates the data files of one LTBRPK report segment line by line and records each problem
 * found in a per-file error file. Callers construct the handler, call initialized() to build the
 * unique, combined-unique and relation checks plus the shared RowValidatorDefault, and then call
 * startValidation(), which walks the segment's files in order. For each .txt file, three readers
 * are opened on the same file. A forward pass counts lines and collects office codes, a reversed
 * reader inspects the last line, and the main reader checks the H01 header against the file name
 * and the row-count rules before it checks detail rows and F01/F02 footer rows. Several checks
 * share static state held on SubmissionFormat, such as the office list, letter numbers and
 * uniqueness caches, so results depend on which segments were validated earlier. After each file,
 * unique values are published to the ValidationRelationModel, and post-segment validations run
 * once, after the last file.
 */
package id.go.dravetec.bprk.client.service.validation.ltbrpk;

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
import id.go.dravetec.bprk.client.service.validation.RowValidatorDefault;
import id.go.dravetec.bprk.client.service.validation.ValidationCombineUnique;
import id.go.dravetec.bprk.client.service.validation.ValidationRelation;
import id.go.dravetec.bprk.client.service.validation.ValidationRelationModel;
import id.go.dravetec.bprk.client.service.validation.ValidationUnique;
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
import org.apache.commons.io.input.ReversedLinesFileReader;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ValidationHandlerBaseLTBRPK {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Shared progress and stop-request model for the whole submission; the handler polls
     * isRequestStop() after each row and each file.
     */
    private ProgressPreparationAndSending progressModel;

    private ProgressPreparationAndSending.SubmissionData submissionData;

    private ProgressSegment progressSegment;

    private SubmissionFormat submissionFormat;

    private ThreadPoolExecutor executor;

    /**
     * Holds the value sets that unique fields publish through cacheRelation() and that relation
     * fields of other segments look up in initialized().
     */
    private ValidationRelationModel validationRelationModel;

    /**
     * Segment validations of type P, run once after the last file; type R entries are accepted but
     * not collected.
     */
    private List<SegmentValidation> postSegmentValidations;

    private RowValidatorDefault rowValidator;

    /**
     * Files of this segment in processing order; startValidation() passes the last one a true
     * isLastFile flag.
     */
    private List<ProgressSegmentFile> progressSegmentFiles;

    private List<SubmissionField> fields;

    /**
     * Expected column count of a detail row, taken from the format's field list; preValidateRow
     * and the first pass compare row lengths against it.
     */
    private int columnAmount;

    /**
     * Stays null when the format defines no combined-unique fields, which is why preValidateRow
     * tests for null before using it.
     */
    private List<ValidationCombineUnique> validationCombineUniques;

    private List<ValidationUnique> validationUniques;

    private List<ValidationRelation> validationRelations;

    /**
     * Numbers of the fields marked unique, handed to the row validator builder.
     */
    private Set<Integer> keysColumn;

    /**
     * Set by subclasses; it must be assigned before initialized() runs, because the row validator
     * is built from it there.
     */
    protected ReferenceService referenceService;

    List<String> modalInti = SubmissionFormat.modalInti;

    /**
     * Refers to the static list object on SubmissionFormat, so letter numbers added here stay
     * visible to every handler sharing that list.
     */
    List<String> noSurat = SubmissionFormat.noSurat;

    /**
     * Segments of the whole submission keyed by format code, given to post-segment validations so
     * that they can reach other segments.
     */
    private Map<String, ProgressSegment> progressSegmentMap;

    /**
     * True when at least one P-type segment validation exists; it then replaces the per-file
     * header/footer write with the post validations.
     */
    private boolean isPostValidation = false;

    /**
     * Set to false in the constructor; cachePosition() does nothing unless it is true.
     */
    private boolean cacheRowPosition = false;

    /**
     * Bytes read since the last progress flush; the reading thread adds to it and
     * updateProgressProcessedBytes resets it to zero.
     */
    private volatile long addProcessedBytes = 0;

    private ProgressSegmentFile progressSegmentFile;

    /**
     * Absolute path of the error file for the file currently being validated, rebuilt by
     * initErrorFile for each file.
     */
    private String errorFileNamePath;

    /**
     * After the first pass this is the file's line count, header and footers included; sumRow()
     * may lower it later, and footer and CRLF checks compare line numbers against it.
     */
    private int sumRow;
    
    private int minRow;

    /**
     * Next line number to hand out; the header gets 0, so after the main loop it equals the number
     * of lines read.
     */
    private int rowCounter;

    /**
     * Progress is pushed whenever a line number is a multiple of this; the constructor replaces
     * the default with the model's value, and that value must not be zero or the modulo throws
     * ArithmeticException.
     */
    private int updateEveryRowNumber = 10000;

    /**
     * Set by startValidation; it selects which value header column 7 must hold, and whether a
     * letter number is required.
     */
    private int reportFormGroupCode;

    /**
     * Count of F01 rows in the current file, reset by initErrorFile and consulted by the
     * E0201/E0202 footer rule.
     */
    private int countF01 = 0;
    
    private int countF02 = 0;

    /**
     * Two independent streams over the same file let the counting pass and the main pass each read
     * from the start; the reversed reader reaches the last line without a full scan.
     */
    private InputStream inputStream;
    private InputStream inputStreamDummy;
    private CustomBufferedReader bufferedReader; 
    private CustomBufferedReader bufferedDummy;
    private ReversedLinesFileReader rlfr;

    public ValidationHandlerBaseLTBRPK(ProgressPreparationAndSending progressModel, ProgressSegment progressSegment,
                                    ThreadPoolExecutor executor) {
        this.progressModel = progressModel;
        this.submissionData = progressModel.getSubmissionData();
        this.progressSegment = progressSegment;
        this.submissionFormat = progressSegment.getSubmissionFormat();
        this.executor = null;
        this.validationRelationModel = progressModel.getSubmissionData().getValidationRelationModel();
        updateEveryRowNumber = progressModel.getUpdateEveryRowNumber();

        // TreeMap keeps the segments sorted by format code; a later segment with the same code
        // replaces an earlier one.
        progressSegmentMap = new TreeMap<>();
        for (ProgressSegment ps : progressModel.getSegments()) {
            progressSegmentMap.put(ps.getSubmissionFormat().getCode(), ps);
        }

        postSegmentValidations = new ArrayList<>();
        // Sorts segment validations by type: R is skipped, P is kept for post validation, and any
        // other type aborts construction with a SlikException.
        for (SegmentValidation sv : submissionFormat.getSegmentValidations()) {
            switch (sv.getSegmentValidationType()) {
                case R:
                    break;
                case P:
                    postSegmentValidations.add(sv);
                    break;
                default:
                    throw new SlikException("Unsuported SegmentValidationType " + sv.getSegmentValidationType());
            }
        }

        isPostValidation = postSegmentValidations.size() > 0;
        if (isPostValidation) {

        }
        cacheRowPosition = false;
    }

    /**
     * Must run after construction and before startValidation(). It builds the uniqueness checks,
     * the relation checks and the row validator, and it throws a SlikException when a relation
     * target is missing from the relation model.
     */
    public void initialized() {
        progressSegmentFiles = progressSegment.getSegmentFiles();

        fields = submissionFormat.getFields();

        columnAmount = submissionFormat.getFields().size();

        validationUniques = new ArrayList<>();
        validationRelations = new ArrayList<>();
        keysColumn = new HashSet<>();

        // A combined-unique check is created for each UniqueCombineField; validationCombineUniques
        // keeps its null value when the format has none.
        if (submissionFormat.getUniqueCombineFields() != null) {
            validationCombineUniques = new ArrayList<>();
            for (UniqueCombineField uniqueCombineField : submissionFormat.getUniqueCombineFields()) {
                validationCombineUniques.add(new ValidationCombineUnique(uniqueCombineField));
                for (int column : uniqueCombineField.getColumns()) {
                }
            }
        }

        for (SubmissionField field : fields) {

            if (field.isUnique()) {
                keysColumn.add(field.getNumber());

                // When a unique field names several unique sets, only the first one reports
                // duplicates; the rest only record values. For names [A, B], A raises E14_00 on a
                // repeat, while B is marked onlyPut and just stores the value.
                String[] refrenceUniqueNames = field.getUniqueNames();
                if (refrenceUniqueNames != null && refrenceUniqueNames.length != 0) {
                    int uniqueIdx = 0;
                    for (String refrenceUniqueName : refrenceUniqueNames) {
                        HashSet uniqueSet = validationRelationModel.getRelation(refrenceUniqueName);
                        ValidationUnique vu = new ValidationUnique(field.getUniqueType(),
                                refrenceUniqueName, field, uniqueSet);
                        if (uniqueIdx != 0) {
                            vu.setOnlyPut(true);
                        }
                        validationUniques.add(vu);
                        uniqueIdx++;
                    }
                } else {
                    // A unique field without names still gets a check, but with no name and no
                    // backing set, so cacheRelation() skips it.
                    validationUniques.add(new ValidationUnique(field.getUniqueType(), null, field, null));
                }
            }

            if (StringUtils.isNotEmpty(field.getRelationTo())) {
                // The relation must already be present in the model, which means the segment that
                // publishes it has to be validated first; otherwise initialization fails with an
                // error.
                HashSet relation = validationRelationModel.getRelation(field.getRelationTo());
                if (relation == null) {
                    String message = String.format("Validasi relasi untuk %1$s tidak ditemukan",
                            field.getRelationTo());
                    logger.error(message);
                    throw new SlikException(message);
                }
                ValidationRelation vr = new ValidationRelation(field.getRelationTo(), field, relation);
                validationRelations.add(vr);
            }
        }

        rowValidator = RowValidatorDefault.builder().keysColumn(keysColumn).submissionFormat(submissionFormat)
                .validationRelations(validationRelations).referenceService(referenceService).build();
        rowValidator.initilized();
    }

    /**
     * Validates the files one after another until the model requests a stop. fileIndex is 1-based,
     * so for three files the third gets isLastFile true. Cleanup of the row validator and of the
     * post validations runs even when the loop was stopped early.
     */
    public void startValidation(int reportFormGroupCode) {
        this.reportFormGroupCode = reportFormGroupCode;
        int fileIndex = 0;
        for (ProgressSegmentFile fileData : progressSegmentFiles) {
            if (progressModel.isRequestStop()) break;
            fileIndex++;
            progressSegmentFile = fileData;
            validateSinggleFile(fileIndex, fileIndex == progressSegmentFiles.size());
        }

        rowValidator.cleanUp();

        for (SegmentValidation postSegmentValidation : postSegmentValidations) {
            postSegmentValidation.cleanUp();
        }
    }

    /**
     * Handles one file end to end: it resets the per-file counters and error file, opens the
     * readers, runs the counting pass, the footer pre-check, the header check and the row loop,
     * and then publishes totals and relations. Any exception is wrapped in
     * ValidationErrorException. The finally block closes the error file and the readers even on
     * the early return taken for a missing file.
     */
    private void validateSinggleFile(int fileIndex, boolean isLastFile) {
        try {
            initErrorFile();

            String openReaderErrorMessage = openReader();

            if (!StringUtils.isEmpty(openReaderErrorMessage)) {
                // A missing file stops the whole submission; the return inside try still runs the
                // finally block, but skips the post validation below.
                progressModel.setRequestStop(true, false);
                if (progressModel.getSubmissionData().isRunInJavaFx()) {
                    AlertUtil.showAlertSafe(Alert.AlertType.ERROR, "Kesalahan", "Kesalahan", openReaderErrorMessage);
                }
                return;
            }
            
		// Only files whose name ends in .txt are read; for any other file the row steps are
		// skipped, and only the totals and the closing steps below run.
		if (progressSegmentFile.getFileIntegrity().getFileName().endsWith(".txt")) {

			Tupple3<String, String, CrLfType> rowTupples = null;
			int totalDummy = 0;
			int dummy = 0;
			// first pass: count the rows and collect office details
			while ((rowTupples = bufferedDummy.readLineWithStartPosition()) != null) {
                totalDummy++;
                // dummy takes the index before the increment, so the header is index 0 and the
                // loop ends with sumRow equal to the line count; a 5-line file leaves sumRow at 5.
                dummy = sumRow++;
                ValidationResult res = new ValidationResult(fileIndex, dummy, rowTupples);
			           // Office codes are collected from non-header rows that have the full detail
			           // column count, which leaves out the H01 header and the 2-column footers.
			           if ((dummy > 0) && (res.rowSplited.length == columnAmount)) {
            	   saveRincianKantor(res);
               }
            }
			// The format keeps the total line count, header included; sumRow() and the 0008 and
			// 0901/1401 rules read it back through getTotalRow().
			submissionFormat.setTotalRow(sumRow);
			int preValidation = 0;
			// The last-line check runs only for formats without a maximum row count; when it
			// fails, preValidation blocks every per-row check below.
			if(submissionFormat.getMaxRow() == null) {
				String fotter = rlfr.readLine();
				Tupple3<String, String, CrLfType> tuppleFotter = new Tupple3<>(null, fotter, null);
                ValidationResult preFotter = new ValidationResult(fileIndex, (sumRow), tuppleFotter);
				validatePreFooter(preFotter, fotter);
				if (preFotter.isError()) {
					progressSegmentFile.writeErrorSort(preFotter);
					preValidation = 1;
				}
			}
			
			// reset shared SubmissionFormat state before validating this file
			SubmissionFormat.officeCodeErrorChecker.clear();
			SubmissionFormat.checkUniqueCustom.clear();
			SubmissionFormat.tempOtherValueList.clear();

			// Reads the header through the main reader; it takes line number 0 and leaves
			// rowCounter at 1, so detail rows start at 1.
			ValidationResult preValidationBrachFile = new ValidationResult(fileIndex, (rowCounter++),
					bufferedReader.readLineWithStartPosition());
			
			validatePreHeader(preValidationBrachFile);
            int formatDataRow;
            
            
            int formatHeadRow = 0;
            
            
			// getMinRow or getMaxRow may fail, for example when unboxing a null; the limit then
			// falls back to 0, which turns off the max-row check below.
			try {
			formatDataRow = submissionFormat.getMinRow();
			} catch (Exception e) {
				
				formatDataRow = 0;
			}
			
			
			try {
			formatHeadRow = submissionFormat.getMaxRow();
			
			} catch (Exception e) {
				formatHeadRow = 0;
			}
			
			
			int preValidationHeader = 0;
            // A failing header is written at once, and preValidationHeader then skips all row
            // checks; rows are still read so that byte progress and the totals stay right.
            if (preValidationBrachFile.isError()) {
                progressSegmentFile.writeErrorSort(preValidationBrachFile);
                preValidationHeader = 1;
            }

            Tupple3<String, String, CrLfType> rowTupple = null;

            if (executor == null) {
                boolean isDetail = false;
                int f01Count = 0;
                int f02Count = 0;
                int detail = 0;
                int loopcount = 0;
                // Sequential path: each line is validated on the reading thread, in order, and its
                // errors are appended right away.
                while ((rowTupple = bufferedReader.readLineWithStartPosition()) != null) {
                    String row = rowTupple.getB();
                    loopcount++;
                    int lineNumber = rowCounter++;

                   
                    ValidationResult validationResult = new ValidationResult(fileIndex, lineNumber, rowTupple);
                    
                    
                    cachePosition(validationResult);
                    // Counts the row text plus the exact length of its line terminator, so the
                    // progress matches the bytes on disk.
                    addProcessedBytes += row.length() + CrLfType.getLength(rowTupple.getC());
                    if (lineNumber % updateEveryRowNumber == 0) {
                        updateProgressProcessedBytes(false);
                    }

                    // rowSplited[0] is read without a guard here, unlike rpt and kanCab below,
                    // which fall back to an empty string when the column is missing.
                    if (validationResult.rowSplited[0].startsWith("D")) {
                        isDetail = true;
                        detail++;
                    }

                    String formatCode = submissionFormat.getCode();
                    
                    String rpt = "";
                    String kanCab = "";

                    try {
                        rpt = validationResult.rowSplited[0];
                    } catch (Exception e) {
                        rpt = "";
                    }

                    try {
                        kanCab = validationResult.rowSplited[1];
                    } catch (Exception e) {
                        kanCab = "";
                    }
                    
                    
                    if (preValidationHeader == 0 && preValidation == 0) {

                        preValidateRow(validationResult);
                        // Footer rows and rows with an empty first column are left out of the
                        // field-level checks; the structural checks in preValidateRow still apply
                        // to them.
                        if (!(validationResult.rowSplited[0].startsWith("F"))
                                && !(validationResult.rowSplited[0].length() == 0)) {
                            rowValidator.validateRow(submissionData, validationResult);
                        }
                                if (validationResult.rowSplited[0].startsWith("F01")) {
                                	formatDataRow += 1;
                                	f01Count++;
                                }
                                
                                if (validationResult.rowSplited[0].startsWith("F02")) {
                                	formatDataRow += 1;
                                	f02Count++;
                                }
                        // The check runs on every row, so once a second F01 has been seen, that
                        // row and each row after it gets E60_30. The same holds for F02 below.
                        if (f01Count > 1) {
        						 validationResult.errors.add(new ValidationError(
        								 null, ValidationErrorCode.E60_30__F01_MANDATORY_MUST_ONCE));
        					}
                        if (f02Count > 1) {
       						 validationResult.errors.add(new ValidationError(
       								 null, ValidationErrorCode.E05_31_F02_MANDATORY_MUST_ONCE));
       					}
						// Compares the running count of D rows with the maximum; with a maximum of
						// 3, the fourth D row and each row after it are flagged.
						if (formatHeadRow > 0) {
							if (detail > formatHeadRow) {
								validationResult.errors.add(new ValidationError(null,
										ValidationErrorCode.E60_44_FILE_ROWCOUNT, detail, submissionFormat.getMaxRow()));
							}
						}
						// formatDataRow starts at the minimum row count and grows by one for each
						// footer. With minimum 0, a file holding only F01 then F02 matches
						// loopcount at 1 and 2 and stays clean; with minimum 2, the first F01
						// gives 3 against 1 and is flagged. Once any D row appears, detail is no
						// longer 0 and the rule stops firing.
						if (loopcount != formatDataRow && detail == 0) {
							validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_22_MIN_ROWCOUNT,
									submissionFormat.getMinRow()));
						}

                        if (validationResult.rowSplited[0].length() != 0) {
                            if (!validationResult.rowSplited[0].contains("F")) {
                                // A first column equal to the literal LTBPRK is rejected as a
                                // detail flag, and validation of that row stops.
                                switch (validationResult.rowSplited[0]) {
                                case "LTBPRK":
                                validationResult.errors.add(new ValidationError(
										null, ValidationErrorCode.E11_06_EQUAL, "FLAG DETAIL", "F01 , F02 atau D01"));
								validationResult.stopValidation = true;
                                default:
                                    break;
                                }
                            }
                            // Footer rows go to their own checks: F01 to validatePostFooter, F02
                            // to validatePostFooter2, and any other F code is an E05_17 error that
                            // stops the row.
                            if (rpt.startsWith("F")) {
                                if (rpt.equals("F01")) {
                                    countF01++;
                                    validatePostFooter(validationResult, lineNumber, kanCab);
                                } else if (rpt.equals("F02")) {
                                    countF02++;
                                    validatePostFooter2(validationResult, lineNumber, kanCab);
                                } else {
                                    validationResult.errors.add(new ValidationError(
                                            null, ValidationErrorCode.E05_17_FLAG_F01_F02, rpt));
                                    validationResult.stopValidation = true;
                                }

                                // Sitting inside the F branch, with countF01 already raised for an
                                // F01 row, this can fire only when the last line is F02 or another
                                // F code and no F01 came earlier in the file.
                                if (formatCode.equals("E0201") || formatCode.equals("E0202")) {                                	
                                	// totalDummy equals rowCounter only on the file's last line:
                                	// in a 5-line file, line 4 raises rowCounter to 5. countF01 is
                                	// reset for each file, so it covers only this file.
                                	if (totalDummy == rowCounter && submissionFormat.getF01() && countF01 == 0) {
                                        validationResult.errors.add(new ValidationError(
                                                null, ValidationErrorCode.E05_15_F01_EXISTS, rpt));

                                    }
                                }
                            }


                        }
                    }
                    // Row errors on this path are appended with writeError, while header,
                    // pre-footer and threaded results use writeErrorSort.
                    if (validationResult.isError()) {
                        progressSegmentFile.writeError(validationResult);

                    }
                    if (progressModel.isRequestStop()) {
                        break;
                    }
                }
            } else {
                // Executor path: structural checks stay on the reading thread, and field
                // validation is handed to the pool, so errors are written as tasks finish, through
                // writeErrorSort.
                while ((rowTupple = bufferedReader.readLineWithStartPosition()) != null) {
                    String row = rowTupple.getB();

                    int lineNumber = rowCounter++;
                    ValidationResult validationResult = new ValidationResult(fileIndex, lineNumber, rowTupple);
                    cachePosition(validationResult);

                    // This path counts a fixed one byte per line terminator and pushes progress
                    // every 10000 lines, whatever updateEveryRowNumber holds.
                    addProcessedBytes += row.length() + 1;
                    if (lineNumber % 10000 == 0) {
                        updateProgressProcessedBytes(false);
                    }

                    if (preValidationHeader == 0) {
                        // Line numbers up to sumRow - 1 are treated as normal rows; anything after
                        // that goes to the two-argument footer check.
                        if (lineNumber <= (sumRow - 1)) {
                            if (validationResult.rowSplited[0].equals("F01") 
                            		|| validationResult.rowSplited[0].equals("F02")) {
                                // jangan di validsi, jika isi F01
                            	//jangan di validasi jika isi F02
                            } else {
                                preValidateRow(validationResult);
                            }

                            if (validationResult.stopValidation) {
                                progressSegmentFile.writeError(validationResult);
                            } else {

                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // A failure inside a task cannot reach the caller, so
                                            // it is recorded on the model as a SlikException
                                            // carrying the format code, file name, line number and
                                            // raw row.
                                            rowValidator.validateRow(submissionData, validationResult);
                                        } catch (Throwable th) {
                                            progressModel.setSlikException(new SlikException(String.format(
                                                    "Error saat validasi formatCode %1$s file %2$s lineNumber %3$s data %4$s",
                                                    submissionFormat.getCode(),
                                                    progressSegmentFile.getFileIntegrity().getFile().getName(),
                                                    validationResult.lineNumber, validationResult.row), th));
                                        }
                                        if (validationResult.isError()) {
                                            try {
                                                progressSegmentFile.writeErrorSort(validationResult);
                                            } catch (IOException ioe) {
                                                logger.error("", ioe);
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            validatePostFooter(validationResult, lineNumber);
                            if (validationResult.isError()) {
                                try {
                                    progressSegmentFile.writeErrorSort(validationResult);
                                } catch (IOException ioe) {
                                    logger.error("", ioe);
                                }
                            }
                        }
                    }
                    if (progressModel.isRequestStop()) {
                        break;
                    }
                }
                // Blocks until the pool drains, so that totals and relations below see every
                // task's result; a positive return is logged as unfinished work.
                if (TaskExecutorUtil.waitAllTaskFinish(executor) > 0) {
                    progressModel.writeProcessLog("Ada proses yang belum selesai", false);
                }

            }

            // rowCounter includes the header, so a 5-line file records 4 rows.
            int totalRow = rowCounter - 1;
            progressSegmentFile.setTotalRow(totalRow);
		}

            int total = rowCounter - 1;
            progressSegmentFile.synchTotalError();
            progressSegmentFile.setTotal(total);

            progressModel.recalcTotalErrorString();

            // Publishes this file's unique values so that later segments' relation checks can use
            // them.
            cacheRelation();

            // A final flush with finish set sends any bytes left over since the last periodic
            // update.
            updateProgressProcessedBytes(true);
            progressModel.writeProcessLogFile(progressSegment.getSubmissionFormat().getCode(), progressSegmentFile);
        } catch (Exception e) {
            logger.error("", e);
            throw new ValidationErrorException("Kesalahan saat validasi : " + e.getMessage(), e);
        } finally {
            progressSegmentFile.closeErrorFile();
            closeInputStream();
        }

        // With P-type validations, the post validations run once, after the last file, against
        // that file's ProgressSegmentFile; without them, each file gets its error header and
        // footer written here.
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
     * Save cache of row position
     *
     * @param validationResult
     */
    private void cachePosition(ValidationResult validationResult) {
        if (cacheRowPosition) {
            progressSegmentFile.cachePosition(validationResult);
        }
    }

    /**
     * Save stored relation
     */
    private void cacheRelation() {
        for (ValidationUnique vu : validationUniques) {
            if (StringUtils.isNotEmpty(vu.getUniqueName())) {
                HashSet setValues = vu.getValues();
                if (vu.getUniqueType() == UniqueType.D) {
                    setValues.addAll(vu.getTmpValues());
                }

                validationRelationModel.put(vu.getUniqueName(), setValues);
            }
        }
    }

    /**
     * The byte count is copied into tmp before the field is reset to zero, because under JavaFX
     * the update runs later on the FX thread and would otherwise read the reset value.
     */
    private void updateProgressProcessedBytes(boolean finish) {
        Long tmp = new Long(addProcessedBytes);
        progressSegmentFile.synchTotalError();
        progressModel.recalcTotalErrorString();
        if (progressModel.getSubmissionData().isRunInJavaFx()) {
            Platform.runLater(new Runnable() {
                @Override
                public void run() {
                    progressSegmentFile.addProcessedSize(tmp, finish, isPostValidation);
                }
            });
        } else {
            progressSegmentFile.addProcessedSize(tmp, finish, isPostValidation);
        }
        addProcessedBytes = 0;
    }

    /**
     * Names the error file after the data file, with .err under JavaFX and .valerr otherwise,
     * creates its directory, resets the per-file counters, and opens the file with the reserved
     * header written first.
     */
    private void initErrorFile() throws IOException {
        addProcessedBytes = 0;
        errorFileNamePath = progressModel.getValidationErrorDir().getAbsolutePath() + "/" +
                progressSegmentFile.getFileIntegrity().getFile().getName() +
                (progressModel.getSubmissionData().isRunInJavaFx() ? ".err" : ".valerr");

        File errorFile = new File(errorFileNamePath);
        progressSegmentFile.setErrorFile(errorFile);
        errorFile.getParentFile().mkdirs();

        // The row counter, sumRow, countF01 and byte count restart for each file.
        rowCounter = 0;
        sumRow = 0;
        countF01 = 0;
        progressSegmentFile.openErrorFile(false);
        progressSegmentFile.writeReserveErrorHeader();
    }

    /**
     * Validation row header pada setiap file
     *
     * @param preValidationBrachFile
     * @throws IOException
     */
    private void validatePreHeader(ValidationResult preValidationBrachFile) throws IOException {
        String[] values = preValidationBrachFile.rowSplited;
        // A header without CRLF is accepted only when the file is a single line.
        if (CrLfType.crLf != preValidationBrachFile.crLfType && sumRow > 1) {
        	preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
        }
        if (values.length != 8) {
        	preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E03_01_COL_NUMBER, 8));
        	preValidationBrachFile.stopValidation = true;
            return;
        } else {
            String firstRowCode = "H01";
            if (!firstRowCode.equals(values[0])) {
            	preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E03_02_FLAG_H));
            }
        }

        String fileNameWithoutExtension = stripExtension(progressSegmentFile.getFileIntegrity().getFile().getName());
        // The file name needs at least seven '-'-separated parts. Part 0 is compared with column
        // 4, part 4 is reformatted into the period, part 5 is compared with column 2, and part 6
        // is appended to a fixed prefix for column 1. Fewer parts throw, and the outer catch turns
        // that into a ValidationErrorException.
        String[] splitedFileName = fileNameWithoutExtension.split("[-]");

        String sectorCode = "010" + "2" + splitedFileName[6];

        // Inserts dashes after the 4th and 6th characters of part 4, so 12345678 becomes
        // 1234-56-78; part 4 must be at least 8 characters long.
        String periodCode = splitedFileName[4].subSequence(0, 4) + "-" + splitedFileName[4].subSequence(4, 6) + "-"
                + splitedFileName[4].subSequence(6, 8);

        if (!sectorCode.equals(values[1])) {
        	preValidationBrachFile.errors
                    .add(new ValidationError(null, ValidationErrorCode.E02_02_SECTOR_CODE, values[1], sectorCode));
        }
        if (!splitedFileName[5].equals(values[2])) {
        	preValidationBrachFile.errors
                    .add(new ValidationError(null, ValidationErrorCode.E02_01_ENTITY_CODE));
        }

        if (!periodCode.equals(values[3])) {
                preValidationBrachFile.errors
                    .add(new ValidationError(null, ValidationErrorCode.E03_09_PERIOD_CODE, values[3], periodCode));
        }
        if (!splitedFileName[0].equals(values[4])) {
                preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E03_10_REPORT_CODE, values[4], splitedFileName[0]));
        }
        if (!progressSegment.getSubmissionFormat().getCode().equals(values[5])) {
        	preValidationBrachFile.errors
                    .add(new ValidationError(null, ValidationErrorCode.E03_05_FORMCODE, values[5],
                            progressSegment.getSubmissionFormat().getCode()));
        }
 
        // Groups 1 to 4 require column 7 to be 0, 1, 2 or 3 respectively; any other group code
        // skips this check.
        switch (this.reportFormGroupCode) {
            case 1:
                if (!values[6].equals("0")) {
                	preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E03_20_REPORT_FORM_GROUP, "0"));
                }
                break;
            case 2:
            	if (!values[6].equals("1")) {
                	preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E03_20_REPORT_FORM_GROUP, "1"));
            	} 
                break;
            case 3:
                if (!values[6].equals("2")) {
                	preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E03_20_REPORT_FORM_GROUP, "2"));
                }
                break;
            case 4:
                if (!values[6].equals("3")) {
                	preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E03_20_REPORT_FORM_GROUP, "3"));
                }
                break;
        }

        // Group 3 requires a letter number. Each one is added to the shared noSurat list and must
        // equal the list's first entry, so every header checked against that list has to carry the
        // same number. It must also match the ownership-proof pattern and be at most 25
        // characters. Other groups must leave the column empty.
        if (this.reportFormGroupCode == 3) {
            if (!values[7].equals("") && !values[7].isEmpty()) {
           	 noSurat.add(values[7]);
                if (!values[7].equals(noSurat.get(0))) {
                	preValidationBrachFile.errors.add(new ValidationError(null,
                            ValidationErrorCode.E03_16_NO_SURAT_EQUAL, values[7], noSurat.get(0)));
            	}
                if (!values[7].matches(SimpleValidation.patternProofOwnership.getPattern())) {
                	preValidationBrachFile.errors.add(new ValidationError(null,
                            ValidationErrorCode.E03_18_NO_SURAT_PATTERN));
            	}
                final int maxNoSuratLength = 25;
                if (values[7].length() > maxNoSuratLength) {
               	 preValidationBrachFile.errors.add(new ValidationError(null,
                            ValidationErrorCode.E03_21_NO_SURAT_LENGTH, maxNoSuratLength));
                }
            } else {
               preValidationBrachFile.errors.add(new ValidationError(null,
                        ValidationErrorCode.E03_15_NO_SURAT));
            }               
        } else {
            if (values[7].length() > 0) {
          	  preValidationBrachFile.errors.add(new ValidationError(null,
                         ValidationErrorCode.E03_17_NO_SURAT_EMPTY));
            }
        }
        
        sumRow(preValidationBrachFile);
        }

    
    /**
     * Melakukan pengecekan jumlah row yang masuk ke form min dan form max
     * @param result
     */
private void sumRow(ValidationResult result) {
    // Row-count rules for the header. With a maximum set, sumRow is lowered for footers and
    // compared with the maximum, and the field keeps the lowered value for the later footer and
    // CRLF checks. Without a maximum, the line count is compared with minimum-based limits, some
    // of which scale with the number of collected offices.
    if (this.submissionFormat.getMaxRow() != null) {
        minRow = this.submissionFormat.getMinRow();
        String[] periodCode = result.rowSplited[3].split("[-]");
        if (this.submissionFormat.getF01()) {
            // Trace for 6 lines (header, 3 details, F01, F02) with F01 and F02 both required: 6 -
            // 1 - 1 = 4, and since F01 is set, 4 is compared with the maximum. With F01 not
            // required but F02 required, the result is 6 - 1, then minus 1 again further down,
            // which is also 4.
            sumRow = sumRow - 1;
        }
        if (this.submissionFormat.getF02()) {
            sumRow = sumRow - 1;
        }
	minRow = minRow + 1;
        if (sumRow != (minRow) && this.submissionFormat.getMaxRow() == null) {
            result.errors.add(new ValidationError(null, ValidationErrorCode.E03_21_FILE_ROWCOUNT, sumRow, minRow));
        }
        if (!this.submissionFormat.getF01()) {
            sumRow = sumRow - 1;
        }
        if (this.submissionFormat.getMaxRow() != null) {
            int maxRows = this.submissionFormat.getMaxRow();
            if (sumRow != maxRows) {
            	result.errors.add(new ValidationError(null, ValidationErrorCode.E03_21_FILE_ROWCOUNT,
                    sumRow, this.submissionFormat.getMaxRow()));
            }
        }
        
                    // For format 0008 the second period part decides whether data is required: a
                    // multiple of 3, such as 06, demands detail rows, and any other value forbids
                    // them. A non-numeric part throws, which the caller turns into a validation
                    // exception.
                    if (this.submissionFormat.getCode().equals("0008") && periodCode.length == 3) {
                            if (Integer.valueOf(Integer.parseInt(periodCode[1])) % 3 == 0) {
                                    if (this.submissionFormat.getTotalRow() > 1) {
                                            // This local shadows the field and holds the total
                                            // lines minus the header, so 5 lines give 4, which
                                            // must equal either the minimum or the maximum row
                                            // count.
                                            int sumRow = this.submissionFormat.getTotalRow() - 1;
                                            if (sumRow != this.submissionFormat.getMinRow()
                                                            && sumRow != this.submissionFormat.getMaxRow()) {
                                                    result.errors.add(new ValidationError(null,
                                                                    ValidationErrorCode.E03_21_FILE_ROWCOUNT, result.rowSplited[5],
                                                                    (this.submissionFormat.getMinRow() + 1)));
                                            }
                                    } else {
                                            result.errors.add(new ValidationError(null,
                                                            ValidationErrorCode.E03_24_HEADER_WITH_DATA,
                                                            ("karena merupakan laporan triwulanan")));
                                    }
                            } else {
                                    if (this.submissionFormat.getTotalRow() > 1) {
                                            result.errors.add(new ValidationError(null,
                                                            ValidationErrorCode.E03_23_HEADER_NO_DATA,
                                                            "karena bukan merupakan laporan triwulanan"));
                                    }
                            }
                    }
            		} else {
			String[] rowHeadFileNames = result.rowSplited;
			// Without a maximum, sumRow is still the full line count, header and footers included,
			// so minimum 3 means at least 4 lines.
			if (sumRow < (submissionFormat.getMinRow() + 1) && submissionFormat.getMinRow() > 0 && sumRow > 1) {
			    result.errors.add(new ValidationError(null, 
			            ValidationErrorCode.E03_22_MIN_ROWCOUNT, submissionFormat.getMinRow()));
			}
			if (sumRow < 1 && submissionFormat.getMinRow() == 0) {
			    result.errors.add(new ValidationError(null, ValidationErrorCode.E03_21_FILE_ROWCOUNT, sumRow, submissionFormat.getMinRow() + 1));
			}
			
			if (!submissionFormat.getCode().equals("0900") && !submissionFormat.getCode().equals("1000") && !submissionFormat.getCode().equals("1400")) {
			    if (!submissionFormat.getCode().equals("0100") && !submissionFormat.getCode().equals("0101") && !submissionFormat.getCode().equals("0200")) {
			    			if (sumRow < (submissionFormat.getMinRow() + 1) && submissionFormat.getMinRow() > 0) {
			    			    result.errors.add(new ValidationError(null, 
			    			            ValidationErrorCode.E03_22_MIN_ROWCOUNT, submissionFormat.getMinRow()));
			    			}
			    } else {
			        // For 0100, 0101 and 0200 the minimum scales with the offices plus one: with 2
			        // offices and minimum 3, listRow is 9, so at least 10 lines are needed. The
			        // list is filled only by the first pass over a 0004 file, so its size reflects
			        // whatever 0004 data has been read into the shared list so far.
			        Integer listRow = Integer.valueOf(SubmissionFormat.listRincianKantor.size() +1) * submissionFormat.getMinRow();
			        if (sumRow < (listRow + 1)) {
			            result.errors.add(new ValidationError(null, ValidationErrorCode.E03_22_MIN_ROWCOUNT, listRow));
			        }
			    }
			} else {
			    // For 0900, 1000 and 1400 the scaling uses only the office count: with 2 offices
			    // and minimum 3, listRow is 6, so at least 7 lines are needed.
			    Integer listRow = Integer.valueOf(SubmissionFormat.listRincianKantor.size()) * submissionFormat.getMinRow();
			    if (sumRow < (listRow + 1)) {
			        result.errors.add(new ValidationError(null, ValidationErrorCode.E03_22_MIN_ROWCOUNT, listRow));
			    }
			}

            // For 0901 and 1401 the shared tempOtherCondition flag decides: true demands rows
            // beyond the header, false forbids them, and null skips the rule. segmentName is the
            // first two characters of the code, 09 or 14, used in the message.
            if (this.submissionFormat.getCode().equals("0901")
                    || this.submissionFormat.getCode().equals("1401")) {
                String otherMessage = "";
                String segmentName = this.submissionFormat.getCode().substring(0, 2);
                if (SubmissionFormat.tempOtherCondition != null) {
                    if (SubmissionFormat.tempOtherCondition) {
                        if (this.submissionFormat.getTotalRow() <= 1) {
                            otherMessage = "karena nilai pos Lainnya pada form " + segmentName + " >= 25% dari total kolom Jumlah pada form " + segmentName;
                            result.errors.add(new ValidationError(null, ValidationErrorCode.E03_24_HEADER_WITH_DATA, otherMessage));
                        }
                    }
                    if (!SubmissionFormat.tempOtherCondition) {
                        if (this.submissionFormat.getTotalRow() > 1) {
                            otherMessage = "karena nilai pos Lainnya pada form " + segmentName + " <= 25% dari total kolom Jumlah pada form " + segmentName;
                            result.errors.add(new ValidationError(null, ValidationErrorCode.E03_23_HEADER_NO_DATA, otherMessage));
                        }
                    }
                }
            }
		}
        
}
    private Boolean rincianLainnya(ValidationResult result) {
        return false;
    }

    /**
     * Reached only for formats without a maximum row count; an empty last line from the reversed
     * reader raises E05_09_MORE_ENTER and stops validation, while a null line, as for an empty
     * file, passes.
     */
    private void validatePreFooter(ValidationResult preFooter, String row) {

		if (row != null && row.isEmpty()) {
			preFooter.errors.add(new ValidationError(null, ValidationErrorCode.E05_09_MORE_ENTER));

			preFooter.stopValidation = true;
		}
	}

    /**
     * Melakukan validasi pada row footer terakhir (F01 / F02), harus tepat pada
     * setiap file break
     *
     * @param preValidationBrachFile
     * @param rowNumberWithoutFotter 
     * @throws IOException
     */
    private void validatePostFooter(ValidationResult preValidationBrachFile, Integer rowNumberWithoutFotter) throws IOException {
        String[] values = preValidationBrachFile.rowSplited;

        if (rowNumberWithoutFotter.equals(sumRow - 2)) {
        	if (!"F01".equals(values[0])) {
	            preValidationBrachFile.errors
	                    .add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
	        }

            if (values[1].length() > 2000) {
                preValidationBrachFile.errors
                        .add(new ValidationError(null, ValidationErrorCode.E05_09_MAX_LENGTH2));
            }

        	if (CrLfType.crLf != preValidationBrachFile.crLfType) {
        		preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
        	}

        	if (submissionFormat.getF01()) {
				if((submissionFormat.getCode().equals("E0201") || submissionFormat.getCode().equals("E202")) && values[1].isEmpty()) {
					preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E05_05_MANDATORY));
				}
			} else {
				if (!values[1].isEmpty()) {
					preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E05_04_MUST_EMPTY));
				}
			}
        }
        
        // The last line has no CRLF requirement, because a file may end without a trailing line
        // break.
        if (rowNumberWithoutFotter.equals(sumRow - 1)) {
        	if (values[1].length() > 2000) {
                preValidationBrachFile.errors
                        .add(new ValidationError(null, ValidationErrorCode.E05_09_MAX_LENGTH2));
            }
        	
        	if (!"F02".equals(values[0])) {
        		preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E05_01_FLAG_F02));
			}
			if (submissionFormat.getF02()) {
				if (values[1].isEmpty()) {
					preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E05_05_MANDATORY));
				}
			} else {
				if (!values[1].isEmpty()) {
					preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E05_04_MUST_EMPTY));
				}
			}
        }

        
       
    }

    /**
     * Compares a given detail-row total with the total stored on the segment file and reports
     * E03_25 on a mismatch; a header whose column 5 is 0008, or a null total, is exempt.
     */
    private void validatePostHeader(ValidationResult preValidationBrachFile, Integer totalDetailRow, boolean isLastFile)
            throws IOException {
        String[] values = preValidationBrachFile.rowSplited;
        if (totalDetailRow != null) {
            Integer segmentTotalRow = progressSegmentFile.getTotalRow();
            if (!totalDetailRow.equals(segmentTotalRow) && !("0008".equals(values[5]))) {
                preValidationBrachFile.errors.add(new ValidationError(null,
                        ValidationErrorCode.E03_25_FILE_ROWCOUNT, segmentTotalRow, totalDetailRow));
            }
        }
    }

    /**
     * Opens the two forward readers and the reversed reader on the same file and returns null on
     * success, or a message when the file does not exist. InputStreamReader without a charset uses
     * the platform default encoding.
     */
    private String openReader() throws IOException {
        if (!progressSegmentFile.getFileIntegrity().getFile().exists()) {
            return "File " + progressSegmentFile.getFileIntegrity().getFile().getName() + " tidak ditemukan!";
        }

        inputStream = new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
        inputStreamDummy = new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
        bufferedReader = new CustomBufferedReader(new InputStreamReader(inputStream));
        bufferedDummy = new CustomBufferedReader(new InputStreamReader(inputStreamDummy));
        
        rlfr = new ReversedLinesFileReader(progressSegmentFile.getFileIntegrity().getFile());

        return null;
    }

    /**
     * closeQuietly ignores nulls and swallows IOException, so this is safe to call from finally
     * even when openReader returned before opening anything.
     */
    private void closeInputStream() {
        IOUtils.closeQuietly(bufferedReader);
        IOUtils.closeQuietly(inputStream);
        IOUtils.closeQuietly(bufferedDummy);
        IOUtils.closeQuietly(inputStreamDummy);
        IOUtils.closeQuietly(rlfr);
    }

    /**
     * Melakukan validasi pada kolom format, format detai, format F01
     *
     * @param preValidationBrachFile
     */
    private void preValidateRow(ValidationResult preValidationBrachFile){
    	String values = preValidationBrachFile.rowSplited[0];
        if (preValidationBrachFile.rowSplited.length != columnAmount) {
            if (values.startsWith("F")) {
            	if (preValidationBrachFile.rowSplited.length != 2 && values.contains("F")){
            		if (submissionFormat.getF01() || submissionFormat.getF02()) {
                        preValidationBrachFile.errors.add(new ValidationError(null,
                                ValidationErrorCode.E05_06_FOOTER_COLUMN_AMOUNT));
                        preValidationBrachFile.stopValidation = true;
            		}
            	}
            } else {
            	preValidationBrachFile.errors
                        .add(new ValidationError(null, ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT,
                        		preValidationBrachFile.rowSplited.length, columnAmount));
            	preValidationBrachFile.stopValidation = true;
            }
        } else {

        	// Every full-width row except the last line, sumRow - 1, must end in CRLF.
        	if (CrLfType.crLf != preValidationBrachFile.crLfType && preValidationBrachFile.lineNumber != (sumRow - 1)) {
        		preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
        	}

			// Caches each field's validation result within this row, so that a field shared by
			// several unique checks, or by combined checks, is validated once.
			Map<Integer, Boolean> cacheValidateField = new HashMap<>();

			for (ValidationUnique vu : validationUniques) {
				Integer fieldNumber = vu.getSubmissionField().getNumber();
				Boolean validateResult = cacheValidateField.get(fieldNumber);
	            if (validateResult == null) {
	                validateResult = rowValidator.validateField(vu.getSubmissionField(), preValidationBrachFile);
	                cacheValidateField.put(fieldNumber, validateResult);
	            }

	            // Only a value that passed field validation is recorded as seen; invalid values
	            // are neither registered nor reported as duplicates. onlyPut checks still record
	            // the value but never add an error.
	            if (validateResult && !vu.cekUniqueAndPut(preValidationBrachFile.rowSplited) && !vu.isOnlyPut()) {
	                preValidationBrachFile.errors
	                        .add(new ValidationError(vu.getSubmissionField(), ValidationErrorCode.E14_00_UNIQUE));
	            }
	        }

	        if (validationCombineUniques != null) {
	            for (ValidationCombineUnique vcu : validationCombineUniques) {
	                // A combination is checked for uniqueness only when every one of its columns
	                // validates; a failing combination adds E14_01 naming the combination.
	                if (rowValidator.validateFields(cacheValidateField, vcu.getCombineField().getColumns(),
	                        preValidationBrachFile)) {
	                    if (!vcu.cekUniqueAndPut(preValidationBrachFile.rowSplited)) {
	                        preValidationBrachFile.errors.add(new ValidationError(null,
	                                ValidationErrorCode.E14_01_UNIQUE_COMBINE, vcu.getCombineField().getName()));
	                    }
	                }
	            }
	        }
	    }

	}

	/**
	 * Collects office codes from format 0004 rows into the shared static list; duplicates are
	 * kept, and sumRow() scales several minimum row counts by the list's size.
	 */
	private void saveRincianKantor(ValidationResult result) {
        if (this.submissionFormat.getCode().equals("0004")) {
            SubmissionFormat.listRincianKantor.add(result.rowSplited[1]);
        }
    }

    /**
     * Reads savePos in the form cols&marks, for example 3|4&KC. The listed columns are parsed as
     * doubles, with 0.0 when a value is missing or not numeric. When the office code contains a
     * mark, the key gets -lineNumber appended, so that repeated offices do not overwrite each
     * other. Row 7 with code KC01, column 3 set to 12.5 and column 4 set to abc stores KC01-7
     * mapped to [12.5, 0.0].
     */
    private void saveMapPosValue(ValidationResult vr) {
        if (this.submissionFormat.getSavePos() != null) {
            String[] getPos = this.submissionFormat.getSavePos().split("[&]");
            String[] getPos1 = getPos[0].split("[|]");
            List<String> getPos2 = new ArrayList<>();
            String kantorCode = vr.rowSplited[1];
            String kantor = kantorCode;
            for (String g2 : getPos1) {
                Double d = 0.0;
                try {
                    d = Double.parseDouble(vr.rowSplited[Integer.parseInt(g2)]);
                } catch (Exception ex) {
                }
                getPos2.add(String.valueOf(d));
            }
            if (getPos.length == 2) {
                String[] ket = getPos[1].split("[|]");
                for (String k : ket) {
                    if (kantorCode.contains(k)) {
                        kantor = kantorCode + "-" + vr.lineNumber;
                    }
                }
            }
            SubmissionFormat.mapPosValue.put(kantor, getPos2);
        }
    }

    /**
     * Cuts at the last dot, so a.b.txt becomes a.b; a name with no dot is returned as is, and null
     * stays null.
     */
    private static String stripExtension(final String str) {
        if (str == null) return null;

        int pos = str.lastIndexOf(".");
        if (pos == -1) return str;

        return str.substring(0, pos);
    }

    /**
     * Subclass hook that turns a ConfigLocalDate setting into a date.
     */
    protected abstract LocalDate getConfig(ConfigLocalDate config);

    /**
     * Subclass hook that checks an entity type and code pair and returns any errors found.
     */
    protected abstract List<ValidationError> validateEntityTypeAndEntityCode(String entityType, String entityCode);

    /**
     * Subclass hook that checks a field value against reference data, adding errors to the given
     * list.
     */
    protected abstract void validateReference(SubmissionField field, String rowS, List<Integer> fieldNumbers, List<ValidationError> errors);

    /**
     * Validasi baris foter pertama (F01).
     *
     * @param preValidationBrachFile
     * @param fotterLine
     * @param value
     * @throws IOException
     */
    private void validatePostFooter(ValidationResult preValidationBrachFile, Integer fotterLine, String value) throws IOException {
        String[] values = preValidationBrachFile.rowSplited;
        if (preValidationBrachFile.rowSplited.length != 2) {
        	preValidationBrachFile.errors
            .add(new ValidationError(null, ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT,
            		preValidationBrachFile.rowSplited.length, 2));
        	preValidationBrachFile.stopValidation = true;
        }
        
        if (!"F01".equals(values[0])) {
            preValidationBrachFile.errors
                    .add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
        }

        if (values.length >= 2 && values[1].length() > 2000) {
            preValidationBrachFile.errors
                    .add(new ValidationError(null, ValidationErrorCode.E05_09_MAX_LENGTH2));
        }
        

        if (CrLfType.crLf != preValidationBrachFile.crLfType) {
            preValidationBrachFile.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
        }
        
      if (fotterLine.equals(sumRow - 1)){
	      }

    }
    
    /**
     * F02 check used by the sequential path; it applies only when the F02 row sits on the last
     * line, sumRow - 1, using sumRow as left by the header's row-count rules. An F02 elsewhere
     * gets no checks here.
     */
    private void validatePostFooter2(ValidationResult preValidationBrachFile, Integer fotterLine, String value) throws IOException {
        String[] values = preValidationBrachFile.rowSplited;
         if (fotterLine.equals(sumRow - 1)) {
        	 
        	 if (preValidationBrachFile.rowSplited.length != 2) {
             	preValidationBrachFile.errors
                 .add(new ValidationError(null, ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT,
                 		preValidationBrachFile.rowSplited.length, 2));
             	preValidationBrachFile.stopValidation = true;
             }
        	 
        	 if (!"F02".equals(values[0])) {
                 preValidationBrachFile.errors
                         .add(new ValidationError(null, ValidationErrorCode.E05_01_FLAG_F02));
             }
        	 
        	if (preValidationBrachFile.rowSplited.length >= 2) {
        	if (values[1].length() > 2000) {
                preValidationBrachFile.errors
                        .add(new ValidationError(null, ValidationErrorCode.E05_09_MAX_LENGTH2));
            }
        	}
         	
        }
    }

    /**
     * Path of the error file for the most recently started file.
     */
    public String getErrorFileNamePath() {
        return errorFileNamePath;
    }

    /**
     * Returns the line count of the last file, as adjusted by the header's row-count rules.
     */
    public int getSumRow() {
        return sumRow;
    }
}
