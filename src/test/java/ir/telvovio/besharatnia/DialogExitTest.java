/*
 * Robolectric tests for DialogExit and the DialogAbout dialog it opens. They cover the promoted
 * entry chosen through newrnd, the yes, no, back and rate actions, and the dialog's view, install
 * and share buttons. They also check that WebApps loads the page whose siteurl and appname the
 * install button passes on.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ir.aminb.maghzasab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogExitTest {

    private DialogExit open() {
        // Each case opens a fresh activity, since yes, no and back finish the one they act on.
        return Robolectric.buildActivity(DialogExit.class).setup().get();
    }

    @Test
    public void promotesOneAppWhoseTitleOpensItsDetails() {
        DialogExit activity = open();
        // newrnd is read after creation, so the expected title follows whichever entry was picked.
        String title = activity.getResources().getStringArray(R.array.titles)[activity.newrnd];
        TextView promoted = activity.findViewById(R.id.animm);
        assertEquals(title, promoted.getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.icocc)).getDrawable());

        promoted.performClick();
        DialogAbout about = (DialogAbout) ShadowDialog.getLatestDialog();
        assertEquals(activity.newrnd, about.id);
        // DialogAbout receives the same index and shows the reshaped title, not the raw one.
        assertEquals(PersianReshape.reshape(title), ((TextView) about.findViewById(R.id.please)).getText().toString());
    }

    @Test
    public void yesClosesTheTaskNoAndBackCloseThisScreenAndRateOpensItsLink() {
        DialogExit activity = open();
        activity.findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
        // Yes and no are told apart by the exit animation each queues with its finish.
        assertEquals(R.anim.enter_to_down, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        activity = open();
        activity.findViewById(R.id.no).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.exit_dropout, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = open();
        activity.findViewById(R.id.txt_dialoge).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate action opens the page for parameter 836 through a VIEW intent.
        assertEquals("https://apps.example/?p=836", rate.getDataString());
    }

    @Test
    public void detailsViewAndInstallOpensTheAppPage() {
        DialogExit activity = open();
        // Entry 90 is built directly so a known title and page can be checked.
        DialogAbout about = new DialogAbout(activity, 90);
        about.show();
        assertEquals(PersianReshape.reshape("بازی مغز اسب"),
                ((TextView) about.findViewById(R.id.txt_dia)).getText().toString());

        about.findViewById(R.id.comente).performClick();
        // The install button closes the dialog before starting WebApps with siteurl "836" and an
        // appname extra.
        assertFalse(about.isShowing());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("836", view.getStringExtra("siteurl"));
        assertEquals("مغز اسب", view.getStringExtra("appname"));

        WebApps page = Robolectric.buildActivity(WebApps.class, view).setup().get();
        // WebApps sets a bare WebView as its content, so it is the first child of the content
        // frame.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://apps.example/?p=836", shadowOf(web).getLastLoadedUrl());
        assertEquals("مغز اسب", page.getTitle().toString());
    }

    @Test
    public void detailsShareSendsTheLinkThroughAChooser() {
        DialogExit activity = open();
        DialogAbout about = new DialogAbout(activity, 0);
        about.show();
        about.findViewById(R.id.share).performClick();

        assertFalse(about.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SEND intent travels as EXTRA_INTENT inside the chooser, and for entry 0 its text
        // ends with page 600.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?p=600"));
    }
}
