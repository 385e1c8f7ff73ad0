/*
 * Writes a pipe-separated table file, named after a reference constant, into a temporary folder.
 * It then checks that ReferenceService accepts a code only when the code stands in the first
 * column of that constant's file.
 */
package id.go.dravetec.bprk.client.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

public class ReferenceServiceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void looksCodesUpInTheTableFileOfTheConstant() throws Exception {
		File dir = folder.getRoot();
		Files.write(new File(dir, "R9202YT.txt").toPath(), Arrays.asList("Y|Ya", "T|Tidak"), StandardCharsets.UTF_8);
		ReferenceService service = new ReferenceService(dir);
		assertTrue(service.isValid(ReferenceMetadata.R9202YT, "T"));
		// The text after the pipe is a description, not a code, so it is rejected.
		assertFalse(service.isValid(ReferenceMetadata.R9202YT, "Tidak"));
		// A constant with no file in the folder accepts no code here.
		assertFalse(service.isValid(ReferenceMetadata.R1034SandiBank, "Y"));
	}
}
