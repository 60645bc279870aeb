/*
 * Robolectric tests for FarsiHelper. Its four radio buttons show one sentence raw, reshaped,
 * reshaped and reversed, and in browser order. Ticking one stores its index under "Farsi" in the
 * default shared preferences, finishes, and restarts MainActivity with CLEAR_TOP. Back returns to
 * MainActivity without storing anything.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.RadioButton;

import ir.aminb.maghzasab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FarsiHelperTest {

    /**
     * Expected texts are computed through PersianReshape, so the assertions follow the shaping
     * code rather than fixed strings.
     */
    private static final String SENTENCE = "روی متن صحیح کلیک کنید";

    @Test
    public void showsFourRenderingsAndTickingOneStoresItsModeAndReturnsToMain() {
        FarsiHelper activity = Robolectric.buildActivity(FarsiHelper.class).setup().get();
        assertEquals(SENTENCE, ((RadioButton) activity.findViewById(R.id.radioButton0)).getText().toString());
        assertEquals(PersianReshape.reshape(SENTENCE),
                ((RadioButton) activity.findViewById(R.id.radioButton1)).getText().toString());
        assertEquals(PersianReshape.reshape_reverse(SENTENCE),
                ((RadioButton) activity.findViewById(R.id.radioButton2)).getText().toString());
        assertEquals(PersianReshape.reshape_browser(SENTENCE),
                ((RadioButton) activity.findViewById(R.id.radioButton3)).getText().toString());

        ((RadioButton) activity.findViewById(R.id.radioButton2)).setChecked(true);

        // Setting the check alone stores 2 and leaves. The default -1 tells a stored 0 apart from
        // a missing key.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("Farsi", -1));
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // CLEAR_TOP brings back an existing MainActivity instead of stacking another one.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void backReturnsToMainWithoutStoring() {
        FarsiHelper activity = Robolectric.buildActivity(FarsiHelper.class).setup().get();
        activity.onBackPressed();

        // contains, rather than a default value, proves that nothing was written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("Farsi"));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
