/*
 * An immutable holder for the three parts of a support e-mail: address, body and footer.
 */
package app.email;

/** An e-mail to support: the address, the body and the footer with the app's details. */
public class EmailData {
	public final String address;
	public final String body;
	public final String footer;

	public EmailData(String address, String body, String footer) {
		this.address = address;
		this.body = body;
		this.footer = footer;
	}
}
