/*
 * Immutable key-value pair; both parts are stored as given, null included, with no checks.
 */
package app.protocol;

/**
 * One condition a service-type search must meet (an option key and its wanted value).
 */
public class SearchConstraint {
	public final String key;
	public final String value;

	public SearchConstraint(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
