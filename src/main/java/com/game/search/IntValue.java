/*
 * Script value holding an int under type id 4; equalsValue needs both the same typeId and the same
 * asInt, so an IntValue of 3 never equals a value of another type.
 */
package com.game.search;

class IntValue extends ScriptValue {
    int value = 0;

    @Override
    public final boolean equalsValue(ScriptValue other) {
        return other.typeId == this.typeId && other.asInt() == this.value;
    }

    @Override
    public final float asFloat() {
        return this.value;
    }

    @Override
    public final int asInt() {
        return this.value;
    }

    @Override
    public final String describe() {
        return String.valueOf(this.value);
    }

    public final IntValue withValue(int number) {
        super.chain();
        this.typeId = 4;
        this.value = number;
        return this;
    }
}
