/*
 * A Runnable that, when run, gives the listener's onIdle consumer the current scroll state.
 */
package scroll;

import ui.list.IdleScrollListener;

/**
 * Runs when a list has stayed idle: hands the listener's scroll state to its onIdle consumer.
 */
public final class ScrollIdleAction implements Runnable {

	public final IdleScrollListener listener;

	public ScrollIdleAction(IdleScrollListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// scrollState is read when run, not at construction, so the latest state is reported.
		listener.onIdle.accept(listener.scrollState);
	}
}
