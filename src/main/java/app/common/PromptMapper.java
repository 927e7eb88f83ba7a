/*
 * Maps each incoming event, whatever it is, to a new LocationPrompt.check() Maybe; the event
 * itself is ignored, and every upstream event triggers the check again.
 */
package app.common;

import app.permissions.LocationPrompt;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/** On each return of the Activity the location needs are checked again. */
public final class PromptMapper implements Function<Object, MaybeSource<?>> {
	public final LocationPrompt prompt;

	public PromptMapper(LocationPrompt prompt) {
		this.prompt = prompt;
	}

	@Override
	public Maybe<?> apply(Object event) {
		return prompt.check();
	}
}
