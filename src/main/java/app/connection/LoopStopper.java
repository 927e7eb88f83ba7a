package app.connection;


import io.reactivex.Completable;

/**
 * Runs the handshake and clears the connection's session when it ends.
 */
public final class LoopStopper implements ConnectionJobFunction {

    public static final LoopStopper INSTANCE = new LoopStopper();

    @Override
    public final Completable apply(ConnectionBase connection) {
        return connection.handshake().doOnTerminate(() -> connection.sessionRef.set(null));
    }
}
