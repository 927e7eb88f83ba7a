/*
 * Hands out a Texts helper bound to the context. The helper builds the feedback body from the user
 * and phone, and a footer with the platform release and the app version.
 */
package feedback;

import android.content.Context;

/** The feedback e-mail: its body composed from the user's name and phone, and a footer with the app's version. */
public class FeedbackPresenter {
	public final Context context;

	public FeedbackPresenter(Context context) {
		this.context = context;
	}

	public Texts getTexts() {
		return new Texts(context);
	}

	public static class Texts {
		public final Context context;

		public Texts(Context context) {
			this.context = context;
		}

		public String composeText(String user, String phone) {
			// Null parts become empty, and the phone goes on its own line after CRLF only when
			// present; ("x", "5") gives "x\r\n5", and ("x", null) gives "x".
			return (user == null ? "" : user) + (phone == null ? "" : "\r\n" + phone);
		}

		public String getFooterText() {
			String version = "";
			try {
				// Any failure reading the package info leaves the version empty instead of failing
				// the footer.
				version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			} catch (Exception e) {
				// no version to show
			}
			return "Android " + android.os.Build.VERSION.RELEASE + ", app " + version;
		}
	}
}
