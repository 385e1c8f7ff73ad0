/*
 * Primitive long counterpart of the generic comparison predicate, avoiding boxing.
 */
package id.go.dravetec.bprk.client.model.constant;

public interface LongComparationTester {
	boolean test(long value1, long value2);
	
}
