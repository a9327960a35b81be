/*
 * Holds small index ints, int arrays of literal values, and the R.styleable array for
 * CustomAnalogClock with its enabled index; all are public, static and not final.
 */
package app.di;

import app.R;

public abstract class StyleableIds
{
    /**
     * styleable_1 to styleable_9 hold 1 to 9, and styleable_start and styleable_0 both hold 0.
     * Index 9 is in bounds only for arrays of ten or more elements, which here are
     * attrs_2130968668 (13) and attrs_2130969829 (10).
     */
    public static int styleable_1 = 1;

    public static int styleable_2 = 2;

    public static int styleable_3 = 3;

    public static int styleable_4 = 4;

    public static int styleable_5 = 5;

    public static int styleable_6 = 6;

    public static int styleable_7 = 7;

    public static int styleable_8 = 8;

    public static int styleable_9 = 9;

    public static int styleable_start = 0;

    public static int styleable_0 = 0;

    /**
     * Each array field refers to one shared array object, so writing an element changes it for
     * every reader.
     */
    public static int[] attrs_2130968987 = new int[]
    {
        2130968987,
        2130969107,
        2130969197,
        2130969473,
    };

    public static int[] attrs_2130968668 = new int[]
    {
        2130968668,
        2130968680,
        2130969011,
        2130969167,
        2130969198,
        2130969200,
        2130969378,
        2130969471,
        2130969472,
        2130969640,
        2130969666,
        2130969667,
        2130970033,
    };

    /**
     * Holds ten consecutive values, 2130969829 through 2130969838.
     */
    public static int[] attrs_2130969829 = new int[]
    {
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
    };

    public static int[] attrs_2130969949 = new int[]
    {
        2130969949,
        2130969950,
        2130969951,
        2130969952,
        2130969953,
        2130969954,
        2130969955,
        2130969956,
    };

    /**
     * Under the generated R.styleable convention, CustomAnalogClock_enabled is a position within
     * this array and is read from the TypedArray that obtainStyledAttributes returns for it.
     */
    public static int[] CustomAnalogClock = R.styleable.CustomAnalogClock;
    public static int CustomAnalogClock_enabled = R.styleable.CustomAnalogClock_enabled;
}
