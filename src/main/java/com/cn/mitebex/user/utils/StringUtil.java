/*
 * Validates and reshapes strings: emptiness checks, phone and ID-number checks, comma-stripped
 * rounding, keyword highlighting and styled text made of several parts. The styled-text builders
 * all append through the private append helper. It gives each non-null segment its own size span,
 * plus a color span when a color resource is given.
 */
package com.cn.mitebex.user.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具：判空、手机号及证件号校验、金额处理和带样式的文字
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        // Whitespace-only strings and the exact text "null" count as empty. " null " with spaces
        // does not, because the comparison uses the untrimmed string.
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    /**
     * 11位手机号，1开头，第二位3-9
     */
    public static boolean isMobile(String s) {
        // The match needs exactly eleven digits, so a country prefix, a plus sign or spaces make
        // it fail.
        return s != null && s.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 18位身份证号，末位可为X，并校验出生日期和校验码
     */
    public static boolean isIdNo(String s) {
        if (s == null || !s.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        // Characters 7 to 14 are the birth date, parsed strictly as yyyyMMdd, so a month 13 or a
        // day 32 rejects the number.
        if (DateUtil.ConverToDate(s.substring(6, 14), "yyyyMMdd") == null) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] check = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The first 17 digits are weighted and summed, and the sum mod 11 picks a character
            // from the check table. For example, a sum of 23 gives index 1, so the last character
            // must be '0'. An x is uppercased before the comparison.
            sum += (s.charAt(i) - '0') * weight[i];
        }
        return Character.toUpperCase(s.charAt(17)) == check[sum % 11];
    }

    /**
     * 护照号：字母开头，5-17位字母数字
     */
    public static boolean isIdPassNo(String s) {
        // One leading letter plus 4 to 16 letters or digits, 5 to 17 characters in all.
        return s != null && s.matches("^[a-zA-Z][a-zA-Z0-9]{4,16}$");
    }

    /**
     * 驾驶证号：与身份证号同为18位
     */
    public static boolean isDriveCardNo(String s) {
        return isIdNo(s);
    }

    public static String deleteCharString(String source, String ch) {
        return source == null ? "" : source.replace(ch, "");
    }

    public static String roundHalfUp(String value, int scale) {
        try {
            // Thousands separators are stripped before parsing, so "1,234.565" with scale 2 gives
            // "1234.57".
            return new BigDecimal(deleteCharString(value, ",").trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric input is returned unchanged. A null value first becomes an empty string,
            // which also fails to parse, so null comes back as null.
            return value;
        }
    }

    /**
     * 把text中的keyword标成color色
     */
    public static CharSequence matcherSearchTitle(String text, String keyword, int color) {
        if (text == null) {
            return "";
        }
        SpannableString s = new SpannableString(text);
        if (isEmpty(keyword)) {
            return s;
        }
        // Pattern.quote makes the keyword literal, so regex characters in it match themselves.
        // Matching is case-sensitive, and every occurrence gets its own span.
        Matcher m = Pattern.compile(Pattern.quote(keyword)).matcher(s);
        while (m.find()) {
            s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    private static void append(SpannableStringBuilder builder, Context ctx, String text, int sizeSp, int colorRes) {
        if (text == null) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        // The true flag makes the size density-independent pixels. Each span covers only the text
        // just appended.
        builder.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A color resource of 0 leaves the segment in the view's own text color.
        if (colorRes != 0) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, colorRes)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 两段不同字号、颜色的文字
     */
    public static SpannableStringBuilder handleStyle(Context ctx, String first, String second, int firstSizeSp, int secondSizeSp, int firstColorRes, int secondColorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, ctx, first, firstSizeSp, firstColorRes);
        append(builder, ctx, second, secondSizeSp, secondColorRes);
        return builder;
    }

    /**
     * 三段不同字号、颜色的文字
     */
    public static SpannableStringBuilder setThreeText(Context ctx, String a, String b, String c, int sizeA, int sizeB, int sizeC, int colorResA, int colorResB, int colorResC) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, ctx, a, sizeA, colorResA);
        append(builder, ctx, b, sizeB, colorResB);
        append(builder, ctx, c, sizeC, colorResC);
        return builder;
    }

    /**
     * 三段不同字号的文字
     */
    public static CharSequence setThreeTextSize(Context ctx, String a, String b, String c, int sizeA, int sizeB, int sizeC) {
        return setThreeText(ctx, a, b, c, sizeA, sizeB, sizeC, 0, 0, 0);
    }
}
