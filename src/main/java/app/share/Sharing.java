/*
 * Builds a plain-text ACTION_SEND intent wrapped in a system chooser and starts it only when the
 * Maybe is subscribed. The Maybe completes empty on success, and it emits the problem instead of
 * throwing when there is nothing to share or starting fails.
 */
package app.share;

import android.content.Context;
import android.content.Intent;

import app.update.ShareSource;

import io.reactivex.Maybe;

/** Shares a text (a referral code) through Android's share sheet; emits the failure, if any. */
public class Sharing {
	public final Context context;

	public Sharing(Context context) {
		this.context = context;
	}

	public Maybe<Throwable> share(ShareSource source, String text) {
		return Maybe.fromCallable(() -> {
			try {
				if (text == null) {
					return new IllegalStateException("Nothing to share (" + source + ")");
				}
				Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
				// NEW_TASK lets the chooser start from a context that is not an Activity.
				Intent chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(chooser);
				return null;
			} catch (RuntimeException e) {
				// Catches runtime failures such as ActivityNotFoundException, so they reach the
				// caller as an emitted value rather than an error signal.
				return e;
			}
		});
	}
}
