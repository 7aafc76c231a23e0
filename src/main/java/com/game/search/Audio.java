/*
 * Static front for one SoundManager, which setSoundManager must set before any other call. Paths
 * go through PathResolver before loading, and each loaded Sample is wrapped in a Sound whose style
 * field holds it. The channel and music calls pass straight through to the manager.
 */
package com.game.search;

/**
 * The audio module: plays samples and controls channels and music through the sound manager.
 */
abstract class Audio {
    static SoundManager handler;

    public static void setSoundManager(SoundManager manager) {
        handler = manager;
    }

    public static Sound loadSound(String path) {
        Sample sample = handler.loadSound(PathResolver.resolvePath(path));
        // A failed load gives null rather than a Sound with no sample.
        return sample == null ? null : new Sound().setStyle(sample);
    }

    public static void playSample(Sound sound, int channel, int flags) {
        // A null sound, or one with no sample, is silently skipped, so callers need no load check.
        if (sound != null && sound.style != null) {
            handler.playSample(sound.style, channel, flags);
        }
    }

    public static void setChannelVolume(int channel, float volume) {
        handler.setChannelVolume(channel, volume);
    }

    public static void setChannelRate(int channel, float rate) {
        handler.setChannelRate(channel, rate);
    }

    public static void pauseMusic() {
        handler.pauseMusic();
    }

    public static void resumeMusic() {
        handler.resumeMusic();
    }

    public static void stopMusic() {
        handler.stopMusic();
    }

    public static int getMusicState() {
        return handler.getMusicState();
    }

    public static void setMusicVolume(float volume) {
        handler.setMusicVolume(volume);
    }
}
