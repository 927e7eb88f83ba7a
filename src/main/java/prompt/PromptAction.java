/*
 * Binds a button's kind number to the Prompts object that requests it.
 */
package prompt;

/** A prompt's button (its text numbered kind). */
public class PromptAction {
	public final Prompts prompts;
	public final int kind;

	public PromptAction(Prompts prompts, int kind) {
		this.prompts = prompts;
		this.kind = kind;
	}
}
