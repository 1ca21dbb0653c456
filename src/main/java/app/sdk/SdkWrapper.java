package app.sdk;

import java.util.ArrayList;
import java.util.List;

import com.belvovik.sdk.sdk.model.f1.F1;
import com.belvovik.sdk.sdk.model.f10.F10;
import com.belvovik.sdk.sdk.model.f2.F2;
import com.belvovik.sdk.sdk.model.f29.F29;
import com.belvovik.sdk.sdk.model.f30.F30;
import com.belvovik.sdk.sdk.model.f31.F31;
import app.ad.GdtAdapter;
import com.belvovik.sdk.sdk.model.f6.F6;
import com.belvovik.sdk.sdk.model.f3.F3;
import com.belvovik.sdk.sdk.model.f17.F17;
import com.belvovik.sdk.sdk.model.f37.F37;
import com.belvovik.sdk.sdk.model.f8.F8;
import com.belvovik.sdk.sdk.model.f7.F7;
import com.belvovik.sdk.sdk.model.f32.F32;
import com.belvovik.sdk.sdk.model.jl.F38;
import com.belvovik.sdk.sdk.model.jy.F36;
import com.belvovik.sdk.sdk.model.f39.F39;

/** The channel plug-ins that this build of the SDK carries. */
public class SdkWrapper {
    public static List getClasses() {
        List classes = new ArrayList();
        classes.add(F6.class);
        classes.add(F7.class);
        classes.add(F1.class);
        classes.add(F2.class);
        classes.add(F29.class);
        classes.add(F30.class);
        classes.add(F31.class);
        classes.add(GdtAdapter.class);
        classes.add(F3.class);
        classes.add(F17.class);
        classes.add(F32.class);
        classes.add(F37.class);
        classes.add(F10.class);
        classes.add(F8.class);
        classes.add(F38.class);
        classes.add(F36.class);
        classes.add(F39.class);
        return classes;
    }
}
