/*
 * Only Boolean.FALSE gives the IllegalStateException. Null, true or any other answer completes at
 * once.
 */
package functions;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/** HANDLER: a prompt's answer done with; a refusal ends with an error. */
public final class CompletableFunctions {
	public static final Function<Object, Completable> HANDLER = answer -> Boolean.FALSE.equals(answer)
			? Completable.error(new IllegalStateException("Refused")) : Completable.complete();

	private CompletableFunctions() {
	}
}
