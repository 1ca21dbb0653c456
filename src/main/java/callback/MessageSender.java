/*
 * Builds a Message on handler with the given what code and object, then sends it to that same
 * handler.
 */
package callback;

import android.os.Handler;
import android.os.Message;

public abstract class MessageSender {
    public void sendMessage(Handler handler, int message, Object obj){
        Message msg = handler.obtainMessage(message, obj);
        msg.sendToTarget();
    }
}
