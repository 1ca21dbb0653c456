/*
 * Builds one braced error string. For example, posId p1, message m, code 7 and description d give
 * {[p1-m] code:7, message:d}.
 */
package device.info;

public abstract class ErrorFormatter {

    public static String formatError(String posId, String message, int code, String description) {
        return String.format("{[%s-%s] code:%d, message:%s}", posId, message, code, description);
    }
}
