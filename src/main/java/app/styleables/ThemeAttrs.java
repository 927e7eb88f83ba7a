/*
 * Holds thirty-two public int arrays of attribute ids, all filled once by the static initializer
 * when the class first loads, with no methods.
 */
package app.styleables;

/**
 * Attribute id arrays.
 */
public final class ThemeAttrs {
    /**
     * Each field is a blank final, so the static block must assign it exactly once. A new field
     * without an assignment there fails to compile.
     */
    public static final int[] attrSetA;
    /**
     * Readers get the array object itself, so a write to any element through one field is seen by
     * every other reader of that field.
     */
    public static final int[] attrSetB;
    public static final int[] attrSetC;
    public static final int[] attrSetD;
    public static final int[] attrSetE;
    public static final int[] attrSetF;
    public static final int[] attrSetG;
    public static final int[] attrSetH;
    public static final int[] attrSetI;
    public static final int[] attrSetJ;
    public static final int[] attrSetK;
    public static final int[] attrSetL;
    public static final int[] attrSetM;
    public static final int[] attrSetN;
    public static final int[] attrSetO;
    public static final int[] attrSetP;
    public static final int[] attrSetQ;
    public static final int[] attrSetR;
    public static final int[] attrSetS;
    public static final int[] attrSetT;
    public static final int[] attrSetU;
    public static final int[] attrSetV;
    public static final int[] attrSetW;
    public static final int[] attrSetX;
    public static final int[] attrSetY;
    public static final int[] attrSetZ;
    public static final int[] attrSetAA;
    public static final int[] attrSetBB;
    public static final int[] attrSetCC;
    public static final int[] attrSetDD;
    public static final int[] attrSetEE;
    public static final int[] attrSetFF;

    static {
        // Each array lists its ids in ascending order. An id's index is its position within its
        // array, so inserting one id shifts the index of every id after it.
        attrSetA = new int[]{16842964, 16843919, 16844096, 2130968976, 2130969001, 2130969234, 2130969235, 2130969531};
        attrSetB = new int[]{2130969231, 2130969232};
        // 16843039 recurs in D, BB and EE as well. The same id can appear in several arrays, and
        // each copy holds its own position.
        attrSetC = new int[]{16843039, 16843840, 2130968657, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130969063, 2130969385, 2130969387, 2130969388, 2130969391, 2130969479, 2130969482};
        // D shares its first id, 16842804, with W and FF, and also contains both ids of U.
        attrSetD = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968748, 2130968749, 2130968752, 2130968753, 2130968755, 2130968756, 2130968757, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968770, 2130968771, 2130968772, 2130968774, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968990, 2130969076, 2130969089, 2130969094, 2130969456, 2130969479, 2130969482, 2130969490, 2130969619, 2130969629};
        attrSetE = new int[]{2130968747, 2130968766, 2130968767, 2130968768, 2130969475, 2130969497, 2130969499};
        attrSetF = new int[]{2130968785, 2130968788};
        attrSetG = new int[]{2130968786, 2130969283, 2130969476};
        attrSetH = new int[]{2130968800, 2130968801, 2130968861, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969012, 2130969058, 2130969295, 2130969463, 2130969465, 2130969532, 2130969655, 2130969657, 2130969658, 2130969668};
        attrSetI = new int[]{2130969169, 2130969170};
        attrSetJ = new int[]{2130968666, 2130968667};
        // A single-element array equal to the first entry of J.
        attrSetK = new int[]{2130968666};
        attrSetL = new int[]{2130969137, 2130969238};
        attrSetM = new int[]{16843017, 16843264, 2130969059};
        attrSetN = new int[]{16843296};
        attrSetO = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658, 2130968870, 2130968976, 2130969088, 2130969090, 2130969091, 2130969092, 2130969095, 2130969096, 2130969456, 2130969479, 2130969482, 2130969533, 2130969534};
        // Shares 2130969475 and 2130969499 with E, and has 2130968746 in place of E's other ids.
        attrSetP = new int[]{2130968746, 2130969475, 2130969499};
        attrSetQ = new int[]{16843277, 2130968927, 2130968928, 2130968929, 2130968930, 2130969370, 2130969442, 2130969758, 2130969759, 2130969760};
        attrSetR = new int[]{16843191, 16843192, 16843193, 16843194, 2130969121, 2130969130, 2130969131, 2130969138, 2130969139, 2130969143};
        // S and T hold the same two ids but are separate arrays, so S == T is false while their
        // contents compare equal.
        attrSetS = new int[]{2130968712, 2130969708};
        attrSetT = new int[]{2130968712, 2130969708};
        // Both ids here also close out C and appear inside D, O and EE.
        attrSetU = new int[]{2130969479, 2130969482};
        attrSetV = new int[]{16843958, 16844159, 2130969237};
        // W differs from V only in its first id, so the shared ids 16844159 and 2130969237 sit at
        // indexes 1 and 2 in both.
        attrSetW = new int[]{16842804, 16844159, 2130969237};
        attrSetX = new int[]{2130969363, 2130969538, 2130969656};
        // Matches the middle entry of G, which sits at index 1 there but index 0 here.
        attrSetY = new int[]{2130969283};
        attrSetZ = new int[]{2130968673};
        attrSetAA = new int[]{2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875};
        attrSetBB = new int[]{16843039, 2130968612, 2130968632, 2130968654, 2130968657, 2130968658, 2130968976, 2130969289};
        attrSetCC = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969047, 2130969056, 2130969588, 2130969624};
        attrSetDD = new int[]{2130969622};
        // The longest array here, with 65 ids, most of them in consecutive runs such as 2130968688
        // through 2130968698.
        attrSetEE = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969002, 2130969071, 2130969072, 2130969073, 2130969074, 2130969080, 2130969081, 2130969082, 2130969083, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969409, 2130969410, 2130969411, 2130969428, 2130969429, 2130969430, 2130969479, 2130969482, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969542, 2130969543, 2130969544};
        // Its first id, 16842804, is also the first id of D and W.
        attrSetFF = new int[]{16842804, 2130968988, 2130968989};
    }
}
