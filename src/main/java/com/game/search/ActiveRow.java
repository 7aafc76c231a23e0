package com.game.search;

class ActiveRow extends SurfaceRenderer {
    /**
     * Passes both arguments unchanged to the SurfaceRenderer base.
     */
    public ActiveRow(SearchActivity activity, SearchActivity.GameSurfaceView surfaceView) {
        super(activity, surfaceView);
    }
}
