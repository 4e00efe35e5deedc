/*
 * Robolectric test that feeds every AutofillHelper pass-through into one
 * AssistStructure.ViewNodeBuilder and reads each value back from the built ViewNode.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.assist.AssistStructure;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutofillHelperTest {
    @Test
    public void passThroughsFillAViewStructure() {
        AssistStructure.ViewNodeBuilder structure = new AssistStructure.ViewNodeBuilder();
        View parent = new View(RuntimeEnvironment.getApplication());
        // Sets virtual child 3 under the parent view's autofill id. The check below reads the 3
        // back as the virtual child int id.
        AutofillHelper.setAutofillId(structure, parent.getAutofillId(), 3);
        AutofillHelper.setAutofillHints(structure, new String[] {View.AUTOFILL_HINT_PASSWORD});
        AutofillHelper.setAutofillType(structure, View.AUTOFILL_TYPE_TEXT);
        AutofillHelper.setAutofillValue(structure, AutofillHelper.createTextValue("geheim"));
        AutofillHelper.setDataIsSensitive(structure, true);
        AutofillHelper.setInputTypePassword(structure);

        AssistStructure.ViewNode node = structure.getViewNode();
        assertEquals(3, node.getAutofillId().getVirtualChildIntId());
        assertArrayEquals(new String[] {View.AUTOFILL_HINT_PASSWORD}, node.getAutofillHints());
        assertEquals(View.AUTOFILL_TYPE_TEXT, node.getAutofillType());
        assertEquals("geheim", node.getAutofillValue().getTextValue().toString());
        assertFalse(node.isSanitized());
        // 129 is the input type the node reports after setInputTypePassword.
        assertEquals(129, node.getInputType());
        // The toggle value factory is checked on its own, not through the structure.
        assertTrue(AutofillHelper.createToggleValue(true).getToggleValue());
    }
}
