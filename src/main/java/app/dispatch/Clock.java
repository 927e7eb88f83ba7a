package app.dispatch;

import time.TimeSource;

/** The in-app messaging's clock. */
public interface Clock extends TimeSource {
}
