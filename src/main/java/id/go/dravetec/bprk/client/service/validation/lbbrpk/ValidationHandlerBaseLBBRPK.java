/*
 * Validates the files of one submission segment line by line and writes each failing row's errors
 * to a per-file error file through ProgressSegmentFile. The constructor collects the post-segment
 * validations, and initialized() builds the unique, combined-unique and relation checkers and the
 * RowValidatorDefault. startValidation() must come after initialized(), because it uses the file
 * list and the row validator prepared there. Each file is read three times: a counting pass that
 * also collects office detail rows, a reverse read of the last line, and a validation pass that
 * checks the header against the file name and the row-count rules before checking each data row.
 * State that outlives one file lives in the ValidationRelationModel, which receives unique values
 * after each file, and in static collections on SubmissionFormat such as the office list and the
 * letter numbers.
 */
package id.go.dravetec.bprk.client.service.validation.lbbrpk;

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
import java.time.Month;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.application.Platform;
import javafx.scene.control.Alert;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.ReversedLinesFileReader;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Object inti untuk validasi file.
 * Validasi per-row menggunakan {@link RowValidatorDefault}
 * Validasi postvalidation menggunakan {@link SegmentValidation}
 */
public abstract class ValidationHandlerBaseLBBRPK {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    //parameters ----------------------
    private ProgressPreparationAndSending progressModel;
    /**
     * Shared submission settings: the JavaFX flag, the data month used for annual forms, and the
     * relation model.
     */
    private ProgressPreparationAndSending.SubmissionData submissionData;
    private ProgressSegment progressSegment;
    private SubmissionFormat submissionFormat;
    private ThreadPoolExecutor executor;
    private ValidationRelationModel validationRelationModel;
    /**
     * Only validations of type P; they run once, after the last file of the segment has been
     * validated.
     */
    private List<SegmentValidation> postSegmentValidations;
    private RowValidatorDefault rowValidator;
    private List<ProgressSegmentFile> progressSegmentFiles;
    private List<SubmissionField> fields;
    private int columnAmount;
    /**
     * Stays null when the format defines no combined-unique fields; preValidateRow checks for null
     * before using it.
     */
    private List<ValidationCombineUnique> validationCombineUniques;
    private List<ValidationUnique> validationUniques;
    private List<ValidationRelation> validationRelations;
    /**
     * Column numbers of every field marked unique, handed to the row validator when it is built.
     */
    private Set<Integer> keysColumn;
    /**
     * Passed to the row validator in initialized(), so it has to be assigned before that call.
     */
    protected ReferenceService referenceService;

    /**
     * These fields point at the static lists on SubmissionFormat, so values added through them are
     * seen by every handler. The first letter number added to noSurat becomes the reference value
     * that every later header is compared against.
     */
    List<String> modalInti = SubmissionFormat.modalInti;
    List<String> noSurat = SubmissionFormat.noSurat;
    /**
     * Forms listed here are exempt from the exact "minRow + 1" line-count check in sumRow() and
     * from the row-count check in validatePostHeader().
     */
    private List<String> nonMonthlyFormList = Stream.of("0008", "0017", "0018").collect(Collectors.toList());
    /**
     * Annual forms: they must carry data rows only when the data month is December, and must be
     * header-only in any other month.
     */
    private List<String> anualFormList = Stream.of("0017", "0018").collect(Collectors.toList());

    //state --------------------------------
    private Map<String, ProgressSegment> progressSegmentMap;
    /**
     * Decides what happens after the last file: either the post-segment validations run, or header
     * and footer errors are written directly.
     */
    private boolean isPostValidation = false;
    private boolean cacheRowPosition = false;
    /**
     * Bytes read since the last progress report; updateProgressProcessedBytes() sends this amount
     * and then resets it to zero.
     */
    private volatile long addProcessedBytes = 0l;
    private ProgressSegmentFile progressSegmentFile;
    private String errorFileNamePath; //buffer
    /**
     * Line count from the counting pass, header included, so data rows number sumRow - 1.
     */
    private int sumRow; //buffer
    /**
     * Next line number in the validation pass; the header takes 0 and data rows start at 1.
     */
    private int rowCounter; //buffer
    /**
     * The constructor replaces this default with the progress model's value; rows whose number is
     * a multiple of it trigger a progress update.
     */
    private int updateEveryRowNumber = 10000; //buffer
    /**
     * Chooses the expected value of header column 7 and whether a letter number is required; it is
     * set by startValidation().
     */
    private int reportFormGroupCode;

    //temp ----------------------
    private InputStream inputStream;
    /**
     * A second stream over the same file, so the counting pass and the validation pass each start
     * at the first byte.
     */
    private InputStream inputStreamDummy;
    private CustomBufferedReader bufferedReader;
    private CustomBufferedReader bufferedDummy;

    /**
     * Reads only the last line of the file, for the pre-footer check.
     */
    private ReversedLinesFileReader rlfr;

    //constructor ---------------------
    public ValidationHandlerBaseLBBRPK(ProgressPreparationAndSending progressModel, ProgressSegment progressSegment, ThreadPoolExecutor executor){
        this.progressModel = progressModel;
        this.submissionData = progressModel.getSubmissionData();

        this.progressSegment = progressSegment;
        this.submissionFormat = progressSegment.getSubmissionFormat();
        // The executor argument is not stored. With the field null, validateSinggleFile runs its
        // single-thread loop.
        this.executor = null;
        this.validationRelationModel = progressModel.getSubmissionData().getValidationRelationModel();
        this.updateEveryRowNumber = progressModel.getUpdateEveryRowNumber();

        //segment map
        progressSegmentMap = new TreeMap<>();
        // Keyed by format code, so a post-segment validation can look up any sibling segment of
        // the same submission.
        for (ProgressSegment segment : progressModel.getSegments()) {
            progressSegmentMap.put(segment.getSubmissionFormat().getCode(), segment);
        }

        //segment validations
        postSegmentValidations = new ArrayList<>();
        // Type R validations are skipped here. Type P ones are kept for the last file. Any other
        // type stops construction with a SlikException.
        for (SegmentValidation validation : this.submissionFormat.getSegmentValidations()) {
            switch (validation.getSegmentValidationType()){
                case R:
                    //do nothing
                    break;
                case P:
                    postSegmentValidations.add(validation);
                    break;
                default:
                    throw new SlikException("Unsuported SegmentValidationType "+validation.getSegmentValidationType());
            }
        }

        isPostValidation = postSegmentValidations.size() > 0;

        //cacheRowPosition
        if(isPostValidation){
        }

        // While this stays false, cachePosition() does not forward rows to the segment file.
        cacheRowPosition = false;
    }

    //initialized ---------------------
    /**
     * Inisialisasi validasi, sebelum validasi dijalankan
     * fungsi ini terpisah dari constructor
     */
    public void initialized(){
        //init parameters
        this.progressSegmentFiles = this.progressSegment.getSegmentFiles();
        // columnAmount is the exact column count that every data row must have, and
        // preValidateRow() checks it.
        this.fields = submissionFormat.getFields();
        this.columnAmount = submissionFormat.getFields().size();
        this.validationUniques = new ArrayList<>();
        this.validationRelations = new ArrayList<>();
        this.keysColumn = new HashSet<>();

        //validationCombineUniques
        if(submissionFormat.getUniqueCombineFields() != null){
            // One combined-unique checker per configured field group; each checker tracks the
            // joined values of its columns.
            this.validationCombineUniques = new ArrayList<>();
            for (UniqueCombineField field : submissionFormat.getUniqueCombineFields()) {
                validationCombineUniques.add(new ValidationCombineUnique(field));

                for(int column : field.getColumns()){

                }
            }
        }

        //validationUniques
        for(SubmissionField field : this.fields) {
            //single Unique
            if (field.isUnique()) {
                // A field can feed several named unique sets. Only the first one reports
                // duplicates; the rest are marked onlyPut, so they just record values for later
                // relation checks.
                keysColumn.add(field.getNumber());

                String[] uniqueNames = field.getUniqueNames();
                // A field without unique names gets one unnamed checker. cacheRelation() skips it,
                // so its values are never published to the relation model.
                if(uniqueNames == null || uniqueNames.length == 0){
                    //single, unique by field
                    this.validationUniques.add(new ValidationUnique(field.getUniqueType(), null, field, null));
                }else{
                    //multiple
                    int i = 0;
                    for (String uniqueName : uniqueNames) {
                        // The relation set is looked up by name from the model, which may already
                        // hold values cached from earlier files.
                        HashSet relation = validationRelationModel.getRelation(uniqueName);
                        ValidationUnique unique = new ValidationUnique(field.getUniqueType(), uniqueName, field, relation);
                        //hanya yang pertama yang dicek, selanjutnya only put
                        if(i != 0){
                            unique.setOnlyPut(true);
                        }
                        this.validationUniques.add(unique);

                        //increment to set onlyPut
                        i++;
                    }
                }
            }

            //relation validation
            if(StringUtils.isNotEmpty(field.getRelationTo())){
                // A relation named in the configuration must already exist in the model; if it is
                // missing, the error is logged and initialization aborts with a SlikException.
                HashSet relation = validationRelationModel.getRelation(field.getRelationTo());
                if(relation == null){
                    String message = String.format("Validasi relasi untuk %1$s tidak ditemukan", field.getRelationTo());
                    logger.error(message);
                    throw new SlikException(message);
                }

                ValidationRelation relation1 = new ValidationRelation(field.getRelationTo(), field, relation);
                this.validationRelations.add(relation1);
            }
        }

        //rowValidator
        this.rowValidator = RowValidatorDefault.builder()
            .keysColumn(keysColumn)
            .submissionFormat(submissionFormat)
            .validationRelations(validationRelations)
            .referenceService(referenceService)
            .build();
        // Must finish before any row is validated, because preValidateRow and the row loop both
        // call this validator.
        this.rowValidator.initilized();
    }

    //start validation ----------------
    /**
     * Mulai validasi, akan melakukan perulangan sebanyak file segment
     * apabila stop dari progress model, akan stop
     */
    public void startValidation(int reportFormGroupCode) {
        this.reportFormGroupCode = reportFormGroupCode;

        // fileIndex is 1-based, and it marks the last file when it equals the list size; with 3
        // files only the third call gets isLastFile true.
        int fileIndex = 0;
        for (ProgressSegmentFile file : this.progressSegmentFiles) {
            // A stop request is checked only between files here; the row loops check it again
            // within a file.
            if(progressModel.isRequestStop()){
                break;
            }

            fileIndex++;
            progressSegmentFile = file;

            validateSinggleFile(fileIndex, fileIndex == progressSegmentFiles.size()); //is last file
        }

        //rowValidator cleanup
        this.rowValidator.cleanUp();

        //segment validations cleanup
        for (SegmentValidation validation : postSegmentValidations) {
            validation.cleanUp();
        }
    }

    /**
     * Validasi singgle file, header, baris data dan footer.
     * Kesalahan akan ditulis dengan {@link ProgressSegmentFile#writeError(ValidationResult)}
     */
    private void validateSinggleFile(int fileIndex, boolean isLastFile){
        try{
            // Creates and opens this file's error file and resets the line counters before any
            // reader is opened.
            initErrorFile(); //open tulis error

            //open reader
            String openError = openReader();
            // A missing file stops the whole run, not just this file. The return still passes
            // through the finally block, which closes the error file and the readers.
            if(!StringUtils.isEmpty(openError)){
                progressModel.setRequestStop(true, false);
                if(progressModel.getSubmissionData().isRunInJavaFx()){
                    AlertUtil.showAlertSafe(Alert.AlertType.ERROR, "Kesalahan", "Kesalahan", openError);
                }
                return;
            }

            // Only names ending in ".txt" are read. For any other name rowCounter stays 0, so the
            // totals set below become -1.
            if (progressSegmentFile.getFileIntegrity().getFileName().endsWith(".txt")) {
                //select per-line by bufferedDummy buat Ekstrak Rincian Kantor
                String dataLine = null;
                Tupple3<String,String, CrLfType> arrayLinePos = null;
                // Counting pass: numbers every line from 0 and leaves sumRow equal to the number
                // of lines, header included.
                while ((arrayLinePos = bufferedDummy.readLineWithStartPosition()) != null) {
                    int rowNumber = sumRow++;

                    ValidationResult result = new ValidationResult(fileIndex, rowNumber, arrayLinePos);
                    //parse data baris
                    if (rowNumber > 0){
                        //kalau bukan header langsung save data row
                        if (result.rowSplited.length == columnAmount) {
                                // Only data rows with the exact column count are offered, so a
                                // malformed office row is not added to the office list.
                                saveRincianKantor(result);
                        }
                    }
                }

                //sumRow / Total Row
                submissionFormat.setTotalRow(sumRow);

                //flag preFooterError
                boolean flagPreFooterError = false;
                // The last line is checked only for formats without a maxRow. An empty last line
                // here skips all per-row validation in the single-thread loop.
                if (submissionFormat.getMaxRow() == null) {
                    //validate preFooter
                    String lastLine = rlfr.readLine();
                    Tupple3<String,String, CrLfType> arrayLastLinePos = new Tupple3<String,String, CrLfType>(null,lastLine, null);
                    // The line number is sumRow, one past the last real line, so this error is not
                    // mistaken for a data row.
                    ValidationResult result = new ValidationResult(fileIndex, sumRow, arrayLastLinePos);
                    validatePreFooter(result, lastLine);
                    if (result.isError()) {
                        //write error
                        progressSegmentFile.writeErrorSort(result);
                        flagPreFooterError = true;
                    }
                }

                // clear the list before
                SubmissionFormat.officeCodeErrorChecker.clear();
                SubmissionFormat.checkUniqueCustom.clear();
                SubmissionFormat.tempOtherValueList.clear();

                ValidationResult result = new ValidationResult(fileIndex, rowCounter++, bufferedReader.readLineWithStartPosition());

                //validate preHeader, first row
                validatePreHeader(result);
                boolean flagPreHeaderError = false;
                // Header errors are written at once. The flag then suppresses row validation, but
                // rows are still read so the progress byte count reaches the file size.
                if(result.isError()){
                    progressSegmentFile.writeErrorSort(result);
                    flagPreHeaderError = true;
                }

                //select per-line by bufferedReader buat single thread
                String line = null;
                dataLine = null;
                if(executor == null){
                    while ((arrayLinePos = bufferedReader.readLineWithStartPosition()) != null) {
                        dataLine = arrayLinePos.getB();
                        int rowNumber = rowCounter++;

                        ValidationResult result1 = new ValidationResult(fileIndex, rowNumber, arrayLinePos);
                        //cache position
                        cachePosition(result1);

                        // Adds the line length plus the length of its terminator type; for a CRLF
                        // line of 100 characters that is 102.
                        addProcessedBytes += dataLine.length() + CrLfType.getLength(arrayLinePos.getC());

                        // updateEveryRowNumber must be positive, because zero makes the remainder
                        // throw ArithmeticException. With 10000, updates happen at rows 10000,
                        // 20000 and so on.
                        if(rowNumber % updateEveryRowNumber == 0){
                            updateProgressProcessedBytes(false);
                        }

                        //skip when rowHeader error or rowFooter error
                        if(!flagPreHeaderError && !flagPreFooterError){
                            //validate
                            preValidateRow(result1);
                            // A row that fails the column count is written without field
                            // validation, because its columns cannot be mapped to fields.
                            if(result1.stopValidation){
                                progressSegmentFile.writeError(result1);
                            }else{
                                rowValidator.validateRow(submissionData, result1);
                                if(result1.isError()) {
                                    progressSegmentFile.writeError(result1);
                                }
                            }
                        }

                        //request stop
                        if(progressModel.isRequestStop()){
                            break;
                        }
                    }
                }
                //multiple thread
                else{
                    // Parallel variant: row checks are queued on the executor and errors are
                    // written with writeErrorSort, so rows finished out of order still come out
                    // sorted.
                    while ((arrayLinePos = bufferedReader.readLineWithStartPosition()) != null) {
                        dataLine = arrayLinePos.getB();
                        int rowNumber = rowCounter++;

                        ValidationResult result1 = new ValidationResult(fileIndex, rowNumber, arrayLinePos);
                        //cache position
                        cachePosition(result1);

                        // Here every line counts one byte for its terminator, whatever its actual
                        // type.
                        addProcessedBytes += dataLine.length() + 1;
                        if(rowNumber % 10000 == 0){
                            updateProgressProcessedBytes(false);
                        }

                        //skip when rowHeader error
                        if(!flagPreHeaderError){
                            //line data
                            if(rowNumber <= sumRow - 1){
                                preValidateRow(result1);
                                if(result1.stopValidation){
                                    progressSegmentFile.writeError(result1);
                                }
                                //execute
                                else{
                                    // The task captures result1 and the shared rowValidator. A
                                    // Throwable is not rethrown; it is stored on the progress
                                    // model as a SlikException that carries the format code, file
                                    // name, line number and row.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            //try validate row
                                            try{
                                                rowValidator.validateRow(submissionData, result1);
                                            }catch (Throwable t){
                                                progressModel.setSlikException(
                                                    new SlikException(
                                                        String.format("Error saat validasi formatCode %1$s file %2$s lineNumber %3$s data %4$s",
                                                            submissionFormat.getCode(), progressSegmentFile.getFileIntegrity().getFile().getName(), result1.lineNumber, result1.row),
                                                        t
                                                    )
                                                );
                                            }

                                            if(result1.isError()){
                                                try {
                                                    progressSegmentFile.writeErrorSort(result1);
                                                } catch (IOException e) {
                                                    logger.error("", e);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                            //footer
                            else{
                                // Lines handled here are checked as footers F01 or F02 according
                                // to their position counted from sumRow.
                                validatePostFooter(result1, rowNumber);
                                if (result1.isError()) {
                                    try {
                                        progressSegmentFile.writeErrorSort(result1);
                                    } catch (IOException e) {
                                        logger.error("", e);
                                    }
                                }
                            }
                        }

                        //request stop
                        if(progressModel.isRequestStop()){
                            break;
                        }
                    }

                    //handle antrian
                    if(TaskExecutorUtil.waitAllTaskFinish(executor) > 0){
                        progressModel.writeProcessLog("Ada proses yang belum selesai", false);
                    }
                }

                //TotalRow
                int totalRow = rowCounter - 1;
                progressSegmentFile.setTotalRow(totalRow);

                // The post-header check compares that data-row total with minRow. It runs only for
                // formats with a maxRow and a valid header, and appends to the header result
                // object.
                if (!flagPreHeaderError && submissionFormat.getMaxRow() != null) {
                    //validate postHeader
                    validatePostHeader(result, progressSegment.getSubmissionFormat().getMinRow(), isLastFile);
                    if (result.isError()) {
                        progressSegmentFile.writeError(result);
                    }
                }
            }

            //total data
            int totalRow = rowCounter - 1;

            // Totals are synchronized before the overall error text is recalculated, so the shown
            // error count matches what was written.
            progressSegmentFile.synchTotalError();
            progressSegmentFile.setTotal(totalRow);

            progressModel.recalcTotalErrorString();

            //cache uniqueRelation for next file
            cacheRelation();

            //finish
            updateProgressProcessedBytes(true);
            // The final update sends the remaining bytes with finish set to true, and then the
            // process log is written for this format code.
            progressModel.writeProcessLogFile(progressSegment.getSubmissionFormat().getCode(), progressSegmentFile); //tulis progress
        }catch (Exception ex){
            logger.error("", ex);
            throw new ValidationErrorException("Kesalahan saat validasi : " + ex.getMessage(), ex);
        }finally {
            // Runs even after an exception, so the error file and all three readers are closed
            // before the next file or the post-segment step.
            progressSegmentFile.closeErrorFile();

            //close inputStream
            closeInputStream();
        }

        //validate post segment, hanya pada file terakhir
        if(isPostValidation) {
            if (isLastFile) {
                try {
                    for (SegmentValidation validation : postSegmentValidations) {
                        validation.validatePost(progressSegmentMap, submissionData, submissionFormat, progressSegmentFile);
                    }
                } catch (IOException ex) {
                    logger.error("", ex);
                    throw new ValidationErrorException("Kesalahan saat validasi : " + ex.getMessage(), ex);
                }
            }
        }
        else{
            //tulis error header dan footer
            progressSegmentFile.writeErrorHeaderAndFooter();
        }
    }

    //private --------------------------
    private void cachePosition(ValidationResult result) {
        // Forwards each row to the segment file only when position caching is enabled.
        if(cacheRowPosition) {
            progressSegmentFile.cachePosition(result);
        }
    }

    /**
     * simpan nilai unique ke {@link ValidationRelationModel} untuk validasi relasi
     */
    private void cacheRelation(){
        // Only named uniques are published. For UniqueType D, the values held in tmpValues are
        // merged in first, so the model receives both sets under the unique name.
        for (ValidationUnique unique : this.validationUniques) {
            if(StringUtils.isNotEmpty(unique.getUniqueName())) {
                HashSet values = unique.getValues();

                if(unique.getUniqueType() == UniqueType.D){
                    values.addAll(unique.getTmpValues());
                }

                validationRelationModel.put(unique.getUniqueName(), values);
            }
        }
    }

    /**
     * Tulis progress byte yang sudah diproses ke {@link ProgressSegmentFile}
     */
    private void updateProgressProcessedBytes(boolean finish){
        // The value is copied before the reset at the end of the method, because in JavaFX the
        // runLater task runs later and would otherwise read zero.
        Long processedBytes = new Long(addProcessedBytes);
        //synch total
        progressSegmentFile.synchTotalError();
        progressModel.recalcTotalErrorString();
        //update
        if(progressModel.getSubmissionData().isRunInJavaFx()){
            //---run in javafx platform---
            Platform.runLater(new Runnable() {
                @Override
                public void run() {
                    // In JavaFX the progress model is updated on the FX thread, because the update
                    // runs inside Platform.runLater.
                    progressSegmentFile.addProcessedSize(processedBytes, finish, isPostValidation);
                }
            });
        }
        else{
            //---run in other thread pool---
            progressSegmentFile.addProcessedSize(processedBytes, finish, isPostValidation);
        }
        addProcessedBytes = 0l;
    }

    private void initErrorFile() throws IOException {
        // Progress, rowCounter and sumRow restart for every file, so each file's header is row 0.
        addProcessedBytes = 0l;
        // The error file takes the data file's name plus ".err" under JavaFX or ".valerr"
        // otherwise, inside the validation error directory.
        errorFileNamePath = progressModel.getValidationErrorDir().getAbsolutePath()+"/"+progressSegmentFile.getFileIntegrity().getFile().getName()
                +(progressModel.getSubmissionData().isRunInJavaFx() ? ".err" : ".valerr")
        ;

        //buat file error
        File file = new File(errorFileNamePath);
        // The segment file needs the error file reference before it is opened and written below.
        progressSegmentFile.setErrorFile(file);

        //buat dirs
        file.getParentFile().mkdirs();

        //initial
        rowCounter = 0;
        sumRow = 0;

        //open file
        progressSegmentFile.openErrorFile(false);

        //reserve column header
        progressSegmentFile.writeReserveErrorHeader();
    }

    /**
     * Validasi baris header terhadap nama file, hasil disimpan pada {@link ValidationResult#errors}
     */
    private void validatePreHeader(ValidationResult result) throws IOException {
        // Columns are compared in order: flag H01, sector, entity code, period, report code, form
        // code, form group value and letter number.
        String[] rowSplited = result.rowSplited;

        //CRLF
        if(CrLfType.crLf != result.crLfType && sumRow > 1){
            // The CRLF check applies only when the file has more than one line, since a
            // header-only file has no line after the header.
            result.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
        }

        //jumlah kolom header wajib sesuai
        if(rowSplited.length != 8){
            // With a column count other than 8, the named columns cannot be read, so the method
            // stops; the row-count checks in sumRow() are then skipped as well.
            result.errors.add(new ValidationError(null, ValidationErrorCode.E03_01_COL_NUMBER, 8));
            result.stopValidation = true;
            return;
        }

        //flag header
        if(!"H01".equals(rowSplited[0])){
            result.errors.add(new ValidationError(null, ValidationErrorCode.E03_02_FLAG_H));
        }

        // The file name without its extension is split on '-'. Part 0 is the report code, part 4 a
        // yyyyMMdd date, part 5 the entity code and part 6 the bank type code. A name with fewer
        // than seven parts throws ArrayIndexOutOfBoundsException.
        String[] nameSplit = stripExtension(progressSegmentFile.getFileIntegrity().getFile().getName()).split("[-]");
        String bankTypeCode = nameSplit[6];
        String reportDate = nameSplit[4];
        // For example, bank type code "05" gives the expected sector "010205", and an 8-digit date
        // is reformatted as yyyy-MM-dd to match header column 3.
        String expectedSector = "0102"+bankTypeCode;
        String expectedPeriod = reportDate.subSequence(0, 4)
                + "-" +reportDate.subSequence(4, 6)
                + "-" +reportDate.subSequence(6, 8);

        //sandi sektor harus sama dengan nama file
        if(!expectedSector.equals(rowSplited[1])){
            result.errors.add(new ValidationError(null, ValidationErrorCode.E02_02_SECTOR_CODE, rowSplited[1], expectedSector));
        }

        if(!nameSplit[5].equals(rowSplited[2])){
            result.errors.add(new ValidationError(null, ValidationErrorCode.E02_01_ENTITY_CODE));
        }

        if(!expectedPeriod.equals(rowSplited[3])){
            result.errors.add(new ValidationError(null, ValidationErrorCode.E03_09_PERIOD_CODE, rowSplited[3], expectedPeriod));
        }

        //report code
        if(!nameSplit[0].equals(rowSplited[4])){
            result.errors.add(new ValidationError(null, ValidationErrorCode.E03_10_REPORT_CODE, rowSplited[4], nameSplit[0]));
        }

        //formcode
        if(!progressSegment.getSubmissionFormat().getCode().equals(rowSplited[5])){
                result.errors.add(new ValidationError(null, ValidationErrorCode.E03_05_FORMCODE, rowSplited[5], progressSegment.getSubmissionFormat().getCode()));
        }

        // Group codes 1 to 4 require header column 6 to hold "0" to "3" respectively; any other
        // group code skips this check.
        switch (reportFormGroupCode) {
            case 1:
                if(!rowSplited[6].equals("0"))
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E03_20_REPORT_FORM_GROUP, "0"));
                break;
            case 2:
                if(!rowSplited[6].equals("1"))
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E03_20_REPORT_FORM_GROUP, "1"));
                break;
            case 3:
                if(!rowSplited[6].equals("2"))
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E03_20_REPORT_FORM_GROUP, "2"));
                break;
            case 4:
                if(!rowSplited[6].equals("3"))
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E03_20_REPORT_FORM_GROUP, "3"));
                break;
        }

        // Group 3 requires a letter number that is non-empty, equal to the first one recorded,
        // matching the ownership-proof pattern, and no longer than 25 characters. Every other
        // group requires column 7 to be empty.
        if(reportFormGroupCode == 3){
            //no.surat
            if (!rowSplited[7].equals("") && !rowSplited[7].isEmpty()) {
                // The value is added before the comparison, so the first header ever seen compares
                // against itself and always passes.
                noSurat.add(rowSplited[7]);

                //no surat harus sama dengan no surat pertama
                if(!rowSplited[7].equals(noSurat.get(0))){
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E03_16_NO_SURAT_EQUAL, rowSplited[7], noSurat.get(0)));
                }

                //validasi pattern no.surat
                if(!rowSplited[7].matches(SimpleValidation.patternProofOwnership.getPattern())){
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E03_18_NO_SURAT_PATTERN));
                }

                //validasi max length
                int noSuratLength = 25;
                if(rowSplited[7].length() > noSuratLength) {
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E03_21_NO_SURAT_LENGTH, noSuratLength));
                }
            }else{
                result.errors.add(new ValidationError(null, ValidationErrorCode.E03_15_NO_SURAT));
            }
        }
        else{
            //if no.surat value on column is filled
            if(rowSplited[7].length() > 0){
                result.errors.add(new ValidationError(null, ValidationErrorCode.E03_17_NO_SURAT_EMPTY));
            }
        }

        // The row-count rules are applied once the header fields pass, using sumRow from the
        // counting pass.
        sumRow(result);
    }

    private void sumRow(ValidationResult result){
        // Formats with a maxRow need an exact line count of minRow + 1 unless they are in the
        // non-monthly list; minRow 10 means 11 lines. Forms 0008 and the annual forms then add
        // their own data-or-empty rules.
        if(submissionFormat.getMaxRow() != null) {
            if(sumRow != submissionFormat.getMinRow() + 1 && !nonMonthlyFormList.contains(submissionFormat.getCode())) {
                result.errors.add(new ValidationError(null, ValidationErrorCode.E03_21_FILE_ROWCOUNT, sumRow, (submissionFormat.getMinRow() + 1))); }

                String[] rowSplited = result.rowSplited;
                String[] month = rowSplited[3].split("[-]");
                // For form 0008 the month comes from the header period, and months divisible by 3
                // are quarter ends. Those need data rows numbering exactly minRow or maxRow, while
                // other months must be header-only.
                if(submissionFormat.getCode().equals("0008") && month.length == 3) { // pembeda laporan triwulan

                if (Integer.valueOf(Integer.parseInt(month[1]))%3 == 0){ //bulan triwulan
                    if (submissionFormat.getTotalRow() <= 1) {
                        result.errors.add(new ValidationError(null, ValidationErrorCode.E03_24_HEADER_WITH_DATA, "karena merupakan laporan triwulanan"));
                    } else {
                        int valCheck = submissionFormat.getTotalRow() - 1;
                        if (valCheck != submissionFormat.getMinRow() && valCheck != submissionFormat.getMaxRow()){
                            result.errors.add(new ValidationError(null, ValidationErrorCode.E03_21_FILE_ROWCOUNT, sumRow, submissionFormat.getMinRow() + 1));
                        }
                    }
                } else { //bulan biasa, header tanpa data
                    if (submissionFormat.getTotalRow() > 1) {
                        result.errors.add(new ValidationError(null, ValidationErrorCode.E03_23_HEADER_NO_DATA, "karena bukan merupakan laporan triwulanan"));
                    }
                }
            }

            //form tahunan, hanya bulan Desember
            if(anualFormList.contains(submissionFormat.getCode()) ) {
                String message = "karena Form ini hanya disampaikan untuk laporan posisi bulan Desember";
                // The data month must parse to 1 to 12; otherwise Month.of throws and the file
                // fails with a ValidationErrorException.
                if (Month.of(Integer.parseInt(submissionData.getDataMonth())).equals(Month.DECEMBER)) {
                    if (submissionFormat.getTotalRow() <= 1) {
                        result.errors.add(new ValidationError(null, ValidationErrorCode.E03_24_HEADER_WITH_DATA, message));
                    } else {
                        int valCheck = submissionFormat.getTotalRow() - 1;
                        if (valCheck != submissionFormat.getMinRow() && valCheck != submissionFormat.getMaxRow()){
                            result.errors.add(new ValidationError(null, ValidationErrorCode.E03_21_FILE_ROWCOUNT, sumRow, submissionFormat.getMinRow() + 1));
                        }
                    }
                }else{
                    if (submissionFormat.getTotalRow() > 1) {
                        result.errors.add(new ValidationError(null, ValidationErrorCode.E03_23_HEADER_NO_DATA, message));
                    }
                }
            }
        } else {
            // Formats without a maxRow use minimums only. Forms 0900, 1000 and 1400 need minRow
            // rows per office, and forms 0100, 0101 and 0200 need minRow rows per office plus one
            // more block.
            if(sumRow < 1 && submissionFormat.getMinRow() == 0) {
                result.errors.add(new ValidationError(null, ValidationErrorCode.E03_21_FILE_ROWCOUNT, sumRow, (submissionFormat.getMinRow() + 1))); }

            if(submissionFormat.getCode().equals("0900") || submissionFormat.getCode().equals("1000") || submissionFormat.getCode().equals("1400")){
                // With 4 offices and minRow 3 this needs 12 data rows, so sumRow must be at least
                // 13. The office list is filled only while a form 0004 file is read.
                Integer valCheck = SubmissionFormat.listRincianKantor.size()*submissionFormat.getMinRow();
                if(sumRow < valCheck + 1) {
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E03_22_MIN_ROWCOUNT, valCheck));
                }
            } else if(submissionFormat.getCode().equals("0100") || submissionFormat.getCode().equals("0101") || submissionFormat.getCode().equals("0200")) {
                // With 4 offices and minRow 3 this needs (4 + 1) × 3 = 15 data rows, so sumRow
                // must be at least 16.
                Integer valCheck = (SubmissionFormat.listRincianKantor.size()+1)*submissionFormat.getMinRow();
                if(sumRow < valCheck + 1) {
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E03_22_MIN_ROWCOUNT, valCheck));
                }
            } else {
                if(sumRow < (submissionFormat.getMinRow() + 1) && submissionFormat.getMinRow() > 0) {
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E03_22_MIN_ROWCOUNT, submissionFormat.getMinRow()));
                }
            }

            if(submissionFormat.getCode().equals("0901") || submissionFormat.getCode().equals("1401")){
                // The first two characters of the code name the related form in the message, for
                // example "09" for 0901.
                String formCode = submissionFormat.getCode().substring(0,2);

                // A null condition skips both checks. When it is true, the form must carry data
                // rows; when it is false, the form must be header-only.
                if(SubmissionFormat.tempOtherCondition != null) {
                    if (SubmissionFormat.tempOtherCondition && submissionFormat.getTotalRow() <= 1) {
                            String message = "karena nilai pos Lainnya pada form "+formCode+" >= 25% dari total kolom Jumlah pada form "+formCode;
                            result.errors.add(new ValidationError(null, ValidationErrorCode.E03_24_HEADER_WITH_DATA, message));
                    }

                    if (!SubmissionFormat.tempOtherCondition && submissionFormat.getTotalRow() > 1) {
                            String message = "karena nilai pos Lainnya pada form "+formCode+" <= 25% dari total kolom Jumlah pada form "+formCode;
                            result.errors.add(new ValidationError(null, ValidationErrorCode.E03_23_HEADER_NO_DATA, message));
                    }
                }
            }
        }
    }

    private Boolean rincianLainnya(ValidationResult result){
        return false;
    }

    /**
     * PreFooter, row terakhir dari file
     */
    private void validatePreFooter(ValidationResult result, String lastRow) {
        //check new-line
        if(lastRow.isEmpty()){
            // An empty last line marks the file as having extra line breaks; stopValidation is
            // set, and the caller then skips all row checks.
            result.errors.add(new ValidationError(null, ValidationErrorCode.E05_09_MORE_ENTER));
            result.stopValidation = true;
        }
    }

    /**
     * Validasi baris footer F01 (sumRow - 2) dan F02 (sumRow - 1)
     */
    private void validatePostFooter(ValidationResult result, Integer rowNo) throws IOException {
        String[] rowSplited = result.rowSplited;

        //footer F01
        if(rowNo.equals(sumRow - 2)) {
            // A footer row must have exactly two columns; otherwise its content is not examined.
            if(result.rowSplited.length != 2) {
                result.errors.add(new ValidationError(null, ValidationErrorCode.E05_06_FOOTER_COLUMN_AMOUNT, result.rowSplited.length, 2));
                result.stopValidation = true;
            } else {
                //flag F01
                if (!"F01".equals(rowSplited[0])) {
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
                }

                //max lenght
                if (rowSplited[1].length() > 5000) {
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E05_02_MAX_LENGTH));
                }

                //CRLF
                if (CrLfType.crLf != result.crLfType) {
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
                }

                //isi kolom footer sesuai aturan
                if (submissionFormat.getF01()) {
                    //wajib diisi
                    if (rowSplited[1].isEmpty()) {
                        result.errors.add(new ValidationError(null, ValidationErrorCode.E05_05_MANDATORY));
                    }
                } else {
                    //harus kosong
                    if (!rowSplited[1].isEmpty()) {
                        result.errors.add(new ValidationError(null, ValidationErrorCode.E05_04_MUST_EMPTY));
                    }
                }
            }
        }

        //footer F02
        if(rowNo.equals(sumRow - 1)) {
            if(rowSplited.length != 2) {
                result.errors.add(new ValidationError(null, ValidationErrorCode.E05_06_FOOTER_COLUMN_AMOUNT, rowSplited.length, 2));
                result.stopValidation = true;
            } else {
                //maxlength
                if(rowSplited[1].length() > 5000){
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E05_02_MAX_LENGTH));
                }

                //flag F02
                if(!"F02".equals(rowSplited[0])){
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E05_01_FLAG_F02));
                }

                //isi kolom footer sesuai aturan
                if (submissionFormat.getF02()) {
                    //wajib diisi
                    if (rowSplited[1].isEmpty()) {
                        result.errors.add(new ValidationError(null, ValidationErrorCode.E05_05_MANDATORY));
                    }
                } else {
                    //harus kosong
                    if (!rowSplited[1].isEmpty()) {
                        result.errors.add(new ValidationError(null, ValidationErrorCode.E05_04_MUST_EMPTY));
                    }
                }
            }
        }
    }

    /**
     * Validasi post header, total row harus sama dengan min.row config
     */
    private void validatePostHeader(ValidationResult result, Integer minRow, boolean isLastFile) throws IOException {
        String[] rowSplited = result.rowSplited;

        // The data-row total set after the loop must equal minRow; non-monthly forms and a null
        // minRow skip this check.
        if(minRow != null){
            Integer valFix = minRow;
            Integer valActual = progressSegmentFile.getTotalRow();
            if (!valFix.equals(valActual)) {
                if(!nonMonthlyFormList.contains(submissionFormat.getCode()))
                    result.errors.add(new ValidationError(null, ValidationErrorCode.E03_25_FILE_ROWCOUNT, valActual, valFix));
            }
        }
    }

    private String openReader() throws IOException {
        // Returns a user-facing message instead of throwing when the file is missing; null means
        // all readers were opened.
        if(!progressSegmentFile.getFileIntegrity().getFile().exists()){
            return "File "+ progressSegmentFile.getFileIntegrity().getFile().getName()+" tidak ditemukan!";
        }

        //try open
        this.inputStream = new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
        this.inputStreamDummy = new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
        this.bufferedReader = new CustomBufferedReader( new InputStreamReader(inputStream) );
        this.bufferedDummy = new CustomBufferedReader( new InputStreamReader(inputStreamDummy) );

        // The reverse reader opens the same file a third time and reads from its end, without
        // disturbing the two forward streams.
        this.rlfr = new ReversedLinesFileReader(progressSegmentFile.getFileIntegrity().getFile());

        return null;
    }

    private void closeInputStream(){
        // closeQuietly ignores null and suppresses close errors, so this can run in the finally
        // block even if opening failed halfway.
        IOUtils.closeQuietly(bufferedReader);
        IOUtils.closeQuietly(inputStream);
        IOUtils.closeQuietly(bufferedDummy);
        IOUtils.closeQuietly(inputStreamDummy);

        IOUtils.closeQuietly(rlfr);
    }

    /**
     * Prevalidasi pada setiap row, merupakan kondisi wajib
     * Cek jumlah kolom, CrLf, unique dan uniqueCombine
     */
    private void preValidateRow(ValidationResult result) {
        //cek kolom, mandatory
        if(result.rowSplited.length != columnAmount){
            // A column-count mismatch sets stopValidation, so the caller writes the error and
            // skips field validation for the row.
            result.errors.add(new ValidationError(null, ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT, result.rowSplited.length, columnAmount));
            //next data
            result.stopValidation = true;
        }else{
            //CRLF, kecuali baris terakhir
            if(CrLfType.crLf != result.crLfType && result.lineNumber != (sumRow -1)){
                // Every line except the last (sumRow - 1) must end with CRLF.
                result.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
            }

            //hasil validasi field per kolom, dipakai ulang
            Map<Integer, Boolean> fieldValidations = new HashMap<>();

            //validasi unik per-field
            for (ValidationUnique unique : this.validationUniques) {
                // Field results are cached per column, so a column shared by several unique
                // entries is validated once, and the same map is reused for the combined checks.
                Integer columnAt = unique.getSubmissionField().getNumber();

                Boolean fieldValidation = fieldValidations.get(columnAt);
                if(fieldValidation == null){
                    fieldValidation = rowValidator.validateField(unique.getSubmissionField(), result);
                    fieldValidations.put(columnAt, fieldValidation);
                }

                //unique
                if(fieldValidation){
                    // Only values that pass field validation are checked and stored. A false
                    // return means the value was already seen; entries marked onlyPut record it
                    // without an error.
                    if(!unique.cekUniqueAndPut(result.rowSplited)){
                        //dobel
                        if(!unique.isOnlyPut()){
                            result.errors.add(new ValidationError(unique.getSubmissionField(), ValidationErrorCode.E14_00_UNIQUE));
                        }
                    }
                }
            }

            //validasi unik gabungan
            if(validationCombineUniques != null){
                for (ValidationCombineUnique combineUnique : this.validationCombineUniques) {
                    // A combined check runs only when all its columns are valid, and it reports
                    // the group name when the joined values repeat.
                    if(rowValidator.validateFields(fieldValidations, combineUnique.getCombineField().getColumns(), result)){
                        //unique
                        if(!combineUnique.cekUniqueAndPut(result.rowSplited)){
                            //dobel, error
                            result.errors.add(new ValidationError(null, ValidationErrorCode.E14_01_UNIQUE_COMBINE, combineUnique.getCombineField().getName()));
                        }
                    }
                }
            }
        }
    }

    // digunakan untuk ekstrak rincian kantor
    private void saveRincianKantor(ValidationResult result) {
            // Only form 0004 rows feed the static office list; the row-count minimums of the other
            // forms are derived from its size.
            if(submissionFormat.getCode().equals("0004")) // form rincian kantor
                SubmissionFormat.listRincianKantor.add(result.rowSplited[1]);
    }

    // simpan nilai pos ke mapPosValue, key dari kolom kedua
    private void saveMapPosValue(ValidationResult result) {
        // savePos has the form "columns&names". The columns part is '|'-separated indexes whose
        // values are parsed to double, with 0.0 when parsing fails, and the values are keyed by
        // column 1.
        if(submissionFormat.getSavePos() != null) {
            String[] posTemp = submissionFormat.getSavePos().split("[&]");
            String[] keyValue = posTemp[0].split("[|]");

            List<String> returnedList = new ArrayList<>();
            String name = result.rowSplited[1];
            String key = name;
            for (String dataValue : keyValue) {
                Double valueDouble = (double) 0;
                try {
                    valueDouble = Double.parseDouble(result.rowSplited[Integer.parseInt(dataValue)]);
                } catch (Exception ignored) {
                }
                returnedList.add(String.valueOf(valueDouble));
            }

            if(posTemp.length == 2) { // check lampiran
                String[] keyValueNameLampiran = posTemp[1].split("[|]");
                for (String dataValue : keyValueNameLampiran) {
                    if (name.contains(dataValue)) key = name + "-" + result.lineNumber;
                }
            }

            // Later rows with the same key replace earlier values in the static map.
            SubmissionFormat.mapPosValue.put(key, returnedList);
        }
    }

    //static util ---------------------
    private static String stripExtension (String str) {
        // Handle null case specially.
        if (str == null) return null;

        // Get position of last '.'.
        int pos = str.lastIndexOf(".");

        // If there wasn't any '.' just return the string as is.
        if (pos == -1) return str;

        // Otherwise return the string, up to the dot.
        return str.substring(0, pos);
    }

    //abstract method -------------------
    protected abstract LocalDate getConfig(ConfigLocalDate configLocalDate);
    protected abstract List<ValidationError> validateEntityTypeAndEntityCode(String entityType, String entityCode);
    protected abstract void validateReference(SubmissionField submissionField, String value, List<Integer> skipColumnErrorIfContains, List<ValidationError> errors);

    //getter --------------------------
    public String getErrorFileNamePath() {
        // Path of the most recently validated file's error file.
        return errorFileNamePath;
    }

    public int getSumRow() {
        // Line count, header included, from the counting pass of the most recently validated file.
        return sumRow;
    }
}
