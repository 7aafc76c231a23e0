/*
 * Wraps a boolean as a script value: withValue runs the base chain step, sets typeId to 6 and the
 * flag, and returns the same object, so equality needs both the same typeId and the same flag.
 */
package com.game.search;

class BooleanValue extends ScriptValue {
    boolean value = false;

    @Override
    public final boolean equalsValue(ScriptValue compareTo) {
        return compareTo.typeId == typeId && compareTo.asBool() == value;
    }

    @Override
    public final boolean asBool() {
        return value;
    }

    @Override
    public final String asString() {
        return value ? "true" : "false";
    }

    @Override
    public final String describe() {
        return value ? "True" : "False";
    }

    public final BooleanValue withValue(boolean value) {
        super.chain();
        typeId = 6;
        this.value = value;
        return this;
    }
}
