/*
 * Replaces backslash-u escapes with the characters they encode, using a regular expression with a
 * match-and-append loop.
 */
package app.auto.runner.base.utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnicodeUtil {
    /**
     * Exactly four hex digits in either case; a shorter escape is left as it is.
     */
    private static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /** Turns each \\uXXXX escape into its character; the rest of the text stays. */
    public static String decode(String text) {
        Matcher matcher = ESCAPE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            // The hex digits become one UTF-16 char; for example, u0041 is 0x41 = 65, which is
            // 'A'. quoteReplacement keeps a decoded '$' or '\' literal instead of being read as a
            // group reference.
            matcher.appendReplacement(out, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
