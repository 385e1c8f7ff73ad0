package id.go.dravetec.bprk.lib.client;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SkipOutputStream extends FilterOutputStream {

	private int skipLength = 0;
	private int cekLength = 0;

	public SkipOutputStream(OutputStream out,int skipLength) {
		super(out);
		this.skipLength = skipLength;
	}

	/**
	 * Single bytes are dropped until skipLength of them have passed; later ones are
	 * forwarded.
	 */
	public void write(int b) throws IOException {
		if(cekLength < skipLength){
			cekLength++;
		}else{
			out.write(b);
		}
	}

	public void write(byte[] b) throws IOException {
		// Delegates to the ranged write so the byte count is kept in one method.
		write(b, 0, b.length);
	}

	public void write(byte[] b, int off, int len) throws IOException {
		if(cekLength+len>skipLength){
			int pos2 = skipLength - cekLength;
			out.write(b, off+pos2, len-pos2);
			cekLength = skipLength;
		}else{
			cekLength+=len;
		}
	}

	public void close() throws IOException {
		super.close();
	}
}
