package la;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-app messaging SDK's CampaignImpressionList proto (obfuscated name): the
 * impressions of the campaigns already seen.
 */
public class b_2 {
	public final List<Object> alreadySeenCampaigns = new ArrayList<>();

	/** getAlreadySeenCampaignsList */
	public List<Object> z() {
		return alreadySeenCampaigns;
	}
}
