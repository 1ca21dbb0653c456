/*
 * Holds an int code and a message, with extra set to an empty string; only code and message have
 * getters.
 */
package ad.info;

public class ErrorInfo2 {
    public int code;
    public String message;
    public String extra;

    public ErrorInfo2(int code, String message) {
        this.code = code;
        this.message = message;
        this.extra = "";
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
