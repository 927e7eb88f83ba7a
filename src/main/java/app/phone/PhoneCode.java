/*
 * A region with its numeric dialling code. toString shows only the code after a plus, so code 1
 * shows as "+1".
 */
package app.phone;

/** A country's phone code (region code and its dialling prefix). */
public class PhoneCode {
	public final String region;
	public final int code;

	public PhoneCode(String region, int code) {
		this.region = region;
		this.code = code;
	}

	@Override
	public String toString() {
		return "+" + code;
	}
}
