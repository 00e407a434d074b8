/*
 * Binds ListItem rows into a sortable row layout that shows a title, a subtitle, text colors and
 * one left image, and lets callers reorder the shown list by removing and inserting items. For an
 * item whose file path exists, the thumbnail comes from an LRU cache or from a ThumbnailLoader
 * task. The task queries the MediaStore, caches the result and sets it only if the ImageView's
 * AsyncDrawable still points to that task. ItemFilter replaces the shown list with
 * case-insensitive matches from the full list. This adapter has no click listener and no right
 * image.
 */
package app.commands;

import android.content.ContentResolver;
import android.content.Context;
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
 * Covers the unchecked cast of FilterResults.values to ArrayList in publishResults.
 */
@SuppressWarnings("unchecked")
public class SortableItemAdapter extends BaseAdapter implements Filterable {

    private ArrayList<ListItem> items;
    private ArrayList<ListItem> allItems;
    private LayoutInflater inflater;
    private ItemFilter filter;
    protected boolean matchSubtitle = false;

    //Cache Bitmap
    private LruCache<String, Bitmap> bitmapCache;

    public SortableItemAdapter(Context activityContext, ArrayList<ListItem> fileList) {

        items = fileList;
        allItems = fileList;
        inflater = LayoutInflater.from(activityContext);

        // One eighth of the heap limit, in kilobytes. For example, a 128 MB limit gives 134217728
        // / 1024 = 131072 KB, and / 8 = 16384 KB.
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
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
        // Rows times bytes per row, which sizeOf divides by 1024 to count kilobytes.
        return aBitmap.getRowBytes() * aBitmap.getHeight();
    }

    //### BitmapCache
    private Bitmap getCachedBitmap(String key) {
        return bitmapCache.get(key);
    }

    //### AsyncDrawable
    class ThumbnailLoader extends AsyncTask<File, Void, Bitmap> {
        private final WeakReference<ImageView> imageRef;
        /**
         * Null until doInBackground runs; cancelPotentialLoad compares it with the file being
         * bound.
         */
        public File file;

        public ThumbnailLoader(ImageView aImageView) {
            imageRef = new WeakReference<ImageView>(aImageView);
        }

        @Override
        protected Bitmap doInBackground(File... params) {

            // A task cancelled before it starts does no query.
            if (isCancelled()) {
                return null;
            }

            Bitmap result = null;
            Cursor thumbnailCursorImages;
            file = params[0];

            try {

                // Retrieve the thumbnail from the media store

                if (file != null) {

                    ContentResolver resolver = WDCore.getInstance().getContentResolver();
                    // Looks up the MediaStore image whose DATA column equals the absolute path,
                    // and keeps only its _ID for the thumbnail call.
                    thumbnailCursorImages = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media._ID},
                            MediaStore.Images.Media.DATA + "=?",
                            new String[]{file.getAbsolutePath()}, null);
                    if (thumbnailCursorImages != null) {
                        if(thumbnailCursorImages.getCount() > 0) {
                            thumbnailCursorImages.moveToFirst();

                            result = MediaStore.Images.Thumbnails.getThumbnail(resolver,
                                    thumbnailCursorImages.getInt(0),
                                    MediaStore.Images.Thumbnails.MINI_KIND, null);
                        }
                        thumbnailCursorImages.close();
                    }


                }

            }
            catch (Exception e) { WDCore.logException(e); }
            catch (Error e) { WDCore.logException(e); }

            if (result != null) {
                // Stored under the absolute path that getView uses as the key, so later binds of
                // this file are served from the cache.
                cacheBitmap(file.getAbsolutePath(), result);
            }

            return result;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (isCancelled()) {
                bitmap = null;
            }
            if (imageRef != null && bitmap != null) {
                final ImageView imageView = imageRef.get();
                final ThumbnailLoader loader = getLoaderForView(imageView);
                // A bitmap reaches the view only if this task is still the one its AsyncDrawable
                // refers to, so a recycled row never shows another item's thumbnail.
                if (this == loader && imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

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
     * Returns false if the view is already loading the same File object. Otherwise it cancels the
     * view's other loader, if any, and returns true so the caller starts a new one.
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

    private static ThumbnailLoader getLoaderForView(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable downloadedDrawable = (AsyncDrawable)drawable;
                return downloadedDrawable.getLoader();
            }
        }
        return null;
    }

    /**
     * Removes the item by equals from the shown list and does not notify; the caller refreshes the
     * view. Until a filter has published, items and allItems are the same list, so the removal
     * also changes what later filters search.
     */
    public void removeItem(ListItem mItem) {
        items.remove(mItem);
    }

    public void insertItem(ListItem mItem , int aPosition) {
        // Later items shift down one place. A position outside 0 to size throws
        // IndexOutOfBoundsException. The list-sharing rule of removeItem applies here as well.
        items.add(aPosition,mItem);
    }
    
    protected void cacheBitmap(String key, Bitmap aBitmap) {
        if (getCachedBitmap(key) == null) {
            bitmapCache.put(key, aBitmap);
        }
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
        // The position is used as the id, so ids follow list order, not item identity.
        return i;
    }

    @Override
    public View getView(int i, View aConvertView, ViewGroup aParent) {

        if (aConvertView == null) {
            aConvertView = inflater.inflate(R.layout.row_sortable_layout, null);
        }

        TextView headline = (TextView) aConvertView.findViewById(R.id.headline);
        TextView subtitleView = (TextView) aConvertView.findViewById(R.id.baseline);
        ImageView item_image = (ImageView) aConvertView.findViewById(R.id.item_image);
        ListItem aItem = items.get(i);

        //Texts
        headline.setText(aItem.getTitle());
        subtitleView.setText(aItem.getSubtitle());

        // A color of -1 means no custom color, and the view's current color is then left as it is.
        if (aItem.getHeadlineColor() != -1) {
            headline.setTextColor(aItem.getHeadlineColor());
        }

        if (aItem.getSubtitleColor() != -1) {
            subtitleView.setTextColor(aItem.getSubtitleColor());
        }

        //Drawables
        String aItemPath = aItem.getPath();
        // A file path takes priority over a Drawable, and a Drawable over a resource id. With none
        // of these, the image is made INVISIBLE.
        if (aItemPath != null) {
            final File file = new File(aItemPath);
            if(file.exists()) {
                // Image
                item_image.setVisibility(View.VISIBLE);
                // The generic icon is set before the cache lookup, so a recycled view does not
                // flash the previous row's image.
                item_image.setImageResource(R.drawable.fm_type_image);
                Bitmap bitmap = getCachedBitmap(file.getAbsolutePath());

                if (bitmap == null) {
                    // The AsyncDrawable carrying the task is attached before execute, so
                    // onPostExecute can match the task against the view.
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

        return aConvertView;

    }

    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new ItemFilter();

        return filter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // An empty or null query restores allItems.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ListItem> filterList = new ArrayList<>();
                for (int i = 0; i < allItems.size(); i++) {

                    ListItem tmpItem = allItems.get(i);
                    boolean mKeep = false;

                    // Title matches win outright. With the query "read", an item titled "Copy"
                    // with the subtitle "Read tag" is kept only when matchSubtitle is true.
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
            // Runs on the UI thread. After this swap, getCount, getItem and getView all index the
            // filtered list.
            items = (ArrayList<ListItem>) results.values;
            notifyDataSetChanged();
        }
    }
}
