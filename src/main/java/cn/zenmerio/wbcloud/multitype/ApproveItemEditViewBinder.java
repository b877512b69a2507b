package cn.zenmerio.wbcloud.multitype;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.bean.LoginModel;
import cn.zenmerio.wbcloud.utils.DateUtil;

import com.drakeet.multitype.ItemViewBinder;

/**
 * Binds an editable approval row. Every change is written to the ApproveItem at the holder's
 * current adapter position, not to the item passed into the bind.
 */
public class ApproveItemEditViewBinder extends ItemViewBinder<ApproveItem, ApproveItemEditViewBinder.ViewHolder> {

    private Activity mActivity;

    public ApproveItemEditViewBinder(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_approve_edit_multi, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, ApproveItem item) {
        // Choosing yes pre-fills the agreement text and stores "1". Choosing no clears the message
        // and stores "2". Either setText also fires the message watcher.
        holder.mRgSuggestion.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.rb_yes) {
                holder.mEtApproveMessage.setText("同意");
                Object obj = getAdapter().getItems().get(holder.getAdapterPosition());
                if (obj instanceof ApproveItem) {
                    ApproveItem bean = (ApproveItem) obj;
                    bean.approveSuggestion = "1";
                }
            } else if (id == R.id.rb_no) {
                holder.mEtApproveMessage.setText("");
                Object obj = getAdapter().getItems().get(holder.getAdapterPosition());
                if (obj instanceof ApproveItem) {
                    ApproveItem bean = (ApproveItem) obj;
                    bean.approveSuggestion = "2";
                }
            }
        });

        holder.mEtApproveMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Object obj = getAdapter().getItems().get(holder.getAdapterPosition());
                if (obj instanceof ApproveItem) {
                    ApproveItem bean = (ApproveItem) obj;
                    // Empty text stores an empty string. Anything else is stored with surrounding
                    // whitespace trimmed.
                    bean.approveMessage = TextUtils.isEmpty(s) ? "" : s.toString().trim();
                }
            }
        });
        holder.mEtApprovePerson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input is ignored, so clearing the field leaves the last approvePerson
                // value in place.
                if (!TextUtils.isEmpty(s)) {
                    Object obj = getAdapter().getItems().get(holder.getAdapterPosition());
                    if (obj instanceof ApproveItem) {
                        ApproveItem bean = (ApproveItem) obj;
                        bean.approvePerson = s.toString().trim();
                    }
                }
            }
        });


        // The watchers are already attached, so these setText calls write back to the item. The
        // message is stored trimmed, and approvePerson receives the logged-in user id.
        holder.mEtApproveMessage.setText(item.approveMessage);
        LoginModel bean = LoginSp.getLoginData(mActivity);
        holder.mTvApproveCompany.setText(bean.getRealityName());
        holder.mEtApprovePerson.setText(bean.getUserId());
        // Shows today's date on every bind. item.approveTime is not read here.
        holder.mTvApproveTime.setText(DateUtil.getCurrentDate("yyyy-MM-dd"));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_approve_message)
        EditText mEtApproveMessage;
        @BindView(R.id.tv_approve_company)
        TextView mTvApproveCompany;
        @BindView(R.id.et_approve_person)
        EditText mEtApprovePerson;
        @BindView(R.id.rb_yes)
        RadioButton mRbYes;
        @BindView(R.id.rb_no)
        RadioButton mRbNo;
        @BindView(R.id.rg_suggestion)
        RadioGroup mRgSuggestion;
        @BindView(R.id.tv_approve_time)
        TextView mTvApproveTime;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
