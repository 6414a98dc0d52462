/*
 * Main screen built around a navigation drawer: each drawer item swaps a fragment into the
 * escenario container, except the exit item, which asks whether to sign out. On creation the
 * drawer header shows the user's name, email and photo. These come either from values already
 * saved through Preferences or from the last Google account, which are then saved so later
 * launches read them from storage. Sign-out clears the stored values, signs out of the Google
 * client and revokes its access, then opens Act_login and finishes this activity. A floating
 * button offers to start ActivityMain.
 */
package com.dorsaro.ruletagamefire;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class Drawer extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private static String PREFS_KEY = "usuarioinicio ";
    public static final ArrayList<String> datosc = new ArrayList<String>();
    DrawerLayout drawer;
    /**
     * Shared store for the user's profile values, read and written in recibirParametros.
     */
    private Preferences preferences = new Preferences();
    private String inicio, personGivenName, personFamilyName, personEmail, personName, personId;
    GoogleSignInClient mGoogleSignInClient;
    private ImageView user_foto;
    private String foto;
    private TextView user_name;
    private TextView user_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);

        // barra superior
        Toolbar toolbar = findViewById(R.id.toolbar);

        NavigationView navigationView = findViewById(R.id.nav_view);
        View headerView =navigationView.getHeaderView(0);

        user_email =headerView.findViewById(R.id.user_email);
        user_foto = headerView.findViewById(R.id.user_foto);
        user_name =headerView.findViewById(R.id.user_name);

        // A null tint list keeps each menu icon in its own colours, so the view does not tint
        // them.
        navigationView.setItemIconTintList(null);//IMAGENES ICONOS DE RECURSO

        navigationView.setNavigationItemSelectedListener(Drawer.this);

        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        // Links the toolbar's navigation button to the drawer. syncState makes the button's icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        // ------ escenario para iniciar -------
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.escenario,
                    new fVerdadoReto()).commit();
            // Highlights the drawer item that matches the fragment just shown.
            navigationView.setCheckedItem(R.id.nav_test3);

        }

        FloatingActionButton fab2 = findViewById(R.id.fab2);
        // The floating button only asks for confirmation. Starting ActivityMain happens in the
        // dialog's positive button.
        fab2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPlayAlert();
            }
        });


        // Runs after the header views are looked up, because it writes the user's details into
        // them.
        recibirParametros();
    }


    /**
     * Sets up the Google client that signOut uses, then fills the header. A stored inicio of "1"
     * means the profile was saved before, so it is read back from storage. Any other value,
     * including the empty string returned on first launch or after sign-out, reads the profile
     * from the Google account instead.
     */
    private void recibirParametros() {

        mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build());

        inicio =preferences.leerPreferencia(this,"inicio");

        if (inicio.equals("1")){ //manual
            personName =preferences.leerPreferencia(this,"personName");
            personGivenName =preferences.leerPreferencia(this,"personGivenName");
            personFamilyName =preferences.leerPreferencia(this,"personFamilyName");
            personEmail =preferences.leerPreferencia(this,"personEmail");
            personId =preferences.leerPreferencia(this,"personId");
            foto =preferences.leerPreferencia(this,"foto");

            // The value "logo" marks a profile with no photo. In that case Glide is skipped and
            // the header image keeps its layout default.
            if (!foto.equals("logo")){
                Glide.with(this).load(foto).crossFade().centerCrop().thumbnail(0.5f).into(user_foto );
            }
            user_name.setText(personName);
            user_email.setText(personEmail);


        } else{//normal
            // Check for existing Google Sign In account, if the user is already signed in
            // the GoogleSignInAccount will be non-null.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

            // With no signed-in account, neither the header nor storage is touched.
            if (account !=null) {
                personName = account.getDisplayName();
                personGivenName = account.getGivenName();
                personFamilyName = account.getFamilyName();
                personEmail = account.getEmail();
                personId = account.getId();
                // A missing photo URL is stored as "logo", so both branches can test for the same
                // marker.
                if (account.getPhotoUrl()!= null){
                    foto = account.getPhotoUrl().toString();

                }
                else {
                    foto ="logo";
                }
                // verificar foto /si tiene normal llega y se descarga
                if (!foto.equals("logo")){
                    Glide.with(this).load(foto).crossFade().centerCrop().thumbnail(0.5f).into(user_foto );
                }


                user_name.setText(personName);
                user_email.setText(personEmail);





                // guardar preferencias y completar la info de usuario como persona
                preferences.guardarPreferencia(this,"inicio","1");
                // Storing inicio as "1" together with each profile field makes the next launch
                // take the storage branch. A null name or email from the account is passed to
                // Preferences unchanged.
                preferences.guardarPreferencia(this,"personName",personName);
                preferences.guardarPreferencia(this,"personGivenName",personGivenName);
                preferences.guardarPreferencia(this,"personFamilyName",personFamilyName);
                preferences.guardarPreferencia(this,"personEmail",personEmail);
                preferences.guardarPreferencia(this,"personId",personId);
                preferences.guardarPreferencia(this,"foto",foto);


            }

        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.drawer, menu);
        // Returning true makes the inflated menu visible in the toolbar.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is already closed does the
        // default back behaviour run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item closes this activity instead of opening a settings screen.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each fragment item builds a new fragment instance and replaces whatever occupies
        // escenario. Unknown ids change nothing but still close the drawer below.
        switch (id) {
            case R.id.nav_test3:{
                getSupportFragmentManager().beginTransaction().replace(R.id.escenario,
                        new fVerdadoReto()).commit();

                break;
            }
            case R.id.nav_daleteads:{
                getSupportFragmentManager().beginTransaction().replace(R.id.escenario,
                        new FElimarAds()).commit();

                break;
            }
            case R.id.nav_muerte:{
                getSupportFragmentManager().beginTransaction().replace(R.id.escenario,
                        new FMuerte()).commit();

                break;
            }
            // Exit does not change the fragment. It only asks for confirmation, and signing out
            // happens in that dialog.
            case R.id.nav_salir:{
                showLogoutAlert();
                break;
            }
            case R.id.nav_toxi:{
                getSupportFragmentManager().beginTransaction().replace(R.id.escenario,
                        new Ftoxi()).commit();
                break;
            }
            case R.id.nav_top:{
                getSupportFragmentManager().beginTransaction().replace(R.id.escenario,
                        new Ftops()).commit();

                break;
            }

            default:
                break;
        }


        // Returning true marks the tapped item as selected in the navigation view.
        drawer.closeDrawer(GravityCompat.START);// escondiento el drawer despues de acciones
        return true;
    }


    /**
     * Confirmation dialog for sign-out. Only the positive button acts; the negative button just
     * dismisses the dialog.
     */
    private void showLogoutAlert() { // cerrar sesion

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("¿Desea cerrar sesión?");
        dialog.setMessage("Si acepta se borrarán todos sus datos almacenados");
        // The user must press one of the two buttons, because a tap outside the dialog does not
        // close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Sí",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        signOut();

                    }
                });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        dialog.show();


    }


    /**
     * Dialog shown from the floating button. Jugar opens ActivityMain on top of this screen, and
     * Luego just closes the dialog.
     */
    private void showPlayAlert() {

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("VERDAD O RETO");
        dialog.setMessage("Juega ahora mismo, es 100% gratis, pruébalo...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Jugar",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getApplicationContext(), ActivityMain.class);
                        startActivity(intent);
                    }
                });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Luego",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        dialog.show();


    }
    /**
     * Clears local data first, then signs out of Google. The navigation to the login screen waits
     * for the sign-out task to complete.
     */
    private void signOut() {

        try {
            // Removes every stored key, including inicio, so the next recibirParametros falls back
            // to the Google account branch.
            new Preferences().eliminarpreferencia(this);
            MainActivity main = new MainActivity();
            main.terminar();

        }catch (Exception e){
            // If clearing or the terminar call throws, both steps run again and the exception's
            // text is added to the toast. The Google sign-out below runs in either case.
            new Preferences().eliminarpreferencia(this);
            MainActivity main = new MainActivity();
            main.terminar();

            Toast.makeText(this, "ALGO SALIÓ MAL, BORRE LOS DATOS Y VUELVA A ABRIRLA"+ e, Toast.LENGTH_SHORT).show();
        }

        // The listener is tied to this activity. It runs on completion whether the sign-out task
        // succeeded or failed.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Revocation is started and then left to finish on its own. The login
                        // screen opens and this activity finishes without waiting for it.
                        revokeAccess();

                        Intent intent = new Intent(getApplicationContext(), Act_login.class);
                        startActivity(intent);
                        Drawer.this.finish();
                    }
                });
    }

    private void revokeAccess() {
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Toast.makeText(getApplicationContext(), "No intentes escapar de tu destino..."
                                , Toast.LENGTH_SHORT).show();

                    }
                });
    }
}
