/*
 * Shared set-up and helpers for the tests. Before each test it clears the static rain flag and
 * maps in SlimeMod. These are static fields, so they outlive a server and would carry over from
 * one test to the next. It then builds the server and places the player at (0.5, 65, 0.5). The
 * helpers spawn entities, put stacks in the main hand, run server ticks, and find entities and
 * dropped items.
 */
package com.telretra.modid;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

/** The mod loaded once per JVM as the host loads it, and a fresh server with one player for each test. */
abstract class HostTest {
    static {
        try {
            FabricLoaderImpl.load();
        } catch (Exception e) {
            // A static initializer cannot throw a checked exception, so the failure is wrapped.
            // The class then fails to initialise, and no test runs on a mod that did not load.
            throw new ExceptionInInitializerError(e);
        }
    }

    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void startServer() {
        SlimeMod.slimeRainActive = false;
        SlimeMod.LAST_FALL_SPEED.clear();
        SlimeMod.HAD_VERY_STICKY.clear();
        server = new MinecraftServer();
        level = server.overworld();
        player = new ServerPlayer(server, level);
        player.snapTo(0.5, 65.0, 0.5, 0.0F, 0.0F);
        server.getPlayerList().placeNewPlayer(player);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        // The entity gets its position and zero rotation before it joins the level.
        T entity = type.create(level, EntitySpawnReason.EVENT);
        entity.snapTo(x, y, z, 0.0F, 0.0F);
        level.addFreshEntity(entity);
        return entity;
    }

    Slime slime(int size, double x, double z) {
        // Slimes are placed at y 65, the player's height.
        Slime slime = spawn(EntityTypes.SLIME, x, 65, z);
        slime.setSize(size, true);
        return slime;
    }

    <T extends Entity> List<T> all(Class<T> type) {
        // The box reaches 10,000 blocks from the origin on every axis, far past anything the tests
        // spawn, so the search covers the whole level.
        return level.getEntitiesOfClass(type, new AABB(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4));
    }

    /** How many of this item lie dropped in the level. */
    int dropped(Item item) {
        // This sums stack counts, not entities: dropped stacks of 3 and 2 give 5.
        return all(ItemEntity.class).stream().filter(e -> e.getItem().is(item)).mapToInt(e -> e.getItem().getCount()).sum();
    }

    ItemStack hold(Item item, int count) {
        // The stack put in the hand is the one returned, so tests can watch its count fall as it
        // is used.
        ItemStack stack = new ItemStack(item, count);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }
}
