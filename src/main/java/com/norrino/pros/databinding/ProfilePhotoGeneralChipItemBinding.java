/*
 * Binds a chip item laid out as a LinearLayout root with a category name TextView and an icon
 * ImageView. inflate builds the tree detached and optionally attaches it. bind then resolves both
 * children or throws, naming the missing one.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ProfilePhotoGeneralChipItemBinding implements ViewBinding {
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final LinearLayout rootView;
    
    private ProfilePhotoGeneralChipItemBinding(@NonNull final LinearLayout rootView, @NonNull final TextView categoryName, @NonNull final ImageView icon) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.icon = icon;
    }
    
    @NonNull
    public static ProfilePhotoGeneralChipItemBinding bind(@NonNull final View view) {
        final int categoryNameId = R.id.category_name;
        final TextView textView = ViewBindings.findChildViewById(view, categoryNameId);
        if (textView != null) {
            final int iconId = R.id.icon;
            final ImageView imageView = ViewBindings.findChildViewById(view, iconId);
            if (imageView != null) {
                return new ProfilePhotoGeneralChipItemBinding((LinearLayout)view, textView, imageView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(iconId)));
        }
        else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(categoryNameId)));
        }
    }
    
    @NonNull
    public static ProfilePhotoGeneralChipItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Detached inflation: the returned root has no parent until the caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static ProfilePhotoGeneralChipItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // With attachToParent true, the item is appended to the end of viewGroup through addView,
        // so viewGroup must then be non-null.
        final View root = layoutInflater.inflate(R.layout.profile_photo_general_chip_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
