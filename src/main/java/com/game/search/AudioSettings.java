/*
 * Keeps sound and music preferences and forwards play, pause and volume calls to Audio. The
 * enabled flags are written to GameState.saveData only when they change. musicState is 0 after a
 * stop, 1 while playing and 2 while paused, and it decides which Audio call is made. Sounds are
 * looked up by id in a SoundTable, and each play records its channel in lastSound.
 */
package com.game.search;

class AudioSettings {
    boolean soundFlag = true;
    boolean musicFlag = true;
    int musicState = 0;
    float soundVolume = 1.0f;
    float musicVolume = 1.0f;
    SoundTable sounds = new SoundTable().init();
    int lastSound = 0;

    public final AudioSettings self() {
        return this;
    }

    public final void addSound(int id, String url, int playMode, float volume) {
        sounds.add(id, url, playMode, volume);
    }

    /**
     * Only music paused through pauseMusic (state 2) resumes, and only while music is enabled.
     */
    public final void resumeMusicIfPaused() {
        if (!isMusicEnabled()) {
            return;
        }
        if (musicState == 2) {
            Audio.resumeMusic();
            musicState = 1;
        }
    }

    public final void stopMusic() {
        Audio.stopMusic();
        musicState = 0;
    }

    /**
     * Audio values other than 0, 1 and 2 leave musicState unchanged.
     */
    public final void refreshMusicState() {
        int state = Audio.getMusicState();
        if (state == 0) {
            musicState = 0;
        } else if (state == 1) {
            musicState = 1;
        } else if (state == 2) {
            musicState = 2;
        }
    }

    public final void setSoundEnabled(boolean enabled) {
        // An unchanged value returns early, so no save is written.
        if (soundFlag == enabled) return;
        soundFlag = enabled;
        GameState.saveData.setBool("sound_enabled", enabled);
        GameState.saveData.save(false);
    }

    public final boolean isSoundEnabled() {
        return soundFlag;
    }

    public final void playSound(int soundId, int channel, float rate) {
        SoundEntry soundEntry;
        if (!isSoundEnabled() || (soundEntry = sounds.get(soundId)) == null) {
            return;
        }
        // -1 uses the sound's own channel. -2 uses the one after the last played, wrapped to 0-31,
        // so after 31 it is 0.
        if (channel == -1) {
            channel = soundEntry.index;
        }
        if (channel == -2) {
            channel = GameUtils.wrap(lastSound + 1, 0, 31);
        }
        Audio.setChannelRate(channel, rate);
        // The volume is the entry's weight scaled by soundVolume, so weight 0.5 at soundVolume 0.8
        // gives 0.4.
        Audio.setChannelVolume(channel, soundEntry.weight * soundVolume);
        Audio.playSample(soundEntry.owner, channel, 0);
        lastSound = channel;
    }

    /**
     * The value is stored in weight, which playSound multiplies into the channel volume.
     */
    public final void setSoundRate(int soundId, float rate) {
        SoundEntry soundEntry = sounds.get(soundId);
        if (soundEntry != null) {
            soundEntry.weight = rate;
        }
    }

    public final void pauseMusic() {
        if (musicState == 1) {
            Audio.pauseMusic();
            musicState = 2;
        }
    }

    public final boolean isMusicEnabled() {
        return musicFlag;
    }

    public final void setMusicEnabled(boolean enabled) {
        if (musicFlag == enabled) return;
        musicFlag = enabled;
        GameState.saveData.setBool("music_enabled", enabled);
        GameState.saveData.save(false);
        // Disabling music also stops it; enabling it does not start playback.
        if (!enabled) {
            stopMusic();
        }
    }

    public final void setSoundVolume(float volume) {
        // Volumes below 0.01 snap to 0, so 0.005 becomes silence.
        if (volume < 0.01f) {
            volume = 0.0f;
        }
        soundVolume = volume;
    }

    public final void setMusicVolume(float volume) {
        if (volume < 0.01f) {
            volume = 0.0f;
        }
        Audio.setMusicVolume(volume);
        musicVolume = volume;
    }
}
