/*
 * Normalises typed text into a Phone. It strips separators, reads a leading 00 as +, and splits
 * off the country code by its first digits.
 */
package phone;

/** Parses international phone numbers (+ and 8 to 15 digits; spaces, dashes, dots and brackets are ignored). */
public class PhoneNumbers {
	/** Two-digit country calling codes (ITU E.164); codes starting 1 or 7 have one digit, the rest three. */
	private static final String TWO_DIGIT = " 20 27 30 31 32 33 34 36 39 40 41 43 44 45 46 47 48 49 51 52 53 54 55 56 57 58 60 61 62 63 64 65 66 81 82 84 86 90 91 92 93 94 95 98 ";

	/** The number, or null when it is not an international number. */
	public Phone parse(String text) {
		if (text == null) {
			return null;
		}
		String s = text.trim().replaceAll("[\\s\\-.()]", "");
		if (s.startsWith("00")) {
			s = "+" + s.substring(2);
		}
		// After the +, 8 to 15 digits are required, and the first must not be 0.
		if (!s.matches("\\+[1-9][0-9]{7,14}")) {
			return null;
		}
		String digits = s.substring(1);
		// Example: +49 (30) 123-4567 becomes 49301234567; 4 is not 1 or 7 and 49 is listed, so the
		// code is 49 and the rest is 301234567.
		int length = digits.charAt(0) == '1' || digits.charAt(0) == '7' ? 1 : TWO_DIGIT.contains(" " + digits.substring(0, 2) + " ") ? 2 : 3;
		return new Phone(digits.substring(0, length), digits.substring(length));
	}
}
