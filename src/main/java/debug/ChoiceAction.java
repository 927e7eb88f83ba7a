/*
 * A Supplier that turns a chosen option into a result. Each call to get builds a new ChoiceResult
 * that pairs the request's command with that option.
 */
package debug;

import java.util.function.Supplier;

/** Selecting an option of the debug menu's selection dialog: the request answered with it. */
public class ChoiceAction implements Supplier<ChoiceResult> {
	public final DialogRequester.Request request;
	public final DialogRequester.Option option;

	public ChoiceAction(DialogRequester.Request request, DialogRequester.Option option) {
		this.request = request;
		this.option = option;
	}

	@Override
	public ChoiceResult get() {
		return new ChoiceResult(request.command, option);
	}
}
