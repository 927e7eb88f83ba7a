package app.dialogs;

/** How a requested dialog is shown. */
public enum DialogConfig {
	/** A message with one button that closes it. */
	ALERT,
	/** A question with a confirming and a dismissing button. */
	CONFIRM
}
