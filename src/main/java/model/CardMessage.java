/*
 * Builds an InAppMessage of type CARD. The base actionUrl comes only from the primary action, so
 * the secondary action's URL is reachable only through secondaryAction.
 */
package model;

import message.MessageAction;

/** A card message: two actions. */
public class CardMessage extends InAppMessage {
	public final MessageAction primaryAction;
	public final MessageAction secondaryAction;

	public CardMessage(String campaignId, String title, String body, MessageAction primaryAction, MessageAction secondaryAction,
			boolean testMessage) {
		super(campaignId, title, body, primaryAction == null ? null : primaryAction.actionUrl, testMessage);
		this.primaryAction = primaryAction;
		this.secondaryAction = secondaryAction;
		this.messageType = MessageType.CARD;
	}
}
