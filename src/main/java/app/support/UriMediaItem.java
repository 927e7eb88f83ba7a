/*
 * Adds a Context and the temporary flag to a MediaItem over a Uri; nothing here deletes the file,
 * because the flag only records that the file may be deleted.
 */
package app.support;

import android.content.Context;
import android.net.Uri;

import app.media.MediaItem;

/**
 * A media item behind a content or file Uri; temporary says that the file was made for it (such as
 * a cropped photo) and may be deleted once used.
 */
public final class UriMediaItem extends MediaItem<Uri> {
	public final Context context;
	public final boolean temporary;

	public UriMediaItem(Context context, Uri uri, boolean temporary) {
		super(uri);
		this.context = context;
		this.temporary = temporary;
	}
}
