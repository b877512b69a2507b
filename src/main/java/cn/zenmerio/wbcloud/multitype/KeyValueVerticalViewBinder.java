package cn.zenmerio.wbcloud.multitype;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.wbcloud.R;
import cn.bradelin.baselibrary.kits.TransUtils;

import com.drakeet.multitype.ItemViewBinder;

/**
 * A row with the key above the value. The value is an EditText that is editable only for types 2
 * and 7 and read-only with no hint for every other type.
 */
public class KeyValueVerticalViewBinder extends ItemViewBinder<KeyValueItem, KeyValueVerticalViewBinder.ViewHolder> {
  private Context mContext;

  public KeyValueVerticalViewBinder(Context context) {
    mContext = context;
  }

  @Override
  public ViewHolder onCreateViewHolder(LayoutInflater inflater,
                                       ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_key_value_vertical, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder,
                               final KeyValueItem item) {
    // The watcher of the previous bind is removed first, so the setText calls below write into no
    // item.
    if (holder.mTvValue.getTag() instanceof TextWatcher) {
      holder.mTvValue.removeTextChangedListener((TextWatcher) holder.mTvValue.getTag());
    }
    //赋值
    holder.mTvKey.setText(item.key);
    if (item.isHtmlValue) {  //html类型的
      if (!TextUtils.isEmpty(item.value)) {
        holder.mTvValue.setText(Html.fromHtml(Html.fromHtml(item.value).toString()));
      } else {
        holder.mTvValue.setText("");
      }
    } else {  //Text类型的
      holder.mTvValue.setText(TransUtils.getNotnullResult(item.value));
    }
    //赋值文字颜色
    if (item.valueTextColor != 0) {
      // There is no fallback when valueTextColor is 0, so the view keeps the color it already had.
      holder.mTvValue.setTextColor(mContext.getResources().getColor(item.valueTextColor));
    }
    // A null listener clears the one a recycled row may still carry.
    holder.mTvValue.setOnClickListener(item.listener);

    if (item.itemType == KeyValueItem.TYPE_EDIT
        || item.itemType == KeyValueItem.TYPE_EDIT_MULTI_LINE) {
      holder.mTvValue.setEnabled(true);
      holder.mTvValue.setHint("请输入");
    } else {
      holder.mTvValue.setEnabled(false);
      holder.mTvValue.setHint("");
    }

    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Edits go to the item at the holder's current adapter position; with no position (during
        // a data change) nothing is stored. Empty text stores "" and other text is trimmed.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        Object o = getAdapter().getItems().get(position);
        if (o instanceof KeyValueItem) {
          KeyValueItem localItem = (KeyValueItem) o;
          localItem.value = TextUtils.isEmpty(s) ? "" : s.toString().trim();
        }
      }
    };
    holder.mTvValue.addTextChangedListener(watcher);
    // The tag keeps the watcher for removal on the next bind.
    holder.mTvValue.setTag(watcher);

    // A star that is not required is GONE here, so it takes no space, whereas the edit row uses
    // INVISIBLE.
    holder.mTvStar.setVisibility(item.isRequired ? View.VISIBLE : View.GONE);

  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_key) TextView mTvKey;
    @BindView(R.id.tv_value) EditText mTvValue;
    @BindView(R.id.tv_star) TextView mTvStar;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
