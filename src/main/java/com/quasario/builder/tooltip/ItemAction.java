package com.quasario.builder.tooltip;

/**
 * Specifies the action localization suffix when created via {@code TooltipBuilder}.
 *
 * @see TooltipBuilder
 */
public enum ItemAction {
    USE("use"),
    USE_BLOCK("use_block"),
    USE_ENTITY("use_entity"),
    HIT("hit"),
    MINE("mine"),
    THROW("throw"),
    FULL_SET("full_set");

    private final String name;

    ItemAction(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prefixed so combine can append it as one key part, e.g. HIT gives "action.hit".
        return "action." + name;
    }
}
