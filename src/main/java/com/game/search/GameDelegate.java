/*
 * Declares the game's callbacks as abstract package-private methods, so a subclass must supply
 * every one before it can be created. Arguments are raw event codes, ids and coordinates. The
 * class holds no state and fixes no order of calls.
 */
package com.game.search;

/**
 * The game callbacks that the platform game object dispatches: start, suspend, resume, update and
 * render, key, motion and touch events, and discarded graphics.
 */
abstract class GameDelegate {
    abstract void discardGraphics();

    abstract void keyEvent(int event, int key);

    abstract void motionEvent(int event, int data, float x, float y, float z);

    abstract void renderGame();

    abstract void resumeGame();

    abstract void startGame();

    abstract void suspendGame();

    abstract void touchEvent(int event, int id, float x, float y);

    abstract void updateGame();
}
