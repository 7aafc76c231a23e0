package com.game.search;

/**
 * Read-only accessors over label, description and highlighted, which are inherited from InfoRow.
 */
class InfoPanel extends InfoRow {

    /**
     * Get the label of the row
     *
     * @return row's label
     */
    public final String getLabel() {
        return label;
    }

    /**
     * Get the row's description
     *
     * @return row's description
     */
    public final String getDescription() {
        return description;
    }

    /**
     * Returns true if the panel is highlighted
     *
     * @return true if the row is highlighted
     */
    public final boolean isHighlighted() {
        return highlighted;
    }

    public final InfoPanel self() {
        return this;
    }
}
