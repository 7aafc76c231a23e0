/*
 * A mutable int holder. init sets the value and returns this for chaining; the value starts at 0.
 */
package com.game.search;

/**
 * A boxed int, the element of the int lists and the value of number tokens.
 */
class IntItem {

    int value = 0;

    public final IntItem init(int argValue) {
        value = argValue;
        return this;
    }

    public final int getValue() {
        return value;
    }
}
