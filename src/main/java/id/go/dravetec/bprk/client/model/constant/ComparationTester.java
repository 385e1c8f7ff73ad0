/*
 * Generic two-argument predicate comparing two values of the same type V.
 */
package id.go.dravetec.bprk.client.model.constant;

public interface ComparationTester<V> {
	boolean test(V value1, V value2);
}
