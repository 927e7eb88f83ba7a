/*
 * Subclass of web.PostRequest that passes the url and body through unchanged.
 */
package app.web;

/** A page opened by a web POST (the one web.PostRequest, as the screen providers name it). */
public class PostUrl extends web.PostRequest {
	public PostUrl(String url, String body) {
		super(url, body);
	}
}
