/*
 * Entry screen that chooses between the Google sign-in button and going straight to Drawer.
 * onCreate builds the sign-in client, then skips the layout when an account is already signed in
 * or the stored inicio flag is "1". Otherwise it waits for a tap that starts the sign-in flow, and
 * onActivityResult opens Drawer on success or shows a toast on failure.
 */
package com.dorsaro.ruletagamefire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

/**
 * Launcher. Signs in with Google and opens Drawer, or opens it at once when an account is already
 * signed in or the profile is stored (inicio "1").
 */
public class Act_login extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to recognise the sign-in result; results with
     * other codes are ignored.
     */
    private static final int RC_SIGN_IN = 1;
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build());

        if (GoogleSignIn.getLastSignedInAccount(this) != null
                || new Preferences().leerPreferencia(this, "inicio").equals("1")) {
            abrirDrawer();
            // Without this return the login layout would still be set on an activity that is
            // already finishing.
            return;
        }
        setContentView(R.layout.act_login);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            try {
                // getResult throws ApiException when the sign-in task failed, as with a cancelled
                // sign-in; the account object itself is not kept here.
                GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                abrirDrawer();
            } catch (ApiException e) {
                Toast.makeText(this, "No se pudo iniciar sesión, inténtelo nuevamente", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void abrirDrawer() {
        startActivity(new Intent(this, Drawer.class));
        // Finishing takes the login screen off the back stack, so Back from Drawer does not return
        // here.
        finish();
    }
}
