/*
 * Holds one boxed flag, running, that starts as false.
 */
package sync;

/** A sync run; running is cleared when it ends. */
public class SyncTask {
	public Boolean running = Boolean.FALSE;
}
