/*
 * Draws a tinted rounded rectangle from plain sprites. layout rebuilds the panel at a given size
 * and adds two overlapping white strips and the corner circles as children. It then calls
 * applyTint, which colours every piece. The constructor leaves both strip slots empty, and layout
 * fills them before applyTint walks them.
 */
package com.game.search;

/**
 * Rounded rectangle made of a full-height strip inset by the radius on both sides, a full-width
 * strip shortened by the radius, and circles filling the corners.
 */
class RoundedPanel extends Widget {
    Sprite[] buttons;
    Sprite[] circles;

    /**
     * There are no circles and no strips until layout runs.
     */
    RoundedPanel() {
        buttons = new Sprite[2];
        circles = new Sprite[0];
    }

    // Builds a rounded rectangle from two overlapping rectangles and circles on the rounded corners.
    public final RoundedPanel layout(float width, float height, float radius, int[] tint, boolean squareBottom) {
        this.reset();
        this.setSize(width, height, true, true);
        // Both strips use the same white square image stretched to size, so the tint alone sets
        // their colour.
        this.buttons[0] = (new Sprite()).init(GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
        // Inset by the radius on each side. For example, width 100 and radius 10 give an 80-wide
        // strip.
        this.buttons[0].setSize(width - 2.0F * radius, height, true, true);
        // Strips are placed by their centres. For width 100 and height 60, both sit at (50, 30),
        // so together they leave only the four radius-sized corner squares uncovered.
        this.buttons[0].setPosition(width * 0.5F, height * 0.5F);
        this.addChild(this.buttons[0]);
        this.buttons[1] = (new Sprite()).init(GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
        if (squareBottom) {
            // Anchored at y = height, so this strip is square along that edge. Only the two
            // corners at y = radius get circles.
            this.buttons[1].setSize(width, height - radius, true, true);
            this.buttons[1].setOrigin(0.5F, 1.0F);
            // For height 60 and radius 10, this strip is 50 tall and spans y 10 to 60, covering
            // both bottom corners without circles.
            this.buttons[1].setPosition(width * 0.5F, height);
        } else {
            // The strip is shortened by the radius at top and bottom, so height 60 with radius 10
            // gives a 100 by 40 strip.
            this.buttons[1].setSize(width, height - 2.0F * radius, true, true);
            this.buttons[1].setPosition(width * 0.5F, height * 0.5F);
        }

        this.addChild(this.buttons[1]);
        if (squareBottom) {
            // With squareBottom, only the first two entries of cornerX and cornerY, the y = radius
            // corners, are used.
            this.circles = new Sprite[2];
        } else {
            this.circles = new Sprite[4];
        }

        // Corner centres, where index i pairs cornerX[i] with cornerY[i].
        float[] cornerX = new float[]{radius, width - radius, width - radius, radius};
        float[] cornerY = new float[]{radius, radius, height - radius, height - radius};

        for(int index = 0; index < ArrayUtil.length(this.circles); ++index) {
            this.circles[index] = (new Sprite()).init(GameState.images.getOrLoad("nuts_circle_white_256.png", "", 1, SpriteSheet.defaultFilter));
            // Each circle's diameter is 2 * radius, so a circle centred at (10, 10) with radius 10
            // spans 0 to 20 and fills the rounded part of its corner square.
            this.circles[index].setSize(2.0F * radius, 2.0F * radius, true, true);
            this.circles[index].setPosition(cornerX[index], cornerY[index]);
            this.addChild(this.circles[index]);
        }

        // The tint is reapplied to the freshly built sprites every time layout runs.
        this.applyTint(tint);
        return this;
    }

    public final void applyTint(int[] tint) {
        // Only a three-element tint that differs from Metrics.xTable is applied. Any other length
        // leaves the sprites as they are.
        if (ArrayUtil.length(tint) == 3 && !IntArrays.equals(Metrics.xTable, tint)) {
            for(int index = 0; index < ArrayUtil.length(this.buttons); ++index) {
                this.buttons[index].applyTint(tint);
            }

            for(int index = 0; index < ArrayUtil.length(this.circles); ++index) {
                this.circles[index].applyTint(tint);
            }
        }

    }
}
