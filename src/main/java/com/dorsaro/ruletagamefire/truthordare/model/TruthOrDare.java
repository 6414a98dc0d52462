package com.dorsaro.ruletagamefire.truthordare.model;

import com.dorsaro.ruletagamefire.truthordare.types.QuestionType;

/**
 * One stored truth or dare. id is null until the question is stored.
 */
public class TruthOrDare {
    public Integer id;
    public String question;
    public QuestionType questionType;
    public int display;

    public TruthOrDare(String question, QuestionType questionType, int display, Integer id) {
        this.question = question;
        this.questionType = questionType;
        this.display = display;
        this.id = id;
    }
}
