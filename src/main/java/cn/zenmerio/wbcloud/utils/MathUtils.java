/*
 * Turns doubles into display strings, either exact or rounded half-up to 3 or 7 decimals, with
 * whole numbers printed without a point; also checks an amount's digit counts and finds an array
 * maximum by recursive halving.
 */
package cn.zenmerio.wbcloud.utils;

import java.math.BigDecimal;

public class MathUtils {

    /**
     * 保留原有小数，格式化字符串
     * @param src 原数
     */
    public static String keepOriginNum(Double src){
        // Whole values such as 3.0 print as "3"; a null argument throws on unboxing.
        if(src%1 == 0){
            long integerNum=src.longValue();
            return String.valueOf(integerNum);
        }else {
            return new BigDecimal(src+"").toString();
        }
    }

    /**
     * 保留3位小数，格式化字符串
     * @param src 原数
     */
    public static String keepThreeBit(Double src){
        if(src%1 == 0){
            long integerNum=src.longValue();
            return String.valueOf(integerNum);
        }else {
            // Rounds the exact binary value, then reprints it via the double's own string, so
            // 1.23456 gives "1.235" and 2.0004 rounds to 2.0 and becomes "2".
            double doubleValue = new BigDecimal(src).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            String stringNum = new BigDecimal(doubleValue + "").toString();
            if(stringNum.endsWith(".0")){
                stringNum=stringNum.replace(".0","");
            }
            return stringNum;
        }
    }

    /**
     * 保留7位小数处理字符串
     * @param src 原数
     */
    public static String keepSevenBit(Double src){
        if(src%1 == 0){
            long integerNum=src.longValue();
            return String.valueOf(integerNum);
        }else {
            double doubleValue = new BigDecimal(src).setScale(7, BigDecimal.ROUND_HALF_UP).doubleValue();
            String stringNum = new BigDecimal(doubleValue + "").toString();
            if(stringNum.endsWith(".0")){
                stringNum=stringNum.replace(".0","");
            }
            return stringNum;
        }
    }

    /**
     * 限制输入整数位数最多10位，小数最多3位
     */
    public static boolean fitsAmountDigits(Double number) {
        // Counts characters of the plain decimal text on each side of the point, never in
        // scientific notation. Example: 12.5 gives "12" and "5", 12345678.0 gives "12345678" and "0".
        BigDecimal value = BigDecimal.valueOf(number).stripTrailingZeros();
        // Forcing a scale of at least 1 guarantees a point for indexOf; for 100,
        // stripTrailingZeros gives 1E+2, which prints as "100.0". A minus sign counts toward the
        // integer part.
        String numStr = value.setScale(Math.max(value.scale(), 1)).toPlainString();
        int pointIndex = numStr.indexOf(".");
        String integerPart = numStr.substring(0, pointIndex);
        String floatPart = numStr.substring(pointIndex + 1);
        if (integerPart.length() > 10) return false;
        if (floatPart.length() > 3) return false;
        return true;
    }

    public static int getMax(int[] arr ,int l ,int r){
        if(l==r) return arr[r];
        if(l == r-1) return arr[l] > arr[r] ? arr[l] : arr[r];
        // The halves share mid, and with at least three elements mid lies strictly between l and
        // r, so each call shrinks; r is inclusive, so pass arr.length - 1.
        int mid = (l+r)/2;
        int maxl = getMax(arr,l,mid);
        int maxr = getMax(arr,mid,r);
        return maxl > maxr ? maxl : maxr;
    }


}
