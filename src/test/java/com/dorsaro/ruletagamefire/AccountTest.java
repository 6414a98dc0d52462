/*
 * Robolectric tests of the account flow between Act_login and Drawer. A stored profile skips
 * sign-in, a failed sign-in keeps the login screen, and signing out through the drawer clears the
 * stored flag only after confirmation. Each test writes and reads the same Preferences keys that
 * the activities use.
 */
package com.dorsaro.ruletagamefire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Preferences preferences = new Preferences();

    @Test
    public void laterStartGoesStraightToDrawerWithStoredHeader() {
        // inicio "1" is what makes Act_login skip the sign-in layout; the other three keys feed
        // the drawer header.
        preferences.guardarPreferencia(RuntimeEnvironment.getApplication(), "inicio", "1");
        preferences.guardarPreferencia(RuntimeEnvironment.getApplication(), "personName", "Luis");
        preferences.guardarPreferencia(RuntimeEnvironment.getApplication(), "personEmail", "luis@example.com");
        preferences.guardarPreferencia(RuntimeEnvironment.getApplication(), "foto", "logo");

        // setup runs create, start and resume, so the forward to Drawer has already happened when
        // it returns.
        Act_login login = Robolectric.buildActivity(Act_login.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Drawer.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // With no account signed in, the header text can only come from the stored keys.
        Drawer drawer = Robolectric.buildActivity(Drawer.class, next).setup().get();
        assertEquals("Luis", ((TextView) drawer.findViewById(R.id.user_name)).getText().toString());
        assertEquals("luis@example.com", ((TextView) drawer.findViewById(R.id.user_email)).getText().toString());
    }

    @Test
    public void cancelledSignInShowsToastAndStays() {
        // No preference is set in this test, so the login layout and its button are shown.
        Act_login login = Robolectric.buildActivity(Act_login.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        // A cancelled result with no data makes getResult throw, which sends onActivityResult into
        // its toast branch.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);

        assertEquals("No se pudo iniciar sesión, inténtelo nuevamente", ShadowToast.getTextOfLatestToast());
        // Only the sign-in intent was started, no Drawer.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", shadowOf(login).getNextStartedActivity().getAction());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signOutClearsDataOnlyWhenConfirmed() {
        Act_login login = Robolectric.buildActivity(Act_login.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        // A successful result carrying a display name and email lets Act_login forward to Drawer.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("displayName", "Ana").putExtra("email", "ana@example.com"));
        Drawer drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        NavigationView nav = drawer.findViewById(R.id.nav_view);

        // performIdentifierAction goes through the menu's callback, as a tap on the sign-out entry
        // would, and opens a confirmation dialog.
        nav.getMenu().performIdentifierAction(R.id.nav_salir, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button handlers run through the main looper, so it is drained before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Drawer has stored inicio "1"; declining keeps it and keeps the drawer open.
        assertEquals("1", preferences.leerPreferencia(drawer, "inicio"));
        assertFalse(drawer.isFinishing());

        nav.getMenu().performIdentifierAction(R.id.nav_salir, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming empties inicio, signs out of Google and returns to Act_login, so the next
        // start shows the sign-in button again.
        assertEquals("", preferences.leerPreferencia(drawer, "inicio"));
        assertNull(GoogleSignIn.getLastSignedInAccount(drawer));
        assertEquals(Act_login.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(drawer.isFinishing());
    }
}
