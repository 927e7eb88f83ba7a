/*
 * Holds the suggestion list exactly as passed to the constructor.
 */
package model;

import java.util.List;

/**
 * A page of autocomplete suggestions.
 */
public class ItemsPage {
	public final List<Suggestion> items;

	public ItemsPage(List<Suggestion> items) {
		this.items = items;
	}
}
