package base;

/** An error of a load run, carried to the loader's main-thread handler. */
public class AdError2 {
    private final String requestId;
    private final int code;
    private final String message;

    public AdError2(String requestId, int code, String message) {
        this.requestId = requestId;
        this.code = code;
        this.message = message;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
