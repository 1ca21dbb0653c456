package model;

/** The settings of one load run: request id, strategy, parallel number, filling strategy, timeout, count. */
public class AdRequestBuilder {
    private String requestId;
    private String posId;
    private int strategyIdentifier;
    private int parallelNumber;
    private int fillingStrategy;
    private long timeout;
    private int adNum = 1;
    private int expressWidth;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getPositionId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public int getStrategyIdentifier() {
        return strategyIdentifier;
    }

    public void setStrategyIdentifier(int strategyIdentifier) {
        this.strategyIdentifier = strategyIdentifier;
    }

    public int getParallelNumber() {
        return parallelNumber;
    }

    public void setParallelNumber(int parallelNumber) {
        this.parallelNumber = parallelNumber;
    }

    public int getFillingStrategy() {
        return fillingStrategy;
    }

    public void setFillingStrategy(int fillingStrategy) {
        this.fillingStrategy = fillingStrategy;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeOut(long timeout) {
        this.timeout = timeout;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdCount(int adNum) {
        this.adNum = adNum;
    }

    /** The width, in dp, of express ads; at most 50 means the screen's. */
    public int getExpressWidth() {
        return expressWidth;
    }
}
