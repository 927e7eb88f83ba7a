/*
 * Default methods let an implementation override only context, with texts and card formatting
 * built on it.
 */
package screen;

/** The environment the app runs in (region, build flavour). */
public interface AppEnvironment {
	/** The app's context (null outside the app). */
	default android.content.Context context() {
		return null;
	}

	/** The side menu's texts. */
	default i18n.Texts texts() {
		// A new Texts on every call, from whatever context returns, possibly null.
		return new i18n.Texts(context());
	}

	/** How a card is shown in the side menu. */
	default i18n.CardFormatter cardFormatter() {
		return new i18n.CardFormatter();
	}
}
