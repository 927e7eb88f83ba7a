/*
 * Gives a screen the Android Context of the host it is shown in.
 */
package app.mvp;

/**
 * What a screen's createPresenter is given: the host it is shown in.
 */
public interface Context {
	android.content.Context getAndroidContext();
}
