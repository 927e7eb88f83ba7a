/*
 * Builds an InAppMessage of type BANNER whose actionUrl comes from its one action, or is null when
 * there is no action.
 */
package model;

import message.MessageAction;

/** A banner message with one action. */
public class BannerMessage extends InAppMessage {
	public final MessageAction action;

	public BannerMessage(String campaignId, String title, String body, MessageAction action, boolean testMessage) {
		super(campaignId, title, body, action == null ? null : action.actionUrl, testMessage);
		this.action = action;
		this.messageType = MessageType.BANNER;
	}
}
