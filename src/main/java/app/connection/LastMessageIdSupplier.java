/*
 * Lazy text for a last message id: kind 0 gives an error description, other kinds give the id
 * alone.
 */
package app.connection;

import java.util.function.Supplier;

public final class LastMessageIdSupplier implements Supplier {
    public final int kind;
    public final long lastMessageId;

    public LastMessageIdSupplier(long lastMessageId, int kind) {
        this.kind = kind;
        this.lastMessageId = lastMessageId;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return "Exception on handling update of lastMessageId=" + this.lastMessageId;
            default:
                // For example, id 42 yields "42".
                return String.valueOf(this.lastMessageId);
        }
    }
}
