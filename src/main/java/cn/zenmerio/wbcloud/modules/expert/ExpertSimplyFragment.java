/*
 * Shows a single text passed in at creation. newInstance stores the string under "key1", and
 * initData copies it into tv_simply once the views are bound. newP returns null.
 */
package cn.zenmerio.wbcloud.modules.expert;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XLazyFragment;
import cn.zenmerio.wbcloud.R;

public class ExpertSimplyFragment extends XLazyFragment {
    @BindView(R.id.tv_simply)
    TextView tv_simply;

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public Object newP() {
        return null;
    }

    public static ExpertSimplyFragment newInstance(String simply) {
        ExpertSimplyFragment fragment = new ExpertSimplyFragment();
        Bundle args = new Bundle();
        args.putString("key1", simply);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_simply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, the text view keeps its layout text. If "key1" is missing, null is
        // passed to setText, which a TextView shows as empty text.
        if (getArguments() != null) {
            String details = getArguments().getString("key1");
            tv_simply.setText(details);
        }
    }

}
