/*
 * Android audio back end. One SoundPool plays samples on 32 Channel slots, and one MediaPlayer
 * holds the music. Channels remember volume, rate and pan, so a later playSample uses them, and
 * the setters also update a stream that is already playing.
 */
package com.game.search;

import android.media.MediaPlayer;
import android.media.SoundPool;

class SoundManager {
    Engine settings;
    SoundPool soundPool;
    MediaPlayer musicPlayer;
    float musicVolume = 1.0f;
    int musicState = 0;
    Channel[] channels = new Channel[32];

    SoundManager() {
        int i = 0;
        this.settings = Engine.getInstance();
        // Allows up to 32 simultaneous streams on stream type 3 (AudioManager.STREAM_MUSIC), with
        // source quality 0.
        this.soundPool = new SoundPool(32, 3, 0);
        while (i < 32) {
            this.channels[i] = new Channel();
            i++;
        }
    }

    Sample loadSound(String name) {
        Sample s = new Sample();
        if (loadSoundInto(s, name)) {
            return s;
        } else {
            return null;
        }
    }

    boolean loadSoundInto(Sample s, String name) {
        // The pool is handed to Sample before loading. A loadSample id of 0 means failure, which
        // leaves s untouched and makes loadSound return null.
        Sample.setPool(this.soundPool);
        int id = this.settings.loadSample(name, this.soundPool);
        if (id == 0) {
            return false;
        }
        s.setId(id);
        return true;
    }

    int getMusicState() { // 1 = playing, 2 = paused, 3 = paused by pauseAll; drops to 0 once playback has ended
        if (this.musicState == 1) {
            if (!this.musicPlayer.isPlaying()) {
                this.musicState = 0;
            }
        }
        return this.musicState;
    }

    int pauseMusic() {
        if (this.musicState == 1 && this.musicPlayer.isPlaying()) {
            this.musicPlayer.pause();
            this.musicState = 2;
        }
        return 0;
    }

    int playSample(Sample s, int channel_, int flags) {
        Channel c = this.channels[channel_];
        // A channel plays one stream at a time, so an earlier stream is stopped first.
        if (c.playing != 0) {
            this.soundPool.stop(c.soundId);
        }
        // Pan from -1 to 1 maps to a right share from 0 to 1, and the left side gets the rest. For
        // example, volume 0.8 with pan 0.5 gives right 0.6 and left 0.2.
        float right = c.pan * 0.5f + 0.5f;
        // Flags bit value 1 loops forever (loop -1); otherwise the sample plays once. Priority is
        // 0 and the rate comes from the channel.
        int id = this.soundPool.play(s.id, c.volume - (c.volume * right), c.volume * right, 0, (flags & 1) != 0 ? -1 : 0, c.rate);
        c.soundId = id;
        // SoundPool returns stream id 0 when play fails, which is reported here as -1.
        if (id != 0) {
            c.playing = 1;
            return 0;
        } else {
            System.out.println("PlaySample failed");
            return -1;
        }
    }

    int resumeAll() {
        int i = 0;
        // Only music that pauseAll paused (3) starts again; music paused on its own stays paused.
        if (this.musicState == 3) {
            this.musicPlayer.start();
            this.musicState = 1;
        }
        while (i < 32) {
            Channel c = this.channels[i];
            if (c.playing == 1) {
                this.soundPool.resume(c.soundId);
            }
            i++;
        }
        return 0;
    }

    int resumeMusic() {
        if (this.musicState == 2) {
            this.musicPlayer.start();
            this.musicState = 1;
        }
        return 0;
    }

    int setMusicVolume(float volume) {
        // With no active music, the volume is only stored.
        if (this.musicState != 0) {
            this.musicPlayer.setVolume(volume, volume);
        }
        this.musicVolume = volume;
        return 0;
    }

    int setChannelRate(int channel_, float rate) {
        Channel c = this.channels[channel_];
        c.rate = rate;
        // Stream id 0 means nothing has played on the channel yet, so the rate is only kept for
        // the next playSample.
        if (c.soundId != 0) {
            this.soundPool.setRate(c.soundId, rate);
        }
        return 0;
    }

    int setChannelVolume(int channel_, float volume) {
        Channel c = this.channels[channel_];
        c.volume = volume;
        if (c.soundId != 0) {
            float right = (c.pan * 0.5f + 0.5f) * volume;
            this.soundPool.setVolume(c.soundId, volume - right, right);
        }
        return 0;
    }

    int stopMusic() {
        // The player is stopped and released once, also after it ended on its own, then nulled.
        if (this.musicPlayer != null) {
            this.musicPlayer.stop();
            this.musicPlayer.release();
            this.musicState = 0;
            this.musicPlayer = null;
        }
        return 0;
    }

    /**
     * Music paused here gets state 3, so resumeAll restarts it. Channels are paused by stream id.
     */
    int pauseAll() {
        int i = 0;
        if (this.musicState == 1) {
            this.musicPlayer.pause();
            this.musicState = 3;
        }
        while (i < 32) {
            Channel c = this.channels[i];
            if (c.playing == 1) {
                this.soundPool.pause(c.soundId);
            }
            i++;
        }
        return 0;
    }


    /**
     * soundId is the channel's latest SoundPool stream id, and playing becomes 1 after a
     * successful play. Pan runs from -1 (left) to 1 (right), and the default of 0 is centred.
     */
    static class Channel {
        float volume = 1.0f;
        float rate = 1.0f;
        int soundId;
        float pan;
        int playing;
    }
}
