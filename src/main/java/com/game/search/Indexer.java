/*
 * Maps an object to an integer index through one method.
 */
package com.game.search;

interface Indexer {
	public int getIndex(final Object obj);
}
