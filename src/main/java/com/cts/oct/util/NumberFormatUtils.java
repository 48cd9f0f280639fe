/*
 * Converts Double values to an int or its text by truncation and formats doubles with exactly two
 * decimals.
 */
package com.cts.oct.util;

import java.text.DecimalFormat;

public class NumberFormatUtils {

    public static int toInteger(Double value) {
        // intValue truncates toward zero, so 3.9 gives 3 and -3.9 gives -3; a null value throws
        // NullPointerException.
        return value.intValue();
    }

    public static String formatTwoDecimals(double value) {
        DecimalFormat df = new DecimalFormat("#.00");
        String numStr = df.format(value);
        // "#.00" omits the leading zero, so 0.5 formats as ".50" and this prefix makes it "0.50";
        // -0.5 likewise becomes "-0.50".
        if (numStr.startsWith(".")) {
            numStr = "0" + numStr;
        } else if (numStr.startsWith("-.")) {
            numStr = "-0" + numStr.substring(1);
        }
        return numStr;
    }

    public static String toIntegerString(Double value) {
        return String.valueOf(toInteger(value));
    }
}
