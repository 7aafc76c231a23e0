/*
 * Loads a word-search puzzle and tracks play on it. loadPuzzle reads one word per non-blank line
 * of the puzzle's text file, restores each word's saved state and marks from the GameProgress
 * store, sizes a square grid and calls fillGrid, which places the words with the seeded RandomUtil
 * generator and pads empty cells with random letters into rows. trySolve matches a player's
 * straight-line selection against the words, isSolved caches completion in solvedFlag, and
 * markFound writes progress back through GameProgress. loadPuzzle must run first, since words, the
 * grid size and rows all come from it.
 */
package com.game.search;

class PuzzleBoard
{
    String puzzleId = "";
    /**
     * Set to 1 once the page is known to be solved, either as read from the store or as cached by
     * isSolved; reset puts it back to 0.
     */
    int solvedFlag = 0;
    String firstImage = "";
    /**
     * Words in file order; after a single loadPuzzle call, each word's position matches the
     * numeric id it was given, which fillGrid also uses as its owner id.
     */
    ObjectArrayList words = new ObjectArrayList().init2();
    /**
     * Only loadPuzzle sets gridCols and gridRows, and it gives them the same value, so the grid is
     * square.
     */
    int gridCols = 0;
    int gridRows = 0;
    /**
     * One string per grid row, each holding one letter per column, written by fillGrid.
     */
    String[] rows;

    public PuzzleBoard()
    {
        this.rows = Util.emptyStrings;
    }

    /**
     * Each non-blank line becomes one trimmed, uppercased word. Its index among non-blank lines is
     * its id and the key suffix for saved marks ("o") and state ("s").
     */
    public final PuzzleBoard loadPuzzle(String id)
    {
        this.puzzleId = id;
        // The store may be null; in that case every word starts with state 0 and no marks.
        JsonObject store = GameProgress.findPageStore(id);
        this.solvedFlag = GameProgress.readPageSolved(store);
        String folder = "puzzles/" + id + "/";
        this.firstImage = folder + "1.jpg";
        // Reads puzzles/<id>/<name>.txt, where the name comes from GameState.getText(true).
        String content = AppGlobals.loadString(folder + GameState.getText(true) + ".txt");
        int lineIndex = 0;
        String[] lines = Util.split(content, "\n");
        int maxLength = 0;

        int wordIndex;
        // lineIndex counts every line but wordIndex counts only non-blank ones, so the lines " cat
        // ", "" and "dog" give the word CAT with id 0 and DOG with id 1.
        for(wordIndex = 0; lineIndex < Util.length(lines); ++lineIndex)
        {
            String line = lines[lineIndex];
            String text = line.trim().toUpperCase();
            if (text.length() != 0)
            {
                int savedState;
                JsonArray marks;
                Word word;
                if (store != null)
                {
                    String key;
                    // Marks are looked up only when an o-key exists for this id; a missing s-key
                    // falls back to state 0 through getInt's default.
                    if (store.values.containsKey("o" + String.valueOf(wordIndex)))
                    {
                        StringBuilder marksKey = new StringBuilder().append("o");
                        key = String.valueOf(wordIndex);
                        marks = (JsonArray)Util.cast(JsonArray.class, store.get(marksKey.append(key).toString()));
                    }
                    else
                    {
                        marks = null;
                    }

                    StringBuilder stateKey = new StringBuilder().append("s");
                    key = String.valueOf(wordIndex);
                    savedState = store.getInt(stateKey.append(key).toString(), 0);
                }
                else
                {
                    marks = null;
                    savedState = 0;
                }

                word = (new Word()).init(this.puzzleId, String.valueOf(wordIndex), text, savedState, marks, 0.0F);
                this.words.add(word);
                ++wordIndex;
                // maxLength tracks the trimmed, uppercased text, which is what gets placed on the
                // grid.
                if (word.text.length() > maxLength)
                {
                    maxLength = word.text.length();
                }
            }
        }

        // The side is the longest word's length with a floor of 10: a longest word of 7 letters
        // gives a 10 by 10 grid, and one of 12 letters gives a 12 by 12 grid, so every word fits
        // along a full row.
        int size = MathUtil.max(maxLength, 10);
        this.gridCols = size;
        this.gridRows = size;
        this.rows = Util.newArray(this.gridCols);
        // fillGrid seeds from the first sorted word's first two letters, so it runs only when the
        // file yielded at least one word.
        if (this.words.size() > 0)
        {
            // Columns are passed as the row count and rows as the column count; the two are equal,
            // so the swap has no effect. false keeps placement to the usual direction group.
            this.fillGrid(this.gridCols, this.gridRows, false);
        }

        return this;
    }

    /**
     * Returns the word solved by the selection from (startRow, startCol) to (endRow, endCol),
     * after setting its state to 1, or null. It makes three passes over words: an exact text match
     * placed at the selection's start, then a check that the selection does not run over two or
     * more cells of any placed word, then the first unsolved word with equal text.
     */
    public final Word trySolve(String text, int startRow, int startCol, int endRow, int endCol)
    {
        // Texts under two letters are rejected, which also keeps the step division below from
        // dividing by zero.
        if (text.length() < 2)
        {
            return null;
        }

        WordIterator wordIterator = this.words.createIterator();

        Word word;
        while(wordIterator.hasNext())
        {
            word = wordIterator.next();
            if (word.text.compareTo(text) == 0)
            {
                // The first word with equal text decides: if it is already solved, the call
                // returns null even when a later word with the same text is not.
                if (word.isSolved())
                {
                    return null;
                }

                // Only the start cell is compared here; the selection's end cell and direction are
                // not checked.
                if (word.startCell.y == startRow && word.startCell.x == startCol)
                {
                    word.state = 1;
                    return word;
                }
            }
        }

        IntItemList selection = (new IntItemList()).reset2();
        // Integer division spreads the selection evenly: CAT from (2,3) to (2,5) gives stepRow 0,
        // stepCol 1 and cells 2003, 2004, 2005. A span that is not a multiple of length minus one
        // is truncated, so 3 letters over 5 columns gives stepCol 2.
        int stepRow = (endRow - startRow) / (text.length() - 1);
        int stepCol = (endCol - startCol) / (text.length() - 1);

        // cells are encoded as row * 1000 + column
        for(int index = 0; index < text.length(); ++index)
        {
            // The codes stay distinct only while columns stay below 1000.
            selection.add((index * stepRow + startRow) * 1000 + (index * stepCol + startCol));
        }

        wordIterator = this.words.createIterator();

        while(wordIterator.hasNext())
        {
            word = wordIterator.next();
            // shared counts this word's placed cells that fall inside the selection. A second hit
            // rejects the whole selection, whether the word is solved or not, as when a selection
            // runs backwards over a placed word.
            int shared = 0;

            for(int index = 0; index < word.text.length(); ++index)
            {
                int row = word.startCell.y;
                // start + step * index walks the word.
                int rowOffset = word.step.y;
                int col = word.startCell.x;
                rowOffset *= index;
                int colOffset = word.step.x;
                colOffset *= index;
                if (selection.containsValue((row + rowOffset) * 1000 + (col + colOffset)))
                {
                    ++shared;
                    if (shared > 1)
                    {
                        return null;
                    }
                }
            }
        }

        wordIterator = this.words.createIterator();

        while(wordIterator.hasNext())
        {
            word = wordIterator.next();
            // Reaching here means no word with this text starts at the selection's start, and the
            // selection crosses each placed word in at most one cell. The first unsolved word with
            // equal text is accepted; the grid letters under the selection are not read.
            if (!word.isSolved() && word.text.compareTo(text) == 0)
            {
                word.state = 1;
                return word;
            }
        }

        return null;
    }

    public final void reset()
    {
        // Clears solvedFlag and every word's progress through Word.clear; the grid layout and rows
        // stay as they are.
        this.solvedFlag = 0;

        for(int index = 0; index < this.words.size(); ++index)
        {
            this.words.get(index).clear();
        }

    }

    /**
     * Lays all words into a rowCount by colCount letter grid in the order NameLengthComparator
     * gives, then pads empty cells with random letters and writes each grid row into rows. Any
     * word that cannot be placed makes the whole layout start over.
     */
    public final void fillGrid(int rowCount, int colCount, boolean allowRareDirections)
    {
        ObjectArrayList sorted = (new ObjectArrayList()).init2();
        sorted.addAll(this.words);
        // Sorting a copy leaves words in file order, so ids and positions stay aligned.
        sorted.sort(true, (new NameLengthComparator()).reset());
        String[][] letters = StringGridFactory.create(rowCount, colCount);
        // owners holds, per cell, the ids of the words placed through it; a cell's list is created
        // on first use.
        IntItemList[][] owners = ItemListGridFactory.create(rowCount, colCount);
        // The global seed is saved here and replaced by the sum of the first sorted word's first
        // two char codes ("CAT" gives 67 + 65 = 132). It is restored once the rows are written, so
        // other callers' random sequence resumes where it was.
        int savedSeed = RandomUtil.seed;
        // seed from the first word so the same puzzle always gets the same layout
        RandomUtil.seed = sorted.get(0).text.charAt(0) + sorted.get(0).text.charAt(1);
        boolean done = false;

        // Each pass tries to place every word in turn. One unplaceable word discards both grids
        // and starts a new pass from the first word. The random stream keeps advancing, so the
        // next pass picks other start cells. Passes repeat until one places every word.
        do
        {
            WordIterator wordIterator = sorted.createIterator();
            boolean failed;

            wordLoop:
            while(true)
            {
                if (!wordIterator.hasNext())
                {
                    failed = false;
                    break;
                }

                Word word = wordIterator.next();
                // With allowRareDirections off, the start direction is 7 plus 0 to 3, wrapped to
                // 7, 0, 1 or 2; with it on, about one draw in a hundred gives 3 plus 0 to 3, which
                // is 3 to 6. A draw of 2.6 gives 9, which wraps to 1.
                int startDirection = (int)((allowRareDirections && RandomUtil.nextFloat() < 0.01F ? 3 : 7) + RandomUtil.nextFloatUpTo(4.0F));
                if (startDirection > 7)
                {
                    startDirection %= 8;
                }

                Direction step = Word.directions[startDirection];
                int direction = startDirection;
                boolean placed = false;

                attemptLoop:
                while(true)
                {
                    // Each attempt picks a random start cell, then scans cells row by row from
                    // there, wrapping past the last cell back to the first, until it returns to
                    // the start.
                    int startRow = (int)RandomUtil.nextFloatUpTo(rowCount);
                    int startCol = (int)RandomUtil.nextFloatUpTo(colCount);
                    int row = startRow;
                    int col = startCol;

                    while(true)
                    {
                        // Checks that the word's last letter stays inside the grid: a 4-letter
                        // word with step y 1 that starts on row 8 of 10 rows would end on row 11,
                        // so that cell is skipped.
                        int lastRow = step.y * (word.text.length() - 1) + row;
                        int lastCol = step.x * (word.text.length() - 1) + col;
                        if (lastRow >= 0 && lastCol >= 0 && lastRow < rowCount && lastCol < colCount)
                        {
                            // Created fresh for each candidate position, this maps an owner id to
                            // how many of this word's cells it already shares with that word.
                            IntTreeMapImpl counts = (new IntTreeMapImpl()).self();
                            boolean conflict = false;

                            for(int index = 0; index < word.text.length(); ++index)
                            {
                                int cellCol = step.x * index + col;
                                int cellRow = step.y * index + row;
                                // Empty cells take any letter, while a filled cell must hold this
                                // word's letter at that index. A filled cell always came with an
                                // owner list, so the list read below exists.
                                if (letters[cellRow][cellCol].length() > 0)
                                {
                                    if (letters[cellRow][cellCol].compareTo(Util.substring(word.text, index, index + 1)) != 0)
                                    {
                                        conflict = true;
                                        break;
                                    }

                                    // a word may share at most one cell with each other word
                                    IntIterator ownerIterator = owners[cellRow][cellCol].createSource();

                                    while(ownerIterator.hasNext())
                                    {
                                        int owner = ownerIterator.next().getValue();
                                        int count;
                                        if (counts.containsKey(owner))
                                        {
                                            count = counts.get(owner) + 1;
                                        }
                                        else
                                        {
                                            count = 1;
                                        }

                                        if (count > 1)
                                        {
                                            conflict = true;
                                            break;
                                        }

                                        counts.put(owner, count);
                                    }
                                }
                            }

                            if (!conflict)
                            {
                                // startCell stores the position and step the step. Direction.init
                                // takes column before row.
                                word.startCell = (new Direction()).init(col, row);
                                word.step = step;

                                for(int index = 0; index < word.text.length(); ++index)
                                {
                                    int cellCol = col + step.x * index;
                                    int cellRow = step.y * index + row;
                                    letters[cellRow][cellCol] = Util.substring(word.text, index, index + 1);
                                    if (owners[cellRow][cellCol] == null)
                                    {
                                        owners[cellRow][cellCol] = (new IntItemList()).reset2();
                                    }

                                    // Owner ids come from the word id, which must parse as an
                                    // integer.
                                    owners[cellRow][cellCol].add(Integer.parseInt(word.id.trim()));
                                }

                                placed = true;
                            }
                        }

                        // When the word is not placed here, the scan moves to the next cell in
                        // row-major order, wrapping from the grid's last cell to row 0, column 0.
                        if (!placed)
                        {
                            ++col;
                            if (col >= colCount)
                            {
                                ++row;
                                if (row >= rowCount)
                                {
                                    row = 0;
                                }

                                col = 0;
                            }

                            // Scanning continues until every cell has been tried as a start for
                            // this direction.
                            if (row != startRow || col != startCol)
                            {
                                continue;
                            }

                            // every cell tried: advance the direction counter within its group
                            if (direction != 7 && direction >= 3)
                            {
                                // Directions 3 to 6 form the rare group and cycle 3, 4, 5, 6, then
                                // back to 3.
                                ++direction;
                                if (direction == 7)
                                {
                                    direction = 3;
                                }
                            }
                            else
                            {
                                // Directions 7, 0, 1 and 2 form the usual group and cycle 7, 0, 1,
                                // 2, then back to 7; a word that started at 1 goes on to 2, 7 and
                                // 0.
                                ++direction;
                                if (direction == 8)
                                {
                                    direction = 0;
                                }

                                if (direction == 3)
                                {
                                    direction = 7;
                                }
                            }

                            // A new direction leaves this scan and starts a fresh attempt from a
                            // new random cell. Once the cycle returns to the start direction, all
                            // four directions have failed and the pass ends.
                            if (direction != startDirection)
                            {
                                step = Word.directions[direction];
                                break;
                            }

                            failed = true;
                            break attemptLoop;
                        }

                        // The word is placed, so the loop goes on with the next word.
                        continue wordLoop;
                    }
                }

                // Reached only by leaving attemptLoop, with failed set.
                break;
            }

            if (failed)
            {
                // Fresh empty grids for the next pass; startCell and step values written during
                // this pass stay on the words until the next placement overwrites them.
                letters = StringGridFactory.create(rowCount, colCount);
                owners = ItemListGridFactory.create(rowCount, colCount);
            }
            else
            {
                done = true;
            }
        }
        while(!done);

        String language;
        // Filler language: textIndex 2 selects "ru", and any other value selects "en".
        if (GameState.textIndex == 2)
        {
            language = "ru";
        }
        else
        {
            language = "en";
        }

        for(int row = 0; row < rowCount; ++row)
        {
            String line = "";

            for(int col = 0; col < colCount; ++col)
            {
                // Only cells that no word uses get a random letter, so placed words are never
                // altered.
                if (letters[row][col].length() == 0)
                {
                    letters[row][col] = LetterPicker.randomLetter(language, true);
                }

                line = line + letters[row][col];
            }

            this.rows[row] = line;
        }

        // Puts back the caller's seed that was saved before layout.
        RandomUtil.seed = savedSeed;
    }

    public final Word randomUnfound()
    {
        // Picks one unsolved word at random with the shared RandomUtil generator, or returns null
        // when every word is solved or there are no words.
        ObjectArrayList unfound = (new ObjectArrayList()).init2();

        for(int index = 0; index < this.words.size(); ++index)
        {
            Word word = this.words.get(index);
            if (!word.isSolved())
            {
                unfound.add(word);
            }
        }

        if (unfound.size() > 0)
        {
            return unfound.get((int)RandomUtil.nextFloatUpTo((float)unfound.size()));
        }
        else
        {
            return null;
        }
    }

    public final int countFound()
    {
        int count = 0;

        for(int index = 0; index < this.words.size(); ++index)
        {
            // Counts words whose state is exactly 1, the value trySolve assigns.
            if (this.words.get(index).state == 1)
            {
                ++count;
            }
        }

        return count;
    }

    public final boolean isSolved()
    {
        // Once solvedFlag is 1, this returns true without rechecking words until reset clears it.
        // With no words, the loop finds nothing unsolved, so it returns true and sets the flag.
        if (this.solvedFlag == 1)
        {
            return true;
        }
        else
        {
            for(int index = 0; index < this.words.size(); ++index)
            {
                if (!this.words.get(index).isSolved())
                {
                    return false;
                }
            }

            this.solvedFlag = 1;
            return true;
        }
    }

    public final void markFound(Word word, boolean save)
    {
        // isSolved() may set solvedFlag here. A solving word is recorded through markPageSolved,
        // not saveLevelPage.
        if (this.isSolved())
        {
            GameProgress.markPageSolved(this.puzzleId, this.words.size());
        }
        else
        {
            GameProgress.saveLevelPage(this.puzzleId, word.id, word.state, word.marks);
        }

        // save additionally flushes all progress through GameProgress.saveProgress after either
        // record.
        if (save)
        {
            GameProgress.saveProgress();
        }

    }
}
