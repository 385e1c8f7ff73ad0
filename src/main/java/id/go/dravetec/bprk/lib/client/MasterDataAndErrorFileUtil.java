package id.go.dravetec.bprk.lib.client;

import id.go.dravetec.bprk.lib.client.model.Tupple2;
import id.go.dravetec.bprk.lib.client.model.compression.CompressionResult;
import id.go.dravetec.bprk.lib.client.model.compression.CompressionResultFile;
import id.go.dravetec.bprk.lib.client.model.constant.SignatureConstant;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;

/**
 * Packs the ETL error files for sending: a zip archive (commons-compress), encrypted with AES (see
 * {@link EncryptionUtil}), split into chunks {@code <customId>.1}, {@code .2}, ... and described by the
 * signature file {@code <customId>.sig}, a java.util.Properties file with {@link SignatureConstant}'s keys.
 */
public class MasterDataAndErrorFileUtil {

	/** A "megabyte" of segmentMegaByte, 1000 * 1000 bytes like the callers' limits. */
	public static final long MEGA_BYTE = 1000L * 1000L;
	public static final String SIGNATURE_EXTENSION = ".sig";
	static final String LIST_SEPARATOR = ",";

	/**
	 * Compresses, encrypts and splits the error files under etlErrorSourceDir into workDir and writes
	 * the signature file there. The signature lists the chunks, their sizes and SHA-256 checksums, the
	 * total size and the encryption with its IV ({@link SignatureConstant#sigKey_aesKey}); its
	 * {@link SignatureConstant#sigKey_checksum} is the HmacSHA256 of the other entries (see
	 * {@link #signedText(Map)}). Returns the signature file (A) and the chunk files (B).
	 */
	public static Tupple2<File, List<File>> compressEncryptEtlError(String signatureKey, String customId, int segmentMegaByte,
			File etlErrorSourceDir, File workDir, File masterdataRoot, long maxOutputSizeByte)
			throws FileNotFoundException, NoSuchAlgorithmException, IOException {
		CompressionResult compressed = compressEtlError(customId, etlErrorSourceDir, masterdataRoot, maxOutputSizeByte);
		File zip = compressed.getZipResultFiles().get(0).getFile();
		Files.createDirectories(workDir.toPath());
		for (File old : SubmissionFileUtil.getZipChunkFileOrdered(customId, new File(workDir, customId + ".1"))) {
			Files.delete(old.toPath());
		}
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = EncryptionUtil.aesCipher(Cipher.ENCRYPT_MODE, signatureKey, iv);
		ChunkOutputStream chunkOut = new ChunkOutputStream(workDir, customId, segmentMegaByte * MEGA_BYTE);
		try (OutputStream out = new CipherOutputStream(chunkOut, cipher)) {
			Files.copy(zip.toPath(), out);
		} finally {
			Files.delete(zip.toPath());
		}

		List<CompressionResultFile> chunks = new ArrayList<>();
		for (File chunk : chunkOut.files) {
			chunks.add(new CompressionResultFile(chunk, chunk.length(), EncryptionUtil.getFileChecksum(null, 0, chunk)));
		}
		CompressionResult encrypted = new CompressionResult();
		encrypted.setZipResultFiles(chunks);
		Map<String, String> entries = new TreeMap<>();
		entries.put(SignatureConstant.sigKey_submissionID, customId);
		entries.put(SignatureConstant.sigKey_fileList, join(chunks.stream().map(c -> c.getFile().getName())));
		entries.put(SignatureConstant.sigKey_fileSizeList, join(chunks.stream().map(c -> String.valueOf(c.getFileSize()))));
		entries.put(SignatureConstant.sigKey_fileChecksumList, join(chunks.stream().map(CompressionResultFile::getChecksum)));
		entries.put(SignatureConstant.sigKey_totalFileSize, String.valueOf(encrypted.getTotalSize()));
		entries.put(SignatureConstant.sigKey_aesKey, EncryptionUtil.AES_TRANSFORMATION + LIST_SEPARATOR + HexFormat.of().formatHex(iv));
		entries.put(SignatureConstant.sigKey_checksum, EncryptionUtil.hmacHex(signatureKey, signedText(entries)));

		Properties signature = new Properties();
		signature.putAll(entries);
		File signatureFile = new File(workDir, customId + SIGNATURE_EXTENSION);
		try (Writer writer = Files.newBufferedWriter(signatureFile.toPath(), StandardCharsets.UTF_8)) {
			signature.store(writer, null);
		}
		return new Tupple2<>(signatureFile, chunkOut.files);
	}

	/**
	 * Zips the files under etlErrorSourceDir (entry names relative to masterdataRoot) into a temporary
	 * file {@code <customId>...zip}. Refuses (IOException, the file deleted) an archive larger than
	 * maxOutputSizeByte. Returns the archive with its SHA-256 as hash.
	 */
	public static CompressionResult compressEtlError(String customId, File etlErrorSourceDir, File masterdataRoot,
			long maxOutputSizeByte) throws FileNotFoundException, IOException {
		Path root = masterdataRoot.toPath().toAbsolutePath().normalize();
		List<Path> sources;
		try (Stream<Path> walk = Files.walk(etlErrorSourceDir.toPath())) {
			sources = walk.filter(Files::isRegularFile).map(p -> p.toAbsolutePath().normalize()).sorted().collect(Collectors.toList());
		}
		File zip = Files.createTempFile(customId + ".", ".zip").toFile();
		try (ZipArchiveOutputStream zos = new ZipArchiveOutputStream(zip)) {
			for (Path source : sources) {
				String name = root.relativize(source).toString().replace(File.separatorChar, '/');
				zos.putArchiveEntry(new ZipArchiveEntry(source.toFile(), name));
				Files.copy(source, zos);
				zos.closeArchiveEntry();
			}
		} catch (IOException e) {
			Files.deleteIfExists(zip.toPath());
			throw e;
		}
		if (zip.length() > maxOutputSizeByte) {
			long size = zip.length();
			Files.delete(zip.toPath());
			throw new IOException("Ukuran file kompresi " + size + " byte melebihi batas " + maxOutputSizeByte + " byte");
		}
		String hash = EncryptionUtil.getFileChecksum(null, 0, zip);
		CompressionResult result = new CompressionResult();
		result.setHash(hash);
		result.getZipResultFiles().add(new CompressionResultFile(zip, zip.length(), hash));
		return result;
	}

	/** The signed text: each entry but the checksum as "key=value\n", in key order. */
	static String signedText(Map<String, String> entries) {
		return new TreeMap<>(entries).entrySet().stream().filter(e -> !e.getKey().equals(SignatureConstant.sigKey_checksum))
				.map(e -> e.getKey() + "=" + e.getValue() + "\n").collect(Collectors.joining());
	}

	private static String join(Stream<String> values) {
		return values.collect(Collectors.joining(LIST_SEPARATOR));
	}

	/** Writes the bytes into consecutive files of at most chunkSize bytes named {@code <customId>.<n>}. */
	private static class ChunkOutputStream extends OutputStream {
		private final File dir;
		private final String customId;
		private final long chunkSize;
		private final List<File> files = new ArrayList<>();
		private OutputStream out;
		private long written;

		ChunkOutputStream(File dir, String customId, long chunkSize) {
			this.dir = dir;
			this.customId = customId;
			this.chunkSize = chunkSize;
		}

		@Override
		public void write(int b) throws IOException {
			write(new byte[] { (byte) b }, 0, 1);
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			while (len > 0) {
				if (out == null || written == chunkSize) {
					close();
					File file = new File(dir, customId + "." + (files.size() + 1));
					files.add(file);
					out = new BufferedOutputStream(Files.newOutputStream(file.toPath()));
					written = 0;
				}
				int n = (int) Math.min(len, chunkSize - written);
				out.write(b, off, n);
				written += n;
				off += n;
				len -= n;
			}
		}

		@Override
		public void close() throws IOException {
			if (out != null) {
				out.close();
				out = null;
			}
		}
	}
}
