package id.go.dravetec.bprk.client.model.config;

/**
 * Columns that are unique together in a file. With pos, the combination applies only to rows whose
 * column 1 holds one of those codes; the other rows are unique on the single column
 * columnForPosNotUCF.
 */
public class UniqueCombineField {

	private final String name;
	private final String[] pos;
	private final String columnForPosNotUCF;
	private final int[] columns;

	public UniqueCombineField(String name, String[] pos, String columnForPosNotUCF, int[] columns) {
		this.name = name;
		this.pos = pos == null ? new String[0] : pos;
		this.columnForPosNotUCF = columnForPosNotUCF;
		this.columns = columns;
	}

	public UniqueCombineField(String name, int[] columns) {
		this(name, null, null, columns);
	}

	public UniqueCombineField(String name, int column) {
		this(name, null, null, new int[] { column });
	}

	public String getName() {
		return name;
	}

	public String[] getPos() {
		return pos;
	}

	public String getColumnForPosNotUCF() {
		return columnForPosNotUCF;
	}

	public int[] getColumns() {
		return columns;
	}
}
