/*
 * Binds a list of ListItem rows into a row layout that shows a title, a subtitle, text colors, a
 * left image and a right icon, and forwards row clicks and icon clicks to an ItemListener. When a
 * row has a path to an existing file, getView first looks up the left image in an in-memory LRU
 * bitmap cache. On a miss it starts a ThumbnailLoader task, which queries the MediaStore for a
 * mini thumbnail, caches it and sets it on the view if that view is still waiting for it. An
 * AsyncDrawable placeholder ties each ImageView to its current loader, so recycled views can
 * cancel loads that no longer apply. ItemFilter narrows the shown list and swaps it in when it
 * publishes.
 */
package app.commands;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendeno.libs.core.WDCore;
import com.zendeno.nfctools.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * items is the list currently shown and indexed by getView. allItems keeps the full list
 * passed in, and every filter pass searches it.
 */
public class ItemAdapter extends BaseAdapter implements Filterable {

    private ArrayList<ListItem> items;
    private ArrayList<ListItem> allItems;
    private LayoutInflater inflater;
    private ItemFilter filter;
    private ItemListener listener = null;
    /**
     * When true, the filter also keeps items whose subtitle contains the query; a title match
     * always keeps an item.
     */
    protected boolean matchSubtitle = false;
    /**
     * Read once from the first inflated row, before any item color is applied, so they hold the
     * layout's own default colors.
     */
    private ColorStateList defaultHeadlineColors;
    private ColorStateList defaultSubtitleColors;

    //Cache Bitmap
    private LruCache<String, Bitmap> bitmapCache;

    public ItemAdapter(Context activityContext, ArrayList<ListItem> fileList) {

        items = fileList;
        allItems = fileList;
        inflater = LayoutInflater.from(activityContext);

        // The cache budget is in kilobytes: one eighth of the heap limit. For a 256 MB limit,
        // 268435456 / 1024 = 262144 KB, and / 8 = 32768 KB.
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        // LruCache evicts the least recently used entries once the summed sizeOf values pass
        // cacheSize.
        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return getBitmapByteCount(bitmap) / 1024;
            }
        };

    }

    //Util Functions
    private int getBitmapByteCount(Bitmap aBitmap) {
        // Counts rows times bytes per row. For example, a 96x96 ARGB_8888 bitmap has 384 row
        // bytes, so 384 * 96 = 36864 bytes, which sizeOf counts as 36 KB.
        return aBitmap.getRowBytes() * aBitmap.getHeight();
    }

    //### BitmapCache
    private Bitmap getCachedBitmap(String key) {
        // Returns null on a miss; a hit also marks the key as most recently used.
        return bitmapCache.get(key);
    }

    //### AsyncDrawable
    class ThumbnailLoader extends AsyncTask<File, Void, Bitmap> {
        /**
         * Held weakly so that a pending task does not keep a detached row view alive.
         */
        private final WeakReference<ImageView> imageRef;
        /**
         * Stays null until doInBackground starts; cancelPotentialLoad reads it to tell which file
         * a view's current load is for.
         */
        public File file;

        public ThumbnailLoader(ImageView aImageView) {
            imageRef = new WeakReference<ImageView>(aImageView);
        }

        @Override
        protected Bitmap doInBackground(File... params) {

            // A task cancelled before it starts skips the MediaStore query entirely.
            if (isCancelled()) {
                return null;
            }

            Bitmap result = null;
            Cursor thumbnailCursorImages = null;
            file = params[0];

            try {

                // Retrieve the thumbnail from the media store

                if (file != null) {

                    ContentResolver resolver = WDCore.getInstance().getContentResolver();
                    // Finds the MediaStore image row whose DATA column equals the file's absolute
                    // path, and projects only its _ID.
                    thumbnailCursorImages = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media._ID},
                            MediaStore.Images.Media.DATA + "=?",
                            new String[]{file.getAbsolutePath()}, null);
                    if (thumbnailCursorImages != null) {
                        if (thumbnailCursorImages.getCount() > 0) {
                            // Only the first matching row is used. Its _ID keys the MINI_KIND
                            // thumbnail lookup, which may return null.
                            thumbnailCursorImages.moveToFirst();

                            result = MediaStore.Images.Thumbnails.getThumbnail(resolver,
                                    thumbnailCursorImages.getInt(0),
                                    MediaStore.Images.Thumbnails.MINI_KIND, null);
                        }
                    }
                }

            } catch (Exception e) {
                // Exceptions and Errors are logged, not propagated, so the task returns result as
                // it stood (normally null) and the row keeps its placeholder.
                WDCore.logException(e);
            } catch (Error e) {
                WDCore.logException(e);
            } finally {
                // The cursor is closed on every path, including after a caught failure.
                if (thumbnailCursorImages != null) {
                    thumbnailCursorImages.close();
                }
            }

            if (result != null) {
                // Runs on the worker thread and uses the absolute path, the same key getView looks
                // up, so the next bind of this file needs no task. LruCache synchronizes its own
                // access.
                cacheBitmap(file.getAbsolutePath(), result);
            }

            return result;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (isCancelled()) {
                // A cancelled task never touches the view.
                bitmap = null;
            }
            if (imageRef != null && bitmap != null) {
                final ImageView imageView = imageRef.get();
                final ThumbnailLoader loader = getLoaderForView(imageView);
                // Only the loader still attached through the view's AsyncDrawable may set the
                // bitmap. If the view has been recycled for another row, its drawable now points
                // to a newer loader or to none, and this result is dropped.
                if (this == loader && imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Shows the default file-type bitmap while holding a weak link to the task that loads the real
     * thumbnail, so the ImageView itself records which load it is waiting for.
     */
    static class AsyncDrawable extends BitmapDrawable {
        private final WeakReference<ThumbnailLoader> loaderRef;

        public AsyncDrawable(Resources aResources, Bitmap aBitmap, ThumbnailLoader aLoader) {
            super(aResources, aBitmap);
            loaderRef = new WeakReference<ThumbnailLoader>(aLoader);
        }

        public ThumbnailLoader getLoader() {
            return loaderRef.get();
        }
    }

    /**
     * Returns false when the view's loader already targets aFile, compared by reference, so the
     * caller starts no duplicate. Otherwise it cancels any other loader with interruption and
     * returns true. A view without an AsyncDrawable also gives true.
     */
    public static boolean cancelPotentialLoad(File aFile, ImageView imageView) {
        ThumbnailLoader loader = getLoaderForView(imageView);

        if (loader != null) {
            final File fileLoader = loader.file;

            if (fileLoader == aFile) {
                // the same work is already in progress
                return false;
            } else {
                // a different work is not related to File
                loader.cancel(true);
            }
        }
        return true;
    }

    /**
     * Returns null for a null view, for an image that is not an AsyncDrawable, or for a loader
     * that has already been collected.
     */
    private static ThumbnailLoader getLoaderForView(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable downloadedDrawable = (AsyncDrawable) drawable;
                return downloadedDrawable.getLoader();
            }
        }
        return null;
    }

    public void setItemListener(ItemListener aListener) {
        listener = aListener;
    }

    /**
     * The first bitmap stored for a key is kept; a later put for the same path is ignored.
     */
    protected void cacheBitmap(String key, Bitmap aBitmap) {
        if (getCachedBitmap(key) == null) {
            bitmapCache.put(key, aBitmap);
        }
    }

    public void setMatchSubtitle(boolean mMatchSubtitle) {
        matchSubtitle = mMatchSubtitle;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id refers to a different item after filtering.
        return i;
    }

    @Override
    public View getView(int i, View aConvertView, ViewGroup aParent) {

        if (aConvertView == null) {
            aConvertView = inflater.inflate(R.layout.row_layout, null);
            // Defaults are captured only from a freshly inflated row, before any item color has
            // been set on it.
            if (defaultHeadlineColors == null) {
                defaultHeadlineColors = ((TextView) aConvertView.findViewById(R.id.headline)).getTextColors();
                defaultSubtitleColors = ((TextView) aConvertView.findViewById(R.id.baseline)).getTextColors();
            }
        }

        TextView headline = (TextView) aConvertView.findViewById(R.id.headline);
        TextView subtitleView = (TextView) aConvertView.findViewById(R.id.baseline);
        ImageView item_image = (ImageView) aConvertView.findViewById(R.id.item_image);
        ImageView right_image = (ImageView) aConvertView.findViewById(R.id.item_image_right);
        ListItem aItem = items.get(i);

        //Texts
        headline.setText(aItem.getTitle());
        subtitleView.setText(aItem.getSubtitle());

        // A color of -1 means no custom color. The captured defaults are restored in that case, so
        // a recycled row does not keep the color of the item it showed before.
        if (aItem.getHeadlineColor() != -1) {
            headline.setTextColor(aItem.getHeadlineColor());
        } else if (defaultHeadlineColors != null) {
            headline.setTextColor(defaultHeadlineColors);
        }

        if (aItem.getSubtitleColor() != -1) {
            subtitleView.setTextColor(aItem.getSubtitleColor());
        } else if (defaultSubtitleColors != null) {
            subtitleView.setTextColor(defaultSubtitleColors);
        }

        //Drawables
        String aItemPath = aItem.getPath();
        // The left image source has this priority: a file path, then a Drawable, then a resource
        // id. With none of these, the view is made INVISIBLE and keeps its space.
        if (aItemPath != null) {
            final File file = new File(aItemPath);
            if(file.exists()) {
                // Image
                item_image.setVisibility(View.VISIBLE);
                // The generic image icon is shown first, so a recycled view does not show the
                // previous row's thumbnail while this row's thumbnail is looked up.
                item_image.setImageResource(R.drawable.fm_type_image);
                Bitmap bitmap = getCachedBitmap(file.getAbsolutePath());

                if (bitmap == null) {
                    // A load starts only when the view is not already loading this file. The
                    // AsyncDrawable is set before execute, so when onPostExecute runs it finds
                    // this task attached to the view.
                    if (cancelPotentialLoad(file, item_image)) {
                        ThumbnailLoader task = new ThumbnailLoader(item_image);
                        final Resources res = WDCore.getInstance().getResources();
                        Bitmap bitmapDefault = BitmapFactory.decodeResource(res, R.drawable.fm_type_image);
                        AsyncDrawable asyncDrawable = new AsyncDrawable(res, bitmapDefault, task);
                        item_image.setImageDrawable(asyncDrawable);
                        task.execute(file);
                    }
                } else {
                    item_image.setImageBitmap(bitmap);
                }
            } else {
                // Clearing the drawable drops any AsyncDrawable, so a loader still pending for
                // this view can no longer set its bitmap.
                item_image.setImageDrawable(null);
                item_image.setVisibility(View.INVISIBLE);
            }

        } else if (aItem.getImageDrawable() != null) {
            item_image.setVisibility(View.VISIBLE);
            item_image.setImageDrawable(aItem.getImageDrawable());
        } else if (aItem.getImageResId() != -1) {
            item_image.setVisibility(View.VISIBLE);
            item_image.setImageResource(aItem.getImageResId());
        } else {
            item_image.setVisibility(View.INVISIBLE);
        }

        //Image
        if (aItem.getRightImageDrawable() != null) {
            right_image.setVisibility(View.VISIBLE);
            right_image.setImageDrawable(aItem.getRightImageDrawable());
        } else if (aItem.getRightImageResId() != -1) {
            right_image.setVisibility(View.VISIBLE);
            right_image.setImageResource(aItem.getRightImageResId());
        } else {
            right_image.setVisibility(View.INVISIBLE);
        }

        // The handlers are set again on every bind and capture this row's item, so a recycled view
        // reports the item it now shows.
        if (listener != null) {
            aConvertView.setOnClickListener(v -> listener.onItemClick(aItem));
            right_image.setOnClickListener(v -> listener.onIconClick(aItem));
        }

        return aConvertView;

    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused, so every filter call goes through one instance.
        if (filter == null)
            filter = new ItemFilter();

        return filter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // A null or empty query publishes the full list again.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ListItem> filterList = new ArrayList<>();
                for (int i = 0; i < allItems.size(); i++) {

                    ListItem tmpItem = allItems.get(i);
                    boolean mKeep = false;

                    // Matches a case-insensitive substring. For example, the query "Tag" keeps the
                    // title "NFC tag", because "nfc tag" contains "tag". The subtitle is checked
                    // only when the title does not match, and counts only when matchSubtitle is
                    // set.
                    if (tmpItem.getTitle().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        mKeep = true;
                    } else if (tmpItem.getSubtitle() != null && tmpItem.getSubtitle().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        if (matchSubtitle) {
                            mKeep = true;
                        }
                    }

                    if (mKeep) {
                        filterList.add(tmpItem);
                    }

                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = allItems.size();
                results.values = allItems;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the UI thread after performFiltering has run on a worker
            // thread. Replacing items and notifying makes getCount and getView read the new list.
            items = (ArrayList<ListItem>) results.values;
            notifyDataSetChanged();
        }
    }
}
