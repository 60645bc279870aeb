/*
 * Robolectric test that MainActivity shows its farsi button, that clicking it starts FarsiHelper,
 * and that Back starts DialogExit rather than finishing.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import ir.aminb.maghzasab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithItsButtonThatOpensFarsiHelperAndBackOpensTheExitScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button button = activity.findViewById(R.id.farsi);
        assertEquals("فارسی", button.getText().toString());

        button.performClick();
        // getNextStartedActivity hands out started intents one at a time in start order, so the
        // Back check reads the intent after this one.
        assertEquals(FarsiHelper.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        assertEquals(DialogExit.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
