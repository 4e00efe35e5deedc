/*
 * Draws the account chip's content as one text call: the captured account's name, padded 8 by 3,
 * at 11 sp semi-bold in the captured accent colour.
 */
package unnamed;

import com.example.jellyclient2025.api.UserAccountResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of the first chip under the profile name: the account's name in the accent colour. */
public final class AccountBadgeLambda implements Function2<Object, Object, Unit> {
    public final UserAccountResponse account;
    public final long accent;

    public AccountBadgeLambda(UserAccountResponse account, long accent) {
        this.account = account;
        this.accent = accent;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        // The changed argument is not read; the composer argument must be a UiComposer, or the
        // cast throws.
        TextWidgets.text(account.getName(), ModifierExtras.paddingSymmetric(EmptyModifier.INSTANCE, 8F, 3F), accent, TextUnits.sp(11),
                FontWeightValue.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, null, null, (UiComposer) composer, 0, 0, ContentLambda.STYLE_DEFAULTED);
        return Unit.INSTANCE;
    }
}
