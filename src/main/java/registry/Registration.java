/*
 * Ties an owner, a key and a handle together. The owner keeps its entries by key and has a
 * dispatcher that holds registered handles in a set.
 */
package registry;

import java.util.HashMap;
import java.util.Map;

/** One registered entry of an owner; TaskRunnable 24 tears it down. */
public class Registration {
	public final Owner owner;
	public final Object key;
	public final Handle handle;

	public Registration(Owner owner, Object key, Handle handle) {
		this.owner = owner;
		this.key = key;
		this.handle = handle;
	}

	public static class Owner {
		public final Dispatcher dispatcher = new Dispatcher();
		public final Map<Object, Registration> entries = new HashMap<>();
	}

	public static class Dispatcher {
		public final java.util.Set<Handle> handles = new java.util.HashSet<>();

		public void register(Handle handle) {
			// Being a set, registering the same handle twice keeps one copy, and a single
			// unregister removes it.
			handles.add(handle);
		}

		public void unregister(Handle handle) {
			handles.remove(handle);
		}
	}

	public static class Handle {
		public boolean released;

		public void release() {
			// Only sets the flag; the handle stays in any dispatcher that registered it.
			released = true;
		}
	}
}
