/*
 * Collects string pieces in an array and joins them once in build.
 */
package com.game.search;

class JsonStringBuilder {

    String[] parts = Util.EMPTY_ARRAY;
    int length = 0;

    /**
     * Reserve the number of parts on the string buffer.
     */
    public final JsonStringBuilder reserve(int a) {
        // Always at least one slot; the count is of parts, not characters.
        parts = Util.newArray(a < 1 ? 1 : a);
        return this;
    }

    public final void append(String a) {
        if (length == Util.length(parts)) {
            int newLength = Util.length(parts) * 2;
            parts = Util.resize(parts, newLength);
        }
        parts[length] = a;
        length++;
    }

    public final String build() {
        // One part is returned as is, skipping the copy and join.
        if (length < 2) {
            return parts[0];
        } else {
            return Util.join("", (String[]) Util.copyRange(parts, 0, length));
        }
    }
}
