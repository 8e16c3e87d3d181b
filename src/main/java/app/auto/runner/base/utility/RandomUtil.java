/*
 * randomSixDigit yields 100000 to 999999, and randomThreeDigits yields the text of 100 to 999.
 */
package app.auto.runner.base.utility;

public class RandomUtil {
    public static int randomSixDigit() {
        return (int)((Math.random() * 9 + 1) * 100000);
    }
    public static String randomThreeDigits() {
        return "" + (int)((Math.random() * 900) + 100);
    }
}
