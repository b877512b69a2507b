/*
 * Small helpers that take a file name's extension and tell whether an extension belongs to a
 * common image format.
 */
package cn.zenmerio.wbcloud.utils;

import java.util.Arrays;
import java.util.List;

public class CommonUtil {

    private static final List<String> PHOTO_SUFFIXES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    /**
     * The part after the last dot, lower case; "" when there is none.
     */
    public static String getFileSuffix(String name) {
        // "a.tar.GZ" gives "gz"; a name ending in a dot gives "".
        if (name == null || name.lastIndexOf('.') < 0) {
            return "";
        }
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    }

    public static boolean isPhoto(String suffix) {
        // Case-insensitive, so "JPG" counts as a photo.
        return suffix != null && PHOTO_SUFFIXES.contains(suffix.toLowerCase());
    }
}
