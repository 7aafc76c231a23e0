/*
 * Draws a word-search grid and turns touch drags into word guesses. loadLevel must run before any
 * input or clearSelection call, because it creates pathLine. It also builds the LabelBox grid on
 * layer3, restores bars on layer2 for solved words and puts LetterMark circles on layer1.
 * handleInput drives extendSelection and finishSelection, which read the letters between startCell
 * and endCell, preview them and submit them to PuzzleBoard.trySolve. placeMarker commits the
 * current bar by leaving it on layer2 and creating a fresh hidden one.
 */
package com.game.search;

class WordGridScreen extends Actor implements InputHandler {
    Actor layer1 = null;
    Actor layer2 = null;
    Actor layer3 = null;
    GameScreenListener listener = null;
    PuzzleBoard level = null;
    LabelBox[][] cells = new LabelBox[0][];
    /**
     * Follows the live selection; bars for found words stay on layer2 after placeMarker replaces
     * this reference.
     */
    PathLine pathLine = null;
    LabelBox startCell = null;
    LabelBox endCell = null;
    boolean selectionLocked = false;

    @Override // com.game.search.InputHandler
    public final boolean handleInput() {
        if (this.selectionLocked) {
            clearSelection();
            return false;
        }
        // touchHit picks the start cell and touchDown extends the selection toward the pointer;
        // otherwise the selection is submitted.
        if (InputReader.touchHit(0) != 0) {
            // A touch off the grid leaves startCell null, so extendSelection then ignores the
            // drag.
            this.startCell = cellAt(InputReader.touchX(0), InputReader.touchY(0));
            return false;
        } else if (InputReader.touchDown(0) != 0) {
            extendSelection(InputReader.touchX(0), InputReader.touchY(0));
            return false;
        } else {
            // Runs on every call with no touch held; without a selection it only hides the bar.
            finishSelection(true);
            return false;
        }
    }

    public final WordGridScreen setup(float width, float height, GameScreenListener listener) {
        super.init();
        setSize(width, height, true, true);
        this.listener = listener;
        Sprite sprite = new Sprite().init(GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
        if (GameConfig.nightMode) {
            sprite.setColors(Metrics.sizeTable);
        }
        sprite.setSize(getWidth(), getHeight(), true, true);
        sprite.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
        add(sprite);
        this.layer3 = new Actor().init();
        this.layer3.setSize(getWidth(), getHeight(), true, true);
        this.layer3.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
        addAtLayer(this.layer3, 3);
        this.layer2 = new Actor().init();
        this.layer2.setSize(getWidth(), getHeight(), true, true);
        this.layer2.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
        addAtLayer(this.layer2, 2);
        this.layer1 = new Actor().init();
        this.layer1.setSize(getWidth(), getHeight(), true, true);
        this.layer1.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
        addAtLayer(this.layer1, 1);
        return this;
    }

    public final void placeMarker() {
        // The bar made by the previous call keeps its visibility, so a bar shown before this call
        // stays on screen.
        this.pathLine = new PathLine().initBar();
        this.pathLine.setColors(GameConfig.currentLevel());
        this.pathLine.setAlpha(GameConfig.nightMode ? 0.5f : 0.25f, true);
        this.pathLine.setVisible(false);
        this.layer2.add(this.pathLine);
        // The index advances after this bar has taken its colours from GameConfig.currentLevel().
        GameConfig.setLevelIndex(GameConfig.levelIndex + 1);
    }

    public final void updatePathLine() {
        // The length is the centre-to-centre distance plus one cell height, so the bar covers both
        // end cells.
        this.pathLine.setSize(GameUtils.distance(this.startCell.getX(), this.startCell.getY(), this.endCell.getX(), this.endCell.getY()) + this.startCell.getHeight(), this.startCell.getHeight() * 0.75f, true, true);
        this.pathLine.setPosition((this.startCell.getX() + this.endCell.getX()) * 0.5f, (this.startCell.getY() + this.endCell.getY()) * 0.5f);
        LabelBox labelBox = this.startCell;
        LabelBox labelBox2 = this.endCell;
        if (labelBox == labelBox2) {
            this.pathLine.setRotation(0.0f);
        } else {
            // Y is start minus end, so atan2 gives 0 for a cell straight to the right and -π/2 for
            // one straight below (larger y), before RAD_TO_DEG scales it.
            this.pathLine.setRotation((float) (ArrayUtil.RAD_TO_DEG * Math.atan2(labelBox.getY() - this.endCell.getY(), this.endCell.getX() - this.startCell.getX())));
        }
    }

    public final LabelBox cellAt(float f, float f2) {
        // Returns the first cell whose contains accepts the point, or null when no cell does.
        for (int i = 0; i < ArrayUtil.length(this.cells); i++) {
            for (int i2 = 0; i2 < ArrayUtil.length(this.cells[i]); i2++) {
                if (this.cells[i][i2].contains(f, f2)) {
                    return this.cells[i][i2];
                }
            }
        }
        return null;
    }

    public final PointList wordLineFor(Word word) {
        PointList reset = new PointList().reset();
        LabelBox[][] labelBoxArr = this.cells;
        Direction direction = word.startCell;
        LabelBox labelBox = labelBoxArr[direction.y][direction.x];
        // word.startCell holds the start position and word.step the per-letter step, so the
        // last letter is at start + step × (length − 1). For start (2,1), step (1,1) and "CAT",
        // the last letter is at x 4, y 3.
        LabelBox labelBox2 = labelBoxArr[direction.y + word.step.y * (word.text.length() - 1)][word.startCell.x + word.step.x * (word.text.length() - 1)];
        // The ends are converted from layer3 coordinates to screen positions of the first and last
        // letter centres.
        Vector local = this.layer3.localToScreen(labelBox.getX(), labelBox.getY());
        reset.add(new Vector().set(local.x, local.y));
        Vector local2 = this.layer3.localToScreen(labelBox2.getX(), labelBox2.getY());
        reset.add(new Vector().set(local2.x, local2.y));
        return reset;
    }

    public final void addMarker(Word word, int i) {
        Direction direction = word.startCell;
        // Letter i sits at start + i × step. Start (2,1), step (1,0) and i = 2 give x 4, y 1,
        // which is cells[1][4].
        int i2 = direction.y + (i * word.step.y);
        int i3 = direction.x + (i * word.step.x);
        LetterMark init = new LetterMark().init(this.cells[i2][i3].getHeight(), word);
        init.setPosition(this.cells[i2][i3].getX(), this.cells[i2][i3].getY());
        this.layer1.add(init);
    }

    public final void removeWordMarks(Word word) {
        for (int i = 0; i < this.layer1.children.size(); i++) {
            LetterMark circleButton = (LetterMark) ArrayUtil.cast(LetterMark.class, this.layer1.children.get(i));
            if (circleButton.word == word) {
                this.layer1.remove(circleButton);
                // Stepping back keeps the child that shifted into slot i from being skipped.
                i--;
            }
        }
    }

    public final void loadLevel(PuzzleBoard puzzleBoard) {
        this.level = puzzleBoard;
        this.layer3.clearChildren();
        this.layer2.clearChildren();
        this.layer1.clearChildren();
        // Square cells use the smaller fit. Width 600, height 800, gridCols 10 and gridRows 8 give
        // min(80, 75) = 75, with margins of 0 on x and 25 on y to centre the grid.
        float minF = MathUtil.minF(getHeight() / puzzleBoard.gridCols, getWidth() / puzzleBoard.gridRows);
        float width = (getWidth() - (puzzleBoard.gridRows * minF)) * 0.5f;
        float height = (getHeight() - (puzzleBoard.gridCols * minF)) * 0.5f;
        this.cells = LabelBoxGridFactory.create(puzzleBoard.gridCols, puzzleBoard.gridRows);
        for (int i2 = 0; i2 < puzzleBoard.gridCols; i2++) {
            for (int i3 = 0; i3 < puzzleBoard.gridRows; i3++) {
                this.cells[i2][i3] = new LabelBox().init(minF, i2, i3);
                // The first index moves down and the second across, so cells[0][0] in that example
                // is centred at (37.5, 62.5).
                this.cells[i2][i3].setPosition(width + ((i3 + 0.5f) * minF), height + ((i2 + 0.5f) * minF));
                this.cells[i2][i3].setText(ArrayUtil.substring(puzzleBoard.rows[i2], i3, i3 + 1));
                this.layer3.add(this.cells[i2][i3]);
            }
        }
        WordIterator it = puzzleBoard.words.createIterator();
        while (it.hasNext()) {
            Word candidate = it.next();
            // A solved word gets a bar from its first to its last letter, which the next
            // placeMarker leaves on screen. Other words get a circle on each letter whose mark is
            // 1.
            if (candidate.isSolved()) {
                placeMarker();
                LabelBox[][] labelBoxArr = this.cells;
                Direction direction = candidate.startCell;
                this.startCell = labelBoxArr[direction.y][direction.x];
                LabelBox[][] labelBoxArr2 = this.cells;
                this.endCell = labelBoxArr2[direction.y + ((candidate.text.length() - 1) * candidate.step.y)][direction.x + ((candidate.text.length() - 1) * candidate.step.x)];
                updatePathLine();
                this.pathLine.setVisible(true);
            } else {
                for (int i4 = 0; i4 < ArrayUtil.length(candidate.marks); i4++) {
                    if (candidate.marks[i4] == 1) {
                        addMarker(candidate, i4);
                    }
                }
            }
        }
        // Creates the hidden bar used for live selection; clearSelection drops the ends left from
        // restoring solved words.
        placeMarker();
        clearSelection();
    }

    public final void clearSelection() {
        this.startCell = null;
        this.endCell = null;
        this.pathLine.setVisible(false);
    }

    public final void extendSelection(float f, float f2) {
        LabelBox labelBox;
        // With no start cell, or with the pointer off the grid, the previous end remains.
        if (this.startCell == null || (labelBox = cellAt(f, f2)) == null) {
            return;
        }
        int i = labelBox.row;
        LabelBox labelBox2 = this.startCell;
        int i2 = i - labelBox2.row;
        int i3 = labelBox.column - labelBox2.column;
        // only straight lines and exact diagonals can be selected
        if ((i2 == 0 || i3 == 0 || MathUtil.abs(i2) == MathUtil.abs(i3)) && this.endCell != labelBox) {
            this.endCell = labelBox;
            updatePathLine();
            this.pathLine.setVisible(true);
            finishSelection(false);
        }
    }

    public final void finishSelection(boolean z) {
        if (this.startCell == null || this.endCell == null) {
            if (z) {
                clearSelection();
            }
            return;
        }
        // The walk moves from startCell by the sign of each difference. With signs 1 and 1, (1,1)
        // to (3,3) visits three cells; equal ends give one letter.
        int sign = GameUtils.sign(this.endCell.row - this.startCell.row);
        int sign2 = GameUtils.sign(this.endCell.column - this.startCell.column);
        LabelBox labelBox = null;
        String str = "";
        while (true) {
            if (labelBox != null) {
                int i = labelBox.row + sign;
                int i2 = labelBox.column + sign2;
                // Leaving the grid before reaching endCell ends the walk without notifying the
                // listener.
                if (i < 0 || i >= ArrayUtil.length(this.cells) || i2 < 0 || i2 >= ArrayUtil.length(this.cells[i])) {
                    break;
                }
                labelBox = this.cells[i][i2];
            } else {
                labelBox = this.startCell;
            }
            str = str + labelBox.text;
            if (labelBox == this.endCell) {
                if (!z) {
                    this.listener.showSelection(str);
                    return;
                }
                // On a match, the current bar animates and placeMarker() commits it. onWordSelected
                // receives the word or null.
                Word found = this.level.trySolve(str, this.startCell.row, this.startCell.column, this.endCell.row, this.endCell.column);
                if (found != null) {
                    this.pathLine.pulse(1.0f, 0.0f);
                    placeMarker();
                    removeWordMarks(found);
                }
                this.listener.onWordSelected(found);
                break;
            }
        }
        // A submitted selection is cleared whether or not a word matched.
        if (z) {
            clearSelection();
        }
    }

    /**
     * z true seeks an unsolved word with no marked letters, z false one that already has marks.
     * The last such word found wins, with randomUnfound as the fallback.
     */
    public final Word pickWordToReveal(boolean z) {
        Word word = null;
        WordIterator it = this.level.words.createIterator();
        while (it.hasNext()) {
            Word candidate = it.next();
            if (!candidate.isSolved()) {
                int countMarked = 0;
                for (int i = 0; i < ArrayUtil.length(candidate.marks); i++) {
                    if (candidate.marks[i] == 1) {
                        countMarked++;
                    }
                }
                if ((z && countMarked == 0) || (!z && countMarked > 0)) {
                    word = candidate;
                }
            }
        }
        Word randomUnfound = word == null ? this.level.randomUnfound() : word;
        if (randomUnfound != null) {
            if (!z) {
                // A partial hint picks a random letter index, then steps forward with
                // GameUtils.wrap until it reaches a letter whose mark is not 1.
                int nextFloatUpTo = (int) RandomUtil.nextFloatUpTo(ArrayUtil.length(randomUnfound.marks));
                while (randomUnfound.marks[nextFloatUpTo] == 1) {
                    nextFloatUpTo = GameUtils.wrap(nextFloatUpTo + 1, 0, ArrayUtil.length(randomUnfound.marks) - 1);
                }
                randomUnfound.markCell(nextFloatUpTo);
                // If isSolved turns true after this mark, the code falls through to the full
                // reveal instead of adding a circle.
                if (!randomUnfound.isSolved()) {
                    addMarker(randomUnfound, nextFloatUpTo);
                    return randomUnfound;
                }
            }
            // Full reveal: draws and commits the line, marks the word revealed and drops its
            // circles.
            randomUnfound.state = 1;
            LabelBox[][] labelBoxArr = this.cells;
            Direction direction = randomUnfound.startCell;
            this.startCell = labelBoxArr[direction.y][direction.x];
            this.endCell = labelBoxArr[direction.y + ((randomUnfound.text.length() - 1) * randomUnfound.step.y)][direction.x + ((randomUnfound.text.length() - 1) * randomUnfound.step.x)];
            updatePathLine();
            this.pathLine.setVisible(true);
            randomUnfound.revealed = true;
            removeWordMarks(randomUnfound);
            this.pathLine.pulse(1.5f, 0.5f);
            placeMarker();
            clearSelection();
            return randomUnfound;
        }
        return null;
    }

    public final void setLocked(boolean z) {
        // Takes effect on the next handleInput call, which clears any selection.
        this.selectionLocked = z;
    }
}
