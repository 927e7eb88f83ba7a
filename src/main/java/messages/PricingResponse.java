package messages;

import java.util.List;

/** The backend's server texts asked for by key (null items: none). */
public class PricingResponse {
	public List<PricingItem> items;
}
