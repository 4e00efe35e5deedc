/*
 * Click handler that finds the current language code in a list of pairs, steps one place and saves
 * the new code as the subtitle or audio language through the settings store, on the captured
 * scope.
 */
package unnamed;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Steps a language through the pairs, from the first pair with the current code: 0 / 1 subtitle previous /
 * next, 2 / 3 audio previous / next. An unknown code steps to the first pair; the ends stay put.
 */
public final class LanguageAction implements Function0 {
    private final List languages;
    private final Object scope;
    private final State current;
    private final PlayerSettingsStore store;
    private final int variant;

    public LanguageAction(List languages, Object scope, State current, PlayerSettingsStore store, int variant) {
        this.languages = languages;
        this.scope = scope;
        this.current = current;
        this.store = store;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        int index = -1;
        // The loop stops at the first match, so duplicate codes resolve to the earliest pair.
        for (int i = 0; i < languages.size() && index < 0; i++) {
            if (((KeyValuePair) languages.get(i)).first.equals(current.getValue())) {
                index = i;
            }
        }
        // With pairs [de, en], current "en" and variant 0 or 2, the target is 0, so "de"; variant
        // 1 from "en" stays at 1; an empty list fails at get(0).
        int target = index < 0 ? 0 : Math.max(0, Math.min(languages.size() - 1, index + (variant % 2 == 0 ? -1 : 1)));
        String code = ((KeyValuePair) languages.get(target)).first;
        CapturedAction.launch(scope, () -> {
            if (variant < 2) {
                store.setSubtitleLanguage(code);
            } else {
                store.setAudioLanguage(code);
            }
        });
        return Unit.INSTANCE;
    }
}
