/*
 * JUnit tests of JSON parsing and writing, the save-data encoding round trip, and lookups in the
 * string-keyed tree. The parser, cipher and Base64 settings are shared statics, so setUp assigns
 * them all before every test and none of them carries over from an earlier test.
 */
package com.game.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The data layer: JSON, the progress blob encoding, the string-keyed trees.
 */
public class DataTest {

    @Before
    public void setUp() {
        // As GameSettings.initialize and resetState set them.
        JsonToken.shared = new JsonToken().set(-1, null);
        JsonParser.strict = false;
        JsonParser.depth = 0;
        JsonParser.escapeNonAscii = true;
        JsonParser.escapeSlash = true;
        Base64.decodeTable = Util.defaultTable;
        Base64.alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        Cipher.key = "SearchSaveKey";
    }

    private static JsonObject parseObject(String text) {
        // As these tests show, typeId is 1 for an object root, 2 for an array root and -1 when
        // parsing fails; describe supplies the failure message.
        ScriptValue v = JsonParser.parse(text);
        assertEquals(v.describe(), 1, v.typeId);
        return (JsonObject) v;
    }

    @Test
    public void jsonRoundTripKeepsNestedValues() {
        String text = "{ \"name\": \"a \\\"q\\\" \\\\ b\\n\\u00e9\", \"n\": -42, \"f\": 1.5,"
                + " \"ok\": true, \"none\": null,"
                + " \"lp_0\": { \"l_1\": 1, \"p_2\": { \"s\": 1, \"o3\": [0, 2, 5] } },"
                + " \"list\": [ { \"a\": [] }, \"x/y\", false ] }";
        JsonObject root = parseObject(text);
        assertEquals("a \"q\" \\ b\n\u00e9", root.getString("name", ""));
        assertEquals(-42, root.getInt("n", 0));
        // A delta of 0 works because 1.5 is exact in binary floating point.
        assertEquals(1.5f, root.get("f").asFloat(), 0f);
        assertTrue(root.getBool("ok", false));
        JsonObject page = (JsonObject) ((JsonObject) root.get("lp_0")).get("p_2");
        assertEquals(1, page.getInt("s", 0));
        assertTrue(((JsonArray) page.get("o3")).isSet(5));

        String json = root.toJson();
        // Keys in ascending order, parsed strings written as read, null written as JSON null.
        assertTrue(json, json.startsWith("{\"f\":1.5,\"list\":[{\"a\":[]},\"x/y\",false],\"lp_0\":{"));
        assertTrue(json, json.contains("\"p_2\":{\"o3\":[0,2,5],\"s\":1}"));
        assertTrue(json, json.contains("\"none\":null"));
        JsonObject again = parseObject(json);
        // Writing the re-parsed tree gives the same text, so parse followed by toJson reaches a
        // fixed point after one round.
        assertEquals(json, again.toJson());
        assertEquals(root.getString("name", ""), again.getString("name", ""));
        assertEquals(-42, again.getInt("n", 0));
    }

    @Test
    public void progressBlobRoundTripsThroughCipherAndBase64() {
        JsonObject store = new JsonObject().init();
        store.setInt("c", 120);
        store.setString("b", "2024-02-01 01:00:00");
        JsonObject pack = new JsonObject().init();
        pack.setInt("l_1", 1);
        store.set("lp_0", pack);
        JsonArray marks = new JsonArray().init();
        marks.add(0);
        marks.add(3);
        pack.set("o2", marks);
        // A non-ASCII value, used to check the escaping on write and the decoding on read.
        store.setString("t", "\u041f\u0440\u0438\u0432\u0435\u0442");

        // The save path of GameProgress.saveProgress, then the load path of loadProgress.
        String json = store.toJson();
        // Text set by the game is escaped to ASCII.
        assertTrue(json, json.contains("\"t\":\"\\u041F\\u0440"));
        // Cipher.decode is applied on the save side and again on the load side, so this round trip
        // holds only because Cipher.decode undoes itself for this input.
        String data = Base64.encode(Cipher.decode(Util.stringToBytes(json)));
        // The output may contain only the Base64 alphabet and trailing padding.
        assertTrue(data, data.matches("[A-Za-z0-9+/]+=*"));
        assertFalse(data.contains("c\""));
        String back = Util.bytesToString(Cipher.decode(Base64.decode(data)));
        // The bytes come back unchanged, and bytesToString turns them back into exactly the JSON
        // that was written.
        assertEquals(json, back);

        JsonObject loaded = parseObject(back);
        assertEquals(120, loaded.getInt("c", 0));
        assertEquals("\u041f\u0440\u0438\u0432\u0435\u0442", loaded.getString("t", ""));
        JsonObject loadedPack = (JsonObject) loaded.get("lp_0");
        assertTrue(((JsonArray) loadedPack.get("o2")).isSet(3));
        assertEquals(1, loadedPack.getInt("l_1", 0));
    }

    @Test
    public void allFourProductIdsAreFoundInStringKeyedTree() {
        String[] ids = {"com.sgg.search.some", "com.sgg.search.more", "com.sgg.search.many",
            "com.sgg.search.fortune"};
        StringKeyedTree byId = new StringKeyedTree().initialize();
        InfoPanel[] products = new InfoPanel[ids.length];
        for (int i = 0; i < ids.length; i++) {
            products[i] = new InfoPanel();
            products[i].label = ids[i];
            byId.put(ids[i], products[i]);
        }
        for (int i = 0; i < ids.length; i++) {
            // Each id is used as the failure message, so a failing assertion names the key that
            // was missed.
            assertEquals(ids[i], products[i], byId.getValue(ids[i]));
        }
        // Looking up a key that was never put returns null.
        assertNull(byId.getValue("com.sgg.search.none"));
        // A second put under the same id replaces the value and adds no node.
        InfoPanel other = new InfoPanel();
        // put returns false when the key was already there.
        assertFalse(byId.put(ids[2], other));
        assertEquals(other, byId.getValue(ids[2]));
    }

    @Test
    public void unterminatedStringIsAnErrorNotARestart() {
        // A string that is never closed fails with typeId -1, with or without a colon in front of
        // it.
        ScriptValue v = JsonParser.parse("{\"abc");
        assertEquals(-1, v.typeId);
        assertEquals(-1, JsonParser.parse("{\"a\":\"open}").typeId);
    }

    @Test
    public void stringEndingInBackslashIsClosed() {
        // In the JSON text, "x\\" ends in an escaped backslash just before the closing quote, so
        // that quote must end the string.
        JsonObject o = parseObject("{\"a\":\"x\\\\\",\"b\":1,\"c\":\"say \\\"hi\\\"\"}");
        assertEquals("x\\", o.getString("a", ""));
        assertEquals(1, o.getInt("b", 0));
        assertEquals("say \"hi\"", o.getString("c", ""));
        // The game's own output for such a value reads back.
        JsonObject w = new JsonObject().init();
        w.setString("p", "dir\\");
        w.setInt("q", 2);
        JsonObject r = parseObject(w.toJson());
        assertEquals("dir\\", r.getString("p", ""));
        assertEquals(2, r.getInt("q", 0));
    }

    @Test
    public void starredCommentsAndLongIntegersDoNotEndTheParse() {
        JsonObject o = parseObject("{ /* saved **/ \"t\": 1700000000000, \"b\": 1 }");
        assertEquals(1.7e12f, o.get("t").asFloat(), 1e6f);
        assertEquals(1, o.getInt("b", 0));
    }

    @Test
    public void nonObjectRootsAndBadTextAreReported() {
        // An array root is accepted; a bare number root, a trailing comma and a missing colon all
        // give -1.
        assertEquals(2, JsonParser.parse("[1,2]").typeId);
        assertEquals(-1, JsonParser.parse("42").typeId);
        assertEquals(-1, JsonParser.parse("{\"a\":1,}").typeId);
        assertEquals(-1, JsonParser.parse("{\"a\" 1}").typeId);
        // Util.cast gives null when the parsed root is an array and not an object.
        assertNull(Util.cast(JsonObject.class, JsonParser.parse("[1]")));
    }
}
