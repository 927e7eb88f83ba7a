/*
 * Plays the system key-click sound for CLICK feedback. init must store the AudioManager first;
 * until then play does nothing.
 */
package app.feedback;

import android.content.Context;
import android.media.AudioManager;

/**
 * Sound feedback for taps: the system click (once init has been given the app's context).
 */
public final class Feedback {
	static AudioManager audio;

	private Feedback() {
	}

	public static void init(Context context) {
		audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public static void play(FeedbackType type) {
		if (audio != null && type == FeedbackType.CLICK) {
			audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
		}
	}
}
