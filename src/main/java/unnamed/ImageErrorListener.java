/*
 * Reports the outcome of a Coil image request into Compose state, so a composable reading that
 * state recomposes when the load ends; only the error and success callbacks are overridden.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import coil3.request.ErrorResult;
import coil3.request.ImageRequest;
import coil3.request.SuccessResult;

/**
 * Avatar image listener: a failed load sets the first state (the fallback flag) to true, a
 * successful one sets the second to false. The profile card passes the same state twice.
 */
public final class ImageErrorListener implements ImageRequest.Listener {
    public final MutableState<Boolean> onErrorState;
    public final MutableState<Boolean> onSuccessState;

    public ImageErrorListener(State<Boolean> onErrorState, State<Boolean> onSuccessState) {
        // Both states are cast to MutableState here, so the caller must pass mutable ones.
        this.onErrorState = (MutableState<Boolean>) onErrorState;
        this.onSuccessState = (MutableState<Boolean>) onSuccessState;
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        onErrorState.setValue(true);
    }

    @Override
    public void onSuccess(ImageRequest request, SuccessResult result) {
        onSuccessState.setValue(false);
    }
}
