/*
 * Explains linking with Google Assistant. When the link button is tapped, it sends a fixed web
 * address to an app that handles ACTION_VIEW and closes the screen; the cancel button only closes
 * it. BaseActivity calls bindLayout for the layout, then initView to set the title and register
 * the two clickable views. Their taps reach onDeBouncingClick, which tells them apart by view id.
 */
package com.example.revsetgoogle.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.example.revbaseview.base.BaseActivity;
import com.example.revsetgoogle.R;

/**
 * Explains linking with Google Assistant and opens the linking page of the Google Home app.
 */
public class LinkedGoogleAssistantActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_linked_google_assistant;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        useCommonTitleBar(getString(R.string.title_link_with_google_assistant));
        // Both views share one listener, so onDeBouncingClick must compare ids to know which
        // button was tapped.
        applyDebouncingClickListener(findViewById(R.id.tvLinkGoogleAssistant), findViewById(R.id.tvLinkedCancel));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.tvLinkGoogleAssistant) {
            // Same linking page as the re-login link of UnLinkedGoogleAssistantActivity.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://madeby.google.com/home-app/?deeplink=setup/ha_linking?agent_id=YOUR_AGENT_ID"));
            startActivity(intent);
            // Finishing right after the launch takes this screen off the back stack once the user
            // leaves for the linking page.
            finish();
        } else if (v.getId() == R.id.tvLinkedCancel) {
            finish();
        }
    }
}
