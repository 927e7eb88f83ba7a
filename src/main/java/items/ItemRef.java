package items;

/** The chosen service class: first its service id, second its region. */
public class ItemRef {
	public final String first;
	public final String second;
	/** The server text the ref stands for (BatchRepository matches texts by it). */
	public messages.ItemKey key;

	public ItemRef(String first, String second) {
		this.first = first;
		this.second = second;
	}
}
