/*
 * Immutable; the display strings are derived on each call from id, name and phoneCode.
 */
package country;

/** A country's phone code: its region (ISO 3166 code), its name and its dialling prefix. */
public class CountryCode {
	public final String id;
	public final String name;
	public final int phoneCode;

	public CountryCode(String id, String name, int phoneCode) {
		this.id = id;
		this.name = name;
		this.phoneCode = phoneCode;
	}

	/** The region, e.g. "GB". */
	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getPhoneCode() {
		return phoneCode;
	}

	/** The prefix as dialled, e.g. "+44". */
	public String getCode() {
		return "+" + phoneCode;
	}

	/** The region's flag image, by name. */
	public String getLabel() {
		// Example: id "GB" gives "flag_gb". Locale.ROOT keeps the lower-casing independent of the
		// device language.
		return "flag_" + id.toLowerCase(java.util.Locale.ROOT);
	}

	public String getTitle() {
		return name;
	}

	@Override
	public String toString() {
		// Example: the name "United Kingdom" with phone code 44 gives "United Kingdom +44".
		return name + " " + getCode();
	}
}
