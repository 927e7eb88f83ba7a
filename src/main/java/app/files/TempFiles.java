/*
 * Deletes the file or content entry behind a Uri, and only when the Uri's text contains the
 * marker; a null Uri is skipped.
 */
package app.files;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Deletes a temporary file behind a Uri, only when the Uri's text contains marker.
 */
public final class TempFiles {
	public static void delete(Context context, Uri uri, String marker) {
		if (uri == null || !uri.toString().contains(marker)) {
			return;
		}
		// A file: Uri is removed from disk by its path, and any other scheme goes through the
		// ContentResolver.
		if ("file".equals(uri.getScheme())) {
			new File(uri.getPath()).delete();
		} else {
			context.getContentResolver().delete(uri, null, null);
		}
	}
}
