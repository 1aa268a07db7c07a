/*
 * Fixed release settings: not debug, not minified, no flavor; flavor is null, which is not a
 * compile-time constant.
 */
package app.buildflags;

public final class BuildFlags {
    public static final boolean debug = false;

    public static final String flavor = null;

    public static final String buildType = "release";

    public static final boolean minified = false;
}
