/*
 * Declares one surface kind, GREEN.
 */
package dev.norvaro.golf;

public enum GolfSurface {
    GREEN
}
