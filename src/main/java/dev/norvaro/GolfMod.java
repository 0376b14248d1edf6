package dev.norvaro;

import dev.norvaro.automation.GolfBallAutomationTransport;
import dev.norvaro.client.GolfClient;
import dev.norvaro.compat.create.copycat.GolfCopycatContent;
import dev.norvaro.config.GolfConfig;
import dev.norvaro.course.CourseBuilderManager;
import dev.norvaro.network.GolfNetworking;
import dev.norvaro.registry.GolfBlocks;
import dev.norvaro.registry.GolfEntities;
import dev.norvaro.registry.GolfItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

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
        if (FMLEnvironment.dist.isClient()) {
            GolfClient.register(modBus);
        }
    }
}
