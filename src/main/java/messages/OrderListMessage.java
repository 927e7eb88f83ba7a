/*
 * Gives FullResponse the message number 317; the rest of its content is FullResponse's.
 */
package messages;

/** Message 317 (the radar's list): the listed items (entries, or only their ids). */
public class OrderListMessage extends FullResponse {
	@Override
	public int getId() {
		return 317;
	}
}
