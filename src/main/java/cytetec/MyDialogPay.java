/*
 * Wraps one Dialog built from a Context: setConfig gives it a layout and its cancel rules,
 * showDialog displays it, and getInstance hands out that same Dialog.
 */
package cytetec;

import android.app.Dialog;
import android.content.Context;

/**
 * A Dialog set up from a layout, for the update and purchase dialogs.
 */
public class MyDialogPay {

    private Dialog dialog;

    public MyDialogPay(Context context) {
        dialog = new Dialog(context);
    }

    /**
     * The layout is set here, so views looked up through getInstance exist only after this call.
     */
    public void setConfig(int layoutRes, boolean cancelable, boolean canceledOnTouchOutside) {
        dialog.setContentView(layoutRes);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public Dialog getInstance() {
        return dialog;
    }

    public void showDialog() {
        dialog.show();
    }
}
