/*
 * InAppService treats an empty Maybe as a cache miss and fetches instead.
 */
package app.dispatch;

import io.reactivex.Maybe;

import messages.CampaignBatch;

/** The fetched campaigns that are still valid. */
public interface ImpressionCache {
	Maybe<CampaignBatch> get();
}
