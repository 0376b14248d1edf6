package dev.norvaro.client;

import dev.norvaro.compat.create.copycat.GolfCopycatClient;
import dev.norvaro.compat.create.copycat.GolfCopycatContent;
import dev.norvaro.network.CourseUiActionPayload;
import dev.norvaro.registry.GolfEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

public final class GolfClient {
    private GolfClient() {}

    public static void register(IEventBus modBus) {
        modBus.addListener(GolfClient::registerKeys);
        modBus.addListener(GolfClient::registerRenderers);
        NeoForge.EVENT_BUS.addListener(GolfClient::tick);
        NeoForge.EVENT_BUS.addListener(GolfClient::renderHud);
        NeoForge.EVENT_BUS.addListener(GolfClient::computeFov);
        // With Create its copycat models draw the blocks; the client class links against Create.
        if (ModList.get().isLoaded("create")) {
            GolfCopycatClient.register(modBus);
        }
    }

    private static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(GolfKeyMappings.SHOT_FOLLOW);
        event.register(GolfKeyMappings.COURSE_UI);
        event.register(GolfKeyMappings.HOLE_VIEW_PREVIOUS);
        event.register(GolfKeyMappings.HOLE_VIEW_NEXT);
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(GolfEntities.GOLF_BALL.get(), ThrownItemRenderer::new);
        if (!ModList.get().isLoaded("create")) {
            event.registerBlockEntityRenderer(GolfCopycatContent.COPYCAT_BLOCK_ENTITY.get(), StandaloneCopycatRenderer::new);
        }
    }

    private static void tick(ClientTickEvent.Post event) {
        ClientShotFollow.tick(GolfKeyMappings.SHOT_FOLLOW.isDown());
        ClientHoleView.tick();
        while (GolfKeyMappings.COURSE_UI.consumeClick()) {
            if (Minecraft.getInstance().player != null) {
                PacketDistributor.sendToServer(new CourseUiActionPayload("open", "", 0, 0));
            }
        }
    }

    private static void renderHud(RenderGuiEvent.Post event) {
        ClientShotFollow.renderHud(event.getGuiGraphics());
        ClientShotSummary.render(event.getGuiGraphics());
        ClientRoundHud.render(event.getGuiGraphics());
        ClientScorecardScreen.render(event.getGuiGraphics());
    }

    private static void computeFov(ViewportEvent.ComputeFov event) {
        event.setFOV(ClientShotFollow.preferredFov(event.getFOV()));
    }
}
