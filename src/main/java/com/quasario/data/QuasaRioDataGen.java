/*
 * Registers three data providers on a single Fabric data-generation pack: an item model for
 * QuasaRio.BOOK, the mod's translation strings, and an item tag entry for the same item. Each
 * provider is a private nested class built by constructor reference, so its constructor parameters
 * must match what the pack expects; the translation and tag providers also receive the registry
 * lookup future.
 */
package com.quasario.data;

import com.quasario.QuasaRio;
import com.quasario.QuasaRioClient;
import com.quasario.obtainable.screen.ObtainablesScreen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_3489;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7225;

public class QuasaRioDataGen implements DataGeneratorEntrypoint {
    
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        // Each provider added below writes into this pack's output when the generator runs.
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        
        pack.addProvider(ModelGen::new);
        // LangGen and ItemTagGen take the extra registry lookup future, so their constructor
        // references match a different addProvider factory than ModelGen's.
        pack.addProvider(LangGen::new);
        pack.addProvider(ItemTagGen::new);
    }
    
    private static final class ModelGen extends FabricModelProvider {
        
        private ModelGen(FabricDataOutput output) {
            super(output);
        }
        
        @Override
        public void generateItemModels(class_4915 itemModelGenerator) {
            // Only BOOK gets an item model; other items need their own call here.
            itemModelGenerator.method_65426(QuasaRio.BOOK);
        }
        
        @Override
        public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
            // Nothing to generate
        }
    }
    
    private static final class LangGen extends FabricLanguageProvider {
        
        private LangGen(FabricDataOutput output, CompletableFuture<class_7225.class_7874> future) {
            // The lookup that this future completes with is what arrives as registryLookup in
            // generateTranslations.
            super(output, future);
        }
        
        @Override
        public void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder) {
            // Tooltip prefix
            translationBuilder.add("tooltip.quasario.shift", "Hold [Shift]");
            
            // Action prefixes
            translationBuilder.add("tooltip.quasario.action.use", "When used");
            // Action keys share the tooltip.quasario.action. prefix, and each must match its
            // lookup string exactly or the raw key is shown.
            translationBuilder.add("tooltip.quasario.action.use_block", "When used on block");
            translationBuilder.add("tooltip.quasario.action.use_entity", "When used on entity");
            translationBuilder.add("tooltip.quasario.action.hit", "On hit");
            translationBuilder.add("tooltip.quasario.action.mine", "When mining");
            translationBuilder.add("tooltip.quasario.action.throw", "When thrown");
            translationBuilder.add("tooltip.quasario.action.full_set", "On full set");
            
            // Obtainable types
            translationBuilder.add("obtainable.type.on_use", "On Use");
            // Each description key is its type key with .description appended.
            translationBuilder.add("obtainable.type.on_use.description", "Player must use specified items.");
            translationBuilder.add("obtainable.type.on_damage", "On Damage");
            translationBuilder.add("obtainable.type.on_damage.description",
                    "Player must hold specified items and take specified damage type.");
            
            // Obtainable conditions
            translationBuilder.add("obtainable.condition", "Special Condition");
            translationBuilder.add("obtainable.condition.undescribed", "Undescribed");
            
            // Obtainables Screen
            translationBuilder.add(QuasaRioClient.OBTAINABLES_KEY.method_1431(), "Open Obtainables Screen");
            // The key is whatever string TITLE yields, so changing TITLE changes the key written
            // here.
            translationBuilder.add(ObtainablesScreen.TITLE.getString(), "Obtainables");
            // %s is filled with the level count when the text is formatted.
            translationBuilder.add("obtainables_screen.tooltip.xp.require", "Requires %s xp levels");
            translationBuilder.add("obtainables_screen.tooltip.xp.consume", "Consumes %s xp levels");
            
            // Items
            translationBuilder.add(QuasaRio.BOOK, "Book");
        }
    }
    
    private static final class ItemTagGen extends FabricTagProvider.ItemTagProvider {
        
        private ItemTagGen(FabricDataOutput output, CompletableFuture<class_7225.class_7874> future) {
            super(output, future);
        }
        
        @Override
        protected void method_10514(class_7225.class_7874 wrapperLookup) {
            // BOOK is the only item added to this tag; the tag file is written when the provider
            // runs.
            getOrCreateTagBuilder(class_3489.field_40109).add(QuasaRio.BOOK);
        }
    }
    
}
