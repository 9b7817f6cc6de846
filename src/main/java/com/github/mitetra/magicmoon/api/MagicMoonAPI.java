/*
 * Static read-only facade over the moon and time state kept in Moons. Each query reads that state
 * at call time, so callers see whatever Moons last recorded.
 */
package com.github.mitetra.magicmoon.api;

/**
 * 魔法月相模组 API
 * 提供外部模组对月相状态的访问接口
 */
@SuppressWarnings("unused")  // API 方法供外部模组使用
public final class MagicMoonAPI {
    
    /**
     * The private constructor keeps this class from being instantiated; all access goes through
     * the static methods.
     */
    private MagicMoonAPI() {}
    
    /**
     * 检查当前是否为血月
     * @return 血月状态
     */
    @SuppressWarnings("unused")
    public static boolean isBloodMoon() {
        return com.github.mitetra.magicmoon.core.Moons.isBloodMoon();
    }

    /**
     * 检查当前是否为魔法月
     * @return 魔法月状态
     */
    @SuppressWarnings("unused")
    public static boolean isMagicMoon() {
        return com.github.mitetra.magicmoon.core.Moons.isMagicMoon();
    }

    /**
     * 检查当前是否为丰收月
     * @return 丰收月状态
     */
    @SuppressWarnings("unused")
    public static boolean isHarvestMoon() {
        return com.github.mitetra.magicmoon.core.Moons.isHarvestMoon();
    }

    /**
     * 检查当前是否为蓝月
     * @return 蓝月状态
     */
    @SuppressWarnings("unused")
    public static boolean isBlueMoon() {
        return com.github.mitetra.magicmoon.core.Moons.isBlueMoon();
    }

    /**
     * 检查当前是否夜晚
     * @return 夜晚状态
     */
    @SuppressWarnings("unused")
    public static boolean isNight() {
        return com.github.mitetra.magicmoon.core.Moons.isNight();
    }

    /**
     * 检查当前是否为夜魔法月
     * @return 夜魔法月状态
     */
    @SuppressWarnings("unused")
    public static boolean isNightMagic() {
        return com.github.mitetra.magicmoon.core.Moons.isNightMagic();
    }

    /**
     * 获取当前天数
     * @return 当前天数
     */
    @SuppressWarnings("unused")
    public static int getDay() {
        // Returns the Moons.day field directly, so the value is only as current as Moons last made
        // it.
        return com.github.mitetra.magicmoon.core.Moons.day;
    }

    /**
     * 获取当前天内时间
     * @return 当前时间
     */
    @SuppressWarnings("unused")
    public static long getDayTime() {
        // Returns the time within the current day as last stored in Moons.day_time, not a fresh
        // read of the level clock.
        return com.github.mitetra.magicmoon.core.Moons.day_time;
    }
    
    /**
     * 检查当前是否为特殊月相
     * @return 特殊月相状态
     */
    @SuppressWarnings("unused")
    public static boolean isSpecialMoon() {
        // True when any of the four special phases is active, checked with short-circuit
        // evaluation. It does not consult isNight; the core handlers combine the moon check with
        // isNight themselves when they want a night-only answer.
        return isBloodMoon() || isMagicMoon() || isHarvestMoon() || isBlueMoon();
    }
}
