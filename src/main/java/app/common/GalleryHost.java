/*
 * The constructor sets up the adapter, the label and a PageIndicatorListener, selects page 0, then
 * sends message 0 to start the timer. From then on, handleMessage keeps the paging going by
 * scheduling NEXT_PAGE again every 3000 ms until a pause arrives or there are too few pages.
 */
package app.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageData;

import java.util.List;

/**
 * The picture gallery of a sale page: a pager of its images with an "n/total" label, turning to
 * the next image every 3 s while the pager rests. Message 0 of the handler resumes that paging,
 * message 1 pauses it. A single image has no label and does not page.
 */
final class GalleryHost implements Handler.Callback {

    /**
     * Message code of the timed page turn, kept apart from 0 (resume) and 1 (pause), which are
     * sent from outside.
     */
    private static final int NEXT_PAGE = 2;

    final ViewPager pager;
    /**
     * Set only when there are two or more images; otherwise it stays null.
     */
    TextView pageLabel;
    final Handler handler = new Handler(this);

    GalleryHost(Activity activity, final List<SalePageData.Image> images) {
        pager = (ViewPager) activity.findViewById(R.id.sale_page_gallery);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // Every page shows the placeholder drawable, and the image URL is kept only as the
                // content description.
                image.setImageResource(R.drawable.image_placeholder);
                image.setContentDescription(images.get(position).PicUrl);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        TextView label = (TextView) activity.findViewById(R.id.sale_page_gallery_label);
        if (images.size() > 1) {
            pageLabel = label;
            pageLabel.setVisibility(View.VISIBLE);
        }
        PageIndicatorListener listener = new PageIndicatorListener(this);
        pager.addOnPageChangeListener(listener);
        // Called by hand so that page 0 goes through the same handling as later page selections.
        listener.onPageSelected(0);
        handler.sendEmptyMessage(0);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Clearing pending turns first keeps at most one NEXT_PAGE queued, so repeated resumes
        // never speed up the paging.
        handler.removeMessages(NEXT_PAGE);
        // A pause (1) or a gallery of fewer than two images returns without scheduling, so the
        // timer stays off until the next message 0.
        if (message.what == 1 || pager.getAdapter().getCount() < 2) {
            return true;
        }
        if (message.what == NEXT_PAGE) {
            // The index wraps to the first page: with 4 images, item 3 turns to (3 + 1) % 4 = 0;
            // false turns without the slide animation.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount(), false);
        }
        // Both a resume (0) and a turn schedule the next turn, so after a resume the first turn
        // comes a full 3 s later.
        handler.sendEmptyMessageDelayed(NEXT_PAGE, 3000);
        return true;
    }
}
