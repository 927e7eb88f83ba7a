package app.connection;

import java.util.ArrayList;

/**
 * A connection's queue of outgoing messages: the jobs (requests) given while there is no session,
 * in the order given. The next session takes them all and sends them first.
 */
public class MessageQueue extends ArrayList<ConnectionJob> {
}
