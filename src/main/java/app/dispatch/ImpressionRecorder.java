/*
 * An Action run from doOnComplete after the batch is written, so cachedBatch changes only when the
 * write succeeds.
 */
package app.dispatch;

import io.reactivex.functions.Action;

import messages.CampaignBatch;

/** Keeps a batch that was written as the campaign cache's in-memory copy. */
public final class ImpressionRecorder implements Action {
	public final StorageClient client;
	public final CampaignBatch batch;

	public ImpressionRecorder(StorageClient client, CampaignBatch batch) {
		this.client = client;
		this.batch = batch;
	}

	@Override
	public void run() {
		client.cachedBatch = batch;
	}
}
