package cn.zenmerio.wbcloud.modules.aboutme;

/**
 * The old and the new password of one change-password request.
 */
public class UpdatePswModel {

    private final String passwordOld;
    private final String passwordNew;

    public UpdatePswModel(String passwordOld, String passwordNew) {
        this.passwordOld = passwordOld;
        this.passwordNew = passwordNew;
    }

    public String getPasswordOld() {
        return passwordOld;
    }

    public String getPasswordNew() {
        return passwordNew;
    }
}
