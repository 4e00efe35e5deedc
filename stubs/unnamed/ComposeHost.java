// Stands for ComponentActivity.setContent and the Recomposer: hosts a composable lambda in an Activity's
// FrameLayout, composes it, and composes it again from the root when a snapshot state it read is written
// (Snapshot.registerGlobalWriteObserver) -- collected flows write such states too.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ComposeHost {
    public final FrameLayout root;
    public final CoroutineScope scope;
    final UiComposerImpl composer;
    private final Function2 content;
    private final Set<Object> reads = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ObserverHandle writes;
    private volatile boolean scheduled;

    private ComposeHost(Activity activity, Function2 content) {
        this.content = content;
        root = new NodeFrameLayout(activity);
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
        composer = new UiComposerImpl(activity, scope, root);
        // A batch of writes here leads to one main-thread Handler post and a recomposition from
        // the root; Compose's Recomposer instead waits for the next frame from its frame clock and
        // recomposes only the invalidated scopes.
        writes = Snapshot.Companion.registerGlobalWriteObserver(state -> {
            if (reads.contains(state) && !scheduled) {
                scheduled = true;
                handler.post(this::recompose);
            }
            return Unit.INSTANCE;
        });
    }

    /** Sets content (composer, changed) as the Activity's content and composes it. */
    public static ComposeHost setContent(Activity activity, Function2 content) {
        ComposeHost host = new ComposeHost(activity, content);
        activity.setContentView(host.root);
        host.recompose();
        return host;
    }

    /** Sets content (scope, composer, changed) as the Activity's content and composes it. */
    public static ComposeHost setContent(Activity activity, Function3 content) {
        return setContent(activity, (Function2) (composer, changed) -> content.invoke(ContentScope.INSTANCE, composer, changed));
    }

    public void recompose() {
        scheduled = false;
        Snapshot.Companion.sendApplyNotifications();
        reads.clear();
        Snapshot.Companion.observe(state -> {
            reads.add(state);
            return Unit.INSTANCE;
        }, null, () -> {
            composer.compose(content);
            return Unit.INSTANCE;
        });
    }

    public void dispose() {
        writes.dispose();
        CoroutineScopeKt.cancel(scope, null);
        composer.root.dispose();
    }
}
