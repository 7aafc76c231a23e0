/*
 * Keeps script values in a NodeQueue and tags itself with typeId 2 so other code can tell it is an
 * array. Items are added either as ready values or as ints, which are wrapped as numbers through
 * JsonParser. Serialising joins each item's own asString form with commas inside brackets, and
 * membership tests compare by value rather than by reference.
 */
package com.game.search;

/**
 * A JSON array: script values in the order they were added.
 */
class JsonArray extends ScriptValue {

    NodeQueue items = null;

    public final JsonArray init() {
        super.chain();
        typeId = 2;
        // items stays null until init runs, so add, isSet and asString all need init first.
        items = new NodeQueue().self();
        return this;
    }

    public final void add(ScriptValue value) {
        items.add(value);
    }

    public final void add(int value) {
        items.add(JsonParser.createNumber(value));
    }

    /**
     * True when the array holds the int k.
     */
    public final boolean isSet(int k) {
        // The int is wrapped once and compared with equalsValue against each item in turn; the
        // scan stops at the first match, and an empty array gives false.
        ScriptValue number = JsonParser.createNumber(k);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            if (number.equalsValue(it.next())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String asString() {
        // The reserve is only a size hint of two characters per item plus the brackets, e.g. 3
        // items reserve 8.
        JsonStringBuilder buf = new JsonStringBuilder().reserve(items.size() * 2 + 2);
        buf.append("[");
        Iterator it = items.iterator();
        boolean first = true;
        while (it.hasNext()) {
            if (!first) {
                buf.append(",");
            }
            first = false;
            buf.append(it.next().asString());
        }
        buf.append("]");
        return buf.build();
    }

    @Override
    public final String describe() {
        return asString();
    }
}
