/*
 * Holds a phone number already split into its country code and national part, and renders it for
 * display.
 */
package phone;

/** A parsed international phone number: its country calling code and national number. */
public final class Phone {
	public final String countryCode;
	public final String nationalNumber;

	public Phone(String countryCode, String nationalNumber) {
		this.countryCode = countryCode;
		this.nationalNumber = nationalNumber;
	}

	/** +CC then the national number in groups of three (the last group takes the rest, 2 to 4 digits). */
	public String formatted() {
		StringBuilder out = new StringBuilder("+").append(countryCode);
		String rest = nationalNumber;
		// Peeling off three digits while more than four remain leaves 2 to 4 digits at the end of
		// any number of two or more digits; e.g. 49 and 301234567 give +49 301 234 567.
		while (rest.length() > 4) {
			out.append(' ').append(rest, 0, 3);
			rest = rest.substring(3);
		}
		if (!rest.isEmpty()) {
			out.append(' ').append(rest);
		}
		return out.toString();
	}
}
