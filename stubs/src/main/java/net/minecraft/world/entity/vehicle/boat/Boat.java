// Stand-in for Minecraft's Boat, not the real class: damage adds up.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
    private float damage;

    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    public float getDamage() {
        return damage;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // No tenfold scaling and no breaking past 40 here, while Minecraft applies both.
        damage += amount;
        return true;
    }
}
