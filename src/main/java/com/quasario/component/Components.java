package com.quasario.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

/** Utility functions to help when using Minecraft chat components. */
public final class Components {
  /**
   * Convert an array of lines to a {@link List} of {@link Component}
   */
  public static List<Component> from(String... lines) {
    // Capacity matches the line count exactly, so the list never grows.
    List<Component> list = new ArrayList<>(lines.length);
    for (String line : lines) {
      list.add(Component.m_237113_(line));
    }

    return list;
  }

  /**
   * Convert an array of lines into a list of styled components.
   *
   * @param lines An array of lines to be used
   * @param style The {@link Style} to apply to the components.
   * @return A {@link List} of {@link Component}
   */
  public static List<Component> from(String[] lines, Style style) {
    List<Component> list = new ArrayList<>(lines.length);
    for (String line : lines) {
      list.add(Component.m_237113_(line).m_130948_(style));
    }

    return list;
  }

  /** Convert an array of lines with a pre-component into a list with components */
  public static List<Component> from(Component pre, String[] lines, Style style) {
    // The extra slot is for pre, which always comes first.
    List<Component> list = new ArrayList<>(lines.length + 1);
    list.add(pre);
    for (String line : lines) {
      list.add(Component.m_237113_(line).m_130948_(style));
    }

    return list;
  }

  /**
   * The same as {@link #from(Component, String[], Style)} but for {@link String}s with newlines in
   * them.
   */
  public static List<Component> from(Component pre, String text, Style style) {
    // String.lines splits on \n, \r and \r\n and adds no trailing empty line. Empty text gives a
    // list holding only pre.
    return from(pre, text.lines().toArray(String[]::new), style);
  }

  /**
   * Generate a translatable component with a string replacer using {@link String#valueOf(Object)}
   */
  public static Component from(String key, Object obj, Style style, Style objStyle) {
    return Component.m_237110_(key, Component.m_237113_(String.valueOf(obj)).m_130948_(objStyle))
        .m_130948_(style);
  }

  /**
   * Merge a series of components together, each non-empty one preceded by a space.
   */
  public static Component merge(Component... components) {
    MutableComponent component = Component.m_237119_();
    for (var part : components) {
      // Parts whose m_214077_ equals that of a fresh empty component are skipped. Every kept part
      // is preceded by a space, so a non-empty result starts with a space.
      if (!part.m_214077_().equals(Component.m_237119_().m_214077_())) {
        component.m_130946_(" ").m_7220_(part);
      }
    }

    return component;
  }

  /**
   * Return either one of two components based on a supplied condition. This is just the same as
   * using a ternary operator.
   */
  public static <T extends Component> T orElse(T component, T orElse, boolean condition) {
    // When condition is true, this returns the second argument, not the first.
    return condition ? orElse : component;
  }

  /**
   * Either return the component or an empty component
   */
  public static Component onlyIf(Component component, boolean onlyIf) {
    return onlyIf ? component : Component.m_237119_();
  }

}
