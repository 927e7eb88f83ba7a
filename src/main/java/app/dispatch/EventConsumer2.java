/*
 * Turns values emitted by RxJava streams into log lines or analytics events, with one shared
 * Consumer instance per kind. accept casts the value to the type its kind expects, so a value of
 * another type throws ClassCastException. Kinds above 3 all take the default branch, which logs a
 * fixed menu-click event.
 */
package app.dispatch;

import app.analytics.Analytics;
import app.analytics.EventParam;
import app.analytics.EventParams;

import android.util.Log;

import logging.LogUtil;

import app.update.AppUpdater;

public final class EventConsumer2 implements io.reactivex.functions.Consumer {

    public static final EventConsumer2 LOG_WRITE_ERROR = new EventConsumer2(0);
    public static final EventConsumer2 LOG_EVENT = new EventConsumer2(1);
    public static final EventConsumer2 LOG_FOREGROUND = new EventConsumer2(2);
    public static final EventConsumer2 ANALYTICS_UPDATE = new EventConsumer2(3);
    public static final EventConsumer2 ANALYTICS_MENU = new EventConsumer2(4);
    /**
     * An alias of ANALYTICS_MENU: the same instance with kind 4, not a separate consumer.
     */
    public static final EventConsumer2 CLICK_FILTER = ANALYTICS_MENU;

    public final int kind;

    @Override
    public final void accept(java.lang.Object value) {
        switch (kind) {
            case 0:
                {
                    Throwable e = (Throwable) value;
                    Log.e("FIAM.Headless", "Rate limiter client write failure");
                    break;
                }
            case 1:
                // A null value is written as "Event Triggered: null" by string concatenation.
                LogUtil.debug("Event Triggered: " + (String) value);
                break;
            case 2:
                LogUtil.info("App foreground rate limited ? : " + (Boolean) value);
                break;
            case 3:
                {
                    // Reports the update status by its ordinal position.
                    int ordinal = ((AppUpdater.UpdateStatus) value).ordinal();
                    // Ordinals 0 and 1 log Update_Start with EventParams(true, 1), ordinal 2 logs
                    // Update_Cancel, ordinal 3 logs Update_Start with EventParams(false, 1), and
                    // any higher ordinal logs nothing. For example, a status with ordinal 3 passes
                    // both outer tests and reaches the innermost branch.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                Analytics.logEventWithParams("Update_Start", new EventParams(false, 1));
                            }
                        } else {
                            Analytics.logEvent("Update_Cancel");
                        }
                    } else {
                        Analytics.logEventWithParams("Update_Start", new EventParams(true, 1));
                    }
                    break;
                }
            default:
                {
                    events.PaymentResultEvent item = (events.PaymentResultEvent) value;
                    Analytics.logEventWithParams("Menu_ItemClick", new EventParam("PROFILE", 4));
                    break;
                }
        }
    }

    public EventConsumer2(int kind) {
        this.kind = kind;
    }
}
