/*
 * The smallest text sink for a row: it takes one string value.
 */
package widget;

/** A row's text part. */
public interface TextValue {
	void setValue(String value);
}
