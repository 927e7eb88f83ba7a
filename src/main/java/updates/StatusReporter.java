/*
 * Contract that reports an update outcome text and completes when it is done.
 */
package updates;

import io.reactivex.Completable;

/**
 * Reports an update outcome by a value (the update service opens the store page it names).
 */
public interface StatusReporter {
	Completable report(String value);
}
