/*
 * Validates a directory of governance report files and, when every check passes, turns it into the
 * segments the preparation-and-sending step works on. The file names are checked in stages, and
 * each stage passes only its surviving files to the next. The first stage checks type, extension,
 * the seven dash-separated parts, the report-code prefix and non-empty content. The second checks
 * the routine/correction code, period code, last-day-of-month date, bank code and business-type
 * code. The survivors are then grouped per form from the metadata into a temporary
 * ProgressPreparationAndSending, which is handed to ppas only when no error at all was collected;
 * the routine/correction code comes from static controller flags, and the individual screen also
 * writes the shared static jenislaporan field.
 */
package id.go.dravetec.bprk.client.service.readdir;

import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_01_DATA_NOT_READY;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_02_DIR_NOT_FOUND;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_03_NOT_A_DIR;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_04_DIR_EMPTY;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_05_INVALID_FILE;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_06_SEQUENCE;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.bind.ProgressSegment;
import id.go.dravetec.bprk.client.model.bind.ProgressSegmentFile;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.SubmissionMetadata;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.service.security.SecurityService;
import id.go.dravetec.bprk.client.util.AlertUtil;
import id.go.dravetec.bprk.client.vc.PreparationAndSendingTataKelolaBPRController;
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
import java.util.Map.Entry;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javafx.scene.control.Alert.AlertType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only the security service; the work happens in one call to readDirectoryTataKelolaBPR,
 * which keeps no per-run state in fields.
 */
public class ReadDirectoryTataKelolaBPR {

	
	private Logger logger = LoggerFactory.getLogger(ReadDirectoryLSBU.class);
	private SecurityService securityService;
	
	public ReadDirectoryTataKelolaBPR(SecurityService securityService) {
		setSecurityService(securityService);
	}
	public SecurityService getSecurityService() {
		return securityService;
	}

	public void setSecurityService(SecurityService securityService) {
		this.securityService = securityService;
	}

	/**
	 * Returns the collected validation errors; an empty list means ppas was filled with the new
	 * segments and marked ready. Errors are also pushed to the model's error log as they are
	 * found. Because of the finally block, the model's on-process flag is cleared on every return
	 * path, including the early ones.
	 */
	public List<ValidationError> readDirectoryTataKelolaBPR(ProgressPreparationAndSending ppas, String codeSF, String sandiBank, File submissionDirectory, ReadSubmissionDirModel model, boolean checksumAsValidation, int type) {
		try {
			SubmissionMetadata metadata = ppas.getMetadata();
			TimeCounter t = new TimeCounter();
			model.setProgress(0);
			model.writeProcessLog("Baca direktori "+submissionDirectory.getAbsolutePath());
			
			List<ValidationError> errors = new ArrayList<ValidationError>();
			
			// Required value of the seventh name part.
			String sandiBankCcy = "01";
			
			// SETUP NEW DATA
			ppas.reset();
			String kodeRutinKoreksi = null;
			// Required value of the fourth name part.
			String kodePeriode = "A";
			String kodeSF;
			kodeSF = "TKBPRSA";
			kodeSF = "TKBPRKA";			
			switch(type) {
			case 1:
				kodeSF = "TKBPRSA";
				break;
			case 2:
				kodeSF = "TKBPRKA";
				break;
			case 3:
				kodeSF = "TKBPRKA";
				break;
			}

			// THE REPORT CODE IS ALWAYS TKBPRKA, WHATEVER THE TYPE
			kodeSF = "TKBPRKA";
			
			// Staging object: segments are built here and given to ppas only at the end, after all
			// checks have passed.
			ProgressPreparationAndSending segmentTemp = new ProgressPreparationAndSending(metadata, ppas.getSubmissionData().isRunInJavaFx());
			segmentTemp.setSubmissionDirectory(submissionDirectory);
			
			// CHECK DIRECTORY EXISTS
			if(!submissionDirectory.exists()) {
				readDirectoryError(model, errors, new ValidationError(null, E01_02_DIR_NOT_FOUND, submissionDirectory.getAbsolutePath()));
				return readDirectoryReturn(errors, model);
			}
			
			// CHECK DIRECTORY SHOULD DIRECTORY
			if(!submissionDirectory.isDirectory()) {
				readDirectoryError(model, errors, new ValidationError(null, E01_03_NOT_A_DIR, submissionDirectory.getAbsolutePath()));
				return readDirectoryReturn(errors, model);
			}
			
			// CHECK DIRECTORY IS EMPTY
			File[] listedFiles = submissionDirectory.listFiles();
			// listFiles returns null when the path cannot be listed, so this case is reported as a
			// missing directory.
			if (listedFiles == null) {
				readDirectoryError(model, errors, new ValidationError(null, E01_02_DIR_NOT_FOUND, submissionDirectory.getAbsolutePath()));
				return readDirectoryReturn(errors, model);
			}
			List<File> files = Arrays.asList(listedFiles);
			
			// FILTER ONLY TXT WHEN NO CHECKSUM IS MADE
			if(!checksumAsValidation) {
				// The filter is case-insensitive, but the extension check below is not, so "X.TXT"
				// survives here and is then rejected. With checksumAsValidation off, .pdf files
				// are dropped here.
				files = files.stream().filter(e -> e.getAbsolutePath().toLowerCase().endsWith(".txt")).collect(Collectors.toList());
			}
			
			if(files.size() == 0) {
				readDirectoryError(model, errors, new ValidationError(null, E01_04_DIR_EMPTY, submissionDirectory.getAbsolutePath()));
				return readDirectoryReturn(errors, model);
			}
			
			List<String> errorFile = new ArrayList<String>();
			List<File> fileNotError = new ArrayList<File>();
			

			
			// GET VALID FILE ONLY
			for (File file : files) {
				List<String> e = new ArrayList<>();
				String namaFile = file.getName();
				
				// CHECK TYPE
				if(file.isDirectory()) {
					e.add(String.format("Tidak boleh ada direktori '%S'", namaFile));
				} else {

					if(!namaFile.endsWith(".txt") && !namaFile.endsWith(".pdf")) {
						e.add(String.format("File '%S' ekstensi harus .txt atau .pdf ", namaFile));
					}
					
					// GET NAMA FORM WITHOUT EXTENTION
					String[] splitFormName = removeExtension(namaFile).split("[-]");      // PENAMAAN WAJIB HARUS BERJUMLAH 7 BAGIAN YANG DIPISAHKAN DENGAN DELIMITTER KARAKTER DASH "-"
     						
					// EQUAL 7 and MUST NOT END WITH "-"
					if(splitFormName.length != 7 || removeExtension(namaFile).endsWith("-")) {
						e.add(String.format("Format penamaan file menggunakan delimiter karakter '-', pastikan penggunaan karakter tersebut sesuai dengan struktur data penamaan file"));
					}
					
					// CHECK NAMA SUBMISSION AND LENGTH == 7
					if(!namaFile.startsWith(kodeSF) || !(splitFormName[0].length() == 7)) {
						e.add("Nama file harus berawalan '"+kodeSF+"' (sesuai dengan kode laporan)");
					}
					
	
										
					// CHECK LENGTH IS 0
					if(file.length() == 0) {
						e.add("Isi file tidak boleh kosong / tidak ada data");
					}
					
				}
				
				
				// A file with no problems moves on; otherwise all of its problems are joined into
				// one message, one tab-indented line each.
				if(e.size() == 0) {
					fileNotError.add(file);
				} else {
					// JOIN ERROR TO 1 STRING FILE
					errorFile.add("Nama File "+namaFile+", kesalahan : \n\t"+e.stream().collect(Collectors.joining("\n\t")));
				}
				
			}
			
			// BUAT NOTIFIKASI DETAIL FILE YANG BERMASALAH
			if(errorFile.size() > 0) {
				for (String e : errorFile) {
					readDirectoryError(model, errors, new ValidationError(null, E01_05_INVALID_FILE, e));
				}
			}
			
			if(fileNotError.size() == 0) {
				return readDirectoryReturn(errors, model);
			}
			
			// Every file here passed the seven-part check, so index 4 exists; the period of the
			// first such file becomes the reference that all others must match.
			File invalidFileName = fileNotError.get(0);
			

						
			String tahunBulan = removeExtension(invalidFileName.getName()).split("[-]")[4];
			// If both screen flags are set, the consolidated branch runs second and its value
			// wins. If no flag combination matches, kodeRutinKoreksi stays null, and every file
			// then fails the routine/correction check below.
			if (SubmissionFormat.preparationIndividuScreen) {

				if (PreparationAndSendingTataKelolaBPRController.getRutin() == true && PreparationAndSendingTataKelolaBPRController.getKoreksi() == false
						&& PreparationAndSendingTataKelolaBPRController.getKoreksiPengawas() == false) {
					kodeRutinKoreksi = "R";
					jenislaporan.TypeReportCode_LAPORAn = "RT";
				} else if (PreparationAndSendingTataKelolaBPRController.getRutin() == false
						&& PreparationAndSendingTataKelolaBPRController.getKoreksi() == true
						&& PreparationAndSendingTataKelolaBPRController.getKoreksiPengawas() == false) {
					kodeRutinKoreksi = "K";
					jenislaporan.TypeReportCode_LAPORAn = "KB";
				} else if (PreparationAndSendingTataKelolaBPRController.getRutin() == false
						&& PreparationAndSendingTataKelolaBPRController.getKoreksi() == false
						&& PreparationAndSendingTataKelolaBPRController.getKoreksiPengawas() == true) {
					kodeRutinKoreksi = "K";
					jenislaporan.TypeReportCode_LAPORAn = "KP";
				}				

			}
			if (SubmissionFormat.preparationKonsolidasiScreen) {
				if (PreparationAndSendingTataKelolaBPRController.getRutin() == true
						&& PreparationAndSendingTataKelolaBPRController.getKoreksi() == false) {
					kodeRutinKoreksi = "R";

				} else if (PreparationAndSendingTataKelolaBPRController.getRutin() == false
						&& PreparationAndSendingTataKelolaBPRController.getKoreksi() == true) {
					kodeRutinKoreksi = "K";

				}
			}
			

			
			// START GET VALID RUTIN KOREKSI DATE
			// REMOVE NON VALID FILE
			List<String> errorFileRutinKoreksi = new ArrayList<String>();
			List<File> fileRutinKoreksi = new ArrayList<File>();
			
			for (File file : fileNotError) {
				// Indices 2 to 6 are safe because only files with exactly seven parts reached this
				// list.
				List<String> e = new ArrayList<>();
				String namaFile = file.getName();
				
				String[] splitFormName = removeExtension(namaFile).split("[-]");      // PENAMAAN WAJIB HARUS BERJUMLAH 7 BAGIAN YANG DIPISAHKAN DENGAN DELIMITTER KARAKTER DASH "-"
				
				
				int periodeData = 0;
				int periodeDataDay = 0;
				// PARSE PERIODE TANGGAL ONLY
	
				try {
					// The day is taken from the text and compared with the parsed month's length.
					// For example, "20240331" gives day 31 and a 31-day month, so both flags
					// become 1. "20240330" sets only periodeDataDay, so the last-day error is
					// added. If parsing fails, both flags stay 0 and both period errors are added.
					LocalDate  date = LocalDate.parse(splitFormName[4], DateTimeFormatter.ofPattern("yyyyMMdd"));
					if(date != null) {
						int day= Integer.parseInt(splitFormName[4].substring(6, 8));
						
						if(day <= date.lengthOfMonth()) {
							periodeDataDay = 1;
						}

						if(day == date.lengthOfMonth()) {
							periodeData = 1;
						}
					}
					
				} catch (Exception ex){
					logger.error(ex.getMessage());
				}

				
				// CHECK KODE RUTIN KOREKSI
				if(!splitFormName[2].equals(kodeRutinKoreksi) || !(splitFormName[2].length() == 1)) {
					e.add("Kode Rutin/Koreksi '"+splitFormName[2]+"' tidak valid. Gunakan kode '"+kodeRutinKoreksi+"'");
				}
				
				// CHECK KODE PERIODE ONLY A
				if(!splitFormName[3].equals(kodePeriode) || !(splitFormName[3].length() == 1)) {
					e.add("Kode Periode Data '"+splitFormName[3]+"' tidak valid. Gunakan kode '"+kodePeriode+"'");
				}					
	
				
				// CHECK TAHUN BULAN
				if(periodeDataDay == 0) {
					e.add("Format Periode Pelaporan '"+splitFormName[4]+"' tidak valid. Gunakan format yyyymmdd");
				}
				
	
				if(periodeData == 0) {
					e.add("Format Periode Pelaporan '"+splitFormName[4]+"' tidak valid. Gunakan posisi tanggal terakhir sesuai dengan periode yang disampaikan");
				}
				
				// CHECK TAHUN BULAN
				if(splitFormName[4].length() == 8 && !splitFormName[4].equals(tahunBulan)) {
					e.add("Format Periode Pelaporan '"+splitFormName[4]+"' tidak valid. Harus konsisten dengan form sebelumnya");
				}
				
				
				
				// CHECK SANDI BANK
				if(!splitFormName[5].equals(sandiBank) || !(splitFormName[5].length() == 6)) {
					e.add("Sandi Bank '"+splitFormName[5]+"' tidak valid. Gunakan sandi '"+sandiBank+"'");
				}
				
				
				// CHECK KODE JENIS USAHA
				if(!splitFormName[6].equals(sandiBankCcy) || !(splitFormName[6].length() == 2)) {
					e.add("Kode Jenis Usaha '"+splitFormName[6]+"' tidak valid. Gunakan kode '"+sandiBankCcy+"'");
				}
				
				// CHECK UKURAN lampiran
				if(namaFile.endsWith(".pdf") && file.length() > 20000000) {
					e.add("File '"+namaFile+"' ukuran file tidak boleh lebih dari 20 MB");
				}
				
				
				if(e.size() != 0) {
					errorFileRutinKoreksi.add("Nama File '"+namaFile+"', kesalahan : \n\t"+e.stream().collect(Collectors.joining("\n\t")));
				} else {
					// Year and month come from the first six characters, e.g. "20240331" gives
					// "2024" and "03". Each accepted file writes them again, but all accepted
					// files share the same period.
					segmentTemp.getSubmissionData().setDataYearMonth(splitFormName[4].substring(0, 4), splitFormName[4].substring(4, 6));
					fileRutinKoreksi.add(file);
				}
			}
			
			if(errorFileRutinKoreksi.size() > 0) {
				for (String e : errorFileRutinKoreksi) {
					readDirectoryError(model, errors, new ValidationError(null, E01_05_INVALID_FILE, e));
				}
			}
			
			if(fileRutinKoreksi.size() == 0) {
				return readDirectoryReturn(errors, model);
			}
			// END GET VALID RUTIN KOREKSI DATE
			
			
			// START GET VALID PERIODE 
			// ONLY VALID FILE
			
			ppas.setSubmissionFTP(kodeSF+"-"+kodeRutinKoreksi+"-"+kodePeriode+"-"+tahunBulan+"-"+sandiBank+"-"+sandiBankCcy);
			
			/**
			 * 
			 * GET ALL LAMPIRAN
			 * 
			 */
			List<File> valiFiles = new ArrayList<File>();
			for (SubmissionFormat lampiran : metadata.getFormats()) {
				
				// Only formats whose report-type code matches kodeSF become segments; the others
				// are skipped without error.
				if(lampiran.getTypeReportCode() == null || !lampiran.getTypeReportCode().equals(kodeSF)) continue;
				
				// GENERATE NAMA FILE YANG BENAR						
				String namaFileRegex = kodeSF+"-"+lampiran.getCode()+"-"+kodeRutinKoreksi+"-"+kodePeriode+"-"+tahunBulan+"-"+sandiBank+"-"+sandiBankCcy;
				
				// Maps sequence number to file for the current form; TreeMap keeps entries in
				// ascending key order for the segment.
				TreeMap<Integer, File> filesOrdered = new TreeMap<Integer, File>();
				for (File file : fileRutinKoreksi) {
					String namaFile = file.getName();
					
					if(namaFile.startsWith(namaFileRegex)) {
						String[] splitFormName = namaFile.split("[-]");
						
						Integer newNomorUrut = null;
						try {
							// The sequence number is always 1, so only one file per form is kept.
							// A second file with the same prefix hits the duplicate check below.
							newNomorUrut = Integer.parseInt("1");
						} catch (Exception e) {
							readDirectoryError(model, errors, new ValidationError(null, E01_05_INVALID_FILE, "File "+namaFile+" Nomor urut tidak valid!"));
						}
						if(newNomorUrut == null)  continue;
						
						
						if(newNomorUrut <= 0) {
							readDirectoryError(model, errors, new ValidationError(null, E01_05_INVALID_FILE, "File"+namaFile+" Nomor urut harus > 0"));
							continue;
						}
						
						
						
						if(filesOrdered.containsKey(newNomorUrut)) {
							readDirectoryError(model, errors, new ValidationError(null, E01_05_INVALID_FILE, "File lampiran "+lampiran.getCode()+" sudah ada / ada yang sama"));
							continue;
						}
						
						// The required extension comes from the format metadata, so a form can
						// require .txt or .pdf independently of the first-stage check.
						if(!namaFile.endsWith(lampiran.getExtention())) {
							readDirectoryError(model, errors, new ValidationError(null, E01_05_INVALID_FILE, "Extensi File "+namaFile+" tidak sesuai"));
							continue;
						}
						
						filesOrdered.put(newNomorUrut, file);
					}
				}
				
				// CHECK IS APA NAMA VALID
				if(filesOrdered.size() == 0) {
					readDirectoryError(model, errors, new ValidationError(null, E01_05_INVALID_FILE, "Penamaan Form "+lampiran.getCode()+" tidak sesuai format / tidak konsisten / tidak ditemukan"));
					continue;
				}
				
				List<Integer> keys = filesOrdered.keySet().stream().sorted().collect(Collectors.toList());
				
				// EXPECT MUST BE ONE IS FIRST
				if(keys.get(0) != 1) {
					readDirectoryError(model, errors, new ValidationError(null, E01_06_SEQUENCE, lampiran.getCode()));
					continue;
				}
				
				// CHECK NEXT SELANJUTNYA
				for (int i = 0; i < keys.size(); i++) {
					if(i+1 != keys.get(i)) {
						readDirectoryError(model, errors, new ValidationError(null, E01_06_SEQUENCE, lampiran.getCode()));
					}
				}

				
				// LOOP LAGI FILTER FORM VALID ONLY
				ProgressSegment newSegment = new ProgressSegment(lampiran, new ArrayList<>());
				segmentTemp.addSegment(newSegment);
				
				for (Entry<Integer, File> e : filesOrdered.entrySet()) {
					// The checksum starts as null and is filled below only when
					// checksumAsValidation is set.
					FileIntegrity f = new FileIntegrity(e.getValue(), null);
					newSegment.addSegmentFiles(new ProgressSegmentFile(f, ppas));
															
					valiFiles.add(e.getValue());
				}
				
				
			}
			

			
			// Files that matched no form prefix are left over here and reported together in one
			// message.
			fileRutinKoreksi.removeAll(valiFiles);
			
			if(fileRutinKoreksi.size() != 0) {
				readDirectoryError(model, errors, new ValidationError(null, E01_05_INVALID_FILE, "Nama File "+fileRutinKoreksi.stream().map(e -> e.getName()).collect(Collectors.joining(", "))+" tidak valid!"));
			}
			
			
			// READ FILE AND GENERATE INTEGRITY
			if(errors.size() == 0) {
				// Gives the progress model the combined size of all segment files before hashing
				// begins.
				model.setTotalLength(segmentTemp.getTotalFileSize());
				for (ProgressSegment segment : segmentTemp.getSegments()) {

					for (ProgressSegmentFile segmentFile : segment.getSegmentFiles()) {
						// A stop request ends the current segment's inner loop. Each later
						// segment's loop then breaks on its first file, so no further files are
						// hashed.
						if(model.isStop()) {
							break;
						}
						
						FileIntegrity fileIntegrity = segmentFile.getFileIntegrity();
						
						if(checksumAsValidation) {
							model.writeProcessLog("Baca file "+fileIntegrity.getFile());
							String checksum = EncryptionUtil.getFileChecksum(model, 1.0, fileIntegrity.getFile());
							fileIntegrity.setChecksum(checksum);
						}						
					}
				}				
				
				// A stop adds a not-ready error, so the success branch below is skipped and ppas
				// never receives the staged segments.
				if(model.isStop()) {
					// EMPTY ERROR SHOW CATATAN
					String msg = "Proses dihentikan";
					errors.add(new ValidationError(null, E01_01_DATA_NOT_READY));
					AlertUtil.showAlertSafe(AlertType.INFORMATION, "Informasi", "Informasi", msg);
				} else {
					ppas.readyToProcess(segmentTemp);	
				}
			}

			
			// SEND ERROR MESSAGE
			if(errors.size() == 0) {
				model.writeProcessLog("Baca direktori Sukses dalam "+t.getTimeElapseFormated());
				ppas.setReadDirectoryTimeElapse(t.getTimeElapse());
				// Marks ppas ready only after a complete and error-free read, after the elapsed
				// read time has been stored.
				ppas.setReadyToProcess(true);
			} else {
				model.writeProcessLog("Baca direktori Gagal, detail cek tab Error");
			}
			
			return errors;
		} finally {
			// SWITCH PROCESS STATUS
			model.setOnProcess(false);
		}
	}
	
	/**
	 * A static, process-wide field, written only on the individual preparation screen: "RT" for
	 * routine, "KB" for correction, "KP" for supervisor correction. It keeps its last value
	 * between runs, including when no branch matches.
	 */
	public static class jenislaporan {
		public static String TypeReportCode_LAPORAn = null; 
	}
	
	/**
	 * 
	 * ADD ERROR TO LIST AND LOG IT
	 * 
	 */
	private static void readDirectoryError(ReadSubmissionDirModel model, List<ValidationError> errors, ValidationError error) {
		// The error is added to the returned list first and then shown through the model's error
		// log.
		errors.add(error);
		model.logError(error);
	}
	
	/**
	 * 
	 * LOG WHEN READ DIR RETURN
	 * 
	 */
	private static List<ValidationError> readDirectoryReturn(List<ValidationError> errors, ReadSubmissionDirModel model) {
		// Used on the early exits so the process log records the result even when the method stops
		// before the final summary.
		if(errors.size() == 0) {
			model.writeProcessLog("Baca direktori Sukses");
		} else {
			model.writeProcessLog("Baca direktori Gagal, detail cek tab Error");
		}
		return errors;
	}
	
	/**
	 * REMOVE EXTENTION FILE
	 * 
	 */
	private static String removeExtension(String fileName) {
		if(fileName == null) return null;
		// Only the last dot is removed, so "a.b.txt" becomes "a.b". A name without a dot is
		// returned unchanged, and null gives null.
		int lastPointPosition = fileName.lastIndexOf(".");
		if(lastPointPosition == -1) return fileName;
		
		return fileName.substring(0, lastPointPosition);
	}
}
