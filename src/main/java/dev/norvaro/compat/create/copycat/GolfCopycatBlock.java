package dev.norvaro.compat.create.copycat;

import com.simibubi.create.content.decoration.copycat.CopycatBlock;
import com.simibubi.create.content.decoration.copycat.CopycatBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shared base: a Create {@link CopycatBlock} that uses Project Golf's copycat block entity
 * type and connects textures in every direction. Subclasses supply the block's shape
 * and behaviour.
 */
public abstract class GolfCopycatBlock extends CopycatBlock
{
    protected GolfCopycatBlock(final Properties properties)
    {
        // noOcclusion because these shapes leave parts of the cube open, so neighbouring faces
        // must not be culled behind them.
        super(properties.noOcclusion());
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BlockEntityType<? extends CopycatBlockEntity> getBlockEntityType()
    {
        // The raw cast widens the registered type to the wildcard Create expects, and the
        // unchecked warning is suppressed for it.
        return (BlockEntityType) GolfCopycatContent.COPYCAT_BLOCK_ENTITY.get();
    }

    @Override
    public boolean canConnectTexturesToward(final BlockAndTintGetter reader, final BlockPos fromPos,
                                            final BlockPos toPos, final BlockState state)
    {
        // Ignores positions and state.
        return true;
    }
}
