/*
 * Checked exception that carries a JSON build or read failure together with its cause.
 */
package errors;

/**
 * A JSON text could not be built or read.
 */
public class JsonException extends Exception {
	public JsonException(String message, Throwable cause) {
		super(message, cause);
	}
}
