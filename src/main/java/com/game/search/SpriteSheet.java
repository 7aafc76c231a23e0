/*
 * Describes a horizontal strip of equal frames cut from one texture. init divides the texture
 * width by the frame count, then applies setFlags. Bit 2 trims a one-pixel border from each frame
 * horizontally, bit 4 does the same vertically, and bit 1 centres the draw offset. setOffset
 * clears the 1 bit, so a centred offset is kept as plain values.
 */
package com.game.search;

class SpriteSheet {
    static int defaultFilter;
    int flags = 0;
    int frameHeight = 0;
    int frameWidth = 0;
    /**
     * Top-left corner of each frame, in texture pixels.
     */
    IntPoint[] frames = new IntPoint[0];
    SpriteSheet next = null;
    TaskData texture = null;
    float offsetX = 0.0f;
    float offsetY = 0.0f;

    public final SpriteSheet resolve() {
        return this;
    }

    public final int getFrameHeight() {
        return this.frameHeight;
    }

    public final int getFrameWidth() {
        return this.frameWidth;
    }

    public final int setFlags(int i) {
        this.flags = i;
        if ((this.flags & 2) != 0) {
            IntPoint[] intPointArr = this.frames;
            int index = 0;
            while (index < ArrayUtil.length(intPointArr)) {
                IntPoint intPoint = intPointArr[index];
                index++;
                intPoint.x++;
            }
            // Each frame starts one pixel further right and is two pixels narrower: 64-wide frames
            // at x 0 and 64 become 62 wide at x 1 and 65.
            this.frameWidth -= 2;
        }
        if ((this.flags & 4) != 0) {
            IntPoint[] intPointArr2 = this.frames;
            int index = 0;
            while (index < ArrayUtil.length(intPointArr2)) {
                IntPoint intPoint2 = intPointArr2[index];
                index++;
                intPoint2.y++;
            }
            this.frameHeight -= 2;
        }
        if ((this.flags & 1) != 0) {
            setOffset(this.frameWidth / 2.0f, this.frameHeight / 2.0f);
        }
        // a single frame covering the whole texture gets flag 0x10000
        if (ArrayUtil.length(this.frames) == 1 && this.frames[0].x == 0 && this.frames[0].y == 0 && this.frameWidth == this.texture.getWidth() && this.frameHeight == this.texture.getHeight()) {
            this.flags |= 0x10000;
            return 0;
        }
        return 0;
    }

    public final int setOffset(float f, float f2) {
        this.offsetX = f;
        this.offsetY = f2;
        this.flags &= -2;
        return 0;
    }

    public final SpriteSheet init(TaskData taskData, int i, int i2) {
        if (this.texture != null) {
            // A sheet takes a texture once; a second init reports through ArrayUtil.fail.
            ArrayUtil.fail("Image already initialized");
        }
        this.texture = taskData;
        this.frameWidth = this.texture.getWidth() / i;
        this.frameHeight = this.texture.getHeight();
        this.frames = new IntPoint[i];
        for (int i3 = 0; i3 < i; i3++) {
            this.frames[i3] = new IntPoint().set(this.frameWidth * i3, 0);
        }
        setFlags(i2);
        return this;
    }
}
