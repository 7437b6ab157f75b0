/*
 * Supplies image views to the main banner gallery. Each position gets a FIT_XY ImageView sized
 * from the activity's image dimensions, showing the banner's image URL. It also gets a click
 * listener that opens the banner's link. Views are reused through convertView.
 */
package com.elrara.apps.makeup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.List;

import com.elrara.apps.makeup.gallery.Banner;
import com.elrara.apps.makeup.gallery.BaseGalleryAdapter;
import com.elrara.libs.image.ImageLoader;

class MainGalleryAdapter extends BaseGalleryAdapter {

    final MainActivity activity;

    public MainGalleryAdapter(MainActivity activity, Context context,
            List items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ImageView bannerView = null;
        if (convertView == null) {
            bannerView = new ImageView(activity);
            bannerView.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerView
                    .setLayoutParams(new Gallery.LayoutParams(
                            activity.imageWidth, activity.imageHeight));
            // The view stores itself as its tag, so the reuse branch below gets the same ImageView
            // back from getTag.
            bannerView.setTag(bannerView);
            convertView = bannerView;
        } else {
            bannerView = (ImageView) convertView.getTag();
        }
        loadImage(bannerView, position);
        return convertView;
    }

    private void loadImage(ImageView imageView, int position) {
        // With no banners the view is returned blank. This also keeps the modulo below from
        // dividing by zero. With 3 banners, position 7 shows banner 7 % 3 = 1.
        if(items.size() == 0){
            return;
        }
        
        // the gallery cycles, so the position wraps around the item count
        Banner banner = (Banner)items.get(position % items.size());
        ImageLoader.displayImage(banner.getImageUrl(),imageView,
                "type_rect");
        imageView.setOnClickListener(new GalleryItemClickListener(this, banner));
    }
}
