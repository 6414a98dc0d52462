/*
 * Checks the bottle game's main screen, its settings and the game screen, each built with
 * Robolectric. The first test spins the bottle frame by frame and waits until Play is enabled. It
 * then opens the game through the rewarded video and checks a closed video, a Play press with no
 * video ready, the settings link and leaving with two back presses. The second adds dares through
 * settings and reads them back in the game. The third checks that an interstitial whose load
 * failed offline is shown once the connection returns.
 */
package com.dorsaro.ruletagamefire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsaro.ruletagamefire.truthordare.types.QuestionType;
import com.dorsaro.ruletagamefire.truthordare.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TruthOrDareTest {

    /**
     * Runs the main-looper tasks due within the given time, moving the clock forward; this is how
     * posted ad loads and their delayed failures take effect.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void bottleSpinsAndPlayOpensTheGameOnlyThroughTheRewardedVideo() {
        // No frames are drawn on their own, so the test plays each spin to its end itself.
        ShadowChoreographer.setPaused(true);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        View play = main.findViewById(R.id.layPlay);
        // Before any ad has loaded, Play is disabled and the waiting text shows.
        assertEquals("Espere un momento...", DrawerTest.text(main, R.id.cargando2));
        assertFalse(play.isEnabled());

        // Lets the tasks posted by MobileAds.initialize and by the ad loads run.
        idleFor(1000);
        Animation spin = main.findViewById(R.id.imgBottle).getAnimation();
        // The first call fixes the start time at 0, and the second, at 1000 ms, is expected to
        // pass the spin's end. The bottle then holding another Animation shows that a new spin was
        // set when the first one ended.
        spin.getTransformation(0, new Transformation());
        spin.getTransformation(1000, new Transformation());
        assertNotSame(spin, main.findViewById(R.id.imgBottle).getAnimation());
        // Six more seconds must bring Play to enabled.
        idleFor(6000);
        assertTrue(play.isEnabled());
        assertEquals("BOTON PLAY HABILITADO", DrawerTest.text(main, R.id.cargando2));

        // RewardedVideoAd.show runs opened, started, rewarded, completed and closed at once, so
        // the game activity starts within this click.
        play.performClick();
        assertEquals(ActivityGame.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The reward counts once: the next video closed before its reward opens nothing.
        main.onRewardedVideoAdClosed();
        assertEquals("¡No debe cerrar el video para poder continuar!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The next video is still loading: Play only tells so.
        play.performClick();
        assertEquals("Verifique su conexión a internet e inténtelo nuevamente", ShadowToast.getTextOfLatestToast());
        assertTrue(DrawerTest.text(main, R.id.cargando).startsWith("Hubo un error."));
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.laySetting).performClick();
        assertEquals(ActivitySetting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first back press only warns; the second finishes the activity.
        main.onBackPressed();
        assertEquals("Presione nuevamente para salir", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void daresAddedInSettingsAreDrawnByTheGame() {
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // The dares button sets the shared Utils.selectedQuestionType and starts the adding
        // screen; that intent then builds the screen below.
        setting.findViewById(R.id.btnRetos).performClick();
        Intent adding = shadowOf(setting).getNextStartedActivity();
        assertEquals(QuestionType.DARE, Utils.selectedQuestionType);

        ActivityAddingDareOrTruth add = Robolectric.buildActivity(ActivityAddingDareOrTruth.class, adding).setup().get();
        assertEquals("Retos", DrawerTest.text(add, R.id.txtTitle));
        TextView input = add.findViewById(R.id.etxPlayer);
        ListView list = add.findViewById(R.id.lv_truthDares);

        // Text made only of spaces is refused, and nothing is listed.
        input.setText("   ");
        add.findViewById(R.id.btnAdd).performClick();
        assertEquals("Por favor ingresa un texto", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());

        input.setText("Baila");
        add.findViewById(R.id.btnAdd).performClick();
        // Surrounding spaces are trimmed: this entry is read back below as Canta.
        input.setText(" Canta ");
        add.findViewById(R.id.btnAdd).performClick();
        // The second addition shows the interstitial.
        assertEquals("<3", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());

        // getView with no view to reuse builds the row for position 0, Baila; its remove icon
        // deletes it, leaving Canta first.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_remove).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Canta", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_question)).getText().toString());

        // goBack is called with a null view and must still finish the screen.
        add.goBack(null);
        assertTrue(add.isFinishing());

        // A new game activity draws from what was added: the single dare Canta, and for truths, of
        // which none were added, the empty message.
        ActivityGame game = Robolectric.buildActivity(ActivityGame.class).setup().get();
        game.findViewById(R.id.btnReto).performClick();
        assertEquals("Canta", DrawerTest.text(game, R.id.txtPregunta));
        game.findViewById(R.id.btnVerdad).performClick();
        assertEquals("No hay verdades todavía. Ve a Configuración para agregar.", DrawerTest.text(game, R.id.txtPregunta));
    }

    @Test
    public void anAdThatFailedToLoadOfflineIsShownOnceOnline() {
        DrawerTest.connect(false);
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // The truths button is pressed while offline, so an interstitial load made by the adding
        // screen now has no connection.
        setting.findViewById(R.id.btnVerdades).performClick();
        ActivityAddingDareOrTruth add = Robolectric.buildActivity(ActivityAddingDareOrTruth.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        DrawerTest.connect(true);
        // One second lets InterstitialAd.loadAd report the offline load as failed after its 1000
        // ms delay; the screen is expected to answer with this toast.
        idleFor(1000);
        assertEquals("La publicidad nos permite mejorar", ShadowToast.getTextOfLatestToast());

        TextView input = add.findViewById(R.id.etxPlayer);
        input.setText("¿Miedo?");
        add.findViewById(R.id.btnAdd).performClick();
        input.setText("¿Sueño?");
        add.findViewById(R.id.btnAdd).performClick();
        // As in the previous test, the second addition shows the interstitial, so an ad loaded
        // again after the failure.
        assertEquals("<3", ShadowToast.getTextOfLatestToast());
    }
}
