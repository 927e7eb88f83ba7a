/*
 * Builds the support channels from the info and acts on taps. onAttach dispatches the channel map
 * to the view. A ContactEvent ITEM_SELECTED comes back through handleEvent with a Channel, and
 * open rebuilds the map, turns that channel's value into an Android intent and starts it through
 * the presenter's context, while EXIT closes the screen. open reaches the context through
 * presenter, so bindData must have run before it.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;

import app.ui.event.ContactEvent;

import java.util.EnumMap;
import java.util.Map;

/** The legal texts or the get-in-touch page, from the support info. */
public class LegalScreen<A, C> extends TaskScreen {
	public final Mode mode;
	public final app.model.SupportInfo info;

	@SuppressWarnings("rawtypes")
	public LegalScreen(app.framework.Factory factory, Mode mode, app.model.SupportInfo info) {
		super(factory);
		this.mode = mode;
		this.info = info;
	}

	public enum Mode {
		LEGAL,
		GET_IN_TOUCH
	}

	/** The support's channels. */
	public enum Channel {
		PHONE,
		EMAIL,
		VIBER,
		TELEGRAM,
		WHATSAPP,
		MESSENGER,
		WEBSITE,
		CHAT
	}

	@Override
	public void bindData(app.data.Data data) {
		// The data is cast to AppComponent, so any other data type throws ClassCastException.
		presenter = new LegalFormView(((app.di.AppComponent) data).host.viewModelOwner());
	}

	/** The view shows the channels the support info names (ContactEvent ITEM_SELECTED with the Channel picks one). */
	@Override
	public void onAttach() {
		super.onAttach();
		dispatch(channels());
	}

	/** The channels that are set, in the order of Channel. */
	public Map<Channel, String> channels() {
		// An EnumMap keeps its keys in Channel order whatever the insertion order, so the view
		// lists the channels in that order.
		Map<Channel, String> channels = new EnumMap<>(Channel.class);
		put(channels, Channel.PHONE, info == null ? null : info.phone);
		put(channels, Channel.EMAIL, info == null ? null : info.email);
		// Only a ContactOptions info carries the messenger-style channels. A plain SupportInfo
		// yields at most phone and email, and a null info yields an empty map.
		if (info instanceof model.ContactOptions) {
			model.ContactOptions options = (model.ContactOptions) info;
			put(channels, Channel.VIBER, options.viber);
			put(channels, Channel.TELEGRAM, options.telegram);
			put(channels, Channel.WHATSAPP, options.whatsapp);
			put(channels, Channel.MESSENGER, options.messenger);
			put(channels, Channel.WEBSITE, options.website);
			put(channels, Channel.CHAT, options.chat);
		}
		return channels;
	}

	private static void put(Map<Channel, String> channels, Channel channel, String value) {
		// Null and empty values are left out, so an unset channel gets no row and open ignores it.
		if (value != null && !value.isEmpty()) {
			channels.put(channel, value);
		}
	}

	@Override
	public void handleEvent(app.mvp.Event event) {
		if (!(event instanceof ContactEvent)) {
			return;
		}
		ContactEvent contact = (ContactEvent) event;
		switch (contact.type) {
			case EXIT:
				close();
				break;
			case ITEM_SELECTED:
				// The payload must be a Channel or the cast throws ClassCastException. A null
				// payload is ignored by open, since no key maps to null.
				open((Channel) contact.payload);
				break;
			default:
				break;
		}
	}

	/** Opens the channel in its Android app: the dialer, a mail app, or the channel's page. */
	public void open(Channel channel) {
		// The map is rebuilt rather than kept, so open reads the info as it is now; a channel with
		// no value does nothing.
		String value = channels().get(channel);
		if (value == null) {
			return;
		}
		Intent intent;
		switch (channel) {
			case PHONE:
				intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value));
				break;
			case EMAIL:
				intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + value));
				break;
			default:
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link(channel, value)));
				break;
		}
		// NEW_TASK lets startActivity run from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			presenter.owner.context.startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			// No app for the channel: nothing to open.
		}
	}

	/** The channel's address as a link: a value that is already a link stays, a name or number gets the channel's page. */
	public static String link(Channel channel, String value) {
		// A value with a colon is taken as a complete link that already has its scheme, and it is
		// used unchanged.
		if (value.contains(":")) {
			return value;
		}
		switch (channel) {
			case VIBER:
				return "viber://chat?number=" + value;
			case TELEGRAM:
				// Every @ is stripped, so "@support" becomes "support".
				return "https://t.me/" + value.replace("@", "");
			case WHATSAPP:
				// Only digits are kept, so "+54 11-2233" becomes "54112233".
				return "https://wa.me/" + value.replaceAll("[^0-9]", "");
			case MESSENGER:
				return "https://m.me/" + value;
			default:
				return "https://" + value;
		}
	}
}
