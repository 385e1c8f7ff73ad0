/*
 * Checks a directory of semester risk-profile report files by their names and, when every check
 * passes, turns them into upload segments on the sending object. readDirectoryProfilRisikoBPR
 * works in stages. It lists the directory and keeps files that pass name, extension and size
 * checks. It then checks the dash-separated name fields against the report type chosen in the
 * controller, and finally groups the remaining files under matching submission formats. Each
 * failure is added to the returned list and logged to the dialog through readDirectoryError, and a
 * stage that leaves no files returns early through readDirectoryReturn.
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
import id.go.dravetec.bprk.client.vc.PreparationAndSendingPRofilRisikoBPRController;
import id.go.dravetec.bprk.client.vc.ReadSubmissionDirController.ReadSubmissionDirModel;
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

public class ReadDirectoryProfilRisikoBPR {
	private Logger logger = LoggerFactory.getLogger(ReadDirectoryLSBU.class);

	public ReadDirectoryProfilRisikoBPR(SecurityService securityService) {
		super();
		this.setSecurityService(securityService);
	}

	public SecurityService getSecurityService() {
		return securityService;
	}

	public void setSecurityService(SecurityService securityService) {
		this.securityService = securityService;
	}

	private SecurityService securityService;

	/**
	 * Returns every validation error found; an empty list means the files were attached to sending
	 * and it was marked ready. The finally block clears the dialog's on-process flag on every
	 * exit, including early returns and exceptions.
	 */
	public List<ValidationError> readDirectoryProfilRisikoBPR(final ProgressPreparationAndSending sending,
			String kodepelapornya, String bankCode, File directory, final ReadSubmissionDirModel progressDialog,
			boolean isTestingOffline, final int mandiri) {
		try {
			SubmissionMetadata metadata = sending.getMetadata();
			TimeCounter tc = new TimeCounter();
			progressDialog.setProgress(0.0);
			progressDialog.writeProcessLog("Baca direktori " + directory.getAbsolutePath());
			// sending is reset before any check, and readyToProcess is set again only at the end
			// when no errors were collected.
			sending.reset();
			// The new progress object collects segments during validation and is handed to sending
			// only if nothing failed.
			final ProgressPreparationAndSending progress = new ProgressPreparationAndSending(metadata,
					sending.getSubmissionData().isRunInJavaFx());
			progress.setSubmissionDirectory(directory);
			List<ValidationError> ret = new ArrayList<ValidationError>();
			if (!directory.exists()) {
				readDirectoryError(progressDialog, ret,
						new ValidationError(null, ValidationErrorCode.E01_02_DIR_NOT_FOUND, directory.getAbsolutePath()));
				return readDirectoryReturn(ret, progressDialog);
			}
			if (!directory.isDirectory()) {
				readDirectoryError(progressDialog, ret,
						new ValidationError(null, ValidationErrorCode.E01_03_NOT_A_DIR, directory.getAbsolutePath()));
				return readDirectoryReturn(ret, progressDialog);
			}
			File[] listedFiles = directory.listFiles();
			// File.listFiles returns null on an I/O error, which is reported the same way as a
			// missing directory.
			if (listedFiles == null) {
				readDirectoryError(progressDialog, ret,
						new ValidationError(null, ValidationErrorCode.E01_02_DIR_NOT_FOUND, directory.getAbsolutePath()));
				return readDirectoryReturn(ret, progressDialog);
			}
			List<File> files = Arrays.asList(listedFiles);
			// In offline testing every entry is kept; otherwise only names ending in .txt,
			// compared case-insensitively, go on to the checks.
			if (!isTestingOffline) {
				files = files.stream().filter(a -> a.getAbsolutePath().toLowerCase().endsWith(".txt"))
						.collect(Collectors.toList());
			}
			if (files.size() == 0) {
				readDirectoryError(progressDialog, ret,
						new ValidationError(null, ValidationErrorCode.E01_04_DIR_EMPTY, directory.getAbsolutePath()));
				return readDirectoryReturn(ret, progressDialog);
			}
			List<String> errorMessages = new ArrayList<String>();
			List<File> tmpFiles = new ArrayList<File>();
			String KodeLaporan = "PRBPRKS";
			System.out.println(mandiri);
			// the report code is derived from the report type, not taken from the caller
			kodepelapornya = "";
			// Values 1 and 2 both give "PRBPRKS". Any other value leaves the empty string, so the
			// startsWith check below passes for every name and only the seven-character first
			// field is checked.
			switch (mandiri) {
			case 1:
				kodepelapornya = "PRBPRKS";
				break;
			case 2:
				kodepelapornya = "PRBPRKS";
				break;
			}
			final String koder = kodepelapornya;
			// Business-type code that must appear as the last field of every file name.
			final String bc = "01";
			/** VALIDASI NAMA, KODE, EKSTENSI */
			for (File file : files) {
				List<String> err = new ArrayList<String>();
				String fname = file.getName();
				if (file.isDirectory()) {
					err.add(String.format("Tidak boleh ada direktori '%S'", fname));
				} else {
					if (!(fname.endsWith(".txt") || fname.endsWith(".pdf")))
						err.add(String.format("File '%S' ekstensi harus .txt atau .pdf ", fname));
					String filename = stripExtension(fname);
					// Expected layout is code-form-type-period-date-bank-business, for example
					// PRBPRKS-X-R-S-20231231-123456-01, which gives seven fields.
					String[] str = filename.split("[-]");
					String aduh = stripExtension(fname);
					// String.split drops trailing empty strings, so "A-B-C-D-E-F-G-" also yields
					// seven fields; the endsWith check catches that case.
					if (str.length != 7 || aduh.endsWith("-"))
						err.add(String.format(
								"Format penamaan file menggunakan delimiter karakter '-', pastikan penggunaan karakter tersebut sesuai dengan struktur data penamaan file"));
					if (!fname.startsWith(koder) || str[0].length() != 7)
						err.add("Nama file harus berawalan '" + koder + "' (sesuai dengan kode laporan)");
					// The size limit applies only to .pdf files and is 20,000,000 bytes.
					if (fname.endsWith(".pdf") && file.length() > 20000000)
						err.add("File '" + fname + "' ukuran file tidak boleh lebih dari 20 MB");
					if (file.length() == 0)
						err.add("Isi file tidak boleh kosong / tidak ada data");
				}
				// A file goes to the next stage only with no errors; otherwise its messages are
				// joined into one entry, each on a new tab-indented line.
				if (err.size() == 0)
					tmpFiles.add(file);
				else {
					errorMessages.add(
							"Nama File " + fname + ", kesalahan : \n\t" + err.stream().collect(Collectors.joining("\n\t")));
				}
			}
			if (errorMessages.size() > 0) {
				for (String err : errorMessages) {
					readDirectoryError(progressDialog, ret,
							new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, err));
				}
			}
			files = tmpFiles;
			if (files.size() == 0) {
				return readDirectoryReturn(ret, progressDialog);
			}

			// The date field of the first remaining file becomes the reference date; every later
			// file must carry the same date. In the example name above it is "20231231".
			String deadline = stripExtension(files.get(0).getName());
			String[] tmp = deadline.split("[-]");
			deadline = tmp[4];
			/** VALIDASI RUTIN/KOREKSI, PERIODE DATA, PERIODE PELAPORAN */
			String periodedata = "S";
			List<String> errorMessages3 = new ArrayList<String>();
			List<File> tmpFiles3 = new ArrayList<File>();
			String tipelaporan = null;

			// On the individual screen exactly one flag must be set: routine gives R/RT/0,
			// correction KB/1, supervisor correction KP/2. Any other combination leaves
			// tipelaporan null. The static jenislaporan fields are written only here.
			if (SubmissionFormat.preparationIndividuScreen) {
				if (PreparationAndSendingPRofilRisikoBPRController.getRutin() == true
						&& (PreparationAndSendingPRofilRisikoBPRController.getKoreksi() == false)
						&& (PreparationAndSendingPRofilRisikoBPRController.getKoreksiPengawas() == false)) {
					tipelaporan = "R";
					jenislaporan.TypeReportCode_LAPORAn = "RT";
					jenislaporan.KodeTypeReportCode_LAPORAn = "0";

				} else if ((PreparationAndSendingPRofilRisikoBPRController.getRutin() == false)
						&& (PreparationAndSendingPRofilRisikoBPRController.getKoreksi() == true)
						&& (PreparationAndSendingPRofilRisikoBPRController.getKoreksiPengawas() == false)) {
					tipelaporan = "K";
					jenislaporan.TypeReportCode_LAPORAn = "KB";
					jenislaporan.KodeTypeReportCode_LAPORAn = "1";

				} else if ((PreparationAndSendingPRofilRisikoBPRController.getRutin() == false)
						&& (PreparationAndSendingPRofilRisikoBPRController.getKoreksi() == false)
						&& (PreparationAndSendingPRofilRisikoBPRController.getKoreksiPengawas() == true)) {
					tipelaporan = "K";
					jenislaporan.TypeReportCode_LAPORAn = "KP";
					jenislaporan.KodeTypeReportCode_LAPORAn = "2";

				}
			}
			// The consolidated screen runs second, so if both screen flags are set, its choice
			// replaces the one made above. It does not touch jenislaporan.
			if (SubmissionFormat.preparationKonsolidasiScreen) {
				if (PreparationAndSendingPRofilRisikoBPRController.getRutin() == true
						&& (PreparationAndSendingPRofilRisikoBPRController.getKoreksi() == false)) {
					tipelaporan = "R";
				} else if ((PreparationAndSendingPRofilRisikoBPRController.getRutin() == false)
						&& (PreparationAndSendingPRofilRisikoBPRController.getKoreksi() == true)) {
					tipelaporan = "K";
				}
			}
			// If tipelaporan stayed null, equals(null) is false for every file, so each one gets
			// the routine/correction error.
			final String tipelaporan2 = tipelaporan;
			for (File file : files) {
				List<String> err = new ArrayList<String>();
				String fname = file.getName();
				String filename = stripExtension(fname);
				String[] str = filename.split("[-]");

				// VALIDASI K1
				boolean figure = false;
				boolean annoyingDay = false;
				try {
					// The default SMART resolver clamps an out-of-range day to the month end, so
					// "20230231" parses to 2023-02-28. Comparing the raw day 31 with lengthOfMonth
					// 28 then rejects it. A parse failure is only logged and leaves both flags
					// false.
					LocalDate date = LocalDate.parse(str[4], DateTimeFormatter.ofPattern("yyyyMMdd"));
					if (date != null) {
						int theDate = Integer.parseInt(str[4].substring(6, 8));
						if (theDate <= date.lengthOfMonth())
							figure = true;
						// The date must be the last day of its month: "20230630" passes,
						// "20230629" fails.
						if (theDate == date.lengthOfMonth())
							annoyingDay = true;
					}
				} catch (Exception e) {
					logger.error(e.getMessage());
				}
				String snr = null;
				snr = tipelaporan2;
				if (!str[2].equals(snr) || str[2].length() != 1)
					err.add("Kode Rutin/Koreksi '" + str[2] + "' tidak valid. Gunakan kode '" + snr + "'");
				// VALIDASI K2
				String srkp = null;
				srkp = periodedata;
				if (!str[3].equals(srkp) || str[3].length() != 1)
					err.add("Kode Periode Data '" + str[3] + "' tidak valid. Gunakan kode '" + srkp + "'");
				// VALIDASI K3
				if (!figure)
					err.add("Format Periode Pelaporan '" + str[4] + "' tidak valid. Gunakan format yyyymmdd");
				if (!annoyingDay)
					err.add(
							"Format Periode Pelaporan '" + str[4] + "' tidak valid. Gunakan posisi tanggal terakhir sesuai dengan periode yang disampaikan");
				// Consistency with the reference date is checked only for eight-character dates;
				// shorter ones are already reported by the format checks.
				if (str[4].length() == 8 && !str[4].equals(deadline))
					err.add(
							"Format Periode Pelaporan '" + str[4] + "' tidak valid. Harus konsisten dengan form sebelumnya");
				// VALIDASI K4
				if (!str[5].equals(bankCode) || str[5].length() != 6)
					err.add("Sandi Bank '" + str[5] + "' tidak valid. Gunakan sandi '" + bankCode + "'");
				// VALIDASI K5
				if (!str[6].equals(bc) || str[6].length() != 2)
					err.add("Kode Jenis Usaha '" + str[6] + "' tidak valid. Gunakan kode '" + bc + "'");

				// The length guard keeps substring(4, 6) in range; the month must be 06 or 12, the
				// two semester ends.
				if (str[4].length() < 6) {
					err.add("Nama file '" + fname + "', Periode Data Pelaporan '" + str[4]
							+ "' tidak valid. Gunakan format YYYYMMDD");
				} else {
					final String triwulan = str[4].substring(4, 6);
					switch (triwulan) {
					case "06":
						break;
					case "12":
						break;
					default:
						err.add("Nama file '" + fname + "', Periode Data Pelaporan harus Semesteran ");
					}
				}
				if (err.size() == 0) {
					// Called for each passing file. All passing files share the reference date, so
					// every call sets the same year and month.
					progress.getSubmissionData().setDataYearMonth(str[4].substring(0, 4), str[4].substring(4, 6));
					tmpFiles3.add(file);
				} else {
					errorMessages3.add("Nama File '" + fname + "', kesalahan : \n\t"
							+ err.stream().collect(Collectors.joining("\n\t")));
				}
			}
			if (errorMessages3.size() > 0) {
				for (String err : errorMessages3) {
					readDirectoryError(progressDialog, ret,
							new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, err));
				}
			}
			files = tmpFiles3;
			if (files.size() == 0) {
				return readDirectoryReturn(ret, progressDialog);
			}
			/** VALIDASI FORM KE-N */
			final String prefix = "-";
			// Shared prefix without the form code, stored on sending; the per-format prefix below
			// inserts sf.getCode() after the report code.
			final String fStart = koder + prefix + tipelaporan + prefix + periodedata + prefix + deadline + prefix
					+ bankCode + prefix + bc;
			sending.setSubmissionFTP(fStart);
			List<File> filesx = new ArrayList<File>();
			// Only formats whose type report code equals the report code are matched; formats with
			// a null code are skipped.
			for (SubmissionFormat sf : metadata.getFormats()) {
				if (sf.getTypeReportCode() == null)
					continue;
				if (sf.getTypeReportCode().equals(koder)) {
					final String fStart2 = koder + prefix + sf.getCode() + prefix + tipelaporan + prefix + periodedata
							+ prefix + deadline + prefix + bankCode + prefix + bc;
					TreeMap<Integer, File> found = new TreeMap<Integer, File>();
					for (File file : files) {
						String fname = file.getName();
						if (fname.startsWith(fStart2)) {
							fname.split("[-]");
							Integer ff = null;
							try {
								// Every matching name gets sequence number 1. A second file
								// matching the same format therefore hits containsKey and is
								// reported as a duplicate.
								ff = 1;
							} catch (Exception e) {
								readDirectoryError(progressDialog, ret, new ValidationError(null,
										ValidationErrorCode.E01_05_INVALID_FILE, "File " + fname + " Nomor urut tidak valid!"));

							}
							if (ff != null) {
								if (ff <= 0)
									readDirectoryError(progressDialog, ret,
											new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE,
													"File" + fname + " Nomor urut harus > 0"));
								else if (found.containsKey(ff))
									readDirectoryError(progressDialog, ret,
											new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE,
													"File lampiran " + sf.getCode() + " sudah ada / ada yang sama"));
								else if (!fname.endsWith(sf.getExtention())) {
									readDirectoryError(progressDialog, ret,
											new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE,
													"Extensi File " + fname + " tidak sesuai"));
								} else {
									found.put(ff, file);
								}
							}
						}
					}
					// A format with no matching file is reported and gets no segment.
					if (found.size() == 0) {
						readDirectoryError(progressDialog, ret,
								new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE,
										"Penamaan Form " + sf.getCode() + " tidak sesuai format / tidak konsisten / tidak ditemukan"));
						continue;
					}
					// TreeMap keys are already ascending. The run must start at 1 and have no
					// gaps: keys [1, 2, 4] fail at index 2, where 3 is expected.
					List<Integer> keys = found.keySet().stream().sorted().collect(Collectors.toList());
					if (keys.get(0) != 1) {
						readDirectoryError(progressDialog, ret,
								new ValidationError(null, ValidationErrorCode.E01_06_SEQUENCE, sf.getCode()));
						continue;
					}
					for (int index = 0; index < keys.size(); index++) {
						int num = index + 1;
						if (num != keys.get(index))
							readDirectoryError(progressDialog, ret,
									new ValidationError(null, ValidationErrorCode.E01_06_SEQUENCE, sf.getCode()));
					}
					// The segment is added to progress before its files are attached. Each file's
					// FileIntegrity starts with a null checksum, and the file is recorded as
					// claimed by a format.
					ProgressSegment segment = new ProgressSegment(sf, new ArrayList<ProgressSegmentFile>());
					progress.addSegment(segment);
					for (Map.Entry<Integer, File> map : found.entrySet()) {
						FileIntegrity fi = new FileIntegrity(map.getValue(), null);
						segment.addSegmentFiles(new ProgressSegmentFile(fi, sending));
						filesx.add(map.getValue());
					}
				}
			}

			// files is the ArrayList built in the previous stage, so removeAll works. Any file
			// left over matched no format and is reported by name.
			files.removeAll(filesx);
			if (files.size() != 0) {
				readDirectoryError(progressDialog, ret,
						new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE,
								"Nama File " + files.stream().map(a -> a.getName()).collect(Collectors.joining(", "))
										+ " tidak valid!"));
			}
			// Checksums are computed only in offline testing. A stop request breaks each inner
			// loop, so the remaining segments are skipped without reading files.
			if (ret.size() == 0) {
				progressDialog.setTotalLength(progress.getTotalFileSize());
				for (ProgressSegment segment : progress.getSegments()) {
					for (ProgressSegmentFile segmentFile : segment.getSegmentFiles()) {
						if (progressDialog.isStop())
							break;
						FileIntegrity fileIntegrity = segmentFile.getFileIntegrity();
						if (isTestingOffline) {
							progressDialog.writeProcessLog("Baca file " + fileIntegrity.getFile());
							fileIntegrity
									.setChecksum(EncryptionUtil.getFileChecksum(progressDialog, 1d, fileIntegrity.getFile()));
						}
					}
				}
				// A stop request adds a not-ready error, so the check below reports failure and
				// sending is not marked ready.
				if (!progressDialog.isStop()) {
					sending.readyToProcess(progress);
				} else {
					String msg = "Proses dihentikan";
					ret.add(new ValidationError(null, ValidationErrorCode.E01_01_DATA_NOT_READY));
					AlertUtil.showAlertSafe(Alert.AlertType.INFORMATION, "Informasi", "Informasi", msg);
				}
			}
			// ret is checked again because a stop request during the checksum loop can add an
			// error after the first check.
			if (ret.size() == 0) {
				progressDialog.writeProcessLog("Baca direktori Sukses dalam " + tc.getTimeElapseFormated());
				sending.setReadDirectoryTimeElapse(tc.getTimeElapse());
				sending.setReadyToProcess(true);
			} else {
				progressDialog.writeProcessLog("Baca direktori Gagal, detail cek tab Error");
			}
			return ret;
		} finally {
			progressDialog.setOnProcess(false);
		}
	}

	/**
	 * Keeps the returned list and the dialog's error tab in step by recording each error in both.
	 */
	private static void readDirectoryError(ReadSubmissionDirModel progressDialog, List<ValidationError> list,
			ValidationError e) {
		list.add(e);
		progressDialog.logError(e);
	}

	/**
	 * Used on early exits; the full path writes its own log line that includes the elapsed time.
	 */
	private static List<ValidationError> readDirectoryReturn(List<ValidationError> list,
			ReadSubmissionDirModel progressDialog) {
		if (list.size() == 0) {
			progressDialog.writeProcessLog("Baca direktori Sukses");
		} else {
			progressDialog.writeProcessLog("Baca direktori Gagal, detail cek tab Error");
		}
		return list;
	}

	/**
	 * Cuts at the last dot, so "a.b.txt" gives "a.b"; a name without a dot is returned unchanged.
	 */
	private static String stripExtension(String str) {
		if (str == null)
			return null;
		int pos = str.lastIndexOf(".");
		if (pos == -1)
			return str;
		return str.substring(0, pos);
	}

	/**
	 * Public static fields shared by all instances; they keep the last report type chosen on the
	 * individual screen until it is chosen again.
	 */
	public static class jenislaporan {
		public static String TypeReportCode_LAPORAn = null;
		public static String KodeTypeReportCode_LAPORAn = null;
	}

}
