/*
 * Validates the data files of one reporting segment line by line and writes every row's errors to
 * a per-file error file while reporting progress in bytes. The constructor sorts the segment
 * validations and keeps the post ones, initialized() builds the unique, combined-unique and
 * relation checkers and the row validator, and startValidation() then runs each file in turn. For
 * each file a first pass over a second reader counts all physical lines into sumRow, and a
 * reversed reader fetches the last line. The main pass then checks the header, every detail and
 * footer row, and finally rechecks the header against the row counts. Readers, counters and the
 * current file are instance fields that initErrorFile and openReader set up again for each file,
 * so one handler validates one file at a time. Subclasses supply the abstract reference, entity
 * and config-date lookups.
 */
package id.go.dravetec.bprk.client.service.validation.VH_TATAKELOLABPR;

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
import id.go.dravetec.bprk.client.service.readdir.ReadDirectoryTataKelolaBPR;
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
import org.apache.commons.io.input.ReversedLinesFileReader;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base for one segment's validation. Its state is per segment and per file, and its
 * methods are driven from startValidation.
 */
public abstract class ValidationHandlerBaseTataKelolaBPR {

    /**
     * getClass() gives the runtime subclass, so log entries carry the concrete handler's name.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Shared run model: it holds the stop request, the JavaFX flag, the error directory, the error
     * totals and the process log that every file of the segment reports into.
     */
    private ProgressPreparationAndSending progressModel;
    /**
     * Passed to the row validator and to post validations for each row or segment check.
     */
    private ProgressPreparationAndSending.SubmissionData submissionData;
    private ProgressSegment progressSegment;
    /**
     * Format of this segment: its fields, row limits, F01/F02 rules and unique settings. The
     * handler also writes values into it (total row count, barischeck).
     */
    private SubmissionFormat submissionFormat;
    /**
     * When null, rows are validated on the reading thread. Otherwise each valid row is submitted
     * as a task and the handler waits for all tasks at the end of the file.
     */
    private ThreadPoolExecutor executor;

    /**
     * Named value sets shared across segments. Unique and relation checkers are seeded from it,
     * and cacheRelation writes this segment's unique values back into it after each file.
     */
    private ValidationRelationModel validationRelationModel;

    /**
     * Only the validations of type P from the format; they run once, after the last file of the
     * segment.
     */
    private List<SegmentValidation> postSegmentValidations;

    /**
     * Built in initialized(); checks single fields and whole D01 rows and is cleaned up after all
     * files.
     */
    private RowValidatorDefault rowValidator;

    /**
     * Files of this segment in validation order; the last entry is the one treated as lastFile.
     */
    private List<ProgressSegmentFile> progressSegmentFiles;
    private List<SubmissionField> fields;
    /**
     * Expected column count of a detail row, equal to the number of configured fields;
     * preValidateRow compares each row's split length with it.
     */
    private int columnAmount;

    /**
     * Stays null when the format has no combined-unique definitions; preValidateRow checks for
     * that before use.
     */
    private List<ValidationCombineUnique> validationCombineUniques;
    /**
     * Single-field unique checkers, one per field with no unique names or one per name otherwise.
     */
    private List<ValidationUnique> validationUniques;
    private List<ValidationRelation> validationRelations;
    /**
     * Numbers of the fields marked unique, handed to the row validator.
     */
    private Set<Integer> keysColumn;

    /**
     * Passed into the row validator builder in initialized(), so it has to be assigned before that
     * call for the validator to receive it.
     */
    protected ReferenceService referenceService;
    List<String> modalInti = SubmissionFormat.modalInti;
    private String KcbaStatus;

    /**
     * Every segment of the submission keyed by its format code, in code order; post validations
     * receive it to look at other segments.
     */
    private Map<String, ProgressSegment> progressSegmentMap;

    /**
     * True when at least one post validation exists. Then post validations run after the last
     * file; otherwise the error header and footer are written after every file.
     */
    private boolean isPostValidation = false;
    /**
     * Gates cachePosition; the constructor sets it to false.
     */
    private boolean cacheRowPosition = false;
    /**
     * Set on the last line when a mandatory F01 or F02 footer was never seen; validatePostHeader
     * then skips the A0110/A0120 minimum row error.
     */
    private boolean cacheRowMin = false;
    private boolean flagIndividuExist;
    private boolean flagKonsolidasiExist;

    /**
     * Bytes read since the last progress update. updateProgressProcessedBytes hands them on and
     * resets them to zero, and initErrorFile clears them for each new file.
     */
    private volatile long addProcessedBytes = 0;
    private ProgressSegmentFile progressSegmentFile;
    /**
     * Full path of the current file's error file, set in initErrorFile and exposed by
     * getErrorFileNamePath.
     */
    private String errorFileNamePath;
    /**
     * Number of physical lines counted in the pre-pass, header and footers included; the last line
     * therefore has index sumRow - 1.
     */
    private int sumRow;
    private String tmpHead;
    /**
     * Index of the next line in the main pass. The header takes index 0, so after the loop
     * rowCounter - 1 is the number of lines after the header.
     */
    private int rowCounter;
    private int rowCounterD01F01;
    /**
     * F01 rows seen so far in the file; a value above 1 triggers the once-only footer error.
     */
    private int rowCounterF01;
    /**
     * F02 rows seen so far in the file; a value above 1 triggers E05_31.
     */
    private int rowCounterF02;
    /**
     * Rows of form A1200 whose flag contains "D0"; read by the footer helpers.
     */
    private int rowCounterD;
    /**
     * Progress is pushed whenever the line index is a multiple of this value; the constructor
     * replaces the default with the model's setting.
     */
    private int updateEveryRowNumber = 10000;
    /**
     * Main stream, read once from header to end by bufferedReader.
     */
    private InputStream inputStream;
    private InputStream inputStream2;
    /**
     * Second, independent stream on the same file so the counting pre-pass does not move the main
     * reader.
     */
    private InputStream inputStreamDummy;
    private CustomBufferedReader bufferedReader;
    private CustomBufferedReader bufferedDummy;
    /**
     * Reads the file from its end, so the last line can be checked before the main pass starts.
     */
    private ReversedLinesFileReader rlfr;

    /**
     * Reads every setting from the run model and the segment, then collects the post validations.
     * A format with a segment validation type other than R or P makes construction throw.
     */
    public ValidationHandlerBaseTataKelolaBPR(ProgressPreparationAndSending progressModel, ProgressSegment progressSegment, ThreadPoolExecutor executor) {
        this.progressModel = progressModel;
        this.submissionData = progressModel.getSubmissionData();
        this.progressSegment = progressSegment;
        this.submissionFormat = progressSegment.getSubmissionFormat();
        this.executor = null;
        this.validationRelationModel = progressModel.getSubmissionData().getValidationRelationModel();
        this.updateEveryRowNumber = progressModel.getUpdateEveryRowNumber();

        // Filled from all segments of the submission, not only this one; with TreeMap.put, a
        // second segment with the same code replaces the first.
        progressSegmentMap = new TreeMap<>();
        for (ProgressSegment ps : progressModel.getSegments()) {
            progressSegmentMap.put(ps.getSubmissionFormat().getCode(), ps);
        }

        postSegmentValidations = new ArrayList<>();
        // R validations are left out of postSegmentValidations; only P ones are kept here.
        for (SegmentValidation segmentValidation : submissionFormat.getSegmentValidations()) {
            switch (segmentValidation.getSegmentValidationType()) {
                case R:
                    break;
                case P:
                    postSegmentValidations.add(segmentValidation);
                    break;
                // Any other enum value is rejected at construction so it cannot be silently
                // ignored later.
                default:
                    throw new SlikException("Unsuported SegmentValidationType " + segmentValidation.getSegmentValidationType());
            }
        }
        // Example: one P validation among three R ones gives a list of size 1, so isPostValidation
        // is true.
        isPostValidation = postSegmentValidations.size() > 0;
        if (isPostValidation) {
        }
        cacheRowPosition = false;
    }

    /**
     * Must run after construction and before startValidation, since it fills progressSegmentFiles,
     * fields, columnAmount and rowValidator that the file loop reads.
     */
    public void initialized() {
        progressSegmentFiles = progressSegment.getSegmentFiles();
        fields = submissionFormat.getFields();
        // A row must split into exactly this many columns before its unique checks run.
        columnAmount = submissionFormat.getFields().size();
        this.validationUniques = new ArrayList<>();
        this.validationRelations = new ArrayList<>();
        keysColumn = new HashSet<>();

        // One combined checker per definition; without definitions the list stays null instead of
        // empty.
        if (submissionFormat.getUniqueCombineFields() != null) {
            this.validationCombineUniques = new ArrayList<>();
            for (UniqueCombineField ucf : submissionFormat.getUniqueCombineFields()) {
                this.validationCombineUniques.add(new ValidationCombineUnique(ucf));
                for (int col : ucf.getColumns()) {
                }
            }
        }
        for (SubmissionField field : fields) {
            // A unique field is registered both as a key column for the row validator and as one
            // or more unique checkers.
            if (field.isUnique()) {
                keysColumn.add(field.getNumber());
                String[] uniqueNames = field.getUniqueNames();
                // Without unique names the checker has no name and no seeded values, so it only
                // sees values from this segment and cacheRelation never publishes it.
                if (uniqueNames == null || uniqueNames.length == 0) {
                    this.validationUniques.add(new ValidationUnique(field.getUniqueType(), null, field, null));
                } else {
                    // With names, each checker is seeded from the relation model under its name.
                    // Only the first one reports duplicates; later ones are marked onlyPut and
                    // just record values. Example: names X and Y give an X checker that can add
                    // E14_00 and a Y checker that never does.
                    int i = 0;
                    for (String uniqueName : uniqueNames) {
                        HashSet<String> values = validationRelationModel.getRelation(uniqueName);
                        ValidationUnique validationUnique = new ValidationUnique(field.getUniqueType(), uniqueName, field, values);
                        if (i != 0) {
                            validationUnique.setOnlyPut(true);
                        }
                        this.validationUniques.add(validationUnique);
                        i++;
                    }
                }
            }
            // A relation target must already have a value set in the model, for example one put by
            // cacheRelation of an earlier segment; a missing set is logged and aborts with
            // SlikException.
            if (StringUtils.isNotEmpty(field.getRelationTo())) {
                HashSet<String> values = validationRelationModel.getRelation(field.getRelationTo());
                if (values == null) {
                    String msg = String.format("Validasi relasi untuk %1$s tidak ditemukan", field.getRelationTo());
                    logger.error(msg);
                    throw new SlikException(msg);
                }
                ValidationRelation validationRelation = new ValidationRelation(field.getRelationTo(), field, values);
                this.validationRelations.add(validationRelation);
            }
        }

        // The builder wires in the key columns, the format, the relation checkers and the
        // reference service; initilized() must follow before any row is validated.
        rowValidator = RowValidatorDefault.builder()
            .keysColumn(keysColumn)
            .submissionFormat(submissionFormat)
            .validationRelations(validationRelations)
            .referenceService(referenceService)
            .build();
        rowValidator.initilized();
    }

    /**
     * Validates the files in list order. idxFile counts from 1, and lastFile is true only for the
     * final entry; for three files the calls get (1,false), (2,false) and (3,true).
     */
    public void startValidation() {

        int idxFile = 0;
        for (ProgressSegmentFile progressSegmentFile : progressSegmentFiles) {
            // A stop request is checked before each file, so a stop leaves later files unread,
            // though clean-up below still runs.
            if (progressModel.isRequestStop()) {
                break;
            }

            idxFile++;
            this.progressSegmentFile = progressSegmentFile;
            validateSinggleFile(idxFile, idxFile == progressSegmentFiles.size());
        }
        // Clean-up runs after the loop only when no file threw; an exception from
        // validateSinggleFile reaches the caller before this point.
        rowValidator.cleanUp();
        for (SegmentValidation segmentValidation : postSegmentValidations) {
            segmentValidation.cleanUp();
        }
    }

    /**
     * Reads the format's fieldSavePos pattern for a row that has the full column count. The
     * pattern is column indexes separated by "|", optionally followed by "&" and a second "|" list
     * of texts.
     */
    private void saveMapPosValue(ValidationResult validationResult) {
        String getPatternFieldSavePos = submissionFormat.getFieldSavePos();
        if (getPatternFieldSavePos != null) {
            // Example: "2|3&AB" splits into ["2|3", "AB"], so columns 2 and 3 are read as numbers
            // and "AB" is searched for in column 1.
            String[] str = getPatternFieldSavePos.split("[&]");
            // The brackets make "|" and "&" literal in the regex split.
            String col[] = str[0].split("[|]");
            List<String> valueDouble = new ArrayList<>();
            // Column 1 of the row is the text that the second list is matched against.
            String data = validationResult.rowSplited[1];
            String keyValue = data;
            for (String idx : col) {
                Double d = 0.0;
                try {
                    // A non-numeric cell, a missing column or a non-numeric index all land in the
                    // catch, so that column is recorded as "0.0".
                    d = Double.parseDouble(validationResult.rowSplited[Integer.parseInt(idx)]);
                } catch (Exception e) {
                }
                valueDouble.add(String.valueOf(d));
            }
            // The second list is only examined when the pattern contained exactly one "&".
            if (str.length == 2) {
                col = str[1].split("[|]");
                for (String string : col) {
                    if (data.contains(string)) {
                        String keyValuePos = data + "-" + validationResult.lineNumber;
                    }
                }
            }
        }
    }

    /**
     * Runs every pass over one file: error file set-up, line counting, last-line check, header
     * check, row loop, post-header check and totals. It then either runs post validations after
     * the last file or writes the error header and footer. Readers and the error file are closed
     * in finally, whatever happens.
     */
    private void validateSinggleFile(int idxFile, boolean lastFile) {
        int lineNumber;
        // The file name without its extension is split on "-". The code reads part 0 as the report
        // code, part 1 as the form code, part 4 as the period and part 5 as the entity code. This
        // split runs before the try, so a name with fewer than five parts throws straight to the
        // caller.
        String[] nameFile = stripExtension(progressSegmentFile.getFileIntegrity().getFile().getName()).split("[-]");
        String bulanTahun = nameFile[4];

        lineNumber = 0;
        // Any exception below is logged and rethrown as ValidationErrorException; finally still
        // closes the error file and the readers.
        try {
            // Opens the error file and resets the per-file counters; this must happen before any
            // row is read or written.
            initErrorFile();
            // A missing file stops the whole run, not just this file. An alert is shown when
            // running under JavaFX, and the early return skips totals and post validation, though
            // finally still closes everything.
            String err = openReader();
            if (!StringUtils.isEmpty(err)) {
                progressModel.setRequestStop(true, false);
                if (progressModel.getSubmissionData().isRunInJavaFx()) {
                    AlertUtil.showAlertSafe(Alert.AlertType.ERROR, "Kesalahan", "Kesalahan", err);
                }
                return;
            }
            // Only files ending in ".txt" are read. For any other name no line is counted, so the
            // totals set below are rowCounter - 1 = -1.
            if (progressSegmentFile.getFileIntegrity().getFileName().endsWith(".txt")) {
                Tupple3<Integer, String, CrLfType> tupple3 = null;
                // Counting pre-pass over the second reader. Each line raises sumRow, so the main
                // loop can later tell which line is the last one.
                while ((tupple3 = bufferedDummy.readLineWithStartPosition()) != null) {
                    lineNumber = sumRow++;
                    ValidationResult validationResult = new ValidationResult(idxFile, lineNumber, tupple3);
                    // The header (index 0) and rows with a different column count are not passed
                    // to saveMapPosValue.
                    if (lineNumber > 0 && validationResult.rowSplited.length == columnAmount) {
                        saveMapPosValue(validationResult);
                    }
                }
                // The format's total is every physical line, header and footers included.
                submissionFormat.setTotalRow(sumRow);
                boolean errorHeader = false;
                // Without a configured maximum row count, the last physical line is taken from the
                // reversed reader and checked before the main pass. Its result carries sumRow as
                // its line number.
                if (submissionFormat.getMaxRow() == null) {
                    String data = rlfr.readLine();
                    Tupple3<Integer, String, CrLfType> tmpTupple3 = new Tupple3<>(null, data, null);
                    ValidationResult validationResult = new ValidationResult(idxFile, sumRow, tmpTupple3);
                    validatePreFooter(validationResult, data, nameFile[1]);
                    if (validationResult.isError()) {
                        progressSegmentFile.writeErrorSort(validationResult);
                        errorHeader = true;
                    }
                }

                ValidationResult validationResult = new ValidationResult(idxFile, rowCounter++, bufferedReader.readLineWithStartPosition());
                validatePreHeader(validationResult);

                errorHeader = false;
                // A header error is written sorted and marks the file. Later rows are still read
                // and counted for progress and totals, but all row checks and the post-header
                // check are skipped.
                if (validationResult.isError()) {
                    progressSegmentFile.writeErrorSort(validationResult);
                    errorHeader = true;
                }
                tupple3 = null;
                // Sequential path: each row is read, pre-validated, checked against the footer
                // rules and, for D01, given to the row validator, all on this thread.
                if (executor == null) {
                    while ((tupple3 = bufferedReader.readLineWithStartPosition()) != null) {
                        String line = tupple3.getB();
                        // Rows after the header get indexes starting at 1, matching the sumRow
                        // indexes of the pre-pass.
                        lineNumber = rowCounter++;
                        ValidationResult validationResult2 = new ValidationResult(idxFile, lineNumber, tupple3);
                        cachePosition(validationResult2);
                        // Bytes counted are the characters plus the length of the row's own line
                        // ending, so a CRLF row adds two more than its text.
                        addProcessedBytes += (line.length() + CrLfType.getLength(tupple3.getC()));
                        // With the default 10000, progress is pushed at rows 10000, 20000 and so
                        // on.
                        if ((lineNumber % updateEveryRowNumber) == 0) {
                            updateProgressProcessedBytes(false);
                        }
                        if (!errorHeader) {
                            // Checks column count, line ending and uniqueness first; this may
                            // already set stopValidation.
                            preValidateRow(validationResult2);
                            if (flagIndividuExist) {
                                validateDetailFlag(submissionFormat, validationResult2, lineNumber);
                            }
                            if (flagKonsolidasiExist) {
                                validateDetailFlag(submissionFormat, validationResult2, lineNumber);
                            }
                            // Handles rows whose flag has no "F" and is not D01, such as a second
                            // H01 or an unknown flag; a repeated H01 gets E60_29 and stops.
                            if (!validationResult2.rowSplited[0].contains("F") && !validationResult2.rowSplited[0].equals("D01")) {
                                if (validationResult2.rowSplited[0].equals("H01")) {
                                    validationResult2.errors.add(new ValidationError(null, ValidationErrorCode.E60_29_MANDATORY_MUST_ONCE));
                                    validationResult2.stopValidation = true;
                                }
                                if (!nameFile[1].contentEquals("A0131")
                                    || !nameFile[1].contentEquals("A0132")
                                    || !nameFile[1].contentEquals("A0210")
                                    || !nameFile[1].contentEquals("A0410")
                                    || !nameFile[1].contentEquals("A0530")
                                    || !nameFile[1].contentEquals("A0540")
                                    || !nameFile[1].contentEquals("A1100")
                                    || !nameFile[1].contentEquals("A1200")) {
                                    validationResult2.errors.add(new ValidationError(null, ValidationErrorCode.E60_40_D01_MANDATORY, "FLAG DETAIL", "F01 , F02 atau D01 "));
                                    validationResult2.stopValidation = false;
                                }

                            }

                            // For A1200 every row whose flag contains "D0" is counted into
                            // rowCounterD.
                            if (nameFile[1].contentEquals("A1200")) {
                                if (validationResult2.rowSplited[0].contains("D0")) {
                                    rowCounterD++;
                                }
                            }

                            // Footer rows: F01 and F02 each raise their own counter first, and the
                            // helper gets the new count so a second occurrence can be reported.
                            if (validationResult2.rowSplited[0].contains("F")) {
                                if (validationResult2.rowSplited[0].equals("F01")) {
                                    rowCounterF01++;
                                    validatePostFooter(validationResult2, lineNumber, nameFile[1], rowCounterF01);
                                } else if (validationResult2.rowSplited[0].equals("F02")) {
                                    rowCounterF02++;
                                    validatePostFooter2(validationResult2, lineNumber, nameFile[1], rowCounterF02);
                                } else if (submissionFormat.getF01()) {
                                    if (rowCounterF01 == 0) {
                                        validationResult2.errors.add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
                                        validationResult2.stopValidation = true;
                                    }
                                }
                                // F flags other than F01 and F02 are rejected with E60_36 in
                                // A0110/A0120 and with E60_37 in other formats that expect F01.
                                if (validationResult2.rowSplited[0].equals("F01") || validationResult2.rowSplited[0].equals("F02")) {

                                } else if (nameFile[1].contains("A0110") || nameFile[1].contains("A0120")) {
                                    validationResult2.errors.add(new ValidationError(null, ValidationErrorCode.E60_36_F01_ONLY_F02_OPTIONAL));
                                    validationResult2.stopValidation = true;
                                } else if (submissionFormat.getF01()) {
                                    validationResult2.errors.add(new ValidationError(null, ValidationErrorCode.E60_37_F01_OPTIONAL));
                                    validationResult2.stopValidation = true;
                                }
                                if (!submissionFormat.getF01() && !submissionFormat.getF02() && (!nameFile[1].contains("A0000") || !nameFile[1].contains("B0000"))) {
                                    validationResult2.errors.add(new ValidationError(null, ValidationErrorCode.E60_38_F01_F02_FORBIDDEN));
                                    validationResult2.stopValidation = true;
                                }

                            }
                            if (lineNumber == sumRow - 1) {
                                // For the listed forms that require F01, reaching the last line
                                // without any F01 sets cacheRowMin and reports E05_32, except in
                                // A0520, which only sets the flag.
                                if (nameFile[1].contentEquals("A0310")
                                    || nameFile[1].contentEquals("A0210")
                                    || nameFile[1].contentEquals("A0220")
                                    || nameFile[1].contentEquals("A1200")
                                    || nameFile[1].contentEquals("A1100")
                                    || nameFile[1].contentEquals("A1000")
                                    || nameFile[1].contentEquals("A0900")
                                    || nameFile[1].contentEquals("A0820")
                                    || nameFile[1].contentEquals("A0810")
                                    || nameFile[1].contentEquals("A0700")
                                    || nameFile[1].contentEquals("A0610")
                                    || nameFile[1].contentEquals("A0620")
                                    || nameFile[1].contentEquals("A0520")
                                    || nameFile[1].contentEquals("A0510")
                                    || nameFile[1].contentEquals("A0420")
                                    || nameFile[1].contentEquals("A0410")
                                    || nameFile[1].contentEquals("A0320")
                                    || nameFile[1].contentEquals("A0310")
                                    || nameFile[1].contentEquals("A0120")
                                    || nameFile[1].contains("A0110")
                                    || nameFile[1].contains("A0120")
                                    || nameFile[1].contains("A0133")
                                    || nameFile[1].contains("A0131")
                                    || nameFile[1].contains("A0132")) {
                                    if (submissionFormat.getF01()) {
                                        if (rowCounterF01 == 0) {
                                            cacheRowMin = true;
                                            if (!nameFile[1].contains("A0520")) {
                                                validationResult2.errors.add(new ValidationError(null, ValidationErrorCode.E05_32_F01_MANDATORY));
                                                validationResult2.stopValidation = true;
                                            }
                                        }
                                    }
                                }
                                // A0110 and A0120 that require F02 report E60_39 when none
                                // appeared before the last line.
                                if (nameFile[1].contains("A0110") || nameFile[1].contains("A0120")) {
                                    if (submissionFormat.getF02()) {
                                        if (rowCounterF02 == 0) {
                                            cacheRowMin = true;
                                            validationResult2.errors.add(new ValidationError(null, ValidationErrorCode.E60_39_F02_MANDATORY));
                                            validationResult2.stopValidation = true;
                                        }
                                    }
                                }
                                // Other forms that do not allow F02 report E60_34 when at least
                                // one F02 row was seen.
                                if (!nameFile[1].contains("A0110") && !nameFile[1].contains("A0120")) {
                                    if (!submissionFormat.getF02()) {
                                        if (rowCounterF02 >= 1) {
                                            validationResult2.errors.add(new ValidationError(null, ValidationErrorCode.E60_34_F02_NOT));
                                            validationResult2.stopValidation = true;
                                        }
                                    }
                                }
                            }
                            // A stopped row is written at once and never reaches the row
                            // validator.
                            if (validationResult2.stopValidation) {
                                progressSegmentFile.writeError(validationResult2);
                            } else {
                                // H01 and F01 rows get no further checks; among the rest only D01
                                // rows go to the full row validator.
                                if (validationResult2.rowSplited[0].equals("H01") || validationResult2.rowSplited[0].equals("F01")) {
                                } else if (validationResult2.rowSplited[0].equals("D01")) {
                                    rowValidator.validateRow(submissionData, validationResult2);
                                }
                                if (validationResult2.isError()) {
                                    progressSegmentFile.writeError(validationResult2);
                                }
                            }
                        }
                        // The stop request is checked after every row, so stopping ends the file
                        // part-way, yet totals and the post-header check below still run.
                        if (progressModel.isRequestStop()) {
                            break;
                        }
                    }
                } else {
                    // Task-based path: same reading and pre-checks, but each row that is not
                    // stopped is validated on an executor thread.
                    while ((tupple3 = bufferedReader.readLineWithStartPosition()) != null) {
                        String line = tupple3.getB();
                        lineNumber = rowCounter++;
                        ValidationResult validationResult3 = new ValidationResult(idxFile, lineNumber, tupple3);
                        cachePosition(validationResult3);
                        // This path counts one byte per line ending and pushes progress every
                        // 10000 rows, whatever the configured interval.
                        addProcessedBytes += (line.length() + 1);
                        if ((lineNumber % 10000) == 0) {
                            updateProgressProcessedBytes(false);
                        }
                        if (!errorHeader) {
                            preValidateRow(validationResult3);
                            if (flagIndividuExist) {
                                validateDetailFlag(submissionFormat, validationResult3, lineNumber);

                            }
                            if (flagKonsolidasiExist) {
                                validateDetailFlag(submissionFormat, validationResult3, lineNumber);
                            }
                            // Rows stopped by the pre-checks are written on the reading thread;
                            // the others are handed to the executor as tasks.
                            if (validationResult3.stopValidation) {
                                progressSegmentFile.writeError(validationResult3);
                            } else {
                                // A failing row does not end the loop; its exception is wrapped
                                // with the format code, file name, line number and row text and
                                // stored on the run model. Errors are written with writeErrorSort.
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            rowValidator.validateRow(submissionData, validationResult3);
                                        } catch (Throwable ex) {
                                            progressModel.setSlikException(new SlikException(String.format("Error saat validasi formatCode %1$s file %2$s lineNumber %3$s data %4$s", submissionFormat.getCode(),
                                                progressSegmentFile.getFileIntegrity().getFile().getName(), validationResult3.lineNumber, validationResult3.row), ex));
                                        }
                                        if (validationResult3.isError()) {
                                            try {
                                                progressSegmentFile.writeErrorSort(validationResult3);
                                            } catch (IOException err) {
                                                logger.error("", err);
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
                    // Blocks until the executor's tasks finish. A positive return is logged as
                    // unfinished work, and the file is then closed as usual.
                    if (TaskExecutorUtil.waitAllTaskFinish(executor) > 0) {
                        progressModel.writeProcessLog("Ada proses yang belum selesai", false);
                    }
                }

                // Lines after the header; for a header, three D01 rows and one F01, rowCounter
                // ends at 5, so totalRow is 4.
                int totalRow = rowCounter - 1;
                this.progressSegmentFile.setTotalRow(totalRow);
                // The header result is re-checked here, now that row counts are known, unless the
                // header already failed.
                if (!errorHeader) {
                    validatePostHeader(validationResult, progressSegment.getSubmissionFormat().getMinRow(), lastFile);
                    if (validationResult.isError()) {
                        progressSegmentFile.writeError(validationResult);
                    }
                }
            }
            // Sets the file totals, syncs the error count into the run totals, publishes this
            // segment's unique values and sends the final progress update before logging the file.
            int tr = rowCounter - 1;
            progressSegmentFile.synchTotalError();
            progressSegmentFile.setTotal(tr);
            progressModel.recalcTotalErrorString();
            // Publishing here makes the unique values of this file available in the relation model
            // to whatever reads it next.
            cacheRelation();
            updateProgressProcessedBytes(true);
            progressModel.writeProcessLogFile(progressSegment.getSubmissionFormat().getCode(), progressSegmentFile);
        } catch (Exception e) {
            logger.error("", e);
            throw new ValidationErrorException("Kesalahan saat validasi : " + e.getMessage(), e);
        } finally {
            // The error file is closed before post validation runs, whether the file passed,
            // failed or threw.
            progressSegmentFile.closeErrorFile();
            closeInputStream();
        }
        // Post validations run once, after the last file, with the map of all segments. Without
        // post validations each file gets its error header and footer instead.
        if (isPostValidation) {
            if (lastFile) {
                try {
                    for (SegmentValidation segmentValidation : postSegmentValidations) {
                        segmentValidation.validatePost(progressSegmentMap, submissionData, submissionFormat, progressSegmentFile);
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
     * Delegates to the segment file only when row positions are being cached.
     */
    private void cachePosition(ValidationResult validationResult) {
        if (cacheRowPosition) {
            progressSegmentFile.cachePosition(validationResult);
        }
    }

    /**
     * Publishes each named unique checker's values to the relation model. For type D the values
     * collected in this segment are merged into the set first, and the set then replaces any set
     * stored under that name.
     */
    private void cacheRelation() {
        for (ValidationUnique validationUnique : validationUniques) {
            if (StringUtils.isNotEmpty(validationUnique.getUniqueName())) {
                HashSet<String> set = validationUnique.getValues();
                if (validationUnique.getUniqueType() == UniqueType.D) {
                    set.addAll(validationUnique.getTmpValues());
                }
                validationRelationModel.put(validationUnique.getUniqueName(), set);
            }
        }
    }

    /**
     * Sends the bytes counted since the last call to the segment file. The count is copied into a
     * final variable first, because the field is reset to zero before a JavaFX runLater task may
     * run.
     */
    private void updateProgressProcessedBytes(boolean lastUpdate) {
        final Long tmp = new Long(addProcessedBytes);
        final boolean finish = lastUpdate;
        progressSegmentFile.synchTotalError();
        progressModel.recalcTotalErrorString();
        // Under JavaFX the UI-bound progress change runs on the FX thread; otherwise it is applied
        // directly on this thread.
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
        // Resetting here means each call reports only the bytes read since the previous call.
        addProcessedBytes = 0;
    }

    /**
     * Builds the error file path, creates its directory, resets the per-file counters and opens
     * the error file with a reserved header area.
     */
    private void initErrorFile() throws IOException {
        addProcessedBytes = 0;
        // Example: data file "X.txt" gives "<error dir>/X.txt.err" under JavaFX and "<error
        // dir>/X.txt.valerr" otherwise.
        errorFileNamePath = progressModel.getValidationErrorDir().getAbsolutePath() + "/"
            + progressSegmentFile.getFileIntegrity().getFile().getName() + (progressModel.getSubmissionData().isRunInJavaFx() ? ".err" : ".valerr");
        File errorFile = new File(errorFileNamePath);
        progressSegmentFile.setErrorFile(errorFile);
        // Creates missing parent directories; an existing directory is left as it is.
        errorFile.getParentFile().mkdirs();
        rowCounter = 0;
        sumRow = 0;
        rowCounterF01 = 0;
        rowCounterF02 = 0;
        // The reserved header is written first so that writeErrorHeaderAndFooter can fill it
        // later.
        progressSegmentFile.openErrorFile(false);
        progressSegmentFile.writeReserveErrorHeader();
    }

    /**
     * Checks the header row against its expected layout and against the parts of the file name. A
     * column count other than 7 stops the checks at once, since later checks index columns 0 to 6.
     */
    private void validatePreHeader(ValidationResult validationResult) throws IOException {
        String rowSplited[] = validationResult.rowSplited;
        // A line ended by a bare CR or a bare LF, rather than CRLF, is reported but does not stop
        // the check.
        if (CrLfType.cr == validationResult.crLfType || CrLfType.lf == validationResult.crLfType) {
            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
        }
        if (rowSplited.length != 7) {
            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_01_COL_NUMBER, 7));
            validationResult.stopValidation = true;
            return;
        }
        // A wrong flag is recorded, but checking continues so that all header faults are listed
        // together.
        if (!"H01".equals(rowSplited[0])) {
            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_02_FLAG_H));
        }

        String nameFile[] = stripExtension(progressSegmentFile.getFileIntegrity().getFile().getName()).split("[-]");
        // Column 2 must equal this fixed sector code.
        String tipeEntitas = "010201";
        // The eight-character period in file-name part 4 is reformatted with dashes, e.g.
        // "12345678" becomes "1234-56-78", and compared with column 4. A shorter part throws
        // StringIndexOutOfBoundsException.
        String entitasTahunPelaporan = nameFile[4].subSequence(0, 4) + "-" + nameFile[4].subSequence(4, 6) + "-" + nameFile[4].subSequence(6, 8);
        if (!tipeEntitas.equals(rowSplited[1])) {
            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E02_02_SECTOR_CODE, rowSplited[1], tipeEntitas));
        }
        // Column 3 must equal file-name part 5, column 5 must equal part 0, and column 6 must
        // equal the segment's format code.
        if (!nameFile[5].equals(rowSplited[2])) {
            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E02_01_ENTITY_CODE));
        }

        if (!entitasTahunPelaporan.equals(rowSplited[3])) {
            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_09_PERIOD_CODE, rowSplited[3], entitasTahunPelaporan));
        }
        if (!nameFile[0].equals(rowSplited[4])) {
            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_10_REPORT_CODE, rowSplited[4], nameFile[0]));
        }
        if (!progressSegment.getSubmissionFormat().getCode().equals(rowSplited[5])) {
            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_05_FORMCODE, rowSplited[5], progressSegment.getSubmissionFormat().getCode()));
        }

        // For report type RT or KB, a non-empty column 7 is an error only when the report code is
        // TKBPRKA.
        if (ReadDirectoryTataKelolaBPR.jenislaporan.TypeReportCode_LAPORAn.equals("RT") || ReadDirectoryTataKelolaBPR.jenislaporan.TypeReportCode_LAPORAn.equals("KB")) {
            if (rowSplited[6].length() >= 1) {
                switch (nameFile[0]) {
                    case "TKBPRKA":
                        validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_22_MUSTEMPTY_KOREKSI, "Error di Kolom 7 'No Surat', " +
                            " Laporan Rutin Tata Kelola tidak boleh mengisi No Surat pada header"));
                        break;
                }
            }
        } else {
            // For any other report type, column 7 is mandatory, must match the letter-number
            // pattern and may be at most 25 characters after trimming.
            if (rowSplited[6].isEmpty()) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_23_MANDATORY_DATA, "No Surat Penyesuaian Tata Kelola"));
            } else {
                if (!rowSplited[6].matches(SimpleValidation.patternNameNosurat.getPattern())) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_28_CHECKKARAKTER2, "", ""));
                }
                if (rowSplited[6].trim().length() > 25) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_24_MAX_LENGTHBUK, "Nomor Surat", "25 Karakter"));
                }
            }
        }

        String intNumber[] = new String[0];
        String decNumber[] = new String[0];

    }

    /**
     * Returns the decimal digits of the value most-significant first, padded with leading zeros to
     * the length of the input with whitespace removed. Example: if validateInteger yields 42 for
     * "0042", the loop gives [2,4], padding gives [2,4,0,0], and reversing gives [0,0,4,2].
     */
    private List<Integer> digits(String number) {

        List<Integer> digits = new ArrayList<>();
        // Whitespace is stripped only to test for blank input and to set the padding length;
        // validateInteger receives the original text.
        String dummy = number.replaceAll("\\s+", "");
        int n = 0;
        if (!dummy.equals("")) {
            n = ValidationUtil.validateInteger(number, null);
        }
        // A value of zero or below adds no digits, so the result is all zeros of the input's
        // length.
        while (n > 0) {
            digits.add(n % 10);
            n /= 10;
        }
        if (dummy.length() != digits.size()) {
            for (int i = digits.size(); i < dummy.length(); i++) {
                digits.add(0);
            }
        }
        // Digits were collected least-significant first, so the list is reversed for the caller.
        return Lists.reverse(digits);
    }

    private void validateDetailFlag(SubmissionFormat submissionFormat, ValidationResult validationResult, Integer line) throws IOException {

    }

    /**
     * Checks file-level row counts on the header result once all rows are read. totalRow is the
     * number of lines after the header, as set on the segment file.
     */
    private void validatePostHeader(ValidationResult validationResult, Integer minRow, boolean lastFile) throws IOException {
        String rowSplited[] = validationResult.rowSplited;
        long totalRow = progressSegmentFile.getTotalRow();

        // The row count of form A0131 is stored on the format for later use.
        if (rowSplited[5].contentEquals("A0131")) {
            submissionFormat.barischeck = (int) totalRow;
        }

        // For A0132 and A0133 the DataForm value set on the format decides: "Ada" requires rows
        // and "Kosong" requires none.
        if (rowSplited[5].contentEquals("A0132")) {
            if (submissionFormat.DataForm == "Ada" && totalRow == 0) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_00_OTHER, "Jika kolom komite pada form A.01.31 diisi 1  maka form ini wajib diisi"));
            }
            if (submissionFormat.DataForm == "Kosong" && totalRow != 0) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_00_OTHER, "Jika kolom komite pada form A.01.31 kosong maka form ini wajib kosong"));
            }
        }

        if (rowSplited[5].contentEquals("A0133")) {
            if (submissionFormat.DataForm == "Ada" && totalRow == 0) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_00_OTHER, "Jika kolom komite pada form A.01.31 diisi 1  maka form ini wajib diisi"));
            }
            if (submissionFormat.DataForm == "Kosong" && totalRow != 0) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_00_OTHER, "Jika kolom komite pada form A.01.31 kosong maka form ini wajib kosong"));
            }
        }

        // For A0310 and A0320 one line, the footer, is taken off a non-zero count, and the result
        // must match the detail count of form A0110. Example: 4 lines after the header give 3.
        if (rowSplited[5].contentEquals("A0310")) {
            if (totalRow == 0) {
                totalRow = 0;
            } else {
                totalRow -= 1;
            }
            if (totalRow != submissionFormat.totalRowFormA0110) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_00_OTHER, "Jumlah baris detail wajib sama dengan form A.01.10 ( yang dihitung adalah baris D01 dan FO1,pastikan jumlah sama)"));

            }
        }
        if (rowSplited[5].contentEquals("A0320")) {
            if (totalRow == 0) {
                totalRow = 0;
            } else {
                totalRow -= 1;
            }
            if (totalRow != submissionFormat.totalRowFormA0110) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_00_OTHER, "Jumlah baris detail wajib sama dengan form A.01.10 ( yang dihitung adalah baris D01 dan FO1,pastikan jumlah sama)"));
            }
        }
        // A0510, A0520 and A0820 use the same count rule but compare with the detail count of form
        // A0120.
        if (rowSplited[5].contentEquals("A0510")) {
            if (totalRow == 0) {
                totalRow = 0;
            } else {
                totalRow -= 1;
            }
            if (totalRow != submissionFormat.totalRowFormA0120) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_00_OTHER, " 1 Jumlah baris detail wajib sama dengan form A.01.20 ( yang dihitung adalah baris D01 dan FO1,pastikan jumlah sama)"));
            }
        }
        if (rowSplited[5].contentEquals("A0520")) {
            if (totalRow == 0) {
                totalRow = 0;
            } else {
                totalRow -= 1;
            }
            if (totalRow != submissionFormat.totalRowFormA0120) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_00_OTHER, " 2 Jumlah baris detail wajib sama dengan form A.01.20 ( yang dihitung adalah baris D01 dan FO1,pastikan jumlah sama)"));
            }
        }

        if (rowSplited[5].contentEquals("A0820")) {
            if (totalRow == 0) {
                totalRow = 0;
            } else {
                totalRow -= 1;
            }
            if (totalRow != submissionFormat.totalRowFormA0120) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_00_OTHER, "Jumlah baris detail wajib sama dengan form A.01.20 ( yang dihitung adalah baris D01 dan FO1,pastikan jumlah sama)"));
            }
        }

        // With a maximum row count configured, the check depends on whether the format wants F01.
        if (submissionFormat.getMaxRow() != null) {
            if (progressSegment.getSubmissionFormat().getF01()) {
                // For these forms with F01, a count equal to minRow passes; otherwise only a count
                // below minRow adds E60_21 and stops.
                if (rowSplited[5].contentEquals("B0100") || rowSplited[5].contentEquals("A0700") || rowSplited[5].contentEquals("A0620") || rowSplited[5].contentEquals("A0120")
                    || rowSplited[5].contentEquals("B0400") || rowSplited[5].contentEquals("A0900") || rowSplited[5].contentEquals("A0610") || rowSplited[5].contentEquals("A0700")
                    || rowSplited[5].contentEquals("A1000")) {
                    if (totalRow == minRow) {

                    } else {
                        int real = (int) totalRow;
                        if (submissionFormat.getMinRow() > real) {
                            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_21_FILE_ROWCOUNT, real, submissionFormat.getMinRow()));
                            validationResult.stopValidation = true;
                        }
                    }
                } else {
                    long real = totalRow - 1;
                }
            } else {
                // Without F01, the minimum is compared with the count less one. Any total that
                // differs from minRow adds E60_21 here.
                Integer min = minRow;
                Integer real = (int) totalRow - 1;
                if (totalRow == min) {

                } else {
                    if (submissionFormat.getMinRow() > real) {
                        validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_21_FILE_ROWCOUNT, totalRow, submissionFormat.getMinRow()));
                    } else {
                        validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_21_FILE_ROWCOUNT, totalRow, submissionFormat.getMinRow()));
                    }
                }
            }
        } else {
            // Without a maximum row count, A0110 and A0120 compare all physical lines with the
            // minimum, unless a missing mandatory footer was already reported.
            if (submissionFormat.getMaxRow() == null) {
                if (rowSplited[5].contentEquals("A0110") || rowSplited[5].contentEquals("A0120")) {
                    if (sumRow < submissionFormat.getMinRow() && !cacheRowMin) {
                        validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_13_MIN_ROWCOUNT, "1"));
                    }
                } else if (submissionFormat.getMinRow() > sumRow - 2) {
                    // Other forms compare the lines between header and footer (sumRow - 2) with
                    // the minimum. Example: minRow 1 and sumRow 2 give 1 > 0, reported unless the
                    // form is in this exempt list.
                    if (!rowSplited[5].contentEquals("A0133") && !rowSplited[5].contentEquals("A0810") && !rowSplited[5].contentEquals("A1100") && !rowSplited[5].contentEquals("A1200")
                        && !rowSplited[5].contentEquals("A0520") && !rowSplited[5].contentEquals("A0820") && !rowSplited[5].contentEquals("A0510") && !rowSplited[5].contentEquals("A0420")
                        && !rowSplited[5].contentEquals("A0410") && !rowSplited[5].contentEquals("A0320") && !rowSplited[5].contentEquals("A0220") && !rowSplited[5].contentEquals("A0210")
                        && !rowSplited[5].contentEquals("A0310") && !rowSplited[5].contentEquals("A0132")) {
                        validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E03_13_MIN_ROWCOUNT, submissionFormat.getMinRow()));
                    }
                } else {
                    if (rowSplited[5].contentEquals("A1200")) {

                    }
                }
            }
        }
    }

    /**
     * Returns an error message for a missing file and null on success; the caller treats both null
     * and empty as success.
     */
    private String openReader() throws IOException {
        if (!progressSegmentFile.getFileIntegrity().getFile().exists()) {
            return "File " + progressSegmentFile.getFileIntegrity().getFile().getName() + " tidak ditemukan!";
        }
        // Two separate streams let the counting pass and the main pass each start at the first
        // byte.
        inputStream = new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
        inputStreamDummy = new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
        bufferedReader = new CustomBufferedReader(new InputStreamReader(inputStream));
        bufferedDummy = new CustomBufferedReader(new InputStreamReader(inputStreamDummy));
        // The reversed reader opens the file a third time and is used only to fetch the last line.
        rlfr = new ReversedLinesFileReader(progressSegmentFile.getFileIntegrity().getFile());
        return null;
    }

    /**
     * closeQuietly skips null references and swallows close failures, so this works even if
     * openReader returned before opening everything.
     */
    private void closeInputStream() {
        IOUtils.closeQuietly(bufferedReader);
        IOUtils.closeQuietly(inputStream);
        IOUtils.closeQuietly(bufferedDummy);
        IOUtils.closeQuietly(inputStreamDummy);
        IOUtils.closeQuietly(rlfr);
    }

    /**
     * Checks column count and line ending, then runs single and combined unique checks on one row.
     * A row with the wrong column count returns early and gets no unique checks; only a D01 row is
     * stopped by it.
     */
    private void preValidateRow(final ValidationResult validationResult) {
        int tot = 0;
        if (validationResult.rowSplited.length != columnAmount) {
            // Footer and other short rows also fail the count but are not reported here; their own
            // checks handle them.
            if (validationResult.rowSplited[0].equals("D01")) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT, validationResult.rowSplited.length, columnAmount));
                validationResult.stopValidation = true;
            }
            if (CrLfType.cr == validationResult.crLfType || CrLfType.lf == validationResult.crLfType) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
            }
            // Unique checks need every column index, so rows with the wrong column count leave
            // here.
            return;
        }
        if (CrLfType.cr == validationResult.crLfType || CrLfType.lf == validationResult.crLfType) {
            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
        }
        // Caches each field's validity for this row, so a field shared by several unique checkers
        // or combinations is validated once.
        Map<Integer, Boolean> validKolomMap = new HashMap<>();
        for (ValidationUnique validationUnique : validationUniques) {
            Integer number = validationUnique.getSubmissionField().getNumber();
            Boolean flag = validKolomMap.get(number);
            if (flag == null) {
                flag = rowValidator.validateField(validationUnique.getSubmissionField(), validationResult);
                validKolomMap.put(number, flag);
            }
            // Only a value that passes its field check is tested and recorded as unique; invalid
            // values never enter the sets.
            if (flag) {
                // cekUniqueAndPut returns false for a value already seen; onlyPut checkers stay
                // silent on that.
                if (!validationUnique.cekUniqueAndPut(validationResult.rowSplited)) {
                    if (!validationUnique.isOnlyPut()) {
                        validationResult.errors.add(new ValidationError(validationUnique.getSubmissionField(), ValidationErrorCode.E14_00_UNIQUE));
                    }
                }
            }
        }
        // Combined checks are chosen by the row's column 1. A value listed in the definition's pos
        // array checks the combined columns; a value not listed falls back to the single column
        // named by getColumnForPosNotUCF.
        if (validationCombineUniques != null) {
            for (ValidationCombineUnique validationCombineUnique : validationCombineUniques) {
                int try_pos = 0;
                boolean cekPos = false;
                // true_pos is the number of pos entries, so try_pos reaching it means every entry
                // has been compared.
                int true_pos = validationCombineUnique.getCombineField().getPos().length;
                // Example: pos ["A","B"] and column 1 "C" never set cekPos, so after the second
                // entry try_pos equals 2 and the fallback column is checked.
                for (String pos : validationCombineUnique.getCombineField().getPos()) {
                    if (pos.equals(validationResult.rowSplited[1])) {
                        cekPos = true;
                        // On a match, the combination is checked only when all of its columns are
                        // valid.
                        if (rowValidator.validateFields(validKolomMap, validationCombineUnique.getCombineField().getColumns(), validationResult)) {
                            if (!validationCombineUnique.cekUniqueAndPut(validationResult.rowSplited)) {
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E14_01_UNIQUE_COMBINE, validationCombineUnique.getCombineField().getName()));
                            }
                        }

                    }
                    try_pos += 1;
                    // Once a match has set cekPos, the fallback is never taken for this row.
                    if (!cekPos) {
                        if (true_pos == try_pos) {
                            // The fallback column comes from configuration as text; a non-numeric
                            // value throws NumberFormatException.
                            Integer i = Integer.parseInt(validationCombineUnique.getCombineField().getColumnForPosNotUCF());
                            if (rowValidator.validateFields(validKolomMap, i, validationResult)) {
                                if (!validationCombineUnique.cekUniqueAndPut(validationResult.rowSplited)) {
                                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E14_02_UNIQUE_POS_NOT_COMBINE, validationResult.rowSplited[1]));
                                }

                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Removes everything from the last dot onward: "a.b.txt" gives "a.b", a name without a dot is
     * returned unchanged, and null gives null.
     */
    private static String stripExtension(String str) {
        if (str == null) {
            return null;
        }
        int pos = str.lastIndexOf(".");
        if (pos == -1) {
            return str;
        }
        return str.substring(0, pos);
    }

    /**
     * Subclass hook that receives a field, its raw value and a digit list, and appends any
     * reference errors to the given list.
     */
    protected abstract void validateReference(SubmissionField submissionField, String value, List<Integer> digits, List<ValidationError> validationErrors);

    /**
     * Subclass hook that returns the errors found for an entity type and entity code pair.
     */
    protected abstract List<ValidationError> validateEntityTypeAndEntityCode(String entityType, String entityCode);

    /**
     * Subclass hook that returns the configured date for the given key.
     */
    protected abstract LocalDate getConfig(ConfigLocalDate key);

    /**
     * Checks the last physical line before the main pass; it must not be empty.
     */
    private void validatePreFooter(ValidationResult validationResult, String endLine, String kodeForm) {
        // An empty last line means the file ends with an extra line break, so E05_07 is added and
        // the line is stopped.
        if (endLine.isEmpty()) {
            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_07_MORE_ENTER));
            validationResult.stopValidation = true;
        }
        // For A1200 the current D0 row count is printed to standard output.
        if (kodeForm.contains("A1200")) {
            System.out.println("endLine==" + rowCounterD);
        }
    }

    /**
     * Checks an F01 row; rowCounter here is the F01 count passed by the caller and hides the field
     * of the same name.
     */
    private void validatePostFooter(ValidationResult validationResult, Integer line, String kodeForm, Integer rowCounter) throws IOException {
        String rowSplited[] = validationResult.rowSplited;
        if ("F01".equals(rowSplited[0])) {
            if (rowCounterD == 0) {
            } else {
            }
        }
        // For the listed forms, F01 must have exactly two columns, its text must be present for
        // A0110 and A0120, and it may hold at most 2000 characters.
        if (kodeForm.equals("A1200")
            || kodeForm.equals("A1100")
            || kodeForm.equals("A0310")
            || kodeForm.equals("A0220")
            || kodeForm.equals("A0210")
            || kodeForm.equals("A1000")
            || kodeForm.equals("A0900")
            || kodeForm.equals("A0820")
            || kodeForm.equals("A0810")
            || kodeForm.equals("A0700")
            || kodeForm.equals("A0610")
            || kodeForm.equals("A0620")
            || kodeForm.equals("A0520")
            || kodeForm.equals("A0510")
            || kodeForm.equals("A0420")
            || kodeForm.equals("A0410")
            || kodeForm.equals("A0320")
            || kodeForm.equals("A0310")
            || kodeForm.equals("A0120")
            || kodeForm.equals("A0110")
            || kodeForm.equals("A0120")
            || kodeForm.equals("A0133")
            || kodeForm.equals("A0131")
            || kodeForm.equals("A0132")) {
            if ("F01".equals(rowSplited[0])) {
                // A wrong column count is reported with the row's actual count and the expected 2.
                if (validationResult.rowSplited.length != 2) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT, validationResult.rowSplited.length, 2));
                    validationResult.stopValidation = true;
                }
            }
            if (!"F01".equals(rowSplited[0])) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
                validationResult.stopValidation = true;
            }
            // The text checks read column 1 only when it exists.
            if (validationResult.rowSplited.length >= 2) {
                // Only A0110 and A0120 require a non-empty footer text, each with its own label.
                if (rowSplited[1].isEmpty() && (kodeForm.equals("A0110") || kodeForm.equals("A0120"))) {
                    switch (kodeForm) {
                        case "A0110":
                            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_03_MANDATORY, "Footer 1 (Tindak Lanjut Rekomendasi Dewan Komisaris)"));
                            validationResult.stopValidation = true;
                            break;
                        case "A0120":
                            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_03_MANDATORY, "Footer 1 (Rekomendasi Kepada Direksi)"));
                            validationResult.stopValidation = true;
                            break;
                        default:
                            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_03_MANDATORY, "Footer"));
                            validationResult.stopValidation = true;
                            break;
                    }
                }
                // Over-long text gets E60_02 with a label naming the form's footer, and the row is
                // always stopped.
                if (rowSplited[1].length() > 2000) {
                    if (kodeForm.equals("A0310")
                        || kodeForm.equals("A0210")
                        || kodeForm.equals("A0220")
                        || kodeForm.equals("A1200")
                        || kodeForm.equals("A1100")
                        || kodeForm.equals("A1000")
                        || kodeForm.equals("A0900")
                        || kodeForm.equals("A0820")
                        || kodeForm.equals("A0810")
                        || kodeForm.equals("A0700")
                        || kodeForm.equals("A0610")
                        || kodeForm.equals("A0620")
                        || kodeForm.equals("A0520")
                        || kodeForm.equals("A0510")
                        || kodeForm.equals("A0420")
                        || kodeForm.equals("A0410")
                        || kodeForm.equals("A0320")
                        || kodeForm.equals("A0410")
                        || kodeForm.equals("A0120")
                        || kodeForm.equals("A0110")
                        || kodeForm.equals("A0120")
                        || kodeForm.equals("A0133")
                        || kodeForm.equals("A0131")
                        || kodeForm.equals("A0132")) {
                        switch (kodeForm) {
                            case "A0110":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Tindak Lanjut Rekomendasi Dewan Komisaris)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0120":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Rekomendasi Kepada Direksi)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0131":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Tindak Lanjut Rekomendasi Tugas dan Tanggung Jawab Komite )", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0132":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Tindak Lanjut Rekomendasi Struktur, Keanggotaan, Keahlian, dan Independensi Anggota Komite)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0133":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Tindak Lanjut Rekomendasi Program Kerja dan Realisasi Program Kerja Komite)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0210":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Kepemilikan Saham Anggota Direksi pada BPR )", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0220":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Kepemilikan Saham Anggota Direksi pada Perusahaan Lain)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0310":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Hubungan Keuangan Anggota Direksi pada BPR)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0320":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Hubungan Keluarga Anggota Direksi pada BPR)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0410":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Kepemilikan Saham Anggota Dewan Komisaris pada BPR)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0420":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Kepemilikan Saham Anggota Dewan Komisaris pada Perusahaan Lain)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0510":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Hubungan Keuangan Anggota Dewan Komisaris pada BPR )", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0520":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut  Hubungan Keluarga Anggota Dewan Komisaris pada BPR)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0610":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Paket/Kebijakan Remunerasi bagi Direksi dan Dewan Komisaris yang Ditetapkan Berdasarkan RUPS )", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0620":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Uraian Fasilitas Lain bagi Direksi dan Dewan Komisaris yang Ditetapkan Berdasarkan RUPS)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0700":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Rasio Gaji Tertinggi dan Gaji Terendah)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0810":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Pelaksanaan Rapat dalam 1 (satu) tahun)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0820":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Kehadiran Anggota Dewan Komisaris)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A0900":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Jumlah Penyimpangan Internal (Internal Fraud))", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A1000":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Permasalahan Hukum yang Dihadapi)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A1100":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Transaksi yang Mengandung Benturan Kepentingan)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            case "A1200":
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer 1 (Penjelasan Lebih Lanjut Pemberian Dana Untuk Kegiatan Sosial dan Kegiatan Politik)", "2000"));
                                validationResult.stopValidation = true;
                                break;
                            default:
                                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_03_MANDATORY, "Footer"));
                                validationResult.stopValidation = true;
                                break;
                        }
                    } else {
                        validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Footer", "2000"));
                    }
                    validationResult.stopValidation = true;
                }
            }
            // A second or later F01 row in the file is reported as breaking the once-only rule and
            // stopped.
            if (rowCounter > 1) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_30__F01_MANDATORY_MUST_ONCE));
                validationResult.stopValidation = true;
            }
        } else {
            // Forms outside the list only get the once-only check.
            if (rowCounter > 1) {
                validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_30__F01_MANDATORY_MUST_ONCE));
                validationResult.stopValidation = true;
            }
        }
        if (line.equals(sumRow - 1)) {

        }
    }

    /**
     * Checks an F02 row. A repeat is reported without stopping; the first F02 is checked only when
     * it is the last physical line.
     */
    private void validatePostFooter2(ValidationResult validationResult, Integer line, String kodeForm, Integer rowCounter)
        throws IOException {
        String rowSplited[] = validationResult.rowSplited;
        // rowCounter is the F02 count including this row, so 2 or more marks a repeat.
        if (rowCounter > 1) {
            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_31_F02_MANDATORY_MUST_ONCE));
        } else {
            // A first F02 that is not the last line gets no checks here.
            if (line.equals(sumRow - 1)) {
                if (validationResult.rowSplited.length != 2) {
                    validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT, validationResult.rowSplited.length, 2));
                    validationResult.stopValidation = true;
                }
                // When the format allows F02 and the row has two columns, its text may hold at
                // most 2000 characters.
                if (submissionFormat.getF02() && validationResult.rowSplited.length == 2) {
                    if (!"F02".equals(rowSplited[0])) {
                        validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E05_01_FLAG_F02));
                    }
                    if (rowSplited[1].length() > 2000) {
                        validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Penjelasan Lebih Lanjut (Rekomendasi Kepada Direksi)", "2000"));
                    }
                }

                // A0110 and A0120 get no further checks here.
                if (kodeForm.equals("A0110") || kodeForm.equals("A0120")) {

                } else {
                    // For other forms an allowed F02 passes. A disallowed F02 gets E60_35 except
                    // in A0000 and B0000.
                    if (submissionFormat.getF02()) {
                        if (rowSplited.length >= 2 && rowSplited[1].isEmpty()) {

                        }
                    } else {
                        if (kodeForm.equals("A0000") || kodeForm.equals("B0000")) {

                        } else {
                            validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E60_35_F01_ONLY));
                        }
                    }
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
     * Physical line count of the most recently counted file, header and footers included.
     */
    public int getSumRow() {
        return sumRow;
    }
}
