/*
 * Error value: initError sets typeId -1 and stores the message plus a location suffix, which
 * describe returns.
 */
package com.game.search;

class JsonError extends ScriptValue {

    String message = "";

    @Override
    public final String describe() {
        return message;
    }

    public final JsonError initError(String a, String b) {
        super.chain();
        // -1 marks an error value
        typeId = -1;
        message = a + "\nJSON Location: " + b;
        return this;
    }
}
