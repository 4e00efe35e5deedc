/*
 * Loads both settings once at construction, defaulting to a visible panel and 7 days, and exposes
 * them as read-only flows over private MutableStateFlows. Each setter queues the preference write
 * with apply and then sets the flow, so collectors see the new value at once. Setting the value it
 * already holds emits nothing, since StateFlow skips equal values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The reminder's settings: whether the collapsible panel is visible and the panel's integer value
 * (days before the subscription ends), each as a flow, persisted in SharedPreferences.
 */
public final class ReminderSettings {
    static final String PREFS = "app_settings";
    static final String KEY_VISIBLE = "panel_visible";
    static final String KEY_VALUE = "panel_value";

    private final SharedPreferences prefs;
    private final MutableStateFlow<Boolean> visible;
    private final MutableStateFlow<Integer> value;
    public final Flow<Boolean> visibleFlow;
    public final Flow<Integer> valueFlow;

    public ReminderSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        visible = StateFlowKt.MutableStateFlow(prefs.getBoolean(KEY_VISIBLE, true));
        value = StateFlowKt.MutableStateFlow(prefs.getInt(KEY_VALUE, 7));
        // The public fields are the same objects typed as Flow, so callers can collect them but
        // not set them; every change goes through the setters.
        visibleFlow = visible;
        valueFlow = value;
    }

    public void setVisible(boolean newVisible) {
        prefs.edit().putBoolean(KEY_VISIBLE, newVisible).apply();
        visible.setValue(newVisible);
    }

    public void setValue(int newValue) {
        prefs.edit().putInt(KEY_VALUE, newValue).apply();
        value.setValue(newValue);
    }
}
