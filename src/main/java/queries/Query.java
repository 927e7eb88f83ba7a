package queries;

/** A search query: its text. */
public class Query {
	public final String text;

	public Query(String text) {
		this.text = text;
	}
}
