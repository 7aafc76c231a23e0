package com.game.search;

abstract class AppHolder {
    /**
     * A single shared AdManager reference, null until assigned.
     */
    static AdManager instance;
}
