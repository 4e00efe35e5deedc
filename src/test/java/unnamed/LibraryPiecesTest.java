/*
 * Checks small wrapper and value types by building them directly. ExecutorWrapper must hand tasks
 * to the executor it wraps. CreationExtras and TypefaceRequest must compare, hash and print by
 * their fields. CoroutineDispatchException must build its message from the dispatcher and context
 * and keep its cause. No test shares state with another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import androidx.compose.ui.text.font.FontFamily;
import androidx.lifecycle.viewmodel.CreationExtras.Key;
import androidx.media3.common.util.Consumer;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void executorWrapperRunsTasksOnTheWrappedExecutor() throws Exception {
        // The thread factory gives the executor's only thread a fixed name, so the name the task
        // reports proves it ran there and not on the calling thread.
        ExecutorService service = Executors.newSingleThreadExecutor(task -> new Thread(task, "worker"));
        Consumer<ExecutorService> release = ExecutorService::shutdown;
        CompletableFuture<String> ran = new CompletableFuture<>();
        new ExecutorWrapper(service, release).execute(() -> ran.complete(Thread.currentThread().getName()));
        // The timeout makes a task that never runs fail the test after five seconds instead of
        // hanging it.
        assertEquals("worker", ran.get(5, TimeUnit.SECONDS));
        // Shutting the executor down here stops the worker thread from outliving the test.
        service.shutdown();
    }

    /**
     * Builds an anonymous CreationExtras whose get reads from its own extras map, then puts one
     * key/value pair into that map. Equality in the test below therefore depends only on this map.
     */
    private static CreationExtras extras(Key<String> key, String value) {
        CreationExtras extras = new CreationExtras() {
            @Override
            public Object get(Key key) {
                return this.extras.get(key);
            }
        };
        extras.extras.put(key, value);
        return extras;
    }

    @Test
    public void creationExtrasCompareByTheirExtras() {
        // The empty anonymous subclass yields one Key instance, which is reused on both sides so
        // that the two maps can compare equal.
        Key<String> key = new Key<String>() {};
        CreationExtras extras = extras(key, "x");
        assertEquals(extras, extras(key, "x"));
        assertEquals(extras.hashCode(), extras(key, "x").hashCode());
        assertNotEquals(extras, extras(key, "y"));
        // Comparing against a String checks that equals returns false for an object of another
        // type.
        assertNotEquals(extras, "x");
        // The expected text embeds the key's default toString, because the map is printed with its
        // own toString.
        assertEquals("CreationExtras(extras={" + key + "=x})", extras.toString());
    }

    @Test
    public void typefaceRequestsAreValues() {
        FontFamily sans = FontFamily.Companion.getSansSerif();
        // The toString assertions below show how the two integers after the weight are printed: 1
        // prints as fontStyle Italic and 65535 as fontSynthesis All, while 2 and 7 both print as
        // Invalid.
        TypefaceRequest request = new TypefaceRequest(sans, new FontWeightSpec(700), 1, 65535, "k");
        assertEquals(request, new TypefaceRequest(sans, new FontWeightSpec(700), 1, 65535, "k"));
        assertEquals(request.hashCode(), new TypefaceRequest(sans, new FontWeightSpec(700), 1, 65535, "k").hashCode());
        assertNotEquals(request, new TypefaceRequest(sans, new FontWeightSpec(400), 1, 65535, "k"));
        assertNotEquals(request, new TypefaceRequest(sans, new FontWeightSpec(700), 1, 1, "k"));
        // The hash of a request with a null family and a null key is pinned to an exact value. Any
        // change to the hash formula or to the order of the fields breaks this assertion.
        assertEquals(13947985, new TypefaceRequest(null, new FontWeightSpec(400), 0, 65535, null).hashCode());
        assertEquals("TypefaceRequest(fontFamily=" + sans + ", fontWeight=FontWeight(weight=700), fontStyle=Italic,"
                + " fontSynthesis=All, resourceLoaderCacheKey=k)", request.toString());
        assertEquals("TypefaceRequest(fontFamily=null, fontWeight=FontWeight(weight=400), fontStyle=Invalid,"
                + " fontSynthesis=Invalid, resourceLoaderCacheKey=null)",
                new TypefaceRequest(null, new FontWeightSpec(400), 2, 7, null).toString());
    }

    @Test
    public void dispatchExceptionNamesDispatcherAndContext() {
        IllegalStateException cause = new IllegalStateException("voll");
        CoroutineDispatchException e = new CoroutineDispatchException(cause, Dispatchers.getDefault(), EmptyCoroutineContext.INSTANCE);
        // The message is built from the toString of the dispatcher and of the context.
        assertEquals("Coroutine dispatcher Dispatchers.Default threw an exception, context = EmptyCoroutineContext", e.getMessage());
        assertSame(cause, e.getCause());
    }
}
