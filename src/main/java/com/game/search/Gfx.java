/*
 * Keeps one drawing context and mirrors its changes to a device. Every setter updates
 * graphicsState, and it also reaches the target device while a frame is open. beginRender opens a
 * frame by pointing target at loader and resetting matrix, colour, alpha, blend and scissor, and
 * endRender closes it. cls and the draw calls dereference target, so they belong between the two.
 * setLoader and a non-null graphicsState must be in place before any of this runs. Matrix calls
 * only mark the context dirty; each draw flushes it first.
 */
package com.game.search;

/**
 * The graphics module: the drawing device (loader), the device of the frame being rendered
 * (target, set only between beginRender and endRender) and the drawing context graphicsState
 * (matrix ix,iy,jx,jy,tx,ty; colour tintR/G/B; alpha tintA; scissor crop*; matrix stack
 * matrixStack with its pointer matrixSp).
 */
abstract class Gfx {
    static ResourceLoader loader;
    static ResourceLoader target;
    static GraphicsState graphicsState;

    public static void setLoader(ResourceLoader device) {
        loader = device;
    }

    public static ResourceLoader getLoader() {
        return loader;
    }

    /**
     * The game draws its text with BitmapFont, so no default font is loaded; the font is only
     * recorded.
     */
    public static void setFont(SpriteSheet font, int firstChar) {
        graphicsState.font = font;
        graphicsState.firstChar = firstChar;
    }

    public static void beginRender() {
        // From here on the setters reach the device as well as graphicsState.
        target = loader;
        // Empties the matrix stack, dropping any pushes left unpopped from the previous frame.
        graphicsState.matrixSp = 0;
        setMatrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
        // Colour is on a 0-255 scale per channel, while alpha below is on a 0-1 scale.
        setColor(255.0f, 255.0f, 255.0f);
        setAlpha(1.0f);
        setBlend(0);
        // The scissor starts out covering the whole screen.
        setScissor(0.0f, 0.0f, AppGlobals.getWidth(), AppGlobals.getHeight());
    }

    public static void endRender() {
        // After this, setters only store values, and cls or a draw throws NullPointerException
        // until the next beginRender.
        target = null;
    }

    public static SpriteSheet loadImage(String path, int frames, int flags) {
        // The path is resolved first. A null surface means the load failed, and the caller gets
        // null instead of a sheet.
        TaskData surface = loader.loadSurface(PathResolver.resolvePath(path));
        if (surface == null) {
            return null;
        }
        return new SpriteSheet().init(surface, frames, flags);
    }

    public static SpriteSheet loadTexture(String path, int frames, int flags) {
        // Has the same behaviour as loadImage.
        return loadImage(path, frames, flags);
    }

    public static void setColor(float r, float g, float b) {
        graphicsState.tintR = r;
        graphicsState.tintG = g;
        graphicsState.tintB = b;
        // Outside a frame the colour is only stored. beginRender sets it to white anyway, so a
        // colour set before the frame never reaches the device.
        if (target != null) {
            target.setColor(r, g, b);
        }
    }

    public static void setAlpha(float alpha) {
        graphicsState.tintA = alpha;
        if (target != null) {
            target.setAlpha(alpha);
        }
    }

    public static float getAlpha() {
        return graphicsState.tintA;
    }

    public static void setBlend(int blend) {
        graphicsState.blendMode = blend;
        if (target != null) {
            target.setBlend(blend);
        }
    }

    public static void setScissor(float x, float y, float width, float height) {
        // The scissor is clipped to the device and kept in device pixels; the matrix does not apply.
        int x0 = Math.max(0, Math.min((int) x, AppGlobals.getWidth()));
        int y0 = Math.max(0, Math.min((int) y, AppGlobals.getHeight()));
        int x1 = Math.max(0, Math.min((int) (x + width), AppGlobals.getWidth()));
        int y1 = Math.max(0, Math.min((int) (y + height), AppGlobals.getHeight()));
        graphicsState.cropX = x0;
        graphicsState.cropY = y0;
        // Example on a screen 320 wide: x -10 and width 50 give x0 0 and x1 40, so width 40. x 400
        // gives x0 and x1 both 320, and the max keeps the width at 0.
        graphicsState.cropWidth = Math.max(0, x1 - x0);
        graphicsState.cropHeight = Math.max(0, y1 - y0);
        if (target != null) {
            target.setScissor(x0, y0, Math.max(0, x1 - x0), Math.max(0, y1 - y0));
        }
    }

    public static void setMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
        GraphicsState c = graphicsState;
        c.ix = ix;
        c.iy = iy;
        c.jx = jx;
        c.jy = jy;
        c.tx = tx;
        c.ty = ty;
        // transformed is 1 when any entry differs from the identity and 0 otherwise.
        c.transformed = (ix != 1.0f || iy != 0.0f || jx != 0.0f || jy != 1.0f || tx != 0.0f || ty != 0.0f) ? 1 : 0;
        // dirty is set on every change, even one back to the identity, so the next drawImage flush
        // picks it up.
        c.dirty = 1;
    }

    /**
     * Composes the given matrix before the current one (the argument applies first), as
     * Matrix2D.concatenate does.
     */
    public static void transform(float ix, float iy, float jx, float jy, float tx, float ty) {
        GraphicsState c = graphicsState;
        // The new translation is run through the current matrix. Example: after scale(2,2),
        // translate(5,0) gives tx = 5*2 + 0 + 0 = 10, so the shift is scaled too.
        setMatrix(ix * c.ix + iy * c.jx, ix * c.iy + iy * c.jy,
                jx * c.ix + jy * c.jx, jx * c.iy + jy * c.jy,
                tx * c.ix + ty * c.jx + c.tx, tx * c.iy + ty * c.jy + c.ty);
    }

    public static void translate(float x, float y) {
        transform(1.0f, 0.0f, 0.0f, 1.0f, x, y);
    }

    public static void scale(float x, float y) {
        transform(x, 0.0f, 0.0f, y, 0.0f, 0.0f);
    }

    public static void rotate(float degrees) {
        // rotate(90) composes (0, -1, 1, 0) with no translation, up to float rounding.
        float rad = degrees * Util.DEG_TO_RAD;
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        transform(cos, -sin, sin, cos, 0.0f, 0.0f);
    }

    public static void pushMatrix() {
        GraphicsState c = graphicsState;
        int sp = c.matrixSp;
        // Each matrix takes six floats; when the next six would not fit, the array doubles and
        // keeps its contents.
        if (sp + 6 > c.matrixStack.length) {
            c.matrixStack = java.util.Arrays.copyOf(c.matrixStack, c.matrixStack.length * 2);
        }
        float[] stack = c.matrixStack;
        stack[sp] = c.ix;
        stack[sp + 1] = c.iy;
        stack[sp + 2] = c.jx;
        stack[sp + 3] = c.jy;
        stack[sp + 4] = c.tx;
        stack[sp + 5] = c.ty;
        c.matrixSp = sp + 6;
    }

    public static void popMatrix() {
        GraphicsState c = graphicsState;
        // Each pop must pair with an earlier push in the frame. With matrixSp at 0 the index is -6
        // and the array access throws.
        int sp = c.matrixSp - 6;
        float[] stack = c.matrixStack;
        setMatrix(stack[sp], stack[sp + 1], stack[sp + 2], stack[sp + 3], stack[sp + 4], stack[sp + 5]);
        c.matrixSp = sp;
    }

    public static void cls(float r, float g, float b) {
        // Needs an open frame, since target is null outside one.
        target.cls(r, g, b);
    }

    public static void drawImage(SpriteSheet image, float x, float y, int frame) {
        // The flush comes first so the device has the current matrix and state before anything is
        // drawn.
        graphicsState.flush();
        // With bit 0x10000 set the whole texture is drawn; otherwise only the given frame's
        // rectangle is drawn. In both cases the sheet's offset is subtracted from the position.
        if ((image.flags & 0x10000) != 0) {
            target.drawSurface(image.texture, x - image.offsetX, y - image.offsetY);
        } else {
            // The frame index must lie inside frames, or the array access throws.
            IntPoint f = image.frames[frame];
            target.drawSurface2(image.texture, x - image.offsetX, y - image.offsetY, f.x, f.y, image.frameWidth, image.frameHeight);
        }
    }

    public static void drawImageRegion(SpriteSheet image, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight, int frame) {
        graphicsState.flush();
        IntPoint f = image.frames[frame];
        // The source rectangle is relative to the frame's corner, so srcX 4 on a frame at (32, 0)
        // samples from x 36.
        target.drawSurface2(image.texture, x - image.offsetX, y - image.offsetY, srcX + f.x, srcY + f.y, srcWidth, srcHeight);
    }
}
