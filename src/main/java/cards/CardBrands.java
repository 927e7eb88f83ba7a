/*
 * Builds a resource key from the brand's constant name: a constant named MASTER_CARD gives
 * card_brand_master_card, and a null brand gives card_brand_other.
 */
package cards;

import domain.CardScheme;

/**
 * The string resource keys of the card brands (text.Localizer reads them).
 */
public final class CardBrands {
	private CardBrands() {
	}

	public static String textKey(CardScheme brand) {
		// Locale.ROOT keeps the lowercased key the same whatever the device locale.
		return brand == null ? "card_brand_other" : "card_brand_" + brand.name().toLowerCase(java.util.Locale.ROOT);
	}
}
