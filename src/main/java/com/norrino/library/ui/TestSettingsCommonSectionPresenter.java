package com.norrino.library.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.norrino.library.R;
import com.norrino.library.appmessaging.AppMessageManager;
import com.norrino.library.env.EnvUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * This presenter handles the view logic for the common portion of the test settings menu.
 */
public class TestSettingsCommonSectionPresenter {
    private boolean hostsViewInitialized;
    private List<TextItemPair<String>> hosts = new ArrayList<>();

    @Nullable
    private OnEnvironmentChangedCallback onEnvironmentChangedCallback;

    private TestSettingsCommonSectionView view;


    /**
     * Position 0 is ignored, so picking the first entry saves nothing.
     */
    private AdapterView.OnItemSelectedListener hostsSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
            if (position == 0) {
                return;
            }

            String selectedHost = ((TextItemPair<String>) view.getHostsSpinner().getSelectedItem()).getItem();
            // Alert for production variant
            if ("".equals(selectedHost)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(view.getContext(), R.style.AppCompatAlertDialogStyle));
                builder.setCancelable(false);
                builder.setTitle("Warning");
                builder.setMessage("Leaving this option selected will put all app in PRODUCTION mode.");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Understood", null);
                builder.create().show();
            }
            // Clears the manual field so it doesn't show a host other than the one just chosen.
            view.getManualEntryEditText().setText("");
            setEnvironment(selectedHost);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Refreshes the shown id right after the reset.
     */
    private void clearLastAppMessageViewed(View view) {
        AppMessageManager.getInstance().restAppMessaging();
        displayAppMessageRead();
    }

    private void clearLastSyncTime(View view) {
        AppMessageManager.getInstance().resetAppMessagingLastSyncTime();
    }

    /**
     * Create an TextItemPair off a list of text and a list of values. Check to make sure they are
     * the same size.
     *
     * @param text a list of the text to describe each item
     * @param items a list of the items
     * @return A list of the text and items
     * @throws RuntimeException If the text and items are not the same length
     */
    private List<TextItemPair<String>> createTextItemList(String[] text, String[] items) throws RuntimeException {
        List<TextItemPair<String>> list = null;
        // Pairs by index, so both arrays must line up; empty arrays give an empty list.
        if (text.length != items.length) {
            Timber.w("text length and item length are not equal");
            throw new RuntimeException("text length and item length are not equal");
        } else {
            list = new ArrayList<>();
            for (int i = 0; i < text.length; i++) {
                TextItemPair<String> textItemPair = new TextItemPair<>(text[i], items[i]);
                list.add(textItemPair);
            }
        }
        return list;
    }

    /**
     * Send the text in the manual entry field to be set as the environment
     *
     * @param view the clicked view
     */
    private void handleManualEntry(View view) {
        // Input is trimmed; a blank entry shows a toast and stores nothing.
        String hostName = this.view.getManualEntryEditText().getText().toString().trim();
        if ("".equals(hostName)) {
            Toast.makeText(this.view.getContext(), "Oops, please enter a value.", Toast.LENGTH_LONG).show();
            return;
        }

        setEnvironment(hostName);
    }

    /**
     * Calls the hosts text and items arrays to populate the adapter. Sets a sane default then sets
     * the listener on the hosts spinner.
     */
    private void initializeHostsSpinner() {
        // R.array.hosts and R.array.hostsText must have the same length, or createTextItemList
        // throws.
        String[] hostsItems = view.getResources().getStringArray(R.array.hosts);
        String[] hostsText = view.getResources().getStringArray(R.array.hostsText);
        hosts = createTextItemList(hostsText, hostsItems);
        // Set up the adapter
        ArrayAdapter<TextItemPair<String>> adapter = new ArrayAdapter<TextItemPair<String>>(
                view.getContext(), android.R.layout.simple_spinner_item, hosts);
        adapter.setDropDownViewResource(R.layout.list_item);

        Spinner spinner = view.getHostsSpinner();
        spinner.setAdapter(adapter);

        // Set a sane hosts value
        int hostPosition;
        String currentHost = EnvUtils.getTestHostAddress(view.getContext());
        // Without a stored host, fall back to the last entry
        if (currentHost == null) {
            // Four hosts select position 3; an empty array gives -1, and then nothing is selected.
            hostPosition = hostsItems.length - 1;
        } else {
            hostPosition = getPosition(hostsItems, currentHost);
        }

        // An unmatched stored host (-1) leaves the spinner at its default selection.
        if (hostPosition >= 0) {
            view.getHostsSpinner().setSelection(hostPosition);
        }

        spinner.setOnItemSelectedListener(hostsSelectedListener);
    }

    /**
     * Compare the values from the items list with the current host address. If these equal the
     * value then they are the same.
     *
     * @param items the list of values
     * @param value the current host value
     * @return if found then it's index otherwise -1
     */
    private int getPosition(String[] items, String value) {
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            // First match wins, so array order matters. Only an item equal to the value matches.
            if (item.equals(value)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Set the environment or host from the passed in string.
     *
     * @param host the host to use
     */
    private void setEnvironment(String host) {
        // Read before writing so the old API host can be compared below. A blank host and no
        // stored host both mean production.
        String currentHost = EnvUtils.getApiHost(view.getContext());
        EnvUtils.setTestHostAddress(view.getContext(), host);
        Toast.makeText(view.getContext(), "Settings Saved", Toast.LENGTH_LONG).show();
        displayCurrentEnvironment();

        // if we have a call back registered and the environments are different then notify
        if (onEnvironmentChangedCallback != null &&
                !TextUtils.equals(currentHost, EnvUtils.getApiHost(view.getContext()))) {
            onEnvironmentChangedCallback.onEnvironmentChanged(host);
        }
    }

    /**
     * Must run before any display method, since they all read view.
     */
    public void attach(TestSettingsCommonSectionView view) {
        this.view = view;

        initializeHostsSpinner();
        displayCurrentEnvironment();

        view.setAppVersion(EnvUtils.getVersionName(view.getContext()));
        view.setAppName(view.getContext().getResources().getString(R.string.app_name));

        displayAppMessageRead();

        view.findViewById(R.id.clearAppMessageViewed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearLastAppMessageViewed(view);
            }
        });

        view.findViewById(R.id.reset_last_sync_app_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearLastSyncTime(view);
            }
        });

        view.findViewById(R.id.setHost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleManualEntry(view);
            }
        });

        // The initial state is set before the listener is attached, so it isn't written back as a
        // change.
        view.getUsingHttpsCheckBox().setChecked(EnvUtils.isUsingHttps(view.getContext()));

        view.getUsingHttpsCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                synchronized (this) {
                    EnvUtils.setUsingHttps(view.getContext(), isChecked);
                    displayCurrentEnvironment();
                }
            }
        });
    }

    /**
     * Get the last message viewed from the AppMessageManager and display it.
     */
    public void displayAppMessageRead() {
        // display the last message ID viewed
        view.getLastMessageViewedTextView()
                .setText(view.getContext().getString(R.string.last_message_viewed,
                        AppMessageManager.getInstance().getLastAppMessageReadId()));
    }

    /**
     * Display the current host or environment
     */
    public void displayCurrentEnvironment() {
        // Shows the host EnvUtils derives, not the raw stored test host.
        view.setCurrentEnvironment(EnvUtils.getApiHost(view.getContext()));
    }

    public void setOnEnvironmentChangedCallback(@Nullable OnEnvironmentChangedCallback listener) {
        onEnvironmentChangedCallback = listener;
    }

    /**
     * toString returns the text, which ArrayAdapter shows in the spinner; getItem holds the stored
     * host value.
     */
    public class TextItemPair<T> {

        private String text;
        private T item;

        public TextItemPair(String text, T item) {
            this.text = text;
            this.item = item;
        }

        @Override
        public boolean equals(Object obj) {
            // Compares the item with obj itself, not with obj's item.
            return getItem().equals(obj);
        }

        /**
         * get the item
         *
         * @return an item of type {@code <T>}
         */
        public T getItem() {
            return item;
        }

        /**
         * get the text description for the item
         *
         * @return a text
         */
        public String getText() {
            return text;
        }

        @Override
        public String toString() {
            return getText();
        }
    }
}
