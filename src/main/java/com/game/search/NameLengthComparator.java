package com.game.search;

class NameLengthComparator extends ComparatorBase {

	/*
	 * methods
	 */

	public final NameLengthComparator reset() {
		super.self();
		return this;
	}

	/**
	 * Compares words by length, then alphabetically.
	 * 
	 * @param a
	 * @param b
	 * @return the int
	 */
	@Override
	public final int compare(Object a, Object b) {
		String text1 = ((Word) ArrayUtil.cast(Word.class, a)).text;
		String text2 = ((Word) ArrayUtil.cast(Word.class, b)).text;
		// Shorter words sort first, and equal lengths fall back to String order, e.g. "cat" before
		// "dog" before "bird".
		if (text1.length() == text2.length())
			return text1.compareTo(text2);
		return text1.length() - text2.length();
	}
}
