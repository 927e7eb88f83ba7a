/*
 * Rx error handler for a Maybe chain: apply logs the throwable at warn level with the controller's
 * concrete class name, then emits it again.
 */
package app.controller;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/** A failed request of a step: the error is logged by the step and passed on. */
public final class ErrorMapper implements Function<Throwable, MaybeSource<Object>> {
	public final BaseController controller;

	public ErrorMapper(BaseController controller) {
		this.controller = controller;
	}

	@Override
	public MaybeSource<Object> apply(Throwable error) {
		controller.logger.warn(error, "Request of " + controller.getClass().getSimpleName() + " failed");
		// Returning the same error keeps the chain failed instead of swallowing it.
		return Maybe.error(error);
	}
}
