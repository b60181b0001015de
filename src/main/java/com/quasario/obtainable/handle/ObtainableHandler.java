package com.quasario.obtainable.handle;

import com.quasario.obtainable.Obtainable;
import com.quasario.obtainable.ObtainableData;
import com.quasario.obtainable.ObtainableType;
import com.quasario.obtainable.event.ObtainableEvents;
import com.quasario.obtainable.registry.ObtainableRegistry;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * This class handles the events provided from {@link UseItemCallback} and {@link ServerLivingEntityEvents.AfterDamage}
 *
 * <p>Those events are used to trigger the corresponding obtainable</p>
 *
 * <p>The obtainable is only performed when the conditions are fulfilled
 * and after {@link ObtainableEvents#PERFORM} does execute without being canceled</p>
 */
public class ObtainableHandler {

    // Registering the events when loading the class
    static {
        // Runs once, on first class load. init() exists only to trigger that load, and calling it
        // again registers nothing new.
        UseItemCallback.EVENT.register(ObtainableHandler::handleOnUse);
        ServerLivingEntityEvents.AFTER_DAMAGE.register(ObtainableHandler::handleOnDamage);
    }

    /**
     * Private constructor
     */
    private ObtainableHandler() {
    }

    /**
     * Required as initializer
     */
    public static void init() {
    }

    /**
     * Two-ingredient mode needs one ingredient per hand, in either order. A single ingredient only
     * counts when it is in the main hand.
     */
    private static boolean hasIngredients(final ServerPlayer player, final Obtainable obtainable) {
        if (obtainable.isFull()) {
            final ItemStack mainHand = player.getMainHandItem();
            final ItemStack offHand = player.getOffhandItem();

            // Checks all combination of ingredients in the main- and offhand
            if (obtainable.getFirstIngredient().test(mainHand) && obtainable.getSecondIngredient().test(offHand)
                    || obtainable.getFirstIngredient().test(offHand) && obtainable.getSecondIngredient().test(mainHand)) {
                return true;
            } else return false;
        } else return obtainable.isIngredient(player.getMainHandItem());
    }

    private static boolean hasDamage(final Obtainable obtainable, final DamageSource damage) {
        return damage.is(obtainable.getDamageTypeKey());
    }

    private static boolean hasXp(final ServerPlayer player, final Obtainable obtainable) {
        // Creative players pass regardless of level, and perform also skips the XP deduction for
        // them.
        return player.experienceLevel >= obtainable.getXpLevels() || player.isCreative();
    }

    private static boolean hasCondition(final Obtainable obtainable, final ObtainableData data) {
        return obtainable.getCondition().execute(data);
    }

    private static boolean perform(final Obtainable obtainable, final ObtainableData data) {
        final ServerPlayer playerEntity = data.player();

        // Cooldown is checked first, so a held ingredient on cooldown never reaches the condition
        // or the PERFORM listeners.
        if (!obtainable.isReady(playerEntity)) return false;
        // For ON_DAMAGE the damage type must match. ON_USE skips that check, which matters because
        // its data carries no damage source.
        if (hasIngredients(playerEntity, obtainable)
                && ((obtainable.type() != ObtainableType.ON_DAMAGE || hasDamage(obtainable, data.damageSource()))
                && ((!obtainable.needsXp() || hasXp(playerEntity, obtainable)))
                && (!obtainable.hasCondition() || hasCondition(obtainable, data)))) { // Order is relevant (optimization)

            // Call an event for mods/the user to cancel or perform further actions
            if (!ObtainableEvents.PERFORM.invoker().perform(obtainable, data)) return false;

            // Result
            if (obtainable.getResult() != null) playerEntity.handleExtraItemsCreatedOnUse(obtainable.getResult().create());

            // Xp consumption
            if (!playerEntity.isCreative() && obtainable.isXpConsumed()) playerEntity.giveExperienceLevels(-obtainable.getXpLevels());

            // A null player argument plays the sound to everyone nearby, the triggering player
            // included.
            if (obtainable.hasSoundResult()) {
                data.level().playSound(null, data.pos(), obtainable.getSoundResult(), SoundSource.PLAYERS, obtainable.getSoundVolume(), obtainable.getSoundPitch());
            }

            // Performs extra actions from the creator of the mod or the user
            if (obtainable.hasResultCallback()) obtainable.getResultCallback().execute(playerEntity, data.level());

            // Put ingredients on cooldown and consume them
            for (final HumanoidArm arm : obtainable.isFull() ? HumanoidArm.values() : new HumanoidArm[]{playerEntity.getMainArm()}) {
                // In single mode only the main arm is charged, matching hasIngredients. In
                // two-ingredient mode every hand holding either ingredient gets a cooldown and
                // loses one item.
                final ItemStack stack = playerEntity.getItemHeldByArm(arm);
                if (obtainable.isIngredient(stack)) {
                    // The cooldown is added before consume, because consuming the last item
                    // empties the stack and the cooldown would no longer reach the ingredient's
                    // item.
                    playerEntity.getCooldowns().addCooldown(stack, obtainable.getCooldown());
                    stack.consume(1, playerEntity);
                }
            }

            return true;
        }

        return false;
    }

    private static InteractionResult handleOnUse(final Player playerEntity, final Level world, final InteractionHand hand) {
        // Checks if the player is namely on the server side
        // Additionally, checks that the main hand is the active items hand and the player is not
        // crouching; Prevents double-fired and scuffed effect use as well as unwanted events during crouches
        if (playerEntity instanceof final ServerPlayer player && hand == InteractionHand.MAIN_HAND && !player.isShiftKeyDown()) {
            for (final Obtainable obtainable : ObtainableRegistry.getObtainables(ObtainableType.ON_USE)) {
                if (perform(obtainable, new ObtainableData(player.level(), player.blockPosition(), player, null))) {
                    // The first obtainable that performs ends the loop, so registry order decides
                    // precedence. PASS is returned either way, leaving vanilla item use to
                    // continue.
                    return InteractionResult.PASS;
                }
            }
        }

        return InteractionResult.PASS;
    }

    private static void handleOnDamage(final LivingEntity entity, final DamageSource damage, final float baseDamageTaken, final float damageTaken, final boolean blocked) {
        // This is server side so there is no need for further checks
        if (entity instanceof final ServerPlayer player) {
            for (final Obtainable obtainable : ObtainableRegistry.getObtainables(ObtainableType.ON_DAMAGE)) {
                // Same first-match rule as on use. The damage source is passed on so hasDamage can
                // test its type.
                if (perform(obtainable, new ObtainableData(player.level(), player.blockPosition(), player, damage))) {
                    break;
                }
            }
        }
    }
}
