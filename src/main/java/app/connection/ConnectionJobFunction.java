/*
 * Job body: given the connection, returns the Completable that performs the job.
 */
package app.connection;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public interface ConnectionJobFunction extends Function<ConnectionBase, Completable> {
}
