package com.game.search;

class DepthComparator extends ComparatorBase {

	/*
	 * methods
	 */

	public final DepthComparator reset() {
		super.self();
		return this;
	}

	/**
	 * Compares two actors by depth.
	 * 
	 * @param a
	 * @param b
	 * @return the depth difference
	 */
	@Override
	public final int compare(Object a, Object b) {
		// The result is negative when a has the lower depth, so sorting ascends by depth; both
		// arguments must be Widget instances.
		return ((Widget) ArrayUtil.cast(Widget.class, a)).getDepth() - ((Widget) ArrayUtil.cast(Widget.class, b)).getDepth();
	}
}
