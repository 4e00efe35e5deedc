/*
 * Composable content for a status chip: one 11 sp semi-bold text, chosen by proxyEnabled, drawn in
 * statusColor with padding 8 and 3 around it. The composer arrives as Object and is cast to
 * UiComposer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of the proxy status chip: "Proxy aktiv" or "Proxy aus" in the status colour. */
public final class StatusBadgeLambda implements Function2<Object, Object, Unit> {
    public final int variant;
    public final long statusColor;
    public final boolean proxyEnabled;

    public StatusBadgeLambda(int variant, long statusColor, boolean proxyEnabled) {
        this.variant = variant;
        this.statusColor = statusColor;
        this.proxyEnabled = proxyEnabled;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        // The label is read from the captured final flag, so showing a different state needs a new
        // lambda instance.
        TextWidgets.text(proxyEnabled ? "Proxy aktiv" : "Proxy aus", ModifierExtras.paddingSymmetric(EmptyModifier.INSTANCE, 8F, 3F), statusColor,
                TextUnits.sp(11), FontWeightValue.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, null, null, (UiComposer) composer, 0, 0,
                ContentLambda.STYLE_DEFAULTED);
        return Unit.INSTANCE;
    }
}
