/*
 * Tests an item against each element of a fixed collection using the matcher's matches(item,
 * other), and stops at the first hit. An empty collection makes every test false.
 */
package app.search;

import app.matching.Matchers;

import java.util.Collection;
import java.util.function.Predicate;

/** True for an item that the matcher finds in the collection. */
public class ContainsPredicate implements Predicate<Object> {
	public final Collection<?> items;
	public final Matchers matcher;

	public ContainsPredicate(Collection<?> items, Matchers matcher) {
		this.items = items;
		this.matcher = matcher;
	}

	@Override
	public boolean test(Object item) {
		for (Object other : items) {
			if (matcher.matches(item, other)) {
				return true;
			}
		}
		return false;
	}
}
