/*
 * Builds a request URL with an API key and starts a playback load, in two steps within one class.
 * An instance with label 0 wraps a label-1 copy of every captured value and passes it to the
 * ActionRunner. The label-1 instance, when run, raises the loading flag, appends the key to the
 * URL and launches a PlaybackLoadTask in the given scope. A null URL launches nothing; instead it
 * lowers the loading flag and marks the runner inactive.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ApiKeyRequest implements Function0 {
   /**
    * Selects the branch of invoke: 0 defers the work through the runner, and any other value
    * performs the load.
    */
   public final int label;
   public final String url;
   public final MutableState loadingState;
   public final String apiKey;
   public final long positionTicks;
   public final CoroutineScope scope;
   public final HomeViewModel viewModel;
   public final PlaybackComponent component;
   public final ActionRunner runner;
   public final Context context;
   public final MutableState playerState;
   public final State progressState;
   public final MutableState resultState;

   /**
    * Creates the deferring instance; progressState arrives as a MutableState here but is stored
    * only as State.
    */
   public ApiKeyRequest(ActionRunner runner, String url, MutableState loadingState, String apiKey, long positionTicks, CoroutineScope scope, HomeViewModel viewModel, PlaybackComponent component, Context context, MutableState playerState, MutableState progressState, MutableState resultState) {
      this.label = 0;
      this.runner = runner;
      this.url = url;
      this.loadingState = loadingState;
      this.apiKey = apiKey;
      this.positionTicks = positionTicks;
      this.scope = scope;
      this.viewModel = viewModel;
      this.component = component;
      this.context = context;
      this.playerState = playerState;
      this.progressState = progressState;
      this.resultState = resultState;
   }

   /**
    * Creates the working instance; label-0 invoke builds one of these from its own fields.
    */
   public ApiKeyRequest(String url, MutableState loadingState, String apiKey, long positionTicks, CoroutineScope scope, HomeViewModel viewModel, PlaybackComponent component, ActionRunner runner, Context context, MutableState playerState, State progressState, MutableState resultState) {
      this.label = 1;
      this.url = url;
      this.loadingState = loadingState;
      this.apiKey = apiKey;
      this.positionTicks = positionTicks;
      this.scope = scope;
      this.viewModel = viewModel;
      this.component = component;
      this.runner = runner;
      this.context = context;
      this.playerState = playerState;
      this.progressState = progressState;
      this.resultState = resultState;
   }

   /**
    * Gives the same inputs to both steps, so running the label-0 instance ends up in the default
    * branch of a copy through the runner.
    */
   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      String requestUrl;
      StringBuilder builder;
      switch(this.label) {
      case 0:
         ActionRunner runner = this.runner;
         // The copy carries every captured value, so when the runner later runs it the load uses
         // exactly these inputs.
         ApiKeyRequest request = new ApiKeyRequest(this.url, this.loadingState, this.apiKey, this.positionTicks, this.scope, this.viewModel, this.component, runner, this.context, this.playerState, this.progressState, this.resultState);
         runner.run(request);
         return unit;
      default:
         MutableState loadingState = this.loadingState;
         // Set before the URL check, and loadingState is handed both to the null branch and to the
         // launched task.
         loadingState.setValue(Boolean.TRUE);
         String url = this.url;
         ActionRunner actionRunner = this.runner;
         if (url != null) {
            // Chooses the separator: a URL with a query gets "&api_key=", otherwise "?api_key="
            // starts one; e.g. "/v?x=1" becomes "/v?x=1&api_key=K" and "/v" becomes
            // "/v?api_key=K".
            boolean hasQuery = StringsKt.contains(url, "?", false);
            String apiKey = this.apiKey;
            if (hasQuery) {
               builder = new StringBuilder();
               builder.append(url);
               builder.append("&api_key=");
               builder.append(apiKey);
               requestUrl = builder.toString();
            } else {
               builder = new StringBuilder();
               builder.append(url);
               builder.append("?api_key=");
               builder.append(apiKey);
               requestUrl = builder.toString();
            }

            long ticks = this.positionTicks;
            // Divides the tick count by 10,000, e.g. 600,000,000 ticks give 60,000; the int cast
            // keeps the value only while the quotient fits in an int.
            int position = (int)(ticks / 10000L);
            PlaybackLoadTask task = new PlaybackLoadTask(this.viewModel, ticks, this.component, actionRunner, this.context, this.playerState, this.progressState, requestUrl, position, this.resultState, loadingState, null);
            CoroutineLaunchers.launch(this.scope, null, null, task, 3);
         } else {
            // With no URL there is nothing to load, so loading is cleared and the runner is marked
            // inactive.
            loadingState.setValue(Boolean.FALSE);
            actionRunner.setActive(false);
         }

         return unit;
      }
   }
}
