/*
 * entries starts as an empty ArrayList and can be appended to or replaced.
 */
package data;

import java.util.ArrayList;
import java.util.List;

/** The passenger's search log, in the order the entries were made. */
public class SearchLog {
	public List<SearchEntry> entries = new ArrayList<>();
}
