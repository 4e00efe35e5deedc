/*
 * Static one-line wrappers around the Android autofill API. Two of them build AutofillValue
 * objects for text and toggle fields, and the rest write hints, id, type, value, sensitivity or
 * input type onto a ViewStructure. Each passes its arguments straight through and holds no state,
 * so the calls can be made in any order.
 */
package unnamed;

import android.text.InputType;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

public final class AutofillHelper {
    public static AutofillValue createTextValue(String value) {
        return AutofillValue.forText(value);
    }

    public static AutofillValue createToggleValue(boolean value) {
        return AutofillValue.forToggle(value);
    }

    public static void setAutofillHints(ViewStructure structure, String[] hints) {
        structure.setAutofillHints(hints);
    }

    public static void setAutofillId(ViewStructure structure, AutofillId id, int flags) {
        structure.setAutofillId(id, flags);
    }

    public static void setAutofillType(ViewStructure structure, int type) {
        structure.setAutofillType(type);
    }

    public static void setAutofillValue(ViewStructure structure, AutofillValue value) {
        structure.setAutofillValue(value);
    }

    public static void setDataIsSensitive(ViewStructure structure, boolean sensitive) {
        structure.setDataIsSensitive(sensitive);
    }

    public static void setInputTypePassword(ViewStructure structure) {
        // Joins the text class and the password variation with a bitwise OR, which is how
        // InputType encodes a password text field.
        structure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
