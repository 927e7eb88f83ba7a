/*
 * One Consumer class whose kind, fixed per shared constant, selects the side effect applied to
 * each received value. Kinds 0 to 2 log a warning built from a Throwable's message. Kinds 6 and 7
 * pass the Throwable to the security or order logger. Kinds 4 and 5 record analytics events and
 * ignore the value. Kind 3 and every other kind do nothing.
 */
package app.dispatch;

import app.analytics.Analytics;
import app.analytics.EventParams;

import android.util.Log;

import io.reactivex.functions.Consumer;

import order.OrderLogger;

import security.SecurityLogger;

public final class ErrorLogger implements Consumer {
  /** Error log for cache reading. */
  public static final ErrorLogger READ_ERROR = new ErrorLogger(0);
  /** Error log for cache writing. */
  public static final ErrorLogger WRITE_ERROR = new ErrorLogger(1);
  /** Error log for remote service fetch. */
  public static final ErrorLogger FETCH_ERROR = new ErrorLogger(2);
  /** Ignores its input. */
  public static final ErrorLogger IGNORE_0 = new ErrorLogger(3);
  /** Logs the update click event. */
  public static final ErrorLogger CLICK_LOG = new ErrorLogger(4);
  /** Logs the update failure event. */
  public static final ErrorLogger FAIL_LOG = new ErrorLogger(5);
  /** Error log for checking isRooted. */
  public static final ErrorLogger ROOT_ERROR = new ErrorLogger(6);
  /** Error log for geocoding. */
  public static final ErrorLogger GEOCODE_ERROR = new ErrorLogger(7);
  /** Ignores its input. */
  public static final ErrorLogger IGNORE_1 = new ErrorLogger(8);
  /**
   * INSTANCE is the same object as CLICK_LOG, not a new instance, so it records the update click
   * event.
   */
  public static final ErrorLogger INSTANCE = CLICK_LOG;
  public final int kind;

  public ErrorLogger(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object value) {
    // Kinds 0 to 2, 6 and 7 cast the value to Throwable, so any other input type raises
    // ClassCastException.
    switch (kind) {
      case 0:
        {
          Log.w("FIAM.Headless", "Cache read error: " + ((Throwable) value).getMessage());
          return;
        }
      case 1:
        {
          Log.w("FIAM.Headless", "Cache write error: " + ((Throwable) value).getMessage());
          return;
        }
      case 2:
        {
          Log.w("FIAM.Headless", "Service fetch error: " + ((Throwable) value).getMessage());
          return;
        }
      case 3:
        return;
      case 4:
        {
          Analytics.logEvent("Update_Click");
          return;
        }
      case 5:
        {
          // The event parameters are fixed and do not depend on the received value.
          Analytics.logEventWithParams("Update_Fail", new EventParams(false, 0));
          return;
        }
      case 6:
        {
          Throwable error = (Throwable) value;
          SecurityLogger.LOGGER.logError(error, "Error while check is rooted");
          return;
        }
      case 7:
        {
          Throwable error = (Throwable) value;
          OrderLogger.LOGGER.logError(error, "Geocoding error on change order status.");
          return;
        }
      // Kind 8 (IGNORE_1) and any unlisted kind end here and, like kind 3, do nothing.
      default:
        return;
    }
  }
}
