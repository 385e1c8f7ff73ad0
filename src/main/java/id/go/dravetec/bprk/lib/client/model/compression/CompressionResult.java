/*
 * Holds a hash and the list of result files, and derives the total size from that list.
 */
package id.go.dravetec.bprk.lib.client.model.compression;

import java.util.ArrayList;
import java.util.List;

public class CompressionResult {
	private String hash;
	private List<CompressionResultFile> zipResultFiles = new ArrayList<>();
	
	/**
	 * Recomputed on every call by summing each file's size, so an empty list gives 0 and a null
	 * list throws.
	 */
	public long getTotalSize() {
		return zipResultFiles.stream().mapToLong(x-> x.getFileSize()).sum();
	}
	
	public String getHash() {
		return hash;
	}
	public void setHash(String hash) {
		this.hash = hash;
	}
	public List<CompressionResultFile> getZipResultFiles() {
		return zipResultFiles;
	}
	public void setZipResultFiles(List<CompressionResultFile> zipResultFiles) {
		this.zipResultFiles = zipResultFiles;
	}
	
	
}
