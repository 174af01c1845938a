/*
 * Compares server implementation versions by their minor number first, then by release.
 */
package it.dado997.MineMania.Utils;

import org.bukkit.Bukkit;

/**
 * A server implementation version such as v1_16_R3, read from the server's package name.
 */
public class MinecraftVersion {

    public static final MinecraftVersion V1_13_R1 = new MinecraftVersion(13, 1);

    private final int minor;
    private final int release;

    private MinecraftVersion(int minor, int release) {
        this.minor = minor;
        this.release = release;
    }

    public static MinecraftVersion getServersVersion() {
        String name = Bukkit.getServer().getClass().getPackage().getName();
        // Example: package org.bukkit.craftbukkit.v1_16_R3 gives last part v1_16_R3, split into
        // v1, 16 and R3; parts[1] is 16 and R3 without its R is 3.
        String[] parts = name.substring(name.lastIndexOf('.') + 1).split("_");
        // A package name that lacks this pattern throws here.
        return new MinecraftVersion(Integer.parseInt(parts[1]), Integer.parseInt(parts[2].substring(1)));
    }

    public boolean isAboveOrEqual(MinecraftVersion version) {
        return minor > version.minor || minor == version.minor && release >= version.release;
    }
}
