// Stand-in for Minecraft's ItemStack, not the real class.
package net.minecraft.world.item;

public class ItemStack {
    /**
     * An id string here; Minecraft holds an Item.
     */
    private final String item;
    private int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack copy() {
        return new ItemStack(item, count);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
