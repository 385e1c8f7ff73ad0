/*
 * Checks a submission directory of report files for report type 1 or 2. When every check passes,
 * it builds a new progress model whose segments hold the accepted files for the forms listed in
 * the submission metadata. readDirectoryRBBPR checks in stages: first the directory, then each
 * file's extension, size and seven-part hyphenated name, then the name fields against the report
 * kind, the routine or correction mode, the period, the bank code and the business code. Each
 * problem goes through readDirectoryError into one list, so later stages still run after earlier
 * ones fail. The mode comes from static flags on the preparation controller, and checksums are
 * taken only when the list stays empty.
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
import id.go.dravetec.bprk.client.vc.PreparationAndSendingRBBPRController;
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

/**
 * Apart from the static code in jenislaporan, each call builds its own lists and model, so
 * instances keep only the stored security service.
 */
public class ReadDirectoryRBBPR {

	
	private Logger logger = LoggerFactory.getLogger(ReadDirectoryLSBU.class);

	private SecurityService securityService;
	
	
	public ReadDirectoryRBBPR(SecurityService securityService) {
		setSecurityService(securityService);
	}
	
	public SecurityService getSecurityService() {
		return securityService;
	}


	public void setSecurityService(SecurityService securityService) {
		this.securityService = securityService;
	}
	
	
	/**
	 * typeReport 1 selects prefix RBBPRKA with period code A, and 2 selects REBPRKS with S; any
	 * other value leaves the period code empty, so every file fails that check. With calcChecksum
	 * false only .txt files are read and no checksums are taken. An empty returned list means
	 * progressOrigin received the new model and was marked ready.
	 */
	public List<ValidationError> readDirectoryRBBPR(ProgressPreparationAndSending progressOrigin, String bankOJK, String bankSandi, File directory, ReadSubmissionDirController.ReadSubmissionDirModel progress, boolean calcChecksum, int typeReport) {
		
		// The try exists for the finally below, which clears the on-process flag on every return
		// path, the early ones included, and on any thrown exception.
		try {
			
			SubmissionMetadata metadata = progressOrigin.getMetadata();
			
			TimeCounter timeCounter = new TimeCounter();
			
			
			progress.setProgress(0.0);
			progress.writeProcessLog("Baca direktori "+directory.getAbsolutePath());
			// reset is called before any check, so it takes effect even when the read later fails.
			progressOrigin.reset();

			// Segments are gathered in this separate model and passed to progressOrigin only at
			// the end, after every check has passed.
			ProgressPreparationAndSending progress2 = new ProgressPreparationAndSending(metadata, progressOrigin.getSubmissionData().isRunInJavaFx());
			
			progress2.setSubmissionDirectory(directory);
			
			
			List<ValidationError> errors = new ArrayList<>();
			
			// cek exist
			if (directory.exists()==false) {
				
				ValidationError validationError = new ValidationError(null, ValidationErrorCode.E01_02_DIR_NOT_FOUND, directory.getAbsolutePath());
				readDirectoryError(progress, errors, validationError);
				
				return readDirectoryReturn(errors, progress);
				
			} else if (directory.isDirectory()==false) {

				ValidationError validationError = new ValidationError(null, ValidationErrorCode.E01_03_NOT_A_DIR, directory.getAbsolutePath());
				readDirectoryError(progress, errors, validationError);
				
				return readDirectoryReturn(errors, progress);
				
			}
			
			
			// listFiles returns null when the path cannot be listed, for example on an I/O error;
			// that case is reported like a missing directory.
			File[] listedFiles = directory.listFiles();
			if (listedFiles == null) {
				ValidationError validationError = new ValidationError(null, ValidationErrorCode.E01_02_DIR_NOT_FOUND, directory.getAbsolutePath());
				readDirectoryError(progress, errors, validationError);
				return readDirectoryReturn(errors, progress);
			}
			List<File> files = Arrays.asList(listedFiles);
			
			// Without checksums only .txt files are kept; this filter lower-cases the whole path
			// before matching.
			if (calcChecksum==false) {
				
				// baca hanya file .txt		
				
				files = files.stream().filter(f -> f.getAbsolutePath().toLowerCase().endsWith(".txt")).collect(Collectors.toList());
			
			}
			
			if (files.size()==0) {
				
				ValidationError validationError = new ValidationError(null, ValidationErrorCode.E01_04_DIR_EMPTY, directory.getAbsolutePath());
				readDirectoryError(progress, errors, validationError);
				
				return readDirectoryReturn(errors, progress);
				
			} 
			
			String jenislaporanR="";
			List<String> dirFileErrors = new ArrayList<>();
			List<File> validFiles = new ArrayList<>();
			
			// kumpulkan list hanya yang file yang formatnya benar saja
			String defaultSegmentFile = "RBBPRKA";
			String patterSegmentFile="";

			// The prefix is the required start of every file name and its first field, and
			// jenislaporanR is the required fourth field.
			switch (typeReport) {
	        case 1:
	        patterSegmentFile="RBBPRKA";
	        jenislaporanR="A";
	            break;
  
	        case 2:
	        patterSegmentFile="REBPRKS";
	        jenislaporanR="S";
	            break;
	            
	        default:
	            break;
	            }

			// Required value of the seventh name field.
			String transcodeR ="01";

			  for (File file : files) {
				  List<String> lfileErrors = new ArrayList<>();
				  
	        	
	        	String fileName = file.getName();
	        	
	        	boolean isDirectory = file.isDirectory();
	        	// These extension tests are case-sensitive.
	        	boolean isPDF = fileName.endsWith(".pdf");
	        	boolean isTxt = fileName.endsWith(".txt");
	        	if (isDirectory == true) {
	        		// kumpulkan
	        		lfileErrors.add(String.format("Tidak boleh ada direktori '%S'", fileName));
	        	} else {
	        		if (isTxt == false && isPDF == false) {
	        			lfileErrors.add(String.format("File '%S' ekstensi harus .txt atau .pdf ", fileName));
	        		}

	        		String extentionTxt = stripExtension(fileName);
        			// Example: RBBPRKA-X01-R-A-20231231-600001-01.txt strips to seven fields.
        			// String.split drops trailing empty strings, so a name ending in '-' could
        			// still give seven fields, which is why that ending is tested separately.
        			String[] cekMat = extentionTxt.split("[-]");

	        		if (cekMat.length != 7 || extentionTxt.endsWith("-")) {
	        			lfileErrors.add(String.format("Format penamaan file menggunakan delimiter karakter '-', pastikan penggunaan karakter tersebut sesuai dengan struktur data penamaan file"));
	        		}

	        		// The first field must be exactly seven characters, so a longer first field
	        		// that merely begins with the prefix is rejected.
	        		if (fileName.startsWith(patterSegmentFile)==false || cekMat[0].length() != 7) {
	        			lfileErrors.add("Nama file harus berawalan '"+patterSegmentFile+"' (sesuai dengan kode laporan)");
		        	}

		        	// max 20mb untuk pdf
		        	if (isPDF == true && file.length() > 20000000) {
			        	lfileErrors.add("File '"+fileName+"' ukuran file tidak boleh lebih dari 20 MB");
	        		}

	        		// The empty-file rule applies to .txt and .pdf alike.
	        		if (file.length()==0) {
			    		lfileErrors.add("Isi file tidak boleh kosong / tidak ada data");
	    			}
	        	}
	
	    	
	        	// A file is kept only when none of its checks failed; otherwise all its messages
	        	// are joined into one text, giving one error per file.
	        	if (lfileErrors.size()==0) {
	        		
	        		validFiles.add(file);
	        	
	        	} else {
	        		
	        		// berikan info error
	        		dirFileErrors.add("Nama File "+fileName+", kesalahan : \n\t"+lfileErrors.stream().collect(Collectors.joining("\n\t")));
	    			
	        	}
	        	
	      }
	        
	        // tampilkan error
	        if (dirFileErrors.size()>0) {
	        	
	        	
		        // These errors are recorded, but the valid files are still checked, so the result
		        // fails yet also reports later-stage problems.
		        for (String fileError : dirFileErrors) {
					
					ValidationError validationError = new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, fileError);
					readDirectoryError(progress, errors, validationError);
				}
	        	
	        	
	        }
			
	        if (validFiles.size()==0) {
				
				return readDirectoryReturn(errors, progress);
				
			}
	        
	        // periode data mengikuti file valid pertama
	       String [] expFile = stripExtension(validFiles.get(0).getName()).split("[-]");
	        
	        // Indexing is safe because every valid file has exactly seven fields. Every other file
	        // must carry this period of the first valid file.
	        String periodeData2 = expFile[4];
	        final String periode6 ="0630";
	        final String periode12 ="1231";

	        String bataskuat = null;
	        String jenisLaporan = null;
	    
		// The mode code for the third name field comes from static controller flags. On the
		// individual screen exactly one of routine, bank correction or supervisor correction must
		// be set; any other combination leaves jenisLaporan null, and every file then fails the
		// mode check.
		if (SubmissionFormat.preparationIndividuScreen) {

			if(PreparationAndSendingRBBPRController.getRutin()&&!PreparationAndSendingRBBPRController.getKoreksi()&&!PreparationAndSendingRBBPRController.getKoreksiPengawas()) {
	    		// Rutin
	    		jenisLaporan = "R";
	    		// Also records the two-letter code in the static field shared across all
	    		// instances.
	    		jenislaporan.TypeReportCode_LAPORAn = "RT";	    		
	    	}
	    	
	    	else if (!PreparationAndSendingRBBPRController.getRutin()&&PreparationAndSendingRBBPRController.getKoreksi()&&!PreparationAndSendingRBBPRController.getKoreksiPengawas()) {
	    		// Koreksi Bank
	    		jenisLaporan = "K";
	    		jenislaporan.TypeReportCode_LAPORAn = "KB";
	    	}
	    	
	    	else if (!PreparationAndSendingRBBPRController.getRutin()&&!PreparationAndSendingRBBPRController.getKoreksi()&&PreparationAndSendingRBBPRController.getKoreksiPengawas()) {
	    		// Koreksi Pengawas
	    		jenisLaporan = "K";
	    		jenislaporan.TypeReportCode_LAPORAn = "KP";
	    	}
	    	
			}
		
		
		// This block runs after the individual-screen one, so when both screen flags are set it
		// decides the mode. Its correction branch sets only jenisLaporan and leaves the static
		// code unchanged.
		if (SubmissionFormat.preparationKonsolidasiScreen) {

	    	if(PreparationAndSendingRBBPRController.getRutin()) {
	    		// Rutin
	    		jenisLaporan = "R";
	    		jenislaporan.TypeReportCode_LAPORAn = "RT";
	    	}
	    	
	    	else if (!PreparationAndSendingRBBPRController.getRutin()) {
	    		// Koreksi Bank
	    		jenisLaporan = "K";
	    	}
	    	
	    		}
			
	        List<File> validData = new ArrayList<>();
	        List<String> lfileErrorPeriod = new ArrayList<>();
			  for (File file : validFiles) {
				  
				  List<String> lfileErrorsdata = new ArrayList<>();

	        	String fileName = file.getName();
	    		
	        	String extentionTxt = stripExtension(fileName);
	        	
	        	String[] strings = extentionTxt.split("[-]");
	
	           int statuss = 0;
	           int batasTanggal= 0;

	    		try {
	        	// The default smart resolver clamps a day that exceeds the month, up to 31, to the
	        	// month's last day, so the raw day digits are compared with the month length. For
	        	// example, 20230231 parses to 28 February, its day 31 exceeds 28, and both flags
	        	// stay 0.
	        	LocalDate slshDate = LocalDate.parse(strings[4], DateTimeFormatter.ofPattern("yyyyMMdd"));
	        	
	        	if(slshDate!=null) {
	        		int cekTanggal = Integer.parseInt(strings[4].substring(6, 8));

	        		if(cekTanggal<=slshDate.lengthOfMonth()) {
	        			statuss = 1;            			            			
	        		}
	        		// The period must be the month's last day: 20230630 sets both flags, while
	        		// 20230615 sets only statuss.
	        		if(cekTanggal==slshDate.lengthOfMonth()) {
	        			batasTanggal = 1;
	        		}
	        	}
	        	
	    		} catch (Exception e) {
	    			// On a parse failure both flags stay 0, so both period messages are added
	    			// below.
	    			logger.error(e.getMessage());
	    		}
	    		
	        	// strings has seven fields here, because only files that passed the first loop
	        	// reach this one.
	        	if (!strings[2].equals(jenisLaporan) || strings[2].length()!=1) {
	        		  lfileErrorsdata.add("Kode Rutin/Koreksi '"+strings[2]+"' tidak valid. Gunakan kode '"+jenisLaporan+"'");
	        	}
	        	if (!strings[3].equals(jenislaporanR) || strings[3].length()!=1) {
	        		  lfileErrorsdata.add("Kode Periode Data '"+strings[3]+"' tidak valid. Gunakan kode '"+jenislaporanR+"'");
	        	}
	        	
	        	if (statuss ==0) {
	        			lfileErrorsdata.add("Format Periode Pelaporan '"+strings[4]+"' tidak valid. Gunakan format yyyymmdd");
	        		}
	        	if (batasTanggal ==0) {
	        			lfileErrorsdata.add("Format Periode Pelaporan '"+strings[4]+"' tidak valid. Gunakan posisi tanggal terakhir sesuai dengan periode yang disampaikan");
	        		}
	        	
	        	// The period must equal the first valid file's period, which also goes into the
	        	// segment names built below.
	        	if (strings[4].length()==8 && !strings[4].equals(periodeData2)) {
	        		lfileErrorsdata.add("Format Periode Pelaporan '"+strings[4]+"' tidak valid. Harus konsisten dengan form sebelumnya");
	        	}

	        	 if (!strings[5].equals(bankSandi) || strings[5].length()!=6) {
	        			lfileErrorsdata.add("Sandi Bank '"+strings[5]+"' tidak valid. Gunakan sandi '"+bankSandi+"'");
	        		}
	        	 
	        	  if (!strings[6].equals(transcodeR) || strings[6].length()!=2) {
		        			lfileErrorsdata.add("Kode Jenis Usaha '"+strings[6]+"' tidak valid. Gunakan kode '"+transcodeR+"'");
	        		}
				
				 // Shorter periods are reported now and their file is skipped, since the substring
				 // calls below need eight characters.
				 if (strings[4].length() < 8) {
					lfileErrorPeriod.add("Nama File '"+fileName+"', kesalahan : \n\t"+lfileErrorsdata.stream().collect(Collectors.joining("\n\t")));
					continue;
				 }
				 
				 // Inserting and then removing the hyphens leaves the first eight characters of
				 // the period; 20231231 stays 20231231.
				 String cekNumber = (strings[4].subSequence(0, 4) + "-" + strings[4].subSequence(4, 6) + "-" + strings[4].subSequence(6, 8)).replace("-", "");
				 
				 	// This file's messages are collected here and its remaining checks are
				 	// skipped. Files after this one are still checked.
				 	if (!isNumeric(cekNumber)) {
		        		lfileErrorsdata.add("Nama file '"+fileName+"', Periode Data Pelaporan '"+strings[4]+"' tidak valid. Gunakan format YYYYMMDD");
		        		// lewati pemeriksaan lanjutan file ini
		        		lfileErrorPeriod.add("Nama File '"+fileName+"', kesalahan : \n\t"+lfileErrorsdata.stream().collect(Collectors.joining("\n\t")));
		        		continue;
	        		}
				 	
				 	
				 	if (cekNumber.length()>8) {
		        		lfileErrorsdata.add("Format Periode Pelaporan '"+strings[6]+"' tidak valid. Pajang Maksimum 8");
		        	}
	        	  
			    	if (strings[4].length()==0) {
			    		
			    		lfileErrorsdata.add("Nama file '"+fileName+"', Periode Data Pelaporan '"+strings[4]+"' tidak valid. Gunakan format YYYYMMDD");
		        		
			    	}else {
			    	// periode minimal sesuai jenis laporan
			    	switch (typeReport) {
			    	  // Type 1 periods start at 20221231 and type 2 periods at 20211231; eight
			    	  // digits fit an int.
			    	  case 1:
			    		  if (Integer.parseInt(cekNumber)<20221231) {
				    		lfileErrorsdata.add("Nama file '"+fileName+"', Periode Data Pelaporan harus lebih besar/sama dengan 20221231!");
			    		  }
			    		break;
			    	  case 2:
				    		if (Integer.parseInt(cekNumber)<20211231) {
					    		lfileErrorsdata.add("Nama file '"+fileName+"', Periode Data Pelaporan harus lebih besar/sama dengan 20211231!");
			    		  }
					    		break;
				    		
		    	  default:
		    		    break;
		    		}
			    	
			    	}
			    	
	        	 // Characters five to eight are month and day: type 1 accepts only 1231, and type
	        	 // 2 accepts 1231 or 0630.
	        	 String formatPeriode = strings[4].substring(4, 8);

	        	  switch (typeReport) {
				    	  case 1:
				    		    switch (formatPeriode) {
				    		      case periode12:
				    		    	
				    		    		break;
				    		      default:
				    		    		  lfileErrorsdata.add("Nama file '"+fileName+"', Periode Data Pelaporan '"+strings[4]+"' tidak valid. Gunakan format YYYY"+periode12);
				    				break;
				    		    }
				    		    break;
				    		
		    	  case 2:
		    		    switch (formatPeriode) {
		    		      case periode12:
		    		      case periode6:
		    		    	
		    		    		break;
		    		      default:
		    		    		  lfileErrorsdata.add("Nama file '"+fileName+"', Periode Data Pelaporan '"+strings[4]+"' tidak valid. Gunakan format YYYY"+periode12
		    		    				  +" atau YYYY"+periode6);
		    		    	  break;
		    		    }
		    		    break;
		    	  default:
				    		    break;
				    		}
				
				if (lfileErrorsdata.size()==0) {

					// Each passing file writes its year and month here; the value from the last
					// file written is kept.
					progress2.getSubmissionData().setDataYearMonth(strings[4].substring(0, 4),strings[4].substring(4, 6));

					validData.add(file);
				
				} else {
					
					// berikan info error
					lfileErrorPeriod.add("Nama File '"+fileName+"', kesalahan : \n\t"+lfileErrorsdata.stream().collect(Collectors.joining("\n\t")));
					
				}

	        	} 
	        
	        if (lfileErrorPeriod.size()>0) {
	        	
		        for (String fileError : lfileErrorPeriod) {
					
					ValidationError validationError = new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, fileError);
					readDirectoryError(progress, errors, validationError);
				}
	        	
	        }
	         
	        // Errors from earlier stages do not end the run here; only an empty set of fully valid
	        // files does.
	        if (validData.size()==0) {
	        	return readDirectoryReturn(errors, progress);
			}
		    
	        // set ftp name pakai yg benar
			progressOrigin.setSubmissionFTP(patterSegmentFile+ "-" + jenisLaporan+ "-" + jenislaporanR + "-" + periodeData2 + "-" + bankSandi + "-" + transcodeR);
	        
	        // Collects each file placed into a segment, so the leftovers can be found afterwards.
	        // The submission name set above has the fields of a file name without the form code,
	        // e.g. RBBPRKA-R-A-20231231-600001-01.
	        List<File> segmentFiles = new ArrayList<File>();
	        	
	        for (SubmissionFormat submissionFormat : metadata.getFormats()) {

	        	// Only formats whose report code equals the chosen prefix are matched.
	        	if (submissionFormat.getTypeReportCode()!=null && submissionFormat.getTypeReportCode().equals(patterSegmentFile)) {

	        		// Expected name without extension: form code X01 gives
	        		// RBBPRKA-X01-R-A-20231231-600001-01, and startsWith then admits that name
	        		// with any extension.
	        		String segmentFile = patterSegmentFile+ "-" + submissionFormat.getCode() + "-" + jenisLaporan+ "-" + jenislaporanR + "-" + periodeData2 + "-" + bankSandi + "-" + transcodeR;

	        		// cari yang cocok

			        TreeMap<Integer, File> sortedfiles = new TreeMap<Integer, File>();
	        		
	        		for (File dataFile : validData) {

						String dataFileName = dataFile.getName();
						
					if (dataFileName.startsWith(segmentFile)) {

							// pilih yang cocok
				    		String[] stringArraySeq = dataFileName.split("[-]");

							// Every matched file gets sequence 1, so a second file for the same
							// form hits the duplicate check, and the ordering checks below always
							// see the single key 1.
							Integer sequence = null;
							
							try {
								
								// nomor urut selalu 1
								sequence = 1;
	
							} catch (Exception e) {
								
								readDirectoryError(progress, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, "File "+dataFileName+" Nomor urut tidak valid!"));
							
							}
							
							if (sequence!=null) {
								
								if (sequence<=0) {
									
									readDirectoryError(progress, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, "File"+dataFileName+" Nomor urut harus > 0"));
								
								} else if (sortedfiles.containsKey(sequence)) {
									
									readDirectoryError(progress, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, "File lampiran "+submissionFormat.getCode()+" sudah ada / ada yang sama"));
									
								} else if (dataFileName.endsWith(submissionFormat.getExtention())==false) {
									
									// A file rejected here or as a duplicate is not added to
									// segmentFiles, so it is also named in the leftover error at
									// the end.
									readDirectoryError(progress, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, "Extensi File "+dataFileName+" tidak sesuai"));
									
								} else {
									
									// hanya data yg sesuai
									sortedfiles.put(sequence, dataFile);
									
								}
							}
							
						} 
						
					}

					// urutan
					if (sortedfiles.size()==0) {
						
						// no file found
						readDirectoryError(progress, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, "Penamaan Form "+submissionFormat.getCode() +" tidak sesuai format / tidak konsisten / tidak ditemukan"));
						
					} else  {

						List<Integer> sortedSeqs = sortedfiles.keySet().stream().sorted().collect(Collectors.toList());

						// start dari 1
						if (sortedSeqs.get(0)!=1) {
						
							readDirectoryError(progress, errors, new ValidationError(null, ValidationErrorCode.E01_06_SEQUENCE, submissionFormat.getCode()));

						} else {
						
							// mst berurutan
							for (int i=0; i < sortedSeqs.size(); i++) {
								
								if (i+1!=sortedSeqs.get(i)) {
									
									readDirectoryError(progress, errors, new ValidationError(null, ValidationErrorCode.E01_06_SEQUENCE, submissionFormat.getCode()));
									
								}
								
							}
						
							// A segment is added only after the sequence checks. Each of its files
							// starts with a null checksum, which is filled in later when checksums
							// are requested.
							ProgressSegment segment = new ProgressSegment(submissionFormat, new ArrayList<>());
							
			        		progress2.addSegment(segment);
							 
							for (Map.Entry<Integer, File> entry : sortedfiles.entrySet()) {

								FileIntegrity fileIntegrity = new FileIntegrity(entry.getValue(),null);
								segment.addSegmentFiles(new ProgressSegmentFile(fileIntegrity, progressOrigin));
								segmentFiles.add(entry.getValue());
								
							}
							
						}
						
					}
	        		
	        	}
	        	
	        }
	        

        	// Files that matched no listed form remain here and are reported together in one
        	// error.
        	validData.removeAll(segmentFiles);
        	
        	if (validData.size()!=0) {
        		
        		// file yang tidak masuk form manapun
				readDirectoryError(progress, errors, new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE, "Nama File "+validData.stream().map(f -> f.getName()).collect(Collectors.joining(", "))+" tidak valid!"));
				        		
        	}
	        
	        
	        // Files are read for checksums only once every check has passed.
	        if (errors.size()==0) {
				
				// readData done ambil checksumnya
				
	        	progress.setTotalLength(progress2.getTotalFileSize());// init processed size
				
				for (ProgressSegment segment : progress2.getSegments()) {
					
					for (ProgressSegmentFile segFile : segment.getSegmentFiles()) {
						
						// A stop request ends only the inner loop; each later segment then breaks
						// at its first file, so no further file is read.
						if (progress.isStop()) {
							break;
						}
						// read filenya
						FileIntegrity fileIntegrity = segFile.getFileIntegrity();
						
						if (calcChecksum) {

							progress.writeProcessLog("Baca file "+fileIntegrity.getFile());
							// Without calcChecksum the files stay in the model with null
							// checksums.
							fileIntegrity.setChecksum(EncryptionUtil.getFileChecksum(progress,1.0,fileIntegrity.getFile()));
						
						}
						
					}
					
				}
				
				
				// The new model is handed over only when the run was not stopped. A stop adds a
				// not-ready error instead, so the branch below reports failure.
				if (progress.isStop()==false) {
				
					progressOrigin.readyToProcess(progress2);
				
				} else {
					
					// dibatalkan
					String msg = "Proses dihentikan";
					ValidationError errorValidation = new ValidationError(null, ValidationErrorCode.E01_01_DATA_NOT_READY);
					errors.add(errorValidation);
					
					AlertUtil.showAlertSafe(Alert.AlertType.INFORMATION, "Informasi", "Informasi", msg);
					
				}
			
			}
	        
	        // On success the elapsed time is recorded and progressOrigin is flagged ready.
	        if (errors.size()==0) {
				
				progress.writeProcessLog("Baca direktori Sukses dalam "+timeCounter.getTimeElapseFormated());
				progressOrigin.setReadDirectoryTimeElapse(timeCounter.getTimeElapse());
				progressOrigin.setReadyToProcess(true);
				return errors;
			} else {
				progress.writeProcessLog("Baca direktori Gagal, detail cek tab Error");

			}	        
			 
	        return errors;
		
		} finally {
		
			// Runs after every return above, so the on-process flag is cleared whether the read
			// succeeded, failed or threw.
			progress.setOnProcess(false);
		
		}
	
	}
	
	// tampilkan error dan masukin ke arraylist
	private static void readDirectoryError(ReadSubmissionDirController.ReadSubmissionDirModel progress, List<ValidationError> errorsAll, ValidationError errordir) {
		
		// Every error passes through here, so the returned list and the logged errors stay in
		// step.
		errorsAll.add(errordir);
		progress.logError(errordir);
	
	}
	
	// tampilkan sukses / gagal
	private static List<ValidationError> readDirectoryReturn(List<ValidationError> errors, ReadSubmissionDirController.ReadSubmissionDirModel progress) {
		
		// Used by the early exits; it logs the outcome and returns the same list it was given.
		if (errors.size()==0) {
			
			progress.writeProcessLog("Baca direktori Sukses");
		
		} else {
			
			progress.writeProcessLog("Baca direktori Gagal, detail cek tab Error");
			
		}
		
		return errors;
		
	}
	/**
	 * Cuts from the last dot on, so 'a.b.txt' gives 'a.b'; a dot inside the name therefore stays
	 * in the hyphen-separated fields.
	 */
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


	/**
	 * True when Long.parseLong accepts the whole string; null and the empty string give false.
	 */
	public static boolean isNumeric(String strNum) {
	    if (strNum == null || strNum.equals("")) {
	        return false;
	    }
	    try {
	        Long l = Long.parseLong(strNum);
	    } catch (NumberFormatException nfe) {
	        return false;
	    }
	    return true;
	}

	/**
	 * Holds the two-letter mode code (RT, KB or KP) set during a read. Being static, it is one
	 * value shared across every instance.
	 */
	public static class jenislaporan {
		
		public static String TypeReportCode_LAPORAn = null;
		
	}

}
