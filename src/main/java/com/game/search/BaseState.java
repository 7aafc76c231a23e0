/*
 * Empty abstract base with only a package-private no-argument constructor.
 */
package com.game.search;

abstract class BaseState
{
    BaseState()
    {
    }
}
