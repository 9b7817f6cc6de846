/*
 * Raises fish health: after AbstractFish.createAttributes builds its builder, max health on that
 * builder is set to 16 (eight hearts), so fish built from it get the tougher value.
 */
package com.github.mitetra.magicmoon.mixin.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.fish.AbstractFish;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractFish.class)
public class FishEntityMixin {
	@Inject(method = "createAttributes", at = @At("RETURN"), cancellable = true)
	private static void createFishAttributes(CallbackInfoReturnable<AttributeSupplier.Builder> cir) {
		AttributeSupplier.Builder builder = cir.getReturnValue();
		// A null builder is left untouched, and the return value is never cancelled.
		if (builder != null) {
			builder.add(Attributes.MAX_HEALTH, 16.0D);
		}
	}
}
