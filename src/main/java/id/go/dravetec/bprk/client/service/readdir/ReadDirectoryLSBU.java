/*
 * Validates a directory of LSBU attachment files and, when every check passes, hands a populated
 * progress object to the caller's progress input. readDirectoryLSBU lists the directory and checks
 * file names in two passes: first their structure, then their field values against the bank code,
 * the routine/correction choice and the report period. It then groups the remaining files under
 * the submission formats that match the session's report code and, if asked, computes checksums.
 * Each error is appended to the returned list and logged on the model through readDirectoryError.
 * The model's on-process flag is cleared in a finally block whatever the outcome.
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
import id.go.dravetec.bprk.client.vc.PreparationAndSendingLSBUController;
import id.go.dravetec.bprk.client.vc.ReadSubmissionDirController;
import id.go.dravetec.bprk.lib.client.EncryptionUtil;
import id.go.dravetec.bprk.lib.client.TimeCounter;
import id.go.dravetec.bprk.lib.client.model.compression.FileIntegrity;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javafx.scene.control.Alert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadDirectoryLSBU {
	private Logger logger = LoggerFactory.getLogger(ReadDirectoryLSBU.class);
	private SecurityService securityService;

	public ReadDirectoryLSBU(SecurityService securityService) {
		this.setSecurityService(securityService);
	}

	public SecurityService getSecurityService() {
		return securityService;
	}

	public void setSecurityService(SecurityService securityService) {
		this.securityService = securityService;
	}

	/**
	 * Returns the collected validation errors; an empty list means the submission was accepted and
	 * progressInput was marked ready. The method reads the static routine/correction flags of
	 * PreparationAndSendingLSBUController, so they must be set before it is called.
	 */
	public List<ValidationError> readDirectoryLSBU(
			final ProgressPreparationAndSending progressInput, final String sandiLapor, final String sandiBank,
			final File directory, final ReadSubmissionDirController.ReadSubmissionDirModel model,
			final boolean calculateChecksum, final int yearOffset) {
		try {

			SubmissionMetadata metadata = progressInput.getMetadata();
			TimeCounter timeCounter = new TimeCounter();
			model.setProgress(0.0);
			model.writeProcessLog("Baca direktori " + directory.getAbsolutePath());

			// reset
			progressInput.reset();
			// A fresh progress object is filled during validation and handed to progressInput only
			// at the end, so a failed read leaves progressInput in its reset state.
			final ProgressPreparationAndSending prgInput = new ProgressPreparationAndSending(metadata,
					progressInput.getSubmissionData().isRunInJavaFx());
			prgInput.setSubmissionDirectory(directory);

			final List<ValidationError> errors = new ArrayList<>();

			// READ SUBMISSION DIRECTORY

			if (!directory.exists()) {
				readDirectoryError(model, errors, new ValidationError(null,
						ValidationErrorCode.E01_02_DIR_NOT_FOUND, directory.getAbsolutePath()));
				return readDirectoryReturn(errors, model);
			} else if (!directory.isDirectory()) {
				readDirectoryError(model, errors,
						new ValidationError(null, ValidationErrorCode.E01_03_NOT_A_DIR, directory.getAbsolutePath()));
				return readDirectoryReturn(errors, model);
			}

			File[] listedFiles = directory.listFiles();
			// listFiles returns null when the directory cannot be read, and this is reported with
			// the same code as a missing directory.
			if (listedFiles == null) {
				readDirectoryError(model, errors, new ValidationError(null,
						ValidationErrorCode.E01_02_DIR_NOT_FOUND, directory.getAbsolutePath()));
				return readDirectoryReturn(errors, model);
			}
			List<File> files = Arrays.asList(listedFiles);

			// With checksums off, only names ending in .txt in any letter case are kept. With
			// checksums on, every entry is kept, so directories and other files are reported below
			// instead of being skipped silently.
			if (!calculateChecksum) {
				files = files.stream().filter(f -> f.getAbsolutePath().toLowerCase().endsWith(".txt"))
						.collect(Collectors.toList());
			}

			if (files.size() == 0) {
				readDirectoryError(model, errors, new ValidationError(null,
						ValidationErrorCode.E01_04_DIR_EMPTY, directory.getAbsolutePath()));
				return readDirectoryReturn(errors, model);
			}

			// VALIDASI PENAMAAN FILE

			List<String> errorFileMessage = new ArrayList<String>();
			List<File> passedFiles = new ArrayList<File>();

			String lampKode = "SPLM";
			String usahaCode = "01";

			for (File file : files) {
				List<String> errorMessage = new ArrayList<>();

				String fileName = file.getName();

				// Each file collects all of its problems first, so one message lists every fault
				// for that name.
				if (file.isDirectory()) {

					errorMessage.add(String.format("Tidak boleh ada direktori '%S'", fileName));

				} else {

					// VALIDASI EXTENTIONS
					if (!fileName.endsWith(".txt")) {
						errorMessage.add(String.format("Ekstensi file harus .txt"));
					}

					// VALIDASI STRUKTUR PENAMAAN
					String[] namaFile = stripExtension(fileName).split("[-]");

					// String.split drops trailing empty parts, so a stem such as "A-B-C-D-E-F-G-"
					// still splits into 7 parts; the endsWith test catches that case.
					if (namaFile.length != 7 || stripExtension(fileName).endsWith("-")) {
						errorMessage.add(String.format(
								"Format penamaan file menggunakan delimiter karakter '-', pastikan penggunaan karakter tersebut sesuai dengan struktur data penamaan file"));
					}

					// VALIDASI KODE LAMPIRAN LSBU
					if (!fileName.startsWith(lampKode) || namaFile[0].length() != 4) {
						errorMessage.add("Nama file harus berawalan '" + lampKode + "' (sesuai dengan kode laporan)");
					}

					// VALIDASI UKURAN FILE
					if (file.length() == 0) {
						errorMessage.add("Isi file tidak boleh kosong / tidak ada data");
					}

				}

				if (errorMessage.size() == 0) {
					passedFiles.add(file);
				} else {
					String message = "Nama File " + fileName + ", kesalahan : \n\t"
							+ errorMessage.stream().collect(Collectors.joining("\n\t"));
					errorFileMessage.add(message);
				}
			}

			if (errorFileMessage.size() > 0) {
				for (String message : errorFileMessage) {
					readDirectoryError(model, errors,
							new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, message));
				}
			}

			if (passedFiles.size() == 0) {
				return readDirectoryReturn(errors, model);
			}

			// VALIDASI NAMA FILE
			String[] split = stripExtension(passedFiles.get(0).getName()).split("[-]");
			String periodTemp = split[4];
			String periodeDataLampiran = "M";

			// Stays null unless the monthly screen is active and exactly one of routine or
			// correction is selected; a null value makes every file fail the check below.
			String rutinKoreksi = null;
			if( SubmissionFormat.preparationMonthlyScreen) {
				if(PreparationAndSendingLSBUController.getRutin() && !PreparationAndSendingLSBUController.getKoreksi()) {
					rutinKoreksi = "R";
				}else {
					if(!PreparationAndSendingLSBUController.getRutin() && PreparationAndSendingLSBUController.getKoreksi()) {
						rutinKoreksi = "K";
					}
				}
			}

			errorFileMessage = new ArrayList<String>();
			List<File> validFiles = new ArrayList<File>();

			for (File file : passedFiles) {

				List<String> errorMessage = new ArrayList<>();

				String fileName = file.getName();
				String[] namaFile = stripExtension(fileName).split("[-]");

				boolean isValidTanggal = false, isValidBulan = false;
				
				try {
					// With the formatter's default smart resolving, an over-large day is clamped,
					// so 20240231 parses as 2024-02-29. Comparing the raw day 31 against 29 then
					// rejects it. A day such as 32 throws and leaves both flags false.
					LocalDate parsedDate = LocalDate.parse(namaFile[4], DateTimeFormatter.ofPattern("yyyyMMdd"));

					if (parsedDate != null) {
						int hari = Integer.parseInt(namaFile[4].substring(6, 8));
						
						if (hari <= parsedDate.lengthOfMonth())
							isValidTanggal = true;
						
						// The period must be the month's last day: 20240131 passes, 20240130
						// fails.
						if (hari == parsedDate.lengthOfMonth())
							isValidBulan = true;
					}

				} catch (Exception excp) {
					logger.error(excp.getMessage());
				}

				// VALIDASI KODE RUTIN KOREKSI
				
				if (!namaFile[2].equals(rutinKoreksi) || namaFile[2].length() != 1)
					errorMessage.add("Kode Rutin/Koreksi '" + namaFile[2] + "' tidak valid. Gunakan kode '"
							+ rutinKoreksi + "'");

				// VALIDASI PERIODE DATA
				if (!namaFile[3].equals(periodeDataLampiran) || namaFile[3].length() != 1)
					errorMessage.add("Kode Periode Data '" + namaFile[3] + "' tidak valid. Gunakan kode '"
							+ periodeDataLampiran + "'");

				// VALIDASI PERIODE LAPORAN
				if (!isValidTanggal)
					errorMessage
							.add("Format Periode Pelaporan '" + namaFile[4] + "' tidak valid. Gunakan format yyyymmdd");

				// VALIDASI PERIODE LAPORAN
				if (!isValidBulan) {
					errorMessage.add("Format Periode Pelaporan '" + namaFile[4]
							+ "' tidak valid. Gunakan posisi tanggal terakhir sesuai dengan periode yang disampaikan");
				}
				
				// Only an 8-character period is compared, so other lengths are reported just by
				// the date checks above.
				if (namaFile[4].length() == 8 && !namaFile[4].equals(periodTemp))
					errorMessage.add("Format Periode Pelaporan '" + namaFile[4]
							+ "' tidak valid. Harus konsisten dengan form sebelumnya");

				// SANDI BANK
				if (!namaFile[5].equals(sandiBank) || namaFile[5].length() != 6)
					errorMessage.add("Sandi Bank '" + namaFile[5] + "' tidak valid. Gunakan sandi '" + sandiBank + "'");

				// VALIDASI KODE JENIS USAHA
				if (!namaFile[6].equals(usahaCode) || namaFile[6].length() != 2)
					errorMessage.add("Kode Jenis Usaha '" + namaFile[6] + "' tidak valid. Gunakan kode '" + usahaCode
							+ "'");

				if (errorMessage.size() == 0) {
					// Every valid file shares periodTemp, so each call sets the same year and
					// month.
					prgInput.getSubmissionData().setDataYearMonth(namaFile[4].substring(0, 4), namaFile[4].substring(4, 6));
					validFiles.add(file);
					
				} else {
					String message = "Nama File '" + fileName + "', kesalahan : \n\t"
							+ errorMessage.stream().collect(Collectors.joining("\n\t"));
					errorFileMessage.add(message);
				}
			}

			if (errorFileMessage.size() > 0) {
				for (String message : errorFileMessage) {
					readDirectoryError(model, errors,
							new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, message));
				}
			}
			
			if (validFiles.size() == 0) {
				return readDirectoryReturn(errors, model);
			}

			// SETTING SUBMISSION FTP NAME
			String ftpName = lampKode + "-" + rutinKoreksi + "-" + periodeDataLampiran + "-" + periodTemp + "-" + sandiBank + "-" + usahaCode;
			progressInput.setSubmissionFTP(ftpName);

			// INITIALIZE SUBMISSION FORMAT

			List<File> processedFiles = new ArrayList<File>();

			for (SubmissionFormat subFormat : metadata.getFormats()) {
				// Formats without a report code, or with one different from the logged-in
				// session's, are skipped entirely.
				if (subFormat.getTypeReportCode() == null
						|| !subFormat.getTypeReportCode().equals(getSecurityService().getUserSession().getReportCode())) {
					continue;
				}

				// For a 7-part name this prefix spans the whole stem, so a file matches exactly
				// one format code.
				String startWith = lampKode + "-" + subFormat.getCode() + "-" + rutinKoreksi + "-" + periodeDataLampiran + "-" + periodTemp + "-" + sandiBank + 
						"-" + usahaCode;
				TreeMap<Integer, File> sequence = new TreeMap<>();

				for (File file : validFiles) {
					String fileName = file.getName();
					if (!fileName.startsWith(startWith)) {
						continue;
					}
					
					String[] fileParts = fileName.split("[-]");
					
					Integer lampiranSeq = null;
					try {
						// Every matching file is given sequence number 1, so a second file for the
						// same format is reported as a duplicate.
						lampiranSeq = 1;
					} catch (Exception e) {
						readDirectoryError(model, errors, new ValidationError(null,
								ValidationErrorCode.E01_05_INVALID_FILE, "File " + fileName + " Nomor urut tidak valid!"));
					}

					if (lampiranSeq == null) {
						continue;
					} else if (lampiranSeq <= 0) {
						readDirectoryError(model, errors, new ValidationError(null,
								ValidationErrorCode.E01_05_INVALID_FILE, "File" + fileName + " Nomor urut harus > 0"));
					} else if (sequence.containsKey(lampiranSeq)) {
						readDirectoryError(model, errors, new ValidationError(null,
								ValidationErrorCode.E01_05_INVALID_FILE,
								"File lampiran " + subFormat.getCode() + " sudah ada / ada yang sama"));
					} else if (!fileName.endsWith(subFormat.getExtention())) {
						readDirectoryError(model, errors, new ValidationError(null,
								ValidationErrorCode.E01_05_INVALID_FILE, "Extensi File " + fileName + " tidak sesuai"));
					} else {
						sequence.put(lampiranSeq, file);
					}
				}

				// A selected format with no accepted file is an error, and no segment is created
				// for it.
				if (sequence.size() == 0) {
					// Lampiran ini tidak ditemukan
					readDirectoryError(model, errors, new ValidationError(null,
							ValidationErrorCode.E01_05_INVALID_FILE, "Penamaan Form " + subFormat.getCode()
									+ " tidak sesuai format / tidak konsisten / tidak ditemukan"));
					continue;
				}

				List<Integer> listSq = sequence.keySet().stream().sorted().collect(Collectors.toList());
				// Sequence numbers must start at 1; otherwise the format is reported and gets no
				// segment.
				if (listSq.get(0) != 1) {
					//tidak mulai dari nomer 1 (yg bnr harus 1 ... N)
					readDirectoryError(model, errors,
							new ValidationError(null, ValidationErrorCode.E01_06_SEQUENCE,
									subFormat.getCode()));
					continue;
				}

				// Reports a gap at each position whose key is not its position plus one, e.g. keys
				// {1,2,4} fail at index 2. The segment is still built afterwards.
				for (int x = 0; x < listSq.size(); x++) {
					if ((x + 1) != listSq.get(x)) {
						// harusnya nomor urutan x+1 dikarenakan index mulai dari 0
						readDirectoryError(model, errors,
								new ValidationError(null, ValidationErrorCode.E01_06_SEQUENCE, subFormat.getCode()));
					}
				}

				ProgressSegment segment = new ProgressSegment(subFormat, new ArrayList<>());
				prgInput.addSegment(segment);

				for (Map.Entry<Integer, File> entry : sequence.entrySet()) {
					FileIntegrity entryOut = new FileIntegrity(entry.getValue(), null);
					// TreeMap iteration gives the files in ascending sequence order within the
					// segment.
					segment.addSegmentFiles(new ProgressSegmentFile(entryOut, progressInput));
					processedFiles.add(entry.getValue());
				}
			}

			// Any valid file that no selected format claimed is reported, listing all such names
			// in one message.
			validFiles.removeAll(processedFiles);
			if (validFiles.size() != 0) {
				readDirectoryError(model, errors,
						new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE,
								"Nama File " + validFiles.stream().map(f -> f.getName()).collect(Collectors.joining(", "))
										+ " tidak valid!"));
			}
			
			// CALCULATE CHECKSUM
			if (errors.size() == 0) {
				// Checksums are computed only when no errors were found, so an invalid directory
				// is never read file by file.
				model.setTotalLength(prgInput.getTotalFileSize());

				outerloop: for (ProgressSegment segment : prgInput.getSegments()) {
					for (ProgressSegmentFile segmentFile : segment.getSegmentFiles()) {
						// The stop flag is checked before each file, so cancelling takes effect
						// between files rather than during a checksum.
						if (model.isStop()) {
							break outerloop;
						}
						FileIntegrity entry = segmentFile.getFileIntegrity();
						if (calculateChecksum) {
							model.writeProcessLog("Baca file " + entry.getFile());
							String checksum = EncryptionUtil.getFileChecksum(model, 1.0, entry.getFile());
							entry.setChecksum(checksum);
						}
					}
				}

				if (!model.isStop()) {
					// Hands the filled object to the caller's progress input only when not
					// stopped.
					progressInput.readyToProcess(prgInput);
				} else {
					String message = "Proses dihentikan";
					// A stop counts as an error, so the success branch below is not taken.
					errors.add(new ValidationError(null, ValidationErrorCode.E01_01_DATA_NOT_READY));
					AlertUtil.showAlertSafe(Alert.AlertType.INFORMATION, "Informasi", "Informasi", message);
				}
			}

			if (errors.size() == 0) {
				model.writeProcessLog("Baca direktori Sukses dalam " + timeCounter.getTimeElapseFormated());
				progressInput.setReadDirectoryTimeElapse(timeCounter.getTimeElapse());
				progressInput.setReadyToProcess(true);
			} else {
				model.writeProcessLog("Baca direktori Gagal, detail cek tab Error");
			}

			return errors;
		} finally {
			// Runs on every return path and on exceptions, so the UI never stays in its busy
			// state.
			model.setOnProcess(false);
		}
	}

	/**
	 * Keeps the returned list and the model's error log in step for every error.
	 */
	private static void readDirectoryError(final ReadSubmissionDirController.ReadSubmissionDirModel model,
			final List<ValidationError> list, ValidationError ve) {
		list.add(ve);
		model.logError(ve);
	}

	/**
	 * Used by the early exits to write a final status line that matches whether any error was
	 * recorded.
	 */
	private static List<ValidationError> readDirectoryReturn(final List<ValidationError> list,
			final ReadSubmissionDirController.ReadSubmissionDirModel model) {
		if (list.size() == 0) {
			model.writeProcessLog("Baca direktori Sukses");
		} else {
			model.writeProcessLog("Baca direktori Gagal, detail cek tab Error");
		}

		return list;
	}

	private static String stripExtension(String str) {
		if (str == null)
			return null;
		// Only the last dot counts: "a.b.txt" becomes "a.b", and a name without a dot is returned
		// unchanged.
		int pos = str.lastIndexOf(".");
		if (pos == -1)
			return str;
		return str.substring(0, pos);
	}

}
