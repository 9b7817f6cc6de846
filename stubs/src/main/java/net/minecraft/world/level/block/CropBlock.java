// Stand-in for Minecraft's CropBlock, not the real class.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class CropBlock extends Block {
    public CropBlock(List<ItemStack> drops) {
        super(false, drops);
    }
}
