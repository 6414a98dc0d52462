/*
 * Start screen that keeps a bottle image spinning and lets the user into ActivityGame only after a
 * rewarded video ad. onCreate wires the views, starts the spin loop after one second, enables the
 * Play layout after seven seconds and requests the first ad. Tapping Play shows the ad if one is
 * loaded; otherwise it requests another and shows an error text. The ad callbacks share the cuenta
 * flag: onRewarded sets it to 1, and onRewardedVideoAdClosed opens the game only when it finds 1.
 * The two labels cargando and cargando2 report the load state throughout.
 */
package com.dorsaro.ruletagamefire;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dorsaro.ads.Anuncios;
import com.dorsaro.ruletagamefire.truthordare.base.BaseActivity;
import com.dorsaro.ruletagamefire.truthordare.utils.Utils;

import java.util.Random;

public class ActivityMain extends BaseActivity implements RewardedVideoAdListener {


    /**
     * Helper that onCreate initialises and then hands the rewarded ad instance to.
     */
    private Anuncios anuncios = new Anuncios();
    private ImageView bottle;
    /**
     * Value -1 means no spin has run yet. After that it holds the end angle of the previous spin,
     * always between 360 and 719 degrees.
     */
    private int lastAngle = -1;
    /**
     * True until the first back press. Nothing in this class sets it back, so every later press
     * exits.
     */
    public boolean isFirstClicked = true; //doble clic para salir xD
    private RewardedVideoAd mRewardedVideoAd;
    public static final Random RANDOM = new Random();
    /**
     * Holds 1 between an earned reward and the closing of the video, and 0 otherwise.
     * onRewardedVideoAdClosed consumes it.
     */
    private int cuenta;
    private View main;
    private TextView cargando;
    private TextView cargando2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_truth_or_dare);
        Utils.setVariableDefault(this);
        bottle = findViewById(R.id.imgBottle);
        anuncios.inicializar(this);

        //Anuncios video
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered on the SDK instance before anuncios.video is given it, so
        // this activity receives every load, reward and close callback below.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd = anuncios.video(this, mRewardedVideoAd);
        LinearLayout layPlay = findViewById(R.id.layPlay);
        cargando = findViewById(R.id.cargando);
        cargando2 = findViewById(R.id.cargando2);
        // Play starts disabled, so taps on it are ignored until the seven-second timer below
        // enables it.
        layPlay.setEnabled(false);


        Utils.setFont(findViewById(R.id.txtTitle));
        Utils.setFont(findViewById(R.id.txt_play));
        Utils.setFont(findViewById(R.id.txt_configuracion));
        Utils.setFont(cargando);

        // The first spin starts one second after creation. Each spin reads the bottle's current
        // width and height to place its pivot.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                spinTheBottle();
            }
        }, 1000);

        // Play is enabled after seven seconds whether or not an ad has loaded. The click handler
        // covers the case where no ad is ready.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                layPlay.setEnabled(true);
                cargando2.setText("BOTON PLAY HABILITADO");
            }
        }, 7000);

        loadRewardedVideoAd();

        layPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Toast.makeText(getApplicationContext(), "Auu.. despacito ;)", Toast.LENGTH_SHORT).show();

                // If no ad is loaded, the else branch requests a new one, hides the secondary
                // label, shows the retry text and clears cuenta, so a later close opens the game
                // only after a new reward.
                if(mRewardedVideoAd.isLoaded()){
                    mRewardedVideoAd.show();
                }else{
                    Toast.makeText(getApplicationContext(),
                            "Verifique su conexión a internet e inténtelo nuevamente",
                            Toast.LENGTH_SHORT).show();
                    loadRewardedVideoAd();
                    cargando2.setVisibility(View.GONE);
                    cargando.setText("Hubo un error. Espere 5 segundos y vuelva a dar clic en Play (Si el error persiste revise su conexión a internet)");
                    cuenta =0;
                }

            }
        });

        LinearLayout laySetting = findViewById(R.id.laySetting);
        laySetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityMain.this, ActivitySetting.class);
                startActivity(intent);
            }
        });



    }


    @Override
    public void onBackPressed() {
        // The first press only warns and flips the flag. Every press after that falls through to
        // the default behaviour, which leaves the screen.
        if (isFirstClicked) {
            Toast.makeText(this, "Presione nuevamente para salir", Toast.LENGTH_LONG).show();
            isFirstClicked = false;
        } else {
            super.onBackPressed();
        }
    }

    private void spinTheBottle() {
        // Yields an end angle from 360 to 719, so each spin turns at least one extra full circle
        // past the start of the range.
        final int newAngle = RANDOM.nextInt(360) + 360;
        // The integer division happens before the conversion to float. For example, a width of 201
        // gives a pivot of 100. The pivot is in pixels relative to the bottle's own left and top
        // edges.
        final float pivotX = bottle.getWidth() / 2;
        final float pivotY = bottle.getHeight() / 2;

        // to create the animation
        final Animation rotateAnim = new RotateAnimation(lastAngle == -1 ? 0
                : lastAngle, newAngle, pivotX, pivotY);
        // The end angle is stored so the next spin starts where this one stopped. For example, a
        // first spin goes from 0 to 500. If the next draw is 410, the bottle turns from 500 back
        // to 410, which is 90 degrees in reverse.
        lastAngle = newAngle;

        rotateAnim.setDuration(1000);
        // Keeps the bottle at its end angle after the animation finishes, so it does not snap back
        // to 0 before the next spin starts.
        rotateAnim.setFillAfter(true);

        // start the animation
        bottle.startAnimation(rotateAnim);
        rotateAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each finished spin starts another one through this callback, not through a
                // nested call, so the stack does not grow. The loop runs for as long as the
                // animation keeps ending.
                spinTheBottle();
            }
        });

    }

    /**
     * Called at start-up, after a failed Play tap, after a close without reward, after a load
     * failure and after playback completes. The result arrives in onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {


    }

    @Override
    public void onRewarded(RewardItem reward) {
        Toast.makeText(this, "¡Gracias! Ya puede cerrar el video", Toast.LENGTH_SHORT).show();
        // Marks the reward as earned. The game itself opens only when the video is closed.
        cuenta = 1;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Only an earned reward opens the game, and it is used up there, so the next video needs
        // its own. Otherwise a fresh ad is requested so Play can be tried again.
        if (cuenta==1){
            cuenta = 0;
            Intent intent = new Intent(ActivityMain.this, ActivityGame.class);
            startActivity(intent);
        }else {
            Toast.makeText(getApplicationContext(), "¡No debe cerrar el video para poder continuar!",
                    Toast.LENGTH_SHORT).show();
            cargando.setText("¡No debe cerrar el video para poder continuar!. Espere 5 segundos y de clic en Play nuevamente");
            loadRewardedVideoAd();
        }


    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Requests a new ad at once and hides cargando2, so only the error text in cargando
        // remains visible.
        loadRewardedVideoAd();
        cargando2.setVisibility(View.GONE);
        cargando.setText("Hubo un error de conexión a internet, de clic en Play, espere 5 segundos y vuelva a darle clic (Si" +
                " el error persiste revise su conexión a internet)");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Shows cargando2 again, because the failure paths may have hidden it.
        cargando2.setVisibility(View.VISIBLE);
        cargando2.setText("Espere un momento...");
        cargando.setText("¡Bienvenido!, Este juego es 100% gratis. todos"+
         " los niveles debloqueados... Te mostraremos un corto video, solo espera"+
        " a que finalice y podrás continuar... Clic en Play");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Toast.makeText(getApplicationContext(), "Solo espere a que termine el video",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardedVideoStarted() {
        Toast.makeText(getApplicationContext(), "No cierre el video por favor, el juego es 100% gratis",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Requests the next ad as soon as playback ends, so a later tap on Play has one ready.
        loadRewardedVideoAd();

    }


}
