/*
 * A ScriptValue holding one JsonToken; withData runs the parent's chain step, sets typeId to 9 and
 * stores the token.
 */
package com.game.search;

class NonDataTag extends ScriptValue
{
    JsonToken data;

    public NonDataTag()
    {
        this.data = (JsonToken)null;
    }

    @Override
    public final String describe()
    {
        return "Non Data";
    }

    public final NonDataTag withData(JsonToken data)
    {
        super.chain();
        this.typeId = 9;
        this.data = data;
        return this;
    }
}
