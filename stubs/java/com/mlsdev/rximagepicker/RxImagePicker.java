// Stand-in for RxImagePicker (com.mlsdev.rximagepicker), which the registry does not serve. As the
// library does, a request asks the device's gallery (ACTION_PICK of an image) or camera
// (ACTION_IMAGE_CAPTURE) for an image through a headless fragment, and emits the image's Uri that the
// answering app returns; a request that is cancelled, or answered without an image, ends with none.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxImagePicker {

    private static final String TAG = "RxImagePicker";

    private final FragmentManager fragmentManager;

    private RxImagePicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static RxImagePicker with(FragmentManager fragmentManager) {
        return new RxImagePicker(fragmentManager);
    }

    public Observable<Uri> requestImage(Sources source) {
        return Observable.create(emitter -> new Handler(Looper.getMainLooper()).post(() -> {
            PickerFragment picker = new PickerFragment();
            picker.source = source;
            picker.emitter = emitter;
            fragmentManager.beginTransaction().add(picker, TAG).commitNowAllowingStateLoss();
        }));
    }

    /** Starts the picking app once added, and hands on its answer. */
    public static class PickerFragment extends Fragment {
        Sources source;
        ObservableEmitter<Uri> emitter;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (emitter == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Intent intent = source == Sources.CAMERA
                    ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_PICK).setType("image/*");
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = requireActivity().getActivityResultRegistry().register(TAG + hashCode(),
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        Intent data = result.getData();
                        if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null) {
                            emitter.onNext(data.getData());
                        }
                        emitter.onComplete();
                        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    });
            launcher[0].launch(intent);
        }
    }
}
