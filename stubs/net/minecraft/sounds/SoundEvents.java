// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent ARMOR_EQUIP_NETHERITE = new SoundEvent("item.armor.equip_netherite");
    public static final SoundEvent CREEPER_PRIMED = new SoundEvent("entity.creeper.primed");
}
