/*
 * Each text received becomes a ChoiceResult carrying the request's command and that text, pushed
 * to current subscribers of results; late subscribers get no replay.
 */
package handlers;

import debug.ChoiceResult;
import debug.DialogRequester;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.PublishSubject;

/** Gets the text entered for a debug-menu request and emits it as the request's result. */
public class RequestHandler implements Consumer<String> {
	public final DialogRequester.Request request;
	public final PublishSubject<ChoiceResult> results = PublishSubject.create();

	public RequestHandler(DialogRequester.Request request) {
		this.request = request;
	}

	@Override
	public void accept(String text) {
		results.onNext(new ChoiceResult(request.command, text));
	}
}
