/*
 * Robolectric tests for PayFunc's input checks. Each check returns true for good input; for empty
 * or malformed input it returns false and shows a toast naming the problem. checkInternet follows
 * the active network.
 */
package cytetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import ir.aminb.maghzasab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayFuncTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void assertToast(int message) {
        // Compares the resource text with the most recent toast, so each call checks the toast
        // raised by the assertion just before it.
        assertEquals(context.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkEmailAcceptsAGoodAddressAndToastsOtherwise() {
        assertTrue(PayFunc.checkEmail(context, "user@mail.example"));
        assertFalse(PayFunc.checkEmail(context, ""));
        assertToast(R.string.please_enter_email);
        assertFalse(PayFunc.checkEmail(context, "user@"));
        assertToast(R.string.email_is_invalid);
    }

    @Test
    public void checkPhoneAcceptsAMobileNumberAndToastsOtherwise() {
        assertTrue(PayFunc.checkPhone(context, "09121234567"));
        assertFalse(PayFunc.checkPhone(context, ""));
        assertToast(R.string.please_enter_phone);
        // Ten digits, one short, so it is the format check rather than the empty check that fails.
        assertFalse(PayFunc.checkPhone(context, "0912123456"));
        assertToast(R.string.phone_is_invalid);
    }

    @Test
    public void checkInternetFollowsTheActiveNetwork() {
        // Robolectric's default active network reports connected, and clearing it makes
        // checkInternet return false.
        assertTrue(PayFunc.checkInternet(context));
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(PayFunc.checkInternet(context));
    }
}
