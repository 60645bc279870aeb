/*
 * Start screen that sets its layout, wires the farsi button to FarsiHelper, and starts a
 * LatestVersion task on the update address from resources each time it is created. Back opens
 * DialogExit instead of closing the screen.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cytetec.LatestVersion;
import ir.aminb.maghzasab.R;

/**
 * Start screen: checks for an update, opens FarsiHelper from its button, and DialogExit on Back.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.farsi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FarsiHelper.class));
            }
        });

        new LatestVersion(this).execute(getString(R.string.update_url));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this screen stays open beneath DialogExit.
        startActivity(new Intent(this, DialogExit.class));
    }
}
