/*
 * Thin JSONTokener subclass; all parsing behaviour comes from the org.json superclass.
 */
package json;

import org.json.JSONTokener;

/**
 * Reads JSON values from a text, one token at a time (the platform's tokener).
 */
public class JsonTokener extends JSONTokener {
	public JsonTokener(String text) {
		super(text);
	}
}
