package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.MainActivity;
import app.PassengerApplication;

import campaign.Campaign;
import campaign.CampaignPayload;

import fiam.CampaignServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InAppMessagingStartTest {

	@Test
	public void theLauncherShowsTheServersCampaignAndReportsItsImpression() throws Exception {
		CampaignServer server = new CampaignServer(0);
		server.campaigns.put("c9", Campaign.newBuilder().setPrimaryPayload(CampaignPayload.newBuilder().setId("c9"))
				.addTriggers(InAppService.ON_FOREGROUND).setTitle("Ten percent off today").build());
		PassengerApplication app = PassengerApplication.from(RuntimeEnvironment.getApplication());
		app.root.factory.settings.put("key_fiam_server_url", "127.0.0.1:" + server.getPort());

		Robolectric.buildActivity(MainActivity.class).setup();
		for (int i = 0; i < 50 && server.events.isEmpty(); i++) Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Ten percent off today", app.inAppMessage.title);
		assertEquals("Ten percent off today", ShadowToast.getTextOfLatestToast());
		assertEquals("c9", server.events.get(0).getCampaignId());
		server.stop();
	}
}
