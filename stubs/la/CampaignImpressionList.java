package la;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-app messaging SDK's CampaignImpressionList proto: the
 * impressions of the campaigns already seen.
 */
public class CampaignImpressionList {
	public final List<Object> alreadySeenCampaigns = new ArrayList<>();

	/**
	 * Gives a mutable list of Object, where the proto gives its CampaignImpression entries.
	 */
	public List<Object> getAlreadySeenCampaignsList() {
		return alreadySeenCampaigns;
	}
}
