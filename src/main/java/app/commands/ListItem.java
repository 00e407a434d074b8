/*
 * Holds the serializable data for one list row that ItemAdapter and SortableItemAdapter read:
 * texts, an optional file path for a thumbnail, left and right images as resource ids or
 * drawables, text colors, and string maps.
 */
package app.commands;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.HashMap;

public class ListItem implements Serializable {
    private String title;
    private String subtitle;
    private String path = null;

    //Resources
    private int imageResId = -1;
    /**
     * Resource ids default to -1, which the adapters treat as no image. For the left image, a set
     * drawable takes priority over the id.
     */
    private int rightImageResId = -1;
    private int typeId = -1;
    private String key = null;
    /**
     * Drawables are transient, so serializing an item drops them; after deserialization only the
     * resource ids are left for the adapters.
     */
    private transient Drawable imageDrawable = null;
    private transient Drawable rightImageDrawable = null;
    private String tag;
    /**
     * Both maps are stored and returned by reference, exactly as passed.
     */
    private HashMap<String, String> metadata;
    private HashMap<String, String> extras;
    private int rightImageTint;
    /**
     * The adapters read -1 as "use the default text color" and pass any other value to
     * setTextColor as a color int. Because opaque white, 0xFFFFFFFF, is also -1 as an int, it
     * reads as the default.
     */
    private int headlineColor = -1;
    private int subtitleColor = -1;

    public String getSubtitle() {
        return subtitle;
    }

    public void setTypeId(int aTypeId) {
        typeId = aTypeId;
    }

    public void setImageDrawable(Drawable aImageDrawable) {
        imageDrawable = aImageDrawable;
    }

    public void setSubtitle(String aSubtitle) {
        subtitle = aSubtitle;
    }

    public void setExtras(HashMap<String, String> aExtras) {
        extras = aExtras;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public void setImageResId(int aImageResId) {
        imageResId = aImageResId;
    }

    public void setKey(String aKey) {
        key = aKey;
    }

    public void setMetadata(HashMap<String, String> aMetadata) {
        metadata = aMetadata;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setRightImageResId(int aRightImageResId) {
        rightImageResId = aRightImageResId;
    }

    public void setTitle(String aTitle) {
        title = aTitle;
    }

    public HashMap<String, String> getMetadata() {
        return metadata;
    }

    public void setRightImageTint(int aTint) {
        rightImageTint = aTint;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getHeadlineColor() {
        return headlineColor;
    }

    public String getTag() {
        return tag;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public Drawable getImageDrawable() {
        return imageDrawable;
    }

    public String getPath() {
        return path;
    }

    public int getRightImageResId() {
        return rightImageResId;
    }

    public Drawable getRightImageDrawable() {
        return rightImageDrawable;
    }

    public int getRightImageTint() {
        return rightImageTint;
    }

}
