/*
 * Builds one level card inside an inner frame 90% of the card's height. The frame holds a tinted
 * circle with the level icon, a progress bar out of 5, a title, and either a lock or an arrow
 * marker. Lock state comes from GameProgress.isLevelUnlocked, and the score from
 * GameProgress.countStars. Colors switch on GameConfig.nightMode and on lock state. Everything is
 * built once in setup.
 */
package com.game.search;

class LevelCard extends Widget {
    int level = 0;
    boolean locked = false;
    Widget frame = null;
    boolean maxed = false;
    TextLabel titleLabel = null;

    public final LevelCard setup(int levelIndex, float width, float height, int[] faceColor) {
        super.init();
        level = levelIndex;
        setSize(width, height, true, true);

        // locked is true exactly when isLevelUnlocked returns 0.
        locked = GameProgress.isLevelUnlocked(levelIndex) == 0;

        Widget frame2 = new Widget().init();
        frame = frame2;
        frame2.setSize(width, 0.9f * height, true, true);
        frame.setPosition(width * 0.5f, height * 0.5f);
        addChild(frame);

        Sprite face = new Sprite().init(GameState.images.getOrLoad("nuts_circle_white_256.png", "", 1, SpriteSheet.defaultFilter));
        face.setColor(faceColor);
        // The circle's diameter is 85% of the frame height, centered in a square as wide as the
        // frame is tall at the frame's left end.
        face.setSize(frame.getHeight() * 0.85f, frame.getHeight() * 0.85f, true, true);
        face.setPosition(frame.getHeight() * 0.5f, frame.getHeight() * 0.5f);
        frame.addChild(face);

        // Icons cycle through 25 images: level index 0 uses t1.png, 24 uses t25.png, and 25 wraps
        // back to t1.png.
        Sprite icon = new Sprite().init(Gfx.loadImage("images/t" + String.valueOf((levelIndex % 25) + 1) + ".png", 1, SpriteSheet.defaultFilter));
        icon.setSize(face.getWidth() * 0.65f, face.getHeight() * 0.65f, true, true);
        icon.setPosition(face.getX(), face.getY());
        frame.addChild(icon);

        int levelScore = GameProgress.countStars(levelIndex);
        // A score of 5 or more marks the card as maxed. The fill below uses score / 5 of the
        // track.
        maxed = levelScore >= 5;
        float pad = frame.getHeight() * 0.1f;
        // Example for a 400×90 frame with score 3: pad 9, trackWidth 400 − 90 − 9 = 301, fill
        // 180.6 and remainder 120.4.
        float trackWidth = frame.getWidth() - frame.getHeight() - pad;
        // The bar height is 2% of the frame height, truncated and never below 1 px. A frame height
        // of 90 gives 1.8, truncated to 1.
        float barH = MathUtil.max((int) (frame.getHeight() * 0.02f), 1);
        float barX = frame.getHeight();
        float barY = frame.getHeight() - (frame.getHeight() * 0.1f);

        float progressWidth = (levelScore / 5.0f) * trackWidth;
        // The filled part is added only for a positive score. The dark remainder is always drawn,
        // covering the whole track at score 0.
        if (progressWidth > 0.0f) {
            Sprite bar = new Sprite().init(GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
            bar.setSize(progressWidth, barH, true, true);
            bar.setPivot(0.0f, 1.0f);
            bar.setPosition(barX, barY);
            if (GameConfig.nightMode) {
                bar.setColor(Metrics.soundOnIcons);
            } else {
                bar.setColor(Metrics.soundOffIcons);
            }
            frame.addChild(bar);
        }

        Sprite bar2 = new Sprite().init(GameState.images.getOrLoad("nuts_square_black_16.png", "", 1, SpriteSheet.defaultFilter));
        bar2.setSize(trackWidth - progressWidth, barH, true, true);
        bar2.setPivot(0.0f, 1.0f);
        bar2.setPosition(progressWidth + barX, barY);
        if (GameConfig.nightMode) {
            bar2.setAlpha(0.5f, true);
        } else {
            bar2.setAlpha(0.1f, true);
        }
        frame.addChild(bar2);

        // The title's text height is pad2 × TextScale.scale, where pad2 is half the band from 10%
        // of the frame height to the bar's top. ty is the midpoint of that band.
        float pad2 = (bar2.getTop() - (frame.getHeight() * 0.1f)) * 0.5f;
        float ty = (frame.getHeight() * 0.1f) + pad2;

        TextLabel lab = new TextLabel().init(Labels.levelLabels[GameState.textIndex] + " " + String.valueOf(levelIndex + 1), GameSettings.font, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        titleLabel = lab;
        lab.setScale((pad2 * TextScale.scale) / lab.getHeight(), true, true);
        titleLabel.setPivot(0.0f, 0.4f);
        titleLabel.setPosition(barX, ty);

        if (GameConfig.nightMode) {
            if (locked) {
                titleLabel.setColorFrom(Metrics.gridTable);
            } else {
                titleLabel.setColorFrom(Metrics.soundOnIcons);
            }
        } else if (locked) {
            titleLabel.setColorFrom(Metrics.soundOnIcons);
        } else {
            titleLabel.setColorFrom(Metrics.speedTable);
        }
        frame.addChild(titleLabel);

        int[] fgColor = Metrics.gridTable;
        if (GameConfig.nightMode) {
            fgColor = Metrics.soundOnIcons;
        }

        String path = "";
        float scaleFactor = 0.0f;
        // A locked card always uses soundOnIcons for the marker, overriding the night-mode choice.
        // The lock is drawn at 25% of the frame height and the arrow at 40%.
        if (locked) {
            fgColor = Metrics.soundOnIcons;
            path = "images/lock.png";
            scaleFactor = 0.25f;
        } else {
            path = "images/arrow_right.png";
            scaleFactor = 0.4f;
        }

        Sprite arrow = new Sprite().init(GameState.images.getOrLoad(path, "", 1, SpriteSheet.defaultFilter));
        arrow.setScale((frame.getHeight() * scaleFactor) / arrow.getHeight(), true, true);
        arrow.setPivot(1.0f, 0.5f);
        // The marker's right edge aligns with the end of the progress track, on the title's line.
        arrow.setPosition(bar2.getRight(), ty);
        arrow.setColor(fgColor);
        frame.addChild(arrow);

        return this;
    }
}
