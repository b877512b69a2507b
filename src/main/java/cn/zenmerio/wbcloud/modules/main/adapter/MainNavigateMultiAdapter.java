/*
 * Binds a mixed list of home navigation entries to one list, choosing a layout per item type and
 * filling it in convert. The constructor registers four type-to-layout pairs, and convert switches
 * on each item's getItemType to set icons, text, visibility and images for that row. Title and
 * video rows are cast to MainTitleItem and MainVideoItem, so those two type values must come only
 * from instances of those classes.
 */
package cn.zenmerio.wbcloud.modules.main.adapter;

import android.widget.ImageView;

import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.GlideApp;
import cn.zenmerio.wbcloud.modules.main.model.MainNavigateAItem;
import cn.zenmerio.wbcloud.modules.main.model.MainNavigateMultiItem;
import cn.zenmerio.wbcloud.modules.main.model.MainTitleItem;
import cn.zenmerio.wbcloud.modules.main.model.MainVideoItem;
import cn.zenmerio.wbcloud.net.kit.UrlKit;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainNavigateMultiAdapter extends BaseMultiItemQuickAdapter<MainNavigateMultiItem, BaseViewHolder> {

    /**
     * Each value must match what an item's getItemType returns; every one listed here has a layout
     * registered in the constructor.
     */
    public static final int TYPE_TAG = 1;
    public static final int TYPE_TITLE = 3;
    public static final int TYPE_DIVIDE = 4;
    public static final int TYPE_VIDEO= 5;

    public MainNavigateMultiAdapter(List<MainNavigateMultiItem> data) {
        super(data);
        addItemType(TYPE_TAG, R.layout.item_navigate_tag);
        addItemType(TYPE_TITLE, R.layout.item_navigate_title);
        addItemType(TYPE_DIVIDE, R.layout.item_divide_8dp);
        addItemType(TYPE_VIDEO, R.layout.item_videoitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainNavigateMultiItem item) {
        switch (item.getItemType()) {
            case TYPE_TAG:
                MainNavigateAItem aItem = item.aItem;
                // A tag row with no aItem keeps whatever the recycled holder last showed.
                if (aItem != null) {
                    helper.setImageResource(R.id.iv_tag_icon, aItem.resId)
                            .setText(R.id.tv_tag_text, aItem.name);
                }
                break;
            case TYPE_TITLE:
                MainTitleItem titleItem = (MainTitleItem) item;
                helper.setText(R.id.tv_title, titleItem.title);
                helper.setVisible(R.id.tv_more, titleItem.showMoreButton);
                // The listener is registered only when the more button is visible, so the
                // adapter's child-click callback fires for tv_more only on titles that show it.
                if (titleItem.showMoreButton) {
                    helper.addOnClickListener(R.id.tv_more);
                }
                break;
            case TYPE_VIDEO:
                MainVideoItem videoItem = (MainVideoItem) item;
                helper.setText(R.id.tv_title, videoItem.title);
                helper.setText(R.id.tv_videoTime,videoItem.videoTime);
                helper.setText(R.id.tv_teachername,videoItem.teacherName);

                // A failed or missing cover URL falls back to the introduce_bg drawable.
                GlideApp.with(mContext)
                        .load(videoItem.videoIconUrl)
                        .error(R.drawable.introduce_bg)
                        .into((ImageView) helper.getView(R.id.iv_videoicon));

                // The speaker photo URL is built from videoListModel.ov_speakerId, so every video
                // item needs a non-null videoListModel.
                GlideApp.with(mContext)
                        .load(UrlKit.getExpertPhoto(videoItem.videoListModel.ov_speakerId))
                        .error(R.drawable.log_img_grey)
                        .into((ImageView) helper.getView(R.id.iv_teacher));

                break;
            // Divider rows have a fixed layout with nothing to bind.
            case TYPE_DIVIDE:
                break;
            case 2:
                break;
            default:
                break;
        }
    }
}
