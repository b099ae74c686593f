package com.norrino.library.webservice.appmessage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.ContextThemeWrapper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.R;
import com.norrino.library.appmessaging.AppMessageManager;

import timber.log.Timber;

@Instrumented
public class AppMessageFacade {
    /**
     * These values are the case labels in createAppMessageDialog, so they must stay distinct.
     */
    public static final int MESSAGE_TYPE_FORCE_UPDATE = 100;
    public static final int MESSAGE_TYPE_INFO_GENERAL = 400;
    public static final int MESSAGE_TYPE_INFO_NEW_FEATURES = 300;
    public static final int MESSAGE_TYPE_SUGGEST_UPDATE = 200;
    /**
     * This instance is created lazily by getInstance. The dialog methods are all static and do not
     * use it.
     */
    private static AppMessageFacade instance;

    private AppMessageFacade(){
    }

    /**
     * Creates and returns the proper AlertDialog based on the message type id
     * @param context used to create the AlertDialog and for any callback
     * @param message contains the info to display and controlling id
     * @return a prepared AlertDialog ready to be shown, or null for an unknown type id
     */
    public static AlertDialog createAppMessageDialog(Context context, AppMessage message) {
        // message must not be null. Any type id other than the four constants leaves dialog null,
        // so callers must check before calling show().
        int type = message.getTypeId();
        AlertDialog dialog = null;

        switch (type) {
            case MESSAGE_TYPE_FORCE_UPDATE:
                dialog = createForceUpdateDialog(context, message);
                break;
            case MESSAGE_TYPE_SUGGEST_UPDATE:
                dialog = createSuggestUpdateDialog(context, message);
                break;
            case MESSAGE_TYPE_INFO_NEW_FEATURES:
                dialog = createInfoNewFeaturesDialog(context, message);
                break;
            case MESSAGE_TYPE_INFO_GENERAL:
                dialog = createInfoGeneralDialog(context, message);
                break;
        }

        return dialog;
    }

    /**
     * Creates a dialog indicating the need to update the app
     * @param context to use to create the dialog and to finish any activity associated with the context
     * @return an update required dialog ready to be shown
     */
    private static AlertDialog createForceUpdateDialog(final Context context, final AppMessage message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(context, R.style.AppCompatAlertDialogStyle)
        );
        // This dialog is not cancelable and has no other button, so Update is the only way out.
        // Unlike the other types, Update here does not save the message as read.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(message.getMessageTitle());
        alertDialogBuilder.setMessage(message.getMessageText());
        alertDialogBuilder.setInverseBackgroundForced(true);
        alertDialogBuilder.setPositiveButton("Update", (dialogInterface, i) -> {
            //attempt to load market view for our app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName()));
            // If no app handles the market: URI, the web store page is opened instead. That second
            // start is outside this try.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                //no market app to handle the link, open the store page in the browser instead
                String url = String.format("https://play.google.com/store/apps/details?id=%s&hl=en", context.getApplicationContext().getPackageName());
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            //if our context is an activity call finish on it otherwise just eat the error
            try{
                // For a non-Activity context the cast throws ClassCastException, which is caught
                // and logged below. The store page has already been launched by then.
                Activity activity = (Activity) context;
                activity.finish();
            } catch(Exception e){
                Timber.e(e, "Could not call finish on context, it may not be an Activity");
            }
        });

        return alertDialogBuilder.create();
    }

    /**
     * Creates an info dialog
     * @param context to use to create the dialog and for any action related buttons
     * @param message contains the info to display and controlling id
     * @return a prepared dialog ready to be shown
     */
    private static AlertDialog createInfoGeneralDialog(Context context, AppMessage message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(context, R.style.AppCompatAlertDialogStyle)
        );
        // This dialog is not cancelable, so back and outside taps do nothing. Dismiss is the only
        // close path and always saves the message as read.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(message.getMessageTitle());
        alertDialogBuilder.setMessage(message.getMessageText());
        alertDialogBuilder.setInverseBackgroundForced(true);
        alertDialogBuilder.setPositiveButton("Dismiss", (dialogInterface, i) -> {
            //save the message as dismissed
            AppMessageManager.getInstance().saveReadMessage(message);
            // The message is saved before cancel, so it is recorded as read whenever Dismiss is
            // pressed.
            dialogInterface.cancel();
        });

        return alertDialogBuilder.create();
    }

    /**
     * Creates an info dialog that displays "Dismiss" button and autolinks web URLs, email addresses,
     * phone numbers and map addresses in the message
     * @param context to use to create the dialog
     * @param message contains the info to display and controlling id
     * @return a prepared dialog ready to be shown
     */
    private static AlertDialog createInfoNewFeaturesDialog(Context context, AppMessage message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(context, R.style.AppCompatAlertDialogStyle)
        );
        // This is the only cancelable type. Closing it by back or an outside tap skips
        // saveReadMessage, so only Dismiss records it as read.
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setTitle(message.getMessageTitle());
        // A SpannableString is needed so Linkify can attach link spans to the text before it is
        // shown.
        final SpannableString messageText = new SpannableString(message.getMessageText());
        Linkify.addLinks(messageText, Linkify.ALL);
        alertDialogBuilder.setMessage(messageText);
        alertDialogBuilder.setInverseBackgroundForced(true);
        alertDialogBuilder.setPositiveButton("Dismiss", (dialogInterface, i) -> {
            //save the message as dismissed
            AppMessageManager.getInstance().saveReadMessage(message);
            dialogInterface.cancel();
        });

        return alertDialogBuilder.create();
    }

    /**
     * Creates a dialog indicating the user might wish to update the app
     * @param context to use to create the dialog and for any action related buttons
     * @param message contains the info to display and controlling id
     * @return a prepared dialog ready to be shown
     */
    private static AlertDialog createSuggestUpdateDialog(Context context, AppMessage message) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(context, R.style.AppCompatAlertDialogStyle)
        );
        // This dialog is not cancelable, so the user must pick Update or Dismiss, and both save
        // the message as read first.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(message.getMessageTitle());
        alertDialogBuilder.setMessage(message.getMessageText());
        alertDialogBuilder.setInverseBackgroundForced(true);

        //add a positive button to launch to google play
        alertDialogBuilder.setPositiveButton("Update", (dialogInterface, i) -> {
            //save the app message as dismissed
            AppMessageManager.getInstance().saveReadMessage(message);

            //attempt to load market view for our app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName()));
            // If no app handles the market: URI, the web store page is opened instead.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                //no market app to handle the link, open the store page in the browser instead
                String url = String.format("https://play.google.com/store/apps/details?id=%s&hl=en", context.getApplicationContext().getPackageName());
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            //if our context is an activity call finish on it otherwise just eat the error
            try{
                // A non-Activity context makes this cast throw, which is caught and only logged.
                Activity activity = (Activity) context;
                activity.finish();
            } catch(Exception e){
                Timber.e(e, "Could not call finish on context, it may not be an Activity");
            }
        });

        //add negative button to just acknowledge and close the app message
        alertDialogBuilder.setNegativeButton("Dismiss", (dialogInterface, i) -> {
            //save the message as dismissed
            AppMessageManager.getInstance().saveReadMessage(message);
            dialogInterface.cancel();
        });

        return alertDialogBuilder.create();
    }

    /**
     * This creates the single instance on first call, without synchronization.
     */
    public static AppMessageFacade getInstance() {
        if(instance == null) {
            instance = new AppMessageFacade();
        }
        return instance;
    }
}
