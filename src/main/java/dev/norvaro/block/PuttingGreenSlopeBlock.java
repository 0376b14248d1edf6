/*
 * Holder for the profile block state property of putting green slopes; it is never instantiated.
 * Each Profile names a low and a high edge height, counted in quarter blocks, and is serialized as
 * its lower-case constant name. find maps an edge pair back to its profile.
 */
package dev.norvaro.block;

import java.util.*;

import net.minecraft.util.*;
import net.minecraft.world.level.block.state.properties.*;

import org.jetbrains.annotations.*;

public final class PuttingGreenSlopeBlock {
    public static final EnumProperty<Profile> PROFILE = EnumProperty.create("profile", Profile.class);

    private PuttingGreenSlopeBlock() {}

    // Every pair of quarter heights 0..4 with the low edge below the high edge.
    public enum Profile implements StringRepresentable {
        ZERO_TO_QUARTER(0, 1),
        ZERO_TO_HALF(0, 2),
        ZERO_TO_THREE_QUARTERS(0, 3),
        ZERO_TO_FULL(0, 4),
        QUARTER_TO_HALF(1, 2),
        QUARTER_TO_THREE_QUARTERS(1, 3),
        QUARTER_TO_FULL(1, 4),
        HALF_TO_THREE_QUARTERS(2, 3),
        HALF_TO_FULL(2, 4),
        THREE_QUARTERS_TO_FULL(3, 4);

        private final int lowQuarter;
        private final int highQuarter;

        Profile(int lowQuarter, int highQuarter) {
            this.lowQuarter = lowQuarter;
            this.highQuarter = highQuarter;
        }

        public int lowQuarter() {
            return lowQuarter;
        }

        public int highQuarter() {
            return highQuarter;
        }

        /**
         * Height gained across the slope in quarters, e.g. QUARTER_TO_FULL gives 4 - 1 = 3, three
         * quarters of a block.
         */
        public int riseQuarters() {
            return highQuarter - lowQuarter;
        }

        // Null when no profile has these edges, for example when low is not below high.
        @Nullable
        public static Profile find(int low, int high) {
            // Linear scan over the ten constants; each pair occurs once, so the first match is the
            // only match.
            return Arrays.stream(values()).filter(p -> p.lowQuarter == low && p.highQuarter == high).findFirst().orElse(null);
        }

        @Override
        public String getSerializedName() {
            // This lower-case name is the property value shown in block states, e.g. half_to_full.
            return name().toLowerCase();
        }
    }
}
