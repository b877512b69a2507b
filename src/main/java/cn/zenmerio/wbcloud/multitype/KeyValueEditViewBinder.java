/*
 * Binds a KeyValueItem to an editable key/value form row and writes user edits back into the
 * adapter's item list. onBindViewHolder first detaches the previous TextWatcher and fills the
 * texts. It then uses item.itemType to choose which of the EditText, the value TextView and the
 * icon are visible, and last attaches a new watcher that it keeps in the EditText's tag. For types
 * 4 and 9 a click opens the static datePicker or dateTimePicker, which write the chosen text
 * straight into the value TextView and item.value.
 */
package cn.zenmerio.wbcloud.multitype;

import android.app.Activity;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.mvplibrary.kit.CommonKit;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.utils.DateUtil;
import cn.bradelin.baselibrary.kits.TransUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.drakeet.multitype.ItemViewBinder;

import java.util.Calendar;
import java.util.Date;

public class KeyValueEditViewBinder extends ItemViewBinder<KeyValueItem, KeyValueEditViewBinder.ViewHolder> {
  /**
   * The Activity resolves color resources and hosts the date pickers.
   */
  private Activity mContext;

  public KeyValueEditViewBinder(Activity context) {
    mContext = context;
  }

  @Override
  public ViewHolder onCreateViewHolder(LayoutInflater inflater,
                                       ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_key_value_edit, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder,
                               final KeyValueItem item) {
    //赋值
    holder.mTvKey.setText(item.key);
    if (item.isHtmlValue) {
      if (!TextUtils.isEmpty(item.value)) {
        // The value is parsed as HTML twice. The first pass turns escaped entities back into tags
        // and the second renders them, so "&lt;b&gt;x&lt;/b&gt;" ends up as a bold x. An empty
        // value clears the text.
        holder.mTvValue.setText(Html.fromHtml(Html.fromHtml(item.value).toString()));
      } else {
        holder.mTvValue.setText("");
      }
    } else {
      holder.mTvValue.setText(TransUtils.getNotnullResult(item.value));
    }
    // The watcher of the previous bind is removed first, so the setText below writes into no item.
    if (holder.mEtValue.getTag() instanceof TextWatcher) {
      holder.mEtValue.removeTextChangedListener((TextWatcher) holder.mEtValue.getTag());
    }
    holder.mEtValue.setText(TransUtils.getNotnullResult(item.value));
    //赋值好了之后，进行类型的不同判断，进行相关设置
    holder.mLineBottom.setVisibility(item.isShowLine ? View.VISIBLE : View.GONE);
    //赋值文字颜色
    if (item.valueTextColor != 0) {
      holder.mTvValue.setTextColor(mContext.getResources().getColor(item.valueTextColor));
    } else {
      holder.mTvValue.setTextColor(mContext.getResources().getColor(R.color.common_text));
    }
    // For types 4 and 9 these listeners are replaced further down by the date picker listener. A
    // null listener clears the one a recycled row may still carry.
    holder.mTvValue.setOnClickListener(item.listener);
    holder.mIvValue.setOnClickListener(item.listener);
    //赋值Hint
    if (!TextUtils.isEmpty(item.hint)) {
      holder.mTvValue.setHint(item.hint);
      holder.mEtValue.setHint(item.hint);
    }
    //显示编辑，不编辑，还是输入
    switch (item.itemType) {
      case 2:
      case 5:
      case 6:
      case 7:
      case 8:
      case 10:
        holder.mEtValue.setVisibility(View.VISIBLE);
        holder.mTvValue.setVisibility(View.GONE);
        holder.mIvValue.setVisibility(View.GONE);
        break;
      case 3:
      case 4:
      case 9:
        holder.mEtValue.setVisibility(View.GONE);
        holder.mTvValue.setVisibility(View.VISIBLE);
        holder.mIvValue.setVisibility(View.VISIBLE);
        break;
      default:
        holder.mEtValue.setVisibility(View.GONE);
        holder.mTvValue.setVisibility(View.VISIBLE);
        holder.mTvValue.setHint("");  //只读项不显示Hint
        holder.mIvValue.setVisibility(View.GONE);
    }
    // This runs after the switch, so a nonzero valueDrawable shows the icon for every type, edit
    // and read-only rows included.
    if (item.valueDrawable != 0) {
      holder.mIvValue.setImageResource(item.valueDrawable);
      holder.mIvValue.setVisibility(View.VISIBLE);
    }
    // valueColor is a raw color int, not a resource id, and it overrides the color set above; for
    // example 0xFFFF0000 paints both value views red.
    if (item.valueColor != 0) {
      holder.mTvValue.setTextColor(item.valueColor);
      holder.mEtValue.setTextColor(item.valueColor);
    }

    // For types 4 and 9 the calendar icon replaces any valueDrawable set above.
    if (item.itemType == 4 || item.itemType == 9) {
      holder.mIvValue.setImageResource(R.drawable.ic_date_range_teal_500_24dp);  //设置日期图标
      //日期点击事件
      View.OnClickListener listener = v -> {
        if (item.itemType == 4) {
          datePicker(mContext, holder.mTvValue, item);
        } else {
          dateTimePicker(mContext, holder.mTvValue, item);
        }
      };
      holder.mIvValue.setOnClickListener(listener);
      holder.mTvValue.setOnClickListener(listener);
    } else {
      if (item.valueDrawable == 0) {
        holder.mIvValue.setImageResource(R.drawable.ic_keyboard_arrow_right_grey_400_24dp);
      } else {
        holder.mIvValue.setImageResource(item.valueDrawable);
      }
    }
    // The input type follows the item type: 5 is phone, 6 is digits, 8 is digits with a decimal
    // point, 10 is password text, 7 is multi-line text and every other type is plain text.
    if (item.itemType == 5) {
      //设置EditText的输入格式：电话
      holder.mEtValue.setInputType(InputType.TYPE_CLASS_PHONE);
    } else if (item.itemType == 6) {
      //数字
      holder.mEtValue.setInputType(InputType.TYPE_CLASS_NUMBER);
    } else if (item.itemType == 8) {
      //数字的小数
      holder.mEtValue.setInputType(
          InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    } else if (item.itemType == 10) {
      //密码
      holder.mEtValue.setInputType(
          InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    } else if (item.itemType == 7) {
      //多行文字
      holder.mEtValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
      holder.mEtValue.setMinLines(2);
      holder.mEtValue.setSingleLine(false);
    } else {
      //默认文字
      holder.mEtValue.setInputType(InputType.TYPE_CLASS_TEXT);
    }
    holder.mViewItemTop.setVisibility(item.isShowTop ? View.VISIBLE : View.GONE);
    holder.mViewItemBottom.setVisibility(item.isShowBottom ? View.VISIBLE : View.GONE);

    //显示星号
    holder.mTvStar.setVisibility(item.isRequired ? View.VISIBLE : View.INVISIBLE);
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }
      @Override
      public void afterTextChanged(Editable s) {
        // Edits go to the item at the holder's current adapter position rather than to the item
        // captured at bind time. With no position (during a data change) nothing is stored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        Object o = getAdapter().getItems().get(position);
        if (o instanceof KeyValueItem) {
          KeyValueItem localItem = (KeyValueItem) o;
          // Only the stored value is trimmed. Typing " 12 " stores "12" while the field still
          // shows " 12 ".
          localItem.value = TextUtils.isEmpty(s) ? "" : s.toString().trim();
        }
      }
    };
    holder.mEtValue.addTextChangedListener(watcher);
    // The tag keeps the watcher for removal on the next bind.
    holder.mEtValue.setTag(watcher);
  }

  /**
   * Holds the row views of item_key_value_edit; ButterKnife.bind fills the annotated fields and
   * fails if a required id is absent.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.view_item_top) View mViewItemTop;
    @BindView(R.id.tv_star) TextView mTvStar;
    @BindView(R.id.tv_key) TextView mTvKey;
    @BindView(R.id.et_value) EditText mEtValue;
    @BindView(R.id.tv_value) TextView mTvValue;
    @BindView(R.id.iv_value) ImageView mIvValue;
    @BindView(R.id.line_bottom) View mLineBottom;
    @BindView(R.id.view_item_bottom) View mViewItemBottom;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }


  /**
   * 选择日期，只是日期
   */
  public static void datePicker(Activity activity, final TextView target,
                                final KeyValueItem item) {
    // The soft keyboard is hidden first so that it does not cover the picker.
    CommonKit.hideSoftKeyboard(target, activity);
    //判断pattern
    final String pattern = item.datePattern;
    Calendar dateStart = item.dateStart;
    Calendar dateEnd = item.dateEnd;
    // A missing bound becomes the current date and time with only its year changed, so the default
    // range runs from today's date in 1900 to the same date in 2100.
    if (dateStart == null) {
      dateStart = Calendar.getInstance();
      dateStart.set(Calendar.YEAR, 1900);
    }
    if (dateEnd == null) {
      dateEnd = Calendar.getInstance();
      dateEnd.set(Calendar.YEAR, 2100);
    }
    // The six flags switch the year, month, day, hour, minute and second columns; only the date
    // columns show here. Non-cyclic wheels stop at the range ends.
    TimePickerView pickerView =
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {
            // A null or empty pattern uses DateUtil's default date format. The text goes both to
            // the TextView and to item.value, because this TextView has no watcher.
            String res = TextUtils.isEmpty(pattern) ? DateUtil.getFormatDate(date)
              : DateUtil.getFormatDate(date, pattern);
            target.setText(res);
            item.value = res;
          }
        }).setType(new boolean[]{true, true, true, false, false, false})
          .setRangDate(dateStart, dateEnd)
          .isCyclic(false)
          .build();
    // The picker opens on the current date, not on the item's stored value.
    pickerView.setDate(Calendar.getInstance());
    pickerView.show(target);
  }

  /**
   * 选择日期时间
   */
  public static void dateTimePicker(Activity activity, final TextView target,
                                    final KeyValueItem item) {
    // Follows the same flow as datePicker, but the hour and minute columns are also shown.
    CommonKit.hideSoftKeyboard(target, activity);
    //判断pattern
    final String pattern = item.datePattern;
    Calendar dateStart = item.dateStart;
    Calendar dateEnd = item.dateEnd;
    if (dateStart == null) {
      dateStart = Calendar.getInstance();
      dateStart.set(Calendar.YEAR, 1900);
    }
    if (dateEnd == null) {
      dateEnd = Calendar.getInstance();
      dateEnd.set(Calendar.YEAR, 2100);
    }

    final TimePickerView pickerView =
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {
            // Without a pattern, the default date-time format is used. With a pattern,
            // getFormatDate applies it as given, so the pattern alone decides whether the time
            // appears.
            String res =
                TextUtils.isEmpty(pattern) ? DateUtil.getFormatDateTime(date)
                : DateUtil.getFormatDate(date, pattern);
            target.setText(res);
            item.value = res;
          }
        }).setType(new boolean[]{true, true, true, true, true, false})
          .setRangDate(dateStart, dateEnd)
          .isCyclic(false)
          .build();
    pickerView.setDate(Calendar.getInstance());
    pickerView.show(target);
  }
}
