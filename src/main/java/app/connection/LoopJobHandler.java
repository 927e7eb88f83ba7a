/*
 * Sits between a ConnectionLoop's job stream and the function that runs jobs, and checks the
 * loop's pendingSubject for each job, so jobs that arrive after the loop gained a pendingSubject
 * never run on the ending connection.
 */
package app.connection;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Runs one job of a loop (CaseDispatcher kind 11). While the loop has a pendingSubject the job is
 * not run: an urgent job is forwarded there, and either way it completes at once.
 */
public final class LoopJobHandler implements Function<ConnectionJob, CompletableSource> {
	public final ConnectionLoop loop;
	public final java.util.function.Function<ConnectionJobFunction, Completable> handler;

	public LoopJobHandler(ConnectionLoop loop, java.util.function.Function<ConnectionJobFunction, Completable> handler) {
		this.loop = loop;
		this.handler = handler;
	}

	@Override
	public CompletableSource apply(ConnectionJob job) {
		if (loop.pendingSubject != null) {
			loop.logger.trace("Connection loop {} forwarding job: {}", new ConnectionKeySupplier(loop, job, 0));
			// Jobs that are not urgent are dropped here; BackendConnection.execute marks every job
			// it queues as urgent, so those jobs are kept.
			if (job.isUrgent()) {
				loop.pendingSubject.onNext(job);
			}
			return Completable.complete();
		}
		loop.logger.trace("Connection loop {} handling job: {}", new ConnectionKeySupplier(loop, job, 1));
		// The handler's Completable decides when this job counts as done in the loop.
		return handler.apply(job);
	}
}
