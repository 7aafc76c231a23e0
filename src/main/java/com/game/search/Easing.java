/*
 * Static table that maps integer easing types to EasingFunction objects. ease fills the table on
 * first use, then forwards to the function at index type. Slots 0 to 30 are filled in initEasings.
 * Other easings call back in by index (the two-phase easing uses 25 and 26), so the order of
 * assignments is part of the contract.
 */
package com.game.search;

abstract class Easing {
    /**
     * time runs from 0 to duration; for the shown functions the result moves from start to start +
     * change.
     */
    public static float ease(int type, float time, float start, float change, float duration) {
        if (!initialized) {
            initEasings();
        }

        return easings[type].ease(time, start, change, duration);
    }

    /**
     * Callers can also run this ahead of time; a second call replaces every slot with new
     * instances.
     */
    public static void initEasings() {
        easings[0] = (new LinearEasing()).self();
        easings[1] = (new QuadEaseIn()).self();
        easings[2] = (new EaseOutQuad()).self();
        easings[3] = (new QuadEaseInOut()).self();
        easings[4] = (new CubicEase()).init();
        easings[5] = (new CubicEaseOut()).self();
        easings[6] = (new EaseInOutCubic()).instance();
        easings[7] = (new QuartEaseIn()).self();
        easings[8] = (new QuarticEaseOutInterpolator()).chain();
        easings[9] = (new QuarticEaseInOut()).getInstance();
        easings[10] = (new QuinticEasing()).self();
        easings[11] = (new QuinticEaseOutInterpolator()).chain();
        easings[12] = (new EaseInOutQuint()).self();
        easings[13] = (new CosineEasing()).self();
        easings[14] = (new SineEase()).init();
        easings[15] = (new EaseInOutSine()).self();
        easings[16] = (new ExpoEase()).self();
        easings[17] = (new ExpoEaseOut()).withDefaults();
        easings[18] = (new ExpoEaseInOut()).getInstance();
        easings[19] = (new CircularEaseInInterpolator()).chain();
        easings[20] = (new CircularEaseOut()).self();
        easings[21] = (new EaseInOutCirc()).instance();
        easings[22] = (new EaseInBack()).self();
        easings[23] = (new EaseOutBack()).init();
        easings[24] = (new EaseInOutBack()).self();
        easings[25] = (new BounceInInterpolator()).chain();
        easings[26] = (new BounceOutInterpolator()).self();
        easings[27] = (new EaseInOutTwoPhase()).instance();
        easings[28] = (new ElasticEaseIn()).self();
        easings[29] = (new ElasticEaseOut()).withDefaults();
        easings[30] = (new ElasticEaseInOut()).getInstance();
        // Set only after all 31 assignments, so ease re-runs initialisation until the table has
        // been filled once.
        initialized = true;
    }

    static boolean initialized = false;
    static EasingFunction[] easings;
    static float savedA = 0.0F;
    static float savedB = 0.0F;
    static float savedC = 0.0F;
}
