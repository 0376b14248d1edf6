package dev.norvaro.copycat;

import net.minecraft.world.level.block.state.*;

public final class StandaloneCopycatCupBlock extends StandaloneCopycatAutomationBlock {
    /**
     * true makes the comparator report a ball in the cup.
     */
    public StandaloneCopycatCupBlock(BlockBehaviour.Properties properties) {
        super(properties, true);
    }
}
