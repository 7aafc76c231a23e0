/*
 * Base for script values: typeId defaults to 7 and equalsValue to false, while asBool, asFloat and
 * asInt report through Util.error and return a fallback (false or -1) unless overridden. asString
 * reuses describe.
 */
package com.game.search;

abstract class ScriptValue {
    int typeId = 7;

    public final ScriptValue chain() {
        return this;
    }

    public boolean equalsValue(ScriptValue other) {
        return false;
    }

    public boolean asBool() {
        Util.error("Unsupported conversion to Bool for " + describe());
        return false;
    }

    public float asFloat() {
        Util.error("Unsupported conversion to Float for " + describe());
        return -1.0F;
    }

    public int asInt() {
        Util.error("Unsupported conversion to Int for " + describe());
        return -1;
    }

    public String asString() {
        return describe();
    }

    public abstract String describe();
}
