package com.dalvezo.client4594.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Host's part: a screen shown inside ParentActivity sees its real parent. */
@Implements(Activity.class)
public class ShadowChildActivity extends ShadowActivity {

    @RealObject
    private Activity real;

    @Implementation
    protected Activity getParent() {
        return ReflectionHelpers.getField(real, "mParent");
    }
}
