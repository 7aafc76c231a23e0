/*
 * A plain data holder with package access and no methods. Strings start empty and the other fields
 * at Java defaults, false and 0.
 */
package com.game.search;

/**
 * A store product: its id (label), price text (description), whether it is owned (highlighted),
 * its type (1 consumable, 2 non-consumable) and whether a purchase of it was left unfinished.
 */
class InfoRow {
    String label = "";
    String description = "";
    boolean highlighted;
    int type;
    boolean interrupted;
}
