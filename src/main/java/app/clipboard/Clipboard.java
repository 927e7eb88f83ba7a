/*
 * Copies plain text to Android's clipboard through the shared INSTANCE, whose context must be set
 * before copy does anything.
 */
package app.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Android's clipboard: copy puts a plain text on it. The component gives it the app's context. */
public class Clipboard {
	public static final Clipboard INSTANCE = new Clipboard();
	public Context context;

	public void copy(String text) {
		// When there is no context yet or the text is null, copy quietly does nothing instead of
		// throwing.
		if (context == null || text == null) {
			return;
		}
		ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		if (manager != null) {
			manager.setPrimaryClip(ClipData.newPlainText(null, text));
		}
	}
}
