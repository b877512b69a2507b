/*
 * Shows one student's profile in a fragment that reads two ids from its arguments, requests the
 * student record for the second id and copies each field into a bound text view. The photo comes
 * from a URL built from the same id, with a fallback drawable on error. A second request for face
 * data runs alongside and only goes through the shared subscriber. Both requests start from
 * initData, so the views must already be bound by then.
 */
package cn.zenmerio.wbcloud.modules.studylog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XLazyFragment;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.GlideApp;
import cn.zenmerio.wbcloud.bean.FaceBasicResult;
import cn.zenmerio.wbcloud.bean.StudentModel;
import cn.zenmerio.wbcloud.bean.StudyVideoModel;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.zenmerio.wbcloud.net.kit.UrlKit;
import cn.zenmerio.wbcloud.widget.RoundedRectangleImageView;
import cn.bradelin.baselibrary.net.RxKit;

import java.util.List;

@Deprecated
public class StudentMessageFragment extends XLazyFragment {

    @BindView(R.id.iv_photo)
    RoundedRectangleImageView iv_photo;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_planname)
    TextView tv_planname;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_telphone)
    TextView tv_telphone;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_time_first)
    TextView tv_time_first;
    @BindView(R.id.tv_time_recent)
    TextView tv_time_recent;
    @BindView(R.id.tv_techname)
    TextView tv_techname;
    @BindView(R.id.tv_worktype)
    TextView tv_worktype;
    @BindView(R.id.tv_compname)
    TextView tv_compname;
    @BindView(R.id.tv_comp_phone)
    TextView tv_comp_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_xkzbh)
    TextView tv_xkzbh;
    @BindView(R.id.tv_major)
    TextView tv_major;
    @BindView(R.id.tv_compaddr)
    TextView tv_compaddr;

    private List<StudyVideoModel> mDatas;

    private TextView mTxError;
    private String tpId = "";
    private String tsId = "";

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * The ids are stored under "key1" and "key2", and initData reads them back with the same keys,
     * so the two places must change together.
     */
    public static StudentMessageFragment newInstance(String tpId, String tsId) {
        StudentMessageFragment studentMessageFragment = new StudentMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key1", tpId);
        bundle.putString("key2", tsId);
        studentMessageFragment.setArguments(bundle);
        return studentMessageFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If no arguments were set, both ids keep their field defaults and the requests below
        // still run with them.
        if (getArguments() != null) {
            tpId = getArguments().getString("key1");
            tsId = getArguments().getString("key2");
        }
        // Runs through the loading scheduler tied to this fragment; on success only the nested
        // student object is passed on, so a null getStudent() would reach setData unchecked.
        Api.getInstance().getCbswService().loadStudentMessage(tsId)
                .compose(RxKit.<StudentModel>getLoadScheduler(this))
                .subscribe(new MySubscriber<StudentModel>() {
                    @Override
                    public void onSuccess(StudentModel result) {
                        super.onSuccess(result);
                        setData(result.getStudent());
                    }
                });

        // Independent of the first request and uses getScheduler instead of the loading variant;
        // success handling is left entirely to MySubscriber.
        Api.getInstance().getCbswService().loadBasicFace(tsId)
                .compose(RxKit.<FaceBasicResult>getScheduler(this))
                .subscribe(new MySubscriber<FaceBasicResult>() {
                    @Override
                    public void onSuccess(FaceBasicResult result) {
                        super.onSuccess(result);
                    }
                });
    }

    /**
     * The photo URL is derived from tsId, not from the model, so it matches the id the fragment
     * was created with even if the record differs.
     */
    private void setData(StudentModel.Student m) {
        GlideApp.with(this).load(UrlKit.getUserPhoto(tsId)).error(R.drawable.ic_empty_photo).into(iv_photo);
        tv_sex.setText(m.getTs_sex());
        tv_nation.setText(m.getTs_nation());
        tv_username.setText(m.getTs_name());
        tv_grade.setText(m.getTs_knowledge());
        tv_birthday.setText(m.getTs_birthday());
        tv_telphone.setText(m.getTs_tel());
        tv_comp_phone.setText(m.getTs_unitPhone());
        tv_idcard.setText(m.getTs_idcard());
        tv_major.setText(m.getTs_major());
        tv_compname.setText(m.getTs_workUnit());

        String temp = m.getRegionName();
        // Strips every hyphen: a region name of "A-B-C" becomes "ABC"; null or empty names pass
        // through unchanged.
        temp = !TextUtils.isEmpty(temp) && temp.contains("-") ? temp.replace("-", "") : temp;

        tv_compaddr.setText(temp);

        tv_address.setText(m.getTs_address());
        tv_worktype.setText(m.getTypeName());
        tv_techname.setText(m.getTs_technicalpost());
        tv_xkzbh.setText(m.getTs_cert());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_studentmessage;
    }

    /**
     * No presenter is created; the fragment calls the API directly.
     */
    @Override
    public Object newP() {
        return null;
    }
}
