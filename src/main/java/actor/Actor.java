/*
 * The single operation the navigator needs from a running screen: closing it.
 */
package actor;

/**
 * A screen as the navigator runs it.
 */
public interface Actor {
	void close();
}
