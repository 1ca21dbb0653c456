package qm.qm.plugin;

public abstract class LibraryNames {

    public static String getLibraryPackage() {
        return "com.qumeng.advlib";
    }
}
