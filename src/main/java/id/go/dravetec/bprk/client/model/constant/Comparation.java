package id.go.dravetec.bprk.client.model.constant;

import java.time.LocalDate;

/**
 * Comparison operators of the validation rules: value1 &lt;operator&gt; value2. na (not applicable)
 * compares nothing and always holds. toString() is the constant name, because rule strings are
 * built by concatenating constants; getCode() is the operator symbol used in messages.
 */
public enum Comparation {
	na("", (a, b) -> true),
	e("=", (a, b) -> a == b || Double.compare(a, b) == 0),
	ne("!=", (a, b) -> a != b && Double.compare(a, b) != 0),
	gt(">", (a, b) -> a > b),
	gte(">=", (a, b) -> a >= b),
	lt("<", (a, b) -> a < b),
	lte("<=", (a, b) -> a <= b);

	private final String code;
	private final DoubleComparationTester tester;

	Comparation(String code, DoubleComparationTester tester) {
		this.code = code;
		this.tester = tester;
	}

	public String getCode() {
		return code;
	}

	public boolean testCompareDouble(double value1, double value2) {
		return tester.test(value1, value2);
	}

	public boolean testCompareDate(LocalDate value1, LocalDate value2) {
		return tester.test(value1.compareTo(value2), 0);
	}
}
