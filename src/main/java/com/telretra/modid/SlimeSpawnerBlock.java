/*
 * A block paired with a SlimeSpawnerBlockEntity. Using Super Slime on it adds one fuel, and the
 * item is spent only if the entity accepts it. Any other item gives way to the empty-hand use,
 * which toggles the spawner. A ticker that exists only on the server drives the block entity. The
 * block registers the FUELLED state property with a default of false, and the block entity sets
 * it.
 */
package com.telretra.modid;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/** Slime spawner — fuelled with Super Slime and switched on by hand; its block entity spawns. */
public class SlimeSpawnerBlock extends BaseEntityBlock {
    /**
     * simpleCodec builds the block's codec from the properties constructor.
     */
    public static final MapCodec<SlimeSpawnerBlock> CODEC = simpleCodec(SlimeSpawnerBlock::new);
    /** Shown while the spawner holds any fuel; set by the block entity. */
    public static final BooleanProperty FUELLED = BooleanProperty.create("fuelled");

    public SlimeSpawnerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // This setValue works because the super constructor has already run
        // createBlockStateDefinition, which adds FUELLED. A newly placed spawner starts unfuelled.
        registerDefaultState(stateDefinition.any().setValue(FUELLED, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FUELLED);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SlimeSpawnerBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Clients get no ticker, so spawning and fuel burning run only on the server.
        // createTickerHelper also gives null when the type asked about is not
        // SLIME_SPAWNER_ENTITY.
        return level.isClientSide() ? null
                : createTickerHelper(type, SlimeMod.SLIME_SPAWNER_ENTITY, SlimeSpawnerBlockEntity::serverTick);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // Any other item is handled as an empty-hand use.
        if (!stack.is(SlimeMod.SUPER_SLIME)) return InteractionResult.TRY_WITH_EMPTY_HAND;
        // The client only reports success; fuel is changed on the server alone.
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        // A full spawner takes no more, so the Super Slime is kept.
        if (level.getBlockEntity(pos) instanceof SlimeSpawnerBlockEntity spawner && spawner.addFuel(1)) {
            // This is reached only when addFuel accepted the unit. A spawner filled to 99 refuses
            // more, and the held stack keeps its count.
            stack.consume(1, player);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof SlimeSpawnerBlockEntity spawner) {
            // toggle decides whether a spawner with no fuel may switch on; the spawner tests
            // expect it to stay off.
            spawner.toggle();
        }
        return InteractionResult.SUCCESS;
    }
}
