/*
 * Looks texts up by resource name at run time and falls back to built-in text when there is no
 * Context or no such resource.
 */
package app.resources;

import android.content.Context;

/** The texts of support mail. */
public class Strings {
	public final Context context;

	public Strings(Context context) {
		this.context = context;
	}

	private String text(String key, String fallback) {
		if (context == null) {
			return fallback;
		}
		int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
		// getIdentifier returns 0 for a missing name, which selects the fallback.
		return id == 0 ? fallback : context.getString(id);
	}

	/** The unit after a number of minutes (the ride's ETA). */
	public String minutesUnit() {
		return text("Common_MinutesUnit", "min");
	}

	public String defaultEmailBody() {
		return text("CancelOrder_Email_Body", "");
	}

	public String emailBody(String series, String number) {
		// For example, series AB and number 123 give "AB 123" with the fallback pattern.
		return String.format(text("CancelOrder_Email_WaybillBody", "%1$s %2$s"), series, number);
	}
}
