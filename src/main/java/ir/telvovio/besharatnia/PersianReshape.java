/*
 * Replaces Arabic-script letters with presentation forms chosen by whether the neighbouring
 * letters join, and merges a lam with a following alef into one ligature. reshape does the
 * shaping. reshape_reverse and reshape_browser shape first and then put the result in visual
 * order: the first reverses everything, the second reverses only right-to-left Bidi runs.
 * Characters outside the table pass through unchanged.
 */
package ir.telvovio.besharatnia;

import java.text.Bidi;

/**
 * Shapes Persian and Arabic text into presentation forms for screens that draw letters unjoined.
 */
public class PersianReshape {

    /**
     * Letter, its isolated presentation form, and its number of forms: 1 joins nothing, 2 joins
     * only the letter before it, 4 joins both sides. The final, initial and medial forms follow the
     * isolated one in that order.
     */
    private static final char[][] LETTERS = {
            {'\u0621', '\uFE80', 1}, {'\u0622', '\uFE81', 2}, {'\u0623', '\uFE83', 2},
            {'\u0624', '\uFE85', 2}, {'\u0625', '\uFE87', 2}, {'\u0626', '\uFE89', 4},
            {'\u0627', '\uFE8D', 2}, {'\u0628', '\uFE8F', 4}, {'\u0629', '\uFE93', 2},
            {'\u062A', '\uFE95', 4}, {'\u062B', '\uFE99', 4}, {'\u062C', '\uFE9D', 4},
            {'\u062D', '\uFEA1', 4}, {'\u062E', '\uFEA5', 4}, {'\u062F', '\uFEA9', 2},
            {'\u0630', '\uFEAB', 2}, {'\u0631', '\uFEAD', 2}, {'\u0632', '\uFEAF', 2},
            {'\u0633', '\uFEB1', 4}, {'\u0634', '\uFEB5', 4}, {'\u0635', '\uFEB9', 4},
            {'\u0636', '\uFEBD', 4}, {'\u0637', '\uFEC1', 4}, {'\u0638', '\uFEC5', 4},
            {'\u0639', '\uFEC9', 4}, {'\u063A', '\uFECD', 4}, {'\u0641', '\uFED1', 4},
            {'\u0642', '\uFED5', 4}, {'\u0643', '\uFED9', 4}, {'\u0644', '\uFEDD', 4},
            {'\u0645', '\uFEE1', 4}, {'\u0646', '\uFEE5', 4}, {'\u0647', '\uFEE9', 4},
            {'\u0648', '\uFEED', 2}, {'\u0649', '\uFEEF', 2}, {'\u064A', '\uFEF1', 4},
            {'\u067E', '\uFB56', 4}, {'\u0686', '\uFB7A', 4}, {'\u0698', '\uFB8A', 2},
            {'\u06A9', '\uFB8E', 4}, {'\u06AF', '\uFB92', 4}, {'\u06CC', '\uFBFC', 4},
    };

    /** Alefs that join a lam before them into one ligature, in the order of the ligatures. */
    private static final String ALEFS = "\u0622\u0623\u0625\u0627";
    private static final char LAM = '\u0644';
    private static final char LAM_ALEF = '\uFEF5';

    /**
     * Linear search of the table. Returns null for any character not listed, such as spaces,
     * digits and Latin letters.
     */
    private static char[] letter(char c) {
        for (char[] row : LETTERS) {
            if (row[0] == c) {
                return row;
            }
        }
        return null;
    }

    /**
     * Gives 0 outside the string or for an unlisted character, so text edges and non-letters break
     * joining.
     */
    private static int forms(String s, int i) {
        char[] row = i >= 0 && i < s.length() ? letter(s.charAt(i)) : null;
        return row == null ? 0 : row[2];
    }

    public static String reshape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            char[] row = letter(c);
            if (row == null) {
                out.append(c);
                continue;
            }
            // A letter links back only if it has a final form and the previous letter joins both
            // sides. In beh dal beh, the dal joins the first beh, but the last beh stays isolated
            // because dal has only two forms.
            boolean joinsBefore = row[2] > 1 && forms(s, i - 1) == 4;
            // Index 0 to 3 of the following alef, or -1 when this is not a lam before one.
            int alef = c == LAM && i + 1 < s.length() ? ALEFS.indexOf(s.charAt(i + 1)) : -1;
            if (alef >= 0) {
                // Ligatures sit in pairs, isolated then final. Lam plus plain alef (index 3) gives
                // FEF5 + 6 = FEFB, or FEFC after a joining letter.
                out.append((char) (LAM_ALEF + 2 * alef + (joinsBefore ? 1 : 0)));
                // Skips the alef that the ligature now contains.
                i++;
                continue;
            }
            boolean joinsAfter = row[2] == 4 && forms(s, i + 1) > 1;
            // Offset 1 picks the final form, 2 the initial and 3 the medial. A beh (FE8F) with
            // joining letters on both sides becomes FE92.
            out.append((char) (row[1] + (joinsBefore ? 1 : 0) + (joinsAfter ? 2 : 0)));
        }
        return out.toString();
    }

    public static String reshape_reverse(String s) {
        // Reverses every character, digits and Latin included, so "123" comes out as "321".
        return new StringBuilder(reshape(s)).reverse().toString();
    }

    /**
     * The shaped text in visual left-to-right order: right-to-left runs are reversed, while digits
     * and Latin words keep their reading order.
     */
    public static String reshape_browser(String s) {
        String shaped = reshape(s);
        // Text with no strong direction defaults to a right-to-left paragraph.
        Bidi bidi = new Bidi(shaped, Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT);
        int count = bidi.getRunCount();
        byte[] levels = new byte[count];
        // Boxed, because Bidi.reorderVisually reorders an Object array in step with the levels.
        Integer[] runs = new Integer[count];
        for (int r = 0; r < count; r++) {
            levels[r] = (byte) bidi.getRunLevel(r);
            runs[r] = r;
        }
        Bidi.reorderVisually(levels, 0, runs, 0, count);
        StringBuilder out = new StringBuilder();
        for (Integer r : runs) {
            StringBuilder run = new StringBuilder(shaped.substring(bidi.getRunStart(r), bidi.getRunLimit(r)));
            // Odd levels are right-to-left and are reversed; even levels keep reading order. For
            // the shaped letters followed by " 123", the digit run comes first and then the
            // letters and space reversed.
            out.append(bidi.getRunLevel(r) % 2 == 1 ? run.reverse() : run);
        }
        return out.toString();
    }
}
