/*
 * instance is a static field that stays null until assigned; the class adds no members of its own.
 */
package cancellation;

import app.cancel.Cancellable;

/**
 * The plain Cancellable. RoleFactory.defaultInstance builds one while instance is unset.
 */
public class DefaultCancellable implements Cancellable {
	public static DefaultCancellable instance;
}
