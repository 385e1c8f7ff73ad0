package id.go.dravetec.bprk.lib.client;

import id.go.dravetec.bprk.lib.client.model.Tupple2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.apache.commons.compress.archivers.ArchiveException;
import org.junit.Test;

/**
 * Runs against fixed Windows paths and only prints results, so these directories must exist and
 * the output is checked by eye.
 */
public class MasterDataAndErrorFileUtilTest {

	@Test
	public void testCompressEncryptEtlError() throws FileNotFoundException, NoSuchAlgorithmException, ArchiveException, IOException{
		String signatureKey = "SIGNATURE_KEY_PLACEHOLDER";
		String customId  = "0101.009.20160808084104054";
		int segmentMegaByte = 3;
		final File etlErrorSourceDir  = new File("C:/slik-client/errorFile/source");
		final File workDir = new File("C:/slik-client/errorFile/work");
		File cuReportSourceDir = new File("C:/slik-client/errorFile/dest");
		// The error source directory also serves as the master data root here.
		final File masterdataRoot = etlErrorSourceDir;
		
		/**
		 * seharusnya untuk testing diperkecil 
		 */
		long maxOutputSizeByte = 3L * 1000L * 1000L * 1000L;
		
		// The limit is 3 * 1000^3 = 3,000,000,000 bytes, which is above int range, hence the long
		// arithmetic.
		Tupple2<File,List<File>>  signatureNchunkFiles = MasterDataAndErrorFileUtil.compressEncryptEtlError(
				signatureKey, 
				customId,
				segmentMegaByte,
				etlErrorSourceDir,
				workDir, 
				masterdataRoot, 
				maxOutputSizeByte
				);
		// getA is the signature file and getB holds the chunk files.
		System.out.println("signature file " + signatureNchunkFiles.getA().getAbsolutePath());
		for(File f : signatureNchunkFiles.getB()){
			System.out.println("file " + f.getAbsolutePath());
		}
		
		/**
		 * seharusnya untuk testing diperkecil 
		 */
		MasterDataAndErrorFileUtil.compressEtlError(customId, etlErrorSourceDir, masterdataRoot, 
				50L * 1000L * 1000L
				);
		
		
	}
	
}
