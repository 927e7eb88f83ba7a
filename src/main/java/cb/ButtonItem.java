/*
 * Holds a label and a ButtonModel.Handler; click forwards straight to the handler's action.
 */
package cb;

import bb.ButtonModel;

/** A button of a dialog: its label (a text source) and its handler. */
public class ButtonItem {
	public final Object label;
	public final ButtonModel.Handler handler;

	public ButtonItem(Object label, ButtonModel.Handler handler) {
		this.label = label;
		this.handler = handler;
	}

	public void click() {
		handler.action.run();
	}
}
