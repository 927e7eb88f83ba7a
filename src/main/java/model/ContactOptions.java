/*
 * Adds six optional contact channels, held as plain strings, to the SupportInfo it extends.
 */
package model;

/** The support's contact channels (any may be empty). */
public class ContactOptions extends app.model.SupportInfo {
	public String viber;
	public String telegram;
	public String whatsapp;
	public String messenger;
	public String website;
	public String chat;
}
