/*
 * Wraps one Requester, whose request takes the screen, a callback and an action and emits a single
 * Boolean.
 */
package prompt;

import io.reactivex.Single;

/** The screen's permission prompts: requester shows one and answers whether it was granted. */
public class Prompts {
	public final Requester requester;

	public Prompts(Requester requester) {
		this.requester = requester;
	}

	public interface Requester {
		Single<Boolean> request(Object screen, PromptCallback callback, PromptAction action);
	}
}
