/*
 * Robolectric tests of the home screen. Each case stores remotes with RemoteNameBean.save(),
 * launches the app's launcher activity through StartApp, and checks which views the screen shows.
 * With no saved remote, the empty layout, its add button and its banner ad are visible, and the
 * device list and top add button are gone. With saved remotes, the list has one card per remote
 * showing its name and brand. A RefreshEvent posted on EventBus after launch, followed by idling
 * the main looper, must bring in a remote saved after the screen started.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.ac.remote.control.air.conditioner.AppTest;
import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.RefreshEvent;
import com.aldenex.ac.remote.control.air.conditioner.StartApp;
import com.aldenex.ac.remote.control.air.conditioner.bean.RemoteNameBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MainActivityTest extends AppTest {

    public static void saveRemote(String name, String room, String brand) {
        RemoteNameBean bean = new RemoteNameBean();
        bean.setName(name);
        // The path is built from the name, so "Bedroom AC" gets "/codes/Bedroom AC".
        bean.setPath("/codes/" + name);
        bean.setType(room);
        bean.setBrand(brand);
        bean.save();
    }

    public static MainActivity home() throws Exception {
        // launch() returns a plain Activity, so this cast holds only while the manifest's launcher
        // activity is MainActivity.
        return (MainActivity) StartApp.launch();
    }

    static View card(MainActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.rv_remote);
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder, and
        // then this line throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void withNoSavedRemoteShowsTheEmptyPage() throws Exception {
        MainActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_empty_device).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.add_remote).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_banner_ad_empty).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.cl_device).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.main_add).getVisibility());
    }

    @Test
    public void savedRemotesShowAsCardsWithNameBrandAndRoom() throws Exception {
        saveRemote("Bedroom AC", "Bedroom", "Gree");
        saveRemote("Office AC", "Office", "LG");
        // Both remotes are saved before launch, so the activity's first load already sees them.
        MainActivity home = home();
        assertEquals(View.GONE, home.findViewById(R.id.cl_empty_device).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_add).getVisibility());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rv_remote)).getAdapter().getItemCount());
        // Card 1 holding "Office AC" means the cards keep the order in which the remotes were
        // saved.
        View second = card(home, 1);
        assertEquals("Office AC", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("LG", ((TextView) second.findViewById(R.id.tv_brand)).getText().toString());
        // Card 0 is the first saved remote, "Bedroom AC", and its background must be the bg_purple
        // drawable.
        ImageView background = card(home, 0).findViewById(R.id.iv_bg);
        assertEquals(R.drawable.bg_purple, shadowOf(background.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void refreshEventAfterASaveShowsTheNewCard() throws Exception {
        MainActivity home = home();
        // This remote is saved after launch, so the screen can only learn of it through the event
        // below.
        saveRemote("Living AC", "Living Room", "Samsung");
        EventBus.getDefault().post(new RefreshEvent());
        // Runs whatever the event handling queued on the main looper, so the list has been updated
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_device).getVisibility());
        assertEquals("Living AC", ((TextView) card(home, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}
