/*
 * Square actor that holds one centred text label and remembers its row and column. init sizes the
 * box, builds the label, scales it to the box height, picks its colour set from the night-mode
 * flag and adds it as a child. setText must follow init because it writes to that label.
 */
package com.game.search;

class LabelBox extends Actor
{
    int row;
    int column;
    TextLabel label;
    String text;
    
    LabelBox()
    {
        this.row = 0;
        this.column = 0;
        this.label = null;
        this.text = "";
    }
    
    public final LabelBox init( float size, int row, int column )
    {
        super.initActor();
        this.setSize( size, size, true, true );
        
        this.row = row;
        this.column = column;
        
        this.label = new TextLabel().init( "", FontHolder.secondaryFont, 1.0f, 1, false, false, 0.0f, 0.0f, "" );
        // Example: a box 100 high and a label 50 high give a scale of 1.7, so the label fills 85
        // percent of the box.
        this.label.setScale( 0.85f * this.getHeight() / this.label.getHeight(), true, true );
        
        if ( GameConfig.nightMode )
        {
            this.label.setColorFrom( Metrics.soundOnIcons );
        }
        else
        {
            this.label.setColorFrom( Metrics.soundOffIcons );
        }
        
        this.label.setPosition( 0.5f * this.getWidth(), 0.5f * this.getHeight() );
        
        this.addChild( this.label );
        
        return this;
    }
    
    public final void setText( String falseText )
    {
        this.text = falseText;
        this.label.setText( this.text, "" );
    }
}
