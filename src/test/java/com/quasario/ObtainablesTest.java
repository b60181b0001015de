/*
 * Drives the obtainable feature along its whole path. A data-pack load fires the register event,
 * whose listener here hands the current TO_REGISTER list to the mod's factory; the registry then
 * validates the entries and keeps the good ones. Server events for item use and damage turn a
 * matching obtainable into its result, a data-pack sync turns the registered obtainables into
 * client displays, and a key press opens a paged screen that draws them. State is shared across
 * tests: the three items, the listeners added once, the veto flag reset before each test, and the
 * registry contents, which each load replaces, so every test loads its own obtainables before
 * acting.
 */
package com.quasario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasario.events.DataPackEvents;
import com.quasario.obtainable.Obtainable;
import com.quasario.obtainable.ObtainableType;
import com.quasario.obtainable.event.ObtainableEvents;
import com.quasario.obtainable.network.ObtainableDisplay;
import com.quasario.obtainable.registry.ObtainableDisplayRegistry;
import com.quasario.obtainable.registry.ObtainableRegistry;
import com.quasario.obtainable.screen.ObtainablesScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.main.Main;
import net.minecraft.core.LayeredRegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;

/** Plays another mod that registers obtainables, and the game around it. */
class ObtainablesTest {
    /**
     * Static fields initialise in order, so the game is booted before the three items are
     * registered.
     */
    private static final Minecraft MINECRAFT = Game.boot();
    private static final Item GEM = Game.item("gem");
    private static final Item ROD = Game.item("rod");
    private static final Item PRIZE = Game.item("prize");
    private static final ResourceKey<DamageType> LAVA = ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace("lava"));
    /**
     * The register listener reads this list at each load, so loadDataPacks decides exactly what
     * testmod registers.
     */
    private static final List<Obtainable> TO_REGISTER = new ArrayList<>();
    /**
     * When true, the PERFORM listener returns false; this shows a listener can stop a use that
     * otherwise meets every requirement.
     */
    private static boolean veto;

    static {
        // Registered once for the class: each REGISTER event registers whatever TO_REGISTER holds
        // at that moment under the testmod namespace.
        ObtainableEvents.REGISTER.register(factory -> factory.getForMod("testmod").register(TO_REGISTER));
        ObtainableEvents.PERFORM.register((obtainable, data) -> !veto);
    }

    private ServerPlayer player;

    @BeforeEach
    void newPlayer() {
        // Each test gets a fresh player on a new level. Resetting veto keeps one test's veto from
        // leaking into the next.
        this.player = new ServerPlayer(new ServerLevel());
        veto = false;
    }

    // DataPackContentsMixin fires this on every data-pack load in the game; Mixin cannot run here, so the test fires it as the mixin would
    private static void loadDataPacks(Obtainable... obtainables) {
        TO_REGISTER.clear();
        TO_REGISTER.addAll(List.of(obtainables));
        // The server is null and both executors run tasks inline, so registration finishes before
        // this method returns.
        DataPackEvents.LOAD_AND_RELOAD.invoker().event(null, new LayeredRegistryAccess<>(), Runnable::run, Runnable::run);
    }

    private static Obtainable.Builder gemToPrize(String name, ObtainableType type) {
        // Shared base of one gem ingredient and one prize result, which each test extends with
        // type-specific requirements.
        return Obtainable.builder(name, type).ingredient(Ingredient.of(GEM)).result(new ItemStackTemplate(PRIZE));
    }

    private void hold(ItemStack main, ItemStack off) {
        this.player.setItemInHand(InteractionHand.MAIN_HAND, main);
        this.player.setItemInHand(InteractionHand.OFF_HAND, off);
    }

    private void use(InteractionHand hand) {
        // Fires Fabric's use-item callback as the game would when the player uses the given hand.
        UseItemCallback.EVENT.invoker().interact(this.player, this.player.level(), hand);
    }

    private int prizes() {
        int count = 0;
        // Counts prizes across slots 0 to 35, so a result counts wherever it lands in the main
        // inventory or hotbar.
        for (int i = 0; i < 36; i++) {
            ItemStack stack = this.player.getInventory().getItem(i);
            if (stack.getItem() == PRIZE) count += stack.getCount();
        }
        return count;
    }

    @Test
    void eachLoadRegistersTheValidObtainablesOnly() {
        // Four candidates, three of them invalid: a name with a space and capitals, one with no
        // result, and an on-damage entry with no damage type. Only the first is kept, and each
        // rejection is logged with its name and type.
        String log = Game.log(() -> loadDataPacks(gemToPrize("gem_to_prize", ObtainableType.ON_USE).build(),
                gemToPrize("Bad Name", ObtainableType.ON_USE).build(),
                Obtainable.builder("no_result", ObtainableType.ON_USE).ingredient(Ingredient.of(GEM)).build(),
                gemToPrize("no_damage", ObtainableType.ON_DAMAGE).build()));
        Obtainable registered = ObtainableRegistry.getObtainables().iterator().next();
        assertEquals(1, ObtainableRegistry.getObtainables().size());
        // The id is built as namespace:obtainable/<type>/<name>.
        assertEquals(Identifier.parse("testmod:obtainable/on_use/gem_to_prize"), registered.getId());
        assertEquals(1, ObtainableRegistry.getObtainables(ObtainableType.ON_USE).size());
        assertTrue(log.contains("Obtainable 'Name: Bad Name Type: on_use' has invalid name!"), log);
        assertTrue(log.contains("Obtainable 'Name: no_result Type: on_use' has no ingredients or result!"), log);
        assertTrue(log.contains("Obtainable 'Name: no_damage Type: on_damage' has no damage set!"), log);

        // A second load replaces the whole registry, so the earlier on-use entry is gone from both
        // the full list and the per-type list.
        loadDataPacks(gemToPrize("burn", ObtainableType.ON_DAMAGE).damageType(LAVA, false).build());
        assertEquals(List.of("testmod:obtainable/on_damage/burn"), ObtainableRegistry.getObtainables().stream().map(o -> o.getId().toString()).toList());
        assertTrue(ObtainableRegistry.getObtainables(ObtainableType.ON_USE).isEmpty());
    }

    @Test
    void ignoredIdsAreSkippedAndDebugLogsEachRegistration() {
        // The ignore list matches full ids, so skipped is never registered. Debug logs a
        // Registering line only for the kept entry, and the ignored id does not appear in the log
        // at all.
        Game.withConfig("quasario.conf", text -> text.replace("debug=false", "debug=true")
                .replace("obtainables_to_ignore=[]", "obtainables_to_ignore=[\"testmod:obtainable/on_use/skipped\"]"), () -> {
            String log = Game.log(() -> loadDataPacks(gemToPrize("skipped", ObtainableType.ON_USE).build(), gemToPrize("kept", ObtainableType.ON_USE).build()));
            assertEquals(List.of("kept"), ObtainableRegistry.getObtainables().stream().map(Obtainable::name).toList());
            assertTrue(log.contains("Registering testmod:obtainable/on_use/kept") && !log.contains("on_use/skipped"), log);
        });
    }

    @Test
    void usingTheIngredientGivesTheResultAndTakesItsCosts() {
        List<String> callbacks = new ArrayList<>();
        // Each use gives two prizes, needs and consumes 3 levels, sets a 20-tick cooldown, plays
        // the anvil sound with the floats 1 and 2, and runs the callback.
        loadDataPacks(Obtainable.builder("gem_to_prize", ObtainableType.ON_USE).ingredient(Ingredient.of(GEM)).result(new ItemStackTemplate(PRIZE, 2))
                .xpLevels(3, true).cooldown(20).soundResult(new SoundEvent(Identifier.withDefaultNamespace("block.anvil.use")), 1F, 2F)
                .resultCallback((player, level) -> callbacks.add("done")).build());
        // Starting with 5 levels and 3 gems, one use leaves 2 levels, 2 gems and 2 prizes.
        this.player.experienceLevel = 5;
        hold(new ItemStack(GEM, 3), ItemStack.EMPTY);

        use(InteractionHand.MAIN_HAND);
        assertEquals(2, prizes());
        assertEquals(2, this.player.getMainHandItem().getCount());
        assertEquals(2, this.player.experienceLevel);
        // The sound plays in the players category at the player's position.
        assertEquals(List.of("minecraft:block.anvil.use PLAYERS 1.0 2.0 at BlockPos[x=0, y=64, z=0]"), this.player.level().playedSounds);
        assertEquals(List.of("done"), callbacks);

        // A second use during the cooldown gives nothing. After one tick of the 20-tick cooldown,
        // the held gem is still cooling down.
        use(InteractionHand.MAIN_HAND);
        assertEquals(2, prizes(), "the cooldown blocks the next use");
        this.player.getCooldowns().tick();
        assertTrue(this.player.getCooldowns().isOnCooldown(this.player.getMainHandItem()));
    }

    @Test
    void twoIngredientsAreTakenFromEitherHand() {
        // The two ingredients may sit in either hand. Here the rod is in the main hand and the gem
        // in the off hand, and one of each is taken.
        loadDataPacks(Obtainable.builder("pair", ObtainableType.ON_USE).ingredients(Ingredient.of(GEM), Ingredient.of(ROD)).result(new ItemStackTemplate(PRIZE)).build());
        hold(new ItemStack(ROD, 2), new ItemStack(GEM, 2));
        use(InteractionHand.MAIN_HAND);
        assertEquals(1, prizes());
        assertEquals(1, this.player.getMainHandItem().getCount());
        assertEquals(1, this.player.getOffhandItem().getCount());

        // Holding only one of the two ingredients gives nothing.
        newPlayer();
        hold(new ItemStack(GEM), ItemStack.EMPTY);
        use(InteractionHand.MAIN_HAND);
        assertEquals(0, prizes());
    }

    @Test
    void nothingIsGivenUnlessEveryRequirementHolds() {
        // This entry needs 3 levels without consuming them and a right main arm. The uses below
        // each fail one requirement in turn: too few levels, the wrong hand, sneaking, a left main
        // arm, then the veto.
        loadDataPacks(gemToPrize("costly", ObtainableType.ON_USE).xpLevels(3, false)
                .condition(data -> data.player().getMainArm() == HumanoidArm.RIGHT).build());
        hold(new ItemStack(GEM, 9), ItemStack.EMPTY);
        this.player.experienceLevel = 2;
        use(InteractionHand.MAIN_HAND);
        this.player.experienceLevel = 3;
        use(InteractionHand.OFF_HAND);
        this.player.setShiftKeyDown(true);
        use(InteractionHand.MAIN_HAND);
        this.player.setShiftKeyDown(false);
        this.player.setMainArm(HumanoidArm.LEFT);
        use(InteractionHand.MAIN_HAND);
        this.player.setMainArm(HumanoidArm.RIGHT);
        veto = true;
        use(InteractionHand.MAIN_HAND);
        assertEquals(0, prizes());

        // With every requirement met the prize is given and the 3 levels remain.
        veto = false;
        use(InteractionHand.MAIN_HAND);
        assertEquals(1, prizes());
        assertEquals(3, this.player.experienceLevel, "required, not consumed");

        newPlayer();
        // A creative player gets the result with 0 levels even though the entry consumes 3. The
        // level stays at 0 instead of dropping to -3, and the gem is kept.
        loadDataPacks(gemToPrize("creative", ObtainableType.ON_USE).xpLevels(3, true).build());
        this.player.setCreative(true);
        hold(new ItemStack(GEM), ItemStack.EMPTY);
        use(InteractionHand.MAIN_HAND);
        assertEquals(1, prizes());
        assertEquals(0, this.player.experienceLevel);
        assertEquals(1, this.player.getMainHandItem().getCount(), "creative players keep the ingredient");
    }

    @Test
    void damageOfTheObtainablesTypeGivesTheResult() {
        // Only damage of the configured type triggers: fall damage gives nothing, while lava
        // damage gives a prize and takes the held gem.
        loadDataPacks(gemToPrize("burn", ObtainableType.ON_DAMAGE).damageType(LAVA, true).build());
        hold(new ItemStack(GEM), ItemStack.EMPTY);
        ResourceKey<DamageType> fall = ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace("fall"));
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this.player, new DamageSource(fall), 2, 2, false);
        assertEquals(0, prizes());
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this.player, new DamageSource(LAVA), 2, 2, false);
        assertEquals(1, prizes());
        assertTrue(this.player.getMainHandItem().isEmpty());
    }

    private static void syncTwo() {
        loadDataPacks(Obtainable.builder("gem_to_prize", ObtainableType.ON_USE).ingredient(Ingredient.of(GEM, ROD))
                        .result(new ItemStackTemplate(PRIZE, 2)).xpLevels(3, true).build(),
                Obtainable.builder("burn", ObtainableType.ON_DAMAGE).ingredients(Ingredient.of(GEM), Ingredient.of(ROD)).result(new ItemStackTemplate(PRIZE))
                        .damageType(LAVA, true).condition(data -> true).cooldown(40).build());
        // Syncing to the server's player copies the registered obtainables into the client display
        // registry. The joined flag is true here, and later syncs with false also refresh the
        // displays.
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(Main.serverPlayer, true);
    }

    @Test
    void syncedObtainablesBecomeDisplaysOnTheClient() {
        syncTwo();
        // Displays keep the registration order, so the on-use entry comes first.
        List<ObtainableDisplay> displays = List.copyOf(ObtainableDisplayRegistry.getDisplays());
        assertEquals(2, displays.size());
        ObtainableDisplay use = displays.get(0);
        assertEquals(List.of("gem_to_prize", "testmod:obtainable/on_use/gem_to_prize"), List.of(use.name(), use.id().toString()));
        assertEquals(Ingredient.of(GEM, ROD), use.firstIngredient());
        // Parts an entry lacks are null on its display: the on-use entry has no second ingredient,
        // damage type or description.
        assertNull(use.secondIngredient());
        assertNull(use.damage());
        assertNull(use.description());
        // No cooldown was set for this entry, yet its display reports 4. The level cost and the
        // result count carry over unchanged.
        assertEquals(List.of(3, 4, 2), List.of(use.xpLevels(), use.cooldown(), use.result().getCount()));
        assertTrue(use.consumeXp() && use.result().getItem() == PRIZE);

        ObtainableDisplay burn = displays.get(1);
        assertEquals(ObtainableType.ON_DAMAGE, burn.obtainableType());
        assertEquals(Ingredient.of(ROD), burn.secondIngredient());
        assertEquals(LAVA, burn.damage());
        // Only a flag and a description of the condition reach the display: a Special Condition
        // line, then a translation key built from the namespace, type and name.
        assertTrue(burn.isDangerous() && burn.hasConditon());
        assertEquals(40, burn.cooldown());
        assertEquals(List.of("Special Condition", "obtainable.testmod.on_damage.burn.condition.description"),
                burn.description().stream().map(FormattedCharSequence::text).toList());

        // Loading nothing and syncing again empties the display registry.
        loadDataPacks();
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(Main.serverPlayer, false);
        assertTrue(ObtainableDisplayRegistry.getDisplays().isEmpty());
    }

    private static ObtainablesScreen open() {
        // Clears any open screen, presses key 12 and ticks so the press is handled, then expects
        // the obtainables screen.
        MINECRAFT.gui.setScreen(null);
        MINECRAFT.keyPress(12);
        MINECRAFT.tick();
        return assertInstanceOf(ObtainablesScreen.class, MINECRAFT.gui.screen());
    }

    private static List<String> render(ObtainablesScreen screen, int mouseX, int mouseY) {
        GuiGraphicsExtractor gui = new GuiGraphicsExtractor();
        // Draw calls are recorded as strings, so the tests match prefixes instead of pixels.
        screen.extractRenderState(gui, mouseX, mouseY, 1);
        return gui.drawn;
    }

    private static boolean drew(List<String> drawn, String prefix) {
        return drawn.stream().anyMatch(line -> line.startsWith(prefix));
    }

    @Test
    void screenPagesThroughTheDisplays() {
        syncTwo();
        ObtainablesScreen screen = open();
        // With the mouse at (213,90), the first page draws the title, the counter 1/2, the type
        // heading with its tooltip, the ingredient and result items, and the level cost with the
        // experience bar sprite. It has a next arrow but no previous one.
        List<String> first = render(screen, 213, 90);
        for (String part : List.of("text Obtainables", "text 1/2 ", "text On Use", "tooltip On Use | Player must use specified items.",
                "item 1 testmod:gem", "item 2 testmod:prize", "text 3 ", "sprite minecraft:hud/experience_bar_progress", "text → ")) {
            assertTrue(drew(first, part), part + " in " + first);
        }
        assertFalse(drew(first, "text ← "), "no previous page");

        // The click at (274,101) is reported as handled and moves to the second page.
        assertTrue(screen.mouseClicked(274, 101));
        List<String> second = render(screen, 0, 0);
        // The second page shows the damage entry: its two ingredients joined with +, the heart
        // sprite, a book item, and only a back arrow.
        for (String part : List.of("text 2/2 ", "text On Damage", "text + ", "sprite minecraft:hud/heart/hardcore_half_blinking", "item 1 minecraft:book", "text ← ")) {
            assertTrue(drew(second, part), part + " in " + second);
        }
        assertFalse(drew(second, "text → "), "no next page");

        // A scroll of -1 cannot pass the last page, and a scroll of 1 returns to page one.
        screen.mouseScrolled(0, 0, 0, -1);
        assertTrue(drew(render(screen, 0, 0), "text 2/2 "));
        screen.mouseScrolled(0, 0, 0, 1);
        assertTrue(drew(render(screen, 0, 0), "text 1/2 "));

        MINECRAFT.keyPress(69);
        assertNull(MINECRAFT.gui.screen());

        // An empty ingredient draws no item, so the result becomes the first item drawn.
        loadDataPacks(Obtainable.builder("empty_tag", ObtainableType.ON_USE).ingredient(Ingredient.of()).result(new ItemStackTemplate(PRIZE)).build());
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(Main.serverPlayer, false);
        assertTrue(drew(render(open(), 0, 0), "item 1 testmod:prize"), "an ingredient that shows no item leaves its slot empty");
    }

    @Test
    void screenWithoutObtainablesSaysEmptyAndClosesWithItsKey() {
        // With nothing registered the screen has no pages: it draws Empty and neither arrow, and
        // the same key 12 that opened it closes it.
        loadDataPacks();
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(Main.serverPlayer, true);
        List<String> drawn = render(open(), 0, 0);
        assertTrue(drew(drawn, "text Empty"), drawn.toString());
        assertFalse(drew(drawn, "text → ") || drew(drawn, "text ← "));
        MINECRAFT.keyPress(12);
        assertNull(MINECRAFT.gui.screen());
    }
}
