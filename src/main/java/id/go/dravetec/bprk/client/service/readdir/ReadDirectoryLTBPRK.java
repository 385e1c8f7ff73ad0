/*
 * Validates a directory of annual report files and, when every check passes, hands a prepared set
 * of form segments to the sending progress object. readDirectoryLTBPRK lists the directory and
 * screens each file's type, size and seven-field dash-separated name. It then checks the period,
 * type, reference, bank and business codes, and groups the files by the form codes from the
 * metadata while checking their sequence numbers. Every problem is both appended to the returned
 * list and logged through readDirectoryError, and an empty list means success. The model's
 * processing flag is cleared in a finally block on every exit path.
 */
package id.go.dravetec.bprk.client.service.readdir;

import id.go.dravetec.bprk.client.model.MonthDate;
import id.go.dravetec.bprk.client.model.SaveMapValueLaporanTahunan;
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
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javafx.scene.control.Alert;

import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_01_DATA_NOT_READY;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_02_DIR_NOT_FOUND;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_03_NOT_A_DIR;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_04_DIR_EMPTY;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_05_INVALID_FILE;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E01_06_SEQUENCE;

public class ReadDirectoryLTBPRK {

    //-------- member ---------
    private static SecurityService securityService;
    /**
     * A value of 1 makes the expected routine/correction field "R"; any other value makes it "K".
     * It is also copied into every SubmissionFormat read from the metadata.
     */
    private static int reportFormGroupCode;


    //-------- constructor ---------
    public ReadDirectoryLTBPRK(SecurityService securityService,int reportFormGroupCode) {
        this.securityService = securityService;
        this.reportFormGroupCode=reportFormGroupCode;
    }

    /**
     * Returns the collected validation errors. An empty list means the files were accepted,
     * prepsend was passed to sending.readyToProcess and sending was marked ready. When checksum is
     * false, only names ending in .txt (any case) are considered and no checksums are computed.
     * When it is true, every entry is screened and each file gets a checksum.
     */
    public List<ValidationError> readDirectoryLTBPRK(
            ProgressPreparationAndSending sending, String businessTypeCode,
            String bankCode,
            File dataDirectory,
            ReadSubmissionDirModel model,
            boolean checksum, int headerType) {

        try {
            SubmissionMetadata metadata = sending.getMetadata();
            TimeCounter timeCounter = new TimeCounter();
            model.setProgress(0);
            model.writeProcessLog("Baca direktori "+dataDirectory.getAbsolutePath());
            // sending is reset before any check, and segments are collected in a separate prepsend
            // that reaches sending only after every check has passed.
            sending.reset();
            ProgressPreparationAndSending prepsend = new ProgressPreparationAndSending(metadata, sending.getSubmissionData().isRunInJavaFx() );
            prepsend.setSubmissionDirectory(dataDirectory);
            List<ValidationError> errorList = new ArrayList<>();

            if (!dataDirectory.exists()) {
                readDirectoryError(model, errorList,
                        new ValidationError(null, E01_02_DIR_NOT_FOUND, dataDirectory.getAbsolutePath()));
                return readDirectoryReturn(errorList, model);
            }

            if (!dataDirectory.isDirectory()) {
                readDirectoryError(model, errorList,
                        new ValidationError(null, E01_03_NOT_A_DIR, dataDirectory.getAbsolutePath()));
                return readDirectoryReturn(errorList, model);
            }

            //---- compile list all files in dataDirectory ----
            File[] listedFiles = dataDirectory.listFiles();
            // listFiles returns null when the directory cannot be read, even after the exists and
            // isDirectory checks; this case is reported the same way as a missing directory.
            if (listedFiles == null) {
                readDirectoryError(model, errorList,
                        new ValidationError(null, E01_02_DIR_NOT_FOUND, dataDirectory.getAbsolutePath()));
                return readDirectoryReturn(errorList, model);
            }
            List<File> fileList = Arrays.asList(listedFiles);
            // Without checksums, PDFs and other files are dropped here rather than reported, so a
            // directory holding only PDFs ends with E01_04 as empty.
            if (!checksum) {
                // filter only TXT
                fileList = fileList
                        .stream()
                        .filter(f -> f.getAbsolutePath().toLowerCase().endsWith(".txt")).collect(Collectors.toList());
            }

            if (fileList.size() == 0) {
                readDirectoryError(model, errorList,
                        new ValidationError(null, E01_04_DIR_EMPTY, dataDirectory.getAbsolutePath()));
                return readDirectoryReturn(errorList, model);
            }

            List<String> filenameInvalidList = new ArrayList<>();
            String reportFormCode = securityService.getUserSession().getReportCode();

            List<File> fileNameList = new ArrayList();
            String delimiter = "[-]";
            String firstCharCodeReportFormTXT = reportFormCode;

            // Baca setiap file
            for (File file : fileList) {
                // list error
                List<String> errors = new ArrayList();

                String filename = file.getName();

                if (file.isDirectory()) {
                    errors.add(String.format("Tidak boleh ada direktori '%S'", filename));
                } else {
                    // The extension checks are case-sensitive: "a.TXT" fails endsWith, and
                    // getUpperCaseChar then spots the capitals and asks for lower case. For a name
                    // without any dot, lastIndexOf returns -1, substring throws
                    // StringIndexOutOfBoundsException and the generic extension message is used.
                    if (!filename.endsWith(".txt")) {
                        if(!filename.endsWith(".pdf")){
                            try {
                                String extension = filename.substring(filename.lastIndexOf("."), filename.length());

                                if (extension.toLowerCase().equals(".txt") && getUpperCaseChar(extension)) {
                                    errors.add(String.format("Ekstensi file harus .txt (huruf kecil)"));
                                }else if (extension.toLowerCase().equals(".pdf") && getUpperCaseChar(extension)) {
                                    errors.add(String.format("Ekstensi file harus .pdf (huruf kecil)"));
                                }else{
                                    errors.add(String.format("Ekstensi file harus .txt atau .pdf "));
                                }
                            } catch (StringIndexOutOfBoundsException e) {
                                errors.add(String.format("Ekstensi file harus .txt atau .pdf "));
                            }
                        }
                    }

                    //---- validate filename ----
                    String[] split = stripExtension(filename).split(delimiter);

                    if(split.length != 7 || stripExtension(filename).endsWith("-")){
                        errors.add(String.format("Format penamaan file menggunakan delimiter karakter '-', pastikan penggunaan karakter tersebut sesuai dengan struktur data penamaan file"));
                    }

                    // The first field must be exactly six characters, and the whole name must
                    // begin with the session's report code.
                    if (!filename.startsWith(firstCharCodeReportFormTXT) || split[0].length() != 6){
                        errors.add("Nama file harus berawalan '" + firstCharCodeReportFormTXT + "' (sesuai dengan kode laporan)");
                    }

                    // PDF maksimal 20MB
                    if(filename.endsWith(".pdf") && file.length() > 20971520L) {
                        errors.add("Ukuran file tidak boleh lebih dari 20MB");
                    }

                    // Zero-length files are rejected whatever their type.
                    if(file.length() == 0) {
                        errors.add("Isi file tidak boleh kosong / tidak ada data");
                    }
                }

                if (errors.size() == 0) {
                    fileNameList.add(file);
                } else {
                    // Each rejected file produces one combined message, with its errors on
                    // tab-indented lines, and becomes one E01_05 entry below.
                    filenameInvalidList.add("Nama File '" + filename + "', kesalahan : " + "\n\t" +
                            errors.stream().collect(Collectors.joining("\n\t")));
                }
            }

            if (filenameInvalidList.size() > 0) {
                for (String errorMsg : filenameInvalidList) {
                    readDirectoryError(model, errorList,
                            new ValidationError(null, E01_05_INVALID_FILE, errorMsg));
                }
            }

            // Files that fail the first pass are left out of all later checks. If none passed,
            // only their errors are returned.
            if (fileNameList.size() == 0) {
                return readDirectoryReturn(errorList, model);
            }

            //---- validate filename ----
            String yearFile = stripExtension(fileNameList.get(0).getName()).split(delimiter)[4];

            // The data period code and the routine/correction code are fixed values that each
            // file's fields must equal.
            String referenceCode = "A";

            String typeCode = (reportFormGroupCode == 1) ? "R" : "K";

            Object test1 = null;

            if (yearFile.length()==8) {
                 String yearFileValid = yearFile.substring(0,4);
                new MonthDate(yearFileValid);
            }else{
                new MonthDate("");
            }

            // This second pass runs only over files that passed the first one, so every name here
            // has seven fields and split indexes 2 to 6 are in range.
            List<String> fileNameInvalidList = new ArrayList();
            List<File> validFileNameList = new ArrayList();

            // Baca setiap file
            for (File file : fileNameList) {
                // list error
                List<String> errors = new ArrayList();
                String filename = file.getName();

                //=== check filename ===

                String[] split = stripExtension(filename).split(delimiter);


                Boolean filePeriodYear = false;

                //// check tahun
                try{

                    LocalDate targetDate = null;

                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
                    // The date field must parse as yyyyMMdd and fall on 31 December. A parse
                    // failure adds the format message and also the period message, since
                    // filePeriodYear stays false.
                    targetDate = LocalDate.parse(split[4], formatter);

                    if(targetDate.getMonthValue() == 12 && targetDate.getDayOfMonth() == 31){
                        filePeriodYear = true;
                    }

                }catch (DateTimeParseException dpe){
                    errors.add("Nama file " + filename + " tidak valid. Gunakan format YYYYMMDD");
                }

                if(!filePeriodYear){
                    errors.add("Periode Laporan '" + split[4] + "' pada filename "+ filename +" tidak valid. Gunakan Periode laporan per tanggal 31 Desember");
                }

                //// check type
                if (!split[2].equals(typeCode) || split[2].length()!=1) {
                    errors.add("Kode Rutin/Koreksi '" + split[2] + "' tidak valid. Gunakan kode '" + typeCode + "'");
                }

                //// check ref
                if (!split[3].equals(referenceCode) || split[3].length()!=1) {
                    errors.add("Kode Periode Data '" + split[3] + "' tidak valid. Gunakan kode '" + referenceCode + "'");
                }

                if (!split[5].equals(bankCode) || split[5].length()!=6) {
                    errors.add("Sandi Bank '" + split[5] + "' tidak valid. Gunakan sandi '" + bankCode + "'");
                }

                if (!split[6].equals(businessTypeCode)|| split[6].length()!=2) {
                    errors.add("Kode Jenis Usaha '" + split[6] + "' tidak valid. Gunakan kode '" + businessTypeCode + "'");
                }

                if (errors.size() == 0) {
                    // Year and month are cut from the date field, so yyyy1231 gives the year and
                    // "12". Each valid file sets these again, so the last valid file's values
                    // remain.
                    prepsend.getSubmissionData().setDataYearMonth(split[4].substring(0,4),split[4].substring(4,6));
                    validFileNameList.add(file);
                } else {
                    fileNameInvalidList.add("Nama File '" + filename + "', kesalahan : " + "\n\t" +
                            errors.stream().collect(Collectors.joining("\n\t")));
                }
            }


            if (fileNameInvalidList.size() > 0) {
                for (String errorMsg : fileNameInvalidList) {
                    readDirectoryError(model, errorList,
                            new ValidationError(null, E01_05_INVALID_FILE, errorMsg));
                }
            }

            if (validFileNameList.size() == 0) {
                return readDirectoryReturn(errorList, model);
            }

            // The FTP name follows the file name pattern without the form code: report code, type,
            // reference, date, bank and business type, joined by '-'.
            sending.setSubmissionFTP(firstCharCodeReportFormTXT
                    + "-" + typeCode
                    + "-" + referenceCode
                    + "-" + yearFile
                    + "-" + bankCode
                    + "-" + businessTypeCode);

            //====== read by form ========
            List<File> fromFileList =new ArrayList();
            // Each metadata format whose typeReportCode equals the session report code is matched
            // against the valid files. Formats with a null or different code are skipped, but
            // every format receives the group code first.
            for (SubmissionFormat submissionFormat : metadata.getFormats()) {
                //---- create segment form ----
                submissionFormat.setReportFormGroupCode(reportFormGroupCode);

                // read file sesuai form type saja
                if (submissionFormat.getTypeReportCode()==null || !submissionFormat.getTypeReportCode().equals( reportFormCode ))
                    continue;

                // A file belongs to this format when its name starts with all seven fields joined
                // by '-'. Because the form code is followed by '-', form F1 does not capture files
                // of form F10. The extension is checked separately against the format's extension.
                String firstCharCodeNameForm = firstCharCodeReportFormTXT
                        + "-" + submissionFormat.getCode()
                        + "-" + typeCode
                        + "-" + referenceCode
                        + "-" + yearFile
                        + "-" + bankCode
                        + "-" + businessTypeCode;

                // read file sesuai form
                TreeMap<Integer, File> mapFormIdFile = new TreeMap<>();
                for (File file : validFileNameList) {

                    String filename = file.getName();

                    if(filename.startsWith(firstCharCodeNameForm)) {
                        String splitFilename[] = filename.split(delimiter);

                        // seq is 1 for every matching file. The first matching file with the
                        // format's extension is therefore stored, and each further match for the
                        // same form is reported as already present.
                        Integer seq = 1;

                        try {
                        } catch (Exception e) {
                            readDirectoryError(model, errorList, new ValidationError(null, E01_05_INVALID_FILE,
                                    "File '" + filename + "' Nomor urut tidak valid!"));
                        }

                        if (seq != null) {
                            if (seq <= 0) {
                                readDirectoryError(model, errorList, new ValidationError(null, E01_05_INVALID_FILE,
                                        "File '" + filename + "' Nomor urut harus > 0"));
                            } else {

                                //tidak bisa lebih dari 1 sama
                                if (mapFormIdFile.containsKey(seq)) {
                                    readDirectoryError(model, errorList, new ValidationError(null, E01_05_INVALID_FILE,
                                            "File form '" + submissionFormat.getCode() + "' sudah ada / ada yang sama"));
                                }else {
                                    if(filename.endsWith(submissionFormat.getExtention())){
                                        mapFormIdFile.put(seq,file);
                                    }else{
                                        readDirectoryError(model, errorList, new ValidationError(null, E01_05_INVALID_FILE,
                                                "Ekstensi file '" + filename + "' tidak sesuai"));
                                    }
                                }
                            }

                        }

                    }
                }

                // A format of the session's report code with no accepted file is an error, so
                // every such form in the metadata must be present in the directory.
                if (mapFormIdFile.size() == 0) {
                    readDirectoryError(model, errorList, new ValidationError(null, E01_05_INVALID_FILE,
                            "Form '" + submissionFormat.getCode() + "' tidak ditemukan / tidak sesuai format"));
                } else {

                    // Sequence numbers must run 1, 2, 3 and so on without gaps. Keys {1, 2, 4}
                    // pass the first check, but index 2 expects 3 and finds 4, giving E01_06. A
                    // list that does not start at 1 skips segment creation for that form.
                    List<Integer> listSequence = mapFormIdFile.keySet().stream().sorted().collect(Collectors.toList());

                    if (listSequence.get(0) != 1) {
                        readDirectoryError(model, errorList, new ValidationError(null, E01_06_SEQUENCE,
                                submissionFormat.getCode()));
                        continue;
                    } else {
                        for (int i = 0; i < listSequence.size(); i++) {
                            if (i + 1 != listSequence.get(i)) {
                                readDirectoryError(model, errorList, new ValidationError(null, E01_06_SEQUENCE,
                                        submissionFormat.getCode()));
                            }
                        }
                    }

                    // The segment's files are added in ascending sequence order and recorded in
                    // fromFileList, so the leftover check below can exclude them.
                    ProgressSegment segment = new ProgressSegment(submissionFormat,new ArrayList<>());
                    prepsend.addSegment(segment);

                    //---- add file into segment file ----
                    for (Map.Entry<Integer, File> entry: mapFormIdFile.entrySet()) {
                        FileIntegrity fi = new FileIntegrity(entry.getValue(),null);
                        segment.addSegmentFiles(new ProgressSegmentFile(fi, sending) );
                        fromFileList.add(entry.getValue());
                    }
                }
            }

            // check jumlah file
            validFileNameList.removeAll(fromFileList);
            if (validFileNameList.size() != 0) {
                readDirectoryError(model, errorList, new ValidationError(null, E01_05_INVALID_FILE,
                        "Nama file '" + validFileNameList.stream().map(f -> f.getName()).collect(Collectors.joining(", ")) + "' tidak valid"));
            }

            // Files are read only when no error was found anywhere. setTotalLength receives
            // prepsend's total file size before any file is read.
            if (errorList.size() == 0) {
                model.setTotalLength(prepsend.getTotalFileSize());
                for (ProgressSegment segment : prepsend.getSegments()) {
                    for (ProgressSegmentFile segmentFile : segment.getSegmentFiles()) {

                        // A stop request breaks the inner loop, and each later segment's loop then
                        // breaks on its first file, so no further file is read.
                        if(model.isStop()){
                            break;
                        }

                        FileIntegrity fileIntegrity = segmentFile.getFileIntegrity();
                        // With checksum on, each file's checksum is computed through
                        // EncryptionUtil and stored in its FileIntegrity. In either case,
                        // SaveMapValueLaporanTahunan runs saveBeforeValidate for the file and its
                        // segment.
                        if(checksum) {
                            model.writeProcessLog("Baca file "+fileIntegrity.getFile());
                            fileIntegrity.setChecksum(EncryptionUtil.getFileChecksum(model,1,fileIntegrity.getFile()));
                        }
                        SaveMapValueLaporanTahunan saveMap = new SaveMapValueLaporanTahunan(segment,fileIntegrity.getFile());
                        saveMap.saveBeforeValidate();
                    }
                }

                // A stopped run becomes an E01_01 error with an information alert, so the success
                // branch below is skipped and sending never receives prepsend.
                if(!model.isStop()) {
                    sending.readyToProcess(prepsend);
                }else{

                    String title = "Informasi";
                    String headerText = title;
                    String contentText = "Proses dihentikan";
                    errorList.add(new ValidationError(null, E01_01_DATA_NOT_READY));
                    AlertUtil.showAlertSafe(
                            Alert.AlertType.INFORMATION,
                            title, headerText, contentText);
                }

            }

            // On success, the elapsed time is recorded on sending and it is marked ready; any
            // error leaves it unmarked.
            if (errorList.size() == 0) {
                model.writeProcessLog("Baca direktori Sukses dalam "+timeCounter.getTimeElapseFormated());
                sending.setReadDirectoryTimeElapse(timeCounter.getTimeElapse());
                sending.setReadyToProcess(true);
            } else {
                model.writeProcessLog("Baca direktori Gagal, detail cek tab Error");
            }

            return errorList;

        }finally {
            // Runs on every exit, including the early returns and any thrown exception, so the
            // model is never left marked as processing after this method.
            model.setOnProcess(false);
        }

    }


    /**
     * Writes the success or failure line for the early exits. Each of these exits already carries
     * at least one error, so the failure line is the one written.
     */
    private static List<ValidationError> readDirectoryReturn(List<ValidationError> errorList, ReadSubmissionDirModel model) {
        if (errorList.size() == 0) {
            model.writeProcessLog("Baca direktori Sukses");
        } else {
            model.writeProcessLog("Baca direktori Gagal, detail cek tab Error");
        }

        return errorList;
    }

    /**
     * Every error passes through here, so the returned list and the model's error log receive the
     * same entries in the same order.
     */
    private static void readDirectoryError(ReadSubmissionDirModel model, List<ValidationError> errorList, ValidationError validationError) {
        errorList.add(validationError);
        model.logError(validationError);
    }

    /**
     * Removes only the last extension: "a.b.txt" gives "a.b", and a name without a dot is returned
     * unchanged.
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

    /**
     * Returns true as soon as any character is uppercase: ".Txt" gives true and ".txt" gives
     * false.
     */
    private static boolean getUpperCaseChar(String text) {
        for (int i=0; i<text.length(); i++) {
            if( Character.isUpperCase(text.charAt(i)) ) {
                return true;
            }
        }
        return false;
    }
}
