/*
 * Inflates the common test settings layout into itself and caches its child widgets so a presenter
 * can read and fill them. Every constructor calls inflateView, so the getters and setters work
 * right after construction. The app name and version setters skip null or empty input.
 * setCurrentEnvironment skips only the empty string. A skipped call leaves the previous text in
 * place.
 */
package com.norrino.library.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norrino.library.R;

@SuppressWarnings("ALL")
/**
 * This class is the view part of the MVP framework to handle the test hosts.
 */
public class TestSettingsCommonSectionView extends LinearLayout {
    private CheckBox usingHttpsCheckBox;
    private EditText manualEntryEditText;
    private Spinner hostsSpinner;
    private TextView currentEnvironmentTextView;
    private TextView lastMessageViewedTextView;
    private TextView appVersionTextView;
    private TextView appNameTextView;

    public TestSettingsCommonSectionView(Context context) {
        super(context);
        inflateView();
    }

    public TestSettingsCommonSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public TestSettingsCommonSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    public Spinner getHostsSpinner() {
        return hostsSpinner;
    }

    public TextView getLastMessageViewedTextView() {
        return lastMessageViewedTextView;
    }

    public EditText getManualEntryEditText() {
        return manualEntryEditText;
    }

    public CheckBox getUsingHttpsCheckBox() {
        return usingHttpsCheckBox;
    }

    /**
     * The layout is attached as children of this LinearLayout before the widgets are looked up by
     * ID. Calling this again adds another copy of the layout.
     */
    public void inflateView() {
        inflate(getContext(), R.layout.custom_view_common_test_settings, this);
        manualEntryEditText = ((EditText) findViewById(R.id.host_ip));
        currentEnvironmentTextView = ((TextView) findViewById(R.id.currentEnv));
        hostsSpinner = ((Spinner) findViewById(R.id.hosts));
        usingHttpsCheckBox = findViewById(R.id.useHttps);
        lastMessageViewedTextView = findViewById(R.id.lastMessageViewed);
        appVersionTextView = findViewById(R.id.app_version);
        appNameTextView = findViewById(R.id.app_name);
    }

    public void setAppName(String name) {
        // TextUtils.isEmpty treats null and "" alike, so either leaves the previous name.
        if (!TextUtils.isEmpty(name)) {
            appNameTextView.setText(name);
        }
    }

    public void setAppVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            appVersionTextView.setText(version);
        }
    }

    public void setCurrentEnvironment(String environment) {
        // Only "" is skipped. A null environment reaches setText and clears the text.
        if (!"".equals(environment)) {
            currentEnvironmentTextView.setText(environment);
        }
    }
}
