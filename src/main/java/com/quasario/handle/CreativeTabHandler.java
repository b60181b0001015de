/*
 * Collects CreativeTab definitions in a static map through register; a constructed handler listens
 * for RegisterEvent and registers every stored tab under its key. The map is static, so all
 * handlers share it, and tabs registered after the event has fired are missed.
 */
package com.quasario.handle;

import com.quasario.QuasaRio;
import com.quasario.builder.CreativeTab;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.RegisterEvent;

public final class CreativeTabHandler {
  private static final Map<ResourceLocation, CreativeTab> CREATIVE_TABS = new HashMap<>();

  public CreativeTabHandler() {
    QuasaRio.EVENT_BUS.addListener(this::registerEvent);
  }

  public static void register(ResourceLocation location, CreativeTab tab) {
    CREATIVE_TABS.put(location, tab);
  }

  private Supplier<CreativeModeTab> build(CreativeModeTab.Builder builder, CreativeTab tab) {
    builder.m_257941_(tab.getTitle());
    builder.m_257737_(tab.getIcon());
    if (tab.isSearchBarEnabled()) {
      builder.withSearchBar();
    }

    // Items are read from the tab inside this callback, so the list is taken when the tab contents
    // are built, not when the tab is registered.
    builder.m_257501_((feature, items) -> {
      tab.getItems().forEach(item -> items.m_246342_(item.get()));
    });

    // The builder's final call is deferred until the registry invokes the returned supplier.
    return builder::m_257652_;
  }

  private void registerEvent(RegisterEvent event) {
    for (Map.Entry<ResourceLocation, CreativeTab> entry : CREATIVE_TABS.entrySet()) {
      // This runs on each RegisterEvent, with the registry key passed selecting the target;
      // HashMap iteration leaves the tab order unspecified.
      event.register(BuiltInRegistries.f_279662_.m_123023_(), entry.getKey(),
          build(CreativeModeTab.builder(), entry.getValue()));
    }
  }
}
