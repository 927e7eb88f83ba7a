/*
 * Exposes a row line only through text().
 */
package entity;

/** A line of text a trip row shows (an address line, an amount). */
public interface Message {
	String text();
}
