/*
 * Holds typed references to the views of the avatar upload tile. inflate builds
 * component_avatar_upload_tile without attaching it and hands it to bind. bind fetches nine child
 * views by id in a fixed order and stops at the first one that is absent. The private constructor
 * then stores them, with the root, in final fields. The binding keeps no state beyond these
 * references.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ComponentAvatarUploadTileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root itself into this field rather than
     * looking up a child.
     */
    @NonNull
    public final ConstraintLayout avatarUploadTile;

    @NonNull
    public final ConstraintLayout fab;

    @NonNull
    public final Guideline guidelineFabStart;

    @NonNull
    public final Guideline guidelineIconBottom;

    @NonNull
    public final Guideline guidelineIconEnd;

    @NonNull
    public final Guideline guidelineIconStart;

    @NonNull
    public final Guideline guidelineIconTop;

    /**
     * Named guidlelineFabTop to match R.id.guidlelineFabTop. Renaming the field alone would not
     * change the id that bind looks up.
     */
    @NonNull
    public final Guideline guidlelineFabTop;

    @NonNull
    public final ConstraintLayout noPhoto;

    @NonNull
    public final ImageFilterView photo;

    private ComponentAvatarUploadTileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout avatarUploadTile, @NonNull ConstraintLayout fab,
            @NonNull Guideline guidelineFabStart, @NonNull Guideline guidelineIconBottom,
            @NonNull Guideline guidelineIconEnd, @NonNull Guideline guidelineIconStart,
            @NonNull Guideline guidelineIconTop, @NonNull Guideline guidlelineFabTop,
            @NonNull ConstraintLayout noPhoto, @NonNull ImageFilterView photo) {
        this.rootView = rootView;
        this.avatarUploadTile = avatarUploadTile;
        this.fab = fab;
        this.guidelineFabStart = guidelineFabStart;
        this.guidelineIconBottom = guidelineIconBottom;
        this.guidelineIconEnd = guidelineIconEnd;
        this.guidelineIconStart = guidelineIconStart;
        this.guidelineIconTop = guidelineIconTop;
        this.guidlelineFabTop = guidlelineFabTop;
        this.noPhoto = noPhoto;
        this.photo = photo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentAvatarUploadTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentAvatarUploadTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout parameters, with attach set to false, so the tree is
        // not added twice when attachToParent is true.
        View root = inflater.inflate(R.layout.component_avatar_upload_tile, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentAvatarUploadTileBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Labeled block: each failed lookup leaves that view's id in id and breaks out, so the
        // exception below names only the first missing view. For example, if fab is found but
        // guidelineFabStart is not, id still holds R.id.guidelineFabStart when the break runs.
        missingId: {
            // The tile is not looked up, because findChildViewById searches only below the root.
            // The root is cast directly, and a root of another class throws ClassCastException
            // here.
            ConstraintLayout avatarUploadTile = (ConstraintLayout) rootView;

            id = R.id.fab;
            // The result is cast on assignment, so a view with this id but a different class
            // throws ClassCastException instead of taking the null break.
            ConstraintLayout fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.guidelineFabStart;
            Guideline guidelineFabStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineFabStart == null) {
                break missingId;
            }

            id = R.id.guidelineIconBottom;
            Guideline guidelineIconBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineIconBottom == null) {
                break missingId;
            }

            id = R.id.guidelineIconEnd;
            Guideline guidelineIconEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineIconEnd == null) {
                break missingId;
            }

            id = R.id.guidelineIconStart;
            Guideline guidelineIconStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineIconStart == null) {
                break missingId;
            }

            id = R.id.guidelineIconTop;
            Guideline guidelineIconTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineIconTop == null) {
                break missingId;
            }

            id = R.id.guidlelineFabTop;
            Guideline guidlelineFabTop = ViewBindings.findChildViewById(rootView, id);
            if (guidlelineFabTop == null) {
                break missingId;
            }

            id = R.id.noPhoto;
            ConstraintLayout noPhoto = ViewBindings.findChildViewById(rootView, id);
            if (noPhoto == null) {
                break missingId;
            }

            id = R.id.photo;
            ImageFilterView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. rootView goes in twice: once as the root
            // and once as avatarUploadTile.
            return new ComponentAvatarUploadTileBinding((ConstraintLayout) rootView,
                    avatarUploadTile, fab, guidelineFabStart, guidelineIconBottom,
                    guidelineIconEnd, guidelineIconStart, guidelineIconTop, guidlelineFabTop,
                    noPhoto, photo);
        }
        // Turns the numeric id into its package:id/name resource string so the message names the
        // view instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
