/*
 * Holds what is shown for a campaign message. Subclasses call the constructor and then overwrite
 * messageType, so the base class reports UNSUPPORTED. from() builds a base message straight from a
 * Campaign.
 */
package model;

import campaign.Campaign;
import campaign.CampaignPayload;

/** A campaign's message as it is shown. */
public class InAppMessage {
	public final String campaignId;
	public final String title;
	public final String body;
	public final String actionUrl;
	public final boolean testMessage;
	/** The layout the message is shown in (cards have two actions, the others one). */
	public MessageType messageType = MessageType.UNSUPPORTED;
	public final CampaignMetadata campaignMetadata;

	public enum MessageType {
		UNSUPPORTED,
		MODAL,
		IMAGE_ONLY,
		BANNER,
		CARD
	}

	/** The campaign's facts about the message. */
	public static class CampaignMetadata {
		public final String campaignId;
		public final boolean testMessage;

		public CampaignMetadata(String campaignId, boolean testMessage) {
			this.campaignId = campaignId;
			this.testMessage = testMessage;
		}
	}

	public InAppMessage(String campaignId, String title, String body, String actionUrl, boolean testMessage) {
		this.campaignId = campaignId;
		this.title = title;
		this.body = body;
		this.actionUrl = actionUrl;
		this.testMessage = testMessage;
		// campaignMetadata is built from the same two arguments, so it always matches campaignId
		// and testMessage.
		this.campaignMetadata = new CampaignMetadata(campaignId, testMessage);
	}

	public static InAppMessage from(Campaign campaign) {
		// The primary payload is used when present, otherwise the secondary one; its id becomes
		// campaignId.
		CampaignPayload payload = campaign.hasPrimaryPayload() ? campaign.getPrimaryPayload() : campaign.getSecondaryPayload();
		// The result keeps messageType UNSUPPORTED, since this path sets no type.
		return new InAppMessage(payload.getId(), campaign.getTitle(), campaign.getBody(), campaign.getActionUrl(),
				campaign.getIsTestCampaign());
	}
}
