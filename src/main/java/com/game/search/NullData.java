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

    public final NullData asNull()
    {
        super.chain();
        return this;
    }
}
