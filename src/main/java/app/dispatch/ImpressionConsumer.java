/*
 * Reacts to a CampaignBatch on behalf of a MessageController. Kind 0 writes the batch to storage
 * and records impressions once the write completes. Any other kind collects the batch's campaign
 * ids and clears matching impressions from the item cache. Both paths start their own subscription
 * and return at once, so accept never waits for the storage work.
 */
package app.dispatch;

import campaign.Campaign;

import compat.Enums;

import io.reactivex.functions.Consumer;

import java.util.HashSet;

import logging.DebugLog;

import messages.CampaignBatch;

public final class ImpressionConsumer implements Consumer {
  public final int kind;
  public final MessageController owner;

  @Override
  public final void accept(Object value) {
    switch (kind) {
      case 0:
        {
          CampaignBatch batch = (CampaignBatch) value;
          StorageClient client = owner.storageClient;
          // doOnError runs before onErrorResumeNext, so a write failure is logged before
          // ERROR_HANDLER takes over the stream.
          client.storage
              .write(batch)
              .doOnComplete(new ImpressionRecorder(client, batch))
              .doOnComplete(CacheLogAction.CACHE_WRITE)
              .doOnError(ErrorLogger.WRITE_ERROR)
              .onErrorResumeNext(MessageMapper.ERROR_HANDLER)
              .subscribe();
          return;
        }
      default:
        {
          CampaignBatch batch = (CampaignBatch) value;
          ItemCache itemCache = owner.itemCache;
          HashSet campaignIds = new HashSet<>();
          for (Campaign campaign : batch.getCampaigns()) {
            // Payload case 1 takes the id from the secondary payload and every other case uses the
            // primary payload; duplicate ids collapse in the HashSet.
            campaignIds.add(
                Enums.equal(campaign.getPayloadCase(), 1)
                    ? campaign.getSecondaryPayload().getId()
                    : campaign.getPrimaryPayload().getId());
          }
          DebugLog.log("Potential impressions to clear: " + campaignIds.toString());
          // defaultIfEmpty lets the clearer run with EMPTY_ITEM when neither memory nor storage
          // holds an impression list.
          itemCache
              .loadItems()
              .defaultIfEmpty(ItemCache.EMPTY_ITEM)
              .flatMapCompletable(new ImpressionClearer(itemCache, campaignIds))
              .subscribe();
          return;
        }
    }
  }

  public ImpressionConsumer(MessageController owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
