/*
 * Holds three values A, B and C, which the constructor fixes once and which have no setters.
 */
package id.go.dravetec.bprk.lib.client.model;

public class Tupple3<A, B, C> {

	private final A a;
	private final B b;
	private final C c;

	public Tupple3(A a, B b, C c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public A getA() {
		return a;
	}

	public B getB() {
		return b;
	}

	public C getC() {
		return c;
	}
}
