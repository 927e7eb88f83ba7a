/*
 * Holds the campaign storage client and the item cache as one object so they can be passed
 * together. It has no behaviour of its own.
 */
package app.dispatch;

/** The campaign cache and the impression store that a fetch result is handed to. */
public class MessageController {
	public final StorageClient storageClient;
	public final ItemCache itemCache;

	public MessageController(StorageClient storageClient, ItemCache itemCache) {
		this.storageClient = storageClient;
		this.itemCache = itemCache;
	}
}
