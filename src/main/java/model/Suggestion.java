/*
 * Holds an autocomplete hit: a fixed id and description, plus details, which SearchRequest leaves
 * null.
 */
package model;

/**
 * An autocomplete suggestion; details is filled only when the answer already resolved it.
 */
public class Suggestion {
	public final String id;
	public final String description;
	public ProfileData details;

	public Suggestion(String id, String description) {
		this.id = id;
		this.description = description;
	}
}
