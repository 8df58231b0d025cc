package ara.adrija.jqueenrbk;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
