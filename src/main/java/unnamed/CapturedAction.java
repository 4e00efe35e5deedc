/*
 * Turns a settings tap into a coroutine that writes one PlayerSettingsStore value. The current
 * value is read from its State when invoke runs, and the write launched on the captured scope uses
 * that snapshot. Toggles store the negation, the subtitle mode flips between 0 and 1, and the
 * behaviour selector steps by one and clamps.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The settings screen's toggles and the behaviour selector; every write runs on the captured scope.
 * 2 next-episode preview, 3 personal subtitles (mode 1 is on), 4 remember tracks, 5 OLED protection,
 * 8 intro skipper: (scope, store, state); 6 / 7 behaviour previous / next within 0..2: (scope, state, store).
 */
public final class CapturedAction implements Function0 {
    private final Object scope;
    private final Object second;
    private final Object third;
    private final int variant;

    public CapturedAction(Object scope, Object second, Object third, int variant) {
        this.scope = scope;
        this.second = second;
        this.third = third;
        this.variant = variant;
    }

    /**
     * Starts the write on the given scope with default start and no extra context, so it runs on
     * the scope's own dispatcher. DiagnosticsDialog also uses this to request focus.
     */
    static void launch(Object scope, Runnable write) {
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> {
            write.run();
            return Unit.INSTANCE;
        });
    }

    @Override
    public Object invoke() {
        if (variant == 6 || variant == 7) {
            PlayerSettingsStore store = (PlayerSettingsStore) third;
            // Example: at 2, variant 7 gives 3 and the clamp stores 2; at 0, variant 6 gives -1
            // and the clamp stores 0.
            int behaviour = ((Number) ((State) second).getValue()).intValue() + (variant == 6 ? -1 : 1);
            launch(scope, () -> store.setPreviewBehaviour(Math.max(0, Math.min(2, behaviour))));
            return Unit.INSTANCE;
        }
        PlayerSettingsStore store = (PlayerSettingsStore) second;
        Object value = ((State) third).getValue();
        launch(scope, () -> {
            switch (variant) {
                case 2: store.setNextEpisodePreview(!(Boolean) value); break;
                // Any mode other than 1 becomes 1, and 1 becomes 0.
                case 3: store.setSubtitleMode(((Number) value).intValue() == 1 ? 0 : 1); break;
                case 4: store.setRememberTracks(!(Boolean) value); break;
                case 5: store.setOledProtection(!(Boolean) value); break;
                default: store.setIntroSkipper(!(Boolean) value);
            }
        });
        return Unit.INSTANCE;
    }
}
