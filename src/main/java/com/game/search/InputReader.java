package com.game.search;

abstract class InputReader
{
    static InputState engine;

    public static int isFlagSet(int index) {
        // Flag indices are offset by 384, so isFlagSet(0) queries engine index 384.
        return engine.isDown(index + 384) ? 1 : 0;
    }

    public static float readFloatOffset(int index) {
        return engine.getAxisY(index);
    }

    public static float readFloatValue(int index) {
        return engine.getAxisX(index);
    }

    public static int readFlag(int index) {
        return engine.getPressCount(index + 384);
    }

    public static int readInt(int index) {
        return engine.getPressCount(index);
    }

    public static int readPackedInt(int low, int high) {
        // Example: low 3 and high 2 give 0x100 | 0x40 | 3 = 323. low must stay below 32 so it does
        // not overlap high's bits.
        return engine.getPressCount((high << 5 | 0x100) | low);
    }

    public static int setEngine(InputState state) {
        // Every reader uses engine without a null check, so this must run first.
        engine = state;
        return 0;
    }
}
