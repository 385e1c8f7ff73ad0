/*
 * Checks a monthly report folder before validation. It lists the files and checks each name part
 * by part, then matches the accepted files to this report code's forms in the metadata. Errors are
 * collected in a list and, for the most part, logged to the model as they are found. Only when the
 * list stays empty are checksums computed (when asked for) and the prepared segments handed to the
 * caller's progress through readyToProcess. The model's onProcess flag is cleared on every exit.
 */
package id.go.dravetec.bprk.client.service.readdir;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.bind.ProgressSegment;
import id.go.dravetec.bprk.client.model.bind.ProgressSegmentFile;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.SubmissionMetadata;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.service.security.SecurityService;
import id.go.dravetec.bprk.client.util.AlertUtil;
import id.go.dravetec.bprk.client.vc.ReadSubmissionDirController.ReadSubmissionDirModel;
import id.go.dravetec.bprk.lib.client.EncryptionUtil;
import id.go.dravetec.bprk.lib.client.TimeCounter;
import id.go.dravetec.bprk.lib.client.model.compression.FileIntegrity;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.control.Alert;

import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_01_DATA_NOT_READY;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_02_DIR_NOT_FOUND;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_03_NOT_A_DIR;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_04_DIR_EMPTY;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_05_INVALID_FILE;

/**
 * Reads the folder of a monthly report (LBBPRK). File names are
 * {reportCode}-{form}-{R|K}-M-{yyyyMMdd, last day of the month}-{bankCode}-{businessTypeCode}.txt|.pdf, the report
 * code being the session's; R for report form group 1, K for the corrections (groups 2 to 4). Every form is
 * required, one file each.
 */
public class ReadDirectoryLBBPRK {

	private final SecurityService securityService;
	/**
	 * A value of 1 selects type code R in the file names and any other value selects K. The value
	 * is also written into every SubmissionFormat of the metadata before the forms are matched.
	 */
	private final int reportFormGroupCode;

	public ReadDirectoryLBBPRK(SecurityService securityService, int reportFormGroupCode) {
		this.securityService = securityService;
		this.reportFormGroupCode = reportFormGroupCode;
	}

	/**
	 * Returns every error found; an empty list means the folder was accepted and sending is ready to process.
	 * Without checksum only the .txt files are read.
	 */
	public List<ValidationError> readDirectoryLBBPRK(ProgressPreparationAndSending sending, String businessTypeCode,
			String bankCode, File dataDirectory, ReadSubmissionDirModel model, boolean checksum) {
		try {
			SubmissionMetadata metadata = sending.getMetadata();
			TimeCounter timeCounter = new TimeCounter();
			model.setProgress(0);
			model.writeProcessLog("Baca direktori " + dataDirectory.getAbsolutePath());
			// sending is reset, and the segments are built in a separate prepsend that reaches
			// sending only through readyToProcess at the end. An early return therefore leaves
			// sending reset with no segments.
			sending.reset();
			ProgressPreparationAndSending prepsend = new ProgressPreparationAndSending(metadata,
					sending.getSubmissionData().isRunInJavaFx());
			prepsend.setSubmissionDirectory(dataDirectory);
			List<ValidationError> errorList = new ArrayList<>();

			if (!dataDirectory.exists()) {
				return readDirectoryReturn(readDirectoryError(model, errorList,
						new ValidationError(null, E01_02_DIR_NOT_FOUND, dataDirectory.getAbsolutePath())), model);
			}
			if (!dataDirectory.isDirectory()) {
				return readDirectoryReturn(readDirectoryError(model, errorList,
						new ValidationError(null, E01_03_NOT_A_DIR, dataDirectory.getAbsolutePath())), model);
			}
			File[] listedFiles = dataDirectory.listFiles();
			// listFiles returns null on an I/O error or when the path stops being a folder between
			// the checks; that case is reported as not found.
			if (listedFiles == null) {
				return readDirectoryReturn(readDirectoryError(model, errorList,
						new ValidationError(null, E01_02_DIR_NOT_FOUND, dataDirectory.getAbsolutePath())), model);
			}
			List<File> fileList = Arrays.asList(listedFiles);
			// Without checksum, names not ending in .txt (in any case) are dropped here, so they
			// are neither checked nor reported as extra files. A name ending in .TXT passes this
			// filter but fails the lower-case extension check below.
			if (!checksum) {
				fileList = fileList.stream().filter(f -> f.getName().toLowerCase().endsWith(".txt"))
						.collect(Collectors.toList());
			}
			if (fileList.isEmpty()) {
				return readDirectoryReturn(readDirectoryError(model, errorList,
						new ValidationError(null, E01_04_DIR_EMPTY, dataDirectory.getAbsolutePath())), model);
			}

			String reportCode = securityService.getUserSession().getReportCode();
			String typeCode = reportFormGroupCode == 1 ? "R" : "K";
			String periodCode = "M";
			// Holds the date part of the last accepted file. Every later file must match it, so
			// the first accepted file fixes the period for the whole folder.
			String period = null;
			List<File> validFiles = new ArrayList<>();
			for (File file : fileList) {
				List<String> errors = new ArrayList<>();
				String filename = file.getName();
				// For example, LBBPRK-F01-R-M-20240430-600001-01.txt splits into seven parts.
				// String.split drops trailing empty strings, so a name ending in '-' can still
				// give seven parts; the endsWith test below catches that case.
				String[] split = stripExtension(filename).split("[-]");
				// The first three tests are exclusive: a directory, a wrong extension or a wrong
				// part count stops the remaining checks for that entry. Otherwise every part check
				// runs and all of its errors are reported together.
				if (file.isDirectory()) {
					errors.add(String.format("Tidak boleh ada direktori '%S'", filename));
				} else if (!filename.endsWith(".txt") && !filename.endsWith(".pdf")) {
					errors.add("Ekstensi file harus .txt atau .pdf (huruf kecil)");
				} else if (split.length != 7 || stripExtension(filename).endsWith("-")) {
					errors.add("Format penamaan file menggunakan delimiter karakter '-', pastikan penggunaan karakter tersebut sesuai dengan struktur data penamaan file");
				} else {
					if (!split[0].equals(reportCode)) {
						errors.add("Nama file harus berawalan '" + reportCode + "' (sesuai dengan kode laporan)");
					}
					if (!split[2].equals(typeCode)) {
						errors.add("Kode Rutin/Koreksi '" + split[2] + "' tidak valid. Gunakan kode '" + typeCode + "'");
					}
					if (!split[3].equals(periodCode)) {
						errors.add("Kode Periode Data '" + split[3] + "' tidak valid. Gunakan kode '" + periodCode + "'");
					}
					try {
						// Worked example: 20240229 passes because 2024 is a leap year. 20230229
						// resolves to 2023-02-28 and then fails because 29 is not 28.
						LocalDate date = LocalDate.parse(split[4], DateTimeFormatter.ofPattern("yyyyMMdd"));
						// The lenient resolver turns 20240431 into 2024-04-30, so the day is read from the name.
						if (Integer.parseInt(split[4].substring(6, 8)) != date.lengthOfMonth()) {
							errors.add("Periode Laporan '" + split[4] + "' tidak valid. Gunakan posisi tanggal terakhir bulan laporan");
						} else if (period != null && !period.equals(split[4])) {
							errors.add("Periode Laporan '" + split[4] + "' tidak valid. Harus konsisten dengan form sebelumnya");
						}
					} catch (DateTimeParseException e) {
						errors.add("Periode Laporan '" + split[4] + "' tidak valid. Gunakan format YYYYMMDD");
					}
					if (!split[5].equals(bankCode)) {
						errors.add("Sandi Bank '" + split[5] + "' tidak valid. Gunakan sandi '" + bankCode + "'");
					}
					if (!split[6].equals(businessTypeCode)) {
						errors.add("Kode Jenis Usaha '" + split[6] + "' tidak valid. Gunakan kode '" + businessTypeCode + "'");
					}
					// 20971520 bytes is the 20MB named in the message. The size limit applies only
					// to .pdf files, while the empty check below applies to every file.
					if (filename.endsWith(".pdf") && file.length() > 20971520L) {
						errors.add("Ukuran file tidak boleh lebih dari 20MB");
					}
					if (file.length() == 0) {
						errors.add("Isi file tidak boleh kosong / tidak ada data");
					}
				}
				// Only a file with no errors fixes the period and the year and month; for example,
				// 20240430 gives "2024" and "04".
				if (errors.isEmpty()) {
					period = split[4];
					prepsend.getSubmissionData().setDataYearMonth(period.substring(0, 4), period.substring(4, 6));
					validFiles.add(file);
				} else {
					// All errors of one file go into a single entry, joined by newline and tab.
					readDirectoryError(model, errorList, new ValidationError(null, E01_05_INVALID_FILE,
							"Nama File '" + filename + "', kesalahan : \n\t" + String.join("\n\t", errors)));
				}
			}
			// With no accepted file there is no period to build the stem from, so the method
			// returns here with the per-file errors.
			if (validFiles.isEmpty()) {
				return readDirectoryReturn(errorList, model);
			}

			// For example "-R-M-20240430-600001-01". Together with the report code and the form
			// code, it gives the full name that each form file must start with.
			String stem = "-" + typeCode + "-" + periodCode + "-" + period + "-" + bankCode + "-" + businessTypeCode;
			// This is set from the accepted files even when form matching later adds errors.
			sending.setSubmissionFTP(reportCode + stem);

			List<File> formFiles = new ArrayList<>();
			for (SubmissionFormat submissionFormat : metadata.getFormats()) {
				submissionFormat.setReportFormGroupCode(reportFormGroupCode);
				// Formats of other report codes are skipped, but they keep the group value set
				// above.
				if (submissionFormat.getTypeReportCode() == null || !submissionFormat.getTypeReportCode().equals(reportCode)) {
					continue;
				}
				// The trailing '.' requires the name to end at the business type code, so that
				// only the extension follows it.
				String formName = reportCode + "-" + submissionFormat.getCode() + stem + ".";
				List<File> files = validFiles.stream().filter(f -> f.getName().startsWith(formName)).collect(Collectors.toList());
				if (files.isEmpty()) {
					readDirectoryError(model, errorList, new ValidationError(null, E01_05_INVALID_FILE,
							"Form '" + submissionFormat.getCode() + "' tidak ditemukan / tidak sesuai format"));
				} else if (files.size() > 1) {
					readDirectoryError(model, errorList, new ValidationError(null, E01_05_INVALID_FILE,
							"File form '" + submissionFormat.getCode() + "' sudah ada / ada yang sama"));
				} else if (!files.get(0).getName().endsWith(submissionFormat.getExtention())) {
					readDirectoryError(model, errorList, new ValidationError(null, E01_05_INVALID_FILE,
							"Ekstensi file '" + files.get(0).getName() + "' tidak sesuai"));
				} else {
					ProgressSegment segment = new ProgressSegment(submissionFormat, new ArrayList<>());
					segment.addSegmentFiles(new ProgressSegmentFile(new FileIntegrity(files.get(0), null), sending));
					prepsend.addSegment(segment);
				}
				// Every matched file is removed from the leftover list, even one rejected above,
				// so it is not reported a second time as an unknown name.
				formFiles.addAll(files);
			}
			validFiles.removeAll(formFiles);
			// What is left are accepted names whose form code is not among this report code's
			// formats; they are joined into one error.
			if (!validFiles.isEmpty()) {
				readDirectoryError(model, errorList, new ValidationError(null, E01_05_INVALID_FILE, "Nama file '"
						+ validFiles.stream().map(File::getName).collect(Collectors.joining(", ")) + "' tidak valid"));
			}

			// Checksums are computed only when there is no error at all. A stop request skips the
			// remaining files and turns the result into a data-not-ready error.
			if (errorList.isEmpty()) {
				model.setTotalLength(prepsend.getTotalFileSize());
				for (ProgressSegment segment : prepsend.getSegments()) {
					for (ProgressSegmentFile segmentFile : segment.getSegmentFiles()) {
						if (checksum && !model.isStop()) {
							FileIntegrity fileIntegrity = segmentFile.getFileIntegrity();
							model.writeProcessLog("Baca file " + fileIntegrity.getFile());
							fileIntegrity.setChecksum(EncryptionUtil.getFileChecksum(model, 1, fileIntegrity.getFile()));
						}
					}
				}
				if (!model.isStop()) {
					sending.readyToProcess(prepsend);
				} else {
					// Added straight to the list without logError, so this error is returned to
					// the caller but does not appear in the model's error log.
					errorList.add(new ValidationError(null, E01_01_DATA_NOT_READY));
					AlertUtil.showAlertSafe(Alert.AlertType.INFORMATION, "Informasi", "Informasi", "Proses dihentikan");
				}
			}

			// After a stop the list holds the data-not-ready error, so the run is logged as failed
			// and sending is not marked ready.
			if (errorList.isEmpty()) {
				model.writeProcessLog("Baca direktori Sukses dalam " + timeCounter.getTimeElapseFormated());
				sending.setReadDirectoryTimeElapse(timeCounter.getTimeElapse());
				sending.setReadyToProcess(true);
			} else {
				model.writeProcessLog("Baca direktori Gagal, detail cek tab Error");
			}
			return errorList;
		} finally {
			// Runs on every return and on an exception, so the model never stays marked as
			// processing.
			model.setOnProcess(false);
		}
	}

	/**
	 * Used by the early exits, which always pass a list with errors in it, so these exits log
	 * failure.
	 */
	private static List<ValidationError> readDirectoryReturn(List<ValidationError> errorList, ReadSubmissionDirModel model) {
		model.writeProcessLog(errorList.isEmpty() ? "Baca direktori Sukses" : "Baca direktori Gagal, detail cek tab Error");
		return errorList;
	}

	/**
	 * Adds the error to the list and logs it to the model, then returns the same list so a call
	 * can be passed straight to readDirectoryReturn.
	 */
	private static List<ValidationError> readDirectoryError(ReadSubmissionDirModel model, List<ValidationError> errorList,
			ValidationError validationError) {
		errorList.add(validationError);
		model.logError(validationError);
		return errorList;
	}

	/**
	 * Removes everything from the last dot onward: "a.b.txt" gives "a.b", and a name without a dot
	 * is returned unchanged.
	 */
	private static String stripExtension(String str) {
		int pos = str.lastIndexOf(".");
		return pos == -1 ? str : str.substring(0, pos);
	}
}
