/*
 * beginRender creates or resizes the canvas to the view size before any cls or draw, and endRender
 * publishes that bitmap as the static frame. The setters only store state. The scissor box clips
 * both cls and draws. The matrix, alpha, tint and blend apply only to the drawSurface calls, and
 * each of those runs inside its own save/restore pair, so clipping and transforms never carry from
 * one draw to the next.
 */
package com.game.search;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/*
 * Stand-in for the OpenGL drawing device (the GL renderer that draws the game's images and clears
 * with a matrix, colour, alpha, blend and scissor). It draws with android.graphics.Canvas
 * into a Bitmap the size of the game view and decodes the real image files (assets, files, or
 * http(s) URLs), so image sizes are right. currentFrame() hands the last drawn frame to whoever
 * shows the screen.
 */
class ResourceLoader {
    static Bitmap frame;
    Bitmap bitmap;
    Canvas canvas;
    Paint paint = new Paint();
    Matrix matrix = new Matrix();
    float[] values = new float[9];
    int scissorX;
    int scissorY;
    int scissorWidth;
    int scissorHeight;
    float red = 255.0f;
    float green = 255.0f;
    float blue = 255.0f;
    float alpha = 1.0f;

    /**
     * The frame drawn last, or null before the first render.
     */
    static Bitmap currentFrame() {
        return frame;
    }

    int width() {
        return Renderer.getInstance().getWidth();
    }

    int height() {
        return Renderer.getInstance().getHeight();
    }

    /**
     * 1: render this frame.
     */
    int beginRender() {
        int w = Math.max(1, width());
        int h = Math.max(1, height());
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        paint.setFilterBitmap(true);
        return 1;
    }

    void endRender() {
        frame = bitmap;
    }

    /**
     * The GL context was lost; a Canvas keeps its bitmaps, so nothing is forgotten.
     */
    void create() {
    }

    TaskData loadSurface(String path) {
        TaskData surface = new TaskData();
        return load(surface, path) ? surface : null;
    }

    boolean load(TaskData surface, String path) {
        String asset = GameRunner.assetPath(path);
        try {
            InputStream in;
            if (asset != null) {
                in = ((GameRunner) Renderer.getInstance()).activity.getAssets().open(asset);
            } else if (path.startsWith("http://") || path.startsWith("https://")) {
                in = new URL(path).openStream();
            } else {
                in = new FileInputStream(path);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (decoded == null) {
                return false;
            }
            surface.bitmap = decoded;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    void applyState(float ix, float iy, float jx, float jy, float tx, float ty) {
        values[0] = ix;
        values[1] = jx;
        values[2] = tx;
        values[3] = iy;
        values[4] = jy;
        values[5] = ty;
        values[6] = 0.0f;
        values[7] = 0.0f;
        values[8] = 1.0f;
        matrix.setValues(values);
    }

    void setColor(float r, float g, float b) {
        red = r;
        green = g;
        blue = b;
    }

    void setAlpha(float a) {
        alpha = a;
    }

    /**
     * 0: alpha blending, 1: additive.
     */
    void setBlend(int blend) {
        paint.setXfermode(blend == 1 ? new PorterDuffXfermode(PorterDuff.Mode.ADD) : null);
    }

    void setScissor(int x, int y, int width, int height) {
        scissorX = x;
        scissorY = y;
        scissorWidth = width;
        scissorHeight = height;
    }

    void cls(float r, float g, float b) {
        canvas.save();
        canvas.clipRect(scissorX, scissorY, scissorX + scissorWidth, scissorY + scissorHeight);
        canvas.drawColor(Color.rgb((int) r, (int) g, (int) b));
        canvas.restore();
    }

    private void begin() {
        canvas.save();
        canvas.clipRect(scissorX, scissorY, scissorX + scissorWidth, scissorY + scissorHeight);
        canvas.concat(matrix);
    }

    private void imagePaint() {
        paint.setColor(Color.WHITE);
        paint.setAlpha(Math.max(0, Math.min(255, (int) (alpha * 255.0f))));
        boolean white = red >= 255.0f && green >= 255.0f && blue >= 255.0f;
        paint.setColorFilter(white ? null : new LightingColorFilter(Color.rgb((int) red, (int) green, (int) blue), 0));
    }

    void drawSurface(TaskData surface, float x, float y) {
        begin();
        imagePaint();
        canvas.drawBitmap(surface.bitmap, x, y, paint);
        canvas.restore();
    }

    void drawSurface2(TaskData surface, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
        begin();
        imagePaint();
        canvas.drawBitmap(surface.bitmap, new Rect(srcX, srcY, srcX + srcWidth, srcY + srcHeight),
                new RectF(x, y, x + srcWidth, y + srcHeight), paint);
        canvas.restore();
    }
}
