/*
 * Hooks client rendering for the six copycat golf blocks onto the mod event bus. After baking,
 * every blockstate model of each block is wrapped in a GolfCopycatModel. The flag is true for the
 * tee, cup and driving-range tee, and false for the two slopes and the quarter layer. A block
 * added to only one of the two lists would get the wrapped model without the tint, or the tint
 * without the model.
 */
package dev.norvaro.compat.create.copycat;

import com.simibubi.create.content.decoration.copycat.CopycatBlock;
import com.simibubi.create.foundation.model.ModelSwapper;

import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

/**
 * Client-side wiring: wraps every copycat block's models in a {@link GolfCopycatModel}
 * and registers Create's wrapped copycat tint for them.
 */
public final class GolfCopycatClient
{
    private GolfCopycatClient() {}

    /**
     * Takes the mod bus; addListener infers each handler's event type from its parameter, so the
     * handlers must be added before model baking and colour registration fire.
     */
    public static void register(final IEventBus modBus)
    {
        modBus.addListener(GolfCopycatClient::modifyModels);
        modBus.addListener(GolfCopycatClient::registerBlockColors);
    }

    /**
     * Runs once baking is done, so swapModels replaces finished models in the event's map for
     * every blockstate location of each block.
     */
    private static void modifyModels(final ModelEvent.ModifyBakingResult event)
    {
        final Map<ModelResourceLocation, BakedModel> models = event.getModels();
        ModelSwapper.swapModels(models,
                ModelSwapper.getAllBlockStateModelLocations(GolfCopycatContent.COPYCAT_SLOPE.get()),
                model -> new GolfCopycatModel(model, false));
        ModelSwapper.swapModels(models,
                ModelSwapper.getAllBlockStateModelLocations(GolfCopycatContent.COPYCAT_PRECISION_SLOPE.get()),
                model -> new GolfCopycatModel(model, false));
        ModelSwapper.swapModels(models,
                ModelSwapper.getAllBlockStateModelLocations(GolfCopycatContent.COPYCAT_QUARTER_LAYER.get()),
                model -> new GolfCopycatModel(model, false));
        ModelSwapper.swapModels(models,
                ModelSwapper.getAllBlockStateModelLocations(GolfCopycatContent.COPYCAT_TEE.get()),
                model -> new GolfCopycatModel(model, true));
        ModelSwapper.swapModels(models,
                ModelSwapper.getAllBlockStateModelLocations(GolfCopycatContent.COPYCAT_CUP.get()),
                model -> new GolfCopycatModel(model, true));
        ModelSwapper.swapModels(models,
                ModelSwapper.getAllBlockStateModelLocations(GolfCopycatContent.COPYCAT_DRIVING_RANGE_TEE.get()),
                model -> new GolfCopycatModel(model, true));
    }

    /**
     * Registers one colour handler for all six blocks in a single call.
     */
    private static void registerBlockColors(final RegisterColorHandlersEvent.Block event)
    {
        event.register(
                CopycatBlock.wrappedColor(),
                GolfCopycatContent.COPYCAT_SLOPE.get(),
                GolfCopycatContent.COPYCAT_PRECISION_SLOPE.get(),
                GolfCopycatContent.COPYCAT_QUARTER_LAYER.get(),
                GolfCopycatContent.COPYCAT_TEE.get(),
                GolfCopycatContent.COPYCAT_CUP.get(),
                GolfCopycatContent.COPYCAT_DRIVING_RANGE_TEE.get());
    }
}
