package unnamed;

/** A value moving from one number to another over a duration, after a delay; keeps its time. */
public final class Motion {
    private final int from;
    private final int to;
    private final int duration;
    private final boolean eased;
    private long delay;
    private long time;

    private Motion(int from, int to, int duration, boolean eased) {
        this.from = from;
        this.to = to;
        this.duration = duration;
        this.eased = eased;
    }

    public static Motion linear(int from, int to, int duration) {
        return new Motion(from, to, duration, false);
    }

    public static Motion eased(int from, int to, int duration) {
        return new Motion(from, to, duration, true);
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void advance(int elapsed) {
        time += elapsed;
    }

    /** The time elapsed since the motion was made. */
    public long getTime() {
        return time;
    }
}
