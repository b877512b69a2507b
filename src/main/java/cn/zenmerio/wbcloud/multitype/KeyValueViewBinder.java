/*
 * Binds a KeyValueItem to a read-only key/value row. Each bind sets every view again from the
 * item: the key and value texts, the value color with its default, the click listener, the
 * optional icon, the divider and spacer visibility, and the star, which is always hidden here.
 */
package cn.zenmerio.wbcloud.multitype;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.wbcloud.R;
import cn.bradelin.baselibrary.kits.TransUtils;

import com.drakeet.multitype.ItemViewBinder;

public class KeyValueViewBinder extends ItemViewBinder<KeyValueItem, KeyValueViewBinder.ViewHolder> {
  private Context mContext;

  public KeyValueViewBinder(Context context) {
    mContext = context;
  }

  @Override
  public ViewHolder onCreateViewHolder(LayoutInflater inflater,
                                       ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_key_value, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, KeyValueItem item) {
    //赋值
    holder.tvKey.setText(item.key);
    if (item.isHtmlValue) {
      if (!TextUtils.isEmpty(item.value)) {
        // HTML values are parsed twice, so escaped tags such as &lt;b&gt; are first unescaped and
        // then rendered.
        holder.tvValue.setText(Html.fromHtml(Html.fromHtml(item.value).toString()));
      } else {
        holder.tvValue.setText("");
      }
    } else {
      holder.tvValue.setText(TransUtils.getNotnullResult(item.value));
    }
    holder.line.setVisibility(item.isShowLine ? View.VISIBLE : View.GONE);
    //赋值文字颜色
    if (item.valueTextColor != 0) {
      // valueTextColor is a color resource id. When it is 0, R.color.common_text is restored, so
      // recycled rows do not keep another row's color.
      holder.tvValue.setTextColor(mContext.getResources().getColor(item.valueTextColor));
    } else {
      holder.tvValue.setTextColor(mContext.getResources().getColor(R.color.common_text));
    }
    // A null listener clears the one a recycled row may still carry.
    holder.tvValue.setOnClickListener(item.listener);
    holder.ivValue.setOnClickListener(item.listener);

    // The icon shows only for a nonzero drawable resource. When it is 0, the icon is hidden and
    // its old image is left in place, unseen.
    holder.ivValue.setVisibility(item.valueDrawable == 0 ? View.GONE : View.VISIBLE);
    if (item.valueDrawable != 0) {
      holder.ivValue.setImageResource(item.valueDrawable);
    }

    holder.mViewItemTop.setVisibility(item.isShowTop ? View.VISIBLE : View.GONE);
    holder.mViewItemBottom.setVisibility(item.isShowBottom ? View.VISIBLE : View.GONE);
    holder.mTvStar.setVisibility(View.GONE);  //默认也要干掉星型
  }

  /**
   * Holds the views of item_key_value, which ButterKnife binds when the holder is created.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_key) TextView tvKey;
    @BindView(R.id.tv_value) TextView tvValue;
    @BindView(R.id.line) View line;
    @BindView(R.id.iv_value) ImageView ivValue;
    @BindView(R.id.view_item_bottom) View mViewItemBottom;
    @BindView(R.id.view_item_top) View mViewItemTop;
    @BindView(R.id.tv_star) TextView mTvStar;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
