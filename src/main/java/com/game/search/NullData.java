package com.game.search;

class NullData extends ScriptValue
{
    @Override
    public final boolean equalsValue(ScriptValue other)
    {
        // Equal to any value with the same typeId; contents aren't compared.
        return other.typeId == this.typeId;
    }

    @Override
    public final String describe()
    {
        // typeId 7 is assigned only here, not in asNull().
        this.typeId = 7;
        return "NULL";
    }

    /**
     * JSON text writes null in lower case; describe's "NULL" would not parse back.
     */
    @Override
    public final String asString()
    {
        return "null";
    }

    public final NullData asNull()
    {
        super.chain();
        return this;
    }
}
