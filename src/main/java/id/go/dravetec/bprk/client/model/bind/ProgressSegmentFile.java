package id.go.dravetec.bprk.client.model.bind;

import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.lib.client.model.compression.FileIntegrity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One data file of a segment and its error file. The error file holds one line per error, "Baris n : message",
 * ordered by line number, under a header with the totals and above a footer. writeError appends in row order;
 * writeErrorSort (and a writeError that comes after a later line) is kept aside and merged in by line number when
 * writeErrorHeaderAndFooter finishes the file.
 */
public class ProgressSegmentFile {

	private static final String RESERVED_HEADER = "#";
	private static final String LINE_PREFIX = "Baris ";

	private final FileIntegrity fileIntegrity;
	private final ProgressPreparationAndSending owner;
	private File errorFile;
	private BufferedWriter writer;
	private final TreeMap<Integer, List<String>> sortedErrors = new TreeMap<>();
	private int lastLineNumber = -1;
	private long errorCount;
	private volatile long totalError;
	private volatile int totalRow;
	private volatile int total;
	private long processedSize;

	public ProgressSegmentFile(FileIntegrity fileIntegrity, ProgressPreparationAndSending owner) {
		this.fileIntegrity = fileIntegrity;
		this.owner = owner;
	}

	public FileIntegrity getFileIntegrity() {
		return fileIntegrity;
	}

	public File getErrorFile() {
		return errorFile;
	}

	public void setErrorFile(File errorFile) {
		this.errorFile = errorFile;
	}

	/** Opens the error file for writing; append false starts it anew and clears the previous counts. */
	public synchronized void openErrorFile(boolean append) throws IOException {
		closeErrorFile();
		if (!append) {
			sortedErrors.clear();
			lastLineNumber = -1;
			errorCount = 0;
			totalError = 0;
		}
		writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(errorFile, append), StandardCharsets.UTF_8));
	}

	/** Keeps the first line for the header that writeErrorHeaderAndFooter writes once the totals are known. */
	public synchronized void writeReserveErrorHeader() throws IOException {
		writer.write(RESERVED_HEADER);
		writer.newLine();
	}

	/** Writes the errors of one row, in the order of the rows. */
	public synchronized void writeError(ValidationResult result) throws IOException {
		if (writer == null || result.lineNumber < lastLineNumber) {
			keepSorted(result);
			return;
		}
		lastLineNumber = result.lineNumber;
		for (String line : lines(result)) {
			writer.write(line);
			writer.newLine();
		}
		errorCount += result.errors.size();
	}

	/** Writes the errors of a row that comes out of line order (header, last line, rows from other threads). */
	public synchronized void writeErrorSort(ValidationResult result) throws IOException {
		keepSorted(result);
	}

	private void keepSorted(ValidationResult result) {
		sortedErrors.computeIfAbsent(result.lineNumber, k -> new ArrayList<>()).addAll(lines(result));
		errorCount += result.errors.size();
	}

	private static List<String> lines(ValidationResult result) {
		List<String> lines = new ArrayList<>();
		for (ValidationError error : result.errors) {
			lines.add(LINE_PREFIX + result.lineNumber + " : " + error);
		}
		return lines;
	}

	public synchronized void synchTotalError() {
		totalError = errorCount;
	}

	public long getTotalError() {
		return totalError;
	}

	/**
	 * Adds the bytes validated since the last call to the run's progress; the last push of a file (finish) completes
	 * the file, with the header and line endings that the rows' counts leave out.
	 */
	public void addProcessedSize(Long bytes, boolean finish, boolean isPostValidation) {
		long added = finish ? Math.max(0, fileIntegrity.getFile().length() - processedSize) : bytes;
		processedSize += added;
		owner.addProcessedSize(added);
	}

	public int getTotalRow() {
		return totalRow;
	}

	public void setTotalRow(int totalRow) {
		this.totalRow = totalRow;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/** Row start positions are not kept: no caller reads them. */
	public void cachePosition(ValidationResult result) {
	}

	public synchronized void closeErrorFile() {
		if (writer != null) {
			try {
				writer.close();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} finally {
				writer = null;
			}
		}
	}

	/**
	 * Finishes the closed error file: the header with the totals in place of the reserved line, the errors merged
	 * by line number, and the footer.
	 */
	public synchronized void writeErrorHeaderAndFooter() {
		if (errorFile == null || !errorFile.exists()) {
			return;
		}
		synchTotalError();
		File tmp = new File(errorFile.getPath() + ".tmp");
		try (BufferedReader in = Files.newBufferedReader(errorFile.toPath(), StandardCharsets.UTF_8);
				BufferedWriter out = Files.newBufferedWriter(tmp.toPath(), StandardCharsets.UTF_8)) {
			out.write("File : " + fileIntegrity.getFileName());
			out.newLine();
			out.write("Jumlah baris data : " + totalRow + ", jumlah kesalahan : " + totalError);
			out.newLine();
			String line = in.readLine();
			if (line != null && !RESERVED_HEADER.equals(line)) {
				writeMerged(out, line);
			}
			while ((line = in.readLine()) != null) {
				writeMerged(out, line);
			}
			for (List<String> lines : sortedErrors.values()) {
				writeLines(out, lines);
			}
			sortedErrors.clear();
			out.write("Selesai");
			out.newLine();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		try {
			Files.move(tmp.toPath(), errorFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void writeMerged(BufferedWriter out, String line) throws IOException {
		int lineNumber = lineNumber(line);
		while (!sortedErrors.isEmpty() && sortedErrors.firstKey() < lineNumber) {
			Map.Entry<Integer, List<String>> first = sortedErrors.pollFirstEntry();
			writeLines(out, first.getValue());
		}
		out.write(line);
		out.newLine();
	}

	private static void writeLines(BufferedWriter out, List<String> lines) throws IOException {
		for (String line : lines) {
			out.write(line);
			out.newLine();
		}
	}

	private static int lineNumber(String line) {
		if (!line.startsWith(LINE_PREFIX)) {
			return Integer.MAX_VALUE;
		}
		int end = line.indexOf(' ', LINE_PREFIX.length());
		try {
			return Integer.parseInt(line.substring(LINE_PREFIX.length(), end < 0 ? line.length() : end));
		} catch (NumberFormatException e) {
			return Integer.MAX_VALUE;
		}
	}
}
