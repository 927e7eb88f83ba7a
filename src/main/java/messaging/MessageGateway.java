package messaging;

import app.ids.IdFactory;

/** The message side a MessageQueue sends through; it names each new message. */
public interface MessageGateway extends IdFactory {
}
