/*
 * Primitive double counterpart of the generic comparison predicate, avoiding boxing.
 */
package id.go.dravetec.bprk.client.model.constant;

public interface DoubleComparationTester {
	boolean test(double value1, double value2);
	
}
