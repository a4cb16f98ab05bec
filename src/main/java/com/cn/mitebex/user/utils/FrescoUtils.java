/*
 * Points Fresco SimpleDraweeView instances at remote or resource images. The fail-image variant
 * sets up the view's hierarchy first, then chooses between a resource image and a composed URL.
 */
package com.cn.mitebex.user.utils;

import android.net.Uri;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco加载图片
 */
public class FrescoUtils {

    /**
     * 加载baseUrl+path的图片，加载失败或没有图片时显示failResId；placeholder为true时加载中也显示它
     */
    public static void loadImageSetFailImg(String baseUrl, String path, SimpleDraweeView view, int failResId, boolean placeholder) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        // The hierarchy belongs to the view, so these images stay set for later loads on the same
        // view.
        hierarchy.setFailureImage(failResId);
        if (placeholder) {
            hierarchy.setPlaceholderImage(failResId);
        }
        if (StringUtil.isEmpty(path)) {
            loadLocalImage(failResId, view);
            return;
        }
        // A path starting with http, including https, is used as it is. Otherwise baseUrl is
        // prefixed with no separator added, so base B and path p.jpg give Bp.jpg.
        String url = path.startsWith("http") || StringUtil.isEmpty(baseUrl) ? path : baseUrl + path;
        view.setImageURI(Uri.parse(url));
    }

    public static void loadImage(String url, SimpleDraweeView view) {
        // An empty url leaves the view's current image unchanged.
        if (!StringUtil.isEmpty(url)) {
            view.setImageURI(Uri.parse(url));
        }
    }

    /**
     * 显示本地图片：先作为占位图立即显示，再交给图片管线加载
     */
    public static void loadLocalImage(int resId, SimpleDraweeView view) {
        view.getHierarchy().setPlaceholderImage(resId);
        view.setActualImageResource(resId);
    }
}
