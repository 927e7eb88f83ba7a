/*
 * Carries the Prompts and kind number that Requester.request receives together with a
 * PromptAction.
 */
package prompt;

/** What a prompt runs when it is answered (its text numbered kind). */
public class PromptCallback {
	public final Prompts prompts;
	public final int kind;

	public PromptCallback(Prompts prompts, int kind) {
		this.prompts = prompts;
		this.kind = kind;
	}
}
