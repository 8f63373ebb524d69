/*
 * Replaces the static isSdkSandboxActivityIntent check, which is not in the public SDK, so that
 * every intent counts as a normal activity intent whatever context is passed.
 */
package com.dalvezo.client4594.host;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Host's part: LocalActivityManager.startActivity fails on SDK 35 without a system context. */
@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
