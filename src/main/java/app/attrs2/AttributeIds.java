/*
 * Holds two public constant arrays of integer identifiers, three in the first and four in the
 * second.
 */
package app.attrs2;

public final class AttributeIds {

    public static final int[] firstIds = {
        2130968681, 2130968682, 2130969477
    };

    public static final int[] secondIds = {
        2130968714, 2130968715, 2130968716, 2130968717
    };

}
