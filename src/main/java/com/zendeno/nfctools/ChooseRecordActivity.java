/*
 * Shows the top-level list of NFC record types and opens the editor or sub-picker for the row the
 * user taps. onCreate builds one ListItem per record type with buildItem and hands the list to an
 * ItemAdapter that calls back into onItemClick or onIconClick. onItemClick turns the row's action
 * id into an Intent that is started for a result. When any child screen returns RESULT_OK,
 * onActivityResult passes that child's result Intent up to this screen's own caller and closes the
 * list. A cancelled child leaves the list on screen.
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

/**
 * Top-level picker of record types. Each row's action id is stored in the item's type id and is
 * mapped back to a screen in onItemClick.
 */
public class ChooseRecordActivity extends AppCompatActivity implements ItemListener {

    /**
     * Filled once in onCreate. The adapter displays the rows in this order.
     */
    private ArrayList<ListItem> items;
    /**
     * The list view from the choose_record layout. It receives the adapter at the end of onCreate.
     */
    private ListView listView;
    /**
     * Built over items. It calls this activity back through the ItemListener methods.
     */
    private ItemAdapter adapter;

    /**
     * The first argument is the action id that onItemClick reads back with getTypeId, so it must
     * match one of the switch cases there. Every row gets the same right-hand arrow icon.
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
        // The layout must be set before findViewById is called below, or the toolbar and list
        // lookups have nothing to find.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.choose_record);

        // The requested orientation comes from the orientation stored in ProfileStore, so this
        // screen follows the same setting as the rest of the app.
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Installing the toolbar as the support action bar makes its navigation icon arrive in
        // onOptionsItemSelected as android.R.id.home.
        Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myToolbar);

        // Liste d'items
        items = new ArrayList<ListItem>();
        // Rows appear in the order they are added, not in id order. For example, custom URI (12)
        // sits right after URL (2), and search (38) comes before social (14). A new row needs its
        // own id and a matching case in onItemClick, or tapping it does nothing.
        items.add(buildItem(1, ResourceIds.nfc_type_text, StringResources.text, StringResources.add_text_record));
        items.add(buildItem(2, ResourceIds.nfc_type_uri, StringResources.url_uri, StringResources.add_url_record));
        // Id 12 opens the custom URI editor, while id 2 above opens the plain URL editor.
        items.add(buildItem(12, ResourceIds.nfc_type_uri_custom, StringResources.url_uri_custom, StringResources.add_uri_record));
        items.add(buildItem(38, ResourceIds.record_search, StringResources.record_search, StringResources.record_search_description));
        // Id 14 opens a second-level picker of social networks instead of an editor.
        items.add(buildItem(14, ResourceIds.record_social, StringResources.record_social, StringResources.record_social_description));
        // Id 25 also opens a second-level picker, this one for video sites.
        items.add(buildItem(25, ResourceIds.record_video, StringResources.record_video, StringResources.record_video_description));
        items.add(buildItem(24, ResourceIds.nfc_type_file, StringResources.record_file, StringResources.record_file_description));
        items.add(buildItem(3, ResourceIds.nfc_type_app, StringResources.app, StringResources.add_app_record));
        items.add(buildItem(4, ResourceIds.nfc_type_mail, StringResources.mail, StringResources.add_mail_record));
        items.add(buildItem(5, ResourceIds.nfc_type_contact, StringResources.contact, StringResources.add_contact_record));
        items.add(buildItem(6, ResourceIds.nfc_type_tel, StringResources.tel, StringResources.add_tel_record));
        items.add(buildItem(7, ResourceIds.nfc_type_sms, StringResources.sms, StringResources.add_sms_record));
        items.add(buildItem(9, ResourceIds.nfc_type_geo, StringResources.location, StringResources.add_geo_record));
        items.add(buildItem(42, ResourceIds.record_custom_geocode, StringResources.record_custom_geocode, StringResources.record_custom_geocode_description));
        items.add(buildItem(10, ResourceIds.nfc_type_address, StringResources.address, StringResources.add_address_record));
        items.add(buildItem(39, ResourceIds.record_destination, StringResources.record_destination, StringResources.record_destination_description));
        items.add(buildItem(40, ResourceIds.record_poi, StringResources.record_proximity_search, StringResources.record_proximity_search_description));
        items.add(buildItem(41, ResourceIds.record_streetview, StringResources.record_streetview, StringResources.record_streetview_description));
        items.add(buildItem(43, ResourceIds.record_emergency, StringResources.record_emergency, StringResources.record_emergency_description));

        items.add(buildItem(29, ResourceIds.record_bitcoin, StringResources.record_bitcoin, StringResources.record_bitcoin_description));
        items.add(buildItem(11, ResourceIds.nfc_type_bluetooth, StringResources.bluetooth, StringResources.add_bluetooth_record));
        items.add(buildItem(13, ResourceIds.task_wifi_network, StringResources.record_wifi, StringResources.task_wifi_network_description));
        // The custom data row (8) is added last, so it shows at the bottom of the list.
        items.add(buildItem(8, ResourceIds.nfc_type_data, StringResources.data_listitem, StringResources.add_custom_record));

        // Affichage de la liste dans la listeview
        listView = (ListView) findViewById(IdResources.mylistview_choose_record);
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
        // Stays null for any id with no case, and the null check below then skips the launch.
        Intent myIntent = null;
        // The type id holds the action id set by buildItem.
        int typeId = item.getTypeId();

        // Each case maps one buildItem id to one screen. Cases 14 and 25 open the social and video
        // pickers, which return their own child's result to this screen. Every other case opens an
        // editor.
        switch (typeId) {
            case 1:
                myIntent = new Intent(this, RecordTextActivity.class);
                break;
            case 2:
                myIntent = new Intent(this, RecordURIActivity.class);
                break;
            case 12:
                myIntent = new Intent(this, RecordCustomURIActivity.class);
                break;
            case 11:
                myIntent = new Intent(this, RecordBluetoothActivity.class);
                break;
            case 3:
                myIntent = new Intent(this, RecordApplicationActivity.class);
                break;
            case 4:
                myIntent = new Intent(this, RecordMailActivity.class);
                break;
            case 5:
                myIntent = new Intent(this, RecordContactActivity.class);
                break;
            case 6:
                myIntent = new Intent(this, RecordTelActivity.class);
                break;
            case 38:
                myIntent = new Intent(this, RecordSearchActivity.class);
                break;
            case 39:
                myIntent = new Intent(this, RecordDestinationActivity.class);
                break;
            case 40:
                myIntent = new Intent(this, RecordProximitySearchActivity.class);
                break;
            case 41:
                myIntent = new Intent(this, RecordStreetViewActivity.class);
                break;
            case 42:
                myIntent = new Intent(this, RecordCustomGeocodeActivity.class);
                break;
            case 43:
                myIntent = new Intent(this, RecordEmergencyActivity.class);
                break;
            case 24:
                myIntent = new Intent(this, RecordFileActivity.class);
                break;
            case 25:
                myIntent = new Intent(this, ChooseRecordVideoActivity.class);
                break;
            case 29:
                myIntent = new Intent(this, RecordBitcoinActivity.class);
                break;
            case 7:
                myIntent = new Intent(this, RecordSMSActivity.class);
                break;
            case 9:
                myIntent = new Intent(this, RecordGeocodeActivity.class);
                break;
            case 10:
                myIntent = new Intent(this, RecordAddressActivity.class);
                break;
            case 8:
                myIntent = new Intent(this, RecordCustomActivity.class);
                break;
            case 13:
                myIntent = new Intent(this, RecordWifiActivity.class);
                break;
            case 14: /* Record Social Media */
                myIntent = new Intent(this, ChooseRecordSocialActivity.class);
                break;
            default:
                break;
        }

        if (myIntent != null)
        {
            // The request code is always 1, and onActivityResult does not check it. Only the
            // result code decides what happens.
            startActivityForResult(myIntent, 1);
            // Slides in from the left. This pairs with the slide-right transition used when this
            // screen closes with a result.
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK closes this list. Any other result, such as the user going back from the
        // editor, keeps the list open for another choice.
        if (resultCode == Activity.RESULT_OK)
        {
            // The child's Intent is passed on as it is, so whatever the editor put in it reaches
            // this activity's caller. Through a sub-picker, the data travels two levels up.
            setResult(Activity.RESULT_OK, intent);
            finish();
            // Called after finish so the closing animation replaces the default exit transition.
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // close this activity and return to preview activity (if there is any)
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
