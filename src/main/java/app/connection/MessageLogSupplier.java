/*
 * Lazy description of a queued message for logs: kind 0 prefixes it as a response, other kinds as
 * a general message. MessageHandlingTask uses kind 0 for id 4 and kind 1 for the rest.
 */
package app.connection;

import java.util.function.Supplier;

import messages.Message;

public final class MessageLogSupplier implements Supplier {
    public final int kind;
    public final Message message;

    public MessageLogSupplier(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return "onResponseReceivedCRx: " + this.message;
            default:
                return "onMessageReceivedCRx: " + this.message;
        }
    }
}
