/*
 * Adapts an arbitrary target into an RxJava Consumer, choosing how to deliver by checking the
 * target's type on each item.
 */
package rxutil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

/**
 * Hands each item on to a target: an Observer (a subject) gets it as onNext, another Consumer
 * gets it as accept, a selection state takes a Boolean as its online flag.
 */
public final class ForwardingConsumer implements Consumer<Object> {
	public final Object target;

	public ForwardingConsumer(Object target) {
		this.target = target;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void accept(Object item) throws Exception {
		// The order matters: a target that is both an Observer and a Consumer gets only onNext,
		// and a target of no listed type silently drops the item. For a selection state, anything
		// but Boolean.TRUE, null included, sets online to false.
		if (target instanceof Observer) {
			((Observer<Object>) target).onNext(item);
		} else if (target instanceof Consumer) {
			((Consumer<Object>) target).accept(item);
		} else if (target instanceof selection.SelectionState) {
			((selection.SelectionState) target).online = Boolean.TRUE.equals(item);
		}
	}
}
