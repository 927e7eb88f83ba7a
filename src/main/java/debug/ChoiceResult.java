/*
 * Pairs a command with an untyped value; DebugMenu.onChoice acts only when the value is a
 * non-blank String.
 */
package debug;

/** What a debug-menu command gave: the command and its value. */
public class ChoiceResult {
	public final DialogRequester.Command command;
	public final Object value;

	public ChoiceResult(DialogRequester.Command command, Object value) {
		this.command = command;
		this.value = value;
	}
}
