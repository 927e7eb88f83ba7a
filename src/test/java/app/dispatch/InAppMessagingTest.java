/*
 * Drives InAppService directly, without an activity, through one campaign's life: fetch from a
 * local CampaignServer, record the impression, see it persisted and rate-limited, then clear it.
 * The display listener does nothing, so no message is shown, and every step is awaited with
 * blocking calls.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import campaign.Campaign;
import campaign.CampaignPayload;

import fiam.CampaignServer;

import java.util.Collections;

import model.InAppMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import regioninfo.RegionInfo;

@RunWith(RobolectricTestRunner.class)
public class InAppMessagingTest {
	@Test
	public void fetchesShowsStoresImpressionRateLimitsAndClears() throws Exception {
		CampaignServer server = new CampaignServer(0);
		server.campaigns.put("c1", Campaign.newBuilder().setPrimaryPayload(CampaignPayload.newBuilder().setId("c1"))
				.addTriggers(InAppService.ON_FOREGROUND).setTitle("Hello").build());
		Application app = RuntimeEnvironment.getApplication();
		InAppMessaging fiam = new InAppMessaging(app, new RegionInfo("127.0.0.1", server.getPort(), "7"), new a8.AnalyticsConnector(),
				(message, callbacks) -> { }, false);
		InAppService service = fiam.service;

		// A fetch for the foreground trigger returns the seeded campaign c1.
		InAppMessage message = service.messageFor(InAppService.ON_FOREGROUND).blockingGet();
		assertEquals("Hello", message.title);
		new DisplayCallbacks(service, message).impressionDetected().blockingAwait();

		// A fresh cache over the same file name shows the impression was written to storage, not
		// only kept in memory.
		ItemCache fromFile = new ItemCache(new ProtoStorage(app, "fiam_impressions_store_file"));
		assertEquals("c1", fromFile.loadItems().blockingGet().getAlreadySeenCampaigns(0).getCampaignId());
		assertTrue(service.rateLimiter.isRateLimited(service.display.foregroundLimit).blockingGet());
		// With the foreground limit reached, the same trigger gives no message.
		assertNull(service.messageFor(InAppService.ON_FOREGROUND).blockingGet());
		// The impression reaches the server asynchronously; waits up to five seconds.
		for (int i = 0; i < 50 && server.events.isEmpty(); i++) Thread.sleep(100);
		assertEquals("c1", server.events.get(0).getCampaignId());

		service.itemCache.loadItems().flatMapCompletable(new ImpressionClearer(service.itemCache, Collections.singleton("c1")))
				.blockingAwait();
		// Clearing c1 empties the stored list of seen campaigns.
		assertEquals(0, new ItemCache(fromFile.storage).loadItems().blockingGet().getAlreadySeenCampaignsCount());
		// Clearing impressions leaves the per-day foreground counter at 1.
		assertEquals(1, service.counters.loadState().blockingGet().getLimitsOrThrow("APP_FOREGROUND_ONE_PER_DAY").getValue());
		server.stop();
	}
}
