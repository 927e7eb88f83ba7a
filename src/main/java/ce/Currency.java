/*
 * Currencies are equal by code alone, so two with different symbols still match; toString shows
 * the symbol, or the code when the symbol is null.
 */
package ce;

/** A currency: its code and the symbol prices show. */
public class Currency {
	public final String code;
	public final String symbol;

	public Currency(String code, String symbol) {
		this.code = code;
		this.symbol = symbol;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Currency && java.util.Objects.equals(code, ((Currency) o).code);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(code);
	}

	@Override
	public String toString() {
		return symbol != null ? symbol : code;
	}
}
