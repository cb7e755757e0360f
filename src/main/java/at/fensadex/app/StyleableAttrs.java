/*
 * Groups int arrays of attribute ids, each built in its own static block. Every array is sorted in
 * ascending order, so an entry's meaning depends on its index. Inserting or removing a value
 * shifts every later index for any code that reads entries by position.
 */
package at.fensadex.app;

public final class StyleableAttrs {

    /**
     * Indexes 0 to 4; reading past index 4 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] viewAttrs;

    static {
        viewAttrs = new int[]{
                2130968934,
                2130968935,
                2130968966,
                2130968967,
                2130968968
        };
    }

    /**
     * A single entry at index 0.
     */
    public static final int[] toolbarAttrs;

    static {
        toolbarAttrs = new int[]{
                2130968663
        };
    }

    /**
     * Eight entries, indexes 0 to 7, kept ascending like the rest.
     */
    public static final int[] cardAttrs;

    static {
        cardAttrs = new int[]{
                2130968844,
                2130968845,
                2130968847,
                2130969428,
                2130969434,
                2130969435,
                2130969437,
                2130969510
        };
    }

    /**
     * Seven entries, indexes 0 to 6.
     */
    public static final int[] tabAttrs;

    static {
        tabAttrs = new int[]{
                2130968781,
                2130968782,
                2130968783,
                2130968784,
                2130968786,
                2130968787,
                2130968789
        };
    }

    public static final int[] rootAttrs;

    static {
        rootAttrs = new int[]{
                2130969483
        };
    }

    /**
     * Six entries, indexes 0 to 5.
     */
    public static final int[] listAttrs;

    static {
        listAttrs = new int[]{
                2130968792,
                2130968793,
                2130969011,
                2130969374,
                2130969387,
                2130969530
        };
    }

    /**
     * Two entries, indexes 0 and 1.
     */
    public static final int[] chipAttrs;

    static {
        chipAttrs = new int[]{
                2130969438,
                2130969439
        };
    }

    /**
     * Three entries, indexes 0 to 2.
     */
    public static final int[] progressAttrs;

    static {
        progressAttrs = new int[]{
                2130969348,
                2130969349,
                2130969350
        };
    }

    /**
     * Three entries, indexes 0 to 2, sorted ascending.
     */
    public static final int[] pickerAttrs;

    static {
        pickerAttrs = new int[]{
                2130969607,
                2130969645,
                2130969705
        };
    }

}
