// Stands for Coil's ImageRequest.Builder in the field form the profile card writes
// (data, transitionFactory, listener); build() hands them on to the real Coil builder.
package unnamed;

import android.content.Context;

import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import coil3.transition.Transition;

public final class ImageRequestBuilder {
    private final Context context;
    public Object data;
    public Transition.Factory transitionFactory;
    public ImageRequest.Listener listener;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageRequest build() {
        ImageRequest.Builder builder = new ImageRequest.Builder(context).data(data).listener(listener);
        if (transitionFactory != null) {
            ImageRequests_androidKt.transitionFactory(builder, transitionFactory);
        }
        return builder.build();
    }
}
