/*
 * Validates the data files of one report segment, one file at a time. For each file it counts the
 * lines and checks the header row against the parts of the file name. It then sends each later row
 * either to the footer checks or to the shared row validator, based on its first-column flag, and
 * writes the errors to a per-file error file. After the rows, it checks the row count, publishes
 * the values collected by the uniqueness checks, and runs post-segment validations after the last
 * file. Callers construct the handler, give referenceService a value, call initialized(), then
 * call startValidation(). The reader, counter and error-file fields are reset for each file.
 */
package id.go.dravetec.bprk.client.service.validation.VH_RBBPR;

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
import id.go.dravetec.bprk.client.service.readdir.ReadDirectoryRBBPR;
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

/**
 * Subclasses give referenceService a value and implement the three abstract hooks. All other state
 * is per instance, except modalInti, which is a list held by SubmissionFormat.
 */
public abstract class ValidationHandlerBaseRBBPR {
	/**
	 * getClass() names the logger after the concrete subclass, not after this base class.
	 */
	private Logger logger = LoggerFactory.getLogger(getClass());
	private ProgressPreparationAndSending progressModel;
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
	 * Maps each format code of the submission to its segment, ordered by code. The whole map is
	 * passed to every post-segment validation, so those validations can look at other segments.
	 */
	private Map<String, ProgressSegment> progressSegmentMap;
	private boolean isPostValidation = false;
	/**
	 * cachePosition only forwards rows to the segment file while this flag is true.
	 */
	private boolean cacheRowPosition = false;
	private ProgressSegmentFile progressSegmentFile;
	private String errorFileNamePath;
	/**
	 * Line index within the current file. The header is 0 and each later row takes the next value.
	 * initErrorFile resets it to 0 for every file.
	 */
	private int rowCounter;
	private int rowCounterD01F01;
	/**
	 * Used as a modulus divisor for progress updates, so it must be non-zero. The constructor
	 * replaces this default with the progress model's value.
	 */
	private int updateEveryRowNumber = 10_000;
	
	/**
	 * The header's modal-inti value is appended to this list, and every later header is compared
	 * with element 0. The first value recorded, including one from an earlier handler instance,
	 * sets the expected value.
	 */
	List<String> modalInti = SubmissionFormat.modalInti;
	private boolean flagIndividuExist;
	private boolean flagKonsolidasiExist;
	/**
	 * Number of lines in the current file from the counting pass, header included. The footer and
	 * row-count checks compare against it.
	 */
	private int sumRow;
	protected abstract LocalDate getConfig(ConfigLocalDate configLocalDate);
	protected abstract List<ValidationError> validateEntityTypeAndEntityCode(String entityType, String LoB);
	protected abstract void validateReference(SubmissionField submissionField, String fieldValue, List<Integer> digits, List<ValidationError> allErrors);
	
	
	/**
	 * Bytes read since the last progress report; updateProgressProcessedBytes resets it to 0.
	 */
	private volatile long addProcessedBytes = 0;
	private InputStream inputStream;
	private InputStream inputStream2;
	private InputStream inputStreamDummy;
	
	private CustomBufferedReader bufferedReader;
	private CustomBufferedReader bufferedDummy;

	/**
	 * Reads the submission data, relation model and progress interval from the progress model. The
	 * executor is left null, so validateSinggleFile takes its sequential loop.
	 */
	public ValidationHandlerBaseRBBPR(ProgressPreparationAndSending progressModel, ProgressSegment progressSegment, ThreadPoolExecutor executor) {
		this.progressModel = progressModel;
		this.submissionData = progressModel.getSubmissionData();
		this.progressSegment = progressSegment;
		this.submissionFormat = progressSegment.getSubmissionFormat();
		this.executor = null;
		this.validationRelationModel = progressModel.getSubmissionData().getValidationRelationModel();
		this.updateEveryRowNumber = progressModel.getUpdateEveryRowNumber();
		// Keyed by getCode(). If two segments share a code, the later one in getSegments()
		// replaces the earlier.
		progressSegmentMap = new TreeMap<>();
		for (ProgressSegment s : progressModel.getSegments())
		{
			progressSegmentMap.put(s.getSubmissionFormat().getCode(),s);
		}
		// Only type P segment validations are kept; they run after the last file of this segment.
		// Type R is accepted and ignored here, and any other type stops construction with a
		// SlikException.
		postSegmentValidations = new ArrayList<>();
		for (SegmentValidation sv : submissionFormat.getSegmentValidations())
		{
			switch (sv.getSegmentValidationType())
			{
			case R:
				break;
			case P:
				postSegmentValidations.add(sv);
				break;
			default:throw new SlikException("Unsuported SegmentValidationType " + sv.getSegmentValidationType());	
			}
		}
		// When this is true, the error-file header and footer are not written per file;
		// validatePost runs after the last file instead.
		isPostValidation = postSegmentValidations.size() > 0;
		cacheRowPosition = false;
	}
	
	/**
	 * Must run before startValidation, which uses the segment files and rowValidator assigned
	 * here. referenceService must already be set, because the builder takes its current value.
	 */
	public void initialized()
	{
		progressSegmentFiles = progressSegment.getSegmentFiles();
		fields = submissionFormat.getFields();
		columnAmount = submissionFormat.getFields().size();
		validationUniques = new ArrayList<>();
		validationRelations = new ArrayList<>();
		keysColumn = new HashSet<>();
		// One ValidationCombineUnique is kept per configured column combination. When the format
		// has no combinations, the list stays null and preValidateRow skips combined checks.
		if (submissionFormat.getUniqueCombineFields() != null)
		{
			validationCombineUniques = new ArrayList<>();
			for (UniqueCombineField ucf : submissionFormat.getUniqueCombineFields())
			{
				validationCombineUniques.add(new ValidationCombineUnique(ucf));
				for (int i : ucf.getColumns())
				{
					
				}
			}
		}
		for (SubmissionField s : fields)
		{
			// Each unique field's number goes into keysColumn for the row validator. With no
			// unique names, one anonymous check is made. With several names, only the first entry
			// reports duplicates; the others are marked onlyPut and just record the values under
			// their names.
			if (s.isUnique())
			{
				keysColumn.add(s.getNumber());
				String[] uniqueNames = s.getUniqueNames();
				if (uniqueNames == null || uniqueNames.length == 0)
				{
					validationUniques.add(new ValidationUnique(s.getUniqueType(),null, s, null));
				}
				else
				{
					int i = 0;
					for (String name : uniqueNames)
					{
						// The relation set for the name, possibly null, is given to the check.
						// cacheRelation later publishes the collected values under the same name.
						HashSet<String> v = validationRelationModel.getRelation(name);
						ValidationUnique vu = new ValidationUnique(s.getUniqueType(),name, s,v);
						if (i != 0)
						{
							vu.setOnlyPut(true);
						}
						validationUniques.add(vu);
						i++;
					}
				}
			}
			// validation relation
			if (StringUtils.isNotEmpty(s.getRelationTo()))
			{
				// A missing set aborts initialization with a SlikException. The segment that
				// publishes the name through cacheRelation must therefore have run before a
				// segment whose fields relate to it.
				HashSet<String> v = validationRelationModel.getRelation(s.getRelationTo());
				if (v == null)
				{
					String msg = String.format("Validasi relasi untuk %1$s tidak ditemukan", 
							s.getRelationTo());
					logger.error(msg);
					throw new SlikException(msg);
				}
				ValidationRelation vr = new ValidationRelation(s.getRelationTo(), s, v);
				validationRelations.add(vr);
			}
		}
		// The row validator gets the key columns, the format and the relation checks built above.
		// It must be initialized before any row is validated.
		rowValidator = RowValidatorDefault.builder()
				                   .keysColumn(keysColumn)
				                   .submissionFormat(submissionFormat)
				                   .validationRelations(validationRelations)
				                   .referenceService(referenceService)
				                   .build();
		rowValidator.initilized();
	}
	
	/**
	 * Files are numbered from 1, and isLast is true only for the final entry of the list. The loop
	 * ends early when a stop is requested, but the row validator and the post validations are
	 * cleaned up in either case.
	 */
	public void startValidation()
	{
		//validate per segment
		int i = 0;
		for (ProgressSegmentFile psf : progressSegmentFiles)
		{
			if (progressModel.isRequestStop())
			{
				break;
			}
			progressSegmentFile = psf;
			i++;
			// progressSegmentFile is assigned just before this call, and every helper below reads
			// it as the current file.
			validateSinggleFile(i, i == progressSegmentFiles.size());
		}
		//cleanup
		rowValidator.cleanUp();
		for (SegmentValidation sv : postSegmentValidations)
		{
			sv.cleanUp();
		}
	}
	
	
	private void saveMapPosValue(final ValidationResult vr)
	{
		if (submissionFormat.getFieldSavePos() != null)
		{
			String []columnNumbersAndExclude = submissionFormat.getFieldSavePos().split("[&]");
			String []columnNumbers = columnNumbersAndExclude[0].split("[|]");
			List<String> r = new ArrayList<>();
			String column1 = vr.rowSplited[1];
			String key = column1;
			for (String c : columnNumbers)
			{
				Double a = 0d;
				try
				{
					a = Double.parseDouble(vr.rowSplited[Integer.parseInt(c)]);
				} catch (Exception ign)
				{
					
				}
				r.add(String.valueOf(a));
			}
			if (columnNumbersAndExclude.length == 2)
			{
				String[] excludes = columnNumbersAndExclude[1].split("[|]");
				for (String s : excludes)
				{
					if (column1.contains(s))
					{
						key += "-"+ vr.lineNumber;
						break;
					}
				}
			}
		}
	}
	
	
	/**
	 * Order per file: open the error file and readers, count lines, check the header, validate the
	 * rows, check the row count, then update totals, relations and progress. Afterwards, either
	 * the post validations run (after the last file only) or the error header and footer are
	 * written.
	 */
	private void validateSinggleFile(int fileNumber, boolean isLast)
	{
		
		// The base name without extension is split on dashes. Part 0 is the report type, part 1
		// picks footer rules, part 4 is the period, and part 5 is the profile. A name with fewer
		// than five parts throws here, before the try block.
		String[] fileNamePart = stripExtension(progressSegmentFile.getFileIntegrity().getFile().getName()).split("[-]");
		String  periodCode = fileNamePart[4];
		try
		{
			initErrorFile();
			// A non-empty message means the file does not exist. The whole run is asked to stop,
			// an alert is shown in JavaFX mode, and the finally block still closes the error file.
			String errorOpenReader = openReader();
			if (!StringUtils.isEmpty(errorOpenReader))
			{
				//File tidak ditemukan
				progressModel.setRequestStop(true,false);
				if (progressModel.getSubmissionData().isRunInJavaFx())
				{
					AlertUtil.showAlertSafe(javafx.scene.control.Alert.AlertType.ERROR, "Kesalahan", "Kesalahan", errorOpenReader);					
				}
				return;
			}
			Tupple3 rowTXT;
			// Only names ending in .txt are read. For any other file the counters stay as
			// initErrorFile left them.
			if (progressSegmentFile.getFileIntegrity().getFileName().endsWith(".txt"))
			{
				// hitung jumlah baris terlebih dahulu
				ValidationResult validationResult = null;
				sumRow = 0;
				// The first pass reads through the separate dummy reader, only to count lines. The
				// result, stored in sumRow and on the format, is needed before the second pass,
				// because the footer checks compare line numbers with sumRow - 1.
				while((rowTXT = bufferedDummy.readLineWithStartPosition()) != null)
				{		
					int lineValue = sumRow++;
					 validationResult = new ValidationResult(fileNumber, lineValue, rowTXT);
					 if (lineValue > 0 && validationResult.rowSplited.length == columnAmount )
					 {
						
					 }	
					
				}
				submissionFormat.setTotalRow(sumRow);
				// The header is the first line and is read separately with line number 0.
				// validatePreHeader then checks it against the file name.
				Tupple3 rowData = bufferedReader.readLineWithStartPosition();
				ValidationResult vr = new ValidationResult(fileNumber, rowCounter++, rowData);
				validatePreHeader(vr);
				// Once the header has errors, it is written at once and stopRead is set. The
				// remaining lines are still read to count rows and bytes, but are not validated.
				boolean stopRead = false;
				if (vr.isError())
				{
					progressSegmentFile.writeErrorSort(vr);
					stopRead = true;
				}
						
				
				String row = null;
				if (executor == null)
				{
					while((rowTXT = bufferedReader.readLineWithStartPosition()) != null)
					{
						row = (String) rowTXT.getB();
							   int currentLineNumber = rowCounter++;
							    ValidationResult result = new ValidationResult(fileNumber, currentLineNumber, rowTXT); 
							    cachePosition(result);
									// The byte count is the row length plus the line terminator,
									// whose length comes from the terminator type. With an
									// interval of 10000, progress is reported at line numbers
									// 10000, 20000 and so on.
									addProcessedBytes += row.length() + CrLfType.getLength((CrLfType) rowTXT.getC());
							    if (currentLineNumber % updateEveryRowNumber == 0 )
							    {
							    	updateProgressProcessedBytes(false);
							    }
							    
							    if (!stopRead)
							    {
						 
										// preValidateRow handles column count, line ending and
										// uniqueness before the flag checks below. It may already
										// set stopValidation.
										preValidateRow(result);
								    	if(flagIndividuExist) {							    		
								    		validateDetailFlag(submissionFormat, result, currentLineNumber);
								    	}
								    	if(flagKonsolidasiExist) {
								    		validateDetailFlag(submissionFormat, result, currentLineNumber);
								    	}
										// A row whose flag contains no F and is not D01 gets an
										// E11_06 error. The expected flags in the error depend on
										// whether the report type is RBBPRKA or REBPRKS. Other
										// report types add no error here.
										if(!result.rowSplited[0].contains("F") && !result.rowSplited[0].equals("D01")) {
											switch (fileNamePart[0]) {
											case "RBBPRKA":
												result.errors.add(new ValidationError(null,ValidationErrorCode.E11_06_EQUAL,"FLAG DETAIL", "F01 , F02 atau D01"));
												result.stopValidation = true;																																												
												break;
											case "REBPRKS":
												result.errors.add(new ValidationError(null,ValidationErrorCode.E11_06_EQUAL,"FLAG DETAIL", "D01"));
												result.stopValidation = true;											
												break;
											}
										}
										
										// Any flag containing F is treated as a footer. F01 and
										// F02 get their own checks with file-name part 1 as the
										// rule key, and every other F flag is rejected.
										if(result.rowSplited[0].contains("F")){
											if(result.rowSplited[0].equals("F01"))
											{
												validatePostFooter(result, currentLineNumber, fileNamePart[1]);
											}
											else if(result.rowSplited[0].equals("F02"))
											{
												validatePostFooter2(result, currentLineNumber, fileNamePart[1]);
											}
											else
											 {
												result.errors.add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
												result.stopValidation = true;
										     }												
										}
										 
										// Rows stopped by an earlier check are written without the
										// detail validation. Only unstopped D01 rows reach
										// rowValidator.validateRow, and any row with errors is
										// then written.
										if (result.stopValidation)
										 {
											 progressSegmentFile.writeError(result);
										}
							    	else {
								    		if(result.rowSplited[0].equals("D01"))
								    		{
								    			rowValidator.validateRow(submissionData,result);

								            }
							    	  if (result.isError())
									  {
										   progressSegmentFile.writeError(result);
									  }
							    	}
							    }
							
							if (progressModel.isRequestStop()) break;
					}
					
				}
				else
				{
					// In the executor path each row is validated on a pool thread after the same
					// pre-checks. A failure there is recorded on the progress model instead of
					// being thrown, and errors go through writeErrorSort.
					while ((rowTXT = bufferedReader.readLineWithStartPosition()) != null)
					{
						row = (String) rowTXT.getB();
						 
						int currentLineNumber = rowCounter++;
							ValidationResult result = new ValidationResult(fileNumber, currentLineNumber, rowTXT);
							cachePosition(result);
							addProcessedBytes += row.length() + 1;
							if (currentLineNumber % 10_000 == 0)
							{
								updateProgressProcessedBytes(false);
							}
							
							if (!stopRead)
							{
								preValidateRow(result);
								if(flagIndividuExist) {
									validateDetailFlag(submissionFormat, result, currentLineNumber);
								}
								if(flagKonsolidasiExist) {
									validateDetailFlag(submissionFormat, result, currentLineNumber);
								}
								if (result.stopValidation) progressSegmentFile.writeError(result);
								else
								{
									executor.execute(new Runnable()
									{
										@Override
										public void run()
										{										
											try
											{
												rowValidator.validateRow(submissionData, result);
											} catch (Throwable e)
											{
												progressModel.setSlikException(new SlikException(String.format("Error saat validasi formatCode %1$s file %2$s lineNumber %3$s data %4$s", submissionFormat.getCode(), progressSegmentFile.getFileIntegrity().getFile().getName(), result.lineNumber, result.row), e));
											}
											if (result.isError())
											{
												try
												{
													progressSegmentFile.writeErrorSort(result);
												} catch (IOException e)
												{
													logger.error("", e);
												}
											}
										}
									});	
								}
							}			
						if (progressModel.isRequestStop()) break;
					}
					//tunggu semua task dari excecutor selesai lalu baru write error
					if (TaskExecutorUtil.waitAllTaskFinish(executor) > 0)
					{
						progressModel.writeProcessLog("Ada proses yang belum selesai", false);
					}
				}
				// The header is excluded from the total: header plus 50 rows leaves rowCounter at
				// 51, so totalRow is 50. The count is stored before validatePostHeader, which
				// reads it back.
				int totalRow = rowCounter -1;
				progressSegmentFile.setTotalRow(totalRow);
				// The row-count checks are added to the header result and run only when the header
				// passed its own checks. Otherwise the header was already written above.
				if (!stopRead)
				{
					validatePostHeader(vr, progressSegment.getSubmissionFormat().getMinRow(), isLast);
					if (vr.isError())
					{
						progressSegmentFile.writeError(vr);
					}
				}
			}
		

			int totalRow = rowCounter -1;
			// Error totals are synchronized and recalculated before cacheRelation and the final
			// progress report, so those see this file's final counts.
			progressSegmentFile.synchTotalError();
			progressSegmentFile.setTotal(totalRow);
			progressModel.recalcTotalErrorString();
			// Publishes this file's unique values under their names so later segments can resolve
			// relations to them.
			cacheRelation();
			//update progress
			updateProgressProcessedBytes(true);
			progressModel.writeProcessLogFile(progressSegment.getSubmissionFormat().getCode(),
					progressSegmentFile);
		} catch (Exception e)
		{
			logger.error("",e);
			throw new ValidationErrorException("Kesalahan saat validasi : " + e.getMessage(),e);
		} finally
		{
			progressSegmentFile.closeErrorFile();
			closeInputStream();
		}
		/**
		 * setelah file terakhir diproses lalu menjalankan post validation,
		 * jika tidak ada post validation langsung menulis header dan footer error
		 */
		if (isPostValidation)
		{
			// Post validations run only after the last file, with the segment map, so they can
			// compare across segments.
			if (isLast)
			{
				try
				{
					for (SegmentValidation sv : postSegmentValidations)
					{
						sv.validatePost(progressSegmentMap,submissionData, submissionFormat,progressSegmentFile);
					}
				} catch (IOException e)
				{
					logger.error("",e);
					throw new ValidationErrorException("Kesalahan saat validasi : " + e.getMessage(),e);
				}
			}
		}
		else
		{
			// Without post validation, the error file's header and footer are written after each
			// file.
			progressSegmentFile.writeErrorHeaderAndFooter();
		}
	}
	
	/**
	 * Delegates to the segment file only when row positions are being cached.
	 */
	private void cachePosition(ValidationResult vr)
	{
		if (cacheRowPosition)
		{
			progressSegmentFile.cachePosition(vr);
		}
	}
	
	/**
	 * Only named checks are published. For type D, the temporary values are merged into the main
	 * set first, and then the whole set is stored under the name in the relation model.
	 */
	private void cacheRelation()
	{
		for (ValidationUnique vu : validationUniques)
		{
			if (StringUtils.isNotEmpty(vu.getUniqueName()))
			{
				HashSet<String> values = vu.getValues();
				// addAll changes the set returned by getValues, so the same set object may end up
				// holding both collections.
				if (vu.getUniqueType() == UniqueType.D)
				{
					 values.addAll(vu.getTmpValues());
				}
				validationRelationModel.put(vu.getUniqueName(), values);
			}	
		}
	}
	
	/**
	 * finish is passed through to the segment file for the final report of a file.
	 */
	private void updateProgressProcessedBytes(boolean finish)
	{
		//update progress
		final Long tmp = new Long(addProcessedBytes);
		// The byte count is copied before the reset at the end, because in JavaFX mode the update
		// runs later on the FX thread, after addProcessedBytes has gone back to 0.
		progressSegmentFile.synchTotalError();
		progressModel.recalcTotalErrorString();
		// In JavaFX mode the segment file is updated through Platform.runLater, on the FX
		// application thread.
		if (progressModel.getSubmissionData().isRunInJavaFx())
		{
			Platform.runLater(new Runnable()
			{
				@Override
				public void run()
				{
					progressSegmentFile.addProcessedSize(tmp, finish, isPostValidation);
				}
			});			
		} else
		{
			progressSegmentFile.addProcessedSize(tmp, finish, isPostValidation);
		}
		addProcessedBytes = 0;
	}
	
	/**
	 * Runs first for every file. It resets the byte and line counters and opens the file's error
	 * file before any error can be written.
	 */
	private void initErrorFile() throws IOException
	{
		addProcessedBytes = 0;
		// The error file is named after the data file, with .err in JavaFX mode or .valerr
		// otherwise, inside the validation error directory.
		errorFileNamePath = progressModel.getValidationErrorDir().getAbsolutePath() + "/" + 
				  progressSegmentFile.getFileIntegrity().getFile().getName() +
				  (progressModel.getSubmissionData().isRunInJavaFx() ? ".err" : ".valerr");
		File errorFile = new File(errorFileNamePath);
		progressSegmentFile.setErrorFile(errorFile);
		
		// Missing parent directories are created before the error file is opened.
		errorFile.getParentFile().mkdirs();
		
		rowCounter = 0;

		progressSegmentFile.openErrorFile(false);
		// Called before any row error is written to the newly opened file.
		progressSegmentFile.writeReserveErrorHeader();
	}
	
	private List<Integer> digits(String number) {
		List<Integer> digits=new ArrayList<Integer>();
		String value=number.replaceAll("\\s+", "");
		Integer realDigitsLength=0;
		if(value.equals("")) {
			realDigitsLength=0;
		}
		else {
			realDigitsLength=ValidationUtil.validateInteger(number,null);
		}
		
		while(realDigitsLength>0) {	    			
			digits.add(realDigitsLength % 10);
			realDigitsLength/=10;
		}
		if(value.length()!=digits.size()) {
			for(int j=digits.size();j< value.length();j++) {
				digits.add(0);
			}
		}
		return Lists.reverse(digits); // membalikkan angka
		
	}
	
	/**
	 * Checks the header in three stages: presence of each column, equality with the file name and
	 * the format, then the modal-inti and letter-number rules. Only a wrong column count ends the
	 * checks early.
	 */
	private void validatePreHeader(ValidationResult result) throws IOException
	{
		String[] rowSplited = result.rowSplited;
		//flag header
		if ( CrLfType.cr == result.crLfType || CrLfType.lf == result.crLfType)
		{
			// A header ending in a bare CR or bare LF is flagged, but validation continues.
			result.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
		}
		// The header must have exactly 8 columns. Otherwise the later indexing up to column 7 is
		// not reached, because the method returns here.
		if (rowSplited.length != 8)
		{
			result.errors.add(new ValidationError(null, ValidationErrorCode.E03_01_COL_NUMBER,8));
			result.stopValidation = true;
			return;
		}
	
		if (!"H01".equals(rowSplited[0]))
		{
			
			result.errors.add(new ValidationError(null, ValidationErrorCode.E03_02_FLAG_H));
		}
	
	// Same split as in validateSinggleFile. Part 4 must have at least 8 characters and part 5 must
	// exist, or an exception ends validation of this file.
	String[] fileNamePart = stripExtension(progressSegmentFile.getFileIntegrity().getFile().getName()).split("[-]");	
	
	String kodeSektor = "010201";
	// The period in the file name is reformatted with dashes before being compared with header
	// column 3. For example, 12345678 becomes 1234-56-78.
	String tipeFormCode = fileNamePart[4].subSequence(0, 4)+"-"+fileNamePart[4].subSequence(4, 6)+"-"+fileNamePart[4].subSequence(6, 8);
	
	// 1. Kode Sektor 
			if(rowSplited[0].isEmpty())
			{
				result.errors.add(new ValidationError(null, ValidationErrorCode.E03_02_FLAG_H));
				result.stopValidation= true;
			}
			if(rowSplited[1].isEmpty())
			{
				result.errors.add(new ValidationError(null, ValidationErrorCode.E02_02_SECTOR_CODE,rowSplited[1],kodeSektor));
			}


			// 2. Profile Validation 
			if(rowSplited[2].isEmpty())
			{
				result.errors.add(new ValidationError(null, ValidationErrorCode.E02_01_ENTITY_CODE));
			}
			
				// 3.Periode Pelaporan
			if(rowSplited[3].isEmpty())
			{
				result.errors.add(new ValidationError(null, ValidationErrorCode.E03_09_PERIOD_CODE,rowSplited[3],tipeFormCode));
			}
			
				
				// 4. Jenis Laporan 
			if(rowSplited[4].isEmpty()) {
				result.errors.add(new ValidationError(null, ValidationErrorCode.E03_10_REPORT_CODE, rowSplited[4], fileNamePart[0]));
			}
			// 5. Tipe FormCode 
			if(rowSplited[5].isEmpty()) {
				
				result.errors.add(new ValidationError(null, ValidationErrorCode.E03_05_FORMCODE,rowSplited[5], progressSegment.getSubmissionFormat().getCode()));

			}
			// 6. Mdal Inti
			if(rowSplited[6].isEmpty()) {
				result.errors.add(new ValidationError(null, ValidationErrorCode.E03_11_FORMAT_MODAL_INTI, rowSplited[6]));
			}
			
			tipeFormCode.replace("-", "");
			 
			// An empty report-type column ends the checks here. The empty-column errors added
			// above are kept, and stopValidation is set back to false even if the empty-flag check
			// set it.
			if(rowSplited[4].length()==0)
			{
				result.stopValidation=false;
				return;
			}
			
			/**
			 * header :
			 * kolom2 = kodeSektor
			 * kolom3 = profile
			 * kolom4 = periodCode
			 * kolom5 = TypeReportCode_LAPORAn (lihat ReadDirectoryRBBPR Legacy sama validator nya beda-beda desainnya, makanya perlu dipastikan)
			 * kolom6 = formcode (misal 1910)
			 * kolom7 = modalINti
			 */
			//KODE SEKTOR
			if(!kodeSektor.equals(rowSplited[1]))
			{
				result.errors.add(new ValidationError(null, ValidationErrorCode.E02_02_SECTOR_CODE,rowSplited[1],kodeSektor));
			}
			
			//PROFILE
			if(!(fileNamePart[5].equals(rowSplited[2])))
			{
				result.errors.add(new ValidationError(null, ValidationErrorCode.E02_01_ENTITY_CODE));
			}
	
			//PERIOD CODE
			if(!(tipeFormCode.equals(rowSplited[3]))) {
				result.errors.add(new ValidationError(null, ValidationErrorCode.E03_09_PERIOD_CODE,rowSplited[3],tipeFormCode));
			}
							
			//TIPE LAPORAN
			if(!(fileNamePart[0].equals(rowSplited[4]))) {
				result.errors.add(new ValidationError(null, ValidationErrorCode.E03_10_REPORT_CODE, rowSplited[4], fileNamePart[0]));
                 
			}
			//TIPE FORMCODE
			if(!(progressSegment.getSubmissionFormat().getCode().equals(rowSplited[5]))) {
				result.errors.add(new ValidationError(null, ValidationErrorCode.E03_05_FORMCODE,rowSplited[5],progressSegment.getSubmissionFormat().getCode()));
			}
			
			//MODAL INTI
			if(!rowSplited[6].matches(SimpleValidation.patternNumericNegatif.getPattern())) {
				// The modal-inti value must match the numeric pattern that allows a minus sign,
				// and must have at most 15 characters. Only a value that passes both is recorded
				// in modalInti and compared with the first recorded value.
				result.errors.add(new ValidationError(null, ValidationErrorCode.E03_11_FORMAT_MODAL_INTI,rowSplited[6]));
			}
			else if (rowSplited[6].length()>15){
				result.errors.add(new ValidationError(null, ValidationErrorCode.E03_14_MAX_LENGTH_MONTI, 15));
			}
			else if(rowSplited[6].length()<=15) {
				modalInti.add(rowSplited[6]);
				if(!(rowSplited[6].equals(modalInti.get(0)))) {
					result.errors.add(new ValidationError(null, ValidationErrorCode.E03_12_VALUE_MODAL_INTI,rowSplited[6],modalInti.get(0)));
				}			
			}
			
			// BUK
			

			if(ReadDirectoryRBBPR.jenislaporan.TypeReportCode_LAPORAn.equals("RT")||
				ReadDirectoryRBBPR.jenislaporan.TypeReportCode_LAPORAn.equals("KB")){
					// For report codes RT and KB, a non-blank letter number in column 7 is an
					// error worded for RBBPRKA or REBPRKS. Other report-type file names get no
					// error here.
					if(rowSplited[7].trim().length()>=1){
						switch (fileNamePart[0]) {
						case "RBBPRKA":
							result.errors.add(new ValidationError(null, ValidationErrorCode.E60_26_MUST_EMPTY_NOSURAT, "Nomor Surat OJK", "Rutin dan Perubahan Rencana Bisnis tidak boleh mengisi No Surat pada header"));															
							break;
						case "REBPRKS":
							result.errors.add(new ValidationError(null, ValidationErrorCode.E60_26_MUST_EMPTY_NOSURAT, "Nomor Surat OJK", "No Surat pada Realisasi harus kosong"));
							break;
						}
					}
			}else {
				// For all other report codes the letter number is mandatory, must match the
				// proof-ownership pattern, and may have at most 25 characters after trimming.
				if(rowSplited[7].isEmpty()){
					result.errors.add(new ValidationError(null, ValidationErrorCode.E60_23_MANDATORY_DATA, "No Surat Penyesuaian Rencana Bisnis\t "));
				}else{
					if(!rowSplited[7].matches(SimpleValidation.patternProofOwnership.getPattern())){
						result.errors.add(new ValidationError(null,ValidationErrorCode.E60_25_CHECKKARAKTER,"",""));
					}
					if(rowSplited[7].trim().length() > 25 ) {
						result.errors.add(new ValidationError(null, ValidationErrorCode.E60_24_MAX_LENGTHBUK, "Nomor Surat", " 25 Karakter"));
					}
				}
			}
			
		
			String[] dummyRowSplited=new String[0];
			String[] dummyRowSplited2=new String[0];
		}

		/**
		 * Removes the text from the last dot on: a-b.c.txt becomes a-b.c. A name with no dot is
		 * returned unchanged, and null stays null.
		 */
		private static String stripExtension (final String s) {
	        return s == null ? null : (s.lastIndexOf(".") == -1 ? s : s.substring(0, s.lastIndexOf(".")));
	    }
		
		/**
		 * ROW FOOTER
		 * @param result
		 * @param rowCount
		 * @param periodCodeMap
		 * @throws IOException
		 */
		
		private void validatePostFooter(ValidationResult result, Integer rowCount, String periodCodeMap) throws IOException {
			String[] rowSplited = result.rowSplited;
			// periodCodeMap is file-name part 1. F01 is accepted only for the eight listed codes;
			// any other code rejects the row and stops its validation.
			if(!(periodCodeMap.equals("0630") || periodCodeMap.equals("0610") || periodCodeMap.equals("0620") || periodCodeMap.equals("0310") || periodCodeMap.equals("0320") || periodCodeMap.equals("0330") || periodCodeMap.equals("0400") || periodCodeMap.equals("0700") ))
			 {
				result.errors.add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
				result.stopValidation= true;
			} else {
				// A footer needs exactly 2 columns, flag and text. The text checks below are
				// guarded so a shorter row cannot be indexed past its end.
				if(result.rowSplited.length!=2) {
					result.errors.add(new ValidationError(null, ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT,result.rowSplited.length,2));
					result.stopValidation= true;
				}
				
				/**
				 * kolom 0 : F01
				 * kolom 1 : TEXT
				 */
				//FLAG NYA
				if (!"F01".equals(rowSplited[0]))
				{
					
					result.errors.add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
					result.stopValidation= true;
				}
				// The text is mandatory and may have at most 2000 characters. The field label in
				// the error is Analisa Strategi & Informasi for code 0700 and Alasan/Pertimbangan
				// otherwise. Every failure here also stops the row.
				if(result.rowSplited.length>=2) {
					if(rowSplited[1].isEmpty() )
					{
						if(periodCodeMap.equals("0700"))
						{
							result.errors.add(new ValidationError(null, ValidationErrorCode.E60_03_MANDATORY, "Analisa Strategi & Informasi"));
							result.stopValidation= true;
						}
						else
						{							
							result.errors.add(new ValidationError(null, ValidationErrorCode.E60_03_MANDATORY, "Alasan/Pertimbangan"));
							result.stopValidation= true;
						}
					}
					if(rowSplited[1].length() > 2000 )
					
					{

						if(periodCodeMap.equals("0700"))
						{
							result.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Analisa Strategi & Informasi", "2000"));
							result.stopValidation= true;
						}
						else
						{
							result.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH, "Alasan/Pertimbangan", "2000"));
							result.stopValidation= true;
						}	
					}
				}
				
				
				
			}	
		
			if(rowCount.equals(sumRow-1))
			 {
				
			}
			
			
			
		}
		
		
		private void validatePostFooter2(ValidationResult result, Integer rowCount, String periodCodeMap) throws IOException {
			String[] rowSplited = result.rowSplited;
			// F02 is rejected outright for codes 0310, 0320, 0330 and 0400. For other codes it is
			// checked only on the last line of the file: with sumRow 12, that is line number 11.
			// An F02 on any other line gets no error here.
			if(periodCodeMap.equals("0320") || periodCodeMap.equals("0320") || periodCodeMap.equals("0330") || periodCodeMap.equals("0400") || periodCodeMap.equals("0310") )
			{
				result.errors.add(new ValidationError(null, ValidationErrorCode.E05_00_FLAG_F01));
				result.stopValidation= true;
			}else if(rowCount.equals(sumRow-1))
			 {
			if(result.rowSplited.length!=2) {
				result.errors.add(new ValidationError(null, ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT,result.rowSplited.length,2));
				result.stopValidation= true;
			}	
			
			/**
			 * kolom 0 : F02
			 * kolom 1 : TEXT
			 */
			//FLAG F02
			if (!"F02".equals(rowSplited[0]))
			{
				result.errors.add(new ValidationError(null, ValidationErrorCode.E05_01_FLAG_F02));
			}
			
			if(result.rowSplited.length>=2) {
				// The strategy text may have at most 2000 characters. When the format's F02
				// setting is true the text is required; otherwise it must be empty, and both cases
				// report E60_03. Unlike F01, these errors do not stop the row.
				if(rowSplited[1].length() > 2000 )
				{
					result.errors.add(new ValidationError(null, ValidationErrorCode.E60_02_MAX_LENGTH,"Strategi ", "2000"));
				}
				if((submissionFormat.getF02())) {
					if(rowSplited[1].isEmpty() )
					{
						result.errors.add(new ValidationError(null, ValidationErrorCode.E60_03_MANDATORY,"Strategi "));
					}
				} else {
					if(!rowSplited[1].isEmpty() )
					{
						result.errors.add(new ValidationError(null, ValidationErrorCode.E60_03_MANDATORY,"Strategi "));
					}
				}
			}
		
			}
			
		}
		
		
		
		private void validateDetailFlag(SubmissionFormat submissionFormat, ValidationResult result, Integer rowCount)
				 throws IOException {
			//flag detail

		}
	
	/*
	 * VALIDASI HEADER
	 */
	private void validatePostHeader(ValidationResult result, Integer minRow, boolean isLast) throws IOException
	{
		// Reads the data-row total stored on the segment file and uses header column 5 to choose
		// the rule. That total excludes the header, while sumRow includes it.
		String[] rowSplited = result.rowSplited;
		/**
		 * 0610 = maksimal sesuai maxRow
		 * 0620 = minRow + 2 row total perusahaan
		 * 0630 = minRow + 2 row total perusahaan
		 * 
		 */
		if(submissionFormat.getMaxRow()!=null)
		{
			// Format 0610 uses maxRow as an upper limit, checked once against the data-row total
			// and once against sumRow.
			if("0610".equals(rowSplited[5])) {
				
				if(submissionFormat.getMaxRow() < progressSegmentFile.getTotalRow())
				{
					result.errors.add(new ValidationError(null, ValidationErrorCode.E60_21_FILE_ROWCOUNT, progressSegmentFile.getTotalRow(),"Maksimal "+progressSegment.getSubmissionFormat().getMaxRow()));
				}
				
				System.out.println("Seaarch : "+sumRow+"---"+submissionFormat.getMaxRow());
				if(sumRow  >  submissionFormat.getMaxRow()) {
					result.errors.add(new ValidationError(null, ValidationErrorCode.E60_07_MAX_ROWCOUNT,"5"));
				}	
			}
			else if("0620".equals(rowSplited[5]) || "0630".equals(rowSplited[5])) {
				// Formats 0620 and 0630 need exactly minRow + 2 data rows; for example, minRow 10
				// needs 12. Every other format with a maxRow needs exactly minRow rows.
				minRow+=2;
				
				if(progressSegmentFile.getTotalRow() != minRow)
				{
					result.errors.add(new ValidationError(null, ValidationErrorCode.E60_21_FILE_ROWCOUNT, progressSegmentFile.getTotalRow(),minRow));
				}
				
			}
			else
			{
				if(progressSegmentFile.getTotalRow() != minRow)
				{
					result.errors.add(new ValidationError(null, ValidationErrorCode.E60_21_FILE_ROWCOUNT, progressSegmentFile.getTotalRow(),minRow));
				}
			}
		
		}
		else if(submissionFormat.getMaxRow()==null) {
			
			// Without a maxRow, the file needs at least minRow data rows. sumRow counts the
			// header, so minRow 5 needs sumRow of at least 6.
			if(sumRow < submissionFormat.getMinRow()+1) {
				result.errors.add(new ValidationError(null, ValidationErrorCode.E03_13_MIN_ROWCOUNT,submissionFormat.getMinRow()));
			}
		}
	}
	
	/**
	 * Returns an error message when the file is missing, and null after opening the readers. The
	 * caller treats any non-empty result as a failure.
	 */
	private String openReader() throws IOException
	{
		if (!progressSegmentFile.getFileIntegrity().getFile().exists())
		{
			return "File " + progressSegmentFile.getFileIntegrity().getFile().getName() + " tidak ditemukan!";
		}

		// Separate streams are opened over the same file, so the counting pass and the validation
		// pass each read from the start. closeInputStream closes every stream opened here.
		inputStream= new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
		inputStream2= new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
		inputStreamDummy= new FileInputStream(progressSegmentFile.getFileIntegrity().getFile());
		bufferedReader = new CustomBufferedReader(new InputStreamReader(inputStream));
		bufferedDummy  = new CustomBufferedReader(new InputStreamReader(inputStreamDummy)); // untuk menghitung jumlah baris
		return null;
		
	
	}
	/**
	 * Called from the finally block of validateSinggleFile. closeQuietly ignores null and close
	 * failures, so this also works after openReader returned early.
	 */
	private void closeInputStream()
	{
		IOUtils.closeQuietly(bufferedReader);
		IOUtils.closeQuietly(inputStream);
		IOUtils.closeQuietly(bufferedDummy);
		IOUtils.closeQuietly(inputStreamDummy);
		IOUtils.closeQuietly(inputStream2);
	}
	
	/**
	 * Runs before the flag checks, on every row after the header. It checks the column count and
	 * the line ending, then the single-field and combined uniqueness rules.
	 */
	private void preValidateRow(ValidationResult result) {
		if (result.rowSplited.length != columnAmount )
		{
		
			// A wrong column count stops only D01 rows. Footer rows normally have fewer columns
			// than the format and pass here untouched, skipping the line-ending and uniqueness
			// checks as well.
			if(result.rowSplited[0].equals("D01"))
			{
				result.errors.add(new ValidationError(null, ValidationErrorCode.E04_00_DETAIL_COLUMN_AMOUNT,result.rowSplited.length,columnAmount));
				result.stopValidation = true;
			}
			
			
		}
		else {
			if ( CrLfType.cr == result.crLfType || CrLfType.lf == result.crLfType)
			{
				result.errors.add(new ValidationError(null, ValidationErrorCode.E04_01_CRLF));
			}
			
			// Caches field validity by column number, so a field shared by several uniqueness
			// checks is validated once per row. Invalid fields are never checked for uniqueness.
			Map<Integer,Boolean>  validFieldMap = new HashMap<>();
			
			// validate unique
			for (ValidationUnique vu : validationUniques)
			{
				Integer col = vu.getSubmissionField().getNumber();
				Boolean valid = validFieldMap.get(col);
				if (valid == null)
				{
					valid = rowValidator.validateField(vu.getSubmissionField(), result);
					validFieldMap.put(col, valid);
				}
				// The value is recorded even for onlyPut entries, but a duplicate is reported only
				// by an entry that is not onlyPut, normally the first name of the field.
				if (valid && !vu.cekUniqueAndPut(result.rowSplited) && !vu.isOnlyPut())
				{
					result.errors.add(new ValidationError(vu.getSubmissionField(), ValidationErrorCode.E14_00_UNIQUE));					
				} 
			}
			//validate unique Multiple
			if (validationCombineUniques != null)
			{
				
				
				for (ValidationCombineUnique vcu : validationCombineUniques)
				{
					// The row's column 1 is compared with every configured position. A match
					// checks the combined columns and reports E14_01 when the combination is
					// already present.
					final int selectedFieldSize = vcu.getCombineField().getPos().length;
					boolean isScope = false;
					int currentFieldSize = 0;
					for (String pos : vcu.getCombineField().getPos()) {
						if(pos.equals(result.rowSplited[1])) {
							isScope = true;
							/*
							 * posisi tidak di cocokan tetapi semuanya diperiksa karena, yang kita cek hanya uniqunya
							 */
							if (rowValidator.validateFields(validFieldMap, vcu.getCombineField().getColumns(), result))
							{
								if (!vcu.cekUniqueAndPut(result.rowSplited))
								{
									result.errors.add(new ValidationError(null, ValidationErrorCode.E14_01_UNIQUE_COMBINE, vcu.getCombineField().getName()));
								}
							}
						}
						currentFieldSize++;
						// When the last position is reached without any match, the single column
						// from getColumnForPosNotUCF is checked instead, with error E14_02. For
						// positions A and B and a row value C, this runs once, after B.
						if(isScope == false  && selectedFieldSize == currentFieldSize) {
							// That configuration value must parse as an integer, or parseInt
							// throws and validation of this file stops.
							Integer columnNotUCF = Integer.parseInt(vcu.getCombineField().getColumnForPosNotUCF());
							if (rowValidator.validateFields(validFieldMap, columnNotUCF, result))
							{
								if (!vcu.cekUniqueAndPut(result.rowSplited))
								{
									result.errors.add(new ValidationError(null, ValidationErrorCode.E14_02_UNIQUE_POS_NOT_COMBINE, result.rowSplited[1]));
								}
							}
						}
					}
				}
			}
		}
	}
}
