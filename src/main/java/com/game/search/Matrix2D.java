/*
 * Holds a 2D affine transform in six floats and builds it up by concatenation: rotate, scale and
 * translate each multiply a new matrix into the current one, so later calls act inside the space
 * set by earlier ones. transformX and transformY map a point through the result. The mutators
 * return 0 rather than the matrix; reset is the chaining form of setIdentity.
 */
package com.game.search;

class Matrix2D
{
    float scaleX;
    float skewY;
    float skewX;
    float scaleY;
    float translateX;
    float translateY;

    public Matrix2D()
    {
        this.scaleX = 1.0F;
        this.skewY = 0.0F;
        this.skewX = 0.0F;
        this.scaleY = 1.0F;
        this.translateX = 0.0F;
        this.translateY = 0.0F;
    }

    public final Matrix2D reset()
    {
        this.setIdentity();
        return this;
    }

    public final int rotate(float angle)
    {
        // The angle is multiplied by Util.DEG_TO_RAD before cos and sin, and the four values form
        // the rotation [cos, -sin, sin, cos] that is concatenated onto the current matrix.
        float factor = Util.DEG_TO_RAD;
        float cos = (float)Math.cos((double)(factor * angle));
        float negativeSin = -((float)Math.sin((double)(Util.DEG_TO_RAD * angle)));
        float sin = (float)Math.sin((double)(Util.DEG_TO_RAD * angle));
        float cosAgain = (float)Math.cos((double)(angle * Util.DEG_TO_RAD));
        this.concatenate(cos, negativeSin, sin, cosAgain, 0.0F, 0.0F);
        return 0;
    }

    public final int scale(float sx, float sy)
    {
        this.concatenate(sx, 0.0F, 0.0F, sy, 0.0F, 0.0F);
        return 0;
    }

    public final int setIdentity()
    {
        this.setMatrix(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
        return 0;
    }

    public final int setMatrix(float scaleX, float skewY, float skewX, float scaleY, float translateX, float translateY)
    {
        this.scaleX = scaleX;
        this.skewY = skewY;
        this.skewX = skewX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
        return 0;
    }

    public final int concatenate(float a, float b, float c, float d, float tx, float ty)
    {
        // The old linear values are cached because setMatrix overwrites them mid-formula. The new
        // transform is applied inside the existing one: after scale(2, 2) on an identity matrix,
        // translate(5, 0) makes translateX 2 * 5 + 0 + 0 = 10.
        float oldScaleX = this.scaleX;
        float oldSkewX = this.skewX;
        float oldSkewY = this.skewY;
        float oldScaleY = this.scaleY;
        this.setMatrix(a * oldScaleX + b * oldSkewX, a * oldSkewY + b * oldScaleY, c * oldScaleX + d * oldSkewX, c * oldSkewY + d * oldScaleY, oldScaleX * tx + oldSkewX * ty + this.translateX, tx * oldSkewY + ty * oldScaleY + this.translateY);
        return 0;
    }

    public final int transformX(float x, float y)
    {
        // The int cast truncates toward zero, so 2.7 maps to 2 and -2.7 maps to -2.
        return (int)(x * this.scaleX + y * this.skewX + this.translateX);
    }

    public final int transformY(float x, float y)
    {
        return (int)(x * this.skewY + y * this.scaleY + this.translateY);
    }

    public final int translate(float dx, float dy)
    {
        this.concatenate(1.0F, 0.0F, 0.0F, 1.0F, dx, dy);
        return 0;
    }
}
