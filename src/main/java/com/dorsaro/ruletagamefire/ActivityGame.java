/*
 * Truth-or-dare play screen: each of the two buttons calls mostrar with its type. mostrar loads
 * the stored questions of that type flagged display 1 and shows one at random, or a hint to add
 * some in Configuración when there are none.
 */
package com.dorsaro.ruletagamefire;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorsaro.ruletagamefire.truthordare.base.BaseActivity;
import com.dorsaro.ruletagamefire.truthordare.database.DBTruthDareAdapter;
import com.dorsaro.ruletagamefire.truthordare.model.TruthOrDare;
import com.dorsaro.ruletagamefire.truthordare.types.QuestionType;

import java.util.List;

/**
 * The game: the player picks truth or dare and gets one of the stored questions of that type at
 * random.
 */
public class ActivityGame extends BaseActivity {
    private TextView txtPregunta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game);
        txtPregunta = findViewById(R.id.txtPregunta);

        findViewById(R.id.btnVerdad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrar(QuestionType.TRUTH);
            }
        });
        findViewById(R.id.btnReto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrar(QuestionType.DARE);
            }
        });
    }

    private void mostrar(QuestionType type) {
        // The database is read again on every tap, so questions added in the settings screen show
        // up without restarting this activity.
        List<TruthOrDare> preguntas = DBTruthDareAdapter.Get_Display_Questions(this, type, 1);
        if (preguntas.isEmpty()) {
            txtPregunta.setText("No hay " + getString(type.getLbl()).toLowerCase()
                    + " todavía. Ve a Configuración para agregar.");
        } else {
            // The list is not empty in this branch, so the size passed as bound is at least 1;
            // with three stored questions the index is 0, 1 or 2.
            txtPregunta.setText(preguntas.get(ActivityMain.RANDOM.nextInt(preguntas.size())).question);
        }
    }
}
