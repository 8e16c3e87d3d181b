/*
 * The registries map names such as "R.layout.x" to resource ids and map ids back to "type/name",
 * and DataBinder uses them to turn a resource name value into a background. They are static, so a
 * test that changes rClass puts it back in finally to keep later tests working.
 * ShellUtils.runCommand runs a shell command and returns its output as one string.
 */
package app.auto.runner.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melbevo.auto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resource names to ids and back, with the R that the app's start gives the registries. */
@RunWith(RobolectricTestRunner.class)
public class ResourceRegistryTest {

    @Test
    public void namesResolveToIdsAndBack() {
        assertEquals(R.layout.activity_class, ResourceRegistry.getResourceEntry("R.layout.activity_class").getId());
        assertEquals("layout/activity_class", ResourceRegistry.getIdNames().get(R.layout.activity_class));
        // lookupByName answers an entry whose getValue is the id, and null for a name with no
        // resource.
        assertEquals(R.id.title, ResourceIdRegistry.lookupByName("R.id.title").getValue());
        assertEquals("id/title", ResourceIdRegistry.idNames.get(R.id.title));
        assertNull(ResourceIdRegistry.lookupByName("R.id.no_such_view"));

        android.widget.TextView view = new android.widget.TextView(org.robolectric.RuntimeEnvironment.getApplication());
        // A name that carries the package before "R." resolves as well, and on a TextView a
        // drawable name sets the background.
        DataBinder.from(view.getContext()).applyValue(null, "com.melbevo.auto.R.drawable.auto_background_rect_green", "k", "", view, view);
        assertEquals(R.drawable.auto_background_rect_green, org.robolectric.Shadows.shadowOf(view.getBackground()).getCreatedFromResId());
    }

    @Test
    public void everyIdMapsBackFromTheStart() {
        assertEquals("drawable/auto_background_rect_white", ResourceRegistry.getIdNames().get(R.drawable.auto_background_rect_white));
        android.widget.TextView view = new android.widget.TextView(org.robolectric.RuntimeEnvironment.getApplication());
        DataBinder.from(view.getContext()).applyValue(null, "R.drawable.auto_background_rect_white", "k", "", view, view);
        assertEquals(R.drawable.auto_background_rect_white, org.robolectric.Shadows.shadowOf(view.getBackground()).getCreatedFromResId());
        // The resource name sets only the background and is not written as text.
        assertEquals("", view.getText().toString());
    }

    @Test
    public void aPackageWithoutRRegistersNothing() {
        Class r = ResourceRegistry.rClass;
        // With rClass cleared, initialize for a package without an R class leaves it null and does
        // not throw; finally restores the registered class.
        ResourceRegistry.rClass = null;
        try {
            ResourceRegistry.initialize(org.robolectric.RuntimeEnvironment.getApplication(), "no.such.pkg");
            assertNull(ResourceRegistry.rClass);
        } finally {
            ResourceRegistry.rClass = r;
        }
    }

    /**
     * The timeout stops the run if a command's output is never fully read.
     */
    @Test(timeout = 60000)
    public void shellCommandsAnswerWithTheirOutput() {
        // The newline after "hello" is not kept.
        assertEquals("hello", ShellUtils.runCommand("echo hello"));
        assertEquals("", ShellUtils.runCommand("true"));
        // seq 100000 prints 9·1 + 90·2 + 900·3 + 9000·4 + 90000·5 + 6 = 488895 digits; the length
        // matches the digit count alone, so every line break is dropped, and the whole output is
        // read.
        assertEquals(488895, ShellUtils.runCommand("seq 100000").length());
    }
}
