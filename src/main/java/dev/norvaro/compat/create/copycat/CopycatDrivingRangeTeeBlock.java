/*
 * A copycat driving-range tee whose comparator output reports the ball-on-tee check.
 */
package dev.norvaro.compat.create.copycat;

public final class CopycatDrivingRangeTeeBlock extends CopycatAutomationBlock
{
    public CopycatDrivingRangeTeeBlock(final Properties properties)
    {
        super(properties, false);
    }
}
