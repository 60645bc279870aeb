/*
 * Lets the user choose among four renderings of the same Persian sample text: unchanged, and
 * through PersianReshape.reshape, reshape_reverse and reshape_browser. Checking an option stores
 * its number, 0 to 3, under the Farsi preference key, commits it, and returns to MainActivity.
 * Back also returns to MainActivity but stores nothing.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import ir.aminb.maghzasab.R;

public class FarsiHelper extends Activity {

    /**
     * Preference key shared by all four listeners. The stored int is the position of the chosen
     * option.
     */
    private static String Farsi = "Farsi";

    RadioButton r0;
    RadioButton r1;
    RadioButton r2;
    RadioButton r3;
    Typeface typeface;

    @Override
    public void onBackPressed() {
        FinishThis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.farsi_helper);
        // A fixed bundled font, not the font preference, so the samples look the same whatever
        // font the user has chosen.
        typeface = Typeface.createFromAsset(getAssets(), "font/byekan.TTF");

        r0 = findViewById(R.id.radioButton0);
        r1 = findViewById(R.id.radioButton1);
        r2 = findViewById(R.id.radioButton2);
        r3 = findViewById(R.id.radioButton3);

        r0.setTypeface(typeface);
        r1.setTypeface(typeface);
        r2.setTypeface(typeface);
        r3.setTypeface(typeface);

        // r0 shows the text without any transformation, as a baseline for comparison with the
        // three transformed versions.
        r0.setText("روی متن صحیح کلیک کنید");
        r1.setText(PersianReshape.reshape("روی متن صحیح کلیک کنید"));
        r2.setText(PersianReshape.reshape_reverse("روی متن صحیح کلیک کنید"));
        r3.setText(PersianReshape.reshape_browser("روی متن صحیح کلیک کنید"));

        final SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        // One editor shared by the four listeners. Each listener puts its own value and commits
        // before leaving.
        final SharedPreferences.Editor e = prefs.edit();
        // The boolean argument is not read, so a change to unchecked would also store this
        // option's value.
        r0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {

                e.putInt(Farsi, 0);
                // commit writes synchronously, so the value is saved before MainActivity is
                // started.
                e.commit();
                FinishThis();
            }
        });
        r1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                e.putInt(Farsi, 1);
                e.commit();
                FinishThis();
            }
        });
        r2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                e.putInt(Farsi, 2);
                e.commit();
                FinishThis();
            }
        });
        r3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                e.putInt(Farsi, 3);
                e.commit();
                FinishThis();
            }
        });

    }

    /**
     * Finishes this screen, then starts MainActivity with CLEAR_TOP. If a MainActivity already
     * exists in this task, the activities above it are removed instead of a new one being stacked
     * on top.
     */
    private void FinishThis() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);

    }

}
