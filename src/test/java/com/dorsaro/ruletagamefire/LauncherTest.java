/*
 * Follows the launch path through the manifest's launcher entry instead of naming Act_login, so it
 * tracks whatever class the manifest declares. It prints the visible texts of the first screen,
 * completes a sign-in result, and checks that Drawer's header and the inicio flag reflect the
 * account.
 */
package com.dorsaro.ruletagamefire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the manifest names its launcher, prints the texts of its screen, then signs
 * in through the sign-in stand-in with a made-up account and prints the drawer header.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherSignsInAndDrawerHeaderShowsTheAccount() throws Exception {
        // The package manager resolves the launcher intent from the manifest; with no launcher
        // activity declared this is null and the test fails here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorsaro.ruletagamefire");
        // The class is loaded by name and must be an Activity, or asSubclass throws
        // ClassCastException.
        Activity login = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("== " + login.getClass().getSimpleName());
        printTexts(login.getWindow().getDecorView());

        login.findViewById(R.id.btn_login).performClick();
        Intent account = new Intent()
                .putExtra("displayName", "Ana Pérez").putExtra("givenName", "Ana")
                .putExtra("familyName", "Pérez").putExtra("email", "ana@example.com").putExtra("id", "42");
        // The drawer header is expected to show the display name and email from these extras.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, account);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Drawer.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        Drawer drawer = Robolectric.buildActivity(Drawer.class, next).setup().get();
        String name = ((TextView) drawer.findViewById(R.id.user_name)).getText().toString();
        String email = ((TextView) drawer.findViewById(R.id.user_email)).getText().toString();
        System.out.println("== Drawer header\n" + name + "\n" + email);
        assertEquals("Ana Pérez", name);
        assertEquals("ana@example.com", email);
        // Drawer stores inicio "1" once signed in, which is what lets Act_login skip sign-in on
        // the next start.
        assertEquals("1", new Preferences().leerPreferencia(drawer, "inicio"));
    }

    private static void printTexts(View view) {
        // A TextView, buttons and edit fields included, is printed only when shown and not empty;
        // any other view group is searched depth-first for nested ones.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
