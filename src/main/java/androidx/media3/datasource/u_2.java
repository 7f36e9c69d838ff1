package androidx.media3.datasource;

/**
 * For input "ab \t\n" this returns "ab". Empty or all-whitespace input returns "".
 */
public abstract class u_2 {
    // Strips trailing whitespace, stepping back one code point at a time.
    public static String a(String text) {
        int length = text.length();
        // Stops at the first non-whitespace code point from the end.
        while (length > 0) {
            int codePointBefore = Character.codePointBefore(text, length);
            if (!Character.isWhitespace(codePointBefore)) {
                break;
            }
            // Stepping back by charCount keeps the cut on a code point boundary, so a surrogate
            // pair is never split.
            length -= Character.charCount(codePointBefore);
        }
        return text.substring(0, length);
    }
}
