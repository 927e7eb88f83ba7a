/*
 * Marks a step of the given SyncController done when run as an Rx Action. Kind 0 sets its finished
 * flag; every other kind clears its receivedSignal flag.
 */
package app.sync;

import io.reactivex.functions.Action;

/** SyncController's completion steps: 0 = nothing left to sync (the step is finished), 1 = a request was sent. */
public final class SyncHandler implements Action {
	public final SyncController controller;
	public final int kind;

	public SyncHandler(SyncController controller, int kind) {
		this.controller = controller;
		this.kind = kind;
	}

	@Override
	public void run() {
		if (kind == 0) {
			controller.finished = true;
		} else {
			// Any kind other than 0 lands here, not only 1.
			controller.receivedSignal = false;
		}
	}
}
