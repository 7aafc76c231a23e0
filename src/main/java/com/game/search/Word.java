package com.game.search;

class Word {

	/*
	 * static
	 */
	static Direction[] directions;

	/*
	 * fields
	 */

	/**
	 * The puzzle id.
	 */
	String puzzleId = "";

	/**
	 * The id.
	 */
	String id = "";

	/**
	 * The text.
	 */
	String text = "";

	/**
	 * The state.
	 */
	int state = 0;

	/**
	 * The marks.
	 */
	int[] marks = ArrayUtil.EMPTY_INTS;

	/**
	 * The start cell.
	 */
	Direction startCell = null;

	/**
	 * The per-letter step.
	 */
	Direction step = null;

	/**
	 * Whether a hint revealed the word.
	 */
	boolean revealed = false;

	/*
	 * initialization
	 */

	/**
	 * Creates the word.
	 * 
	 * @param argPuzzleId the puzzle id
	 * @param argId the id
	 * @param argText the text
	 * @param argState the state
	 * @param argChoices the choices
	 * @param argXOffset the share of letters to mark in advance
	 * @return this
	 */
	public final Word init(String argPuzzleId, String argId, String argText, int argState, JsonArray argChoices, float argXOffset) {
		puzzleId = argPuzzleId;
		id = argId;
		text = argText;
		state = argState;
		// There is one mark per letter, and choices set index k to 1 when k is set and to 0
		// otherwise.
		marks = new int[argText.length()];
		if (argChoices != null) {
			for (int k = 0; k < ArrayUtil.length(marks); k++) {
				if (argChoices.isSet(k))
					marks[k] = 1;
				else
					marks[k] = 0;
			}
		}
		if (argXOffset > 0.0F) {
			// reproducible marks: seed from the first two letters, then restore the seed
			int seed = RandomUtil.seed;
			// Seeding from the first two letters makes the premarked letters repeat for the same
			// word; text needs at least two characters.
			RandomUtil.seed = argText.charAt(0) + argText.charAt(1);
			// The count is the larger of length times argXOffset and length / 6, e.g. 12 letters
			// at 0.1 gives max(1.2, 2) = 2.
			int count = (int) MathUtil.maxF(argText.length() * argXOffset, argText.length() / 6.0F);
			for (int k = 0; k < count; k++) {
				// Picks can repeat, so fewer than count letters may end up marked.
				int a = (int) RandomUtil.nextFloatUpTo(argText.length());
				if (marks[a] == 0)
					marks[a] = 1;
			}
			// The caller's seed is restored so the random sequence elsewhere continues unchanged.
			RandomUtil.seed = seed;
		}

		/*
		 * directions
		 */
		if (directions[0] == null) {
			directions[0] = new Direction().init(1, 0);
			directions[1] = new Direction().init(1, 1);
			directions[2] = new Direction().init(0, 1);
			directions[3] = new Direction().init(-1, 1);
			directions[4] = new Direction().init(-1, 0);
			directions[5] = new Direction().init(-1, -1);
			directions[6] = new Direction().init(0, -1);
			directions[7] = new Direction().init(1, -1);
		}
		return this;
	}

	/**
	 * Clear.
	 */
	public final void clear() {
		state = 0;
		for (int k = 0; k < ArrayUtil.length(marks); k++)
			marks[k] = 0;
		revealed = false;
	}

	/**
	 * Checks if is solved.
	 * 
	 * @return true, if is solved
	 */
	public final boolean isSolved() {
		return state == 1;
	}

	/**
	 * Mark cell.
	 * 
	 * @param col the col
	 */
	public final void markCell(int col) {
		// col must be below the text length; state becomes 1 only once every mark is 1.
		marks[col] = 1;
		boolean completed = true;
		for (int k = 0; k < ArrayUtil.length(marks); k++) {
			if (marks[k] != 1) {
				completed = false;
				break;
			}
		}
		if (completed)
			state = 1;
	}
}
