// Stand-in for Fabric API's EventResult, not the real class.
package net.fabricmc.fabric.api.util;

public enum EventResult {
    ALLOW, DENY, PASS
}
