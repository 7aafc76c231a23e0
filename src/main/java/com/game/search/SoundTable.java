package com.game.search;

import java.util.HashMap;

/**
 * Sounds by id, each with its default channel and volume weight.
 */
class SoundTable {
    HashMap<Integer, Cell> cells = new HashMap<Integer, Cell>();

    public final SoundTable init() {
        return this;
    }

    public final void add(int id, String url, int channel, float volume) {
        cells.put(id, new Cell().init(Audio.loadSound(url), channel, volume));
    }

    public final Cell get(int id) {
        return cells.get(id);
    }
}
