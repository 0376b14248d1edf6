/*
 * Holds the block state a golf copycat shows and the single item that paid for it, with air
 * meaning no material. Every change goes through sync, which marks the entity for saving, sends a
 * block update to clients and rechecks light. NBT load and save round-trip both fields, and the
 * update tag carries the full data to clients.
 */
package dev.norvaro.copycat;

import dev.norvaro.compat.create.copycat.GolfCopycatContent;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class StandaloneGolfCopycatBlockEntity extends BlockEntity {

    /**
     * Air is the empty marker tested by hasCustomMaterial; both setters keep this field non-null.
     */
    private BlockState material = Blocks.AIR.defaultBlockState();
    private ItemStack consumedItem = ItemStack.EMPTY;

    public StandaloneGolfCopycatBlockEntity(BlockPos pos, BlockState state) {
        super(GolfCopycatContent.COPYCAT_BLOCK_ENTITY.get(), pos, state);
    }

    public boolean hasCustomMaterial() {
        return !material.isAir();
    }

    public BlockState getMaterial() {
        return material;
    }

    public BlockState getRenderMaterial() {
        return hasCustomMaterial() ? material : Blocks.SMOOTH_STONE.defaultBlockState();
    }

    public ItemStack getConsumedItem() {
        return consumedItem;
    }

    public void setMaterial(BlockState material, ItemStack consumedItem) {
        this.material = material == null ? Blocks.AIR.defaultBlockState() : material;
        // copyWithCount(1) keeps a separate stack of at most one item, so later changes to the
        // player's stack leave it untouched and the refund or drop is a single item.
        this.consumedItem = consumedItem == null ? ItemStack.EMPTY : consumedItem.copyWithCount(1);
        sync();
    }

    public void clearMaterial() {
        material = Blocks.AIR.defaultBlockState();
        consumedItem = ItemStack.EMPTY;
        sync();
    }

    private void sync() {
        setChanged();
        if (level != null) {
            // UPDATE_ALL updates neighbours and clients. The light recheck follows because the
            // material can change light emission.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
            level.getLightEngine().checkBlock(worldPosition);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing Item tag reads as an empty compound, which parses to an empty stack.
        consumedItem = ItemStack.parseOptional(registries, tag.getCompound("Item"));
        if (tag.contains("Material")) {
            CompoundTag materialTag = tag.getCompound("Material");
            // A stored Create copycat base state counts as no material rather than being copied.
            if ("create:copycat_base".equals(materialTag.getString("Name"))) {
                material = Blocks.AIR.defaultBlockState();
            } else {
                BlockState loaded = NbtUtils.readBlockState(registries.lookupOrThrow(Registries.BLOCK),
                        materialTag);
                // Guarded against a null result so material never becomes null.
                material = loaded == null ? Blocks.AIR.defaultBlockState() : loaded;
            }
        } else {
            material = Blocks.AIR.defaultBlockState();
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Item", consumedItem.saveOptional(registries));
        // Material is written only when set; load treats a missing tag as air, so empty copycats
        // round-trip.
        if (hasCustomMaterial()) {
            tag.put("Material", NbtUtils.writeBlockState(material));
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends the full saved data, Item and Material included, so clients learn the material on
        // chunk load and through the packet below.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
