// Stand-in for Minecraft's ThrowableItemProjectile: flies, falls and hits.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Entity {
    private Entity owner;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }


    protected abstract Item getDefaultItem();

    /**
     * Always returns a fresh stack of the default item; Minecraft returns the stack set on the
     * projectile.
     */
    public ItemStack getItem() { return new ItemStack(getDefaultItem()); }

    public void setOwner(Entity owner) { this.owner = owner; }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double x = -Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        double y = -Math.sin(Math.toRadians(xRot + zRot));
        double z = Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        double spread = 0.0075 * inaccuracy;
        Vec3 direction = new Vec3(x + random.nextGaussian() * spread, y + random.nextGaussian() * spread, z + random.nextGaussian() * spread);
        setDeltaMovement(direction.scale(velocity / direction.length()).add(shooter.getDeltaMovement()));
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 from = position(), to = from.add(getDeltaMovement());
        AABB path = new AABB(from.x, from.y, from.z, to.x, to.y, to.z).inflate(getBbWidth() / 2.0);
        // Hits any living entity whose box meets this step's swept box; Minecraft traces the
        // movement instead.
        for (LivingEntity living : level().getEntitiesOfClass(LivingEntity.class, path)) {
            if (living != owner && living.isAlive()) {
                setPos(living.getX(), living.getY(), living.getZ());
                onHit(new EntityHitResult(living));
                return;
            }
        }
        setPos(to.x, to.y, to.z);
        setDeltaMovement(getDeltaMovement().scale(0.99).add(new Vec3(0.0, -0.03, 0.0)));
        BlockPos pos = BlockPos.containing(to.x, to.y, to.z);
        // Lands on any non-air block or below the column height, rather than on block collision
        // shapes.
        if (!level().getBlockState(pos).isAir() || to.y < level().getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.getX(), pos.getZ())) {
            onHit(new BlockHitResult(pos));
        }
    }

    protected void onHit(HitResult result) {
    }
}
