/*
 * A plain holder filled by PricingResponse.readField; key, variants and text stay null when the
 * wire leaves them out.
 */
package messages;

import java.util.List;

/** One server text: its key and either its variants or its plain text. */
public class PricingItem {
	public ItemKey key;
	public Variants variants;
	public String text;

	public static class Variants {
		public List<VariantEntry> entries;
	}
}
