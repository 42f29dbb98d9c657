/*
 * Opens the Samsung and LG remote pages on a code file written for each test. Through the shadow
 * IR manager's sent list, it checks which codes each key sends. It also checks how the panel,
 * extra key grid, timer sheet, rating prompt, back navigation and paywall entry react. Pages are
 * built with Robolectric, and tests wait with await until the extra keys have loaded before
 * pressing anything.
 */
package com.aldenex.ac.remote.control.air.conditioner.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.ac.remote.control.air.conditioner.AppTest;
import com.aldenex.ac.remote.control.air.conditioner.PrefsUtil;
import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.ShadowConsumerIrManager;
import com.aldenex.ac.remote.control.air.conditioner.mvp.pop.TimeChooseDialog;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.lg.LgActivity;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.samsung.SamsungActivity;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.sub.AllSubActivity;
import com.aldenex.ac.remote.control.air.conditioner.ui.BrandActivity;
import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.RatingBarDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

public class RemotePagesTest extends AppTest {
    /** A saved remote's code file: key name -> a code that names it. */
    static final String[] KEYS = {"POWER", "MODE", "SWING", "C26F1", "C26F2", "C27F2", "H26F1", "H26F2",
            "TIMER_ON_1_1", "TIMER_ON_2_5", "TURBO", "LIGHT"};

    /**
     * Derives a code string from the key alone, so the same key always gives the same string and a
     * test can compare what was sent with code(key). hashCode may be negative, so the middle
     * number lies from 101 to 1899; the last number is the key's length, e.g. 5 for POWER.
     */
    static String code(String key) {
        return "38000," + (1000 + key.hashCode() % 900) + "," + key.length();
    }

    /**
     * Rewrites remote.txt in the app's files directory on every call. It writes a temperature
     * range of 16 to 27 and a MAX_FAN_POWER of 2, then one KEY=code line for each entry of KEYS.
     */
    static String codeFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "remote.txt");
        try (FileWriter out = new FileWriter(file)) {
            out.write("MIN_DEGREE=16\nMAX_DEGREE=27\nMAX_FAN_POWER=2\n");
            for (String key : KEYS) out.write(key + "=" + code(key) + "\n");
        }
        return file.getPath();
    }

    /**
     * Each call writes the file afresh; from_page is an int here, unlike the string the paywall
     * pages take.
     */
    static Intent open(Class<? extends Activity> page, String brand) throws Exception {
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtra("name", "Bedroom AC")
                .putExtra("brand", brand).putExtra("path", codeFile()).putExtra("from_page", 1);
    }

    static SamsungActivity samsung() throws Exception {
        SamsungActivity page = Robolectric.buildActivity(SamsungActivity.class, open(SamsungActivity.class, "Gree")).setup().get();
        // Waiting on the extra key grid makes sure the file has been read before the test presses
        // any key.
        await(() -> page.getListBtnAdapter().getItemCount() > 0);
        return page;
    }

    static String lastSent() {
        List<String> sent = ShadowConsumerIrManager.sent;
        // Null when nothing has been sent yet.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    static View key(RecyclerView grid, int position) {
        // The grid is measured and laid out at 1000 by 1000 so its view holders exist without a
        // window; a position that did not fit would give a null holder and a NullPointerException.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_more_key);
    }

    @Test
    public void openShowsTheBrandAndPowerOnShowsThePanel() throws Exception {
        SamsungActivity page = samsung();
        assertEquals("Gree", page.getBinding().tvTitle.getText().toString());
        assertFalse(page.getBinding().ivBtnMode.isEnabled());
        click(page.getBinding().ivBtnPower);
        // The first power press sends POWER and then C26F1, the starting temperature of 26 with
        // fan level 1.
        assertEquals(List.of(code("POWER"), code("C26F1")), ShadowConsumerIrManager.sent);
        assertEquals(View.VISIBLE, page.getBinding().groupMode.getVisibility());
        assertEquals(View.VISIBLE, page.getBinding().groupTemp.getVisibility());
        assertTrue(page.getBinding().ivBtnMode.isEnabled() && page.getBinding().ivBtnSwing.isEnabled());
        assertEquals(View.VISIBLE, page.getBinding().ivWindOne.getVisibility());
        // Fan level 1 shows only the first wind icon.
        assertEquals(View.INVISIBLE, page.getBinding().ivWindTwo.getVisibility());

        click(page.getBinding().ivBtnPower);
        assertEquals(code("POWER"), lastSent());
        assertEquals(View.INVISIBLE, page.getBinding().groupMode.getVisibility());
        assertEquals(View.INVISIBLE, page.getBinding().ivWindOne.getVisibility());
        assertFalse(page.getBinding().ivBtnMode.isEnabled());
    }

    @Test
    public void theModeButtonFollowsTheFilesModeCodeNotItsWindCode() throws Exception {
        Intent intent = open(SamsungActivity.class, "Gree");
        // This file has no header, SWING or timers, yet mode must still be enabled after power,
        // because MODE is present.
        try (FileWriter out = new FileWriter(intent.getStringExtra("path"))) {
            for (String key : new String[] {"POWER", "MODE", "C26F1", "TURBO"}) out.write(key + "=" + code(key) + "\n");
        }
        SamsungActivity page = Robolectric.buildActivity(SamsungActivity.class, intent).setup().get();
        await(() -> page.getListBtnAdapter().getItemCount() > 0);
        click(page.getBinding().ivBtnPower);
        assertTrue(page.getBinding().ivBtnMode.isEnabled());
    }

    @Test
    public void modeWindAndTemperatureSendTheFilesCodesWithinItsRange() throws Exception {
        SamsungActivity page = samsung();
        click(page.getBinding().ivBtnPower);
        // Trace: after power the state is C26F1. Wind goes to F2, and up to 27 gives C27F2. A
        // second up stays at MAX_DEGREE 27 and sends nothing, and down returns to C26F2. Mode
        // switches to heat as H26F2, and wind past MAX_FAN_POWER 2 wraps to H26F1.
        click(page.getBinding().ivBtnWindSpeed);
        assertEquals(code("C26F2"), lastSent());
        touch(page.getBinding().ivBtnUp);
        assertEquals(code("C27F2"), lastSent());
        assertEquals("27", page.getBinding().tvTemp.getText().toString());
        int sent = ShadowConsumerIrManager.sent.size();
        touch(page.getBinding().ivBtnUp);
        assertEquals("27", page.getBinding().tvTemp.getText().toString());
        assertEquals(sent, ShadowConsumerIrManager.sent.size());
        touch(page.getBinding().ivBtnDown);
        assertEquals(code("C26F2"), lastSent());
        click(page.getBinding().ivBtnMode);
        assertEquals(code("H26F2"), lastSent());
        assertEquals(page.getString(R.string.heat), page.getBinding().tvModeName.getText().toString());
        click(page.getBinding().ivBtnWindSpeed);
        assertEquals(code("H26F1"), lastSent());
    }

    @Test
    public void aKeyTheFileLacksSendsNothing() throws Exception {
        SamsungActivity page = samsung();
        click(page.getBinding().ivBtnPower);
        // From C26F1, going up to 27 needs C27F1, which the file lacks, so the display still reads
        // 27 but nothing is sent.
        touch(page.getBinding().ivBtnUp);
        assertEquals("27", page.getBinding().tvTemp.getText().toString());
        assertEquals(List.of(code("POWER"), code("C26F1")), ShadowConsumerIrManager.sent);
    }

    @Test
    public void theTimerSheetListsTheFilesTimersAndAPickSendsIt() throws Exception {
        SamsungActivity page = samsung();
        click(page.getBinding().ivBtnPower);
        click(page.getBinding().ivBtnSwing);
        // The swing button opens the timer sheet, found by its tag "time".
        TimeChooseDialog sheet = (TimeChooseDialog) page.getSupportFragmentManager().findFragmentByTag("time");
        RecyclerView hours = sheet.getDialog().findViewById(R.id.rvTimeList);
        hours.measure(0, 0);
        hours.layout(0, 0, 1000, 1000);
        // Entry 1 comes from TIMER_ON_2_5 and reads 2.5H.
        TextView second = hours.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvBtnName);
        assertEquals("2.5H", second.getText().toString());
        click(second);
        assertEquals(code("TIMER_ON_2_5"), lastSent());
        assertEquals("2.5H", page.getBinding().tvTimeOnHours.getText().toString());
        assertEquals(View.VISIBLE, page.getBinding().tvTimeOnHours.getVisibility());
        Fragment gone = page.getSupportFragmentManager().findFragmentByTag("time");
        // The sheet counts as closed if it is gone, detached or being removed, since dismissal may
        // still be pending.
        assertTrue(gone == null || !gone.isAdded() || gone.isRemoving());
    }

    @Test
    public void anExtraKeySendsItsCodeWhileOnAndCountsTowardsTheRatingPrompt() throws Exception {
        SamsungActivity page = samsung();
        RecyclerView grid = page.getBinding().rvListBtn;
        // Extra keys are disabled while the AC is off.
        assertFalse(key(grid, 1).isEnabled());
        click(page.getBinding().ivBtnPower);
        View turbo = key(grid, 1);
        assertEquals("TURBO", ((TextView) turbo).getText().toString());
        // A press ended by ACTION_CANCEL instead of ACTION_UP sends nothing.
        turbo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        turbo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertEquals(List.of(code("POWER"), code("C26F1")), ShadowConsumerIrManager.sent);
        touch(turbo);
        assertEquals(code("TURBO"), lastSent());
        assertEquals(View.VISIBLE, page.getBinding().ivPowerful.getVisibility());
        // The press counter is stored per remote name, here Bedroom AC.
        assertEquals(1, PrefsUtil.get(page, "btn_click_count_Bedroom AC", 0));
        assertNull(ShadowDialog.getLatestDialog());
        // Two more presses make three in all, which brings up the rating prompt.
        touch(key(grid, 0));
        touch(key(grid, 0));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RatingBarDialog && prompt.isShowing());

        // Five stars records user_rated, opens the store page for this package and dismisses the
        // prompt.
        click(prompt.findViewById(R.id.tv_rate_us_5_star));
        assertEquals(true, PrefsUtil.get(page, "user_rated", false));
        assertEquals("market://details?id=" + page.getPackageName(), shadowOf(page).getNextStartedActivity().getDataString());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void theRatingPromptsAdviceMailsAndRemindMeLaterStoresNothingHere() throws Exception {
        SamsungActivity page = samsung();
        // KeyUsage.prompt shows the prompt directly, without any key presses.
        Dialog prompt = com.aldenex.ac.remote.control.air.conditioner.KeyUsage.prompt(page);
        click(prompt.findViewById(R.id.tv_advice));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(page).getNextStartedActivity().getAction());
        prompt = com.aldenex.ac.remote.control.air.conditioner.KeyUsage.prompt(page);
        click(prompt.findViewById(R.id.tv_remind_me_later));
        assertFalse(prompt.isShowing());
        // Remind me later closes the prompt here without storing user_cancel as true.
        assertEquals(false, PrefsUtil.get(page, "user_cancel", false));
    }

    @Test
    public void backClosesThePageAndTheAddScreens() throws Exception {
        // BrandActivity is opened first so the test can check that back on the remote page also
        // finishes the add screens; BrandActivity finishes on an ExitEvent.
        BrandActivity brands = Robolectric.buildActivity(BrandActivity.class).setup().get();
        SamsungActivity page = samsung();
        click(page.getBinding().ivBack);
        assertTrue(page.isFinishing());
        assertTrue(brands.isFinishing());
    }

    @Test
    public void backAfterRemindMeLaterAsksAgainAndClosesWhenAnswered() throws Exception {
        // With user_cancel already true, back shows the rating prompt instead of closing the page,
        // and answering the prompt closes it.
        PrefsUtil.put(RuntimeEnvironment.getApplication(), "user_cancel", true);
        LgActivity page = Robolectric.buildActivity(LgActivity.class, open(LgActivity.class, "LG")).setup().get();
        page.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RatingBarDialog && prompt.isShowing());
        assertFalse(page.isFinishing());
        click(prompt.findViewById(R.id.tv_remind_me_later));
        assertTrue(page.isFinishing());
    }

    @Test
    public void lgPowerAndSwingSendTheFilesCodes() throws Exception {
        LgActivity page = Robolectric.buildActivity(LgActivity.class, open(LgActivity.class, "LG")).setup().get();
        await(() -> page.getListBtnAdapter().getItemCount() > 0);
        assertEquals("LG", page.getBinding().tvTitle.getText().toString());
        click(page.getBinding().ivBtnPower);
        assertEquals(List.of(code("POWER"), code("C26F1")), ShadowConsumerIrManager.sent);
        assertEquals(View.VISIBLE, page.getBinding().ivWindOne.getVisibility());
        assertEquals(View.INVISIBLE, page.getBinding().ivWindTwo.getVisibility());
        click(page.getBinding().ivBtnSwing);
        assertEquals(code("SWING"), lastSent());
    }

    @Test
    public void proOpensThePaywallAndAPremiumUserSeesNoBannerOrPro() throws Exception {
        SamsungActivity page = samsung();
        // Pro opens AllSubActivity with from_page remote, while the banner stays visible for a
        // user who is not premium.
        click(page.getBinding().ivBtnPro);
        Intent paywall = shadowOf(page).getNextStartedActivity();
        assertEquals(AllSubActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals("remote", paywall.getStringExtra("from_page"));
        assertEquals(View.VISIBLE, page.getBinding().flBanner.getVisibility());

        // A second page is built after setPremium to check that premium hides both the banner and
        // the pro button.
        setPremium();
        SamsungActivity premium = samsung();
        assertEquals(View.GONE, premium.getBinding().flBanner.getVisibility());
        assertEquals(View.GONE, premium.getBinding().ivBtnPro.getVisibility());
    }
}
