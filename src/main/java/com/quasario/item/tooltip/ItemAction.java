/*
 * Lists item interactions that tooltips can describe; each constant keeps its short name for
 * toString and a translation key, e.g. HIT gives tooltip.quasario.action.hit.
 */
package com.quasario.item.tooltip;

public enum ItemAction {
    USE("use"),
    USE_BLOCK("use_block"),
    USE_ENTITY("use_entity"),
    HIT("hit"),
    MINE("mine"),
    THROW("throw"),
    FULL_SET("full_set");

    private final String name;
    private final String id;

    ItemAction(String name) {
        this.name = name;
        this.id = String.join(".", "tooltip", "quasario", "action", name);
    }

    public String id() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
