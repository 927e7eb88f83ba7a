package app.connection;

/** A connection's queue of outgoing messages; no member of it is used yet. */
public class MessageQueue {
}
