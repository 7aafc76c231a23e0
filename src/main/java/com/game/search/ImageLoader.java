/*
 * Caches sprite sheets by key in the string table it extends: getOrLoad returns a stored sheet or
 * loads and stores one. A failed load is logged and returns null without being stored, so a later
 * call tries again.
 */
package com.game.search;

class ImageLoader extends StringKeyedTableBase
{

    public final ImageLoader self2()
    {
        super.reset();
        return this;
    }

    public final SpriteSheet getOrLoad(String key, String path, int textureId, int filter)
    {
        if (containsKey(key))
        {
            return get(key);
        } else {
            return loadImage(key, path, textureId, filter);
        }
    }

    /**
     * Loads an image on a background thread; the listener gets the sheet, or null, from a later
     * update.
     */
    public static void load(String path, int frames, int flags, ResultListener listener)
    {
        new ImageLoadTask().setup(path, frames, flags, listener).start();
    }

    public final SpriteSheet loadImage(String key, String path, int textureId, int filter)
    {
        // Callers passing "" let the key double as the file path.
        if (path.length() == 0) {
            path = key;
        }
        SpriteSheet sheet = Gfx.loadImage(path, textureId, filter);
        if (sheet != null) {
            put(key, sheet);
            return sheet;
        }
        ArrayUtil.logError((new StringBuilder()).append("ERROR: image not found ").append(path).toString());
        return null;
    }

}
