/*
 * Binds the fragment_quick_message_bottom_sheet_dialog_v2 layout to typed fields: a FrameLayout
 * root holding a title, subtitle, icon, swipe bar, a NestedScrollView, an EditText, a
 * character-count text, and cancel, reset-template and send controls. inflate creates the layout
 * and passes its root to bind. bind looks up ten children by id in a fixed order and builds the
 * holder only if every one is found. The root is stored twice, as root and rootFrame, so both
 * fields refer to the same FrameLayout.
 */
package com.norrino.sharedcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;

@Instrumented
public final class FragmentQuickMessageBottomSheetDialogV2Binding implements ViewBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView messageCharacterCount;
    @NonNull
    public final NestedScrollView messageContainer;
    @NonNull
    public final EditText messageEditText;
    @NonNull
    public final ImageView quickMessageIcon;
    @NonNull
    public final TextView resetTemplateButton;
    /**
     * Same object as root; it is the root view itself, not a child found by id.
     */
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final Button sendMessageButton;
    @NonNull
    public final TextView subtitle;
    /**
     * Typed as a plain View, so bind accepts any view class under swipe_bar without a cast.
     */
    @NonNull
    public final View swipeBar;
    @NonNull
    public final TextView title;

    /**
     * Stores each view as given, with no checks; the parameters put root first and then the
     * remaining fields alphabetically, with rootFrame after resetTemplateButton.
     */
    public FragmentQuickMessageBottomSheetDialogV2Binding(@NonNull FrameLayout root2, @NonNull TextView cancelButton2, @NonNull TextView messageCharacterCount2, @NonNull NestedScrollView messageContainer2, @NonNull EditText messageEditText2, @NonNull ImageView quickMessageIcon2, @NonNull TextView resetTemplateButton2, @NonNull FrameLayout rootFrame2, @NonNull Button sendMessageButton2, @NonNull TextView subtitle2, @NonNull View swipeBar2, @NonNull TextView title2) {
        this.root = root2;
        this.cancelButton = cancelButton2;
        this.messageCharacterCount = messageCharacterCount2;
        this.messageContainer = messageContainer2;
        this.messageEditText = messageEditText2;
        this.quickMessageIcon = quickMessageIcon2;
        this.resetTemplateButton = resetTemplateButton2;
        this.rootFrame = rootFrame2;
        this.sendMessageButton = sendMessageButton2;
        this.subtitle = subtitle2;
        this.swipeBar = swipeBar2;
        this.title = title2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentQuickMessageBottomSheetDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuickMessageBottomSheetDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root; when attachToParent is true,
        // it is then added to parent, which must be non-null or a NullPointerException follows.
        View root2 = inflater.inflate(R.layout.fragment_quick_message_bottom_sheet_dialog_v2, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static FragmentQuickMessageBottomSheetDialogV2Binding bind(@NonNull View rootView) {
        // id is updated before each lookup so the final exception can name the first missing view;
        // for example, if every view through message_edit_text is found but quick_message_icon is
        // not, the message names quick_message_icon and later ids are never checked.
        int id = R.id.cancel_button;
        TextView cancelButton2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton2 != null) {
            id = R.id.message_character_count;
            TextView messageCharacterCount2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageCharacterCount2 != null) {
                id = R.id.message_container;
                NestedScrollView messageContainer2 = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                if (messageContainer2 != null) {
                    id = R.id.message_edit_text;
                    EditText messageEditText2 = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (messageEditText2 != null) {
                        id = R.id.quick_message_icon;
                        ImageView quickMessageIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (quickMessageIcon2 != null) {
                            id = R.id.reset_template_button;
                            TextView resetTemplateButton2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (resetTemplateButton2 != null) {
                                // The root fills rootFrame without a lookup, so there is no
                                // missing-view case for it; the cast throws ClassCastException if
                                // the layout root is not a FrameLayout.
                                FrameLayout rootFrame2 = (FrameLayout) rootView;
                                id = R.id.send_message_button;
                                Button sendMessageButton2 = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (sendMessageButton2 != null) {
                                    id = R.id.subtitle;
                                    TextView subtitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitle2 != null) {
                                        id = R.id.swipe_bar;
                                        View swipeBar2 = ViewBindings.findChildViewById(rootView, id);
                                        if (swipeBar2 != null) {
                                            id = R.id.title;
                                            TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (title2 != null) {
                                                // rootFrame2 is passed twice, first as root and
                                                // again as rootFrame, following the constructor's
                                                // parameter order.
                                                return new FragmentQuickMessageBottomSheetDialogV2Binding(rootFrame2, cancelButton2, messageCharacterCount2, messageContainer2, messageEditText2, quickMessageIcon2, resetTemplateButton2, rootFrame2, sendMessageButton2, subtitle2, swipeBar2, title2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on any failed lookup; getResourceName turns the int id into its resource name
        // for the message, and throws Resources.NotFoundException if the id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
