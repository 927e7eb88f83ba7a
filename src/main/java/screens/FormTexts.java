package screens;

import android.content.Context;

import com.multibrains.taxi.passenger.traevaldivia.R;

/** The texts of the form screens: the common button labels and the saved-place form's hints. */
public class FormTexts {
	public final Context context;

	public FormTexts(Context context) {
		this.context = context;
	}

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
}
