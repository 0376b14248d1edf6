// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.sounds.*;

public record SoundType(String name) {
	public static final SoundType STONE = new SoundType("stone");
	public static final SoundType WOOD = new SoundType("wood");
	public static final SoundType GRAVEL = new SoundType("gravel");
	public SoundEvent getPlaceSound() { return new SoundEvent("block." + name + ".place"); }
}
