/*
 * Exercises the home screen's drawer and side menu under Robolectric. Each test builds home
 * through MainActivityTest, clicks one control, and checks the intent home starts, the dialog it
 * shows or the log line it writes. Started intents are read with nextStarted, which removes each
 * from the queue, so a null after a cancel shows that nothing new was started. Results from the
 * language and exit pages are fed back with receiveResult to check that home recreates or
 * finishes.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.ac.remote.control.air.conditioner.AdVariant;
import com.aldenex.ac.remote.control.air.conditioner.AppTest;
import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.ExitConfirmActivity;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.LanguageActivity;
import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.NoRemoteDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeControlsTest extends AppTest {

    /** Runs the drawer's slide to its end: Robolectric draws no frames, so nothing scrolls it. */
    static void settle(DrawerLayout drawer) {
        // Runs 60 steps of 16 ms, about one second of virtual time. Each step calls computeScroll
        // and then idles the looper so any work the drawer posted runs.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Each call removes the returned intent from the shadow's queue; null means no further
     * activity was started.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuOpensTheDrawerAndBackClosesIt() throws Exception {
        MainActivity home = MainActivityTest.home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // settle follows both the open and the back press, because the drawer reaches its end
        // state only once its scroll has run.
        click(home.findViewById(R.id.iv_draw_menu));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open only closes the drawer and starts nothing, unlike back with it
        // closed, which asks to exit.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertEquals(null, nextStarted(home));
    }

    @Test
    public void feedbackMailsTheFeedbackAddressWithTheAppName() throws Exception {
        MainActivity home = MainActivityTest.home();
        click(home.findViewById(R.id.tv_feedback));
        // The mail intent uses SENDTO with a mailto: URI built from the feedback_email resource,
        // and the app name as the subject.
        Intent mail = nextStarted(home);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + home.getString(R.string.feedback_email), mail.getDataString());
        assertEquals(home.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void cantFindMyRemoteNeedsAFieldThenLogsAndCloses() throws Exception {
        MainActivity home = MainActivityTest.home();
        click(home.findViewById(R.id.tv_no_find));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoRemoteDialog && dialog.isShowing());
        // Submitting with the brand field empty shows please_enter, logs no user_feedback_model
        // event and leaves the dialog open.
        click(dialog.findViewById(R.id.text_submit));
        assertEquals(home.getString(R.string.please_enter), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().noneMatch(i -> i.msg.startsWith("user_feedback_model")));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edit_submit_brand)).setText("Gree");
        click(dialog.findViewById(R.id.text_submit));
        // The regex allows both an "ir_" and a "noir_" prefix before the brand. The dialog closes
        // after a delay, so the looper is advanced 200 ms before that check.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(i -> i.msg.matches("user_feedback_model: (no)?ir_Gree_EmPtY")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cantFindMyRemoteStaysOnBackAndCancelCloses() throws Exception {
        MainActivity home = MainActivityTest.home();
        click(home.findViewById(R.id.tv_no_find));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back does not dismiss this dialog; only the cancel button does.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.text_cancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareOpensTheChooserWithTheMessageAndStoreLink() throws Exception {
        MainActivity home = MainActivityTest.home();
        click(home.findViewById(R.id.tv_share));
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent under EXTRA_INTENT. Its text is the share message, a
        // newline, and the store link built from the package name.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(home.getString(R.string.share_msg) + "\nhttps://play.google.com/store/apps/details?id=" + home.getPackageName(), text);
    }

    @Test
    public void privacyDialogOkOpensThePolicyAndCancelJustCloses() throws Exception {
        MainActivity home = MainActivityTest.home();
        click(home.findViewById(R.id.tv_privacy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.policy_close), ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // OK closes the dialog and opens privacy_url. On the second opening, cancel closes it and
        // starts nothing.
        click(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());
        assertEquals(home.getString(R.string.privacy_url), nextStarted(home).getDataString());

        click(home.findViewById(R.id.tv_privacy));
        dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertEquals(null, nextStarted(home));
    }

    @Test
    public void moreAppsSearchesTheStore() throws Exception {
        MainActivity home = MainActivityTest.home();
        click(home.findViewById(R.id.tv_more));
        assertEquals("market://search?q=pub:Example Publisher", nextStarted(home).getDataString());
    }

    @Test
    public void choosingALanguageAppliesItAndHomeRecreates() throws Exception {
        MainActivity home = MainActivityTest.home();
        click(home.findViewById(R.id.txLanguage));
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // Home asks for the language page with request code 1118.
        assertEquals(1118, request.requestCode);
        assertEquals(LanguageActivity.class.getName(), request.intent.getComponent().getClassName());

        LanguageActivity page = Robolectric.buildActivity(LanguageActivity.class, request.intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rvLanguage);
        // The list is laid out 5000 tall so that position 9 is bound. Picking it sets the app
        // locale to "fr", returns RESULT_OK and finishes the page.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        click(list.findViewHolderForAdapterPosition(9).itemView);
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());

        // Feeding the OK back to home and idling the looper makes home recreate: afterwards it is
        // destroyed while changing configurations.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isDestroyed() && home.isChangingConfigurations());
    }

    @Test
    public void promotedAppsOpenTheStorePageOrTheInstalledApp() throws Exception {
        // The variant is set before home is built. With it, the sidebar, pop and empty-list entry
        // points link the same store page, each with its own referrer ending. Only the sidebar
        // click is checked for its log line.
        AdVariant.variant = 2;
        MainActivity home = MainActivityTest.home();
        click(home.findViewById(R.id.layoutAdCast));
        assertEquals("market://details?id=com.tv.cast.screen.mirroring.remote.control&referrer=utm_source%3D02ac_sidebar", nextStarted(home).getDataString());
        assertEquals(1, logged("sidebar_click_ad: 02cast"));

        click(home.findViewById(R.id.imgPopAd));
        assertEquals("market://details?id=com.tv.cast.screen.mirroring.remote.control&referrer=utm_source%3D02ac_pop", nextStarted(home).getDataString());
        click(home.findViewById(R.id.empty_ad));
        assertEquals("market://details?id=com.tv.cast.screen.mirroring.remote.control&referrer=utm_source%3D02ac_home", nextStarted(home).getDataString());

        // Registering a launcher activity for the promoted package makes it resolvable, so this
        // tile starts that activity instead of a store link.
        ComponentName game = new ComponentName("ps.remote.play.game.ps4.ps5.controller.playstation.joystick.pad", "Main");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(game, launcher);
        click(home.findViewById(R.id.layoutAdPs));
        assertEquals(game, nextStarted(home).getComponent());
    }

    @Test
    public void backWithTheDrawerClosedAsksAndExitFinishesHome() throws Exception {
        MainActivity home = MainActivityTest.home();
        // Back with the drawer closed starts the exit page for a result with code 1117. Cancel
        // finishes that page with RESULT_CANCELED.
        home.onBackPressed();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1117, request.requestCode);
        ExitConfirmActivity ask = Robolectric.buildActivity(ExitConfirmActivity.class, request.intent).setup().get();
        click(ask.findViewById(R.id.tv_cancel));
        assertTrue(ask.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ask).getResultCode());

        // The first exit page has finished, so a new one is built from the same request. Exit sets
        // RESULT_OK, and home finishes once that result reaches it.
        ask = Robolectric.buildActivity(ExitConfirmActivity.class, request.intent).setup().get();
        click(ask.findViewById(R.id.tv_exit));
        assertEquals(Activity.RESULT_OK, shadowOf(ask).getResultCode());
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(home.isFinishing());
    }
}
