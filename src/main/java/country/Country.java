/*
 * An immutable code and name pair; code() returns the field unchanged.
 */
package country;

/**
 * A country and its ISO 3166 code.
 */
public class Country {
	public final String code;
	public final String name;

	public Country(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String code() {
		return code;
	}
}
