// Stand-in for JetsPrisonMines' per-mine reset settings: reset type and reset time.
package me.jet315.prisonmines.mine;

public class ResetManager {
    public enum ResetType { GRADUAL, INSTANT }

    private final ResetType type;
    private final int time;

    public ResetManager(ResetType type, int time) {
        this.type = type;
        this.time = time;
    }

    public ResetType getResetType() {
        return type;
    }

    public int getMineResetTime() {
        return time;
    }
}
