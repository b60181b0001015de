package com.quasario.builder;

import java.util.function.Function;

import net.minecraft.class_2558;
import net.minecraft.class_2568;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_5251;
import net.minecraft.class_9848;

/**
 * Fluent builder for a style: every setter changes this builder and returns it, so calls can be
 * chained. The flag setters can only turn a flag on; to get a style without a flag, start again
 * from get().
 */
public class StyleBuilder implements Cloneable {
    
    /**
     * Blank prototype that is never handed out. get() returns copies of it, so every builder
     * starts with null color, font and events and all flags false.
     */
    private static final StyleBuilder INSTANCE = new StyleBuilder();
    
    private class_5251 color;
    private boolean underline;
    private boolean strikethrough;
    private boolean bold;
    private boolean italic;
    private class_2558 clickEvent;
    private class_2568 hoverEvent;
    private class_2960 font;
    
    private StyleBuilder() {
    }
    
    /**
     * Get a new instance of the StyleBuilder. 
     * @return The new instance of the StyleBuilder.
     */
    public static StyleBuilder get() {
        // The class implements Cloneable, so clone() does not throw here. Either branch yields the
        // same blank builder.
        try {
            return (StyleBuilder) INSTANCE.clone();
        } catch (CloneNotSupportedException e) {
            return new StyleBuilder();
        }
    }
    
    /**
     * Set the color of the style
     * @param color The color of the style
     * @return the StyleBuilder instance with the color set
     * @see #color(int)
     * @see #color(int, int, int)
     */
    public StyleBuilder color(String color) {
        // A string that fails to parse does not raise an error; the color falls back to 0xFFFFFF
        // instead.
        this.color = class_5251.method_27719(color).result().orElse(class_5251.method_27717(0xFFFFFF));
        return this;
    }
    
    /**
     * Set the color of the style
     * @param color The color of the style
     * @return the StyleBuilder instance with the color set
     * @see #color(String)
     * @see #color(int, int, int)
     */
    public StyleBuilder color(int color) {
        this.color = class_5251.method_27717(color);
        return this;
    }
    
    /**
     * Set the color of the style
     * @param red The red value of the color
     * @param green The green value of the color
     * @param blue The blue value of the color
     * @return the StyleBuilder instance with the color set
     * @see #color(String)
     * @see #color(int)
     */
    public StyleBuilder color(int red, int green, int blue) {
        // The three components are combined into one int and then stored the same way as in
        // color(int).
        this.color = class_5251.method_27717(class_9848.method_61323(red, green, blue));
        return this;
    }
    
    /**
     * Set the underline of the style
     * @return the StyleBuilder instance with the underline set
     */
    public StyleBuilder underline() {
        this.underline = true;
        return this;
    }
    
    /**
     * Set the strikethrough of the style
     * @return the StyleBuilder instance with the strikethrough set
     */
    public StyleBuilder strikethrough() {
        this.strikethrough = true;
        return this;
    }
    
    /**
     * Set the bold of the style
     * @return the StyleBuilder instance with the bold set
     */
    public StyleBuilder bold() {
        this.bold = true;
        return this;
    }
    
    /**
     * Set the italic of the style
     * @return the StyleBuilder instance with the italic set
     */
    public StyleBuilder italic() {
        this.italic = true;
        return this;
    }
    
    /**
     * Set the font of the style
     * @param font The font of the style
     * @return the StyleBuilder instance with the font set
     * @see #font(net.minecraft.class_2960)
     * @see Font
     */
    public StyleBuilder font(Font font) {
        // A null font throws a NullPointerException here, because id() is called on it.
        this.font = font.id();
        return this;
    }
    
    /**
     * Set the font of the style
     * @param id The font of the style
     * @return the StyleBuilder instance with the font set
     * @see #font(Font)
     */
    public StyleBuilder font(class_2960 id) {
        this.font = id;
        return this;
    }
    
    /**
     * Set the click event of the style
     * @param event The click event of the style
     * @return the StyleBuilder instance with the click event set
     * @see #clickEvent(java.util.function.Function)
     */
    public StyleBuilder clickEvent(class_2558 event) {
        this.clickEvent = event;
        return this;
    }
    
    /**
     * Set the click event of the style
     * @param function The click event of the style
     * @return the StyleBuilder instance with the click event set
     * @see #clickEvent(net.minecraft.class_2558)
     */
    public StyleBuilder clickEvent(Function<class_2583, class_2558> function) {
        // The function receives the style as it is at this moment, including any click or hover
        // event already set. Settings made after this call do not reach it.
        this.clickEvent = function.apply(build());
        return this;
    }
    
    /**
     * Set the hover event of the style
     * @param event The hover event of the style
     * @return the StyleBuilder instance with the hover event set
     * @see #hoverEvent(java.util.function.Function)
     */
    public StyleBuilder hoverEvent(class_2568 event) {
        this.hoverEvent = event;
        return this;
    }
    
    /**
     * Set the hover event of the style
     * @param function The hover event of the style
     * @return the StyleBuilder instance with the hover event set
     * @see #hoverEvent(net.minecraft.class_2568)
     */
    public StyleBuilder hoverEvent(Function<class_2583, class_2568> function) {
        // Same snapshot rule as clickEvent(Function): later settings are not seen by the function.
        this.hoverEvent = function.apply(build());
        return this;
    }
    
    /**
     * Build the style
     * @return the style
     */
    public class_2583 build() {
        // Each call starts again from the same base style, so build() can be called repeatedly.
        // Unset color, font and events are passed as null. Flags are always applied, even when
        // false.
        return class_2583.field_24360
                .method_27703(color)
                .method_30938(underline)
                .method_36140(strikethrough)
                .method_10982(bold)
                .method_10978(italic)
                .method_27704(font)
                .method_10958(clickEvent)
                .method_10949(hoverEvent);
    }
    
    /**
     * Each constant holds one identifier, created once when the enum is loaded. font(Font) stores
     * that identifier.
     */
    public enum Font {
        DEFAULT(class_2960.method_60656("default")),
        ALT(class_2960.method_60656("alt")),
        ILLAGERALT(class_2960.method_60656("illageralt"));
        
        private final class_2960 id;
        
        Font(class_2960 id) {
            this.id = id;
        }
        
        public class_2960 id() {
            return id;
        }
    }
    
}
