package dev.norvaro.registry;

import dev.norvaro.entity.GolfBallEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class GolfEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "norvaro");

    public static final DeferredHolder<EntityType<?>, EntityType<GolfBallEntity>> GOLF_BALL = ENTITIES.register("golf_ball",
            () -> EntityType.Builder.<GolfBallEntity>of(GolfBallEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).build("golf_ball"));

    private GolfEntities() {}
}
