/*
 * Quartic ease-out: with u = time/duration − 1, returns start + change·(1 − u⁴); time 0 gives u =
 * −1 and so start, time = duration gives start + change.
 */
package com.game.search;

class QuarticEaseOutInterpolator implements EasingFunction
{
  public final QuarticEaseOutInterpolator chain()
  {
    return this;
  }

  @Override
  public final float ease(float time, float start, float change, float duration)
  {
    time = time / duration - 1.0F;
    return -change * (time * time * time * time - 1.0F) + start;
  }
}
