/*
 * Mutable holder for one string that starts empty; setText returns the holder for chaining.
 */
package com.game.search;

class TextHolder
{
    String text;

    public TextHolder()
    {
        this.text = "";
    }

    public final TextHolder setText(String text)
    {
        this.text = text;
        return this;
    }

    public final String getText()
    {
        return this.text;
    }
}
