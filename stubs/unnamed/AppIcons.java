// Stands for the Material icon Icons.Filled.Person (the default avatar); its path data is not in the
// project, so the icon is a placeholder that carries only its name.
package unnamed;

import java.util.Collections;

final class AppIcons {
    private static VectorIcon defaultAvatar;

    static VectorIcon defaultAvatar() {
        if (defaultAvatar == null) {
            defaultAvatar = new VectorIcon("Filled.Person", 24F, 24F, 24F, 24F, Collections.emptyList());
        }
        return defaultAvatar;
    }
}
