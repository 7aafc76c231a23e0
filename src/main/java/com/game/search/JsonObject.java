/*
 * Stores a JSON object as a name-ordered tree map of script values and tags itself with typeId 1.
 * Typed getters and setters wrap or unwrap values through JsonParser, and each getter falls back
 * to the caller's default only when the name is absent. toJson walks the map's nodes in order, so
 * keys come out sorted, each escaped and quoted, followed by the value's JSON form.
 */
package com.game.search;

/**
 * A JSON object: names mapped to script values, kept in name order.
 */
class JsonObject extends ScriptValue {

    StringTreeMap values = null;

    /**
     * Not final: SaveData declares its own init.
     */
    public JsonObject init() {
        return initObject();
    }

    public final JsonObject initObject() {
        super.chain();
        typeId = 1;
        // values stays null until init or initObject runs, so every accessor needs one of them
        // first.
        values = new StringTreeMapImpl().initialize();
        return this;
    }

    /**
     * A later value under the same name replaces the earlier one.
     */
    public final void put(String key, ScriptValue value) {
        values.put(key, value);
    }

    /**
     * Same as put: both overwrite any entry already under the name.
     */
    public final void set(String key, ScriptValue value) {
        values.put(key, value);
    }

    /**
     * The value under the name, or null when absent.
     */
    public final ScriptValue get(String key) {
        return values.get(key);
    }

    public final void remove(String key) {
        values.remove(key);
    }

    public final int getInt(String key, int def) {
        ScriptValue v = values.get(key);
        // Only absence gives the default; a value that is present is converted by its own asInt,
        // whatever its kind.
        return v == null ? def : v.asInt();
    }

    public final void setInt(String key, int value) {
        put(key, JsonParser.createNumber(value));
    }

    public final boolean getBool(String key, boolean def) {
        ScriptValue v = values.get(key);
        return v == null ? def : v.asBool();
    }

    public final void setBool(String key, boolean value) {
        put(key, JsonParser.createBoolean(value));
    }

    /**
     * The plain text of the value (describe), not its quoted JSON form.
     */
    public final String getString(String key, String def) {
        ScriptValue v = values.get(key);
        return v == null ? def : v.describe();
    }

    public final void setString(String key, String value) {
        put(key, JsonParser.createString(value));
    }

    public final String toJson() {
        // The reserve is a hint of four characters per entry plus the braces, e.g. 5 entries
        // reserve 22.
        JsonStringBuilder buf = new JsonStringBuilder().reserve(values.count() * 4 + 2);
        buf.append("{");
        NodeIterator nodes = values.nodeIterator();
        boolean first = true;
        // An empty map skips the loop and yields {}.
        while (nodes.hasNext()) {
            StringTreeMapNode node = nodes.next();
            if (!first) {
                buf.append(",");
            }
            first = false;
            // Only the name is escaped here; each value writes its own JSON form through asString.
            buf.append("\"" + JsonParser.escape(node.name) + "\":" + node.data.asString());
        }
        buf.append("}");
        return buf.build();
    }

    @Override
    public final String asString() {
        return toJson();
    }

    @Override
    public final String describe() {
        return toJson();
    }
}
