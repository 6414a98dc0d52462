/*
 * Runs a nine-question personality quiz inside a fragment, shows a verdict, keeps that verdict in
 * stored preferences and shows ads along the way. Each question panel has a button whose handler
 * finds which of its three radio buttons is checked, records something, and calls fade_in to swap
 * to the next panel; with nothing checked it only shows a toast. Questions 1 to 4 store a randomly
 * chosen phrase in relacion, cine, amigo or risa, while questions 5 to 9 add one to toxicScore,
 * friendlyScore or averageScore. After question 9, procesartexto turns the phrases and counters
 * into three texts, shows them and saves them under tx1 to tx3 with the flag sstx, which
 * comprobartoxicidad reads in the next onCreateView to show the saved result instead. An
 * interstitial is offered at question 5 and a rewarded video at question 9, and their listeners
 * replace or reload them after use or failure.
 */
package com.dorsaro.ruletagamefire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.button.MaterialButton;
import com.dorsaro.ads.Anuncios;

/**
 * A simple {@link Fragment} subclass.
 */
public class Ftoxi extends Fragment implements RewardedVideoAdListener{
    /**
     * btnp1 to btnp9 are the "next" buttons of panels lynp1 to lynp9, each handled by its own
     * listener in onCreateView; btnnewtext sends the user back to question 1.
     */
    private MaterialButton btnp1, btnp2, btnp3, btnp4, btnp5, btnp6, btnp7, btnp8, btnp9, btnnewtext;
    /**
     * Only one question panel is meant to be visible at a time, switched by fade_in;
     * lyn_resultados and lynniveltoxi hold the result texts written by procesartexto or
     * comprobartoxicidad.
     */
    private LinearLayout lynp1,lynp2,lynp3,lynp4,lynp5,lynp6, lynp7, lynp8, lynp9, lyn_resultados, lynniveltoxi;
    private TextView txt_resultados, txt_toxi, txt_titulotoxi, txt_niveltoxi;
    /**
     * rbpN_1 to rbpN_3 are the three options of question N. From question 5 on, the counter an
     * option feeds differs per question: option 1 adds to toxicScore at questions 5, 6 and 9, to
     * averageScore at 7 and to friendlyScore at 8.
     */
    private RadioButton rbp1_1, rbp1_2, rbp1_3, rbp2_1, rbp2_2, rbp2_3, rbp3_1, rbp3_2, rbp3_3;
    private RadioButton rbp4_1, rbp4_2, rbp4_3, rbp5_1, rbp5_2, rbp5_3, rbp6_1, rbp6_2, rbp6_3;
    private RadioButton rbp7_1, rbp7_2, rbp7_3, rbp8_1, rbp8_2, rbp8_3, rbp9_1, rbp9_2, rbp9_3;
    private View adContainer;
    /**
     * relacion, cine, amigo and risa are each set by the handlers of questions 1 to 4 in turn and
     * are joined into the first result paragraph by procesartexto.
     */
    private String relacion, cine, amigo, risa, toxi;
    /**
     * These start at 0 for each new view, which opens at question 1, and are set back to 0 by
     * btnnewtext.
     */
    private int toxicScore, friendlyScore, averageScore;
    /**
     * The handlers in the AdListener swap this field for a new object from anuncios.interes1 after
     * every failed load and every close, so btnp5 always checks the latest one.
     */
    private InterstitialAd interstitialAd;
    private ProgressBar progressBar;
    /**
     * Obtained in onCreateView with this fragment as its listener; shown from the question 9
     * button and reloaded from the listener callbacks near the end of the class.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private Anuncios anuncios = new Anuncios();

    public Ftoxi() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View  vista = inflater.inflate(R.layout.fragment_ftoxi, container, false);
        toxicScore = 0; friendlyScore = 0; averageScore = 0;

        btnp1 = vista.findViewById(R.id.btnp1);
        btnp2 = vista.findViewById(R.id.btnp2);
        btnp3 = vista.findViewById(R.id.btnp3);
        btnp4 = vista.findViewById(R.id.btnp4);
        btnp5 = vista.findViewById(R.id.btnp5);
        btnp6 = vista.findViewById(R.id.btnp6);
        btnp7 = vista.findViewById(R.id.btnp7);
        btnp8 = vista.findViewById(R.id.btnp8);
        btnp9 = vista.findViewById(R.id.btnp9);

        lynp1 = vista.findViewById(R.id.lynp1);
        lynp2 = vista.findViewById(R.id.lynp2);
        lynp3 = vista.findViewById(R.id.lynp3);
        lynp4 = vista.findViewById(R.id.lynp4);
        lynp5 = vista.findViewById(R.id.lynp5);
        lynp6 = vista.findViewById(R.id.lynp6);
        lynp7 = vista.findViewById(R.id.lynp7);
        lynp8 = vista.findViewById(R.id.lynp8);
        lynp9 = vista.findViewById(R.id.lynp9);

        rbp1_1 = vista.findViewById(R.id.rbp1_1);
        rbp1_2 = vista.findViewById(R.id.rbp1_2);
        rbp1_3 = vista.findViewById(R.id.rbp1_3);

        rbp2_1 = vista.findViewById(R.id.rbp2_1);
        rbp2_2 = vista.findViewById(R.id.rbp2_2);
        rbp2_3 = vista.findViewById(R.id.rbp2_3);

        rbp3_1 = vista.findViewById(R.id.rbp3_1);
        rbp3_2 = vista.findViewById(R.id.rbp3_2);
        rbp3_3 = vista.findViewById(R.id.rbp3_3);

        rbp4_1 = vista.findViewById(R.id.rbp4_1);
        rbp4_2 = vista.findViewById(R.id.rbp4_2);
        rbp4_3 = vista.findViewById(R.id.rbp4_3);

        rbp5_1 = vista.findViewById(R.id.rbp5_1);
        rbp5_2 = vista.findViewById(R.id.rbp5_2);
        rbp5_3 = vista.findViewById(R.id.rbp5_3);

        rbp6_1 = vista.findViewById(R.id.rbp6_1);
        rbp6_2 = vista.findViewById(R.id.rbp6_2);
        rbp6_3 = vista.findViewById(R.id.rbp6_3);

        rbp7_1 = vista.findViewById(R.id.rbp7_1);
        rbp7_2 = vista.findViewById(R.id.rbp7_2);
        rbp7_3 = vista.findViewById(R.id.rbp7_3);

        rbp8_1 = vista.findViewById(R.id.rbp8_1);
        rbp8_2 = vista.findViewById(R.id.rbp8_2);
        rbp8_3 = vista.findViewById(R.id.rbp8_3);

        rbp9_1 = vista.findViewById(R.id.rbp9_1);
        rbp9_2 = vista.findViewById(R.id.rbp9_2);
        rbp9_3 = vista.findViewById(R.id.rbp9_3);

        lyn_resultados = vista.findViewById(R.id.lyn_resultados);
        txt_resultados = vista.findViewById(R.id.txt_resultados);
        txt_toxi = vista.findViewById(R.id.txt_toxi);
        txt_titulotoxi = vista.findViewById(R.id.txt_titulotoxi);
        btnnewtext = vista.findViewById(R.id.btnnewtext);
        progressBar = vista.findViewById(R.id.progressBar);
        lynniveltoxi = vista.findViewById(R.id.lynniveltoxi); txt_niveltoxi = vista.findViewById(R.id.txt_niveltoxi);
        // Only the instance and listener are set up here; no load is requested, so the first
        // request comes from btnp9 when it finds nothing loaded, or from a listener callback.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        mRewardedVideoAd.setRewardedVideoAdListener(this);


        //Inicializar objeto de Anuncios-----------------------------------------------
        anuncios.inicializar(getContext());
        //Anuncio Banner---------------------------------------------------------------
        adContainer=vista.findViewById(R.id.adMobView3);
        // The banner is placed inside the adMobView3 container, after anuncios.inicializar has
        // been called on the same context.
        anuncios.banner1(getContext(),adContainer);
        //Anucio interes1--------------------------------------------------------------
        interstitialAd=anuncios.interes1(getContext());
        // The listener is attached to the interstitial created just above, and the objects
        // assigned in onAdFailedToLoad and onAdClosed get the same one.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The progress bar is hidden only when an interstitial finishes loading.
                progressBar.setVisibility(View.GONE);
            }

            // On a failed load a toast appears and a fresh interstitial replaces the field. Here
            // "this" is the anonymous AdListener itself, not the fragment, so the same listener
            // follows every replacement and each later failure repeats the cycle, toast included.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Toast.makeText(getContext(), "Fallo",Toast.LENGTH_LONG).show();
                //Intentar  nuevamente la carga del anuncio
                interstitialAd=anuncios.interes1(getContext());
                interstitialAd.setAdListener(this);
            }

            @Override
            public void onAdLeftApplication() {
            }

            // After the user closes the interstitial it is replaced the same way, so the next
            // visit to question 5 checks a new object rather than the one already shown.
            @Override
            public void onAdClosed() {
                //cargar el anuncio en segundo plano cuando ya termino
                interstitialAd=anuncios.interes1(getContext());
                interstitialAd.setAdListener(this);
            }


            @Override
            public void onAdOpened() {
                Toast.makeText(getActivity(), "Si das click en el anuncio sería genial",Toast.LENGTH_LONG).show();
            }
        });

        // Restarts the quiz: shows lynp1, hides lyn_resultados, unchecks every option, resets the
        // counters and the title text. relacion, cine, amigo and risa are not cleared here; they
        // keep their old phrases until questions 1 to 4 are answered again.
        btnnewtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fade_in(lynp1,lyn_resultados);
                // Unchecking matters because every handler advances on the first option it finds
                // checked; a check left from the last run would let a button move on without a new
                // answer.
                rbp1_1.setChecked(false); rbp1_2.setChecked(false); rbp1_3.setChecked(false);
                rbp2_1.setChecked(false); rbp2_2.setChecked(false); rbp2_3.setChecked(false);
                rbp3_1.setChecked(false); rbp3_2.setChecked(false); rbp3_3.setChecked(false);
                rbp4_1.setChecked(false); rbp4_2.setChecked(false); rbp4_3.setChecked(false);
                rbp5_1.setChecked(false); rbp5_2.setChecked(false); rbp5_3.setChecked(false);
                rbp6_1.setChecked(false); rbp6_2.setChecked(false); rbp6_3.setChecked(false);
                rbp7_1.setChecked(false); rbp7_2.setChecked(false); rbp7_3.setChecked(false);
                rbp8_1.setChecked(false); rbp8_2.setChecked(false); rbp8_3.setChecked(false);
                rbp9_1.setChecked(false); rbp9_2.setChecked(false); rbp9_3.setChecked(false);

                Preferences preferences = new Preferences();
                preferences.eliminarpreferencia(getContext());

                toxicScore = 0; friendlyScore = 0; averageScore = 0;
                // Only the title text is reset; its visibility stays as procesartexto left it, and
                // btnp1 hides it again.
                txt_titulotoxi.setText("Descubre tu nivel de toxicidad respondiendo este Test");
            }
        });

        btnp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is hidden on every click, even when no option is checked and the panel
                // stays on question 1.
                txt_titulotoxi.setVisibility(View.GONE);
                if(rbp1_1.isChecked()){
                    // Math.random() gives a value in [0, 1), so times 4 plus 1 lies in [1.0, 5.0)
                    // and the cast truncates it to 1 to 4; for example 0.6 gives 3.4, then 3, then
                    // "divertida". Each value has a branch, so relacion is always set when an
                    // option is checked.
                    int a = (int) (Math.random()*4+1);
                    if(a == 1){ relacion = "sociable"; }
                    else if(a == 2){ relacion = "amiguera"; }
                    else if(a == 3){ relacion = "divertida"; }
                    else if(a == 4){ relacion = "distraída";}
                    fade_in(lynp2, lynp1);
                }
                else if(rbp1_2.isChecked()){
                    int a = (int) (Math.random()*4+1);
                    if(a == 1){ relacion = "reflexiva"; }
                    else if(a == 2){ relacion = "pensativa"; }
                    else if(a == 3){ relacion = "responsable"; }
                    else if(a == 4){ relacion = "reservada";}
                    fade_in(lynp2, lynp1);
                }
                else if(rbp1_3.isChecked()){
                    int a = (int) (Math.random()*4+1);
                    if(a == 1){ relacion = "atrevida"; }
                    else if(a == 2){ relacion = "coqueta"; }
                    else if(a == 3){ relacion = "atractiva"; }
                    else if(a == 4){ relacion = "arriesgada";}
                    fade_in(lynp2, lynp1); }
                else{ Toast.makeText(getContext(), "Debe marcar una respuesta",Toast.LENGTH_SHORT).show(); }
            }
        });

        // Same pattern as question 1 with three phrases per option, so the multiplier is 3 and a
        // is 1 to 3.
        btnp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbp2_1.isChecked()){
                    int a = (int) (Math.random()*3+1);
                    if(a == 1){ cine = "resolverlos sin complicarte mucho"; }
                    else if(a == 2){ cine = "minimizarlos a fin que no te afecten"; }
                    else if(a == 3){ cine = "dejarlos pasar ya que todos tenemos problemas"; }
                    fade_in(lynp3, lynp2);
                }
                else if(rbp2_2.isChecked()){
                    int a = (int) (Math.random()*3+1);
                    if(a == 1){ cine = "buscar soluciones optimas para que no vuelvan a suceder"; }
                    else if(a == 2){ cine = "enfrentarlos y solucionarlos con esmero"; }
                    else if(a == 3){ cine = "buscar los culpables para que no vuelvan a pasar"; }
                    fade_in(lynp3, lynp2);
                }
                else if(rbp2_3.isChecked()){
                    int a = (int) (Math.random()*3+1);
                    if(a == 1){ cine = "enfrentarlos y dejarlos atrás"; }
                    else if(a == 2){ cine = "dar la cara y buscar solucionarlos pronto"; }
                    else if(a == 3){ cine = "entender el por qué y buscar soluciónes rápidas"; }
                    fade_in(lynp3, lynp2);
                }
                else{ Toast.makeText(getContext(), "Debe marcar una respuesta",Toast.LENGTH_SHORT).show(); }
            }
        });

        btnp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbp3_1.isChecked()){
                    int a = (int) (Math.random()*3+1);
                    if(a == 1){ amigo = "fiel y comprensivo"; }
                    else if(a == 2){ amigo = "comprensivo y divertido"; }
                    else if(a == 3){ amigo = "de los pocos que existen"; }
                    fade_in(lynp4, lynp3);
                }
                else if(rbp3_2.isChecked()){
                    // This option has four phrases, so it uses a multiplier of 4 where the other
                    // two options of question 3 use 3.
                    int a = (int) (Math.random()*4+1);
                    if(a == 1){ amigo = "un tanto amargado"; }
                    else if(a == 2){ amigo = "un poco presumido"; }
                    else if(a == 3){ amigo = "un poco vanidoso"; }
                    else if(a == 4){ amigo = "un poco egoista"; }
                    fade_in(lynp4, lynp3);
                }
                else if(rbp3_3.isChecked()){
                    int a = (int) (Math.random()*3+1);
                    if(a == 1){ amigo = "comprensivo"; }
                    else if(a == 2){ amigo = "tranquilo y reservado"; }
                    else if(a == 3){ amigo = "un poco despreocupado"; }
                    fade_in(lynp4, lynp3);
                }
                else{ Toast.makeText(getContext(), "Debe marcar una respuesta",Toast.LENGTH_SHORT).show(); }
            }
        });

        btnp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbp4_1.isChecked()){
                    int a = (int) (Math.random()*3+1);
                    if(a == 1){ risa = "que es el alma de la fiesta"; }
                    else if(a == 2){ risa = "más alegre y divertida"; }
                    else if(a == 3){ risa = "con quien todos sonrien"; }
                    fade_in(lynp5, lynp4);
                }
                else if(rbp4_2.isChecked()){
                    // A multiplier of 2 gives a as 1 or 2, matching the two phrases of this
                    // option.
                    int a = (int) (Math.random()*2+1);
                    if(a == 1){ risa = "con quien todos sonrien"; }
                    else if(a == 2){ risa = "a quien casi todos miran"; }
                    fade_in(lynp5, lynp4);
                }
                else if(rbp4_3.isChecked()){
                    int a = (int) (Math.random()*3+1);
                    if(a == 1){ risa = "alegre pero un poco callada..."; }
                    else if(a == 2){ risa = "que tiende a escuchar las platicas y pocas veces participa..."; }
                    else if(a == 3){ risa = "que es un tanto callada, y que cuando habla se sorprenden..."; }
                    fade_in(lynp5, lynp4);
                }
                else{ Toast.makeText(getContext(), "Debe marcar una respuesta",Toast.LENGTH_SHORT).show(); }
            }
        });

        // The interstitial is shown before the answer is checked, so it can appear even when no
        // option is checked and the panel stays on question 5; when none is loaded the user only
        // sees a toast.
        btnp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();}
                else{Toast.makeText(getContext(), "Hmnn...",Toast.LENGTH_LONG).show();}

                // Question 5 is the first scored question; the five scored questions from here to
                // question 9 give a total of five points when each is answered once.
                if(rbp5_1.isChecked()){
                    toxicScore++;
                    fade_in(lynp6, lynp5);
                }
                else if(rbp5_2.isChecked()){
                    friendlyScore++;
                    fade_in(lynp6, lynp5);
                }
                else if(rbp5_3.isChecked()){
                    averageScore++;
                    fade_in(lynp6, lynp5);
                }
                else{ Toast.makeText(getContext(), "Debe marcar una respuesta",Toast.LENGTH_SHORT).show(); }

            }
        });

        // Same scoring pattern as question 5, but here option 2 feeds averageScore and option 3
        // feeds friendlyScore.
        btnp6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbp6_1.isChecked()){
                    toxicScore++;
                    fade_in(lynp7, lynp6);
                }
                else if(rbp6_2.isChecked()){
                    averageScore++;
                    fade_in(lynp7, lynp6);
                }
                else if(rbp6_3.isChecked()){
                    friendlyScore++;
                    fade_in(lynp7, lynp6);
                }
                else{ Toast.makeText(getContext(), "Debe marcar una respuesta",Toast.LENGTH_SHORT).show(); }
            }
        });

        // Option 1 feeds averageScore and option 2 toxicScore here, the reverse of question 6.
        btnp7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbp7_1.isChecked()){
                    averageScore++;
                    fade_in(lynp8, lynp7);
                }
                else if(rbp7_2.isChecked()){
                    toxicScore++;
                    fade_in(lynp8, lynp7);
                }
                else if(rbp7_3.isChecked()){
                    friendlyScore++;
                    fade_in(lynp8, lynp7);
                }
                else{ Toast.makeText(getContext(), "Debe marcar una respuesta",Toast.LENGTH_SHORT).show(); }
            }
        });

        // Option order here is friendly, average, toxic.
        btnp8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbp8_1.isChecked()){
                    friendlyScore++;
                    fade_in(lynp9, lynp8);
                }
                else if(rbp8_2.isChecked()){
                    averageScore++;
                    fade_in(lynp9, lynp8);
                }
                else if(rbp8_3.isChecked()){
                    toxicScore++;
                    fade_in(lynp9, lynp8);
                }
                else{ Toast.makeText(getContext(), "Debe marcar una respuesta",Toast.LENGTH_SHORT).show(); }
            }
        });

        btnp9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no rewarded video is ready, a load is requested instead of showing one;
                // either way the answer check below still runs.
                if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();

                } else {
                    loadRewardedVideoAd();
                }
                // The counter is raised before procesartexto runs, so the ninth answer counts
                // toward the verdict; the results panel fades in afterwards.
                if(rbp9_1.isChecked()){
                    toxicScore++; procesartexto();
                    fade_in(lyn_resultados, lynp9);
                }
                else if(rbp9_2.isChecked()){
                    averageScore++; procesartexto();
                    fade_in(lyn_resultados, lynp9);
                }
                else if(rbp9_3.isChecked()){
                    friendlyScore++; procesartexto();
                    fade_in(lyn_resultados, lynp9);
                }
                else{ Toast.makeText(getContext(), "Debe marcar una respuesta",Toast.LENGTH_SHORT).show(); }
            }
        });

        // Called last, after every view has been found, because it sets text and visibility on
        // them; when a saved result exists it replaces the starting question panel.
        comprobartoxicidad();

        return vista;
    }

    /**
     * The first argument is shown, the second hidden; the hidden panel disappears at once and only
     * the shown one plays the R.anim.fade_in animation. Callers pass (next panel, current panel).
     */
    private void fade_in(LinearLayout mostrar, LinearLayout ocultar){
        ocultar.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        mostrar.startAnimation(animation);
        mostrar.setVisibility(View.VISIBLE);
    }

    /**
     * Builds three texts: text1 from the four phrases, text2 as a paragraph for the verdict, and
     * text3 as a level label picked at random within the verdict. A verdict needs a strict
     * majority: toxic only when toxicScore exceeds both others, friendly likewise, and every other
     * case, ties included, falls to the average branch. i records which branch ran so that text2
     * can be built to match.
     */
    private void procesartexto(){
        int i; String text1,text2,text3,t1a, t2a, t2b, t2c, t2d, t3a, t3b, t3c, t3d;
        // If one of the four phrases had never been set, Java string concatenation would insert
        // the word null here.
        t1a ="Por favor presta atención, usted se caracteriza por ser una persona "+relacion+" y cuando tiene problemas suele "+cine+". Tus amigos piensan que eres "+amigo+". Además, en las fiestas ellos te ven a ti como la persona "+risa ;
        t2a ="...y ...Lamentablemente eres una persona tóxica..." +
                "\n\n" +"Hablas demasiado y muy alto, no puedes admitir que te has equivocado, siempre tienes que ser el primero y el mejor -incluso cuando se trata de tener un problema, el tuyo primero es el más grave, tienes la razón en todo porque crees que tu opinión es la más importante y necesitas la aprobación constante de los demás...No nos gusta dar malas noticias... Pero de acuerdo con las respuestas que proporcionaste, muestras los patrones típicos de las personas tóxicas.";

        t3a ="ALTO"; t3b = "MUY ALTO"; t3c = "PELIGRO PELIGRO TOXIC EXTREMO"; t3d = "BAJO MODERADO";
        // Example with five answers: toxic 3, friendly 1, average 1 takes this branch; toxic 2,
        // friendly 2, average 1 fails both strict tests and ends in the average branch.
        if(toxicScore > friendlyScore && toxicScore > averageScore){
            Toast.makeText(getContext(), "UPS... PERSONA TOXICA A LA VISTA...",Toast.LENGTH_SHORT).show(); i =1;
            // a is 1 to 3, so one of t3a, t3b and t3c becomes text3.
            int a = (int)(Math.random()*3+1);
            if (a == 1){text3 = t3a;}
            else if (a == 2){text3 = t3b;}
            else if (a == 3){text3 = t3c;}
            else {text3 = t3d;}
        }
        else if(friendlyScore > toxicScore && friendlyScore > averageScore){
            Toast.makeText(getContext(), "HEY, TE QUIERO TENER COMO AMIGO...",Toast.LENGTH_SHORT).show(); i =2;
            t2b = "NO TOXIC"; t2c = "BAJISIMO"; t2d = "ERES UN ANGEL";
            // text3 keeps a reference to the chosen string, so reassigning t2b and t2a further
            // down does not change it.
            int a = (int)(Math.random()*3+1);
            if (a == 1){text3 = t2b;}
            else if (a == 2){text3 = t2c;}
            else if (a == 3){text3 = t2d;}
            else {text3 = t3d;}
        }
        else{
            Toast.makeText(getContext(), "PERTENECES AL PROMEDIO DE PERSONAS...",Toast.LENGTH_SHORT).show(); i =3;
            // In the average branch a is 1 to 3: 1 gives t3d, 2 gives "MODERADO", and 3 gives
            // "BAJO".
            int a = (int)(Math.random()*3+1);
            if (a == 1){text3 = t3d;}
            else if (a == 2){text3 = "MODERADO";}
            else {text3 = "BAJO";}
        }

        text1 = t1a;

        // i chooses text2: 1 takes the toxic paragraph already in t2a, 2 and 3 build their
        // paragraphs here, reusing t2a, t2b and t2c as scratch variables.
        if(i == 1){ text2 = t2a;}
        else if(i == 2){
            t2b="¡Tienes una inteligencia social increíble!";
            t2a =t2b+"\n\n"+"¡Sabes llevarte bien con los demás! Todos se sienten mucho mejor cuando están a tu alrededor pues tu comportamiento, lejos de ser tóxico, ilumina la vida de los que amas." +
                    " \n\n"+"Sabes hacer que todos se sientan queridos y respetados, valoras la opinión de los demás y sabes reconocer tus propios errores.";
            text2=t2a;
        }
        else{
            t2b ="Definitivamente eres una persona honesta que cuida a sus seres queridos; sin embargo, puede que estés siendo tóxico para ti mismo. ";
            t2c = "Asumes la culpa de todo, no porque la tengas sino porque crees que siempre eres el que está mal, tratas de quedar en un segundo plano, a veces no dices lo que piensas por miedo a incomodar y prefieres encerrarte en ti antes de "+"\"atormentar\""+" a los demás con tus problemas";
            t2a =t2b+"\n \n"+t2c;
            text2 = t2a;
        }
        // The result views are made visible here as well as by the fade into lyn_resultados in
        // btnp9, and the title, hidden since question 1, returns with new text.
        txt_titulotoxi.setVisibility(View.VISIBLE);
        lyn_resultados.setVisibility(View.VISIBLE);
        lynniveltoxi.setVisibility(View.VISIBLE);
        txt_titulotoxi.setText("Ya tenemos tu resultado del Test \n Recuerda que nos basamos en tus respuestas y las comparamos con otras para determinarlos...");
        txt_resultados.setText(text1);
        txt_toxi.setText(text2);
        txt_niveltoxi.setText(text3);
        // sstx is set to "1", the exact value comprobartoxicidad checks for; tx1 to tx3 keep the
        // finished texts, random picks included, so a later view shows the same result without
        // recomputing it.
        Preferences preferences = new Preferences();
        preferences.guardarPreferencia(getActivity(),"sstx", "1");
        preferences.guardarPreferencia(getActivity(),"tx1", text1);
        preferences.guardarPreferencia(getActivity(),"tx2", text2);
        preferences.guardarPreferencia(getActivity(),"tx3", text3);
    }

    /**
     * The rewarded ad outlives this view, so its callbacks stop coming here when the view goes.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRewardedVideoAd.setRewardedVideoAdListener(null);
    }

    /**
     * When the stored flag equals "1", shows the saved texts and hides lynp1 so the quiz start is
     * not visible behind the result; any other value leaves the layout as inflated.
     */
    private void comprobartoxicidad() {
        Preferences preferences = new Preferences();
        String guardado = preferences.leerPreferencia(getActivity(),"sstx");

        if(guardado.equals("1")){
            String t1,t2,t3;
            t1 = preferences.leerPreferencia(getActivity(),"tx1");
            t2 = preferences.leerPreferencia(getActivity(),"tx2"); t3 = preferences.leerPreferencia(getActivity(),"tx3");
            txt_titulotoxi.setVisibility(View.VISIBLE);
            lyn_resultados.setVisibility(View.VISIBLE);
            lynniveltoxi.setVisibility(View.VISIBLE);
            lynp1.setVisibility(View.GONE);
            txt_titulotoxi.setText("USTED YA TIENE REALIZADO UN TEST \n Recuerda que nos basamos en tus respuestas y las comparamos con otras para realizarlo...");
            txt_resultados.setText(t1);
            txt_toxi.setText(t2);
            txt_niveltoxi.setText(t3); }
    }

    //Método para cargar el anuncio---------------------------------------------------
    private void loadRewardedVideoAd() {
        // Requests a rewarded video for the fixed ad unit given here, with a default AdRequest and
        // no extra targeting.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * The reward only produces a thank-you toast; no score, preference or quiz state changes.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        Toast.makeText(getContext(),"¡Gracias!",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Requests the next video once this one is closed, so a later visit to question 9 can find one
     * ready.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    /**
     * Each failure requests another load straight away, with no count or delay between attempts.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    /**
     * Shown when the video opens; onRewardedVideoStarted follows with its own toast.
     */
    @Override
    public void onRewardedVideoAdOpened() {
        Toast.makeText(getContext(), "Espera a que termine",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardedVideoStarted() {
        Toast.makeText(getContext(), "No cierre el video // Do not close the video", Toast.LENGTH_LONG).show();
    }

    /**
     * A video that completes and is then closed leads to two load requests, one here and one in
     * onRewardedVideoAdClosed.
     */
    @Override
    public void onRewardedVideoCompleted() {
        loadRewardedVideoAd();
    }
}
