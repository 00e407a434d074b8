package com.zendeno.nfctools;

/**
 * Video record: the code of a video after the site's address. The site (VIDEO_ID from
 * ChooseRecordVideoActivity) is kept as field2, so that an edit reopens the same site.
 */
public class RecordVideoActivity extends RecordSocialActivity {

    // VIDEO_ID, title, hint, address
    public static final int[][] SITES = {
            {26, StringResources.record_video_youtube, StringResources.record_video_youtube_hint, StringResources.record_video_youtube_url},
            {27, StringResources.record_video_vimeo, StringResources.record_video_vimeo_hint, StringResources.record_video_vimeo_url},
            {28, StringResources.record_video_dailymotion, StringResources.record_video_dailymotion_hint, StringResources.record_video_dailymotion_url}};

    public RecordVideoActivity() {
        super(SITES, "VIDEO_ID", "25", R.layout.record_video, IdResources.myCodeRecord);
    }
}
