/*
 * Sends intents through the attached view and does nothing while no view is attached. The view
 * also reports whether an intent has a handler.
 */
package com.pelvatia.sp.owner;

import android.content.Intent;
import android.net.Uri;

import com.pelvatia.mobile.core.Owner;
import com.pelvatia.sp.di.ApplicationScope;

import javax.inject.Inject;

@ApplicationScope public class LaunchIntentOwner extends Owner<LaunchIntentOwner.Activity> {
    public interface Activity {
        void sendIntent(Intent intent);

        boolean hasHandler(Intent intent);
    }

    @Inject public LaunchIntentOwner() {
    }

    public void openMemberAppProfile(long spId) {
        if (hasView()) {
            // The id fills the %d slot, so spId 42 yields a profile path ending in /sp_profile/42.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("pelvatia_member_app://pelvatia_member/sp_profile/%d", spId)));
            if (getView().hasHandler(intent)) {
                sendIntent(intent);
            } else {
                // If no installed app can handle the profile link, a store listing intent is sent
                // instead, again through sendIntent.
                sendIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.norrino.consumer")));
            }
        }
    }

    public void sendIntent(Intent intent) {
        if (hasView()) {
            getView().sendIntent(intent);
        }
    }
}
