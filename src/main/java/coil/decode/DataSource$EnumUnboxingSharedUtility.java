/*
 * Treats the ints 1 to 17 as enum-like constants and 0 as an absent value: the helpers reject 0
 * with throw null, which raises NullPointerException, before they compare or convert.
 */
package coil.decode;

public abstract class DataSource$EnumUnboxingSharedUtility {
    public static final int[] $VALUES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};

    public static boolean equals(int t, int t2) {
        if (t == 0) {
            throw null;
        }
        return t == t2;
    }

    /**
     * Ordinals start at 0, so constant 3 gives 2.
     */
    public static int ordinal(int i) {
        if (i != 0) {
            return i - 1;
        }
        throw null;
    }

    public static int compareTo(int i, int i2) {
        if (i == 0) {
            throw null;
        }
        if (i2 != 0) {
            return i - i2;
        }
        throw null;
    }

    /**
     * Copies the first i constants, so values(3) gives {1, 2, 3}.
     */
    public static int[] values(int i) {
        int[] iArr = new int[i];
        System.arraycopy($VALUES, 0, iArr, 0, i);
        return iArr;
    }
}
