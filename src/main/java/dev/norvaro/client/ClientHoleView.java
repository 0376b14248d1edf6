package dev.norvaro.client;

import dev.norvaro.network.*;

import net.minecraft.client.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.network.*;

public final class ClientHoleView {
    // Not ClientShotFollow's id, so the two markers never replace each other.
    private static final int CAMERA_ANCHOR_ID = -1900000726;
    private static final int FLYOVER_TICKS = 100;

    private static Marker cameraAnchor;
    private static Entity previousCameraEntity;
    private static CameraType previousCameraType;
    private static HoleViewPayload view;
    private static Vec3 start;
    private static Vec3 end;
    private static Vec3 target;
    private static int ticks;

    private ClientHoleView() {}

    public static boolean active() {
        return cameraAnchor != null;
    }

    public static void show(HoleViewPayload payload) {
        Minecraft mc = Minecraft.getInstance();
        ClientShotFollow.stop();
        // Closes the course screen, as an open screen ends the view.
        mc.setScreen(null);
        // Moving to another hole keeps the camera from before the first view.
        if (cameraAnchor == null) {
            previousCameraEntity = mc.getCameraEntity();
            previousCameraType = mc.options.getCameraType();
            cameraAnchor = new Marker(EntityType.MARKER, mc.level);
            cameraAnchor.setId(CAMERA_ANCHOR_ID);
            mc.level.addEntity(cameraAnchor);
        }
        view = payload;
        ticks = 0;
        target = Vec3.atCenterOf(payload.cup());
        Vec3 tee = Vec3.atCenterOf(payload.tee()).add(0.0D, 0.5D, 0.0D);
        // 6 up and 4 back from the tee; a flyover ends the same way from the cup.
        Vec3 offset = new Vec3(tee.x - target.x, 0.0D, tee.z - target.z).normalize().scale(4.0D).add(0.0D, 6.0D, 0.0D);
        start = tee.add(offset);
        end = target.add(offset);
        aim(start);
        mc.options.setCameraType(CameraType.FIRST_PERSON);
        mc.setCameraEntity(cameraAnchor);
    }

    public static void tick() {
        if (cameraAnchor == null) {
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen != null || cameraAnchor.level() != mc.level) {
            stop();
            return;
        }
        // The server answers with the other hole's HoleViewPayload, which moves this camera.
        int direction = GolfKeyMappings.HOLE_VIEW_NEXT.consumeClick() ? 1 : GolfKeyMappings.HOLE_VIEW_PREVIOUS.consumeClick() ? -1 : 0;
        if (direction != 0) {
            PacketDistributor.sendToServer(new HoleViewNavigatePayload(view.course(), view.hole(), direction, view.flyover()));
        }
        if (view.flyover() && ticks < FLYOVER_TICKS) {
            aim(start.lerp(end, ++ticks / (double) FLYOVER_TICKS));
        }
    }

    /** Restores the camera like ClientShotFollow.stop; safe to call when inactive. */
    public static void stop() {
        if (cameraAnchor == null) {
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        Entity restore = previousCameraEntity;
        if (restore == null || restore.isRemoved() || restore.level() != mc.level) {
            restore = mc.player;
        }
        if (restore != null && mc.getCameraEntity() == cameraAnchor) {
            mc.setCameraEntity(restore);
        }
        mc.options.setCameraType(previousCameraType);
        cameraAnchor.discard();
        cameraAnchor = null;
        previousCameraEntity = null;
    }

    private static void aim(Vec3 camera) {
        Vec3 delta = target.subtract(camera);
        // Same angles as ClientShotFollow: yaw 0 faces +Z, positive pitch looks down.
        float yaw = (float) Math.toDegrees(Math.atan2(-delta.x, delta.z));
        float pitch = (float) Math.toDegrees(-Math.atan2(delta.y, Math.sqrt(delta.horizontalDistanceSqr())));
        cameraAnchor.moveTo(camera.x, camera.y, camera.z, yaw, pitch);
        cameraAnchor.setOldPosAndRot();
    }
}
