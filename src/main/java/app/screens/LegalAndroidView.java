/*
 * Builds a vertical layout of a back button, a title and a container for channel rows. render
 * looks through the commands for the last Map, which LegalScreen dispatches. show then rebuilds
 * the container with one button per entry, each pairing its label with the ContactEvent that names
 * that entry's channel.
 */
package app.screens;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.presenters.EventLayout;
import app.ui.event.ContactEvent;

import com.multibrains.taxi.passenger.traevaldivia.R;

import java.util.List;
import java.util.Map;

/**
 * The get-in-touch screen's Android view: back, a title and a row per support channel that
 * LegalScreen sends (its label and address); a tap on a row hands the channel to the screen.
 */
public class LegalAndroidView extends EventLayout<List<Object>> {
	/** The channels' labels, by LegalScreen.Channel ordinal. */
	public static final int[] LABELS = {R.string.contact_phone, R.string.contact_email, R.string.contact_viber, R.string.contact_telegram,
			R.string.contact_whatsapp, R.string.contact_messenger, R.string.contact_website, R.string.contact_chat};
	/**
	 * Rebuilt by show; the back button and title above it stay.
	 */
	public final LinearLayout channels;

	public LegalAndroidView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		addView(button(context.getString(R.string.list_back), () -> new ContactEvent(ContactEvent.Type.EXIT)));
		TextView title = new TextView(context);
		title.setText(R.string.menu_contact);
		addView(title);
		channels = new LinearLayout(context);
		channels.setOrientation(VERTICAL);
		addView(channels);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void render(List<Object> commands) {
		// Walks from the end so the newest Map wins; a command list with no Map leaves the rows as
		// they are.
		for (int i = commands.size() - 1; i >= 0; i--) {
			if (commands.get(i) instanceof Map) {
				// The cast is unchecked, so the keys must be Channel values for the LABELS lookup
				// in show to work.
				show((Map<LegalScreen.Channel, String>) commands.get(i));
				return;
			}
		}
	}

	public void show(Map<LegalScreen.Channel, String> shown) {
		// Old rows are cleared first, so repeated renders don't stack duplicates.
		channels.removeAllViews();
		for (Map.Entry<LegalScreen.Channel, String> channel : shown.entrySet()) {
			// LABELS is indexed by ordinal and must list its labels in Channel order. A row reads
			// as the label, a colon and the address, and an EnumMap hands its entries over in
			// Channel order.
			channels.addView(button(getContext().getString(LABELS[channel.getKey().ordinal()]) + ": " + channel.getValue(),
					() -> new ContactEvent(ContactEvent.Type.ITEM_SELECTED, channel.getKey())));
		}
	}
}
