/*
 * Tests how submission output is split into chunks: ordering chunk files by numeric suffix, the
 * full compress, encrypt, split and sign path of compressEncryptEtlError, and refusal when the
 * output exceeds a size limit. The round-trip test joins the chunks in order, decrypts them with
 * the key and the IV stored in the signature properties, and unzips the result. For that to work,
 * the chunk order, the signature fields and the encryption must all agree.
 */
package id.go.dravetec.bprk.lib.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import id.go.dravetec.bprk.lib.client.model.Tupple2;
import id.go.dravetec.bprk.lib.client.model.constant.SignatureConstant;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SubmissionChunkTest {

	/**
	 * Chunk files are named ID, a dot and a number, for example ID + ".2".
	 */
	private static final String ID = "0101.009.20160808084104054";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void chunksAreOrderedNumerically() throws IOException {
		// ".10" and ".9" make string order (1, 10, 2, 9) differ from numeric order (1, 2, 9, 10).
		// The ".sig" file and "other.3" must be left out of the result.
		for (String name : new String[] { ID + ".10", ID + ".9", ID + ".1", ID + ".2", ID + ".sig", "other.3" }) {
			tmp.newFile(name);
		}
		// Only one chunk file, ".2", is passed in. The result still holds all four, so the method
		// finds the siblings in that file's folder.
		List<String> names = SubmissionFileUtil.getZipChunkFileOrdered(ID, new File(tmp.getRoot(), ID + ".2")).stream()
				.map(File::getName).collect(Collectors.toList());
		assertEquals(Arrays.asList(ID + ".1", ID + ".2", ID + ".9", ID + ".10"), names);
	}

	@Test
	public void compressEncryptSplitAndSign() throws Exception {
		File source = tmp.newFolder("source");
		byte[] a = "a|b|c\n".getBytes(StandardCharsets.UTF_8);
		// 2,200,000 random bytes barely compress, so the encrypted archive is a little over 2.2
		// MB. With first chunks of 1,000,000 bytes, as checked below, that gives 1,000,000 +
		// 1,000,000 + the remainder, which is three chunks.
		byte[] b = new byte[2_200_000];
		new Random(1).nextBytes(b);
		Files.write(new File(source, "a.txt").toPath(), a);
		new File(source, "sub").mkdir();
		Files.write(new File(source, "sub/b.txt").toPath(), b);
		File work = new File(tmp.getRoot(), "work");

		// The last argument, 10,000,000, is far above the archive size, so this run must not be
		// refused.
		Tupple2<File, List<File>> result = MasterDataAndErrorFileUtil.compressEncryptEtlError("key", ID, 1, source, work, source,
				10_000_000L);

		List<File> chunks = result.getB();
		assertEquals(3, chunks.size());
		// The returned list must already be in the same order that getZipChunkFileOrdered produces
		// when given the last chunk.
		assertEquals(chunks, SubmissionFileUtil.getZipChunkFileOrdered(ID, chunks.get(2)));
		Properties sig = new Properties();
		try (Reader r = Files.newBufferedReader(result.getA().toPath(), StandardCharsets.UTF_8)) {
			sig.load(r);
		}
		assertEquals(ID, sig.getProperty(SignatureConstant.sigKey_submissionID));
		assertEquals(chunks.stream().map(File::getName).collect(Collectors.joining(",")), sig.getProperty(SignatureConstant.sigKey_fileList));
		assertEquals(chunks.stream().map(f -> String.valueOf(f.length())).collect(Collectors.joining(",")),
				sig.getProperty(SignatureConstant.sigKey_fileSizeList));
		assertEquals(chunks.stream().map(f -> EncryptionUtil.getFileChecksum(null, 0, f)).collect(Collectors.joining(",")),
				sig.getProperty(SignatureConstant.sigKey_fileChecksumList));
		assertEquals(1_000_000L, chunks.get(0).length());
		assertEquals(String.valueOf(chunks.stream().mapToLong(File::length).sum()), sig.getProperty(SignatureConstant.sigKey_totalFileSize));
		Map<String, String> entries = new HashMap<>();
		// Copies every property into a map. The HMAC of signedText over these entries must equal
		// the stored checksum with "key" and must differ with another key.
		sig.stringPropertyNames().forEach(k -> entries.put(k, sig.getProperty(k)));
		assertEquals(EncryptionUtil.hmacHex("key", MasterDataAndErrorFileUtil.signedText(entries)), sig.getProperty(SignatureConstant.sigKey_checksum));
		assertFalse(EncryptionUtil.hmacHex("other", MasterDataAndErrorFileUtil.signedText(entries)).equals(sig.getProperty(SignatureConstant.sigKey_checksum)));

		// the chunks join back to the encrypted archive, which decrypts to the zip of the folder
		ByteArrayOutputStream joined = new ByteArrayOutputStream();
		for (File chunk : chunks) {
			joined.write(Files.readAllBytes(chunk.toPath()));
		}
		// The aesKey property holds comma-separated values, with the hex IV at index 1.
		String iv = sig.getProperty(SignatureConstant.sigKey_aesKey).split(",")[1];
		byte[] zip = EncryptionUtil.aesCipher(Cipher.DECRYPT_MODE, "key", HexFormat.of().parseHex(iv)).doFinal(joined.toByteArray());
		Map<String, byte[]> unzipped = new HashMap<>();
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry e; (e = in.getNextEntry()) != null;) {
				unzipped.put(e.getName(), in.readAllBytes());
			}
		}
		// Only the two files appear as entries, named by their paths relative to the source folder
		// with forward slashes.
		assertEquals(2, unzipped.size());
		assertArrayEquals(a, unzipped.get("a.txt"));
		assertArrayEquals(b, unzipped.get("sub/b.txt"));
	}

	@Test
	public void outputOverLimitIsRefused() throws Exception {
		File source = tmp.newFolder("source");
		byte[] data = new byte[5000];
		// 5,000 random bytes cannot compress below the 4,000-byte limit, so the run must throw
		// IOException.
		new Random(2).nextBytes(data);
		Files.write(new File(source, "a.txt").toPath(), data);
		File work = new File(tmp.getRoot(), "work");
		try {
			MasterDataAndErrorFileUtil.compressEncryptEtlError("key", ID, 1, source, work, source, 4000L);
			fail("an archive over the limit must be refused");
		} catch (IOException expected) {
			// A refused run must not leave the first chunk behind in the work folder.
			assertFalse(new File(work, ID + ".1").exists());
		}
	}
}
