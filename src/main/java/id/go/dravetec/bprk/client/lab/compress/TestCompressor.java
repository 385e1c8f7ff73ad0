/*
 * Times compress-then-decompress round trips over one text file for five algorithm names. For each
 * name, compress writes a compressed copy and deCompress reads it back into a second copy; each
 * step prints its input size, output size and elapsed time. Both helpers pass the name to the
 * project's CompressorStreamFactory and copy bytes through the stream it returns. Each decompress
 * step reads the file its paired compress step just wrote, so each pair must keep this order.
 */
package id.go.dravetec.bprk.client.lab.compress;

import id.go.dravetec.bprk.lib.client.CompressorStreamFactory;
import id.go.dravetec.bprk.lib.client.TimeCounter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.compress.compressors.CompressorException;
import org.apache.commons.compress.compressors.CompressorInputStream;
import org.apache.commons.compress.compressors.CompressorOutputStream;
import org.apache.commons.io.IOUtils;

public class TestCompressor {

	public static void main(String[] args) throws CompressorException, IOException {
		// Relative path, resolved against the working directory; every output name appends a
		// suffix to it, so all ten files land beside the source.
		String path = "other/compress/0101.000008.2016.02.F01.1.txt";

		File fileOri = new File(path);
		
		File fileEncodedBzip2 = new File(path + ".bzip2");
		File fileDecodeBzip2 = new File(path + ".bzip2.de");
		
		File fileEncodedGz = new File(path + ".gz");
		File fileDecodeGz = new File(path + ".gz.de");
		
		File fileEncodedDefl = new File(path + ".deflate");
		File fileDecodeDefl = new File(path + ".deflate.de");
		
		File fileEncodedPack = new File(path + ".pack200");
		File fileDecodePack = new File(path + ".pack200.de");
		
		File fileEncodedXZ = new File(path + ".xz");
		File fileDecodeXZ = new File(path + ".xz.de");

		// Any exception propagates out of main, so a failure in one algorithm stops all later
		// ones.
		compress("bzip2", fileOri, fileEncodedBzip2);
		deCompress("bzip2", fileEncodedBzip2, fileDecodeBzip2);

		compress("gz", fileOri, fileEncodedGz);
		deCompress("gz", fileEncodedGz, fileDecodeGz);

		compress("deflate", fileOri, fileEncodedDefl);
		deCompress("deflate", fileEncodedDefl, fileDecodeDefl);

		compress("pack200", fileOri, fileEncodedPack);
		deCompress("pack200", fileEncodedPack, fileDecodePack);
		
		compress("xz", fileOri, fileEncodedXZ);
		deCompress("xz", fileEncodedXZ, fileDecodeXZ);
	}

	public static void compress(String algorithm, File input, File output) throws CompressorException, IOException {
		// Created before the first print, so the reported time covers factory setup, stream
		// opening and the whole copy.
		TimeCounter tc = new TimeCounter();
		System.out.println("compress Start " + algorithm + " file size " + input.length());
		CompressorStreamFactory factory = new CompressorStreamFactory();
		try (FileInputStream fi = new FileInputStream(input);
				FileOutputStream fo = new FileOutputStream(output);) {
			// This inner block closes the compressor stream before the outer block closes the file
			// streams, so its final bytes are written while fo is still open.
			try (CompressorOutputStream co = factory.createCompressorOutputStream(algorithm, fo)) {
				IOUtils.copy(fi, co);
			}
		}
		// Read after all streams are closed, so the size includes whatever was flushed on close.
		System.out.println("compress End " + algorithm + " file size " + output.length() + ", time " + tc.getTimeElapseFormated());
	}

	public static void deCompress(String algorithm, File input, File output) throws CompressorException, IOException {
		TimeCounter tc = new TimeCounter();
		System.out.println("deCompress Start " + algorithm + " file size " + input.length());
		CompressorStreamFactory factory = new CompressorStreamFactory();
		try (FileInputStream fi = new FileInputStream(input);
				FileOutputStream fo = new FileOutputStream(output);) {
			try (CompressorInputStream co = factory.createCompressorInputStream(algorithm, fi)) {
				IOUtils.copy(co, fo);
			}
		}
		System.out.println("deCompress End " + algorithm + " file size " + output.length() + ", time " + tc.getTimeElapseFormated());
	}

}
