/*
 * Immutable pair of command type and payload held as Object; the receiver must know both types to
 * cast them.
 */
package navigation;

/** A command a screen posts to its view presenter: its type and payload. */
public class Command {
	public final Object type;
	public final Object payload;

	public Command(Object type, Object payload) {
		this.type = type;
		this.payload = payload;
	}
}
