/*
 * Static helpers shared by the truth-or-dare screens: a global selected question type with its
 * reset to TRUTH, bold text, finishing an activity and a click sound routed through SoundUtils.
 */
package com.dorsaro.ruletagamefire.truthordare.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.dorsaro.ruletagamefire.truthordare.types.QuestionType;

public class Utils {

    /**
     * The type that ActivityAddingDareOrTruth edits; ActivitySetting sets it.
     */
    public static QuestionType selectedQuestionType;

    public static void setVariableDefault(Context context) {
        selectedQuestionType = QuestionType.TRUTH;
    }

    public static void setFont(TextView textView) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static void goBack(Activity activity) {
        activity.finish();
    }

    public static void btnClickSound(Context context) {
        SoundUtils.buttonOnClick(context);
    }
}
