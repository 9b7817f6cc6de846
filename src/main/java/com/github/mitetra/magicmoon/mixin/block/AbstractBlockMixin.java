/*
 * Changes crop drops after vanilla has computed them. During a harvest-moon night, each dropped
 * stack has a chance to be tripled.
 */
package com.github.mitetra.magicmoon.mixin.block;

import com.github.mitetra.magicmoon.core.Moons;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.class)
public abstract class AbstractBlockMixin {
    /**
     * Injected at RETURN so the vanilla loot list is available through cir and can be replaced
     * with a new list.
     */
    @Inject(
            at = @At("RETURN"),
            method = "getDrops",
            cancellable = true
    )
    public void getDroppedStacks(BlockState state, LootParams.Builder params, CallbackInfoReturnable<List<ItemStack>> cir) {
        // Other blocks keep the original list. Crops always get a list of copies, even outside a
        // harvest moon.
        if (state.getBlock() instanceof CropBlock) {
            var oldList = cir.getReturnValue();
            List<ItemStack> newList = new ArrayList<>();
            for (ItemStack itemStack : oldList) {
                ItemStack newItemStack = itemStack.copy();
                if (Moons.isHarvestMoon() && Moons.isNight()) {
                    // nextInt(10) yields 0 to 9, so values 0 to 5 give a 6-in-10 chance. It is
                    // rolled separately for each stack, and a stack of 2 becomes 6.
                    if (new Random().nextInt(10) <= 5) {
                        newItemStack.setCount(itemStack.getCount() * 3);
                        newList.add(newItemStack);
                    } else {
                        newList.add(newItemStack);
                    }
                } else {
                    newList.add(newItemStack);
                }
            }
            cir.setReturnValue(newList);
        }
    }
}
