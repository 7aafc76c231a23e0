/*
 * Holds one pad's input state: x, y and z axis values for each of two sticks plus 32 button flags,
 * all starting at zero.
 */
package com.game.search;

/**
 * One game pad: two sticks' axes and 32 buttons.
 */
class JoystickState {
    float[] joyX = new float[2];
    float[] joyY = new float[2];
    float[] joyZ = new float[2];
    boolean[] buttons = new boolean[32];

    public final JoystickState init() {
        return this;
    }
}
