/*
 * Static holder for the display mode and the level tables, with a current index that selects which
 * row of levels currentLevel returns.
 */
package com.game.search;

abstract class GameConfig extends Metrics
{
    static boolean nightMode;
    static int[] widths;
    static int[] heights;
    static int[] xOffsets;
    static int[] yOffsets;
    static int[] speeds;
    static int[] colors;
    static int[][] grids;
    static int[][] levels;
    static int levelIndex;
    
    GameConfig()
    {
    }
    
    public static int[] currentLevel()
    {
        return GameConfig.levels[ GameConfig.levelIndex ];
    }
    
    public static void setLevelIndex( int index )
    {
        // The bounds passed to wrap are 0 and the last index of levels, so levels must be filled
        // before this is called.
        GameConfig.levelIndex = GameUtils.wrap( index, 0, Util.length( GameConfig.levels ) - 1 );
    }
    
    public static void setNightMode( boolean on )
    {
        GameConfig.nightMode = on;
    }
}
