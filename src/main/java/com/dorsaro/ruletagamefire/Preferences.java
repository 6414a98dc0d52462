/*
 * String key-value storage backed by one SharedPreferences file named usuarioinicio. Drawer uses
 * its save, read and clear-all operations to keep the signed-in user's profile.
 */
package com.dorsaro.ruletagamefire;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

public class Preferences extends AppCompatActivity {

    private String PREFS_KEY = "usuarioinicio";

    public void guardarPreferencia(Context context,String key,String ValueAGuardar){
        SharedPreferences mPrefs =context.getSharedPreferences(PREFS_KEY, MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(key, ValueAGuardar);
        // commit writes synchronously, so a read right after this call sees the value.
        editor.commit();
    }

    public String leerPreferencia(Context context, String key){
        SharedPreferences mPrefs = context.getSharedPreferences(PREFS_KEY, MODE_PRIVATE);
        // A missing key reads as the empty string, never null.
        return mPrefs.getString(key,"");
    }

    public void eliminarpreferencia(Context context){
        SharedPreferences pref = context.getSharedPreferences(PREFS_KEY, MODE_PRIVATE);
        // Removes every key in the file, not just one entry.
        pref.edit().clear().commit();
    }
}
