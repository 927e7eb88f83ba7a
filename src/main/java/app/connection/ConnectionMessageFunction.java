/*
 * Applies one received message to a ConnectionBase. Kinds 0 and 1 unpack a TimedMessage into
 * handleTimedMessage, and every other kind passes the message unchanged to handleMessage without a
 * transport. MessageHandlingTask uses kind 1 for message id 4 and kind 2 for ids it does not
 * handle itself.
 */
package app.connection;

import java.util.function.Function;

import messages.Message;

import protocol.TimedMessage;

public final class ConnectionMessageFunction implements Function {
    public final int kind;
    public final Message message;

    public ConnectionMessageFunction(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object apply(Object target) {
        switch (this.kind) {
            case 0:
                ConnectionBase connection = (ConnectionBase) target;
                // The message must be a TimedMessage here, or the cast throws ClassCastException.
                TimedMessage timedMessage = (TimedMessage) this.message;
                return connection.handleTimedMessage(timedMessage.timestamp, timedMessage.payload);
            case 1:
                ConnectionBase connection2 = (ConnectionBase) target;
                TimedMessage timedMessage2 = (TimedMessage) this.message;
                return connection2.handleTimedMessage(timedMessage2.timestamp, timedMessage2.payload);
            default:
                return ((ConnectionBase) target).handleMessage(this.message, null);
        }
    }
}
