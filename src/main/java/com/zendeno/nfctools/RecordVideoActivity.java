package com.zendeno.nfctools;

import android.os.Bundle;
import android.widget.EditText;

import java.util.HashMap;

/**
 * Video record: the code of a video after the site's address. The site (VIDEO_ID from
 * ChooseRecordVideoActivity) is kept as field2, so that an edit reopens the same site.
 */
public class RecordVideoActivity extends RecordEditorActivity {

    // VIDEO_ID, title, hint, address
    public static final int[][] SITES = {
            {26, StringResources.record_video_youtube, StringResources.record_video_youtube_hint, StringResources.record_video_youtube_url},
            {27, StringResources.record_video_vimeo, StringResources.record_video_vimeo_hint, StringResources.record_video_vimeo_url},
            {28, StringResources.record_video_dailymotion, StringResources.record_video_dailymotion_hint, StringResources.record_video_dailymotion_url}};

    private int[] site = SITES[0];

    @Override
    protected int getLayoutId() {
        return R.layout.record_video;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myCodeRecord};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = getIntent().getIntExtra("VIDEO_ID", 0);
        @SuppressWarnings("unchecked")
        HashMap<String, String> fields = (HashMap<String, String>) getIntent().getSerializableExtra("itemFields");
        if (fields != null && fields.get("field2") != null) {
            id = Integer.parseInt(fields.get("field2"));
        }
        for (int[] s : SITES) {
            if (s[0] == id) site = s;
        }
        extraFields.put("field2", String.valueOf(site[0]));
        getSupportActionBar().setTitle(site[1]);
        ((EditText) findViewById(IdResources.myCodeRecord)).setHint(site[2]);
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.err_some_fields_are_empty);
        String record = getString(site[3]) + v[0];
        return new String[]{"25", record, record};
    }
}
