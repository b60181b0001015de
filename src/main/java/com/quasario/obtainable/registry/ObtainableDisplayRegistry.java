/*
 * Client-side store of obtainable displays, filled by two network receivers registered in the
 * static block. A setup message empties the set, and each display message after it adds one entry.
 * Because the server sends setup first and the displays after it, a resync does not pile onto old
 * entries. Readers get a read-only view through getDisplays.
 */
package com.quasario.obtainable.registry;

import com.quasario.obtainable.network.ObtainableDisplay;
import com.quasario.obtainable.network.ObtainableDisplayPayload;
import com.quasario.obtainable.network.ObtainableDisplaySetupPayload;
import com.quasario.style.Formattings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class ObtainableDisplayRegistry {
  
  /**
   * Insertion-ordered, so displays keep the order in which the server sent them.
   */
  private static final Set<ObtainableDisplay> DISPLAYS = new LinkedHashSet<>(0);
  
  static {
    ClientPlayNetworking.registerGlobalReceiver(ObtainableDisplaySetupPayload.TYPE,
        (payload, context) -> {
          DISPLAYS.clear();
        });
    
    ClientPlayNetworking.registerGlobalReceiver(ObtainableDisplayPayload.TYPE,
        (payload, context) -> {
          List<FormattedCharSequence> description = null;
          // Only an obtainable with a condition gets a description. It is a green heading line
          // followed by the text for key
          // obtainable.<namespace>.<type>.<name>.condition.description, wrapped to a width of 200
          // pixels and shown in dark gray.
          if (payload.hasConditon()) {
            description = new ArrayList<>(0);
            description.add(Component.translatable(
                    "obtainable.condition")
                .setStyle(Formattings.BRIGHT_GREEN.get()).getVisualOrderText());
            description.addAll(context.client().font.split(
                Component.translatable(String.join(".", "obtainable",
                        payload.id().getNamespace(), payload.obtainableType().toString(),
                        payload.name(), "condition", "description"))
                    .withStyle(ChatFormatting.DARK_GRAY), 200));
            // Frozen into an unmodifiable list before it is stored in the record.
            description = List.copyOf(description);
          }
          
          DISPLAYS.add(new ObtainableDisplay(
              payload.name(), payload.obtainableType(), payload.id(),
              payload.firstIngredient(), payload.secondIngredient(),
              
              payload.xpLevels(), payload.consumeXp(), payload.hasConditon(),
              description,
              
              payload.cooldown(), payload.damage(), payload.isDangerous(),
              payload.result().create()));
        });
  }
  
  private ObtainableDisplayRegistry() {
  }
  
  /**
   * Has no body; calling it loads the class and runs the static block that registers both
   * receivers.
   */
  public static void init() {
  }
  
  public static Set<ObtainableDisplay> getDisplays() {
    return Collections.unmodifiableSet(DISPLAYS);
  }
}
