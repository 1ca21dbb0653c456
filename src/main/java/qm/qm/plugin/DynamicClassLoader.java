package qm.qm.plugin;

import android.util.Base64;

import com.qumeng.advlib.common.ClassRegistry;
import com.qumeng.advlib.common.Reflector;

import dalvik.system.DexClassLoader;

import java.util.Map;

public class DynamicClassLoader extends DexClassLoader {
    public volatile boolean loaded;

    public DynamicClassLoader(String sourcePath, String dexOutputPath, String librarySearchPath, ClassLoader parent) {
        super(sourcePath, dexOutputPath, librarySearchPath, parent);
    }

    public void loadClasses(Map classDefinitions) {
        String methodName = new String(Base64.decode("bG9hZENsYXNz", 3));
        for (Object o : classDefinitions.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Loads each class by reflection on this loader and registers it under its key class
            ClassRegistry.getInstance().register((Class) entry.getKey(),
                    (Class) Reflector.on(this).call(methodName, new Object[]{entry.getValue()}).get());
        }
        this.loaded = true;
    }

    public boolean isLoaded() {
        return this.loaded;
    }
}
