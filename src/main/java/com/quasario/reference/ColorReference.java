/*
 * Pairs each of sixteen colour constants with a lowercase name string and an Item, and exposes
 * both through getters.
 */
package com.quasario.reference;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public enum ColorReference {

    WHITE("white", Items.f_42535_),
    ORANGE("orange", Items.f_42536_),
    MAGENTA("magenta", Items.f_42537_),
    LIGHT_BLUE("light_blue", Items.f_42538_),
    /**
     * The identifier here is YELLOW_DYE while getName returns yellow, so code matching on the
     * identifier must use YELLOW_DYE.
     */
    YELLOW_DYE("yellow", Items.f_42539_),
    LIME("lime", Items.f_42540_),
    PINK("pink", Items.f_42489_),
    GRAY("gray", Items.f_42490_),
    LIGHT_GRAY("light_gray", Items.f_42491_),
    CYAN("cyan", Items.f_42492_),
    PURPLE("purple", Items.f_42493_),
    BLUE("blue", Items.f_42494_),
    BROWN("brown", Items.f_42495_),
    GREEN("green", Items.f_42496_),
    RED("red", Items.f_42497_),
    BLACK("black", Items.f_42498_);
    
    /**
     * Separate from the enum's own name(): LIGHT_BLUE.name() gives LIGHT_BLUE, but getName gives
     * light_blue.
     */
    private String name;
    private Item dye;

    ColorReference(String name, Item dye) {
        this.name = name;
        this.dye = dye;
    }
    
    public String getName() {
        return name;
    }
    
    public Item getDye() {
        return dye;
    }
    
}
