// Stand-in for Bukkit's org.bukkit.potion.PotionType (1.16.5 constants; called members only).
package org.bukkit.potion;

public enum PotionType {
    UNCRAFTABLE(null, 1), WATER(null, 1), MUNDANE(null, 1), THICK(null, 1), AWKWARD(null, 1),
    NIGHT_VISION(PotionEffectType.NIGHT_VISION, 1), INVISIBILITY(PotionEffectType.INVISIBILITY, 1),
    JUMP(PotionEffectType.JUMP, 2), FIRE_RESISTANCE(PotionEffectType.FIRE_RESISTANCE, 1), SPEED(PotionEffectType.SPEED, 2),
    SLOWNESS(PotionEffectType.SLOW, 2), WATER_BREATHING(PotionEffectType.WATER_BREATHING, 1),
    INSTANT_HEAL(PotionEffectType.HEAL, 2), INSTANT_DAMAGE(PotionEffectType.HARM, 2), POISON(PotionEffectType.POISON, 2),
    REGEN(PotionEffectType.REGENERATION, 2), STRENGTH(PotionEffectType.INCREASE_DAMAGE, 2),
    WEAKNESS(PotionEffectType.WEAKNESS, 1), LUCK(PotionEffectType.LUCK, 1), TURTLE_MASTER(PotionEffectType.SLOW, 2),
    SLOW_FALLING(PotionEffectType.SLOW_FALLING, 1);

    private final PotionEffectType effect;
    private final int maxLevel;

    PotionType(PotionEffectType effect, int maxLevel) {
        this.effect = effect;
        this.maxLevel = maxLevel;
    }

    public PotionEffectType getEffectType() { return effect; }

    public int getMaxLevel() { return maxLevel; }
}
