/*
 * The interface field images is implicitly static and final, so every implementer shares the one
 * Image.Source.
 */
package navigation;

import images.Image;

/** What a screen hands its view presenter (the ui.ViewModelOwner); images names the app's images. */
public interface ScreenContext {
	Image.Source images = new Image.Source();
}
