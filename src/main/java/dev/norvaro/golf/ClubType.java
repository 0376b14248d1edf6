/*
 * Fixed launch speed and upward loft for each club, read when a swing builds the ball's velocity.
 */
package dev.norvaro.golf;

public enum ClubType {
    DRIVER(3.2D, 0.35D),
    /**
     * Zero loft keeps putts flat.
     */
    PUTTER(1.0D, 0.0D);

    private final double launchSpeed;
    private final double loft;

    ClubType(double launchSpeed, double loft) {
        this.launchSpeed = launchSpeed;
        this.loft = loft;
    }

    public double launchSpeed() {
        return launchSpeed;
    }

    public double loft() {
        return loft;
    }
}
