// Stand-in for Minecraft's LivingEntity, not the real class: health and effects.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health = 20.0F;
    private final Map<MobEffects, MobEffectInstance> effects = new EnumMap<>(MobEffects.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Takes the full amount off health with no armor, immunity or death handling, and always
        // reports a hit.
        health -= amount;
        return true;
    }

    public boolean hasEffect(MobEffects effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffects effect) {
        return effects.get(effect);
    }

    public boolean addEffect(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public void aiStep() {
    }
}
