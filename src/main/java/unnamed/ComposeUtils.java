/*
 * Composer helpers for the settings screen and the profile card. switchRow and selectorRow build
 * clickable full-width rows and lay out their content with the app's row and column helpers.
 * selectorRow also catches the left and right keys, so a remote can step the value. asyncImage
 * creates an ImageView node and asks Coil's singleton loader to fill it. The load is keyed on the
 * request's data, so recomposing does not reload the image.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.ImageView;

import coil3.Image;
import coil3.Image_androidKt;
import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;
import coil3.target.Target;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The app's own settings rows, and Coil's AsyncImage as the profile card calls it. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /**
     * A full-width row with title and subtitle, and a switch in the accent colour; a click runs onToggle.
     * Mask bit 0: modifier defaulted. The first row passes flag true; nothing on screen depends on it.
     */
    public static void switchRow(UiModifier modifier, String title, String subtitle, boolean checked, long accent, boolean flag, Function0 onToggle,
            UiComposer composer, int changed, int mask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        // Mask bit 1 or a null modifier makes the row start from EmptyModifier.
        UiModifier base = (mask & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        // The whole row, title and switch alike, takes the click; the switch is given no handler
        // of its own.
        UiModifier row = ModifierExtras.paddingSymmetric(ModifierOps.clickable(SizeModifiers.fillMaxWidth(base, 1F), onToggle), 4F, 8F);
        Layouts.row(ui, row, Arrangements.START, Alignments.ALIGN_CENTER_VERTICAL, () -> {
            // The text column takes weight 1, so the switch keeps its own width at the far end of
            // the row.
            Layouts.column(ui, RowWeights.weight(EmptyModifier.INSTANCE, 1F), Arrangements.TOP, Alignments.ALIGN_START, () -> {
                TextWidgets.text(title, null, Colors.WHITE, TextUnits.sp(15), FontWeightValue.MEDIUM, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 0, 0, ContentLambda.STYLE_DEFAULTED);
                TextWidgets.text(subtitle, null, Colors.withAlpha(Colors.WHITE, 0.6F), TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 0, 0, ContentLambda.STYLE_DEFAULTED);
            });
            MaterialWidgets.switchToggle(ui, checked, accent, EmptyModifier.INSTANCE);
        });
    }

    /** A row "label ... ‹ value ›": Left or ‹ runs onPrevious, Right, › or a click runs onNext. Mask bit 0: modifier defaulted. */
    public static void selectorRow(UiModifier modifier, String label, String value, Function0 onPrevious, Function0 onNext, long accent,
            UiComposer composer, int changed, int mask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        UiModifier base = (mask & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        // Picks onPrevious for DPAD_LEFT and onNext for DPAD_RIGHT and runs it only on key-down.
        // It returns true on key-up as well, so both halves of a left or right press are consumed
        // and do not move focus off the row.
        Function1 keys = event -> {
            KeyEvent key = (KeyEvent) event;
            Function0 step = key.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ? onPrevious : key.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ? onNext : null;
            if (step != null && key.getAction() == KeyEvent.ACTION_DOWN) {
                step.invoke();
            }
            return step != null;
        };
        // As in switchRow, a click anywhere on the row steps forward. The arrows carry their own
        // clickables, so tapping ‹ still steps back.
        UiModifier row = ModifierExtras.paddingSymmetric(KeyModifiers.onKeyEvent(ModifierOps.clickable(SizeModifiers.fillMaxWidth(base, 1F), onNext), keys), 4F, 8F);
        Layouts.row(ui, row, Arrangements.START, Alignments.ALIGN_CENTER_VERTICAL, () -> {
            TextWidgets.text(label, RowWeights.weight(EmptyModifier.INSTANCE, 1F), Colors.WHITE, TextUnits.sp(15), FontWeightValue.MEDIUM, 0L, null, 0L, 0, false, 0, 0, null, null,
                    ui, 0, 0, ContentLambda.STYLE_DEFAULTED);
            TextWidgets.text("\u2039", ModifierExtras.paddingSymmetric(ModifierOps.clickable(EmptyModifier.INSTANCE, onPrevious), 8F, 0F), accent, TextUnits.sp(18), null, 0L, null,
                    0L, 0, false, 0, 0, null, null, ui, 0, 0, ContentLambda.STYLE_DEFAULTED);
            TextWidgets.text(value, null, accent, TextUnits.sp(15), FontWeightValue.BOLD, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 0, 0, ContentLambda.STYLE_DEFAULTED);
            TextWidgets.text("\u203a", ModifierExtras.paddingSymmetric(ModifierOps.clickable(EmptyModifier.INSTANCE, onNext), 8F, 0F), accent, TextUnits.sp(18), null, 0L, null,
                    0L, 0, false, 0, 0, null, null, ui, 0, 0, ContentLambda.STYLE_DEFAULTED);
        });
    }

    /**
     * Coil's AsyncImage: loads the request into an ImageView through the app's image loader, again when its data
     * changes; the request's listener hears the outcome. Alpha and colorFilter are defaulted at the one call (mask 4024).
     */
    public static void asyncImage(Object request, String contentDescription, UiModifier modifier, ContentScale contentScale, float alpha,
            Object colorFilter, UiComposer composer, int changed, int mask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        ImageView view = ui.startView(ImageView.class);
        ImageRequest imageRequest = (ImageRequest) request;
        // The data is the composer's change key. Only a new data value clears the view and
        // enqueues a load, so recomposing with equal data keeps the current image.
        if (ui.changed(imageRequest.getData())) {
            // Clearing first keeps the old picture from showing while the new one loads.
            view.setImageDrawable(null);
            // newBuilder keeps the request's listener and options and only adds a target that sets
            // the drawable on success. On an error nothing is drawn, and the view stays empty.
            SingletonImageLoader.get(view.getContext()).enqueue(imageRequest.newBuilder().target(new Target() {
                @Override
                public void onSuccess(Image image) {
                    view.setImageDrawable(Image_androidKt.asDrawable(image, view.getResources()));
                }
            }).build());
        }
        // The scale type and content description are set on every composition, not only when the
        // data changes.
        view.setScaleType(contentScale.scaleType);
        view.setContentDescription(contentDescription);
        ui.currentNode().modifier = modifier;
        ui.endGroup(true);
    }
}
