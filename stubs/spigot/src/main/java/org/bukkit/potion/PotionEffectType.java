// Stand-in for Bukkit's org.bukkit.potion.PotionEffectType (called members only).
package org.bukkit.potion;

/**
 * toString gives the bare name, whereas Bukkit's wraps it with the numeric id.
 */
public class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED"), SLOW = new PotionEffectType("SLOW"),
            INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE"), HEAL = new PotionEffectType("HEAL"),
            HARM = new PotionEffectType("HARM"), JUMP = new PotionEffectType("JUMP"),
            REGENERATION = new PotionEffectType("REGENERATION"), DAMAGE_RESISTANCE = new PotionEffectType("DAMAGE_RESISTANCE"),
            FIRE_RESISTANCE = new PotionEffectType("FIRE_RESISTANCE"), WATER_BREATHING = new PotionEffectType("WATER_BREATHING"),
            INVISIBILITY = new PotionEffectType("INVISIBILITY"), NIGHT_VISION = new PotionEffectType("NIGHT_VISION"),
            WEAKNESS = new PotionEffectType("WEAKNESS"), POISON = new PotionEffectType("POISON"),
            LUCK = new PotionEffectType("LUCK"), SLOW_FALLING = new PotionEffectType("SLOW_FALLING");
    private final String name;

    private PotionEffectType(String name) { this.name = name; }

    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
