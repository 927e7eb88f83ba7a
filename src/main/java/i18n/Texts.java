/*
 * Reads each side menu label from the app's string resources through the given context, so the
 * text follows that context's locale. Every call looks the string up again.
 */
package i18n;

import android.content.Context;

import com.multibrains.taxi.passenger.traevaldivia.R;

/** The side menu's texts (strings.xml). */
public class Texts {
	public final Context context;

	public Texts(Context context) {
		this.context = context;
	}

	public String walletItemTitle() {
		return context.getString(R.string.menu_wallet);
	}

	/**
	 * Each numbered title reads the resource of the same number, while fifthItemTitle reads
	 * menu_contact.
	 */
	public String secondItemTitle() {
		return context.getString(R.string.menu_item_2);
	}

	public String thirdItemTitle() {
		return context.getString(R.string.menu_item_3);
	}

	public String fourthItemTitle() {
		return context.getString(R.string.menu_item_4);
	}

	public String fifthItemTitle() {
		return context.getString(R.string.menu_contact);
	}

	public String shareItemTitle() {
		return context.getString(R.string.menu_share);
	}

	public String walletHint() {
		return context.getString(R.string.menu_wallet_hint);
	}
}
