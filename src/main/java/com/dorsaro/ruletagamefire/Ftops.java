/*
 * Fragment with a single card. Tapping the card opens a dialog with two buttons, and each button
 * launches an ACTION_VIEW intent for a Google Play page: one lists a developer's apps, the other
 * shows a single app.
 */
package com.dorsaro.ruletagamefire;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class Ftops extends Fragment {
    /**
     * Card looked up from the inflated layout in onCreateView. It exists only while that view
     * does.
     */
    CardView img_stickers;

    public Ftops() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         View view = inflater.inflate(R.layout.fragment_ftops, container, false);

        // The lookup has to use the freshly inflated view, because the fragment's own view is not
        // attached until onCreateView returns.
        img_stickers = view.findViewById(R.id.img_stickers);
        img_stickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ftops.this.masstickers();
            }
        });
        return view;

    }

    /**
     * Builds the dialog with the fragment's context. Both buttons hand their intent to the
     * fragment's startActivity, which resolves it to whatever app handles store links.
     */
    private void masstickers() {
        //AlertDialog

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        // Setting Dialog Title
        alertDialog.setTitle("Gracias por usar nuestra APP");
        // Setting Dialog Message
        alertDialog.setMessage("A continuación te mostramos una lista de nuestros stickers en alta calidad");



        // On pressing list button
        alertDialog.setPositiveButton("Lista Stickers", new DialogInterface.OnClickListener() {
            // The positive button opens the developer listing page.
            public void onClick(DialogInterface dialog,int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(intent);
            }
        });

        // On pressing create button
        alertDialog.setNegativeButton("Crea tus Stickers",
                new DialogInterface.OnClickListener() {
                    // The negative button opens a single app's store page, not a cancel action.
                    // The dialog is dismissed in either case.
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=com.example.stickerapp"));

                        startActivity(intent);

                    }
                });

        // Showing Alert Message
        alertDialog.create().show();
    }

}
