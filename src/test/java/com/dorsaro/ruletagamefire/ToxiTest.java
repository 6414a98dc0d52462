/*
 * Drives the quiz screen reached through the drawer item nav_toxi in a Robolectric-built Drawer
 * activity. Each test marks radio options and presses each question's button as a user would, then
 * reads the answers, result views and toasts back (toasts through ShadowToast). The three tests
 * cover a toxic result that survives leaving and reopening the screen; a missing answer, a tied
 * score and a restart; and the progress bar when a load made without a connection is followed by
 * one made with it.
 */
package com.dorsaro.ruletagamefire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ToxiTest {
    private Drawer drawer;

    @Before
    public void setUp() {
        // A fresh activity per test, so no test sees the views of another.
        drawer = Robolectric.buildActivity(Drawer.class).setup().get();
    }

    private View open(int itemId) {
        return DrawerTest.show(drawer, itemId).getView();
    }

    /** Marks one option of each question from the given one on, pressing its button after each. */
    private static void answer(View test, int first, int... options) {
        // Question n is confirmed by btnp<n>, so index first - 1 + i pairs the i-th option with
        // its question: first 6 with four options presses btnp6 to btnp9. first - 1 +
        // options.length must not exceed 9, or the array index runs out.
        int[] buttons = {R.id.btnp1, R.id.btnp2, R.id.btnp3, R.id.btnp4, R.id.btnp5, R.id.btnp6, R.id.btnp7,
                R.id.btnp8, R.id.btnp9};
        for (int i = 0; i < options.length; i++) {
            ((RadioButton) test.findViewById(options[i])).setChecked(true);
            test.findViewById(buttons[first - 1 + i]).performClick();
        }
    }

    private static String text(View test, int id) {
        return ((TextView) test.findViewById(id)).getText().toString();
    }

    @Test
    public void toxicAnswersGiveTheToxicResultWhichIsShownAgain() {
        View test = open(R.id.nav_toxi);
        // The banner container's first child is expected to carry the text that AdView.loadAd sets
        // in the task it posts to the main looper.
        assertEquals("Anuncio", ((TextView) ((ViewGroup) test.findViewById(R.id.adMobView3)).getChildAt(0)).getText().toString());
        answer(test, 1, R.id.rbp1_1, R.id.rbp2_1, R.id.rbp3_1, R.id.rbp4_1, R.id.rbp5_1);
        // Question 5 shows the interstitial.
        assertEquals("Si das click en el anuncio sería genial", ShadowToast.getTextOfLatestToast());
        // Continuing at question 6, these four answers confirm questions 6 to 9 and complete the
        // quiz.
        answer(test, 6, R.id.rbp6_1, R.id.rbp7_2, R.id.rbp8_3, R.id.rbp9_1);

        assertEquals(View.VISIBLE, test.findViewById(R.id.lyn_resultados).getVisibility());
        String resultados = text(test, R.id.txt_resultados);
        // Only the trait word is pinned; the rest of the sentence may vary.
        assertTrue(resultados, resultados.matches("Por favor presta atención, usted se caracteriza por ser una persona "
                + "(sociable|amiguera|divertida|distraída) y .*"));
        assertTrue(text(test, R.id.txt_toxi).startsWith("...y ...Lamentablemente eres una persona tóxica"));
        // Any of three levels is accepted for the toxic result.
        assertTrue(Arrays.asList("ALTO", "MUY ALTO", "PELIGRO PELIGRO TOXIC EXTREMO").contains(text(test, R.id.txt_niveltoxi)));

        // Moving to another drawer item and back must reopen the quiz at its result, with question
        // 1 hidden and the same text.
        open(R.id.nav_test3);
        View again = open(R.id.nav_toxi);
        assertEquals(View.GONE, again.findViewById(R.id.lynp1).getVisibility());
        assertEquals(resultados, text(again, R.id.txt_resultados));
    }

    @Test
    public void unansweredTiedAndNewTests() {
        View test = open(R.id.nav_toxi);
        // Pressing the first button with no option marked must warn and leave question 1 showing.
        test.findViewById(R.id.btnp1).performClick();
        assertEquals("Debe marcar una respuesta", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, test.findViewById(R.id.lynp1).getVisibility());

        // Toxic 2, friendly 2, average 1: a tie gives the average result.
        answer(test, 1, R.id.rbp1_2, R.id.rbp2_2, R.id.rbp3_2, R.id.rbp4_2,
                R.id.rbp5_1, R.id.rbp6_3, R.id.rbp7_2, R.id.rbp8_1, R.id.rbp9_2);
        assertTrue(text(test, R.id.txt_toxi).startsWith("Definitivamente eres una persona honesta"));

        // The first answer to question 9 only loaded the rewarded video; the next one shows it.
        shadowOf(Looper.getMainLooper()).idle();
        // After the restart, question 1 is back and the result panel is hidden.
        test.findViewById(R.id.btnnewtext).performClick();
        assertEquals(View.VISIBLE, test.findViewById(R.id.lynp1).getVisibility());
        assertEquals(View.GONE, test.findViewById(R.id.lyn_resultados).getVisibility());
        answer(test, 1, R.id.rbp1_3, R.id.rbp2_3, R.id.rbp3_3, R.id.rbp4_3,
                R.id.rbp5_2, R.id.rbp6_3, R.id.rbp7_3, R.id.rbp8_1, R.id.rbp9_3);
        assertTrue(text(test, R.id.txt_toxi).startsWith("¡Tienes una inteligencia social increíble!"));
        // showedToast searches every toast shown, not only the latest.
        assertTrue(ShadowToast.showedToast("¡Gracias!"));
    }

    @Test
    public void adLoadedAfterAFailedLoadHidesTheProgressBar() {
        DrawerTest.connect(false);
        View test = open(R.id.nav_toxi);
        assertEquals(View.VISIBLE, test.findViewById(R.id.progressBar).getVisibility());
        DrawerTest.connect(true);
        // One second covers the 1000 ms after which InterstitialAd.loadAd reports a load made
        // without a connection as failed with code 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, test.findViewById(R.id.progressBar).getVisibility());
    }
}
