/*
 * Callback that receives a single boolean result.
 */
package com.game.search;

interface BoolCallback
{
    public abstract void onResult(boolean flag);
}
