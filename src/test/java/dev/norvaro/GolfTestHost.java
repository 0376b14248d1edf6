package dev.norvaro;

import host.ExampleHost;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Boots the mod in the example host and acts as a player would. */
final class GolfTestHost {
    private GolfTestHost() {}

    static ExampleHost boot(boolean client, boolean create) {
        try {
            return ExampleHost.boot(GolfMod.class, client, create);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Right-clicks the given face of a block with the stack in the main hand. */
    static void use(ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        Vec3 hit = Vec3.atCenterOf(pos).add(Vec3.atLowerCornerOf(face.getNormal()).scale(0.5D));
        player.gameMode.useItemOn(player, player.level(), stack, InteractionHand.MAIN_HAND, new BlockHitResult(hit, face, pos, false));
    }
}
