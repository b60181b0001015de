/*
 * Registers three data providers on one pack when data generation runs: an item model for
 * QuasaRio.BOOK, English translations for tooltip, obtainable and screen keys, and an item tag
 * holding the book. The pack builds each provider from a constructor reference. It passes the
 * output to each one, and the language and tag providers also get a future of registry lookups.
 * The providers' constructors are private, yet the references in the enclosing class can still
 * reach them because the classes are nested.
 */
package com.quasario;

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
    public void onInitializeDataGenerator(FabricDataGenerator generator) {
        // All three providers are added to this single pack, so their generated files land in the
        // same output.
        FabricDataGenerator.Pack pack = generator.createPack();

        // Model's constructor takes only the output, matching the single-argument factory form of
        // addProvider.
        pack.addProvider(Model::new);
        // Lang and ItemTag also take the registry lookup future, so they match the two-argument
        // factory form.
        pack.addProvider(Lang::new);
        pack.addProvider(ItemTag::new);
    }

    public static final class Model extends FabricModelProvider {

        private Model(FabricDataOutput output) {
            super(output);
        }

        @Override
        public void generateItemModels(class_4915 itemModelGenerator) {
            // Only the book gets a generated item model; no other item is registered here.
            itemModelGenerator.method_65426(QuasaRio.BOOK);
        }

        /**
         * Left empty because no block state models are generated.
         */
        @Override
        public void generateBlockStateModels(class_4910 blockStateModelGenerator) {}
    }

    public static final class Lang extends FabricLanguageProvider {

        private Lang(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
            super(dataOutput, registryLookup);
        }

        @Override
        public void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder) {
            // tooltip
            translationBuilder.add("tooltip.quasario.shift", "Hold [Shift]");
            // Each action key names one trigger under which an item's tooltip effect applies.
            translationBuilder.add("tooltip.quasario.action.use", "When used");
            translationBuilder.add("tooltip.quasario.action.use_block", "When used on block");
            translationBuilder.add("tooltip.quasario.action.use_entity", "When used on entity");
            translationBuilder.add("tooltip.quasario.action.hit", "On hit");
            translationBuilder.add("tooltip.quasario.action.mine", "When mining");
            translationBuilder.add("tooltip.quasario.action.throw", "When thrown");
            translationBuilder.add("tooltip.quasario.action.full_set", "On full set");

            // obtainable
            translationBuilder.add("obtainable.type.on_use", "On Use");
            // A description key is its type key plus a ".description" suffix, so a type name and
            // its explanation can be looked up as a pair.
            translationBuilder.add("obtainable.type.on_use.description", "Player must use specified items.");
            translationBuilder.add("obtainable.type.on_damage", "On Damage");
            translationBuilder.add("obtainable.type.on_damage.description", "Player must hold specified items and take specified damage type.");
            translationBuilder.add("obtainable.condition", "Special Condition");
            translationBuilder.add("obtainable.condition.undescribed", "Undescribed");

            // screen.obtainables
            translationBuilder.add(QuasaRioClient.OBTAINABLES_KEY.method_1431(), "Open Obtainables Screen");
            // The string of the screen title component is used as the translation key.
            translationBuilder.add(ObtainablesScreen.TITLE.getString(), "Obtainables");

            // screen.obtainables.tooltip
            translationBuilder.add("obtainables_screen.tooltip.xp.require", "Requires %s xp levels");
            translationBuilder.add("obtainables_screen.tooltip.xp.consume", "Consumes %s xp levels");

            // item
            translationBuilder.add(QuasaRio.BOOK, "Book");
        }
    }

    public static final class ItemTag extends FabricTagProvider.ItemTagProvider {

        private ItemTag(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registoriesFuture) {
            super(output, registoriesFuture);
        }

        @Override
        protected void method_10514(class_7225.class_7874 wrapperLookup) {
            // Creates the tag builder if it is absent, then adds the book to it.
            getOrCreateTagBuilder(class_3489.field_40109).add(QuasaRio.BOOK);
        }
    }
}
