// Stand-in for Minecraft's ServerLevelAccessor, not the real class.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends BlockGetter {
    ServerLevel getLevel();

    RandomSource getRandom();

    boolean addFreshEntity(Entity entity);
}
