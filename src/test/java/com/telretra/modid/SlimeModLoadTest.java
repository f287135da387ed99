/*
 * Checks that loading the mod registers its items, blocks, block entity type, entity types,
 * effect, potions, creative tab and dimension under the mod's ids, and that the item registry
 * refuses a second entry under an existing key. assertSame proves each registered object is the
 * very field SlimeMod exposes.
 */
package com.telretra.modid;

import static com.telretra.modid.SlimeMod.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;

class SlimeModLoadTest extends HostTest {
    @Test
    void loadingTheModRegistersItsContent() {
        assertSame(SUPER_SLIME, BuiltInRegistries.ITEM.getValue(id("super_slime")));
        assertSame(SLIME_CHESTPLATE, BuiltInRegistries.ITEM.getValue(id("slime_chestplate")));
        assertSame(SLIME_MEGA_GRENADE, BuiltInRegistries.ITEM.getValue(id("slime_mega_grenade")));
        // The block is reached through its BlockItem, so the item under that id must place this
        // block.
        assertSame(EXPLOSIVE_SLIME_BLOCK, ((BlockItem) BuiltInRegistries.ITEM.getValue(id("explosive_slime_block"))).getBlock());
        assertSame(SLIME_SPAWNER, BuiltInRegistries.BLOCK.getValue(id("slime_spawner")));
        assertSame(SLIME_SPAWNER_ENTITY, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("slime_spawner")));
        assertSame(KING_SLIME, BuiltInRegistries.ENTITY_TYPE.getValue(id("king_slime")));
        assertSame(SLIME_GRENADE_ENTITY, BuiltInRegistries.ENTITY_TYPE.getValue(id("slime_grenade")));
        assertSame(VERY_STICKY, BuiltInRegistries.MOB_EFFECT.getValue(id("very_sticky")));
        Potion misfortune = BuiltInRegistries.POTION.getValue(id("slimy_misfortune"));
        // Each potion is checked through its first effect, which must be the holder SlimeMod
        // keeps.
        assertSame(VERY_STICKY_HOLDER, misfortune.getEffects().get(0).getEffect());
        assertSame(SLIME_LUCK_HOLDER, BuiltInRegistries.POTION.getValue(id("slime_potion")).getEffects().get(0).getEffect());

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("slime"));
        assertEquals("itemGroup.slimemod.slime", tab.getDisplayName().key());
        // The tab lists 25 entries, with the spawner item last at index 24.
        assertEquals(25, tab.getDisplayItems().size());
        assertTrue(tab.getDisplayItems().get(24).is(SLIME_SPAWNER_ITEM));
        // The tab's translation key must have an entry in the English language file.
        assertTrue(ResourceManager.read("assets/slimemod/lang/en_us.json").has("itemGroup.slimemod.slime"));

        // A new prince starts at 100 health.
        assertEquals(100.0F, spawn(PRINCE_SLIME, 0, 65, 0).getHealth());
        assertNotNull(server.getLevel(SLIME_DIMENSION));
    }

    @Test
    void aSecondRegistrationUnderAnIdIsRefused() {
        // Registering under SUPER_SLIME_KEY again after the mod has loaded must throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> Registry.register(BuiltInRegistries.ITEM, SUPER_SLIME_KEY, new Item(new Item.Properties())));
    }
}
