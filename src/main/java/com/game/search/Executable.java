/*
 * Something polled once per update to deliver its pending async events.
 */
package com.game.search;

/**
 * An async event source that AsyncRequestManager polls once per update.
 */
interface Executable {
    void execute();
}
