/*
 * Static slots shared app-wide; SearchApp stores its billing handler here.
 */
package com.game.search;

abstract class Stage {
    static BillingHandler billing;
    static Object current;
}
