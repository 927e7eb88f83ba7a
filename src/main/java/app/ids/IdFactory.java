/*
 * One method that returns a new id string for each outgoing message.
 */
package app.ids;

/** Hands out fresh ids for outgoing messages. */
public interface IdFactory {
	String newId();
}
