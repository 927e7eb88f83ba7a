/*
 * Builds a log id from the simple class name and the identity hash in hex, e.g. Foo@1a2b; a null
 * object throws NullPointerException.
 */
package naming;

/** A short id naming an object in logs. */
public final class ObjectIds {
	public static String of(Object object) {
		return object.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(object));
	}
}
