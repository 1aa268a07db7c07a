package app.splash;

public final class SplashConfig {
  public static final boolean DEBUG = false;
  public static final String FLAVOR_NAME = null;
  public static final String BUILD_TYPE = "release";
  public static final String SPLASH_GENERAL = "splashGeneral1";
  public static final boolean USE_PLUGIN = false;
}
