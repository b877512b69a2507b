/*
 * Shows one attachment, an AnnexItem2, in a multitype RecyclerView list and lets the user edit its
 * number, issuing group and start and end dates, writing each edit straight back into the bound
 * item. onCreateViewHolder inflates the row and onBindViewHolder fills it: image-type files get a
 * Glide preview, other files show their name, and the DETAIL mode makes the row read-only. Click
 * handlers open a photo viewer or a file, confirm deletion from the adapter's list, and run date
 * pickers whose choices are checked before they are stored. The activity in mActivity serves
 * Glide, dialogs, toasts and launched screens.
 */
package cn.zenmerio.wbcloud.multitype;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.mvplibrary.kit.OpenFileUtil;
import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.mvp.XFragment;
import cn.zenmerio.mvplibrary.widget.IosDialog;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.modules.common.PhotoViewActivity;
import cn.zenmerio.wbcloud.net.kit.UrlKit;
import cn.zenmerio.wbcloud.utils.CommonUtil;
import cn.zenmerio.wbcloud.utils.DateTimePicker;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AnnexItemViewBinder2 extends ItemViewBinder<AnnexItem2, AnnexItemViewBinder2.ViewHolder> {

    /**
     * Context for Glide, dialogs, toasts and starting activities; it is set once by whichever
     * constructor runs.
     */
    private XActivity mActivity;
    /**
     * Defaults to DETAIL, which onBindViewHolder treats as read-only; any other value leaves the
     * inputs and the delete icon as the layout defines them.
     */
    private ViewType mViewType = ViewType.DETAIL;

    public AnnexItemViewBinder2(XActivity activity) {
        this.mActivity = activity;
    }

    public AnnexItemViewBinder2(XActivity activity, ViewType viewType) {
        this.mActivity = activity;
        this.mViewType = viewType;
    }

    public AnnexItemViewBinder2(XFragment fragment) {
        // The cast requires the fragment's host to be an XActivity, and getActivity is read here
        // at construction, so the fragment must already be attached.
        this.mActivity = (XActivity) fragment.getActivity();
    }

    public AnnexItemViewBinder2(XFragment fragment, ViewType viewType) {
        this.mActivity = (XActivity) fragment.getActivity();
        this.mViewType = viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View root = inflater.inflate(R.layout.item_annex_multi2, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final AnnexItem2 item) {

        // Both watchers capture this bind's item, so they must be detached before the holder is
        // bound to another item; that swap happens at the end of this method.
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.annexNum = s.toString();
            }
        };
        TextWatcher publishWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.annexPublishGroup = s.toString();
            }
        };

        // The suffix of annexName chooses the display: photo types show the image view and hide
        // the name, and all other types do the reverse.
        String suf = CommonUtil.getFileSuffix(item.annexName);
        if (CommonUtil.isPhoto(suf)) {
            holder.mIvImg.setVisibility(View.VISIBLE);
            holder.mTvAnnexName.setVisibility(View.GONE);

            // With no local path the file is remote, so the image is loaded from a token-bearing
            // URL built from annexUrl and annexName. Otherwise the local path is loaded, with the
            // loading gif as its thumbnail.
            if (TextUtils.isEmpty(item.annexPath)) {
                Glide.with(mActivity)
                        .load(UrlKit.getAnnexImgUrlWithToken(item.annexUrl, item.annexName))
                        .placeholder(R.drawable.gif_loading)
                        .error(R.drawable.ic_error)
                        .into(holder.mIvImg);
            } else {
                Glide.with(mActivity)
                        .load(item.annexPath)
                        .thumbnail(Glide.with(mActivity).load(R.drawable.gif_loading))
                        .error(R.drawable.ic_error)
                        .into(holder.mIvImg);
            }
        } else {
            holder.mIvImg.setVisibility(View.GONE);
            holder.mTvAnnexName.setVisibility(View.VISIBLE);
            // An empty or null name sets empty text, so a recycled row does not keep the previous
            // item's name.
            if (!TextUtils.isEmpty(item.annexName)) {
                holder.mTvAnnexName.setText(item.annexName);
            } else {
                holder.mTvAnnexName.setText("");
            }
        }

        holder.mTvType.setText(item.annexType);
        holder.mTvStartDate.setText(item.annexStartDate);
        holder.mTvEndDate.setText(item.annexEndDate);
        // This one end-date value is displayed as a fixed label instead of the date, while
        // item.annexEndDate keeps the raw string.
        if ("4099-01-01".equals(item.annexEndDate)) {
            holder.mTvEndDate.setText("长期");
        }

        // DETAIL locks every input and hides delete. It also blanks the hint of each empty field,
        // so a read-only row shows no prompt text.
        if (mViewType == ViewType.DETAIL) {
            holder.mIvDel.setVisibility(View.GONE);
            holder.mEtNum.setEnabled(false);
            holder.mEtPublishGroup.setEnabled(false);
            holder.mTvStartDate.setEnabled(false);
            holder.mTvStartDate.setClickable(false);
            holder.mTvEndDate.setEnabled(false);
            holder.mTvEndDate.setClickable(false);
            if (TextUtils.isEmpty(item.annexNum)) {
                holder.mEtNum.setHint("");
            }
            if (TextUtils.isEmpty(item.annexPublishGroup)) {
                holder.mEtPublishGroup.setHint("");
            }
            if (TextUtils.isEmpty(item.annexStartDate)) {
                holder.mTvStartDate.setHint("");
            }
            if (TextUtils.isEmpty(item.annexEndDate)) {
                holder.mTvEndDate.setHint("");
            }
        }



        // Tapping the image opens PhotoViewActivity with the remote url and name, or with the
        // local path when one is set.
        holder.mIvImg.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(item.annexPath)) {
                PhotoViewActivity.launch(mActivity, item.annexUrl, item.annexName, false);
            } else {
                PhotoViewActivity.launch(mActivity, item.annexPath, true);
            }
        });
        // With no name, the tap goes to the item's own listener if it has one. With a name, a file
        // that has no local path goes to downloadFile, and a local file is opened through the
        // Intent from OpenFileUtil.
        holder.mTvAnnexName.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(item.annexName)) {
                if (item.listener != null) {
                    item.listener.onClick(v);
                }
            } else {
                if (TextUtils.isEmpty(item.annexPath)) {
                    downloadFile(item);
                } else {
                    Intent intent = OpenFileUtil.openFile(item.annexPath);
                    mActivity.startActivity(intent);
                }
            }
        });
        // Deletion asks for confirmation first, so the position is read when the user confirms,
        // not when the icon was tapped.
        holder.mIvDel.setOnClickListener((v) -> {
            new IosDialog(mActivity).builder()
                    .setMessage("确定删除？")
                    .setPositiveButton("是", (view) -> {
                        // The item leaves the adapter's own list before the adapter is told of the
                        // removal, so the data and the displayed rows agree when RecyclerView
                        // reacts.
                        getAdapter().getItems().remove(holder.getAdapterPosition());
                        getAdapter().notifyItemRemoved(holder.getAdapterPosition());
                    })
                    .setNegativeButton("否", null)
                    .show();
        });
        // Today's year, month and day are captured when the picker opens. They serve as its
        // initial date and as the upper limit checked below.
        holder.mTvStartDate.setOnClickListener((v) -> {
            Calendar calendar = Calendar.getInstance();
            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH);
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, (view, year1, month1, dayOfMonth) -> {
                // Calendar months are zero-based on both sides, so the comparison holds. In the
                // same year, month1 4 against month 3 is later and is rejected with a toast, while
                // the same year and month with an equal day is accepted.
                if (year1 > year || (year1 == year && month1 > month) || (year1 == year && month1 == month && dayOfMonth > day)) {
                    Toast.makeText(mActivity, "不能大于当前日期", Toast.LENGTH_SHORT).show();
                } else {
                    // The chosen date is formatted as yyyy-MM-dd and stored in both the label and
                    // item.annexStartDate, which the end-date check later compares against.
                    Calendar c = Calendar.getInstance(Locale.getDefault());
                    c.set(year1, month1, dayOfMonth);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String timeStr = format.format(c.getTime());
                    holder.mTvStartDate.setText(timeStr);
                    item.annexStartDate = timeStr;
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // setMaxDate greys out future days in the picker; the listener still checks the value
            // that is actually chosen.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            datePickerDialog.show();
        });
        holder.mTvEndDate.setOnClickListener((v) -> {
            Calendar calendar = Calendar.getInstance();
            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH);
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, (view, year1, month1, dayOfMonth) -> {
                // Unlike the start date, today itself is refused here, because an equal day passes
                // the dayOfMonth <= day test.
                if (year1 < year || (year1 == year && month1 < month) || (year1 == year && month1 == month && dayOfMonth <= day)) {
                    Toast.makeText(mActivity, "不能小于或等于当前日期", Toast.LENGTH_SHORT).show();
                } else {
                    Calendar c = Calendar.getInstance(Locale.getDefault());
                    c.set(year1, month1, dayOfMonth);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String timeStr = format.format(c.getTime());
                    // The end date is kept only when DateTimePicker.isAfterPreDate accepts it
                    // against the stored start date; otherwise neither the label nor the item
                    // changes.
                    if (DateTimePicker.isAfterPreDate(item.annexStartDate, timeStr, "yyyy-MM-dd")) {
                        holder.mTvEndDate.setText(timeStr);
                        item.annexEndDate = timeStr;
                    } else {
                        Toast.makeText(mActivity, "不能小于发放日期", Toast.LENGTH_SHORT).show();
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The minimum is now plus 1000*60*60*24 = 86,400,000 ms, one day ahead, matching the
            // listener's rule that the end date must be after today.
            datePickerDialog.getDatePicker().setMinDate(new Date().getTime() + (1000 * 60 * 60 * 24));
            datePickerDialog.show();
        });

        // Swap out the watcher from a previous bind so recycled views don't accumulate listeners
        if (holder.mEtNum.getTag() instanceof TextWatcher) {
            holder.mEtNum.removeTextChangedListener((TextWatcher) holder.mEtNum.getTag());
        }
        // setText runs after the old watcher is removed and before the new one is added, so
        // loading the value fires no watcher and writes nothing back.
        holder.mEtNum.setText(item.annexNum);
        holder.mEtNum.addTextChangedListener(numWatcher);
        // The tag keeps this watcher so that the next bind of this holder can find and remove it.
        holder.mEtNum.setTag(numWatcher);

        if (holder.mEtPublishGroup.getTag() instanceof TextWatcher) {
            holder.mEtPublishGroup.removeTextChangedListener((TextWatcher) holder.mEtPublishGroup.getTag());
        }
        // The same order holds for the publish group: remove the old watcher, set the text, then
        // attach and tag the new watcher.
        holder.mEtPublishGroup.setText(item.annexPublishGroup);
        holder.mEtPublishGroup.addTextChangedListener(publishWatcher);
        holder.mEtPublishGroup.setTag(publishWatcher);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.tv_annex_name)
        TextView mTvAnnexName;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.et_num)
        EditText mEtNum;
        @BindView(R.id.et_publish_group)
        EditText mEtPublishGroup;
        @BindView(R.id.tv_start_date)
        TextView mTvStartDate;
        @BindView(R.id.tv_end_date)
        TextView mTvEndDate;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    private void downloadFile(AnnexItem2 item) {
    }
}
