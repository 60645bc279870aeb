/*
 * Holds shared constants and input checks for a payment flow: four endpoint URLs, an app id, a
 * fixed half-second pause and validators. Each validator returns true only for acceptable input;
 * otherwise it shows a short toast and returns false. Format checks are left to NetworkUtil, and
 * these methods add the empty-field check and the user messages.
 */
package cytetec;

import android.content.Context;
import android.widget.Toast;

import ir.aminb.maghzasab.R;

public class PayFunc {

    public static final String PRE_BUY_URL = "https://pay.cytetec.example/android/buy.php";
    public static final String BUY_URL = "https://pay.cytetec.example/android/request.php";
    public static final String ACTIVE_URL = "https://pay.cytetec.example/android/active.php";
    public static final String ACTIVE_URL_Bymobil = "https://pay.cytetec.example/android/sands.php";
    public static final int APP_ID = 82;

    /**
     * Blocks the calling thread for 500 ms, so calling it on the main thread freezes the UI for
     * that time.
     */
    public void threadDelay() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static boolean checkEmail(Context context, String value) {
        // The empty check runs before the format check, so the user is asked to fill in the field
        // rather than told its format is wrong. A null value throws NullPointerException here.
        if (value.equals("")) {
            Toast.makeText(context, R.string.please_enter_email, Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtil.isValidEmail(value)) {
            Toast.makeText(context, R.string.email_is_invalid, Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    public static boolean checkPhone(Context context, String value) {
        // Uses the same order as checkEmail: the empty check first, then the format check through
        // NetworkUtil.isValidPhone.
        if (value.equals("")) {
            Toast.makeText(context, R.string.please_enter_phone, Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtil.isValidPhone(value)) {
            Toast.makeText(context, R.string.phone_is_invalid, Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    public static boolean checkInternet(Context context) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }
}
