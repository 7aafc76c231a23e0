/*
 * Mirrors Easing.ease type 26: evaluates it at duration minus time, subtracts from change, adds
 * start.
 */
package com.game.search;

class BounceInInterpolator implements EasingFunction
{
  public final BounceInInterpolator chain()
  {
    return this;
  }

  @Override
  public final float ease(float time, float start, float change, float duration)
  {
    return change - Easing.ease(26, duration - time, 0.0F, change, duration) + start;
  }
}
