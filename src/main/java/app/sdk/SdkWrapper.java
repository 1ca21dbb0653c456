package app.sdk;

import java.util.ArrayList;
import java.util.List;

import com.belvovik.sdk.sdk.model.f3.F3;
import com.belvovik.sdk.sdk.model.f7.F7;

/** The channel plug-ins that this build of the SDK carries. */
public class SdkWrapper {
    public static List getClasses() {
        List classes = new ArrayList();
        classes.add(F7.class);
        classes.add(F3.class);
        return classes;
    }
}
