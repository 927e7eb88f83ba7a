/*
 * A text value used as a location line. Two values are equal when their texts are equal, and two
 * null texts also count as equal.
 */
package app.domain;

import java.util.Objects;

/** A location line of a trip row (where it started, where it ended). */
public class Message implements entity.Message {
	public final String text;

	public Message(String text) {
		this.text = text;
	}

	@Override
	public String text() {
		return text;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Message && Objects.equals(text, ((Message) o).text);
	}

	@Override
	public int hashCode() {
		// Objects.hashCode gives 0 for a null text, which matches equals.
		return Objects.hashCode(text);
	}

	@Override
	public String toString() {
		return text;
	}
}
