/*
 * Checks in the background whether a newer release of this app exists and, if so, shows an update
 * dialog. The constructor reads the installed version code. doInBackground fetches a JSON object
 * from the URL given as the first execute argument, but only when NetworkUtil reports a
 * connection; otherwise it yields null. onPostExecute then runs on the main thread, reads five
 * string keys and opens the dialog only when the app id matches APP_ID and the reported version is
 * higher than the installed one.
 */
package cytetec;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ir.aminb.maghzasab.R;

import org.json.JSONException;
import org.json.JSONObject;

public class LatestVersion extends AsyncTask<String, Integer, JSONObject> {

    private Context mContext;
    private static final int APP_ID = 82;
    /**
     * Stays 0 when the package lookup fails, so any positive last_version then counts as newer.
     */
    private int currentVersionCode = 0;


    public LatestVersion(Context context){
        mContext = context;
        PackageManager manager = context.getPackageManager();

        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            currentVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        JSONObject jsonObject = null;
        if (NetworkUtil.isNetworkConnected(mContext)) {
            NetworkUtil networkUtil = new NetworkUtil();
            // Only strings[0] is read, so execute needs at least one argument and any extra ones
            // are ignored.
            jsonObject = networkUtil.getJsonFromUrl(strings[0]);
        }
        return jsonObject;
    }


    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        super.onPostExecute(jsonObject);

        // Null covers both no connection and a failed fetch, and in either case nothing is shown.
        if (jsonObject != null) {

            String app_id = "", last_version = "", download_link = "", message_text = "", dialog_title = "";

            try {
                app_id = jsonObject.getString("app_id");
                last_version = jsonObject.getString("last_version");
                download_link = jsonObject.getString("download_link");
                message_text = jsonObject.getString("message_text");
                dialog_title = jsonObject.getString("dialog_title");
            } catch (JSONException e) {
                e.printStackTrace();
                // A key is missing, so there is nothing to compare: show no dialog.
                return;
            }

            // Show the update dialog only for this app when a newer version exists
            if (Integer.valueOf(app_id) == APP_ID) {
                // For example, an installed code of 14 and last_version "15" gives 14 < 15, so the
                // dialog opens; "14" or lower shows nothing.
                if (currentVersionCode < Integer.valueOf(last_version)) {

                    MyDialogPay myDialog = new MyDialogPay(mContext);
                    myDialog.setConfig(R.layout.dialog_last_version, true, true);

                    Dialog dialogInstance = myDialog.getInstance();

                    // The views are looked up in the dialog's own layout, so the ids must exist in
                    // dialog_last_version.
                    TextView txtTitle = dialogInstance.findViewById(R.id.last_dialog_title);
                    txtTitle.setText(dialog_title);

                    TextView txtMessage = dialogInstance.findViewById(R.id.last_message_text);
                    txtMessage.setText(message_text);

                    Button btnDownload = dialogInstance.findViewById(R.id.last_btn_download);
                    // Copied into a final local so that the anonymous click listener can capture
                    // it.
                    final String finalDownload_link = download_link;
                    btnDownload.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            NetworkUtil.openBrowserLink(mContext, finalDownload_link);
                        }
                    });

                    myDialog.showDialog();

                }
            }
        }
    }
}
