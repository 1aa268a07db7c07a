/*
 * Declares a class whose only member is an empty private constructor, so no code outside it can
 * create an instance.
 */
package app.strings;

public final class BuildFlagsHolder {
    private BuildFlagsHolder() {

    }
}
