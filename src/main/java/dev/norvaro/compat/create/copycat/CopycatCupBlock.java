package dev.norvaro.compat.create.copycat;

/**
 * Passes true, so comparators read whether a ball is in the cup.
 */
public final class CopycatCupBlock extends CopycatAutomationBlock
{
    public CopycatCupBlock(final Properties properties)
    {
        super(properties, true);
    }
}
