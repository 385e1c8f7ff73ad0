/*
 * Holds a pair of values A and B, fixed by the constructor or by the Builder. The Builder's
 * setters can be chained, and any value left unset is built as null.
 */
package id.go.dravetec.bprk.lib.client.model;

public class Tupple2<A, B> {

	private final A a;
	private final B b;

	public Tupple2(A a, B b) {
		this.a = a;
		this.b = b;
	}

	public A getA() {
		return a;
	}

	public B getB() {
		return b;
	}

	public static <A, B> Builder<A, B> builder() {
		return new Builder<>();
	}

	public static class Builder<A, B> {
		private A a;
		private B b;

		public Builder<A, B> a(A a) {
			this.a = a;
			return this;
		}

		public Builder<A, B> b(B b) {
			this.b = b;
			return this;
		}

		public Tupple2<A, B> build() {
			return new Tupple2<>(a, b);
		}
	}
}
