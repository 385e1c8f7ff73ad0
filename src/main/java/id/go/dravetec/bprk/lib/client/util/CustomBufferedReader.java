package id.go.dravetec.bprk.lib.client.util;

import id.go.dravetec.bprk.lib.client.model.Tupple3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * A BufferedReader that also tells where each line starts and how it ends. CR, LF and CRLF each end
 * a line; a final line ending gives no extra empty line, as with readLine().
 */
public class CustomBufferedReader extends BufferedReader {

	private long position;

	public CustomBufferedReader(Reader in) {
		super(in);
	}

	/**
	 * Returns (start position in characters as Long, the line without its ending, the CrLfType or null when the
	 * last line has none), or null at the end of the stream.
	 */
	@SuppressWarnings("rawtypes")
	public Tupple3 readLineWithStartPosition() throws IOException {
		long start = position;
		StringBuilder line = new StringBuilder();
		int c;
		while ((c = read()) != -1) {
			position++;
			if (c == '\n') {
				return new Tupple3<>(start, line.toString(), CrLfType.lf);
			}
			if (c == '\r') {
				mark(1);
				if (read() == '\n') {
					position++;
					return new Tupple3<>(start, line.toString(), CrLfType.crLf);
				}
				reset();
				return new Tupple3<>(start, line.toString(), CrLfType.cr);
			}
			line.append((char) c);
		}
		if (line.length() == 0) {
			return null;
		}
		return new Tupple3<>(start, line.toString(), null);
	}
}
