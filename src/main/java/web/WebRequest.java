/*
 * Immutable URL and raw POST body bytes for a page in the app's web view.
 */
package web;

/** A page to open in the app's web view: its url and, for a POST, the body. */
public class WebRequest {
	public final String url;
	public final byte[] body;

	public WebRequest(String url, byte[] body) {
		this.url = url;
		this.body = body;
	}
}
