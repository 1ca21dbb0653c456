// Stand-in for DSBridge-Android's DWebView (wendu.dsbridge; on JitPack, not Maven Central): a WebView
// whose page calls the Java objects registered by namespace through the "_dsbridge" interface, as
// call("namespace.method", {"data": arg, "_dscbstub": callbackName}); the method gets the argument and a
// CompletionHandler, whose answer goes back to the page's callback through evaluateJavascript.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(new JsBridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        objects.remove(namespace);
    }

    /** The object the page calls as window._dsbridge */
    public final class JsBridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) throws Exception {
            int dot = methodName.lastIndexOf('.');
            Object object = objects.get(dot < 0 ? "" : methodName.substring(0, dot));
            if (object == null) {
                return "{\"code\":-1}";
            }
            JSONObject args = new JSONObject(argStr);
            final String callback = args.optString("_dscbstub");
            Method method = object.getClass().getMethod(methodName.substring(dot + 1), Object.class, CompletionHandler.class);
            method.invoke(object, args.opt("data"), new CompletionHandler<Object>() {
                @Override
                public void complete(Object retValue) {
                    evaluateJavascript(callback + "(" + JSONObject.quote(String.valueOf(retValue)) + ");", null);
                }
            });
            return "{\"code\":0}";
        }
    }
}
