/*
 * Holds a per-sample id alongside one static SoundPool that every Sample shares through setPool.
 */
package com.game.search;

import android.media.SoundPool;

/**
 * A sound sample loaded into the sound pool.
 */
class Sample {
    static SoundPool pool;
    int id;

    static void setPool(SoundPool soundPool) {
        pool = soundPool;
    }

    void setId(int id) {
        this.id = id;
    }
}
