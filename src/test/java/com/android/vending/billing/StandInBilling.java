// Stand-in for the Play billing service's binding under Robolectric: the BIND intent gets the unpaid IInAppBillingService.Stub.
package com.android.vending.billing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

public final class StandInBilling {
    /** Call once the Application exists (in a test, or in a start before building the first screen). */
    public static void bind() {
        // Robolectric hands this stub to a later bindService only for an equal intent, so the
        // action and package must match the ones the app binds with.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"),
                new IInAppBillingService.Stub());
    }
}
