package dev.norvaro.compat.create.copycat;

import com.simibubi.create.content.decoration.copycat.CopycatBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/// Create copycat block entity bound to the golf copycat block entity type.
public final class NorvaRoCopycatBlockEntity extends CopycatBlockEntity {

    /**
     * Reads the registered type each time, so instances exist only after block entity types are
     * registered.
     */
    public NorvaRoCopycatBlockEntity(BlockPos pos, BlockState state) {
        super(GolfCopycatContent.COPYCAT_BLOCK_ENTITY.get(), pos, state);
    }
}
