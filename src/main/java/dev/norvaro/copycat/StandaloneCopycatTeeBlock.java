/*
 * A tee block that is a StandaloneCopycatAutomationBlock constructed with its flag set to false.
 */
package dev.norvaro.copycat;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class StandaloneCopycatTeeBlock extends StandaloneCopycatAutomationBlock {

    public StandaloneCopycatTeeBlock(BlockBehaviour.Properties properties) {
        super(properties, false);
    }
}
