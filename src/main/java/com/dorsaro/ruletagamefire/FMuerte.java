/*
 * Runs a questionnaire screen that checks an adult birth date, turns the radio-button answers into
 * a randomly worded Spanish paragraph, and sends it to MainActivity with the name, date, color and
 * animal. onCreateView binds every view, sets up the banner and interstitial ads, and wires the
 * buttons. The main path is consultar: it runs the age check, then datosbasicos counts the answers
 * and picks phrases, then it builds the intent. The listeners share state through fields: the
 * answer strings, the birth date parts set by the picker, and the counters contador, suma,
 * fechallena and nombrelleno. A stored sesion value picks which of three panels shows;
 * mostrarSesion reads it at creation and on every resume.
 */
package com.dorsaro.ruletagamefire;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorsaro.ads.Anuncios;

import java.util.Calendar;

/**
 * Every anonymous listener created in onCreateView reads and writes these fields directly. All of
 * them therefore share one set of answers and counters for the life of the fragment instance, and
 * a value set by one tap stays until something overwrites it.
 */
public class FMuerte extends Fragment {

    /**
     * VARIABLES PARA LA PREFERENCIA
     */
    private static String PREFS_KEY = "prefsdemo";
    private static final String BARRA = "";
    /**
     * Put in front of one-digit day and month numbers in onDateSet, so each part of the date text
     * is always two digits long.
     */
    private static final String CERO = "0";
    //----------------------------
    private View adContainer;
    /**
     * Panel that mostrarSesion makes visible only when the stored sesion is "1". The values "2"
     * and "3" hide it.
     */
    private LinearLayout lay_vermimuerte;
    /**
     * This field can be replaced inside onAdFailedToLoad. Code that uses the interstitial must
     * read the field when it runs rather than keep its own reference. The five color buttons do
     * this by calling isLoaded before show.
     */
    private InterstitialAd interstitialAd;
    private Anuncios anuncios = new Anuncios();
    /**
     * All reads and writes of stored values in this fragment go through this instance. The keys
     * used are sesion, destino, nombre, color, animal, fechaenvia, peormuerte and personGivenName.
     */
    private Preferences preferences = new Preferences();
    //objetos
    private MaterialButton btnresultadostest;
    private MaterialButton btnconocer,consultar;
    private LinearLayout lynpreguntas,lynintro;
    //------
    private String fechaenvia,sesion;
    /**
     * Holds "0" or "1". datosbasicos sets it back to "0" on every call and raises it only in one
     * demonios case. It is sent only with the intent that consultar builds.
     */
    private String datoextra = "0";
    /**
     * The instant is captured once, when the fragment object is constructed. The picker's starting
     * date therefore stays fixed for as long as this instance lives, however long the screen stays
     * open.
     */
    public final Calendar c = Calendar.getInstance();
    /**
     * contador counts answered questions, suma counts a chosen animal and a chosen color, and
     * fechallena and nombrelleno are 0/1 flags for a filled date and name. consultar checks their
     * sum against 24.
     */
    private int contador = 0,suma = 0,fechallena = 0,nombrelleno = 0;

    /**contadores*/

    private int yearingresado,mesingresado,diaingresado;
    //preguntas
    private String sexo,dianoche,vidamuerte,sagradosuperior,catolico,pareja,infiel,peliculas,enemigo,horas48,sobrepeso,traumas,problemaseconomicos,elementoscontaminantes,ejercicioregular,amigos,estaciondelano,hijos,bebidas,demonios, animal,fecha,destino,color,nombre;
    /**
     * Field initializers run from top to bottom, so c must stay declared above these three fields.
     * Reading c by its simple name before its declaration would not compile. The month here is
     * zero-based, which is the form DatePickerDialog expects.
     */
    final int mes = c.get(Calendar.MONTH);
    final int dia = c.get(Calendar.DAY_OF_MONTH);
    final int anio = c.get(Calendar.YEAR);
    //VARIABLES
    private EditText etFecha;
    private EditText etnombre;
    /**
     * datosbasicos reads these buttons only through isChecked, in if/else-if order within each
     * question. Within a question the first checked button tested decides the phrase, and contador
     * rises by one at most per question.
     */
    private RadioButton rb_femenino,rb_masculino, rb_dia, rb_noche, rb_vidasi, rb_vidano, rb_sagradosi, rb_sagradono, rb_catolicosi, rb_catolicono,rb_parejasi, rb_parejano,rb_infielsi, rb_infielno,rb_terrorsi, rb_terrorno,rb_odiosi, rb_odiono, rb_trabajosi, rb_trabajono, rb_pesosi, rb_pesono,rb_traumasi, rb_traumano,rb_economiasi, rb_economiano,rb_contaminacionsi, rb_contaminacionno,rb_ejerciciosi, rb_ejerciciono,rb_amigosnotengo, rb_amigos3, rb_amigos5, rb_eprimavera, rb_everano, rb_eotono, rb_einvierno,rb_hijos0, rb_hijos1, rb_hijos3, rb_hijos4,rb_bvino, rb_bcerveza, rb_bblancas, rb_babstemio,rb_drogassi, rb_drogasno, rb_fumassi, rb_fumasno,rb_atractivosi, rb_atractivono, rb_diablosi, rb_diablono,rb_millonariosi, rb_millonariono,rb_perdonsi, rb_perdonno,rb_muertosi, rb_muertono,rb_satanassi, rb_satanasno,rb_guijasi, rb_guijano;
    /**
     * Tapping one of these sets animal or color and adds one to suma. The matching text_ label
     * below is recolored to mark which option is current.
     */
    private FloatingActionButton fb_rojo, fb_verde,fb_azul, fb_amarillo,fb_violeta, fb_perro,fb_abeja, fb_cerdo,fb_gato, fb_pez;
    private TextView text_rojo, text_verde,text_azul, text_amarillo, text_violeta,text_perro,text_abeja, text_cerdo,text_gato, text_pez, text_prueba;
    //inicio de programa variables
    public FMuerte() {
        // Required empty public constructor
    }

    /**
     * Binds all views, sets up ads and listeners, then calls mostrarSesion before returning, so the
     * stored panel choice already applies on first creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fmuerte, container, false);

        // Every lookup below must finish before the listeners are wired and before the
        // mostrarSesion call at the end. That call reads etnombre and changes the visibility of
        // the three panels, and it would hit unset fields otherwise.
        etFecha = view.findViewById(R.id.etPlannedDate);
        rb_femenino = view.findViewById(R.id.rb_femenino);
        rb_masculino = view.findViewById(R.id.rb_masculino);
        rb_dia = view.findViewById(R.id.rb_dia);
        rb_noche = view.findViewById(R.id.rb_noche);
        rb_vidasi = view.findViewById(R.id.rb_vidasi);
        rb_vidano = view.findViewById(R.id.rb_vidano);
        rb_sagradosi = view.findViewById(R.id.rb_sagradosi);
        rb_sagradono = view.findViewById(R.id.rb_sagradono);
        rb_catolicosi = view.findViewById(R.id.rb_catolicosi);
        rb_catolicono = view.findViewById(R.id.rb_catolicono);
        rb_parejasi = view.findViewById(R.id.rb_parejasi);
        rb_parejano = view.findViewById(R.id.rb_parejano);
        rb_infielsi = view.findViewById(R.id.rb_infielsi);
        rb_infielno = view.findViewById(R.id.rb_infielno);
        rb_terrorsi = view.findViewById(R.id.rb_terrorsi);
        rb_terrorno = view.findViewById(R.id.rb_terrorno);
        rb_odiosi = view.findViewById(R.id.rb_odiosi);
        rb_odiono = view.findViewById(R.id.rb_odiono);
        rb_trabajosi = view.findViewById(R.id.rb_trabajosi);
        rb_trabajono = view.findViewById(R.id.rb_trabajono);
        rb_pesosi = view.findViewById(R.id.rb_pesosi);
        rb_pesono = view.findViewById(R.id.rb_pesono);
        rb_traumasi = view.findViewById(R.id.rb_traumasi);
        rb_traumano = view.findViewById(R.id.rb_traumano);
        rb_economiasi = view.findViewById(R.id.rb_economiasi);
        rb_economiano = view.findViewById(R.id.rb_economiano);
        rb_contaminacionsi = view.findViewById(R.id.rb_contaminacionsi);
        rb_contaminacionno = view.findViewById(R.id.rb_contaminacionno);
        rb_ejerciciosi = view.findViewById(R.id.rb_ejerciciosi);
        rb_ejerciciono = view.findViewById(R.id.rb_ejerciciono);

        rb_amigosnotengo = view.findViewById(R.id.rb_amigosnotengo);
        rb_amigos3 = view.findViewById(R.id.rb_amigos3);
        rb_amigos5 = view.findViewById(R.id.rb_amigos5);
        rb_eprimavera = view.findViewById(R.id.rb_eprimavera);
        rb_everano = view.findViewById(R.id.rb_everano);
        rb_eotono = view.findViewById(R.id.rb_eotono);
        rb_einvierno = view.findViewById(R.id.rb_einvierno);
        rb_hijos0 = view.findViewById(R.id.rb_hijos0);
        rb_hijos1 = view.findViewById(R.id.rb_hijos1);
        rb_hijos3 = view.findViewById(R.id.rb_hijos3);
        rb_hijos4 = view.findViewById(R.id.rb_hijos4);

        rb_bvino = view.findViewById(R.id.rb_bvino);
        rb_bcerveza = view.findViewById(R.id.rb_bcerveza);
        rb_bblancas = view.findViewById(R.id.rb_bblancas);
        rb_babstemio = view.findViewById(R.id.rb_babstemio);

        rb_drogassi = view.findViewById(R.id.rb_drogassi);
        rb_drogasno = view.findViewById(R.id.rb_drogasno);
        rb_fumassi = view.findViewById(R.id.rb_fumassi);
        rb_fumasno = view.findViewById(R.id.rb_fumasno);

        rb_atractivosi = view.findViewById(R.id.rb_atractivosi);
        rb_atractivono = view.findViewById(R.id.rb_atractivono);
        rb_diablosi = view.findViewById(R.id.rb_diablosi);
        rb_diablono = view.findViewById(R.id.rb_diablono);

        rb_millonariosi = view.findViewById(R.id.rb_millonariosi);
        rb_millonariono = view.findViewById(R.id.rb_millonariono);
        rb_perdonsi = view.findViewById(R.id.rb_perdonsi);
        rb_perdonno = view.findViewById(R.id.rb_perdonno);
        rb_muertosi = view.findViewById(R.id.rb_muertosi);
        rb_muertono = view.findViewById(R.id.rb_muertono);
        rb_satanassi = view.findViewById(R.id.rb_satanassi);
        rb_satanasno = view.findViewById(R.id.rb_satanasno);
        rb_guijasi = view.findViewById(R.id.rb_guijasi);
        rb_guijano = view.findViewById(R.id.rb_guijano);

        etnombre = view.findViewById(R.id.etnombre);

        fb_rojo = view.findViewById(R.id.fb_rojo);
        fb_verde = view.findViewById(R.id.fb_verde);
        fb_azul = view.findViewById(R.id.fb_azul);
        fb_amarillo = view.findViewById(R.id.fb_amarillo);
        fb_violeta = view.findViewById(R.id.fb_violeta);
        fb_perro = view.findViewById(R.id.fb_perro);
        fb_abeja = view.findViewById(R.id.fb_abeja);
        fb_cerdo = view.findViewById(R.id.fb_cerdo);
        fb_gato = view.findViewById(R.id.fb_gato);
        fb_pez  = view.findViewById(R.id.fb_pez);

        text_rojo = view.findViewById(R.id.text_rojo);
        text_verde = view.findViewById(R.id.text_verde);
        text_azul = view.findViewById(R.id.text_azul);
        text_amarillo = view.findViewById(R.id.text_amarillo);
        text_violeta = view.findViewById(R.id.text_violeta);
        text_perro = view.findViewById(R.id.text_perro);
        text_abeja = view.findViewById(R.id.text_abeja);
        text_cerdo = view.findViewById(R.id.text_cerdo);
        text_gato = view.findViewById(R.id.text_gato);
        text_pez   = view.findViewById(R.id.text_pez);
        consultar = view.findViewById(R.id.consultar);
        //--------------------------------------
        lynpreguntas = view.findViewById(R.id.lynpreguntas);
        btnconocer = view.findViewById(R.id.btnconocer);
        // lynintro, lynpreguntas and lay_vermimuerte are the three panels that btnconocer and
        // mostrarSesion switch between by setting their visibility.
        lynintro = view.findViewById(R.id.lynintro);
        lay_vermimuerte = view.findViewById(R.id.lay_vermimuerte);
        btnresultadostest = view.findViewById(R.id.btnresultadostest);

        //-----------------------------------
        //inicializar anuncios

        anuncios.inicializar(getContext());
        // The banner goes into the view with id adMobView through anuncios. interes1 returns the
        // interstitial that the color buttons try to show, and its listener is set right after.
        adContainer = view.findViewById(R.id.adMobView);
        anuncios.banner1(getContext(),adContainer);
        interstitialAd= anuncios.interes1(getContext());
        // The listener only shows toasts and keeps an interstitial ready. A failed load swaps in a
        // new one, and closing an ad starts a new request, so a later color tap can find a loaded
        // ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Toast.makeText(getContext(), "La publicidad nos permite mejorar", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Toast.makeText(getContext(), "Fallo", Toast.LENGTH_LONG).show();
                // On a failed load a new interstitial is requested from anuncios and replaces the
                // field that the color buttons check with isLoaded(). It gets this same listener.
                interstitialAd= anuncios.interes1(getContext());
                interstitialAd.setAdListener(this);
            }

            @Override
            public void onAdOpened() {
                Toast.makeText(getActivity(), "<3", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // volveremos a cargar un anuncio para tenerlo listo.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });
        //funcion
        btnconocer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switches from the intro panel to the questions panel straight away. It also
                // stores sesion as "2", so the next mostrarSesion call shows the questions again
                // instead of the intro, whether that call comes on resume or on a new creation.
                lynpreguntas.setVisibility(View.VISIBLE);
                lynintro.setVisibility(View.GONE);
                //guardo data
                preferences.guardarPreferencia(getActivity(),"sesion","2");

            }
        });
        // The date field opens the picker on tap. The picker is the only place that fills the
        // birth date fields that consultar compares.
        etFecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtenerFecha();
            }
        });
        consultar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar is read on each press, unlike the field c, so the age check
                // always uses the time of the tap.
                Calendar calendar = Calendar.getInstance();
                int yearactual = calendar.get(Calendar.YEAR);//obtengo el año
                int mesactual = calendar.get(Calendar.MONTH);
                // edad, meses and dias are plain differences of the year, the zero-based month
                // index and the day of month. They can be negative. Below, only the value 18 for
                // edad and the signs of meses and dias are used.
                int edad = yearactual - yearingresado;
                int meses = mesactual - mesingresado;
                int dias = calendar.get(Calendar.DAY_OF_MONTH) - diaingresado;


                // edad is a difference of calendar years only. Over 18 it passes, at exactly 18 it
                // depends on whether the birthday has come this year, and anything else shows the
                // alert. With no date picked, yearingresado is still 0, so edad equals the current
                // year and this branch is taken. The missing date then shows up only as
                // fechallena = 0.
                if (edad>18) {
                    // datosbasicos must run before the total is tested. It sets fechallena,
                    // nombrelleno and suma, and it adds this press's answers to contador.
                    datosbasicos();
                    // The threshold 24 adds up contador (one per answered question, at most 20 per
                    // call), fechallena and nombrelleno (0 or 1 each, for date and name filled) and
                    // suma (0 to 2, for animal and color chosen), so only a full questionnaire
                    // reaches it: 20 + 1 + 1 + 2 = 24.
                    if ((contador + fechallena + nombrelleno+suma) < 24) {
                        Toast.makeText(getActivity(),
                                "Por favor responde todas las preguntas",
                                Toast.LENGTH_SHORT).show();
                        // Reset so the next press counts the answers afresh; without it each press
                        // would add on top of the previous count. fechallena, nombrelleno and suma
                        // need no reset because datosbasicos reassigns them.
                        contador = 0;
                    } else {
                        // The same sentence is built in the edad == 18 branch below, so change
                        // both together. An answer that was never assigned appears as "null" in
                        // the text, because Java string concatenation writes a null reference that
                        // way.
                        destino = "Eres una persona " + dianoche + ", uno de tus anhelos es " + vidamuerte + ", sueles "
                                + sagradosuperior + " ya que " + catolico
                                + ". Ultimamente " + pareja + " y " + infiel + ". Con frecuencia sientes " + peliculas + ". Por otro lado, ese " + enemigo + ". Estas "
                                + horas48 + "; te preocupa " + sobrepeso + ". En tu futuro próximo " + traumas + ", a pesar que, " + problemaseconomicos + ", sin embargo, " + elementoscontaminantes +
                                ". Tu vida diaria estará " + ejercicioregular + "; tu ambiente social " + amigos + ". Pasado un tiempo tu personalidad " + estaciondelano + ". Tus metas a corto plazo " + hijos +
                                ". Tus sentimientos " + bebidas + " ." + demonios;

                        // The name is read from the field only at this point. It is whatever the
                        // field holds now, which may be the given name that mostrarSesion filled
                        // in.
                        nombre = etnombre.getText().toString();
                        Intent i = new Intent(getContext(), MainActivity.class);
                        // This path always sends sesion "0", while btnresultadostest sends the
                        // stored sesion. color and animal are the last values the color and animal
                        // buttons set.
                        i.putExtra("sesion", "0");
                        i.putExtra("destino", destino);
                        i.putExtra("nombre", nombre);
                        i.putExtra("color", color);
                        i.putExtra("animal", animal);
                        i.putExtra("fechaenvia", fechaenvia);
                        i.putExtra("datoextra",datoextra);
                        startActivity(i);
                        // The host activity is finished right after the new one starts, so this
                        // questionnaire is not left on the back stack behind MainActivity.
                        getActivity().finish();

                    }
                }else if(edad==18){
                    // meses compares zero-based month indexes. Example: birth month index 2 and
                    // current index 4 give meses 2, which passes. The same month passes from the
                    // birthday on, and a later month shows the alert.
                    if (meses>=1 || meses==0 && dias>=0){
                        // Same steps as in the edad > 18 branch: datosbasicos runs first, then the
                        // sum is tested against 24.
                        datosbasicos();
                        if ((contador + fechallena + nombrelleno+suma) < 24) {
                            Toast.makeText(getActivity(),
                                    "Por favor responde todas las preguntas",
                                    Toast.LENGTH_SHORT).show();
                            // Reset for the same reason as in the edad > 18 branch, so the next
                            // press starts counting from zero.
                            contador = 0;
                        } else {
                            // This is a copy of the sentence built for edad > 18; keep the two in
                            // sync.
                            destino = "Eres una persona " + dianoche + ", uno de tus anhelos es " + vidamuerte + ", sueles "
                                    + sagradosuperior + " ya que " + catolico
                                    + ". Ultimamente " + pareja + " y " + infiel + ". Con frecuencia sientes " + peliculas + ". Por otro lado, ese " + enemigo + ". Estas "
                                    + horas48 + "; te preocupa " + sobrepeso + ". En tu futuro próximo " + traumas + ", a pesar que, " + problemaseconomicos + ", sin embargo, " + elementoscontaminantes +
                                    ". Tu vida diaria estará " + ejercicioregular + "; tu ambiente social " + amigos + ". Pasado un tiempo tu personalidad " + estaciondelano + ". Tus metas a corto plazo " + hijos +
                                    ". Tus sentimientos " + bebidas + " ." + demonios;

                            nombre = etnombre.getText().toString();
                            Intent i = new Intent(getContext(), MainActivity.class);
                            i.putExtra("sesion", "0");
                            i.putExtra("destino", destino);
                            i.putExtra("nombre", nombre);
                            i.putExtra("color", color);
                            i.putExtra("animal", animal);
                            i.putExtra("fechaenvia", fechaenvia);
                            i.putExtra("datoextra",datoextra);
                            startActivity(i);
                            getActivity().finish();
                        }
                    }else {
                        // Reached at edad 18 when the birthday month or day is still ahead this
                        // year. The user gets the same alert as someone under age.
                        showAlert();
                    }

                }else {
                    // Reached when edad is below 18. This includes negative values from a picked
                    // year later than the current one.
                    showAlert();
                }
            }
        });
        // The five animal buttons share one pattern. Each sets animal, turns its own label red and
        // the other four gray, and adds one to suma.
        fb_perro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // animal is never cleared, only replaced by another tap. Once any animal has been
                // chosen, datosbasicos counts it as chosen on every later press of consultar.
                animal = "perro";
                //color colocar color
                text_abeja.setTextColor(Color.GRAY);
                text_cerdo.setTextColor(Color.GRAY);
                text_gato.setTextColor(Color.GRAY);
                text_perro.setTextColor(Color.RED);
                text_pez.setTextColor(Color.GRAY);
                // Each tap adds one to suma, but datosbasicos sets it again from the chosen animal
                // and color, so repeat taps add nothing to the count.
                suma = suma + 1;
            }
        });
        fb_abeja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animal = "abeja";
                //color colocar color
                text_abeja.setTextColor(Color.RED);
                text_cerdo.setTextColor(Color.GRAY);
                text_gato.setTextColor(Color.GRAY);
                text_perro.setTextColor(Color.GRAY);
                text_pez.setTextColor(Color.GRAY);
                suma = suma + 1;
            }
        });

        fb_pez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animal = "pez";
                //color colocar color
                text_abeja.setTextColor(Color.GRAY);
                text_cerdo.setTextColor(Color.GRAY);
                text_gato.setTextColor(Color.GRAY);
                text_perro.setTextColor(Color.GRAY);
                text_pez.setTextColor(Color.RED);
                suma = suma + 1;
            }
        });
        fb_gato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animal = "gato";
                //color colocar color
                text_abeja.setTextColor(Color.GRAY);
                text_cerdo.setTextColor(Color.GRAY);
                text_gato.setTextColor(Color.RED);
                text_perro.setTextColor(Color.GRAY);
                text_pez.setTextColor(Color.GRAY);
                suma = suma + 1;
            }
        });
        fb_cerdo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animal = "cerdo";
                //color colocar color
                text_abeja.setTextColor(Color.GRAY);
                text_cerdo.setTextColor(Color.RED);
                text_gato.setTextColor(Color.GRAY);
                text_perro.setTextColor(Color.GRAY);
                text_pez.setTextColor(Color.GRAY);
                suma = suma + 1;
            }
        });
        // The five color buttons share one pattern. Each sets color, gives only its own label a
        // visible color, adds one to suma, then shows the interstitial if one is loaded, or a
        // short toast if not. The check repeats on every tap, so a second tap may show another ad.
        fb_amarillo .setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                color = "amarillo";
                //color colocar color
                text_amarillo.setTextColor(Color.YELLOW);
                text_azul.setTextColor(Color.GRAY);
                text_rojo.setTextColor(Color.GRAY);
                text_verde.setTextColor(Color.GRAY);
                text_violeta.setTextColor(Color.GRAY);
                suma = suma + 1;
                // isLoaded is called on the field at tap time, so it sees an interstitial that
                // onAdFailedToLoad has swapped in.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Toast.makeText(getContext(), "Tu destino...", Toast.LENGTH_LONG).show();
                }

            }
        });

        fb_azul.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                color = "azul";
                //color colocar color
                text_amarillo.setTextColor(Color.GRAY);
                text_azul.setTextColor(Color.BLUE);
                text_rojo.setTextColor(Color.GRAY);
                text_verde.setTextColor(Color.GRAY);
                text_violeta.setTextColor(Color.GRAY);
                suma = suma + 1;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Toast.makeText(getContext(), "Tu destino...", Toast.LENGTH_LONG).show();
                }

            }
        });
        fb_rojo.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                color = "rojo";
                //color colocar color
                text_amarillo.setTextColor(Color.GRAY);
                text_azul.setTextColor(Color.GRAY);
                text_rojo.setTextColor(Color.RED);
                text_verde.setTextColor(Color.GRAY);
                suma = suma + 1;
                // In this handler suma rises before the last label is recolored. The order has no
                // effect, because none of these steps reads another's result.
                text_violeta.setTextColor(Color.GRAY);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Toast.makeText(getContext(), "Tu destino...", Toast.LENGTH_LONG).show();
                }
            }
        });
        fb_verde.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                color = "verde";
                //color colocar color
                text_amarillo.setTextColor(Color.GRAY);
                text_azul.setTextColor(Color.GRAY);
                text_rojo.setTextColor(Color.GRAY);
                text_verde.setTextColor(Color.GREEN);
                text_violeta.setTextColor(Color.GRAY);
                suma = suma + 1;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Toast.makeText(getContext(), "Tu destino...", Toast.LENGTH_LONG).show();
                }
            }
        });
        fb_violeta.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                color = "violeta";
                //color colocar color
                text_amarillo.setTextColor(Color.GRAY);
                text_azul.setTextColor(Color.GRAY);
                text_rojo.setTextColor(Color.GRAY);
                text_verde.setTextColor(Color.GRAY);
                text_violeta.setTextColor(Color.MAGENTA);
                suma = suma + 1;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Toast.makeText(getContext(), "Tu destino...", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Placed after all lookups and listeners, because mostrarSesion writes into etnombre and
        // the three panels. Moving the call above the findViewById block would make it work on
        // fields that are still null.
        mostrarSesion();

        // Sends results that were stored earlier, not the current answers. Each value is read
        // under its own key, and peormuerte goes out under the extra name muerte. Unlike
        // consultar, this handler sends no datoextra and does not finish the host activity.
        btnresultadostest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These locals shadow the fields with the same names. The stored values therefore
                // never overwrite the fragment's current answers, name, color, animal or date
                // text.
                String destino,nombre,color,animal,fechaenvia,peormuerte;
                destino = preferences.leerPreferencia(getContext(),"destino");
                nombre = preferences.leerPreferencia(getContext(),"nombre");
                color = preferences.leerPreferencia(getContext(),"color");
                animal = preferences.leerPreferencia(getContext(),"animal");
                fechaenvia = preferences.leerPreferencia(getContext(),"fechaenvia");
                peormuerte= preferences.leerPreferencia(getContext(),"peormuerte");

                Intent i = new Intent(getContext(), MainActivity.class);
                // sesion is the value read by the last mostrarSesion call; it is not re-read here.
                i.putExtra("sesion",sesion);
                i.putExtra("destino",destino);
                i.putExtra("nombre",nombre);
                i.putExtra("color",color);
                i.putExtra("animal",animal);
                i.putExtra("fechaenvia",fechaenvia);
                i.putExtra("muerte",peormuerte);


                // The host activity stays open here, so Back from MainActivity can return to this
                // screen.
                startActivity(i);

            }
        });
        //FIN DE PROGRAMA



        return view;
    }
    private void obtenerFecha(){
        // The picker opens on the date held by c, read when this fragment was created, not on any
        // date picked earlier. Its listener is the only place that sets yearingresado,
        // mesingresado and diaingresado.
        DatePickerDialog recogerFecha = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // el mes llega en base cero
                month = month + 1;
                //Formateo el día obtenido: antepone el 0 si son menores de 10
                String diaFormateado = (dayOfMonth < 10)? CERO + String.valueOf(dayOfMonth):String.valueOf(dayOfMonth);
                //Formateo el mes obtenido: antepone el 0 si son menores de 10
                String mesFormateado = (month < 10)? CERO + String.valueOf(month):String.valueOf(month);
                //Muestro la fecha con el formato deseado
              etFecha.setText(year + "-" + mesFormateado + "-" + diaFormateado);
              // fechaenvia gets the same text that etFecha shows. This is the exact date string
              // consultar sends to MainActivity.
              fechaenvia = year + "-" + mesFormateado + "-" + diaFormateado;

              // mesingresado goes back to the zero-based index so it matches Calendar.MONTH in
              // consultar. A one-based month here would shift every month comparison by one.
              yearingresado = year;
              mesingresado = month - 1;
              diaingresado = dayOfMonth;
            }
            //Estos valores deben ir en ese orden
        }, anio, mes, dia);
        //Muestro el widget
        recogerFecha.show();
    }
    /**
     * Checks the date and name fields, recomputes suma from the animal and color choices, then
     * walks every question group in a fixed order. Each answered group adds one to contador and
     * picks one phrase through Math.random. The method returns nothing; consultar reads its
     * results from fechallena, nombrelleno, suma, contador, datoextra and the answer strings right
     * after it returns.
     */
    private void datosbasicos(){
        // Only a truly empty text counts as missing, so a name made of spaces still sets
        // nombrelleno = 1. The red hint is visible only while the field is empty.
        if (etFecha.getText().toString().equals("")) {
            etFecha.setHintTextColor(Color.RED);
            fechallena = 0;
        } else fechallena = 1;

        if (etnombre.getText().toString().equals("")) {
            etnombre.setHintTextColor(Color.RED);
            nombrelleno = 0;
        } else nombrelleno = 1;
        // Recomputed from the current choices rather than from the tap count. With one animal and
        // one color chosen, suma is 2, however many taps raised it before.
        suma = (animal == null ? 0 : 1) + (color == null ? 0 : 1);
        // Reset here so that a "1" left by an earlier call does not carry over after the answers
        // change.
        datoextra = "0";

        //pregunta de sexo
        if (rb_femenino.isChecked()) {
            sexo = "0";
            contador++;
        } else if (rb_masculino.isChecked()) {
            sexo = "1";
            contador++;
        }
        //pregunta de día o noche
        if (rb_dia.isChecked()) {
            contador++;
            // Math.random returns a value from 0 up to but not including 1, so pregunta runs from
            // 1 to 6. Example: 0.5 * 6 + 1 = 4.0, cast to 4, picks "perseverante". The value 6
            // comes only when the random value is at least five sixths.
            int pregunta = (int) (Math.random() * 6 + 1);
            if (pregunta == 1) {
                dianoche = "sociable";
            } else if (pregunta == 2) {
                dianoche = "cariñosa";
            } else if (pregunta == 3) {
                dianoche = "dedicada";
            } else if (pregunta == 4) {
                dianoche = "perseverante";
            } else if (pregunta == 5) {
                dianoche = "confiable";
            } else if (pregunta == 6) {
                dianoche = "honesta";
            }
        } else if (rb_noche.isChecked()) {
            contador++;
            int pregunta = (int) (Math.random() * 6 + 1);
            if (pregunta == 1) {
                dianoche = "tranquila";
            } else if (pregunta == 2) {
                dianoche = "seductora";
            } else if (pregunta == 3) {
                dianoche = "confiada";
            } else if (pregunta == 4) {
                dianoche = "servicial";
            } else if (pregunta == 5) {
                dianoche = "astuta";
            } else if (pregunta == 6) {
                dianoche = "imaginativa";
            }
        }
        //pregunta de vida mas ala
        if (rb_vidasi.isChecked()) {
            contador++;
            // Same scheme with three phrases, giving 1 to 3. Example: 0.9 * 3 + 1 = 3.7, cast to
            // 3, picks the third phrase.
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                vidamuerte = "volver a ver a tus parientes fallecidos";
            } else if (pre == 2) {
                vidamuerte = "llegar al paraíso celestial";
            } else if (pre == 3) {
                vidamuerte = "que alguien querido regrese a la vida";
            }
        } else if (rb_vidano.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                vidamuerte = "velar por el binestar de tu familia";
            } else if (pre == 2) {
                vidamuerte = "vivir mucho tiempo";
            } else if (pre == 3) {
                vidamuerte = "curar a esa persona amada";
            }
        }
        //pregunta de sistema de energía superior
        if (rb_sagradosi.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                sagradosuperior = "pensar en que el ser divino te guiará siempre";
            } else if (pre == 2) {
                sagradosuperior = "creer que tu Dios verá que eres más bueno que malo";
            } else if (pre == 3) {
                sagradosuperior = "querer ser perdonado por Dios por tus errores del pasado";
            }
        } else if (rb_sagradono.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                sagradosuperior = "creer que todo tiene solución";
            } else if (pre == 2) {
                sagradosuperior = "pensar que lo único que no se soluciona es la muerte";
            } else if (pre == 3) {
                sagradosuperior = "decirte que cada quién es responsable de sus actos";
            }
        }
        //pregunta sobre religion
        if (rb_catolicosi.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                catolico = "él tiene el poder para dar solución a todo";
            } else if (pre == 2) {
                catolico = "su misericordia y compasión son infinitas";
            } else if (pre == 3) {
                catolico = "su amor es tan grande que podrá entenderte y ayudarte";
            }
        } else if (rb_catolicono.isChecked()) {
            contador++;

            // For a "no" here, the phrase depends on the sagrado answer tested just above.
            // sagradono gives its own set, and sagradosi reuses the "sí" phrases of this question.
            // With neither sagrado button checked, contador still rises but catolico keeps its
            // earlier value, which is null on the first call.
            if (rb_sagradono.isChecked()) {
                int pre = (int) (Math.random() * 3 + 1);
                if (pre == 1) {
                    catolico = "tienes el poder de tomar las decisiones en tu vida";
                } else if (pre == 2) {
                    catolico = "lo único que no se soluciona es la muerte";
                } else if (pre == 3) {
                    catolico = "piensas demasiado en tu futuro próximo, y quieres que sea bueno";
                }
            } else if (rb_sagradosi.isChecked()) {
                int pre = (int) (Math.random() * 3 + 1);
                if (pre == 1) {
                    catolico = "él tiene el poder para dar solución a todo";
                } else if (pre == 2) {
                    catolico = "su misericordia y compasión son infinitas";
                } else if (pre == 3) {
                    catolico = "su amor es tan grande que podrá entenderte y ayudarte";
                }
            }
        }

        // The order matters here. A "no" to pareja also sets infiel, and the infiel block below
        // skips its own choice when parejano is checked, so the text set here survives into the
        // sentence.
        if (rb_parejasi.isChecked()) {
            contador++;
            // Two phrases, so pre is 1 or 2. Example: 0.4 * 2 + 1 = 1.8, cast to 1.
            int pre = (int) (Math.random() * 2 + 1);
            if (pre == 1) {
                pareja = "tu pareja tuvo un inusual sueño contigo";
            } else if (pre == 2) {
                pareja = "tu ser amado esta pensando su futuro";
            }
        } else if (rb_parejano.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 2 + 1);
            if (pre == 1) {
                pareja = "estás en espera de esa persona especial";
                infiel = "jamás le serias infiel";
            } else if (pre == 2) {
                pareja = "crees que la persona especial llegará pronto";
                infiel = "formar una bonita relación";
            }
        }
        if (rb_infielsi.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            // pre is drawn before the parejano test, so with parejano checked it is computed and
            // then ignored. Only contador changes in that case.
            if (!rb_parejano.isChecked()) {
                if (pre == 1) {
                    infiel = "te dirá pronto una noticia para despejar las dudas sobre su relación";
                } else if (pre == 2) {
                    infiel = "te mencionará situaciones del pasado que no ha podido olvidar";
                } else if (pre == 3) {
                    infiel = "está empezando a desconfiar de ti";
                }
            }
        } else if (rb_infielno.isChecked()) {
            contador++;
            if (!rb_parejano.isChecked()) {
                int pre = (int) (Math.random() * 3 + 1);
                if (pre == 1) {
                    infiel = "tiene miedo de que cometas un error";
                } else if (pre == 2) {
                    infiel = "desconfía de algunas personas que están cerca a ti";
                } else if (pre == 3) {
                    infiel = "quiere vivirlo a tu lado";
                }
            }
        }
        if (rb_terrorsi.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                peliculas = "temor a la soledad";
            } else if (pre == 2) {
                peliculas = "que algo te sigue";
            } else if (pre == 3) {
                peliculas = "que este mundo es injusto esa persona especial";
            }
        } else if (rb_terrorno.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                peliculas = "que hay que verle lo divertido a la vida";
            } else if (pre == 2) {
                peliculas = "que estas volviendote más seguro de ti mismo";
            } else if (pre == 3) {
                peliculas = "que eres una persona fuerte y decidida";
            }
        }
        if (rb_odiosi.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                enemigo = "ímpetu por que las cosas salgan siempre bien te desespera";
            } else if (pre == 2) {
                enemigo = "rencor que sientes por la persona que te daño no te deja en paz";
            } else if (pre == 3) {
                enemigo = "momento de calma que esperas quieres que llegue pronto";
            }
        } else if (rb_odiono.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                enemigo = "ego por aprender nuevas cosas te motiva";
            } else if (pre == 2) {
                enemigo = "carisma que tienes te abrirá muchas puertas";
            } else if (pre == 3) {
                enemigo = "momento que tanto haz pensado, crees que llegará pronto";
            }
        }
        if (rb_trabajosi.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                horas48 = "generalmente un poco estrezado y del mal humor con algunas personas";
            } else if (pre == 2) {
                horas48 = "un poco distraido por tus labores";
            } else if (pre == 3) {
                horas48 = "sintiendo preocupación, quieres un aumento de ganancias";
            }
        } else if (rb_trabajono.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                horas48 = "con ganas de ganar más experiencia en tus labores";
            } else if (pre == 2) {
                horas48 = "en constante búsqueda de nuevas formas de disfrutar tu vida";
            } else if (pre == 3) {
                horas48 = "esperando el momento ideal para dar esa sorpresa que tanto quieres realizar";
            }
        }
        if (rb_pesosi.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                sobrepeso = "vivir menos de lo deseado por motivos de salud, por ello comenzarás a hacer ejercicio";
            } else if (pre == 2) {
                sobrepeso = "ser una persona menos atractiva que las demás, tratarás de verte mejor pero con pocos resultados";
            } else if (pre == 3) {
                sobrepeso = "que el ser amado se fije en alguien más, por ello harás esfuerzos por verte mejor";
            }
        } else if (rb_pesono.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                sobrepeso = "que la situación de tu vida llegue al límite de afectar a las personas que quieres";
            } else if (pre == 2) {
                sobrepeso = "a veces las personas no te toman en serio";
            } else if (pre == 3) {
                sobrepeso = "no se cumplan tus objetivos a corto plazo";
            }
        }
        if (rb_traumasi.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                traumas = "recordarás situaciones de estrés y volverás a recaer, pero esta vez será diferente, te recuperarás pronto";
            } else if (pre == 2) {
                traumas = "lo que tanto te afecto quedará vencido, ya no temerás, haz llegado casi a superar eso que te daño";
            } else if (pre == 3) {
                traumas = "te sentirás preocupado recordando el pasado, pero te recuperarás porque no sucederá nuevamente. El pasado quedó atrás y te esperan momentos felices";
            }
        } else if (rb_traumano.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                traumas = "te esforzaras por salir de ese maltrecho que aún te duele y lo lograrás";
            } else if (pre == 2) {
                traumas = "ya puedes seguir luchando por tus sueños, aunque tendrás miedo de perder, pero no te darás por vencido";
            } else if (pre == 3) {
                traumas = "nadie te para, tendrás tanta energía que tus planes tienden a ser exitosos";
            }
        }
        if (rb_economiasi.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                problemaseconomicos = "tu situación financiera estará un poco peor, eso no te detendrá";
            } else if (pre == 2) {
                problemaseconomicos = "tu dinero este en riesgo de acabarse, los buenos tiempos proveeran";
            } else if (pre == 3) {
                problemaseconomicos = "el dinero te hace más falta, tienes mucho de que sentirte feliz";
            }
        } else if (rb_economiano.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                problemaseconomicos = "tus comodidades se verán afectadas por problemas familiares, no te rendirás";
            } else if (pre == 2) {
                problemaseconomicos = "tendrás más viajes de lo inusual, estarás despreocupado";
            } else if (pre == 3) {
                problemaseconomicos = "el proyecto que tenías en mente alfín se pondrá en marcha, crees que no será suficiente, quieres más";
            }
        }
        if (rb_contaminacionsi.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                elementoscontaminantes = "sentirás un fuerte dolor en tí que no te deja descansar";
            } else if (pre == 2) {
                elementoscontaminantes = "te enfermarás por un lapso prolongado";
            } else if (pre == 3) {
                elementoscontaminantes = "te diagnosticarán una enfermedad común en tu entorno";
            }
        } else if (rb_contaminacionno.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                elementoscontaminantes = "habrá algo que te hace falta y no podrás ignorarlo";
            } else if (pre == 2) {
                elementoscontaminantes = "habrá una espina en tu camino, debes primero apartarla";
            } else if (pre == 3) {
                elementoscontaminantes = "no todo será color de rosa";
            }
        }
        if (rb_ejerciciosi.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                ejercicioregular = "muy agitada, pero por tu buena forma podrás sobrellevarla";
            } else if (pre == 2) {
                ejercicioregular = "desafiante, te hará falta ayuda para poder cumplir con todo lo propuesto";
            } else if (pre == 3) {
                ejercicioregular = "poco divertida y más seria, llegaras a concentrarte más en las cosas importantes";
            }
        } else if (rb_ejerciciono.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                ejercicioregular = "desafiante porque no hayarás la forma de no estrezarte";
            } else if (pre == 2) {
                ejercicioregular = "muy agitada, darás todo de ti para sobrellevar las dificultades";
            } else if (pre == 3) {
                ejercicioregular = "desesperante, querrás haber cambiado tu estilo de vida pasada";
            }
        }
        // The friends question has three options, each with two phrases. Only the first checked
        // option counts.
        if (rb_amigosnotengo.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 2 + 1);
            if (pre == 1) {
                amigos = "se verá afectado por dos personas que cambiarán tu forma de pensar";
            } else if (pre == 2) {
                amigos = "se pondrá interesante, encontrarás una persona que te mira mucho, relájate, solo quiere tu amistad";
            }
        } else if (rb_amigos3.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 2 + 1);
            if (pre == 1) {
                amigos = "incrementará en número, nuevas personas te ofrecerán amistad, pero ten cuidado solo 2 serán leales de verdad";
            } else if (pre == 2) {
                amigos = "se complica porque descubres que una persona que considerabas como tu familia te traicionará";
            }
        } else if (rb_amigos5.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 2 + 1);
            if (pre == 1) {
                amigos = "incrementará en número, pero ten cuidado la mayoría de ellos solo llegan a ti por interés temporal";
            } else if (pre == 2) {
                amigos = "estará afectado por un grupo de personas que solo buscan desenmascararte, querrán hundirte, ten cuidado y no confies ni en tu sombra";
            }
        }
        // Four season options, each with two phrases. A season with nothing checked leaves
        // estaciondelano as it was.
        if (rb_eprimavera.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 2 + 1);
            if (pre == 1) {
                estaciondelano = "seguirá siendo relajada, querrás disfrutar de tu vida día a día";
            } else if (pre == 2) {
                estaciondelano = "se verá afectada por un viaje, por el cuál estarás más tiempo de lo normal fuera de tu hogar";
            }
        } else if (rb_everano.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 2 + 1);
            if (pre == 1) {
                estaciondelano = " aventurera te hará ir al lugar que deseaste, aunque solo de pasada, querrás volver nuevamente pronto";
            } else if (pre == 2) {
                estaciondelano = "será afectada por tu curiosidad, descubrirás que el vivir está en viajar, no lo dudarás y utilizarás parte de tus ahorros para ello";
            }
        } else if (rb_eotono.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 2 + 1);
            if (pre == 1) {
                estaciondelano = "sólida consolidará una familia que confía en ti, serás su fortaleza, no te rindas que ellos esperan mucho de ti";
            } else if (pre == 2) {
                estaciondelano = "perseverante te dará los frutos que deseaste, estarás buen tiempo alegre, pero no durará para siempre";
            }
        } else if (rb_einvierno.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 2 + 1);
            if (pre == 1) {
                estaciondelano = "hogareña te hará buscar nuevas formas de pasarla bien en familia, disfrutarás cada vez más a las personas cercanas";
            } else if (pre == 2) {
                estaciondelano = "estará afectada por una mala notica que casi te derrumbará, querrás no existir en ese momento; pero como todo... pasará";
            }
        }
        // Four options for hijos, each choosing among three phrases with the same 1 to 3 draw.
        if (rb_hijos0.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                hijos = "tienen mucha probabilidad de éxito, los astros juegan a tu favor";
            } else if (pre == 2) {
                hijos = "son desafiantes, harás lo posible por cumplirlas pero no te irá muy bien";
            } else if (pre == 3) {
                hijos = "son complicadas, pero nada imposible si realmente te lo propones";
            }
        } else if (rb_hijos1.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                hijos = "son realistas, tendrás la oportunidad que esperabas, no la desaproveches";
            } else if (pre == 2) {
                hijos = "se verán afectadas por un cambio repentino, pero para bien, estarás de suerte";
            } else if (pre == 3) {
                hijos = "cambiarán de giro, los astros tienen otro plan para ti";
            }
        } else if (rb_hijos3.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                hijos = "son dificiles de cumplir, un miembro nuevo en la familia surgirá";
            } else if (pre == 2) {
                hijos = "las dejarás de lado, una situación preocupante cambiará tu forma de pensar";
            } else if (pre == 3) {
                hijos = "serán cumplidas pero mediocremente, no era lo que esperabas lograr";
            }
        } else if (rb_hijos4.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 3 + 1);
            if (pre == 1) {
                hijos = "son casi imposibles de cumplir, reestructura bien lo que te propones desde ahora";
            } else if (pre == 2) {
                hijos = "se verán afectadas por cambios repentinos en el ambiente que te rodea, no podrás cumplirlas";
            } else if (pre == 3) {
                hijos = "cambiarán por una persona que te convencerá de cambiar tu vida, escúchala porque quiere lo mejor para ti";
            }
        }
        if (rb_bvino.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 2 + 1);
            if (pre == 1) {
                bebidas = "seguirán siendo sinceros, tratarás que lo sepan a pesar de todo";
            } else if (pre == 2) {
                bebidas = " dominarán tu mente, aunque te consideras elegante, harías hasta lo impensado por amor";
            }
        } else if (rb_bcerveza.isChecked()) {
            contador++;
            // Beer has four phrases, so the draw runs from 1 to 4, unlike the two-phrase range of
            // the other drinks.
            int pre = (int) (Math.random() * 4 + 1);
            if (pre == 1) {
                bebidas = "estarán en juego, la bebida te jugará una mala pasada, estarás entre la espada y la pared";
            } else if (pre == 2) {
                bebidas = "seguirán siendo puros, pero la diversión hara que sean dudosos. Concentrate más en lo importante";
            } else if (pre == 3) {
                bebidas = "te juagarán una mala pasada, recuerda que no todo lo que brilla es oro";
            } else if (pre == 4) {
                bebidas = "sufrirán la perdida de ese ser amado, pero ten fé, las cosas pasan por algo";
            }
        } else if (rb_bblancas.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 2 + 1);
            if (pre == 1) {
                bebidas = "no se verán afectados por la situación preocupante que se avecina, pero se paciente con los demás";
            } else if (pre == 2) {
                bebidas = "estarán expresivos pero por poco tiempo, volverás a ver a esa persona que antes te gusto mucho";
            }
        } else if (rb_babstemio.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 2 + 1);
            if (pre == 1) {
                bebidas = "serán estables, te concentrarás en eso que juraste lograr";
            } else if (pre == 2) {
                bebidas = "son tu talon de aquiles, a pesar de ello, lucharás por lograr lo impensado";
            }
        }
        // This group always adds exactly one to contador, because its final else catches every
        // remaining case. It counts as answered even when none of these buttons are checked. All
        // four of drogas, fumas, satanas and guija as "sí" select this harshest set.
        if (rb_drogassi.isChecked() && rb_fumassi.isChecked() && rb_satanassi.isChecked() && rb_guijasi.isChecked()) {
            contador++;
            // Four phrases, drawn from 1 to 4. Example: 0.3 * 4 + 1 = 2.2, cast to 2, picks the
            // second.
            int pre = (int) (Math.random() * 4 + 1);
            if (pre == 1) {
                demonios = "Al cabo de tu tiempo sufrirás los más dolorosos episodios, la vida te cobrará cada acción errónea que haz cometido, tu muerte será lenta y dolorosa";
            } else if (pre == 2) {
                demonios = "Cuando llegue la hora de tu partida, estarás con una sensación de soledad, sufrirás todas las noches de luna llena dolor general causada por un enfermedad que te debilita poco a poco";
            } else if (pre == 3) {
                demonios = "Tu destino se ha marcado en tener una de las peores muertes de la historia, será en soledad, en miseria, en angustia porque no recibirás ayuda de nadie";
            } else if (pre == 4) {
                demonios = "Cuando llegue el momento de tu muerte no entenderás la razón de tu dolor, será tan espeluznante que pedirás morir de una vez... sin embargo agonizarás mucho tiempo. Sufrirás los más dolorosos episodios del hombre antes de morir";
            }
            // datoextra becomes "1" only when diablo is also "sí" on top of the four above. It
            // starts at "0" again on each call.
            if (rb_diablosi.isChecked()) {
                datoextra = "1";
            }
        } else if (rb_drogassi.isChecked() && rb_fumassi.isChecked() || rb_diablosi.isChecked() || rb_satanassi.isChecked() || rb_guijasi.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 4 + 1);
            if (pre == 1) {
                demonios = "Tu destino está en juego, es probable que tu muerte promedio sea en soledad, pero queda en tí si desde ahora te aferras a los que te aman";
            } else if (pre == 2) {
                demonios = "Cuando mueras no será fácil aceptar tu partida, debiste vivir más años, pero tu irresponsabilidad no te dejó disfrutar de tus seres amados, la muerte llegará pronto y será muy dolorosa";
            } else if (pre == 3) {
                demonios = "Los vicios se harán más fuertes, y seguirás en ellos hasta que te detecten una enfermedad incurable, desgraciadamente luego no te quedará mucho tiempo de vida";
            } else if (pre == 4) {
                demonios = "Antes de morir perderás casi todo lo que tenías, morirás con poquísimas personas a tu lado, tu vida no dejará huella en la tierra";
            }
        } else if (rb_atractivosi.isChecked() && rb_millonariosi.isChecked()) {
            contador++;
            int pre = (int) (Math.random() * 4 + 1);
            if (pre == 1) {
                demonios = "Dias antes de tu muerte te verás con tus seres queridos, será una escena muy triste, acompañada de dolor y lágrimas";
            } else if (pre == 2) {
                demonios = "Será una noche de un lunes de luna llena donde se trazará tu muerte, recibirás una maldición de un ser cercano";
            } else if (pre == 3) {
                demonios = "Creerás que tu vida ha sido bien llevada, pero te tengo malas noticias, antes de morir te pasarán factura los errores de tu pasado";
            } else if (pre == 4) {
                demonios = "Ten cuidado con tu gente próxima, algunas contribuirán a tu muerte";
            }
        } else {
            contador++;
            int pre = (int) (Math.random() * 4 + 1);
            if (pre == 1) {
                demonios = "A pesar que te haz caracterizado por ser una sencilla persona, el momento de tu muerte será entre lujos inesperados";
            } else if (pre == 2) {
                demonios = "Siempre haz creído que la felicidad está en llevarte bien con tu familia, recuerda que cuando mueras estarás practicamente en soledad";
            } else if (pre == 3) {
                demonios = "A pesar que confiaste en esa persona, ella tendrá el poder de salvarte de la muerte, sin embargo, no hará nada al respecto";
            } else if (pre == 4) {
                demonios = "Deja de confiar en cualquier persona, si no, te espera una trágica muerte";
            }
        }

    }
    //funcion general
    private void mostrarSesion(){
        Toast.makeText(getActivity(), "No intentes escapar de tu destino", Toast.LENGTH_SHORT).show();
        // The values compared below are "1", "2" and "3". btnconocer stores "2" under this key,
        // while consultar sends "0" only as an intent extra. The field keeps this read for
        // btnresultadostest.
        sesion = preferences.leerPreferencia(getContext(),"sesion");
        String nombre = preferences.leerPreferencia(getContext(),"personGivenName");
        // This runs on every resume, so only an empty etnombre gets the stored given name and
        // text typed into it stays.
        if (etnombre.getText().toString().equals("")) etnombre.setText(nombre);
        // For any other stored value none of the three branches runs. The panels then keep the
        // visibility they already had, from the layout on first creation or from earlier calls and
        // taps.
        if (sesion.equals("1")){
            lay_vermimuerte.setVisibility(View.VISIBLE);
            lynintro.setVisibility(View.GONE);
            lynpreguntas.setVisibility(View.GONE);

        }else if (sesion.equals("2")) {
            lay_vermimuerte.setVisibility(View.GONE);
            lynintro.setVisibility(View.GONE);
            lynpreguntas.setVisibility(View.VISIBLE);


        }else if (sesion.equals("3")){
            lay_vermimuerte.setVisibility(View.GONE);
            lynintro.setVisibility(View.VISIBLE);
            lynpreguntas.setVisibility(View.GONE);



        }


    }
    /**
     * A modal notice that consultar shows for every failed age check. A tap outside does not close
     * it. Each button only shows a toast, and neither changes the picked date, so the user must
     * choose a new date through etFecha and press consultar again.
     */
    private void showAlert() {
        AlertDialog alert = new AlertDialog.Builder(getContext()).create();
        alert.setTitle("PROHIBIDO PARA MENORES DE EDAD");
        alert.setMessage("Esta app no es apta para menores de edad por su contenido violento, y sonidos de terror");
        alert.setCanceledOnTouchOutside(false);

        alert.setButton(AlertDialog.BUTTON_POSITIVE, "ENTENDIDO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getContext(),
                        "SOLO ES UN JUEGO...",
                        Toast.LENGTH_SHORT).show();
            }
        });

        // Despite its label, this button does not skip the age check. It only shows a toast asking
        // for a correct date.
        alert.setButton(AlertDialog.BUTTON_NEGATIVE, "SOY ADULTO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getContext(), "Indica correctamente tu fecha de nacimiento", Toast.LENGTH_SHORT).show();
            }
        });
        alert.show();
    }

    //fin de function
    //enpezar desde afuera del oncreateview
    @Override
    public void onResume() {
        super.onResume();  // Always call the superclass method first
        // mostrarSesion also runs at the end of onCreateView, so on first display it runs twice and
        // its toast shows twice. Calling it here picks up a sesion stored while the fragment was
        // paused.
        mostrarSesion();
    }
}
