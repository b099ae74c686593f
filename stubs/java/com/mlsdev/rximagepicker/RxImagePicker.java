// Stand-in for RxImagePicker (com.mlsdev.rximagepicker), which the registry does not serve: this
// host has no camera or gallery app, so a request ends as if the user picked nothing.
package com.mlsdev.rximagepicker;

import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

public class RxImagePicker {

    private RxImagePicker() {
    }

    public static RxImagePicker with(FragmentManager fragmentManager) {
        return new RxImagePicker();
    }

    public Observable<Uri> requestImage(Sources source) {
        return Observable.empty();
    }
}
