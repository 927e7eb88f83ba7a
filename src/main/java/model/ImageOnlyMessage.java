/*
 * Builds an InAppMessage of type IMAGE_ONLY; its actionUrl is the one action's URL, or null when
 * action is null.
 */
package model;

import message.MessageAction;

/** An image-only message with one action. */
public class ImageOnlyMessage extends InAppMessage {
	public final MessageAction action;

	public ImageOnlyMessage(String campaignId, String title, String body, MessageAction action, boolean testMessage) {
		super(campaignId, title, body, action == null ? null : action.actionUrl, testMessage);
		this.action = action;
		this.messageType = MessageType.IMAGE_ONLY;
	}
}
