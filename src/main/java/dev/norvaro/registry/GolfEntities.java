/*
 * Registers the golf ball entity type, built from GolfBallEntity's constructor as a miscellaneous
 * 0.25-block cube.
 */
package dev.norvaro.registry;

import dev.norvaro.entity.*;

import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.registries.*;

public final class GolfEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "norvaro");

    /**
     * This 0.25 size is the box that GolfBallItem's side-face offset clears.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<GolfBallEntity>> GOLF_BALL = ENTITIES.register("golf_ball",
            () -> EntityType.Builder.<GolfBallEntity>of(GolfBallEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).build("golf_ball"));

    private GolfEntities() {}
}
