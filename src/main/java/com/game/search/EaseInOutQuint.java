/*
 * Quintic ease-in-out curve: time is scaled so that 0 to 2 spans the duration, the first half
 * rises as t^5 and the second half mirrors it.
 */
package com.game.search;

class EaseInOutQuint implements EasingFunction
{
    @Override
    public final float ease( float elapsed, float startValue, float rangeValue, float totalDuration )
    {
        elapsed /= totalDuration / 2.0f;
        
        float adjustment;
        
        if ( elapsed < 1.0f )
        {
            adjustment = rangeValue / 2.0f * elapsed * elapsed * elapsed * elapsed * elapsed;
        }
        else
        {
            // Example: start 0, range 10, duration 2, elapsed 1 gives t = 1, then -1, so 5 · (-1 +
            // 2) = 5, the midpoint of the range.
            elapsed -= 2.0f;
            adjustment = rangeValue / 2.0f * ( elapsed * elapsed * elapsed * elapsed * elapsed + 2.0f );
        }
        
        return adjustment + startValue;
    }
    
    public final EaseInOutQuint self()
    {
        return this;
    }
}
