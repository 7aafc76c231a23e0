/*
 * A static facade over one InputState. Touch, key and joystick queries are mapped to engine
 * indices and return press counts, 0/1 flags or coordinates. setEngine must run first.
 */
package com.game.search;

abstract class InputReader
{
    static InputState engine;

    public static int touchDown(int index) {
        // Touch keys are offset by 384, so touchDown(0) queries engine index 384.
        return engine.isDown(index + 384) ? 1 : 0;
    }

    public static float touchY(int index) {
        // Coordinates use the raw touch index with no 384 offset, unlike touchDown and touchHit.
        return engine.getAxisY(index);
    }

    public static float touchX(int index) {
        return engine.getAxisX(index);
    }

    public static int touchHit(int index) {
        // touchHit(2) asks for the press count of engine index 386.
        return engine.getPressCount(index + 384);
    }

    public static int keyHit(int index) {
        // Keys use their code unchanged as the engine index.
        return engine.getPressCount(index);
    }

    public static int joyHit(int button, int unit) {
        // Example: button 3 of unit 2 gives 0x100 | 0x40 | 3 = 323. button must stay below 32 so it
        // does not overlap unit's bits.
        return engine.getPressCount((unit << 5 | 0x100) | button);
    }

    public static int setEngine(InputState state) {
        // Every reader uses engine without a null check, so this must run first.
        engine = state;
        return 0;
    }
}
