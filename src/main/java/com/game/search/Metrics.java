/*
 * Static screen tables plus inset values read from the device. The inset getters load the insets
 * on first use when the array is empty, reading entry 0 as the top inset and entry 1 as the
 * bottom. loadMetrics can be called again to replace them.
 */
package com.game.search;

abstract class Metrics
{
    static int[] sizeTable;
    static float[] metrics;
    static int[] xTable;
    static int[] yTable;
    static int[] speedTable;
    static int[] colorTable;
    static int[] gridTable;
    static int[] levelTable;
    static int[] soundOnIcons;
    static int[] soundOffIcons;
    
    Metrics()
    {
    }
    
    public static float getBottomInset()
    {
        if ( Util.length( Metrics.metrics ) == 0 )
        {
            Metrics.loadMetrics();
        }
        
        return Metrics.metrics[ 1 ];
    }
    
    public static float getAvailableHeight()
    {
        // The screen height less both insets. Example: height 1920 with entries 40 and 60 gives
        // 1820.
        return AppGlobals.getHeight() - getTopInset() - getBottomInset();
    }
    
    public static float getTopInset()
    {
        if ( Util.length( Metrics.metrics ) == 0 )
        {
            Metrics.loadMetrics();
        }
        
        return Metrics.metrics[ 0 ];
    }
    
    public static void loadMetrics()
    {
        // The returned array needs at least two entries, since the getters read indices 0 and 1.
        Metrics.metrics = DeviceInfo.getSafeInsets();
    }
}
