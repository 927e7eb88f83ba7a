/*
 * Builds an InAppMessage of type MODAL; actionUrl is taken from its one action, or is null without
 * one.
 */
package model;

import message.MessageAction;

/** A modal message with one action. */
public class ModalMessage extends InAppMessage {
	public final MessageAction action;

	public ModalMessage(String campaignId, String title, String body, MessageAction action, boolean testMessage) {
		super(campaignId, title, body, action == null ? null : action.actionUrl, testMessage);
		this.action = action;
		this.messageType = MessageType.MODAL;
	}
}
