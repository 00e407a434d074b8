/*
 * Shows a three-row picker of video sites and opens RecordVideoActivity with the chosen site's id.
 * ChooseRecordActivity opens it for id 25, and it works like the social picker. Each row's id is
 * sent as the VIDEO_ID extra, and a RESULT_OK from the editor is returned unchanged to
 * ChooseRecordActivity. Back and the toolbar home button both close it with a slide-right
 * transition.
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

public class ChooseRecordVideoActivity extends AppCompatActivity implements ItemListener {

    private ArrayList<ListItem> items;
    private ListView listView;
    private ItemAdapter adapter;

    /**
     * The id set here is the value onItemClick later sends as VIDEO_ID.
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

        // Reuses the choose_task layout, which is why the list is looked up as
        // mylistview_choose_task.
        setContentView(R.layout.choose_task);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myToolbar);

        // Liste d'items
        items = new ArrayList<ListItem>();
        // Ids 26, 27 and 28 are the only ones onItemClick accepts. A new site needs both a row
        // here and a case there.
        items.add(buildItem(26, ResourceIds.record_youtube, StringResources.record_video_youtube, StringResources.record_video_youtube_description));
        items.add(buildItem(27, ResourceIds.record_vimeo, StringResources.record_video_vimeo, StringResources.record_video_vimeo_description));
        items.add(buildItem(28, ResourceIds.record_dailymotion, StringResources.record_video_dailymotion, StringResources.record_video_dailymotion_description));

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
        onItemClick(item);
    }

    @Override
    public void onItemClick(ListItem item) {
        int typeId = item.getTypeId();
        // Built before the switch because all three sites share one editor. It becomes null for an
        // unknown id, and then nothing is launched.
        Intent myIntent = new Intent(this, RecordVideoActivity.class);
        switch (typeId) {
            case 26: // YouTube
            case 27: // Vimeo
            case 28: // Dailymotion
                // Tapping the Vimeo row, for example, sends VIDEO_ID = 27.
                myIntent.putExtra("VIDEO_ID", typeId);
                break;
            default:
                myIntent = null;
                break;
        }

        if (myIntent != null)
        {
            startActivityForResult(myIntent, 1);
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled editor leaves this picker open. RESULT_OK sends the editor's Intent on and
        // closes it.
        if (resultCode == Activity.RESULT_OK)
        {
            setResult(Activity.RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slide-right after finishing, matching the exit used when a result is passed back.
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
