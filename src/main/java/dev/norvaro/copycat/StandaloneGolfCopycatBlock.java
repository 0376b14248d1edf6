/*
 * Base block for golf pieces that copy the look and behaviour of another block. The chosen
 * material lives in StandaloneGolfCopycatBlockEntity. Using a suitable full-cube block item on an
 * empty copycat stores its state along with one item, and sneaking with an empty hand or any item
 * takes it back out. Sound, friction, light, harvesting, blast resistance, fall handling and
 * mining speed are all read through material, which falls back to smooth stone while nothing is
 * set. The stored item is refunded on clearing and dropped when the block is replaced.
 */
package dev.norvaro.copycat;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public abstract class StandaloneGolfCopycatBlock extends Block implements EntityBlock {

    protected StandaloneGolfCopycatBlock(BlockBehaviour.Properties properties) {
        // noOcclusion stops neighbouring faces from being culled against shapes that do not fill
        // the cube.
        super(properties.noOcclusion());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new StandaloneGolfCopycatBlockEntity(pos, state);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Sneaking tries to clear first; if there is nothing to clear, control falls through and
        // the held item may be applied instead.
        if (player.isShiftKeyDown() && clearMaterial(level, pos, player)) {
            return ItemInteractionResult.SUCCESS;
        }
        BlockState material = acceptedMaterial(level, pos, stack, hitResult.getDirection());
        if (material == null) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!(level.getBlockEntity(pos) instanceof StandaloneGolfCopycatBlockEntity copycat)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Only one material at a time: an occupied copycat must be cleared before another block
        // can be applied.
        if (copycat.hasCustomMaterial()) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // The client reports success without changing anything; the server stores the material and
        // sync sends it back to clients.
        if (level.isClientSide()) {
            return ItemInteractionResult.SUCCESS;
        }
        // The entity stores a one-count copy before the stack shrinks, so the shrink does not
        // touch what was stored.
        copycat.setMaterial(material, stack);
        level.playSound(null, pos, material.getSoundType().getPlaceSound(), SoundSource.BLOCKS, 1.0F, 0.8F);
        if (!player.isCreative()) {
            stack.shrink(1);
        }
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hitResult) {
        if (!player.isShiftKeyDown()) {
            return InteractionResult.PASS;
        }
        return clearMaterial(level, pos, player) ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }

    private boolean clearMaterial(Level level, BlockPos pos, Player player) {
        // Returns false when there is no material, which lets callers fall through to other
        // handling.
        if (!(level.getBlockEntity(pos) instanceof StandaloneGolfCopycatBlockEntity copycat) || !copycat.hasCustomMaterial()) {
            return false;
        }
        if (level.isClientSide()) {
            return true;
        }
        ItemStack refund = copycat.getConsumedItem();
        // The refund is a copy, and clearing the entity afterwards empties the stored item, so a
        // later removal drops nothing.
        if (!player.isCreative() && !refund.isEmpty()) {
            player.getInventory().placeItemBackInInventory(refund.copy());
        }
        copycat.clearMaterial();
        return true;
    }

    @Nullable
    private BlockState acceptedMaterial(Level level, BlockPos pos, ItemStack stack, Direction face) {
        if (!(stack.getItem() instanceof BlockItem blockItem)) {
            return null;
        }
        Block block = blockItem.getBlock();
        if (block instanceof StandaloneGolfCopycatBlock || block instanceof EntityBlock || block instanceof StairBlock) {
            return null;
        }
        BlockState state = block.defaultBlockState();
        VoxelShape visual = state.getShape(level, pos);
        VoxelShape collision = state.getCollisionShape(level, pos);
        // Only blocks whose default state has both shapes and an outline filling the whole cube
        // pass. A bottom slab's outline reaches only half height, so its bounds differ and it is
        // rejected.
        if (visual.isEmpty() || collision.isEmpty() || !visual.bounds().equals(Shapes.block().bounds())) {
            return null;
        }
        Direction.Axis axis = face.getAxis();
        // The remaining steps orient the material by the clicked face. Clicking the top of a log
        // sets AXIS to Y, while horizontal facing and horizontal axis change only for side faces,
        // since those properties cannot hold Y.
        if (state.hasProperty(BlockStateProperties.FACING)) {
            state = state.setValue(BlockStateProperties.FACING, face);
        }
        if (state.hasProperty(BlockStateProperties.HORIZONTAL_FACING) && axis != Direction.Axis.Y) {
            state = state.setValue(BlockStateProperties.HORIZONTAL_FACING, face);
        }
        if (state.hasProperty(BlockStateProperties.AXIS)) {
            state = state.setValue(BlockStateProperties.AXIS, axis);
        }
        if (state.hasProperty(BlockStateProperties.HORIZONTAL_AXIS) && axis != Direction.Axis.Y) {
            state = state.setValue(BlockStateProperties.HORIZONTAL_AXIS, axis);
        }
        return state;
    }

    protected BlockState material(BlockGetter level, BlockPos pos) {
        if (level.getBlockEntity(pos) instanceof StandaloneGolfCopycatBlockEntity copycat && copycat.hasCustomMaterial()) {
            return copycat.getMaterial();
        }
        // Smooth stone stands in while the copycat is empty, matching the entity's
        // getRenderMaterial, so an empty copycat sounds, slides and mines like smooth stone.
        return Blocks.SMOOTH_STONE.defaultBlockState();
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // The item drops only when the block becomes a different block and is not being moved; a
        // state change of the same block keeps it. It is read before super.onRemove, which removes
        // the block entity.
        if (state.getBlock() != newState.getBlock() && !moving
                && level.getBlockEntity(pos) instanceof StandaloneGolfCopycatBlockEntity copycat) {
            Block.popResource(level, pos, copycat.getConsumedItem());
        }
        super.onRemove(state, level, pos, newState, moving);
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // Creative breaking empties the entity first, so the removal that follows drops no item.
        if (player.isCreative() && level.getBlockEntity(pos) instanceof StandaloneGolfCopycatBlockEntity copycat) {
            copycat.clearMaterial();
        }
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, LevelReader level, BlockPos pos,
            Player player) {
        // Pick-block returns the material's item, or the copycat itself when the player is
        // sneaking or no material is set.
        if (!player.isShiftKeyDown() && level.getBlockEntity(pos) instanceof StandaloneGolfCopycatBlockEntity copycat
                && copycat.hasCustomMaterial()) {
            return copycat.getMaterial().getCloneItemStack(target, level, pos, player);
        }
        return new ItemStack(this);
    }

    @Override
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, @Nullable Entity entity) {
        return material(level, pos).getSoundType();
    }

    @Override
    public float getFriction(BlockState state, LevelReader level, BlockPos pos, @Nullable Entity entity) {
        return material(level, pos).getFriction(level, pos, entity);
    }

    @Override
    public boolean hasDynamicLightEmission(BlockState state) {
        return true;
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        return material(level, pos).getLightEmission();
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        return material(level, pos).canHarvestBlock(level, pos, player);
    }

    @Override
    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        return material(level, pos).getExplosionResistance(level, pos, explosion);
    }

    @Override
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        // The material's block handles the landing with its own state, so fall damage and effects
        // are whatever that block's fallOn applies.
        BlockState copied = material(level, pos);
        copied.getBlock().fallOn(level, copied, pos, entity, fallDistance);
    }

    @Override
    public float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Mining time is the material's, so the copycat breaks as fast as the block it copies.
        return material(level, pos).getDestroyProgress(player, level, pos);
    }
}
