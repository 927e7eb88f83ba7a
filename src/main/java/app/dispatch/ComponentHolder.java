/*
 * Mutable holder; whoever sets component shares it with every reader.
 */
package app.dispatch;

import display.DisplayComponent;

/** Holds the display component in-app messages are shown with (null while none is set). */
public class ComponentHolder {
	public DisplayComponent component;
}
