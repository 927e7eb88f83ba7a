/*
 * Mutable formatting defaults: two fraction digits and a dot separator until changed.
 */
package money;

/** How amounts are written: the digits after the decimal separator and the separator. */
public class MoneyFormat {
	public int fractionDigits = 2;
	public char decimalSeparator = '.';
}
