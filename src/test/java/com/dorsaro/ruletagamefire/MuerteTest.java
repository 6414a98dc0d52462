/*
 * Robolectric tests of the death-test page FMuerte, opened from the drawer. A full answer set from
 * an adult becomes a MainActivity result that is stored and can be reopened, while minors and
 * incomplete answers are refused. An ad that failed to load offline shows after the network
 * returns. Helpers pick a birth date through the real DatePickerDialog, tick the first option of
 * every question and run a whole submission.
 */
package com.dorsaro.ruletagamefire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MuerteTest {
    /**
     * Read once when the class loads; birth dates are built relative to the current year so the
     * age checks keep holding.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static final int MONTH = Calendar.getInstance().get(Calendar.MONTH);
    private final Preferences preferences = new Preferences();
    private Drawer drawer;

    /**
     * Each call builds a new Drawer and replaces the field, so later started-activity checks look
     * at the latest one.
     */
    private View openTest() {
        drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        return DrawerTest.show(drawer, R.id.nav_muerte).getView();
    }

    private static void pickBirthDate(View test, int year, int month, int day) {
        test.findViewById(R.id.etPlannedDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Months here are zero-based as in Calendar, so 2 means March.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date listener runs through the main looper, so the field is filled only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Marks the first option, "Sí" where there is one, of every question. */
    private static void answerAll(View view) {
        // Only child 0 of each RadioGroup is checked, and it must be a RadioButton; a group's own
        // children are not searched further.
        if (view instanceof RadioGroup) {
            ((RadioButton) ((RadioGroup) view).getChildAt(0)).setChecked(true);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                answerAll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private Intent answerAndConsult(View test) {
        // Thirty years back on day 5 of month 2 gives an adult age whatever today's date is.
        pickBirthDate(test, YEAR - 30, 2, 5);
        ((EditText) test.findViewById(R.id.etnombre)).setText("Ana");
        answerAll(test.findViewById(R.id.lynpreguntas));
        test.findViewById(R.id.fb_perro).performClick();
        test.findViewById(R.id.fb_rojo).performClick();
        test.findViewById(R.id.consultar).performClick();
        // Returns the intent that the consult button started from the current drawer, or null when
        // nothing was started.
        return shadowOf(drawer).getNextStartedActivity();
    }

    @Test
    public void answeredTestShowsStoresAndReopensTheResult() {
        View test = openTest();
        assertEquals("Anuncio", ((TextView) ((ViewGroup) test.findViewById(R.id.adMobView)).getChildAt(0)).getText().toString());
        test.findViewById(R.id.btnconocer).performClick();
        assertEquals(View.VISIBLE, test.findViewById(R.id.lynpreguntas).getVisibility());
        // Before any result is stored, sesion reads "2".
        assertEquals("2", preferences.leerPreferencia(drawer, "sesion"));

        Intent result = answerAndConsult(test);
        // A colour tap shows the interstitial.
        assertEquals("<3", ShadowToast.getTextOfLatestToast());
        // The wine answer has two texts: no first draw may leave the feelings empty.
        for (int i = 0; i < 20; i++) {
            // Each pass opens a fresh drawer and page, so twenty separate random draws are checked
            // for text that was never filled in.
            String destino = answerAndConsult(openTest()).getStringExtra("destino");
            assertFalse(destino, destino.contains("null"));
        }
        assertTrue(drawer.isFinishing());
        // Month index 2 and day 5 come back as -03-05 in year-month-day form, with the month
        // counted from 1.
        assertEquals((YEAR - 30) + "-03-05", result.getStringExtra("fechaenvia"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, result).setup().get();
        assertEquals("Ana", DrawerTest.text(main, R.id.txt_nombre));
        assertEquals("Color: rojo", DrawerTest.text(main, R.id.txt_color));
        assertEquals("Animal: perro", DrawerTest.text(main, R.id.txt_animal));
        assertEquals(result.getStringExtra("destino"), DrawerTest.text(main, R.id.txt_destino));
        // Drugs, smoking, Satan, Ouija and the devil all answered "Sí": the worst death.
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_peormuerte).getVisibility());
        // The intent carried sesion "0", so MainActivity stored the result and set sesion to "1".
        assertEquals("1", preferences.leerPreferencia(main, "sesion"));

        View again = openTest();
        // With a stored result the page opens on the saved-result section and hides the intro.
        assertEquals(View.VISIBLE, again.findViewById(R.id.lay_vermimuerte).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.lynintro).getVisibility());
        again.findViewById(R.id.btnresultadostest).performClick();
        Intent stored = shadowOf(drawer).getNextStartedActivity();
        // The reopening intent passes the worst-death flag as muerte, the key MainActivity falls
        // back to when datoextra is absent.
        assertEquals("1", stored.getStringExtra("muerte"));
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class, stored).setup().get();
        // The reopened screen shows the stored destination rather than a new draw.
        assertEquals(result.getStringExtra("destino"), DrawerTest.text(reopened, R.id.txt_destino));
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.txt_peormuerte).getVisibility());
    }

    @Test
    public void minorsAndIncompleteAnswersGetNoResult() {
        View test = openTest();
        test.findViewById(R.id.btnconocer).performClick();

        pickBirthDate(test, YEAR - 10, MONTH, 1);
        test.findViewById(R.id.consultar).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("PROHIBIDO PARA MENORES DE EDAD", shadowOf(alert).getTitle().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Under 18 until the day of the 18th birthday, whatever the month.
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -18);
        birth.add(Calendar.DAY_OF_MONTH, 1);
        pickBirthDate(test, birth.get(Calendar.YEAR), birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH));
        test.findViewById(R.id.consultar).performClick();
        // A different dialog proves that the second attempt was refused, not that the first alert
        // is still on top.
        assertNotSame(alert, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("PROHIBIDO PARA MENORES DE EDAD", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // 18 today is old enough, but taps on an animal and a colour do not stand for an unanswered question.
        birth.add(Calendar.DAY_OF_MONTH, -1);
        // Moving back one day makes today the 18th birthday, which passes the age check.
        pickBirthDate(test, birth.get(Calendar.YEAR), birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH));
        ((EditText) test.findViewById(R.id.etnombre)).setText("Ana");
        answerAll(test.findViewById(R.id.lynpreguntas));
        ((RadioGroup) test.findViewById(R.id.rb_dia).getParent()).clearCheck();
        for (int i = 0; i < 3; i++) {
            test.findViewById(R.id.fb_perro).performClick();
        }
        test.findViewById(R.id.fb_rojo).performClick();
        test.findViewById(R.id.consultar).performClick();
        // One cleared question is enough for the refusal toast, and nothing is started.
        assertEquals("Por favor responde todas las preguntas", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(drawer).getNextStartedActivity());
    }

    @Test
    public void anAdThatFailedToLoadOfflineIsShownOnceOnline() {
        // The network is down while the page loads its ad.
        DrawerTest.connect(false);
        View test = openTest();
        DrawerTest.connect(true);
        // Advances the main looper by one second so work posted after reconnecting can run before
        // the colour tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        test.findViewById(R.id.fb_rojo).performClick();
        assertEquals("<3", ShadowToast.getTextOfLatestToast());
    }
}
