/*
 * Lazily builds a log argument pairing the loop's hash code with the job's description;
 * ConnectionLoop.enqueue passes one with kind 2 to logger.trace.
 */
package app.connection;

import java.util.function.Supplier;

import java.util.Arrays;

public final class ConnectionKeySupplier implements Supplier {
    public final int kind;
    public final ConnectionLoop loop;
    public final ConnectionJob job;

    public ConnectionKeySupplier(ConnectionLoop loop, ConnectionJob job, int kind) {
        this.kind = kind;
        this.loop = loop;
        this.job = job;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Every kind yields the same two-element list, so describe() runs only when the supplier
        // is read, not when it is built.
        switch (this.kind) {
            case 0:
                return Arrays.asList(Integer.valueOf(this.loop.hashCode()), this.job.describe());
            case 1:
                return Arrays.asList(Integer.valueOf(this.loop.hashCode()), this.job.describe());
            default:
                return Arrays.asList(Integer.valueOf(this.loop.hashCode()), this.job.describe());
        }
    }
}
