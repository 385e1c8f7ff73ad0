package id.go.dravetec.bprk.lib.client;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chunk files of a submission: {@code <customId>.1}, {@code <customId>.2}, ... in one folder.
 */
public class SubmissionFileUtil {

	/**
	 * Returns the chunk files of customId in the folder of the given chunk, in chunk order
	 * (numeric, so .10 follows .9). Empty when the folder cannot be listed.
	 */
	public static List<File> getZipChunkFileOrdered(String customId, File oneChunkFile) {
		Pattern pattern = Pattern.compile(Pattern.quote(customId) + "\\.([1-9][0-9]*)");
		File[] files = oneChunkFile.getAbsoluteFile().getParentFile().listFiles();
		List<File> chunks = new ArrayList<>();
		if (files != null) {
			for (File file : files) {
				if (file.isFile() && pattern.matcher(file.getName()).matches()) {
					chunks.add(file);
				}
			}
		}
		chunks.sort(Comparator.comparingLong(f -> {
			Matcher m = pattern.matcher(f.getName());
			m.matches();
			return Long.parseLong(m.group(1));
		}));
		return chunks;
	}
}
