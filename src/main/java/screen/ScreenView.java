/*
 * Declares the one widget every such view must supply, the back button, so a screen can bind its
 * navigation to it.
 */
package screen;

import binding.Widget;

/**
 * The view contract every screen.ScreenModel view has: its navigation (back) button.
 */
public interface ScreenView {
	Widget.Button getBackButton();
}
