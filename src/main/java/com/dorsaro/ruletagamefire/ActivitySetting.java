/*
 * Settings menu that routes to the question editor: each button records its QuestionType in the
 * shared Utils.selectedQuestionType, then opens ActivityAddingDareOrTruth.
 */
package com.dorsaro.ruletagamefire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorsaro.ruletagamefire.truthordare.base.BaseActivity;
import com.dorsaro.ruletagamefire.truthordare.types.QuestionType;
import com.dorsaro.ruletagamefire.truthordare.utils.Utils;

/**
 * Lets the user pick whether to edit the truths or the dares.
 */
public class ActivitySetting extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);

        findViewById(R.id.btnVerdades).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editar(QuestionType.TRUTH);
            }
        });
        findViewById(R.id.btnRetos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editar(QuestionType.DARE);
            }
        });
    }

    private void editar(QuestionType type) {
        // Set before startActivity so the editor finds the chosen type when it starts; the value
        // stays set after returning, until a button or Utils.setVariableDefault changes it.
        Utils.selectedQuestionType = type;
        startActivity(new Intent(this, ActivityAddingDareOrTruth.class));
    }
}
