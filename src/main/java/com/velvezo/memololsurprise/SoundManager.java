/*
 * Plays music and sounds only while the global flags allow, which Settings.load sets from
 * preferences.
 */
package com.velvezo.memololsurprise;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundManager {

    public static boolean musicOn = true;
    public static boolean soundOn = true;


    public static void playMusic(Music m, float vol) {
        // Skips a track that is already playing, so repeated calls neither restart it nor change
        // its volume; started music loops.
        if (musicOn && !m.isPlaying()) {
            m.setLooping(true);
            m.setVolume(vol);
            m.play();
        }
    }

    public static void stopMusic(Music m) {
        m.stop();
    }

    public static void playSound(Sound sound, float vol) {
        if (soundOn) {
            sound.play(vol);
        }
    }

    public static void playCustomButton() {
        playSound(Assets.sndCustomButton,0.5f);
    }

}
