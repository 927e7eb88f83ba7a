/*
 * Adds label lookups for operation and stops texts to text.Texts. Each lookup goes through a
 * string helper that uses the inherited context.
 */
package sources;

import android.content.Context;

import com.multibrains.taxi.passenger.traevaldivia.R;

/** The numbered texts (text.Texts) with the update / operations screen's labels. */
public class SettingsSource extends text.Texts {
	public SettingsSource(Context context) {
		super(context);
	}

	public String recoverLabel() {
		return string(R.string.operation_recover);
	}

	public String pinLabel() {
		return string(R.string.operation_pin);
	}

	/**
	 * Returns null when context is null, so every label method here returns null too rather than
	 * throwing.
	 */
	public String string(int res) {
		return context == null ? null : context.getString(res);
	}

	/** The stops screen's texts: the alert that a ride keeps one stop, and the add-stop label. */
	public String dialogTitle() {
		return string(R.string.stops_cant_delete_title);
	}

	public String dialogMessage() {
		return string(R.string.stops_cant_delete_message);
	}

	public String addStopLabel() {
		return string(R.string.stops_add_stop);
	}
}
