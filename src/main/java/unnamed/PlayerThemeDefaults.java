/*
 * Holds one static LocalKey, created once at class initialization from a DefaultFactory.
 */
package unnamed;

public abstract class PlayerThemeDefaults {
    public static final LocalKey playerTheme;

    static {
        DefaultFactory factory = new DefaultFactory(24);
        playerTheme = new LocalKey(factory);
    }
}
