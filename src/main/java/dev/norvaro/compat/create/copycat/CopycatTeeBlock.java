/*
 * A copycat tee whose comparator output reports the ball-on-tee check.
 */
package dev.norvaro.compat.create.copycat;

public final class CopycatTeeBlock extends CopycatAutomationBlock
{
    public CopycatTeeBlock(final Properties properties)
    {
        super(properties, false);
    }
}
