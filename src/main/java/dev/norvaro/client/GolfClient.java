/*
 * Client-side wiring, called from the mod constructor only on a client. On the mod bus it
 * registers the four key mappings and the renderers for the ball and copycat blocks. On the game
 * bus it runs per-tick camera, hole view and course key handling, draws the HUD layers, and lets
 * shot follow adjust the field of view. Whether Create is loaded decides how copycats render:
 * through Create's copycat models, or else through the standalone block entity renderer.
 */
package dev.norvaro.client;

import dev.norvaro.compat.create.copycat.*;
import dev.norvaro.network.*;
import dev.norvaro.registry.*;

import net.minecraft.client.*;
import net.minecraft.client.renderer.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.*;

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
        // Golf balls render as a flat item sprite, the same way thrown items do.
        event.registerEntityRenderer(GolfEntities.GOLF_BALL.get(), ThrownItemRenderer::new);
        // The standalone renderer is registered only when Create is absent, the opposite case from
        // GolfCopycatClient.
        if (!ModList.get().isLoaded("create")) {
            event.registerBlockEntityRenderer(GolfCopycatContent.COPYCAT_BLOCK_ENTITY.get(), StandaloneCopycatRenderer::new);
        }
    }

    private static void tick(ClientTickEvent.Post event) {
        // Shot follow gets the key's held state each tick rather than counting clicks.
        ClientShotFollow.tick(GolfKeyMappings.SHOT_FOLLOW.isDown());
        ClientHoleView.tick();
        // Without a level the world was left, and its round line goes with it.
        if (Minecraft.getInstance().level == null) {
            ClientRoundHud.update("", 0, 0, 0, false);
        }
        // Drains every queued press; each one sends an "open" request, and the server answers with
        // the course list that opens the screen.
        while (GolfKeyMappings.COURSE_UI.consumeClick()) {
            // Presses made without a player, for example on the title screen, are dropped.
            if (Minecraft.getInstance().player != null) {
                PacketDistributor.sendToServer(new CourseUiActionPayload("open", "", 0, 0));
            }
        }
    }

    private static void renderHud(RenderGuiEvent.Post event) {
        // Later layers draw over earlier ones.
        ClientShotFollow.renderHud(event.getGuiGraphics());
        ClientShotSummary.render(event.getGuiGraphics());
        ClientRoundHud.render(event.getGuiGraphics());
        ClientScorecardScreen.render(event.getGuiGraphics());
    }

    private static void computeFov(ViewportEvent.ComputeFov event) {
        // preferredFov gets the current field of view and returns the one to use.
        event.setFOV(ClientShotFollow.preferredFov(event.getFOV()));
    }
}
