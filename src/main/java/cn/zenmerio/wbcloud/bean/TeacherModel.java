package cn.zenmerio.wbcloud.bean;

/**
 * An expert (teacher) as the teacher list and the teacher detail return it.
 */
public class TeacherModel {

    private String t_id;
    private String t_name;
    private String t_resume;

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public String getT_name() {
        return t_name;
    }

    public void setT_name(String t_name) {
        this.t_name = t_name;
    }

    public String getT_resume() {
        return t_resume;
    }

    public void setT_resume(String t_resume) {
        this.t_resume = t_resume;
    }
}
