/*
 * Two 0xRRGGBB colour constants: green for correct and red for incorrect.
 */
package dev.rbn.dismember.index;

public class DismemberColors {
    public static final int CORRECT = 0x55FF55;
    public static final int INCORRECT = 0xFF5555;
}
