/*
 * Binds the views of a photo-editing layout under a ConstraintLayout root: an image, name and
 * description fields, rotate, save and cancel controls, a loading indicator, a toast container and
 * an included toolbar. inflate produces the view tree, and bind resolves eleven required children
 * by ID in a fixed order. Any absent child aborts with an exception naming it, so a built binding
 * always carries all twelve references.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.belnomex.ui.components.inputtext.InputTextFieldComponent;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentEditPhotoBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The inflated root, returned by getRoot and never looked up like the other views. bind casts
     * it, so the layout's root must be a ConstraintLayout.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout bottomContainer;

    @androidx.annotation.NonNull
    public final MaterialDivider bottomDivider;

    @androidx.annotation.NonNull
    public final SecondaryNeutralButton cancelButton;

    @androidx.annotation.NonNull
    public final LinearLayout loadingIndicator;

    /**
     * photoDescription and photoName share the InputTextFieldComponent type, so they are told
     * apart only by the IDs photo_description and photo_name resolved in bind.
     */
    @androidx.annotation.NonNull
    public final InputTextFieldComponent photoDescription;

    @androidx.annotation.NonNull
    public final ImageView photoImage;

    @androidx.annotation.NonNull
    public final InputTextFieldComponent photoName;

    @androidx.annotation.NonNull
    public final MaterialCardView rotateIcon;

    @androidx.annotation.NonNull
    public final PrimaryButton saveButton;

    @androidx.annotation.NonNull
    public final CoordinatorLayout toastContainer;

    /**
     * Holds the included toolbar's own binding, not the raw View found under R.id.toolbar.
     */
    @androidx.annotation.NonNull
    public final CustomToolbarBinding toolbar;

    private FragmentEditPhotoBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull LinearLayout bottomContainer, @androidx.annotation.NonNull MaterialDivider bottomDivider, @androidx.annotation.NonNull SecondaryNeutralButton cancelButton, @androidx.annotation.NonNull LinearLayout loadingIndicator, @androidx.annotation.NonNull InputTextFieldComponent photoDescription, @androidx.annotation.NonNull ImageView photoImage, @androidx.annotation.NonNull InputTextFieldComponent photoName, @androidx.annotation.NonNull MaterialCardView rotateIcon, @androidx.annotation.NonNull PrimaryButton saveButton, @androidx.annotation.NonNull CoordinatorLayout toastContainer, @androidx.annotation.NonNull CustomToolbarBinding toolbar) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.bottomDivider = bottomDivider;
        this.cancelButton = cancelButton;
        this.loadingIndicator = loadingIndicator;
        this.photoDescription = photoDescription;
        this.photoImage = photoImage;
        this.photoName = photoName;
        this.rotateIcon = rotateIcon;
        this.saveButton = saveButton;
        this.toastContainer = toastContainer;
        this.toolbar = toolbar;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentEditPhotoBinding bind(@androidx.annotation.NonNull View rootView) {

        // id doubles as the error cursor: it is set before each lookup and left unchanged on a
        // break. If the first four views resolve and photo_description is null, the message built
        // below names photo_description, and none of the later IDs are checked.
        int id;
        missingId: {
            id = R.id.bottom_container;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            SecondaryNeutralButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.photo_description;
            InputTextFieldComponent photoDescription = ViewBindings.findChildViewById(rootView, id);
            if (photoDescription == null) {
                break missingId;
            }

            id = R.id.photo_image;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.photo_name;
            InputTextFieldComponent photoName = ViewBindings.findChildViewById(rootView, id);
            if (photoName == null) {
                break missingId;
            }

            id = R.id.rotate_icon;
            MaterialCardView rotateIcon = ViewBindings.findChildViewById(rootView, id);
            if (rotateIcon == null) {
                break missingId;
            }

            id = R.id.save_button;
            PrimaryButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.toastContainer;
            CoordinatorLayout toastContainer = ViewBindings.findChildViewById(rootView, id);
            if (toastContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because only the included layout's binding is stored.
            // CustomToolbarBinding.bind then resolves that layout's own children, and it runs only
            // after all ten earlier lookups have passed.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

            return new FragmentEditPhotoBinding((ConstraintLayout) rootView, bottomContainer, bottomDivider,
                    cancelButton, loadingIndicator, photoDescription, photoImage, photoName, rotateIcon, saveButton,
                    toastContainer, binding_toolbar);
        }
        // getResourceName turns the numeric ID into its resource name for the message. This line
        // is reached only through a break, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and leaves the root detached, so the root gets no layout params from
     * a container.
     */
    @androidx.annotation.NonNull
    public static FragmentEditPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentEditPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that bind receives the layout root itself. With
        // attachToParent true, it is added to parent afterwards, which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_edit_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
