// Stand-in for Minecraft's EntityTypes, not the real class.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.nautilus.ZombieNautilus;
import net.minecraft.world.entity.animal.squid.Squid;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.monster.zombie.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.level.Level;

public final class EntityTypes {
    public static final EntityType<Player> PLAYER = register("player", (type, level) -> new Player(level), MobCategory.MISC);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, MobCategory.MONSTER);
    /**
     * Skeletons and witches are plain Monster instances here, not their own classes as in
     * Minecraft.
     */
    public static final EntityType<Monster> SKELETON = register("skeleton", Monster::new, MobCategory.MONSTER);
    public static final EntityType<Monster> WITCH = register("witch", Monster::new, MobCategory.MONSTER);
    public static final EntityType<EnderMan> ENDERMAN = register("enderman", EnderMan::new, MobCategory.MONSTER);
    public static final EntityType<Drowned> DROWNED = register("drowned", Drowned::new, MobCategory.MONSTER);
    public static final EntityType<ZombifiedPiglin> ZOMBIFIED_PIGLIN = register("zombified_piglin", ZombifiedPiglin::new, MobCategory.MONSTER);
    public static final EntityType<ZombieNautilus> ZOMBIE_NAUTILUS = register("zombie_nautilus", ZombieNautilus::new, MobCategory.MONSTER);
    /**
     * Cows are plain PathfinderMob instances and glow squids are plain Squid, not their own
     * classes.
     */
    public static final EntityType<PathfinderMob> COW = register("cow", PathfinderMob::new, MobCategory.CREATURE);
    public static final EntityType<Squid> SQUID = register("squid", Squid::new, MobCategory.WATER_CREATURE);
    public static final EntityType<Squid> GLOW_SQUID = register("glow_squid", Squid::new, MobCategory.WATER_CREATURE);
    public static final EntityType<Boat> OAK_BOAT = register("oak_boat", Boat::new, MobCategory.MISC);

    public static void bootstrap() {
    }

    private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory, MobCategory category) {
        return BuiltInRegistries.ENTITY_TYPE.register(Identifier.withDefaultNamespace(name), new EntityType<>(factory, category));
    }
}
