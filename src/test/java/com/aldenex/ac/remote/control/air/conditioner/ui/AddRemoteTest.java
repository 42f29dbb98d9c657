/*
 * Drives the add-remote flow under Robolectric. Home's add button starts the brand list, a brand
 * tile starts the test page, and that page loads a brand's code files and pages through them while
 * power presses go to the shadow IR manager. The static helpers build each next activity from the
 * intent the previous one started, so every test follows the chain home, brand list, test page.
 * The code server is started before each test; the offline test stops it and clears the active
 * network, then restores both before retrying. Saved remotes are read back through RemoteStore and
 * matched against the page's current file.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.ac.remote.control.air.conditioner.AppTest;
import com.aldenex.ac.remote.control.air.conditioner.CodeFileUtil;
import com.aldenex.ac.remote.control.air.conditioner.CodeServer;
import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.RemoteStore;
import com.aldenex.ac.remote.control.air.conditioner.ShadowConsumerIrManager;
import com.aldenex.ac.remote.control.air.conditioner.bean.RemoteNameBean;
import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.NetErrorDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.time.Duration;
import java.util.List;
import java.util.Properties;

public class AddRemoteTest extends AppTest {

    /**
     * Runs before every test so downloads have a server to reach; the offline test stops it itself
     * and starts it again before its retry.
     */
    @Before
    public void online() throws Exception {
        CodeServer.start();
    }

    /**
     * Clicks home's add button, asserts that the started intent targets the brand list, and builds
     * that activity from the same intent so its extras reach it. getNextStartedActivity removes
     * the intent from the queue, so later reads on home see only newer starts.
     */
    static BrandActivity brandList(MainActivity home) {
        click(home.findViewById(R.id.add_remote));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
    }

    /**
     * Robolectric lays nothing out by itself, so measuring and laying out into a 1000 by 3000 box
     * makes the recycler bind its rows before a holder is looked up. A position outside that area
     * or past the adapter's end has no holder, and reading itemView then throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The test page for a brand, opened from the brand list, once its first remote shows. */
    static TestActivity testPage(BrandActivity brands, int popularPosition) throws Exception {
        click(row(brands.findViewById(R.id.rv_popular), popularPosition).findViewById(R.id.iv_popular));
        Intent intent = shadowOf(brands).getNextStartedActivity();
        TestActivity page = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        // setup returns before the download and unpack finish, so callers wait for the test view
        // to become visible before they read the counter or the current file.
        await(() -> page.mClTest.getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * Returns the page counter text in the form position/total, such as "1/3".
     */
    static String page(TestActivity page) {
        return page.mTvPage.getText().toString();
    }

    /**
     * The popup appears after a delay, so the main looper is advanced by one virtual second before
     * the check. Returning the window lets callers press its correct or wrong button.
     */
    static PopupWindow pressPowerAndWaitForPopup(TestActivity page) throws Exception {
        touch(page.mBottomPower);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.popupWindow.isShowing());
        return page.popupWindow;
    }

    /**
     * Loads a code file as Java properties and returns the value for key, or null when the key is
     * absent. The reader is closed even if loading throws.
     */
    static String code(String file, String key) throws Exception {
        Properties codes = new Properties();
        try (FileReader in = new FileReader(file)) {
            codes.load(in);
        }
        return codes.getProperty(key);
    }

    /**
     * Holds the network info captured when going offline, so setOnline(true) can put it back.
     * Before any offline call it is null, so going online first would leave no active network.
     */
    static NetworkInfo network;

    /**
     * Going offline saves the current active network and then clears it; going online restores
     * what was saved. A second offline call in a row would save null over the first saved value.
     */
    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
    }

    @Test
    public void aBrandTapOpensTheTestPageForIt() throws Exception {
        // The A to Z list shows a letter tag only on a row that starts a letter: row 0 shows "A",
        // and row 8 shows none.
        BrandActivity brands = brandList(MainActivityTest.home());
        RecyclerView az = brands.findViewById(R.id.rv_brand);
        View aux = row(az, 0);
        assertEquals(View.VISIBLE, aux.findViewById(R.id.tag).getVisibility());
        assertEquals("A", ((TextView) aux.findViewById(R.id.tag)).getText().toString());
        assertEquals(View.GONE, row(az, 8).findViewById(R.id.tag).getVisibility());

        // Tapping a name in the A to Z list starts an activity that carries the brand under
        // "brand_type". The popular tile at position 2 starts the test page with its brand in the
        // same extra.
        click(row(az, 3).findViewById(R.id.name));
        assertEquals("LG", shadowOf(brands).getNextStartedActivity().getStringExtra("brand_type"));
        click(row(brands.findViewById(R.id.rv_popular), 2).findViewById(R.id.iv_popular));
        Intent intent = shadowOf(brands).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Gree", intent.getStringExtra("brand_type"));
    }

    @Test
    public void theBrandArchiveIsDownloadedAndUnpackedThenTheFirstRemoteShows() throws Exception {
        // Popular position 0 leads to a brand whose archive unpacks to three files in its folder
        // under CodeFileUtil.extractDir, so the counter reads "1/3" and the first file is the one
        // shown.
        TestActivity page = testPage(brandList(MainActivityTest.home()), 0);
        assertEquals("1/3", page(page));
        assertEquals(3, new File(CodeFileUtil.extractDir, "samsung").list().length);
        assertTrue(page.currentFile.endsWith("samsung_1.txt"));
        // After a successful load the retry view is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, page.mTvRetry.getVisibility());
    }

    @Test
    public void offlineShowsTheRetryStateAndRetryLoads() throws Exception {
        // Both the server and the reported network go down, so the brand tile shows the net error
        // dialog and starts no activity.
        CodeServer.stop();
        setOnline(false);
        BrandActivity brands = brandList(MainActivityTest.home());
        click(row(brands.findViewById(R.id.rv_popular), 1).findViewById(R.id.iv_popular));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NetErrorDialog && dialog.isShowing());
        assertNull(shadowOf(brands).getNextStartedActivity());
        click(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());

        // The tile started nothing, so the test page is built directly. With no network it ends in
        // the retry state, with the net error toast and the fail-to-load tip.
        Intent intent = new Intent(brands, TestActivity.class).putExtra("brand_type", "LG");
        TestActivity page = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        await(() -> page.mTvRetry.getVisibility() == View.VISIBLE);
        assertEquals(brands.getString(R.string.net_error_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(brands.getString(R.string.fail_to_load), page.mTvLoadTip.getText().toString());

        // The server and network come back before retry is tapped, so the same page loads. This
        // brand's archive holds two files, so the counter reads "1/2".
        CodeServer.start();
        setOnline(true);
        click(page.mTvRetry);
        await(() -> page.mClTest.getVisibility() == View.VISIBLE);
        assertEquals("1/2", page(page));
    }

    @Test
    public void pagingWrapsAndPassesAPageMarkedWrong() throws Exception {
        TestActivity page = testPage(brandList(MainActivityTest.home()), 0);
        // Paging wraps at both ends: left from 1/3 goes to 3/3, and right from 3/3 comes back to
        // 1/3.
        touch(page.mIvLeft);
        assertEquals("3/3", page(page));
        touch(page.mIvRight);
        assertEquals("1/3", page(page));
        // Exactly one line matching this text has been logged by this point.
        assertEquals(1, logged("interstitial_no_fill: Inter_TestRemote"));
        // Right moves to 2/3. Marking that page wrong moves on to 3/3, and left from there skips
        // page 2 and lands on 1/3, the first file again, while the total stays 3.
        touch(page.mIvRight);
        click(pressPowerAndWaitForPopup(page).getContentView().findViewById(R.id.bg_wrong));
        assertEquals("3/3", page(page));
        touch(page.mIvLeft);
        assertEquals("1/3", page(page));
        assertTrue(page.currentFile.endsWith("samsung_1.txt"));
    }

    @Test
    public void powerSendsThePagesCodeAlternatingOnAndOffFromOffOnEachPage() throws Exception {
        TestActivity page = testPage(brandList(MainActivityTest.home()), 0);
        // The first press on a page sends that file's POWER code and selects the power icon.
        touch(page.mBottomPower);
        assertEquals(List.of(code(page.currentFile, "POWER")), ShadowConsumerIrManager.sent);
        assertTrue(page.mIvPower.isSelected());

        // The sent list is cleared after moving to page 2. Three presses there send on, off, on.
        // Leaving the page and coming back resets the state, so the next press sends on again,
        // giving on, off, on, on.
        touch(page.mIvRight);
        ShadowConsumerIrManager.sent.clear();
        touch(page.mBottomPower);
        touch(page.mBottomPower);
        touch(page.mBottomPower);
        touch(page.mIvLeft);
        touch(page.mIvRight);
        touch(page.mBottomPower);
        String on = code(page.currentFile, "POWER_ON");
        assertEquals(List.of(on, code(page.currentFile, "POWER_OFF"), on, on), ShadowConsumerIrManager.sent);
    }

    @Test
    public void correctSavesTheRemoteAndHomeListsIt() throws Exception {
        // Popular position 2 is the brand checked in the first test. Pressing correct saves one
        // remote named after the brand, with type "Default" and the path of the file on show. It
        // finishes both the test page and the brand list, and home then shows the device list with
        // that remote's card first.
        MainActivity home = MainActivityTest.home();
        BrandActivity brands = brandList(home);
        TestActivity page = testPage(brands, 2);
        click(pressPowerAndWaitForPopup(page).getContentView().findViewById(R.id.bg_correct));

        List<RemoteNameBean> saved = RemoteStore.getRemotes();
        assertEquals(1, saved.size());
        assertEquals("Gree", saved.get(0).getName());
        assertEquals("Default", saved.get(0).getType());
        assertEquals(page.currentFile, saved.get(0).getPath());
        assertTrue(page.isFinishing() && brands.isFinishing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_device).getVisibility());
        assertEquals("Gree", ((TextView) MainActivityTest.card(home, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}
