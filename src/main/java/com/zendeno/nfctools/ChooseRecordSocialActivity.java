/*
 * Shows a second-level list of social networks and opens RecordSocialActivity with the chosen
 * network's id. It is reached from ChooseRecordActivity and follows the same pattern. onCreate
 * builds sixteen rows, each with its own id, and a tap sends that id as the SOCIAL_ID extra. A
 * RESULT_OK from the editor is passed up unchanged and closes this picker, so the result keeps
 * moving toward the top-level record list. Back and the toolbar home button both close it with a
 * slide-right transition.
 */
package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.commands.ItemAdapter;
import app.commands.ItemListener;
import app.commands.ListItem;

import com.zendeno.libs.core.ProfileStore;

import java.util.ArrayList;

public class ChooseRecordSocialActivity extends AppCompatActivity implements ItemListener {

    /**
     * One row per network, in display order.
     */
    private ArrayList<ListItem> items;
    private ListView listView;
    private ItemAdapter adapter;

    /**
     * As in ChooseRecordActivity, the first argument is the network id read back by onItemClick.
     */
    private ListItem buildItem(int typeId, int imageId, int titleId, int subtitleId)
    {
        ListItem item = new ListItem();
        item.setTypeId(typeId);
        item.setImageResId(imageId);
        item.setRightImageResId(ResourceIds.item_next);
        item.setTitle(getString(titleId));
        item.setSubtitle(getString(subtitleId));
        return item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the shared choose_task layout, so the list view id below is mylistview_choose_task,
        // not the record picker's id.
        setContentView(R.layout.choose_task);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myToolbar);

        // Liste d'items
        items = new ArrayList<ListItem>();

        // Ids are not in display order. For example, Dribbble (30) and Flickr (31) come after
        // Instagram (20), and Tumblr (21) follows them. Each row's id must also be listed in the
        // switch in onItemClick.
        items.add(buildItem(15, ResourceIds.record_social_facebook, StringResources.record_social_facebook, StringResources.record_social_facebook_description));
        items.add(buildItem(16, ResourceIds.record_social_twitter, StringResources.record_social_twitter, StringResources.record_social_twitter_description));
        items.add(buildItem(18, ResourceIds.record_social_linkedin, StringResources.record_social_linkedin, StringResources.record_social_linkedin_description));
        items.add(buildItem(19, ResourceIds.record_social_pinterest, StringResources.record_social_pinterest, StringResources.record_social_pinterest_description));
        items.add(buildItem(20, ResourceIds.record_social_instagram, StringResources.record_social_instagram, StringResources.record_social_instagram_description));
        items.add(buildItem(30, ResourceIds.record_social_dribbble, StringResources.record_social_dribbble, StringResources.record_social_dribbble_description));
        items.add(buildItem(31, ResourceIds.record_social_flickr, StringResources.record_social_flickr, StringResources.record_social_flickr_description));
        items.add(buildItem(21, ResourceIds.record_social_tumblr, StringResources.record_social_tumblr, StringResources.record_social_tumblr_description));
        items.add(buildItem(22, ResourceIds.record_social_github, StringResources.record_social_github, StringResources.record_social_github_description));
        items.add(buildItem(33, ResourceIds.record_social_slack, StringResources.record_social_slack, StringResources.record_social_slack_description));
        items.add(buildItem(23, ResourceIds.record_social_skype, StringResources.record_social_skype, StringResources.record_social_skype_description));
        items.add(buildItem(34, ResourceIds.record_social_snapchat, StringResources.record_social_snapchat, StringResources.record_social_snapchat_description));
        items.add(buildItem(32, ResourceIds.record_social_reddit, StringResources.record_social_reddit, StringResources.record_social_reddit_description));
        items.add(buildItem(35, ResourceIds.record_social_soundcloud, StringResources.record_social_soundcloud, StringResources.record_social_soundcloud_description));
        items.add(buildItem(36, ResourceIds.record_social_steam, StringResources.record_social_steam, StringResources.record_social_steam_description));
        items.add(buildItem(37, ResourceIds.record_social_twitch, StringResources.record_social_twitch, StringResources.record_social_twitch_description));
        // Affichage de la liste dans la listeview
        listView = (ListView) findViewById(IdResources.mylistview_choose_task);
        // Création de l'adapter
        adapter = new ItemAdapter(this.getApplicationContext(), items);
        // On définit le listener (défini plus bas)
        adapter.setItemListener(this);
        // On assigne l'adapter à la listview
        listView.setAdapter(adapter);
    }

    @Override
    public void onIconClick(ListItem item) {
        // An icon tap does the same thing as a tap on the row.
        onItemClick(item);
    }

    @Override
    public void onItemClick(ListItem item) {
        int typeId = item.getTypeId();
        // Every network opens the same editor, so the Intent is built before the switch. The
        // default case sets it back to null for ids outside the list.
        Intent myIntent = new Intent(this, RecordSocialActivity.class);
        switch (typeId) {
            case 15: // Facebook
            case 16: // Twitter
            case 17:
            case 18: // Linkedin
            case 19: // Pinterest
            case 20: // Instagram
            case 21: // Tumblr
            case 22: // Github
            case 23: // Skype
            case 33: // Slack
            case 30: // Dribbble
            case 31: // FLickr
            case 32: // Reddit
            case 34: // Snapchat
            case 35: // Soundcloud
            case 36: // Steam
            case 37: // Twitch
                // The extra carries the row's own id. For example, a tap on the Reddit row sends
                // SOCIAL_ID = 32, and RecordSocialActivity reads it back to know the network.
                myIntent.putExtra("SOCIAL_ID", typeId);
                break;
            default:
                myIntent = null;
                break;
        }

        if (myIntent != null)
        {
            // The request code is always 1, and onActivityResult ignores it.
            startActivityForResult(myIntent, 1);
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK passes the editor's Intent on and closes this picker. Any other result
        // keeps the network list on screen.
        if (resultCode == Activity.RESULT_OK)
        {
            // The editor's Intent becomes this screen's result, so ChooseRecordActivity receives
            // it and passes it on in turn.
            setResult(Activity.RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the activity, so the slide-right replaces
        // the default exit animation.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // close this activity and return to preview activity (if there is any)
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
