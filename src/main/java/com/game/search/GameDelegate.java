package com.game.search;

/**
 * Lifecycle, layout, draw and touch callbacks that every concrete view must supply.
 */
abstract class GameDelegate {
    abstract void onCreate();

    abstract void onMove(int width, int height);

    abstract void onDraw(int width, int height, float x, float y, float scale);

    abstract void onPause();

    abstract void onResume();

    abstract void onDestroy();

    abstract void onStart();

    abstract void onLayout(int left, int top, float width, float height);

    abstract void onTouch();
}
