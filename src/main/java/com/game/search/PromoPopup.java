/*
 * Builds a confirmation popup on the base PopupPanel with a message, a play button and a
 * plain-text menu choice, and routes taps on them to the listener given to build. handleInput
 * first defers to the base popup. On a hit it plays sound 0, closes the popup and reports the
 * chosen index through onCellChanged.
 */
package com.game.search;

/**
 * Popup asking the player to confirm. Choice 0 is the play button and choice 1 is the menu label.
 * Both stay null until build runs, so build must come before any input.
 */
class PromoPopup extends PopupPanel
{
    TextButton playButton;
    TextLabel menuButton;
    
    PromoPopup()
    {
        this.playButton = null;
        this.menuButton = null;
    }
    
    @Override
    public final boolean handleInput()
    {
        // The base popup gets the input first. When it handles it, the buttons are not tested.
        if ( super.handleInput() )
        {
            return true;
        }
        else
        {
            // Only touch 0 is read, and without a new hit nothing else is checked.
            int hit = InputReader.touchHit( 0 );
            
            if ( hit != 0 )
            {
                float tx = InputReader.touchX( 0 );
                float ty = InputReader.touchY( 0 );
                
                // Play is tested before menu, so a touch inside both areas counts as play.
                if ( this.playButton.hitTest( tx, ty ) )
                {
                    GameState.assets.playSound( 0, -1, 1.0f );
                    
                    // The popup is closed before the listener is told, so the listener sees it
                    // already closed.
                    this.setOpen( false );
                    
                    this.listener.onCellChanged( this, 0 );
                    
                    return true;
                }
                
                if ( this.menuButton.hitTest( tx, ty ) )
                {
                    GameState.assets.playSound( 0, -1, 1.0f );
                    
                    this.setOpen( false );
                    
                    this.listener.onCellChanged( this, 1 );
                    
                    return true;
                }
            }
            
            // A touch outside both areas is not consumed.
            return false;
        }
    }
    
    public final PromoPopup build( float contentWidth, float contentHeight, String title, String text, PopupListener listener )
    {
        super.init( contentWidth, contentHeight, title, listener );
        
        // Example: available height 1000, TextScale.scale 1 and font size 50 give 0.035 × 1000
        // × 1 / 50 = 0.7.
        float textHeight = 0.035f * Metrics.getAvailableHeight() * TextScale.scale / GameSettings.font.getFontHeight();
        
        // The message is given 90% of the content width and is centred at 40% of the content
        // height.
        TextLabel confirmText = new TextLabel().init( text, GameSettings.font, textHeight, 2, false, false, contentWidth * 0.9f, 0.0f, "" );
        confirmText.setPosition( contentWidth * 0.5f, contentHeight * 0.4f );
        confirmText.setColorFrom( Metrics.sizeTable );
        
        this.addChild( confirmText );
        
        // The button is built at 100 by 25 and rescaled just below, so these numbers matter only
        // for its 4:1 shape.
        this.playButton = new TextButton().setup( 100.0f, 25.0f, Labels.installLabels[ GameState.textIndex ], GameSettings.font, Util.defaultColor, GameConfig.widths );
        // Uses the smaller of two factors. Example: available height 1000, button 100 by 25 and
        // contentWidth 500 give min(55/25, 400/100) = 2.2.
        this.playButton.setScale( MathUtil.minF( 0.055f * Metrics.getAvailableHeight() / this.playButton.getHeight(), contentWidth * 0.8f / this.playButton.getWidth() ), true, true );
        // From top to bottom, the slots are 40% of the content height for the text, 73% for play
        // and 90% for the menu label.
        this.playButton.setPosition( contentWidth * 0.5f, contentHeight * 0.73f );
        
        this.addChild( this.playButton );
        
        // The menu choice is a plain label, but handleInput hit-tests it like the play button.
        this.menuButton = new TextLabel().init( Labels.remindLaterLabels[ GameState.textIndex ], GameSettings.font, textHeight, 2, false, false, contentWidth * 0.9f, 0.0f, "" );
        this.menuButton.setPosition( contentWidth * 0.5f, contentHeight * 0.9f );
        this.menuButton.setColorFrom( Metrics.gridTable );
        
        this.addChild( this.menuButton );
        
        return this;
    }
}
