// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.Level;

public class Item {
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
    public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");

    /**
     * Ignores the properties, so stack size, rarity, tool and armor stats never reach the item;
     * Minecraft builds its components from them.
     */
    public Item(Properties properties) {
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    public static class Properties {
        /**
         * Keeps nothing, so no id is required here; Minecraft fails to build an item whose
         * properties lack an id.
         */
        public Properties setId(ResourceKey<Item> key) { return this; }

        public Properties stacksTo(int maxStackSize) { return this; }

        public Properties rarity(Rarity rarity) { return this; }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) { return this; }

        public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) { return this; }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) { return this; }

        public Properties shovel(ToolMaterial material, float attackDamage, float attackSpeed) { return this; }

        public Properties hoe(ToolMaterial material, float attackDamage, float attackSpeed) { return this; }

        public Properties attributes(ItemAttributeModifiers modifiers) { return this; }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) { return this; }

        public Properties horseArmor(ArmorMaterial material) { return this; }

        public <T> Properties component(DataComponentType<T> component, T value) { return this; }
    }
}
