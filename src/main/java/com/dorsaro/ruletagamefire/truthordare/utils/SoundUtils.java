/*
 * Plays the system key-click effect through AudioManager, which sounds only when touch sounds are
 * enabled in the system settings.
 */
package com.dorsaro.ruletagamefire.truthordare.utils;

import android.content.Context;
import android.media.AudioManager;

public class SoundUtils {

    /**
     * Plays the system's key click.
     */
    public static void buttonOnClick(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }
}
