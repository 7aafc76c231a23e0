package com.game.search;

class SessionList {

    Session[] items = new Session[0];
    int count = 0;

    /**
     * Copies only the first count slots and leaves unused capacity out.
     */
    public final Session[] toArray() {
        Session[] result = new Session[count];
        for (int i = 0; i < count; i++) {
            result[i] = items[i];
        }
        return result;
    }

    public final SessionList self() {
        return this;
    }
}
