package id.go.dravetec.bprk.lib.client;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class SubmissionFileUtilTest {

	/**
	 * Has no assertions and needs the four numbered submission files under C:/Temp/submission to
	 * exist.
	 */
	@Test
	public void toMapTes1() {
		String customId = "0101.011.20161128120344979";
		
		print(SubmissionFileUtil.getZipChunkFileOrdered(customId, new File("C:/Temp/submission/0101.011.20161128120344979.1")));
		print(SubmissionFileUtil.getZipChunkFileOrdered(customId, new File("C:/Temp/submission/0101.011.20161128120344979.2")));
		print(SubmissionFileUtil.getZipChunkFileOrdered(customId, new File("C:/Temp/submission/0101.011.20161128120344979.3")));
		print(SubmissionFileUtil.getZipChunkFileOrdered(customId, new File("C:/Temp/submission/0101.011.20161128120344979.4")));
	}
	/**
	 * The separator line marks where each ordered chunk list begins.
	 */
	private void print(List<File> files) {
		System.out.println("XXXXXXXXXXXXXXX");
		files.stream().map(f->f.getName()).forEach(s->System.out.println(s));
		
	}
	
}
