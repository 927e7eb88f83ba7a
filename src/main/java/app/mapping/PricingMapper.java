/*
 * Builds an EnumMap from ItemKey to ItemValue out of a PricingResponse, one entry per pricing
 * item: items with variant entries become a MappedItemValue, and the others become a
 * SimpleItemValue from their text.
 */
package app.mapping;

import app.values.ItemValue;
import images.MappedItemValue;
import images.SimpleItemValue;

import java.util.function.Function;

import java.util.EnumMap;
import java.util.Map;
import java.util.TreeMap;

import messages.ItemKey;
import messages.PricingItem;
import messages.PricingResponse;
import messages.VariantEntry;

public class PricingMapper implements Function<PricingResponse, Map<ItemKey, ItemValue>> {

	@Override
	public Map<ItemKey, ItemValue> apply(PricingResponse input) {
		EnumMap<ItemKey, ItemValue> result = new EnumMap<>(ItemKey.class);
		if (input.items != null) {
			for (PricingItem pricing : input.items) {
				if (pricing.variants != null && pricing.variants.entries != null) {
					// TreeMap keeps the variants sorted by their integer key; a repeated key keeps
					// the last value seen.
					TreeMap<Integer, String> map = new TreeMap<>();
					for (VariantEntry v : pricing.variants.entries) {
						map.put(v.key.value, v.value.value);
					}
					// A later item with the same key replaces the earlier entry.
					result.put(
							pricing.key,
							new MappedItemValue(map)
					);
				} else {
					// Items with neither variants nor text are skipped, leaving their key absent
					// from the result.
					if (pricing.text != null) {
						result.put(
								pricing.key, SimpleItemValue.of(pricing.text));
					}
				}
			}
		}
		// A null items list yields an empty map rather than null.
		return result;
	}
}
