/*
 * Holds the menu store, fixed at construction, and the URL sets, which stay null until assigned.
 */
package app.presenters;

import app.store.Store;

/**
 * Holds what a presenter with a server menu needs: the URL sets and the store of the menu.
 */
public class Holder {
	public ServerUrls urls;
	public final Store store;

	public Holder(Store store) {
		this.store = store;
	}
}
