/*
 * Token with an int type and an Object value: an IntItem for type 13, a TextHolder for text types,
 * or null for errors. Because the factories overwrite one shared instance, a token returned
 * earlier changes on the next factory call. Callers must read type and value first.
 */
package com.game.search;

class JsonToken {
    // The factory methods reuse one shared token instance.
    public static JsonToken ofNumber(int type, int number) {
        shared.type = type;
        shared.value = (new IntItem()).init(number);
        return shared;
    }

    public static JsonToken ofText(int type, String text) {
        shared.type = type;
        shared.value = (new TextHolder()).setText(text);
        return shared;
    }

    public static JsonToken ofObject(int type, Object value) {
        shared.type = type;
        shared.value = value;
        return shared;
    }

    public final JsonToken set(int type, Object value) {
        this.type = type;
        this.value = value;
        return this;
    }

    public final String valueText() {
        // Type 9 prints as NULL whatever its value; a null value on any other type, such as the -1
        // error token, prints as Null value.
        if (type == 13) {
            return "" + ((IntItem) Util.cast(IntItem.class, value)).getValue();
        } else if (type == 9) {
            return "NULL";
        } else if (value != null) {
            return ((TextHolder) Util.cast(TextHolder.class, value)).getText();
        } else {
            return "Null value";
        }
    }

    public final String describe() {
        return "JSONToken - type: " + String.valueOf(type) + ", value: " + valueText();
    }

    int type = 0;
    Object value = null;
    static JsonToken shared;
}
