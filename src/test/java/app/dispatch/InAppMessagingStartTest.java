/*
 * Launches the app against a local CampaignServer and checks the whole in-app message round trip:
 * the campaign is fetched and shown as an alert dialog, an impression is reported, and tapping a
 * button reports a click or a dismissal. start seeds the campaign and launches, and tap builds on
 * start and presses one button. Events reach the server from background threads, so both helpers
 * poll the server's event list with sleeps before asserting.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InAppMessagingStartTest {

	@Test
	public void theLauncherShowsTheServersCampaignAndReportsItsImpression() throws Exception {
		CampaignServer server = new CampaignServer(0);
		PassengerApplication app = start(server, Campaign.newBuilder().setTitle("Ten percent off today"));
		// The title reaches both the application's current message and the dialog on screen.
		assertEquals("Ten percent off today", app.inAppMessage.title);
		assertEquals("Ten percent off today", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The impression is the first event and names campaign c9.
		assertEquals("c9", server.events.get(0).getCampaignId());
		server.stop();
	}

	@Test
	public void okReportsTheClickAndOpensTheCampaignsLink() throws Exception {
		CampaignServer server = new CampaignServer(0);
		PassengerApplication app = tap(server, DialogInterface.BUTTON_POSITIVE);
		// Event 0 is the impression, so the button's report is event 1.
		assertEquals(com.google.firebase.inappmessaging.EventType.CLICK_EVENT_TYPE, server.events.get(1).getEventType());
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		// OK opens the campaign's action url with a view intent.
		assertEquals("https://example.com/promo", opened.getDataString());
		server.stop();
	}

	@Test
	public void cancelReportsADismissalAndOpensNothing() throws Exception {
		CampaignServer server = new CampaignServer(0);
		PassengerApplication app = tap(server, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(server.events.get(1).toString(), server.events.get(1).hasDismissType());
		// Nothing was started after the launch's activities were cleared in tap.
		assertEquals(null, shadowOf(app).getNextStartedActivity());
		server.stop();
	}

	/** Shows a campaign with a link and taps the dialog's button; returns once the server got the second event. */
	static PassengerApplication tap(CampaignServer server, int button) throws Exception {
		PassengerApplication app = start(server, Campaign.newBuilder().setTitle("Hello rider").setBody("20% off today").setActionUrl("https://example.com/promo"));
		// Drops activities started during launch, so getNextStartedActivity later sees only what
		// the button opened.
		shadowOf(app).clearNextStartedActivities();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("20% off today", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		// Lets the click's handlers run on the main looper before waiting for the report.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 50 && server.events.size() < 2; i++) Thread.sleep(100);
		// Exactly the impression and the button's report, nothing more.
		assertEquals(2, server.events.size());
		return app;
	}

	/** Starts the app from its launcher against a campaign server holding this campaign (c9, shown on foreground). */
	static PassengerApplication start(CampaignServer server, Campaign.Builder campaign) throws Exception {
		// The payload id c9 is the campaign id the server reports back; the foreground trigger
		// makes the launch itself show the campaign.
		server.campaigns.put("c9", campaign.setPrimaryPayload(CampaignPayload.newBuilder().setId("c9")).addTriggers(InAppService.ON_FOREGROUND).build());
		PassengerApplication app = PassengerApplication.from(RuntimeEnvironment.getApplication());
		// Set before the activity is built so the launch reads this server address.
		app.root.factory.settings.put("key_fiam_server_url", "127.0.0.1:" + server.getPort());
		Robolectric.buildActivity(MainActivity.class).setup();
		// Waits up to five seconds for the first event, then idles the looper so the dialog is
		// showing.
		for (int i = 0; i < 50 && server.events.isEmpty(); i++) Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		return app;
	}
}
