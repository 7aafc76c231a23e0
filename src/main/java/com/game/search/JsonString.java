/*
 * ScriptValue of type 5 holding a JSON string: value is the decoded text, and asString returns a
 * quoted, escaped form that is built once and cached in quotedValue.
 */
package com.game.search;

class JsonString extends ScriptValue {
    @Override
    public final boolean equalsValue(ScriptValue other) {
        return other.typeId == typeId && other.describe().compareTo(value) == 0;
    }

    @Override
    public final String asString() {
        if (quotedValue.compareTo("") == 0) {
            quotedValue = "\"" + JsonParser.escape(value) + "\"";
        }

        return quotedValue;
    }

    @Override
    public final String describe() {
        return value;
    }

    public final JsonString init(String text, boolean unescaped) {
        super.chain();
        typeId = 5;
        // Raw source text keeps its own escapes in the quoted form, so only value is unescaped;
        // decoded text leaves quotedValue empty for asString to build.
        if (!unescaped) {
            value = JsonParser.unescape(text);
            quotedValue = "\"" + text + "\"";
        } else {
            value = text;
        }

        return this;
    }

    String value = "";
    String quotedValue = "";
}
