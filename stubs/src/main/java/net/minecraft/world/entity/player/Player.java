// Stand-in for Minecraft's Player, not the real class: fires Fabric API's block-use and bed events.
package net.minecraft.world.entity.player;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.util.EventResult;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class Player extends LivingEntity {
    private boolean sleeping;

    public Player(Level level) {
        super(EntityTypes.PLAYER, level);
    }

    public boolean isSleeping() {
        return sleeping;
    }

    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hitResult) {
        // Minecraft fires this callback from the game-mode classes, not from Player.
        InteractionResult result = UseBlockCallback.EVENT.invoker().interact(this, level(), hand, hitResult);
        if (result != InteractionResult.PASS) return result;
        return level().getBlockState(hitResult.getBlockPos()).useWithoutItem(level(), this, hitResult);
    }

    public boolean startSleepInBed(BlockPos pos) {
        // Only darkness decides here; Minecraft also checks distance, nearby monsters and
        // obstruction.
        boolean vanillaResult = ((ServerLevel) level()).isDarkOutside();
        EventResult result = EntitySleepEvents.ALLOW_BED.invoker().allowBed(this, pos, level().getBlockState(pos), vanillaResult);
        sleeping = result == EventResult.ALLOW || result == EventResult.PASS && vanillaResult;
        return sleeping;
    }
}
