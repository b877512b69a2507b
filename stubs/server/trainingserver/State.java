// Stands in for the training server's database: the state of the local training server
// (students, plans, videos, study logs, papers, attempts, physical-exam sessions, bookings, photos),
// loaded from stubs/server/seed.json and changed only by the requests the server handles.
package trainingserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class State {
    public static final int PASS_SCORE = 60;

    public Version version;
    public int onlineExamState;
    public int studyDelayDays;
    public String introVideo;
    /** Seconds the intro video lasts (the player stand-in reads it from the URL). */
    public int introVideoTime;
    public List<Student> students = new ArrayList<>();
    public List<Teacher> teachers = new ArrayList<>();
    public List<Video> videos = new ArrayList<>();
    public List<JsonObject> selectRules = new ArrayList<>();
    public List<Paper> papers = new ArrayList<>();
    public List<PhysicalSession> physicalSessions = new ArrayList<>();

    /** Session cookie value → s_id. */
    public transient Map<String, String> sessions = new HashMap<>();
    /** Served files by path ("media/ov1.png", "face/F1002", "apk"). */
    public transient Map<String, byte[]> files = new HashMap<>();
    private transient int seq = 100;

    public static class Version {
        public int versionCode;
        public String versionName, packageName, appShort, remark;
    }

    public static class Student {
        public String s_id, ts_id, userId, typeId, uname, password, realityName, applyType, learnTime, examTime;
        public int delaystate, examState, videoState, needTakePhoto, sign, invoiceState, bookTimes;
        public boolean resigned;
        public String paperId;
        /** fma_id of the base face record, its image is files["face/" + face]. */
        public String face;
        public List<String> videos = new ArrayList<>();
        public JsonObject plan;
        public JsonObject profile = new JsonObject();
        public List<StudyLog> logs = new ArrayList<>();
        public List<Attempt> attempts = new ArrayList<>();
        public List<Booking> bookings = new ArrayList<>();
        public List<PhysicalResult> results = new ArrayList<>();
        /** Photo collection uploads: idcard front/back, OCR head, selfie. */
        public Map<String, byte[]> idPhotos = new HashMap<>();
        public String idPhotoNumber;
        public List<Verification> verifications = new ArrayList<>();
    }

    public static class Teacher { public String t_id, t_name, t_resume; }

    public static class Video {
        public String ov_id, ov_subject, ov_chapter, ov_chapterId, ov_speaker, ov_speakerId, ov_period;
        public String ov_groupType, groupTypeName, ov_personType, ov_trainType, trainTypeName, file, image;
        public int totalTime;
        public List<VideoQuestion> questions = new ArrayList<>();
    }

    public static class VideoQuestion {
        public String q_id, groupType, content, rightAnswer;
        public List<Option> answers = new ArrayList<>();
    }

    public static class Option { public String answerno, answer; }

    public static class StudyLog {
        public String sl_id, ov_id, addTime, watchTime;
        /** "0" active, "-1" abandoned. */
        public String state = "0";
        public int progress, totalTime;
        public String percent = "0";
        public List<StudyQuestion> questions = new ArrayList<>();
    }

    public static class StudyQuestion {
        public String sq_id, q_id, answer;
        public boolean answered;
    }

    public static class Paper {
        public String paperId, paperType, classId;
        /** Time limit in minutes. */
        public int examTime;
        public List<ExamQuestion> questions = new ArrayList<>();
    }

    public static class ExamQuestion {
        public String questionId, type, content, rightAnswer;
        public int grade;
        public List<Option> answers = new ArrayList<>();
    }

    public static class Attempt {
        public String id, paperId;
        /** null while the paper is open, then "mock" or "formal". */
        public String kind;
        public String adddate;
        public long startMs, submitMs;
        public Map<String, String> answers = new LinkedHashMap<>();
        public int score, isResit, peaState;
    }

    public static class PhysicalSession {
        public String tp_id, tp_planName, tp_unitName, tp_address, tp_startDate, tp_endDate, tp_examStartDate, tp_examEndDate;
        public int capacity, isResit;
        /** Bookings held by trainees outside the seed. */
        public int booked;
    }

    public static class Booking { public String tp_id, created; public boolean active; }

    public static class PhysicalResult { public String tp_id, interviewScore, time; public int isResit; }

    public static class Verification {
        public String purpose, pea_id, time;
        public boolean ok;
    }

    // ---- loading ----

    static State load() throws IOException {
        Path seed = Paths.get("stubs/server/seed.json");
        if (!Files.exists(seed) && System.getProperty("trainingserver.seed") != null) {
            seed = Paths.get(System.getProperty("trainingserver.seed"));
        }
        State s;
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(r, State.class);
        }
        s.sessions = new HashMap<>();
        s.files = new HashMap<>();
        s.seq = 100;
        s.prepare();
        return s;
    }

    private void prepare() throws IOException {
        byte[] png = placeholderPng();
        for (Video v : videos) {
            files.put(v.file, placeholderVideo());
            files.put(v.image, png);
        }
        files.put(introVideo, placeholderVideo());
        files.put("apk", placeholderApk());
        for (Teacher t : teachers) files.put("teacher/" + t.t_id, png);
        for (Student st : students) {
            if (st.face != null) files.put("face/" + st.face, png);
            for (StudyLog l : st.logs) {
                l.state = l.state == null ? "0" : l.state;
                attachQuestions(l);
                recompute(l);
            }
            for (Attempt a : st.attempts) {
                a.submitMs = parseTime(a.adddate);
                a.startMs = a.submitMs;
                a.score = score(paper(a.paperId), a.answers);
            }
            int formal = 0;
            for (Attempt a : st.attempts) if ("formal".equals(a.kind)) a.isResit = formal++ > 0 ? 1 : 0;
        }
    }

    /** A 64×64 solid PNG written at start, served for faces, covers and photos. */
    static byte[] placeholderPng() throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x5B8DEF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Not a playable video: a lone MP4 'ftyp' box. The app's player is a stand-in that does not decode. */
    static byte[] placeholderVideo() {
        return new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    }

    /** Not an installable APK: a small zip naming the offered version. */
    byte[] placeholderApk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("placeholder.txt"));
            zip.write(("training app " + version.versionName + " (" + version.versionCode + ")\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    // ---- lookups and derived values ----

    String nextId(String prefix) { return prefix + (++seq); }

    Student byUname(String uname) {
        for (Student s : students) if (s.uname.equals(uname)) return s;
        return null;
    }

    Student bySid(String sid) {
        for (Student s : students) if (s.s_id.equals(sid)) return s;
        return null;
    }

    Video video(String ovId) {
        for (Video v : videos) if (v.ov_id.equals(ovId)) return v;
        return null;
    }

    Paper paper(String id) {
        for (Paper p : papers) if (p.paperId.equals(id)) return p;
        return null;
    }

    PhysicalSession physical(String tpId) {
        for (PhysicalSession p : physicalSessions) if (p.tp_id.equals(tpId)) return p;
        return null;
    }

    int attemptCount(Student st, String kind) {
        int n = 0;
        for (Attempt a : st.attempts) if (kind.equals(a.kind)) n++;
        return n;
    }

    boolean isPass(Student st) {
        for (Attempt a : st.attempts) if ("formal".equals(a.kind) && a.score >= PASS_SCORE) return true;
        return false;
    }

    Booking activeBooking(Student st) {
        for (Booking b : st.bookings) if (b.active) return b;
        return null;
    }

    int planNumber(PhysicalSession p) {
        int n = p.booked;
        for (Student st : students) for (Booking b : st.bookings) if (b.active && b.tp_id.equals(p.tp_id)) n++;
        return n;
    }

    /** The student's current (not abandoned) log for a video. */
    StudyLog activeLog(Student st, String ovId) {
        for (StudyLog l : st.logs) if (l.ov_id.equals(ovId) && !"-1".equals(l.state)) return l;
        return null;
    }

    void attachQuestions(StudyLog l) {
        if (!l.questions.isEmpty()) return;
        for (VideoQuestion q : video(l.ov_id).questions) {
            StudyQuestion sq = new StudyQuestion();
            sq.sq_id = nextId("SQ");
            sq.q_id = q.q_id;
            l.questions.add(sq);
        }
    }

    VideoQuestion videoQuestion(StudyLog l, StudyQuestion sq) {
        for (VideoQuestion q : video(l.ov_id).questions) if (q.q_id.equals(sq.q_id)) return q;
        return null;
    }

    static int unanswered(StudyLog l) {
        int n = 0;
        for (StudyQuestion q : l.questions) if (!q.answered) n++;
        return n;
    }

    /** percent = floor(100·progress/total); "100" only once watched to the end with every question answered. */
    static void recompute(StudyLog l) {
        if (l.totalTime <= 0) { l.percent = "0"; return; }
        if (l.progress >= l.totalTime && unanswered(l) == 0) { l.percent = "100"; return; }
        l.percent = String.valueOf(Math.min(99, 100 * l.progress / l.totalTime));
    }

    /** Sum of the grades of the questions whose answer equals the right answer (letters in any order). */
    static int score(Paper p, Map<String, String> answers) {
        int total = 0;
        for (ExamQuestion q : p.questions) {
            if (letters(answers.get(q.questionId)).equals(letters(q.rightAnswer))) total += q.grade;
        }
        return total;
    }

    static String letters(String s) {
        if (s == null) return "";
        char[] c = s.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    // ---- time ----

    static String now(String pattern) { return new SimpleDateFormat(pattern).format(new Date()); }

    static long parseTime(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static String format(long ms, String pattern) { return new SimpleDateFormat(pattern).format(new Date(ms)); }
}
