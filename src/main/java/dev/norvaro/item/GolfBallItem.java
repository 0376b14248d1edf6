/*
 * Places a golf ball entity where a block is clicked, owned by the clicking player and carrying a
 * one-count copy of the held stack. One item is used up unless the player is in creative, and
 * automation is told when the clicked block is a tee.
 */
package dev.norvaro.item;

import dev.norvaro.automation.*;
import dev.norvaro.entity.*;
import dev.norvaro.golf.*;
import dev.norvaro.registry.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.phys.*;

public class GolfBallItem extends Item {
    public GolfBallItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // The client reports success without spawning anything; only the server creates the ball.
        if (!(context.getLevel() instanceof ServerLevel level)) {
            return InteractionResult.SUCCESS;
        }
        BlockPos pos = context.getClickedPos();
        Direction face = context.getClickedFace();
        // On a side face 0.76 from the centre clears the ball's 0.25 box so it drops free.
        Vec3 spawn = face == Direction.UP
                ? new Vec3(pos.getX() + 0.5D, pos.getY() + 1.01D, pos.getZ() + 0.5D)
                : Vec3.atCenterOf(pos).add(Vec3.atLowerCornerOf(face.getNormal()).scale(0.76D));
        // A new entity sits at the computed spawn point before it is added to the level.
        GolfBallEntity ball = GolfEntities.GOLF_BALL.get().create(level);
        ball.setPos(spawn.x, spawn.y, spawn.z);
        Player player = context.getPlayer();
        ball.setGolfOwner(player == null ? null : player.getUUID());
        ItemStack stack = context.getItemInHand();
        ball.setItem(stack.copyWithCount(1));
        ball.setLastSafePosition(spawn);
        level.addFreshEntity(ball);
        // With no player at all, the item is still used up.
        if (player == null || !player.isCreative()) {
            stack.shrink(1);
        }
        // The clicked block itself is checked and passed on, not the spawn position.
        if (GolfCourseBlocks.isAnyTee(level.getBlockState(pos))) {
            GolfAutomation.notifyBallPlacedOnTee(level, pos);
        }
        return InteractionResult.CONSUME;
    }
}
