package app.connection;

import app.dispatch.TaskRunnable;

import io.reactivex.Completable;

/**
 * Runs the handshake and attaches TaskRunnable to it.
 */
public final class LoopStopper implements ConnectionJobFunction {

    public static final LoopStopper INSTANCE = new LoopStopper();

    @Override
    public final Completable apply(ConnectionBase connection) {
        return connection.handshake().doOnTerminate(new TaskRunnable(connection));
    }
}
