/*
 * Supplies raw Comparator instances that pick their ordering by kind, so one class serves for
 * sorting campaigns, strings, money and named items. Elements of the wrong type throw
 * ClassCastException inside compare.
 */
package app.dispatch;

import campaign.Campaign;

import domain.NamedItem;

import model.Money;

import java.util.Comparator;

/**
 * Raw comparator. Kind 0 compares Campaigns, kind 1 compares Strings, kind 3 compares Money, and any
 * other kind compares NamedItems.
 */
public final class MultiComparator implements Comparator {

    public static final MultiComparator ACTIVE_FIRST = new MultiComparator(0);
    public static final MultiComparator STRING_ORDER = new MultiComparator(1);
    public static final MultiComparator NAME_DESC = new MultiComparator(2);
    public static final MultiComparator COMPARATOR = new MultiComparator(3);

    public final int kind;

    @Override
    public final int compare(java.lang.Object o1, java.lang.Object o2) {
        switch (kind) {
            case 0:
                {
                    Campaign first = (Campaign) o1;
                    Campaign second = (Campaign) o2;
                    // Test campaigns first, then by ascending priority value.
                    return first.getIsTestCampaign() && !second.getIsTestCampaign() ? -1
                            : second.getIsTestCampaign() && !first.getIsTestCampaign() ? 1
                            : Integer.compare(first.getPriority(), second.getPriority());
                }
            case 1:
                return ((String) o1).compareTo((String) o2);
            case 3:
                // Money of one currency, smallest amount first.
                return ((Money) o1).compareTo((Money) o2);
            default:
                {
                    NamedItem first = (NamedItem) o1;
                    NamedItem second = (NamedItem) o2;
                    // The arguments are swapped to reverse natural String order. Names "b" and "a"
                    // compare as "a".compareTo("b"), which is negative, so "b" sorts first. A null
                    // name on either side throws NullPointerException.
                    return second.name.compareTo(first.name);
                }
        }
    }

    public MultiComparator(int kind) {
        this.kind = kind;
    }
}
