package base;

/** How a position's channels run, as the server's run_way gives it. */
public enum RunWay {
    RUN_WAY_GLOBAL(0),
    RUN_WAY_BIDDING(1),
    RUN_WAY_ALL(2),
    RUN_WAY_COVER(3);

    public final int value;

    RunWay(int value) {
        this.value = value;
    }
}
