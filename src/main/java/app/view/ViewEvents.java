/*
 * Non-instantiable namespace for list view events: a bare Event base, and Selected, which adds the
 * chosen value.
 */
package app.view;

/** A list view's events; only a selection carries a value. */
public final class ViewEvents {
	private ViewEvents() {
	}

	public static class Event {
	}

	public static class Selected extends Event {
		public final Object value;

		public Selected(Object value) {
			this.value = value;
		}
	}
}
