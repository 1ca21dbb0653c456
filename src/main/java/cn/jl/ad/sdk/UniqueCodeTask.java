package cn.jl.ad.sdk;

/**
 * 在动态库的ClassLoader准备好后，把唯一标识交给动态库
 */
public class UniqueCodeTask implements ValueCallback {

    public final SdkImpl sdk;

    public final String uniqueCode;

    public UniqueCodeTask(SdkImpl sdk, String uniqueCode) {
        this.sdk = sdk;
        this.uniqueCode = uniqueCode;
    }

    @Override
    public void accept(Object v) {
        ClassLoader cl = (ClassLoader) v;
        if (cl == null) {
            return;
        }
        try {
            cl.loadClass("cn.jl.ad.code.Jladfy").getDeclaredMethod("setUniqueCode", String.class).invoke(null, uniqueCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
