/*
 * A loop job: the function to run on a connection, plus a description for logs and an urgency
 * flag.
 */
package app.connection;

public interface ConnectionJob extends ConnectionJobFunction {

    String describe();

    boolean isUrgent();
}
