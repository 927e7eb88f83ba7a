package query;

import java.util.List;

/**
 * The items to search in and the text to search for.
 */
public class QueryParams {
	public final List items;
	public final String criteria;

	public QueryParams(List items, String criteria) {
		this.items = items;
		this.criteria = criteria;
	}
}
