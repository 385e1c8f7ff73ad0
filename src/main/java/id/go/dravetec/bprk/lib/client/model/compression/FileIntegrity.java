/*
 * Pairs a fixed file with a checksum that can be set later. getFileName returns only the file's
 * last name part, not its path.
 */
package id.go.dravetec.bprk.lib.client.model.compression;

import java.io.File;

/**
 * A file with its checksum (null until computed).
 */
public class FileIntegrity {

	private final File file;
	private String checksum;

	public FileIntegrity(File file, String checksum) {
		this.file = file;
		this.checksum = checksum;
	}

	public File getFile() {
		return file;
	}

	public String getFileName() {
		return file.getName();
	}

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
}
