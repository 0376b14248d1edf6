/*
 * Moves golf balls through vanilla dispensers and hoppers. A dispenser fires a ball entity whose
 * speed scales with redstone power. tryCaptureInHopper turns a ball inside a hopper's mouth into a
 * transit item and records the hopper with a ready tick in TRACKED_HOPPERS. onServerTick then
 * moves one transit item at a time out of each ready hopper, into the container it faces or as a
 * ball into open space, and follows the item into downstream hoppers. onEntityJoinLevel turns
 * transit items that appear as item entities back into balls, and createPhysicalBall is the shared
 * route from item to entity.
 */
package dev.norvaro.automation;

import dev.norvaro.config.GolfConfig;
import dev.norvaro.entity.GolfBallEntity;
import dev.norvaro.registry.GolfEntities;
import dev.norvaro.registry.GolfItems;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public final class GolfBallAutomationTransport {
    /**
     * Region above a hopper, relative to its block origin, in which a ball
     * counts as entering the hopper's mouth.
     */
    private static final double HOPPER_CAPTURE_HALF_WIDTH = 0.38D;
    /**
     * For a hopper at y=64, a ball counts when its y is between 64.42 and 65.34 and it is within
     * 0.38 of the block centre in X and Z.
     */
    private static final double HOPPER_CAPTURE_MIN_Y = 0.42D;
    private static final double HOPPER_CAPTURE_MAX_Y = 1.34D;

    private GolfBallAutomationTransport() {
    }

    /**
     * Shared across all dimensions. It maps each hopper to the server tick at which it may next
     * move a transit item. onServerTick iterates a copy, because the loop both removes entries and
     * adds new ones.
     */
    private static final Map<TrackedHopper, Long> TRACKED_HOPPERS = new ConcurrentHashMap<>();

    public static void registerDispenserBehavior() {
        DispenserBlock.registerBehavior(GolfItems.GOLF_BALL.get(), new DefaultDispenseItemBehavior() {
            @Override
            protected ItemStack execute(BlockSource source, ItemStack stack) {
                if (stack.isEmpty()) return stack;
                // With automation off, the default behaviour dispenses the stack as an ordinary
                // item.
                if (!GolfConfig.SERVER.vanillaBallAutomationEnabled.get()) {
                    return super.execute(source, stack);
                }

                ServerLevel level = source.level();
                Direction facing = source.state().getValue(DispenserBlock.FACING);
                // Takes the stronger signal at the dispenser or at the block above it. The clamp
                // to 1..15 makes a zero reading map to the minimum speed.
                int powerAtMechanism = Math.max(level.getBestNeighborSignal(source.pos()), level.getBestNeighborSignal(source.pos().above()));
                powerAtMechanism = Math.max(1, Math.min(15, powerAtMechanism));

                double min = GolfConfig.SERVER.dispenserBallMinSpeed.get();
                // max is raised to at least min, so a configured max below min gives a constant
                // minimum speed.
                double max = Math.max(min, GolfConfig.SERVER.dispenserBallMaxSpeed.get());
                // Power 1 gives t=0 and power 15 gives t=1. For example, with min 0.4, max 1.8 and
                // power 8, t is 0.5 and speed is 1.1.
                double t = (powerAtMechanism - 1.0D) / 14.0D;
                double speed = min + (max - min) * t;

                Vec3 dir = Vec3.atLowerCornerOf(facing.getNormal());
                // 0.72 along the facing puts the ball just past the dispenser's face, which is 0.5
                // from its centre.
                Vec3 spawn = source.center().add(dir.scale(0.72D));

                GolfBallEntity ball = createPhysicalBall(level, stack.copyWithCount(1), spawn, dir.scale(speed), true);
                // The stack shrinks only after the entity is really added, so a failed spawn keeps
                // the ball in the dispenser.
                if (ball != null && level.addFreshEntity(ball)) {
                    stack.shrink(1);
                }
                return stack;
            }
        });
    }

    public static boolean tryCaptureInHopper(GolfBallEntity ball) {
        // Balls already in a hole are never captured.
        if (!(ball.level() instanceof ServerLevel level) || ball.isInHole()) return false;
        if (!GolfConfig.SERVER.vanillaBallAutomationEnabled.get()) return false;

        // Check the block just under the ball first, then the one below it.
        BlockPos[] candidates = new BlockPos[] {
                BlockPos.containing(ball.getX(), ball.getY() - 0.04D, ball.getZ()),
                BlockPos.containing(ball.getX(), ball.getY() - 0.55D, ball.getZ())
        };

        for (BlockPos pos : candidates) {
            BlockEntity blockEntity = level.getBlockEntity(pos);
            if (!(blockEntity instanceof HopperBlockEntity hopper)) continue;
            // A hopper directly below is not enough; the ball's position must also fall inside the
            // mouth region.
            if (!insideHopperMouth(ball.position(), pos)) continue;

            // A hopper disabled by redstone does not capture.
            BlockState hopperState = level.getBlockState(pos);
            // Hoppers without an ENABLED property are treated as enabled.
            boolean enabled = !hopperState.hasProperty(HopperBlock.ENABLED) || hopperState.getValue(HopperBlock.ENABLED);
            if (!enabled) continue;

            // The ball is discarded only after the hopper has accepted the whole transit stack;
            // otherwise the next candidate is tried. notifyBallRemoved runs before discard, while
            // the ball still has its position and level.
            ItemStack transit = ball.createAutomationTransitStack();
            if (insertInto(hopper, transit)) {
                hopper.setChanged();
                trackHopper(level, pos, transferDelayTicks());
                GolfAutomation.notifyBallRemoved(ball);
                ball.discard();
                return true;
            }
        }
        return false;
    }

    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!(event.getEntity() instanceof ItemEntity itemEntity)) return;

        ItemStack stack = itemEntity.getItem();
        // Only stacks carrying the transit marker are converted; ordinary golf ball items stay
        // items.
        if (!GolfBallEntity.hasAutomationTransit(stack)) return;

        // A stack of 3 becomes 3 separate balls at the item entity's position with its velocity.
        for (int i = 0; i < stack.getCount(); i++) {
            GolfBallEntity ball = createPhysicalBall(level, stack.copyWithCount(1), itemEntity.position(), itemEntity.getDeltaMovement(), false);
            // If no ball can be created for the first item, the handler returns before cancelling,
            // so the original item entity still joins.
            if (ball == null) return;

            // The item entity is replaced by a physical ball per item. If one cannot be added, a
            // plain item with the transit marker cleared is spawned, so this handler would not
            // convert it again.
            event.setCanceled(true);
            if (!level.addFreshEntity(ball)) {
                ItemStack fallback = GolfBallEntity.clearAutomationTransit(stack.copyWithCount(1));
                ItemEntity dropped = new ItemEntity(level, itemEntity.getX(), itemEntity.getY(), itemEntity.getZ(), fallback);
                dropped.setDeltaMovement(itemEntity.getDeltaMovement());
                level.addFreshEntity(dropped);
            }
        }
    }

    /**
     * Builds the ball but does not add it to the level. Callers call addFreshEntity themselves and
     * decide what happens if that fails. The position is set before restoreAutomationTransit runs.
     */
    private static GolfBallEntity createPhysicalBall(ServerLevel level, ItemStack transitStack, Vec3 position, Vec3 velocity, boolean dispenserLaunch) {
        GolfBallEntity ball = GolfEntities.GOLF_BALL.get().create(level);
        if (ball == null) return null;

        ball.setPos(position.x, position.y, position.z);
        boolean restored = ball.restoreAutomationTransit(transitStack);
        if (!restored) {
            // Not a transit stack: use it as a plain ball item resting at this
            // position. The item is set before the safe position.
            ball.setItem(transitStack.copyWithCount(1));
            ball.setLastSafePosition(position);
        }
        ball.setDeltaMovement(velocity);
        // Starts the new entity airborne with no fall distance.
        ball.setOnGround(false);
        ball.fallDistance = 0.0F;
        // A restored ball resumes its motion when a dispenser launched it or its speed is above
        // about 0.0032 blocks per tick, the square root of 1.0E-5.
        if (restored && (dispenserLaunch || velocity.lengthSqr() > 1.0E-5D)) {
            // Continue the restored ball's motion right away.
            ball.resumeAutomationMotion();
        }
        return ball;
    }

    /**
     * Per hopper, in order: drop entries whose level, chunk or hopper is gone; if the transit item
     * has left, follow it to the facing hopper; wait for the ready tick; then try to move one
     * item.
     */
    public static void onServerTick(ServerTickEvent.Post event) {
        if (TRACKED_HOPPERS.isEmpty()) return;
        long now = event.getServer().getTickCount();

        for (Map.Entry<TrackedHopper, Long> trackedEntry : List.copyOf(TRACKED_HOPPERS.entrySet())) {
            TrackedHopper tracked = trackedEntry.getKey();
            long readyTick = trackedEntry.getValue();

            ServerLevel level = event.getServer().getLevel(tracked.dimension());
            if (level == null || !level.hasChunkAt(tracked.pos())) {
                // Missing level or unloaded chunk: stop tracking; the transit
                // item stays in the container.
                TRACKED_HOPPERS.remove(tracked);
                continue;
            }

            BlockEntity blockEntity = level.getBlockEntity(tracked.pos());
            if (!(blockEntity instanceof HopperBlockEntity hopper)) {
                TRACKED_HOPPERS.remove(tracked);
                continue;
            }

            int transitSlot = findTransitSlot(hopper);
            // This runs before the ready-tick wait, so a transit item moved out by any other means
            // is noticed on the next tick rather than after the delay.
            if (transitSlot < 0) {
                // The transit item already left this hopper. If the hopper it
                // faces now holds it, track that one instead.
                BlockState state = level.getBlockState(tracked.pos());
                // A hopper state without FACING is treated as facing down.
                Direction outputFacing = state.hasProperty(HopperBlock.FACING) ? state.getValue(HopperBlock.FACING) : Direction.DOWN;
                BlockPos neighbor = tracked.pos().relative(outputFacing);
                BlockEntity neighborEntity = level.getBlockEntity(neighbor);
                if (neighborEntity instanceof HopperBlockEntity neighborHopper && findTransitSlot(neighborHopper) >= 0) {
                    trackHopper(level, neighbor, transferDelayTicks());
                }
                TRACKED_HOPPERS.remove(tracked);
                continue;
            }
            if (now < readyTick) continue;

            BlockState state = level.getBlockState(tracked.pos());
            // A disabled hopper is skipped without rescheduling, so it is checked again every tick
            // until it is re-enabled.
            if (state.hasProperty(HopperBlock.ENABLED) && !state.getValue(HopperBlock.ENABLED)) continue;
            Direction outputFacing = state.hasProperty(HopperBlock.FACING) ? state.getValue(HopperBlock.FACING) : Direction.DOWN;
            BlockPos outputPos = tracked.pos().relative(outputFacing);
            BlockEntity outputEntity = level.getBlockEntity(outputPos);

            ItemStack source = hopper.getItem(transitSlot);
            // Only a one-item copy is offered. The hopper's stack shrinks only after the copy is
            // accepted or spawned.
            ItemStack one = source.copyWithCount(1);

            // One ball moves per step; a hopper still holding one moves it after a fresh delay. If
            // the target is full, it retries after another delay.
            if (outputEntity instanceof Container outputContainer) {
                if (insertInto(outputContainer, one)) {
                    source.shrink(1);
                    hopper.setItem(transitSlot, source);
                    hopper.setChanged();
                    outputContainer.setChanged();
                    if (findTransitSlot(hopper) < 0) TRACKED_HOPPERS.remove(tracked);
                    else TRACKED_HOPPERS.put(tracked, now + transferDelayTicks());
                    // A receiving hopper is tracked as well, so the ball keeps moving down a
                    // chain. merge keeps any later ready tick it already had.
                    if (outputEntity instanceof HopperBlockEntity) {
                        trackHopper(level, outputPos, transferDelayTicks());
                    }
                } else {
                    TRACKED_HOPPERS.put(tracked, now + transferDelayTicks());
                }
            } else if (outputEntity == null && level.getBlockState(outputPos).getCollisionShape(level, outputPos).isEmpty()) {
                Vec3 dir = Vec3.atLowerCornerOf(outputFacing.getNormal());
                // For a hopper at (10,64,10) facing down, the ball spawns at (10.5,63.46,10.5)
                // with a downward speed of 0.16.
                Vec3 spawn = Vec3.atCenterOf(tracked.pos()).add(dir.scale(1.04D));
                GolfBallEntity ball = createPhysicalBall(level, one, spawn, dir.scale(0.16D), false);
                if (ball != null && level.addFreshEntity(ball)) {
                    source.shrink(1);
                    hopper.setItem(transitSlot, source);
                    hopper.setChanged();
                    if (findTransitSlot(hopper) < 0) TRACKED_HOPPERS.remove(tracked);
                    else TRACKED_HOPPERS.put(tracked, now + transferDelayTicks());
                } else {
                    TRACKED_HOPPERS.put(tracked, now + transferDelayTicks());
                }
            } else {
                // A solid block without a container is retried after every delay, and the item
                // stays in the hopper meanwhile.
                TRACKED_HOPPERS.put(tracked, now + transferDelayTicks());
            }
        }
    }

    private static void trackHopper(ServerLevel level, BlockPos pos, int delayTicks) {
        // The ready tick is at least one tick ahead. merge with Math::max means re-tracking never
        // shortens a wait: an existing 120 and a new 105 keep 120.
        long ready = level.getServer().getTickCount() + Math.max(1, delayTicks);
        TRACKED_HOPPERS.merge(new TrackedHopper(level.dimension(), pos.immutable()), ready, Math::max);
    }

    private static int transferDelayTicks() {
        // The configured delay is raised to at least 1 tick.
        return Math.max(1, GolfConfig.SERVER.hopperBallTransferTicks.get());
    }

    /**
     * Returns the first slot holding a transit-marked stack, or -1 if there is none.
     */
    private static int findTransitSlot(HopperBlockEntity hopper) {
        for (int i = 0; i < hopper.getContainerSize(); i++) {
            if (GolfBallEntity.hasAutomationTransit(hopper.getItem(i))) return i;
        }
        return -1;
    }

    private record TrackedHopper(ResourceKey<Level> dimension, BlockPos pos) {
    }

    /**
     * For a hopper at (10,64,10), a ball at (10.8,64.6,10.3) gives offsets 0.3, -0.2 and 0.6, so
     * it is inside.
     */
    private static boolean insideHopperMouth(Vec3 ballPosition, BlockPos hopperPos) {
        double relativeX = ballPosition.x - (hopperPos.getX() + 0.5D);
        double relativeZ = ballPosition.z - (hopperPos.getZ() + 0.5D);
        double relativeY = ballPosition.y - hopperPos.getY();
        return Math.abs(relativeX) <= HOPPER_CAPTURE_HALF_WIDTH
                && Math.abs(relativeZ) <= HOPPER_CAPTURE_HALF_WIDTH
                && relativeY >= HOPPER_CAPTURE_MIN_Y
                && relativeY <= HOPPER_CAPTURE_MAX_Y;
    }

    /**
     * Works on a copy, so the caller's stack is not changed by this method. The first acceptable
     * empty slot takes all of what remains and returns true at once. Matching stacks are topped up
     * along the way, and the result is true only when nothing is left over.
     */
    private static boolean insertInto(Container container, ItemStack source) {
        ItemStack remainder = source.copy();
        for (int i = 0; i < container.getContainerSize() && !remainder.isEmpty(); i++) {
            ItemStack existing = container.getItem(i);
            if (existing.isEmpty()) {
                if (container.canPlaceItem(i, remainder)) {
                    container.setItem(i, remainder.copy());
                    remainder.setCount(0);
                    return true;
                }
                continue;
            }
            if (!ItemStack.isSameItemSameComponents(existing, remainder) || !container.canPlaceItem(i, remainder)) {
                continue;
            }
            // Room is capped by both the item's and the container's maximum. For example, a
            // 16-stack item with 10 already present leaves room for 6.
            int room = Math.min(existing.getMaxStackSize(), container.getMaxStackSize()) - existing.getCount();
            if (room <= 0) continue;
            int moved = Math.min(room, remainder.getCount());
            existing.grow(moved);
            remainder.shrink(moved);
        }
        return remainder.isEmpty();
    }
}
