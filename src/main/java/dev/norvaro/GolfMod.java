/*
 * Mod entry point that wires the golf content into the NeoForge mod bus and the game event bus
 * when the mod is constructed. The block, item and entity deferred registers join the mod bus
 * first, followed by the server and client config specs, the network and creative tab listeners,
 * and a common setup step that queues dispenser work onto the main thread. Game bus listeners
 * handle ball transport, course linking when blocks are placed, server start hooks and the /golf
 * leave command. GolfClient adds further listeners, but only on a client distribution.
 */
package dev.norvaro;

import dev.norvaro.automation.*;
import dev.norvaro.client.*;
import dev.norvaro.compat.create.copycat.*;
import dev.norvaro.config.*;
import dev.norvaro.course.*;
import dev.norvaro.item.*;
import dev.norvaro.network.*;
import dev.norvaro.registry.*;
import dev.norvaro.round.*;

import net.minecraft.commands.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;

@Mod("norvaro")
public final class GolfMod {
    public GolfMod(IEventBus modBus, ModContainer container) {
        // The copycat content adds its blocks and items to the shared registers below.
        GolfCopycatContent.register(modBus);
        GolfBlocks.BLOCKS.register(modBus);
        GolfItems.ITEMS.register(modBus);
        GolfEntities.ENTITIES.register(modBus);
        container.registerConfig(ModConfig.Type.SERVER, GolfConfig.SERVER_SPEC);
        container.registerConfig(ModConfig.Type.CLIENT, GolfConfig.CLIENT_SPEC);
        modBus.addListener(GolfNetworking::register);
        modBus.addListener(GolfItems::addCreativeTabContents);
        // Dispenser behaviours go in after registration, once the ball item exists.
        modBus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(GolfBallAutomationTransport::registerDispenserBehavior));
        NeoForge.EVENT_BUS.addListener(GolfBallAutomationTransport::onEntityJoinLevel);
        NeoForge.EVENT_BUS.addListener(GolfBallAutomationTransport::onServerTick);
        NeoForge.EVENT_BUS.addListener(CourseBuilderManager::onBlockPlaced);
        NeoForge.EVENT_BUS.addListener(GolfRoundManager::onServerStarting);
        NeoForge.EVENT_BUS.addListener(GolfClubItem::onServerStarting);
        // getPlayerOrException fails the command when the source is not a player, so leave only
        // ever receives a player.
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> event.getDispatcher().register(Commands.literal("golf")
                .then(Commands.literal("leave").executes(context -> GolfRoundManager.leave(context.getSource().getPlayerOrException())))));
        // GolfClient's key, renderer and HUD listeners are added only on the physical client.
        if (FMLEnvironment.dist.isClient()) {
            GolfClient.register(modBus);
        }
    }
}
