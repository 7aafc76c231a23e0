/*
 * Keeps game state as a JSON object: load parses the stored string into a new instance, or leaves
 * it empty when nothing is stored, and save writes it back.
 */
package com.game.search;

class SaveData extends JsonObject
{

    public static SaveData load()
    {
        String stringData = AppGlobals.loadState();
        SaveData saveData = new SaveData().init();
        if (stringData.length() > 0) {
            Object _root = JsonParser.parse(stringData);
            saveData.values = ((JsonObject) ArrayUtil.cast(JsonObject.class, _root)).values;
        }
        return saveData;
    }

    public final SaveData init()
    {
        super.initObject();
        return this;
    }

    public final void save(boolean bAuto)
    {
        // The "ver" counter starts from 0 when missing, so the first automatic save stores 1.
        if (bAuto)
            setInt("ver", getInt("ver", 0) + 1);
        AppGlobals.saveState(toJson());
    }
    
}
