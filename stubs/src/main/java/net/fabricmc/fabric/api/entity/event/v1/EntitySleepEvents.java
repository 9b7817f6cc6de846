// Stand-in for Fabric API's EntitySleepEvents, not the real class.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.util.EventResult;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Only ALLOW_BED is defined here, while Fabric API's class also has other sleep events.
 */
public final class EntitySleepEvents {
    public static final Event<AllowBed> ALLOW_BED = new Event<>(listeners -> (entity, sleepingPos, state, vanillaResult) -> {
        for (AllowBed listener : listeners) {
            EventResult result = listener.allowBed(entity, sleepingPos, state, vanillaResult);
            if (result != EventResult.PASS) return result;
        }
        return EventResult.PASS;
    });

    public interface AllowBed {
        EventResult allowBed(LivingEntity entity, BlockPos sleepingPos, BlockState state, boolean vanillaResult);
    }
}
