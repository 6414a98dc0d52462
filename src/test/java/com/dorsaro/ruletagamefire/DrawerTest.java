/*
 * Robolectric tests of the Drawer activity: menu navigation into the escenario container, the
 * settings action, the floating button's confirmation dialog and the sticker dialog's two store
 * links. The static helpers show, connect and text are shared with MuerteTest, which drives the
 * death-test page through the same drawer.
 */
package com.dorsaro.ruletagamefire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private Drawer drawer;

    @Before
    public void setUp() {
        // A fresh Drawer for each test, already resumed by setup.
        drawer = Robolectric.buildActivity(Drawer.class).setup().get();
    }

    /** Picks a drawer menu item and gives the page it shows. */
    static Fragment show(Drawer drawer, int itemId) {
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // Fragment transactions are committed through the main looper, so the new page exists only
        // after idling.
        idle();
        return drawer.getSupportFragmentManager().findFragmentById(R.id.escenario);
    }

    /** Takes the network connection down or brings it back. */
    static void connect(boolean connected) {
        // Only the connection state of the active network info is changed, so code that asks
        // whether it is connected sees the new value.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager.getActiveNetworkInfo())
                .setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /** The text that a view of the activity shows. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachMenuItemShowsItsFragmentAndSettingsCloses() {
        // Before any menu pick the container already holds fVerdadoReto.
        assertTrue(drawer.getSupportFragmentManager().findFragmentById(R.id.escenario) instanceof fVerdadoReto);
        assertTrue(show(drawer, R.id.nav_muerte) instanceof FMuerte);
        assertTrue(show(drawer, R.id.nav_toxi) instanceof Ftoxi);
        assertTrue(show(drawer, R.id.nav_top) instanceof Ftops);
        // This page is checked only for being on screen, not for its class.
        assertTrue(show(drawer, R.id.nav_daleteads).getView().isShown());
        assertTrue(show(drawer, R.id.nav_test3) instanceof fVerdadoReto);

        // RoboMenuItem lets the options handler be called with just an id, without inflating the
        // toolbar menu.
        MenuItem settings = new RoboMenuItem(R.id.action_settings);
        assertTrue(drawer.onOptionsItemSelected(settings));
        // The settings action reports the item as handled and finishes the drawer.
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void floatingButtonAndFirstPageOpenTheGame() {
        drawer.findViewById(R.id.fab2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The floating button asks first; declining starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(drawer).getNextStartedActivity());

        drawer.findViewById(R.id.fab2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ActivityMain.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());

        // btnjugar lives on the first page, which is still shown, and it opens ActivityMain
        // without finishing the drawer.
        drawer.findViewById(R.id.btnjugar).performClick();
        assertEquals(ActivityMain.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        assertFalse(drawer.isFinishing());
    }

    @Test
    public void stickersDialogOpensBothStoreLinks() {
        Fragment tops = show(drawer, R.id.nav_top);
        // Each tap on the sticker image opens a new dialog; its positive button opens the
        // developer's store listing and its negative button a single app's store page, both as
        // ACTION_VIEW intents.
        tops.getView().findViewById(R.id.img_stickers).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent list = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, list.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", list.getDataString());

        tops.getView().findViewById(R.id.img_stickers).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.stickerapp",
                shadowOf(drawer).getNextStartedActivity().getDataString());
    }
}
