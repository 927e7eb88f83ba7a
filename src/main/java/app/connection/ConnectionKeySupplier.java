package app.connection;

import java.util.function.Supplier;

import java.util.Arrays;

/**
 * Supplies log arguments for a loop and a job as the list [loop hash code, job description].
 */
public final class ConnectionKeySupplier implements Supplier {
    public final int kind;
    public final ConnectionLoop connection;
    public final ConnectionJob job;

    public ConnectionKeySupplier(ConnectionLoop connectionLoop, ConnectionJob connectionJob, int kind) {
        this.kind = kind;
        this.connection = connectionLoop;
        this.job = connectionJob;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Every kind currently builds the same list.
        switch (this.kind) {
            case 0:
                return Arrays.asList(Integer.valueOf(this.connection.hashCode()), this.job.describe());
            case 1:
                return Arrays.asList(Integer.valueOf(this.connection.hashCode()), this.job.describe());
            default:
                return Arrays.asList(Integer.valueOf(this.connection.hashCode()), this.job.describe());
        }
    }
}
