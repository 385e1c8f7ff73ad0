/*
 * Each synchronized call flips a shared flag, so results alternate starting with true, giving
 * "even", "odd", "even".
 */
package id.go.dravetec.bprk.client.model;

public class EvenOdd {

	private volatile boolean even = false;

	public synchronized boolean next() {
		even = !even;
		return even;
	}

	public synchronized String nextCssClass() {
		if (next())
			return "even";
		return "odd";
	}
}
