package app.runtime;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String FLAVOR_NAME = null;
  public static final String BUILD_TYPE = "release";
  public static final boolean USE_PLUGIN = false;
}
