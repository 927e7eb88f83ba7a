/*
 * Holds the running request as a plain Object, null until assigned.
 */
package pages;

/** A details page; activeRequest is the request running. */
public class DetailsPage {
	public Object activeRequest;
}
