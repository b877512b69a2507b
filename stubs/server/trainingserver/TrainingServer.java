// Stands in for the training institution's server, which can't be had: a local HTTP server on
// 127.0.0.1 that answers every endpoint the app's Retrofit services call (gaps/api-spec.md §3-4),
// with replies computed from an in-memory State seeded from stubs/server/seed.json.
// Conventions: HTTP 200 JSON with status 1 = ok, -1 (or 0) + message = failure; calls that need a
// login answer HTTP 403 {"status":-88} without a known SESSION cookie (set at login, no Expires).
// Files (images, placeholder videos, the APK, the document page) need no session, nor does the update
// library's check (prod-api/h5/{package}: {"code":200,"data":{...}} for the app's package).
// Face matching is not rebuilt: a face check passes when each uploaded picture decodes as an image
// (and, for checks against the base face, when the trainee has one).
package trainingserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import trainingserver.State.Attempt;
import trainingserver.State.Booking;
import trainingserver.State.ExamQuestion;
import trainingserver.State.Paper;
import trainingserver.State.PhysicalResult;
import trainingserver.State.PhysicalSession;
import trainingserver.State.StudyLog;
import trainingserver.State.StudyQuestion;
import trainingserver.State.Student;
import trainingserver.State.Teacher;
import trainingserver.State.Verification;
import trainingserver.State.Video;
import trainingserver.State.VideoQuestion;

public final class TrainingServer {
    private final HttpServer server;
    private final ExecutorService pool;
    private final State state;

    private TrainingServer(State state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "training-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Binds 127.0.0.1 on a free port with fresh state from the seed file. */
    public static TrainingServer start() throws IOException {
        return new TrainingServer(State.load());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The live state; read it while no request is running, or synchronize on it. */
    public State state() {
        return state;
    }

    /** A student's record by account name (the ID-card number), or null. */
    public Student student(String accountName) {
        synchronized (state) {
            return state.byUname(accountName);
        }
    }

    public static void main(String[] args) throws Exception {
        TrainingServer s = start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) {
        try {
            Http h = new Http(ex);
            synchronized (state) {
                route(h);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                new Http(ex).json(500, fail("服务器错误：" + t));
            } catch (Throwable ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private void route(Http h) throws IOException {
        String p = h.path;
        switch (p) {
            case "commonCheckVersion.do":
                h.json(200, ok("versionCode", state.version.versionCode, "versionName", state.version.versionName));
                return;
            case "commonDownloadApp.do":
                h.ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"app.apk\"");
                h.bytes(200, "application/vnd.android.package-archive", state.files.get("apk"));
                return;
            case "commonGetAdjunct.do":
                adjunct(h);
                return;
            case "mobile/document.do":
                h.bytes(200, "text/html; charset=utf-8", DOCUMENT.getBytes(StandardCharsets.UTF_8));
                return;
            case "studyUserLogin.do":
                h.json(200, login(h));
                return;
            default:
        }
        if (p.startsWith("prod-api/h5/")) {
            h.json(200, appVersion(p.substring("prod-api/h5/".length())));
            return;
        }
        if (p.startsWith("media/")) {
            byte[] b = state.files.get(p);
            if (b == null) h.json(404, fail("文件不存在"));
            else h.bytes(200, p.endsWith(".png") ? "image/png" : "video/mp4", b);
            return;
        }
        Student st = null;
        for (String cookie : h.cookies("SESSION")) {
            if (st == null) st = state.bySid(state.sessions.getOrDefault(cookie, ""));
        }
        if (st == null) {
            h.json(403, o("status", -88, "message", "登录已超时，请重新登录"));
            return;
        }
        // Ids the app sends for the user itself must be the session student's own (empty: the session's).
        for (String key : new String[]{"s_id", "poesc_s_id", "pesc_s_id", "id"}) {
            String v = h.f(key);
            if (v != null && !v.isEmpty() && !v.equals(st.s_id) && !v.equals(st.ts_id)) {
                h.json(200, fail("学员信息不一致"));
                return;
            }
        }
        String action = h.q("action");
        JsonObject reply = api(h, st, action == null ? p : p + "?" + action);
        if (reply == null) {
            h.json(404, fail("接口不存在：" + p));
        } else {
            h.json(200, reply);
        }
    }

    private JsonObject api(Http h, Student st, String key) {
        switch (key) {
            // A. account
            case "studyUserHandle.do?changePass": return changePass(h, st);
            // B. main-menu chain
            case "mobile/trainPlanInfo.do": return signedPlan(st);
            case "getSignCommitment.do": return ok("sign", st.sign);
            case "onlineStudyList.do?plan_list": return planList(st);
            case "onlineExamIsPass.do": return ok("isPass", state.isPass(st) ? 1 : 0);
            case "getOnlineScoreView.do": return scores(st);
            case "mobile/exam/bookTimes": return ok("times", st.bookTimes);
            // C. photo collection
            case "faceMatchingHandle.do?mobile_verify": return verifyPair(h, st);
            case "faceMatchingHandle.do?idcardPhoto": return idcardPhoto(h, st);
            // D. video study
            case "onlineStudyHandle_checkStudeyTime": return checkStudyTime(st);
            case "onlineStudyList.do?video_list": return videoList(h, st);
            case "onlineStudyView.do?study_video": return studyVideo(h, st);
            case "onlineStudyHandle.do?progress": return progress(h, st);
            case "onlineStudyView.do?answer_question": return loadAnswers(h, st);
            case "onlineStudyHandle.do?answer_question": return saveAnswer(h, st);
            // E. exams
            case "onLineExamList.do?personExam": return examList(st, "mock");
            case "onLineExamList.do?onlineExam": return examList(st, "formal");
            case "onlineExamState.do": return ok("onlineExamState", state.onlineExamState);
            case "getOnlineInvoiceState.do": return ok("invoiceState", st.invoiceState);
            case "faceMatchingView.do?view": return st.face == null
                    ? o("status", 0, "message", "未采集基础照片") : ok("obj", o("fma_id", st.face));
            case "faceMatchingHandle.do?mobile_verify_id": return verifyAgainstFace(h, st);
            case "onLineExamList.do?personExamHistory": return history(st, "mock");
            case "onLineExamList.do?onlineExamHistory": return history(st, "formal");
            // F. physical exam
            case "vidoeIntroduce.do": return ok("url", h.base() + state.introVideo + "?duration=" + state.introVideoTime);
            case "studentHandle.do?signCommitment":
                st.sign = 1;
                return ok("message", "签订成功");
            case "mobile/exam/list": return sessionList(st, false);
            case "mobile/exam/joinPlan": return book(h, st, true);
            case "mobile/exam/cancel": return cancel(h, st);
            // J. the exam screen
            case "personExamPage.do?personExam": return paper(st);
            case "personExamPageHandle.do": return submit(h, st, "mock");
            case "personExamPageHandle.do?onlineExam": return submit(h, st, "formal");
            case "onlinePersonExamView.do?personExamView": return detail(h.f("pesc_id"), st, "mock");
            case "onlinePersonExamView.do?onlineExamView": return detail(h.f("poesc_id"), st, "formal");
            case "onlineExamTimes.do": return ok("times", state.attemptCount(st, "formal"));
            // I. screens nothing reaches yet
            case "studyTeacherList.do?list": return teachers();
            case "studyTeacherView.do?show": return teacher(h.f("t_id"));
            case "mobile/trainPlanList.do?list": return sessionList(st, true);
            case "mobile/joinPlan": return book(h, st, false);
            case "onlineVideoList.do?selectVideo": return allVideos(h);
            case "onlineVideoHandle_select.do?selectVideo": return selectVideos(h, st);
            case "studyLogView.do?view": return studyLogs(st);
            case "studentView.do?view": return ok("student", student(st));
            case "onlineMockExamIsPass.do": return mockPassed(st)
                    ? ok("message", "模拟考试已合格") : fail("模拟考试未合格，请先通过模拟考试");
            case "onlineStudyHandle_delay": return delay(st);
            case "onlineStudyHandle.do?abandon": return abandon(h, st);
            case "studyUserHandle.do?resign": return resign(st);
            default: return null;
        }
    }

    // ---- A. login, account ----

    private JsonObject login(Http h) {
        String uname = h.f("uname");
        Student st = uname == null ? null : state.byUname(uname.trim());
        if (st == null || !st.password.equals(h.f("upass"))) return fail("用户名或密码错误");
        if (st.resigned) return fail("该账号已注销");
        String session = UUID.randomUUID().toString().replace("-", "");
        state.sessions.put(session, st.s_id);
        h.ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + session + "; Path=/");
        return ok("message", "登录成功", "s_id", st.s_id, "realityName", st.realityName, "accountName", st.uname,
                "ts_id", st.ts_id, "userId", st.userId, "typeId", st.typeId, "learnTime", st.learnTime,
                "examTime", st.examTime, "delaystate", st.delaystate, "examState", st.examState,
                "videoState", st.videoState, "applyType", st.applyType);
    }

    private JsonObject changePass(Http h, Student st) {
        String now = h.f("u_userPass");
        if (!st.password.equals(h.f("oldPass"))) return fail("原密码错误");
        if (now == null || now.isEmpty()) return fail("新密码不能为空");
        st.password = now;
        return ok("message", "修改成功");
    }

    /** Leaves the account ("离职注销"): its sessions end and it can no longer log in. */
    private JsonObject resign(Student st) {
        st.resigned = true;
        state.sessions.values().removeIf(st.s_id::equals);
        return ok("message", "注销成功");
    }

    private JsonObject student(Student st) {
        JsonObject j = o("ts_id", st.ts_id, "ts_name", st.realityName, "ts_idcard", st.uname);
        st.profile.entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
        return j;
    }

    // ---- B. main menu ----

    private JsonObject planList(Student st) {
        JsonArray list = new JsonArray();
        if (st.plan != null) {
            JsonObject p = st.plan.deepCopy();
            put(p, "s_id", st.s_id);
            put(p, "ts_id", st.ts_id);
            put(p, "needTakePhoto", st.needTakePhoto);
            put(p, "isCanJoinExam", state.isPass(st) ? 1 : 0);
            int sum = 0;
            for (String ov : st.videos) sum += percent(st, ov);
            put(p, "studyPercent", String.valueOf(st.videos.isEmpty() ? 0 : sum / st.videos.size()));
            list.add(p);
        }
        return ok("dataList", list);
    }

    private int percent(Student st, String ov) {
        StudyLog l = state.activeLog(st, ov);
        return l == null ? 0 : Integer.parseInt(l.percent);
    }

    /** LL rows: formal theory attempts; TN rows: physical-exam results. Oldest first. */
    private JsonObject scores(Student st) {
        List<JsonObject> rows = new ArrayList<>();
        for (Attempt a : st.attempts) {
            if ("formal".equals(a.kind)) rows.add(o("type", "LL", "isResit", a.isResit,
                    "interviewScore", String.valueOf(a.score), "time", a.submitMs));
        }
        for (PhysicalResult r : st.results) {
            rows.add(o("type", "TN", "isResit", r.isResit, "interviewScore", r.interviewScore,
                    "time", State.parseTime(r.time)));
        }
        rows.sort(Comparator.comparingLong(j -> j.get("time").getAsLong()));
        return ok("dataList", rows);
    }

    // ---- C. photo collection ----

    /**
     * Face matching is not rebuilt. Stand-in rule: a comparison passes when every image it is given
     * decodes as a picture (and, against the base face, when the trainee has a base face photo).
     */
    private JsonObject verifyPair(Http h, Student st) {
        boolean ok = Http.isImage(Http.base64(h.f("camera_base64"))) && Http.isImage(Http.base64(h.f("student_base64")));
        note(st, "photo-collect", null, ok);
        return ok ? ok("message", "比对成功") : fail("人脸比对不通过");
    }

    private JsonObject verifyAgainstFace(Http h, Student st) {
        if (st.face == null) return fail("未采集基础照片，请先完成照片采集");
        String peaId = h.f("pea_id");
        boolean ok = Http.isImage(Http.base64(h.f("student_base64")));
        note(st, peaId == null ? "exam-entry" : "exam", peaId, ok);
        return ok ? ok("message", "验证成功") : fail("人脸比对不通过");
    }

    private void note(Student st, String purpose, String peaId, boolean ok) {
        Verification v = new Verification();
        v.purpose = purpose;
        v.pea_id = peaId;
        v.ok = ok;
        v.time = State.now("yyyy-MM-dd HH:mm:ss");
        st.verifications.add(v);
    }

    private JsonObject idcardPhoto(Http h, Student st) {
        String[] keys = {"idcardBase64Code1", "idcardBase64Code2", "fileBase64Code", "studentBase64Code"};
        byte[][] images = new byte[4][];
        for (int i = 0; i < 4; i++) {
            images[i] = Http.base64(h.f(keys[i]));
            if (images[i] == null) return fail("照片上传不完整");
        }
        if (!st.uname.equals(h.f("s_idcard"))) return fail("身份证号与账号不一致");
        if (!Http.isImage(images[3])) return fail("人脸照片无法识别，请重拍");
        for (int i = 0; i < 4; i++) st.idPhotos.put(keys[i], images[i]);
        st.idPhotoNumber = h.f("s_idcard");
        st.face = state.nextId("F");
        state.files.put("face/" + st.face, images[3]);
        st.needTakePhoto = 3;
        return ok("message", "照片采集成功");
    }

    // ---- D. video study ----

    /** Allowed while today lies inside learnTime "yyyy-MM-dd~yyyy-MM-dd" (both days included). */
    private JsonObject checkStudyTime(Student st) {
        String[] range = st.learnTime == null ? new String[0] : st.learnTime.split("~");
        String today = State.now("yyyy-MM-dd");
        if (range.length == 2 && range[0].trim().compareTo(today) <= 0
                && today.compareTo(range[1].trim().substring(0, 10)) <= 0) {
            return ok();
        }
        return fail("当前不在学习时间内");
    }

    private static String svId(Student st, String ov) {
        return st.s_id + "-" + ov;
    }

    private String ovOf(Student st, String svId) {
        for (String ov : st.videos) if (svId(st, ov).equals(svId)) return ov;
        return null;
    }

    private JsonObject videoList(Http h, Student st) {
        JsonArray list = new JsonArray();
        for (String ov : st.videos) {
            Video v = state.video(ov);
            StudyLog l = state.activeLog(st, ov);
            list.add(o("sv_id", svId(st, ov), "sv_ov_subject", v.ov_subject, "sv_ov_chapter", v.ov_chapter,
                    "sv_ov_chapterId", v.ov_chapterId, "sv_ov_speaker", v.ov_speaker, "sv_ov_speakerId", v.ov_speakerId,
                    "sv_ov_period", v.ov_period, "sv_ov_groupType", v.ov_groupType, "groupTypeName", v.groupTypeName,
                    "sv_ov_personType", v.ov_personType, "sv_ov_totalTime", String.valueOf(v.totalTime),
                    "totalTimeStr", hms(v.totalTime), "sv_ov_file_url", h.base() + v.file + "?duration=" + v.totalTime,
                    "sv_ov_image_url", h.base() + v.image,
                    "isOver", l != null && "100".equals(l.percent) ? 1 : 0,
                    "sl_studyPercent", l == null ? "0" : l.percent,
                    "sl_watchProgress", l == null ? "0" : String.valueOf(l.progress),
                    "sl_watchTime", l == null ? null : l.watchTime));
        }
        return ok("dataList", list);
    }

    private static String hms(int s) {
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Finds or opens the study log of the video; a new log gets the video's questions, unanswered. */
    private JsonObject studyVideo(Http h, Student st) {
        String ov = ovOf(st, String.valueOf(h.f("sv_id")));
        if (ov == null) return fail("视频不存在");
        StudyLog l = state.activeLog(st, ov);
        if (l == null) {
            l = new StudyLog();
            l.sl_id = state.nextId("L");
            l.ov_id = ov;
            l.totalTime = state.video(ov).totalTime;
            l.addTime = State.now("yyyy-MM-dd HH:mm:ss");
            state.attachQuestions(l);
            State.recompute(l);
            st.logs.add(l);
        }
        return ok("VIDEO_TOKEN", "", "ACCESS_KEY_ID", "", "sl_id", l.sl_id,
                "sl_watchProgress", String.valueOf(l.progress), "needPhotoNum", 0, "photoNum", 0,
                "unansweredNum", State.unanswered(l));
    }

    private StudyLog log(Student st, String slId) {
        for (StudyLog l : st.logs) if (l.sl_id.equals(slId)) return l;
        return null;
    }

    /** progress = max(stored, min(watchProgress, totalTime)); without sl_id nothing is recorded. */
    private JsonObject progress(Http h, Student st) {
        String slId = h.f("sl_id");
        if (slId == null) return ok("message", "未记录");
        StudyLog l = log(st, slId);
        if (l == null || "-1".equals(l.state)) return fail("学习记录不存在");
        int watched = number(h.f("watchProgress"));
        int total = number(h.f("totalTime"));
        if (total > 0) l.totalTime = total;
        l.progress = Math.max(l.progress, l.totalTime > 0 ? Math.min(watched, l.totalTime) : watched);
        l.watchTime = State.now("yyyy-MM-dd HH:mm");
        State.recompute(l);
        return ok("sl_studyPercent", l.percent);
    }

    private static int number(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Answered questions first, the unanswered last (the app shows the last unansweredNum). */
    private JsonObject loadAnswers(Http h, Student st) {
        StudyLog l = log(st, String.valueOf(h.f("sl_id")));
        if (l == null) return fail("学习记录不存在");
        JsonArray list = new JsonArray();
        for (boolean answered : new boolean[]{true, false}) {
            for (StudyQuestion sq : l.questions) {
                if (sq.answered != answered) continue;
                VideoQuestion q = state.videoQuestion(l, sq);
                list.add(o("sq_id", sq.sq_id, "sq_sl_id", l.sl_id, "sq_q_id", q.q_id, "sq_q_groupType", q.groupType,
                        "sq_q_content", q.content, "sq_q_answer", Http.GSON.toJson(q.answers),
                        "sq_q_rightAnswer", q.rightAnswer));
            }
        }
        return ok("questionCount", l.questions.size(), "unansweredNum", State.unanswered(l), "dataList", list);
    }

    private JsonObject saveAnswer(Http h, Student st) {
        String sqId = h.f("sq_id");
        for (StudyLog l : st.logs) {
            for (StudyQuestion sq : l.questions) {
                if (!sq.sq_id.equals(sqId)) continue;
                String answer = h.f("sql_answer");
                if (!State.letters(answer).equals(State.letters(state.videoQuestion(l, sq).rightAnswer))) {
                    return fail("回答错误");
                }
                sq.answer = answer;
                sq.answered = true;
                State.recompute(l);
                return ok();
            }
        }
        return fail("题目不存在");
    }

    private JsonObject abandon(Http h, Student st) {
        StudyLog l = log(st, String.valueOf(h.f("sl_id")));
        if (l == null) return fail("学习记录不存在");
        l.state = "-1";
        return ok();
    }

    // ---- E. exams ----

    /** One row for the student; isExam = submitted attempts of that kind. Empty without a paper. */
    private JsonObject examList(Student st, String kind) {
        JsonArray list = new JsonArray();
        if (state.paper(st.paperId) != null) {
            int hours = 0;
            for (String ov : st.videos) hours += number(state.video(ov).ov_period);
            list.add(o("s_id", st.s_id, "s_name", st.realityName, "s_idcard", st.uname,
                    "s_onlineAddDate", st.plan == null ? "" : st.plan.get("ts_addDate").getAsString(),
                    "st_s_hours", String.valueOf(hours), "isExam", state.attemptCount(st, kind)));
        }
        return ok("dataList", list);
    }

    /** Newest first; "1" passed (score ≥ 60), "2" failed. */
    private JsonObject history(Student st, String kind) {
        String pre = "mock".equals(kind) ? "pesc_" : "poesc_";
        List<Attempt> done = new ArrayList<>();
        for (Attempt a : st.attempts) if (kind.equals(a.kind)) done.add(a);
        done.sort(Comparator.comparingLong((Attempt a) -> a.submitMs).reversed());
        JsonArray list = new JsonArray();
        for (Attempt a : done) {
            list.add(o(pre + "id", a.id, pre + "s_id", st.s_id, pre + "s_name", st.realityName, "s_idcard", st.uname,
                    pre + "adddate", State.format(a.submitMs, "yyyy-MM-dd HH:mm"),
                    pre + "examscore", String.valueOf(a.score),
                    pre + "ispassed", a.score >= State.PASS_SCORE ? "1" : "2"));
        }
        return ok("dataList", list);
    }

    private Attempt pending(Student st, String id) {
        Attempt last = null;
        for (Attempt a : st.attempts) {
            if (a.kind != null) continue;
            if (id == null || a.id.equals(id)) last = a;
        }
        return last;
    }

    /**
     * Opens the student's paper (all its questions, in seed order) and records a pending attempt;
     * asked again within the time limit it returns the same attempt with the time left (examMode "1").
     * The paper does not say mock or formal: the submit endpoint decides.
     */
    private JsonObject paper(Student st) {
        Paper p = state.paper(st.paperId);
        if (p == null) return ok("message", "暂无考试", "s_id", st.s_id, "examTime", 0, "haveTime", 0);
        long now = System.currentTimeMillis();
        long limit = p.examTime * 60_000L;
        Attempt a = pending(st, null);
        boolean resumed = a != null && now - a.startMs < limit;
        if (a != null && !resumed) st.attempts.remove(a);
        if (!resumed) {
            a = new Attempt();
            a.id = state.nextId("EA");
            a.paperId = p.paperId;
            a.startMs = now;
            st.attempts.add(a);
        }
        JsonObject j = paperJson(st, p, a, false);
        put(j, "examMode", resumed ? "1" : "0");
        put(j, "haveTime", (limit - (now - a.startMs)) / 1000);
        return j;
    }

    private JsonObject paperJson(Student st, Paper p, Attempt a, boolean review) {
        JsonObject j = ok("s_id", st.s_id, "paperId", p.paperId, "paperType", p.paperType, "classId", p.classId,
                "pid", a.id, "l_id", a.id, "examTime", p.examTime, "currUserId", st.userId,
                "currRealName", st.realityName, "idcard", st.uname, "student", student(st));
        List<String> ids = new ArrayList<>();
        int totalScore = 0;
        for (String[] t : new String[][]{{"s", "1"}, {"m", "2"}, {"c", "3"}}) {
            JsonArray list = new JsonArray();
            int sum = 0;
            for (ExamQuestion q : p.questions) {
                if (!q.type.equals(t[0])) continue;
                JsonObject qj = o("questionId", q.questionId, "questionContent", q.content, "questionTypeId", t[1],
                        "grade", q.grade, "rightAnswer", q.rightAnswer, "answers", q.answers);
                if (review) {
                    String given = a.answers.get(q.questionId);
                    put(qj, "answer", given);
                    put(qj, "isUserRight", State.letters(given).equals(State.letters(q.rightAnswer)));
                }
                list.add(qj);
                ids.add(q.questionId);
                sum += q.grade;
            }
            put(j, t[0] + "List", list);
            put(j, t[0] + "count", String.valueOf(list.size()));
            put(j, t[0] + "_grade", sum);
            put(j, t[0] + "_grade_avg", list.size() == 0 ? "0" : new BigDecimal(sum)
                    .divide(new BigDecimal(list.size()), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            totalScore += sum;
        }
        put(j, "totalScore", totalScore);
        put(j, "total", review ? a.score : 0);
        put(j, "questtions", String.join(",", ids));
        return j;
    }

    /**
     * Submit protocol (the exam screen is rebuilt in this project): the attempt is found by pea_id,
     * else pid, else the latest open paper; each answer travels in the field named by its type and
     * questionId, as the exam screen sends them: "s_" single, "m_" multiple, "c_" true/false + questionId
     * (answer letters, e.g. "B" or "ABD"; empty when unanswered). The score is recomputed from the right
     * answers and the per-question grade; `total` and the per-type s_score/m_score/c_score are not trusted. A failed face check during the
     * attempt (mobile_verify_id with its pea_id) makes the score 0.
     */
    private JsonObject submit(Http h, Student st, String kind) {
        Attempt a = h.f("pea_id") != null ? pending(st, h.f("pea_id")) : null;
        if (a == null && h.f("pid") != null) a = pending(st, h.f("pid"));
        if (a == null) a = pending(st, null);
        if (a == null) return fail("未找到考试记录，请重新进入考试");
        boolean formal = "formal".equals(kind);
        int done = state.attemptCount(st, kind);
        if (!formal && done >= 3) return fail("您已参加3次考试，不可再次考试");
        if (formal) {
            if (done >= 2) return fail("您已参加2次考试，不可再次考试");
            if (state.isPass(st)) return fail("理论考试已合格，无需再考试");
            if (state.onlineExamState != 1) return fail("考试系统正在维护中，请稍后再试");
            if (st.invoiceState != 1) return fail("请先完成缴费，再参加考试");
        }
        Paper p = state.paper(a.paperId);
        for (ExamQuestion q : p.questions) {
            String v = h.f(q.type + "_" + q.questionId);
            if (v != null) a.answers.put(q.questionId, v);
        }
        a.score = State.score(p, a.answers);
        for (Verification v : st.verifications) if (a.id.equals(v.pea_id) && !v.ok) a.score = 0;
        a.kind = kind;
        a.submitMs = System.currentTimeMillis();
        a.adddate = State.format(a.submitMs, "yyyy-MM-dd HH:mm:ss");
        a.isResit = formal && done > 0 ? 1 : 0;
        a.peaState = number(h.f("pea_state"));
        return ok("message", "交卷成功，得分" + a.score + "分", "grade", a.score, formal ? "poesc_id" : "pesc_id", a.id);
    }

    private JsonObject detail(String id, Student st, String kind) {
        for (Attempt a : st.attempts) {
            if (kind.equals(a.kind) && a.id.equals(id)) {
                JsonObject j = paperJson(st, state.paper(a.paperId), a, true);
                put(j, "examMode", "1");
                put(j, "haveTime", 0);
                return j;
            }
        }
        return fail("未找到考试记录");
    }

    private boolean mockPassed(Student st) {
        for (Attempt a : st.attempts) if ("mock".equals(a.kind) && a.score >= State.PASS_SCORE) return true;
        return false;
    }

    // ---- F. physical exam ----

    /** The session of the student's active booking, or status 0 when there is none. */
    private JsonObject signedPlan(Student st) {
        Booking b = state.activeBooking(st);
        if (b == null) return o("status", 0, "message", "暂无报名信息");
        return ok("obj", sessionJson(st, state.physical(b.tp_id), true));
    }

    private JsonObject sessionJson(Student st, PhysicalSession p, boolean planNumberAsText) {
        int n = state.planNumber(p);
        Booking b = state.activeBooking(st);
        return o("tp_id", p.tp_id, "tp_planName", p.tp_planName, "tp_unitName", p.tp_unitName,
                "tp_address", p.tp_address, "tp_startDate", p.tp_startDate, "tp_endDate", p.tp_endDate,
                "tp_examStartDate", p.tp_examStartDate, "tp_examEndDate", p.tp_examEndDate,
                "isResit", p.isResit, "capacity", p.capacity,
                "tp_planNumber", planNumberAsText ? String.valueOf(n) : n,
                "isApply", b != null && b.tp_id.equals(p.tp_id) ? 1 : 0, "isFull", n >= p.capacity ? 1 : 0);
    }

    private JsonObject sessionList(Student st, boolean planNumberAsText) {
        JsonArray list = new JsonArray();
        for (PhysicalSession p : state.physicalSessions) list.add(sessionJson(st, p, planNumberAsText));
        return ok("dataList", list);
    }

    /**
     * mobile/exam/joinPlan (counted) mirrors the menu gates: signed notice, theory passed, fewer than
     * 3 bookings ever made. The older mobile/joinPlan sign-up only checks the seats.
     */
    private JsonObject book(Http h, Student st, boolean counted) {
        PhysicalSession p = state.physical(String.valueOf(h.f("tp_id")));
        if (p == null) return fail("考试场次不存在");
        Booking held = state.activeBooking(st);
        if (held != null) return fail(held.tp_id.equals(p.tp_id) ? "您已预约该场次" : "您已有预约，请先取消原预约");
        if (counted) {
            if (st.sign != 1) return fail("体能考试须知签订之后，才能预约");
            if (!state.isPass(st)) return fail("理论考试合格之后，才能预约");
            if (st.bookTimes >= 3) return fail("您3次预约次数已用完！");
        }
        if (state.planNumber(p) >= p.capacity) return fail("已满员，不可预约！");
        Booking b = new Booking();
        b.tp_id = p.tp_id;
        b.active = true;
        b.created = State.now("yyyy-MM-dd HH:mm:ss");
        st.bookings.add(b);
        if (counted) st.bookTimes++;
        return ok("message", counted ? "预约成功" : "报名成功");
    }

    /** Cancels the active booking on tp_id; bookTimes stays, and at 3 it can't be cancelled. */
    private JsonObject cancel(Http h, Student st) {
        Booking b = state.activeBooking(st);
        if (b == null || !b.tp_id.equals(h.f("tp_id"))) return fail("您未预约该场次");
        if (st.bookTimes >= 3) return fail("预约次数已用完，无法取消。请按预约时间参加考试，否则视为缺考！");
        b.active = false;
        return ok("message", "取消成功");
    }

    // ---- I. screens nothing reaches yet ----

    private JsonObject teachers() {
        JsonArray list = new JsonArray();
        for (Teacher t : state.teachers) list.add(o("t_id", t.t_id, "t_name", t.t_name, "t_resume", t.t_resume));
        return ok("dataList", list);
    }

    private JsonObject teacher(String id) {
        for (Teacher t : state.teachers) {
            if (!t.t_id.equals(id)) continue;
            JsonArray videos = new JsonArray();
            for (Video v : state.videos) {
                if (!t.t_id.equals(v.ov_speakerId)) continue;
                videos.add(o("ov_id", v.ov_id, "ov_subject", v.ov_subject, "ov_period", v.ov_period,
                        "ov_chapter", v.ov_chapter, "ov_chapterId", v.ov_chapterId, "ov_trainType", v.ov_trainType,
                        "trainTypeName", v.trainTypeName, "ov_personType", v.ov_personType));
            }
            return ok("studyTeacher", o("t_id", t.t_id, "t_name", t.t_name, "t_resume", t.t_resume), "videoList", videos);
        }
        return fail("教师不存在");
    }

    private JsonObject allVideos(Http h) {
        JsonArray list = new JsonArray();
        for (Video v : state.videos) {
            list.add(o("ov_id", v.ov_id, "ov_subject", v.ov_subject, "ov_period", v.ov_period,
                    "ov_speaker", v.ov_speaker, "ov_speakerId", v.ov_speakerId, "ov_totalTime", String.valueOf(v.totalTime),
                    "totalTimeStr", hms(v.totalTime), "ov_file_url", h.base() + v.file, "ov_image_url", h.base() + v.image,
                    "ov_chapter", v.ov_chapter, "ov_chapterId", v.ov_chapterId, "ov_groupType", v.ov_groupType,
                    "groupTypeName", v.groupTypeName, "ov_personType", v.ov_personType));
        }
        return ok("dataList", list, "selectRuleList", state.selectRules);
    }

    /** Adds the chosen course videos to the student's study list. */
    private JsonObject selectVideos(Http h, Student st) {
        List<String> ids = h.all("selectIdList");
        if (ids.isEmpty()) return fail("请选择视频");
        for (String id : ids) if (state.video(id) == null) return fail("视频不存在：" + id);
        for (String id : ids) if (!st.videos.contains(id)) st.videos.add(id);
        return ok("message", "选择成功");
    }

    private JsonObject studyLogs(Student st) {
        int total = 0, finished = 0;
        for (String ov : st.videos) {
            int period = number(state.video(ov).ov_period);
            total += period;
            if (percent(st, ov) == 100) finished += period;
        }
        JsonArray list = new JsonArray();
        for (StudyLog l : st.logs) {
            Video v = state.video(l.ov_id);
            list.add(o("sl_id", l.sl_id, "sl_state", l.state, "sv_ov_chapter", v.ov_chapter,
                    "sv_ov_subject", v.ov_subject, "sv_ov_period", v.ov_period, "groupTypeName", v.groupTypeName,
                    "sl_studyPercent", l.percent, "sl_addTime", l.addTime, "sl_watchTime", l.watchTime,
                    "photoList", new JsonArray()));
        }
        return ok("studentName", st.realityName, "totalHours", String.valueOf(total),
                "finishHours", String.valueOf(finished), "videoSize", st.videos.size(), "showFaceMatchingPhoto", "2",
                "basicFaceModel", st.face == null ? null : o("fma_id", st.face), "dataList", list);
    }

    /** One extension of the study period by studyDelayDays; `time` is the new "start~end". */
    private JsonObject delay(Student st) {
        if (st.delaystate == 1) return fail("只有一次延期的机会，您已延期");
        String[] range = st.learnTime.split("~");
        String end = LocalDate.parse(range[1].trim().substring(0, 10)).plusDays(state.studyDelayDays).toString();
        st.learnTime = range[0].trim() + "~" + end;
        st.delaystate = 1;
        return ok("message", "延期成功，学习时间至" + end, "time", st.learnTime);
    }

    // ---- files ----

    /** commonGetAdjunct.do?type=face|face_ts_id|teacher|study_log&id= */
    private void adjunct(Http h) throws IOException {
        String type = String.valueOf(h.q("type")), id = String.valueOf(h.q("id"));
        String key = null;
        if ("face".equals(type)) key = "face/" + id;
        if ("teacher".equals(type)) key = "teacher/" + id;
        if ("face_ts_id".equals(type)) {
            for (Student st : state.students) {
                if ((id.equals(st.s_id) || id.equals(st.ts_id)) && st.face != null) key = "face/" + st.face;
            }
        }
        byte[] b = key == null ? null : state.files.get(key);
        if (b == null) {
            h.json(404, fail("附件不存在"));
        } else {
            h.bytes(200, Http.imageType(b), b);
        }
    }

    private static final String DOCUMENT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>APP使用说明书</title></head><body>"
            + "<h2>APP使用说明书</h2><ol>"
            + "<li>使用身份证号和密码登录。</li>"
            + "<li>首次使用先完成照片采集：拍摄身份证正反面和本人照片。</li>"
            + "<li>理论学习：观看全部视频并回答视频中的题目。</li>"
            + "<li>模拟考试可参加3次；理论考试有1次正考和1次补考机会，考前需人脸验证。</li>"
            + "<li>理论考试合格后，阅读并签订体能考试须知，再预约体能考试（最多3次预约）。</li>"
            + "<li>在“我的成绩”中查看理论和体能考试成绩。</li>"
            + "</ol></body></html>";

    /** The update library's reply: the offered version and where its APK is, or code 404 for another package. */
    private JsonObject appVersion(String packageName) {
        State.Version v = state.version;
        if (!packageName.equals(v.packageName)) return o("code", 404, "msg", "未找到应用：" + packageName);
        return o("code", 200, "msg", "操作成功", "data", o("versionCode", String.valueOf(v.versionCode),
                "versionName", v.versionName, "remark", v.remark, "appShort", v.appShort,
                "downloadUrl", baseUrl() + "commonDownloadApp.do"));
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(j, (String) kv[i], kv[i + 1]);
        return j;
    }

    static void put(JsonObject j, String key, Object value) {
        j.add(key, Http.GSON.toJsonTree(value));
    }

    static JsonObject ok(Object... kv) {
        JsonObject j = o("status", 1);
        JsonObject rest = o(kv);
        rest.entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
        return j;
    }

    static JsonObject fail(String message) {
        return o("status", -1, "message", message);
    }
}
