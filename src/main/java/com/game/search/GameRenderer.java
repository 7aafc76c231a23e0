/*
 * Binds the search activity and its surface view to SurfaceRenderer and adds no behaviour of its
 * own.
 */
package com.game.search;

class GameRenderer extends SurfaceRenderer {
    /**
     * Passes both arguments unchanged to the SurfaceRenderer base.
     */
    public GameRenderer(SearchActivity activity, SearchActivity.GameSurfaceView surfaceView) {
        super(activity, surfaceView);
    }
}
