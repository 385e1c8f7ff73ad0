package id.go.dravetec.bprk.lib.client;

import id.go.dravetec.bprk.lib.client.model.bind.ProgressModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import id.go.dravetec.bprk.lib.client.exception.SlikException;

/**
 * Checksums of files (hex SHA-256) and the JDK ciphers of the submission files: AES/CBC/PKCS5Padding
 * with the 256-bit key SHA-256(UTF-8 bytes of the signature key), and HmacSHA256 keyed with the UTF-8
 * bytes of the signature key.
 */
public class EncryptionUtil {

	public static final String CHECKSUM_ALGORITHM = "SHA-256";
	public static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";
	public static final String HMAC_ALGORITHM = "HmacSHA256";

	/**
	 * Reads the file and returns its hex SHA-256; adds bytesRead * weight to the model's processed
	 * length as it reads (model may be null).
	 */
	public static String getFileChecksum(ProgressModel model, double weight, File file) {
		MessageDigest digest = newDigest();
		byte[] buffer = new byte[64 * 1024];
		try (InputStream in = Files.newInputStream(file.toPath())) {
			int n;
			while ((n = in.read(buffer)) > 0) {
				digest.update(buffer, 0, n);
				if (model != null) {
					model.addProcessedLength((long) (n * weight));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Gagal membaca file " + file, e);
		}
		return HexFormat.of().formatHex(digest.digest());
	}

	static MessageDigest newDigest() {
		try {
			return MessageDigest.getInstance(CHECKSUM_ALGORITHM);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	static Cipher aesCipher(int mode, String signatureKey, byte[] iv) throws NoSuchAlgorithmException {
		byte[] key = newDigest().digest(signatureKey.getBytes(StandardCharsets.UTF_8));
		try {
			Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
			cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			return cipher;
		} catch (NoSuchAlgorithmException e) {
			throw e;
		} catch (GeneralSecurityException e) {
			throw new SlikException("Gagal menyiapkan enkripsi AES", e);
		}
	}

	static String hmacHex(String signatureKey, String text) throws NoSuchAlgorithmException {
		try {
			Mac mac = Mac.getInstance(HMAC_ALGORITHM);
			mac.init(new SecretKeySpec(signatureKey.getBytes(StandardCharsets.UTF_8), HMAC_ALGORITHM));
			return HexFormat.of().formatHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw e;
		} catch (GeneralSecurityException e) {
			throw new SlikException("Gagal menandatangani file signature", e);
		}
	}
}
