/*
 * Immutable URL and form body for a page opened by POST.
 */
package web;

/**
 * A page to open with an HTTP POST: its address and the form body sent with it.
 */
public class PostRequest {
	public final String url;
	public final String body;

	public PostRequest(String url, String body) {
		this.url = url;
		this.body = body;
	}
}
