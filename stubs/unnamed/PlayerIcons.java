// Stands for the Material icons the player overlay shows (androidx.compose.material.icons): those whose path
// data PlayerControls holds are built there and cached in the fields here; the others are placeholders that
// draw their word.
package unnamed;

import java.util.Collections;

final class PlayerIcons {
    static VectorIcon skipPrevious;
    static VectorIcon replay;
    static VectorIcon pause;
    static VectorIcon play;
    static VectorIcon audioTrack;
    static VectorIcon subtitles;

    private static VectorIcon word(String word) {
        return new VectorIcon(word, 24F, 24F, 24F, 24F, Collections.emptyList());
    }

    static VectorIcon stepBack() {
        return word("Rewind");
    }

    static VectorIcon stepForward() {
        return word("Forward");
    }

    static VectorIcon skipNext() {
        return word("Next");
    }

    static VectorIcon list() {
        return word("List");
    }

    static VectorIcon extraAction() {
        return word("Extra");
    }

    static VectorIcon settings() {
        return word("Settings");
    }

    static VectorIcon closeIcon() {
        return word("Close");
    }

    static VectorIcon expand() {
        return word("Expand");
    }
}
