/*
 * Checks how PricingMapper turns a pricing response into values by key. An item with variants uses
 * them ordered by number even when it also has text. A text-only item keeps its text. An item with
 * neither is left out of the map.
 */
package app.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.values.ItemValue;

import java.util.Arrays;
import java.util.Map;

import messages.ItemKey;
import messages.PricingItem;
import messages.PricingResponse;
import messages.VariantEntry;

import org.junit.Test;

public class PricingMapperTest {
	@Test
	public void variantsWinOverTextAndAreSortedByNumber() {
		PricingItem plural = new PricingItem();
		plural.key = ItemKey.KEY_1;
		plural.text = "ignored";
		plural.variants = new PricingItem.Variants();
		plural.variants.entries = Arrays.asList(new VariantEntry(2, "rides"), new VariantEntry(1, "ride"));
		PricingItem plain = new PricingItem();
		plain.key = ItemKey.KEY_2;
		plain.text = "Fare";
		PricingItem empty = new PricingItem();
		empty.key = ItemKey.KEY_3;
		PricingResponse response = new PricingResponse();
		response.items = Arrays.asList(plural, plain, empty);

		Map<ItemKey, ItemValue> texts = new PricingMapper().apply(response);

		assertEquals("{1=ride, 2=rides}", texts.get(ItemKey.KEY_1).toString());
		assertEquals("Fare", texts.get(ItemKey.KEY_2).value);
		assertEquals(2, texts.size());
		// A response whose item list was never set maps to an empty map.
		assertTrue(new PricingMapper().apply(new PricingResponse()).isEmpty());
	}
}
