/*
 * Shadows Activity in Robolectric so that getParent reads the private mParent field of the real
 * activity by reflection and returns it. Any reflection failure becomes an IllegalStateException.
 */
package com.dalvezo.client4594.host;

import android.app.Activity;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/** Host's part: a screen shown inside ParentActivity sees its real parent. */
@Implements(Activity.class)
public class ShadowChildActivity extends ShadowActivity {

    @RealObject
    private Activity real;

    @Implementation
    protected Activity getParent() {
        try {
            Field parent = Activity.class.getDeclaredField("mParent");
            // mParent is private in Activity, so it must be made accessible before the read.
            parent.setAccessible(true);
            return (Activity) parent.get(real);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
