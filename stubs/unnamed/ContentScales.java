// Stands for Compose UI's ContentScale constants, as the ImageView scale type that draws them.
package unnamed;

import android.widget.ImageView;

final class ContentScale {
    final ImageView.ScaleType scaleType;

    ContentScale(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}

final class ContentScales {
    static final ContentScale CROP = new ContentScale(ImageView.ScaleType.CENTER_CROP);
}
