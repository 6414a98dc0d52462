package com.dorsaro.ruletagamefire;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the death-test result. A new result (sesion "0") is stored so FMuerte can show it again,
 * and a short horror sound plays once.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static so that terminar() also stops it from an instance made with new, as Drawer does.
     */
    private static MediaPlayer sonido;
    private Preferences preferences = new Preferences();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Bundle extras = getIntent().getExtras();
        String nombre = extras.getString("nombre"), fechaenvia = extras.getString("fechaenvia"),
                color = extras.getString("color"), animal = extras.getString("animal"),
                destino = extras.getString("destino");
        // FMuerte.consultar sends the worst-death flag as "datoextra", btnresultadostest as "muerte".
        String peormuerte = extras.containsKey("datoextra") ? extras.getString("datoextra") : extras.getString("muerte");

        ((TextView) findViewById(R.id.txt_nombre)).setText(nombre);
        ((TextView) findViewById(R.id.txt_fecha)).setText("Fecha de nacimiento: " + fechaenvia);
        ((TextView) findViewById(R.id.txt_color)).setText("Color: " + color);
        ((TextView) findViewById(R.id.txt_animal)).setText("Animal: " + animal);
        ((TextView) findViewById(R.id.txt_destino)).setText(destino);
        if ("1".equals(peormuerte)) {
            findViewById(R.id.txt_peormuerte).setVisibility(View.VISIBLE);
        }

        if ("0".equals(extras.getString("sesion"))) {
            preferences.guardarPreferencia(this, "destino", destino);
            preferences.guardarPreferencia(this, "nombre", nombre);
            preferences.guardarPreferencia(this, "color", color);
            preferences.guardarPreferencia(this, "animal", animal);
            preferences.guardarPreferencia(this, "fechaenvia", fechaenvia);
            preferences.guardarPreferencia(this, "peormuerte", peormuerte);
            preferences.guardarPreferencia(this, "sesion", "1");
        }

        terminar();
        sonido = MediaPlayer.create(this, R.raw.terror);
        if (sonido != null) {
            sonido.start();
        }
    }

    /**
     * Stops and releases the result sound, if one is playing.
     */
    public void terminar() {
        if (sonido != null) {
            sonido.stop();
            sonido.release();
            sonido = null;
        }
    }
}
