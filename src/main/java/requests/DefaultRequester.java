/*
 * Answers every request at once with an empty list, contacting nothing.
 */
package requests;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import messages.FailureHandler;
import messages.ResultHandler;

/** The requester of an app without a messages provider: every screen has no messages. */
public class DefaultRequester extends Requester {
	public final ResultHandler resultHandler;
	public final FailureHandler failureHandler;

	public DefaultRequester(ResultHandler resultHandler, FailureHandler failureHandler) {
		this.resultHandler = resultHandler;
		this.failureHandler = failureHandler;
	}

	@Override
	public Single<List<String>> request(String screenClass) {
		// The screen class is ignored, and each subscriber receives the empty list at once without
		// waiting on anything.
		return Single.just(Collections.<String>emptyList());
	}
}
