/*
 * AtomicReference and volatile make each field's writes visible across threads; callers set both
 * fields themselves.
 */
package app.store;

import app.dialogs.Registry;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the current server menu registry; updated tells that it was replaced since last read.
 */
public class Store {
	public final AtomicReference<Registry> current = new AtomicReference<>();
	public volatile boolean updated;
}
