/*
 * Looks up the form screens' labels and hints from string resources. Every getter goes through
 * text, which returns null when no context is held.
 */
package screens;

import android.content.Context;

import com.multibrains.taxi.passenger.traevaldivia.R;

/** The texts of the form screens: the common button labels, the saved-place and pickup details forms' hints. */
public class FormTexts {
	public final Context context;

	public FormTexts(Context context) {
		this.context = context;
	}

	/**
	 * Package-private, and unlike ScreenStrings.get it takes no format arguments, so the resources
	 * are read as plain text.
	 */
	String text(int id) {
		return context == null ? null : context.getString(id);
	}

	public String deleteLabel() {
		return text(R.string.form_delete);
	}

	public String saveLabel() {
		return text(R.string.form_save);
	}

	public String nameHint() {
		return text(R.string.place_name_hint);
	}

	public String entranceHint() {
		return text(R.string.place_entrance_hint);
	}

	public String closeLabel() {
		// Reads the profile_close resource, so a change to that string changes this label as well.
		return text(R.string.profile_close);
	}

	public String carrierNameHint() {
		return text(R.string.pickup_carrier_name_hint);
	}

	public String referenceHint() {
		return text(R.string.pickup_reference_hint);
	}
}
