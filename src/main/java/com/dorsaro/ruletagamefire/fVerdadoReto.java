/*
 * First drawer page: inflates its layout and wires the play button to start ActivityMain from the
 * hosting activity's context, leaving the host running.
 */
package com.dorsaro.ruletagamefire;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The drawer's first page: presents the truth-or-dare game and opens it.
 */
public class fVerdadoReto extends Fragment {

    /**
     * The framework recreates fragments through this no-argument constructor, so it has to stay
     * public.
     */
    public fVerdadoReto() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fverdadoreto, container, false);
        view.findViewById(R.id.btnjugar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ActivityMain.class));
            }
        });
        return view;
    }
}
