/*
 * Fills a header row's contract with one section header's data.
 */
package adapter;

/** Shows a header on its row. */
public interface HeaderBinder {
	void bindHeader(Object header, HeaderRow row);
}
