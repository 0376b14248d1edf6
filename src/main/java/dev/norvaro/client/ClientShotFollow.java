/*
 * While a key is held, the camera follows the player's own moving golf ball from behind and above.
 * tick runs with the key state and either ends the follow through stop or, once an owned ball
 * moves fast enough, calls start to save the current camera entity and camera type, add an
 * invisible client-side marker and make it the camera. Each later tick moves and aims the marker
 * through updateCamera and aim. stop restores the saved camera and discards the marker. All state
 * is static and shared, and renderHud shows an active banner or a hint.
 */
package dev.norvaro.client;

import dev.norvaro.config.GolfConfig;
import dev.norvaro.entity.GolfBallEntity;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Marker;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public final class ClientShotFollow {
    /**
     * Fixed id given to the client-side marker before it is added to the level.
     */
    private static final int CAMERA_ANCHOR_ID = -1900000725;
    /**
     * Both thresholds are squared speeds: starting needs 0.05 blocks per tick, while stopping
     * needs under about 0.016, so a ball slowing near the start speed does not toggle the follow
     * on and off.
     */
    private static final double START_SPEED_SQR = 0.0025D;
    private static final double STOP_SPEED_SQR = 0.00025D;

    private static Marker cameraAnchor;
    private static Entity previousCameraEntity;
    private static CameraType previousCameraType;
    private static GolfBallEntity followedBall;
    private static Vec3 smoothedCamera;
    /**
     * Last horizontal unit direction. It is the fallback when the ball's velocity has no
     * horizontal part, so the camera keeps its heading instead of snapping.
     */
    private static Vec3 lastForward = new Vec3(0.0D, 0.0D, 1.0D);

    private ClientShotFollow() {
    }

    public static boolean active() {
        return cameraAnchor != null && followedBall != null;
    }

    public static void tick(boolean keyHeld) {
        Minecraft mc = Minecraft.getInstance();
        // Any of these conditions ends a running follow on the same tick, so releasing the key or
        // opening a screen restores the camera at once.
        if (!GolfConfig.CLIENT.shotFollowCameraEnabled.get()
                || !keyHeld
                || mc.player == null
                || mc.level == null
                || mc.screen != null
                || ClientScorecardScreen.active()
                || ClientHoleView.active()) {
            stop();
            return;
        }

        if (!active()) {
            GolfBallEntity ball = findOwnedMovingBall(mc);
            // A follow begins only with the fastest owned ball, and only once it reaches the start
            // speed.
            if (ball == null || ball.getDeltaMovement().lengthSqr() < START_SPEED_SQR) {
                return;
            }
            start(mc, ball);
        }

        if (followedBall == null || followedBall.isRemoved() || followedBall.level() != mc.level) {
            stop();
            return;
        }
        // Stopping needs both the entity's stationary flag and a speed below the stop threshold.
        if (followedBall.isStationary() && followedBall.getDeltaMovement().lengthSqr() < STOP_SPEED_SQR) {
            stop();
            return;
        }

        // Camera type and camera entity are reapplied every tick, so a change by the player or
        // other code during the follow is undone on the next tick.
        if (mc.options.getCameraType() != CameraType.FIRST_PERSON) {
            mc.options.setCameraType(CameraType.FIRST_PERSON);
        }
        if (mc.getCameraEntity() != cameraAnchor) {
            mc.setCameraEntity(cameraAnchor);
        }
        updateCamera(mc);
    }

    public static void stop() {
        Minecraft mc = Minecraft.getInstance();
        Marker oldAnchor = cameraAnchor;
        // The saved camera is restored only if the marker is still the camera, so a camera set by
        // other code is left in place.
        if (oldAnchor != null && mc.getCameraEntity() == oldAnchor) {
            Entity restore = previousCameraEntity;
            // If the saved entity is gone or in another level, the player becomes the camera
            // instead.
            if (restore == null || restore.isRemoved() || restore.level() != mc.level) {
                restore = mc.player;
            }
            if (restore != null) {
                mc.setCameraEntity(restore);
            }
        }

        if (previousCameraType != null) {
            mc.options.setCameraType(previousCameraType);
        }

        if (oldAnchor != null && !oldAnchor.isRemoved()) {
            oldAnchor.discard();
        }

        // Clearing every field makes later calls with nothing active do nothing, which lets tick
        // call stop freely.
        cameraAnchor = null;
        previousCameraEntity = null;
        previousCameraType = null;
        followedBall = null;
        smoothedCamera = null;
    }

    public static double preferredFov(double vanillaFov) {
        // Widens the view while following, e.g. 70 becomes 74 and 90 stays 90.
        return active() ? Math.max(vanillaFov, 74.0D) : vanillaFov;
    }

    public static void renderHud(GuiGraphics graphics) {
        Minecraft mc = Minecraft.getInstance();
        Font font = mc.font;
        if (font == null || mc.player == null || mc.level == null) {
            return;
        }

        String key = GolfKeyMappings.SHOT_FOLLOW.getTranslatedKeyMessage().getString();
        if (active()) {
            String text = Component.translatable("hud.norvaro.shot_follow_active", key).getString();
            // Banner centred horizontally, 27 px above the bottom, with 7 px padding on each side
            // of the text.
            int width = font.width(text) + 14;
            int x = (graphics.guiWidth() - width) / 2;
            int y = graphics.guiHeight() - 27;
            graphics.fill(x, y, x + width, y + 16, 0xC91B2A20);
            graphics.fill(x, y, x + width, y + 1, 0xFFC7A750);
            graphics.drawString(font, text, x + 7, y + 4, 0xFFF8F2DE, false);
            return;
        }

        // The hint uses the same checks tick makes before starting, apart from the key, so it
        // appears only when pressing the key would start a follow.
        if (!GolfConfig.CLIENT.shotFollowCameraEnabled.get() || mc.screen != null || ClientScorecardScreen.active() || ClientHoleView.active()) {
            return;
        }
        GolfBallEntity ball = findOwnedMovingBall(mc);
        if (ball == null || ball.getDeltaMovement().lengthSqr() < START_SPEED_SQR) {
            return;
        }

        String text = Component.translatable("hud.norvaro.shot_follow_hint", key).getString();
        int width = font.width(text) + 12;
        int x = graphics.guiWidth() - width - 8;
        int y = graphics.guiHeight() - 48;
        graphics.fill(x + 1, y + 1, x + width + 1, y + 15, 0x48000000);
        graphics.fill(x, y, x + width, y + 14, 0xB91B2A20);
        graphics.fill(x, y, x + 2, y + 14, 0xFFC7A750);
        graphics.drawString(font, text, x + 6, y + 3, 0xFFF8F2DE, false);
    }

    private static void start(Minecraft mc, GolfBallEntity ball) {
        // Hole view is stopped first because both modes replace the camera entity and camera type.
        if (ClientHoleView.active()) {
            ClientHoleView.stop();
        }

        previousCameraEntity = mc.getCameraEntity();
        previousCameraType = mc.options.getCameraType();
        followedBall = ball;
        // The initial heading comes from the ball's horizontal velocity, or from the player's look
        // if the ball moves straight up or down.
        lastForward = horizontalForward(ball.getDeltaMovement(), mc.player.getLookAngle());

        // Client-side marker entity that serves as the camera while following the ball.
        cameraAnchor = new Marker(EntityType.MARKER, mc.level);
        cameraAnchor.setId(CAMERA_ANCHOR_ID);
        cameraAnchor.setInvisible(true);
        cameraAnchor.setNoGravity(true);
        // setOldPosAndRot makes the first rendered frame start at the marker's own pose rather
        // than interpolating from its default position.
        cameraAnchor.moveTo(ball.getX(), ball.getY() + 2.0D, ball.getZ(), 0.0F, 0.0F);
        cameraAnchor.setOldPosAndRot();
        mc.level.addEntity(cameraAnchor);

        mc.options.setCameraType(CameraType.FIRST_PERSON);
        mc.setCameraEntity(cameraAnchor);
        // Clearing the smoothed position makes the first updateCamera place the camera exactly
        // instead of blending from an old value.
        smoothedCamera = null;
        updateCamera(mc);
    }

    private static void updateCamera(Minecraft mc) {
        if (cameraAnchor == null || followedBall == null || mc.player == null) {
            return;
        }
        Vec3 velocity = followedBall.getDeltaMovement();
        Vec3 forward = horizontalForward(velocity, lastForward);
        if (forward.x * forward.x + forward.z * forward.z > 1.0E-6D) {
            lastForward = forward;
        }

        double distance = GolfConfig.CLIENT.shotFollowDistance.get();
        double height = GolfConfig.CLIENT.shotFollowHeight.get();
        Vec3 target = followedBall.position().add(0.0D, 0.25D, 0.0D);
        // Example: ball at (0, 64, 0) moving toward +z with distance 4 and height 2 gives target
        // (0, 64.25, 0) and desired camera (0, 66.25, -4).
        Vec3 desiredCamera = target.subtract(forward.scale(distance)).add(0.0D, height, 0.0D);
        // Each call moves 32% of the remaining way toward the desired point, which damps sudden
        // changes in the ball's direction.
        smoothedCamera = smoothedCamera == null ? desiredCamera : smoothedCamera.lerp(desiredCamera, 0.32D);

        double speed = velocity.length();
        // Aim point lies ahead of the ball by four times its speed, clamped to 1.5–4 blocks; speed
        // 0.5 gives 2 blocks.
        Vec3 lookAt = target.add(forward.scale(Math.max(1.5D, Math.min(4.0D, speed * 4.0D))));
        aim(smoothedCamera, lookAt);
    }

    private static void aim(Vec3 camera, Vec3 target) {
        if (cameraAnchor == null) {
            return;
        }
        Vec3 delta = target.subtract(camera);
        double horizontal = Math.sqrt(delta.x * delta.x + delta.z * delta.z);
        // Yaw 0 faces +z, and positive pitch looks down: delta (0, -2.25, 6) gives yaw 0 and pitch
        // about 20.6 degrees.
        float yaw = (float) Math.toDegrees(Math.atan2(-delta.x, delta.z));
        float pitch = (float) Math.toDegrees(-Math.atan2(delta.y, horizontal));
        cameraAnchor.moveTo(camera.x, camera.y, camera.z, yaw, pitch);
        // Old and new pose are set equal so rendering does not interpolate between ticks;
        // smoothing comes only from the lerp in updateCamera.
        cameraAnchor.setOldPosAndRot();
    }

    /**
     * Drops the vertical part and normalises, trying primary, then fallback, then +z, so the
     * result always has unit length.
     */
    private static Vec3 horizontalForward(Vec3 primary, Vec3 fallback) {
        Vec3 horizontal = new Vec3(primary.x, 0.0D, primary.z);
        if (horizontal.lengthSqr() < 1.0E-6D) {
            horizontal = new Vec3(fallback.x, 0.0D, fallback.z);
        }
        if (horizontal.lengthSqr() < 1.0E-6D) {
            return new Vec3(0.0D, 0.0D, 1.0D);
        }
        return horizontal.normalize();
    }

    @Nullable
    private static GolfBallEntity findOwnedMovingBall(Minecraft mc) {
        GolfBallEntity best = null;
        double bestSpeed = 0.0D;
        for (Entity entity : mc.level.entitiesForRendering()) {
            if (!(entity instanceof GolfBallEntity ball) || ball.isRemoved() || !ball.isGolfOwner(mc.player.getUUID())) {
                continue;
            }
            double speed = ball.getDeltaMovement().lengthSqr();
            // The comparison is strict against a start of zero, so a ball with no velocity is
            // never returned.
            if (speed > bestSpeed) {
                best = ball;
                bestSpeed = speed;
            }
        }
        return best;
    }
}
