/*
 * Runs one fixed side effect per shared instance when an RxJava Action fires. Kinds 0 and 1 write
 * debug log lines, kind 2 does nothing, and any other kind reads a pattern field from
 * CardPaymentPresenter.
 */
package app.dispatch;

import app.checkout.CardPaymentPresenter;

import logging.LogUtil;

import java.util.regex.Pattern;

public final class CacheLogAction implements io.reactivex.functions.Action {

    public static final CacheLogAction RATE_WRITE = new CacheLogAction(0);
    public static final CacheLogAction CACHE_WRITE = new CacheLogAction(1);
    public static final CacheLogAction NOOP = new CacheLogAction(2);
    public static final CacheLogAction PATTERN_INIT = new CacheLogAction(3);

    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LogUtil.debug("Rate limiter client write success");
                break;

            case 1:
                LogUtil.debug("Wrote to cache");
                break;

            case 2:
                break;

            default:
                {
                    // Reading this static field makes the JVM initialize CardPaymentPresenter on
                    // first access, which runs its static initializers.
                    Pattern pattern = CardPaymentPresenter.cvvPattern;
                    break;
                }
        }
    }

    public CacheLogAction(int kind) {
        this.kind = kind;
    }
}
