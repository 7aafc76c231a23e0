/*
 * Abstract base whose final self method returns the instance itself.
 */
package com.game.search;

abstract class AbstractComponent {

	public final AbstractComponent self() {
		return this;
	}
}
