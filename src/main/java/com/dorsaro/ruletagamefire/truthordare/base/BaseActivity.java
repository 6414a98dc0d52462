package com.dorsaro.ruletagamefire.truthordare.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the truth-or-dare screens.
 */
public class BaseActivity extends AppCompatActivity {
}
