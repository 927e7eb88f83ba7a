/*
 * Three outcomes of a delete: done, nothing there to delete, or failure.
 */
package app.model;

/** How a delete ended. */
public enum DeleteResult {
	OK,
	NOT_FOUND,
	ERROR
}
