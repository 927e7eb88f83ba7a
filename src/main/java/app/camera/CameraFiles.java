/*
 * Makes temporary JPEG files in a photos folder under the app's cache directory, and keeps the
 * last file's absolute path in a static field shared by all callers.
 */
package app.camera;

import android.content.Context;

import com.multibrains.core.log.Logger;

import java.io.File;
import java.io.IOException;

import logging.LoggerFactory;

/**
 * Temporary photo files (cache/photos/TMP_PHOTO_*.jpg, shared through the app's file provider as
 * "photos"); currentPhotoPath names the last one made.
 */
public final class CameraFiles {
	public static final Logger log = LoggerFactory.DEFAULT.getLogger(CameraFiles.class, null);
	public static String currentPhotoPath;

	/** Null (and logged) when the file cannot be made. */
	public static File createImageFile(Context context) {
		try {
			File dir = new File(context.getCacheDir(), "photos");
			// The result of mkdirs is ignored; if the folder is still missing, createTempFile
			// throws IOException and the method returns null.
			dir.mkdirs();
			// createTempFile adds a unique part between the prefix and the suffix, so repeated
			// calls make new files instead of reusing one.
			File file = File.createTempFile("TMP_PHOTO_", ".jpg", dir);
			// Set only on success, so a failed call leaves the previous path in place.
			currentPhotoPath = file.getAbsolutePath();
			return file;
		} catch (IOException e) {
			log.warn(e, "Error on creating a photo file");
			return null;
		}
	}
}
