package com.zendeno.nfctools;

import android.os.Bundle;
import android.widget.EditText;

import java.util.HashMap;

/**
 * Social network record: the user name after the network's address. The network (SOCIAL_ID from
 * ChooseRecordSocialActivity) is kept as field2, so that an edit reopens the same network.
 */
public class RecordSocialActivity extends RecordEditorActivity {

    // SOCIAL_ID, title, hint, address
    public static final int[][] NETWORKS = {
            {15, StringResources.record_social_facebook, StringResources.record_social_facebook_hint, StringResources.record_social_facebook_url},
            {16, StringResources.record_social_twitter, StringResources.record_social_twitter_hint, StringResources.record_social_twitter_url},
            {17, StringResources.record_social_googleplus, StringResources.record_social_googleplus_hint, StringResources.record_social_googleplus_url},
            {18, StringResources.record_social_linkedin, StringResources.record_social_linkedin_hint, StringResources.record_social_linkedin_url},
            {19, StringResources.record_social_pinterest, StringResources.record_social_pinterest_hint, StringResources.record_social_pinterest_url},
            {20, StringResources.record_social_instagram, StringResources.record_social_instagram_hint, StringResources.record_social_instagram_url},
            {21, StringResources.record_social_tumblr, StringResources.record_social_tumblr_hint, StringResources.record_social_tumblr_url},
            {22, StringResources.record_social_github, StringResources.record_social_github_hint, StringResources.record_social_github_url},
            {23, StringResources.record_social_skype, StringResources.record_social_skype_hint, StringResources.record_social_skype_url},
            {30, StringResources.record_social_dribbble, StringResources.record_social_dribbble_hint, StringResources.record_social_dribbble_url},
            {31, StringResources.record_social_flickr, StringResources.record_social_flickr_hint, StringResources.record_social_flickr_url},
            {32, StringResources.record_social_reddit, StringResources.record_social_reddit_hint, StringResources.record_social_reddit_url},
            {33, StringResources.record_social_slack, StringResources.record_social_slack_hint, StringResources.record_social_slack_url},
            {34, StringResources.record_social_snapchat, StringResources.record_social_snapchat_hint, StringResources.record_social_snapchat_url},
            {35, StringResources.record_social_soundcloud, StringResources.record_social_soundcloud_hint, StringResources.record_social_soundcloud_url},
            {36, StringResources.record_social_steam, StringResources.record_social_steam_hint, StringResources.record_social_steam_url},
            {37, StringResources.record_social_twitch, StringResources.record_social_twitch_hint, StringResources.record_social_twitch_url}};

    // The sites, the extra that picks one, the requestType, the layout and its field: RecordVideoActivity sets its own
    private final int[][] sites;
    private final String siteExtra;
    private final String requestType;
    private final int layoutId;
    private final int fieldId;
    private int[] network;

    public RecordSocialActivity() {
        this(NETWORKS, "SOCIAL_ID", "14", R.layout.record_social, IdResources.myUserNameRecord);
    }

    protected RecordSocialActivity(int[][] sites, String siteExtra, String requestType, int layoutId, int fieldId) {
        this.sites = sites;
        this.siteExtra = siteExtra;
        this.requestType = requestType;
        this.layoutId = layoutId;
        this.fieldId = fieldId;
        network = sites[0];
    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{fieldId};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = getIntent().getIntExtra(siteExtra, 0);
        @SuppressWarnings("unchecked")
        HashMap<String, String> fields = (HashMap<String, String>) getIntent().getSerializableExtra("itemFields");
        if (fields != null && fields.get("field2") != null) {
            id = Integer.parseInt(fields.get("field2"));
        }
        for (int[] n : sites) {
            if (n[0] == id) network = n;
        }
        extraFields.put("field2", String.valueOf(network[0]));
        getSupportActionBar().setTitle(network[1]);
        ((EditText) findViewById(fieldId)).setHint(network[2]);
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.err_some_fields_are_empty);
        String record = getString(network[3]) + v[0];
        return new String[]{requestType, record, record};
    }
}
