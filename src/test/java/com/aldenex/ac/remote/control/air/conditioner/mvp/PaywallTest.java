/*
 * Drives the two subscription pages in Robolectric: AllSubActivity, with weekly and yearly plans,
 * and WeeklySubActivity. It checks prices, plan selection, purchase results and the delayed close
 * button. AppTest resets the premium and store-pays flags before each test, so the store refuses
 * payment unless a test calls setStorePays.
 */
package com.aldenex.ac.remote.control.air.conditioner.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.AppTest;
import com.aldenex.ac.remote.control.air.conditioner.PremiumManager;
import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.base.MyApp;
import com.aldenex.ac.remote.control.air.conditioner.databinding.ActivitySubAllBinding;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.sub.AllSubActivity;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.sub.WeeklySubActivity;
import com.aldenex.ac.remote.control.air.conditioner.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PaywallTest extends AppTest {

    /**
     * setup runs the page through create, start and resume, and idle then runs whatever the page
     * posted to the main looper while opening.
     */
    static AllSubActivity allPlans() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllSubActivity.class).putExtra("from_page", "remote");
        AllSubActivity page = Robolectric.buildActivity(AllSubActivity.class, intent).setup().get();
        idle();
        return page;
    }

    static WeeklySubActivity weekly(String fromPage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeeklySubActivity.class).putExtra("from_page", fromPage);
        WeeklySubActivity page = Robolectric.buildActivity(WeeklySubActivity.class, intent).setup().get();
        idle();
        return page;
    }

    /**
     * Advances the main looper's clock by three seconds, so the page's delayed work runs,
     * including revealing the close button.
     */
    static void waitForTheCloseButton() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void openShowsThePlaceholderPrices() {
        ActivitySubAllBinding b = allPlans().binding();
        assertEquals("$9.99", b.tvWeeklyPrice.getText().toString());
        // Of the two weekly price groups, only the one without a free trial shows.
        assertEquals(View.VISIBLE, b.groupWeekPriceByNoFree3Day.getVisibility());
        assertEquals(View.GONE, b.groupWeekPriceByFree3Day.getVisibility());
        assertEquals("$29.99", b.tvYearlyPrice.getText().toString());
        assertTrue(b.tvYearPerWeek.getText().toString().contains("$0.58"));
        WeeklySubActivity page = weekly("remote");
        assertEquals("$9.99/" + page.getString(R.string.week), page.binding().tvWeeklyPriceInfo.getText().toString());
        assertEquals(page.getString(R.string.m_continue), page.binding().tvBtnStartSub.getText().toString());
    }

    @Test
    public void choosingAPlanSelectsItAndItsSku() {
        AllSubActivity page = allPlans();
        ActivitySubAllBinding b = page.binding();
        assertTrue(b.clWeeklyItem.isSelected());
        // The weekly plan is preselected with the first sku id; the yearly plan maps to the
        // second.
        assertEquals(MyApp.skuIds[0], page.getPresenter().getSkuId());
        click(b.clYearlyItem);
        assertTrue(b.clYearlyItem.isSelected() && !b.clWeeklyItem.isSelected());
        assertEquals(MyApp.skuIds[1], page.getPresenter().getSkuId());
        click(b.clWeeklyItem);
        assertEquals(MyApp.skuIds[0], page.getPresenter().getSkuId());
    }

    @Test
    public void subscribingIsRefusedByTheStore() {
        AllSubActivity page = allPlans();
        click(page.binding().tvBtnStartSub);
        // The store refuses by default, so a failure toast shows and premium stays off.
        assertEquals(page.getString(R.string.subscribed_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumManager.isPremium());
    }

    @Test
    public void aPaidSubscriptionMakesPremiumAndClosesOnceTheCloseButtonShows() {
        setStorePays();
        WeeklySubActivity page = weekly("remote");
        click(page.binding().tvBtnStartSub);
        assertEquals(page.getString(R.string.subscribed_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(PremiumManager.isPremium());
        // A successful purchase leaves the page open; only after the close button appears does the
        // start button close it.
        assertFalse(page.isFinishing());
        waitForTheCloseButton();
        click(page.binding().tvBtnStartSub);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theCloseButtonShowsAfterThreeSecondsAndClosesThroughTheInterstitial() {
        AllSubActivity page = allPlans();
        assertEquals(View.INVISIBLE, page.binding().ivBtnClose.getVisibility());
        // Back during the first three seconds is ignored.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        waitForTheCloseButton();
        assertEquals(View.VISIBLE, page.binding().ivBtnClose.getVisibility());
        click(page.binding().ivBtnClose);
        // Closing from this page logs exactly one Inter_ClosePremium no-fill event before the page
        // finishes.
        assertEquals(1, logged("interstitial_no_fill: Inter_ClosePremium"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void weeklyOpenedAtStartGoesHomeOnClose() {
        // Opened with from_page start_auto, closing starts MainActivity with the same from_page
        // and logs no interstitial event.
        WeeklySubActivity page = weekly("start_auto");
        waitForTheCloseButton();
        page.onBackPressed();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("start_auto", home.getStringExtra("from_page"));
        assertTrue(page.isFinishing());
        assertEquals(0, logged("interstitial_no_fill: Inter_ClosePremium"));
    }
}
