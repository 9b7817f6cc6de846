// Stand-in for Minecraft's MobEffectInstance, not the real class.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffects effect, int duration, int amplifier) {
}
