/*
 * Loads each sound once on add through Audio.loadSound and keeps the entry in a HashMap keyed by
 * id.
 */
package com.game.search;

import java.util.HashMap;

/**
 * Sounds by id, each with its default channel and volume weight.
 */
class SoundTable {
    HashMap<Integer, SoundEntry> cells = new HashMap<Integer, SoundEntry>();

    public final SoundTable init() {
        return this;
    }

    public final void add(int id, String url, int channel, float volume) {
        // Adding an existing id loads the sound again and replaces the old entry.
        cells.put(id, new SoundEntry().init(Audio.loadSound(url), channel, volume));
    }

    public final SoundEntry get(int id) {
        // An unknown id returns null.
        return cells.get(id);
    }
}
