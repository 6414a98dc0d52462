package com.dorsaro.ruletagamefire.truthordare.utils;

public class StringUtils {

    /**
     * Gives null for null, empty or blank text, else the text itself.
     */
    public static String subNulls(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }
}
