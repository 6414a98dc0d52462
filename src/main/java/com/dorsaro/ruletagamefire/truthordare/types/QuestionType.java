package com.dorsaro.ruletagamefire.truthordare.types;

import com.dorsaro.ruletagamefire.R;

/**
 * The two kinds of question. getLbl gives the string resource of the label.
 */
public enum QuestionType {
    TRUTH(R.string.verdades), DARE(R.string.retos);

    private final int lbl;

    QuestionType(int lbl) {
        this.lbl = lbl;
    }

    public int getLbl() {
        return lbl;
    }
}
