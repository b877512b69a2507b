/*
 * Declares the study, exam, video, sign-up and face-check calls that Api.init turns into a
 * Retrofit proxy. Each call posts to a path relative to the stored base URL. The server action is
 * chosen by the query string already in the path, and request data is sent as URL-encoded form
 * fields. Every method returns a Flowable that sends nothing until it is subscribed; each
 * subscription then makes one request and either emits the decoded body or fails with an
 * HttpException for a non-2xx status. Results typed as BaseModel meet the bound of MySubscriber,
 * which branches on their success and re-login flags.
 */
package cn.zenmerio.wbcloud.net;

import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.EnterpriseListModel;
import cn.zenmerio.wbcloud.bean.ExamQuestionModel;
import cn.zenmerio.wbcloud.bean.FaceBasicResult;
import cn.zenmerio.wbcloud.bean.JGOnlineScore;
import cn.zenmerio.wbcloud.bean.JGTNBMExamListModel;
import cn.zenmerio.wbcloud.bean.JGTNBMVideo;
import cn.zenmerio.wbcloud.bean.LoginModel;
import cn.zenmerio.wbcloud.bean.NewsListModel;
import cn.zenmerio.wbcloud.bean.OfflineSignUp;
import cn.zenmerio.wbcloud.bean.OnlineExamIsPassModel;
import cn.zenmerio.wbcloud.bean.OnlineExamStateModel;
import cn.zenmerio.wbcloud.bean.OnlineInvoiceStateModel;
import cn.zenmerio.wbcloud.bean.OnlineVideo;
import cn.zenmerio.wbcloud.bean.PersonExam;
import cn.zenmerio.wbcloud.bean.SignCommitmentModel;
import cn.zenmerio.wbcloud.bean.SignItem;
import cn.zenmerio.wbcloud.bean.StudentModel;
import cn.zenmerio.wbcloud.bean.StudyLogItemModel;
import cn.zenmerio.wbcloud.bean.StudyLogModel;
import cn.zenmerio.wbcloud.bean.StudyVideoModel;
import cn.zenmerio.wbcloud.bean.TeacherDetailModel;
import cn.zenmerio.wbcloud.bean.TeacherModel;
import cn.zenmerio.wbcloud.bean.TestLogModel;
import cn.zenmerio.wbcloud.bean.TrainPlanModel;
import cn.zenmerio.wbcloud.bean.UserStudyModel;
import cn.zenmerio.wbcloud.bean.UserStudyQuestion;
import cn.zenmerio.wbcloud.bean.VideoBean;
import cn.zenmerio.wbcloud.bean.VideoListModel;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @ClassName ICbswService
 * @Description 管理系统接口
 */
public interface ICbswService {
    @POST("studyTeacherList.do?action=list")
    Flowable<BaseModel<TeacherModel>> loadTeacherList();

    /**
     * isFromApp=2 is fixed in the path, so it is sent on every call alongside t_id, as on the
     * other paths that carry it.
     */
    @FormUrlEncoded
    @POST("studyTeacherView.do?action=show&isFromApp=2")
    Flowable<TeacherDetailModel> loadTeacherDetail(@Field("t_id") String teacherID);

    @FormUrlEncoded
    @POST("appNewsList.do?type=unit")
    Flowable<BaseModel<EnterpriseListModel>> loadEnterpriseList(@Field("page") String pageNum,
                                                                @Field("u_name") String searchKey);

    @FormUrlEncoded
    @POST("appNewsList.do?type=video")
    Flowable<BaseModel<VideoListModel>> loadVideoList(@Field("page") String pageNum,
                                                      @Field("ov_subject") String videoSubject);

    @FormUrlEncoded
    @POST("appNewsList.do?type=news")
    Flowable<BaseModel<NewsListModel>> loadNewsList(@Field("page") String pageNum, @Field("n_typeId") String type,
                                                    @Field("n_isTop") String isTop);

    @POST("mobile/trainPlanList.do?action=list")
    Flowable<BaseModel<OfflineSignUp>> loadOfflineView();

    /**
     * This method and loadFormalLogList send the same s_id field to the same endpoint; only the
     * action value decides which history list comes back.
     */
    @FormUrlEncoded
    @POST("onLineExamList.do?action=personExamHistory")
    Flowable<BaseModel<TestLogModel>> loadTestLogList(@Field("s_id") String userId);

    @FormUrlEncoded
    @POST("onLineExamList.do?action=onlineExamHistory")
    Flowable<BaseModel<TestLogModel>> loadFormalLogList(@Field("s_id") String userId);

    @POST("onLineExamList.do?action=personExam")
    Flowable<BaseModel<PersonExam>> loadPersonExam();

    @POST("onLineExamList.do?action=onlineExam")
    Flowable<BaseModel<PersonExam>> loadFormalExam();

    /**
     * Practice and formal papers use different id field names, pesc_id here and poesc_id below, on
     * the same view endpoint, so a paper id has to go to the matching method.
     */
    @FormUrlEncoded
    @POST("onlinePersonExamView.do?action=personExamView")
    Flowable<ExamQuestionModel> loadExamDetail(@Field("pesc_id") String paperID);

    @FormUrlEncoded
    @POST("onlinePersonExamView.do?action=onlineExamView")
    Flowable<ExamQuestionModel> loadFormalExamDetail(@Field("poesc_id") String paperID);

    @FormUrlEncoded
    @POST("personExamPage.do?action=personExam")
    Flowable<ExamQuestionModel> loadExamQuestion(@Field("s_id") String userId);

    @FormUrlEncoded
    @POST("personExamPageHandle.do")
    Flowable<BaseModel> commitExamResult(@Field("pid") String pid, @Field("s_id") String userId,
                                         @Field("idcard") String idcard, @Field("classId") String classId,
                                         @Field("paperId") String paperId, @Field("examMode") String examMode,
                                         @Field("currUserId") String currentUserId,
                                         @Field("currRealName") String currRealName,
                                         @Field("total") String score, @Field("questtions") String questionIds,
                                         @FieldMap Map<String, String> singleAnswers, @FieldMap Map<String, String> multiAnswers,
                                         @FieldMap Map<String, String> judgeAnswers, @FieldMap Map<String, String> scores);

    /**
     * Sends the same form as commitExamResult plus pea_id and pea_state, under action onlineExam.
     * The int pea_state is sent as its decimal string, so 1 goes out as "1".
     */
    @FormUrlEncoded
    @POST("personExamPageHandle.do?action=onlineExam")
    Flowable<BaseModel> commitFormalExamResult(@Field("pid") String pid, @Field("s_id") String userId,
                                               @Field("idcard") String idcard, @Field("classId") String classId,
                                               @Field("paperId") String paperId, @Field("examMode") String examMode,
                                               @Field("currUserId") String currentUserId,
                                               @Field("currRealName") String currRealName,
                                               @Field("total") String score, @Field("questtions") String questionIds,
                                               @Field("pea_id") String peaID, @Field("pea_state") int peaState,
                                               @FieldMap Map<String, String> singleAnswers, @FieldMap Map<String, String> multiAnswers,
                                               @FieldMap Map<String, String> judgeAnswers, @FieldMap Map<String, String> scores);

    @FormUrlEncoded
    @POST("onlineVideoList.do?action=selectVideo&isFromApp=2")
    Flowable<BaseModel<OnlineVideo>> loadAllVideos(@Field("s_id") String userId);

    @FormUrlEncoded
    @POST("onlineVideoHandle_select.do?action=selectVideo&isFromApp=2")
    Flowable<BaseModel> commitSelectedVideos(@Field("s_id") String userId, @Field("selectIdList") List<String> selectIDS);

    @POST("onlineStudyList.do?action=plan_list")
    Flowable<BaseModel<TrainPlanModel>> planList();

    @POST("mobile/trainPlanInfo.do")
    Flowable<SignItem> loadSignedPlan();

    @FormUrlEncoded
    @POST("mobile/joinPlan")
    Flowable<BaseModel> signupPlan(@Field("tp_id") String planID);

    @FormUrlEncoded
    @POST("onlineStudyList.do?action=video_list&isFromApp=2")
    Flowable<BaseModel<StudyVideoModel>> loadStudyVideos(@Field("s_id") String userId);

    @FormUrlEncoded
    @POST("studentHandle.do?action=signCommitment")
    Flowable<BaseModel> signCommitment(@Field("s_id") String userId);

    @FormUrlEncoded
    @POST("getSignCommitment.do")
    Flowable<SignCommitmentModel> checkSignCommitment(@Field("s_id") String userId);

    @FormUrlEncoded
    @POST("onlineStudyView.do?action=study_video")
    Flowable<VideoBean> loadVideoDetail(@Field("sv_id") String videoID);

    /**
     * The image travels as base64 text inside a URL-encoded form, so the body is about a third
     * larger than the raw bytes, plus more wherever +, / and = are percent-encoded.
     */
    @FormUrlEncoded
    @POST("onlineStudyHandle.do?action=photo&isFromApp=2")
    Flowable<BaseModel> saveCaptureFile(@Field("sl_id") String studyLogID, @Field("photoNum") String photoNum,
                                        @Field("watchProgress") String watchProgress, @Field("fileName") String fileName,
                                        @Field("fileBase64Code") String fileBase64);

    @FormUrlEncoded
    @POST("onlineStudyHandle.do?action=answer_question")
    Flowable<BaseModel> saveAnswers(@Field("sq_id") String studyQuestionID, @Field("sql_answer") String answer);

    /**
     * Answers are read here by study log id (sl_id) but written by saveAnswers with a question id
     * (sq_id).
     */
    @FormUrlEncoded
    @POST("onlineStudyView.do?action=answer_question")
    Flowable<UserStudyModel<UserStudyQuestion>> loadAnswers(@Field("sl_id") String studyLogID);

    @FormUrlEncoded
    @POST("onlineStudyHandle.do?action=progress&isFromApp=2")
    Flowable<BaseModel> saveWatchProgress(@Field("sl_id") String studyLogID, @Field("watchProgress") String watchProgress,
                                          @Field("totalTime") String totalTime);

    @FormUrlEncoded
    @POST("studyLogView.do?action=view&isFromApp=2")
    Flowable<StudyLogModel<StudyLogItemModel>> loadStudyLogList(@Field("s_id") String userId);

    /**
     * mobileVerifyByID and mobileVerifyForExam post the same student_base64 field to the same
     * action; the exam variant adds pea_id and decodes into BaseModel instead of LoginModel.
     */
    @FormUrlEncoded
    @POST("faceMatchingHandle.do?action=mobile_verify_id")
    Flowable<LoginModel> mobileVerifyByID(@Field("student_base64") String base64);

    @FormUrlEncoded
    @POST("faceMatchingHandle.do?action=mobile_verify")
    Flowable<LoginModel> mobileVerify(@Field("camera_base64") String cameraBase64,
                                      @Field("student_base64") String studentBase64);

    @FormUrlEncoded
    @POST("faceMatchingHandle.do?action=mobile_verify_id")
    Flowable<BaseModel> mobileVerifyForExam(@Field("student_base64") String base64,@Field("pea_id") String paId);

    @FormUrlEncoded
    @POST("faceMatchingHandle.do?action=facePhoto")
    Flowable<LoginModel> uploadPersonPhoto(@Field("s_id") String userId, @Field("fileName") String fileName,
                                           @Field("fileBase64Code") String fileBase64);

    @FormUrlEncoded
    @POST("faceMatchingView.do?action=view")
    Flowable<FaceBasicResult> loadBasicFace(@Field("s_id") String userId);

    @FormUrlEncoded
    @POST("studentView.do?action=view")
    Flowable<StudentModel> loadStudentMessage(@Field("id") String id);

    @FormUrlEncoded
    @POST("onlineStudyHandle.do?action=abandon")
    Flowable<BaseModel> abandonStudyLog(@Field("sl_id") String studyLogID);

    /**
     * Three base64 image fields plus two more base64 strings and the id number go in one form, so
     * this body can be several times the size of a single photo.
     */
    @FormUrlEncoded
    @POST("faceMatchingHandle.do?action=idcardPhoto")
    Flowable<BaseModel> uploadIdcardPhoto(@Field("s_id") String userID, @Field("idcardBase64Code1") String idcardBase64Code1,
                                          @Field("idcardBase64Code2") String idcardBase64Code2,
                                          @Field("fileBase64Code") String fileBase64Code,
                                          @Field("studentBase64Code") String studentBase64Code,
                                          @Field("s_idcard") String idCard);

    /**
     * These three checks send the user id under two field names: poesc_s_id for the formal exam
     * endpoints and pesc_s_id for the mock one. These match the id prefixes of the paper detail
     * methods above.
     */
    @FormUrlEncoded
    @POST("onlineExamIsPass.do")
    Flowable<OnlineExamIsPassModel> checkCanJoinExam(@Field("poesc_s_id") String userID);

    @FormUrlEncoded
    @POST("onlineMockExamIsPass.do")
    Flowable<BaseModel> checkMockTeamPass(@Field("pesc_s_id") String userID);

    @FormUrlEncoded
    @POST("onlineExamTimes.do")
    Flowable<BaseModel> loadExamTimes(@Field("poesc_s_id") String userID);

    /**
     * Unlike most paths here, this one has no .do suffix and no action query, so it resolves to
     * exactly this name under the base URL path and posts an empty body.
     */
    @POST("onlineStudyHandle_delay")
    Flowable<BaseModel> strencyStudyDate();

    @FormUrlEncoded
    @POST("onlineStudyHandle_checkStudeyTime")
    Flowable<BaseModel> checkStudyTime(@Field("s_id") String userID);

    @FormUrlEncoded
    @POST("getOnlineInvoiceState.do")
    Flowable<OnlineInvoiceStateModel> checkOnlineInvoiceState(@Field("s_id") String userID);

    @POST("onlineExamState.do")
    Flowable<OnlineExamStateModel> onlineExamState();

    @POST("studyUserHandle.do?action=resign")
    Flowable<BaseModel> loginResignAction();

    //检测模考
    @POST("mobile/exam/list")
    Flowable<BaseModel<JGTNBMExamListModel>> mobileExamList();

    /**
     * Sends tp_id like signupPlan does, but under mobile/exam/. The same field name therefore
     * reaches a different endpoint depending on which method is called.
     */
    @FormUrlEncoded
    @POST("mobile/exam/cancel")
    Flowable<BaseModel> mobileExamCancel(@Field("tp_id") String planID);

    @FormUrlEncoded
    @POST("mobile/exam/joinPlan")
    Flowable<BaseModel> mobileExamJoinPlan(@Field("tp_id") String planID);

    @POST("mobile/exam/bookTimes")
    Flowable<BaseModel> mobileExamBookTimes();

    @POST("vidoeIntroduce.do")
    Flowable<JGTNBMVideo> loadVideoIntroduce();

    /**
     * The score comes wrapped in BaseModel, so its success and re-login flags can be checked
     * before the score is read.
     */
    @FormUrlEncoded
    @POST("getOnlineScoreView.do")
    Flowable<BaseModel<JGOnlineScore>> loadOnlineScore(@Field("s_id") String userID);
}
