/*
 * Returns the opposite of one of three tests, membership or text match, with the constructor used
 * fixing both the operand and which test runs.
 */
package app.checkout;

import app.cache.EventCache;
import app.catalog.OfferItem;
import app.entry.CacheEntry;
import app.util.TextMatch;
import java.util.function.Predicate;

import java.util.Collection;
import java.util.Set;

public final class NegatedPredicate implements Predicate {
  public final Object operand;
  public final int kind;

  public NegatedPredicate(EventCache cache) {
    this.operand = cache;
    this.kind = 2;
  }

  public NegatedPredicate(String data) {
    this.operand = data;
    this.kind = 0;
  }

  public NegatedPredicate(Set accepted) {
    this.operand = accepted;
    this.kind = 1;
  }

  @Override
  public boolean test(Object data) {
    // For example, with the Set constructor and an entry that is in the set, toBool becomes true
    // and test returns false.
    boolean toBool = false;
    switch (kind) {
      // Reached through the EventCache constructor, which sets kind 2; tests whether the entry is
      // in the cache's pendingItems.
      default: {
        EventCache cache = (EventCache) this.operand;
        CacheEntry entry = (CacheEntry) data;
        toBool = cache.pendingItems.contains(entry);
        break;
      }
      case 0: {
        String string = (String) this.operand;
        Collection items = (Collection) data;
        // Only the first item's id is matched; an empty collection makes next() throw
        // NoSuchElementException.
        OfferItem first = (OfferItem) items.iterator().next();
        toBool = TextMatch.matches(first.id(), string);
        break;
      }
      case 1: {
        Set accepted = (Set) this.operand;
        toBool = accepted.contains((CacheEntry) data);
        break;
      }
    }
    return !toBool;
  }
}
