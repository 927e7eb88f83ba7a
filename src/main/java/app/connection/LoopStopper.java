package app.connection;

import app.dispatch.TaskRunnable;

import io.reactivex.Completable;
import io.reactivex.internal.functions.Functions;

/**
 * Runs the handshake and attaches TaskRunnable to it.
 */
public final class LoopStopper implements ConnectionJobFunction {

    public static final LoopStopper INSTANCE = new LoopStopper();

    @Override
    public final Completable apply(ConnectionBase connection) {
        return connection.handshake().doOnLifecycle(
            Functions.EMPTY_CONSUMER,
            Functions.EMPTY_CONSUMER,
            Functions.EMPTY_ACTION,
            new TaskRunnable(connection),
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION);
    }
}
