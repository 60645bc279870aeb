/*
 * Plain JUnit tests of PersianReshape, with the expected presentation forms written as escapes.
 * They cover joining by neighbours, two-form letters that block the next join, lam-alef ligatures,
 * Persian-only letters and pass-through of other text, then how reverse and browser order treat
 * digits.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersianReshapeTest {

    @Test
    public void lettersTakeTheirFormByTheirJoiningNeighbours() {
        // beh initial, beh medial, beh final; then a lone beh isolated
        assertEquals("\uFE91\uFE92\uFE90 \uFE8F", PersianReshape.reshape("\u0628\u0628\u0628 \u0628"));
        // dal joins the beh before it but never the beh after it
        assertEquals("\uFE91\uFEAA\uFE8F", PersianReshape.reshape("\u0628\u062F\u0628"));
        // lam-alef ligature, isolated and after a joining letter
        assertEquals("\uFEFB \uFE91\uFEFC", PersianReshape.reshape("\u0644\u0627 \u0628\u0644\u0627"));
        // Persian-only letters: gaf initial, farsi yeh final; keheh isolated
        assertEquals("\uFB94\uFBFD \uFB8E", PersianReshape.reshape("\u06AF\u06CC \u06A9"));
        // text that is not Arabic script passes through
        assertEquals("Hello, 42!", PersianReshape.reshape("Hello, 42!"));
    }

    @Test
    public void reverseAndBrowserOrderDigitsDifferently() {
        String shaped = PersianReshape.reshape("\u0633\u0627\u0644 123");
        // Seen takes its initial form and alef its final form. Lam stays isolated because alef has
        // no form that joins forward.
        assertEquals("\uFEB3\uFE8E\uFEDD 123", shaped);
        assertEquals("321 \uFEDD\uFE8E\uFEB3", PersianReshape.reshape_reverse("\u0633\u0627\u0644 123"));
        // Only browser order keeps the digits reading 123 and places them on the left.
        assertEquals("123 \uFEDD\uFE8E\uFEB3", PersianReshape.reshape_browser("\u0633\u0627\u0644 123"));
    }
}
