/*
 * Immutable pair of a text field host, stored untyped, and its character limit.
 */
package input;

/** Cuts a field's text to maxLength characters (DispatchFunction kind 27). */
public class TextLimiter {
	public final Object host;
	public final int maxLength;

	public TextLimiter(TextFieldHost host, int maxLength) {
		this.host = host;
		this.maxLength = maxLength;
	}
}
