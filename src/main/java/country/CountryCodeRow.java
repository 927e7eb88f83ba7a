/*
 * Implemented by row types; each returns the CountryCode it displays.
 */
package country;

/** A list row that shows one country code. */
public interface CountryCodeRow {
	CountryCode code();
}
