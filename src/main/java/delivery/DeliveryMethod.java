/*
 * Maps config codes to the ordinals of the page-opening methods.
 */
package delivery;

/** How a delivery page is opened: POST (the data as body) or GET (the data as query string). */
public enum DeliveryMethod {
	POST,
	GET;

	/** The method of a config's code (1 POST, 2 GET) as its ordinal; -1 for another code. */
	public static int ordinal(int code) {
		// Code 1 gives 0, code 2 gives 1, and any other code, such as 0 or 3, gives -1.
		return code == 1 ? POST.ordinal() : code == 2 ? GET.ordinal() : -1;
	}
}
