/*
 * Each constant turns its hex colour into a Style once through StyleBuilder and caches the int
 * colour read back from that Style. get serves the Style for text components, color serves the int
 * for drawing calls, and modify starts a fresh builder from that colour.
 */
package com.quasario.component;

import com.quasario.builder.StyleBuilder;

import net.minecraft.network.chat.Style;

/** A very basic selection of {@link Style}s for text. */
public enum Formatting {
  WHITE("#FFFFFF"),
  LIGHT_GRAY("#ECECEC"),
  GRAY("#636363"),
  BRASS("#C9AA63"),
  DARK_GRAY("#646464"),
  DESATURATED_ORANGE("#C1833F"),
  LEMON("#C8E070"),
  HAUNTED("#7A7185"),
  PURPLE("#422E5F"),
  GOLD("#E4AD1A"),
  TEAL("#36676D"),
  DESATURATED_YELLOW("#D5D367"),
  GREEN("#0A9D6C"),
  BRIGHT_GREEN("#18A87E"),
  AMETHYST("#684E97"),
  BEETROOT("#CA1240"),
  XP_ORB("#7EFC20");

  private final Style style;
  private final int color;

  private Formatting(String color) {
    this.style = StyleBuilder.get().color(color).build();
    this.color = style.m_131135_().m_131265_();
  }

  public StyleBuilder modify() {
    return StyleBuilder.get().color(this.color);
  }

  public Style get() {
    return this.style;
  }

  public int color() {
    return this.color;
  }

  /**
   * Returns the argument when the condition is true and this constant otherwise, so the receiver
   * is the fallback.
   */
  public Formatting orElse(Formatting formatting, boolean condition) {
    return condition ? formatting : this;
  }
}
