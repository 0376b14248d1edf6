/*
 * Simulates a golf ball as a ticked entity. Each tick, on both sides, applies gravity, slope push
 * and rolling friction; then, on the server only, it handles despawn, hopper capture, dropping
 * into a cup and the end of a shot. The item, owner, moving flag and in-hole flag live in synched
 * entity data so clients see them, while strokes and the tick counters are plain fields. A shot
 * starts with launch, which sets MOVING; tick clears it once the ball settles or runs out of time,
 * and reports to GolfRoundManager. Owner and strokes pass through both world saves and automation
 * item stacks by way of the same saveShot/loadShot pair.
 */
package dev.norvaro.entity;

import dev.norvaro.automation.*;
import dev.norvaro.block.*;
import dev.norvaro.config.*;
import dev.norvaro.golf.*;
import dev.norvaro.registry.*;
import dev.norvaro.round.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

import org.jetbrains.annotations.*;

public class GolfBallEntity extends Entity implements ItemSupplier {
    /**
     * Synched so clients can render the ball's item; an empty stack means the plain golf ball (see
     * getItem).
     */
    private static final EntityDataAccessor<ItemStack> ITEM = SynchedEntityData.defineId(GolfBallEntity.class, EntityDataSerializers.ITEM_STACK);
    private static final EntityDataAccessor<Optional<UUID>> OWNER = SynchedEntityData.defineId(GolfBallEntity.class, EntityDataSerializers.OPTIONAL_UUID);
    /**
     * True from launch or resumeAutomationMotion until the ball settles or times out; isStationary
     * reads its inverse.
     */
    private static final EntityDataAccessor<Boolean> MOVING = SynchedEntityData.defineId(GolfBallEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Once set, simulation stops and the ball only counts down to despawn.
     */
    private static final EntityDataAccessor<Boolean> IN_HOLE = SynchedEntityData.defineId(GolfBallEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Key of the tag, nested in an item's custom data, that carries owner and strokes while the
     * ball travels as an item.
     */
    private static final String TRANSIT_KEY = "norvaro_transit";
    /**
     * Downward speed added each tick in blocks per tick; slopePush scales it as well.
     */
    private static final double GRAVITY = 0.04D;
    /**
     * Squared horizontal speed under which a grounded ball counts as settled, that is 0.01 blocks
     * per tick.
     */
    private static final double REST_SPEED_SQR = 1.0E-4D;
    /**
     * Squared horizontal speed under which a ball over a cup drops in, that is 0.25 blocks per
     * tick.
     */
    private static final double HOLE_SPEED_SQR = 0.0625D;

    /**
     * Counted up by launch and kept in saves and transit stacks; it is not synched to clients.
     */
    private int strokes;
    /**
     * Ticks since the current moving phase began, compared with maxMovingSeconds * 20.
     */
    private int movingTicks;
    /**
     * Ticks spent stationary, reset while the ball moves; drives ballDespawnSeconds.
     */
    private int idleTicks;
    /**
     * Ticks since holing; it is not saved, so a reload restarts the countdown.
     */
    private int holedTicks;
    private Vec3 lastSafePosition;

    public GolfBallEntity(EntityType<? extends GolfBallEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(ITEM, ItemStack.EMPTY);
        builder.define(OWNER, Optional.empty());
        builder.define(MOVING, false);
        builder.define(IN_HOLE, false);
    }

    /**
     * An unset stack falls back to a new golf ball item rather than an empty one.
     */
    @Override
    public ItemStack getItem() {
        ItemStack stack = entityData.get(ITEM);
        return stack.isEmpty() ? new ItemStack(GolfItems.GOLF_BALL.get()) : stack;
    }

    public void setItem(ItemStack stack) {
        entityData.set(ITEM, stack);
    }

    @Nullable
    public UUID getGolfOwner() {
        return entityData.get(OWNER).orElse(null);
    }

    public void setGolfOwner(@Nullable UUID owner) {
        entityData.set(OWNER, Optional.ofNullable(owner));
    }

    /**
     * An ownerless ball gives false, since equals against null is false.
     */
    public boolean isGolfOwner(UUID player) {
        return player.equals(getGolfOwner());
    }

    public int getStrokes() {
        return strokes;
    }

    public boolean isInHole() {
        return entityData.get(IN_HOLE);
    }

    public boolean isStationary() {
        return !entityData.get(MOVING);
    }

    /**
     * The block 0.2 below the ball's origin, which is the block it sits on, such as a tee or cup.
     */
    public BlockPos restingOn() {
        return BlockPos.containing(getX(), getY() - 0.2D, getZ());
    }

    public void setLastSafePosition(Vec3 position) {
        lastSafePosition = position;
    }

    public void launch(Vec3 velocity) {
        // Notified first so the tee under the resting ball is still found and pulsed.
        GolfAutomation.notifyBallLaunched(this);
        strokes++;
        setDeltaMovement(velocity);
        resumeAutomationMotion();
    }

    /**
     * Sets MOVING and zeroes movingTicks and idleTicks without counting a stroke; launch calls it
     * after adding its stroke.
     */
    public void resumeAutomationMotion() {
        entityData.set(MOVING, true);
        movingTicks = 0;
        idleTicks = 0;
    }

    /**
     * Builds a one-count copy of the ball's item whose custom data holds owner and strokes under
     * TRANSIT_KEY; setting the component replaces any custom data the item had.
     * restoreAutomationTransit reverses this.
     */
    public ItemStack createAutomationTransitStack() {
        CompoundTag data = new CompoundTag();
        data.put(TRANSIT_KEY, saveShot(new CompoundTag()));
        ItemStack stack = getItem().copyWithCount(1);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(data));
        return stack;
    }

    public static boolean hasAutomationTransit(ItemStack stack) {
        return customData(stack).contains(TRANSIT_KEY);
    }

    /**
     * Removes all custom data, not just TRANSIT_KEY, and alters and returns the stack it is given.
     */
    public static ItemStack clearAutomationTransit(ItemStack stack) {
        stack.remove(DataComponents.CUSTOM_DATA);
        return stack;
    }

    /**
     * Returns false and changes nothing for a stack without transit data; otherwise loads owner
     * and strokes, then stores a stripped one-count copy as the ball's item, leaving the passed
     * stack as it was.
     */
    public boolean restoreAutomationTransit(ItemStack stack) {
        if (!hasAutomationTransit(stack)) return false;
        loadShot(customData(stack).getCompound(TRANSIT_KEY));
        setItem(clearAutomationTransit(stack.copyWithCount(1)));
        return true;
    }

    /**
     * A stack without custom data reads as an empty tag, so contains checks simply give false.
     */
    private static CompoundTag customData(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    /**
     * Writes into and returns the given tag, used both for the nested transit tag and for the
     * entity's own save; there is no Owner key when the ball has no owner.
     */
    private CompoundTag saveShot(CompoundTag tag) {
        UUID owner = getGolfOwner();
        if (owner != null) {
            tag.putUUID("Owner", owner);
        }
        tag.putInt("Strokes", strokes);
        return tag;
    }

    /**
     * A missing Owner clears the owner, and a missing Strokes reads as 0.
     */
    private void loadShot(CompoundTag tag) {
        setGolfOwner(tag.hasUUID("Owner") ? tag.getUUID("Owner") : null);
        strokes = tag.getInt("Strokes");
    }

    /**
     * Simulation runs on both sides so clients move the ball between updates; everything after the
     * ServerLevel check is server-only, in a fixed order: holed countdown, hopper capture, cup
     * check, settling, then idle despawn.
     */
    @Override
    public void tick() {
        super.tick();
        if (!isInHole()) {
            simulate();
        }
        if (!(level() instanceof ServerLevel level)) return;

        if (isInHole()) {
            // The setting is in seconds at 20 ticks each, so 5 seconds gives removal on the 100th
            // holed tick.
            if (++holedTicks >= GolfConfig.SERVER.holedBallDespawnSeconds.get() * 20) {
                removeBall();
            }
            return;
        }
        // When the hopper check returns true, the rest of the tick is skipped.
        if (GolfBallAutomationTransport.tryCaptureInHopper(this)) return;

        // A sunken cup is the ball's own block rather than the one under it.
        BlockPos cupPos = restingOn();
        if (!GolfCourseBlocks.isCup(level.getBlockState(cupPos))) {
            cupPos = blockPosition();
        }
        // Example: at 0.2 blocks per tick the squared speed is 0.04, under 0.0625, so the ball
        // drops in; at 0.3 it is 0.09 and the ball rolls over the cup.
        if (GolfCourseBlocks.isCup(level.getBlockState(cupPos)) && getDeltaMovement().horizontalDistanceSqr() < HOLE_SPEED_SQR) {
            entityData.set(IN_HOLE, true);
            entityData.set(MOVING, false);
            setDeltaMovement(Vec3.ZERO);
            // Centres the ball over the cup horizontally while keeping its height.
            setPos(cupPos.getX() + 0.5D, getY(), cupPos.getZ() + 0.5D);
            GolfAutomation.notifyCupHoled(level, cupPos);
            GolfRoundManager.onBallHoled(this, cupPos);
            return;
        }

        if (!isStationary()) {
            idleTicks = 0;
            // A ball slowed to a stop on a slope is about to roll back, so it has not settled.
            boolean settled = onGround() && getDeltaMovement().horizontalDistanceSqr() < REST_SPEED_SQR && slopePush().lengthSqr() == 0.0D;
            // The failsafe ends shots that never settle, e.g. a ball rolling in a loop.
            if (settled || ++movingTicks > GolfConfig.SERVER.maxMovingSeconds.get() * 20) {
                setDeltaMovement(Vec3.ZERO);
                entityData.set(MOVING, false);
                GolfRoundManager.onShotFinished(this);
            }
            return;
        }
        // A value of 0 or less turns idle despawn off; counting only happens while stationary,
        // because moving balls return above.
        int despawnSeconds = GolfConfig.SERVER.ballDespawnSeconds.get();
        if (despawnSeconds > 0 && ++idleTicks >= despawnSeconds * 20) {
            removeBall();
        }
    }

    /**
     * Called each tick on both sides for a ball not in the hole: gravity plus any slope push, a
     * colliding move, then drag and, on the ground, a friction-based roll factor.
     */
    private void simulate() {
        // Gravity applies every tick so the ball stays pressed to the ground and onGround holds.
        Vec3 motion = getDeltaMovement().add(0.0D, -GRAVITY, 0.0D);
        if (onGround()) {
            // The push is added only on the ground, so a ball flying over a slope is not pushed.
            motion = motion.add(slopePush());
        }
        setDeltaMovement(motion);
        // The height before the move lets the check below tell a step-up apart from a fall.
        double y = getY();
        move(MoverType.SELF, motion);
        // Only a step-up raises a ball that stays on the ground: a slope is a ramp, so its steps cost no speed.
        if (onGround() && getY() > y) {
            setDeltaMovement(motion.x, getDeltaMovement().y, motion.z);
        }

        // Air drag applies on every tick; together with the default ground roll of 0.92, a speed
        // of 1.0 falls to about 0.911.
        motion = getDeltaMovement().scale(0.99D);
        if (onGround()) {
            BlockPos below = getBlockPosBelowThatAffectsMyMovement();
            float friction = level().getBlockState(below).getFriction(level(), below, this);
            // A rolling ball loses a fifth of what a sliding block would: 0.92 per tick on the
            // default 0.6, nearly nothing on ice.
            double roll = 1.0D - (1.0D - friction) * 0.2D;
            // Vertical speed is cleared on the ground, and gravity adds 0.04 again next tick.
            motion = new Vec3(motion.x * roll, 0.0D, motion.z * roll);
        }
        setDeltaMovement(motion);
    }

    /**
     * Lets the ball climb a slope block's first collision height as a step, checking blocks at
     * foot level across this tick's horizontal sweep; elsewhere it returns 0, so ledges stop the
     * ball. The first slope found is the one used.
     */
    @Override
    public float maxUpStep() {
        // The whole sweep of this tick is searched, as a fast ball meets a slope beyond any fixed look-ahead.
        Vec3 motion = getDeltaMovement();
        AABB sweep = getBoundingBox().expandTowards(motion.x, 0.0D, motion.z);
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(sweep.minX, getY(), sweep.minZ), BlockPos.containing(sweep.maxX, getY(), sweep.maxZ))) {
            BlockState state = level().getBlockState(pos);
            if (state.getBlock() instanceof GolfSlopeLike slope) {
                return (float) slope.firstCollisionHeight(state);
            }
        }
        return 0.0F;
    }

    /**
     * Checks the ball's own block first and then the block below, so a ball inside a slope's space
     * and a ball resting on top are both pushed.
     */
    private Vec3 slopePush() {
        BlockPos pos = blockPosition();
        BlockState state = level().getBlockState(pos);
        if (!(state.getBlock() instanceof GolfSlopeLike)) {
            state = level().getBlockState(pos.below());
        }
        // With no slope in either block there is no push; otherwise, for example, a downhill
        // normal of (1,0,0) with rise 0.5 gives (0.02,0,0) per tick.
        if (!(state.getBlock() instanceof GolfSlopeLike slope)) return Vec3.ZERO;
        // Gravity's pull along a slope of that rise.
        return Vec3.atLowerCornerOf(slope.downhill(state).getNormal()).scale(GRAVITY * slope.rise(state));
    }

    /**
     * Both despawn paths in tick come through here, so automation hears of the removal before
     * discard.
     */
    private void removeBall() {
        GolfAutomation.notifyBallRemoved(this);
        discard();
    }

    /**
     * MOVING is not saved, so a reloaded ball starts stationary with its tick counters at 0.
     */
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        setItem(ItemStack.parseOptional(registryAccess(), tag.getCompound("Item")));
        loadShot(tag);
        entityData.set(IN_HOLE, tag.getBoolean("InHole"));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // getItem is never empty here, so an unset item is saved as a plain golf ball.
        tag.put("Item", getItem().saveOptional(registryAccess()));
        saveShot(tag);
        tag.putBoolean("InHole", isInHole());
    }
}
