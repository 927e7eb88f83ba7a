package n8;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' ImmutableList. */
public class ImmutableList {
	/**
	 * A mutable list kept as a field, where Crashlytics' ImmutableList is itself a read-only List.
	 */
	public final List<Object> items;

	public ImmutableList(List<Object> items) {
		this.items = new ArrayList<>(items);
	}
}
