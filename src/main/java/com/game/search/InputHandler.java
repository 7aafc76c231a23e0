/*
 * Implementers return true from handleInput when they consume the current input.
 */
package com.game.search;

interface InputHandler {
    boolean handleInput();
}
