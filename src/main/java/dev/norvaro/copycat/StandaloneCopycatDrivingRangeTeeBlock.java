/*
 * Driving-range tee variant that passes cup=false, so its comparator output reports whether a ball
 * is on the tee.
 */
package dev.norvaro.copycat;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class StandaloneCopycatDrivingRangeTeeBlock extends StandaloneCopycatAutomationBlock {
    public StandaloneCopycatDrivingRangeTeeBlock(BlockBehaviour.Properties properties) {
        super(properties, false);
    }
}
