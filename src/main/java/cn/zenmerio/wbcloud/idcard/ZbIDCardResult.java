package cn.zenmerio.wbcloud.idcard;

/**
 * What was read from one side of an ID card. Fields the side does not carry stay null.
 */
public class ZbIDCardResult {

    private Word idNumber;
    private Word name;
    private Word expiryDate;
    private Word issueAuthority;
    /** Base64 of the head photo (front side). */
    private String photo;

    public Word getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(Word idNumber) {
        this.idNumber = idNumber;
    }

    public Word getName() {
        return name;
    }

    public void setName(Word name) {
        this.name = name;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Word expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }

    public void setIssueAuthority(Word issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /** One recognised text field. */
    public static class Word {
        private String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
