package com.github.mitetra.magicmoon.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Settings read by the mixins; Config fills them from the config file.
 */
public class CommonConfig {
    /** Extra magic moon monsters: entity id to spawn weight, in file order. */
    public static Map<String, Integer> magicmoon_spawnsMap = new LinkedHashMap<>();
}
