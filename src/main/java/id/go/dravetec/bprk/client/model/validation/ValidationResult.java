package id.go.dravetec.bprk.client.model.validation;

import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.lib.client.model.Tupple2;
import id.go.dravetec.bprk.lib.client.model.Tupple3;
import id.go.dravetec.bprk.lib.client.util.CrLfType;

import java.util.ArrayList;
import java.util.List;

/**
 * The validation state of one line: its text split on '|' (trailing empty columns kept), the line
 * ending, the errors found and the conditional-required results of the format's rules.
 */
public class ValidationResult {

	public static final String DELIMITER = "|";

	public int fileIndex;
	public int lineNumber;
	public String row;
	public String[] rowSplited;
	public CrLfType crLfType;
	public List<ValidationError> errors = new ArrayList<>();
	public boolean stopValidation;
	public List<Tupple2<RequiredCondition, String>> refRequiredConditions = new ArrayList<>();

	public ValidationResult(int fileIndex, int lineNumber, Tupple3<?, String, CrLfType> line) {
		this.fileIndex = fileIndex;
		this.lineNumber = lineNumber;
		if (line != null) {
			this.row = line.getB();
			this.crLfType = line.getC();
		}
		this.rowSplited = (row == null ? "" : row).split("\\|", -1);
	}

	public boolean isError() {
		return !errors.isEmpty();
	}
}
