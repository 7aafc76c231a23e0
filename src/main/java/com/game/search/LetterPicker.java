/*
 * Picks a random letter code for English or Russian, either uniformly or weighted by cumulative
 * range tables, and randomLetter turns that code into a one-character string. Any other language
 * gives code 0.
 */
package com.game.search;

abstract class LetterPicker
{
    static float[] enRanges;
    static float[] ruRanges;
    
    LetterPicker()
    {
    }
    
    public static int randomLetterCode( String lang, boolean useRange )
    {
        if ( lang.compareTo( "en" ) == 0 )
        {
            if ( useRange )
            {
                float value = RandomUtil.nextFloat();
                
                // Finds the slot whose two neighbouring table entries strictly bracket the draw. A
                // draw equal to an entry, or outside the table, finds no slot and falls through to
                // the uniform pick. Example: entries 0, 0.08, 0.1 and a draw of 0.09 give slot 1,
                // code 66.
                for ( int index = 0; index < Util.length( LetterPicker.enRanges ) - 1; ++index )
                {
                    if ( value > LetterPicker.enRanges[ index ] && value < LetterPicker.enRanges[ index + 1 ] )
                    {
                        return 65 + index;
                    }
                }
            }
            
            return 65 + (int)RandomUtil.nextFloatUpTo( 26.0f );
        }
        
        if ( lang.compareTo( "ru" ) == 0 )
        {
            if ( useRange )
            {
                float value = RandomUtil.nextFloat();
                
                for ( int index = 0; index < Util.length( LetterPicker.ruRanges ) - 1; ++index )
                {
                    if ( value > LetterPicker.ruRanges[ index ] && value < LetterPicker.ruRanges[ index + 1 ] )
                    {
                        // the 33rd slot stands for the letter outside the contiguous block (U+0401)
                        if ( index == 32 )
                        {
                            return 1025;
                        }
                        
                        return 1040 + index;
                    }
                }
            }
            
            // Offsets 0 to 32 give codes 1040 to 1072. Code 1072 lies past the 32-letter block
            // that starts at 1040, so it is remapped to 1025 below, giving 33 equally likely
            // letters.
            int code = 1040 + (int)RandomUtil.nextFloatUpTo( 33 );
            
            if ( code == 1072 )
            {
                return 1025;
            }
            
            return code;
        }
        
        return 0;
    }
    
    public static String randomLetter( String lang, boolean useRange )
    {
        return String.valueOf( (char)randomLetterCode( lang, useRange ) );
    }
}
