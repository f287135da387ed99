// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.TeleportTransition;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    private final Set<ServerBossEvent> bossEvents = new LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(EntityTypes.PLAYER, level);
        this.server = server;
    }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    public PlayerAdvancements getAdvancements() { return advancements; }

    /** The boss bars this player's screen shows. */
    public Set<ServerBossEvent> getBossEvents() { return bossEvents; }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, server.getPlayerList().isOp(this) ? PermissionSet.ALL_PERMISSIONS : PermissionSet.NO_PERMISSIONS);
    }

    public void teleport(TeleportTransition transition) {
        level().removeEntity(this);
        setLevel(transition.newLevel());
        snapTo(transition.position().x, transition.position().y, transition.position().z, transition.yRot(), transition.xRot());
        setDeltaMovement(transition.deltaMovement());
        transition.newLevel().addFreshEntity(this);
        transition.postTeleportTransition().onTransition(this);
    }

    /** The game mode's break path: the block becomes air, then the after-break event fires. */
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = level().getBlockState(pos);
        BlockEntity blockEntity = level().getBlockEntity(pos);
        level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level(), this, pos, state, blockEntity);
        // Always succeeds, since nothing here can cancel the break or drop items, as Minecraft's
        // game mode and Fabric's before-break event can.
        return true;
    }
}
