/*
 * Holds one public static array of twelve integer attribute ids in ascending order, with no
 * methods and no other state.
 */
package app.attrs;

public final class ViewAttrs {

    public static final int[] attrIds = {
                    16842948,
                    16842987,
                    16842993,
                    2130969020,
                    2130969021,
                    2130969022,
                    2130969023,
                    2130969024,
                    2130969165,
                    2130969455,
                    2130969505,
                    2130969517};
}
