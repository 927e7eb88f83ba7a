/*
 * Builder collects entries into a LinkedHashMap, and build() wraps it read-only. entries() then
 * lists them in insertion order, and supplier() looks one up with a fallback.
 */
package app.dialogs;

import app.mapping.Mapping;
import app.presenters.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The server menu: its entries in the order added, each with the supplier of its label or action.
 */
public class Registry {
	public final Mapping mapping;
	public final Supplier defaultSupplier;
	public final Map<Entry, Supplier> entries;

	public Registry(Mapping mapping, Supplier defaultSupplier, Map<Entry, Supplier> entries) {
		this.mapping = mapping;
		this.defaultSupplier = defaultSupplier;
		// unmodifiableMap is a view, not a copy. Adding to the Builder after build() still changes
		// this registry's entries.
		this.entries = Collections.unmodifiableMap(entries);
	}

	public List<Entry> entries() {
		// Returns a new list each call, so callers may change it without touching the registry.
		return new ArrayList<>(entries.keySet());
	}

	/** The supplier of an entry, or the default one. */
	public Supplier supplier(Entry entry) {
		Supplier supplier = entries.get(entry);
		// An entry that is absent, or stored with a null supplier, both get defaultSupplier.
		return supplier != null ? supplier : defaultSupplier;
	}

	public static class Builder {
		public Mapping mapping;
		public Supplier defaultSupplier;
		public final Map<Entry, Supplier> entries = new LinkedHashMap<>();

		public Builder add(Entry entry, Supplier supplier) {
			// Adding an entry that is already present replaces its supplier but keeps its first
			// position.
			entries.put(entry, supplier);
			return this;
		}

		public Registry build() {
			return new Registry(mapping, defaultSupplier, entries);
		}
	}
}
