/*
 * Sprite showing a square image that is shown or hidden either at once or through a scalar tween.
 * initChecked must run before animateCheck, since it loads the image and fixes whether changes
 * animate. A fade-out tween is given this object as its listener, so onAction runs when it ends
 * and hides the sprite.
 */
package com.game.search;

class CheckBox extends Sprite implements ActionListener
{
    boolean animated;
    
    CheckBox()
    {
        this.animated = false;
    }
    
    @Override
    public final void onAction( ChainedAction action, Widget target )
    {
        this.setVisible( false );
    }
    
    public final CheckBox initChecked( boolean checked )
    {
        super.init( GameState.images.loadImage( "nuts_square_black_16.png", "", 1, SpriteSheet.defaultFilter ) );
        this.animated = checked;
        
        if ( checked )
        {
            this.setAlpha( 0.0f, true );
        }
        
        return this;
    }
    
    public final void animateCheck( boolean checked )
    {
        TweenScalarAction word;
        
        // Clears earlier actions first, so a pending fade-out that has this object as listener
        // cannot later hide a box that was checked again.
        this.clearActions();
        
        if ( checked )
        {
            this.setVisible( true );
            
            if ( !this.animated )
            {
                return;
            }
            
            word = new TweenScalarAction().init( 0.85f, 0.25f, null );
        }
        else
        {
            if ( !this.animated )
            {
                this.setVisible( false );
                return;
            }
            
            // hides the box once the fade-out ends
            word = new TweenScalarAction().init( 0.0f, 0.25f, this );
        }
        
        this.addAction( word );
    }
}
