package app.privacy;

public final class PrivacyConfig {
  public static final boolean DEBUG = false;
  public static final String PRIVACY_KEY = "android.core.data.privacy";
  public static final String BUILD_TYPE = "release";
  public static final boolean USE_PLUGIN = false;
}
