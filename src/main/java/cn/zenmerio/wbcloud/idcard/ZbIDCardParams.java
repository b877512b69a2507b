package cn.zenmerio.wbcloud.idcard;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Options for one ID-card recognition: the image, the side ("front" or "back") and the detection
 * switches.
 */
public class ZbIDCardParams {

    /** Not serialised: the request log shows the options, not the file. */
    private transient File imageFile;
    private String idCardSide;
    private int imageQuality;
    private boolean detectDirection;
    private boolean detectPhoto;
    private boolean detectRisk;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setDetectPhoto(boolean detectPhoto) {
        this.detectPhoto = detectPhoto;
    }

    public void setDetectRisk(boolean detectRisk) {
        this.detectRisk = detectRisk;
    }

    /**
     * The options of the given params as request fields.
     */
    public Map<String, String> getParams(ZbIDCardParams params) {
        Map<String, String> map = new HashMap<>();
        map.put("id_card_side", params.idCardSide);
        map.put("image_quality", String.valueOf(params.imageQuality));
        map.put("detect_direction", String.valueOf(params.detectDirection));
        map.put("detect_photo", String.valueOf(params.detectPhoto));
        map.put("detect_risk", String.valueOf(params.detectRisk));
        return map;
    }
}
