/*
 * Static slot for one AdManager shared by the whole program.
 */
package com.game.search;

abstract class AdManagerHolder {
    /**
     * A single shared AdManager reference, null until assigned.
     */
    static AdManager instance;
}
