/*
 * Checks a submission directory of quarterly report text files and turns it into a
 * ready-to-process progress object. Entries go through three passes. The first checks the name
 * structure and that the file is not empty. The second checks the period, routine/correction code,
 * bank code and business-type fields. The third groups the files by each submission format that
 * matches the user session's report code and orders them by counter. Every problem is added to the
 * returned error list and also logged to the directory model. Checksums are computed, and the
 * result is handed to the caller's progress object, only when the whole pass produced no errors.
 */
package id.go.dravetec.bprk.client.service.readdir;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.bind.ProgressSegment;
import id.go.dravetec.bprk.client.model.bind.ProgressSegmentFile;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.SubmissionMetadata;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.service.security.SecurityService;
import id.go.dravetec.bprk.client.util.AlertUtil;
import id.go.dravetec.bprk.client.vc.PreparationAndSendingSMDController;
import id.go.dravetec.bprk.client.vc.ReadSubmissionDirController;
import id.go.dravetec.bprk.lib.client.EncryptionUtil;
import id.go.dravetec.bprk.lib.client.TimeCounter;
import id.go.dravetec.bprk.lib.client.model.compression.FileIntegrity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javafx.scene.control.Alert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadDirectorySMD {
	/**
	 * Only used to record exceptions raised during the period-field check.
	 */
	private Logger logger = LoggerFactory.getLogger(ReadDirectorySMD.class);
	/**
	 * Supplies the user session whose report code selects which submission formats are matched
	 * against the files.
	 */
	private SecurityService securityService;
	public ReadDirectorySMD(SecurityService securityService) {
		setSecurityService(securityService);
	}
	
	public SecurityService getSecurityService() {
		return securityService;
	}

	public void setSecurityService(SecurityService securityService) {
		this.securityService = securityService;
	}

	/**
	 * Returns an empty list on success. When progresHash is true, every directory entry is kept
	 * and each accepted file gets a checksum; when false, only .txt files are considered and no
	 * checksum is computed. The model's on-process flag is cleared on every exit by the finally
	 * block.
	 */
	public List<ValidationError> readDirectorySMD(ProgressPreparationAndSending progress, String reportCode, String sandiBank, File dir, ReadSubmissionDirController.ReadSubmissionDirModel readSubmissionDirModel, boolean progresHash, int periodQuarter) {
		try {
			SubmissionMetadata metadata = progress.getMetadata();
			TimeCounter timeCounter = new TimeCounter();
			readSubmissionDirModel.setProgress(0);
			readSubmissionDirModel.writeProcessLog("Baca direktori " + dir.getAbsolutePath());
			// Files are collected into a separate progress object so the caller's progress is only
			// filled, at readyToProcess, once all checks pass.
			progress.reset();
			ProgressPreparationAndSending progressReadDirectory = new ProgressPreparationAndSending(metadata, progress.getSubmissionData().isRunInJavaFx());
			progressReadDirectory.setSubmissionDirectory(dir);
			List<ValidationError> errors = new ArrayList<ValidationError>();
			if (!dir.exists()) {
				readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_02_DIR_NOT_FOUND, dir.getAbsolutePath()));
				return readDirectoryReturn(errors, readSubmissionDirModel);
			}
			if (!dir.isDirectory()) {
				readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_03_NOT_A_DIR, dir.getAbsolutePath()));
				return readDirectoryReturn(errors, readSubmissionDirModel);
			}
			// read files
			File[] dirFiles = dir.listFiles();
			// listFiles returns null when the directory cannot be read, which is reported the same
			// way as a missing directory.
			if (dirFiles == null) {
				readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_02_DIR_NOT_FOUND, dir.getAbsolutePath()));
				return readDirectoryReturn(errors, readSubmissionDirModel);
			}
			List<File> listFiles = Arrays.asList(dirFiles);
			if (!progresHash) {
				// The filter lowercases the path, so "A.TXT" gets through here but still fails the
				// case-sensitive check further down.
				listFiles = listFiles.stream().filter(f -> f.getAbsolutePath().toLowerCase().endsWith(".txt")).collect(Collectors.toList());
			}
			// Reached when the directory is empty, or when it has no .txt files while hashing is
			// off.
			if (listFiles.size() == 0) {
				readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_04_DIR_EMPTY, dir.getAbsolutePath()));
				return readDirectoryReturn(errors, readSubmissionDirModel);
			}
			// Cek Metadata sebelum progressing
			List<String> fileErrorMessages = new ArrayList<String>();
			List<File> listValidFFiles = new ArrayList<File>();
			String reportCodeCek = "SMDQ";
			String reportStatusCek = "01";
			for (File f : listFiles) {
				List<String> errorFiles = new ArrayList<>();
				String fileName = f.getName();
				// Directories can only reach this point when progresHash is true, since the filter
				// otherwise drops them.
				if(f.isDirectory()){
					errorFiles.add(String.format("Tidak boleh ada direktori '%S'", fileName));
				}
				else {
					if (!fileName.endsWith(".txt")) {
						errorFiles.add(String.format("Ekstensi file harus .txt"));						
					}
					String str[] = stripExtension(fileName).split("[-]");
					// The trailing-dash test is needed because split drops trailing empty strings:
					// "A-B-C-D-E-F-G-" still splits into 7 parts.
					if (str.length != 7 || stripExtension(fileName).endsWith("-")) {
						errorFiles.add(String.format("Format penamaan file menggunakan delimiter karakter '-', pastikan penggunaan karakter tersebut sesuai dengan struktur data penamaan file"));
					}
					if (!fileName.startsWith(reportCodeCek) || str[0].length() != 4) {
						errorFiles.add("Nama file harus berawalan '" + reportCodeCek + "' (sesuai dengan kode laporan)");
					}
					if (f.length() == 0) {
						errorFiles.add("Isi file tidak boleh kosong / tidak ada data");
					}
				}
				if (!(errorFiles.size() == 0)) {
					fileErrorMessages.add("Nama File " + fileName + ", kesalahan : " + "\n\t" + errorFiles.stream().collect(Collectors.joining("\n\t")));
				}
				else {
					listValidFFiles.add(f);
				}
			}
			// Each rejected file becomes its own error, but the files that passed still go on to
			// the period checks.
			if(fileErrorMessages.size() > 0) {
				for(String e :fileErrorMessages) {
					readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, e));
				}
			}
			if (listValidFFiles.size() == 0) {
				return readDirectoryReturn(errors, readSubmissionDirModel);
			}
			
			// Cek Periode Pelaporan
			String periodeBankCek = stripExtension(listValidFFiles.get(0).getName()).split("[-]")[4];
			String reportPeriodCek = "Q";
			String reportCorrection = null;
			// reportCorrection stays null unless exactly one of the routine and correction flags
			// is set, and in that case every file fails the check on the third field.
			if(SubmissionFormat.preparationQuarterlyScreen) {
				if(PreparationAndSendingSMDController.getRutin() && !PreparationAndSendingSMDController.getKoreksi()) {
					reportCorrection = "R";
				} else if(!PreparationAndSendingSMDController.getRutin() && PreparationAndSendingSMDController.getKoreksi()) {
					reportCorrection = "K";
				}
			}
			List<String> filePeriodErrorMessages = new ArrayList<String>();
			List<File> listValidReportPeriodFiles = new ArrayList<File>();
			for (File f : listValidFFiles) {
				List<String> errorPeriodFiles = new ArrayList<String>();
				String fileName = f.getName();
				String str[] = stripExtension(fileName).split("[-]");
				// Month-day endings of the four quarter-end dates; the period must end in one of
				// them.
				String[] validDueDate = { "0331", "0630", "0930", "1231" };
				boolean vCek = false;
				try {
					// A period whose length is not 8 leaves vCek false, so the file also gets the
					// quarter-end message further down.
					if (str[4].length() != 8) {
						errorPeriodFiles.add("Nama file " + fileName + " ! Format Periode Pelaporan " + str[4] + " tidak valid. Gunakan format yyyymmdd");
					} else if (str[4].length() == 8 && fileName.startsWith(reportCodeCek)) {
						for (String date : validDueDate) {
							if (str[4].substring(4, 8).equals(date)) {
								vCek = true;
								break;
							}
						}
					}
				} catch (Exception e) {
					logger.error(e.getMessage());
				}
				if (!str[2].equals(reportCorrection) || str[2].length() != 1) {
					errorPeriodFiles.add("Kode Rutin/Koreksi '" + str[2] + "' tidak valid. Gunakan kode '" + reportCorrection + "'");
				}
				if (!str[3].equals(reportPeriodCek) || str[3].length() != 1) {
					errorPeriodFiles.add("Kode Periode Data '" + str[3] + "' tidak valid. Gunakan kode '" + reportPeriodCek + "'");
				}
				if (vCek == false) {
					errorPeriodFiles.add("Format Periode Pelaporan '" + str[4] + "' tidak valid. Gunakan posisi tanggal terakhir sesuai dengan periode triwulan yang disampaikan");
				}
				// The length guard stops a malformed period from also getting the consistency
				// message on top of the format message.
				if (str[4].length() == 8 && !str[4].equals(periodeBankCek)) {
					errorPeriodFiles.add("Format Periode Pelaporan '" + str[4] + "' tidak valid. Harus konsisten dengan form sebelumnya");
				}
				if (!str[5].equals(sandiBank) || str[5].length() != 6) {
					errorPeriodFiles.add("Sandi Bank '" + str[5] + "' tidak valid. Gunakan sandi '" + sandiBank + "'");
				}
				if (!str[6].equals(reportStatusCek) || str[6].length() != 2) {
					errorPeriodFiles.add("Kode Jenis Usaha '" + str[6] + "' tidak valid. Gunakan kode '" + reportStatusCek + "'");
				}
				if (!(errorPeriodFiles.size() == 0)) {
					filePeriodErrorMessages.add("Nama File '" + fileName + "', kesalahan : " + "\n\t" + errorPeriodFiles.stream().collect(Collectors.joining("\n\t")));
				} else {
					// Every accepted file has the same period as the reference, so repeated calls
					// set the same year and month.
					progressReadDirectory.getSubmissionData().setDataYearMonth(str[4].substring(0, 4), str[4].substring(4, 6));
					listValidReportPeriodFiles.add(f);
				}
			}
			if(filePeriodErrorMessages.size() > 0) {
				for(String e :filePeriodErrorMessages) {
					readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, e));
				}
			}
			if (listValidReportPeriodFiles.size() == 0) {
				return readDirectoryReturn(errors, readSubmissionDirModel);
			}	
			// The transfer name is built from the shared fields only; the form code is left out.
			progress.setSubmissionFTP(reportCodeCek + "-" + reportCorrection + "-" + reportPeriodCek + "-" + periodeBankCek + "-" + sandiBank + "-" + reportStatusCek);
			
			// KodeLaporan-KodeForm-KR-P-PeriodeData-SandiBank-JenisUsaha
			
			List<File> listTempValidFiles = new ArrayList<File>();
			for(SubmissionFormat submissionFormat : metadata.getFormats()) {
				if(submissionFormat.getTypeReportCode() == null) continue;
				if(!submissionFormat.getTypeReportCode().equals((getSecurityService().getUserSession().getReportCode()))) continue;
				// Files are matched to a format by this full prefix, so a file must agree on all
				// seven fields to be assigned to this format.
				String segmentFilePrefix = reportCodeCek + "-" + submissionFormat.getCode() + "-" + reportCorrection + "-" + reportPeriodCek + "-" + periodeBankCek + "-" + sandiBank + "-" + reportStatusCek;
				TreeMap<Integer, File> mapSortedSegmentFiles = new TreeMap<Integer, File>();
				for (File file : listValidReportPeriodFiles) {
					String fileName = file.getName();
					if (fileName.startsWith(segmentFilePrefix)) {
						String[] s = fileName.split("[-]");
						Integer counter = null;
						try {
							counter = 1;
						} catch (Exception e) {
							readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, "File " + fileName + " Nomor urut tidak valid!"));
						}
						if (counter != null) {
							if (counter <= 0) {
								readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, "File" + fileName + " Nomor urut harus > 0"));
								continue;
							}
							else if (mapSortedSegmentFiles.containsKey(counter)) {
								// A second file with a counter already in the map is rejected and
								// the first one kept.
								readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, "File lampiran " + submissionFormat.getCode() + " sudah ada / ada yang sama"));
								continue;
							}
							else if (fileName.endsWith(submissionFormat.getExtention())) {
								mapSortedSegmentFiles.put(counter, file); // sorting file
							} else {
								readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE,	"Extensi File "	+ fileName + " tidak sesuai"));
								continue;
							}
						}
					}
				}
				// A format of the user's report code with no matching file counts as an error, and
				// no segment is created for it.
				if(mapSortedSegmentFiles.size() == 0)
				{
					readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE,
					"Penamaan Form " + submissionFormat.getCode() + " tidak sesuai format / tidak konsisten / tidak ditemukan"));
					continue;
				}
				// TreeMap keys already come out in ascending order.
				List<Integer> counters = mapSortedSegmentFiles.keySet().stream().sorted().collect(Collectors.toList());
				if (counters.get(0) != 1) // nomor urut awal harus 1
				{
					readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_06_SEQUENCE, submissionFormat.getCode()));
					continue;
				}
				// Each counter must equal its position plus one; for counters 1, 2, 4 the entry at
				// index 2 is reported. The segment is still built, but the error blocks the final
				// hand-over.
				for (int i=0; i<counters.size(); i++)
				{
					if ((i+1) != counters.get(i))
					{
						readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_06_SEQUENCE, submissionFormat.getCode()));
					}
				}
				ProgressSegment progressSegment = new ProgressSegment(submissionFormat, new ArrayList<>());
				progressReadDirectory.addSegment(progressSegment);
				for (Map.Entry<Integer, File> segmentFile : mapSortedSegmentFiles.entrySet()) {
					FileIntegrity fileIntegrity = new FileIntegrity(segmentFile.getValue(), null);
					progressSegment.addSegmentFiles(new ProgressSegmentFile(fileIntegrity, progress));
					listTempValidFiles.add(segmentFile.getValue());
				}
			}
			// files matched to a form are removed; the rest are unmatched
			listValidReportPeriodFiles.removeAll(listTempValidFiles);
			// Any file that passed the name and period checks but matched no format is reported
			// here in one combined error.
			if(listValidReportPeriodFiles.size() != 0)
			{
				readDirectoryError(readSubmissionDirModel, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, "Nama File " + listValidReportPeriodFiles.stream().map(f -> f.getName()).collect(Collectors.joining(", ")) + " tidak valid!"));
			}
			// Checksums are only computed after every check in all three passes has passed.
			if (errors.size() == 0) {
				readSubmissionDirModel.setTotalLength(progressReadDirectory.getTotalFileSize());
				for (ProgressSegment segment : progressReadDirectory.getSegments()) {
					for (ProgressSegmentFile f : segment.getSegmentFiles()) {
						if(readSubmissionDirModel.isStop()) {
							// This only leaves the inner loop; the outer loop goes on, and each
							// following segment tests the stop flag again before its first file.
							break;
						}
						FileIntegrity fileIntegrity = f.getFileIntegrity();
						if (progresHash) {
							readSubmissionDirModel.writeProcessLog("Baca file " + fileIntegrity.getFile());
							fileIntegrity.setChecksum(EncryptionUtil.getFileChecksum(readSubmissionDirModel, 1.0, fileIntegrity.getFile()));
						}
					}
				}
				if(!readSubmissionDirModel.isStop()) {
					progress.readyToProcess(progressReadDirectory);
				} else 
				{
					String alertInfo = "Proses dihentikan";
					// A stop adds an error, so the caller gets a non-empty list and the failure
					// message is logged below.
					errors.add(new ValidationError(null, ValidationErrorCode.E01_01_DATA_NOT_READY));
					AlertUtil.showAlertSafe(Alert.AlertType.INFORMATION, "Informasi", "Informasi", alertInfo);
				}
			}
			if (errors.size() == 0) {
				// Save only of all form has been readied
				readSubmissionDirModel.writeProcessLog("Baca direktori Sukses dalam " + timeCounter.getTimeElapseFormated());
				// The ready flag is set last, only after the elapsed time has been recorded.
				progress.setReadDirectoryTimeElapse(timeCounter.getTimeElapse());
				progress.setReadyToProcess(true);
			} else {
				readSubmissionDirModel.writeProcessLog("Baca direktori Gagal, detail cek tab Error");
			}
			return errors;
		} finally {
			// Runs on the early returns and on exceptions too, so the model is never left marked
			// as busy.
			readSubmissionDirModel.setOnProcess(false);
		}
	}
	
	/**
	 * Keeps the returned list and the on-screen error log in step; each problem goes to both.
	 */
	private static void readDirectoryError(ReadSubmissionDirController.ReadSubmissionDirModel readSubmissionDirModel, List<ValidationError> errors, ValidationError e) {
		errors.add(e);
		readSubmissionDirModel.logError(e);
	}
	/**
	 * Used by the early exits to log the same success or failure line that the main path writes at
	 * its end.
	 */
	private static List<ValidationError> readDirectoryReturn(List<ValidationError> errors, ReadSubmissionDirController.ReadSubmissionDirModel readSubmissionDirModel) {
		if (errors.size() == 0) {
			readSubmissionDirModel.writeProcessLog("Baca direktori Sukses");
		} else {
			readSubmissionDirModel.writeProcessLog("Baca direktori Gagal, detail cek tab Error");
		}
		return errors;
	}
	
	/**
	 * Cuts only at the last dot, so "x.tar.gz" gives "x.tar"; a name with no dot comes back
	 * unchanged, and null gives null.
	 */
	private static String stripExtension(String str) {
		// Handle null case specially.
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
}
