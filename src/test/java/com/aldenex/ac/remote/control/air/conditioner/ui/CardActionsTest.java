/*
 * Checks what a saved remote's card on home does. A tap opens a remote page chosen by the remote's
 * brand, and the more button opens a rename and delete panel on that card only. Rename refuses
 * blank or taken names, and delete confirms through a dialog. homeWithTwo saves two remotes
 * through MainActivityTest before building home, so card 0 is the first saved and card 1 the
 * second. Each check reads the store again through RemoteStore to see what was persisted.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aldenex.ac.remote.control.air.conditioner.AppTest;
import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.RemoteStore;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.lg.LgActivity;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.samsung.SamsungActivity;
import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.DeleteDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CardActionsTest extends AppTest {

    /**
     * Cards follow save order, so the first remote saved here is card 0 and the second is card 1.
     */
    static MainActivity homeWithTwo() throws Exception {
        MainActivityTest.saveRemote("Bedroom AC", "Bedroom", "Gree");
        MainActivityTest.saveRemote("Office AC", "Office", "LG");
        return MainActivityTest.home();
    }

    /**
     * Returns the panel that holds rename and delete; when closed, its visibility is INVISIBLE
     * rather than GONE.
     */
    static View panel(MainActivity home, int position) {
        return MainActivityTest.card(home, position).findViewById(R.id.cl_rename_delete);
    }

    static String name(MainActivity home, int position) {
        return ((TextView) MainActivityTest.card(home, position).findViewById(R.id.tv_name)).getText().toString();
    }

    static void openPanel(MainActivity home, int position) {
        click(MainActivityTest.card(home, position).findViewById(R.id.iv_more));
    }

    @Test
    public void aTapOpensTheRemotePageForItsBrand() throws Exception {
        MainActivity home = homeWithTwo();
        // The page class follows the saved brand: this card's brand opens SamsungActivity, and the
        // second card's opens LgActivity. The name, brand and path extras come from the store, and
        // from_page is checked against a default of 0, so the value 1 proves it was set.
        click(MainActivityTest.card(home, 0));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(SamsungActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Bedroom AC", page.getStringExtra("name"));
        assertEquals("Gree", page.getStringExtra("brand"));
        assertEquals("/codes/Bedroom AC", page.getStringExtra("path"));
        assertEquals(1, page.getIntExtra("from_page", 0));
        click(MainActivityTest.card(home, 1));
        assertEquals(LgActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreShowsThePanelOnThatCardOnlyAndCloseHidesIt() throws Exception {
        MainActivity home = homeWithTwo();
        // Opening card 1's panel leaves card 0's panel closed, and the close button hides it
        // again.
        openPanel(home, 1);
        assertEquals(View.VISIBLE, panel(home, 1).getVisibility());
        assertEquals(View.INVISIBLE, panel(home, 0).getVisibility());
        click(MainActivityTest.card(home, 1).findViewById(R.id.iv_close));
        assertEquals(View.INVISIBLE, panel(home, 1).getVisibility());
    }

    @Test
    public void renameSavesANewNameAndRefusesAnEmptyOrTakenOne() throws Exception {
        MainActivity home = homeWithTwo();
        openPanel(home, 0);
        click(MainActivityTest.card(home, 0).findViewById(R.id.rename));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Whitespace alone counts as empty, so the please_enter toast shows and the store keeps
        // the old name.
        home.editText.setText("  ");
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(home.getString(R.string.please_enter), ShadowToast.getTextOfLatestToast());
        assertEquals("Bedroom AC", RemoteStore.getRemotes().get(0).getName());

        click(MainActivityTest.card(home, 0).findViewById(R.id.rename));
        // A name already held by the other remote is refused with the name_taken toast, and the
        // store is unchanged.
        home.editText.setText("Office AC");
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(home.getString(R.string.name_taken), ShadowToast.getTextOfLatestToast());
        assertEquals("Bedroom AC", RemoteStore.getRemotes().get(0).getName());

        click(MainActivityTest.card(home, 0).findViewById(R.id.rename));
        // A free name updates both the stored name and the card text, but the stored path keeps
        // "/codes/Bedroom AC", so renaming leaves the path unchanged.
        home.editText.setText("Kids room");
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Kids room", RemoteStore.getRemotes().get(0).getName());
        assertEquals("/codes/Bedroom AC", RemoteStore.getRemotes().get(0).getPath());
        assertEquals("Kids room", name(home, 0));
    }

    @Test
    public void deleteCancelKeepsTheRemoteAndHidesThePanel() throws Exception {
        MainActivity home = homeWithTwo();
        openPanel(home, 0);
        click(MainActivityTest.card(home, 0).findViewById(R.id.delete));
        // The delete dialog's title formats the remote's name into delete_title. Cancel closes it,
        // keeps both remotes and hides the panel.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof DeleteDialog);
        assertEquals(home.getString(R.string.delete_title, "Bedroom AC"), ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        click(ask.findViewById(R.id.tv_cancel));
        assertFalse(ask.isShowing());
        assertEquals(2, RemoteStore.getRemotes().size());
        assertEquals(View.INVISIBLE, panel(home, 0).getVisibility());
    }

    @Test
    public void deleteRemovesTheRemoteAndTheLastOneLeavesTheEmptyPage() throws Exception {
        MainActivity home = homeWithTwo();
        // A click count is stored under a key built from the remote's name. After delete, reading
        // it with a default of -1 gives 0, so deletion sets the count to zero rather than removing
        // the key. The adapter drops to one item.
        home.getSharedPreferences(home.getPackageName(), Context.MODE_PRIVATE).edit().putInt("btn_click_count_Office AC", 4).commit();
        openPanel(home, 1);
        click(MainActivityTest.card(home, 1).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        assertEquals(1, RemoteStore.getRemotes().size());
        assertEquals("Bedroom AC", RemoteStore.getRemotes().get(0).getName());
        assertEquals(0, home.getSharedPreferences(home.getPackageName(), Context.MODE_PRIVATE).getInt("btn_click_count_Office AC", -1));
        assertEquals(1, home.remoteAdapter.getItemCount());

        // Deleting the last remote shows the empty-device view.
        openPanel(home, 0);
        click(MainActivityTest.card(home, 0).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        assertEquals(0, RemoteStore.getRemotes().size());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_empty_device).getVisibility());
    }
}
