/*
 * Groups smithing template slot kinds into lists of default-namespace sprite identifiers under
 * container/slot/. Plain constants build their list from names, while composite constants merge
 * the lists of constants declared above them, in order, without repeats.
 */
package com.quasario.reference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;

/**
 * <p><b><i>This enum and its stored paths are not official and may be wrong</i></b></p>
 * @see net.minecraft.world.item.equipment.trim.TrimPatterns
 * @see com.quasario.reference.TrimPatterns
 */
public enum SmithingTemplateSlots {
    WEAPONS("sword", "spear", "axe"),
    TOOLS("pickaxe", "axe", "shovel", "hoe"),
    WEAPONS_AND_TOOLS(WEAPONS, TOOLS),
    ARMOR("helmet", "chestplate", "leggings", "boots", "horse_armor", "nautilus_armor"),
    ALL_GEAR(WEAPONS_AND_TOOLS, ARMOR),
    INGOT("ingot"),
    GEM("emerald"),
    DUST("redstone_dust");

    private final List<Identifier> icons;

    /**
     * Each name becomes minecraft:container/slot/<name>, so "ingot" gives container/slot/ingot.
     */
    SmithingTemplateSlots(String... names) {
        this.icons = Stream.of(names)
                .map(name -> Identifier.withDefaultNamespace("container/slot/" + name))
                .toList();
    }

    /**
     * Keeps first-seen order and skips repeats: WEAPONS_AND_TOOLS gets sword, spear, axe, pickaxe,
     * shovel, hoe (six, since axe appears twice), and ALL_GEAR twelve.
     */
    SmithingTemplateSlots(SmithingTemplateSlots... slots) {
        List<Identifier> list = new ArrayList<>();
        Stream.of(slots)
                .map(SmithingTemplateSlots::get)
                .flatMap(Collection::stream)
                .filter(e -> !list.contains(e))
                .forEach(list::add);
        this.icons = List.copyOf(list);
    }

    public List<Identifier> get() {
        return icons;
    }
}
