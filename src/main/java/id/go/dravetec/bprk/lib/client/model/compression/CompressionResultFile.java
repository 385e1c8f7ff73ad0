package id.go.dravetec.bprk.lib.client.model.compression;

import java.io.File;

/**
 * One output file of a compression job (an archive or a chunk of it) with its size in bytes and
 * its hex SHA-256.
 */
public class CompressionResultFile {

	private final File file;
	private final long fileSize;
	private final String checksum;

	public CompressionResultFile(File file, long fileSize, String checksum) {
		this.file = file;
		this.fileSize = fileSize;
		this.checksum = checksum;
	}

	public File getFile() {
		return file;
	}

	public long getFileSize() {
		return fileSize;
	}

	public String getChecksum() {
		return checksum;
	}
}
