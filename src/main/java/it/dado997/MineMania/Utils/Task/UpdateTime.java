package it.dado997.MineMania.Utils.Task;

/**
 * How often an UpdateEvent is fired, in ticks.
 */
public enum UpdateTime {
    FASTER(2);

    private final long time;

    UpdateTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
