/*
 * Circular ease-in: with t = time/duration, returns start + change·(1 − √(1 − t²)), so t=0 gives
 * start and t=1 gives start+change.
 */
package com.game.search;

class CircularEaseInInterpolator implements EasingFunction
{
  public final CircularEaseInInterpolator chain()
  {
    return this;
  }

  @Override
  public final float ease(float time, float start, float change, float duration)
  {
    return -change * ((float)Math.sqrt(1.0F - (time /= duration) * time) - 1.0F) + start;
  }
}
