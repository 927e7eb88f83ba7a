/*
 * Serialises connection work by merging two job sources into one ordered stream: the constructor's
 * Observable and jobs pushed later through enqueue. Each job's Completable from handler runs only
 * after the previous one has finished. The whole chain lives in completion, which does nothing
 * until subscribed and runs a CompletionHandler when it completes, errors or is disposed.
 */
package app.connection;

import callbacks.CompletionHandler;

import com.multibrains.core.log.Logger;


import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.function.Function;
import java.util.function.Supplier;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ConnectionLoop {
    /**
     * ConnectionBase.reset swaps a fresh PublishSubject into this field.
     */
    public volatile Subject<ConnectionJob> pendingSubject;
    public volatile Subject<ConnectionJob> jobSubject;
    public final Logger logger;
    public final Completable completion;

    public ConnectionLoop(Observable<ConnectionJob> jobs, Function<ConnectionJobFunction, Completable> handler, Logger logger) {
        Subject<ConnectionJob> subject = PublishSubject.create();
        // Serialized so enqueue can be called from several threads without overlapping onNext
        // signals.
        this.jobSubject = subject.toSerialized();
        this.logger = logger;

        // Both sources are subscribed eagerly but emitted in list order, so jobs pushed to
        // jobSubject are buffered until the jobs Observable completes.
        List list = Arrays.asList(new Observable[]{jobs, jobSubject});
        int bufferSize = Flowable.bufferSize();
        Objects.requireNonNull(list, "source is null");
        Observable merged = Observable.fromIterable(list);
        io.reactivex.functions.Function identity = Functions.identity();
        Objects.requireNonNull(merged);
        // Flowable.bufferSize() serves as both the concurrency limit and the prefetch. Non-positive
        // values throw here.
        ObjectHelper.verifyPositive(bufferSize, "maxConcurrency");
        ObjectHelper.verifyPositive(bufferSize, "prefetch");

        Completable handled = merged.concatMapEagerDelayError(
            identity,
            bufferSize,
            bufferSize,
            false)
            .concatMapCompletable(new LoopJobHandler(this, handler));

        CompletionHandler completionHandler = new CompletionHandler(this);
        Objects.requireNonNull(handled);
        this.completion = handled.doFinally(completionHandler);
    }

    /**
     * Wraps the function as an urgent job, logs it at trace level and pushes it onto jobSubject.
     * desc may be null, in which case describe() returns null.
     */
    public void enqueue(Function<ConnectionBase, Completable> job, Supplier<String> desc) {
        ConnectionJob connectionJob = new ConnectionJob() {
            @Override
            public String describe() {
                return desc != null ? desc.get() : null;
            }

            @Override
            public Completable apply(ConnectionBase connection) {
                return job.apply(connection);
            }

            @Override
            public boolean isUrgent() {
                return true;
            }
        };

        // A null jobSubject makes enqueue throw instead of silently dropping the job.
        if (jobSubject == null) {
            throw new RuntimeException("Publisher has been already closed.");
        }
        logger.trace("Connection loop {} queueing job: {}", new ConnectionKeySupplier(this, connectionJob, 2));
        jobSubject.onNext(connectionJob);
    }
}
