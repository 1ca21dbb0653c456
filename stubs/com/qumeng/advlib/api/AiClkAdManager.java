// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the SDK's entry. init takes the SDK's own ad request into use
// unless a plug-in (qm.qm.plugin.LibLoader) has registered one; createAdRequest makes the registered one, or gives
// null before either.
package com.qumeng.advlib.api;

import com.qumeng.advlib.__remote__.core.MultiAdRequest;
import com.qumeng.advlib.common.ClassRegistry;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.qumeng.advlib.core.QMConfig;

public class AiClkAdManager {
    static final AiClkAdManager instance = new AiClkAdManager();

    QMConfig config;

    public static AiClkAdManager getInstance() {
        return instance;
    }

    public void init(QMConfig config) {
        this.config = config;
        if (ClassRegistry.getInstance().b(IMultiAdRequest.class) == null) {
            ClassRegistry.getInstance().register(IMultiAdRequest.class, MultiAdRequest.class);
        }
    }

    public IMultiAdRequest createAdRequest() {
        Class<?> request = ClassRegistry.getInstance().b(IMultiAdRequest.class);
        if (request == null) {
            return null;
        }
        try {
            return (IMultiAdRequest) request.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
