// Stand-in for Minecraft's Level: air where no block is set.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_end"));
    /** The height of the flat floor in a column where no block is set. */
    public static final int FLOOR_HEIGHT = 64;

    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Random random;
    private long gameTime;

    protected Level(long seed) { random = new Random(seed); }

    public abstract boolean isClientSide();

    public Random getRandom() { return random; }

    public long getGameTime() { return gameTime; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /** Sets a block; an entity block gets a new block entity unless only its state changed. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        // Flags are ignored, so there are no neighbour updates, and the result is always true;
        // Minecraft returns false when the state is unchanged.
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null && old.getBlock() == state.getBlock()) {
            blockEntity.setBlockState(state);
        } else {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof BaseEntityBlock entityBlock) {
                blockEntity = entityBlock.newBlockEntity(pos, state);
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /** One above the highest set block of the column, or the flat floor where none is set. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        // Ignores the heightmap type, so leaves and non-blocking blocks count too, unlike
        // Minecraft.
        return blocks.keySet().stream().filter(pos -> pos.getX() == x && pos.getZ() == z)
                .mapToInt(pos -> pos.getY() + 1).max().orElse(FLOOR_HEIGHT);
    }

    public boolean addFreshEntity(Entity entity) {
        for (ServerPlayer player : players()) entity.startSeenByPlayer(player);
        // Adds the entity without a duplicate check and always reports success; Minecraft can
        // refuse an entity.
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) {
            for (ServerPlayer player : players()) entity.stopSeenByPlayer(player);
        }
    }

    public List<Entity> getAllEntities() { return List.copyOf(entities); }

    public List<ServerPlayer> players() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.getBoundingBox().intersects(box)).toList();
    }

    /** One tick: game time, every entity, then every block entity's ticker. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = blockEntity.getBlockState();
            // Looks up the ticker again on each tick; Minecraft caches it when the block entity is
            // added.
            BlockEntityTicker ticker = ((BaseEntityBlock) state.getBlock()).getTicker(this, state, (BlockEntityType) blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
        }
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
