package dev.norvaro.course;

import net.minecraft.core.*;

/** Tee and cup stay null until a builder links them. */
public record HoleDefinition(int number, int par, BlockPos tee, BlockPos cup) {
}
