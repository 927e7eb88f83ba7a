/*
 * Logs the outcome of asynchronous work, with one shared RxJava Consumer per kind: store reads and
 * writes, campaign fetches, connection start, emulator and region checks, coupon activation and
 * failed requests. accept casts the emitted value to the type its kind expects, so each instance
 * must be subscribed only where that type is emitted. Kind 9 has no case of its own and, like any
 * kind outside 0 to 10, falls through to the default region-error log.
 */
package app.dispatch;

import app.analytics.Analytics;

import android.util.Log;

import com.multibrains.core.log.Logger;

import device.DeviceInfo;

import messages.CampaignBatch;

import logging.LogUtil;

import net.ConnectionPool;

import region.RegionInfoProvider;

import app.update.AppUpdater;

import remote.Record;
import remote.RecordStatus;

import walletui.CouponParams;

import java.util.Locale;

public final class LogConsumer implements io.reactivex.functions.Consumer {

    public static final LogConsumer WRITE_FAILURE = new LogConsumer(0);
    public static final LogConsumer FETCH_CACHE_LOG = new LogConsumer(1);
    public static final LogConsumer READ_FAILURE_LOG = new LogConsumer(2);
    public static final LogConsumer STORE_READ_LOG = new LogConsumer(3);
    public static final LogConsumer FETCH_BACKEND_LOG = new LogConsumer(4);
    public static final LogConsumer CONNECT_LOG = new LogConsumer(5);
    public static final LogConsumer EMULATOR_CHECK = new LogConsumer(6);
    public static final LogConsumer COUPON_RESULT = new LogConsumer(7);
    public static final LogConsumer ACTIVITY_LOG = new LogConsumer(8);
    public static final LogConsumer REGION_ERROR = new LogConsumer(9);
    public static final LogConsumer LOG_ERROR = new LogConsumer(10);

    public final int kind;

    @Override
    public final void accept(java.lang.Object value) {
        switch (kind) {
            case 0:
                {
                    Throwable e = (Throwable) value;
                    Log.e("FIAM.Headless", "Impression store write failure");
                    break;
                }
            case 1:
                {
                    CampaignBatch response = (CampaignBatch) value;
                    LogUtil.debug("Fetched from cache");
                    break;
                }
            case 2:
                // getMessage is called on the cast value, so a null value throws
                // NullPointerException here instead of being logged.
                Log.w("FIAM.Headless", "Impressions store read fail: " + ((Throwable) value).getMessage());
                break;
            case 3:
                Log.w("FIAM.Headless", "Impression store read fail: " + ((Throwable) value).getMessage());
                break;
            case 4:
                {
                    CampaignBatch response = (CampaignBatch) value;
                    // Formats with Locale.US so the count is written with ASCII digits whatever
                    // the device locale; three campaigns log "Successfully fetched 3 messages from
                    // backend".
                    LogUtil.info(String.format(Locale.US, "Successfully fetched %d messages from backend",
                            Integer.valueOf(response.getCampaigns().size())));
                    break;
                }
            case 5:
                {
                    io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) value;
                    Logger logger = ConnectionPool.logger;
                    if (logger.isDebugEnabled()) {
                        logger.debug("Connecting thread started.");
                    }
                    break;
                }
            case 6:
                {
                    Throwable e = (Throwable) value;
                    DeviceInfo.logger.logError(e, "Error while check is emulator");
                    break;
                }
            case 7:
                {
                    Record record = (Record) value;
                    CouponParams params;
                    String event;
                    // Only SUCCEEDED counts as success. Every other status logs
                    // Wallet_CouponActivationError, with CouponParams built with 1 instead of 0.
                    if (record.status == RecordStatus.SUCCEEDED) {
                        params = new CouponParams(record, 0);
                        event = "Wallet_CouponActivationSuccess";
                    } else {
                        params = new CouponParams(record, 1);
                        event = "Wallet_CouponActivationError";
                    }
                    Analytics.logEventWithParams(event, params);
                    break;
                }
            case 8:
                {
                    AppUpdater.UpdateStatus status = (AppUpdater.UpdateStatus) value;
                    break;
                }
            case 10:
                // The failure of a request that nobody waits for (the wallet menu's share).
                Log.e("LogConsumer", "Request failed: " + value, value instanceof Throwable ? (Throwable) value : null);
                break;
            default:
                {
                    // Reached by REGION_ERROR (kind 9) and by any kind without its own case.
                    Throwable e = (Throwable) value;
                    RegionInfoProvider.logger.error(e, "Error on get region info.");
                    break;
                }
        }
    }

    public LogConsumer(int kind) {
        this.kind = kind;
    }
}
