// Stand-in for Minecraft: a player: hands, main arm, xp levels, game mode, inventory and cooldowns
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public int experienceLevel;
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private ItemStack offhand = ItemStack.EMPTY;
    private HumanoidArm mainArm = HumanoidArm.RIGHT;
    private boolean creative;
    private boolean shiftKeyDown;

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    public ItemCooldowns getCooldowns() {
        return this.cooldowns;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? this.inventory.getItem(this.inventory.selected) : this.offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) this.inventory.setItem(this.inventory.selected, stack);
        else this.offhand = stack;
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    public HumanoidArm getMainArm() {
        return this.mainArm;
    }

    public void setMainArm(HumanoidArm mainArm) {
        this.mainArm = mainArm;
    }

    public ItemStack getItemHeldByArm(HumanoidArm arm) {
        return arm == this.mainArm ? getMainHandItem() : getOffhandItem();
    }

    public void giveExperienceLevels(int levels) {
        this.experienceLevel = Math.max(this.experienceLevel + levels, 0);
    }

    public boolean isCreative() {
        return this.creative;
    }

    /**
     * A plain flag here; the game derives isCreative from the player's game mode.
     */
    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public boolean isShiftKeyDown() {
        return this.shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    // What an item use makes goes into the inventory
    public void handleExtraItemsCreatedOnUse(ItemStack stack) {
        // When the inventory is full the stack is simply lost here; the game drops it into the
        // world instead.
        this.inventory.add(stack);
    }
}
