package com.quasario.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Utility for building Fabric item groups.
 */
public final class CreativeTab {
    private final class_2561 title;
    private final Supplier<class_1799> icon;
    private final List<Supplier<class_1799>> items;

    /**
     * Creates a new creative tab.
     * @param title the tab label text
     * @param icon a lambda that returns the desired tab icon
     */
    public CreativeTab(class_2561 title, Supplier<class_1799> icon) {
        this.title = title;
        this.icon = icon;
        // Starts empty. The entries callback in register reads this live list, not a copy, so
        // anything added before that callback runs is included.
        items = new ArrayList<>(0);
    }

    /**
     * Returns the label text of this creative tab.
     * @return the text label of this creative tab
     */
    public class_2561 getTitle() {
        return title;
    }

    /**
     * Returns the icon of this creative tab.
     * @return this creative tab's icon
     */
    public Supplier<class_1799> getIcon() {
        return icon;
    }

    /**
     * Returns a list of all items in this creative tab.
     * @return a copied list of this tab's items
     */
    public List<Supplier<class_1799>> getItems() {
        // Returns an unmodifiable snapshot. Adding to it throws, and later additions to the tab
        // are not reflected in it.
        return List.copyOf(items);
    }

    /**
     * Adds the given item stacks to this creative tab.
     * @param items any number of item stacks
     */
    public void addItems(class_1799... items) {
        // Each supplier returns the same captured stack instance on every call, so all displays
        // share one object. The class_1935 overload builds a new stack per call instead. A null
        // array throws here.
        for (class_1799 item : items)
            this.items.add(() -> item);
    }

    /**
     * Adds the given items to this creative tab.
     * @param items any number of items
     */
    public void addItems(class_1935... items) {
        // A fresh class_1799 is created each time the supplier is read.
        for (class_1935 item : items)
            this.items.add(() -> new class_1799(item));
    }

    /**
     * Adds the given item stacks to this creative tab.
     * @param items any number of item stacks
     * @return this creative tab for chaining
     */
    public CreativeTab items(class_1799... items) {
        addItems(items);
        return this;
    }

    /**
     * Adds the given items to this creative tab.
     * @param items any number of items
     * @return this creative tab for chaining
     */
    public CreativeTab items(class_1935... items) {
        addItems(items);
        return this;
    }

    /**
     * Registers the item group.
     * @param identifier the identifier of the item group
     */
    public void register(class_2960 identifier) {
        class_1761.class_7913 tabBuilder = FabricItemGroup.builder();
        tabBuilder.method_47321(title);
        tabBuilder.method_47320(icon);
        // Suppliers are resolved every time this callback runs, not once at registration, in
        // insertion order with duplicates kept.
        tabBuilder.method_47317((displayContext, entries) ->
                entries.method_45423(items.stream().map(Supplier::get).toList()));
        class_2378.method_10230(class_7923.field_44687, identifier, tabBuilder.method_47324());
    }
}
