/*
 * Binds category models into CategoryViewHolder rows. Each row gets its title, then an image
 * chosen by the image string. A string containing "http" is loaded through a lazily built, shared
 * ImageLoader, which checks its memory cache first and otherwise shows a placeholder and queues an
 * asynchronous ImageViewTask. Any other string is drawn as text on a rounded letter tile coloured
 * from the default palette. Every bind attaches a CategoryClickListener for the row's category.
 */
package app.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cache.MemoryCache;

import colors.ColorPalette;

import com.evdatec.rajsamanpariksha.R;
import com.evdatec.rajsamanpariksha.activities.MainActivity;
import com.evdatec.rajsamanpariksha.models.CategoryListModel;
import com.squareup.picasso.PicassoProvider;

import compat.ColorCompat;

import executors.PriorityThreadFactory;

import helpers.NavigationHelper;

import images.CacheKeys;
import images.CachedBitmap;
import images.ImageLoader;
import images.ImageRequest;
import images.ImageViewTask;
import images.LoadDispatcher;
import images.LoadRequest;
import images.LoadedDrawable;
import images.LoaderExecutor;
import images.LoaderStats;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import letters.LetterDrawable;
import letters.LetterDrawableBuilder;

import listeners.CategoryClickListener;

import network.ImageDownloader;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

public final class CategoryAdapter extends RecyclerAdapter {

    /**
     * Raw list of CategoryListModel, held by reference rather than copied.
     */
    public final ArrayList items;

    public CategoryAdapter(ArrayList items, MainActivity mainActivity) {
        this.items = items;
        // Creates and refreshes a NavigationHelper once as a side effect of construction; the
        // adapter keeps no reference to it.
        NavigationHelper navigationHelper = new NavigationHelper(mainActivity);
        navigationHelper.refresh();
    }

    @Override
    public RecyclerHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_category , parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        CategoryListModel category = (CategoryListModel) this.items.get(position);
        ColorPalette colorGenerator = ColorPalette.DEFAULT;
        List colors = colorGenerator.colors;
        // Picks a palette colour from the model's hashCode, so the colour is as stable as that
        // hash. For example, hash -7 with 5 colours gives 7 % 5 = index 2.
        int color = ((Number) colors.get(Math.abs(category.hashCode()) % colors.size())).intValue();
        int colorDark = ColorCompat.getColor(holder.itemView.getContext(), R.color.colorBlackShade2);
        categoryViewHolder.titleText.setText(category.getCategoryTitle());

        // getCategoryImage must be non-null here. Any string containing "http" is treated as a
        // URL; anything else becomes the tile's text.
        if(category.getCategoryImage().contains("http")) { // its a url
            String categoryImage = category.getCategoryImage();
            // lazily create the shared image loader
            if (ImageLoader.instance == null) {
                synchronized (ImageLoader.class) {
                    if (ImageLoader.instance == null) {
                        Context providerContext = PicassoProvider.context;
                        // PicassoProvider.context must already be set, or the first URL bind
                        // throws.
                        if (providerContext == null) {
                            throw new IllegalStateException("context == null");
                        }
                        Context applicationContext = providerContext.getApplicationContext();
                        ImageDownloader downloader = new ImageDownloader(applicationContext);
                        MemoryCache cache = new MemoryCache(applicationContext, 9);
                        // Three core and maximum threads with no keep-alive; queued loads are
                        // ordered by a PriorityBlockingQueue.
                        LoaderExecutor executor = new LoaderExecutor(3, 3, 0L, TimeUnit.MILLISECONDS,
                                new PriorityBlockingQueue<>(), new PriorityThreadFactory(3));
                        LoaderStats stats = new LoaderStats(cache);
                        LoadDispatcher dispatcher = new LoadDispatcher(applicationContext, executor,
                                ImageLoader.defaultTransformer, downloader, cache, stats);
                        ImageLoader.instance = new ImageLoader(applicationContext, dispatcher, cache, stats);
                    }
                }
            }
            ImageLoader loader = ImageLoader.instance;
            LoadRequest request;
            // A null path yields a request with no URI, which takes the placeholder branch below.
            // A whitespace-only path throws instead.
            if (categoryImage == null) {
                request = new LoadRequest(loader, null);
            } else {
                if (categoryImage.trim().length() == 0) {
                    throw new IllegalArgumentException("Path must not be empty.");
                }
                request = new LoadRequest(loader, Uri.parse(categoryImage));
            }
            request.placeholderResId = R.drawable.ic_launcher_background; //place holder
            ImageView target = categoryViewHolder.imageView;
            // Must run on the main thread because the ImageView is changed directly below.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Method call should happen from the main thread.");
            }
            if (target == null) {
                throw new IllegalArgumentException("Target must not be null.");
            }
            builders.ParamsBuilder data = request.data;
            Uri uri = (Uri) data.params;
            ImageLoader owner = request.loader;
            // No URI: cancel any pending load for this view and show the placeholder, starting it
            // if it is animated.
            if (uri == null) {
                owner.cancelRequest(target);
                int placeholder = request.placeholderResId;
                // A placeholderResId of 0 clears the image instead of showing a drawable.
                target.setImageDrawable(placeholder != 0 ? owner.context.getDrawable(placeholder) : null);
                if (target.getDrawable() instanceof Animatable) {
                    ((Animatable) target.getDrawable()).start();
                }
            } else {
                // Advances the shared request counter; the value is not used further here.
                LoadRequest.nextId.getAndIncrement();
                // A kind of 0 is replaced by 2 before the ImageRequest is built.
                if (data.kind == 0) {
                    data.kind = 2;
                }
                int kind = data.kind;
                Uri requestUri = (Uri) data.params;
                ImageRequest imageRequest = new ImageRequest(requestUri, kind);
                // build the memory cache key
                StringBuilder keyBuilder = CacheKeys.builder;
                if (requestUri != null) {
                    String uriText = requestUri.toString();
                    keyBuilder.ensureCapacity(uriText.length() + 50);
                    keyBuilder.append(uriText);
                } else {
                    keyBuilder.ensureCapacity(50);
                    keyBuilder.append(0);
                }
                keyBuilder.append('\n');
                String key = keyBuilder.toString();
                keyBuilder.setLength(0);
                CachedBitmap cached = owner.cache.store.get(key);
                Bitmap bitmap;
                if (cached != null) {
                    bitmap = cached.bitmap;
                } else {
                    bitmap = null;
                }
                // Reports 0 to the stats handler when the cache had the bitmap and 1 when it did
                // not.
                LoaderStats stats = owner.stats;
                if (bitmap != null) {
                    stats.handler.sendEmptyMessage(0);
                } else {
                    stats.handler.sendEmptyMessage(1);
                }
                // On a cache hit: cancel pending work for the view, stop any running animation on
                // the old drawable, and show the bitmap at once. The old drawable is handed to
                // LoadedDrawable.
                if (bitmap != null) {
                    owner.cancelRequest(target);
                    Context loaderContext = owner.context;
                    Drawable previous = target.getDrawable();
                    if (previous instanceof Animatable) {
                        ((Animatable) previous).stop();
                    }
                    target.setImageDrawable(new LoadedDrawable(loaderContext, bitmap, previous, 1));
                } else {
                    // On a miss: show the placeholder now and queue an ImageViewTask carrying the
                    // view, the request and the same cache key.
                    int placeholder = request.placeholderResId;
                    target.setImageDrawable(placeholder != 0 ? owner.context.getDrawable(placeholder) : null);
                    if (target.getDrawable() instanceof Animatable) {
                        ((Animatable) target.getDrawable()).start();
                    }
                    owner.submit(new ImageViewTask(owner, target, imageRequest, key));
                }
            }
        } else {
            // Non-URL text becomes a rounded-rectangle tile: radius 20, all eight corner radii 20,
            // filled with the palette colour chosen above.
            LetterDrawableBuilder tileBuilder = LetterDrawable.builder();
            tileBuilder.bold = true;
            tileBuilder.font = Typeface.DEFAULT;
            tileBuilder.textStyle = 3;
            tileBuilder.radius = 20;
            RoundRectShape roundRectShape = new RoundRectShape(new float[]{ 20, 20, 20, 20, 20, 20, 20, 20}, null, null);
            tileBuilder.shape = roundRectShape;
            tileBuilder.color = color;
            tileBuilder.text = category.getCategoryImage();
            Drawable tile = new LetterDrawable(tileBuilder);
            categoryViewHolder.imageView.setImageDrawable(tile);
        }
        // A new listener on every bind makes a recycled holder open the category it currently
        // shows.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(categoryViewHolder, category));
    }
}
