/*
 * Static helpers check connectivity and the email and phone formats and open a link in a browser,
 * while an instance method downloads a URL's body and parses it as one JSON object. No helper
 * keeps state between calls.
 */
package cytetec;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Network and input helpers for the update check and the purchase screens.
 */
public class NetworkUtil {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which reads as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * GETs the URL and parses the body as a JSON object; null when the request or the parsing fails.
     */
    public JSONObject getJsonFromUrl(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // The "\\A" delimiter makes the whole stream one token. An empty body becomes "",
                // which fails to parse, so the method returns null.
                Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                return new JSONObject(scanner.hasNext() ? scanner.next() : "");
            } finally {
                // Runs after the try-with-resources has closed the stream, whether the read
                // succeeded or failed.
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void openBrowserLink(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static boolean isValidEmail(String value) {
        return Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    /**
     * An Iranian mobile number: 09 followed by nine digits.
     */
    public static boolean isValidPhone(String value) {
        // The match must cover the whole string, so exactly eleven digits pass: "09121234567"
        // does, but the ten-digit "0912123456" does not.
        return value.matches("09[0-9]{9}");
    }
}
