/*
 * Holds the logger that ReviewCompleteListener uses to report failed review info requests.
 */
package app.support;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

public final class ReviewTracker {
    public final Logger logger;

    public ReviewTracker() {
        this.logger = LoggerFactory.factory.create(ReviewTracker.class, null);
    }
}
