/*
 * Registers each custom payload this mod sends, pairing the payload's type id and stream codec
 * with its static handler. It must run during the payload-registration event. Three payloads go
 * client to server: swing, hole-view navigation and course UI action. Five go server to client:
 * shot summary, hole view, round state, scorecard and course UI. Each handler is a lambda that
 * delegates to the payload's own handle method.
 */
package dev.norvaro.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class GolfNetworking {
    /**
     * The class holds only a static method, so the private constructor blocks instantiation.
     */
    private GolfNetworking() {}

    public static void register(RegisterPayloadHandlersEvent event) {
        // This version string applies to all eight payloads registered through this registrar, so
        // changing it affects them together.
        PayloadRegistrar registrar = event.registrar("1");
        // Serverbound, so the handler runs on the server for a packet the client sent.
        registrar.playToServer(
                SwingPayload.TYPE,
                SwingPayload.STREAM_CODEC,
                (payload, context) -> SwingPayload.handle(payload, context)
        );
        // Clientbound, so the handler runs on the receiving client.
        registrar.playToClient(
                ShotSummaryPayload.TYPE,
                ShotSummaryPayload.STREAM_CODEC,
                (payload, context) -> ShotSummaryPayload.handle(payload, context)
        );
        registrar.playToClient(
                HoleViewPayload.TYPE,
                HoleViewPayload.STREAM_CODEC,
                (payload, context) -> HoleViewPayload.handle(payload, context)
        );
        registrar.playToServer(
                HoleViewNavigatePayload.TYPE,
                HoleViewNavigatePayload.STREAM_CODEC,
                (payload, context) -> HoleViewNavigatePayload.handle(payload, context)
        );
        registrar.playToClient(
                RoundStatePayload.TYPE,
                RoundStatePayload.STREAM_CODEC,
                (payload, context) -> RoundStatePayload.handle(payload, context)
        );
        registrar.playToClient(
                ScorecardPayload.TYPE,
                ScorecardPayload.STREAM_CODEC,
                (payload, context) -> ScorecardPayload.handle(payload, context)
        );
        registrar.playToClient(
                CourseUiPayload.TYPE,
                CourseUiPayload.STREAM_CODEC,
                (payload, context) -> CourseUiPayload.handle(payload, context)
        );
        registrar.playToServer(
                CourseUiActionPayload.TYPE,
                CourseUiActionPayload.STREAM_CODEC,
                (payload, context) -> CourseUiActionPayload.handle(payload, context)
        );
    }
}
