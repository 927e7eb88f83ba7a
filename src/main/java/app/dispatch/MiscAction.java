/*
 * Runs a small side effect when an RxJava Action completes, with one shared instance per kind.
 * Kind 0 logs an impression store write success, and kind 1 sets a static flag on
 * DisplayCallbacks.
 */
package app.dispatch;

import com.multibrains.core.log.Logger;

import logging.LogUtil;

import reporting.Reporter;

public final class MiscAction implements io.reactivex.functions.Action {

    public static final MiscAction LOG_SUCCESS = new MiscAction(0);
    public static final MiscAction ENABLE_FLAG = new MiscAction(1);
    public static final MiscAction LOG_ONLY = new MiscAction(2);

    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LogUtil.debug("Impression store write success");
                break;
            case 1:
                // This is a static field, so setting it changes what every reader of
                // DisplayCallbacks.actionCompleted sees, not just one instance.
                DisplayCallbacks.actionCompleted = true;
                break;
            default:
                {
                    Logger logger = Reporter.logger;
                    break;
                }
        }
    }

    public MiscAction(int kind) {
        this.kind = kind;
    }
}
